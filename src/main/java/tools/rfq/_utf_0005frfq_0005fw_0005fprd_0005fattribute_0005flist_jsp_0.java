/*
 * Renders a request-for-quote list page as HTML with embedded browser script. Each request copies
 * its paging, sorting, selection and action-file parameters into instance fields, looks up the
 * action definition and localized list text, then prints fixed page fragments interleaved with
 * script built by the helper methods from that shared state. addActions records menu names in
 * singleSelection and multipleSelection, so it has to run before refreshButtons, which turns those
 * vectors into enable and disable code. In the browser the emitted functions call one another:
 * refreshButtons and every action function call getChecked, and gotoindex posts the form that
 * carries the hidden fields from addHiddenVars. Because per-request data lives in fields, the
 * servlet implements SingleThreadModel, so one instance serves only one request at a time.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.server.JSPHelper;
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
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005frfq_0005fw_0005fprd_0005fattribute_0005flist_jsp_0 extends HttpJspBase implements SingleThreadModel
{

  /**
   * Fixed page fragments that _jspx_init loads once from a serialized resource and _jspService
   * prints by index; being static, they are shared by every instance.
   */
  static char[][] _jspx_html_data = null;

  static final String fHeader = "";
 
  /**
   * Arrow shown on a sortable column that is not the current sort key.
   */
  public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
  /**
   * Arrow shown on the current sort column, and always on the SETCABC field.
   */
  public static final String sortonImage = "/wcs/images/tools/list/up_arrow3.gif";

    /***
 * <code>selectedParm</code>           Comma-separated string of selected checkboxes
 ***/
  String selectedParm = null;

  /***
 * <code>orderByParm</code>            String for the fields to order by
 ***/
  String orderByParm = null;

  /***
 * <code>actionXMLFileParm</code>      String pointing to the ActionXMLFile used in the action.xml
 ***/
  String actionXMLFileParm = null;

  /***
 * <code>startindexParm</code>         Integer of the starting index for a list of elements
 ***/
  String startindexParm = null;

  /***
 * <code>listsizeParm</code>           Integer of the number of elements to display on one screen of a list
 ***/
  String listsizeParm = null;


  /***
 * <code>refnumParm</code>             Integer reference number passed from the URL
 ***/
  String refnumParm = null;

  /***
 * <code>action</code>                 Hashtable with XML file data
 ***/
  Hashtable action = null;

 /***
 * <code>singleSelection</code>        Vector of elements that fall into the single selection category
 ***/
  Vector singleSelection = null;

  /***
 * <code>multipleSelection</code>      Vector of elements that fall into the multiple selection category
 ***/
  Vector multipleSelection = null;

   /**
    * Vector of Hashtables, one per menu entry of the action definition; addActions and
    * getShrinkString read name, action, selection, strSize and charOnRight from each.
    */
   Vector menus = null;
  /***
 * <code>listNLS</code>                Hashtable that contains common collection list text for internationalization support
 ***/
  Hashtable listNLS = null;

  /**
   * Set from the CommandContext request attribute on every request; getLocale needs it to be
   * non-null.
   */
  CommandContext commandContext = null;

  public CommandContext getCommandContext() {
      return this.commandContext;
  }

  public Locale getLocale() {
      // Throws NullPointerException when the request carried no CommandContext attribute.
      return getCommandContext().getLocale();
  }

  /**
   * A null or empty startindex gives 0, and "10" gives 10; text that is not a number makes the
   * Integer constructor throw NumberFormatException.
   */
  public int getStartIndex() {
    int returnint = 0;
    if (startindexParm != null && !startindexParm.equals("")) 
      returnint = new Integer(startindexParm).intValue();
    return returnint;
  }

  /**
   * Falls back to 5 rows when listsize is null or empty, so listsize="" yields 5.
   */
  public int getListSize() {
    int returnint = 0;
    if (listsizeParm != null && !listsizeParm.equals(""))
      returnint = new Integer(listsizeParm).intValue();
    else
      returnint = 5;
    return returnint;
  }

  /**
   * A missing or empty refnum yields 0, and that value is baked into the browser getRefNum
   * function.
   */
  public int getRefNum() {
    int returnint = 0;
    if (refnumParm != null && !refnumParm.equals(""))
      returnint = new Integer(refnumParm).intValue();
    return returnint;
  }

  // Escapes a value for use inside a single-quoted HTML attribute; null is written as "null"
  private static String escapeAttribute(String value) {
    String str = String.valueOf(value);
    StringBuffer escaped = new StringBuffer(str.length());
    // Escaping the apostrophe matters because every caller writes into single-quoted attributes:
    // O'Brien becomes O&#39;Brien, so the value cannot close the attribute early.
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Carries the state of this request into the next post of the list form. startindex is left
   * empty because the browser gotoindex fills it in before submitting. The sort key is written
   * twice, as orderby and as ob, matching getURL, which renames orderby to ob in the default
   * action. The CTS timestamp makes each post differ from the last one.
   */
  public String addHiddenVars() {
    StringBuffer retval = new StringBuffer(1000);
    retval.append("<INPUT TYPE='hidden' NAME='selected' VALUE='"+escapeAttribute(selectedParm)+"'>\n");
    retval.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='"+escapeAttribute(orderByParm)+"'>\n");
    retval.append("<INPUT TYPE='hidden' NAME='ob' VALUE='"+escapeAttribute(orderByParm)+"'>\n");
    retval.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='"+System.currentTimeMillis()+"'>\n");
    retval.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
    retval.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='"+escapeAttribute(listsizeParm)+"'>\n");
    retval.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='"+escapeAttribute(refnumParm)+"'>\n");
    retval.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='"+escapeAttribute(actionXMLFileParm)+"'>\n");

    return retval.toString();
  }

  public String selectAll_deselectAll() {
    // The name select_deselect is the one that getChecked and selectDeselectAll skip when they
    // collect or set boxes.
    String checkBoxElement = "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
    return checkBoxElement;

  }

  /**
   * For SETCABC the "on" arrow is always shown; any other field gets it only when it equals
   * orderByParm, so with orderby=NAME the NAME column shows up_arrow3.gif. The alt text comes from
   * listNLS, so listNLS must be loaded before this is called.
   */
  public String sortGif(String field) {
    String s = "<IMG BORDER=0 SRC='";
    if (field.equals("SETCABC")) {
      s += sortonImage;
    }
    else if (field.equals(orderByParm))
      s += sortonImage;
    else
      s += sortoffImage;
    s += "' alt='"+UIUtil.toJavaScript(((String)listNLS.get("sort")))+"'>";
    return s;
  }

  public String orderBy(String formName, String field) {
    // The link writes the field into the form's orderby input and calls the browser getURL
    // function; return false keeps the empty href from navigating. formName and field are inserted
    // into the script exactly as given.
    String s = "<a href=\"\"; onClick=\"document."+formName+".orderby.value='"+field+"';getURL();return false;\">";
    s += sortGif(field);
    s += "</a>";
    return s;
  }

  public String getURL(String formName) throws ECSystemException {
    // Needs a "default" entry in the action definition, or trim throws. A blank default makes the
    // browser function simply submit the form.
    String defaultAction = (String)action.get("default");
    String retval = null;
    if (defaultAction.trim().length() == 0)
      retval = "document."+formName+".submit();";
    else {
      String temp = "document."+formName+".orderby.value";
      // The order of these replacements matters: orderby is renamed to ob before SELECTED is
      // expanded, so the "&orderby=" that the expansion inserts keeps its name. The expansion
      // splices the getChecked() result and the form's current orderby value into the URL text.
      retval = Util.replace(defaultAction, "orderby", "ob");
      retval = Util.replace(retval, "SELECTED", "'+getChecked()+'&orderby=\'+"+temp+"+\'");
      // CTS is added so the list page itself gets a fresh request
        retval = Util.replace(retval, "DISPLAY", "CTS"+System.currentTimeMillis()+"&ActionXMLFile="+UIUtil.toJavaScript(actionXMLFileParm)+"&DISPLAY");
    }
    // Wraps the chosen statement in a browser function named getURL, the name that the links from
    // orderBy call.
    StringBuffer temp = new StringBuffer("function getURL() { \n");
    temp.append("  "+retval+"\n");
    temp.append("  return;\n}\n");
    return temp.toString();
  }

  /**
   * Joins the script for each button name in order; an empty vector gives an empty string.
   */
  public String disableButton(Vector buttons) {
    StringBuffer temp = new StringBuffer(1000);
    for (Enumeration bs = buttons.elements() ; bs.hasMoreElements() ; ) {
      String button = (String)bs.nextElement();
      temp.append(disableButton(button));
    }
    return temp.toString();
  }

  /**
   * The script first checks that the button exists in the buttonForm of the parent buttons frame,
   * then sets its class and id and a global flag named after it, so "delete" sets
   * deleteButton=true.
   */
  public String disableButton(String button) {
    StringBuffer temp = new StringBuffer(1000);
    temp.append("if (parent.buttons.buttonForm."+button+"Button) {\n");
    temp.append("  parent.buttons.buttonForm."+button+"Button.disabled=false;\n");
    temp.append("  parent.buttons.buttonForm."+button+"Button.className='disabled';\n");
    temp.append("  parent.buttons.buttonForm."+button+"Button.id='disabled';\n");
    temp.append(button+"Button=true;\n");
    temp.append("}\n");
    return temp.toString();
  }

  /**
   * Same joining as disableButton(Vector), built by string concatenation.
   */
  public String enableButton(Vector buttons) {
    String temp = "";
    for (Enumeration bs = buttons.elements() ; bs.hasMoreElements() ; ) {
      String button = (String)bs.nextElement();
      temp += enableButton(button);
    }
    return temp;
  }

  /**
   * Mirror of disableButton with class and id 'enabled' and the global flag set to false.
   */
  public String enableButton(String button) {
    StringBuffer temp = new StringBuffer(1000);
    temp.append("if (parent.buttons.buttonForm."+button+"Button) {\n");
    temp.append("  parent.buttons.buttonForm."+button+"Button.disabled=false;\n");
    temp.append("  parent.buttons.buttonForm."+button+"Button.className='enabled';\n");
    temp.append("  parent.buttons.buttonForm."+button+"Button.id='enabled';\n");
    temp.append(button+"Button=false;\n");
    temp.append("}\n");
    return temp.toString();
  }

  /**
   * Without a filter, every checkbox except select_deselect takes part in the sync.
   */
  public String getChecked(String formName) {
    return getChecked(formName, null);
  }

  /**
   * Emits the browser getChecked function, which returns the names of the checked boxes across
   * pages. Names carried in selectedParm are preloaded on every call. On the first call, while
   * isFrameLoaded() is false, it ticks the boxes on this page that carry those names and returns
   * the preloaded list. On later calls it adds boxes now checked and removes boxes now cleared.
   * Example: selected="a,b" with b and c on screen; the user checks c and clears b, giving [a, c].
   */
  public String getChecked(String formName, String checkboxFilter) {
    StringBuffer retval = new StringBuffer(1000);
    String[] clean = null;
    if (selectedParm != null) {
      clean = Util.tokenize(selectedParm, ",");
    }
    retval.append("function getChecked() {\n");
    retval.append("  var checkeds = new Vector;\n");
    // A null selectedParm, or one whose first token is the placeholder SELECTED, preloads nothing.
    if (clean != null && clean.length >= 1 && !clean[0].equals("SELECTED"))
        for (int i=0 ; i<clean.length ; i++) {
           retval.append("    checkeds.addElement(\""+UIUtil.toJavaScript(clean[i])+"\");\n");
        }
    retval.append("  if (!isFrameLoaded()) {\n");
    retval.append("    for (var i=0; i<document."+formName+".elements.length; i++) {\n");
    retval.append("      var e = document."+formName+".elements[i];\n");
    retval.append("      if (e.type == 'checkbox') {\n");
    retval.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
    retval.append("          e.checked = true;\n");
    retval.append("        }\n");
    retval.append("      }\n");
    retval.append("    }\n");
    retval.append("    setFrameLoaded(true);\n");
    retval.append("    return checkeds.container;\n");
    retval.append("  }\n");
    retval.append("  for (var i=0; i<document."+formName+".elements.length; i++) {\n");
    retval.append("    var e = document."+formName+".elements[i];\n");
    if (checkboxFilter == null) {
      retval.append("    if (e.type == 'checkbox') {\n");
    }
    else {
      // With a filter, only checkboxes whose name contains the filter text are synced; preloaded
      // names that fail the filter are kept.
      retval.append("    if (e.type == 'checkbox' && e.name.indexOf('"+checkboxFilter+"') != -1) {\n");
    }
    retval.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
    retval.append("        checkeds.addElement(e.name);\n");
    retval.append("      }\n");
    retval.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
    retval.append("        checkeds.removeElement(e.name);\n");
    retval.append("      }\n");
    retval.append("    }\n");
    retval.append("  }\n");
    retval.append("  return checkeds.container;\n");
    retval.append("}\n");
    return retval.toString();
  }

  /**
   * Copies the state of select_deselect to every other element of the form, not only checkboxes,
   * then calls refreshButtons so the buttons follow the new selection.
   */
  public String selectDeselectAll(String formName) {
    StringBuffer btemp = new StringBuffer(1000);
    btemp.append("function selectDeselectAll() {\n");
    btemp.append("  for (var i=0; i<document."+formName+".elements.length; i++) {\n");
    btemp.append("     var e = document."+formName+".elements[i];\n");
    btemp.append("     if (e.name != 'select_deselect') {\n");
    btemp.append("       e.checked = document."+formName+".select_deselect.checked;\n");
    btemp.append("     }\n");
    btemp.append("  }\n");
    btemp.append("  refreshButtons();\n");
    btemp.append("}\n");
    return btemp.toString();
  }


  public String getHelp() {
    StringBuffer helpPage = new StringBuffer(1000);
    helpPage.append("function getHelp() {\n");
    // helpKey is written as is inside single quotes; if the key is missing, the function returns
    // the text null.
    helpPage.append("    return '"+action.get("helpKey")+"';\n");
    helpPage.append("}\n");
    return helpPage.toString();
  }

  public String refreshButtons() {
    return generateRefreshFunctions(null);
  }

  public String refreshButtons(String formName) {
    return generateRefreshFunctions(formName);
  }

  public String refreshButtons(int resultsSize) {
    return generateRefreshFunctions(String.valueOf(resultsSize));
  }

  /**
   * The emitted function enables single-selection buttons only when exactly one item is checked,
   * and multiple-selection buttons when one or more are. With 2 checked, single buttons are
   * disabled and multiple ones enabled. It relies on the vectors that addActions fills earlier in
   * the same request; if called before that, both branches are empty.
   */
  public String generateRefreshFunctions(String resultsSize) {
    StringBuffer retval = new StringBuffer(100);
    retval.append("function refreshButtons() {\n");
    retval.append("  var numberOfSelected = getChecked().length;\n");
    retval.append("  if (numberOfSelected == 1) {\n");
    retval.append(enableButton(singleSelection));
    retval.append("  }\n  else {\n");
    retval.append(disableButton(singleSelection));
    retval.append("  }\n");
    retval.append("  if (numberOfSelected >= 1) {\n");
    retval.append(enableButton(multipleSelection));
    retval.append("  }\n  else {\n");
    retval.append(disableButton(multipleSelection));
    retval.append("  }\n");
    retval.append("}\n");
    return retval.toString();
  }



  /**
   * Needs a "title" entry, or toString throws on null.
   */
  public String loadFrames() throws ECSystemException {
    String title = action.get("title").toString();
    String url = null;
    // The carried selection is appended to the action-file name, and the result replaces every
    // THIS in the buttons entry to form the statement that loads the button frame.
    if (selectedParm != null) {
      url = UIUtil.toJavaScript(actionXMLFileParm)+"&selected="+UIUtil.toJavaScript(selectedParm);
    }
    else {
      url = UIUtil.toJavaScript(actionXMLFileParm);
    }
    String buttonsURL = null;
    if (action.get("buttons") != null) {
      buttonsURL = Util.replace(action.get("buttons").toString(), "THIS", url);
    }
    // A scrollcontrol entry is emitted as a script statement to run; without one, the UNDEFINED
    // marker makes the browser blank the scrollcontrol frame if it exists.
    String scrollControlString = (String)action.get("scrollcontrol");
    if (scrollControlString == null)
      scrollControlString = "UNDEFINED";
    StringBuffer retval = new StringBuffer(5000);
    retval.append("var frameLoaded;\n");
    retval.append("function setFrameLoaded(state) {\n");
    retval.append("  frameLoaded = state;\n");
    retval.append("}\n");
    retval.append("function isFrameLoaded() {\n");
    retval.append("  return frameLoaded;\n");
    retval.append("}\n");
    retval.append("function loadFrames() {\n");
    // frameLoaded starts false only when a scrollcontrol frame exists, which lets the first
    // getChecked call restore earlier selections onto the boxes; otherwise restoring is skipped.
    retval.append("    if (defined(parent.scrollcontrol)) { \n");
    retval.append("        setFrameLoaded(false);\n");
    retval.append("    } else {\n");
    retval.append("      setFrameLoaded(true);\n");
    retval.append("    }\n");
    retval.append("    "+buttonsURL+";\n");
    retval.append("    if (\""+scrollControlString+"\" != \"UNDEFINED\"){\n");
    retval.append("      "+scrollControlString+"\n");
    retval.append("    }\n");
    retval.append("    else {\n");
    retval.append("        if (defined(parent.scrollcontrol)) { \n");
    retval.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
    retval.append("        }\n");
    retval.append("    }\n");
    retval.append("}\n");
    return retval.toString();
  }

  /**
   * For each menu entry, emits a browser function named <name>Action. "multiple" runs the action
   * only when at least one item is checked. "single" either runs it at once with an explicit code
   * argument or requires exactly one checked item. Any other selection runs it unconditionally.
   * Example: a multiple entry "delete" whose action contains refnum=getRefNum(), with items 3 and
   * 7 checked, runs it with refnum=3,7.
   */
  public String addActions() throws ECSystemException {
    StringBuffer retval = new StringBuffer(50000);

    if (menus != null) {
      for (Enumeration e = menus.elements() ; e.hasMoreElements() ; ) {
        String selection = "";
        Hashtable menu = (Hashtable)e.nextElement();
        if (menu.get("selection") != null) {
          selection = menu.get("selection").toString().trim();
        }
        String name = menu.get("name").toString().trim();
        // This local shadows the action field, so the replacements below change only the text of
        // this menu entry; a CTS timestamp is placed before DISPLAY in that text.
        String action = Util.replace(menu.get("action").toString().trim(), "DISPLAY", "CTS="+System.currentTimeMillis()+"&DISPLAY");

        if (selection.equals("multiple")) {
          // The contains checks keep a menu name listed only once, even if two entries share it.
          if (!multipleSelection.contains(name))
            multipleSelection.addElement(name);
          retval.append("function "+name+"Action() {\n");
          retval.append("  var checked = getChecked();\n");
          retval.append("  if (checked.length == 0) {\n");
          retval.append("    return;\n");
          retval.append("  }\n");
          action = Util.replace(action, "getRefNum()", "checked.join(',')");
          retval.append("  "+action+"\n");
          retval.append("}\n");
        }
        else if (selection.equals("single")) {
          if (!singleSelection.contains(name))
            singleSelection.addElement(name);
          retval.append("function "+name+"Action(code) {\n");
          retval.append("  if (arguments.length != 0) {\n");
          // In the code path the argument replaces getRefNum(), so an action can run for one row
          // without any checkbox.
          String codeAction = Util.replace(action, "getRefNum()", "code");
          retval.append("    "+codeAction+";\n");
          retval.append("    return;\n");
          retval.append("  }\n");
          retval.append("  var checked = getChecked();\n");
          retval.append("  if (checked.length == 0) {\n");
          retval.append("    return;\n");
          retval.append("  }\n");
          retval.append("  if (checked.length > 1) {\n");
          retval.append("    return;\n");
          retval.append("  }\n");
          action = Util.replace(action, "getRefNum()", "checked.join(',')");
          retval.append("  "+action+"\n");
          retval.append("}\n");
        }
        else {
          retval.append("function "+name+"Action() {\n");
          retval.append("  "+action+";\n");
          retval.append("}\n");
        }
      }
    }
    return retval.toString();
  }

  String addScrolling(String formName, int resultsSize) {
    // The int is turned into script text, so 4 becomes "4".
    return getScrollControlFunctions(formName, String.valueOf(resultsSize));
  }

  String addScrolling(String formName, String resultsSize) {
    return getScrollControlFunctions(formName, resultsSize);
  }

  /**
   * Emits gotoindex and small accessor functions, with the start index, list size and refnum of
   * this request baked in and resultsSize inserted as raw script text. Trace with start 0, size 5,
   * results 12: next gives 5, and next from 10 gives 15, which is at least 12, so it returns. prev
   * from 5 gives 0. bottom gives 7; with results 4 and size 5, 4-5=-1 is raised to 1. Before
   * posting, gotoindex stores the checked names in the selected field so they survive the page
   * change.
   */
  String getScrollControlFunctions(String formName, String resultsSize) {

    StringBuffer sbretval = new StringBuffer(400);
    // Processing of the Next, Previous, Top or Bottom index subset
    sbretval.append(
        "//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n"
      + "  function gotoindex(type){ \n"
      + "    var startindex = "+String.valueOf(getStartIndex())+";\n"
      + "    var listsize = "+String.valueOf(getListSize())+";\n"
      + "    if (type == 'next') {\n"
      + "      startindex = startindex+listsize;\n"
      + "      if (startindex >= "+resultsSize+") return;\n"
      + "    }\n"
      + "    if (type == 'prev') {\n"
      + "      if (startindex == 0) return;\n"
      + "      else {\n"
      + "            startindex -= listsize;\n"
      + "            if (startindex < 1) startindex =0;\n"
      + "      }\n"
      + "    }\n"
      + "    if (type == 'top') {\n"
      + "            if (startindex == 0) return;\n"
      + "            startindex = 0;\n"
      + "    }\n"
      + "    if (type == 'bottom') {\n"
      + "            startindex = "+resultsSize+" - listsize;\n"
      + "            if (startindex < 1) startindex = 1;\n"
      + "    }\n"
      + "    document."+formName+".startindex.value = startindex;\n"
      + "    document."+formName+".selected.value = getChecked().join(\",\");\n"
      + "    document."+formName+".submit();\n"
      + "  }\n\n"
      + "  //returns the total number of elements in the resultset\n"
      + "  function getResultsSize() {\n"
      + "    return "+resultsSize+";\n"
      + "  }\n"
      + "  //returns the maximum number of elements to be displayed on one page\n"
      + "  function getListSize() {\n"
      + "    return "+String.valueOf(getListSize())+";\n"
      + "  }\n"
      + "  //returns the starting index of the subset\n"
      + "  function getStartIndex() {\n"
      + "    return "+String.valueOf(getStartIndex())+";\n"
      + "  }\n\n"
      + "  //returns the refnum passed from the URL\n"
      + "  function getRefNum() {\n"
      + "         return "+String.valueOf(getRefNum())+";\n"
      + "  }\n\n"
      + "  //returns the total number of selected elements\n"
      + "  function getCheckedSize() {\n"
      + "         return getChecked().length;\n"
      + "  }\n\n"
    );
    return sbretval.toString();

  }

/**
 * method to return shrink string, any message longer than strSize (specified either in action.xml or in subsection) will be shrinked
 * N.B.
 * strSeparator can be changed for whatever you like, just update the strSeparator and the strSize.length <= (2+strSeparator.length)
 **/
  String getShrinkString(String menuName) {
    // Emits shrinkStr with defaults of 30 characters, 0 kept on the right and "..." as separator.
    // A non-null menuName takes overrides from the matching menu entry, otherwise from the action
    // definition, and the values are written in as raw script. Trace with 30, 5 and a 40-character
    // string: the first 22 characters, then "...", then the last 5, giving 30. The string comes
    // back unchanged when it is null, fits, or strSize is not a number or is below 5. charOnRight
    // outside 0 to strSize-3 becomes 0.
    StringBuffer shrkStrbuff = new StringBuffer(200);
    shrkStrbuff.append( "  function shrinkStr(initialStr)\n" +
                        "  {\n" +
                        "    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n"
    );
    if (menuName != null) { // if at subsection level, size of str is dependant of subsection attributes, 
      for (Enumeration e = menus.elements() ; e.hasMoreElements() ; ) {
        Hashtable menu = (Hashtable)e.nextElement();
        if (((String)menu.get("name")).equals(menuName)) {
          if (menu.get("strSize") != null)
            shrkStrbuff.append("  strSize = "+(String)menu.get("strSize")+"\n");
          if (menu.get("charOnRight") != "null")
            shrkStrbuff.append("  charOnRight = "+(String)menu.get("charOnRight")+"\n");
        }
      }
    } else { // if at button level, size of str is dependant of button attributes
      if (action.get("strSize") != null)
        shrkStrbuff.append("  strSize = "+(String)action.get("strSize")+"\n");
      if (action.get("charOnRight") != "null")
        shrkStrbuff.append("  charOnRight = "+(String)action.get("charOnRight")+"\n");
    }

    shrkStrbuff.append( " // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n" +
                        "     if (initialStr == null)\n" +
                        "             return initialStr\n" +
                        "     if (isNaN(strSize) || strSize < 0)\n" +
                        "             return initialStr\n" +
                        "     if (strSize < strSeparator.length+2)\n" +
                        "             return initialStr\n" +
                        "     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n" +
                        "             charOnRight = 0\n\n"+
                        "     if (initialStr.length <= strSize)\n" +
                        "             return initialStr\n" +
                        "     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n" +
                        "     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n" +
                        "     return modifiedStr\n" +
                        "   }\n"
    );
    return shrkStrbuff.toString();
  }

  /**
   * Each emitted function returns a listNLS text escaped for a double-quoted script string;
   * listNLS must already be loaded.
   */
  public String addCommonMessages() {
    StringBuffer sbretval = new StringBuffer(1000);
    sbretval.append("function getDeleteAllMessages() {\n");
    sbretval.append("    return \""+UIUtil.toJavaScript(((String)listNLS.get("deleteAll")))+"\";\n");
    sbretval.append("}\n");
    sbretval.append("function getDeleteOneMessage() {\n");
    sbretval.append("    return \""+UIUtil.toJavaScript(((String)listNLS.get("deleteOne")))+"\";\n");
    sbretval.append("}\n");
    sbretval.append("function getCreateMessages() {\n");
    sbretval.append("    return \""+UIUtil.toJavaScript(((String)listNLS.get("createItem")))+"\";\n");
    sbretval.append("}\n");
    sbretval.append("function getEmptyListMessage() {\n");
    sbretval.append("    return \""+UIUtil.toJavaScript(((String)listNLS.get("emptyList")))+"\";\n");
    sbretval.append("}\n");
    return sbretval.toString();
  }

  /**
   * Set only after _jspx_init succeeds, so a failed load is tried again on the next request;
   * volatile makes the change visible to other threads.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads the fragment table from a .dat resource beside this class on the class path. Any
   * failure, including a missing resource, which makes the stream constructor fail, becomes a
   * JasperException. The stream is closed in all cases and errors from closing are ignored.
   */
  public final void _jspx_init() throws JasperException {
      ObjectInputStream in = null;
      try {
        InputStream is =
          this.getClass().getClassLoader()
          .getResourceAsStream("tools/rfq/_utf_0005frfq_0005fw_0005fprd_0005fattribute_0005flist_jsp_0.dat");
        in = new ObjectInputStream(is);
        _jspx_html_data = (char[][])in.readObject();
      } catch(Exception ex) {
        throw new JasperException("Unable to open data file");
      } finally {
        try { if (in != null) in.close(); } catch (IOException ex) {}
      }
      
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    // Reads the ignoreException init parameter only on the first request handled by this class.
    setBooleanIgnoreException();
    try {
      

      if (!_jspx_inited) {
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
// The no-cache headers below force a fresh request each time. Headers take effect only while the
// response is uncommitted.
response.setContentType("text/html;charset=UTF-8");
out.print( _jspx_html_data[7] );
response.setHeader("Pragma", "No-cache");
out.print( _jspx_html_data[8] );
response.setDateHeader("Expires", 0L);
out.print( _jspx_html_data[9] );
response.setHeader("Cache-Control", "no-cache");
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
 

    // Fresh vectors on every request, because addActions only appends to them.
    singleSelection = new Vector();
    multipleSelection = new Vector();

//Try to retrieve values
    com.ibm.commerce.server.JSPHelper pageHelper = new com.ibm.commerce.server.JSPHelper(request);
    // Fill the fields that the helper methods read; absent parameters stay null and the getters
    // fall back to their defaults.
    orderByParm = pageHelper.getParameter("orderby");
    selectedParm = pageHelper.getParameter("selected");
    startindexParm = pageHelper.getParameter("startindex");
    listsizeParm = pageHelper.getParameter("listsize");
    actionXMLFileParm = pageHelper.getParameter("ActionXMLFile");
    refnumParm = pageHelper.getParameter("refnum");

    commandContext = (CommandContext)request.getAttribute("CommandContext");
    // If the lookup gives null or lacks an action table, the failure reaches the catch below and
    // is handed to the page context.
    action = (Hashtable)((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");

    menus = Util.convertToVector(action.get("menu"));

    
    // Needs the command context set two lines above, because getLocale reads it.
    listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS", this.getLocale());
out.print( _jspx_html_data[22] );
out.print( _jspx_html_data[23] );

  // Without a CommandContext, storeId stays "0" and locale stays null, and null is what the CSS
  // and text lookups receive.
  String storeId = "0";
  String s = "";
  Locale locale = null;
  CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
  s = request.getParameter("SubmitErrorMessage");

  // Keeps the error text non-null for later use.
  if (s == null) s = "";

  if ( cmdContext != null ) {
    storeId = cmdContext.getStoreId().toString();
    locale = cmdContext.getLocale();
  }
  

out.print( _jspx_html_data[24] );
out.print( UIUtil.getCSSFile(locale) );
out.print( _jspx_html_data[25] );

Hashtable htUtf = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", locale);

out.print( _jspx_html_data[26] );
out.print( htUtf.get("algreglisttitle"));
out.print( _jspx_html_data[27] );
// The script pieces are printed in this order: addActions must come before refreshButtons so the
// button vectors are filled, and the form name rfqListForm must match the form in the fixed
// fragments.
out.print(getChecked("rfqListForm")); 
out.print( _jspx_html_data[28] );
out.print(selectDeselectAll("rfqListForm")); 
out.print( _jspx_html_data[29] );
out.print(addActions());
out.print( _jspx_html_data[30] );
out.print(refreshButtons()); 
out.print( _jspx_html_data[31] );
out.print(getURL("rfqListForm")); 
out.print( _jspx_html_data[32] );
out.print(loadFrames());
out.print( _jspx_html_data[33] );
// The result count passed to the paging script is fixed at 4 rather than taken from any list.
out.print(addScrolling("rfqListForm", 4)); 
out.print( _jspx_html_data[34] );
out.print(getShrinkString(null)); 
out.print( _jspx_html_data[35] );
out.print( getHelp());
out.print( _jspx_html_data[36] );
out.print(addHiddenVars());
out.print( _jspx_html_data[37] );

    } catch (Exception ex) {
        // Partial output is cleared before the error page is produced.
        if (out != null && out.getBufferSize() != 0) {
            out.clearBuffer();
        }
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(ex);
    } catch (Throwable ex) {
        if (out != null && out.getBufferSize() != 0) {
            out.clearBuffer();
        }
        if (pageContext == null) throw new ServletException(ex);
        // Other Throwables are rewrapped as Exceptions that keep only the message.
        pageContext.handlePageException(new Exception(ex.getMessage()));
    } finally {
        // The writer is flushed and the page context released whether or not an error occurred.
        if (out != null) {
            out.flush();
        }
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  /**
   * Static, so the init parameter is read once for the whole class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * throwException becomes false only when jsp.repeatTag.ignoreException is "true" in any letter
   * case.
   */
  private void setBooleanIgnoreException() {

    if (checkedAttributeIgnoreException) {
      return;
    }

    checkedAttributeIgnoreException = true;
    String attVal = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((attVal != null) && (attVal.toLowerCase().equals("true"))) {
      throwException = false;
    }
  }
}
