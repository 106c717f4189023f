/*
 * Renders an HTML page that lists free-form product attributes next to a product's comment entry,
 * and supplies helper methods that generate JavaScript for a paged, checkbox-driven list whose
 * buttons live in a parent frame. _jspService prints stored text blocks in order, reads the
 * request parameters orderby, selected, startindex, listsize, ActionXMLFile and refnum into
 * instance fields, and looks up the action definition and list NLS table. It then interleaves
 * localized strings, HTML-encoded request values and one row per qualifying attribute with the
 * stored blocks. The helper methods read those instance fields, so they produce meaningful output
 * only after _jspService has filled them for the current request. addActions appends to
 * singleSelection and multipleSelection, which generateRefreshFunctions reads, so action functions
 * must be generated before the refresh function.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.utf.objects.PAttributeAccessBean;
import com.ibm.commerce.utf.utils.UTFConstants;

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

public class _utf_0005frfq_0005fw_0005fcomm_0005flist_jsp_0 extends HttpJspBase
    implements SingleThreadModel {



/* ----- JSP specific fields/methods ------ */
static char[][] _jspx_html_data = null;
static final String fHeader = ""; //empty string
/**
 * Image path sortGif uses for every column except the active sort column, which gets sortonImage.
 */
public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
public static final String sortonImage = "/wcs/images/tools/list/up_arrow3.gif";

/**
 * Comma-separated keys of checked rows from the "selected" parameter, null when absent; read by
 * addHiddenVars, getChecked and loadFrames.
 */
String selectedParm = null;
/**
 * Current sort column; sortGif compares each column against it and addHiddenVars echoes it back.
 */
String orderByParm = null;
/**
 * Resource name looked up in ResourceDirectory for the action definition, and also appended into
 * generated URLs.
 */
String actionXMLFileParm = null;
String startindexParm = null;
/**
 * Paging values kept as raw strings; getListSize and getStartIndex parse them with defaults.
 */
String listsizeParm = null;
String refnumParm = null;

/**
 * The "action" table of the ActionXMLFile resource; this page reads its default, title, buttons,
 * scrollcontrol, helpKey, strSize, charOnRight and menu entries.
 */
Hashtable action = null;
/**
 * Names of menu actions whose buttons are enabled only when exactly one row is checked; addActions
 * fills it and _jspService resets it per request.
 */
Vector singleSelection = null;
/**
 * Names of menu actions whose buttons are enabled when one or more rows are checked.
 */
Vector multipleSelection = null;
/**
 * Menu entries from the action's "menu" value, each a Hashtable with name and action and
 * optionally selection, strSize and charOnRight.
 */
Vector menus = null;

/**
 * Localized list strings from common.listNLS, used for sort alt text and the common messages.
 */
Hashtable listNLS = null;
/**
 * Taken from the CommandContext request attribute; getLocale depends on it being set.
 */
CommandContext commandContext = null;



public com.ibm.commerce.command.CommandContext getCommandContext() {
	return commandContext;
}



/**
 * Requires commandContext to have been set from the request, as the listNLS lookup in _jspService
 * does.
 */
public Locale getLocale() {
	return getCommandContext().getLocale();
}



/**
 * A missing or empty parameter gives 0; otherwise the string is parsed as a decimal integer, so
 * "10" gives 10 and a non-numeric value throws NumberFormatException.
 */
public int getStartIndex() {
	int result = 0;
	
	
	if (startindexParm == null || startindexParm.equals("")) {
		result = 0;
	} else {
		result = (new Integer(startindexParm)).intValue();
	}
	return result;
}



/**
 * Defaults to 5 rows per page when the parameter is missing or empty; "20" gives 20.
 */
public int getListSize() {
	int result = 0;

	if (listsizeParm == null || listsizeParm.equals("")) {
		result = 5;
	} else {
		result = (new Integer(listsizeParm)).intValue();
	}
	return result;
}



/**
 * Defaults to 0 when missing or empty; otherwise parsed like getStartIndex.
 */
public int getRefNum() {
	int result = 0;

	if (refnumParm == null || refnumParm.equals("")) {
		result = 0;
	} else {
		result = (new Integer(refnumParm)).intValue();
	}
	return result;
}



/**
 * Emits hidden inputs carrying the current list state, so a resubmitted form reproduces the same
 * sort, selection, page size and action file.
 */
public String addHiddenVars() {
	StringBuffer buffer = new StringBuffer(1000);
	buffer.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + selectedParm + "'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + orderByParm + "'>\n");
	// The sort value is also sent under the name ob, the name getURL substitutes for the orderby
	// token in the default action.
	buffer.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + orderByParm + "'>\n");
	// A millisecond timestamp makes the value differ on every rendering.
	buffer.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis() + "'>\n");	
	// Left empty here; the generated gotoindex script fills it just before submitting.
	buffer.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + listsizeParm + "'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + refnumParm + "'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + actionXMLFileParm + "'>\n");
	return buffer.toString();

}

//The following method has been included to incorporate the selectall/deselectall
//functionality
public String selectAll_deselectAll() {
     return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
}





/**
 * Builds an IMG tag whose alt text is the localized "sort" string escaped by UIUtil.toJavaScript.
 * The highlighted image is chosen when the field is literally "SETCABC" or equals the current
 * orderby value; for example, orderby "name" with field "name" gives up_arrow3.gif, while field
 * "date" gives up_arrow.gif.
 */
public String sortGif(String field) {
   String imgPrefix = "<IMG BORDER=0 SRC='";
   String imgSuffix = ">";
   String image = null;
   String fnlsSort = (String)listNLS.get("sort"); 

   if (field.equals("SETCABC")){
       image = imgPrefix + sortonImage;
       return image  + "' alt='" + UIUtil.toJavaScript(fnlsSort)
                     + "'" + imgSuffix;

   } else if (field.equals(orderByParm)){
       image = imgPrefix + sortonImage;
       return image  + "' alt='" + UIUtil.toJavaScript(fnlsSort)
                     + "'" + imgSuffix;

   } else {
       image = imgPrefix + sortoffImage;
       return image  + "' alt='" + UIUtil.toJavaScript(fnlsSort)
                     + "'" + imgSuffix;
   }
}



/**
 * The click handler stores the field in the form's orderby input and calls the page's getURL()
 * script function, returning false so the empty href is not followed.
 */
public String orderBy(String formName, String field) {
	String buffer = "<a href=\"\"; onClick=\"document."+formName+".orderby.value='"+field+"';getURL();return false;\">";
	return buffer  + sortGif(field) + "</a>";
}



/**
 * Generates the script function getURL(). A blank default action just submits the form; otherwise
 * three token replacements adapt it. The default entry must exist, since trim is called on it.
 */
public String getURL(String formName) throws ECSystemException {
	String url = "";
	String defaultAction = (String)action.get("default");

	if (defaultAction.trim().length() == 0 ) {
		url = "document." + formName + ".submit();";
	} else {
		String defaultAction2 = null;
		// Order matters: orderby becomes ob before the next replacement inserts its own
		// "&orderby=", so the inserted parameter keeps its name. The SELECTED token becomes the
		// live checked keys plus the form's orderby value.
		defaultAction2 = com.ibm.commerce.tools.util.Util.replace(defaultAction, "orderby", "ob");
		defaultAction2 = com.ibm.commerce.tools.util.Util.replace(defaultAction2, "SELECTED", "'+getChecked()+'&orderby=" + "'+document."+formName+".orderby.value+'");
		// The replacement text still ends in DISPLAY, so this substitution must run only once per
		// call; it prefixes the timestamp and the ActionXMLFile name to the DISPLAY token.
		defaultAction2 = com.ibm.commerce.tools.util.Util.replace(defaultAction2, "DISPLAY", "CTS" + System.currentTimeMillis() + "&ActionXMLFile=" + actionXMLFileParm + "&DISPLAY");
		defaultAction = defaultAction2;
		url = defaultAction;
	}

	return "function getURL() { \n" + "  " + url + "\n  return;\n" + "}\n";
}



/**
 * Concatenates one disable block per button name; an empty vector yields an empty string.
 */
public String disableButton(Vector vector) {
	StringBuffer buffer = new StringBuffer(1000);
	Enumeration enum1 = vector.elements();
	while(enum1.hasMoreElements()){
		buffer.append(disableButton((String)enum1.nextElement()));
	}

	return buffer.toString();
}



/**
 * The block runs only if the named button exists in parent.buttons.buttonForm. It sets the
 * button's class and id to 'disabled' and sets the page variable <name>Button to true.
 */
public String disableButton(String buttonName){
	StringBuffer buffer = new StringBuffer(1000);
	buffer.append("if (parent.buttons.buttonForm."+buttonName+"Button) {\n");
	buffer.append("  parent.buttons.buttonForm."+buttonName+"Button.disabled=false;\n");
	buffer.append("  parent.buttons.buttonForm."+buttonName+"Button.className='disabled';\n");
	buffer.append("  parent.buttons.buttonForm."+buttonName+"Button.id='disabled';\n");
	buffer.append(buttonName+"Button=true;\n");
	buffer.append("}\n");
	return buffer.toString();
}



/**
 * Concatenates one enable block per button name; an empty vector yields an empty string.
 */
public String enableButton(Vector vector){
	String result = "";
	Enumeration enum1 = vector.elements();
	while(enum1.hasMoreElements()){
		result += enableButton((String)enum1.nextElement());
	}
	return result;
}



/**
 * Counterpart of disableButton(String): class and id become 'enabled' and <name>Button becomes
 * false, so that variable is true exactly while the button is shown as disabled.
 */
public String enableButton(String buttonName){
	StringBuffer buffer = new StringBuffer(1000);
	buffer.append("if (parent.buttons.buttonForm."+buttonName+"Button) {\n");
	buffer.append("  parent.buttons.buttonForm."+buttonName+"Button.disabled=false;\n");
	buffer.append("  parent.buttons.buttonForm."+buttonName+"Button.className='enabled';\n");
	buffer.append("  parent.buttons.buttonForm."+buttonName+"Button.id='enabled';\n");
	buffer.append(buttonName+"Button=false;\n");
	buffer.append("}\n");
	return buffer.toString();
}



/**
 * Same as the two-argument form with no name filter, so every checkbox counts.
 */
public String getChecked(String formName){
	return getChecked(formName,null);
}



/**
 * Generates getChecked(), which returns the names of checked rows, including keys carried over
 * from other pages. It relies on a Vector script object and on isFrameLoaded/setFrameLoaded, which
 * loadFrames generates. For example, selectedParm "12,15" seeds the list with "12" and "15".
 */
public String getChecked(String formName, String nameFilter){
	StringBuffer buffer = new StringBuffer(1000);
	String[] selectedItems = null;
	if (selectedParm != null) {
		selectedItems = com.ibm.commerce.tools.util.Util.tokenize(selectedParm,",");
	}

	buffer.append("function getChecked() {\n");
	buffer.append("  var checkeds = new Vector;\n");
	
	//
	// Get the keys that are checked from the xml file
	//
	if (selectedItems != null && selectedItems.length >= 1 && !selectedItems[0].equals("SELECTED")){
		for (int i=0; i<selectedItems.length; i++) {
			buffer.append("    checkeds.addElement(\"" + selectedItems[i] + "\");\n");
		}
	}
	
	//
	// Check to see if the frame is loaded - if not then you only need
	//     to get the items that were checked before
	//
    buffer.append("  if (!isFrameLoaded()) {\n");
    buffer.append("    for (var i=0; i<document."+formName+".elements.length; i++) {\n");
    buffer.append("      var e = document."+formName+".elements[i];\n");
    buffer.append("      if (e.type == 'checkbox') {\n");
    buffer.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
    buffer.append("          e.checked = true;\n");
    buffer.append("        }\n");
    buffer.append("      }\n");
    buffer.append("    }\n");    
    buffer.append("    setFrameLoaded(true);\n");
    buffer.append("    return checkeds.container;\n");
    buffer.append("  }\n");

	//
	// If frame is loaded, loop through all the checkboxes on the form
	// the checkboxes added to the array are the checkboxes that are checked
	//
	buffer.append("  for (var i=0; i<document."+formName+".elements.length; i++) {\n");
	buffer.append("    var e = document."+formName+".elements[i];\n");

	// add a new test to get the name of the checkboxes which contains the specific
	// nameFilter string that is passed in.
	if(nameFilter == null) {
		buffer.append("    if (e.type == 'checkbox') {\n");
	} else {
		buffer.append("    if (e.type == 'checkbox' && e.name.indexOf('"+nameFilter+"') != -1) {\n");
	}

	//
	// If the checkboxes name is no "select_deselect value" and the checkbox is checked
	//   AND the name is not already in the Vector:
	//       add it
	//
    buffer.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
	buffer.append("        checkeds.addElement(e.name);\n");
	buffer.append("      }\n");
	//
	// If the checkbox name is no "select_deselect value" and the checkbox is NOT checked
	//    AND the name IS already in the Vector:
	//      then remove it
	//
    buffer.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
	buffer.append("        checkeds.removeElement(e.name);\n");
	buffer.append("      }\n");
	buffer.append("    }\n");
	buffer.append("  }\n");
	buffer.append("  return checkeds.container;\n");
	buffer.append("}\n");
	return buffer.toString();
}

//The following method is used to select/deselect all the checkboxes in the
//table list to which the control belongs when 'select_deselect' checkbox
//control is checked/unchecked.

public String selectDeselectAll(String formName){
	StringBuffer buffer = new StringBuffer(1000);

	buffer.append("function selectDeselectAll() {\n");
	buffer.append("  for (var i=0; i<document."+formName+".elements.length; i++) {\n");
	buffer.append("     var e = document."+formName+".elements[i];\n");
	buffer.append("     if (e.name != 'select_deselect') {\n");
	buffer.append("       e.checked = document."+formName+".select_deselect.checked;\n");
	buffer.append("     }\n");
	buffer.append("  }\n");
	buffer.append("  refreshButtons();\n");
	buffer.append("}\n");
	return buffer.toString();
}



//The following method is called when the user clicks on the 'help' button  
// associated with this list. This method will return to the calling function
//the helpKey associated with the help button.  

public String getHelp(){
	StringBuffer buffer = new StringBuffer(1000);

	buffer.append("function getHelp() {\n");
	buffer.append("    return '" + action.get("helpKey") + "';\n");
	buffer.append("}\n");
	return buffer.toString();
}



//The following method is called when the user selects or deselects checkboxes
//associated with this list. This method will enable and disable buttons based
//on the number of checkboxes selected. 

public String refreshButtons() {
	return generateRefreshFunctions(null);
}



public String refreshButtons(String formName) {
	return generateRefreshFunctions(formName);
}



public String refreshButtons(int formCount) {
	return generateRefreshFunctions(String.valueOf(formCount));
}



/**
 * Generates refreshButtons(), which counts getChecked() and toggles buttons. Single-selection
 * buttons are enabled only at exactly one checked row, and multiple-selection buttons at one or
 * more. For example, two checked rows disable the single buttons and enable the multiple ones. The
 * name vectors are read when this runs, so addActions must already have filled them.
 */
public String generateRefreshFunctions(String formName) {
	StringBuffer buffer = new StringBuffer(100);

	buffer.append("function refreshButtons() {\n");
	buffer.append("  var numberOfSelected = getChecked().length;\n");

	buffer.append("  if (numberOfSelected == 1) {\n");
	buffer.append(    enableButton(singleSelection));
	buffer.append("  }\n");
	buffer.append("  else {\n");
	buffer.append(    disableButton(singleSelection));
	buffer.append("  }\n");

	buffer.append("  if (numberOfSelected >= 1) {\n");
	buffer.append(    enableButton(multipleSelection));
	buffer.append("  }\n");
	buffer.append("  else {\n");
	buffer.append(    disableButton(multipleSelection));
	buffer.append("  }\n");

	buffer.append("}\n");

	return buffer.toString();
}



/**
 * Generates the frameLoaded state functions and loadFrames(). When a parent scrollcontrol frame
 * exists, loadFrames() resets the flag so the next getChecked call restores saved checks. It then
 * runs the buttons call and either the scrollcontrol call or blanks that frame. The action must
 * contain a title entry, since toString is called on it.
 */
public String loadFrames() throws ECSystemException {
	String cmdName = action.get("title").toString();
	String buttonsCall = null;

	String url = "";


	// The action file name plus any selected keys replaces THIS in the buttons entry; for example,
	// file "a.b", selected "3" and buttons "load('THIS')" give "load('a.b&selected=3')".
	if(selectedParm != null) {
		url = actionXMLFileParm + "&selected=" + selectedParm;
	} else {
		url = actionXMLFileParm;
	}

	if (action.get("buttons") != null) {
		buttonsCall = com.ibm.commerce.tools.util.Util.replace(action.get("buttons").toString(),"THIS", url);
	}

	String scrollcontrolCall = (String)action.get("scrollcontrol");

	// With no scrollcontrol entry, the sentinel makes the generated test compare "UNDEFINED" with
	// itself, so the script takes the branch that blanks the scrollcontrol frame.
	if(scrollcontrolCall == null) {
		scrollcontrolCall = "UNDEFINED";
	}

	StringBuffer buffer = new StringBuffer(5000);

	//
	// Set FrameLoaded variable - when this variable is true the frames are loaded
	//    when this is false, the frames are not loaded
	//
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
	buffer.append("    " + buttonsCall + ";\n");
	buffer.append("    if (\"" + scrollcontrolCall + "\" != \"UNDEFINED\"){\n");
	buffer.append("      " + scrollcontrolCall + "\n");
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
 * Generates one <name>Action() script function per menu entry and records its selection mode for
 * generateRefreshFunctions. Each entry needs name and action values, and every action gets a CTS
 * timestamp inserted before its DISPLAY token. The contains checks keep names unique if this runs
 * more than once in a request.
 */
public String addActions() throws ECSystemException {
	StringBuffer buffer = new StringBuffer(50000);
	if (menus != null) {
		Enumeration enum1 = menus.elements();
		while(enum1.hasMoreElements()) {
			Hashtable menu = (Hashtable) enum1.nextElement();
			String selection = "";
			if( menu.get("selection") != null) {
				selection = menu.get("selection").toString().trim();
			}
			String name = menu.get("name").toString().trim();
			String action2 = menu.get("action").toString().trim();
			action2 = com.ibm.commerce.tools.util.Util.replace(action2,"DISPLAY","CTS=" + System.currentTimeMillis() +  "&DISPLAY");

			// Multiple mode does nothing when no row is checked; otherwise the getRefNum() token
			// becomes the comma-joined keys, so calling go(getRefNum()) with rows 4 and 7 checked
			// becomes go("4,7").
			if (selection.equals("multiple")) {
				if (!multipleSelection.contains(name)) {
					multipleSelection.addElement(name);
				}
				buffer.append("function " + name + "Action() {\n");
				buffer.append("  var checked = getChecked();\n");
				buffer.append("  if (checked.length == 0) {\n");
				buffer.append("    return;\n");
				buffer.append("  }\n");
				action2 = com.ibm.commerce.tools.util.Util.replace(action2,"getRefNum()", "checked.join(',')");
				buffer.append("  " + action2 + "\n");
				buffer.append("}\n");
			} else if (selection.equals("single")) {
				if (!singleSelection.contains(name)) {
					singleSelection.addElement(name);
				}
				// Single mode accepts an optional code argument and acts on it directly; without
				// one, it requires exactly one checked row.
				buffer.append("function " + name + "Action(code) {\n");
				buffer.append("  if (arguments.length != 0) {\n");
				// Built from action2 before the reassignment below, so the direct path substitutes
				// the code argument rather than the checked keys.
				String codeAction = com.ibm.commerce.tools.util.Util.replace(action2,"getRefNum()", "code");
				buffer.append("    " + codeAction + ";\n");
				buffer.append("    return;\n");
				buffer.append("  }\n");

				buffer.append("  var checked = getChecked();\n");
				buffer.append("  if (checked.length == 0) {\n");
				buffer.append("    return;\n");
				buffer.append("  }\n");
				//
				// don't allow multi-selection if no multi-selection
				//
				buffer.append("  if (checked.length > 1) {\n");
				buffer.append("    return;\n");
				buffer.append("  }\n");
				action2 = com.ibm.commerce.tools.util.Util.replace(action2,"getRefNum()", "checked.join(',')");
				buffer.append("  " + action2 + "\n");
				buffer.append("}\n");
			} else {
				buffer.append("function " + name + "Action() {\n");
				buffer.append("  " + action2 + ";\n");
				buffer.append("}\n");
			}
		}
	}
	return buffer.toString();
}



/**
 * Converts the numeric result size to text and delegates.
 */
String addScrolling(String formName, int resultSize) {
	return getScrollControlFunctions(formName, String.valueOf(resultSize));
}



String addScrolling(String formName, String resultSize) {
	return getScrollControlFunctions(formName, resultSize);
}



/**
 * Generates gotoindex and accessor script functions. Start index, list size and refnum are baked
 * in as numbers, and resultSize as script text. With start 10, size 5 and 23 results, next goes to
 * 15, prev to 5 and top to 0. A next step reaching 25 is at or past 23, so it returns without
 * submitting. Before submitting, gotoindex stores the checked keys in the selected field so
 * selections survive paging.
 */
String getScrollControlFunctions(String formName, String resultSize) {
	StringBuffer buffer = new StringBuffer(400);

	buffer.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
		  .append("  function gotoindex(type){ \n")
		  .append("    var startindex = " + getStartIndex() + ";\n")
		  .append("    var listsize = " + getListSize() + ";\n")
		  .append("    if (type == 'next') {\n")
		  .append("      startindex = startindex+listsize;\n")
		  .append("      if (startindex >= " + resultSize + ") return;\n")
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
		  .append("            startindex = " + resultSize + " - listsize;\n")
		  .append("            if (startindex < 1) startindex = 1;\n")
		  .append("    }\n")
		  .append("    document." + formName + ".startindex.value = startindex;\n")
		  .append("    document." + formName + ".selected.value = getChecked().join(\",\");\n")
		  .append("    document." + formName + ".submit();\n")
		  .append("  }\n\n")
	
		  .append("  //returns the total number of elements in the resultset\n")
		  .append("  function getResultsSize() {\n")
		  .append("    return " + resultSize + ";\n")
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
	return buffer.toString();
}

/**
 * Generates shrinkStr, which shortens strings longer than strSize (default 30) to exactly strSize
 * characters: a prefix, "...", then the last charOnRight characters. With strSize 10 and
 * charOnRight 2, "abcdefghijkl" becomes "abcde...kl". A strSize below 5 or not a number returns
 * the input unchanged, and an out-of-range charOnRight falls back to 0.
 */
String getShrinkString(String menuName) {
	StringBuffer buffer = new StringBuffer(200);
	
	buffer.append("  function shrinkStr(initialStr)\n")
		  .append("  {\n")
		  .append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
	// With a menu name, the menu entry of that name supplies the strSize and charOnRight
	// overrides; otherwise the action table does.
	if (menuName != null) {
		Enumeration enum1 = menus.elements();
		while(enum1.hasMoreElements()) {
			Hashtable menu = (Hashtable) enum1.nextElement();
			if (((String) menu.get("name")).equals(menuName)) {
				if (menu.get("strSize") != null) {
					buffer.append("  strSize = " + (String) menu.get("strSize") + "\n");
				}
				if (menu.get("charOnRight") != "null") {
					buffer.append("  charOnRight = " + (String) menu.get("charOnRight") + "\n");
				}
			}
		}
	} else {
		if (action.get("strSize") != null) {
			buffer.append("  strSize = " + (String) action.get("strSize") + "\n");
		}
		if (action.get("charOnRight") != "null") {
			buffer.append("  charOnRight = " + (String) action.get("charOnRight") + "\n");
		}
	}
	
	buffer.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n")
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

	return buffer.toString();
}



/**
 * Generates four script functions returning localized list messages, each escaped by
 * UIUtil.toJavaScript for use inside double-quoted literals.
 */
public String addCommonMessages() {
	StringBuffer buffer = new StringBuffer(1000);

	buffer.append("function getDeleteAllMessages() {\n");
    buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteAll"))
                   + "\";\n");
	buffer.append("}\n");

	buffer.append("function getDeleteOneMessage() {\n");
	buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteOne"))
                   + "\";\n");
	buffer.append("}\n");

	buffer.append("function getCreateMessages() {\n");
	buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("createItem"))
                   + "\";\n");
	buffer.append("}\n");

	buffer.append("function getEmptyListMessage() {\n");
	buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("emptyList"))
                   + "\";\n");
	buffer.append("}\n");

	return buffer.toString();
}


  /**
   * Replaces the six characters &, <, >, ", ' and backslash with HTML entities, so "a<b" becomes
   * "a&lt;b". Null is returned as null, which JspWriter.print writes as the text "null".
   */
  private static String encodeForPage(String value) {
	if (value == null) {
		return null;
	}
	StringBuffer buffer = new StringBuffer(value.length() + 16);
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
   * Checked by _jspService so the static text table is loaded once; volatile makes the update
   * visible to other threads.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Makes setBooleanIgnoreException read its init parameter only once; these static flags are
   * shared by every instance.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Deserializes the char[][] of static page text from a .dat resource found through this class's
   * class loader. Any failure becomes a JasperException, and the stream is closed in finally, with
   * close errors ignored.
   */
  public final void _jspx_init() throws JasperException {

    ObjectInputStream ois = null;
    int SIZE=0;

    try {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fw_0005fcomm_0005flist_jsp_0.dat");
      ois = new ObjectInputStream(in);
      _jspx_html_data = (char[][]) ois.readObject();
    }
    catch(Exception e) {
        
        throw new JasperException("Unable to open data file");
    }
    finally {
        if (ois != null) {
            try {
              ois.close();
            } catch(IOException ex) {
            } 
        }
    }


  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    setBooleanIgnoreException();

    try {


      if (_jspx_inited == false) {
          _jspx_init();
          _jspx_inited = true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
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
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[7]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[8]);
      response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[9]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[10]);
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

 // Fresh vectors are needed on every request, because addActions appends to them and instance
 // fields otherwise keep values between requests on the same instance.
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

 // The ActionXMLFile parameter names the resource holding the action definition. If no table comes
 // back, the cast or get throws, and the catch below passes the exception to page error handling.
 action = (Hashtable)((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");
 menus = Util.convertToVector(action.get("menu"));
 listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS", getLocale());

      out.print(_jspx_html_data[22]);
      out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);
      out.print(_jspx_html_data[25]);
      out.print(_jspx_html_data[26]);
      out.print(_jspx_html_data[27]);
      out.print(_jspx_html_data[28]);
      out.print(_jspx_html_data[29]);
      out.print(_jspx_html_data[30]);
      out.print(_jspx_html_data[31]);

///////////////////////////////////////////////////////////////////////////////
//
// Get variables from request object
//
///////////////////////////////////////////////////////////////////////////////

     String storeID = "0";

     String productID = null;
     String productName = null;

     Locale localeRef = null;
     String langID = "-1";

     // Without a command context, the store, locale and language keep their defaults, and langID
     // stays "-1".
     CommandContext cmdCtx = (CommandContext)request.getAttribute("CommandContext");
     String errorMessage = jspHelper.getParameter("SubmitErrorMessage");
     if (errorMessage == null) {
     	errorMessage = "";

     }

     if (cmdCtx != null) {

     	storeID = cmdCtx.getStoreId().toString();
     	localeRef = cmdCtx.getLocale();
     	langID = cmdCtx.getLanguageId().toString();
     }

     //Get NLS bundle
     Hashtable utflistNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", localeRef);

     productID = jspHelper.getParameter("productid");
     productName = jspHelper.getParameter("prodname");

      out.print(_jspx_html_data[32]);
out.print(UIUtil.getCSSFile(localeRef));
      out.print(_jspx_html_data[33]);
out.print(utflistNLS.get("comments"));
      out.print(_jspx_html_data[34]);
out.print(utflistNLS.get("msgentercomment"));
      out.print(_jspx_html_data[35]);
out.print(utflistNLS.get("msgentercomment"));
      out.print(_jspx_html_data[36]);
out.print(System.currentTimeMillis());
      out.print(_jspx_html_data[37]);
// Request values are HTML-encoded before being written into the page.
out.print(encodeForPage(productID));
      out.print(_jspx_html_data[38]);
out.print(UTFConstants.EC_UTF_OPTIONAL.toString());
      out.print(_jspx_html_data[39]);
out.print(UTFConstants.EC_UTF_NON_CHANGEABLE.toString());
      out.print(_jspx_html_data[40]);
out.print(encodeForPage(productID));
      out.print(_jspx_html_data[41]);
out.print(encodeForPage(productName));
      out.print(_jspx_html_data[42]);
out.print(encodeForPage(productID));
      out.print(_jspx_html_data[43]);
out.print(encodeForPage(productName));
      out.print(_jspx_html_data[44]);
 
				
				try
				{
				    // Walks every product attribute and writes a row only for FREEFORM attributes
				    // that have a non-empty short description in the language langID. A failure of
				    // the whole lookup prints a plain message instead of the rows, and the rest of
				    // the page still renders.
				    Enumeration enumeration = (new PAttributeAccessBean()).findAllAttributes();
				
				    while (enumeration.hasMoreElements() && enumeration != null)
				    {
				    PAttributeAccessBean pABean = (PAttributeAccessBean)enumeration.nextElement();
					if (pABean.getAttrTypeId().equals("FREEFORM"))
					{
					out.print(_jspx_html_data[45]);
 
					try{


						String curAname = pABean.getName();
						// Any exception from the name or description lookup skips this row's
						// contents, but the block written after the inner catch is still printed,
						// so the row markup stays balanced.
						String curADes = pABean.getDescription(new Integer(langID)).getShortDesc();							
						if ((curADes!=null) && (!curADes.equals("")))
						{
							out.print(_jspx_html_data[46]);
							// The attribute's reference number is written as the row key.
							out.print( pABean.getReferenceNumber());
							out.print(_jspx_html_data[47]);
out.print(curAname);
							out.print(_jspx_html_data[48]);
 out.print(curADes); 
							out.print(_jspx_html_data[49]);

						}

					}catch(Exception Err1)
					{}
					out.print(_jspx_html_data[50]);

					}
				    }

				}
				catch(Exception e)
				{
					out.println("pattribute findall error");
				}
				
      out.print(_jspx_html_data[51]);
out.print(utflistNLS.get("msgInvalidSize254"));
      out.print(_jspx_html_data[52]);
out.print(utflistNLS.get("msgInvalidSize254"));
      out.print(_jspx_html_data[53]);
out.print(UTFConstants.EC_UTF_MANDATORY.toString());
      out.print(_jspx_html_data[54]);
out.print(UTFConstants.EC_UTF_OPTIONAL.toString());
      out.print(_jspx_html_data[55]);
out.print(UTFConstants.EC_UTF_CHANGEABLE.toString());
      out.print(_jspx_html_data[56]);
out.print(UTFConstants.EC_UTF_NON_CHANGEABLE.toString());
      out.print(_jspx_html_data[57]);
 
		String orderbyParam = jspHelper.getParameter("orderby");

      out.print(_jspx_html_data[58]);
out.print(encodeForPage(orderbyParam));
      out.print(_jspx_html_data[59]);
// Both parameters are required here: a missing or non-numeric value throws NumberFormatException
// and sends the request to error handling, unlike the defaults in getStartIndex and getListSize.
int iStartIndex = Integer.parseInt( jspHelper.getParameter("startindex") ); 
		int iListSize = Integer.parseInt(jspHelper.getParameter("listsize"));

      out.print(_jspx_html_data[60]);
out.print(iStartIndex);
      out.print(_jspx_html_data[61]);
out.print(iListSize);
      out.print(_jspx_html_data[62]);
// End index of the page, start plus size; for example, 10 and 5 give 15.
out.print(iStartIndex + iListSize);
      out.print(_jspx_html_data[63]);
out.print(encodeForPage(productID));
      out.print(_jspx_html_data[64]);
out.print(utflistNLS.get("instructComment"));
      out.print(_jspx_html_data[65]);
out.print(utflistNLS.get("productname"));
      out.print(_jspx_html_data[66]);
out.print(encodeForPage(productName));
      out.print(_jspx_html_data[67]);
out.print(utflistNLS.get("comments"));
      out.print(_jspx_html_data[68]);
out.print(utflistNLS.get("type"));
      out.print(_jspx_html_data[69]);
out.print(utflistNLS.get("comments"));
      out.print(_jspx_html_data[70]);
out.print(utflistNLS.get("attributerequiredinresponse"));
      out.print(_jspx_html_data[71]);
out.print(utflistNLS.get("attributecanbechanged"));
      out.print(_jspx_html_data[72]);
out.print(UTFConstants.EC_UTF_MANDATORY.toString());
      out.print(_jspx_html_data[73]);
out.print(utflistNLS.get("yes"));
      out.print(_jspx_html_data[74]);
out.print(utflistNLS.get("yes"));
      out.print(_jspx_html_data[75]);
out.print(utflistNLS.get("no"));
      out.print(_jspx_html_data[76]);
out.print(utflistNLS.get("yes"));
      out.print(_jspx_html_data[77]);
out.print(utflistNLS.get("yes"));
      out.print(_jspx_html_data[78]);
out.print(utflistNLS.get("no"));
      out.print(_jspx_html_data[79]);
out.print(UTFConstants.EC_UTF_CHANGEABLE.toString());
      out.print(_jspx_html_data[80]);
out.print(utflistNLS.get("yes"));
      out.print(_jspx_html_data[81]);
out.print(utflistNLS.get("yes"));
      out.print(_jspx_html_data[82]);
out.print(utflistNLS.get("no"));
      out.print(_jspx_html_data[83]);
out.print(utflistNLS.get("yes"));
      out.print(_jspx_html_data[84]);
out.print(utflistNLS.get("yes"));
      out.print(_jspx_html_data[85]);
out.print(utflistNLS.get("no"));
      out.print(_jspx_html_data[86]);
out.print(utflistNLS.get("msgnocomments"));
      out.print(_jspx_html_data[87]);
out.print(utflistNLS.get("msgentercomment"));
      out.print(_jspx_html_data[88]);

} catch(Exception e) 
{
		// Buffered partial output is cleared so the error page is not mixed with it; with no page
		// context yet, the exception is wrapped in a ServletException.
		if (out != null && out.getBufferSize() != 0) {
			out.clearBuffer();
		}	
		if (pageContext == null) throw new ServletException(e);
		pageContext.handlePageException(e);
	return;
} catch(Throwable t) 
{
		if (out != null && out.getBufferSize() != 0) {
			out.clearBuffer();
		}	
		if (pageContext == null) throw new ServletException(t);
		// Non-Exception throwables are passed on as a new Exception carrying only the message, so
		// the original stack trace is not kept.
		pageContext.handlePageException(new Exception(t.getMessage()));
	return;
} finally {
	  // Always flushes any remaining output and returns the page context to the factory.
	  if(out != null) { out.flush(); }
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}

  }
  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once; a case-insensitive "true" sets
   * throwException to false.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) 
        return;
    checkedAttributeIgnoreException = true;

    String ignoreException = null;

    ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException != null && ignoreException.toLowerCase().equals("true")) 
        throwException = false;

  }

}
