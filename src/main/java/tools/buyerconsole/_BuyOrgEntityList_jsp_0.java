/*
 * Renders a paged, checkbox-driven HTML list of the organizations returned by the current user's
 * UserRegistrationDataBean, with columns for name, parent, business category and entity type. Each
 * request runs through _jspService, which loads the static page fragments once, copies the request
 * parameters into instance fields, looks up the action definition and language tables, and prints
 * table rows between fixed fragments. The helper methods turn those same fields into HTML and
 * client-side JavaScript: hidden form fields, sort links, checkbox tracking, button state, menu
 * actions, scrolling and string shortening. Because the helpers read fields filled during the
 * request, they give correct output only after those fields are set.
 */
package tools.buyerconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.user.beans.OrgEntityDataBean;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;
import com.ibm.commerce.user.objects.OrganizationAccessBean;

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
 * Keeps per-request state in instance fields. SingleThreadModel makes the container hand one
 * instance to one request at a time, so a request does not see another request's values halfway
 * through.
 */
public class _BuyOrgEntityList_jsp_0 extends HttpJspBase implements SingleThreadModel {
/**
 * Becomes true only after _jspx_init returns without an exception, so a failed load is tried again
 * on the next request. It is volatile so that a true written by one thread is seen by the others.
 */
private static volatile boolean _jspx_inited = false;
// loads the static html fragments of the page from the bundled data file
public final void _jspx_init() throws JasperException {
    // Kept outside the try block so the finally clause can close it even when readObject fails.
    ObjectInputStream oin = null;
    try {
        // The resource holds a single serialized char[][]; each row is a block of static page text
        // that _jspService prints by index.
        InputStream fin = this.getClass().getClassLoader()
                .getResourceAsStream("tools/buyerconsole/_BuyOrgEntityList_jsp_0.dat");
        oin = new ObjectInputStream(fin);
        // Rows 0 to 62 are printed, so the array must have at least 63 rows or the service method
        // fails with an index exception.
        _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
        // Any failure, including a missing resource or a wrong object type, is reported the same
        // way and stops the request.
        throw new JasperException("Unable to open data file");
    } finally {
        // The close error is ignored because the data has already been read or the load has
        // already failed.
        if (oin != null) {
            try {
                oin.close();
            } catch (IOException ignore) {}
        }
    }
}


    /**
     * Static, so every instance shares the fragments that the first successful _jspx_init loads.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";
    /**
     * sortoffImage is shown next to inactive sort columns and sortonImage next to the active one;
     * sortGif chooses between them.
     */
    public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif"; 
    public static final String sortonImage = "/wcs/images/tools/list/up_arrow3.gif"; 

    /**
     * Raw request parameters, null when absent; _jspService sets them at the start of each
     * request, and the getters and script builders read them.
     */
    String selectedParm = null;
    String orderByParm = null;
    String actionXMLFileParm = null;
    String startindexParm = null;
    String listsizeParm = null;
    String refnumParm = null;

    /**
     * The "action" table from the ActionXMLFile resource. Its keys default, helpKey, title,
     * buttons, scrollcontrol, strSize, charOnRight and menu drive the generated scripts.
     */
    Hashtable action = null;	   // the entire action hashtable
    /**
     * Names of menu items that need exactly one checked row (singleSelection) or at least one
     * (multipleSelection); addActions fills them and refreshButtons reads them.
     */
    Vector singleSelection = null; // the single selection menu items
    Vector multipleSelection = null; // the multiple selection menu items
    Vector menus = null; // the command menu items
    Hashtable listNLS = null;    // the dlist nls
    /**
     * Read from the CommandContext request attribute; getLocale depends on it, so calling
     * getLocale before it is set throws a NullPointerException.
     */
    CommandContext commandContext = null;

    public CommandContext getCommandContext() {
	return commandContext;
    }
    
    public Locale getLocale() {
	return getCommandContext().getLocale();
    }

    /**
     * Returns 0 when startindex is absent or empty; a value such as "10" gives 10, and a
     * non-numeric value throws NumberFormatException.
     */
    public int getStartIndex(){
        int index = 0;
        if (startindexParm!=null && !startindexParm.equals("")) index = new Integer(startindexParm).intValue();
        return index;
    }
    /**
     * Defaults to 5 rows per page when listsize is absent or empty; parsing is the same as in
     * getStartIndex.
     */
    public int getListSize(){
        int size = 5;
        if (listsizeParm!=null && !listsizeParm.equals("")) size = new Integer(listsizeParm).intValue();
        return size;
    }
    /**
     * Defaults to 0; the value is embedded in the page and in the client-side getRefNum function.
     */
    public int getRefNum(){
        int refnum = 0;
        if (refnumParm!=null && !refnumParm.equals("")) refnum = new Integer(refnumParm).intValue();
        return refnum;
    }
    
    // this creates all hidden variables that dlist needs to retain information between refreshes
    public String addHiddenVars() {
        StringBuffer sb = new StringBuffer(1000); 
        // String.valueOf turns a null parameter into the text "null", so an absent parameter comes
        // back on the next request as the literal "null".
        sb.append("<INPUT TYPE='hidden' NAME='selected' VALUE=\"" + UIUtil.toHTML(String.valueOf(selectedParm)) + "\">\n");
        sb.append("<INPUT TYPE='hidden' NAME='orderby' VALUE=\"" + UIUtil.toHTML(String.valueOf(orderByParm)) + "\">\n");
        sb.append("<INPUT TYPE='hidden' NAME='ob' VALUE=\"" + UIUtil.toHTML(String.valueOf(orderByParm)) + "\">\n");
        // The current time in milliseconds gives each submission a different value, so no two
        // request URLs are identical.
        sb.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis() + "'>\n");
        // Left empty here; the client gotoindex function fills it just before submitting.
        sb.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
        sb.append("<INPUT TYPE='hidden' NAME='listsize' VALUE=\"" + UIUtil.toHTML(String.valueOf(listsizeParm)) + "\">\n");
        sb.append("<INPUT TYPE='hidden' NAME='refnum' VALUE=\"" + UIUtil.toHTML(String.valueOf(refnumParm)) + "\">\n");
        sb.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE=\"" + UIUtil.toHTML(String.valueOf(actionXMLFileParm)) + "\">\n");
	return sb.toString();
    }

    // this creates the select all/ deselect all CheckBox
    public String selectAll_deselectAll() {
	return "<input name=\"select_deselect\" type=\"checkbox\"" +
		" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
    }


    // builds the small arrows next to the order by links
    public String sortGif(String name) {
	String imgHTML = "<IMG BORDER=0 SRC='";
        // The column named "SETCABC" always shows the active arrow, whatever orderby holds.
        if (name.equals("SETCABC")) imgHTML += sortonImage;  
	else if (name.equals(this.orderByParm)) imgHTML += sortonImage;
        else imgHTML += sortoffImage;
        imgHTML += "' alt='"+ UIUtil.toJavaScript((String) this.listNLS.get("sort"))+"'>";
	return imgHTML;
    }

    // builds a link and the associated function. Later the var getURL will be built and
    // assigned the value in this function
    public String orderBy(String formName, String name){
	String orderByHTML = "<a href=\"\"; onClick=\"document." + formName + 
	    ".orderby.value='" + name + "';getURL();return false;\">" ;

	orderByHTML += sortGif(name) + "</a>";
	return orderByHTML;
    }

    // this function will return the code of getURL()
    public String getURL(String formName) throws ECSystemException{
	String code = (String) action.get("default");

        // if no default action has been defined, just submit the form
        if (code.trim().length()==0) {
            code = "document."+formName+".submit();";
        } else {
	    String orderby = "'+document." + formName + ".orderby.value+'";
					    
	    // Renaming orderby to ob comes first, so the "&orderby=" text added in the next step is
	    // not renamed too.
	    code = Util.replace(code, "orderby", "ob");
	    // SELECTED becomes the client's checked names followed by the current orderby field value,
	    // both read in the browser when the function runs.
	    code = Util.replace(code, "SELECTED",
				"'+getChecked()+'&orderby=" + orderby);
	    // DISPLAY gets a time stamp and the action file put in front of it, so the target page
	    // gets the same ActionXMLFile.
	    code = Util.replace(code, "DISPLAY",
				"CTS"+ System.currentTimeMillis() + "&ActionXMLFile=" + UIUtil.toJavaScript(actionXMLFileParm) + "&DISPLAY");
        }
	// The result is a complete JavaScript function definition named getURL.
	return "function getURL() { \n" +
               "  " + code + "\n" +
               "  return;\n" +
               "}\n";
    }

    // this helper function creates are a large script that disables the menu buttons
    // in the parameter vector
    public String disableButton(Vector type){
	StringBuffer script = new StringBuffer(1000);
	for(Enumeration e=type.elements(); e.hasMoreElements();)
	    script.append(disableButton((String) e.nextElement()));
	return script.toString();
    }

    // this helper function is creates the script for disabling and button in the parameter
    public String disableButton(String type){
	StringBuffer script = new StringBuffer(1000);
	// The existence check keeps the script from failing when the button frame has no such button.
	script.append("if (parent.buttons.buttonForm." + type + "Button) {\n");
	script.append("  parent.buttons.buttonForm." + type + "Button.disabled=false;\n");
	script.append("  parent.buttons.buttonForm." + type + "Button.className='disabled';\n");
	script.append("  parent.buttons.buttonForm." + type + "Button.id='disabled';\n"); // for NS
	// The global flag set to true records that this button is in the disabled state.
	script.append(type + "Button=true;\n");
	script.append("}\n");	
	
	return script.toString();
    }

    // this helper function creates are script that enables all buttons in the parameter vector
    public String enableButton(Vector type){
	String script = "";
	for(Enumeration e=type.elements(); e.hasMoreElements();)
	    script += enableButton((String) e.nextElement());
	return script;
    }

    // this helper function creates are script that enables the buttons in the parameter
    public String enableButton(String type){
	StringBuffer script = new StringBuffer(1000);
	script.append("if (parent.buttons.buttonForm." + type + "Button) {\n");
	script.append("  parent.buttons.buttonForm." + type + "Button.disabled=false;\n");
	script.append("  parent.buttons.buttonForm." + type + "Button.className='enabled';\n");
	script.append("  parent.buttons.buttonForm." + type + "Button.id='enabled';\n"); // for NS
	script.append(type + "Button=false;\n");
	script.append("}\n");

	return script.toString();
    }

    // this function returns a function that provides a list of all the refnums that are selected
    // if the selected parameter is provided the functions list is populated with those elements too
    // the name filter restricts the match to checkboxes whose name contains it
    public String getChecked(String formName){ return getChecked(formName, null); }
    /**
     * Builds the client getChecked function, which returns an array of the names of the checked
     * row checkboxes.
     */
    public String getChecked(String formName, String nameFilter) {
	StringBuffer script = new StringBuffer(1000);
	String[] tokens = null;
	// For example, selected="101,205" seeds the client list with "101" and "205".
	if (this.selectedParm!=null)  tokens = Util.tokenize(this.selectedParm, ","); 

	script.append("function getChecked() {\n");
	script.append("  var checkeds = new Vector;\n");
        // A first token of "SELECTED" is a placeholder, so no names are seeded from it.
        if (tokens != null && tokens.length >= 1 && !tokens[0].equals("SELECTED")) {
	    for (int i=0; i< tokens.length; i++) 
		script.append("    checkeds.addElement(\"" + UIUtil.toJavaScript(tokens[i]) + "\");\n");	
        }

	// need this while check because the load frames call's the refresh button script
	// and the frame must be loaded to show the checkboxes has checked, so in the first
	// pass through we don't try to modify the array, instead we set it to the one that was 
	// passed in the selected parameter
       	script.append("  if (!isFrameLoaded()) {\n");
	script.append("    for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
	script.append("      var e = document." + formName + ".elements[i];\n");
	script.append("      if (e.type == 'checkbox') {\n");
	script.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
	script.append("          e.checked = true;\n");
	script.append("        }\n");
	script.append("      }\n");
	script.append("    }\n");
	script.append("    setFrameLoaded(true);\n");
	script.append("    return checkeds.container;\n");
	script.append("  }\n");

	// After the first load, the stored list is kept in step with the page: boxes that are now
	// checked are added and boxes that are now unchecked are removed.
	script.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
	script.append("    var e = document." + formName + ".elements[i];\n");
	// With a filter, only checkboxes whose names contain the filter text are counted.
	if (nameFilter==null) 
	    script.append("    if (e.type == 'checkbox') {\n");
	else
	    script.append("    if (e.type == 'checkbox' && e.name.indexOf('"+nameFilter+"') != -1) {\n");
	// The contains check means each name appears only once, even across refreshes.
	script.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
	script.append("        checkeds.addElement(e.name);\n");
	script.append("      }\n");	
	// Names that were seeded from the selected parameter but are not on this page stay in the
	// list, because only boxes present on this page are checked.
	script.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
	script.append("        checkeds.removeElement(e.name);\n");
	script.append("      }\n");
	script.append("    }\n");
	script.append("  }\n");
	script.append("  return checkeds.container;\n");
	script.append("}\n");
	return script.toString();
    }
    
    // this code will select/deselect all elements found in the name/value optoin pairs
    public String selectDeselectAll(String formName) {
	StringBuffer script = new StringBuffer(1000);	
	script.append("function selectDeselectAll() {\n");
	script.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
	script.append("     var e = document." + formName + ".elements[i];\n");	
	// Every form element except the header box gets the header's checked state, not only
	// checkboxes.
	script.append("     if (e.name != 'select_deselect') {\n");	
	script.append("       e.checked = document." + formName + ".select_deselect.checked;\n");
	script.append("     }\n");	
	script.append("  }\n");
	// Button state is brought up to date with the new selection count.
	script.append("  refreshButtons();\n");
	script.append("}\n");
	return script.toString();
    }


    // this function will return the help code
    public String getHelp() {	
	StringBuffer script = new StringBuffer(1000);
	script.append("function getHelp() {\n");
	script.append("    return '" + this.action.get("helpKey") + "';\n"); 
	script.append("}\n");
        
	return script.toString();
    }
    
    // overloaded variants of generateRefreshFunctions; the interface argument
    // does not change the generated script
    
    public String refreshButtons() {
        return generateRefreshFunctions(null);
    }
    public String refreshButtons(String whichInterface) {
        return generateRefreshFunctions(whichInterface);
    }
    public String refreshButtons(int whichInterface) {
        return generateRefreshFunctions(String.valueOf(whichInterface));
    }
    
    // this function will build the buttoncheck function which checks to see if all the
    // buttons states are sync'ed with the list state
    public String generateRefreshFunctions(String whichInterface) {
	StringBuffer script = new StringBuffer(100);
	script.append("function refreshButtons() {\n");
	// The count comes from getChecked, so it also brings the stored selection up to date.
	script.append("  var numberOfSelected = getChecked().length;\n");
	// For example, two checked rows disable the single-selection buttons, while the next test
	// enables the multiple-selection ones.
	script.append("  if (numberOfSelected == 1) {\n");	
	script.append(enableButton(this.singleSelection));
	script.append("  }\n");
	script.append("  else {\n");
	script.append(disableButton(this.singleSelection));
	script.append("  }\n");
	script.append("  if (numberOfSelected >= 1) {\n");	
	script.append(enableButton(this.multipleSelection));
	script.append("  }\n");	
	script.append("  else {\n");	
 	script.append(disableButton(this.multipleSelection));
	script.append("  }\n");
	script.append("}\n");
        return script.toString();
    }

    // this function will load the button menu frames with the appropriate files
    public String loadFrames() throws ECSystemException{
	this.action.get("title").toString();
	String scrollcontrol= null;

	
	// These parameters replace the word THIS in the buttons entry, so the button frame gets the
	// same action file and selection.
	String parameters = UIUtil.toJavaScript(actionXMLFileParm);
	if (this.selectedParm != null) parameters += "&selected=" + UIUtil.toJavaScript(this.selectedParm);

	String buttons = null;
	if (this.action.get("buttons")!=null)
	    buttons = Util.replace(this.action.get("buttons").toString(), "THIS", parameters);

	// The text "UNDEFINED" marks that no scrollcontrol entry exists; the client compares against
	// it.
	scrollcontrol = (String) this.action.get("scrollcontrol");
	if (scrollcontrol == null) scrollcontrol = "UNDEFINED";

	StringBuffer script = new StringBuffer(5000);
	// The frameLoaded flag is shared with getChecked, whose first pass depends on it being false.
	script.append("var frameLoaded;\n");
	script.append("function setFrameLoaded(state) {\n");
	script.append("  frameLoaded = state;\n");
	script.append("}\n");
	script.append("function isFrameLoaded() {\n");
	script.append("  return frameLoaded;\n");
	script.append("}\n");

	script.append("function loadFrames() {\n");
	// When a scroll control frame exists, the flag is cleared so the next getChecked call restores
	// the checked boxes from the selected parameter rather than reading them.
	script.append("    if (defined(parent.scrollcontrol)) { \n");   
	script.append("        setFrameLoaded(false);\n");
	script.append("    } else {\n");
	script.append("      setFrameLoaded(true);\n");
	script.append("    }\n");   
	// The buttons code runs before the scroll control code.
	script.append("    " +  buttons  + ";\n");	
	// A defined scrollcontrol entry is run as code; otherwise an existing scroll frame is set to a
	// blank page.
	script.append("    if (\"" + scrollcontrol + "\" != \"UNDEFINED\"){\n");
	
	script.append("      " + scrollcontrol + "\n");
	script.append("    }\n");   
	script.append("    else {\n");   
	script.append("        if (defined(parent.scrollcontrol)) { \n");   
	script.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
	script.append("        }\n");   
	script.append("    }\n");   
	script.append("}\n");
	return script.toString();
    }


    
    /**
     * Builds one client function named <name>Action for each menu item. Every item needs "name"
     * and "action" entries, or toString throws a NullPointerException.
     */
    public String addActions() throws ECSystemException{
	String action = null;
	String name = null;
	String selection = null;
	Hashtable mitem = null;
	Enumeration e = null;
	StringBuffer buffer = new StringBuffer(50000);

	// When the action has no menu entries, the result is an empty string.
	if (menus != null) {
	    for(e = this.menus.elements(); e.hasMoreElements();) {
		mitem = (Hashtable) e.nextElement();
		selection = "";
		if (mitem.get("selection") != null)
		    selection = mitem.get("selection").toString().trim(); 

		name = mitem.get("name").toString().trim();
		action = mitem.get("action").toString().trim();
                
		// Time-stamps DISPLAY so that each action call produces a different URL.
		action = Util.replace(action, "DISPLAY", "CTS"+ System.currentTimeMillis() + "&DISPLAY");

		// For example, name "delete", selection "multiple" and action "go(getRefNum())" give
		// deleteAction(), which returns when nothing is checked and otherwise calls
		// go(checked.join(',')).
		if (selection.equals("multiple")) {
		    // The contains check keeps duplicate names out when addActions runs more than once in
		    // a request.
		    if (!(multipleSelection.contains(name)))
			multipleSelection.addElement(name);
		    buffer.append("function " + name + "Action() {\n");
		    buffer.append("  var checked = getChecked();\n");
		    buffer.append("  if (checked.length == 0) {\n"); 
		    buffer.append("    return;\n");
		    buffer.append("  }\n");

		    action = Util.replace(action, "getRefNum()", "checked.join(',')");
		    buffer.append("  " + action + "\n");
		    buffer.append("}\n");
		}else if (selection.equals("single")) {
		    if (!(singleSelection.contains(name )))
			singleSelection.addElement(name);
		    // A single-selection action takes an optional code argument; when the code is given,
		    // it is used in place of the selection.
		    buffer.append("function " + name + "Action(code) {\n");

		    // With an argument, getRefNum() is replaced by that argument and the checkboxes are
		    // never read.
		    buffer.append("  if (arguments.length != 0) {\n");
		    String codeAction = Util.replace(action, "getRefNum()", "code");
		    buffer.append("    " + codeAction + ";\n");
		    buffer.append("    return;\n");
		    buffer.append("  }\n");

		    // Without an argument, the action runs only when exactly one row is checked.
		    buffer.append("  var checked = getChecked();\n");
		    buffer.append("  if (checked.length == 0) {\n");
		    buffer.append("    return;\n");
		    buffer.append("  }\n");
		    buffer.append("  if (checked.length > 1) {\n");
		    buffer.append("    return;\n");
		    buffer.append("  }\n");

		    action = Util.replace(action, "getRefNum()", "checked.join(',')");
		    
		    buffer.append("  " + action + "\n");
		    buffer.append("}\n");

                }else{
		    // Items with any other selection value, or none, run their action with no selection
		    // check.
		    buffer.append("function " + name + "Action() {\n");
		    buffer.append("  " + action + ";\n");
		    buffer.append("}\n");
                }
	    }	
	}
        
	return buffer.toString();
    }

    // functions returns a list of javascript methods that will support the
    // next, prev interaction. The parameter indicates what the end of the
    // list is.

    String addScrolling(String form_name, int size) {
        return getScrollControlFunctions(form_name, String.valueOf(size));
    }
    
    String addScrolling(String form_name, String size) {
        return getScrollControlFunctions(form_name, size);
    }

    /**
     * Writes the server's start index and list size into the page as literals. For example, with
     * start 10, list size 5 and size 12, "next" gives 15, which is at least 12, so nothing
     * happens; "prev" gives 5; "bottom" gives 7. "prev" from 3 would give -2, which is raised to
     * 0; "bottom" with size 3 gives -2, which is raised to 1.
     */
    String getScrollControlFunctions(String form_name, String size) {
        StringBuffer script = new StringBuffer(400);

        // Before submitting, the checked names are copied into the hidden selected field so the
        // selection lasts across pages.
        script.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
            .append("  function gotoindex(type){ \n")
            .append("    var startindex = "+getStartIndex()+";\n")
            .append("    var listsize = "+getListSize()+";\n")
            .append("    if (type == 'next') {\n")
            .append("      startindex = startindex+listsize;\n")
            .append("      if (startindex >= "+ size +") return;\n")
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
            .append("    document." + form_name + ".startindex.value = startindex;\n")
            .append("    document." + form_name + ".selected.value = getChecked().join(\",\");\n")
            .append("    document." + form_name + ".submit();\n")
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

        return script.toString();
    }
    
    // this method allows the strSize and charOnRight values in the action 
    // XML file to be set at either the menu level or the ACTION level depending on how
    // they were defined.
    String getShrinkString(String menu_name) {
        
        // shrinkStr shortens text to strSize characters. For example, a 40-character string with
        // strSize 30 and charOnRight 0 becomes its first 27 characters plus "..."; with
        // charOnRight 5 it becomes the first 22 characters, "..." and the last 5.
        final String strSeparator = "...";
     	StringBuffer script = new StringBuffer(200);               
        script.append ("  function shrinkStr(initialStr)\n" )
              .append ("  {\n" )
              .append ("    var strSize = 30, charOnRight = 0, strSeparator = \"" + strSeparator + "\"\n" );
        
        
        // with a menu name the values of that menu item are used, otherwise
        // the values of the action itself
        
        if (menu_name != null) {
            // Every menu item with a matching name appends its values, so when names repeat, the
            // later assignments win in the client.
            for(Enumeration e = this.menus.elements(); e.hasMoreElements();) {
                                
                Hashtable mitem = (Hashtable) e.nextElement();
                // Each menu item must have a name entry, or equals throws a NullPointerException.
                if (((String)mitem.get("name")).equals(menu_name)) {
                    if ((mitem.get("strSize")) != null) 
                        script.append ("  strSize = " + (String)mitem.get("strSize") + "\n" );
                    if ((mitem.get("charOnRight")) != "null")
                        script.append ("  charOnRight = " + (String)mitem.get("charOnRight") + "\n" );
                }
            }         
        } else {

            // Without a menu name, strSize and charOnRight come from the action itself; their
            // values are put into the script unchanged as JavaScript expressions.
            if ((this.action.get("strSize")) != null) 
                script.append ("  strSize = " + (String)this.action.get("strSize") + "\n" );
            if ((this.action.get("charOnRight")) != "null")
                script.append ("  charOnRight = " + (String)this.action.get("charOnRight") + "\n" );                    
        }
        
        // The client keeps the string unchanged when it is null, when strSize is not a number or
        // is negative, or when strSize is under 5. charOnRight is reset to 0 when it falls outside
        // 0 to strSize-3.
        script.append (" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n" )
              .append ("     if (initialStr == null)\n" )
              .append ("             return initialStr\n" )
              .append ("     if (isNaN(strSize) || strSize < 0)\n" )
              .append ("             return initialStr\n" )
              .append ("     if (strSize < strSeparator.length+2)\n" )
              .append ("             return initialStr\n" )
              .append ("     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n" )
              .append ("             charOnRight = 0\n\n" )
              .append ("     if (initialStr.length <= strSize)\n")
              .append ("             return initialStr\n")
              .append ("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n")
              .append ("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n")                        
              .append ("     return modifiedStr\n")
              .append ("   }\n");
        return script.toString();
    }
    
    /**
     * Each of the four client functions returns one escaped message from listNLS, so listNLS must
     * be loaded first.
     */
    public String addCommonMessages() {
        StringBuffer script = new StringBuffer(1000);
        // append deleteAll messages
        script.append("function getDeleteAllMessages() {\n");
        // A missing key still gives a function, with whatever UIUtil.toJavaScript returns for
        // null.
        script.append("    return \"" + UIUtil.toJavaScript((String) this.listNLS.get("deleteAll")) + "\";\n");
        script.append("}\n");
        // append deleteOne messages
        script.append("function getDeleteOneMessage() {\n");
        script.append("    return \"" + UIUtil.toJavaScript((String) this.listNLS.get("deleteOne")) + "\";\n");
        script.append("}\n");
        // append createOne messages
        script.append("function getCreateMessages() {\n");
        script.append("    return \"" + UIUtil.toJavaScript((String) this.listNLS.get("createItem")) + "\";\n");
        script.append("}\n");
        // append empty list messages
        script.append("function getEmptyListMessage() {\n");
        script.append("    return \"" + UIUtil.toJavaScript((String) this.listNLS.get("emptyList")) + "\";\n");
        script.append("}\n");
	return script.toString();
    }

    /**
     * Static, so the init parameter is read once for each loaded class rather than once per
     * instance.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Starts true; setBooleanIgnoreException sets it to false only when the parameter equals
     * "true".
     */
    private static boolean throwException = true;

    /**
     * Reads the jsp.repeatTag.ignoreException init parameter once.
     */ 
    private void setBooleanIgnoreException() {
       // Check to see if we have already done this
       if (checkedAttributeIgnoreException) {  // We've already set throw exception
          return;
       }
       // The flag is set before the lookup, so an absent parameter is not looked up again.
       checkedAttributeIgnoreException = true;

       String value = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

       // Was any value set?
       if (value == null) {   // Use default value 
           return;
       }

       // Lower-casing makes "TRUE" or "True" count the same as "true".
       value = value.toLowerCase();

       // only "true" ignores exceptions, anything else keeps the default
       if (value.equals("true")) {
           throwException = false;
       }
    }
      

/**
 * Each request loads the fragments if needed, prints the head, fills the fields and tables, prints
 * the headings, then prints one row for each organization on the current page.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    // Runs before the try block, so an exception from getServletConfig is not handled by the
    // page's catch clauses.
    setBooleanIgnoreException();
    try {

      // Marked as loaded only after _jspx_init succeeds, so a failure is retried on the next
      // request.
      if (_jspx_inited == false) {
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
      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      // The content type is set again to UTF-8 before the rest of the fragments.
      response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[15] );
      // These headers and the Expires value of 0 tell browsers and proxies not to cache the list,
      // so every refresh shows current data.
      response.setHeader("Pragma","No-cache");
      out.print( _jspx_html_data[16] );
      response.setDateHeader("Expires",0);
      out.print( _jspx_html_data[17] );
      response.setHeader("Cache-Control","no-cache");
      out.print( _jspx_html_data[18] );

      out.print( _jspx_html_data[19] );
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

	// New vectors for each request, so button names from a previous request on this instance are
	// not carried over.
	singleSelection = new Vector();
	multipleSelection = new Vector();
	
	
	// get Arguments	
	JSPHelper helper = new JSPHelper(request);
	
	// Fill the fields that every helper method reads; this must happen before any helper is
	// called.
	orderByParm = helper.getParameter ("orderby");
	selectedParm = helper.getParameter("selected");  
	startindexParm = helper.getParameter("startindex");
	listsizeParm = helper.getParameter("listsize");
	actionXMLFileParm = helper.getParameter("ActionXMLFile");
	refnumParm = helper.getParameter("refnum");
	commandContext = (CommandContext)request.getAttribute("CommandContext");

	// A missing ActionXMLFile resource or a resource with no action entry throws a
	// NullPointerException here, which the catch below handles.
	action =(Hashtable) ((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");

	// get all the menu items
	menus = Util.convertToVector(action.get("menu"));

	// this listNLS is used for orderby
	listNLS = (Hashtable) ResourceDirectory.lookup("common.listNLS", getLocale());


      out.print( _jspx_html_data[30] );
      out.print( _jspx_html_data[31] );
 
    // Read again from the same request attribute that commandContext holds.
    CommandContext cmdContext = 
    (CommandContext) request.getAttribute("CommandContext");

    Locale jLocale=cmdContext.getLocale();
    // nls holds this page's labels and rcNls holds the admin console labels; both are read with
    // the user's locale.
    Hashtable nls = (Hashtable)ResourceDirectory.lookup("buyerconsole.BuyOrgEntityNLS", jLocale); 
    Hashtable rcNls = (Hashtable) ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", jLocale);
    
	if (nls==null) System.out.println("!!!! RS is null"); 
	
	UserRegistrationDataBean urDB = null; 
	
	// get user id
	  Long userid = cmdContext.getUserId();
	
	// The bean is keyed by the user's member id and activated against the request before its
	// organization list is read.
	urDB = new UserRegistrationDataBean();
	urDB.setDataBeanKeyMemberId(userid.toString());
	DataBeanManager.activate(urDB, request);	
	
	String orderby = "";
	String selected = "";
	String portableJstring = "";
	String var = "";

	// Every element must be an OrganizationAccessBean, because each element is cast to that type
	// when it is printed.
	Vector childOrgs = urDB.getOrgEntityUserAdmin();
	int total = childOrgs.size();


      out.print( _jspx_html_data[32] );
      out.print( fHeader );
      out.print( _jspx_html_data[33] );
      out.print( UIUtil.getCSSFile(jLocale));
      out.print( _jspx_html_data[34] );
      out.print( UIUtil.toHTML((String) nls.get("organization")));
      out.print( _jspx_html_data[35] );
      out.print( total);
      out.print( _jspx_html_data[36] );
      out.print( UIUtil.toJavaScript((String) rcNls.get("newOrgBCT")));
      out.print( _jspx_html_data[37] );
      out.print( UIUtil.toJavaScript((String) rcNls.get("chgOrgBCT")));
      out.print( _jspx_html_data[38] );
      out.print( UIUtil.toJavaScript((String) nls.get("OrgEntityApproval")));
      out.print( _jspx_html_data[39] );
      out.print( UIUtil.toJavaScript((String) nls.get("OrgEntityRoles")));
      out.print( _jspx_html_data[40] );
      out.print( getRefNum() );
      out.print( _jspx_html_data[41] );

	String listsize = request.getParameter("listsize");
	// Both startindex and listsize must be present and numeric here, unlike in the getters with
	// defaults; otherwise NumberFormatException goes to the catch clause.
	int startindex = new Integer( request.getParameter("startindex")).intValue();
	int iListsize = (new Integer(listsize)).intValue();
	// For example, start 10, list size 5 and total 12 give 15, which is clipped to 12, so rows 10
	// and 11 are printed.
	int endindex = getStartIndex() + getListSize() ;

	if (endindex > total ) endindex = total;
	
	// Integer division: 12 organizations with a list size of 5 give 2 pages, and a list size of 0
	// throws ArithmeticException.
	int total_pages = total / iListsize;



      out.print( _jspx_html_data[42] );
      // The page count and total are passed to the control panel for this list.
      out.print( comm.addControlPanel("buyerconsole.BuyOrgEntityList", total_pages, total, cmdContext.getLocale()) );
      out.print( _jspx_html_data[43] );
      // The hidden fields must be inside the form so that the client paging and sorting functions
      // can read and set them.
      out.print( addHiddenVars() );
      out.print( _jspx_html_data[44] );
      out.print( comm.startDlistTable((String) nls.get("OrgEntityListTitle")) );
      out.print( _jspx_html_data[45] );
      out.print( comm.startDlistRowHeading() );
      out.print( _jspx_html_data[46] );
      out.print( comm.addDlistCheckHeading() );
      out.print( _jspx_html_data[47] );
      out.print( comm.addDlistColumnHeading((String) nls.get("orgEntityNameColumn"), null, false) );
      out.print( _jspx_html_data[48] );
      out.print( comm.addDlistColumnHeading((String) nls.get("orgEntityParentColumn"), null, false) );
      out.print( _jspx_html_data[49] );
      out.print( comm.addDlistColumnHeading((String) nls.get("orgEntityBusCatColumn"), null, false) );
      out.print( _jspx_html_data[50] );
      out.print( comm.addDlistColumnHeading((String) nls.get("orgEntityOrgTypeColumn"), null, false) );
      out.print( _jspx_html_data[51] );
      out.print( comm.endDlistRow() );
      out.print( _jspx_html_data[52] );

	
	int i = 1;
	// Only the slice from the start index up to the clipped end index is printed.
	for (int childIndex = getStartIndex(); childIndex < endindex; childIndex++) {
	    String orgName = new String();
	    String orgParentName = new String();
	    String orgMemberId = new String();
	    String orgBusCat = new String();
	    String orgEntityType = new String();

	    // The bounds of the loop keep the index within the vector's size.
	    OrganizationAccessBean childaccessbean = (OrganizationAccessBean) childOrgs.elementAt(childIndex);
	    orgMemberId = childaccessbean.getParentMemberId();
		// Defaults to the "none" label and is replaced only when the parent lookup succeeds.
		orgParentName = UIUtil.toHTML((String) nls.get("OrgEntityGeneralNone"));
		// look up the parent organization's name
		try {
			// With a parent id, the parent's data bean is populated to get its name. A type of "O"
			// gets the organization label, and any other type gets the organization-unit label.
			if (orgMemberId!=null) {
				OrgEntityDataBean childaccessbean2 = new OrgEntityDataBean();
				childaccessbean2.setDataBeanKeyMemberId(orgMemberId);
				childaccessbean2.populate();
				orgParentName=childaccessbean2.getOrgEntityName();
				orgBusCat= childaccessbean.getBusinessCategory();					
				if (orgBusCat == null ) orgBusCat = "";
			    orgEntityType = childaccessbean.getOrgEntityType();
				if (orgEntityType.equals("O")) orgEntityType = UIUtil.toHTML((String) nls.get("OrgEntityGeneralSelectOrg"));
				else orgEntityType = UIUtil.toHTML((String) nls.get("OrgEntityGeneralSelectOrgUnit"));
			} else {
				// Without a parent id, the entity always gets the organization label.
				orgEntityType = UIUtil.toHTML((String) nls.get("OrgEntityGeneralSelectOrg"));					  
				orgBusCat= childaccessbean.getBusinessCategory();
				if (orgBusCat == null ) orgBusCat = "";
			}
		}  catch (Exception e) { 
		}


      out.print( _jspx_html_data[53] );
      out.print( comm.startDlistRow(i));
      out.print( _jspx_html_data[54] );
      // Each checkbox is named by the organization id, so getChecked collects organization ids.
      out.print( comm.addDlistCheck(childaccessbean.getOrganizationId(), "none"));
      out.print( _jspx_html_data[55] );
      // The organization name links to the client changeOrgEntity function, which is passed the
      // same id.
      out.print( comm.addDlistColumn(UIUtil.toHTML(childaccessbean.getOrganizationName()), "javascript:changeOrgEntity(\'" + childaccessbean.getOrganizationId() + "');") );
      out.print( _jspx_html_data[56] );
      out.print( comm.addDlistColumn(UIUtil.toHTML(orgParentName), null));
      out.print( _jspx_html_data[57] );
      out.print( comm.addDlistColumn(UIUtil.toHTML(orgBusCat), null));
      out.print( _jspx_html_data[58] );
      out.print( comm.addDlistColumn(UIUtil.toHTML(orgEntityType), null));
      out.print( _jspx_html_data[59] );
      out.print( comm.endDlistRow() );
      out.print( _jspx_html_data[60] );

	}

      out.print( _jspx_html_data[61] );
      out.print( comm.endDlistTable() );
      out.print( _jspx_html_data[62] );

      } catch (Exception ex) {
              // Buffered partial output is discarded so the error page is not mixed with half a
              // list.
              if (out !=null && out.getBufferSize() != 0) {
                 out.clearBuffer();
              }
              // When the page context was never created, the error is wrapped and rethrown to the
              // container.
              if (pageContext == null) throw new ServletException(ex);
              pageContext.handlePageException(ex);
      } catch (Throwable t) {
              if (out !=null && out.getBufferSize() != 0) {
                 out.clearBuffer();
              }
              if (pageContext == null) throw new ServletException(t);
              // Throwables that are not Exceptions are passed on as a new Exception carrying only
              // the message.
              pageContext.handlePageException(new Exception(t.getMessage()));
      } finally {
              // Always flushes any output still buffered and returns the page context to the
              // factory, even after an error.
              if (out != null) out.flush();
              if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
  }
}
