/*
 * Renders a paged, checkbox-driven HTML list whose column headings come from a localized
 * "utf.utfNLS" table, printing pre-built text chunks from a serialized data file with values and
 * generated markup between them. _jspService reads the request parameters, the action definition
 * named by ActionXMLFile, its menu nodes and the "common.listNLS" messages into instance fields.
 * The public helpers then turn those fields into client-side JavaScript: getURL, getChecked,
 * refreshButtons, loadFrames, the menu action functions, the scrolling functions and shrinkStr.
 * The helpers read those fields, so they only give meaningful output after _jspService has parsed
 * the current request.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fresponse_0005fproduct_0005fattribute_0005flist_jsp_0 extends HttpJspBase implements SingleThreadModel {

    /**
     * Static page text chunks, loaded once by _jspx_init; _jspService prints indexes 0 through 102
     * in order, so the data file must hold at least 103 chunks.
     */
    static char[][] _jspx_html_data = null;

    final static String fHeader = "";
    /**
     * sortGif uses sortonImage for the column that is currently sorted and sortoffImage for every
     * other column.
     */
    public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
    public static final String sortonImage = "/wcs/images/tools/list/up_arrow3.gif";

    /**
     * Raw request parameters, reassigned at the start of each _jspService call; each one is null
     * when its parameter is absent.
     */
    String selectedParm = null;
    String orderByParm = null;
    String actionXMLFileParm = null;
    String startindexParm = null;
    String listsizeParm = null;
    String refnumParm = null;

    /**
     * Action definition found in the resource directory under the ActionXMLFile name; the helpers
     * read its "default", "buttons", "scrollcontrol", "helpKey", "strSize" and "charOnRight"
     * entries, and _jspService reads its "menu" entry.
     */
    Hashtable action = null;

    /**
     * Names of menu functions whose buttons need exactly one checked row (single) or at least one
     * (multiple); addActions fills them and generateRefreshFunctions reads them, so addActions has
     * to run first for those buttons to be toggled.
     */
    Vector singleSelection = null;
    Vector multipleSelection = null;
    Vector menus = null;
    /**
     * Localized list messages such as "sort", "deleteAll" and "emptyList", looked up for the
     * command context locale.
     */
    Hashtable listNLS = null;

    /**
     * Taken from the "CommandContext" request attribute; getLocale calls a method on it, so it
     * throws NullPointerException when the attribute is missing.
     */
    CommandContext commandContext = null;

    /**
     * Return the command context
     */
    public CommandContext getCommandContext() {
        return commandContext;
    }

    /**
     * Gets the locale of the command context
     */
    public java.util.Locale getLocale() {
        // _jspService calls this for the listNLS lookup, so a request without a command context
        // fails at that point and goes to the outer error handling.
        return getCommandContext().getLocale();
    }

    /**
     * Retrieves the startindex URL parameter indicating the sub list to be displayed.
     *
     * @return the index of the first element to be displayed in the result set.
     */
    public int getStartIndex() {
        //creates a startindex of 0 if no value is passed.
        int startindex = 0;
        // A null or empty value gives 0; "10" gives 10; a non-numeric value such as "abc" makes
        // new Integer throw NumberFormatException.
        if (startindexParm != null && !startindexParm.equals(""))
            startindex = new Integer(startindexParm).intValue();
        return startindex;
    }

    /**
     * Obtains the listsize of elements to be displayed.
     *
     * @return the size of the sub list to be displayed.
     */
    public int getListSize() {
        //if no listsize is specified, use a default.
        int listsize = 5;
        // A null or empty value gives the default of 5; "20" gives 20; a non-numeric value throws
        // NumberFormatException.
        if (listsizeParm != null && !listsizeParm.equals(""))
            listsize = new Integer(listsizeParm).intValue();
        return listsize;
    }

    /**
     * Obtains the refnum parameter passed from the URL.
     *
     * @return the refnum parameter passed from the URL.
     */
    public int getRefNum() {
        //if no refnum is specified, return 0.
        int refnum = 0;
        // Same parsing rules as getStartIndex: null or empty gives 0, non-numeric text throws
        // NumberFormatException.
        if (refnumParm != null && !refnumParm.equals(""))
            refnum = new Integer(refnumParm).intValue();
        return refnum;
    }

    /**
     * Builds the hidden inputs that carry list state into the next submit, with each value escaped
     * by htmlAttr. startindex is left empty because the generated gotoindex fills it in before
     * submitting. CTS holds the current time in milliseconds, so each submitted request differs.
     * An absent parameter is written as the text "null".
     */
    public String addHiddenVars() {
        StringBuffer output = new StringBuffer(1000);
        output.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + htmlAttr(selectedParm) + "'>\n");
        output.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + htmlAttr(orderByParm) + "'>\n");
        output.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + htmlAttr(orderByParm) + "'>\n");
        output.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis() + "'>\n");
        output.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
        output.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + htmlAttr(listsizeParm) + "'>\n");
        output.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + htmlAttr(refnumParm) + "'>\n");
        output.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + htmlAttr(actionXMLFileParm) + "'>\n");
        return output.toString();
    }

    /**
     * Escapes both quote characters, so the value cannot end a single- or double-quoted attribute.
     * For example, a'b becomes a&#39;b. A null value is written as the text "null".
     */
    private static String htmlAttr(String value) {
        // String.valueOf turns a null value into the four characters "null", so the loop never
        // sees null.
        String s = String.valueOf(value);
        // The 16 extra characters leave room for a few entity expansions; StringBuffer grows if
        // more are needed.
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
     * Escapes a value for use inside a quoted JavaScript string literal. Backslash and both quote
     * characters get a backslash, line breaks become \n and \r, and <, > and & become \x3C, \x3E
     * and \x26, so none of them appears literally in the script. For example, O'Neil becomes
     * O\'Neil, and null becomes "null".
     */
    private static String jsString(String value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '<': sb.append("\\x3C"); break;
                case '>': sb.append("\\x3E"); break;
                case '&': sb.append("\\x26"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * selectDeselectAll skips the element named select_deselect, so this checkbox keeps the state
     * the user gave it and every other element copies it.
     */
    public String selectAll_deselectAll() {
        return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
    }

    /**
     * A column shows the "on" arrow when its key equals the current orderby parameter, or when the
     * key is "SETCABC". The alt text is the localized "sort" message, so listNLS must already be
     * loaded. data must not be null because equals is called on it.
     */
    public String sortGif(String data) {
        String sortGif = "<IMG BORDER=0 SRC='";
        if (data.equals("SETCABC"))
            sortGif += sortonImage;
        else if (data.equals(orderByParm))
            sortGif += sortonImage;
        else
            sortGif += sortoffImage;
        sortGif += "' alt='" + UIUtil.toJavaScript((String) listNLS.get("sort")) + "'>";
        return sortGif;
    }

    /**
     * The link writes data into the form's orderby field and calls the client getURL(); returning
     * false keeps the browser from following the empty href. formName and data are inserted as
     * given, so they must already be valid in the surrounding JavaScript.
     */
    public String orderBy(String formName, String data) {
        String orderby = "<a href=\"\"; onClick=\"document." + formName + ".orderby.value='" + data + "';getURL();return false;\">";
        orderby += sortGif(data) + "</a>";
        return orderby;
    }

    /**
     * Emits the client getURL() function. If the "default" action text is blank, the function just
     * submits the form. Otherwise three text replacements are applied in turn: each "orderby"
     * becomes "ob", "SELECTED" becomes the checked names plus the live orderby field, and
     * "DISPLAY" gets a timestamp and the ActionXMLFile value in front of it. The orderby-to-ob
     * step runs first so that the "&orderby=" added by the SELECTED step is not renamed. A missing
     * "default" entry throws at trim.
     */
    public String getURL(String formName) throws ECSystemException {
        String defaultAction = (String) action.get("default");
        String getURL = "";
        if (defaultAction.trim().length() == 0) {
            getURL = "document." + formName + ".submit();";
        } else {
            // This text closes the surrounding single-quoted JavaScript string, appends the live
            // orderby field value and reopens the string. For form f, 'X?selected=SELECTED'
            // becomes 'X?selected='+getChecked()+'&orderby='+document.f.orderby.value+''. The
            // template must therefore sit inside single quotes.
            String formName2 = "'+document." + formName + ".orderby.value+'";
            getURL = Util.replace(defaultAction, "orderby", "ob");
            getURL = Util.replace(getURL, "SELECTED", "'+getChecked()+'&orderby=" + formName2);
            // "DISPLAY" is preceded by "CTS", the current milliseconds and an escaped
            // ActionXMLFile parameter, so each generated URL differs from the previous one.
            getURL = Util.replace(getURL, "DISPLAY", "CTS" + System.currentTimeMillis() + "&ActionXMLFile=" + jsString(actionXMLFileParm) + "&DISPLAY");
        }
        return "function getURL() { \n  " + getURL + "\n" + "  return;\n" + "}\n";
    }

    /**
     * Concatenates the per-button script for each name in the vector; the vector must not be null.
     */
    public String disableButton(Vector data) {
        StringBuffer disableButton = new StringBuffer(1000);
        Enumeration buttons = data.elements();

        while (buttons.hasMoreElements()) {
            String button = (String) buttons.nextElement();
            disableButton.append(disableButton(button));
        }
        return disableButton.toString();
    }

    /**
     * Each statement is guarded by an existence test, so names that have no button in the buttons
     * frame are skipped on the client. The class and id are set to 'disabled', and a global flag
     * named after the button is set to true.
     */
    public String disableButton(String data) {
        StringBuffer disableButton = new StringBuffer(1000);
        disableButton.append("if (parent.buttons.buttonForm." + data + "Button) {\n");
        disableButton.append("  parent.buttons.buttonForm." + data + "Button.disabled=false;\n");
        disableButton.append("  parent.buttons.buttonForm." + data + "Button.className='disabled';\n");
        disableButton.append("  parent.buttons.buttonForm." + data + "Button.id='disabled';\n");
        disableButton.append(data + "Button=true;\n");
        disableButton.append("}\n");
        return disableButton.toString();
    }

    public String enableButton(Vector data) {
        String enableButton = "";
        Enumeration buttons = data.elements();

        while (buttons.hasMoreElements()) {
            String button = (String) buttons.nextElement();
            enableButton += enableButton(button);
        }
        return enableButton;
    }

    /**
     * Mirrors disableButton(String), but sets the class and id to 'enabled' and sets the global
     * flag to false.
     */
    public String enableButton(String data) {
        StringBuffer enableButton = new StringBuffer(1000);
        enableButton.append("if (parent.buttons.buttonForm." + data + "Button) {\n");
        enableButton.append("  parent.buttons.buttonForm." + data + "Button.disabled=false;\n");
        enableButton.append("  parent.buttons.buttonForm." + data + "Button.className='enabled';\n");
        enableButton.append("  parent.buttons.buttonForm." + data + "Button.id='enabled';\n");
        enableButton.append(data + "Button=false;\n");
        enableButton.append("}\n");
        return enableButton.toString();
    }

    /**
     * Passing null means every checkbox takes part, with no name filter.
     */
    public String getChecked(String data) {
        return getChecked(data, null);
    }

    /**
     * Generates the javascript getChecked() function. It returns the names of the checked checkboxes of the
     * given form, starting from the names passed through the hidden variable "selected" as a comma separated list.
     * On the first call after the frame is loaded, the checkboxes named in that list are checked instead.
     *
     * @param data the name of the form
     * @param data2 if not null, only checkboxes whose names contain this text are taken into account
     * @return the javascript getChecked() function.
     */
    public String getChecked(String data, String data2) {
        // Seeds the client list with the names carried in the "selected" parameter. For example,
        // "3,7" produces two addElement calls, so those rows stay selected across pages even when
        // they are not in the current form.
        StringBuffer getChecked = new StringBuffer(1000);
        String[] selecteds = null;
        if (selectedParm != null)
            selecteds = Util.tokenize(selectedParm, ",");

        getChecked.append("function getChecked() {\n");
        getChecked.append("  var checkeds = new Vector;\n");
        // A first token of literally "SELECTED" means the placeholder was never substituted, so
        // nothing is seeded.
        if (selecteds != null && selecteds.length >= 1 && !selecteds[0].equals("SELECTED")) {
            for (int i = 0; i < selecteds.length; i++) {
                getChecked.append("    checkeds.addElement(\"" + jsString(selecteds[i]) + "\");\n");
            }
        }
        // loadFrames sets frameLoaded to false when a scrollcontrol frame exists. In that case the
        // first call only restores the check marks from the carried list, marks the frame as
        // loaded and returns the list. Later calls reconcile the list with the form: checked names
        // are added and unchecked names are removed. Names of rows that are not on this page stay
        // in the list.
        getChecked.append("  if (!isFrameLoaded()) {\n");
        getChecked.append("    for (var i=0; i<document." + data + ".elements.length; i++) {\n");
        getChecked.append("      var e = document." + data + ".elements[i];\n");
        getChecked.append("      if (e.type == 'checkbox') {\n");
        getChecked.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
        getChecked.append("          e.checked = true;\n");
        getChecked.append("        }\n");
        getChecked.append("      }\n");
        getChecked.append("    }\n");
        getChecked.append("    setFrameLoaded(true);\n");
        getChecked.append("    return checkeds.container;\n");
        getChecked.append("  }\n");
        getChecked.append("  for (var i=0; i<document." + data + ".elements.length; i++) {\n");
        getChecked.append("    var e = document." + data + ".elements[i];\n");
        // When data2 is given, it is placed inside single quotes in the script, so only checkboxes
        // whose names contain that text are reconciled.
        if (data2 == null)
            getChecked.append("    if (e.type == 'checkbox') {\n");
        else
            getChecked.append("    if (e.type == 'checkbox' && e.name.indexOf('" + data2 + "') != -1) {\n");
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
     * Copies the select_deselect box's state to every other form element, then calls
     * refreshButtons so the button states match the new selection count.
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

    /**
     * The helpKey value is placed inside single quotes as it is; if the key is missing, the
     * function returns the text 'null'.
     */
    public String getHelp() {
        StringBuffer getHelp = new StringBuffer(1000);
        getHelp.append("function getHelp() {\n");
        getHelp.append("    return '" + action.get("helpKey") + "';\n");
        getHelp.append("}\n");
        return getHelp.toString();
    }

    public String refreshButtons() {
        return generateRefreshFunctions(null);
    }

    public String refreshButtons(String data) {
        return generateRefreshFunctions(data);
    }

    public String refreshButtons(int data) {
        return generateRefreshFunctions(String.valueOf(data));
    }

    /**
     * The generated refreshButtons enables the single-selection buttons only when exactly one row
     * is checked, and the multiple-selection buttons when at least one is. With two rows checked,
     * single buttons are disabled and multiple buttons enabled; with none, both groups are
     * disabled. The button names are fixed when this method runs, not when the script runs.
     */
    public String generateRefreshFunctions(String s) {
        StringBuffer refreshButtons = new StringBuffer(100);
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

    /**
     * Each "THIS" in the action's "buttons" script is replaced by the escaped ActionXMLFile value,
     * plus "&selected=" and the escaped selection when that parameter is present. If there is no
     * "buttons" entry, the literal statement "null;" is emitted instead. A missing "scrollcontrol"
     * entry becomes "UNDEFINED".
     */
    public String loadFrames() throws ECSystemException {
        action.get("title").toString();
        String actionParam = null;

        if (selectedParm != null)
            actionParam = jsString(actionXMLFileParm) + "&selected=" + jsString(selectedParm);
        else
            actionParam = jsString(actionXMLFileParm);

        String buttons = null;
        if (action.get("buttons") != null) {
            buttons = Util.replace(action.get("buttons").toString(), "THIS", actionParam);
        }
        String scroll = (String) action.get("scrollcontrol");
        if (scroll == null) {
            scroll = "UNDEFINED";
        }

        StringBuffer loadFrames = new StringBuffer(5000);

        // frameLoaded is shared with getChecked: it starts false when a parent scrollcontrol frame
        // exists, so the first getChecked call restores the check marks instead of reading them.
        loadFrames.append("var frameLoaded;\n");
        loadFrames.append("function setFrameLoaded(state) {\n");
        loadFrames.append("  frameLoaded = state;\n");
        loadFrames.append("}\n");
        loadFrames.append("function isFrameLoaded() {\n");
        loadFrames.append("  return frameLoaded;\n");
        loadFrames.append("}\n");
        loadFrames.append("function loadFrames() {\n");

        loadFrames.append("    if (defined(parent.scrollcontrol)) { \n");
        loadFrames.append("        setFrameLoaded(false);\n");
        loadFrames.append("    } else {\n");
        loadFrames.append("      setFrameLoaded(true);\n");
        loadFrames.append("    }\n");
        loadFrames.append("    " + buttons + ";\n");

        // The scroll text is used twice: inside a string literal for the comparison and as raw
        // code in the branch. When it is "UNDEFINED", the client loads the blank page into
        // scrollcontrol instead.
        loadFrames.append("    if (\"" + scroll + "\" != \"UNDEFINED\"){\n");
        loadFrames.append("      " + scroll + "\n");
        loadFrames.append("    }\n");
        loadFrames.append("    else {\n");
        loadFrames.append("        if (defined(parent.scrollcontrol)) { \n");
        loadFrames.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
        loadFrames.append("        }\n");
        loadFrames.append("    }\n");
        loadFrames.append("}\n");

        return loadFrames.toString();
    }

    /**
     * Emits one <name>Action function per menu node, with the timestamp "CTS=" inserted before
     * DISPLAY in the action text. "multiple" functions run only when at least one row is checked
     * and replace getRefNum() with the comma-joined names. "single" functions run either with an
     * explicit code argument or with exactly one checked row. Any other selection type runs its
     * action unconditionally. A node without "name" or "action" throws NullPointerException.
     */
    public String addActions() throws ECSystemException {
        StringBuffer addActions = new StringBuffer(50000);
        // When there are no menus, the result is an empty string.
        if (menus != null) {
            Enumeration test = menus.elements();
            while (test.hasMoreElements()) {
                Hashtable node = (Hashtable) test.nextElement();
                String selectionType = "";
                if (node.get("selection") != null)
                    selectionType = node.get("selection").toString().trim();

                String funcName = node.get("name").toString().trim();
                // prefix DISPLAY with a timestamp parameter
                String action = node.get("action").toString().trim();
                String actionCode = Util.replace(action, "DISPLAY", "CTS=" + System.currentTimeMillis() + "&DISPLAY");
                if (selectionType.equals("multiple")) {
                    // add this menu item to the multipleSelection list for button enabling and disabling.
                    if (!multipleSelection.contains(funcName))
                        multipleSelection.addElement(funcName);

                    addActions.append("function " + funcName + "Action() {\n");
                    // first get the checked parm
                    addActions.append("  var checked = getChecked();\n");
                    // catch a zero-length call
                    addActions.append("  if (checked.length == 0) {\n");
                    addActions.append("    return;\n");
                    addActions.append("  }\n");
                    // execute the action
                    addActions.append("  " + Util.replace(actionCode, "getRefNum()", "checked.join(',')") + "\n");
                    // end the function
                    addActions.append("}\n");
                } else if (selectionType.equals("single")) {
                    // add this menu item to the singleSelection list for button enabling and disabling.
                    if (!singleSelection.contains(funcName))
                        singleSelection.addElement(funcName);

                    addActions.append("function " + funcName + "Action(code) {\n");
                    // A call with an argument bypasses the checkbox count and uses that code
                    // directly; for example, view(getRefNum()) becomes view(code).
                    addActions.append("  if (arguments.length != 0) {\n");
                    addActions.append("    " + Util.replace(actionCode, "getRefNum()", "code") + ";\n");
                    addActions.append("    return;\n");
                    addActions.append("  }\n");
                    // first get the checked parm
                    addActions.append("  var checked = getChecked();\n");
                    // catch a zero-length call
                    addActions.append("  if (checked.length == 0) {\n");
                    addActions.append("    return;\n");
                    addActions.append("  }\n");
                    // catch a too-many length call
                    addActions.append("  if (checked.length > 1) {\n");
                    addActions.append("    return;\n");
                    addActions.append("  }\n");
                    // execute the action
                    addActions.append("  " + Util.replace(actionCode, "getRefNum()", "checked.join(',')") + "\n");
                    // end the function
                    addActions.append("}\n");
                } else {
                    // begin the function
                    addActions.append("function " + funcName + "Action() {\n");
                    // execute the action
                    addActions.append("  " + actionCode + ";\n");

                    // end the function
                    addActions.append("}\n");
                }
            }
        }
        return addActions.toString();
    }

    /**
     * Adds the scroll functions to the javascript.
     *
     * @param resultsSize The total number of elements in the result set
     * @return A String containing the javascript functions.
     */
    String addScrolling(String formName, int resultsSize) {
        return getScrollControlFunctions(formName, String.valueOf(resultsSize));
    }

    String addScrolling(String formName, String resultsSize) {
        return getScrollControlFunctions(formName, resultsSize);
    }

    /**
     * Builds the client gotoindex with the current startindex and listsize written in as numbers.
     * With startindex 10, listsize 5 and 12 results: next gives 15, which is at least 12, so it
     * returns without submitting; prev gives 5; top gives 0; bottom gives 12 - 5 = 7. From
     * startindex 3, prev gives -2, which is clamped to 0. resultsSize is inserted as text, so it
     * must be a JavaScript numeric expression.
     */
    String getScrollControlFunctions(String formName, String resultsSize) {
        StringBuffer scrollControl = new StringBuffer(400);
        //creates the javascript functions to handle the scrolling.
        scrollControl.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n"
                + "  function gotoindex(type){ \n");
        scrollControl.append("    var startindex = " + getStartIndex() + ";\n");
        scrollControl.append("    var listsize = " + getListSize() + ";\n");
        scrollControl.append("    if (type == 'next') {\n");
        scrollControl.append("      startindex = startindex+listsize;\n");
        scrollControl.append("      if (startindex >= " + resultsSize + ") return;\n");
        scrollControl.append("    }\n");
        scrollControl.append("    if (type == 'prev') {\n");
        scrollControl.append("      if (startindex == 0) return;\n");
        scrollControl.append("      else {\n");
        scrollControl.append("            startindex -= listsize;\n");
        scrollControl.append("            if (startindex < 1) startindex =0;\n");
        scrollControl.append("      }\n");
        scrollControl.append("    }\n");
        scrollControl.append("    if (type == 'top') {\n");
        scrollControl.append("            if (startindex == 0) return;\n");
        scrollControl.append("            startindex = 0;\n");
        scrollControl.append("    }\n");
        scrollControl.append("    if (type == 'bottom') {\n");
        scrollControl.append("            startindex = " + resultsSize + " - listsize;\n");
        scrollControl.append("            if (startindex < 1) startindex = 1;\n");
        scrollControl.append("    }\n");
        scrollControl.append("    document." + formName + ".startindex.value = startindex;\n");
        // Copies the checked names into the hidden "selected" field before submitting, which is
        // how getChecked on the next page seeds its list.
        scrollControl.append("    document." + formName + ".selected.value = getChecked().join(\",\");\n");
        scrollControl.append("    document." + formName + ".submit();\n");
        scrollControl.append("  }\n\n");
        scrollControl.append("  //returns the total number of elements in the resultset\n" + "  function getResultsSize() {\n");
        scrollControl.append("    return " + resultsSize + ";\n");
        scrollControl.append("  }\n");
        scrollControl.append("  //returns the maximum number of elements to be displayed on one page\n" + "  function getListSize() {\n");
        scrollControl.append("    return " + getListSize() + ";\n");
        scrollControl.append("  }\n");
        scrollControl.append("  //returns the starting index of the subset\n" + "  function getStartIndex() {\n");
        scrollControl.append("    return " + getStartIndex() + ";\n");
        scrollControl.append("  }\n\n");
        // getRefNum here returns the parsed refnum parameter; the action templates that addActions
        // rewrites name this function.
        scrollControl.append("  //returns the refnum passed from the URL\n" + "  function getRefNum() {\n");
        scrollControl.append("         return " + getRefNum() + ";\n");
        scrollControl.append("  }\n\n");
        scrollControl.append("  //returns the total number of selected elements\n" + "  function getCheckedSize() {\n");
        scrollControl.append("         return getChecked().length;\n");
        scrollControl.append("  }\n\n");
        return scrollControl.toString();
    }

    /**
     * Generates the javascript shrinkStr function, which shortens long strings.
     *
     * @param node the name of the menu whose settings are used, or null to use the settings of the action
     * @return A String containing the javascript function.
     */
    String getShrinkString(String node) {
        // Emits shrinkStr with defaults strSize 30, charOnRight 0 and separator "...". The
        // overrides come from the named menu node or, when node is null, from the action, and they
        // are emitted as raw assignments. With strSize 10 and charOnRight 2, "abcdefghijklmno" (15
        // characters) keeps 10 - 3 - 2 = 5 leading characters and the last 2, giving "abcde...no".
        // Strings of at most strSize characters are returned unchanged.
        StringBuffer shrinkStr = new StringBuffer(200);
        shrinkStr.append("  function shrinkStr(initialStr)\n" + "  {\n"
                + "    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
        if (node != null) {
            Enumeration test = menus.elements();
            while (test.hasMoreElements()) {
                Hashtable tnode = (Hashtable) test.nextElement();
                // A menu node without a "name" entry makes this comparison throw
                // NullPointerException.
                if (((String) tnode.get("name")).equals(node)) {
                    if (tnode.get("strSize") != null) {
                        shrinkStr.append("  strSize = " + (String) tnode.get("strSize") + "\n");
                    }
                    if (tnode.get("charOnRight") != "null") {
                        shrinkStr.append("  charOnRight = " + (String) tnode.get("charOnRight") + "\n");
                    }
                }
            }
        } else {
            if (action.get("strSize") != null) {
                shrinkStr.append("  strSize = " + (String) action.get("strSize") + "\n");
            }
            if (action.get("charOnRight") != "null") {
                shrinkStr.append("  charOnRight = " + (String) action.get("charOnRight") + "\n");
            }
        }
        // Client rules: a strSize below 5 (the separator length plus 2), negative or not a number
        // leaves the string unchanged. A charOnRight above strSize - 3, negative or not a number
        // is reset to 0.
        shrinkStr.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n"
                + "     if (initialStr == null)\n" + "             return initialStr\n"
                + "     if (isNaN(strSize) || strSize < 0)\n" + "             return initialStr\n"
                + "     if (strSize < strSeparator.length+2)\n" + "             return initialStr\n"
                + "     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n"
                + "             charOnRight = 0\n\n" + "     if (initialStr.length <= strSize)\n"
                + "             return initialStr\n"
                + "     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n"
                + "     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n"
                + "     return modifiedStr\n" + "   }\n");
        return shrinkStr.toString();
    }

    /**
     * Emits four functions that return localized list messages; UIUtil.toJavaScript escapes each
     * message for its double-quoted literal.
     */
    public String addCommonMessages() {
        StringBuffer commonMsg = new StringBuffer(1000);
        commonMsg.append("function getDeleteAllMessages() {\n");
        commonMsg.append("    return \"" + UIUtil.toJavaScript((String) listNLS.get("deleteAll")) + "\";\n");
        commonMsg.append("}\n");

        commonMsg.append("function getDeleteOneMessage() {\n");
        commonMsg.append("    return \"" + UIUtil.toJavaScript((String) listNLS.get("deleteOne")) + "\";\n");
        commonMsg.append("}\n");

        commonMsg.append("function getCreateMessages() {\n");
        commonMsg.append("    return \"" + UIUtil.toJavaScript((String) listNLS.get("createItem")) + "\";\n");
        commonMsg.append("}\n");

        commonMsg.append("function getEmptyListMessage() {\n");
        commonMsg.append("    return \"" + UIUtil.toJavaScript((String) listNLS.get("emptyList")) + "\";\n");
        commonMsg.append("}\n");

        return commonMsg.toString();
    }

    /**
     * Set only after _jspx_init has loaded the data, so a failed load is tried again on the next
     * request.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Loads the static page text from the data file next to this class.
     */
    public final void _jspx_init()
            throws org.apache.jasper.JasperException {
        // Reads the serialized char[][] stored next to the class. A missing resource makes the
        // ObjectInputStream constructor throw, and that, like any read or cast failure, is
        // reported as JasperException "Unable to open data file". The stream is closed in finally,
        // and an error while closing is ignored.
        ObjectInputStream oin = null;
        try {
            InputStream fin = this.getClass().getClassLoader()
                    .getResourceAsStream("tools/rfq/_rfq_0005fresponse_0005fproduct_0005fattribute_0005flist_jsp_0.dat");
            oin = new ObjectInputStream(fin);
            _jspx_html_data = (char[][]) oin.readObject();
        } catch (Exception ex) {
            throw new JasperException("Unable to open data file");
        } finally {
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;

        // Reads the ignore-exception init parameter once per class, before any page output.
        setBooleanIgnoreException();

        try {
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // The charset is changed to UTF-8 further down; header and type changes reach the
            // client only while the response is uncommitted, and the page context buffers 8192
            // characters with autoflush.
            response.setContentType("text/html;charset=Cp1252");
            pageContext =
                    _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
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

            response.setContentType("text/html;charset=UTF-8");

            out.print(_jspx_html_data[8]);
            response.setHeader("Pragma", "No-cache");

            out.print(_jspx_html_data[9]);
            response.setDateHeader("Expires", 0);

            out.print(_jspx_html_data[10]);
            response.setHeader("Cache-Control", "no-cache");

            out.print(_jspx_html_data[11]);
            out.print(_jspx_html_data[12]);
            out.print(_jspx_html_data[13]);
            out.print(_jspx_html_data[14]);
            out.print(_jspx_html_data[15]);
            out.print(_jspx_html_data[16]);
            out.print(_jspx_html_data[17]);
            out.print(_jspx_html_data[18]);
            out.print(_jspx_html_data[19]);
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);
            out.print(_jspx_html_data[22]);

            // initialize the global objects
            singleSelection = new Vector();
            // Recreated on every request because this servlet instance is reused; otherwise button
            // names from earlier requests would pile up in the refresh script.
            multipleSelection = new Vector();

            //parse query parameters
            JSPHelper parser = new JSPHelper(request);
            // These fields feed getStartIndex, getListSize, getRefNum, addHiddenVars and the other
            // helpers for the rest of this request.
            orderByParm = parser.getParameter("orderby");
            selectedParm = parser.getParameter("selected");
            startindexParm = parser.getParameter("startindex");
            listsizeParm = parser.getParameter("listsize");
            actionXMLFileParm = parser.getParameter("ActionXMLFile");
            refnumParm = parser.getParameter("refnum");

            // getLocale relies on this field, so the listNLS lookup below throws when the
            // attribute is absent, and the outer catch handles it.
            commandContext = (CommandContext) request.getAttribute("CommandContext");

            //get the action hashtable from the resource directory.
            action =
                    (Hashtable) ((Hashtable) com.ibm.commerce.tools.util.ResourceDirectory.lookup(actionXMLFileParm)).get("action");

            //get the menu vector from the action node.
            menus = Util.convertToVector(action.get("menu"));

            // The messages are looked up for the command context locale; sortGif and
            // addCommonMessages read them.
            listNLS =
                    (Hashtable) ResourceDirectory.lookup("common.listNLS",
                            getLocale());

            out.print(_jspx_html_data[23]);
            out.print(_jspx_html_data[24]);

            // Failures inside this block are shown through ExceptionHandler.displayJspException,
            // after which the final text chunk is still printed.
            try {

                String orderby = "0";
                Locale jLocale = null;
                String errorMessage = request.getParameter("SubmitErrorMessage");
                if (errorMessage == null) {
                    errorMessage = "";
                }

                // This local shadows the field and is null-checked, so jLocale stays null without
                // a command context; getCSSFile and the utf lookup then receive null.
                CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
                if (commandContext != null) {
                    commandContext.getStoreId().toString();
                    jLocale = commandContext.getLocale();
                }

                out.print(_jspx_html_data[25]);
                out.print( UIUtil.getCSSFile(jLocale) );
                out.print(_jspx_html_data[26]);

                // Each utf.get result is printed as it is, so a missing key shows the text "null".
                Hashtable utf = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);

                out.print(_jspx_html_data[27]);
                // Fixed identifiers are printed between the text chunks; each chunk around them
                // must stay in step with these values and their order.
                out.print( "prodattrList" );
                out.print(_jspx_html_data[28]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[29]);
                out.print( "pattribute_id" );
                out.print(_jspx_html_data[30]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[31]);
                out.print( utf.get("rfqresponse") );
                out.print(_jspx_html_data[32]);
                out.print( "catentryid" );
                out.print(_jspx_html_data[33]);
                out.print( "catentryid" );
                out.print(_jspx_html_data[34]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[35]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[36]);
                out.print( "pattribute_id" );
                out.print(_jspx_html_data[37]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[38]);
                out.print( "value" );
                out.print(_jspx_html_data[39]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[40]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[41]);

                // Unlike getStartIndex, these parse directly: a missing or non-numeric parameter
                // throws NumberFormatException, which the inner catch displays. With startindex 10
                // and listsize 5, endindex is 15.
                int startindex= Integer.parseInt(parser.getParameter("startindex"));
                int listsize= Integer.parseInt(parser.getParameter("listsize"));
                int endindex = listsize + startindex;

                out.print(_jspx_html_data[42]);
                out.print( listsize );
                out.print(_jspx_html_data[43]);
                out.print( startindex  );
                out.print(_jspx_html_data[44]);
                out.print( endindex  );
                out.print(_jspx_html_data[45]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[46]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[47]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[48]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[49]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[50]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[51]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[52]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[53]);
                // Starts the table with a check-all heading wired to selectDeselectAll(), then ten
                // column headings; the "rfqoperator" label appears twice, before the request value
                // and before the response value.
                out.print(comm.startDlistTable((String)utf.get("rfqterms")));
                out.print(_jspx_html_data[54]);
                out.print(comm.startDlistRowHeading());
                out.print(_jspx_html_data[55]);
                out.print(comm.addDlistCheckHeading(true, "selectDeselectAll()"));
                out.print(_jspx_html_data[56]);
                out.print(comm.addDlistColumnHeading((String)utf.get("name"), "null", false, "12%"));
                out.print(_jspx_html_data[57]);
                out.print(comm.addDlistColumnHeading((String)utf.get("mandatory"), "null", false, "11%"));
                out.print(_jspx_html_data[58]);
                out.print(comm.addDlistColumnHeading((String)utf.get("rfqchangeable"), "null", false, "11%"));
                out.print(_jspx_html_data[59]);
                out.print(comm.addDlistColumnHeading((String)utf.get("rfqoperator"), "null", false, "11%"));
                out.print(_jspx_html_data[60]);
                out.print(comm.addDlistColumnHeading((String)utf.get("resrequestvalue"), "null", false, "11%"));
                out.print(_jspx_html_data[61]);
                out.print(comm.addDlistColumnHeading((String)utf.get("resrequestunit"), "null", false, "11%"));
                out.print(_jspx_html_data[62]);
                out.print(comm.addDlistColumnHeading((String)utf.get("rfqoperator"), "null", false, "11%"));
                out.print(_jspx_html_data[63]);
                out.print(comm.addDlistColumnHeading((String)utf.get("resresponsevalue"), "null", false, "11%"));
                out.print(_jspx_html_data[64]);
                out.print(comm.addDlistColumnHeading((String)utf.get("resresponseunit"), "null", false, "11%"));
                out.print(_jspx_html_data[65]);
                out.print(comm.addDlistColumnHeading((String)utf.get("userdefined"), "null", false, "11%"));
                out.print(_jspx_html_data[66]);
                out.print(comm.endDlistRow());
                out.print(_jspx_html_data[67]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[68]);
                out.print( "pattribute_id" );
                out.print(_jspx_html_data[69]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[70]);
                out.print( "changeable" );
                out.print(_jspx_html_data[71]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[72]);
                out.print( "mandatory" );
                out.print(_jspx_html_data[73]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[74]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[75]);
                out.print( "mandatory" );
                out.print(_jspx_html_data[76]);
                out.print( utf.get("yes") );
                out.print(_jspx_html_data[77]);
                out.print( utf.get("no") );
                out.print(_jspx_html_data[78]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[79]);
                out.print( "changeable" );
                out.print(_jspx_html_data[80]);
                out.print( utf.get("yes") );
                out.print(_jspx_html_data[81]);
                out.print( utf.get("no") );
                out.print(_jspx_html_data[82]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[83]);
                out.print( "name" );
                out.print(_jspx_html_data[84]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[85]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[86]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[87]);
                out.print( "type" );
                out.print(_jspx_html_data[88]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[89]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[90]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[91]);
                out.print( "value" );
                out.print(_jspx_html_data[92]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[93]);
                out.print( "type" );
                out.print(_jspx_html_data[94]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[95]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[96]);
                out.print( utf.get("yes") );
                out.print(_jspx_html_data[97]);
                out.print( utf.get("no") );
                out.print(_jspx_html_data[98]);
                out.print(comm.endDlistTable());
                out.print(_jspx_html_data[99]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[100]);
                out.print( "prodattrList" );
                out.print(_jspx_html_data[101]);

            } catch (Exception e) {
                // Reports failures from the table section on the page, then processing continues
                // with the final text chunk.
                ExceptionHandler.displayJspException(request, response, e);
            }

            out.print(_jspx_html_data[102]);

        } catch (Exception e) {
            // Discards any buffered partial output before handing the error to the page context;
            // without a page context, the error is wrapped in ServletException instead.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        } catch (Throwable e) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            // Non-Exception throwables are passed on as a new Exception that keeps only the
            // message text.
            pageContext.handlePageException(new Exception(e.getMessage()));
        } finally {
            // Flushes whatever is buffered and always returns the page context to the factory,
            // also after an error.
            if (out != null)
                out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }

    }

    /**
     * Static, so the init parameter is checked once for the class, not once per instance or
     * request.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) return;
        checkedAttributeIgnoreException = true;
        String temp =
                ((HttpJspBase) this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        // The comparison ignores case: "TRUE" or "True" also set throwException to false, and any
        // other value leaves it true.
        if (temp != null && temp.toLowerCase().equals("true")) {
            throwException = false;
        }
    }

}
