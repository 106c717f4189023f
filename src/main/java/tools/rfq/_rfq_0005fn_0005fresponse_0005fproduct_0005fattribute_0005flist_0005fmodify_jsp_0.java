/*
 * Renders a list page of product attributes for a request-for-quote response. It streams stored
 * HTML chunks interleaved with localized labels, attribute names and the list's paging values.
 * Helper methods build HTML and JavaScript for the list framework: sorting links, checkbox
 * tracking, button enabling, menu actions, paging and string shortening. Each request first fills
 * the instance fields from its parameters and from the action configuration named by
 * ActionXMLFile. The helpers read those fields, so the fields must be set before any helper runs.
 * The chunk array is loaded once per class on the first request.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

/**
 * Per-request state lives in instance fields, and SingleThreadModel makes the container keep two
 * requests from sharing one instance at the same time.
 */
public class _rfq_0005fn_0005fresponse_0005fproduct_0005fattribute_0005flist_0005fmodify_jsp_0
  extends HttpJspBase
  implements SingleThreadModel
{

  /**
   * Text chunks read once from the serialized resource by _jspx_init; _jspService prints them by
   * index, so their order must match the print calls.
   */
  static char [][]_jspx_html_data = null;

  static final String fHeader = "";

  /**
   * sortonImage marks the column the list is sorted by; sortoffImage goes on every other sortable
   * column.
   */
  public static final String sortoffImage   = "/wcs/images/tools/list/up_arrow.gif";
  public static final String sortonImage    = "/wcs/images/tools/list/up_arrow3.gif";

    //Preset parameters
    String selectedParm  = null;
    /**
     * Raw request parameters for the current request, assigned in _jspService; each stays null
     * when its parameter is absent, and string concatenation then writes the text null.
     */
    String orderByParm   = null;
    String actionXMLFileParm = null;
    String startindexParm  = null;
    String listsizeParm  = null;
    String refnumParm    = null;
 
    /**
     * The action table of the configuration looked up by ActionXMLFile; the helpers read its
     * default, title, buttons, scrollcontrol, helpKey, strSize, charOnRight and menu entries.
     */
    Hashtable  action      = null;
    /**
     * Button names that addActions registers; generateRefreshFunctions enables the single ones
     * only when exactly one row is checked.
     */
    Vector    singleSelection = null;
    /**
     * Button names that generateRefreshFunctions enables when one or more rows are checked.
     */
    Vector    multipleSelection = null;
    /**
     * One hashtable per menu entry, read for name, action, selection, strSize and charOnRight.
     */
    Vector    menus = null;
    /**
     * Localized list-framework strings, read for sort, deleteAll, deleteOne, createItem and
     * emptyList.
     */
    Hashtable   listNLS = null;
    /**
     * Taken from the request attribute CommandContext; getLocale needs it to be set.
     */
    CommandContext commandContext = null;

    public CommandContext getCommandContext() {
        return commandContext;
    }

    /**
     * Used for the listNLS lookup, which _jspService makes only after it has read commandContext.
     */
    public Locale getLocale() {
        return getCommandContext().getLocale();
    }

  //getStartIndex
  public int getStartIndex(){
    // Null or empty gives 0; otherwise the text is parsed, so "20" gives 20.
    int start = 0;
    if( startindexParm==null || startindexParm.equals("")){
      start = 0;
    }else{
      start = new Integer(startindexParm).intValue();
    }
    return start;
  }

  //getListSize
  public int getListSize(){
    int size = 0;
    if( listsizeParm==null || listsizeParm.equals("")){
      // Defaults to 5 rows per page when listsize is missing or empty.
      size = 5;
    } else {
      size = new Integer(listsizeParm).intValue();
    }
    return size;
  }

  //getRefNum
  public int getRefNum(){
    int refnum = 0;
    // Stays 0 unless refnum holds a number.
    if( refnumParm!=null && !refnumParm.equals("")){
      refnum = new Integer(refnumParm).intValue();
    }
    return refnum;
  }

  //addHiddenVars
  public String addHiddenVars(){
    // startindex is written empty because the gotoindex script fills it in just before submitting.
    // The sort key goes out twice, as orderby and ob, and CTS carries the current time so each
    // submitted form differs from the last.
    StringBuffer hidden = new StringBuffer(1000);    
    hidden.append("<INPUT TYPE='hidden' NAME='selected' VALUE='"+selectedParm+"'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='"+orderByParm+"'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='ob' VALUE='"+orderByParm+"'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='"+System.currentTimeMillis()+"'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='"+listsizeParm+"'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='"+refnumParm+"'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='"+actionXMLFileParm+"'>\n");
    return hidden.toString();
  }

  /**
   * The name select_deselect must match the name that the getChecked and selectDeselectAll scripts
   * skip.
   */
  public String selectAll_deselectAll(){
    return ("<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">");
  }
  
  /**
   * The key SETCABC always gets the active arrow; any other key gets it only when it equals the
   * current orderby. With orderby NAME, sortGif("NAME") uses up_arrow3.gif and sortGif("DATE")
   * uses up_arrow.gif.
   */
  public String sortGif(String orderBy){ 
    String out = "<IMG BORDER=0 SRC='";
    if( orderBy.equals("SETCABC")) {
      out+=sortonImage;
    }
    else if( orderBy.equals(orderByParm) ){
      out+=sortonImage;
    }else{
      out+=sortoffImage;
    }
    out+="' alt='"+UIUtil.toJavaScript((String)listNLS.get("sort"))+"'>";
    return out;
  }

  /**
   * The link stores the key in the form's hidden orderby field and calls the script getURL;
   * returning false stops the empty href from navigating.
   */
  public String orderBy(String formName,String key) {
    return "<a href=\"\"; onClick=\"document."+formName+".orderby.value='"+key+"';getURL();return false;\">" + sortGif(key) + "</a>";
  }

  /**
   * A blank default action just submits the form. Otherwise the placeholders are rewritten in this
   * order: orderby becomes ob first, so the orderby spliced in next is not renamed. With form f,
   * ActionXMLFile x and action load('u?SELECTED&DISPLAY'), the result is
   * load('u?'+getChecked()+'&orderby='+document.f.orderby.value+'&CTS<millis>&ActionXMLFile=x&DISPLAY').
   */
  public String getURL(String formName) throws	ECSystemException {
    String out, defaultAction = (String)action.get("default"); 
    if( defaultAction.trim().length()==0 ){
      out = "document."+formName+".submit();";
    }else{
      // The value closes the surrounding single-quoted script string, adds the live form value and
      // reopens the string, so the default action must put SELECTED inside single quotes.
      String orderBy = "'+document." + formName + ".orderby.value+'";  // '+document.X.orderby.value+'
      out = Util.replace( defaultAction, "orderby", "ob");  // replace the already passed-in 'orderby' value.
      out = Util.replace( out, "SELECTED",	"'+getChecked()+'&orderby="+orderBy);	// splice in the checked items and the sort key
      out = Util.replace( out, "DISPLAY",	"CTS"+System.currentTimeMillis() + "&ActionXMLFile="+actionXMLFileParm +"&DISPLAY");	// add timestamp and ActionXMLFile
      
    }
    return "function getURL() { \n" +
           "  "+out+"\n" +
           "  return;\n" +
           "}\n";
  } 

  /**
   * Concatenates the disable snippet for each name in order; an empty vector gives an empty
   * string.
   */
  public String disableButton(Vector buttons) {
    StringBuffer out = new StringBuffer(1000);
    for( Enumeration e = buttons.elements(); e.hasMoreElements(); ){
      String name = (String)e.nextElement();
      out.append(disableButton(name));
    }
    return out.toString();
  }

  /**
   * The if guard skips buttons missing from the parent buttons frame, so a configured name without
   * a button raises no script error. The global flag <name>Button is set to true.
   */
  public String disableButton(String name) {
    StringBuffer out = new StringBuffer(1000);
    out.append("if (parent.buttons.buttonForm."+name+"Button) {\n");
    out.append("  parent.buttons.buttonForm."+name+"Button.disabled=false;\n");
    out.append("  parent.buttons.buttonForm."+name+"Button.className='disabled';\n");
    out.append("  parent.buttons.buttonForm."+name+"Button.id='disabled';\n");
    out.append(name+"Button=true;\n");
    out.append("}\n");
    return out.toString();
  }

  /**
   * Same concatenation as the disable form, built with plain string joins.
   */
  public String enableButton(Vector buttons) {
    String out = "";
    for( Enumeration e = buttons.elements(); e.hasMoreElements(); ){
      String name = (String)e.nextElement();
      out+=enableButton(name);
    }
    return out;
  }

  /**
   * Marks the button class and id enabled and sets the global flag <name>Button to false.
   */
  public String enableButton(String name) {
    StringBuffer out = new StringBuffer(1000);
    out.append("if (parent.buttons.buttonForm."+name+"Button) {\n");
    out.append("  parent.buttons.buttonForm."+name+"Button.disabled=false;\n");
    out.append("  parent.buttons.buttonForm."+name+"Button.className='enabled';\n");
    out.append("  parent.buttons.buttonForm."+name+"Button.id='enabled';\n");
    out.append(name+"Button=false;\n");
    out.append("}\n");
    return out.toString();
  }

  /**
   * No filter, so every checkbox except select_deselect counts.
   */
  public String getChecked(String formName) {
    return getChecked(formName,null);
  }

  /**
   * The generated getChecked starts from the comma-separated selected parameter. On its first call
   * it ticks the matching checkboxes and returns that seed. Later calls add checked boxes, drop
   * unchecked ones and keep seeded names that are not on this page. With selected "3,7",
   * unchecking 7 and checking 9 returns 3 and 9.
   */
  public String getChecked(String formName,String checkboxFilter){
    StringBuffer out = new StringBuffer(1000);
    String selectedPropArray[]=null;
    if( selectedParm !=null ) {
      selectedPropArray = Util.tokenize(selectedParm,",");
    }
    out.append("function getChecked() {\n");
    out.append("  var checkeds = new Vector;\n");

    // A first token of SELECTED is a placeholder, not a real selection, so no names are seeded.
    if( selectedPropArray!=null && selectedPropArray.length>=1 &&
        !selectedPropArray[0].equals("SELECTED") ) {
      for(int j=0;j<selectedPropArray.length;j++) {
        out.append("    checkeds.addElement(\""+selectedPropArray[j]+"\");\n");
      }
    }

    // frameLoaded is false here only when loadFrames found a scrollcontrol frame, so restoring the
    // checks happens once per page load.
    out.append("  if (!isFrameLoaded()) {\n");
    out.append("    for (var i=0; i<document."+formName+ ".elements.length; i++) {\n");
    out.append("      var e = document."+formName+ ".elements[i];\n");
    out.append("      if (e.type == 'checkbox') {\n");
    out.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
    out.append("          e.checked = true;\n");
    out.append("        }\n");
    out.append("      }\n");
    out.append("    }\n");
    out.append("    setFrameLoaded(true);\n");
    out.append("    return checkeds.container;\n");
    out.append("  }\n");
    out.append("  for (var i=0; i<document."+formName+ ".elements.length; i++) {\n");
    out.append("    var e = document."+formName+ ".elements[i];\n");
    // With a filter, only checkboxes whose names contain the filter text are synced.
    if( checkboxFilter==null ){
      out.append("    if (e.type == 'checkbox') {\n");
    }else{
      out.append("    if (e.type == 'checkbox' && e.name.indexOf('"+checkboxFilter+"') != -1) {\n");
    }
    // The contains checks keep names unique, so repeated calls never list a row twice.
    out.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
    out.append("        checkeds.addElement(e.name);\n");
    out.append("      }\n");
    out.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
    out.append("        checkeds.removeElement(e.name);\n");
    out.append("      }\n");
    out.append("    }\n");
    out.append("  }\n");
    out.append("  return checkeds.container;\n");
    out.append("}\n");
    return out.toString();
  }

  /**
   * Every element except the master checkbox takes the master's state, then refreshButtons updates
   * the buttons to match the new count.
   */
  public String selectDeselectAll(String formName) {
    StringBuffer out = new StringBuffer(1000);
    out.append("function selectDeselectAll() {\n");
    out.append("  for (var i=0; i<document."+formName+ ".elements.length; i++) {\n");
    out.append("     var e = document."+formName+ ".elements[i];\n");
    out.append("     if (e.name != 'select_deselect') {\n");
    out.append("       e.checked = document."+formName+ ".select_deselect.checked;\n");
    out.append("     }\n");
    out.append("  }\n");
    out.append("  refreshButtons();\n");
    out.append("}\n");
    
    return out.toString();
  }

  /**
   * helpKey is written inside single quotes as it stands.
   */
  public String getHelp() {
    StringBuffer out = new StringBuffer(1000);
    out.append("function getHelp() {\n");
    out.append("    return '"+ action.get("helpKey") + "';\n");
    out.append("}\n");
    return out.toString();
  }
  
  public String refreshButtons() {
    return generateRefreshFunctions(null);
  }

  public String refreshButtons(String formName) {
    return generateRefreshFunctions(formName);
  }

  public String refreshButtons(int numberOfSelectedElements) {
    return generateRefreshFunctions(String.valueOf(numberOfSelectedElements));
  }
  
  /**
   * Enabling depends on the count returned by getChecked. One checked row enables both groups; two
   * enable only the multiple group; none disables both. singleSelection and multipleSelection must
   * already be filled by addActions, or the branches come out empty.
   */
  public String generateRefreshFunctions(String value) {
	//consider starting with little and grow as needed.
    StringBuffer out = new StringBuffer(100);
    out.append("function refreshButtons() {\n");
    out.append("  var numberOfSelected = getChecked().length;\n");
    
    //single mode methods
    out.append("  if (numberOfSelected == 1) {\n");
    out.append(     enableButton(singleSelection));
    out.append("  }\n");
    out.append("  else {\n");
    out.append(     disableButton(singleSelection));
    out.append("  }\n");

    //multi mode methods
    out.append("  if (numberOfSelected >= 1) {\n");
    out.append(     enableButton(multipleSelection));
    out.append("  }\n");
    out.append("  else {\n");
    out.append(     disableButton(multipleSelection));
    out.append("  }\n");    
    out.append("}\n");
    return out.toString();
  }

  /**
   * frameLoaded starts false when a scrollcontrol frame exists so that getChecked restores the
   * ticks. THIS in the buttons script becomes the ActionXMLFile plus the selection: x with
   * selected "4,5" gives x&selected=4,5.
   */
  public String loadFrames() throws ECSystemException {
    String title = action.get("title").toString();
    String buttonArg  = actionXMLFileParm;
    String buttons    = null;
    if( selectedParm != null ) {
      buttonArg += "&selected="+selectedParm;
    }
    // Substitute the current XML file for THIS in the buttons script
    if( action.get("buttons")!=null ) {
      buttons    = Util.replace( action.get("buttons").toString(), "THIS", buttonArg );
    }
    String scrollControl = (String)action.get("scrollcontrol");

    // UNDEFINED is a sentinel that the generated script tests for, and in that case it blanks the
    // scrollcontrol frame.
    if( scrollControl==null ) {
      scrollControl="UNDEFINED";
    }

    StringBuffer out =	 new StringBuffer(5000);

    out.append( "var frameLoaded;\n" );
    out.append( "function setFrameLoaded(state) {\n" );
    out.append( "  frameLoaded = state;\n" );
    out.append( "}\n" );
    out.append( "function isFrameLoaded() {\n" );
    out.append( "  return frameLoaded;\n" );
    out.append( "}\n" );

    out.append( "function loadFrames() {\n" );
    out.append( "    if (defined(parent.scrollcontrol)) { \n" );
    out.append( "        setFrameLoaded(false);\n" );
    out.append( "    } else {\n" );
    out.append( "      setFrameLoaded(true);\n" );
    out.append( "    }\n" );
    out.append("    "+buttons+";\n");
    out.append("    if (\""+scrollControl+"\" != \"UNDEFINED\"){\n");
    out.append("      "+scrollControl+"\n");
    out.append("    }\n");
    out.append("    else {\n");
    out.append("        if (defined(parent.scrollcontrol)) { \n");
    out.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
    out.append("        }\n");
    out.append("    }\n");
    out.append( "}\n" );

    return out.toString();
  }

  /**
   * Builds one script function <name>Action for each menu and records single and multiple names
   * for refreshButtons. Inside the loop the local action hides the field of the same name and
   * holds the menu's action text.
   */
  public String addActions() throws ECSystemException {
    StringBuffer out = new StringBuffer(50000); 
    // Add buttons

    if( menus != null ) {
      for (Enumeration mi = menus.elements(); mi.hasMoreElements();) {
        Hashtable menu = (Hashtable)mi.nextElement();
        String selection = "";
        if( menu.get("selection")!=null ){
          selection = menu.get("selection").toString().trim();
        }
        String name      = menu.get("name").toString().trim();
        String action    = menu.get("action").toString().trim();
        // Adds a CTS timestamp ahead of DISPLAY so each request URL differs.
        action           = Util.replace(action,"DISPLAY","CTS="+System.currentTimeMillis()+"&DISPLAY");
        if( selection.equals("multiple") ){
          // The contains check keeps a name listed once even if two menus share it.
          if( !multipleSelection.contains(name) ){
            multipleSelection.addElement(name);
          }
          out.append("function "+name+"Action() {\n");
          out.append("  var checked = getChecked();\n");
          out.append("  if (checked.length == 0) {\n");
          out.append("    return;\n");
          out.append("  }\n");
          // getRefNum() in the action becomes the comma-joined checked names, so 3 and 9 give
          // "3,9".
          action = Util.replace(action,"getRefNum()","checked.join(',')");
          out.append("  "+action+"\n");
          out.append("}\n");
        }
        else if( selection.equals("single") ){
          if( !singleSelection.contains(name) ){
            singleSelection.addElement(name);
          }
          out.append("function "+name+"Action(code) {\n");
          // A caller may pass a reference code directly, which skips the checkbox test entirely.
          out.append("  if (arguments.length != 0) {\n");
          String actionParam = Util.replace(action,"getRefNum()","code");
          out.append("    "+actionParam+";\n");
          out.append("    return;\n");
          out.append("  }\n");
          out.append("  var checked = getChecked();\n");
          out.append("  if (checked.length == 0) {\n");
          out.append("    return;\n");
          out.append("  }\n");
          // Exactly one checked row is required; zero or several make the action do nothing.
          out.append("  if (checked.length > 1) {\n");
          out.append("    return;\n");
          out.append("  }\n");
          action = Util.replace(action,"getRefNum()","checked.join(',')");
          out.append("  "+action+"\n");
          out.append("}\n");
        }else{ //always allow enabled
          out.append("function "+name+"Action() {\n");
          out.append("  "+action+";\n");
          out.append("}\n");
        }
      }
    }
    return out.toString();
  }

  String addScrolling(String formName, int resultsSize) {
    return getScrollControlFunctions(formName, String.valueOf(resultsSize));
  }
  
  String addScrolling(String formName, String resultsSize) {
    return getScrollControlFunctions(formName, resultsSize);
  }

  /* Get the scrollcontrol functions */
  String getScrollControlFunctions(String formName, String resultsSize) {
    StringBuffer scrollControlFuncs = new StringBuffer(400);

    scrollControlFuncs
      .append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
      .append("  function gotoindex(type){ \n")
      .append("    var startindex = "+getStartIndex()+";\n")
      .append("    var listsize = "+getListSize()+";\n")
      .append("    if (type == 'next') {\n")
      .append("      startindex = startindex+listsize;\n")
      .append("      if (startindex >= "+resultsSize+") return;\n")
      .append("    }\n")
      .append("    if (type == 'prev') {\n")
      .append("      if (startindex == 0) return;\n")
      .append("      else {\n")        
      .append("            startindex -= listsize;\n")
      .append("            if (startindex < 1) startindex =0;\n")
      .append("      }\n")
      .append("    }\n")
      .append("    if (type == 'top') {\n")
      .append("            if (startindex == 0) return;\n")
      .append("            startindex = 0;\n")
      .append("    }\n")
      .append("    if (type == 'bottom') {\n")
      .append("            startindex = "+resultsSize+" - listsize;\n")
      .append("            if (startindex < 1) startindex = 1;\n")
      .append("    }\n")
      .append("    document."+formName+".startindex.value = startindex;\n")
      .append("    document."+formName+".selected.value = getChecked().join(\",\");\n")
      .append("    document."+formName+".submit();\n")
      .append("  }\n\n")

      .append("  //returns the total number of elements in the resultset\n")
      .append("  function getResultsSize() {\n")
      .append("    return "+resultsSize+";\n")
      .append("  }\n")

      .append("  //returns the maximum number of elements to be displayed on one page\n")
      .append("  function getListSize() {\n")
      .append("    return "+getListSize()+";\n")
      .append("  }\n")

      .append("  //returns the starting index of the subset\n")
      .append("  function getStartIndex() {\n")
      .append("    return "+getStartIndex()+";\n")
      .append("  }\n\n")

      .append("  //returns the refnum passed from the URL\n")
      .append("  function getRefNum() {\n")
      .append("         return "+getRefNum()+";\n")
      .append("  }\n\n")

    //returns the total number of selected elements
    .append("  //returns the total number of selected elements\n")
    .append("  function getCheckedSize() {\n")
    .append("         return getChecked().length;\n")
    .append("  }\n\n");

    return scrollControlFuncs.toString();
  } 

  
  /* Get the functions needed for shrinkString */
  String getShrinkString(String buttonName) {
    StringBuffer shrinkStringFunc = new StringBuffer(200);

    shrinkStringFunc
      .append("  function shrinkStr(initialStr)\n")
      .append("  {\n")
      .append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
    if ( buttonName != null )
    {
      // With a button name, the sizes come from the menu with that name; otherwise they come from
      // the action table. Either way the values are pasted into the script raw, so they must be
      // numeric text.
      for (Enumeration en = menus.elements(); en.hasMoreElements();) {
        Hashtable menu = (Hashtable)en.nextElement();
          // Process each "menu" XML element, find the one matching buttonName.
        if(( ((String)menu.get("name")).equals( buttonName) ) )    
        {
          if(menu.get("strSize") != null )
          shrinkStringFunc.append( "  strSize = " + (String)menu.get("strSize")+"\n" );
          if(menu.get("charOnRight") != "null" )
          shrinkStringFunc.append( "  charOnRight = " + (String)menu.get("charOnRight")+"\n" );
         }
      } 
    }
    else
    {
      if(action.get("strSize") != null )
        shrinkStringFunc.append( "  strSize = " + (String)action.get("strSize")+"\n" );
      if(action.get("charOnRight") != "null" )
        shrinkStringFunc.append( "  charOnRight = " + (String)action.get("charOnRight")+"\n" );
    }
    shrinkStringFunc
      .append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n")
      .append("     if (initialStr == null)\n")
      .append("             return initialStr\n")
      // Cross check for input validity
      .append("     if (isNaN(strSize) || strSize < 0)\n")
      .append("             return initialStr\n")
      .append("     if (strSize < strSeparator.length+2)\n")
      .append("             return initialStr\n")
      .append("     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n")
      .append("             charOnRight = 0\n\n")
      // Do the job
      .append("     if (initialStr.length <= strSize)\n")
      .append("             return initialStr\n")
      .append("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n")
      .append("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n")
      .append("     return modifiedStr\n")
      .append("   }\n");


    return shrinkStringFunc.toString();
  } 

  
  /* add all the global messages used by the list framework here - makes it easier to change them */
  public String addCommonMessages() {
    StringBuffer commFuncs = new StringBuffer(1000);

    commFuncs
      .append("function getDeleteAllMessages() {\n")
      .append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteAll")) + "\";\n")
      .append("}\n")    
      .append("function getDeleteOneMessage() {\n")
      .append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteOne")) + "\";\n")
      .append("}\n")    
      .append("function getCreateMessages() {\n")
      .append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("createItem")) + "\";\n")
      .append("}\n")
      .append("function getEmptyListMessage() {\n")
      .append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("emptyList")) + "\";\n")
      .append("}\n");    
      
    return commFuncs.toString();
  }                     


  /**
   * Static, so it is shared by every instance. It is set only after _jspx_init succeeds, so a
   * failed load is retried on the next request.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Ensures the init parameter is read only once per class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Turns false only when the init parameter jsp.repeatTag.ignoreException equals true, ignoring
   * case.
   */
  private static boolean throwException = true;

  /**
   * Reads the chunk array from a classpath resource named after this class. Any failure, including
   * a missing resource, becomes a JasperException, and the stream is closed in finally with close
   * errors ignored.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    try {
      Class cls = this.getClass();
      InputStream is = cls.getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fn_0005fresponse_0005fproduct_0005fattribute_0005flist_0005fmodify_jsp_0.dat");
      in = new ObjectInputStream(is);
      _jspx_html_data = (char[][])in.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ex) {
        }
      }
    }
  }

  /**
   * Loads the chunks if needed and opens a buffered page context. It then prints the chunks in
   * index order, reading the list parameters and configuration partway through. Errors raised
   * while rendering the attribute table are printed into the page; any other error clears the
   * buffer and goes to the page's error handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) 
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;

    // Runs before the try, so the init parameter is read even if the chunk load fails.
    setBooleanIgnoreException();
    try {
      if( !_jspx_inited ) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

    out.print( _jspx_html_data[0] );
    out.print( _jspx_html_data[1] );
    out.print( _jspx_html_data[2] );
    out.print( _jspx_html_data[3] );
    out.print( _jspx_html_data[4] );
    out.print( _jspx_html_data[5] );
    out.print( _jspx_html_data[6] );
    out.print( _jspx_html_data[7] );
    out.print( _jspx_html_data[8] );
    out.print( _jspx_html_data[9] );
    out.print( _jspx_html_data[10] );
    out.print( _jspx_html_data[11] );
 
 response.setContentType("text/html;charset=UTF-8"); 
    out.print( _jspx_html_data[12] );
         
      response.setHeader("Pragma", "No-cache");
      
    out.print( _jspx_html_data[13] );
    
      response.setDateHeader("Expires", 0);
      
    out.print( _jspx_html_data[14] );
    
      response.setHeader("Cache-Control", "no-cache");
      
    out.print( _jspx_html_data[15] );
    out.print( _jspx_html_data[16] );
    out.print( _jspx_html_data[17] );
    out.print( _jspx_html_data[18] );
    out.print( _jspx_html_data[19] );
    out.print( _jspx_html_data[20] );
    out.print( _jspx_html_data[21] );
    out.print( _jspx_html_data[22] );
    out.print( _jspx_html_data[23] );
    out.print( _jspx_html_data[24] );
    out.print( _jspx_html_data[25] );
    out.print( _jspx_html_data[26] );

    // -- Initialize the list framework parameters --//
    singleSelection = new Vector();
    // New vectors each request, because instance fields persist and addActions would otherwise
    // keep the previous request's names.
    multipleSelection = new Vector();
    JSPHelper jspHelper = new JSPHelper(request);
    orderByParm       = jspHelper.getParameter("orderby");
    selectedParm      = jspHelper.getParameter("selected");
    startindexParm    = jspHelper.getParameter("startindex");
    listsizeParm      = jspHelper.getParameter("listsize");
    actionXMLFileParm = jspHelper.getParameter("ActionXMLFile");
    refnumParm        = jspHelper.getParameter("refnum");
    commandContext = (CommandContext) request.getAttribute("CommandContext");
    // The ActionXMLFile parameter names the configuration whose action table drives getURL,
    // loadFrames, addActions and the shrink settings.
    action = (Hashtable) ((Hashtable) ResourceDirectory.lookup(actionXMLFileParm)).get("action");
    menus = Util.convertToVector(action.get("menu"));
    // Looked up with the command context's locale, so commandContext must be assigned first, as it
    // is just above.
    listNLS = (Hashtable) ResourceDirectory.lookup("common.listNLS", getLocale());

    out.print( _jspx_html_data[27] );
    out.print( _jspx_html_data[28] );
    out.print( _jspx_html_data[29] );
    out.print( _jspx_html_data[30] );
    out.print( _jspx_html_data[31] );
    // Creates the javascript to format the decimal values
    out.print(CurrencyFormatGenerator.getJSObjects());
    out.print( _jspx_html_data[32] );
    out.print( _jspx_html_data[33] );

  // These defaults, en_US and −1, apply when the request has no command context or the context
  // returns null values.
  Locale jLocale = null;
  Integer jLanguageId = new Integer(-1);

  try {
    CommandContext jCommandContext = (CommandContext) request.getAttribute("CommandContext");
    JSPHelper jhelper = new JSPHelper(request);
    if (jCommandContext != null) {
      jLocale = jCommandContext.getLocale();
      jLanguageId = jCommandContext.getLanguageId();
    }
    if (jLocale == null) {
      jLocale = new Locale("en","US");
    }
    if (jLanguageId == null) {
      jLanguageId = new Integer(-1);
    }
  
    // Most labels below come from this table, looked up with the defaulted locale.
    Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);
  
          out.print( _jspx_html_data[34] );
    out.print(UIUtil.getCSSFile(jLocale));
    out.print( _jspx_html_data[35] );
    out.print("prodattrList");
    out.print( _jspx_html_data[36] );
    out.print(utfNLS.get("rfqchangeattrib"));
    out.print( _jspx_html_data[37] );
    out.print("operator");
    out.print( _jspx_html_data[38] );
    out.print("unit");
    out.print( _jspx_html_data[39] );
    out.print("unitDesc");
    out.print( _jspx_html_data[40] );
    out.print("value");
    out.print( _jspx_html_data[41] );
    out.print("operator_desc");
    out.print( _jspx_html_data[42] );
    out.print("changeflag");
    out.print( _jspx_html_data[43] );
    out.print("changed");
    out.print( _jspx_html_data[44] );
    out.print("DATETIME");
    out.print( _jspx_html_data[45] );
    out.print("STRING");
    out.print( _jspx_html_data[46] );
    // Prints −1 when no language id was available.
    out.print(jLanguageId);
    out.print( _jspx_html_data[47] );
    
		// These parse the raw parameters without the defaults that getStartIndex and getListSize
		// apply; startindex 10 and listsize 5 give endIndex 15.
		int startIndex = Integer.parseInt(jspHelper.getParameter("startindex"));
		int listSize = Integer.parseInt(jspHelper.getParameter("listsize"));
		int endIndex = startIndex + listSize;
  
    out.print( _jspx_html_data[48] );
    out.print( listSize);
    out.print( _jspx_html_data[49] );
    out.print( startIndex);
    out.print( _jspx_html_data[50] );
    out.print( endIndex);
    out.print( _jspx_html_data[51] );
    out.print( _jspx_html_data[52] );
    out.print(comm.startDlistTable((String)utfNLS.get("rfqlisttitle")));
    out.print( _jspx_html_data[53] );
    out.print(comm.startDlistRowHeading());
    out.print( _jspx_html_data[54] );
    out.print(comm.addDlistCheckHeading(false));
    out.print( _jspx_html_data[55] );
                              
      // -- All the table headers --//
      out.print(comm.addDlistColumnHeading( (String)utfNLS.get("name"), "null", false, "12%" ));            
    out.print( _jspx_html_data[56] );
    out.print(comm.addDlistColumnHeading( (String)utfNLS.get("mandatory"), "null", false, "11%" ));    
    out.print( _jspx_html_data[57] );
    out.print(comm.addDlistColumnHeading( (String)utfNLS.get("rfqchangeable"), "null", false, "11%" ));
    out.print( _jspx_html_data[58] );
    out.print(comm.addDlistColumnHeading( (String)utfNLS.get("rfqoperator"), "null", false, "11%" ));    
    out.print( _jspx_html_data[59] );
    out.print(comm.addDlistColumnHeading( (String)utfNLS.get("resrequestvalue"), "null", false, "11%" ));    
    out.print( _jspx_html_data[60] );
    out.print(comm.addDlistColumnHeading( (String)utfNLS.get("resrequestunit"), "null", false, "11%" ));  
    out.print( _jspx_html_data[61] );
    out.print(comm.addDlistColumnHeading( (String)utfNLS.get("resresponseoperator"), "null", false, "11%" ));  
    out.print( _jspx_html_data[62] );
    out.print(comm.addDlistColumnHeading( (String)utfNLS.get("resresponsevalue"), "null", false, "11%" ));
    out.print( _jspx_html_data[63] );
    out.print(comm.addDlistColumnHeading( (String)utfNLS.get("resresponseunit"), "null", false, "11%" ));
    out.print( _jspx_html_data[64] );
    out.print(comm.endDlistRow());
    out.print( _jspx_html_data[65] );
    out.print("changeable");
    out.print( _jspx_html_data[66] );
    out.print("mandatory");
    out.print( _jspx_html_data[67] );
    out.print("name");
    out.print( _jspx_html_data[68] );
    out.print("mandatory");
    out.print( _jspx_html_data[69] );
    out.print(utfNLS.get("yes"));
    out.print( _jspx_html_data[70] );
    out.print(utfNLS.get("no"));
    out.print( _jspx_html_data[71] );
    out.print("changeable");
    out.print( _jspx_html_data[72] );
    out.print(utfNLS.get("yes"));
    out.print( _jspx_html_data[73] );
    out.print(utfNLS.get("no"));
    out.print( _jspx_html_data[74] );
    out.print("req_operator_dsc");
    out.print( _jspx_html_data[75] );
    out.print("req_value");
    out.print( _jspx_html_data[76] );
    out.print("type");
    out.print( _jspx_html_data[77] );
    out.print("req_unit");
    out.print( _jspx_html_data[78] );
    out.print("operator_desc");
    out.print( _jspx_html_data[79] );
    out.print("value");
    out.print( _jspx_html_data[80] );
    out.print("type");
    out.print( _jspx_html_data[81] );
    out.print("unitDesc");
    out.print( _jspx_html_data[82] );
  }
  catch(ECException ece) {
  
    out.print( _jspx_html_data[83] );
    out.print(ece.toString());
    out.print( _jspx_html_data[84] );
  }


    out.print( _jspx_html_data[85] );
 }	
		catch (Exception _ex) {
      // Output already buffered is discarded so the error page does not follow half a list;
      // without a page context, the error becomes a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_ex);
      pageContext.handlePageException(_ex);
    }
		catch (java.lang.Throwable new_ex ) {
			// Throwables that are not Exceptions are passed on as a new Exception carrying only
			// their message.
			if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();      
			if (pageContext == null) throw new ServletException(new_ex);
			pageContext.handlePageException( new Exception (new_ex.getMessage()) );
		}		
    finally {
      // The flush and the release run on every path, including after error handling.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

/**
 * The flag is set before the parameter is read, so later requests return at once even if the
 * parameter is absent.
 */
private void setBooleanIgnoreException() {
    if ( checkedAttributeIgnoreException )
  return;

    checkedAttributeIgnoreException = true;

    String ignoreException = ((HttpJspBase) this).
          getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if( ignoreException != null && ignoreException.toLowerCase().equals("true") )
  throwException = false;

}

}
