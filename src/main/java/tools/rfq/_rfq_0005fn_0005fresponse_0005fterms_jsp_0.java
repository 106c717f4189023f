/*
 * Renders the terms-and-conditions page of an RFQ response, the one chosen by the offerId request
 * parameter, as an HTML list of request and response comment pairs. _jspService loads the static
 * text fragments once from a serialized class-path resource. It then copies the request parameters
 * into instance fields and looks up the action table and NLS messages. Finally it writes fragments
 * in index order with dynamic values between them. The public helper methods build JavaScript
 * source text from those per-request fields, so their output only holds for the request whose
 * parameters _jspService last assigned. SingleThreadModel keeps one request per instance at a
 * time, which this shared field state depends on.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.rfq.beans.RFQResponseDataBean;
import com.ibm.commerce.rfq.utils.RFQResCommentsPair;
import com.ibm.commerce.rfq.utils.RFQResProdHelper;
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

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fn_0005fresponse_0005fterms_jsp_0 extends HttpJspBase implements SingleThreadModel
{
  /**
   * Static text fragments filled by _jspx_init; _jspService prints them by fixed index between
   * dynamic values, so the index order must match the resource content.
   */
  static char[][] _jspx_html_data = null;

  final static String fHeader =  "";

/**
 * Arrow images used by sortGif: sortonImage marks the active sort column, sortoffImage every other
 * column.
 */
public static final String sortoffImage =  "/wcs/images/tools/list/up_arrow.gif";
public static final String sortonImage =  "/wcs/images/tools/list/up_arrow3.gif";

/**
 * Raw request parameter values copied in _jspService; each is null when its parameter is absent,
 * and the int getters below map null or empty to defaults.
 */
String selectedParm = null;
String orderByParm = null;
String actionXMLFileParm = null;
String startindexParm = null;
String listsizeParm = null;
String refnumParm = null;
/**
 * The action table of the resource named by ActionXMLFile; it supplies the default URL, title,
 * buttons, scrollcontrol, helpKey, menu entries and shrink settings.
 */
Hashtable action = null;
/**
 * Button names per selection mode, reset to empty vectors on each request; addActions fills them
 * and generateRefreshFunctions reads them, so addActions must run first for menu buttons to appear
 * in refreshButtons.
 */
Vector singleSelection = null;
Vector multipleSelection = null;
/**
 * Menu definitions converted from the action's menu entry; each is a Hashtable with name and
 * action keys and optional selection, strSize and charOnRight keys.
 */
Vector menus = null;
/**
 * Locale-specific list messages from common.listNLS, read by sortGif and addCommonMessages.
 */
Hashtable listNLS = null;
/**
 * Taken from the CommandContext request attribute; getLocale dereferences it, so a request without
 * that attribute makes getLocale throw NullPointerException.
 */
CommandContext commandContext = null;

  public _rfq_0005fn_0005fresponse_0005fterms_jsp_0() {
  }

public CommandContext getCommandContext() {
  return commandContext;
}

public Locale getLocale() {
  return getCommandContext().getLocale();
}

/**
 * Parses startindexParm and uses 0 when it is missing or empty; for example "10" gives 10, while a
 * non-numeric value such as "x" makes new Integer throw NumberFormatException.
 */
public int getStartIndex() {
  int si = 0;
  if ( startindexParm == null || startindexParm.equals("") ) {
    si = 0;
  } else {
    si = new Integer(startindexParm).intValue();
  }
  return si;
}

/**
 * Parses the same way as getStartIndex but defaults to a page of 5 rows.
 */
public int getListSize() {
  int ls = 0;
  if ( listsizeParm == null || listsizeParm.equals("") ) {
    ls = 5;
  } else {
    ls = new Integer(listsizeParm).intValue();
  }
  return ls;
}

/**
 * Defaults to 0; getScrollControlFunctions writes the result into the client getRefNum function.
 */
public int getRefNum() {
  int rn = 0;
  if ( refnumParm == null || refnumParm.equals("") ) {
    rn = 0;
  } else {
    rn = new Integer(refnumParm).intValue();
  }
  return rn;
}

/**
 * Builds hidden form inputs that carry the list state to the next submit. The orderby value is
 * written twice, as orderby and as ob, and CTS gets the current time in milliseconds, so its value
 * changes with every render.
 */
public String addHiddenVars() {
  StringBuffer result = new StringBuffer(1000);

  result.append("<INPUT TYPE='hidden' NAME='");
  result.append("selected");
  result.append("' VALUE='");
  // Each value goes through encodeAttribute because the VALUE attribute is single-quoted.
  result.append(encodeAttribute(selectedParm));
  result.append("'>\n");

  result.append("<INPUT TYPE='hidden' NAME='");
  result.append("orderby");
  result.append("' VALUE='");
  result.append(encodeAttribute(orderByParm));
  result.append("'>\n");

  result.append("<INPUT TYPE='hidden' NAME='");
  result.append("ob");
  result.append("' VALUE='");
  result.append(encodeAttribute(orderByParm));
  result.append("'>\n");

  result.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='");
  result.append(System.currentTimeMillis());
  result.append("'>\n");

  result.append("<INPUT TYPE='hidden' NAME='");
  result.append("startindex");

  result.append("' VALUE=''");
  result.append(">\n");

  result.append("<INPUT TYPE='hidden' NAME='");
  result.append("listsize");
  result.append("' VALUE='");
  result.append(encodeAttribute(listsizeParm));
  result.append("'>\n");
  result.append("<INPUT TYPE='hidden' NAME='");
  result.append("refnum");
  result.append("' VALUE='");
  result.append(encodeAttribute(refnumParm));
  result.append("'>\n");

  result.append("<INPUT TYPE='hidden' NAME='");
  result.append("ActionXMLFile");
  result.append("' VALUE='");
  result.append(encodeAttribute(actionXMLFileParm));
  result.append("'>\n");

  return result.toString();
}  

/**
 * Escapes the five characters that can end or break a quoted HTML attribute, e.g. a'b becomes
 * a&#39;b. A null value is written as the text "null" because of String.valueOf.
 */
private static String encodeAttribute(Object value) {
  String s = String.valueOf(value);
  // The extra 16 characters of capacity leave room for a few entity expansions; StringBuffer grows
  // beyond that when needed.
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
 * Its onClick calls the client selectDeselectAll function, and its name select_deselect is the one
 * that the generated loops skip.
 */
public String selectAll_deselectAll() {
  return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
}

/**
 * Uses the highlighted arrow when the column is SETCABC or equals the current orderby. For
 * example, with orderByParm "name", sortGif("name") gets up_arrow3 and sortGif("date") gets
 * up_arrow. The alt text is the listNLS sort entry, so listNLS must already be loaded.
 */
public String sortGif(String name) {
  String result = "<IMG BORDER=0 SRC='";
  if ( name.equals("SETCABC") ) {
    result += sortonImage;
  } else if ( name.equals(orderByParm) ) {
    result += sortonImage;
  } else {
    result += sortoffImage;
  }
  return result + "' alt='" + UIUtil.toJavaScript((String)listNLS.get("sort")) +"'>";
}

/**
 * The link's onClick stores the column name in the form's orderby field and calls getURL, then
 * returns false so that the empty href is not followed.
 */
public String orderBy(String formname, String name) {
  String result = "<a href=\"\"; onClick=\"document."+formname+".orderby.value='"+name+"';getURL();return false;\">";

  result += sortGif(name);

  result +=  "</a>";

  return result;
}

/**
 * Produces the client function getURL from the action's default entry: a blank entry gives a plain
 * form submit, and any other entry is rewritten by three text substitutions.
 */
public String getURL(String formname) throws ECSystemException {

  String url = (String)action.get("default");

  // Because of trim, a default made only of spaces also takes the submit branch; a missing default
  // key leaves url null, and trim throws NullPointerException.
  if ( url.trim().length() == 0 ) {
    url = "document." + formname + ".submit();";
  } else {

    // A JavaScript splice that closes the quoted URL string, inserts the live value of the orderby
    // field and reopens the string.
    String ob = "'+document." + formname + ".orderby.value+'";

    // This renaming must come first: if the steps were swapped, it would also rewrite the orderby
    // inside the ob splice that the next step inserts.
    url = Util.replace(url, "orderby", "ob");
    // For example, x?sel=SELECTED with form f becomes
    // x?sel='+getChecked()+'&orderby='+document.f.orderby.value+'.
    url = Util.replace(url, "SELECTED", "'+getChecked()+'&orderby="+ob);
    // Inserts a CTS timestamp and the JavaScript-escaped ActionXMLFile before every DISPLAY.
    url = Util.replace(url, "DISPLAY", "CTS"+System.currentTimeMillis()+"&ActionXMLFile="+UIUtil.toJavaScript(actionXMLFileParm)+"&DISPLAY");
  }


  return "function getURL() { \n" +
         "  "+url+"\n" +
         "  return;\n" + 
         "}\n";
}

/**
 * Concatenates the disable script for each name; every element must be a String, or the cast
 * throws ClassCastException.
 */
public String disableButton(Vector buttons) {
  StringBuffer disable = new StringBuffer(1000);
  Enumeration e = buttons.elements();
  while ( e.hasMoreElements() ) {
    String button = (String)e.nextElement();
    disable.append(disableButton(button));
  }

  return disable.toString();
}

/**
 * Emits client code that, if parent.buttons.buttonForm has a control named button plus Button,
 * gives it the class and id disabled and sets the global flag of that name to true.
 */
public String disableButton(String button) {
  StringBuffer disable = new StringBuffer(1000);
  disable.append("if (parent.buttons.buttonForm." + button + "Button) {\n");
  disable.append("  parent.buttons.buttonForm." + button + "Button.disabled=false;\n");
  disable.append("  parent.buttons.buttonForm." + button + "Button.className='disabled';\n");
  disable.append("  parent.buttons.buttonForm." + button + "Button.id='disabled';\n");
  disable.append(button + "Button=true;\n");
  disable.append("}\n");

  return disable.toString();
}

/**
 * Same shape as disableButton(Vector), but builds the result by String concatenation.
 */
public String enableButton(Vector buttons) {
  String enable = "";
  Enumeration e = buttons.elements();
  while ( e.hasMoreElements() ) {
    String button = (String)e.nextElement();
    enable += enableButton(button);
  }

  return enable;
}

/**
 * Mirrors disableButton(String) with class and id set to enabled and the flag set to false.
 */
public String enableButton(String button) {
  StringBuffer enable = new StringBuffer(1000);
  enable.append("if (parent.buttons.buttonForm." + button + "Button) {\n");
  enable.append("  parent.buttons.buttonForm." + button + "Button.disabled=false;\n");
  enable.append("  parent.buttons.buttonForm." + button + "Button.className='enabled';\n");
  enable.append("  parent.buttons.buttonForm." + button + "Button.id='enabled';\n");
  enable.append(button + "Button=false;\n");
  enable.append("}\n");

  return enable.toString();
}

/**
 * Generates getChecked without a name filter.
 */
public String getChecked(String formname) {
  return getChecked(formname, null);
}

/**
 * Generates the client getChecked, which returns the names of the checked boxes. The selected
 * parameter seeds the list so that selections survive paging. While the frame-loaded flag from
 * loadFrames is false, a call ticks the seeded boxes, sets the flag and returns the list
 * unchanged. Later calls add newly checked boxes and drop unchecked ones.
 */
public String getChecked(String formname, String nameContains) {
  StringBuffer result = new StringBuffer(1000);
  String checkeds[] = null;

  if ( selectedParm != null ) {
    // For example, selected "a,b" gives checkeds [a, b].
    checkeds = Util.tokenize(selectedParm, ",");
  }

  result.append("function getChecked() {\n");
  result.append("  var checkeds = new Vector;\n");

  // When the first token is the literal SELECTED, no names are seeded.
  if ( checkeds != null && checkeds.length >= 1 &&
       !checkeds[0].equals("SELECTED")
     ) {
    for (int idx=0; idx<checkeds.length; idx++) {
      // Names are escaped because they sit inside double-quoted JavaScript strings.
      result.append("    checkeds.addElement(\""+UIUtil.toJavaScript(checkeds[idx])+"\");\n");
    }
  }

  // The generated code relies on a client-side Vector with addElement, contains, removeElement and
  // container, and on isFrameLoaded and setFrameLoaded, which loadFrames emits.
  result.append("  if (!isFrameLoaded()) {\n");
  result.append("    for (var i=0; i<document."+formname+".elements.length; i++) {\n");
  result.append("      var e = document."+formname+".elements[i];\n");
  result.append("      if (e.type == 'checkbox') {\n");
  result.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
  result.append("          e.checked = true;\n");
  result.append("        }\n");
  result.append("      }\n");
  result.append("    }\n");
  result.append("    setFrameLoaded(true);\n");
  result.append("    return checkeds.container;\n");
  result.append("  }\n");

  result.append("  for (var i=0; i<document."+formname+".elements.length; i++) {\n");
  result.append("    var e = document."+formname+".elements[i];\n");
  // With nameContains set, the update loop only looks at checkboxes whose name contains that text.
  if ( nameContains == null ) {
    result.append("    if (e.type == 'checkbox') {\n");
  } else {
    result.append("    if (e.type == 'checkbox' && e.name.indexOf('"+nameContains+"') != -1) {\n");
  }
  // Only boxes that pass the filter are added or removed; seeded names that fail the filter stay
  // in the returned list.
  result.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
  result.append("        checkeds.addElement(e.name);\n");
  result.append("      }\n");
  result.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
  result.append("        checkeds.removeElement(e.name);\n");
  result.append("      }\n");
  result.append("    }\n");
  result.append("  }\n");
  result.append("  return checkeds.container;\n");
  result.append("}\n");

  return result.toString();
}

/**
 * Copies the state of the select_deselect box to every other form element, then calls
 * refreshButtons so that the buttons follow the new selection count.
 */
public String selectDeselectAll(String formname) {
  StringBuffer result = new StringBuffer(1000);
  result.append("function selectDeselectAll() {\n");
  result.append("  for (var i=0; i<document."+formname+".elements.length; i++) {\n");
  result.append("     var e = document."+formname+".elements[i];\n");
  result.append("     if (e.name != 'select_deselect') {\n");
  result.append("       e.checked = document."+formname+".select_deselect.checked;\n");
  result.append("     }\n");
  result.append("  }\n");
  result.append("  refreshButtons();\n");
  result.append("}\n");

  return result.toString();
}

/**
 * Emits getHelp, which returns the action's helpKey in single quotes; a missing key prints the
 * text null.
 */
public String getHelp() {
  StringBuffer result = new StringBuffer(1000);
  result.append("function getHelp() {\n");
  result.append("    return '"+action.get("helpKey")+"';\n");
  result.append("}\n");

  return result.toString();
}

public String refreshButtons() {
  return generateRefreshFunctions(null);
}

public String refreshButtons(String multiple) {
  return generateRefreshFunctions(multiple);
}

public String refreshButtons(int size) {
  return generateRefreshFunctions(String.valueOf(size));
}

/**
 * Builds the client refreshButtons. Exactly one checked row enables the singleSelection buttons,
 * one or more enables the multipleSelection buttons, and otherwise each set gets the disable code.
 * For example, two checked rows leave the single-selection buttons disabled and the
 * multiple-selection ones enabled.
 */
public String generateRefreshFunctions(String multiForFunctionNamingOnly) {
  StringBuffer result = new StringBuffer(100);

  result.append("function refreshButtons() {\n");
  result.append("  var numberOfSelected = getChecked().length;\n");
  result.append("  if (numberOfSelected == 1) {\n");
  result.append(enableButton(singleSelection));
  result.append("  }\n");

  result.append("  else {\n");
  result.append(disableButton(singleSelection));
  result.append("  }\n");

  result.append("  if (numberOfSelected >= 1) {\n");
  result.append(enableButton(multipleSelection));
  result.append("  }\n");

  result.append("  else {\n");
  result.append(disableButton(multipleSelection));
  result.append("  }\n");
  result.append("}\n");
  
  return result.toString();
}

/**
 * Generates the frame-loaded flag with its setter and getter, plus a loadFrames function that runs
 * the action's buttons script and its scrollcontrol script.
 */
public String loadFrames() throws ECSystemException {

  // The title entry is required: if it is missing, toString throws NullPointerException.
  String FrameTitle = action.get("title").toString();

  Object  frameMap  = null;

  String scrollActionXMLFile = UIUtil.toJavaScript(actionXMLFileParm);
  // With a selected parameter the scroll reference also carries &selected= and the list, so the
  // buttons script keeps the current selection.
  if(selectedParm !=null) 
     scrollActionXMLFile = UIUtil.toJavaScript(actionXMLFileParm) + "&selected=" + UIUtil.toJavaScript(selectedParm);
  String buttons = null;  
  if ( action.get("buttons") != null ) {
    buttons = action.get("buttons").toString();
    // The text THIS in the buttons entry stands for that reference.
    buttons = Util.replace(buttons, "THIS", scrollActionXMLFile); 
  }

  String scrollcontrol = (String)action.get("scrollcontrol");

  // With the UNDEFINED sentinel, the generated test compares the literal to itself, so the client
  // blanks the scrollcontrol frame instead of running a scroll script.
  if ( scrollcontrol == null ) {
    scrollcontrol = "UNDEFINED";
  }
  
  StringBuffer result = new StringBuffer(5000);

  result.append("var frameLoaded;\n");
  result.append("function setFrameLoaded(state) {\n");
  result.append("  frameLoaded = state;\n");
  result.append("}\n");
  result.append("function isFrameLoaded() {\n");
  result.append("  return frameLoaded;\n");
  result.append("}\n");
  result.append("function loadFrames() {\n");
  // The flag starts false when a scrollcontrol frame exists, which makes the next getChecked call
  // restore the seeded check marks before it tracks changes.
  result.append("    if (defined(parent.scrollcontrol)) { \n");
  result.append("        setFrameLoaded(false);\n");
  result.append("    } else {\n");
  result.append("      setFrameLoaded(true);\n");
  result.append("    }\n");

  result.append("    "+buttons+";\n");

  result.append("    if (\""+scrollcontrol+"\" != \"UNDEFINED\"){\n");
  result.append("      "+scrollcontrol+"\n");
  result.append("    }\n");
  result.append("    else {\n");
  result.append("        if (defined(parent.scrollcontrol)) { \n");
  result.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
  result.append("        }\n");
  result.append("    }\n");

  result.append("}\n");

  return result.toString();
}

/**
 * Writes one client function, named after the menu plus Action, for each menu entry, and records
 * the single and multiple entries in the button lists that refreshButtons uses. Every action text
 * gets a CTS timestamp inserted before DISPLAY.
 */
public String addActions() throws ECSystemException {
  StringBuffer result = new StringBuffer(50000);
  if ( menus != null ) {
    Enumeration e = menus.elements();
    while ( e.hasMoreElements() ) {
      Hashtable menu = (Hashtable)e.nextElement();
      String selection = "";
      if ( menu.get("selection") != null ) {
        selection = menu.get("selection").toString().trim();
      }
      String name = menu.get("name").toString().trim();
      String menuAction = Util.replace(menu.get("action").toString().trim(), "DISPLAY", "CTS=" + System.currentTimeMillis() + "&DISPLAY");

      // For multiple, the function does nothing when no row is checked; otherwise getRefNum() in
      // the action is replaced by the joined names, e.g. rows 7 and 9 give 7,9.
      if ( selection.equals("multiple") ) {
        // The contains check keeps each name listed once even when menus repeat it or addActions
        // runs twice in one request.
        if ( !multipleSelection.contains(name) ) {
          multipleSelection.addElement(name);
        }
        result.append("function " + name + "Action() {\n");
        result.append("  var checked = getChecked();\n");
        result.append("  if (checked.length == 0) {\n");
        result.append("    return;\n");
        result.append("  }\n");
        String multipleAction = Util.replace(menuAction, "getRefNum()", "checked.join(',')");
        result.append("  " + multipleAction + "\n");
        result.append("}\n");
        continue;
      }

      // For single, a call with an argument uses that argument in place of getRefNum(); a call
      // without one acts only when exactly one row is checked.
      if ( selection.equals("single") ) {
        if ( !singleSelection.contains(name) ) {
          singleSelection.addElement(name);
        }
        result.append("function " + name + "Action(code) {\n");
        result.append("  if (arguments.length != 0) {\n");
        String codeAction = Util.replace(menuAction, "getRefNum()", "code");
        result.append("    " + codeAction + ";\n");
        result.append("    return;\n");
        result.append("  }\n");
        result.append("  var checked = getChecked();\n");
        result.append("  if (checked.length == 0) {\n");
        result.append("    return;\n");
        result.append("  }\n");
        result.append("  if (checked.length > 1) {\n");
        result.append("    return;\n");
        result.append("  }\n");
        String checkedAction = Util.replace(menuAction, "getRefNum()", "checked.join(',')");
        result.append("  " + checkedAction + "\n");
        result.append("}\n");
        continue;
      }

      // Entries with no selection, or any other value, run their action unconditionally and are
      // never enabled or disabled by refreshButtons.
      result.append("function " + name + "Action() {\n");
      result.append("  " + menuAction + ";\n");
      result.append("}\n");
    }
  }

  return result.toString();
}

/**
 * Both overloads forward to getScrollControlFunctions; size is the total row count and is written
 * into the script verbatim.
 */
String addScrolling(String formname, int size) {
  return getScrollControlFunctions(formname, String.valueOf(size));
}

String addScrolling(String formname, String size) {
  return getScrollControlFunctions(formname, size);
}

/**
 * Start index and list size are fixed into the script at render time; gotoindex adjusts the start
 * index, stores it and the current selection in the form, and submits. For example, with start 10,
 * list size 5 and size 12: next gives 15, which is not below 12, so nothing happens; prev gives 5;
 * top gives 0; bottom gives 12-5=7, and a negative result is raised to 1.
 */
String getScrollControlFunctions(String formname, String size) {
  StringBuffer result = new StringBuffer(400);
  result.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
        .append("  function gotoindex(type){ \n")
        .append("    var startindex = " + getStartIndex() + ";\n")
        .append("    var listsize = " + getListSize() + ";\n")
        .append("    if (type == 'next') {\n")
        .append("      startindex = startindex+listsize;\n")
        .append("      if (startindex >= " + size + ") return;\n")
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
        .append("            startindex = " + size + " - listsize;\n")
        .append("            if (startindex < 1) startindex = 1;\n")
        .append("    }\n")
        .append("    document." + formname + ".startindex.value = startindex;\n")
        .append("    document." + formname + ".selected.value = getChecked().join(\",\");\n")
        .append("    document." + formname + ".submit();\n")
        .append("  }\n\n")
        .append("  //returns the total number of elements in the resultset\n")
        .append("  function getResultsSize() {\n")
        .append("    return " + size + ";\n")
        .append("  }\n")
        .append("  //returns the maximum number of elements to be displayed on one page\n")
        .append("  function getListSize() {\n")
        .append("    return " + getListSize() + ";\n")
        .append("  }\n")
        .append("  //returns the starting index of the subset\n")
        .append("  function getStartIndex() {\n")
        .append("    return " + getStartIndex() + ";\n")
        .append("  }\n\n")
        .append("  //returns the refnum passed from the URL\n")
        .append("  function getRefNum() {\n")
        .append("         return " + getRefNum() + ";\n")
        .append("  }\n\n")
        .append("  //returns the total number of selected elements\n")
        .append("  function getCheckedSize() {\n")
        .append("         return getChecked().length;\n")
        .append("  }\n\n");

  return result.toString();
}

/**
 * Generates shrinkStr, which shortens text longer than strSize (30 by default) to a head, the ...
 * separator and charOnRight trailing characters. With a menuName the overrides come from the
 * matching menu entry, otherwise from the action. For example, strSize 10 and charOnRight 2 turn
 * abcdefghijklmn into abcde...mn: 10-3-2 = 5 leading characters.
 */
String getShrinkString(String menuName) {
  StringBuffer result = new StringBuffer(200);
  result.append("  function shrinkStr(initialStr)\n")
        .append("  {\n")
        .append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");

  if ( menuName != null ) {
    // menus must be non-null here, and every menu must have a name, or equals throws
    // NullPointerException.
    Enumeration e = menus.elements();
    while ( e.hasMoreElements() ) {
      Hashtable menu = (Hashtable)e.nextElement();
      if ( ((String)menu.get("name")).equals(menuName) ) {
        if ( menu.get("strSize") != null ) {
          result.append("  strSize = " + (String)menu.get("strSize") + "\n");
        }
        if ( menu.get("charOnRight") != "null" ) {
          result.append("  charOnRight = " + (String)menu.get("charOnRight") + "\n");
        }
      }
    }
  } else {
    if ( action.get("strSize") != null ) {
      result.append("  strSize = " + (String)action.get("strSize") + "\n");
    }
    if ( action.get("charOnRight") != "null" ) {
      result.append("  charOnRight = " + (String)action.get("charOnRight") + "\n");
    }
  }

  // The generated guards return the text unchanged when strSize is not a number, is negative or is
  // below 5, and they reset charOnRight to 0 when it is out of range.
  result.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n")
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

  return result.toString();
}

/**
 * Emits four getters that return listNLS messages escaped for double-quoted JavaScript strings;
 * listNLS must already be loaded.
 */
public String addCommonMessages() {
  StringBuffer result = new StringBuffer(1000);
  result.append("function getDeleteAllMessages() {\n");
  result.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteAll")) + "\";\n");
  result.append("}\n");
  result.append("function getDeleteOneMessage() {\n");
  result.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteOne")) + "\";\n");
  result.append("}\n");
  result.append("function getCreateMessages() {\n");
  result.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("createItem")) + "\";\n");
  result.append("}\n");
  result.append("function getEmptyListMessage() {\n");
  result.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("emptyList")) + "\";\n");
  result.append("}\n");

  return result.toString();
}

  /**
   * Records whether the fragments are loaded; volatile makes a write by one thread visible to the
   * others.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Static, so the init parameter check in setBooleanIgnoreException happens once per class and
   * its result is shared by all instances.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  // loads the static page fragments from the serialized data file
  public final void _jspx_init() throws JasperException {
		// Reads the fragment array from the .dat resource beside this class on the class path; any
		// failure, including a missing resource, becomes a JasperException.
		ObjectInputStream is = null;
		int read = 0;
		try {
			InputStream in = getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fn_0005fresponse_0005fterms_jsp_0.dat");
			is = new ObjectInputStream(in);
			_jspx_html_data = (char[][]) is.readObject();
		} catch ( Exception ex ) {
			throw new JasperException("Unable to open data file");
		} finally {
			if ( is != null ) {
				try {
					is.close();
				} catch ( IOException e ) {
					// ignore close exceptions
				}
			}
		}
  }

  /**
   * Writes the page as static fragments and dynamic values in strict index order.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    _rfq_0005fn_0005fresponse_0005fterms_jsp_0  _jspx_page = this;

    // Runs before the try block, so a failure here bypasses the page error handling.
    setBooleanIgnoreException();

    try {
      // The flag is set only after a successful load, so a failed load is tried again on the next
      // request.
      if ( !_jspx_inited ) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No session, an 8192-character buffer and automatic flushing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();

    out.print(_jspx_html_data[0]);
    out.print(_jspx_html_data[1]);
    out.print(_jspx_html_data[2]);
    out.print(_jspx_html_data[3]);
    out.print(_jspx_html_data[4]);
    out.print(_jspx_html_data[5]);
    out.print(_jspx_html_data[6]);
    out.print(_jspx_html_data[7]);
    out.print(_jspx_html_data[8]);
    out.print(_jspx_html_data[9]);
    out.print(_jspx_html_data[10]);
    out.print(_jspx_html_data[11]);
    // Replaces the earlier Cp1252 content type; this and the no-cache headers that follow only
    // take effect while the buffer has not yet been flushed.
    response.setContentType("text/html;charset=UTF-8");
    out.print(_jspx_html_data[12]);
    response.setHeader("Pragma", "No-cache");
    out.print(_jspx_html_data[13]);
    response.setDateHeader("Expires", 0);
    out.print(_jspx_html_data[14]);
    response.setHeader("Cache-Control", "no-cache");
    out.print(_jspx_html_data[15]);
    out.print(_jspx_html_data[16]);
    out.print(_jspx_html_data[17]);
    out.print(_jspx_html_data[18]);
    out.print(_jspx_html_data[19]);
    out.print(_jspx_html_data[20]);
    out.print(_jspx_html_data[21]);
    out.print(_jspx_html_data[22]);
    out.print(_jspx_html_data[23]);
    out.print(_jspx_html_data[24]);
    out.print(_jspx_html_data[25]);
    out.print(_jspx_html_data[26]);

    // Fresh vectors for each request, because addActions appends to them and the instance is
    // reused.
    singleSelection = new Vector();
    multipleSelection = new Vector();

    // Copies the request parameters into the fields that the helper methods read.
    JSPHelper helper = new JSPHelper(request);
    orderByParm = helper.getParameter("orderby");
    selectedParm = helper.getParameter("selected");
    startindexParm = helper.getParameter("startindex");
    listsizeParm = helper.getParameter("listsize");
    actionXMLFileParm = helper.getParameter("ActionXMLFile");
    refnumParm = helper.getParameter("refnum");

    commandContext = (CommandContext)request.getAttribute("CommandContext");

    // The ActionXMLFile parameter names the resource whose action table drives the list helpers; a
    // missing parameter or resource raises NullPointerException, which the outer catch handles.
    action = (Hashtable)((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");

    menus = Util.convertToVector(action.get("menu"));
    // Calls getLocale, so the CommandContext attribute must be present.
    listNLS = 
      (Hashtable)ResourceDirectory.lookup("common.listNLS", getLocale());

    out.print(_jspx_html_data[27]);
    out.print(_jspx_html_data[28]);

        // This inner try only turns an ECException into an inline message; other exceptions go to
        // the outer handler.
        try {
          Locale localeToUse = null;
          RFQResponseDataBean rfqResponseBean = new RFQResponseDataBean();
          CommandContext cc = (CommandContext)request.getAttribute("CommandContext");
          JSPHelper jhelp1 = new JSPHelper(request);

          if (cc != null) {
            localeToUse = cc.getLocale();
          }
          // Falls back to en_US when there is no command context or it has no locale.
          if (localeToUse == null) {
            localeToUse = new Locale("en","US");
          }

          String offerIdStr = jhelp1.getParameter("offerId");
          // offerId is required: a missing or non-numeric value makes Long.valueOf throw
          // NumberFormatException, which is not an ECException and so reaches the outer handler.
          rfqResponseBean.setInitKey_rfqResponseId(Long.valueOf(offerIdStr));

          // The RFQ id comes from the response bean keyed by that offer id.
          String rfqId = rfqResponseBean.getRfqId();

          Hashtable rfqGeneralNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS",localeToUse);

    out.print(_jspx_html_data[29]);
    out.print(UIUtil.getCSSFile(localeToUse)); 
    out.print(_jspx_html_data[30]);
    // The literal names printed between fragments must match the fragment text around them.
    out.print("mandatory"); 
    out.print(_jspx_html_data[31]);
    out.print("changeable"); 
    out.print(_jspx_html_data[32]);
    out.print("req_tc_id"); 
    out.print(_jspx_html_data[33]);
    out.print("req_comments"); 
    out.print(_jspx_html_data[34]);
    out.print("res_comments"); 
    out.print(_jspx_html_data[35]);
    out.print("res_tc_id"); 
    out.print(_jspx_html_data[36]);
    out.print("changeflag"); 
    out.print(_jspx_html_data[37]);
    out.print("nochange"); 
    out.print(_jspx_html_data[38]);

          // Fetches the request-level comment pairs for this RFQ and offer; a null array prints no
          // rows.
          RFQResCommentsPair resCommentsPair[] = RFQResProdHelper.getRFQLevelCommentsPair(rfqId, offerIdStr, null);

          // Each pair p emits one row: its index, the mandatory and changeable flags, both term
          // ids, and the request and response texts. The texts are escaped for JavaScript, and the
          // display copies are escaped again for HTML.
          for(int p = 0; resCommentsPair != null && p < resCommentsPair.length; p++){
    out.print(_jspx_html_data[39]);
    out.print(p);
    out.print(_jspx_html_data[40]);
    out.print(resCommentsPair[p].getMandatory());
    out.print(_jspx_html_data[41]);
    out.print(resCommentsPair[p].getChangeable());
    out.print(_jspx_html_data[42]);
    out.print(resCommentsPair[p].getRFQ_TC_ID());
    out.print(_jspx_html_data[43]);
    out.print(UIUtil.toJavaScript(resCommentsPair[p].getRFQ_value()));
    out.print(_jspx_html_data[44]);
    out.print(resCommentsPair[p].getRes_TC_ID());
    out.print(_jspx_html_data[45]);
    out.print(UIUtil.toJavaScript(resCommentsPair[p].getRes_value()));
    out.print(_jspx_html_data[46]);
    out.print(UIUtil.toHTML(UIUtil.toJavaScript(resCommentsPair[p].getRFQ_value())));
    out.print(_jspx_html_data[47]);
    out.print(UIUtil.toHTML(UIUtil.toJavaScript(resCommentsPair[p].getRes_value())));
    out.print(_jspx_html_data[48]);
          }

    out.print(_jspx_html_data[49]);
    out.print("rfq_tc_comments"); 
    out.print(_jspx_html_data[50]);
    out.print("rfq_tc_comments"); 
    out.print(_jspx_html_data[51]);
    out.print("rfq_tc_comments"); 
    out.print(_jspx_html_data[52]);
    out.print("rfq_tc_comment"); 
    out.print(_jspx_html_data[53]);
    // NLS values are printed as they are; a missing key prints the text null.
    out.print(rfqGeneralNLS.get("res_restc")); 
    out.print(_jspx_html_data[54]);
    out.print("res_comments"); 
    out.print(_jspx_html_data[55]);
    out.print("changeflag"); 
    out.print(_jspx_html_data[56]);
    out.print("changed"); 
    out.print(_jspx_html_data[57]);

    // Parses startindex and listsize directly, with no defaults unlike getStartIndex and
    // getListSize; a missing value throws NumberFormatException into the outer handler. For
    // example, start 0 and size 5 give endIndex 5.
    int startIndex = Integer.parseInt(helper.getParameter("startindex"));
    int listSize = Integer.parseInt(helper.getParameter("listsize"));
    int endIndex = startIndex + listSize;

    out.print(_jspx_html_data[58]);
    out.print(listSize);
    out.print(_jspx_html_data[59]);
    out.print(startIndex);
    out.print(_jspx_html_data[60]);
    out.print(endIndex);
    out.print(_jspx_html_data[61]);
    out.print(_jspx_html_data[62]);
    // Table markup comes from the comm helper: the title, a heading row, a select-all check
    // heading calling selectDeselectAll(), and four columns sized 10, 10, 40 and 40 percent.
    out.print(comm.startDlistTable((String)rfqGeneralNLS.get("rfqlisttitle")));
    out.print(_jspx_html_data[63]);
    out.print(comm.startDlistRowHeading());
    out.print(_jspx_html_data[64]);
    out.print(comm.addDlistCheckHeading(true, "selectDeselectAll()"));
    out.print(_jspx_html_data[65]);
    out.print(comm.addDlistColumnHeading((String)rfqGeneralNLS.get("mandatory"), "null", false, "10%"));
    out.print(_jspx_html_data[66]);
    out.print(comm.addDlistColumnHeading((String)rfqGeneralNLS.get("rfqchangeable"), "null", false, "10%"));
    out.print(_jspx_html_data[67]);
    out.print(comm.addDlistColumnHeading((String)rfqGeneralNLS.get("requesttc"), "null", false, "40%"));
    out.print(_jspx_html_data[68]);
    out.print(comm.addDlistColumnHeading((String)rfqGeneralNLS.get("responsetc"), "null", false, "40%"));
    out.print(_jspx_html_data[69]);
    out.print(comm.endDlistRow());
    out.print(_jspx_html_data[70]);
    out.print("changeable");
    out.print(_jspx_html_data[71]);
    out.print("mandatory");
    out.print(_jspx_html_data[72]);
    out.print("mandatory");
    out.print(_jspx_html_data[73]);
    out.print(rfqGeneralNLS.get("yes"));
    out.print(_jspx_html_data[74]);
    out.print(rfqGeneralNLS.get("no"));
    out.print(_jspx_html_data[75]);
    out.print("changeable");
    out.print(_jspx_html_data[76]);
    out.print(rfqGeneralNLS.get("yes"));
    out.print(_jspx_html_data[77]);
    out.print(rfqGeneralNLS.get("no"));
    out.print(_jspx_html_data[78]);
    out.print("req_comments");
    out.print(_jspx_html_data[79]);
    out.print("res_comments");
    out.print(_jspx_html_data[80]);
    out.print(rfqGeneralNLS.get("instruction_TC_modify"));
    out.print(_jspx_html_data[81]);

        } catch (ECException e) {

    // The ECException text is printed inside the page, and the closing fragment that follows is
    // written in both cases.
    out.print(_jspx_html_data[82]);
    out.print(e.toString()); 
    out.print(_jspx_html_data[83]);
        } 
    out.print(_jspx_html_data[84]);

    } catch( Exception ex ) {
      // Discards buffered output before the page context's error handling; without a page context,
      // the exception is rethrown as a ServletException.
      if ( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch( Throwable t ) {
      if ( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Throwables that are not Exceptions are wrapped in an Exception that carries only their
      // message.
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    } finally {
      // Flushes output and releases the page context whether the page succeeded or failed.
      if ( out != null ) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads jsp.repeatTag.ignoreException only once per class; the value true, in any letter case,
   * clears throwException.
   */
  private void setBooleanIgnoreException() {
    if ( checkedAttributeIgnoreException ) return;
    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException != null && ignoreException.toLowerCase().equals("true")) {
      throwException = false;
    }
  }

}
