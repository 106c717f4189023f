/*
 * Serves an HTML page for one request-for-quote step. The page lists chosen catalog entries with
 * their standard attributes, prices, currencies and quantity units, and it is built by writing
 * fixed page text from a preloaded character table interleaved with values for the current
 * request. _jspService reads request parameters into instance fields and loads an action
 * definition and localized text tables. It then writes each comma-separated catalog entry id, with
 * its attributes, as JavaScript-escaped values. The public helpers read those same fields (action,
 * menus, listNLS, the parameter strings and the selection vectors) to build list-handling
 * JavaScript, so their output reflects whatever _jspService last stored. Because the class
 * implements SingleThreadModel, the container does not run two requests through one instance at
 * once, which keeps these per-request fields from mixing.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.OperatorDescriptionDataBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.utf.utils.RFQProductAttributes;
import com.ibm.commerce.utf.utils.RFQProductHelper;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005frfq_0005fw_0005fproduct_0005flist_jsp_0 extends HttpJspBase implements SingleThreadModel {
  
  /**
   * Filled once per class by _jspx_init from a serialized resource; _jspService writes its entries
   * strictly by index, so the indices used there must match the resource contents.
   */
  static char _jspx_html_data [][]=null;
  static final String fHeader = "";
  
  /**
   * Image paths used by sortGif: the "on" arrow marks the column the list is ordered by, the "off"
   * arrow every other sortable column.
   */
  public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
  public static final String sortonImage = "/wcs/images/tools/list/up_arrow3.gif";
  /**
   * Raw request parameter strings, overwritten at the start of every request in _jspService; each
   * is null when its parameter is absent, and the helpers below print them as they are.
   */
  String selectedParm = null;
  String orderByParm = null;
  String actionXMLFileParm = null;
  String startindexParm = null;
  String listsizeParm = null;
  String refnumParm = null;
  /**
   * Action definition found through ResourceDirectory from ActionXMLFile; the helpers read its
   * default, title, buttons, scrollcontrol, helpKey, strSize, charOnRight and menu entries.
   */
  Hashtable action = null;
  /**
   * Names of menu actions that need exactly one checked row (single) or at least one (multiple);
   * addActions fills them and generateRefreshFunctions reads them, so addActions must run first
   * for those buttons to take part in refreshing.
   */
  Vector singleSelection = null;
  Vector multipleSelection = null;
  /**
   * One Hashtable per menu entry of the action definition, read for name, action, selection,
   * strSize and charOnRight.
   */
  Vector menus = null;  
  /**
   * Localized list messages for the command context locale, used for the sort alt text and the
   * common prompts.
   */
  Hashtable listNLS = null;
  CommandContext commandContext = null;
  
  public CommandContext getCommandContext() {
  	return commandContext;
  }
  
  /**
   * The locale comes from the command context stored for this request, so this needs
   * commandContext to be set first.
   */
  public java.util.Locale getLocale(){
  	return this.getCommandContext().getLocale();
  }
    
  //returns the startindex as an integer, or 0 if the parm was not set
  public int getStartIndex() {
    int startIndex = 0;
    if (startindexParm != null && !startindexParm.equals("")) {
      // Non-numeric text such as "ten" makes the Integer constructor throw NumberFormatException;
      // "20" gives 20, and a missing or empty value gives 0.
      startIndex = (new Integer(startindexParm)).intValue();
    }
    return startIndex;
  }
  
  //returns the listsize as an integer, or 5 if the parm was not set
  public int getListSize() {
    // A missing or empty listsize gives the default page size 5; "10" gives 10.
    int listSize = 0;
    if (listsizeParm != null && !listsizeParm.equals("")) {
      listSize = (new Integer(listsizeParm)).intValue();
    }
    else {
      listSize = 5;
    }
    return listSize;
  }
  
  //returns the refnum as an integer
  public int getRefNum() {
    // A missing or empty refnum gives 0, which the client-side getRefNum from
    // getScrollControlFunctions then returns.
    int refNum = 0;
    if (refnumParm != null && !refnumParm.equals("")) {
      refNum = (new Integer(refnumParm)).intValue();
    }
    return refNum;
  }
  
  //inserts the hidden variables required to submit the form
  public String addHiddenVars() {
    // Carries the list state into the next submit: the selection, the sort order (sent as both
    // orderby and ob), a CTS timestamp that makes each request differ, the page size, refnum and
    // action file. startindex is left empty for the client-side gotoindex to fill. Null parameters
    // appear as the text null.
    StringBuffer hidden = new StringBuffer(1000);
    hidden.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + selectedParm + "'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + orderByParm + "'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + orderByParm + "'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis()  + "'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + listsizeParm + "'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + refnumParm + "'>\n");
    hidden.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + actionXMLFileParm + "'>\n");
    return hidden.toString();
  }
  
  //builds the select_deselect checkbox
  public String selectAll_deselectAll() {
    return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
  }
  
  //returns the on or off gif depending on if the gif matches the currently criteria to order by
  public String sortGif(String s) {
    // The key SETCABC always gets the on image, whatever the current order; any other key gets it
    // only when it equals the orderby parameter. The alt text is the localized sort entry escaped
    // for JavaScript.
    String gif = "<IMG BORDER=0 SRC='";
    if (s.equals("SETCABC")) {
      gif = gif + this.sortonImage;
    }
    else if (s.equals(this.orderByParm)) {
      gif = gif + this.sortonImage;
    }
    else {
      gif = gif + this.sortoffImage;
    }
    gif = gif + "' alt='" + UIUtil.toJavaScript((String)this.listNLS.get("sort")) + "'>";
    return gif;
  }

  //creates the 'order by' link/gif to order by the string that is passed in  
  public String orderBy(String formName, String orderby) {
    // The link stores the key in the form's hidden orderby field and calls the client-side getURL
    // whose body getURL(String) builds; returning false keeps the empty href from navigating.
    String html = "<a href=\"\"; onClick=\"document." + formName + ".orderby.value='" + orderby + "';getURL();return false;\">";
    html = html + sortGif(orderby) + "</a>";
    return html;
  }  
  
  //creates the javascript function getURL to invoke when an action with no
  //user interaction is invoked
  public String getURL(String formName) throws ECSystemException {
    // Builds the client-side getURL body from the action's default entry; an empty default just
    // submits the form.
    String url = (String)this.action.get("default");
    if (url.trim().length() == 0) {
      url = "document." + formName + ".submit();";
    }
    else {
      String localOrderBy = "'+document." + formName + ".orderby.value+'";
      // Order matters: orderby is renamed to ob before SELECTED is expanded, because that
      // expansion inserts &orderby=, which would otherwise be renamed as well. The inserted
      // fragments close and reopen a single-quoted JavaScript string, so the keywords only yield
      // valid script inside single quotes. For form f, SELECTED becomes
      // '+getChecked()+'&orderby='+document.f.orderby.value+'.
      url = Util.replace( url, "orderby", "ob" );
      url = Util.replace( url, "SELECTED", "'+getChecked()+'&orderby=" + localOrderBy );
      // DISPLAY gains a CTS timestamp and the action file in front of it, so each generated URL
      // differs and carries the list definition along.
      url = Util.replace( url, "DISPLAY", "CTS" + System.currentTimeMillis() + "&ActionXMLFile=" + actionXMLFileParm + "&DISPLAY");
    }
    String getURL = "function getURL() { \n" + "  " + url + "\n  return;\n" + "}\n";
    return getURL;
  }
  
  //disable all the buttons listed in the vector
  public String disableButton(Vector buttons) {
    // Concatenates the script from disableButton(String) for every name in the vector; an empty
    // vector yields an empty string.
    StringBuffer disable = new StringBuffer(1000);
  
    Enumeration e = buttons.elements();
    while (e.hasMoreElements()) {
      String button = (String)e.nextElement();
      disable.append(disableButton(button));
    }
  
    return disable.toString();
  }
  
  //disable the button
  public String disableButton(String button) {
    StringBuffer disable = new StringBuffer(1000);
  
    // Each statement sits inside an existence test on the button in the parent frame's buttonForm,
    // so a name with no matching button element is skipped; the script also sets a global flag
    // named after the button, e.g. deleteButton=true for "delete".
    disable.append("if (parent.buttons.buttonForm." + button + "Button) {\n");
    disable.append("  parent.buttons.buttonForm." + button + "Button.disabled=false;\n");
    disable.append("  parent.buttons.buttonForm." + button + "Button.className='disabled';\n");
    disable.append("  parent.buttons.buttonForm." + button + "Button.id='disabled';\n");
    disable.append(button + "Button=true;\n");
    disable.append("}\n");
  
    return disable.toString();
  }
  
  public String enableButton(Vector buttons) {
    String enable = "";
    
    Enumeration e = buttons.elements();
    while (e.hasMoreElements()) {
      String button = (String)e.nextElement();
      enable = enable + enableButton(button);
    }
    
    return enable;
  }
  
  /**
   * Same shape as disableButton(String), but it marks the button enabled and sets its global flag
   * to false.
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
  
  public String getChecked(String formName) {
    return getChecked(formName, null);    
  }

  /**
   * Writes the client-side getChecked function, which keeps checked row names in a client-side
   * Vector object offering addElement, contains, removeElement and container. When contains is
   * given, only checkboxes whose names include that text are scanned.
   */
  public String getChecked(String formName, String contains) {
    StringBuffer getChecked = new StringBuffer(1000);
    
    String[] selectedStrings = null;
    if (selectedParm != null) {
      selectedStrings = Util.tokenize(selectedParm, ",") ;
    }
  
    getChecked.append("function getChecked() {\n");
    getChecked.append("  var checkeds = new Vector;\n");
    // Seeds the list with the names from the selected parameter, so choices survive paging; a
    // first token of SELECTED means there is nothing to seed. For example, selected=12,15 emits
    // two addElement calls.
    if (selectedStrings != null && selectedStrings.length >= 1 && !selectedStrings[0].equals("SELECTED")) {
      for (int selIdx=0; selIdx < selectedStrings.length; selIdx++)	{
        getChecked.append("    checkeds.addElement(\"" + selectedStrings[selIdx] + "\");\n");
      }
    }
    // While the frame is flagged as not loaded, the call ticks the seeded names on the page, sets
    // the flag and returns the seeds without reading checkbox states; loadFrames defines the flag
    // functions.
    getChecked.append("  if (!isFrameLoaded()) {\n");
    getChecked.append("    for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    getChecked.append("      var e = document." + formName + ".elements[i];\n");
    getChecked.append("      if (e.type == 'checkbox') {\n");
    getChecked.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
    getChecked.append("          e.checked = true;\n");
    getChecked.append("        }\n");
    getChecked.append("      }\n");
    getChecked.append("    }\n");
    getChecked.append("    setFrameLoaded(true);\n");
    getChecked.append("    return checkeds.container;\n");
    getChecked.append("  }\n");
    // Later calls reconcile the list with the boxes: checked names are added once, unchecked ones
    // removed, and the select_deselect box is always skipped.
    getChecked.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    getChecked.append("    var e = document." + formName + ".elements[i];\n");
    if (contains == null) {
      getChecked.append("    if (e.type == 'checkbox') {\n");
    }
    else {
      getChecked.append("    if (e.type == 'checkbox' && e.name.indexOf('" + contains + "') != -1) {\n");
    }
    getChecked.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
    getChecked.append("        checkeds.addElement(e.name);\n");
    getChecked.append("      }\n");
    getChecked.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
    getChecked.append("        checkeds.removeElement(e.name);\n");
    getChecked.append("      }\n");
    getChecked.append("    }\n");
    getChecked.append("  }\n");
    getChecked.append("  return checkeds.container;\n");
    getChecked.append("}\n");
    
    return getChecked.toString();
  }
  
  /**
   * Copies the select_deselect box's state to every other form element, then calls refreshButtons
   * so button states follow the new selection count.
   */
  public String selectDeselectAll(String formName) {
    StringBuffer selectDeselectAll = new StringBuffer(1000);
    
    selectDeselectAll.append("function selectDeselectAll() {\n");
    selectDeselectAll.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
    selectDeselectAll.append("     var e = document." + formName + ".elements[i];\n");
    selectDeselectAll.append("     if (e.name != 'select_deselect') {\n");
    selectDeselectAll.append("       e.checked = document." + formName + ".select_deselect.checked;\n");
    selectDeselectAll.append("     }\n");
    selectDeselectAll.append("  }\n");
    selectDeselectAll.append("  refreshButtons();\n");
    selectDeselectAll.append("}\n");
    
    return selectDeselectAll.toString();
  }
  
  
  //creates the javascript function for the helpkey
  public String getHelp() {
    StringBuffer getHelp = new StringBuffer(1000);
    
    getHelp.append("function getHelp() {\n");
    getHelp.append("    return '" + action.get("helpKey") + "';\n");
    getHelp.append("}\n");
    
    return getHelp.toString();
  }
    
  //creates the javascript functions to refresh buttons
  public String refreshButtons() {
    // All three overloads delegate to generateRefreshFunctions, passing the argument as a string
    // or null.
    return generateRefreshFunctions(null);
  }
  
  public String refreshButtons(String refreshWhat) {
    return generateRefreshFunctions(refreshWhat);
  }
  
  public String refreshButtons(int refreshWhat) {
    return generateRefreshFunctions(String.valueOf(refreshWhat));
  }

  public String generateRefreshFunctions(String refreshWhat) {
    StringBuffer refreshButtons = new StringBuffer(100);
    // The emitted refreshButtons enables single-selection buttons only when exactly one row is
    // checked and multiple-selection buttons when at least one is, disabling them otherwise. With
    // 2 rows checked, single buttons are disabled and multiple ones enabled.
    refreshButtons.append("function refreshButtons() {\n");
    refreshButtons.append("  var numberOfSelected = getChecked().length;\n");
    refreshButtons.append("  if (numberOfSelected == 1) {\n");
    refreshButtons.append(enableButton(singleSelection));
    refreshButtons.append("  }\n");
    refreshButtons.append("  else {\n");
    refreshButtons.append(disableButton(singleSelection));
    refreshButtons.append("  }\n");
    refreshButtons.append("  if (numberOfSelected >= 1) {\n");
    refreshButtons.append(enableButton(multipleSelection));
    refreshButtons.append("  }\n");
    refreshButtons.append("  else {\n");
    refreshButtons.append(disableButton(multipleSelection));
    refreshButtons.append("  }\n");
    refreshButtons.append("}\n");
    
    return refreshButtons.toString();
  }
  
  //inserts the serverside variables needed into the javascript loadFrames method
  public String loadFrames() throws ECSystemException {
    String title = (String)action.get("title").toString();
    String definitionXMLFile = null;
    // THIS in the buttons script is replaced by the action file plus &selected=... when a
    // selection was passed; for a.xml and 3,4 it becomes a.xml&selected=3,4.
    String thisUrl = actionXMLFileParm;
    if (selectedParm != null) {
      thisUrl = actionXMLFileParm + "&selected=" + selectedParm;
    }
    String buttons = action.get("buttons") != null ? action.get("buttons").toString() : null;
    if (buttons != null) buttons = Util.replace(buttons, "THIS", thisUrl);
    String scrollControl = (String)action.get("scrollcontrol");
    if (scrollControl == null) scrollControl = "UNDEFINED";
    StringBuffer load = new StringBuffer(5000);
    // frameLoaded starts false when a parent scrollcontrol frame exists and true otherwise;
    // getChecked's seeding branch runs only while it is false.
    load.append("var frameLoaded;\n");
    load.append("function setFrameLoaded(state) {\n");
    load.append("  frameLoaded = state;\n");
    load.append("}\n");
    load.append("function isFrameLoaded() {\n");
    load.append("  return frameLoaded;\n");
    load.append("}\n");
    load.append("function loadFrames() {\n");
    load.append("    if (defined(parent.scrollcontrol)) { \n");
    load.append("        setFrameLoaded(false);\n");
    load.append("    } else {\n");
    load.append("      setFrameLoaded(true);\n");
    load.append("    }\n");
    load.append("    " + buttons + ";\n");
    // The UNDEFINED marker chosen above is compared in the browser: a scrollcontrol script from
    // the action definition runs if present; otherwise an existing scrollcontrol frame is cleared
    // to a blank page.
    load.append("    if (\"" + scrollControl + "\" != \"UNDEFINED\"){\n");
    load.append("      " + scrollControl + "\n");
    load.append("    }\n");
    load.append("    else {\n");
    load.append("        if (defined(parent.scrollcontrol)) { \n");
    load.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
    load.append("        }\n");
    load.append("    }\n");
    load.append("}\n");
   
    return load.toString();
  }
  
  public String addActions() throws ECSystemException {
    // Writes one client-side function per menu entry, named after it (e.g. deleteAction for name
    // delete), and registers single and multiple entries in the vectors that
    // generateRefreshFunctions reads. Every action gets a fresh CTS timestamp before DISPLAY.
    StringBuffer actions = new StringBuffer(50000);
    if (menus != null) {
      Enumeration e = menus.elements();
      while (e.hasMoreElements()) {
        Hashtable menu = (Hashtable)e.nextElement();
        String selection = "";
        if (menu.get("selection") != null) selection = (menu.get("selection")).toString().trim();
        String name = (menu.get("name")).toString().trim();
        String aAction = (menu.get("action")).toString().trim();
        String thisCTS = "CTS=" + System.currentTimeMillis() + "&DISPLAY";
        aAction = Util.replace(aAction, "DISPLAY", thisCTS);
        
        if (selection.equals("multiple")) {
          if (!multipleSelection.contains(name)) multipleSelection.addElement(name);
          actions.append("function " + name + "Action() {\n");
          actions.append("  var checked = getChecked();\n");
          actions.append("  if (checked.length == 0) {\n");
          actions.append("    return;\n");
          actions.append("  }\n");
          // getRefNum() in the template becomes the checked names joined with commas, so a
          // multiple action receives the whole selection, e.g. 12,15.
          aAction = Util.replace(aAction, "getRefNum()", "checked.join(',')");
          actions.append("  " + aAction + "\n");
          actions.append("}\n");
        }
        else if (selection.equals("single")) {
          if (!singleSelection.contains(name)) singleSelection.addElement(name);
          actions.append("function " + name + "Action(code) {\n");
          // Called with an argument, the single action uses that code in place of getRefNum().
          // Without one it runs only when exactly one row is checked, so zero or several checked
          // rows do nothing.
          actions.append("  if (arguments.length != 0) {\n");
          String codeAction = Util.replace(aAction, "getRefNum()", "code");
          actions.append("    " + codeAction + ";\n");
          actions.append("    return;\n");
          actions.append("  }\n");
          actions.append("  var checked = getChecked();\n");
          actions.append("  if (checked.length == 0) {\n");
          actions.append("    return;\n");
          actions.append("  }\n");
          actions.append("  if (checked.length > 1) {\n");
          actions.append("    return;\n");
          actions.append("  }\n");
          aAction = Util.replace(aAction, "getRefNum()", "checked.join(',')");
          actions.append("  " + aAction + "\n");
          actions.append("}\n");
        }
        else {
          // Entries without a selection type run their action unconditionally.
          actions.append("function " + name + "Action() {\n");
          actions.append("  " + aAction + ";\n");
          actions.append("}\n");
        }
      }
    }
    return actions.toString();
  }
  
  /**
   * Both overloads pass resultsSize as text straight into the emitted script, where it is compared
   * as a number.
   */
  String addScrolling(String formName, int resultsSize) {
    return getScrollControlFunctions(formName, String.valueOf(resultsSize));
  }

  String addScrolling(String formName, String resultsSize) {
    return getScrollControlFunctions(formName, resultsSize);
  }

  String getScrollControlFunctions(String formName, String resultsSize) {
    StringBuffer scrollFuncs = new StringBuffer(400);
    
    //submits the form, and browses to the next, prev, top or bottom depending on the value
    scrollFuncs.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n");
    scrollFuncs.append("  function " + "gotoindex(type){ \n");
    // The current start and page size are baked into the script as literals. With start 0, size 5
    // and 12 results, next gives 5, then 10. From 10 it would give 15, which is not below 12, so
    // it returns without submitting. prev from 3 gives -2, clamped to 0.
    scrollFuncs.append("    var startindex = " + getStartIndex() + ";\n");
    scrollFuncs.append("    var listsize = " + getListSize() + ";\n");
    scrollFuncs.append("    if (type == 'next') {\n");
    scrollFuncs.append("      startindex = startindex+listsize;\n");
    scrollFuncs.append("      if (startindex >= " + resultsSize + ") return;\n");
    scrollFuncs.append("    }\n");
    scrollFuncs.append("    if (type == 'prev') {\n");
    scrollFuncs.append("      if (startindex == 0) return;\n");
    scrollFuncs.append("      else {\n");
    scrollFuncs.append("            startindex -= listsize;\n");
    scrollFuncs.append("            if (startindex < 1) startindex =0;\n");
    scrollFuncs.append("      }\n");
    scrollFuncs.append("    }\n");
    scrollFuncs.append("    if (type == 'top') {\n");
    scrollFuncs.append("            if (startindex == 0) return;\n");
    scrollFuncs.append("            startindex = 0;\n");
    scrollFuncs.append("    }\n");
    scrollFuncs.append("    if (type == 'bottom') {\n");
    // bottom aims at the last full page: 12 results with size 5 give start 7.
    scrollFuncs.append("            startindex = " + resultsSize + " - listsize;\n");
    scrollFuncs.append("            if (startindex < 1) startindex = 1;\n");
    scrollFuncs.append("    }\n");
    // The selection is saved into the form before submitting so getChecked can reseed it on the
    // next page.
    scrollFuncs.append("    document." + formName + ".startindex.value = startindex;\n");
    scrollFuncs.append("    document." + formName + ".selected.value = getChecked().join(\",\");\n"); 
    scrollFuncs.append("    document." + formName + ".submit();\n");
    scrollFuncs.append("  }\n\n");

    //returns the total number of elements in the resultset
    scrollFuncs.append("  //returns the total number of elements in the resultset\n");
    // These functions expose server values to other page scripts; getRefNum returns the refnum
    // parameter or 0.
    scrollFuncs.append("  function getResultsSize() {\n");
    scrollFuncs.append("    return " + resultsSize + ";\n");
    scrollFuncs.append("  }\n");
    
    //returns the max number of elements that can be put on a single page
    scrollFuncs.append("  //returns the maximum number of elements to be displayed on one page\n");
    scrollFuncs.append("  function getListSize() {\n");
    scrollFuncs.append("    return " +  getListSize() + ";\n");
    scrollFuncs.append("  }\n");

    scrollFuncs.append("  //returns the starting index of the subset\n");
    scrollFuncs.append("  function getStartIndex() {\n");
    scrollFuncs.append("    return " +  getStartIndex() + ";\n");
    scrollFuncs.append("  }\n\n");

    scrollFuncs.append("  //returns the refnum passed from the URL\n");
    scrollFuncs.append("  function getRefNum() {\n");
    scrollFuncs.append("         return " + getRefNum() + ";\n");
    scrollFuncs.append("  }\n\n");
    
    //returns the number of selected elements
    scrollFuncs.append("  //returns the total number of selected elements\n");
    scrollFuncs.append("  function getCheckedSize() {\n");    
    scrollFuncs.append("         return getChecked().length;\n");       
    scrollFuncs.append("  }\n\n");
    return scrollFuncs.toString();
  }
    
  String getShrinkString(String actionName) {
    StringBuffer shrinkStr = new StringBuffer(200);
    
    // Builds the client-side shrinkStr, which shortens text to strSize characters by keeping the
    // start, a ... separator and charOnRight trailing characters; the defaults are 30 and 0.
    shrinkStr.append("  function shrinkStr(initialStr)\n")
    	.  append("  {\n")
    	.  append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
    // With an action name, overrides come from the menu entry of that name; otherwise they come
    // from the action definition itself. Values are written as raw script, so they need to be
    // numeric text.
    if (actionName != null) {
	    Enumeration e = menus.elements();
	    while (e.hasMoreElements()) {
	    	Hashtable menu = (Hashtable)e.nextElement();
	    	if (((String)(menu.get("name"))).equals(actionName)) {
	    		if (menu.get("strSize") != null) 
    				shrinkStr.append( "  strSize = " + ((String)(menu.get("strSize"))) + "\n");    			
	    		if (menu.get("charOnRight") != "null")
	    			shrinkStr.append( "  charOnRight = " + ((String)(menu.get("charOnRight"))) + "\n");    			
	    	}    	
    	}
    } else {
    	if (action.get("strSize") != null) 
    	shrinkStr.append( "  strSize = " + ((String)(action.get("strSize"))) + "\n");    			
    	if (action.get("charOnRight") != "null")
    		shrinkStr.append( "  charOnRight = " + ((String)(action.get("charOnRight"))) + "\n");    			
    }
    
    // The text comes back unchanged when it is null, when strSize is not a usable number or is
    // below the separator length plus 2 (that is, 5), or when it already fits. A charOnRight
    // outside 0..strSize-3 falls back to 0.
    shrinkStr.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n")    
    	.	append("     if (initialStr == null)\n")
		.	append("             return initialStr\n")
		.	append("     if (isNaN(strSize) || strSize < 0)\n")
		.	append("             return initialStr\n")
		.	append("     if (strSize < strSeparator.length+2)\n")
		.	append("             return initialStr\n")
		.	append("     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n")
		.	append("             charOnRight = 0\n\n")
		.	append("     if (initialStr.length <= strSize)\n")
		.	append("             return initialStr\n");
    // With strSize 10 and charOnRight 2, ABCDEFGHIJKLMNO (15 characters) keeps substr(0, 10-3-2) =
    // ABCDE, adds ..., then NO, giving ABCDE...NO of exactly 10 characters.
    shrinkStr.append("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n");
    shrinkStr.append("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n");
    shrinkStr.append("     return modifiedStr\n")
    	.	append("   }\n");
    return shrinkStr.toString();
  }
  
  public String addCommonMessages() {
    // Each message is taken from listNLS and escaped for a double-quoted JavaScript string.
    StringBuffer messages = new StringBuffer(1000);
    
    messages.append("function getDeleteAllMessages() {\n");
    messages.append("    return \"" + UIUtil.toJavaScript((String)this.listNLS.get("deleteAll")) + "\";\n");
    messages.append("}\n");      
    messages.append("function getDeleteOneMessage() {\n");
    messages.append("    return \"" + UIUtil.toJavaScript((String)this.listNLS.get("deleteOne")) + "\";\n");
    messages.append("}\n");
    messages.append("function getCreateMessages() {\n");
    messages.append("    return \"" + UIUtil.toJavaScript((String)this.listNLS.get("createItem")) + "\";\n");
    messages.append("}\n");      
    messages.append("function getEmptyListMessage() {\n");
    messages.append("    return \"" + UIUtil.toJavaScript((String)this.listNLS.get("emptyList")) + "\";\n");
    messages.append("}\n");      
   
    return messages.toString();

  }

    /**
     * Checked in _jspService so the data file is read on the first request; volatile makes the
     * stored value visible to other threads.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Static, so the init parameter is read once per class rather than per request or instance.
     */
    private static boolean checkedAttributeIgnoreException = false;
  
    public final void _jspx_init() throws org.apache.jasper.JasperException {
      
      java.io.ObjectInputStream ois = null;
      try {
      int cnt1_jspx=0;
      // Reads the page text table from a classpath resource. Any failure, including a missing
      // resource, is rethrown as a JasperException with a fixed message, and the stream is closed
      // in finally.
      InputStream in = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fw_0005fproduct_0005flist_jsp_0.dat");
      ois = new java.io.ObjectInputStream(in);
      _jspx_html_data = (char [][]) ois.readObject();
      } catch (Exception e) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
      } finally {
      if (ois != null) try {ois.close();} catch (java.io.IOException ee) {}
      }
   }
    /**
     * Set to false by setBooleanIgnoreException when the init parameter asks for it; otherwise it
     * stays true.
     */
    private static boolean throwException = true;
  
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.jsp.tagext.Tag _jspx_parent = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter    _jspx_out = null;

      // Runs before the try block, so a failure reading the servlet config does not reach
      // handlePageException.
      setBooleanIgnoreException();
      try {
        // The table is loaded lazily on first use and then shared by all later requests.
        if (!_jspx_inited) {
          _jspx_init();
          _jspx_inited = true;
        }
        _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        // Buffered page context with an 8 KB buffer, autoflush and no session; the buffer lets the
        // exception handlers clear partial output.
        pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
        application = pageContext.getServletContext();
        config = pageContext.getServletConfig();
        out = pageContext.getOut();
        _jspx_out = out;

        out.write(_jspx_html_data[0]);      out.write(_jspx_html_data[1]);      out.write(_jspx_html_data[2]);      out.write(_jspx_html_data[3]);      out.write(_jspx_html_data[4]);      out.write(_jspx_html_data[5]);      out.write(_jspx_html_data[6]);      out.write(_jspx_html_data[7]);      out.write(_jspx_html_data[8]);      out.write(_jspx_html_data[9]);      out.write(_jspx_html_data[10]);
      
      // Do not cache this page.
      response.setContentType("text/html;charset=UTF-8");out.write(_jspx_html_data[11]);
      // Pragma & Expires are for HTTP 1.0 browsers
      response.setHeader ("Pragma", "No-cache");out.write(_jspx_html_data[12]);
      response.setDateHeader ("Expires", 0);out.write(_jspx_html_data[13]);
      // Cache-Control is for HTTP 1.1 browsers
      response.setHeader ("Cache-Control", "no-cache");out.write(_jspx_html_data[14]);

												out.write(_jspx_html_data[15]);
												out.write(_jspx_html_data[16]);
												out.write(_jspx_html_data[17]);
												out.write(_jspx_html_data[18]);
												out.write(_jspx_html_data[19]);
												out.write(_jspx_html_data[20]);
												out.write(_jspx_html_data[21]);
												out.write(_jspx_html_data[22]);
												out.write(_jspx_html_data[23]);
												out.write(_jspx_html_data[24]);
												out.write(_jspx_html_data[25]);
		// The selection vectors start empty on every request, so names from an earlier request on
		// this instance are not carried over.
		singleSelection = new Vector();
		multipleSelection = new Vector();
		// Read the parms

		JSPHelper jspHelper = new JSPHelper(request);

		// These are the fields the helpers read; each is null when its parameter is missing.
		orderByParm = jspHelper.getParameter("orderby");
		selectedParm = jspHelper.getParameter("selected");
		startindexParm = jspHelper.getParameter("startindex");
		listsizeParm = jspHelper.getParameter("listsize");
		actionXMLFileParm = jspHelper.getParameter("ActionXMLFile");
		refnumParm = jspHelper.getParameter("refnum");

		// Must precede the listNLS lookup, which takes its locale from this context through
		// getLocale.
		commandContext = (CommandContext)request.getAttribute("CommandContext");			

		// ActionXMLFile must name a definition whose lookup is a Hashtable with an action entry;
		// any resulting exception goes to the page error handling below.
		action = (Hashtable)((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");
		// Menu entries of the action definition, as Hashtables read by addActions and
		// getShrinkString.
		menus = Util.convertToVector(action.get("menu"));
		listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS", this.getLocale());
	
												out.write(_jspx_html_data[26]);
												out.write(_jspx_html_data[27]);
												out.write(_jspx_html_data[28]);
												out.write(_jspx_html_data[29]);
												out.write(_jspx_html_data[30]);
												out.write(_jspx_html_data[31]);
//
// Get the session Locale and info regarding the language

String sEnvProperty ="";  

// Initialize to 0 first
String storeId = "0";


// Without a command context, the store id stays "0", the locale null and the language id -1 for
// the lookups below.
java.util.Locale jLocale = null;
Integer jLangId = new Integer("-1");

CommandContext commandCtxt = (CommandContext)request.getAttribute("CommandContext");

sEnvProperty=(String) jspHelper.getParameter("SubmitErrorMessage");

if (sEnvProperty==null) sEnvProperty="";

if (commandCtxt!= null) 
{
	storeId = commandCtxt.getStoreId().toString();
	jLocale = commandCtxt.getLocale();
	jLangId = commandCtxt.getLanguageId();
    storeId = commandCtxt.getStoreId().toString();
}

/**
 * Get the default currency according to the store.
 */
StoreAccessBean storeAB = new StoreAccessBean();
// The store is read by id and passed with the language id to CurrencyManager; the resulting
// default currency is printed in several places below.
storeAB.setInitKey_storeEntityId(storeId);
storeAB.refreshCopyHelper();
CurrencyManager cm = CurrencyManager.getInstance();

String defaultCurrency = cm.getDefaultCurrency( storeAB, jLangId );

String orderbyCode = null;
orderbyCode = jspHelper.getParameter("orderby");

// Getting TOCTOFList properties

        Hashtable     fTOCHeaderNLS;

        // Localized labels and messages for the request locale; its valuedelim entry also
        // separates attribute values.
        fTOCHeaderNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", jLocale);

												out.write(_jspx_html_data[32]);
																														out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(jLocale));out.write(_jspx_html_data[33]);
				out.print(fTOCHeaderNLS.get("products"));
			
												out.write(_jspx_html_data[34]);
												out.write(_jspx_html_data[35]);
//=========
// Function for getting product information from a comma delimited list of catalog entry ids.
//======

String productList = "";
//
// We will tokenize products to be returned to the browser and send them back in JavaScript.
productList = (String)jspHelper.getParameter("catalogEntryList");

// An empty or missing catalogEntryList writes no product rows; otherwise each comma-separated
// token is a catalog entry id, so "101,102" gives two products.
if (productList ==null || productList.equals(""))
{
productList ="";
}
else
{
	  	StringTokenizer st = new StringTokenizer(productList,",");
        	while(st.hasMoreElements())
        	{

            	String inputToken = (String)st.nextElement();

            	String productName = "";
            	com.ibm.commerce.catalog.beans.CatalogEntryDataBean catalogEntryDB = new com.ibm.commerce.catalog.beans.CatalogEntryDataBean();
            	String catalogEntryID = inputToken;
            	catalogEntryDB.setCatalogEntryID(catalogEntryID);

            	// activate fills the data bean for this request; its description supplies the name
            	// and short description, and getType supplies the entry type.
            	DataBeanManager.activate(catalogEntryDB, request);
				
            	String productDescription = " ";
            	productName = (String) catalogEntryDB.getDescription().getName();

            	String productType = catalogEntryDB.getType();
            	productDescription =  (String) catalogEntryDB.getDescription().getShortDescription();

												// Values pass through toJavaScript because they are
												// printed inside script literals on the page.
												out.write(_jspx_html_data[36]);
												out.print( UIUtil.toJavaScript(inputToken));
												out.write(_jspx_html_data[37]);
            	out.print( UIUtil.toJavaScript(productName));
												out.write(_jspx_html_data[38]);
            	out.print( UIUtil.toJavaScript(productDescription));
												out.write(_jspx_html_data[39]);
            	out.print( UIUtil.toJavaScript(productType));
												out.write(_jspx_html_data[40]);
            	out.print( UIUtil.toJavaScript(defaultCurrency));
												out.write(_jspx_html_data[41]);

//
//  Create some atts to collect the Part Input data
//
				String theParentId = inputToken;
				// The token must parse as a long, and attribute values come back joined with the
				// localized valuedelim; a null array skips the attribute loop.
				RFQProductAttributes theAtts[] = RFQProductHelper.getStandardAttributesWithValues(Long.valueOf(theParentId), jLangId, fTOCHeaderNLS.get("valuedelim").toString() );
				int noOfRows=0;
				String aName = "";
				String aDescription  = "";
				String anOperatorId = "";
				String anOperator = "";
				String aUnitOfMeasure = "";
				String aMandatory = "";
				String aChangeable = "";
				String anAttributeId = "";
				String aValue = "";

				// Writes one block per attribute with name, operator, value, unit, mandatory and
				// changeable flags, id and type.
				while (theAtts != null && noOfRows < theAtts.length)
				{
					anAttributeId = theAtts[noOfRows].getAttribute_id().toString();
					aName = theAtts[noOfRows].getName();
					aDescription  = theAtts[noOfRows].getName();
					aMandatory = theAtts[noOfRows].getMandatory().toString();
					aChangeable = theAtts[noOfRows].getChangeable().toString();
					anOperatorId = theAtts[noOfRows].getOperator_id().toString();
					String aType = theAtts[noOfRows].getAttrtype().toString();
					anOperator = "";
					// The operator's text for the current language is read through the operator
					// description bean keyed by operator id and language id.
					if( anOperatorId != null && !anOperatorId.equals("")){
						com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean odAB = null;
						OperatorDescriptionAccessBean ab = new OperatorDescriptionDataBean();
						ab.setInitKey_operatorId(anOperatorId);
						ab.setInitKey_languageId(jLangId.toString());
						ab.refreshCopyHelper();
						anOperator =	ab.getDescription();
					}
					// A null unit or value becomes an empty string, so the page never prints null
					// there.
					String temp = theAtts[noOfRows].getUnit();				//Unit of measurement
					if(temp != null){
						aUnitOfMeasure = temp;
					}else{
						aUnitOfMeasure = "";
					}
															
					String temp2 = theAtts[noOfRows].getValue();			//Value
					if (temp2 != null){
						aValue = temp2;
					}else{
						aValue = "";
					}
												out.write(_jspx_html_data[42]);
												// A fresh timestamp is printed into each attribute
												// block.
												out.print(System.currentTimeMillis());
												out.write(_jspx_html_data[43]);
												out.print(UIUtil.toJavaScript(aName));
												out.write(_jspx_html_data[44]);
												out.print(UIUtil.toJavaScript(catalogEntryID));
												out.write(_jspx_html_data[45]);
												out.print(UIUtil.toJavaScript(aName));
												out.write(_jspx_html_data[46]);
												out.print(UIUtil.toJavaScript(aDescription));
												out.write(_jspx_html_data[47]);
												out.print(UIUtil.toJavaScript(anOperatorId));
												out.write(_jspx_html_data[48]);
												out.print(UIUtil.toJavaScript(anOperator));
												out.write(_jspx_html_data[49]);
												out.print(UIUtil.toJavaScript(aValue));
												out.write(_jspx_html_data[50]);
												out.print(UIUtil.toJavaScript(aValue));
												out.write(_jspx_html_data[51]);
												out.print(UIUtil.toJavaScript(aUnitOfMeasure));
												out.write(_jspx_html_data[52]);
												out.print(UIUtil.toJavaScript(aUnitOfMeasure));
												out.write(_jspx_html_data[53]);
												out.print(UIUtil.toJavaScript(aMandatory));
												out.write(_jspx_html_data[54]);
												out.print(UIUtil.toJavaScript(aChangeable));
												out.write(_jspx_html_data[55]);
												out.print(UIUtil.toJavaScript(anAttributeId));
												out.write(_jspx_html_data[56]);
				out.print(UIUtil.toJavaScript(fTOCHeaderNLS.get("valuedelim")));
												out.write(_jspx_html_data[57]);
				out.print(UIUtil.toJavaScript(aType)); 
												out.write(_jspx_html_data[58]);
noOfRows++;
				}
		}
	}

												out.write(_jspx_html_data[59]);
												out.print(fTOCHeaderNLS.get("msgMissingSpec"));
												out.write(_jspx_html_data[60]);
												out.print(fTOCHeaderNLS.get("msgMissingComment"));
												out.write(_jspx_html_data[61]);
												out.print(fTOCHeaderNLS.get("rfqintlist"));
												out.write(_jspx_html_data[62]);
												out.print(fTOCHeaderNLS.get("comments"));
												out.write(_jspx_html_data[63]);
												out.print(fTOCHeaderNLS.get("rfq_bct_ProductAtt"));
												out.write(_jspx_html_data[64]);
												out.print( UIUtil.toJavaScript(orderbyCode));
												out.write(_jspx_html_data[65]);
												out.print( defaultCurrency);
												out.write(_jspx_html_data[66]);
												out.print( jLangId);
												out.write(_jspx_html_data[67]);
												out.print( jLangId);
												out.write(_jspx_html_data[68]);
												out.print( defaultCurrency);
												out.write(_jspx_html_data[69]);
												out.print( jLangId);
												out.write(_jspx_html_data[70]);
												out.print( jLangId);
												out.write(_jspx_html_data[71]);
												out.print( jLangId);
												out.write(_jspx_html_data[72]);
							  out.print(fTOCHeaderNLS.get("msgInvalidPrice"));
												out.write(_jspx_html_data[73]);
							  out.print(fTOCHeaderNLS.get("msgInvalidSize"));
			 									out.write(_jspx_html_data[74]);
												out.print( jLangId);
												out.write(_jspx_html_data[75]);
							   out.print(fTOCHeaderNLS.get("msgInvalidNumber"));
			 									out.write(_jspx_html_data[76]);
							   out.print(fTOCHeaderNLS.get("msgNegativeNumber"));
			 									out.write(_jspx_html_data[77]);
												out.print( jLangId);
												out.write(_jspx_html_data[78]);
							   out.print(fTOCHeaderNLS.get("msgInvalidSize"));
												out.write(_jspx_html_data[79]);
		  {// retrieve quantity unit description
		  	// Lists every quantity unit for the language; any exception ends the list with no
		  	// error output and the page continues.
		  	try {
			  	QuantityUnitDescriptionAccessBean qud = new QuantityUnitDescriptionAccessBean();
					Enumeration e = qud.findByLanguage(jLangId);
					while ( e !=null && e.hasMoreElements()) {
		  			QuantityUnitDescriptionAccessBean aQuantityUnitDescription = (QuantityUnitDescriptionAccessBean) (e.nextElement());
	
												out.write(_jspx_html_data[80]);
												out.print(aQuantityUnitDescription.getQuantityUnitId());
												out.write(_jspx_html_data[81]);
												out.print(aQuantityUnitDescription.getDescription());
												out.write(_jspx_html_data[82]);
	
		  		}//while
		  	}catch(Exception e ) {
		  	}
		  }
												out.write(_jspx_html_data[83]);
			 									// The raw catalog entry list is echoed back, escaped
			 									// for script.
			 									out.print(UIUtil.toJavaScript(productList));
												out.write(_jspx_html_data[84]);

// Grab the startindex etc
int startCountint = Integer.parseInt(jspHelper.getParameter("startindex"));
// Paging values are parsed directly here, so a missing or non-numeric startindex or listsize
// throws and goes to the page error handling. startCountTest is the start of the next page: 0 and
// 10 give 10.
int listSizeint = Integer.parseInt(jspHelper.getParameter("listsize"));
int startCountTest = startCountint + listSizeint;

												out.write(_jspx_html_data[85]);
			 									out.print(startCountint);
			 									out.write(_jspx_html_data[86]);
			 									out.print(UIUtil.toJavaScript(orderbyCode));
			 									out.write(_jspx_html_data[87]);
			 									out.print(listSizeint);
			 									out.write(_jspx_html_data[88]);
			 									out.print(startCountTest);
			 									out.write(_jspx_html_data[89]);
			 									out.print(fTOCHeaderNLS.get("instructProduct"));
			 									out.write(_jspx_html_data[90]);
			 									out.print(defaultCurrency);
			 									out.write(_jspx_html_data[91]);
			 									out.print(fTOCHeaderNLS.get("termsandconditions"));
			 									out.write(_jspx_html_data[92]);
			 									out.print(fTOCHeaderNLS.get("name"));
			 									out.write(_jspx_html_data[93]);
			 									out.print(fTOCHeaderNLS.get("description"));
			 									out.write(_jspx_html_data[94]);
			 									out.print(fTOCHeaderNLS.get("price"));
			 									out.write(_jspx_html_data[95]);
			 									out.print(fTOCHeaderNLS.get("currency"));
			 									out.write(_jspx_html_data[96]);
			 									out.print(fTOCHeaderNLS.get("quantity"));
			 									out.write(_jspx_html_data[97]);
			 									out.print(fTOCHeaderNLS.get("rfqunits"));
			 									out.write(_jspx_html_data[98]);
			 									out.print(fTOCHeaderNLS.get("msgnoprods"));
			 									out.write(_jspx_html_data[99]);
			 									out.print( UIUtil.toJavaScript(orderbyCode));
			 									out.write(_jspx_html_data[100]);

      } catch( Exception ex ){
        // Unflushed output is discarded before the error page is produced; without a page context,
        // the exception is wrapped in a ServletException instead.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(ex);
      } catch( Throwable t ){
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(t);
        // A throwable that is not an Exception is passed on as a new Exception carrying only its
        // message.
        pageContext.handlePageException(new Exception(t.getMessage()));
      } finally {
        // Always flushes what remains and returns the page context to the factory, even after an
        // error.
        if( out != null ) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext( pageContext );
      }// end try
    }


private void setBooleanIgnoreException() {
    // The static flag is set before the parameter is read, so this runs once per class and later
    // calls return at once; only the value true, in any letter case, turns throwException off.
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;

    String ignore = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

    if ((ignore != null) && ignore.toLowerCase().equals("true")) {
      this.throwException = false;
    }
  }
}
