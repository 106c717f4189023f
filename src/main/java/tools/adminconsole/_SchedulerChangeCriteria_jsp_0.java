/*
 * Serves the scheduler change-criteria page as a servlet. _jspService reads the list parameters
 * from the request into instance fields and looks up the action definition named by ActionXMLFile,
 * along with the locale's text tables. It then splits the startDateCriteria and endDateCriteria
 * parameters into year, month, day and HH:MM values and prints them between blocks of static page
 * text that are loaded once from a serialized resource. The public helpers build HTML and
 * JavaScript snippets (hidden inputs, sort links, getURL, getChecked, refreshButtons, scrolling
 * and menu actions) from the same fields, so their output reflects only what _jspService last
 * stored. SingleThreadModel keeps requests on one instance from running at the same time, so these
 * per-request fields are not overwritten mid-page.
 */
package tools.adminconsole;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.scheduler.beans.SchedulerStatusDataBean;
import com.ibm.commerce.server.ECConstants;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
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

/**
 * This class generates the page and the list javascript for the scheduler
 * change criteria page.
 *
 */

public class _SchedulerChangeCriteria_jsp_0 extends HttpJspBase implements SingleThreadModel {

    static final String fHeader = "";

	// Member variables for image names
    public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
    /**
     * sortGif uses this image for the SETCABC column and for the column named by orderByParm, and
     * sortoffImage for every other column.
     */
    public static final String sortonImage = "/wcs/images/tools/list/up_arrow3.gif";
    
    // Member variables to store parameters is list
    String selectedParm = null;
    /**
     * Raw request parameter values, each null when the parameter is absent, reassigned on every
     * request in _jspService; they must be encoded before being written into markup, as
     * addHiddenVars does.
     */
    String orderByParm = null;
    String actionXMLFileParm = null;
    String startindexParm = null;
    String listsizeParm = null;
    String refnumParm = null;

    // Member variable to store the action from the xml file.
    Hashtable action = null;
    
    // Names of the menu actions that need a single or a multiple selection.
    Vector singleSelection = null;
    /**
     * Both vectors are recreated empty per request, then filled by addActions with menu names by
     * selection kind and read by generateRefreshFunctions, so addActions must run first for those
     * menu buttons to be toggled.
     */
    Vector multipleSelection = null;
    
    // Menu vector.
    Vector menus = null;
    
    // NLS parameters
    Hashtable listNLS = null;

    // Other members
    CommandContext commandContext = null;
 
    /**
     * Holds the request attribute "CommandContext" stored by _jspService; it is null until that
     * has run.
     */
    public CommandContext getCommandContext() {
        return commandContext;
    }

    public Locale getLocale() {
        // Calls through the field without a check, so a missing CommandContext attribute ends in a
        // NullPointerException here.
        return getCommandContext().getLocale();
    }
    
    /**
     * Returns the integer value of startindexParm.
     * @return of startindexParm
     */
    public int getStartIndex() {
        // An absent or empty startindex means the first row; for example "10" yields 10, while a
        // non-numeric value throws NumberFormatException from the Integer constructor.
        int index = 0;
        if (startindexParm != null
            && !startindexParm.equals("")) {
            index = new Integer(startindexParm).intValue();
        }
        return index;
    }

    
    /**
     * Returns the integer value of listsizeParm.
     * @return of listsizeParm
     */
    public int getListSize() {
        // Defaults to 5 rows when listsize is absent or empty; "20" yields 20, and a non-numeric
        // value throws NumberFormatException.
        int index = 0;
        if (listsizeParm != null
            && !listsizeParm.equals("")) {
            index = new Integer(listsizeParm).intValue();
        } else
            index = 5;
        return index;
    }
    
    /**
     * Returns 0 when refnum is absent or empty, otherwise its parsed value; the scroll script
     * embeds this number in its getRefNum function.
     */
    public int getRefNum() {
        int index = 0;
        if (refnumParm!= null
            && !refnumParm.equals("")) {
            index = new Integer(refnumParm).intValue();
        }
        return index;
    }
    
    /**
     * Returns parameter string containing all common parameters. 
     * @return String with parameters for hiddenvars.
     */     
    public String addHiddenVars() {
        // Every request value is HTML-encoded; because encodeHtml returns null for null, string
        // concatenation writes the text "null" for an absent parameter. startindex is left blank
        // because gotoindex fills it in just before submitting.
        StringBuffer buffer = new StringBuffer(1000);
        buffer.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + encodeHtml(selectedParm) + "'>\n");
        buffer.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + encodeHtml(orderByParm) + "'>\n");
        buffer.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + encodeHtml(orderByParm) + "'>\n"); // needed for getURL
        // The current time makes each rendered form carry a distinct CTS value.
        buffer.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis() + "'>\n"); // needed for getURL
        buffer.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
        buffer.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + encodeHtml(listsizeParm) + "'>\n");
        buffer.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + encodeHtml(refnumParm) + "'>\n");
        buffer.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + encodeHtml(actionXMLFileParm) + "'>\n");
        return buffer.toString();
    }

    /**
     * Encodes the markup characters of a request value for output in the page.
     * @param value the value to encode, may be null
     * @return the encoded value, or null if value is null
     */
    private static String encodeHtml(String value) {
        // Null passes straight through so callers can tell an absent value from an empty one.
        if (value == null) {
            return null;
        }
        // Replaces six characters with entities and copies the rest; for example a<'b becomes
        // a&lt;&#39;b. The buffer starts at the input length and grows when entities are added.
        StringBuffer buffer = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': buffer.append("&amp;"); break;
                case '<': buffer.append("&lt;"); break;
                case '>': buffer.append("&gt;"); break;
                case '"': buffer.append("&quot;"); break;
                case '\'': buffer.append("&#39;"); break;
                case '\\': buffer.append("&#92;"); break;
                default: buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * This puts up a check box to select all elements.  This must have the same name as the 
     * check box that you are getting the values from.
     * @return String html for the thing.
     */
    public String selectAll_deselectAll() {
        // The name select_deselect is the one that getChecked and selectDeselectAll skip, so this
        // master box never counts as a selection itself.
        return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
    }

    /**
     * Returns html for a sort gif. 
     * @param column name of column that the gif will be sorting by
     * @return String with sort gif.
     */
    public String sortGif(String column) {
        // the SETCABC column and the current sort column get the "on" image
        String image = "<IMG BORDER=0 SRC='";

        // SETCABC always gets the "on" image. Otherwise the image depends on the current sort:
        // with orderByParm "NAME", sortGif("NAME") gets the on image and sortGif("DATE") the off
        // image. The alt text comes from listNLS key "sort", so listNLS must already be loaded.
        if (column.equals("SETCABC")) {
           image += sortonImage;
        } else {
        if (column.equals(orderByParm))
            image += sortonImage;
        else
            image += sortoffImage;
        }
        return image + "\' alt=\'"
                + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)listNLS.get("sort")) + "\'>";
    }

    /**
     * Returns html for columns headers
     * @param formName name of form
     * @param column name of column
     * @return String with sort link.
     */
    public String orderBy(String formName, String column) {
        // The link stores the column in the form's orderby field and calls the client-side getURL
        // function emitted by getURL(formName); returning false stops the empty href from
        // navigating.
        String href = "<a href=\"\"; onClick=\"document." + formName +
                      ".orderby.value='" + column +
                      "';getURL();return false;\">";
        return href + sortGif(column) + "</a>";
    }
    
    /**
     * Returns the URL to use for tis page.
     * @param formName name of form
     * @return String with url javascript.
     * @exception ECSystemException
     */
    public String getURL(String formName) throws ECSystemException {
        // The action's "default" entry must be present, since trim on null throws. A blank entry
        // simply submits the form. Otherwise three textual replacements run in order, and
        // "orderby" is renamed to "ob" first so that the "&orderby=" inserted next is not renamed
        // too. With form f, go('a.jsp?SELECTED') becomes
        // go('a.jsp?'+getChecked()+'&orderby='+document.f.orderby.value+''). The template must
        // therefore place SELECTED inside a single-quoted JavaScript literal.
        String url = (String)action.get("default");
        if (url.trim().length() == 0) {
            url = "document." + formName + ".submit();";
        } else {
            String strob =  "'+document." + formName + ".orderby.value+'";
            url = com.ibm.commerce.tools.util.Util.replace(url, "orderby", "ob");
            url = com.ibm.commerce.tools.util.Util.replace(url, "SELECTED", "'+getChecked()+'&orderby=" + strob);
            // DISPLAY is prefixed with a CTS timestamp and the ActionXMLFile name, so the rebuilt
            // URL keeps both the fresh timestamp and the list definition.
            url = com.ibm.commerce.tools.util.Util.replace(url, "DISPLAY", "CTS" + System.currentTimeMillis()
                                    + "&ActionXMLFile=" + actionXMLFileParm + "&DISPLAY");
        }
        
        // Wraps the URL script into a parameterless getURL function that orderBy links and other
        // page script can call.
        return  "function getURL() { \n  "
                    + url + "\n"
                    + "  return;\n"
                    + "}\n";
    }
    
    public String disableButton (Vector buttons) {
        StringBuffer buffer = new StringBuffer(1000);
        
        // Concatenates one guarded block per button name in vector order; an empty vector yields
        // an empty string.
        for (Enumeration e = buttons.elements(); e.hasMoreElements();) {
            String button = (String)e.nextElement();
            buffer.append(disableButton(button));
        }
        return buffer.toString();
    }

    public String disableButton (String button) {
        StringBuffer buffer = new StringBuffer(1000);
        // The if-guard lets the script skip names with no matching <name>Button in the parent
        // buttons frame. The block marks the button with class and id 'disabled' and sets a
        // page-global flag named <name>Button to true.
        buffer.append("if (parent.buttons.buttonForm."+button + "Button)" + " {\n");
        buffer.append("  parent.buttons.buttonForm."+button + "Button.disabled=false;\n");
        buffer.append("  parent.buttons.buttonForm."+button + "Button.className='disabled';\n");
        buffer.append("  parent.buttons.buttonForm."+button + "Button.id='disabled';\n");
        buffer.append(button + "Button=true;\n");
        buffer.append("}\n");
        return buffer.toString();
    }
    
    public String enableButton (Vector buttons) {
        String buffer = "";
        
        // Same pattern as the disabling version: one guarded block per name, and an empty vector
        // gives an empty string.
        for (Enumeration e = buttons.elements(); e.hasMoreElements();) {
            String button = (String)e.nextElement();
            buffer += enableButton(button);
        }
        
        return buffer;
    }
    
    public String enableButton (String button) {
        StringBuffer buffer = new StringBuffer(1000);
        // Mirror of the disabling block, using class and id 'enabled' and setting the global
        // <name>Button flag to false.
        buffer.append("if (parent.buttons.buttonForm."+button + "Button)" + " {\n");
        buffer.append("  parent.buttons.buttonForm."+button + "Button.disabled=false;\n");
        buffer.append("  parent.buttons.buttonForm."+button + "Button.className='enabled';\n");
        buffer.append("  parent.buttons.buttonForm."+button + "Button.id='enabled';\n");
        buffer.append(button + "Button=false;\n");
        buffer.append("}\n");
        return buffer.toString();
    }
    
    /**
     * Returns the function to determine all of the checked boxes.
     * @param formName name of form
     * @return String with js function.
     */
    public String getChecked(String formName) {
        // No filter, so every checkbox except select_deselect takes part in the selection.
        return getChecked(formName, null);
    }
    
    /**
     * Determines what the checked check boxes are.
     * @param formName
     * @param checkboxFilter  
     * @return
     */
    public String getChecked(String formName, String checkboxFilter) {        
        // selectedParm carries ids chosen earlier as a comma-separated list; for example
        // selected=12,15 seeds "12" and "15" into the client-side list before the page's boxes are
        // examined.
        StringBuffer buffer = new StringBuffer(1000);

        String selectedParms[] = null;

        if (selectedParm != null) {
            //get the list of selected values as substring of selectedParm
            selectedParms = com.ibm.commerce.tools.util.Util.tokenize(selectedParm,",");
        } 
           
        buffer.append("function getChecked() {\n");
        buffer.append("  var checkeds = new Vector;\n");
        // When the first token is the literal SELECTED, nothing is seeded, the same as with no
        // selected parameter.
        if (selectedParms != null && 
           selectedParms.length >= 1 && 
           !selectedParms[0].equals("SELECTED")) {
            for (int i=0; i<selectedParms.length; i++) {
                buffer.append("    checkeds.addElement(\"" + selectedParms[i] + "\");\n");
            }
        }
        // While the frame is not marked loaded, this first call ticks the boxes whose names match
        // seeded ids, marks the frame loaded and returns the seeded list without reading any other
        // box state. isFrameLoaded and setFrameLoaded come from the script built by loadFrames.
        buffer.append("  if (!isFrameLoaded()) {\n"); // Only needed when scrollcontrol frame is defined but not yet loaded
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
        // Later calls reconcile the list with the page: checked boxes not yet listed are added and
        // unchecked boxes that are listed are removed. Ids chosen on other pages have no box here
        // and so stay selected across scrolling.
        buffer.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
        buffer.append("    var e = document." + formName + ".elements[i];\n");
        // A filter keeps only boxes whose name contains it as a substring; for example the filter
        // job matches job_12 but not item_3.
        if (checkboxFilter == null) {
            buffer.append("    if (e.type == 'checkbox') {\n");
        } else {
            buffer.append("    if (e.type == 'checkbox' && e.name.indexOf('" + checkboxFilter + "') != -1) {\n");
        }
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
         * Copies the master box's state to every other element of the form, not just checkboxes,
         * then calls refreshButtons so the toolbar follows the new selection count.
         */
        public String selectDeselectAll(String formName) {
            StringBuffer buffer = new StringBuffer(1000);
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
     * Sets up the set help function call.
     * @return String with help javascript.
     */
    public String getHelp() {
        // The helpKey value is written unescaped between single quotes.
        StringBuffer buffer = new StringBuffer(1000);
        buffer.append("function getHelp() {\n");        
        buffer.append("    return '" + action.get("helpKey") + "';\n");
        buffer.append("}\n");
        
        return buffer.toString();
    }
    
    public String refreshButtons() {
          return generateRefreshFunctions(null);
    }
    public String refreshButtons(String myformName) {
      
    	return generateRefreshFunctions(myformName);
    }
    public String refreshButtons(int formNumber) {
        return generateRefreshFunctions(String.valueOf(formNumber));
    }

    /**
     * The emitted refreshButtons counts selections through getChecked(). Exactly one selection
     * enables the single-selection buttons; any other count disables them. One or more enables the
     * multiple-selection buttons. For example, two checked boxes disable the single-selection
     * buttons and enable the multiple-selection ones, and zero disables both groups.
     */
    public String generateRefreshFunctions(String formNumber) {
        StringBuffer buffer = new StringBuffer(100);
    
        buffer.append("function refreshButtons() {\n");           
      
       
        buffer.append("  var numberOfSelected = getChecked().length;\n");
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
     * Loads the frames.
     * @return String with javaSCript.
     * @exception ECSystemException
     */
    public String loadFrames() throws ECSystemException {
        // The action must contain a title entry, since toString is called on it directly.
        String title = action.get("title").toString();
        String description = null;
        
        // Set up all the default stuff.
        String buttons = null;
        String parameters = null;
        // The parameter string replaces THIS in the buttons template; for example ActionXMLFile
        // adminconsole.X with selected 3,4 gives adminconsole.X&selected=3,4.
        if (selectedParm != null) {
            parameters = actionXMLFileParm + "&selected="+selectedParm;
        } else {
            parameters = actionXMLFileParm;
        }
                
        if (action.get("buttons") != null) {
            buttons = com.ibm.commerce.tools.util.Util.replace(action.get("buttons").toString(), "THIS", parameters);
        }
        
        // A missing scrollcontrol entry becomes the marker UNDEFINED, which the emitted script
        // compares as a string to decide whether to run the configured script or blank the parent
        // scrollcontrol frame.
        String scrollcontrol = (String)action.get("scrollcontrol");
        if (scrollcontrol == null)
            scrollcontrol = "UNDEFINED";
        
        StringBuffer buffer = new StringBuffer(5000);
        // frameLoaded is the state shared with getChecked. loadFrames sets it to false when a
        // parent scrollcontrol frame exists, so that the first getChecked call restores the
        // earlier selection, and to true otherwise.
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
        buffer.append("    if (\"" + scrollcontrol + "\" != \"UNDEFINED\"){\n");
        buffer.append("      " + scrollcontrol + "\n");
        buffer.append("    }\n");
        buffer.append("    else {\n");
        buffer.append("        if (defined(parent.scrollcontrol)) { \n");
        buffer.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
        buffer.append("        }\n");
        buffer.append("    }\n");
        buffer.append("}\n");
        
        return buffer.toString();
    }
    
    /**
     * Adds all actions from menu.  Only supports single and multiple select menu.
     * Only one value can be passed as a parameter; everything else has to be
     * hard coded in the actions.
     * @return String with actions
     * @exception ECSystemException
     */
    public String addActions() throws ECSystemException  {
        // Emits one <name>Action function per menu entry. The name and action entries are
        // required, since toString is called on them. The local variable action hides the field of
        // the same name inside this loop.
        StringBuffer buffer = new StringBuffer(50000);
        if (menus != null) {
            // Loop through all of the menus
            for (Enumeration e = menus.elements(); e.hasMoreElements();) {
                Hashtable menu = (Hashtable)e.nextElement();
                String selection = null;
                String action = "";
          
                // A missing selection entry becomes an empty string, which falls through to the
                // plain wrapper below.
                if (menu.get("selection") != null)
                		selection = menu.get("selection").toString().trim();
               	else
               		selection = "";
                String name = menu.get("name").toString().trim();
                
                action = menu.get("action").toString().trim();
                // A DISPLAY token in the action gets a fresh CTS timestamp placed before it.
                action = com.ibm.commerce.tools.util.Util.replace(action, "DISPLAY", "CTS=" + System.currentTimeMillis() + "&DISPLAY");
                // Multiple-selection actions register their name once in multipleSelection and do
                // nothing when no box is checked. getRefNum() in the action becomes
                // checked.join(','), so ids 7 and 9 are passed as "7,9".
                if (selection.equals("multiple")) {
                    if (!multipleSelection.contains(name))
                        multipleSelection.addElement(name);
                    buffer.append("function " + name + "Action() {\n");
                    
                    buffer.append("  var checked = getChecked();\n");
                    buffer.append("  if (checked.length == 0) {\n");
                    buffer.append("    return;\n");
                    buffer.append("  }\n");
                    
                    action = com.ibm.commerce.tools.util.Util.replace(action, "getRefNum()", "checked.join(',')");
                    buffer.append("  " + action + "\n");
                    buffer.append("}\n");
                } else if (selection.equals("single")) {
                    // Registered once in singleSelection so that refreshButtons enables this
                    // button only when exactly one row is checked.
                    if (!singleSelection.contains(name))
                        singleSelection.addElement(name);
                    buffer.append("function " + name + "Action(code) {\n");
                    buffer.append("  if (arguments.length != 0) {\n");
                    // A call with an argument, such as editAction('7'), runs the action with that
                    // code in place of getRefNum() and ignores the checkboxes altogether.
                    String codeAction = com.ibm.commerce.tools.util.Util.replace(action, "getRefNum()", "code");
                    buffer.append("    " + codeAction + ";\n");
                    buffer.append("    return;\n");
                    buffer.append("  }\n");                    
                    buffer.append("  var checked = getChecked();\n");
                    buffer.append("  if (checked.length == 0) {\n");
                    buffer.append("    return;\n");
                    buffer.append("  }\n");
                    // Without an argument, the action requires exactly one checked box and
                    // otherwise returns silently; the single id then replaces getRefNum().
                    buffer.append("  if (checked.length > 1) {\n");
                    buffer.append("    return;\n");
                    buffer.append("  }\n");
   
                    action = com.ibm.commerce.tools.util.Util.replace(action, "getRefNum()", "checked.join(',')");
                    buffer.append("  " + action + "\n");
                    buffer.append("}\n");
                } else {
                    // Actions with any other selection value are wrapped as is and are added to
                    // neither vector, so refreshButtons never toggles their buttons.
                    buffer.append("function " + name + "Action() {\n");
                    buffer.append("  " + action + ";\n");
                    buffer.append("}\n");
                }
            }
        } 
        return buffer.toString();
    }

    /**
     * Adds the function calls to support scrolling. 
     * @param formName name of form
     * @param resultsSize total number of items in the resultset
     * @return String with scroll javascript.
     */
    String addScrolling(String formName, int resultsSize) {
        // Converts the count to text so that both overloads share one script builder.
        return getScrollControlFunctions(formName, String.valueOf(resultsSize));
    }

    /**
     * Adds the function calls to support scrolling. 
     * @param formName name of form
     * @param resultsSize total number of items in the resultset
     * @return String with scroll javascript.
     */
    String addScrolling(String formName, String resultsSize) {
        return getScrollControlFunctions(formName, resultsSize);
    }
    
    /**
     * Adds the function calls to support scrolling. 
     * @param resultsSize total number of items in the resultset
     * @return String with scroll javascript.
     */
    String getScrollControlFunctions(String formName, String resultsSize) {        
        // The start index and list size are fixed into the script as it is rendered. For "next",
        // with start 0, size 5 and 12 results, the start goes to 5, then 10, then stops because 15
        // >= 12. "prev" from 5 gives 0, and from 0 it returns without submitting. "bottom" gives
        // 12 - 5 = 7 and raises any value below 1 to 1; for example 3 results give -2, which
        // becomes 1. resultsSize is inserted as raw script text, so it must be numeric.
        StringBuffer buffer = new StringBuffer(400);
        buffer.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n");
        buffer.append("  function gotoindex(type){ \n");
        //get necessary values to determine startindex
        buffer.append("    var startindex = " + getStartIndex() + ";\n");
        buffer.append("    var listsize = " + getListSize() + ";\n");
        buffer.append("    if (type == 'next') {\n");
        buffer.append("      startindex = startindex+listsize;\n");
        buffer.append("      if (startindex >= " + resultsSize + ") return;\n");
        buffer.append("    }\n");
        buffer.append("    if (type == 'prev') {\n");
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
        buffer.append("            startindex = " + resultsSize + " - listsize;\n");
        buffer.append("            if (startindex < 1) startindex = 1;\n");
        buffer.append("    }\n");
        //setup the startindex value and submit
        buffer.append("    document." + formName + ".startindex.value = startindex;\n");
        buffer.append("    document." + formName + ".selected.value = getChecked().join(\",\");\n");
        buffer.append("    document." + formName + ".submit();\n");
        buffer.append("  }\n\n");
        
        buffer.append("  //returns the total number of elements in the resultset\n");
        // These accessors return values fixed at render time; only getCheckedSize looks at the
        // live checkboxes, through getChecked.
        buffer.append("  function getResultsSize() {\n");
        buffer.append("    return " + resultsSize + ";\n");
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
    /**
     * Adds the function calls to support shrinking the string value. 
     * @param columnName name of table column to be shrunk, it can be NULL.
     * @return String with shrinkStr() function.
     */
    String getShrinkString(String columnName) {        
        // The defaults are 30 characters, 0 kept on the right and a "..." separator. A non-null
        // columnName takes overrides from the menu entry with that name, which needs menus to be
        // loaded; otherwise the overrides come from the action. Override values are emitted as raw
        // script.
        StringBuffer buffer = new StringBuffer(200);

        buffer.append("  function shrinkStr(initialStr)\n");
        buffer.append("  {\n");
        buffer.append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
        //get necessary input data
        if (columnName != null) {
            for (Enumeration e = menus.elements(); e.hasMoreElements();) {
                Hashtable menu = (Hashtable)e.nextElement();
                if (((String)menu.get("name")).equals(columnName)) {
                    if (menu.get("strSize") != null ) {
                        buffer.append("  strSize = "+(String)menu.get("strSize")+"\n");
                    }
                    if(menu.get("charOnRight") != "null"){
                        buffer.append("  charOnRight = "+(String)menu.get("charOnRight")+"\n");
                    }
                }
            }
        } else {
            if (action.get("strSize") != null ) {
                buffer.append("  strSize = "+(String)action.get("strSize")+"\n");
                }
            if(action.get("charOnRight") != "null"){
                buffer.append("  charOnRight = "+(String)action.get("charOnRight")+"\n");
                }
        }
        
        //main part of function
        buffer.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n");
        // A null input, a size that is not a number or is negative, or a size below 5 returns the
        // input unchanged. A charOnRight outside 0 to strSize-3 is reset to 0, and strings no
        // longer than strSize are also returned unchanged.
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
        // Keeps strSize-3-charOnRight leading characters, the separator and charOnRight trailing
        // characters. With strSize 10 and charOnRight 2, "abcdefghijklmn" becomes "abcde...mn",
        // which is exactly 10 characters.
        buffer.append("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n");
        buffer.append("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n");
        buffer.append("     return modifiedStr\n");
        buffer.append("   }\n");
        return buffer.toString();
    }
    
    /**
     * Returns the function definition for deleteMessage and emptyList messages.
     * @return String with javascript.
     */
    public String addCommonMessages() {
        // Each message comes from listNLS under the keys deleteAll, deleteOne, createItem and
        // emptyList, escaped with toJavaScript because it is placed inside double quotes.
        StringBuffer buffer = new StringBuffer(1000);
        
        buffer.append("function getDeleteAllMessages() {\n");
        buffer.append("    return \"" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)listNLS.get("deleteAll")) + "\";\n");
        buffer.append("}\n");
        
        buffer.append("function getDeleteOneMessage() {\n");
        buffer.append("    return \"" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)listNLS.get("deleteOne")) + "\";\n");
        buffer.append("}\n");
        
        buffer.append("function getCreateMessages() {\n");
        buffer.append("    return \"" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)listNLS.get("createItem")) + "\";\n");
        buffer.append("}\n");
        
        buffer.append("function getEmptyListMessage() {\n");
        buffer.append("    return \"" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)listNLS.get("emptyList")) + "\";\n");
        buffer.append("}\n");
        return buffer.toString();
    }

	// Static page text, loaded from the .dat resource on first request
	static char[][] _jspx_html_data=null;
	/**
	 * Shared by all instances of the class; the static text is loaded on the first request, and
	 * the volatile flag makes a completed load visible to other threads.
	 */
	private static volatile boolean _jspx_inited = false;
	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;
	
	/**
	 * Reads the page's static text blocks as one serialized char array of arrays from the class
	 * path. Any failure, including a missing resource, becomes a JasperException without the
	 * original cause, and the stream is closed in every case.
	 */
	public final void _jspx_init() throws JasperException {

		ObjectInputStream in=null;
		int i=0;
		try {
			InputStream jspdata =	this
			.getClass()
			.getClassLoader()
			.getResourceAsStream ("tools/adminconsole/_SchedulerChangeCriteria_jsp_0.dat");

			in=new ObjectInputStream(jspdata);
			_jspx_html_data=(char[][])in.readObject();
		} catch (Exception ex) {
			throw new JasperException ("Unable to open data file");
		} finally {
			if(in!=null)try { in.close(); } catch(IOException ex) {}
		}
	}
	
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {
	
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		
		setBooleanIgnoreException();
	
		try {
		
			// The flag is set only after a successful load, so a failed load leaves it false and
			// the next request tries again.
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
		
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// The arguments mean no error page, no session, an 8192-character buffer and automatic
			// flushing.
			pageContext = _jspxFactory.getPageContext(
					this, request, response,
					"", false, 8192, true
			);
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
			
			// Fresh vectors per request keep menu names from an earlier request out of the button
			// lists.
			singleSelection = new Vector();
			multipleSelection = new Vector();
			
			// need to grab all of the parameters we are looking for
			JSPHelper jspHelper = new JSPHelper(request);
		
			// Each value is null when its parameter is absent; the getters and encodeHtml all
			// allow for that.
			orderByParm = jspHelper.getParameter("orderby");
			selectedParm = jspHelper.getParameter("selected");
			startindexParm = jspHelper.getParameter("startindex");
			listsizeParm = jspHelper.getParameter("listsize");
			actionXMLFileParm = jspHelper.getParameter("ActionXMLFile");
			refnumParm = jspHelper.getParameter("refnum");

            // The locale and store id used below come from this request attribute.
            commandContext = (CommandContext) request.getAttribute("CommandContext");
			
			// get the array of menu actions to add to the header
			action = (Hashtable)((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");
			// The ActionXMLFile resource must contain an "action" table, and that table supplies
			// the menus; a missing table throws before any list text is printed.
			menus = Util.convertToVector(action.get("menu"));
			
			// The generic list messages for the user's locale, read by sortGif and
			// addCommonMessages.
			listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS", getLocale());
			out.print(_jspx_html_data[23]);
			out.print(_jspx_html_data[24]);
			
			String pageTitle = null;
			String calendarTool = new String("");
			Hashtable NLS = null;
			// This local variable hides the field but holds the same request attribute; its store
			// id picks the list block printed further down.
			CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
			Integer storeId = commandContext.getStoreId();
				
			// These are read with request.getParameter rather than JSPHelper, and an absent or
			// empty value leaves all four fields for that date empty.
			String startDateCriteria = request.getParameter("startDateCriteria");
			String endDateCriteria = request.getParameter("endDateCriteria");
			
			String startYearCriteria = new String("");
			String startMonthCriteria = new String("");	
			String startDayCriteria = new String("");
			String startTimeCriteria = new String("");
				
			String endYearCriteria = new String("");
			String endMonthCriteria = new String("");
			String endDayCriteria = new String("");
			String endTimeCriteria = new String("");
			
			// An unparsable date leaves the fields empty.
			if (startDateCriteria != null && !startDateCriteria.equals("")) {
				// Timestamp's older getters count years from 1900 and months from 0, hence the
				// +1900 and +1. Hours and minutes are padded to two digits, so 9:05 gives "09:05"
				// and 14:30 gives "14:30"; the month and day are not padded, so March gives "3".
				try {
					Timestamp startTime = SchedulerStatusDataBean.convertTime(startDateCriteria);
					startYearCriteria = "" + (1900 + startTime.getYear());
					startMonthCriteria = "" + (startTime.getMonth() + 1);
					startDayCriteria = "" + startTime.getDate();
					if (startTime.getHours() < 10) {
						startTimeCriteria = "0" + startTime.getHours();
					} else {
						startTimeCriteria = "" + startTime.getHours();
					}
					if (startTime.getMinutes() < 10) {
						startTimeCriteria = startTimeCriteria + ":0" + startTime.getMinutes();
					} else {
						startTimeCriteria = startTimeCriteria + ":" + startTime.getMinutes();
					}
				} catch (Exception e) {}
			}
			// Same conversion as for the start date, applied to the end criteria.
			if (endDateCriteria != null && !endDateCriteria.equals("")) {
				try {
					Timestamp endTime = SchedulerStatusDataBean.convertTime(endDateCriteria);
					endYearCriteria = "" + (1900 + endTime.getYear());
					endMonthCriteria = "" + (endTime.getMonth() + 1);
					endDayCriteria = "" + endTime.getDate();
					if (endTime.getHours() < 10) {
						endTimeCriteria = "0" + endTime.getHours();
					} else {
						endTimeCriteria = "" + endTime.getHours();
					}
					if (endTime.getMinutes() < 10) {
						endTimeCriteria = endTimeCriteria + ":0" + endTime.getMinutes();
					} else {
						endTimeCriteria = endTimeCriteria + ":" + endTime.getMinutes();
					}
				} catch (Exception e) {}
			}
			
			// The calendar tool text and the scheduler messages are both localized. If either
			// lookup fails, the exception page is displayed and rendering goes on; with NLS still
			// null, the following NLS.get call throws and reaches the outer catch.
			try {
				calendarTool = (String)((Hashtable)ResourceDirectory.lookup("campaigns.campaignsRB", commandContext.getLocale())).get("calendarTool");
				NLS = (Hashtable)ResourceDirectory.lookup(
						"adminconsole.SchedulerNLS", 
						commandContext.getLocale());
			}
			catch (ECSystemException e){
				ExceptionHandler.displayJspException(request, response, e);
			} catch (Exception e){
				ExceptionHandler.displayJspException(request, response, e);
			}
	
			out.print(_jspx_html_data[25]);
			out.print("");
			out.print(_jspx_html_data[26]);
			// The stylesheet link depends on the user's locale.
			out.print( UIUtil.getCSSFile(commandContext.getLocale()) );
			out.print(_jspx_html_data[27]);
			out.print(NLS.get("schedulerChangeCriteriaTitle"));
			out.print(_jspx_html_data[28]);
			// The store-less context selects one of two text variants; both receive the list size
			// and the encoded orderby value. A null storeId fails equals and takes the second
			// variant.
			if (ECConstants.EC_NO_STOREID.equals(storeId)) {
				out.print(_jspx_html_data[29]);
				out.print(getListSize());
				out.print(_jspx_html_data[30]);
				out.print(encodeHtml(orderByParm));
				out.print(_jspx_html_data[31]);
			} else {
				out.print(_jspx_html_data[32]);
				out.print(getListSize());
				out.print(_jspx_html_data[33]);
				out.print(encodeHtml(orderByParm));
				out.print(_jspx_html_data[34]);
			}
			out.print(_jspx_html_data[35]);
			out.print(NLS.get("schedulerChangeCriteriaTitle"));
			out.print(_jspx_html_data[36]);
			out.print(NLS.get("schedulerYear"));
			out.print(_jspx_html_data[37]);
			out.print(NLS.get("schedulerMonth"));
			out.print(_jspx_html_data[38]);
			out.print(NLS.get("schedulerDay"));
			out.print(_jspx_html_data[39]);
			out.print(NLS.get("schedulerStartCriteriaCaption"));
			out.print(_jspx_html_data[40]);
			// These values are built only from Timestamp numbers, so they contain just digits and
			// a colon and are printed without encoding.
			out.print(startYearCriteria);
			out.print(_jspx_html_data[41]);
			out.print(startMonthCriteria);
			out.print(_jspx_html_data[42]);
			out.print(startDayCriteria);
			out.print(_jspx_html_data[43]);
			out.print(calendarTool);
			out.print(_jspx_html_data[44]);
			out.print(NLS.get("schedulerStartTime"));
			out.print(_jspx_html_data[45]);
			out.print(startTimeCriteria);
			out.print(_jspx_html_data[46]);
			out.print(NLS.get("schedulerEndCriteriaCaption"));
			out.print(_jspx_html_data[47]);
			out.print(endYearCriteria);
			out.print(_jspx_html_data[48]);
			out.print(endMonthCriteria);
			out.print(_jspx_html_data[49]);
			out.print(endDayCriteria);
			out.print(_jspx_html_data[50]);
			out.print(calendarTool);
			out.print(_jspx_html_data[51]);
			out.print(NLS.get("schedulerEndTime"));
			out.print(_jspx_html_data[52]);
			out.print(endTimeCriteria);
			out.print(_jspx_html_data[53]);
		
		} catch ( Exception _ex) {
		
			// Discards partly buffered output so the error page is not mixed with half a form.
			// Without a page context, the exception is wrapped in a ServletException instead.
			if ( out != null && out.getBufferSize() != 0 ) {
				out.clearBuffer();
			}
			if (pageContext == null) throw new ServletException(_ex);
			pageContext.handlePageException( _ex );
		} catch ( Throwable _t ) {
			if ( out != null && out.getBufferSize() != 0 ) {
				out.clearBuffer();
			}
			// Only the message of a non-Exception throwable is passed on, inside a new Exception,
			// to handlePageException.
			Exception _ex = new Exception( _t.getMessage() );
			if (pageContext == null) throw new ServletException(_t);
			pageContext.handlePageException( _ex );
		} finally {
			// Flushes whatever output remains and always returns the page context to the factory
			// that issued it.
			if (null != out) out.flush();
		
			if (_jspxFactory != null) _jspxFactory.releasePageContext( pageContext );
		}
	}
	
	/**
	 * The static flag limits this check to the first request for the whole class. An init
	 * parameter jsp.repeatTag.ignoreException equal to "true", in any case, sets throwException to
	 * false.
	 */
	private void setBooleanIgnoreException(){
		if (checkedAttributeIgnoreException) return;
		checkedAttributeIgnoreException = true;
		String attribIgnoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if ( (attribIgnoreException != null) && (attribIgnoreException.toLowerCase().equals("true"))){
		
				throwException = false;
		}
	}
	
}
