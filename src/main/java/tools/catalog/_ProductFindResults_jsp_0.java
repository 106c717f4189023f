/*
 * Renders the catalog tools page that lists products matching a search. It reads paging, sorting,
 * selection and action-definition parameters from the request, runs a CatalogListBean query for
 * products in the current store, and writes an HTML table with one row per product. _jspService
 * stores the request values and the action definition in instance fields, and the helper methods
 * above it read those fields to build JavaScript functions as strings: getURL, getChecked,
 * refreshButtons, the per-menu action functions, scrolling and string shrinking. Static page text
 * is loaded once from a serialized resource into _jspx_html_data and printed in chunks between the
 * dynamic values. addActions fills the single- and multiple-selection button lists that
 * generateRefreshFunctions reads, so it must run first for those buttons to be covered.
 */
package tools.catalog;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.ECStringConverter;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.catalog.beans.CatalogListBean;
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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

/**
 * Implements SingleThreadModel because the request parameters and the action data live in instance
 * fields that every helper method reads; the servlet container then gives one instance at most one
 * request at a time, so one request's values are not mixed with another's.
 */
public class _ProductFindResults_jsp_0 extends HttpJspBase
    implements SingleThreadModel {
    /**
     * Chunks of static page text, indexed in the order _jspService prints them. It stays null
     * until _jspx_init reads it from the .dat resource on the first request.
     */
    static char[][] _jspx_html_data = null;
  static final String fHeader = ""; 

  /**
   * Image paths for the sort arrow: sortGif uses sortonImage for the active sort column and
   * sortoffImage for every other column.
   */
  public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif"; 
  public static final String sortonImage  = "/wcs/images/tools/list/up_arrow3.gif"; 

  /**
   * Raw request parameters, copied in _jspService on each request. Each one is null when its
   * parameter is absent, and the numeric getters below treat null and empty text the same way.
   */
  String selectedParm = null;
  String orderByParm = null;
  String actionXMLFileParm = null;
  String startindexParm = null;
  String listsizeParm = null;
  String refnumParm = null;
  /**
   * Inner 'action' table of the action XML definition named by ActionXMLFile. The helpers read
   * keys such as default, buttons, scrollcontrol, helpKey, title, strSize, charOnRight and menu
   * from it.
   */
  Hashtable action = null;
  /**
   * Names of buttons that need exactly one checked row (singleSelection) or at least one checked
   * row (multipleSelection). Both lists are recreated empty on each request and filled by
   * addActions.
   */
  Vector singleSelection = null;
  Vector multipleSelection = null;
  /**
   * Menu definitions taken from the action's menu entry. Each is a Hashtable with name and action
   * keys and optional selection, strSize and charOnRight keys.
   */
  Vector menus = null;
  /**
   * Locale-specific list texts from common.listNLS; the helpers read the sort, deleteAll,
   * deleteOne, createItem and emptyList keys.
   */
  Hashtable listNLS = null;
  /**
   * Taken from the CommandContext request attribute. getLocale dereferences it, so it must be set
   * before any helper that needs the locale is called.
   */
  CommandContext commandContext = null;


  /**
   ** This method returns the current CommandContext
   */
  public CommandContext getCommandContext() {
    return commandContext;
  }

  /**
   ** This method returns the current Locale (from the CommandContext)
   */
  public Locale getLocale() {
    // Throws NullPointerException when no CommandContext was stored as a request attribute,
    // because commandContext is read straight from that attribute.
    return getCommandContext().getLocale();
  }

  /**
   ** This method returns the starting index of the result
   */
  public int getStartIndex() {
    int index = 0;

    if ((startindexParm != null) && (!startindexParm.equals(""))) {
      // Parses the parameter as a decimal int. A non-numeric value such as "abc" throws
      // NumberFormatException; it does not fall back to 0.
      index = (new Integer(startindexParm)).intValue();
    } else {
      index = 0;
    }

    return index;
  }

  /**
   ** This method returns the number of items per page
   */
  public int getListSize() {
    int index = 0;

    if ((listsizeParm != null) && (!listsizeParm.equals(""))) {
      index = (new Integer(listsizeParm)).intValue();
    } else {
      // Default page size when listsize is absent or empty. getListSize() then returns 5, and the
      // scrolling script moves 5 rows per next or prev.
      index = 5;
    }

    return index;
  }

  /**
   ** This method returns the reference number passed in the request
   */
  public int getRefNum() {
    int index = 0;

    if ((refnumParm != null) && (!refnumParm.equals(""))) {
      // Follows the same rule as getStartIndex: a missing or empty refnum gives 0, and a
      // non-number throws NumberFormatException.
      index = (new Integer(refnumParm)).intValue();
    } else {
      index = 0;
    }

    return index;
  }


  /**
   ** This method returns the HTML code fragment that defines all necessary hidden HTML tags.
   */
  public String addHiddenVars() {
    // Builds the hidden form fields that carry list state into the next submit. orderby and ob
    // hold the same value. startindex is always blank so that gotoindex can fill it in. CTS holds
    // the current time in milliseconds, giving each render a different value. Java string
    // concatenation appends a null parameter as the text null.
    StringBuffer buffer = new StringBuffer(1000);
    buffer.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + selectedParm + "'>\n");
    buffer.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + orderByParm + "'>\n");
    buffer.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + orderByParm + "'>\n");
    buffer.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis() + "'>\n");
    buffer.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
    buffer.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + listsizeParm + "'>\n");
    buffer.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + refnumParm + "'>\n");
    buffer.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + actionXMLFileParm + "'>\n");
    return buffer.toString();
  }

  /**
   ** This method returns the HTML for the select/deselect all checkbox in the list.
   */
  public String selectAll_deselectAll() {
    // The onClick handler calls selectDeselectAll(), which is the script that
    // selectDeselectAll(formName) emits, so both must appear on the same page.
    return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
  }

  /**
   ** This method returns HTML code for the image toggle for ordering.
   */
  public String sortGif(String sortKey) {
    String imageTag = "<IMG BORDER=0 SRC='";

    // The key SETCABC always shows the active arrow. Any other key shows it only when it equals
    // the current orderby parameter; for example, orderby=CATENTRY.PARTNUMBER lights only that
    // column's arrow. The alt text comes from listNLS, so listNLS must be loaded before this is
    // called.
    if (sortKey.equals("SETCABC")) {
       imageTag += sortonImage;
    } else if (sortKey.equals(orderByParm)) {
      imageTag += sortonImage;
    } else {
      imageTag += sortoffImage;
    }
    return imageTag + "' alt='" + UIUtil.toJavaScript((String)listNLS.get("sort")) + "'>";
  }

  /**
   ** This method returns a string containing HTML with a hyperlink for the
   ** selected column.
   */ 
  public String orderBy(String formName, String sortKey) {
    // Emits a link whose click writes sortKey into the form's hidden orderby field and then calls
    // the page's getURL() function. Returning false stops the browser from following the empty
    // href. The form must contain an orderby field, which addHiddenVars provides.
    String script = "<a href=\"\"; onClick=\"document." + formName + ".orderby.value='"
                      + sortKey + "';getURL();return false;\">";

    return script + sortGif(sortKey) + "</a>";
  }

  /**
   ** This method returns the javascript function getURL().
   */ 
  public String getURL(String formName)
       throws ECSystemException {
    // Reads the action's default URL template. When the template is blank after trimming, the
    // generated getURL() only submits the named form.
    String defaultAction = (String) action.get("default");
    String url;

    if (defaultAction.trim().length() == 0) {
      url = "document." + formName + ".submit();";
    } else {
      // The order of substitutions matters. orderby is renamed to ob first, so the &orderby= text
      // inserted in the next step is not renamed as well. SELECTED becomes a JavaScript
      // concatenation of getChecked() and the live orderby field. DISPLAY gets CTS plus a
      // timestamp and the ActionXMLFile value placed in front of it. The inserted fragments open
      // and close with a single quote, so the tokens must sit inside single-quoted script strings.
      String orderByRef = "'+document." + formName + ".orderby.value+'";
      url = Util.replace(defaultAction, "orderby", "ob");
      url = Util.replace(url, "SELECTED", 
                "'+getChecked()+'&orderby=" + orderByRef);
      url = Util.replace(url, "DISPLAY", 
                "CTS" + System.currentTimeMillis() + "&ActionXMLFile=" + actionXMLFileParm + "&DISPLAY");
    }

    // The template text is pasted into the function body as it stands, so it must already be a
    // complete JavaScript statement.
    StringBuffer buffer = new StringBuffer(1000);
    buffer.append("function getURL() { \n  ");
    buffer.append(url + "\n");
    buffer.append("  return;\n");
    buffer.append("}\n");
    return buffer.toString();
  }

  /**
   ** This method returns the Javascript which disables the appropriate action buttons.
   */
  public String disableButton(Vector vector) {
    StringBuffer buffer = new StringBuffer(1000);

    // Joins the per-button script for each name in the vector, in order. An empty vector gives an
    // empty string.
    for (Enumeration enumeration = vector.elements(); enumeration.hasMoreElements(); ) {
      buffer.append(disableButton((String)enumeration.nextElement()));
    }
    return buffer.toString();
  }

  /**
   ** This method returns the Javascript which disables the appropriate action buttons.
   */
  public String disableButton(String buttonName) {
    StringBuffer buffer = new StringBuffer(1000);

    // Every statement is guarded by a test that the button exists in the buttons frame's
    // buttonForm, so a name with no matching <name>Button element does nothing there. The global
    // <name>Button variable is set to true here and to false in enableButton.
    buffer.append("if (parent.buttons.buttonForm." + buttonName + "Button) {\n");
    buffer.append("  parent.buttons.buttonForm." + buttonName + "Button.disabled=false;\n");
    buffer.append("  parent.buttons.buttonForm." + buttonName + "Button.className='disabled';\n");
    buffer.append("  parent.buttons.buttonForm." + buttonName + "Button.id='disabled';\n");
    buffer.append(buttonName + "Button=true;\n");
    buffer.append("}\n");
    return buffer.toString();
  }

  /**
   ** This method returns the Javascript which enables the appropriate action buttons.
   */
  public String enableButton(Vector vector) {
    String script = "";

    // Builds the result by string concatenation in a loop; the output equals enableButton(String)
    // applied to each name in order and joined.
    for (Enumeration enumeration = vector.elements(); enumeration.hasMoreElements(); ) {
      script += enableButton((String)enumeration.nextElement());
    }
    return script;
  }

  /**
   ** This method returns the Javascript fragment which enables the appropriate action buttons.
   */
  public String enableButton(String buttonName) {
    StringBuffer buffer = new StringBuffer(1000);

    // Mirrors disableButton(String), but sets className and id to enabled and sets the global
    // <name>Button flag to false.
    buffer.append("if (parent.buttons.buttonForm." + buttonName + "Button) {\n");
    buffer.append("  parent.buttons.buttonForm." + buttonName + "Button.disabled=false;\n");
    buffer.append("  parent.buttons.buttonForm." + buttonName + "Button.className='enabled';\n");
    buffer.append("  parent.buttons.buttonForm." + buttonName + "Button.id='enabled';\n");
    buffer.append(buttonName + "Button=false;\n");
    buffer.append("}\n");
    return buffer.toString();
  }

  /**
   ** This method returns the getChecked() Javascript function, which returns a list of
   ** the checked check boxes.
   */
  public String getChecked(String formName) {
    // Without a filter, every checkbox except select_deselect takes part.
    return getChecked(formName, null);
  }

  /**
   ** This method returns the getChecked() Javascript function, which returns a list of
   ** the checked check boxes.
   */
  public String getChecked(String formName, String checkboxFilter) {
    StringBuffer buffer = new StringBuffer(1000);
    String[] selected = null;

    // The selected parameter carries, as a comma list, the row names that were checked on earlier
    // pages. For example, selected=12,15 seeds the script's list with "12" and "15". When the
    // first token is SELECTED, the list is not seeded.
    if (selectedParm != null) {
      selected = Util.tokenize(selectedParm, ",");
    }

    buffer.append("function getChecked() {\n");
    buffer.append("  var checkeds = new Vector;\n");

    if ( (selected != null) && (selected.length >= 1) && (! selected[0].equals("SELECTED"))) {
      for (int i=0; i<selected.length; i++) {
        buffer.append("    checkeds.addElement(\"" + selected[i] + "\");\n");
      }
    }
    // On the first call, while the frame is not marked loaded, the script ticks every checkbox
    // named in the seeded list, marks the frame loaded, and returns the list unchanged. This
    // restores checks when a page of results is shown again. loadFrames sets the flag to false
    // only when a scrollcontrol frame exists.
    buffer.append("  if (!isFrameLoaded()) {\n");
    buffer.append("    for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    buffer.append("      var e = document." + formName + ".elements[i];\n");
    buffer.append("      if (e.type == 'checkbox') {\n");
    buffer.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
    buffer.append("          e.checked = true;\n");
    buffer.append("        }\n");
    buffer.append("      }\n");
    buffer.append("    }\n");
    buffer.append("    setFrameLoaded(true);\n");
    buffer.append("    return checkeds.container;\n");
    buffer.append("  }\n");
    // Later calls reconcile the list with the form. Checked boxes missing from the list are added,
    // and unchecked boxes in the list are removed. Names from other pages that have no box on this
    // page are kept. With a checkboxFilter, only boxes whose name contains the filter text take
    // part.
    buffer.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    buffer.append("    var e = document." + formName + ".elements[i];\n");
    if (checkboxFilter == null)
       buffer.append("    if (e.type == 'checkbox') {\n");
    else
       buffer.append("    if (e.type == 'checkbox' && e.name.indexOf('" + checkboxFilter + "') != -1) {\n");
    buffer.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
    buffer.append("        checkeds.addElement(e.name);\n");
    buffer.append("      }\n");
    buffer.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
    buffer.append("        checkeds.removeElement(e.name);\n");
    buffer.append("      }\n");
    buffer.append("    }\n");
    buffer.append("  }\n");
    buffer.append("  return checkeds.container;\n");
    buffer.append("}\n");

    return buffer.toString();
  }

  /**
   ** This method returns Javascript to toggle check boxes.
   */
  public String selectDeselectAll(String formName) {
    StringBuffer buffer = new StringBuffer(1000);

    // The generated function sets every form element except the header box to the header box's
    // checked state. It then calls refreshButtons() so that the button states follow the new
    // selection count.
    buffer.append("function selectDeselectAll() {\n");
    buffer.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    buffer.append("     var e = document." + formName + ".elements[i];\n");
    buffer.append("     if (e.name != 'select_deselect') {\n");
    buffer.append("       e.checked = document." + formName + ".select_deselect.checked;\n");
    buffer.append("     }\n");
    buffer.append("  }\n");
    buffer.append("  refreshButtons();\n");
    buffer.append("}\n");
    return buffer.toString();
  }

  /**
   ** This method returns the getHelp() Javascript function, which returns the
   ** help key.
   */
  public String getHelp() {
    StringBuffer buffer = new StringBuffer(1000);

    buffer.append("function getHelp() {\n");
    // Embeds the action's helpKey inside single quotes, as it is given.
    buffer.append("    return '" + action.get("helpKey") + "';\n");
    buffer.append("}\n");

    return buffer.toString();
  }

  /**
   ** This method returns the refreshButtons() Javascript function, which enables
   ** or disables the appropriate buttons.
   */
  public String refreshButtons() {
    return generateRefreshFunctions(null);
  }

  /**
   ** This method returns the refreshButtons() Javascript function, which enables
   ** or disables the appropriate buttons.
   */
  public String refreshButtons(String formName) {
    return generateRefreshFunctions(formName);
  }

  /**
   ** This method returns the refreshButtons() Javascript function, which enables
   ** or disables the appropriate buttons.
   */
  public String refreshButtons(int number) {
    return generateRefreshFunctions(String.valueOf(number));
  }

  /**
   ** This method returns the refreshButtons() Javascript function, which enables
   ** or disables the buttons according to the number of checked check boxes.
   */
  public String generateRefreshFunctions(String formName) {
    // The generated refreshButtons() counts checked rows through getChecked(). Exactly one checked
    // row enables the single-selection buttons, and one or more enables the multiple-selection
    // buttons; any other count disables them. With 2 rows checked, the single-selection buttons
    // are disabled and the multiple-selection buttons are enabled. The button lists are read when
    // this method runs, so addActions must have filled them first.
    StringBuffer buffer = new StringBuffer(100);

    buffer.append("function refreshButtons() {\n");
    buffer.append("  var numberOfSelected = getChecked().length;\n");

    /*** enabling/disabling ***/
    buffer.append("  if (numberOfSelected == 1) {\n");
    buffer.append(enableButton(singleSelection));
    buffer.append("  }\n");
    buffer.append("  else {\n");
    buffer.append(disableButton(singleSelection));
    buffer.append("  }\n");
    buffer.append("  if (numberOfSelected >= 1) {\n");
    buffer.append(enableButton(multipleSelection));
    buffer.append("  }\n");
    buffer.append("  else {\n");
    buffer.append(disableButton(multipleSelection));
    buffer.append("  }\n");

    buffer.append("}\n");

    return buffer.toString();
  }

  /**
   ** This method returns the loadFrames() Javascript function, which loads
   ** the application button bar if any, and the scroll controls.
   **
   ** NB: The scrollcontrol frame in the view gets a location.replace to a blank page
   ** if no scroll control is defined and such a frame exists.
   **/
  public String loadFrames()
      throws ECSystemException {
      action.get("title").toString();

    /*** init ***/
    String actionXMLFile;
    // When rows are selected, the selection is appended to the ActionXMLFile value, so the text
    // used in place of THIS below carries it. For example, ActionXMLFile=x with selected=12 gives
    // x&selected=12.
    if (selectedParm != null) {
      actionXMLFile = actionXMLFileParm + "&selected=" + selectedParm;
    } else {
      actionXMLFile = actionXMLFileParm;
    }

    /*** buttons ***/                            
    String buttons = null;

    // The THIS token in the action's buttons script is swapped for the ActionXMLFile value built
    // above.
    if (action.get("buttons") != null) {
      buttons = action.get("buttons").toString();
      buttons = Util.replace(buttons, "THIS", actionXMLFile);
    }
  
    /*** scrollcontrol location.replace ***/
    String scrollControl = (String)action.get("scrollcontrol");
    // UNDEFINED is the marker that the emitted script compares against. When the action has no
    // scrollcontrol entry, the script points an existing scrollcontrol frame at a blank page
    // instead of running a scroll-control script.
    if (scrollControl == null)
       scrollControl = "UNDEFINED";

    StringBuffer buffer = new StringBuffer(5000);

    // frameLoaded is shared with the getChecked() script. It starts false when a scrollcontrol
    // frame exists, so the first getChecked() call restores the seeded checks; otherwise it starts
    // true.
    buffer.append("var frameLoaded;\n");
    buffer.append("function setFrameLoaded(state) {\n");
    buffer.append("  frameLoaded = state;\n");
    buffer.append("}\n");
    buffer.append("function isFrameLoaded() {\n");
    buffer.append("  return frameLoaded;\n");
    buffer.append("}\n");
    buffer.append("function loadFrames() {\n");
    buffer.append("    if (defined(parent.scrollcontrol)) { \n");
    buffer.append("        setFrameLoaded(false);\n");
    buffer.append("    } else {\n");
    buffer.append("      setFrameLoaded(true);\n");
    buffer.append("    }\n");
    buffer.append("    " + buttons + ";\n");
    buffer.append("    if (\"" + scrollControl + "\" != \"UNDEFINED\"){\n");
    buffer.append("      " + scrollControl + "\n");
    buffer.append("    }\n");
    buffer.append("    else {\n");
    buffer.append("        if (defined(parent.scrollcontrol)) { \n");
    buffer.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
    buffer.append("        }\n");
    buffer.append("    }\n");
    buffer.append("}\n");

    return buffer.toString();
  }

  public String addActions()
      throws ECSystemException {

    StringBuffer buffer = new StringBuffer(50000);

    // With no menus, no action functions are emitted and nothing is added to the selection lists.
    if (menus != null) {
      for (Enumeration enumeration = menus.elements(); enumeration.hasMoreElements(); ) {
        Hashtable menu = (Hashtable) enumeration.nextElement();
        String selection = "";
  
        if (menu.get("selection") != null) {
          selection = menu.get("selection").toString().trim();
        }
        String name = menu.get("name").toString().trim();
        String action = menu.get("action").toString().trim();
        // CTS=<current millis> is placed before DISPLAY in each action URL, giving every render a
        // distinct value.
        action = Util.replace(action, "DISPLAY", "CTS=" + System.currentTimeMillis() + "&DISPLAY");
  
        // For multiple selection, <name>Action() returns when nothing is checked. Otherwise it
        // gets checked.join(',') in place of getRefNum(), so checked rows 12 and 15 pass 12,15.
        // The name joins multipleSelection only once, even when several menus share it.
        if (selection.equals("multiple")) {
          if (! multipleSelection.contains(name)) {
            multipleSelection.addElement(name);
          }
          buffer.append("function " + name + "Action() {\n");
          buffer.append("  var checked = getChecked();\n");
          buffer.append("  if (checked.length == 0) {\n");
          buffer.append("    return;\n");
          buffer.append("  }\n");
          String action1 = Util.replace(action, "getRefNum()", "checked.join(',')");
          buffer.append("  " + action1 + "\n");
          buffer.append("}\n");
        } else if (selection.equals("single")) {
          if (! singleSelection.contains(name)) {
            singleSelection.addElement(name);
          }
          buffer.append("function " + name + "Action(code) {\n");
          buffer.append("  if (arguments.length != 0) {\n");
          String action1 = Util.replace(action, "getRefNum()", "code");
          buffer.append("    " + action1 + ";\n");
          buffer.append("    return;\n");
          buffer.append("  }\n");
          buffer.append("  var checked = getChecked();\n");
          buffer.append("  if (checked.length == 0) {\n");
          buffer.append("    return;\n");
          buffer.append("  }\n");
          buffer.append("  if (checked.length > 1) {\n");
          buffer.append("    return;\n");
          buffer.append("  }\n");
          String action2 = Util.replace(action, "getRefNum()", "checked.join(',')");
          buffer.append("  " + action2 + "\n");
          buffer.append("}\n");
        } else { // no selection
          buffer.append("function " + name + "Action() {\n");
          buffer.append("  " + action + ";\n");
          buffer.append("}\n");
        }
      }
    }
    return buffer.toString();
  }

  /**
   ** This method sets the scroll control Javascript functions.
   **
   ** @param number The total number of elements in the result set
   **/
  String addScrolling(String formName, int number) {
    // Both overloads end in getScrollControlFunctions; this one first turns the count into decimal
    // text.
    return getScrollControlFunctions(formName, String.valueOf(number));
  }

  /**
   ** This method sets the scroll control Javascript functions.
   **
   ** @param resultSize The total number of elements in the result set
   **/
  String addScrolling(String formName, String resultSize) {
    return getScrollControlFunctions(formName, resultSize);
  }

  /**
   ** This method returns the scroll controls Javascript functions.
   **
   ** @param resultSize The total number of elements in the result set
   **/
  String getScrollControlFunctions(String formName, String resultSize) {

    // The scripts hold the start index, page size and refnum of this request as fixed numbers.
    // resultSize is pasted in as is, so it must be valid script text such as a number. gotoindex
    // moves by one page. With startindex 10, listsize 5 and 12 results, next gives 15, which is
    // not below 12, so nothing happens; prev gives 5, top gives 0 and bottom gives 12 - 5 = 7. The
    // form must have startindex and selected fields, which the script writes before it submits.
    StringBuffer buffer = new StringBuffer(400);
    buffer.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n");
    buffer.append("  function gotoindex(type){ \n");
    buffer.append("    var startindex = " + getStartIndex() + ";\n");
    buffer.append("    var listsize = " + getListSize() + ";\n");
    buffer.append("    if (type == 'next') {\n");
    buffer.append("      startindex = startindex+listsize;\n");
    buffer.append("      if (startindex >= " + resultSize + ") return;\n");
    buffer.append("    }\n");
    buffer.append("    if (type == 'prev') {\n");
    // prev on the first page does nothing, and a step that lands below 1 goes to 0. For example,
    // startindex 3 with listsize 5 goes to 0.
    buffer.append("      if (startindex == 0) return;\n");
    buffer.append("      else {\n");
    buffer.append("            startindex -= listsize;\n");
    buffer.append("            if (startindex < 1) startindex =0;\n");
    buffer.append("      }\n");
    buffer.append("    }\n");
    buffer.append("    if (type == 'top') {\n");
    buffer.append("            if (startindex == 0) return;\n");
    buffer.append("            startindex = 0;\n");
    buffer.append("    }\n");
    buffer.append("    if (type == 'bottom') {\n");
    buffer.append("            startindex = " + resultSize + " - listsize;\n");
    buffer.append("            if (startindex < 1) startindex = 1;\n");
    buffer.append("    }\n");
    buffer.append("    document." + formName + ".startindex.value = startindex;\n");
    buffer.append("    document." + formName + ".selected.value = getChecked().join(\",\");\n");
    buffer.append("    document." + formName + ".submit();\n");
    buffer.append("  }\n\n");
    buffer.append("  //returns the total number of elements in the resultset\n");
    buffer.append("  function getResultsSize() {\n");
    buffer.append("    return " + resultSize + ";\n");
    buffer.append("  }\n");
    buffer.append("  //returns the maximum number of elements to be displayed on one page\n");
    buffer.append("  function getListSize() {\n");
    buffer.append("    return " + getListSize() + ";\n");
    buffer.append("  }\n");
    buffer.append("  //returns the starting index of the subset\n");
    buffer.append("  function getStartIndex() {\n");
    buffer.append("    return " + getStartIndex() + ";\n");
    buffer.append("  }\n\n");
    buffer.append("  //returns the refnum passed from the URL\n");
    buffer.append("  function getRefNum() {\n");
    buffer.append("         return " + getRefNum() + ";\n");
    buffer.append("  }\n\n");
    buffer.append("  //returns the total number of selected elements\n");
    buffer.append("  function getCheckedSize() {\n");
    buffer.append("         return getChecked().length;\n");
    buffer.append("  }\n\n");

    return buffer.toString();
  }

  /*
   * This method returns the String function that will shrink or truncate the String given in parameter.
   * If a String size is over the limit, it truncates it and adds a "..." string as separator.
   * Parameters strSize and charOnRight are taken from the named menu if a menu name is given,
   * otherwise from the action.
   * strSize: maximum size of the string (default: 30)
   * charOnRight: number of characters to keep on the right side (default: 0)
   */  
  String getShrinkString(String menuName) {  // in: menu name to customize, return: shrinkStr function, uses strSize=length and charOnRight
    StringBuffer buffer = new StringBuffer(200);
    buffer.append("  function shrinkStr(initialStr)\n"); 
    buffer.append("  {\n");
    buffer.append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n"); //default values

    // With a menuName, the defaults are overridden from the menu entry whose name matches; without
    // one, they come from the action table. The values are pasted in as script text, so they must
    // be numeric literals.
    if (menuName != null) { //take menu specific value
      Hashtable tableElem; 
      for (Enumeration enumeration = menus.elements(); enumeration.hasMoreElements() ; ) {
        tableElem=(Hashtable)(enumeration.nextElement());
        if ( ((String)(tableElem.get("name"))).equals(menuName) ) {
          // A matching menu with no strSize keeps the default of 30.
          if (tableElem.get("strSize")!= null) //menu specific
            buffer.append("  strSize = " + (String)(tableElem.get("strSize")) + "\n");
          if (tableElem.get("charOnRight")!= "null") //menu specific
            buffer.append("  charOnRight = " + (String)(tableElem.get("charOnRight")) + "\n");
        }
      }
    } //end of menuName specified 
    else { //use default action specified size
      if (action.get("strSize")!= null) //action specific
        buffer.append("  strSize = " + (String)(action.get("strSize")) + "\n");
      if (action.get("charOnRight")!= "null") //action specific
        buffer.append("  charOnRight = " + (String)(action.get("charOnRight")) + "\n");
    }

    buffer.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n");  
    // The script returns the input untouched when it is null, or when strSize is non-numeric,
    // negative, or below 5 (the separator's length 3 plus 2). A charOnRight outside 0..strSize-3
    // falls back to 0. A 40-character string with strSize 30 and charOnRight 0 becomes its first
    // 27 characters plus ..., 30 in all. With charOnRight 5, it becomes the first 22 characters,
    // then ..., then the last 5.
    buffer.append("     if (initialStr == null)\n");
    buffer.append("             return initialStr\n");
    buffer.append("     if (isNaN(strSize) || strSize < 0)\n");
    buffer.append("             return initialStr\n");
    buffer.append("     if (strSize < strSeparator.length+2)\n");
    buffer.append("             return initialStr\n");
    buffer.append("     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n");
    buffer.append("             charOnRight = 0\n\n");
    buffer.append("     if (initialStr.length <= strSize)\n");
    buffer.append("             return initialStr\n");
    buffer.append("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n");
    buffer.append("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n");
    buffer.append("     return modifiedStr\n");
    buffer.append("   }\n");
    return buffer.toString();
  }

  /*
   * This method returns the common message functions Javascript functions.
   *
   */
  public String addCommonMessages() {
    // Each message is escaped by UIUtil.toJavaScript and placed in double quotes. listNLS must
    // already be loaded, as _jspService does on each request.
    StringBuffer buffer = new StringBuffer(1000);

    /*** Delete All Messages ***/
    /*** Delete One Message ***/
    /*** Create Item Message ***/
    /*** Empty List Message ***/
    buffer.append("function getDeleteAllMessages() {\n");
    buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteAll")) + "\";\n");
    buffer.append("}\n");
    buffer.append("function getDeleteOneMessage() {\n");
    buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteOne")) + "\";\n");
    buffer.append("}\n");
    buffer.append("function getCreateMessages() {\n");
    buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("createItem")) + "\";\n");
    buffer.append("}\n");
    buffer.append("function getEmptyListMessage() {\n");
    buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("emptyList")) + "\";\n");
    buffer.append("}\n");

    return buffer.toString();
  }




	/**
	 * Static, so the page text is loaded once per loaded class rather than once per instance.
	 * volatile makes the flag, once set, visible to other threads.
	 */
	private static volatile boolean _jspx_inited = false;
    /**
     * checkedAttributeIgnoreException makes setBooleanIgnoreException read its init parameter only
     * once. throwException becomes false when that parameter is true.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true; 





    public final void _jspx_init()
        throws org.apache.jasper.JasperException {
        // Reads the serialized char[][] from the class path beside this class. A missing resource
        // or a different stored type ends in a JasperException, and the object stream is closed
        // whenever it was opened.
        ObjectInputStream oos = null;
        int ilen = 0;
        try {
	    	InputStream in = 
            	getClass().getClassLoader().getResourceAsStream("tools/catalog/_ProductFindResults_jsp_0.dat");
	    	oos = new ObjectInputStream(in);
	    	_jspx_html_data = (char[][])oos.readObject();
	    	} catch (Exception ex) {
	    	    throw new JasperException("Unable to open data file"); 
	    	} finally {
	    	    if (oos != null) {
	    		try {
	    		    oos.close();
	    		} catch (IOException e) {}
	    	    }
	    	}
	    } 
    public void _jspService(HttpServletRequest request,
			    HttpServletResponse response)
	throws java.io.IOException, ServletException {

    	JspFactory _jspxFactory = null;
    	PageContext pageContext = null;
    	JspWriter out = null;
    	Object page = this;
    	setBooleanIgnoreException();
	    try {

	    	// Loads the static text on the first request. If the data file cannot be read, the
	    	// exception reaches the outer catch, which rethrows it as a ServletException because
	    	// no page context exists yet.
	    	if (!_jspx_inited) {
	    	    _jspx_init();
	    	    _jspx_inited = true;
	    	}


	    	_jspxFactory = JspFactory.getDefaultFactory();
	    	response.setContentType("text/html;charset=Cp1252");
	    	// The page context has no error page, no session, an 8192-byte buffer, and auto-flush
	    	// turned on.
	    	pageContext = _jspxFactory.getPageContext(this, request, response,
	    				"", false, 8192, true);
	    	pageContext.getServletContext();
	    	pageContext.getServletConfig();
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
      out.print(_jspx_html_data[12]);
      out.print(_jspx_html_data[13]);
      out.print(_jspx_html_data[14]);
 // Replaces the Cp1252 content type set earlier with UTF-8. The servlet API ignores this call once
 // the response is committed, so it works only while the earlier chunks are still buffered.
 response.setContentType("text/html;charset=UTF-8"); 
      out.print(_jspx_html_data[15]);
 /***************************************************************************************/ response.setHeader("Pragma", "No-cache"); /** HTTP 1.0 **/ 
      out.print(_jspx_html_data[16]);
 response.setDateHeader("Expires",  0); /** Prevents caching at the proxy server **/
      out.print(_jspx_html_data[17]);
 response.setHeader("Cache-Control", "no-cache"); /** HTTP 1.1 **/ 
      out.print(_jspx_html_data[18]);
 /***************************************************************************************/
      out.print(_jspx_html_data[19]);
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
      out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);
      out.print(_jspx_html_data[25]);
      out.print(_jspx_html_data[26]);
      out.print(_jspx_html_data[27]);
      out.print(_jspx_html_data[28]);
      out.print(_jspx_html_data[29]);


    // New selection lists on each request, so button names that addActions added on an earlier
    // request do not carry over on this reused instance.
    singleSelection = new Vector();
    multipleSelection = new Vector();

    /*** java init ***/
    JSPHelper jspHelper = new JSPHelper(request);
    orderByParm = jspHelper.getParameter("orderby");
    selectedParm = jspHelper.getParameter("selected");
    startindexParm = jspHelper.getParameter("startindex");
    listsizeParm = jspHelper.getParameter("listsize");
    actionXMLFileParm = jspHelper.getParameter("ActionXMLFile");
    refnumParm = jspHelper.getParameter("refnum");
    // Stores the parameters and the context in fields for the helper methods, which read them
    // later; these fields must be set before any helper is called.
    commandContext = (CommandContext)request.getAttribute("CommandContext");

    // Keeps the inner action table of the definition named by ActionXMLFile. If the lookup yields
    // null, the following get throws NullPointerException and the page ends in the outer catch.
    action = (Hashtable)ResourceDirectory.lookup(actionXMLFileParm);
    action = (Hashtable)action.get("action");
    
    // Util.convertToVector supplies the vector of menu tables that addActions and getShrinkString
    // walk.
    menus = Util.convertToVector(action.get("menu"));

    listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS", getLocale());

      out.print(_jspx_html_data[30]);
      out.print(_jspx_html_data[31]);
      out.print(fHeader);
      out.print(_jspx_html_data[32]);
  try { 

  // Reads the CommandContext again for this block. The five NLS tables supply locale-specific
  // labels and messages for products, pricing, attributes, items and categories.
  CommandContext commandCtx = (CommandContext)request.getAttribute("CommandContext");
  Locale jspLocale = commandCtx.getLocale();  
  Hashtable productNLS = (Hashtable)ResourceDirectory.lookup("catalog.ProductNLS", jspLocale);
  Hashtable pricingNLS = (Hashtable)ResourceDirectory.lookup("catalog.PricingNLS", jspLocale);
  Hashtable attributeNLS = (Hashtable)ResourceDirectory.lookup("catalog.AttributeNLS", jspLocale);
  Hashtable itemNLS = (Hashtable)ResourceDirectory.lookup("catalog.ItemNLS", jspLocale);
  Hashtable categoryNLS = (Hashtable)ResourceDirectory.lookup("catalog.CategoryNLS", jspLocale);

      out.print(_jspx_html_data[33]);
      out.print(UIUtil.getCSSFile(jspLocale));
      out.print(_jspx_html_data[34]);
      out.print(UIUtil.toHTML((String)productNLS.get("productList_Title")));
      out.print(_jspx_html_data[35]);

  String storeId = commandCtx.getStoreId().toString();
  String languageId = commandCtx.getLanguageId().toString();
  String locLang = commandCtx.getLocale().toString();

  StoreAccessBean storeAB = commandCtx.getStore();
  // The report link defaults to the B2B products reports context and switches to B2C when the
  // store type is B2C in any letter case. A null store type keeps the B2B link.
  String storeType = storeAB.getStoreType(); //get store type
  String viewReport="/webapp/wcs/tools/servlet/ShowContextList?context=B2B_ProductsReports&contextConfigXML=reporting.OperationalReportsContext&ActionXMLFile=bi.prodRptscontextList";
  if(storeType!= null && storeType.equalsIgnoreCase("B2C"))	{
	viewReport="/webapp/wcs/tools/servlet/ShowContextList?context=B2C_ProductsReports&contextConfigXML=reporting.OperationalReportsContext&ActionXMLFile=bi.prodRptscontextList";
	}
  // Get the parent category id
  String parentCategoryId = request.getParameter("parentCategoryID");

  /* Databean used to store the result of current query */
  CatalogListBean catalogListBean = new CatalogListBean();

  // Make sure we activate CatalogListBean before calling its
  // functions, by setting the appropriate attributes
  String ORDERBY = request.getParameter("orderby");
  String partNum = request.getParameter("ProductPartNumber");
  String productName = request.getParameter("ProductName");
  String shortDesc = request.getParameter("ProductShortDescription");
  String categoryName = request.getParameter("categoryName");

  // if any criteria specified
  if (((productName != null && productName.trim().length() > 0) ||
         (shortDesc!= null && shortDesc.trim().length() > 0 ))||
       (categoryName!= null && categoryName.trim().length() > 0)) { 
     // Reached only when a product name, short description or category name with non-blank text is
     // given; a search by part number alone leaves the language ID unset.
     catalogListBean.setLanguageID(languageId);
  }
  // Limits the search to the current store and to catalog entries of type Product, sorted by the
  // orderby parameter.
  catalogListBean.setStoreID(storeId);
  catalogListBean.setCatalogEntryType("Product");
  catalogListBean.setOrderBy(ORDERBY);

  // attributes for search criteria
  catalogListBean.setPartNumber(partNum);
  catalogListBean.setPartNumberCaseSensitive(request.getParameter("partNumberCaseSensitive"));
  catalogListBean.setPartNumberLike(request.getParameter("partNumberLike"));

  catalogListBean.setName(productName);
  catalogListBean.setNameCaseSensitive(request.getParameter("nameCaseSensitive"));
  catalogListBean.setNameLike(request.getParameter("nameLike"));

  catalogListBean.setShortDescription(shortDesc);
  catalogListBean.setShortDescriptionCaseSensitive(request.getParameter("shortDescriptionCaseSensitive"));
  catalogListBean.setShortDescriptionLike(request.getParameter("shortDescriptionLike"));

  catalogListBean.setParentCategoryID(request.getParameter("parentCategoryID"));
  catalogListBean.setCategoryName(categoryName);
  catalogListBean.setCategoryNameLike(request.getParameter("categoryNameLike"));
  catalogListBean.setCategoryNameCaseSensitive(request.getParameter("categoryNameCaseSensitive"));

  // attributes to pick up entries according to pagination
  int begin = Integer.parseInt(request.getParameter("startindex"));
  // startindex and listsize must both be present integers. Otherwise Integer.parseInt throws
  // NumberFormatException, which the catch around this block passes to ExceptionHandler. For
  // example, startindex 10 and listsize 5 give the bean begin 10 and end 15.
  int pageSize = Integer.parseInt(request.getParameter("listsize"));
  int startIndex, endIndex;
  startIndex = begin;
  endIndex = startIndex + pageSize;

  catalogListBean.setIndexBegin(startIndex+"");
  catalogListBean.setIndexEnd(endIndex+"");
  // Totals and rows are read from the bean only after this activation, so every setter above must
  // come before it.
  DataBeanManager.activate(catalogListBean, request);

  int rowNumber = 1;   //Keep track of the row number we are in

  Integer totalSize = catalogListBean.getNumberOfCatentries();
  int totalEntries = totalSize.intValue();
  // Ceiling division: 12 entries with pageSize 5 give (12+4)/5 = 3 pages, and 0 entries give 0
  // pages.
  int totalNumberPages = (totalEntries+pageSize-1)/pageSize;

      out.print(_jspx_html_data[36]);
      out.print(storeId);
      out.print(_jspx_html_data[37]);
      out.print(languageId);
      out.print(_jspx_html_data[38]);
      out.print(viewReport);
      out.print(_jspx_html_data[39]);
      // A null parentCategoryID is printed as the text null; any other value is escaped for
      // JavaScript first.
      out.print(parentCategoryId == null ? parentCategoryId : UIUtil.toJavaScript(parentCategoryId));
      out.print(_jspx_html_data[40]);
      out.print(totalEntries);
      out.print(_jspx_html_data[41]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("productUpdateTitle")));
      out.print(_jspx_html_data[42]);

     // First pass over the current page's rows. For each row it prints the entry ID and the
     // JavaScript-escaped name, with the localized SKU title, into the page script.
     for (int m = 0; m < catalogListBean.getListSize(); m++) { 
      out.print(_jspx_html_data[43]);
      out.print(catalogListBean.getCatalogListData(m).getCatalogEntryID());
      out.print(_jspx_html_data[44]);
      out.print(UIUtil.toJavaScript(catalogListBean.getCatalogListData(m).getName()));
      out.print(_jspx_html_data[45]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("skuTitle")));
      out.print(_jspx_html_data[46]);
     } 
      out.print(_jspx_html_data[47]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("newProduct")));
      out.print(_jspx_html_data[48]);
      out.print(UIUtil.toJavaScript((String)pricingNLS.get("pricingTitle")));
      out.print(_jspx_html_data[49]);
      out.print(UIUtil.toJavaScript((String)pricingNLS.get("pricingSummaryTitle")));
      out.print(_jspx_html_data[50]);

     // Second pass over the same rows, this time with the localized attribute title.
     for (int m = 0; m < catalogListBean.getListSize(); m++) { 
      out.print(_jspx_html_data[51]);
      out.print(catalogListBean.getCatalogListData(m).getCatalogEntryID());
      out.print(_jspx_html_data[52]);
      out.print(UIUtil.toJavaScript(catalogListBean.getCatalogListData(m).getName()));
      out.print(_jspx_html_data[53]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("attribute")));
      out.print(_jspx_html_data[54]);
     } 
      out.print(_jspx_html_data[55]);
      out.print(productNLS.get("ProductFindResults_button_discounts"));
      out.print(_jspx_html_data[56]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("itemGenerateConfirm")));
      out.print(_jspx_html_data[57]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("productDeleteConfirm")));
      out.print(_jspx_html_data[58]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("productList_button_inventory")));
      out.print(_jspx_html_data[59]);
      // The control panel receives the page count and total entry count computed above.
      out.print(comm.addControlPanel("catalog.productListActions", totalNumberPages, totalEntries, jspLocale));
      out.print(_jspx_html_data[60]);
      out.print(comm.startDlistTable((String)productNLS.get("accessProducts")));
      out.print(_jspx_html_data[61]);
      out.print(comm.startDlistRowHeading() );
      out.print(_jspx_html_data[62]);
      out.print(comm.addDlistCheckHeading());
      out.print(_jspx_html_data[63]);
      // Each sortable heading is marked active when ORDERBY equals its column key. The SKU-count
      // heading passes no sort key but is compared against ORDER_BY_NUM_OF_SKU. ORDERBY must be
      // non-null to reach these comparisons.
      out.print(comm.addDlistColumnHeading((String)productNLS.get("sku"), "CATENTRY.PARTNUMBER", ORDERBY.equals("CATENTRY.PARTNUMBER")));
      out.print(_jspx_html_data[64]);
      out.print(comm.addDlistColumnHeading((String)productNLS.get("productFindResults_Heading2"), "CATENTDESC.NAME", ORDERBY.equals("CATENTDESC.NAME")));
      out.print(_jspx_html_data[65]);
      out.print(comm.addDlistColumnHeading((String)productNLS.get("productFindResults_Heading3"), "CATENTDESC.SHORTDESCRIPTION", ORDERBY.equals("CATENTDESC.SHORTDESCRIPTION")));
      out.print(_jspx_html_data[66]);
      out.print(comm.addDlistColumnHeading((String)productNLS.get("Category"), "CATGRPDESC.NAME", ORDERBY.equals("CATGRPDESC.NAME")));
      out.print(_jspx_html_data[67]);
      out.print(comm.addDlistColumnHeading((String)productNLS.get("skuTitle"), null, ORDERBY.equals("ORDER_BY_NUM_OF_SKU")));
      out.print(_jspx_html_data[68]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[69]);

  	//
  	// Find role information
  	//
  	Hashtable roles = Util.getAllRoles();

  	String sellerRole = (String)roles.get("seller");
  	String podRole = (String)roles.get("podMgr");
  	String buyerRole = (String)roles.get("buyer");
  	String catalogRole = (String)roles.get("catMgr");

  	// The user's roles are looked up within the store's owning member, whose string ID is
  	// converted to a Long first.
  	Long storeMemberId = ECStringConverter.StringToLong(storeAB.getMemberId());
  	Vector currentRoles = Util.getRoles(commandCtx.getUser(), storeMemberId);

   /*** show results: for each row ***/
      for (int i = 0; i < catalogListBean.getListSize(); i++) {
      out.print(_jspx_html_data[70]);
      out.print(comm.startDlistRow(rowNumber));
      out.print(_jspx_html_data[71]);
      // Each row's checkbox is keyed by the catalog entry ID.
      out.print(comm.addDlistCheck((catalogListBean.getCatalogListData(i).getCatalogEntryID()).toString(), "none"));
      out.print(_jspx_html_data[72]);

			// Users who are not site administrators and hold none of the seller, podMgr, buyer or
			// catMgr roles get the part number as plain text. Holding any of those roles, or being
			// a site administrator, turns the part number into a link that calls changeProduct
			// with the entry ID.
			if( (!commandCtx.getUser().isSiteAdministrator() ) &&
               (!currentRoles.contains(sellerRole)) &&
               (!currentRoles.contains(podRole)) &&
               (!currentRoles.contains(buyerRole)) &&
			      (!currentRoles.contains(catalogRole))) {

      out.print(_jspx_html_data[75]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(catalogListBean.getCatalogListData(i).getPartNumber()), "none", (String)productNLS.get("sku")));
      out.print(_jspx_html_data[76]);
      }  
      else { 
      out.print(_jspx_html_data[73]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(catalogListBean.getCatalogListData(i).getPartNumber()), UIUtil.toHTML("javascript:changeProduct("+(catalogListBean.getCatalogListData(i).getCatalogEntryID()).toString() + ")"), (String)productNLS.get("sku")));
      out.print(_jspx_html_data[74]);
      } 
      out.print(_jspx_html_data[77]);
      // Bean texts are HTML-escaped by UIUtil.toHTML before they become cells; the SKU count is
      // printed as its decimal text.
      out.print(comm.addDlistColumn(UIUtil.toHTML(catalogListBean.getCatalogListData(i).getName()), "none", (String)productNLS.get("productFindResults_Heading2")));
      out.print(_jspx_html_data[78]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(catalogListBean.getCatalogListData(i).getShortDescription()), "none", (String)productNLS.get("productFindResults_Heading3")));
      out.print(_jspx_html_data[79]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(catalogListBean.getCatalogListData(i).getCategoryName()), "none", (String)productNLS.get("Category")));
      out.print(_jspx_html_data[80]);
      out.print(comm.addDlistColumn(catalogListBean.getCatalogListData(i).getNumOfSKUs().toString(), "none", (String)productNLS.get("skuTitle")));
      out.print(_jspx_html_data[81]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[82]);
 
      // rowNumber alternates 1, 2, 1, ... and is passed to startDlistRow for the next row.
      if (rowNumber == 1)
        rowNumber = 2;
      else
        rowNumber = 1;
       } // end for
 
      out.print(_jspx_html_data[83]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[84]);
 // The empty-list message appears only when the query matched no entries at all, not merely when
 // this page has no rows.
 if (totalEntries == 0) { 
      out.print(_jspx_html_data[85]);
      out.print(UIUtil.toHTML((String)productNLS.get("emptyProductList")));
      out.print(_jspx_html_data[86]);
 } 
      out.print(_jspx_html_data[87]);
      out.print(_jspx_html_data[88]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFailed")));
      out.print(_jspx_html_data[89]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFailedReasonUsedInOrder")));
      out.print(_jspx_html_data[90]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailed")));
      out.print(_jspx_html_data[91]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailedReason01")));
      out.print(_jspx_html_data[92]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailedReason02")));
      out.print(_jspx_html_data[93]);
      out.print(UIUtil.toJavaScript((String)itemNLS.get("msgItemDeleteFailed")));
      out.print(_jspx_html_data[94]);
      out.print(UIUtil.toJavaScript((String)itemNLS.get("msgSKUDeleteFailedReasonUsedInOrder")));
      out.print(_jspx_html_data[95]);
      out.print(UIUtil.toJavaScript((String)categoryNLS.get("msgCategoryDeleteFailed")));
      out.print(_jspx_html_data[96]);
      out.print(UIUtil.toJavaScript((String)categoryNLS.get("msgDeleteCategoryWithProduct")));
      out.print(_jspx_html_data[97]);
      out.print(UIUtil.toJavaScript((String)categoryNLS.get("msgDeleteCategoryWithSubCategory")));
      out.print(_jspx_html_data[98]);
      out.print(UIUtil.toJavaScript((String)categoryNLS.get("msgCategoryCircle")));
      out.print(_jspx_html_data[99]);
      out.print(UIUtil.toJavaScript((String)attributeNLS.get("msgAttributeDeleteFailed")));
      out.print(_jspx_html_data[100]);
      out.print(UIUtil.toJavaScript((String)attributeNLS.get("msgAttributeDeleteFailedReasonUsedInOrder")));
      out.print(_jspx_html_data[101]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFinished")));
      out.print(_jspx_html_data[102]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFinished")));
      out.print(_jspx_html_data[103]);
      out.print(UIUtil.toJavaScript((String)itemNLS.get("msgItemDeleteFinished")));
      out.print(_jspx_html_data[104]);
      out.print(UIUtil.toJavaScript((String)categoryNLS.get("msgCategoryDeleteFinished")));
      out.print(_jspx_html_data[105]);
      out.print(UIUtil.toJavaScript((String)attributeNLS.get("msgAttributeDeleteFinished")));
      out.print(_jspx_html_data[106]);
  try {     /*** common messages ***/
      // Reads outcome messages from the RequestProperties attribute. Each value may be a String or
      // a String array, and for an array only the first element is used. A missing value becomes
      // an escaped empty string.
      TypedProperty reqProperty = (TypedProperty)request.getAttribute("RequestProperties");

	String displayMessage = "";

    	Object keyValue = null;
    	keyValue = reqProperty.get("SubmitErrorMessage", null);
    	if (keyValue  == null) {
    	    displayMessage = UIUtil.toJavaScript("");
    	}
    	else if (keyValue instanceof java.lang.String [] ) {
    	    displayMessage = UIUtil.toJavaScript(((java.lang.String [])keyValue)[0]) ;  		
    	}
    	else if (keyValue instanceof java.lang.String ) { 	   	  
    	    displayMessage = UIUtil.toJavaScript((String)keyValue) ;
    	}
    	String submitErrorMessage = displayMessage;
    	keyValue = reqProperty.get("SubmitErrorStatus", null);
    	if (keyValue  == null) {
    	    displayMessage = UIUtil.toJavaScript("");
    	}
    	else if (keyValue instanceof java.lang.String [] ) {
    	    displayMessage = UIUtil.toJavaScript(((java.lang.String [])keyValue)[0]) ;  		
    	}
    	else if (keyValue instanceof java.lang.String ) { 	   	  
    	    displayMessage = UIUtil.toJavaScript((String)keyValue) ;
    	}
    	String submitErrorStatus = displayMessage;
    	keyValue = reqProperty.get("SubmitFinishMessage", null);
    	if (keyValue  == null) {
    	    displayMessage = UIUtil.toJavaScript("");
    	}
    	else if (keyValue instanceof java.lang.String [] ) {
    	    displayMessage = UIUtil.toJavaScript(((java.lang.String [])keyValue)[0]) ;  		
    	}
    	else if (keyValue instanceof java.lang.String ) { 	   	  
    	    displayMessage = UIUtil.toJavaScript((String)keyValue) ;
    	}
    	String submitFinishMessage = displayMessage;

      out.print(_jspx_html_data[107]);

  // An error message takes precedence over a finish message. The error text is printed beside each
  // localized failure text in turn.
  if (submitErrorMessage != null && submitErrorMessage.length() > 0) { /* while loading, check for the messages */

      out.print(_jspx_html_data[108]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[109]);
      out.print( UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFailed")));
      out.print(_jspx_html_data[110]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[111]);
      out.print( UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFailedReasonUsedInOrder")));
      out.print(_jspx_html_data[112]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[113]);
      out.print( UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailed")));
      out.print(_jspx_html_data[114]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[115]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailedReason01")));
      out.print(_jspx_html_data[116]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[117]);
      out.print(UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailedReason02")));
      out.print(_jspx_html_data[118]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[119]);
      out.print( UIUtil.toJavaScript((String)itemNLS.get("msgItemDeleteFailed")));
      out.print(_jspx_html_data[120]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[121]);
      out.print(UIUtil.toJavaScript((String)itemNLS.get("msgSKUDeleteFailedReasonUsedInOrder")));
      out.print(_jspx_html_data[122]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[123]);
      out.print( UIUtil.toJavaScript((String)categoryNLS.get("msgCategoryDeleteFailed")));
      out.print(_jspx_html_data[124]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[125]);
      out.print( UIUtil.toJavaScript((String)categoryNLS.get("msgDeleteCategoryWithProduct")));
      out.print(_jspx_html_data[126]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[127]);
      out.print( UIUtil.toJavaScript((String)categoryNLS.get("msgDeleteCategoryWithSubCategory")));
      out.print(_jspx_html_data[128]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[129]);
      out.print( UIUtil.toJavaScript((String)categoryNLS.get("msgCategoryCircle")));
      out.print(_jspx_html_data[130]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[131]);
      out.print( UIUtil.toJavaScript((String)attributeNLS.get("msgAttributeDeleteFailed")));
      out.print(_jspx_html_data[132]);
      out.print( submitErrorMessage );
      out.print(_jspx_html_data[133]);
      out.print( UIUtil.toJavaScript((String)attributeNLS.get("msgAttributeDeleteFailedReasonUsedInOrder")));
      out.print(_jspx_html_data[134]);
 } else if (submitFinishMessage != null && submitFinishMessage.length() > 0) { 

      // Reached only when there is no error message but a finish message exists.
      out.print(_jspx_html_data[135]);
      out.print( submitFinishMessage );
      out.print(_jspx_html_data[136]);
      out.print( UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFinished")));
      out.print(_jspx_html_data[137]);
      out.print( submitFinishMessage );
      out.print(_jspx_html_data[138]);
      out.print( UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFinished")));
      out.print(_jspx_html_data[139]);
      out.print( submitFinishMessage );
      out.print(_jspx_html_data[140]);
      out.print( UIUtil.toJavaScript((String)itemNLS.get("msgItemDeleteFinished")));
      out.print(_jspx_html_data[141]);
      out.print( submitFinishMessage );
      out.print(_jspx_html_data[142]);
      out.print( UIUtil.toJavaScript((String)categoryNLS.get("msgCategoryDeleteFinished")));
      out.print(_jspx_html_data[143]);
      out.print( submitFinishMessage );
      out.print(_jspx_html_data[144]);
      out.print( UIUtil.toJavaScript((String)attributeNLS.get("msgAttributeDeleteFinished")));
      out.print(_jspx_html_data[145]);
 } 

      // Any exception in this message block, such as a missing RequestProperties attribute, is
      // swallowed so that the closing page text still prints.
      out.print(_jspx_html_data[146]);
        } catch (Exception e) {}

      out.print(_jspx_html_data[147]);
      out.print(_jspx_html_data[148]);
 }
        catch (Exception ex) {
	      // Errors from the search and rendering block are passed to ExceptionHandler to display;
	      // the final chunk is still printed afterwards.
	      ExceptionHandler.displayJspException(request, response, ex);
	}
      out.print(_jspx_html_data[149]);
      } catch (Exception avr) {
	    // Clears buffered output that has not been sent before error handling. With no page
	    // context yet, for example when _jspx_init failed, the error is rethrown as a
	    // ServletException.
	    if (out != null && out.getBufferSize() != 0) out.clearBuffer();
	    if (pageContext == null) throw new ServletException(avr);
	    pageContext.handlePageException(avr);
	    return;
	} catch (Throwable avr) {
	    if (out != null && out.getBufferSize() != 0) out.clearBuffer();
	    if (pageContext == null) throw new ServletException(avr);
	    // A Throwable that is not an Exception is wrapped in a new Exception that carries only its
	    // message.
	    pageContext.handlePageException(new Exception(avr.getMessage()));
	    return;		
	} finally {
	    // Always flushes output and returns the page context to the factory, whether or not the
	    // page failed.
	    if (out != null) out.flush();
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
	

    }




    
    private void setBooleanIgnoreException() {
        // Runs its check once per class; later calls return at once.
        if (checkedAttributeIgnoreException) return;

        checkedAttributeIgnoreException = true;
        String _value =  (String) (getServletConfig().getInitParameter("jsp.repeatTag.ignoreException"));
        // Only the value true, in any letter case, clears throwException; an absent or different
        // value keeps it true.
        if (_value != null && _value.toLowerCase().equals("true"))   // if the initParam is set to true
        throwException = false;    // make sure we don't throw the exception
    }


}
