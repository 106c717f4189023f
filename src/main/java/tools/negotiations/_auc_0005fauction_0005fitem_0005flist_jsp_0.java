/*
 * Renders a page that searches buyable catalog items for auctions and lists one page of them as
 * checkbox rows showing part number, owner, name, description and an on-auction yes/no.
 * _jspService reads the search terms (sku, name, shortdesc) and the paging values (startindex,
 * listsize) from the request, runs one search, and prints the slice between startindex and
 * startindex+listsize. Static markup is printed from a char[][] loaded once from a class-path
 * resource, with dynamic values interleaved. The public helper methods build JavaScript source
 * text for selection, button state, scrolling and menu actions. They read the instance fields that
 * _jspService fills at the start of each request, so they only give correct output after that
 * setup has run.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.negotiation.helpers.AuctionJDBCHelperAccessBean;
import com.ibm.commerce.negotiation.objimpl.AuctionItemDataBean;
import com.ibm.commerce.negotiation.util.AuctionItemSortingAttribute;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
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

import org.apache.jasper.runtime.HttpJspBase;

/**
 * Per-request state is kept in instance fields, not locals. SingleThreadModel makes the container
 * hand each instance one request at a time, so one request cannot overwrite these fields while
 * another is reading them.
 */
public class _auc_0005fauction_0005fitem_0005flist_jsp_0 extends HttpJspBase implements SingleThreadModel {


  /**
   * Static text chunks, printed by index in _jspService. The array stays null until _jspx_init
   * fills it, and each index must match the matching print call.
   */
  static char[][] _jspx_html_data = null;

  final static String fHeader = "";

/**
 * sortGif shows the "on" image for the current ordering column and the "off" image for every other
 * column.
 */
public final static String sortoffImage =	"/wcs/images/tools/list/up_arrow.gif";
public final static String sortonImage =	"/wcs/images/tools/list/up_arrow3.gif";

  /**
   * Raw request parameter strings, reassigned at the start of every request. Any of them is null
   * when its parameter is absent.
   */
  String selectedParm = null;
  String orderByParm = null;
  String actionXMLFileParm =null;
  String startindexParm = null;
  String listsizeParm = null;
  String refnumParm = null;
  /**
   * The "action" sub-table of the resource named by the ActionXMLFile parameter. The helpers read
   * these keys from it: default, title, buttons, scrollcontrol, helpKey, strSize and charOnRight.
   */
  Hashtable action = null;
  /**
   * Button names filled by addActions and read by generateRefreshFunctions. addActions must
   * therefore run first for its buttons to appear in refreshButtons. Both vectors are recreated
   * each request.
   */
  Vector singleSelection = null;
  Vector multipleSelection = null;
  /**
   * Each element is a Hashtable with "name", "action" and an optional "selection" that is either
   * "single" or "multiple".
   */
  Vector menus = null;
  /**
   * Localized list strings. The keys read here are sort, deleteAll, deleteOne, createItem and
   * emptyList.
   */
  Hashtable listNLS = null;
  CommandContext commandContext = null;

  public CommandContext getCommandContext() {
	return commandContext;
  }
  
  public Locale getLocale() {
    // Depends on commandContext having been set from the request attribute; a null context throws
    // NullPointerException here.
    return getCommandContext().getLocale();
  }

  public int getStartIndex() {
    // A missing or empty parameter gives 0. A non-numeric value throws NumberFormatException from
    // the Integer constructor.
    int startindex = 0;
    if (startindexParm != null && !startindexParm.equals(""))
      startindex = new Integer(startindexParm).intValue();
    return startindex;
  }

  public int getListSize() {
    // Defaults to 5 rows when the listsize parameter is missing or empty.
    int listsize = 5;
    if (listsizeParm != null && !listsizeParm.equals(""))
      listsize = new Integer(listsizeParm).intValue();
    return listsize;
  }

  public int getRefNum() {
    // Defaults to 0. The value is baked into the script's getRefNum() by
    // getScrollControlFunctions.
    int refnum = 0;
    if (refnumParm != null && !refnumParm.equals(""))
      refnum = new Integer(refnumParm).intValue();
    return refnum;
  }

  public String addHiddenVars() {
    // String concatenation prints an absent parameter as the literal text null.
    StringBuffer buf = new StringBuffer(1000);
    buf.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + selectedParm + "'>\n");
    buf.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + orderByParm + "'>\n");
    buf.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + orderByParm + "'>\n");
    // CTS carries the render time in milliseconds, so each rendered form submits a different
    // value.
    buf.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis() + "'>\n");
    // Left empty on purpose, because the generated gotoindex() script writes the target index here
    // before it submits.
    buf.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
    buf.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + listsizeParm + "'>\n");
    buf.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + refnumParm + "'>\n");
    buf.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + actionXMLFileParm + "'>\n");
    return buf.toString();
  }

//Select all deselect all check box
  public String selectAll_deselectAll(){
  	// Builds the master checkbox. Its fixed name, select_deselect, is the one that getChecked and
  	// selectDeselectAll skip.
  	String imageCode = "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\"";
  	imageCode +=" onClick=\"selectDeselectAll();\">";
  	return imageCode;
  }

  public String sortGif(String column){
		String value = "<IMG BORDER=0 SRC='";
		// The column key SETCABC always gets the "on" image. Any other column gets it only when it
		// equals orderByParm; for example orderby=name with column "name" gives up_arrow3.
		if(column.equals("SETCABC")){
			 value += sortonImage;
		} else if(column.equals(orderByParm)){
			 value+= sortonImage;
		} else {value+= sortoffImage;}
		// The alt text is escaped with toJavaScript. A missing "sort" entry in listNLS is cast as
		// null and passed on.
		value+= "' alt='"+UIUtil.toJavaScript((String) listNLS.get("sort")) +"'>";
		return value;
	}

  public String orderBy(String formName, String column) {
	// The empty href is never followed, because the handler returns false. The handler stores the
	// column in the form's hidden orderby field and calls the page script getURL() built by
	// getURL(String).
	String orderByStr = "<a href=\"\"; onClick=\"document." + formName + ".orderby.value='" + column + "';getURL();return false;\">";
    orderByStr += sortGif(column);
    orderByStr += "</a>";
    return orderByStr;
  }

  public String getURL(String formName) throws ECSystemException {
    String function = "";
    // A null "default" entry throws NullPointerException at trim(). A blank entry makes the script
    // just submit the form.
    String defaultAction = (String)action.get("default");
    String tmp = null;
    if (defaultAction.trim().length() == 0) {
      function = "document."+formName+".submit();";
    }
    else {
      // Replacing "orderby" before "SELECTED" keeps the "&orderby=" that the next step inserts
      // from being rewritten to "&ob=".
      tmp = Util.replace(defaultAction,"orderby", "ob");
      // The quotes close and reopen the script string literal. For form f, "x=SELECTED" becomes
      // "x='+getChecked()+'&orderby='+document.f.orderby.value+'", which joins the current checked
      // names in at click time.
      tmp = Util.replace(tmp,"SELECTED","'+getChecked()+'&orderby=" + "'+document." + formName + ".orderby.value+'" );
      // Adds a timestamp and the ActionXMLFile name in front of DISPLAY. This assumes DISPLAY
      // appears inside the default action's URL.
      tmp = Util.replace(tmp,"DISPLAY","CTS" + System.currentTimeMillis() + "&ActionXMLFile=" + actionXMLFileParm + "&DISPLAY" );
      function = tmp;
    }
    tmp = 	"function getURL() { \n" +
		"  " + function + "\n" +
		"  return;\n" +
		"}\n";
    return tmp;
  }

  public String disableButton(Vector buttons) {
    // Concatenates the per-button snippet for each name. An empty vector yields an empty string.
    StringBuffer tmp = new StringBuffer(1000);
    String name;
    for (Enumeration e = buttons.elements(); e.hasMoreElements() ;) {
      name = (String)e.nextElement();
      tmp.append(disableButton(name));
    }
    return tmp.toString();
  }

  public String disableButton(String name) {
    StringBuffer tmp = new StringBuffer(1000);
    // Each step is guarded by an existence test, so names with no matching <name>Button in the
    // parent buttons frame are skipped. The script also sets a global <name>Button flag to true.
    tmp.append("if (parent.buttons.buttonForm." + name + "Button) {\n");
    tmp.append("  parent.buttons.buttonForm." + name + "Button.disabled=false;\n");
    tmp.append("  parent.buttons.buttonForm." + name + "Button.className='disabled';\n");
    tmp.append("  parent.buttons.buttonForm." + name + "Button.id='disabled';\n");
    tmp.append( name + "Button=true;\n");
    tmp.append("}\n");
    return tmp.toString();
  }

  public String enableButton(Vector buttons) {
    // Mirror of disableButton(Vector). It marks class and id as enabled and sets the flag to
    // false.
    String tmp = "";
    String name;
    for (Enumeration e = buttons.elements(); e.hasMoreElements() ;) {
      name = (String)e.nextElement();
      tmp += enableButton(name);
    }
    return tmp;
  }

  public String enableButton(String name) {
    StringBuffer tmp = new StringBuffer(1000);
    tmp.append("if (parent.buttons.buttonForm." + name + "Button) {\n");
    tmp.append("  parent.buttons.buttonForm." + name + "Button.disabled=false;\n");
    tmp.append("  parent.buttons.buttonForm." + name + "Button.className='enabled';\n");
    tmp.append("  parent.buttons.buttonForm." + name + "Button.id='enabled';\n");
    tmp.append( name + "Button=false;\n");
    tmp.append("}\n");
    return tmp.toString();
  }

  public String getChecked(String formName) {
    // A null selector makes the generated script consider every checkbox on the form.
    return getChecked(formName, null);
  }

  public String getChecked(String formName, String nameSelector) {
    StringBuffer tmp = new StringBuffer(1000);
    String [] paramList = null;
    // Seeds the script's list from the comma-separated selected parameter, which carries checked
    // names from earlier pages.
    if (selectedParm != null)
      paramList = Util.tokenize(selectedParm,",");
    tmp.append("function getChecked() {\n");
    tmp.append("  var checkeds = new Vector;\n");
    if (paramList != null) {
      // A first token of SELECTED is the unreplaced placeholder, so no names are seeded in that
      // case.
      if (paramList.length>=1 && !paramList[0].equals("SELECTED")) {
        for (int i=0; i < paramList.length; i++)
          tmp.append("    checkeds.addElement(\"" + paramList[i] + "\");\n");
      }
    }
    // isFrameLoaded and setFrameLoaded come from the loadFrames output, so that script must be on
    // the page too. On the first call it ticks the boxes whose names were seeded, marks the frame
    // loaded, and returns the seeded list.
    tmp.append("  if (!isFrameLoaded()) {\n");
    tmp.append("    for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    tmp.append("      var e = document." + formName + ".elements[i];\n");
    tmp.append("      if (e.type == 'checkbox') {\n");
    tmp.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
    tmp.append("          e.checked = true;\n");
    tmp.append("        }\n");
    tmp.append("      }\n");
    tmp.append("    }\n");
    tmp.append("    setFrameLoaded(true);\n");
    tmp.append("    return checkeds.container;\n");
    tmp.append("  }\n");
    // Later calls sync the list with the current boxes. Checked boxes are added, unchecked ones
    // removed, and names not on this form are kept. For example, seeded "a,b" with box a unchecked
    // returns ["b"].
    tmp.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    tmp.append("    var e = document." + formName + ".elements[i];\n");
    if (nameSelector == null)
      tmp.append("    if (e.type == 'checkbox') {\n");
    else
      tmp.append("    if (e.type == 'checkbox' && e.name.indexOf('" + nameSelector + "') != -1) {\n");
    tmp.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
    tmp.append("        checkeds.addElement(e.name);\n");
    tmp.append("      }\n");
    tmp.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
    tmp.append("        checkeds.removeElement(e.name);\n");
    tmp.append("      }\n");
    tmp.append("    }\n");
    tmp.append("  }\n");
    tmp.append("  return checkeds.container;\n");
    tmp.append("}\n");
    return tmp.toString();
  }

//select/deselect all the checkboxes in the frame depending on whether
// the select_deselect checkbox is checked or not

  public String selectDeselectAll(String formName){
  	// The generated function copies the master box's state to every other form element, then calls
  	// refreshButtons() so button states follow the new selection.
  	StringBuffer tmp = new StringBuffer(1000); 	
  	tmp.append("function selectDeselectAll() {\n");
    tmp.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    tmp.append("     var e = document." + formName + ".elements[i];\n");
    tmp.append("     if (e.name != 'select_deselect') {\n");
    tmp.append("       e.checked = document." + formName + ".select_deselect.checked;\n");
    tmp.append("     }\n");
    tmp.append("  }\n");
    tmp.append("  refreshButtons();\n");
    tmp.append("}\n");
    return tmp.toString();
  }

  public String getHelp() {
    StringBuffer tmp = new StringBuffer(1000);
    tmp.append("function getHelp() {\n");
    // The help key is embedded inside single quotes without escaping.
    tmp.append("    return '" + action.get("helpKey") + "';\n");
    tmp.append("}\n");
    return tmp.toString();
  }

  public String refreshButtons() {
    // All three overloads produce the same script through generateRefreshFunctions.
    return generateRefreshFunctions(null);
  }

  public String refreshButtons(String formName) {
    return generateRefreshFunctions(formName);
  }

  public String refreshButtons(int resultsSize) {
    return generateRefreshFunctions(String.valueOf(resultsSize));
  }

  public String generateRefreshFunctions(String resultsSize) {
    StringBuffer tmp = new StringBuffer(100);
    tmp.append("function refreshButtons() {\n");
    // Counts the current selection through the page's getChecked() script.
    tmp.append("  var numberOfSelected = getChecked().length;\n");
    // Exactly one selection enables the single-selection buttons, and one or more enables the
    // multiple-selection buttons. For example, 2 checked leaves single buttons disabled and
    // multiple buttons enabled. Both vectors are read at call time.
    tmp.append("  if (numberOfSelected == 1) {\n");
    tmp.append(enableButton(singleSelection));
    tmp.append("  }\n");
    tmp.append("  else {\n");
    tmp.append(disableButton(singleSelection));
    tmp.append("  }\n");
    tmp.append("  if (numberOfSelected >= 1) {\n");
    tmp.append(enableButton(multipleSelection));
    tmp.append("  }\n");
    tmp.append("  else {\n");
    tmp.append(disableButton(multipleSelection));
    tmp.append("  }\n");
    tmp.append("}\n");
    return tmp.toString();
  }

  public String loadFrames() throws ECSystemException {
    String title = action.get("title").toString();

    String firstAction = null;
    // firstAction is the ActionXMLFile name, plus &selected=<list> when a selection was passed. It
    // is substituted for THIS in the configured buttons script.
    if (selectedParm != null)
      firstAction = actionXMLFileParm + "&selected=" + selectedParm;
    else
      firstAction = actionXMLFileParm ;
    String buttonsStr = null;
    if (action.get("buttons") != null) {
      buttonsStr = Util.replace(action.get("buttons").toString(),"THIS",firstAction);
    }
    String scrollControl = (String)action.get("scrollcontrol");
    // Uses UNDEFINED as a marker meaning no scroll control script is configured.
    if (scrollControl == null)
      scrollControl = "UNDEFINED";

    StringBuffer retstr = new StringBuffer(5000);

	retstr.append("var frameLoaded;\n");
	retstr.append("function setFrameLoaded(state) {\n");
	retstr.append("  frameLoaded = state;\n");
	retstr.append("}\n");
	retstr.append("function isFrameLoaded() {\n");
	retstr.append("  return frameLoaded;\n");
	retstr.append("}\n");
    retstr.append("function loadFrames() {\n");
    // When a scrollcontrol frame exists, the frameLoaded flag starts false. This lets the first
    // getChecked() call restore the boxes from the seeded selection.
    retstr.append("    if (defined(parent.scrollcontrol)) { \n");
    retstr.append("        setFrameLoaded(false);\n");
    retstr.append("    } else {\n");
    retstr.append("      setFrameLoaded(true);\n");
    retstr.append("    }\n");
    retstr.append("    " + buttonsStr + ";\n");
    // The configured value is compared as a literal inside the script. This makes the branch
    // choice fixed when the server renders the page.
    retstr.append("    if (\"" + scrollControl + "\" != \"UNDEFINED\"){\n");
    retstr.append("      " + scrollControl + "\n");
    retstr.append("    }\n");
    retstr.append("    else {\n");
    retstr.append("        if (defined(parent.scrollcontrol)) { \n");
    // Without a configured scroll control, any existing scrollcontrol frame is cleared to a blank
    // page.
    retstr.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
    retstr.append("        }\n");
    retstr.append("    }\n");
    retstr.append("}\n");

    return retstr.toString();
  }

  public String addActions() throws ECSystemException {
    StringBuffer retstr = new StringBuffer(50000);

    if (menus != null) {

      Hashtable menu = null;
      for (Enumeration e = menus.elements(); e.hasMoreElements() ;) {
        menu = (Hashtable)e.nextElement();
        String selection = "";
        // A missing selection entry counts as an empty string, which falls through to the plain
        // action branch.
        if (menu.get("selection") != null)
          selection = menu.get("selection").toString().trim();
        // A menu without a name or action entry throws NullPointerException here.
        String name = menu.get("name").toString().trim();
        // Adds a timestamp before DISPLAY so each render's action URL differs.
        String call = Util.replace(menu.get("action").toString().trim(),"DISPLAY","CTS=" + System.currentTimeMillis() + "&DISPLAY");

        if (selection.equals("multiple")) {
          // A name is registered only once even if menus repeat it, so refreshButtons emits one
          // snippet per button.
          if (!multipleSelection.contains(name))
            multipleSelection.addElement(name);
          retstr.append("function " + name + "Action() {\n");
          retstr.append("  var checked = getChecked();\n");
          // The multiple-selection action does nothing with no boxes checked. Otherwise it passes
          // every checked name, comma-joined, where the call text said getRefNum().
          retstr.append("  if (checked.length == 0) {\n");
          retstr.append("    return;\n");
          retstr.append("  }\n");
          call = Util.replace(call,"getRefNum()","checked.join(',')");
          retstr.append("  " + call + "\n");
          retstr.append("}\n");
        } else {
          if (selection.equals("single")) {
            if (!singleSelection.contains(name))
              singleSelection.addElement(name);
            retstr.append("function " + name + "Action(code) {\n");
            // When called with an argument, the single-selection action uses that code directly
            // and skips the checkbox checks.
            retstr.append("  if (arguments.length != 0) {\n");
            String codeCall = Util.replace(call,"getRefNum()","code");
            retstr.append("    " + codeCall + ";\n");
            retstr.append("    return;\n");
            retstr.append("  }\n");
            retstr.append("  var checked = getChecked();\n");
            retstr.append("  if (checked.length == 0) {\n");
            retstr.append("    return;\n");
            retstr.append("  }\n");
            // Without an argument, it proceeds only when exactly one box is checked. Zero or more
            // than one returns without acting.
            retstr.append("  if (checked.length > 1) {\n");
            retstr.append("    return;\n");
            retstr.append("  }\n");
            call = Util.replace(call,"getRefNum()","checked.join(',')");
            retstr.append("  " + call + "\n");
            retstr.append("}\n");
          } else {
            // Menus without a selection mode call their action unconditionally.
            retstr.append("function " + name + "Action() {\n");
            retstr.append("  " + call + ";\n");
            retstr.append("}\n");
          }
        }
      }
    }
    return retstr.toString();
  }

  String addScrolling(String formName, int resultsSize) {
    // Both addScrolling overloads delegate, after turning the count into a string.
    return getScrollControlFunctions(formName, String.valueOf(resultsSize));
  }

  //addScrolling with resultSet String
  
  String addScrolling(String formName, String resultsSize) {
    return getScrollControlFunctions(formName, resultsSize);
  }

  String getScrollControlFunctions(String formName, String resultsSize) {

    StringBuffer str = new StringBuffer(400);
    str.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n");
    str.append("  function gotoindex(type){ \n");
    str.append("    var startindex = " + getStartIndex() + ";\n");
    str.append("    var listsize = " + getListSize() + ";\n");
    str.append("    if (type == 'next') {\n");
    // With startindex 5, listsize 5 and 12 results, next goes to 10. From 10 it would reach 15,
    // which is 12 or more, so it stays put.
    str.append("      startindex = startindex+listsize;\n");
    str.append("      if (startindex >= " + resultsSize + ") return;\n");
    str.append("    }\n");
    str.append("    if (type == 'prev') {\n");
    str.append("      if (startindex == 0) return;\n");
    str.append("      else {\n");
    // Going back past the start clamps to 0. For example, startindex 3 with listsize 5 gives -2,
    // which becomes 0. From 0 nothing happens.
    str.append("            startindex -= listsize;\n");
    str.append("            if (startindex < 1) startindex =0;\n");
    str.append("      }\n");
    str.append("    }\n");
    str.append("    if (type == 'top') {\n");
    str.append("            if (startindex == 0) return;\n");
    str.append("            startindex = 0;\n");
    str.append("    }\n");
    str.append("    if (type == 'bottom') {\n");
    // With 12 results and listsize 5, bottom gives startindex 7.
    str.append("            startindex = " + resultsSize + " - listsize;\n");
    str.append("            if (startindex < 1) startindex = 1;\n");
    str.append("    }\n");
    str.append("    document." + formName + ".startindex.value = startindex;\n");
    // Sends the checked names along with the new index so the selection survives the page change.
    str.append("    document." + formName + ".selected.value = getChecked().join(\",\");\n");
    str.append("    document." + formName + ".submit();\n");
    str.append("  }\n\n");
    str.append("  //returns the total number of elements in the resultset\n");
    str.append("  function getResultsSize() {\n");
    str.append("    return " + resultsSize + ";\n");
    str.append("  }\n");
    str.append("  //returns the maximum number of elements to be displayed on one page\n");
    str.append("  function getListSize() {\n");
    str.append("    return " + getListSize() + ";\n");
    str.append("  }\n");
    str.append("  //returns the starting index of the subset\n");
    str.append("  function getStartIndex() {\n");
    str.append("    return " + getStartIndex() + ";\n");
    str.append("  }\n\n");
    str.append("  //returns the refnum passed from the URL\n");
    str.append("  function getRefNum() {\n");
    str.append("         return " + getRefNum() + ";\n");
    str.append("  }\n\n");
    str.append("  //returns the total number of selected elements\n");
    str.append("  function getCheckedSize() {\n");
    str.append("         return getChecked().length;\n");
    str.append("  }\n\n");

    return str.toString();
  }

  String getShrinkString(String menuName) {
    StringBuffer str = new StringBuffer(200);
    str.append("  function shrinkStr(initialStr)\n");
    str.append("  {\n");
    // Script defaults: keep 30 characters, with none taken from the right end.
    str.append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
    if (menuName != null)
    {
      Hashtable menu = null;
      for (Enumeration e = menus.elements(); e.hasMoreElements() ;)
      {
        menu = (Hashtable)e.nextElement();
        String menuNm = (String)menu.get("name");
        if(menuNm.equals(menuName))
        {
          if(menu.get("strSize") != null)
              str.append("  strSize = " + (String)menu.get("strSize") + "\n");
          if(menu.get("charOnRight") != "null")
              str.append("  charOnRight = " + (String)menu.get("charOnRight") + "\n");
        }
      }
    }
    else
    {
          if(action.get("strSize") != null)
              str.append("  strSize = " + (String)action.get("strSize") + "\n");
          if(action.get("charOnRight") != "null")
              str.append("  charOnRight = " + (String)action.get("charOnRight") + "\n");
    }
    str.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n");
    str.append("     if (initialStr == null)\n");
    str.append("             return initialStr\n");
    // Missing, negative or too-small sizes return the string unchanged. A size must be at least
    // the separator length plus 2, which is 5.
    str.append("     if (isNaN(strSize) || strSize < 0)\n");
    str.append("             return initialStr\n");
    str.append("     if (strSize < strSeparator.length+2)\n");
    str.append("             return initialStr\n");
    // A charOnRight outside 0 to strSize-3 falls back to 0.
    str.append("     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n");
    str.append("             charOnRight = 0\n\n");
    str.append("     if (initialStr.length <= strSize)\n");
    str.append("             return initialStr\n");
    // With strSize 30 and charOnRight 5, a 40-character string becomes its first 22 characters,
    // then "...", then its last 5 characters: 30 in all.
    str.append("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n");
    str.append("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n");
    str.append("     return modifiedStr\n");
    str.append("   }\n");

    return str.toString();
  }

  public String addCommonMessages() {
    // Each message is escaped for a double-quoted script string. The keys are deleteAll,
    // deleteOne, createItem and emptyList.
    StringBuffer tmp = new StringBuffer(1000);
    tmp.append("function getDeleteAllMessages() {\n");
    tmp.append("    return \"" + UIUtil.toJavaScript((String) listNLS.get("deleteAll")) + "\";\n");
    tmp.append("}\n");
    tmp.append("function getDeleteOneMessage() {\n");
    tmp.append("    return \"" + UIUtil.toJavaScript((String) listNLS.get("deleteOne")) + "\";\n");
    tmp.append("}\n");
    tmp.append("function getCreateMessages() {\n");
    tmp.append("    return \"" + UIUtil.toJavaScript((String) listNLS.get("createItem")) + "\";\n");
    tmp.append("}\n");
    tmp.append("function getEmptyListMessage() {\n");
    tmp.append("    return \"" + UIUtil.toJavaScript((String) listNLS.get("emptyList")) + "\";\n");
    tmp.append("}\n");
    return tmp.toString();
  }

      /**
       * Set only after _jspx_init succeeds. A failed load is therefore tried again on the next
       * request.
       */
      private static volatile boolean _jspx_inited = false;

      public final void _jspx_init() throws org.apache.jasper.JasperException {
        ObjectInputStream in = null;
	int total = 0;

	try {
            // Reads the serialized chunk array from the class path.
            InputStream is = this.getClass().getClassLoader().getResourceAsStream( "tools/negotiations/_auc_0005fauction_0005fitem_0005flist_jsp_0.dat" );
            in = new ObjectInputStream(is);
	    _jspx_html_data = ( char[][] ) in.readObject();
	}
	catch (Exception e) {
            // Any failure, such as a missing resource, an unreadable stream or the wrong object
            // type, becomes this one JasperException and drops the cause.
            throw new org.apache.jasper.JasperException("Unable to open data file");
	}
	finally {
            // Closes the stream on every path; an error while closing is ignored.
            if( in != null ) {
                try {
                     in.close();
		}
		catch( IOException ioe ) {
                }
            }
	}

      }

      /**
       * Runs setup, then builds the output in the order the chunk indices dictate: it loads the
       * chunks if needed, prints the header chunks, sets cache headers, fills the per-request
       * fields, runs the search, and prints the heading, control panel, table and empty-result
       * message. Any failure clears buffered output and goes to the page's exception handling.
       */
      public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;

        
  // Runs before the try block, so a failure here is not handled by the catch clauses below.
  setBooleanIgnoreException();


        try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
          _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
          // No error page URL and no session, with an 8192-character buffer that auto-flushes.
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
      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      out.print( _jspx_html_data[15] );
      out.print( _jspx_html_data[16] );

    response.setContentType("text/html;charset=UTF-8");
      
      out.print( _jspx_html_data[17] );

	// No-cache headers are set, and Expires 0 is the epoch, already past.
	response.setHeader("Pragma", "No-cache");
	
      out.print( _jspx_html_data[18] );

	response.setDateHeader("Expires", 0);
	
      out.print( _jspx_html_data[19] );

	response.setHeader("Cache-Control", "no-cache");
	
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
      out.print( _jspx_html_data[22] );
      out.print( _jspx_html_data[23] );
      out.print( _jspx_html_data[24] );
      out.print( _jspx_html_data[25] );
      out.print( _jspx_html_data[26] );
      out.print( _jspx_html_data[27] );
      out.print( _jspx_html_data[28] );
      out.print( _jspx_html_data[29] );
      out.print( _jspx_html_data[30] );
      out.print( _jspx_html_data[31] );

  // Recreated before any helper can add to them, so button names from earlier requests do not
  // carry over.
  singleSelection = new Vector();
  multipleSelection = new Vector();
  JSPHelper jspHelper = new JSPHelper(request);
  orderByParm = jspHelper.getParameter("orderby");
  selectedParm = jspHelper.getParameter("selected");
  startindexParm = jspHelper.getParameter("startindex");
  listsizeParm = jspHelper.getParameter("listsize");
  actionXMLFileParm = jspHelper.getParameter("ActionXMLFile");
  refnumParm = jspHelper.getParameter("refnum");
  commandContext = (CommandContext)request.getAttribute("CommandContext");
  // A missing resource or a missing "action" entry throws NullPointerException here, which the
  // catch below handles.
  action = (Hashtable)ResourceDirectory.lookup(actionXMLFileParm);
  action = (Hashtable)action.get("action");
  menus = Util.convertToVector(action.get("menu"));
  listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS",getLocale());
  
      out.print( _jspx_html_data[32] );
      out.print( _jspx_html_data[33] );

    String                  emptyString             = new String("");
    Integer                 lang_id                         = null;
    Integer                 jsp_storeId_str         = null;
    Long                    jsp_cust_id             = null;
    int 										jsp_resultsize = 0;
    Locale locale = null;
//    get the language ID, the store ID and the locale from the command context
    CommandContext jspIfcmdContext = (CommandContext)request.getAttribute("CommandContext");
    if (jspIfcmdContext != null) {
      lang_id = jspIfcmdContext.getLanguageId();
      jsp_storeId_str = jspIfcmdContext.getStoreId();
      locale = jspIfcmdContext.getLocale();
    }
     
    JSPHelper helper = new JSPHelper(request);
    String sku = helper.getParameter("sku");
    String name = helper.getParameter("name");
    String shortdesc = helper.getParameter("shortdesc");
    // These are parsed directly, without the defaults used by getListSize and getStartIndex. A
    // missing or non-numeric value throws NumberFormatException, which goes to the catch handler.
    int listsize = Integer.parseInt(helper.getParameter("listsize"));
    int startindex = Integer.parseInt(helper.getParameter("startindex")); 
    
    Hashtable negotiationsNLS = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);
    TypedProperty requestProperties = (TypedProperty) request.getAttribute("RequestProperties");
    
      out.print( _jspx_html_data[34] );
      out.print( fHeader );
      out.print( _jspx_html_data[35] );
      out.print( UIUtil.getCSSFile(locale) );
      out.print( _jspx_html_data[36] );
      out.print( negotiationsNLS.get("auctionItemListTitle") );
      out.print( _jspx_html_data[37] );

        Vector auctionItems = new Vector();
  	// instantiate needed beandata objects
  	AuctionJDBCHelperAccessBean abHlpr = new AuctionJDBCHelperAccessBean();
  	AuctionItemSortingAttribute sortAtt = new AuctionItemSortingAttribute();
	// Search precedence is sku, then name, then short description. For example, an empty sku with
	// name "x" runs the name search.
	if(sku != null && (! sku.equals(emptyString)))
	{
            auctionItems = abHlpr.findBuyableItemsByPartNumber(jsp_storeId_str, lang_id, jsp_cust_id, null, sku, false, sortAtt);
    	}
	else if(name != null && (! name.equals(emptyString)))  
	{
            auctionItems = abHlpr.findBuyableItemsByName(jsp_storeId_str, lang_id, jsp_cust_id, null, name, true, sortAtt);
	}     
	else if(shortdesc != null && (! shortdesc.equals(emptyString)))
	{
            auctionItems = abHlpr.findBuyableItemsByShortDescription(jsp_storeId_str, lang_id, jsp_cust_id, null, shortdesc, true, sortAtt);
	}
	else // (default)
	{
            // With no search term, the search runs by an empty part number.
            auctionItems = abHlpr.findBuyableItemsByPartNumber(jsp_storeId_str, lang_id, jsp_cust_id, null, "", true, sortAtt);
        }
	
	// An empty result gives a size of 0, and the table loop below then prints no rows.
	if (auctionItems.isEmpty())
	{	
            jsp_resultsize = 0;
	}
	else
	{
            // get the size
            jsp_resultsize = auctionItems.size();                           
	}
    int totalItem = jsp_resultsize;
                                 
      out.print( _jspx_html_data[38] );
      out.print(UIUtil.toJavaScript((String)negotiationsNLS.get("ItemDialog")));
      
      out.print( _jspx_html_data[39] );
      out.print(totalItem );
      
      out.print( _jspx_html_data[40] );
      out.print(listsize );
      
      out.print( _jspx_html_data[41] );
      out.print(UIUtil.toJavaScript((String)negotiationsNLS.get("itemSearchList")));
      
      out.print( _jspx_html_data[42] );

    // zero-based index of the last page
    int totalPage = totalItem / listsize;
    if (totalItem == totalPage * listsize) totalPage--;
    int rowClass   = 1;

      out.print( _jspx_html_data[43] );
      out.print(comm.addControlPanel("negotiations.auctionItemListSC",totalPage,totalItem, locale) );
      
      out.print( _jspx_html_data[44] );
      // The search terms are echoed back HTML-escaped, so the form shows what was searched.
      out.print(UIUtil.toHTML(sku) );
      
      out.print( _jspx_html_data[45] );
      out.print(UIUtil.toHTML(name) );
      
      out.print( _jspx_html_data[46] );
      out.print(UIUtil.toHTML(shortdesc) );
      
      out.print( _jspx_html_data[47] );
      out.print(comm.startDlistTable(null));
      
      out.print( _jspx_html_data[48] );
      out.print( comm.startDlistRowHeading());
      
      out.print( _jspx_html_data[49] );
      out.print( comm.addDlistCheckHeading() );
      
      out.print( _jspx_html_data[50] );
      out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)negotiationsNLS.get("SKU")),"none", false) );
      
      out.print( _jspx_html_data[51] );
      out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)negotiationsNLS.get("ownerId")),"none", false) );
      
      out.print( _jspx_html_data[52] );
      out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)negotiationsNLS.get("ItemName")), "none", false));
      
      out.print( _jspx_html_data[53] );
      out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)negotiationsNLS.get("ItemDesc")),"none", false) );
      
      out.print( _jspx_html_data[54] );
      out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)negotiationsNLS.get("onAuction")),"none", false) );
      
      out.print( _jspx_html_data[55] );
      out.print( comm.endDlistRow() ); 
      
      out.print( _jspx_html_data[56] );
 String key, itemName, shortDesc, partNumber, ownerid, catentryId;
        // The end index is clamped to the result count. With startindex 10, listsize 5 and 12
        // results, rows 10 and 11 are shown.
        int eIdx = startindex + listsize;
        if (eIdx > jsp_resultsize) eIdx = jsp_resultsize;
	for ( int x = startindex;  x < eIdx; x++ )
	{
            AuctionItemDataBean auctItems = (AuctionItemDataBean)auctionItems.elementAt(x);
            partNumber = auctItems.getPartNumber();
            ownerid = auctItems.getMemberId().toString();
            itemName = auctItems.getItemName();
            shortDesc = auctItems.getShortDesc();
            catentryId = auctItems.getCatentryId().toString();           
            // Joins five fields with "!" as the checkbox value, which is what the selection
            // scripts collect and pass on.
            key = partNumber + "!" + ownerid + "!" + itemName + "!" + shortDesc + "!" + catentryId;
	
      out.print( _jspx_html_data[57] );
      out.print( comm.startDlistRow(rowClass));
      
      out.print( _jspx_html_data[58] );
      out.print(comm.addDlistCheck(key,"none"));
      
      out.print( _jspx_html_data[59] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(partNumber),"none"));
      
      out.print( _jspx_html_data[60] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(ownerid),"none"));
      
      out.print( _jspx_html_data[61] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(itemName),"none"));
      
      out.print( _jspx_html_data[62] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(shortDesc),"none"));
      
      out.print( _jspx_html_data[63] );

	      // The on-auction flag is compared as the text "1"; any other value shows the "no" label.
	      if(auctItems.getOnAuction().toString().equals("1")){
	      
      out.print( _jspx_html_data[64] );
      out.print(comm.addDlistColumn(UIUtil.toHTML((String)negotiationsNLS.get("yes")),"none"));
      
      out.print( _jspx_html_data[65] );
 	      }else{
	      
      out.print( _jspx_html_data[66] );
      out.print(comm.addDlistColumn(UIUtil.toHTML((String)negotiationsNLS.get("no")),"none"));
      
      out.print( _jspx_html_data[67] );
 	      }
	      
      out.print( _jspx_html_data[68] );
      out.print(comm.endDlistRow());
      
      out.print( _jspx_html_data[69] );
// Alternates the row style between 1 and 2.
if(rowClass == 1) rowClass=2;else rowClass=1;
	}
      
      out.print( _jspx_html_data[70] );
      out.print(comm.endDlistTable());
      
      out.print( _jspx_html_data[71] );
 // The not-found message prints only when the search returned nothing.
 if(totalItem<=0) {  
      
      out.print( _jspx_html_data[72] );
      out.print(UIUtil.toHTML((String)negotiationsNLS.get("msgItemFindError")));
      
      out.print( _jspx_html_data[73] );
	}
      
      out.print( _jspx_html_data[74] );

        }
        catch (Exception ex)
        {
            // Discards buffered partial output so the error page does not follow half a table.
            if(out !=null && out.getBufferSize() != 0)
            out.clearBuffer();

            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
        }  catch (Throwable t) {
           if(out !=null && out.getBufferSize() != 0)
            out.clearBuffer();

            if (pageContext == null) throw new ServletException(t);
            // A non-Exception Throwable is passed on as a new Exception with only its message.
            pageContext.handlePageException(new Exception(t.getMessage()));
        } finally {
            // Always flushes and releases the page context, including after an error.
            if( out != null ) out.flush();
           if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
   }


  /**
   * Reads the init parameter only on the first call. A value of "true" in any case clears
   * throwException.
   */
  private void setBooleanIgnoreException() {
    if (!checkedAttributeIgnoreException) {
      checkedAttributeIgnoreException = true;
      String strAttributeTemp = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if (null != strAttributeTemp && strAttributeTemp.toLowerCase().equals("true")) {
        throwException = false;
      }
    }
  }

  /**
   * Shared by all instances; set once setBooleanIgnoreException has run.
   */
  private static boolean checkedAttributeIgnoreException = false;

  private static boolean throwException = true;

}
