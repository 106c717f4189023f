/*
 * Renders a list page of the products in one RFQ, with the requested price, quantity and unit, the
 * product comments and the product attributes. _jspService loads the static page text once from a
 * serialized resource, then copies request parameters into instance fields and looks up the action
 * table and message tables. For each product it prints these values between the static chunks, and
 * it ends with a list table built by the comm helpers. The other public methods return JavaScript
 * source built from those per-request fields, so they must run after _jspService has set them.
 * SingleThreadModel keeps one instance from serving two requests at once, which the shared
 * instance fields need.
 */
package tools.rfq;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.OperatorDescriptionDataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.contract.beans.TradingAgreementDataBean;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.utf.beans.RFQProdDataBean;
import com.ibm.commerce.utf.beans.RFQProdListBean;
import com.ibm.commerce.utf.objects.RFQProdAccessBean;
import com.ibm.commerce.utf.utils.RFQProductAttributes;
import com.ibm.commerce.utf.utils.RFQProductHelper;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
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

public class _rfq_0005fw_0005fresponse_0005fproduct_0005flist_jsp_0 extends HttpJspBase 
    implements SingleThreadModel {

    /**
     * Static page text, one chunk per index, filled once by _jspx_init and printed in index order
     * by _jspService. It is shared by every instance of this class.
     */
    static char[][] _jspx_html_data = null;

    final static String fHeader = "";
  /**
   * sortGif shows sortonImage for the active sort column and sortoffImage for any other column.
   */
  public static final String   sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
  public static final String   sortonImage = "/wcs/images/tools/list/up_arrow3.gif";

  /**
   * Request parameters copied at the start of each _jspService call. Each is null when the request
   * lacks it, and they stay set on the instance until the next request overwrites them.
   */
  String selectedParm = null;
  String orderByParm = null;
  String actionXMLFileParm = null;
  String startindexParm = null;
	String listsizeParm = null;
  String refnumParm = null;
  /**
   * The "action" entry of the resource named by ActionXMLFile. The methods here read its keys
   * default, helpKey, title, buttons, scrollcontrol, strSize, charOnRight and menu.
   */
  Hashtable action = null;
  /**
   * Menu names that need exactly one checked row. _jspService empties it each request and
   * addActions fills it, so refreshButtons must be generated after addActions.
   */
  Vector singleSelection = null;
  /**
   * Menu names that need at least one checked row, filled by addActions the same way as
   * singleSelection.
   */
  Vector multipleSelection = null;
  /**
   * The menu definitions from the action table, each one a Hashtable with name, action and
   * optional selection, strSize and charOnRight.
   */
  Vector menus = null;
  /**
   * Localized list messages looked up for the request's locale, read by sortGif and
   * addCommonMessages.
   */
  Hashtable listNLS = null;
  /**
   * Taken from the request attribute "CommandContext". getLocale dereferences it, so a request
   * without that attribute fails with a NullPointerException there.
   */
  CommandContext commandContext = null;

  public CommandContext getCommandContext() {
    return commandContext;
  }

  public Locale getLocale() {
    return getCommandContext().getLocale();
  }

	/**
	 * Parses the startindex parameter and gives 0 when it is missing or empty; "10" gives 10, and
	 * a non-numeric value throws NumberFormatException.
	 */
	public int getStartIndex(){
		int ret = 0;
		if ((startindexParm == null) || startindexParm.equals("")) ret =0;
		else{ ret = (new Integer(startindexParm)).intValue(); }
		return ret;
	}
	
	/**
	 * Page size from listsize, 5 when the parameter is missing or empty; a non-numeric value
	 * throws NumberFormatException.
	 */
	public int getListSize(){
		int ret=0;
		if ((listsizeParm == null) || (listsizeParm.equals("")))
			ret =5;
		else{ ret =  (new Integer (listsizeParm)).intValue(); }
		return ret;
	}
  
  /**
   * Parses refnum and gives 0 when it is missing or empty. The value is written as a number
   * literal into the getRefNum() script function.
   */
  public int getRefNum(){
    int ret=0;
    if ((refnumParm == null) || (refnumParm.equals("")))
      ret =0;
    else{ ret =  (new Integer (refnumParm)).intValue(); }
    return ret;
  }
    
    /**
     * Builds hidden inputs that carry the list state through a form submit. Each value goes
     * through encodeAttribute, so a null parameter is posted as the text "null".
     */
    public String addHiddenVars(){
    StringBuffer xml = new StringBuffer(1000);
    xml.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + encodeAttribute(selectedParm) + "'>\n");
    xml.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + encodeAttribute(orderByParm) + "'>\n");
    xml.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + encodeAttribute(orderByParm) + "'>\n");
    // CTS gets the current time in milliseconds, so every page build posts a different value.
    xml.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='"+System.currentTimeMillis()+"'>\n");
    // Left blank here because the gotoindex script writes the target index into this field before
    // it submits.
    xml.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
    xml.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + encodeAttribute(listsizeParm) + "'>\n");
    xml.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + encodeAttribute(refnumParm) + "'>\n");
    xml.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + encodeAttribute(actionXMLFileParm) + "'>\n");
    return xml.toString();
  }

  /**
   * Escapes the five characters that could end or break a quoted HTML attribute; for example a'b&c
   * becomes a&#39;b&amp;c. A null input returns the four letters "null" rather than an empty
   * string.
   */
  private static String encodeAttribute(String s) {
    if (s == null) return "null";
    StringBuffer sb = new StringBuffer(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
    /**
     * The master checkbox. Its name select_deselect is skipped by the loops in getChecked and
     * selectDeselectAll, so it never counts as a selected row.
     */
    public String selectAll_deselectAll()
    {
    return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
    }
  /**
   * Builds the sort arrow image for a column. "SETCABC" always gets the active image; any other
   * column gets it only when it equals the current orderby parameter. The alt text comes from the
   * "sort" entry of listNLS, so listNLS must be loaded first.
   */
  public String sortGif(String col){
    String sImage = "<IMG BORDER=0 SRC='";
    if (col.equals("SETCABC")) sImage = sImage + sortonImage;
    else {
      if (col.equals(orderByParm)) sImage = sImage + sortonImage;
      else sImage = sImage + sortoffImage;
    }
    sImage = sImage + "' alt='" + UIUtil.toJavaScript((String)listNLS.get("sort")) + "'>";
    return sImage;
  }

  /**
   * Wraps the sort arrow in a link. Its onClick stores the column in the form's orderby field,
   * calls getURL() and returns false so the empty href is not followed. For example,
   * orderBy("listForm", "NAME") gives document.listForm.orderby.value='NAME';getURL();return
   * false;.
   */
  public String orderBy(String formPrefix, String col){
    String sImage = "<a href=\"\"; onClick=\"";
    sImage = sImage + "document." + formPrefix + ".orderby.value='" + col + "';";
    sImage = sImage + "getURL();";
    sImage = sImage + "return false;\">";
    sImage = sImage + sortGif(col);
    sImage = sImage + "</a>";
    return sImage;
  }
  
  // This method generates the getURL() method. You must pass in the 
  // form prefix that you are using to generate the document name
  // i.e. document.listForm. Then getURL() will build a URL that will call
  // the default action method that is located in the XML. There
  // must be a "default" action in the XML file.
  public String getURL(String formPrefix) throws ECSystemException{
    String control = null;

    // get default action
    String defaultAction = (String)action.get("default");
    // A blank default action makes getURL() just submit the form. This dereferences the "default"
    // entry, so a missing entry throws NullPointerException.
    if(defaultAction.trim().length() == 0){
      control = "document." + formPrefix + ".submit();";
    } else {
      // A script fragment that closes the surrounding quoted literal, appends the live value of
      // the form's orderby field and reopens the quote.
      String orderbyScript = "'+document." + formPrefix + ".orderby.value+'";
      // The order of these replacements matters. orderby is renamed to ob first, so the &orderby=
      // inserted by the next step is not renamed too. For example, x?orderby=SELECTED becomes
      // x?ob=SELECTED, and then x?ob='+getChecked()+'&orderby='+document.F.orderby.value+'.
      control = Util.replace(defaultAction, "orderby", "ob");
      control = Util.replace(control, "SELECTED", "'+getChecked()+'&orderby=" + orderbyScript);
      // Inserts a timestamp and the ActionXMLFile name in front of DISPLAY and keeps DISPLAY
      // itself in place after them.
      control = Util.replace(control, "DISPLAY", "CTS" + System.currentTimeMillis() +"&ActionXMLFile=" + UIUtil.toJavaScript(actionXMLFileParm) +"&DISPLAY");
    }
    // write script 
    StringBuffer sb = new StringBuffer();
    sb.append("function getURL() { \n");
    sb.append("  " + control + "\n");
    sb.append("  return;\n");
    sb.append("}\n");

    return sb.toString();
  }

  // Takes in a Vector of actionGroup strings and outputs a UCT message that will
  // disable the button.
  public String disableButton(Vector v){
    // Concatenates one disable block per action group, in Vector order. An empty Vector returns an
    // empty string and a null Vector throws NullPointerException.
    StringBuffer sb = new StringBuffer(1000);
    Enumeration e = v.elements();
    while(e.hasMoreElements()){
      String aGroup = (String)e.nextElement();
      sb.append(disableButton(aGroup));
    }
    return sb.toString();
  }

  // Takes in a singel actionGroup string and outputs a UCT message that will
  // disable the button
  public String disableButton(String s){
    StringBuffer sb = new StringBuffer(1000);
    // The block runs in the browser only when the named button exists in the parent buttons frame.
    // For s = "delete" it styles deleteButton with class and id 'disabled' and sets the script
    // variable deleteButton to true.
    sb.append("if (parent.buttons.buttonForm." + s + "Button) {\n");
    sb.append("  parent.buttons.buttonForm." + s + "Button.disabled=false;\n");
    sb.append("  parent.buttons.buttonForm." + s + "Button.className='disabled';\n");
    sb.append("  parent.buttons.buttonForm." + s + "Button.id='disabled';\n");
    sb.append(s + "Button=true;\n");
    sb.append("}\n");
    return sb.toString();
  } 

  // Takes in a Vector of actionGroup strings and outputs a UCT message that will
  // enable the button.
  public String enableButton(Vector v){
    // Same result as the disable version but with enable blocks; an empty Vector returns "".
    Enumeration e = v.elements();
    String control = "";
    while(e.hasMoreElements()){
      String aGroup = (String)e.nextElement();
      control = control + enableButton(aGroup);
    }
    return control;
  }

  // Takes in a singel actionGroup string and outputs a UCT message that will
  // enable the button
  public String enableButton(String s){
    // Mirror of disableButton(String): it styles the button 'enabled' and sets the <group>Button
    // script variable to false.
    StringBuffer sb = new StringBuffer(1000);
    sb.append("if (parent.buttons.buttonForm." + s + "Button) {\n");
    sb.append("  parent.buttons.buttonForm." + s + "Button.disabled=false;\n");
    sb.append("  parent.buttons.buttonForm." + s + "Button.className='enabled';\n");
    sb.append("  parent.buttons.buttonForm." + s + "Button.id='enabled';\n");
    sb.append(s + "Button=false;\n");
    sb.append("}\n");
    return sb.toString();
  }

  // Builds a method getChecked() that checks to see if the checkbox has been clicked
  // If it has it will add that box's name to the selected string. requires the prefix
  // of the form i.e. document.listForm
  public String getChecked(String formPrefix){
    // A null field makes the generated function track every checkbox in the form.
    return getChecked(formPrefix, null);
  }
  // Builds a method getChecked() that checks to see if the checkbox has been clicked
  // If it has it will add that box's name to the selected string. requires the prefix
  // of the form i.e. document.listForm
  public String getChecked(String formPrefix, String field){
    StringBuffer sb = new StringBuffer(1000);
    String[] value = null;
		 
    // selectedParm holds the names checked on the previous page as a comma-separated list, for
    // example "12,15".
    if (selectedParm != null){
      value = Util.tokenize(selectedParm, ",");
    }

    // This code will run when the list page first loads
    // it reads all the selected contained in the selected
    // string and sets the appropriate checkbox to be checked
    sb.append("function getChecked() {\n");
    sb.append("  var checkeds = new Vector;\n");

    // The if and the for govern only the addElement line below; everything from isFrameLoaded
    // onward is always emitted. The list is skipped when its first token is the literal SELECTED.
    // For "12,15" the script starts with checkeds holding "12" and "15".
    if (value != null && value.length >= 1 && !value[0].equals("SELECTED"))
      for(int i = 0; i < value.length; i++){
         sb.append("    checkeds.addElement(\"" + UIUtil.toJavaScript(value[i]) + "\");\n");
      }
      // While frameLoaded is false, the first call puts the posted selections back on the matching
      // checkboxes, sets frameLoaded and returns without reading the current checkbox state.
      sb.append("  if (!isFrameLoaded()) {\n");
      sb.append("    for (var i=0; i<document." + formPrefix + ".elements.length; i++) {\n");
      sb.append("      var e = document." + formPrefix + ".elements[i];\n");
      sb.append("      if (e.type == 'checkbox') {\n");
      sb.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
      sb.append("          e.checked = true;\n");
      sb.append("        }\n");
      sb.append("      }\n");
      sb.append("    }\n");
      sb.append("    setFrameLoaded(true);\n");
      sb.append("    return checkeds.container;\n");
      sb.append("  }\n");

      // Record changes to the checked fields
      sb.append("  for (var i=0; i<document." + formPrefix + ".elements.length; i++) {\n");
      sb.append("    var e = document." + formPrefix + ".elements[i];\n");

      if (field == null){
              
        sb.append("    if (e.type == 'checkbox') {\n");
      }
      else {
        // With a field given, only checkboxes whose name contains that text are synced; the field
        // is inserted into a quoted script literal as is.
        sb.append("    if (e.type == 'checkbox' && e.name.indexOf('" + field + "') != -1) {\n");
      }
      
      sb.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
      sb.append("        checkeds.addElement(e.name);\n");
      sb.append("      }\n");
      sb.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
      sb.append("        checkeds.removeElement(e.name);\n");
      sb.append("      }\n");
      sb.append("    }\n");  
      sb.append("  }\n");
      // Depends on a client-side Vector type that provides addElement, contains, removeElement and
      // a container array, which is returned as the list of checked names.
      sb.append("  return checkeds.container;\n");
      sb.append("}\n");
			     
    return sb.toString();
  }

    /**
     * The generated function copies the master checkbox state to every form element except the
     * master, and then calls refreshButtons() so the buttons match the new selection.
     */
    public String selectDeselectAll(String formPrefix)
    {
    StringBuffer sb = new StringBuffer(1000);
    sb.append("function selectDeselectAll() {\n");
    sb.append("  for (var i=0; i<document." + formPrefix + ".elements.length; i++) {\n");
    sb.append("     var e = document." + formPrefix + ".elements[i];\n");
    sb.append("     if (e.name != 'select_deselect') {\n");
    sb.append("       e.checked = document." + formPrefix + ".select_deselect.checked;\n");
    sb.append("     }\n");
    sb.append("  }\n");
    sb.append("  refreshButtons();\n");
    sb.append("}\n");
    return sb.toString();
    }
  
  //UCT requires this method to exist if you are to have a help icon
  public String getHelp() {
    // A missing helpKey is concatenated as the text null, so the function returns 'null'.
    StringBuffer sb = new StringBuffer(1000);
    sb.append("function getHelp() {\n");
    sb.append("    return '" + action.get("helpKey") + "';\n" );
    sb.append("}\n");
    return sb.toString();
  }

  // This function is what is used for all the other refreshButton functions
  // to make sure that if the enable or disable button stuff changes then
  // we only have to change this one place in the JSP.
  public String refreshButtons() {
    // All three refreshButtons overloads give the same script through generateRefreshFunctions.
    return generateRefreshFunctions(null);
  }

  public String refreshButtons(String filter) {
    return generateRefreshFunctions(filter);
  }

  public String refreshButtons(int filter) {
    return generateRefreshFunctions(String.valueOf(filter));
  }   
  
  // The filter is not used; the same refreshButtons() function is generated
  // for every call.
  public String generateRefreshFunctions(String filter) {
    
    // Reads singleSelection and multipleSelection at call time. With none checked, both groups are
    // disabled; with one checked, both are enabled; with two checked, only the multiple group is
    // enabled.
    StringBuffer sb = new StringBuffer(100);
    sb.append("function refreshButtons() {\n");
    sb.append("  var numberOfSelected = getChecked().length;\n");
    sb.append("  if (numberOfSelected == 1) {\n");
    sb.append(enableButton(singleSelection));
    sb.append("  }\n");
    sb.append("  else {\n");
    sb.append(disableButton(singleSelection));
    sb.append("  }\n");
    sb.append("  if (numberOfSelected >= 1) {\n");
    sb.append(enableButton(multipleSelection));
    sb.append("  }\n");
    sb.append("  else {\n");
    sb.append(disableButton(multipleSelection));
    sb.append("  }\n");
    sb.append("}\n");
  return sb.toString();
  }

 
    
    public String loadFrames() throws ECSystemException {
    // Dereferences title, so an action table without a title throws NullPointerException here.
    action.get("title").toString();
    String newxml=null;
    // For example, ActionXMLFile rfq.list with selected 3 gives rfq.list&selected=3. This string
    // replaces THIS in the buttons script, so the buttons frame receives the current selection.
    if (selectedParm != null ) {newxml = actionXMLFileParm + "&selected=" + selectedParm;}
    else {newxml = actionXMLFileParm;}

    String buttonString = null;
    if(action.get("buttons") != null) {
      buttonString = Util.replace(action.get("buttons").toString(), "THIS", UIUtil.toJavaScript(newxml));
    }
    // A missing scrollcontrol becomes the text UNDEFINED. The generated script compares that text
    // with UNDEFINED at run time to choose between running the scroll script and blanking the
    // parent scrollcontrol frame.
    String scrollString = (String)action.get("scrollcontrol");
    if (scrollString == null) {
      scrollString = "UNDEFINED";
    }
    
    StringBuffer sb = new StringBuffer(5000);
    // frameLoaded starts false only when the parent has a scrollcontrol frame, so the restore
    // branch in getChecked runs only in that layout.
    sb.append("var frameLoaded;\n");
    sb.append("function setFrameLoaded(state) {\n");
    sb.append("  frameLoaded = state;\n");
    sb.append("}\n");
    sb.append("function isFrameLoaded() {\n");
    sb.append("  return frameLoaded;\n");
    sb.append("}\n");
    sb.append("function loadFrames() {\n");
    sb.append("    if (defined(parent.scrollcontrol)) { \n");
    sb.append("        setFrameLoaded(false);\n");
    sb.append("    } else {\n");
		sb.append("      setFrameLoaded(true);\n");
		sb.append("    }\n");

    sb.append("    " + buttonString + ";\n");
    sb.append("    if (\"" + scrollString + "\" != \"UNDEFINED\"){\n");
    sb.append("      " + scrollString +"\n");
    sb.append("    }\n");
    sb.append("    else {\n");
    sb.append("        if (defined(parent.scrollcontrol)) { \n");
    sb.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
    sb.append("        }\n");
    sb.append("    }\n");
    sb.append("}\n");
    return sb.toString();
  }

  //--------ADDACTIONS---------------------
  public String addActions() throws ECSystemException {
    // Emits one <name>Action script function per menu entry and records each name in the selection
    // Vector matching its selection mode, which refreshButtons later reads. Each menu needs name
    // and action entries, or toString throws NullPointerException. The contains checks keep names
    // unique when this is called more than once in a request.
    StringBuffer sb = new StringBuffer(50000);
    if (menus != null) {
      Enumeration e = menus.elements();
      while(e.hasMoreElements()){
      	Hashtable m = (Hashtable)e.nextElement();
      	String selection = ""; //default
      	if(m.get("selection") != null)
      	  selection = m.get("selection").toString().trim();
      	String menuName = m.get("name").toString().trim();
        
      	// This local shadows the action field, so all rewrites here affect only this menu's script
      	// text.
      	String action = m.get("action").toString().trim();
      	// Puts CTS=<millis> in front of DISPLAY before any getRefNum() replacement, so both the
      	// single and the multiple variants carry it.
      	action = Util.replace(action, "DISPLAY", "CTS="+System.currentTimeMillis()+"&DISPLAY");

      	if(selection.equals("multiple")){
        	if (!multipleSelection.contains(menuName))
          	multipleSelection.addElement(menuName);
      	  sb.append("function " + menuName + "Action() {\n");
      	  sb.append("  var checked = getChecked();\n");
      	  sb.append("  if (checked.length == 0) {\n");
      	  sb.append("    return;\n");
      	  sb.append("  }\n");
      	  // In multiple mode, getRefNum() in the action becomes the comma-joined checked names,
      	  // and the function does nothing when none is checked.
      	  action  = Util.replace(action, "getRefNum()","checked.join(\',\')");
      	  sb.append("  " + action + "\n");
      	  sb.append("}\n");
      	}else if(selection.equals("single")){
        	if (!singleSelection.contains(menuName))
          	singleSelection.addElement(menuName);
      	    // In single mode, an explicit argument replaces getRefNum() with that code and skips
      	    // the checkbox test. Without an argument the function acts only when exactly one row
      	    // is checked. For go('X?id=getRefNum()') with rows 7 and 9 checked it returns at once.
      	    sb.append("function " + menuName + "Action(code) {\n");
		  sb.append("  if (arguments.length != 0) {\n");
		  String codeAction = Util.replace(action,"getRefNum()","code");
          sb.append("    " + codeAction + ";\n");
		  sb.append("    return;\n");
		  sb.append("  }\n");

      	  sb.append("  var checked = getChecked();\n");
      	  sb.append("  if (checked.length == 0) {\n");
	      sb.append("    return;\n");
    	  sb.append("  }\n");
      	  sb.append("  if (checked.length > 1) {\n");
      	  sb.append("    return;\n");
      	  sb.append("  }\n");
      	  action  = Util.replace(action, "getRefNum()", "checked.join(\',\')");
      	  sb.append("  " + action + "\n");
      	  sb.append("}\n");
      	}else{
      	  //if the menu has no selection, attribute put it on the global bar
      	  sb.append("function " + menuName + "Action() {\n");    
      	  // A menu without a selection mode runs its action without looking at checkboxes and is
      	  // not added to either Vector.
      	  sb.append("  " + action + ";\n");       
      	  sb.append("}\n");
    	}
    
      }
    }
    return sb.toString();
  }

  String addScrolling(String pageId, int resultSize) {
    // Both addScrolling overloads pass the result size to getScrollControlFunctions as text.
    return getScrollControlFunctions(pageId, String.valueOf(resultSize));
  }
  
  String addScrolling(String pageId, String sResultSize ) {
    return getScrollControlFunctions(pageId, sResultSize);
  }

  /**
   * The start index, list size and refnum are fixed into the script as literals from the current
   * parameters. sResultSize is inserted raw, so it must be a numeric expression. With start 10,
   * size 5 and 12 results, next returns at once because 15 >= 12, prev goes to 5, top goes to 0
   * and bottom goes to 7. With 3 results, bottom gives -2, which is raised to 1.
   */
  String getScrollControlFunctions(String pageId, String sResultSize ) {
    StringBuffer sb = new StringBuffer(400);
    sb.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
      .append("  function gotoindex(type){ \n")
      .append("    var startindex = " + getStartIndex() + ";\n")
      .append("    var listsize = " + getListSize() + ";\n")
      .append("    if (type == 'next') {\n")
      .append("      startindex = startindex+listsize;\n")
      .append("      if (startindex >= "+sResultSize+") return;\n")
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
      .append("            startindex = " + sResultSize + " - listsize;\n")
      .append("            if (startindex < 1) startindex = 1;\n")
      .append("    }\n")
      .append("    document." + pageId + ".startindex.value = startindex;\n" )
      .append("    document." + pageId + ".selected.value = getChecked().join(\",\");\n")
      .append("    document." + pageId + ".submit();\n" )
      .append("  }\n\n" )
      .append("  //returns the total number of elements in the resultset\n")
      .append("  function getResultsSize() {\n" )
      .append("    return " + sResultSize +";\n")
      .append("  }\n")
      .append("  //returns the maximum number of elements to be displayed on one page\n")
      .append("  function getListSize() {\n" )
      .append("    return " + getListSize() +";\n")
      .append("  }\n")
      .append("  //returns the starting index of the subset\n")
      .append("  function getStartIndex() {\n" )
      .append("    return " + getStartIndex() + ";\n" )
      .append("  }\n\n")
      .append("  //returns the refnum passed from the URL\n")
      .append("  function getRefNum() {\n")
      .append("         return " + getRefNum() +";\n")
      .append("  }\n\n")
      .append("  //returns the total number of selected elements\n")
      .append("  function getCheckedSize() {\n")
      .append("         return getChecked().length;\n")
      .append("  }\n\n");

    return sb.toString();
  }

  /**
   * The generated shrinkStr defaults to 30 characters, no characters kept on the right and "..."
   * as separator. When menuItem is given, the matching menu's strSize and charOnRight override
   * these; otherwise the action table's values do. Menu values are appended raw as script
   * expressions, and a non-null menuItem needs menus to be set.
   */
  String getShrinkString(String menuItem) {
    StringBuffer sb = new StringBuffer(200);
    sb.append("  function shrinkStr(initialStr)\n")
      .append("  {\n")
      .append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");

    if (menuItem != null) {
      Enumeration e = menus.elements();

      while (e.hasMoreElements()) {
        Hashtable m = (Hashtable)e.nextElement();                
                if (((String)m.get("name")).equals(menuItem)) {
                  if (m.get("strSize") != null) {
          		sb.append("  strSize = " +(String)m.get("strSize") +"\n");
                  }
                  if (m.get("charOnRight") != "null") {
          		sb.append("  charOnRight = " +(String) m.get("charOnRight")+"\n");
                  }
                }                
      }
    }
    else {

      if (action.get("strSize") != null) {
	sb.append("  strSize = " +(String)action.get("strSize") +"\n");
      }
      if (action.get("charOnRight") != "null") {
	sb.append("  charOnRight = " +(String) action.get("charOnRight")+"\n");
      }            
    }
    
    // Traced rule: with strSize 10 and charOnRight 3, a 15-character string keeps its first 10-3-3
    // = 4 characters, then "...", then its last 3 characters, 10 in all. A string of up to 10
    // characters is returned unchanged.
    sb.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n")
      .append("     if (initialStr == null)\n")
      .append("             return initialStr\n")
      .append("     if (isNaN(strSize) || strSize < 0)\n")
      .append("             return initialStr\n")
      .append("     if (strSize < strSeparator.length+2)\n")
      .append("             return initialStr\n")
      .append("     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n")
      .append("             charOnRight = 0\n\n")
      .append("     if (initialStr.length <= strSize)\n")
      .append("             return initialStr\n") 
      .append("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n")
      .append("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n")
      .append("     return modifiedStr\n")
      .append("   }\n");
      
    return sb.toString();
  }


  /**
   * Each generated function returns one listNLS message (deleteAll, deleteOne, createItem,
   * emptyList), escaped for a double-quoted script string.
   */
  public String addCommonMessages() {
    StringBuffer sb = new StringBuffer(1000);

    sb.append("function getDeleteAllMessages() {\n");
    sb.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteAll")) + "\";\n");
    sb.append("}\n");

    sb.append("function getDeleteOneMessage() {\n");
    sb.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteOne")) + "\";\n");
    sb.append("}\n");

    sb.append("function getCreateMessages() {\n");
    sb.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("createItem")) + "\";\n");
    sb.append("}\n");

    sb.append("function getEmptyListMessage() {\n");
    sb.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("emptyList")) + "\";\n");
    sb.append("}\n");

    return sb.toString();
  }
  
  
/**
 * Reads the chunk array from a classpath resource named after this class. Any failure, including a
 * missing resource that leaves the stream null, becomes a JasperException with a fixed message.
 * The stream is closed in finally, and errors on close are ignored.
 */
public final void _jspx_init() throws JasperException {
  ObjectInputStream in = null;
  int i = 0;
	try {
		InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fw_0005fresponse_0005fproduct_0005flist_jsp_0.dat");
		in = new ObjectInputStream(is);
		_jspx_html_data = (char[][])in.readObject();

  } catch (Exception e) {
    throw new JasperException("Unable to open data file");
  }

	finally{
		if (in != null) {
			try{
				in.close();
			}catch(IOException e){}
		}

	}
}

 /**
  * Set only after _jspx_init returns, so a failed load is tried again on the next request.
  */
 private static volatile boolean _jspx_inited = false;
 public void _jspService(HttpServletRequest                request,
                         HttpServletResponse               response)
	throws java.io.IOException, ServletException {

	JspFactory      _jspxFactory = null;
	PageContext     pageContext = null;
	JspWriter       out = null;
	// Reads the ignore-exception init parameter once for the class.
	setBooleanIgnoreException();
	try {
		if (_jspx_inited == false) {
		_jspx_init();
		_jspx_inited = true;
		}
		_jspxFactory = JspFactory.getDefaultFactory();
		response.setContentType("text/html;charset=Cp1252");
		// Asks for no session, an 8192-character buffer and autoflush on.
		pageContext = _jspxFactory.getPageContext(this, request, response,
					"", false, 8192, true);
		pageContext.getServletContext();
		pageContext.getServletConfig();
		out = pageContext.getOut();

    // Chunks must be printed in index order, since each index is tied to its place in the resource
    // array.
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
      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      out.print( _jspx_html_data[15] );
      out.print( _jspx_html_data[16] );
      out.print( _jspx_html_data[17] );
      out.print( _jspx_html_data[18] );
      out.print( _jspx_html_data[19] );
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
 
    // Overrides the Cp1252 content type set earlier. Under the servlet API, a content type set
    // after the response is committed has no effect.
    response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[22] );
      
    response.setHeader("Pragma","No-cache");
      out.print( _jspx_html_data[23] );
      
    // Expires set to 0 is the epoch date, so the page is already expired when it arrives.
    response.setDateHeader("Expires", 0);
      out.print( _jspx_html_data[24] );
      
    response.setHeader("Cache-Control", "no-cache");
      out.print( _jspx_html_data[25] );
      out.print( _jspx_html_data[26] );
      out.print( _jspx_html_data[27] );
      out.print( _jspx_html_data[28] );
      out.print( _jspx_html_data[29] );
      out.print( _jspx_html_data[30] );
      out.print( _jspx_html_data[31] );
      out.print( _jspx_html_data[32] );
      out.print( _jspx_html_data[33] );
      out.print( _jspx_html_data[34] );
      out.print( _jspx_html_data[35] );
       
//------------------------INITIALIZE-------------------------------------

      out.print( _jspx_html_data[36] );

  // Both Vectors are rebuilt each request, because the instance fields persist and addActions only
  // ever adds to them.
  singleSelection = new Vector();
  multipleSelection = new Vector();
  JSPHelper jsphelper = new JSPHelper(request);
  //set on submit:
  orderByParm = jsphelper.getParameter("orderby");
  selectedParm = jsphelper.getParameter("selected");
  startindexParm = jsphelper.getParameter("startindex");
  listsizeParm = jsphelper.getParameter("listsize");
  actionXMLFileParm = jsphelper.getParameter("ActionXMLFile");
  refnumParm = jsphelper.getParameter("refnum");
	// commmandContex is always created from the request object
  commandContext = (CommandContext) request.getAttribute("CommandContext");

	//get all the menu & button parameters from the from the xml
  action = (Hashtable) ResourceDirectory.lookup(actionXMLFileParm);
  action = (Hashtable) action.get("action");
 
  // The menu entry is turned into a Vector, which addActions and getShrinkString walk.
  menus = Util.convertToVector(action.get("menu"));

  listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS", getLocale());

      out.print( _jspx_html_data[37] );
      out.print( _jspx_html_data[38] );
      out.print( _jspx_html_data[39] );
      out.print( _jspx_html_data[40] );
      out.print( _jspx_html_data[41] );
      // Prints client-side currency formatting objects between the static chunks.
      out.print(  CurrencyFormatGenerator.getJSObjects() );
      out.print( _jspx_html_data[42] );
      out.print( _jspx_html_data[43] );
  RFQProdListBean rfqProdList = null;
		// Page scope belongs to this request's page context, so the lookup finds a bean only if
		// one was already stored earlier in the same request; otherwise a new one is created and
		// stored.
		synchronized (pageContext) {
			rfqProdList = (RFQProdListBean)pageContext.getAttribute("rfqProdList", PageContext.PAGE_SCOPE);
			if (rfqProdList == null){
				try {
				rfqProdList = (RFQProdListBean)Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQProdListBean");
				}
				catch (Exception ex) {
					// The instantiation error is replaced by a ServletException that carries only
					// a fixed message.
					throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.RFQProdListBean");
				}
				pageContext.setAttribute("rfqProdList", rfqProdList, PageContext.PAGE_SCOPE);
      out.print( _jspx_html_data[44] );
			}
		}
      out.print( _jspx_html_data[45] );
  TradingAgreementDataBean trading = null;
		// Same lookup-or-create pattern as rfqProdList, for a trading agreement bean stored under
		// "trading".
		synchronized (pageContext) {
			trading = (TradingAgreementDataBean)pageContext.getAttribute("trading", PageContext.PAGE_SCOPE);
			if (trading == null){
				try {
				trading = (TradingAgreementDataBean)Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.contract.beans.TradingAgreementDataBean");
				}
				catch (Exception ex) {
					throw new ServletException(" Cannot create bean of class com.ibm.commerce.contract.beans.TradingAgreementDataBean");
				}
				pageContext.setAttribute("trading", trading, PageContext.PAGE_SCOPE);
      out.print( _jspx_html_data[46] );
			}
		}

      out.print( _jspx_html_data[47] );
// Errors from here to the product table go to ExceptionHandler.displayJspException, and the page
// then continues with its closing chunk instead of reaching the outer handler.
try{

    // Fetch store ID, Locale information and Language ID information.

    String newStoreId  = null;
    Locale locale       = null;
    Integer thisLanguage = null;    

    // A local that shadows the field, read from the same request attribute.
    CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");

    if (request.getParameter("SubmitErrorMessage") == null){
      String SubmitErrorMessage = "";
    }
    // Without a command context, locale and thisLanguage stay null. The first
    // thisLanguage.toString() in the product loop then throws, and the inner catch reports it.
    if (commandContext != null){
    	 newStoreId = commandContext.getStoreId().toString();
     	 locale = commandContext.getLocale();
     	 thisLanguage = commandContext.getLanguageId();
   }

      out.print( _jspx_html_data[48] );
      out.print( UIUtil.getCSSFile(locale));
      out.print( _jspx_html_data[49] );

Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);

      out.print( _jspx_html_data[50] );
  
  // requestId selects the RFQ. activate fills the list bean from the request, after which
  // getRFQProds returns one entry per product.
  String id = jsphelper.getParameter("requestId");
  rfqProdList.setRFQId(id);
  
  DataBeanManager.activate(rfqProdList, request);
  
  RFQProdDataBean RFQProds[] = rfqProdList.getRFQProds();

// declarations & initialization ---
String catentryId = null;
String currency = null;
String qtyUnitId = null;
String quantity = null;
String price = null;
String formattedQty = null;
RFQProdAccessBean acb = null;
CurrencyManager.getInstance();

      out.print( _jspx_html_data[51] );

  //construct the collection page
  // set up all properties for this dataBean
  
for ( int i=0; i< RFQProds.length; i++) {
  acb = RFQProds[i];
  catentryId = acb.getCatentryId();
  // Loads the product name for the current language from its catalog entry id.
  CatalogEntryDescriptionAccessBean catentryDescab = new CatalogEntryDescriptionAccessBean();
  catentryDescab.setInitKey_catalogEntryReferenceNumber(catentryId);
  catentryDescab.setInitKey_language_id(thisLanguage.toString());
  catentryDescab.refreshCopyHelper();
  currency = acb.getCurrency();
  qtyUnitId = acb.getQtyUnitId();
  String priceUOM = null;
  quantity = acb.getQuantity();
  price = acb.getPrice();
  acb.getPriceInEJBType();

  // An empty quantity shows as 0. Otherwise the value is parsed as a double and formatted with the
  // locale's number format, so 1234.5 shows as 1,234.5 in a US locale. The check uses the
  // truncated integer part, so -0.5 still formats.
  if((quantity == null) || (quantity.length() <=0)){
	quantity = "0";
	formattedQty = "0";
  } else {
	Double qty = new Double(quantity);
	Integer qty1 = new Integer(qty.intValue());
	if(qty1.intValue() >= 0){
	NumberFormat nf = NumberFormat.getNumberInstance(locale);
	formattedQty = nf.format(qty);
	}
  }
  // The unit description is looked up only when a unit id exists; otherwise both the description
  // and the id print as empty.
  if((qtyUnitId != null) && (!qtyUnitId.equals(""))){
	QuantityUnitDescriptionAccessBean  unitab = new QuantityUnitDescriptionAccessBean();
	unitab.setInitKey_language_id(thisLanguage.toString());
	unitab.setInitKey_quantityUnitId(qtyUnitId);
	unitab.refreshCopyHelper();
	priceUOM = unitab.getDescription();
  } else {
	priceUOM = "";
	qtyUnitId = "";
  }

  // An empty price prints a block that carries only currency and language, and the price becomes 0
  // for the later fields. A non-empty price must parse as a BigDecimal, and its block prints only
  // when the price is zero or more.
  if ((price == null) || price.equals("")) {
	price = "0";
      out.print( _jspx_html_data[56] );
      out.print( currency );
      out.print( _jspx_html_data[57] );
      out.print( thisLanguage );
      out.print( _jspx_html_data[58] );

  } 
  else {
     BigDecimal bdcurr = new BigDecimal (price);
     if(bdcurr.doubleValue()>=0){
      out.print( _jspx_html_data[52] );
      out.print( price );
      out.print( _jspx_html_data[53] );
      out.print( currency );
      out.print( _jspx_html_data[54] );
      out.print( thisLanguage );
      out.print( _jspx_html_data[55] );

     }
  }
   

      out.print( _jspx_html_data[59] );
      out.print( i );
      out.print( _jspx_html_data[60] );
      out.print( i );
      out.print( _jspx_html_data[61] );
      out.print( "catentryid" );
      out.print( _jspx_html_data[62] );
      out.print( acb.getCatentryId() );
      out.print( _jspx_html_data[63] );
      out.print( i );
      out.print( _jspx_html_data[64] );
      out.print( catentryDescab.getName() );
      out.print( _jspx_html_data[65] );
      out.print( i );
      out.print( _jspx_html_data[66] );
      out.print( i );
      out.print( _jspx_html_data[67] );
      out.print( currency );
      out.print( _jspx_html_data[68] );
      out.print( i );
      out.print( _jspx_html_data[69] );
      out.print( formattedQty );
      out.print( _jspx_html_data[70] );
      out.print( i );
      out.print( _jspx_html_data[71] );
      out.print( priceUOM );
      out.print( _jspx_html_data[72] );
      out.print( i );
      out.print( _jspx_html_data[73] );
      out.print( "price" );
      out.print( _jspx_html_data[74] );
      out.print( price );
      out.print( _jspx_html_data[75] );
      out.print( i );
      out.print( _jspx_html_data[76] );
      out.print( i );
      out.print( _jspx_html_data[77] );
      out.print( "quantity" );
      out.print( _jspx_html_data[78] );
      out.print( quantity );
      out.print( _jspx_html_data[79] );
      out.print( i );
      out.print( _jspx_html_data[80] );
      out.print( i );
      out.print( _jspx_html_data[81] );
      out.print( i );
      out.print( _jspx_html_data[82] );
      out.print( "currency" );
      out.print( _jspx_html_data[83] );
      out.print( i );
      out.print( _jspx_html_data[84] );
      out.print( i );
      out.print( _jspx_html_data[85] );
      out.print( "unit" );
      out.print( _jspx_html_data[86] );
      out.print( qtyUnitId );
      out.print( _jspx_html_data[87] );
      out.print( i );
      out.print( _jspx_html_data[88] );
      out.print( i );
      out.print( _jspx_html_data[89] );
      out.print( i );
      out.print( _jspx_html_data[90] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[91] );
      out.print( i );
      out.print( _jspx_html_data[92] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[93] );

		Long      pattributeid=null; 
		String    name ="";
		String    value ="";
		Integer   mandatory = null;
		Integer   changeable=null;
		Long      tc_id=null;
    String   commentValue=null;
    
		// Both ids are parsed as Long, so a non-numeric catentry or request id throws
		// NumberFormatException. A null comment array is allowed because the loop condition tests
		// it.
		RFQProductAttributes[] rfqComments = RFQProductHelper.getProductComments(new Long(catentryId), new Long(id), thisLanguage);
		for (int j = 0; ((rfqComments!=null) && (j < rfqComments.length)); j++) {
			// Every per-comment value is cleared first, so a missing getter result cannot carry
			// over from the previous comment.
			pattributeid=null;
			name  = null;
			value = "";
			mandatory=null;
			changeable=null;
			tc_id=null;
			
      pattributeid = rfqComments[j].getPattribute_id();
			// Name and value are escaped with toJavaScript, since they are printed inside script
			// strings.
			name = UIUtil.toJavaScript(rfqComments[j].getName());
			value = rfqComments[j].getValue();
      commentValue=UIUtil.toJavaScript(value);
			mandatory = rfqComments[j].getMandatory();
			changeable = rfqComments[j].getChangeable();
			tc_id = rfqComments[j].getTc_id(); 
      
      out.print( _jspx_html_data[94] );
      out.print( i );
      out.print( _jspx_html_data[95] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[96] );
      out.print( j );
      out.print( _jspx_html_data[97] );
      out.print( i );
      out.print( _jspx_html_data[98] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[99] );
      out.print( j );
      out.print( _jspx_html_data[100] );
      out.print( "pattribute_id" );
      out.print( _jspx_html_data[101] );
      out.print( pattributeid );
      out.print( _jspx_html_data[102] );
      out.print( i );
      out.print( _jspx_html_data[103] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[104] );
      out.print( j );
      out.print( _jspx_html_data[105] );
      out.print( "name" );
      out.print( _jspx_html_data[106] );
      out.print( name );
      out.print( _jspx_html_data[107] );
      out.print( i );
      out.print( _jspx_html_data[108] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[109] );
      out.print( j );
      out.print( _jspx_html_data[110] );
      out.print( "value" );
      out.print( _jspx_html_data[111] );
      out.print( commentValue );
      out.print( _jspx_html_data[112] );
      out.print( i );
      out.print( _jspx_html_data[113] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[114] );
      out.print( j );
      out.print( _jspx_html_data[115] );
      out.print( commentValue );
      out.print( _jspx_html_data[116] );
      out.print( i );
      out.print( _jspx_html_data[117] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[118] );
      out.print( j );
      out.print( _jspx_html_data[119] );
      out.print( "mandatory" );
      out.print( _jspx_html_data[120] );
      out.print( mandatory );
      out.print( _jspx_html_data[121] );
      out.print( i );
      out.print( _jspx_html_data[122] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[123] );
      out.print( j );
      out.print( _jspx_html_data[124] );
      out.print( "changeable" );
      out.print( _jspx_html_data[125] );
      out.print( changeable );
      out.print( _jspx_html_data[126] );
      out.print( i );
      out.print( _jspx_html_data[127] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[128] );
      out.print( j );
      out.print( _jspx_html_data[129] );
      out.print( "req_tc_id" );
      out.print( _jspx_html_data[130] );
      out.print( tc_id );
      out.print( _jspx_html_data[131] );
      out.print( i );
      out.print( _jspx_html_data[132] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[133] );
      out.print( j );
      out.print( _jspx_html_data[134] );
      out.print( "mandatory" );
      out.print( _jspx_html_data[135] );
      out.print( i );
      out.print( _jspx_html_data[136] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[137] );
      out.print( j );
      out.print( _jspx_html_data[138] );
      out.print( "value" );
      out.print( _jspx_html_data[139] );
      out.print( commentValue );
      out.print( _jspx_html_data[140] );
      out.print( i );
      out.print( _jspx_html_data[141] );
      out.print( "prodComment" );
      out.print( _jspx_html_data[142] );
      out.print( j );
      out.print( _jspx_html_data[143] );
      out.print( "value" );
      out.print( _jspx_html_data[144] );

	      }//for j

      out.print( _jspx_html_data[145] );
  //load product attributes

		name = "";    
  	String type = "";
  	Long   req_tc_id = null;
  	changeable = null;
    Integer operator_id = null;
    String operatorName = "";
    String uomDesc = "";
    String unitMeasure = "";
    String pattribute = "N";
  
    // Gets every attribute of the product in this RFQ together with its value, passing ";" as the
    // delimiter.
    RFQProductAttributes[] rfqAttributes = RFQProductHelper.getAllAttributesWithValues(new Long(catentryId), new Long(id),thisLanguage, ";");
    for (int k = 0; ((rfqAttributes != null) && (k < rfqAttributes.length)); k++) {
    	name ="";    
    	changeable = null;
    	req_tc_id =null;
    	type="";
      pattribute = "";
      Long attributeid = null;
      operatorName = "";
      unitMeasure = "";

    
      req_tc_id = rfqAttributes[k].getTc_id();
      name = UIUtil.toJavaScript(rfqAttributes[k].getName());
	   
      // An attribute with an attribute_id is printed with that id and pattribute flag N.
      if (rfqAttributes[k].getAttribute_id() != null) {
          attributeid = rfqAttributes[k].getAttribute_id();
          pattribute = "N";
      }
      else {
          // Without an attribute_id the pattribute id is used instead and
          // the pattribute flag is set to 'Y'
          attributeid = rfqAttributes[k].getPattribute_id();
          pattribute = "Y";
      }
          

      type = UIUtil.toJavaScript(rfqAttributes[k].getAttrtype());
      value = UIUtil.toJavaScript(rfqAttributes[k].getValue());
      mandatory = rfqAttributes[k].getMandatory();
      changeable = rfqAttributes[k].getChangeable();
      operator_id=rfqAttributes[k].getOperator_id();      
      unitMeasure = rfqAttributes[k].getUnit();
		
    // The operator description is loaded only when an operator id is present; otherwise
    // operatorName stays empty after the reset at the start of the loop.
    if (operator_id != null){
      OperatorDescriptionAccessBean opab = new OperatorDescriptionDataBean();
      opab.setInitKey_operatorId( operator_id.toString() );            
      opab.setInitKey_languageId( thisLanguage.toString());            
      opab.refreshCopyHelper();
      operatorName = opab.getDescription();
    }
          
    // uomDesc is not reset at the start of the loop, but both branches here assign it, so no row
    // shows the previous row's unit.
    if((unitMeasure != null) && (!unitMeasure.equals(""))){
      QuantityUnitDescriptionAccessBean  unitab = new QuantityUnitDescriptionAccessBean();
      unitab.setInitKey_language_id(thisLanguage.toString());
      unitab.setInitKey_quantityUnitId(unitMeasure);
      unitab.refreshCopyHelper();
      uomDesc = unitab.getDescription();
    } else {
      uomDesc = "";
      unitMeasure = "";
    }

    // DATETIME is shortened to D; every other type is printed as returned.
    if (type.equals("DATETIME".toString())) {
        type="D";
    }

      out.print( _jspx_html_data[146] );
      out.print( i );
      out.print( _jspx_html_data[147] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[148] );
      out.print( k );
      out.print( _jspx_html_data[149] );
      out.print( i );
      out.print( _jspx_html_data[150] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[151] );
      out.print( k );
      out.print( _jspx_html_data[152] );
      out.print( "pattribute_id" );
      out.print( _jspx_html_data[153] );
      out.print( attributeid );
      out.print( _jspx_html_data[154] );
      out.print( i );
      out.print( _jspx_html_data[155] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[156] );
      out.print( k );
      out.print( _jspx_html_data[157] );
      out.print( "name" );
      out.print( _jspx_html_data[158] );
      out.print( name );
      out.print( _jspx_html_data[159] );
      out.print( i );
      out.print( _jspx_html_data[160] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[161] );
      out.print( k );
      out.print( _jspx_html_data[162] );
      out.print( value );
      out.print( _jspx_html_data[163] );
      out.print( i );
      out.print( _jspx_html_data[164] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[165] );
      out.print( k );
      out.print( _jspx_html_data[166] );
      out.print( operatorName );
      out.print( _jspx_html_data[167] );
      out.print( i );
      out.print( _jspx_html_data[168] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[169] );
      out.print( k );
      out.print( _jspx_html_data[170] );
      out.print( "value" );
      out.print( _jspx_html_data[171] );
      out.print( i );
      out.print( _jspx_html_data[172] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[173] );
      out.print( k );
      out.print( _jspx_html_data[174] );
      out.print( "valuedelim" );
      out.print( _jspx_html_data[175] );
      // The value delimiter text comes from the localized utfNLS table.
      out.print( utfNLS.get("valuedelim") );
      out.print( _jspx_html_data[176] );
      out.print( i );
      out.print( _jspx_html_data[177] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[178] );
      out.print( k );
      out.print( _jspx_html_data[179] );
      out.print( uomDesc );
      out.print( _jspx_html_data[180] );
      out.print( i );
      out.print( _jspx_html_data[181] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[182] );
      out.print( k );
      out.print( _jspx_html_data[183] );
      out.print( pattribute );
      out.print( _jspx_html_data[184] );
      out.print( i );
      out.print( _jspx_html_data[185] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[186] );
      out.print( k );
      out.print( _jspx_html_data[187] );
      out.print( "unit" );
      out.print( _jspx_html_data[188] );
      out.print( i );
      out.print( _jspx_html_data[189] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[190] );
      out.print( k );
      out.print( _jspx_html_data[191] );
      out.print( "mandatory" );
      out.print( _jspx_html_data[192] );
      out.print( mandatory );
      out.print( _jspx_html_data[193] );
      out.print( i );
      out.print( _jspx_html_data[194] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[195] );
      out.print( k );
      out.print( _jspx_html_data[196] );
      out.print( "changeable" );
      out.print( _jspx_html_data[197] );
      out.print( changeable );
      out.print( _jspx_html_data[198] );
      out.print( i );
      out.print( _jspx_html_data[199] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[200] );
      out.print( k );
      out.print( _jspx_html_data[201] );
      out.print( "req_tc_id" );
      out.print( _jspx_html_data[202] );
      out.print( req_tc_id );
      out.print( _jspx_html_data[203] );
      out.print( i );
      out.print( _jspx_html_data[204] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[205] );
      out.print( k );
      out.print( _jspx_html_data[206] );
      out.print( "type" );
      out.print( _jspx_html_data[207] );
      out.print( type );
      out.print( _jspx_html_data[208] );
      out.print( i );
      out.print( _jspx_html_data[209] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[210] );
      out.print( k );
      out.print( _jspx_html_data[211] );
      out.print( "mandatory" );
      out.print( _jspx_html_data[212] );
      out.print( i );
      out.print( _jspx_html_data[213] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[214] );
      out.print( k );
      out.print( _jspx_html_data[215] );
      out.print( "value" );
      out.print( _jspx_html_data[216] );
      out.print( i );
      out.print( _jspx_html_data[217] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[218] );
      out.print( k );
      out.print( _jspx_html_data[219] );
      out.print( "unit" );
      out.print( _jspx_html_data[220] );
      out.print( i );
      out.print( _jspx_html_data[221] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[222] );
      out.print( k );
      out.print( _jspx_html_data[223] );
      out.print( "operator" );
      out.print( _jspx_html_data[224] );
      out.print( i );
      out.print( _jspx_html_data[225] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[226] );
      out.print( k );
      out.print( _jspx_html_data[227] );
      out.print( i );
      out.print( _jspx_html_data[228] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[229] );
      out.print( k );
      out.print( _jspx_html_data[230] );
      out.print( i );
      out.print( _jspx_html_data[231] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[232] );
      out.print( k );
      out.print( _jspx_html_data[233] );
      out.print( "value" );
      out.print( _jspx_html_data[234] );
      out.print( value );
      out.print( _jspx_html_data[235] );
      out.print( i );
      out.print( _jspx_html_data[236] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[237] );
      out.print( k );
      out.print( _jspx_html_data[238] );
      out.print( "unit" );
      out.print( _jspx_html_data[239] );
      out.print( unitMeasure );
      out.print( _jspx_html_data[240] );
      out.print( i );
      out.print( _jspx_html_data[241] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[242] );
      out.print( k );
      out.print( _jspx_html_data[243] );
      out.print( "operator" );
      out.print( _jspx_html_data[244] );
      out.print( operator_id );
      out.print( _jspx_html_data[245] );
      out.print( i );
      out.print( _jspx_html_data[246] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[247] );
      out.print( k );
      out.print( _jspx_html_data[248] );
      out.print( operatorName );
      out.print( _jspx_html_data[249] );
      out.print( i );
      out.print( _jspx_html_data[250] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[251] );
      out.print( k );
      out.print( _jspx_html_data[252] );
      out.print( uomDesc );
      out.print( _jspx_html_data[253] );

	}//for k

      out.print( _jspx_html_data[254] );
 
} // end for

      out.print( _jspx_html_data[255] );
  // end construction of page

    int intstartIndex = (new Integer(jsphelper.getParameter("startindex"))).intValue();
    int intlistSize = (new Integer(jsphelper.getParameter("listsize"))).intValue();
    int intresultSizePlus1 = intstartIndex + intlistSize;

      out.print( _jspx_html_data[256] );
      out.print( intlistSize );
      out.print( _jspx_html_data[257] );
      out.print( intstartIndex );
      out.print( _jspx_html_data[258] );
      out.print( intresultSizePlus1 );
      out.print( _jspx_html_data[259] );
      out.print( "catentryid" );
      out.print( _jspx_html_data[260] );
      out.print( utfNLS.get("rfqresponse") );
      out.print( _jspx_html_data[261] );
      out.print( utfNLS.get("resproductcomments") );
      out.print( _jspx_html_data[262] );
      out.print( utfNLS.get("rfq_bct_ProductAtt") );
      out.print( _jspx_html_data[263] );
 // Builds the header of the product table from comm helpers. Each column heading takes a localized
 // label, the text "null", false and a width.
 out.print(comm.startDlistTable((String)utfNLS.get("rfqterms") )); 
      out.print( _jspx_html_data[264] );
 out.print(comm.startDlistRowHeading()); 
      out.print( _jspx_html_data[265] );
 out.print(comm.addDlistCheckHeading());
      out.print( _jspx_html_data[266] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("name"),"null",false,"10%")); 
      out.print( _jspx_html_data[267] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("resrequestprice"),"null",false,"9%"));
      out.print( _jspx_html_data[268] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("currency"),"null",false,"9%"));
      out.print( _jspx_html_data[269] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("resrequestquantity"),"null",false,"9%"));
      out.print( _jspx_html_data[270] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqunits"),"null",false,"9%"));
      out.print( _jspx_html_data[271] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("responseprice"),"null",false,"9%")); 
      out.print( _jspx_html_data[272] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("currency"),"null",false,"9%"));
      out.print( _jspx_html_data[273] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("responsequantity"),"null",false,"9%"));
      out.print( _jspx_html_data[274] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqunits"),"null",false,"9%"));
      out.print( _jspx_html_data[275] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqAttributes"),"null",false,"9%"));
       out.print( _jspx_html_data[276] );
 out.print(comm.addDlistColumnHeading((String)utfNLS.get("comments"),"null",false,"9%"));
      out.print( _jspx_html_data[277] );
 out.print(comm.endDlistRow()); 
      out.print( _jspx_html_data[278] );
      out.print( "catentryid" );
      out.print( _jspx_html_data[279] );
		out.print( "prodattrList" );
      out.print( _jspx_html_data[280] );
      out.print( "prodattrList" );
      out.print( _jspx_html_data[281] );
		out.print( utfNLS.get("yes"));
      out.print( _jspx_html_data[282] );
		out.print( utfNLS.get("no"));
      out.print( _jspx_html_data[283] );
		out.print( "prodComment" );
      out.print( _jspx_html_data[284] );
		out.print( "prodComment" );
      out.print( _jspx_html_data[285] );
		out.print( utfNLS.get("yes"));
      out.print( _jspx_html_data[286] );
		out.print( utfNLS.get("no")); 
      out.print( _jspx_html_data[287] );
      out.print( "currency" );
      out.print( _jspx_html_data[288] );
 out.print(comm.endDlistTable());  
      out.print( _jspx_html_data[289] );
      out.print( utfNLS.get("instruction_Products"));
      out.print( _jspx_html_data[290] );
  }
		catch(Exception ex) {
			// Shows the error inside the page output; the closing chunk that follows is still
			// printed.
			ExceptionHandler.displayJspException(request, response, ex);
		}
//end try-catch

      out.print( _jspx_html_data[291] );
	} catch (Exception ex) {
		// Drops any buffered output before the error page, then passes the error to the page
		// context, or wraps it in a ServletException when no page context was obtained.
		if (out != null && out.getBufferSize() != 0)
			out.clearBuffer();
		if (pageContext == null) throw new ServletException(ex);
		pageContext.handlePageException(ex);
	} catch (Throwable ex) {
		if (out != null && out.getBufferSize() != 0)
			out.clearBuffer();
		if (pageContext == null) throw new ServletException(ex);
		// A non-Exception throwable is rewrapped as an Exception that keeps only its message.
		pageContext.handlePageException(
				new Exception(ex.getMessage()));
	} finally {
		// Runs on every path, so the output is flushed and the page context is released even after
		// an error.
		if (out != null) out.flush();
		if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
}
	

    /**
     * Class-wide flags. checkedAttributeIgnoreException makes the init parameter be read once, and
     * throwException turns false when that parameter is "true" in any case.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    /**
     * Checks and then sets the flag without locking, so two instances starting together may each
     * read the parameter; both reach the same result.
     */
    private void setBooleanIgnoreException() {
    if(checkedAttributeIgnoreException){
       return;
    }
    checkedAttributeIgnoreException = true;
      String text =   getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if(text != null){
        if(text.toLowerCase().equals("true")){
         throwException = false;
        }
    }
  }
  
}
