/*
 * Builds an HTML page that lists the catalog entries on the signed-in user's newest interest list,
 * with localized labels and list-paging values. It writes prebuilt static chunks in a fixed order
 * and puts request-dependent values between them. At the start of each request, _jspService copies
 * the request parameters, the command context, an action definition with its menus and the list
 * messages into instance fields. The public helper methods read those fields to generate page-side
 * JavaScript for sorting, checkbox tracking, button enabling, frame loading, menu actions and
 * paging, so they only give meaningful output after that setup. Because the servlet is
 * single-threaded, no two requests share an instance at once.
 */
package tools.utf;

import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.catalog.objects.InterestItemAccessBean;
import com.ibm.commerce.catalog.objects.InterestItemListAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreEntityDescriptionAccessBean;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.server.JSPHelper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * Implements SingleThreadModel, so the container serves one request at a time per instance; this
 * is what allows per-request parameters to live in instance fields that every helper method reads.
 */
public class _utf_0005frfq_0005fw_0005fproduct_0005finterest_jsp_0 extends HttpJspBase
    implements SingleThreadModel
  {
    /**
     * Static page text, one char array per chunk, loaded once by _jspx_init and printed by index
     * in _jspService; it stays null until the first request triggers loading.
     */
    static char[][] _jspx_html_data = null;

    // initial part of HTML to write out
    static final String fHeader = "";
    
    //----------------------------------------------------------------------
    // CONSTANTS
    //----------------------------------------------------------------------

    public final static String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
    /**
     * sortGif shows this image for the active sort column and sortoffImage for every other column.
     */
    public final static String sortonImage = "/wcs/images/tools/list/up_arrow3.gif";
    
    //----------------------------------------------------------------------
    // VARIABLES
    //----------------------------------------------------------------------

    
     // input parameters
    String	selectedParm	= null;
    /**
     * Raw "orderby" parameter, possibly null; sortGif compares against it and addHiddenVars echoes
     * it into both the orderby and ob fields.
     */
    String	orderByParm	= null;
    /**
     * Name used to look up the action definition in the resource directory; it is also spliced
     * into generated URLs and into the ActionXMLFile hidden field.
     */
    String	actionXMLFileParm= null;
    /**
     * Raw text of the startindex and listsize parameters; getStartIndex and getListSize parse them
     * on every call rather than caching the number.
     */
    String	startindexParm	= null;
    String	listsizeParm	= null;
    /**
     * Raw refnum parameter; getRefNum parses it and getScrollControlFunctions bakes the result
     * into the page-side getRefNum function.
     */
    String	refnumParm	= null;

    // hashtable to hold values from the action xml file
    Hashtable action	= null;   

    // Vector to hold the name of the single selection actions
    Vector singleSelection = null;
    
    // Vector to hold the name of the multiple selection actions
    Vector multipleSelection = null;

    // Vector to hold values of the rollover menus
    Vector  menus	= null;   

    /**
     * Localized list messages for the context locale; sortGif and addCommonMessages read the keys
     * "sort", "deleteAll", "deleteOne", "createItem" and "emptyList" from it.
     */
    Hashtable	listNLS = null;

    /**
     * Taken from the request attribute "CommandContext" at the start of each request; getLocale
     * dereferences it, so it must be assigned before anything calls getLocale.
     */
    com.ibm.commerce.command.CommandContext commandContext = null;

    public com.ibm.commerce.command.CommandContext getCommandContext() {
	return commandContext;
    }

    /**
     * Requires commandContext to be set; _jspService assigns it just before the listNLS lookup
     * that calls this.
     */
    public java.util.Locale getLocale() {
	return getCommandContext().getLocale();
    }


    //----------------------------------------------------------------------
    // Returns the value of the startindex parameter
    // Default value is 0 if the parameter is not set
    // Postcondition:
    //  1. If startindexParm is not valid
    //      startindex holds default value, 0
    //  2. Otherwise, startindex holds the value in the startindex parameter
    //----------------------------------------------------------------------
    public int getStartIndex() {
	int startindex = 0;
	// Only null or empty gives the default 0; any other text is parsed as a decimal int, so "10"
	// gives 10 and a non-numeric value throws NumberFormatException instead of falling back.
	if (startindexParm == null || startindexParm.equals("")) {
	    startindex = 0;
	} else {
	    // read in value from startindexParm
	    startindex = new Integer(startindexParm).intValue();
	}
	return startindex;
    }

    //----------------------------------------------------------------------
    // Returns the value of the listsize parameter
    // Default value is 5 if the parameter is not set
    // Postcondition:
    //  1. If listsizeParm is not valid
    //      listsize holds default value, 5
    //  2. Otherwise, listsize holds the value in the listsize parameter
    //----------------------------------------------------------------------
    public int getListSize() {
	int listsize = 5;
	// Same rule as getStartIndex with default 5: "20" gives 20, empty gives 5, and text such as
	// "abc" throws NumberFormatException.
	if (listsizeParm == null || listsizeParm.equals("")) {
	    listsize = 5;
	} else {
	    // read value from listsizeParm
	    listsize = new Integer(listsizeParm).intValue();
	}
	return listsize;
    }


    /**
     * Defaults to 0 when refnum is missing or empty and otherwise parses it; a non-numeric value
     * throws NumberFormatException.
     */
    public int getRefNum() {
	int refnum = 0;
	if (refnumParm == null || refnumParm.equals(""))
	    refnum = 0;
	else {
	    // read value from refnumParm
	    refnum = new Integer(refnumParm).intValue();
	}
        return refnum;
    }


    //----------------------------------------------------------------------
    //  Creates the HTML for the hidden fields to be placed in the form
    //  element on the jsp page
    //  Following hidden fields are placed:
    //   - selected:
    //   - orderby:
    //   - ob:
    //   - CTS:
    //   - startindex:
    //   - listsize:
    //   - refnum:
    //   - ActionXMLFile:
    //----------------------------------------------------------------------
    public String addHiddenVars()
    {
        // Values are concatenated without escaping, and a null parameter prints as the text null;
        // startindex is written empty so that gotoindex can fill it in before submitting.
        StringBuffer html = new StringBuffer(1000);

        html.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + selectedParm + "'>\n");
        html.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + orderByParm + "'>\n");
	html.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + orderByParm + "'>\n");
	// Current time in milliseconds, so every rendering carries a different CTS value.
	html.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis() + "'>\n");

	html.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
	html.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + listsizeParm + "'>\n");
	html.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + refnumParm + "'>\n");
        html.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + actionXMLFileParm + "'>\n");

        return html.toString();
    }

    /**
     * The name select_deselect is the one that getChecked and selectDeselectAll skip, and the
     * click handler calls the function that selectDeselectAll(formName) emits.
     */
    public String selectAll_deselectAll() {
	String html = "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
	return html;
    }

    public String sortGif(String orderByTag) {
	String html = "<IMG BORDER=0 SRC='";
	// A tag equal to this literal always gets sortonImage; for any other tag, sortonImage is used
	// only when it matches orderByParm. With orderByParm "name", sortGif("name") gives sortonImage
	// and sortGif("code") gives sortoffImage.
	if (orderByTag.equals("SETCABC")) {
	    // descending
	    html += sortonImage;
	} else {
	    if (orderByTag.equals(orderByParm)) {
		// ascending
		html += sortonImage;
	    } else {
		// not order by tag
		html += sortoffImage;
	    }
	}
	// The alt text is listNLS "sort" passed through UIUtil.toJavaScript before being placed inside
	// single quotes.
	html += "' alt='" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String) listNLS.get("sort")) + "'>";
	return html;
    }

    //----------------------------------------------------------------------
    //  Creates HTML for the sort icon
    //  Parameters: orderByTag is the key 
    //  Postcondition: The sort image is displayed.
    //----------------------------------------------------------------------
    public String orderBy(String formName, String orderByTag) {

	// The click writes the tag into the form's orderby field, which addHiddenVars supplies, and
	// then calls the page-side getURL from getURL(formName); return false keeps the browser from
	// following the empty href.
	String html = "<a href=\"\"; onClick=\"document."+formName+".orderby.value='"+orderByTag+"';getURL();return false;\">";
	html += sortGif(orderByTag);
	html += "</a>";
        return html;
    }


    //----------------------------------------------------------------------
    //  Utility method to change to a new view, sorted list, etc.
    //----------------------------------------------------------------------
    public String getURL(String formName) throws ECSystemException {
	// if we don't have an action, then we simply submit the form
	String defaultAction = (String) action.get("default");
	String url = null;
	// A blank default action means changing the view is just resubmitting the form with its hidden
	// fields.
	if (defaultAction.trim().length() == 0)
	{
		url = "document." + formName + ".submit();";		
	} 
	// otherwise, we substitute fields
	else {
	    // Closes and then reopens a single-quoted JavaScript string, so the splice is only valid
	    // when the words being replaced sit inside a single-quoted literal in the default action.
	    String ob = "'+document." + formName + ".orderby.value+'";
	    url = defaultAction;
	    // The substitutions run in this order: orderby becomes ob first, so the "&orderby="
	    // inserted by the SELECTED step afterwards is not renamed. For example,
	    // "go('x?s=SELECTED')" becomes
	    // "go('x?s='+getChecked()+'&orderby='+document.F.orderby.value+'')" for form F.
	    url = com.ibm.commerce.tools.util.Util.replace(url, "orderby", "ob");
	    url = com.ibm.commerce.tools.util.Util.replace(url, "SELECTED", "'+getChecked()+'&orderby=" + ob);
	    url = com.ibm.commerce.tools.util.Util.replace(url, "DISPLAY", "CTS" + System.currentTimeMillis() + "&ActionXMLFile="+actionXMLFileParm+"&DISPLAY");
	}
	// The statement is wrapped as the page-side getURL function that orderBy links call.
	String html = "function getURL() { \n" + "  " + url + "\n" + "  return;\n" + "}\n";
	return html;
    }

    //----------------------------------------------------------------------
    //  Utility method to disable a set of buttons.
    //----------------------------------------------------------------------
    public String disableButton(Vector buttons) {
	// Concatenates one snippet per button name in vector order; an empty vector gives an empty
	// string, and the vector must be non-null.
	StringBuffer html = new StringBuffer(1000);
	Enumeration e = buttons.elements();
	while (e.hasMoreElements()) {
	    html.append(disableButton((String) e.nextElement()));
	}
	return html.toString();
    }

    //----------------------------------------------------------------------
    //  Utility method to disable a single button.
    //----------------------------------------------------------------------
    public String disableButton(String button) {
	StringBuffer html = new StringBuffer(1000);
	// The generated if only touches a button that exists in parent.buttons.buttonForm, so missing
	// buttons are skipped in the browser; it also sets a global <name>Button flag to true.
	html.append("if (parent.buttons.buttonForm." + button + "Button) {\n");
	html.append("  parent.buttons.buttonForm." + button + "Button.disabled=false;\n");
	html.append("  parent.buttons.buttonForm." + button + "Button.className='disabled';\n");
	html.append("  parent.buttons.buttonForm." + button + "Button.id='disabled';\n");
	html.append(button + "Button=true;\n");
	html.append("}\n");
	return html.toString();
    }

    //----------------------------------------------------------------------
    //  Utility method to enable a set of buttons.
    //----------------------------------------------------------------------
    public String enableButton(Vector buttons) {
	// Like the Vector form of disableButton, but with the enable snippet for each name; an empty
	// vector gives "".
	String html = "";
	Enumeration e = buttons.elements();
	while (e.hasMoreElements()) {
	    html += enableButton((String) e.nextElement());
	}
	return html;
    }

    //----------------------------------------------------------------------
    //  Utility method to enable a single button.
    //----------------------------------------------------------------------
    public String enableButton(String button) {
	StringBuffer html = new StringBuffer(1000);
	// Marks the button with class and id 'enabled' and sets the global <name>Button flag to false,
	// mirroring disableButton.
	html.append("if (parent.buttons.buttonForm." + button + "Button) {\n");
	html.append("  parent.buttons.buttonForm." + button + "Button.disabled=false;\n");
	html.append("  parent.buttons.buttonForm." + button + "Button.className='enabled';\n");
	html.append("  parent.buttons.buttonForm." + button + "Button.id='enabled';\n");
	html.append(button + "Button=false;\n");
	html.append("}\n");
	return html.toString();
    }

    //----------------------------------------------------------------------
    //  Utility method to get checkbox selected values.
    //----------------------------------------------------------------------
    public String getChecked(String formName) {
	// With no filter, every checkbox except select_deselect counts toward the selection.
	return getChecked(formName, null);
    }   

    //----------------------------------------------------------------------
    //  Utility method to get checkbox selected values that contain a filter.
    //----------------------------------------------------------------------
    public String getChecked(String formName, String filter) {
	// The emitted getChecked relies on a page-side Vector type offering addElement, contains,
	// removeElement and container.
	StringBuffer html = new StringBuffer(1000);
	String[] selected = null;

	if (selectedParm != null) {
	    // The comma-separated selected parameter seeds the page-side list; for example, "3,7"
	    // emits addElement("3") and addElement("7").
	    selected = com.ibm.commerce.tools.util.Util.tokenize(selectedParm, ",");
	}

	html.append("function getChecked() {\n");
	html.append("  var checkeds = new Vector;\n");
	// Seeding is skipped when the first token is the literal SELECTED; the tokens go inside double
	// quotes without escaping.
	if ((selected != null) && (selected.length >= 1) && !selected[0].equals("SELECTED"))
	{
	    for (int i = 0; i < selected.length; i++)
	    {
		html.append("    checkeds.addElement(\"" + selected[i] + "\");\n");
	    }
	}
	// On the first call, before the frame is marked loaded, checkboxes named in the seed are
	// ticked, the frame is marked loaded and the seed is returned as is; later calls reconcile the
	// list with the current checkbox states instead.
	html.append("  if (!isFrameLoaded()) {\n");
	html.append("    for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
	html.append("      var e = document." + formName + ".elements[i];\n");
	html.append("      if (e.type == 'checkbox') {\n");
	html.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
	html.append("          e.checked = true;\n");
	html.append("        }\n");
	html.append("      }\n");
	html.append("    }\n");
	html.append("    setFrameLoaded(true);\n");
	html.append("    return checkeds.container;\n");
	html.append("  }\n");
	html.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
	html.append("    var e = document." + formName + ".elements[i];\n");
	if (filter == null)
	{
	    html.append("    if (e.type == 'checkbox') {\n");
	}
	else
	{
	    // With a filter, only checkboxes whose name contains the filter text are reconciled; the
	    // filter is inserted into a single-quoted literal without escaping.
	    html.append("    if (e.type == 'checkbox' && e.name.indexOf('" + filter + "') != -1) {\n");
	}
	// Adds newly checked names and removes unchecked ones, so names carried over from the selected
	// parameter remain until their checkbox is unchecked.
	html.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
	html.append("        checkeds.addElement(e.name);\n");
	html.append("      }\n");
	html.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
	html.append("        checkeds.removeElement(e.name);\n");
	html.append("      }\n");
	html.append("    }\n");
	html.append("  }\n");
	html.append("  return checkeds.container;\n");
	html.append("}\n");
	return html.toString();
    }
    
    public String selectDeselectAll(String formName) {
	StringBuffer html = new StringBuffer(1000);
	html.append("function selectDeselectAll() {\n");
	// Copies the master checkbox state onto every other form element, not only checkboxes, and
	// then calls refreshButtons so the buttons match the new count.
	html.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
	html.append("     var e = document." + formName + ".elements[i];\n");
	html.append("     if (e.name != 'select_deselect') {\n");
	html.append("       e.checked = document." + formName + ".select_deselect.checked;\n");
	html.append("     }\n");
	html.append("  }\n");
	html.append("  refreshButtons();\n");
	html.append("}\n");
	return html.toString();
    }

    public String getHelp() {
	StringBuffer html = new StringBuffer(1000);
	html.append("function getHelp() {\n");
	// The helpKey value is inserted into single quotes without escaping; a missing key prints as
	// null.
	html.append("    return '" + action.get("helpKey") + "';\n");
	html.append("}\n");
	return html.toString();
    }


    public String refreshButtons() {
	return generateRefreshFunctions(null);
    }


    public String refreshButtons(String formName) {
	return generateRefreshFunctions(formName);
    }


    public String refreshButtons(int forcedSelection) {
	return generateRefreshFunctions(String.valueOf(forcedSelection));
    }


    /**
     * Single-selection buttons are enabled only when exactly one box is checked, and
     * multiple-selection buttons when at least one is; with two checked, single buttons are
     * disabled and multiple buttons enabled. The vectors are filled by addActions, so it must run
     * first for its menus to take part.
     */
    public String generateRefreshFunctions(String forcedSelection) {
	StringBuffer html = new StringBuffer(100);
	html.append("function refreshButtons() {\n");
	html.append("  var numberOfSelected = getChecked().length;\n");
	html.append("  if (numberOfSelected == 1) {\n");
	html.append(enableButton(singleSelection));
	html.append("  }\n");
	html.append("  else {\n");
	html.append(disableButton(singleSelection));
	html.append("  }\n");
	html.append("  if (numberOfSelected >= 1) {\n");
	html.append(enableButton(multipleSelection));
	html.append("  }\n");
	html.append("  else {\n");
	html.append(disableButton(multipleSelection));
	html.append("  }\n");
	html.append("}\n");
	return html.toString();
    }

    public String loadFrames() throws ECSystemException {
	// Throws NullPointerException when the action definition has no title; the string is not kept.
	action.get("title").toString();

	// append selected to actionXMLFile
	String actionXMLFile = null;
	// For example, selected "3,7" turns an ActionXMLFile value of "list" into "list&selected=3,7".
	if (selectedParm != null) {
	    actionXMLFile = actionXMLFileParm;
	    actionXMLFile += "&selected=" + selectedParm;
	} else
	    actionXMLFile = actionXMLFileParm;

	// set buttons defined in the action xml file
	String buttonAction = null;
	String buttons = null;
	// Every THIS in the buttons entry is replaced with the file name carrying the selection;
	// without a buttons entry, buttonAction stays null and the page-side loadFrames contains the
	// statement null;.
	if (action.get("buttons") != null) {
	    buttons = action.get("buttons").toString();	    
	    // replace 'THIS' with actionXMLFile
	    buttons = com.ibm.commerce.tools.util.Util.replace(buttons, "THIS", actionXMLFile);	    
	    buttonAction = buttons;
	}

	// UNDEFINED is a sentinel for a missing entry; any other value is emitted as raw script inside
	// loadFrames, and a value equal to UNDEFINED behaves like a missing one.
	String scrollcontrol = (String)action.get("scrollcontrol");
	if ( scrollcontrol == null )
	{
		scrollcontrol = "UNDEFINED";
	}
	// write javascript code
	StringBuffer html = new StringBuffer(5000);
	// frameLoaded starts false when the parent has a scrollcontrol frame, which makes the first
	// getChecked call apply the seeded selection; otherwise it starts true. The page must supply a
	// defined() function.
	html.append("var frameLoaded;\n");
	html.append("function setFrameLoaded(state) {\n");
	html.append("  frameLoaded = state;\n");
	html.append("}\n");
	html.append("function isFrameLoaded() {\n");
	html.append("  return frameLoaded;\n");
	html.append("}\n");
	html.append("function loadFrames() {\n");
	html.append("    if (defined(parent.scrollcontrol)) { \n");	
	html.append("        setFrameLoaded(false);\n");
	html.append("    } else {\n");
	html.append("      setFrameLoaded(true);\n");
	html.append("    }\n");
	html.append("    " + buttonAction + ";\n");
	html.append("    if (\"" + scrollcontrol + "\" != \"UNDEFINED\"){\n");
	html.append("      " + scrollcontrol + "\n");
	html.append("    }\n");	
	html.append("    else {\n");
	html.append("        if (defined(parent.scrollcontrol)) { \n");
	// Without a scrollcontrol script, an existing scrollcontrol frame is reset to a blank page
	// through location.replace.
	html.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
	html.append("        }\n");
        html.append("    }\n");
	html.append("}\n");
	return html.toString();
    }


    /**
     * Walks the menus taken from the action definition and emits one <name>Action function per
     * menu; each menu needs name and action entries (toString on a missing one throws
     * NullPointerException), while selection is optional.
     */
    public String addActions() throws ECSystemException {
	StringBuffer html = new StringBuffer(50000);
	if (menus != null) {
	    Enumeration e = menus.elements();
	    while(e.hasMoreElements()) {
	       Hashtable menu = (Hashtable)e.nextElement();

	       String menuSelection = "";
	       if (menu.get("selection") != null)
	           menuSelection = menu.get("selection").toString().trim();
	       String menuName = menu.get("name").toString().trim();
	       String menuAction = menu.get("action").toString().trim();

                    // Each DISPLAY in the menu action is given a CTS=<millis>& prefix, so every
                    // rendering produces distinct URLs.
                    menuAction = com.ibm.commerce.tools.util.Util.replace(menuAction, "DISPLAY", "CTS=" + System.currentTimeMillis() + "&DISPLAY");

		    // if value is 'multiple' then add menuName to multipleSelection vector
		    if (menuSelection.equals("multiple")) {
			// add indication that this menu contain method to check the selected checboxes
			if (!multipleSelection.contains(menuName))
			    multipleSelection.addElement(menuName);

			// For name "del" with action "go(getRefNum())" this produces delAction(), which
			// returns when nothing is checked and otherwise runs go(checked.join(',')).
			html.append("function " + menuName + "Action() {\n");
			html.append("  var checked = getChecked();\n");
			html.append("  if (checked.length == 0) {\n");
			html.append("    return;\n");
			html.append("  }\n"); 

			// Every getRefNum() in the action is replaced with the comma-joined checked names.
			String submitAction = menuAction;
                        submitAction = com.ibm.commerce.tools.util.Util.replace(submitAction, "getRefNum()", "checked.join(',')");
			
			html.append("  " + submitAction + "\n");
			html.append("}\n");
		    } 

		    // if value is 'single' then add menuName to singleSelection vector.
		    else if (menuSelection.equals("single")) {
			// The contains check keeps each name in the vector once, even when two menus share a
			// name.
			if (!singleSelection.contains(menuName))
			    singleSelection.addElement(menuName);

			html.append("function " + menuName + "Action(code) {\n");
			// When called with an argument, the action runs with getRefNum() replaced by that
			// code, whatever is checked.
			html.append("  if (arguments.length != 0) {\n");

			String submitAction = menuAction;
                        submitAction = com.ibm.commerce.tools.util.Util.replace(submitAction, "getRefNum()", "code");

			html.append("    " + submitAction + ";\n");
			html.append("    return;\n");
			html.append("  }\n");
			html.append("  var checked = getChecked();\n");
			html.append("  if (checked.length == 0) {\n");
			html.append("    return;\n");
			html.append("  }\n"); 
			// Without an argument, the action runs only when exactly one box is checked; zero or
			// several checked boxes make it return silently.
			html.append("  if (checked.length > 1) {\n");
			html.append("    return;\n");
			html.append("  }\n"); 
			
                        String submitAction1 = menuAction;
                        submitAction1 = com.ibm.commerce.tools.util.Util.replace(submitAction1, "getRefNum()", "checked.join(',')");
			
			html.append("  " + submitAction1 + "\n");
			html.append("}\n");
		    } else {
			// For any other selection value the action is emitted unchanged and the menu is not
			// registered with either button vector, so refreshButtons never toggles it.
			html.append("function " + menuName + "Action() {\n");
			html.append("  " + menuAction + ";\n");
			html.append("}\n");
		    }

	    }
	}
	return html.toString();
    }

    /**
     * The result count is turned into text and inserted as a raw script expression.
     */
    String addScrolling(String formName, int resultsSize) {
	return getScrollControlFunctions(formName, String.valueOf(resultsSize));
    }

    String addScrolling(String formName, String resultsSize) {
	return getScrollControlFunctions(formName, resultsSize);
    }

    /**
     * Start index, list size, refnum and result count are fixed into the script when the page is
     * rendered. With 23 results, list size 5 and start 10: next gives 15, prev gives 5, top gives
     * 0 and bottom gives 18. Next past the end, prev at 0 and top at 0 do nothing. Bottom never
     * goes below 1, while prev stops at 0. Before submitting, the current checked names are
     * written into the selected field, so the selection carries across pages.
     */
    String getScrollControlFunctions(String formName, String resultsSize) {
	StringBuffer html = new StringBuffer(400);
	html.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n"+
			   "  function gotoindex(type){ \n"+
			   "    var startindex = " + getStartIndex() + ";\n" +
			   "    var listsize = " + getListSize() + ";\n" +
			   "    if (type == 'next') {\n" +
			   "      startindex = startindex+listsize;\n" +
			   "      if (startindex >= " + resultsSize + ") return;\n" +
			   "    }\n" +
			   "    if (type == 'prev') {\n" +
			   "      if (startindex == 0) return;\n" +
			   "      else {\n" +
			   "            startindex -= listsize;\n" +
			   "            if (startindex < 1) startindex =0;\n" +
			   "      }\n" +
			   "    }\n" +
			   "    if (type == 'top') {\n" +
			   "            if (startindex == 0) return;\n" +
			   "            startindex = 0;\n" +
			   "    }\n" +
			   "    if (type == 'bottom') {\n"+
			   "            startindex = " + resultsSize + " - listsize;\n" +
			   "            if (startindex < 1) startindex = 1;\n" +
			   "    }\n"+
			   "    document." + formName + ".startindex.value = startindex;\n" +
			   "    document." + formName + ".selected.value = getChecked().join(\",\");\n"+
			   "    document." + formName + ".submit();\n" +
			   "  }\n\n" +
			   "  //returns the total number of elements in the resultset\n" +
			   "  function getResultsSize() {\n" +
			   "    return " + resultsSize + ";\n" +
			   "  }\n"+
			   "  //returns the maximum number of elements to be displayed on one page\n" +
			   "  function getListSize() {\n" +
			   "    return " + getListSize() + ";\n" +
			   "  }\n" +
			   "  //returns the starting index of the subset\n" +
			   "  function getStartIndex() {\n" +
			   "    return " + getStartIndex() + ";\n" +
			   "  }\n\n" +
			   "  //returns the refnum passed from the URL\n" +
			   "  function getRefNum() {\n" +
			   "         return " + getRefNum() + ";\n" +
			   "  }\n\n" +
			   "  //returns the total number of selected elements\n" +
			   "  function getCheckedSize() {\n" +
			   "         return getChecked().length;\n" +
			   "  }\n\n");
	return html.toString();
    }
    /**
     * The emitted shrinkStr defaults to 30 characters, no right-hand characters kept and "..." as
     * separator; overrides come from the menu whose name matches, or from the action when menuName
     * is null, and are inserted as raw script.
     */
    String getShrinkString(String menuName) {
	StringBuffer html = new StringBuffer(200);
	Enumeration e;
	html.append("  function shrinkStr(initialStr)\n"+
		    "  {\n"+
		    "    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
	if (menuName != null) {
	    e = menus.elements();
	    while(e.hasMoreElements()) {
		Hashtable menu = (Hashtable)e.nextElement();
		// Every menu is compared by name, so a menu without a name entry throws
		// NullPointerException here.
		if (((String)menu.get("name")).equals(menuName)) {                    
		    if (menu.get("strSize") != null)
			html.append("  strSize = " + ((String)menu.get("strSize")) + "\n");
		    if (menu.get("charOnRight") != "null")
			html.append("  charOnRight = " + ((String)menu.get("charOnRight")) + "\n");
		}
	    }            
	} else {
	    if (action.get("strSize") != null)
		html.append("  strSize = " + ((String)action.get("strSize")) + "\n");
	    if (action.get("charOnRight") != "null")
		html.append("  charOnRight = " + ((String)action.get("charOnRight")) + "\n");
	}
	// Strings up to strSize are returned unchanged, as is everything when strSize is below 5;
	// charOnRight outside 0 to strSize-3 is reset to 0. With strSize 10 and charOnRight 2,
	// "abcdefghijklmnop" becomes "abcde" + "..." + "op".
	html.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n"+    
		    "     if (initialStr == null)\n"+
		    "             return initialStr\n"+    
		    "     if (isNaN(strSize) || strSize < 0)\n"+    
		    "             return initialStr\n"+    
		    "     if (strSize < strSeparator.length+2)\n"+    
		    "             return initialStr\n"+    
		    "     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n"+
		    "             charOnRight = 0\n\n"+	
		    "     if (initialStr.length <= strSize)\n"+
		    "             return initialStr\n"+
		    "     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n"+    
		    "     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n"+    
		    "     return modifiedStr\n"+
		    "   }\n");
	return html.toString();
    }

    /**
     * Each message is passed through UIUtil.toJavaScript before being placed inside double quotes.
     */
    public String addCommonMessages() {
	StringBuffer html = new StringBuffer(1000);
	html.append("function getDeleteAllMessages() {\n");
	html.append("    return \"" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String) listNLS.get("deleteAll")) + "\";\n");
	html.append("}\n");
	html.append("function getDeleteOneMessage() {\n");
	html.append("    return \"" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String) listNLS.get("deleteOne")) + "\";\n");
	html.append("}\n");
	html.append("function getCreateMessages() {\n");
	html.append("    return \"" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String) listNLS.get("createItem")) + "\";\n");
	html.append("}\n");
	html.append("function getEmptyListMessage() {\n");
	html.append("    return \"" + com.ibm.commerce.tools.util.UIUtil.toJavaScript((String) listNLS.get("emptyList")) + "\";\n");
	html.append("}\n");
	return html.toString();
    }

    /**
     * Set after the first successful _jspx_init, so later requests skip loading the chunks.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes setBooleanIgnoreException read its init parameter only once per class; throwException
     * starts true and becomes false when that parameter is "true".
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

   /**
    * Reads one serialized char[][] from a class-path resource next to this class. Any failure,
    * including a missing resource or an object of another type, becomes a JasperException with a
    * fixed message, and the original cause is not attached.
    */
   public final void _jspx_init() throws org.apache.jasper.JasperException {
      java.io.ObjectInputStream oin = null;
      try {
	java.io.InputStream in = getClass().getClassLoader().
	   getResourceAsStream("tools/utf/" +
		"_utf_0005frfq_0005fw_0005fproduct_0005finterest_jsp_0.dat");
	oin = new java.io.ObjectInputStream(in);
	_jspx_html_data =(char[][])oin.readObject();
      } catch (Exception ex) {
          throw new org.apache.jasper.JasperException("Unable to open data file");
      } finally {
	// The stream is closed even when reading fails; an error on close is ignored so it cannot
	// replace the earlier exception.
	if (oin != null) try { oin.close(); } catch (java.io.IOException ex) {}
      }
   }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
     _utf_0005frfq_0005fw_0005fproduct_0005finterest_jsp_0 thisTag = this;

    // Runs before the try block so the init parameter is read even if later setup fails.
    setBooleanIgnoreException();
    try {
      // _jspx_inited is set only after _jspx_init returns, so a failed load is tried again on the
      // next request.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The UTF-8 type set after chunk 8 replaces this one only while the response is still
      // uncommitted.
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, a buffer of 8192 characters and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();

      // Chunks must be printed in this index order, with the dynamic values between them, for the
      // page markup to line up.
      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
      out.print(_jspx_html_data[5]);
      out.print(_jspx_html_data[6]);
      out.print(_jspx_html_data[7]);
      out.print(_jspx_html_data[8]);
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[9]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[10]);
      response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[11]);
      response.setHeader("Cache-Control", "no-cache");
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
      out.print(_jspx_html_data[23]);
    
//
//--------------------------------------------------------------------------------
// PROCESS INPUT PARAMETERS
//--------------------------------------------------------------------------------
//

	singleSelection = new Vector();
	// Both vectors are recreated per request because addActions appends to them; reusing them
	// would carry buttons over from earlier requests.
	multipleSelection = new Vector();

	// get the parameters
	JSPHelper jspHelper = new JSPHelper(request);
	// Each request overwrites the parameter fields that the helper methods read.
	orderByParm	  = jspHelper.getParameter("orderby");
	selectedParm	  = jspHelper.getParameter("selected");
	startindexParm	  = jspHelper.getParameter("startindex");
	listsizeParm	  = jspHelper.getParameter("listsize");
	actionXMLFileParm = jspHelper.getParameter("ActionXMLFile");
	refnumParm	  = jspHelper.getParameter("refnum");

	// Must be assigned before the listNLS lookup, because that lookup calls getLocale.
	commandContext = (CommandContext) request.getAttribute("CommandContext");

	// The resource named by ActionXMLFile must be a table containing an "action" table; its "menu"
	// entry is turned into the vector that addActions and getShrinkString walk.
	action = (Hashtable) ((Hashtable) com.ibm.commerce.tools.util.ResourceDirectory.lookup(actionXMLFileParm)).get("action");
        menus = com.ibm.commerce.tools.util.Util.convertToVector((Object) action.get("menu"));

	listNLS = (Hashtable) com.ibm.commerce.tools.util.ResourceDirectory.lookup("common.listNLS", getLocale());

	out.print(_jspx_html_data[24]);
        out.print(_jspx_html_data[25]);
        out.print(_jspx_html_data[26]);

	// Fallbacks used when there is no command context: store "0", a null locale and language -1.
	String storeId = "0";
	java.util.Locale locale = null;
	Integer languageId = new Integer(-1);

	CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");
	String pLocale = jspHelper.getParameter("SubmitErrorMessage");
	if (pLocale == null)
	{
		pLocale = "";
	}	
	
	if (cmdContext != null)
    	{
	    storeId = cmdContext.getStoreId().toString();
	    locale = cmdContext.getLocale();
	    languageId = cmdContext.getLanguageId();
    	}
    	
	// The user id decides whose newest interest list is shown below.
	Long userId = cmdContext.getUserId();
    
	// The page messages are looked up for the context locale and printed between chunks without
	// escaping.
	java.util.Hashtable rfqNLS = (java.util.Hashtable)com.ibm.commerce.tools.util.ResourceDirectory.lookup("utf.utfNLS", locale);
	
    out.print(_jspx_html_data[27]);
    out.print( rfqNLS.get("rfqaddintlist") );
    out.print(_jspx_html_data[28]);
    out.print( com.ibm.commerce.tools.util.UIUtil.getCSSFile(locale) );
    out.print(_jspx_html_data[29]);
    out.print( rfqNLS.get("msgDuplicateProduct") );
    out.print(_jspx_html_data[30]);
    out.print( storeId );
    out.print(_jspx_html_data[31]);
    out.print( rfqNLS.get("msgWrongStore") );
    out.print(_jspx_html_data[32]);
    					
	// Unlike getStartIndex and getListSize, these parse directly, so a missing or non-numeric
	// value throws NumberFormatException, which the outer handler passes to handlePageException.
	// For example, start 10 and size 5 give endIndex 15.
	int startIndex = Integer.parseInt(jspHelper.getParameter("startindex"));
	int listSize   = Integer.parseInt(jspHelper.getParameter("listsize"));
	int endIndex   = startIndex + listSize; 

    out.print(_jspx_html_data[33]);
    out.print( startIndex );
    out.print(_jspx_html_data[34]);
    out.print( endIndex );
    out.print(_jspx_html_data[35]);
    out.print( listSize );
    out.print(_jspx_html_data[36]);
    out.print(_jspx_html_data[37]);
    
	String hosted="N",punchout="N";	
	
	try {
		
		String id = "";
		String entryID = "";
		String entryType = "";
		String code = "";
		String desc = "";
        
		// Finds the user's newest list and then every item in it by list number; any exception in
		// the lookup or the loop ends the listing at the inner catch, and rows already printed
		// stay on the page.
		InterestItemListAccessBean iListBean = new InterestItemListAccessBean();	
		iListBean = iListBean.findNewestListForUser(userId);       
    		
    		Long listNumber = iListBean.getInterestListNumberInEJBType();
    		InterestItemAccessBean iItemBean = new InterestItemAccessBean();
    		Enumeration iList = iItemBean.findAllByIListNumber(listNumber); 
        	
    		while ( (iList != null) && (iList.hasMoreElements()) ) {
    			
    			String isHostedData = "Y";
        		
    		        iItemBean		= (InterestItemAccessBean)iList.nextElement();
		        id 	 	        = iItemBean.getCatalogEntryReferenceNumber();
		        entryID 		= iItemBean.getStoreEntryID();
        		
        		String member = "";
        		
    			// get the display name  of the item
   			try {
   				// Looks up the store entity's display name in the context language; any failure
   				// leaves it empty so the row still prints.
   				StoreEntityDescriptionAccessBean ssBean = new StoreEntityDescriptionAccessBean();
           			ssBean.setInitKey_languageId(languageId.toString());
				ssBean.setInitKey_storeEntityId(entryID);
				ssBean.refreshCopyHelper();
				member = ssBean.getDisplayName();			
    			} catch (Exception e) {
    				member = "";
    			}
    			    			
		        // get the current catalog entry type
		        CatalogEntryAccessBean  componentData = new CatalogEntryDataBean();
   			componentData.setInitKey_catalogEntryReferenceNumber( iItemBean.getCatalogEntryReferenceNumber() );
   			componentData.refreshCopyHelper();
   			entryType = componentData.getType();
   			
            		// get catalog entry name and description
            		CatalogEntryDescriptionAccessBean currItemDesc = new CatalogEntryDescriptionAccessBean();
            		currItemDesc.setInitKey_catalogEntryReferenceNumber( iItemBean.getCatalogEntryReferenceNumber() );
            		currItemDesc.setInitKey_language_id(languageId.toString());
            		currItemDesc.refreshCopyHelper();
            		code = currItemDesc.getName();
            		desc = currItemDesc.getShortDescription();	

    		
	        	// Only entries whose type is "ItemBean" produce a row; entries of any other type
	        	// are left out without notice. Text values go through UIUtil.toJavaScript, while
	        	// entryID and entryType are printed raw in some places.
	        	if (entryType.equals("ItemBean")) {		// item data
		        	
		        	out.print(_jspx_html_data[38]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(id) );
		        	out.print(_jspx_html_data[39]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(code) );
		        	out.print(_jspx_html_data[40]);
		        	out.print( entryID );
		        	out.print(_jspx_html_data[41]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(id) );
		        	out.print(_jspx_html_data[42]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(code) );
		        	out.print(_jspx_html_data[43]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(desc) );
		        	out.print(_jspx_html_data[44]);
		        	out.print( entryType );
		        	out.print(_jspx_html_data[45]);
		        	out.print( "ProductBean" );
		        	out.print(_jspx_html_data[46]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(rfqNLS.get( "product" )) );
		        	out.print(_jspx_html_data[47]);
		        	out.print( entryType );
		        	out.print(_jspx_html_data[48]);
		        	out.print( "ItemBean" );
		        	out.print(_jspx_html_data[49]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(rfqNLS.get( "item" )) );
		        	out.print(_jspx_html_data[50]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(entryType) );
		        	out.print(_jspx_html_data[51]);
		        	out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(member) );
		        	out.print(_jspx_html_data[52]);
		        	                		                        	
		}    
                
    		}				//end while

	} catch (Exception e) {
		java.lang.String s_err = "Interest list data - ";
		s_err += com.ibm.commerce.tools.util.UIUtil.toJavaScript(e.toString());
       	}

    // The footer chunks carry the localized descriptions, column labels and the empty-list
    // message.
    out.print(_jspx_html_data[53]);
    out.print( rfqNLS.get("interestListDesc") );
    out.print(_jspx_html_data[54]);
    out.print( rfqNLS.get("instructInterest") );
    out.print(_jspx_html_data[55]);
    out.print( rfqNLS.get("rfqaddintlist") );
    out.print(_jspx_html_data[56]);
    out.print( rfqNLS.get("name") );
    out.print(_jspx_html_data[57]);
    out.print( rfqNLS.get("desc") );
    out.print(_jspx_html_data[58]);
    out.print( rfqNLS.get("store") );
    out.print(_jspx_html_data[59]);
    out.print( rfqNLS.get("utf_entryType") );
    out.print(_jspx_html_data[60]);
    out.print( rfqNLS.get("msgNoItem") );
    out.print(_jspx_html_data[61]);

    } catch (Exception e) {
      // Discards output that is still buffered before handing the error on; if the page context
      // was never created, the error is wrapped in a ServletException instead.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch (Throwable e) {
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // Errors that are not Exceptions are rewrapped with their message only, so
      // handlePageException always receives an Exception.
      pageContext.handlePageException(new Exception(e.getMessage()));
    } finally {
      // Runs on every path, so buffered output is flushed and the page context is always returned
      // to the factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Sets the boolean value for the attribute 'ignoreException'
   */
  private void setBooleanIgnoreException() {
    // The flag is static, so the init parameter is read by the first request only.
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;

    // Matching is case-insensitive; "TRUE" or "True" turn throwException off, and any other value
    // or a missing parameter leaves it on.
    String attr  = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (attr != null)
      if (attr.toLowerCase().equals("true"))
        throwException = false;
  }
}
