/*
 * Serves a product attribute list page: each request reads list parameters (orderby, selected,
 * startindex, listsize, ActionXMLFile, refnum, productid, prodname) through JSPHelper, looks up an
 * action definition and localized string tables through ResourceDirectory, and writes fixed markup
 * chunks interleaved with localized labels and escaped request values. The markup chunks come from
 * a static table that _jspx_init loads once from a serialized classpath resource, and that must
 * happen before any chunk is printed. The request values and lookups are held in instance fields,
 * and SingleThreadModel keeps an instance to one request at a time. The public helpers turn those
 * fields into HTML fragments and browser functions (getChecked, refreshButtons, gotoindex,
 * shrinkStr, one Action function per menu) that call each other in the page, so they only give
 * sensible output after _jspService has filled the fields.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;

import java.io.IOException;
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
 * SingleThreadModel makes the container hand an instance one request at a time, which the
 * per-request instance fields below depend on.
 */
public class _utf_0005frfq_0005fw_0005fprodattr_0005flist_jsp_0 extends HttpJspBase
    implements SingleThreadModel
{
	/**
	 * Markup chunks indexed by their position in the output; filled by _jspx_init and shared by
	 * all instances because the field is static.
	 */
	static char[][]  _jspx_html_data;
	final static String fHeader = "";
//html body images
public static final String sortoffImage=
"/wcs/images/tools/list/up_arrow.gif";
/**
 * sortGif uses sortonImage for the column named by orderByParm or for SETCABC, and sortoffImage
 * for every other column.
 */
public static final String sortonImage=
"/wcs/images/tools/list/up_arrow3.gif";

//command-thread specific objects
String selectedParm= null;
/**
 * Raw orderby parameter; sortGif compares sort names against it and addHiddenVars echoes it into
 * both the orderby and ob hidden fields.
 */
String orderByParm= null;
/**
 * Resource key passed to ResourceDirectory.lookup in _jspService; it is also appended to the URLs
 * that getURL and loadFrames build.
 */
String actionXMLFileParm= null;
/**
 * startindex, listsize and refnum are kept as text and parsed on demand by getStartIndex,
 * getListSize and getRefNum, with defaults 0, 5 and 0.
 */
String startindexParm= null;
String listsizeParm= null;
String refnumParm= null;

/**
 * The 'action' table of the ActionXMLFile resource; the keys read here are default, title,
 * buttons, scrollcontrol, helpKey, strSize, charOnRight and menu.
 */
Hashtable action= null;
/**
 * Names of menus whose selection is 'single'; addActions fills it and generateRefreshFunctions
 * turns it into enable and disable code, so addActions has to run first for the generated
 * refreshButtons to touch these buttons.
 */
Vector singleSelection= null;
/**
 * Names of menus whose selection is 'multiple'; filled by addActions and read by
 * generateRefreshFunctions in the same way as singleSelection.
 */
Vector multipleSelection= null;
/**
 * Menu entries from the action's 'menu' value, each a Hashtable with name and action and
 * optionally selection, strSize and charOnRight.
 */
Vector menus= null;
/**
 * Localized list strings for the request locale, used for the sort alt text and by
 * addCommonMessages.
 */
Hashtable listNLS= null;
/**
 * Taken from the 'CommandContext' request attribute; getLocale dereferences it, so a missing
 * attribute makes getLocale throw NullPointerException.
 */
CommandContext commandContext= null;

public CommandContext getCommandContext(){
	return commandContext;
}	

/**
 * The locale from the command context selects which listNLS table _jspService loads.
 */
public Locale getLocale(){
	return getCommandContext().getLocale();
}




/**
 * A missing or empty startindex gives 0; a non-numeric value throws NumberFormatException from the
 * Integer constructor. Example: "10" gives 10.
 */
public int getStartIndex() {
	int startIndex= 0;
	if ((startindexParm != null) && (!startindexParm.equals(""))) {
		startIndex= new Integer(startindexParm).intValue();
	}
	return startIndex;
}

/**
 * The page size falls back to 5 rows when listsize is absent or empty; a non-numeric value throws
 * NumberFormatException.
 */
public int getListSize() {
	int listSize= 5;
	if ((listsizeParm != null) && (!listsizeParm.equals(""))) {
		listSize= new Integer(listsizeParm).intValue();
	}
	return listSize;
}

/**
 * refnum falls back to 0; gotoindex's companion getRefNum browser function prints this value.
 */
public int getRefNum() {
	int refNum= 0;
	if ((refnumParm != null) && (!refnumParm.equals(""))) {
		refNum= new Integer(refnumParm).intValue();
	}
	return refNum;
}

/**
 * Writes the hidden inputs that carry list state across submits; each request value goes through
 * encodeAttribute so it cannot end the single-quoted VALUE. orderby is written twice, as orderby
 * and ob, startindex is left empty for gotoindex to fill in, and CTS gets the current time in
 * milliseconds.
 */
public String addHiddenVars()
{
	StringBuffer htmlCode= new StringBuffer(1000);
	htmlCode.append("<INPUT TYPE='hidden' NAME='selected' VALUE='"+ encodeAttribute(selectedParm) +"'>\n");
	htmlCode.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='"+ encodeAttribute(orderByParm) +"'>\n");
	htmlCode.append("<INPUT TYPE='hidden' NAME='ob' VALUE='"+ encodeAttribute(orderByParm) +"'>\n");
	htmlCode.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='"+ System.currentTimeMillis() +"'>\n");
	htmlCode.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
	htmlCode.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='"+ encodeAttribute(listsizeParm) +"'>\n");
	htmlCode.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='"+ encodeAttribute(refnumParm) +"'>\n");
	htmlCode.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='"+ encodeAttribute(actionXMLFileParm) +"'>\n");
	return htmlCode.toString();
}

private static String encodeAttribute(String value)
{
	// String.valueOf turns a missing parameter into the text null, so absent values show up as
	// that word rather than failing.
	String text= String.valueOf(value);
	StringBuffer encoded= new StringBuffer(text.length() + 16);
	for (int i= 0; i < text.length(); i++)
	{
		char c= text.charAt(i);
		// Escapes the five characters that are special in HTML attributes; example: a'b<c becomes
		// a&#39;b&lt;c. Every other character, including non-ASCII, passes through unchanged.
		switch (c)
		{
			case '&': encoded.append("&amp;"); break;
			case '<': encoded.append("&lt;"); break;
			case '>': encoded.append("&gt;"); break;
			case '"': encoded.append("&quot;"); break;
			case '\'': encoded.append("&#39;"); break;
			default: encoded.append(c);
		}
	}
	return encoded.toString();
}

public String selectAll_deselectAll()
{
	// The name select_deselect is the one that getChecked and selectDeselectAll skip, and the
	// onClick calls the function that selectDeselectAll emits.
	return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
}

//sortGif()
//returns the image tag for the sort gif
//inputs: sortName- the name of the orderby designated this sort gif
//			the keyword "SETCABC" will force the sort image to display
public String sortGif(String sortName)
{
	String imagePrefix= "<IMG BORDER=0 SRC='";
	String image= null;
	
	if (sortName.equals("SETCABC"))
    {
		image = imagePrefix + sortonImage;
    }
    else if (sortName.equals(orderByParm))
    {
		image = imagePrefix + sortonImage;
    }
    else
    {
		image = imagePrefix + sortoffImage;
	}
	
	// The alt text is the localized 'sort' entry escaped by UIUtil.toJavaScript; sortName must not
	// be null because equals is called on it.
	return (image + "' alt='" + UIUtil.toJavaScript((String) listNLS.get("sort")) + "'>");
}

public String orderBy(String formName, String orderBy)
{
	// The link stores orderBy in the form's orderby field and calls the browser getURL function
	// emitted by getURL(String), returning false so the empty href does not navigate. Example:
	// orderBy("f","NAME") sets document.f.orderby.value='NAME'.
	String link= "<a href=\"\"; onClick=\"document."+ formName +".orderby.value='"+ orderBy +"';getURL();return false;\">";
	return link + sortGif(orderBy) +"</a>";
}

//getURL()
public String getURL(String formName) throws ECSystemException
{
	//builds the url needed by the retrieve button onClick and orderBy onClick 
	String url= "";
	// An empty or whitespace-only 'default' entry makes the emitted getURL just submit the form; a
	// missing entry throws NullPointerException at trim.
	String defaultUrl= (String)action.get("default");
	if (defaultUrl.trim().length() == 0)
	{
		url= "document."+ formName +".submit();";
	}
	else
	{
		//we need to the orderby value to be passed into the url, we do that like so:
		String orderByRef= "'+document."+ formName +".orderby.value+'";
		//there are 3 place holders in the default command, "orderby", "SELECTED", "DISPLAY"
		url= defaultUrl;
		// Order matters: the template's own orderby text becomes ob before SELECTED is expanded,
		// so the &orderby= added on the next line is not renamed.
		url= Util.replace(url, "orderby", "ob");
		// SELECTED becomes a break out of the JavaScript string literal that splices in the live
		// selection and sort field; with form f it becomes
		// '+getChecked()+'&orderby='+document.f.orderby.value+'.
		url= Util.replace(url, "SELECTED", "'+"+ "getChecked()"+"+'&orderby="+ orderByRef);
		// DISPLAY gets CTS followed by the current millisecond time and the ActionXMLFile
		// parameter placed in front of it, and the word DISPLAY itself is kept at the end.
		url= Util.replace(url, "DISPLAY", "CTS"+ System.currentTimeMillis() +
			"&ActionXMLFile="+ actionXMLFileParm + "&DISPLAY");
	}
	
	// The built code is wrapped as a browser function named getURL, which the orderBy links call.
	return	"function getURL() { \n " + 
		" "+ url +"\n"+
		"  return;\n"+
	"}\n";
}

//disableButton(Vector)
public String disableButton(Vector names)
{
	// Concatenates the per-button script for every name in the Vector's order; an empty Vector
	// gives an empty string.
	StringBuffer htmlCode= new StringBuffer(1000);
	Enumeration enumObj= names.elements();
	while(enumObj.hasMoreElements())
	{
		htmlCode.append(disableButton((String)enumObj.nextElement()));
	}
	return htmlCode.toString();
}

//disableButton(String)
public String disableButton(String buttonName)
{
	StringBuffer htmlCode= new StringBuffer(1000);
	// Each block is guarded by an existence test on parent.buttons.buttonForm.<name>Button, so a
	// menu with no matching button produces no script error; it then marks the button's className
	// and id as disabled and sets a global <name>Button flag to true.
	htmlCode.append("if (parent.buttons.buttonForm."+ buttonName +"Button) {\n");
	htmlCode.append("  parent.buttons.buttonForm."+ buttonName +"Button.disabled=false;\n");
	htmlCode.append("  parent.buttons.buttonForm."+ buttonName +"Button.className='disabled';\n");
	htmlCode.append("  parent.buttons.buttonForm."+ buttonName +"Button.id='disabled';\n");
	htmlCode.append(buttonName +"Button=true;\n");
	htmlCode.append("}\n");
	return htmlCode.toString();
}

//enableButton(Vector)
public String enableButton(Vector names)
{
	String retString= "";
	Enumeration enumObj= names.elements();
	while(enumObj.hasMoreElements())
	{
		// Same loop as disableButton(Vector), appending the enable script for each name.
		retString += enableButton((String)enumObj.nextElement());
	}
	return retString;
}

//enableButton(String)
public String enableButton(String buttonName)
{
	StringBuffer htmlCode= new StringBuffer(1000);
	// Same guard as disableButton(String), with className and id set to 'enabled' and the global
	// <name>Button flag set to false.
	htmlCode.append("if (parent.buttons.buttonForm."+ buttonName +"Button) {\n");
	htmlCode.append("  parent.buttons.buttonForm."+ buttonName +"Button.disabled=false;\n");
	htmlCode.append("  parent.buttons.buttonForm."+ buttonName +"Button.className='enabled';\n");
	htmlCode.append("  parent.buttons.buttonForm."+ buttonName +"Button.id='enabled';\n");
	htmlCode.append(buttonName +"Button=false;\n");
	htmlCode.append("}\n");
	return htmlCode.toString();
}

//getChecked()
public String getChecked(String formName)
{
	// A null filter makes the generated function consider every checkbox on the form.
	return getChecked(formName, null);
}

public String getChecked(String formName, String nameFilter)
{
	StringBuffer htmlCode= new StringBuffer(1000);
	
	//write out selected count
	String[] selected= null;
	// selected is a comma-separated list of checkbox names carried over from the previous page;
	// "a,b" gives two entries.
	if (selectedParm != null)
	{
		selected= Util.tokenize(selectedParm, ",");
	}
	
	htmlCode.append("function getChecked() {\n");
	htmlCode.append("  var checkeds = new Vector;\n");
	//add selected string to checkeds List
	if ((selected != null) && (selected.length >= 1) && (!selected[0].equals("SELECTED")))
	{
		// Names are preloaded only when the first token is not the literal SELECTED, the same word
		// getURL treats as a placeholder; each name is escaped for use inside a JavaScript string.
		for (int selection=0; selection < selected.length;selection++)
		{
			htmlCode.append("    checkeds.addElement(\""+ UIUtil.toJavaScript(selected[selection]) +"\");\n");
		}
	}
	
	//check for first time loaded
	htmlCode.append("  if (!isFrameLoaded()) {\n");
	//parse through form fields for the isChecked property
	htmlCode.append("    for (var i=0; i<document."+ formName +".elements.length; i++) {\n");
	// On the first call after loading, the preloaded names tick matching checkboxes and are
	// returned as they are, so selections from earlier pages survive; the frameLoaded flag comes
	// from the functions loadFrames emits.
	htmlCode.append("      var e = document."+ formName +".elements[i];\n");
	htmlCode.append("      if (e.type == 'checkbox') {\n");
	htmlCode.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
	htmlCode.append("          e.checked = true;\n");
	htmlCode.append("        }\n");
	htmlCode.append("      }\n");
	htmlCode.append("    }\n");
	//set frameLoaded variable to true so that subsequent calls to getChecked() don't bring back the selected string
	htmlCode.append("    setFrameLoaded(true);\n");
	htmlCode.append("    return checkeds.container;\n");
	htmlCode.append("  }\n");
	
	//parse through form fields for the isChecked property
	htmlCode.append("  for (var i=0; i<document."+ formName +".elements.length; i++) {\n");
	htmlCode.append("    var e = document."+ formName +".elements[i];\n");
    // With a filter, only checkboxes whose name contains the filter text take part in the merge
    // below; the filter is inserted inside single quotes.
    if (nameFilter == null)
    {
	   htmlCode.append("    if (e.type == 'checkbox') {\n");
    }
    else
    {
	   htmlCode.append("    if (e.type == 'checkbox' && e.name.indexOf('"+ nameFilter +"') != -1) {\n");
	}
	// Later calls merge the live states into the list: checked boxes not yet listed are added and
	// unchecked listed ones removed, while names from other pages that have no box here stay.
	htmlCode.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
	htmlCode.append("        checkeds.addElement(e.name);\n");
    htmlCode.append("      }\n");
    htmlCode.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
    htmlCode.append("        checkeds.removeElement(e.name);\n");
	htmlCode.append("      }\n");
	htmlCode.append("    }\n");
	htmlCode.append("  }\n");
	
  	// The other emitted functions use the returned value's length and join, so this is the
  	// selection result every button and scroll function reads.
  	htmlCode.append("  return checkeds.container;\n");
	htmlCode.append("}\n");
    
	return htmlCode.toString();
}

//selectDeselectAll(String)
//checks/unchecks all boxes
public String selectDeselectAll(String formName)
{
	// Copies the select_deselect box state onto every other element of the form, not only
	// checkboxes, then calls refreshButtons so the buttons follow the new count.
	StringBuffer htmlCode= new StringBuffer(1000);
	htmlCode.append("function selectDeselectAll() {\n");
	htmlCode.append("  for (var i=0; i<document."+ formName +".elements.length; i++) {\n");
	htmlCode.append("     var e = document."+ formName +".elements[i];\n");
	htmlCode.append("     if (e.name != 'select_deselect') {\n");
	htmlCode.append("       e.checked = document."+ formName +".select_deselect.checked;\n");
	htmlCode.append("     }\n");
	htmlCode.append("  }\n");
	htmlCode.append("  refreshButtons();\n");
	htmlCode.append("}\n");
	return htmlCode.toString();
}

public String getHelp()
{
	StringBuffer htmlString= new StringBuffer(1000);
	htmlString.append("function getHelp() {\n");
	// helpKey is written between single quotes as it is; a missing entry prints the text null.
	htmlString.append("    return '"+ action.get("helpKey") +"';\n");
	htmlString.append("}\n");
	return htmlString.toString();
}

public String refreshButtons()
{
	return generateRefreshFunctions(null);
}

public String refreshButtons(String resultsSize)
{
	return generateRefreshFunctions(resultsSize);
}

public String refreshButtons(int resultsSize)
{
	return generateRefreshFunctions(String.valueOf(resultsSize));
}

//builds the javascript refreshButtons() function
public String generateRefreshFunctions(String resultsSize)
{
	// The emitted refreshButtons counts getChecked() results: exactly one enables the
	// single-selection buttons and any other count disables them. Both Vectors must be non-null,
	// which holds only after _jspService has run.
	StringBuffer htmlString= new StringBuffer(100);
	
	htmlString.append("function refreshButtons() {\n");
	htmlString.append("  var numberOfSelected = getChecked().length;\n");
	htmlString.append("  if (numberOfSelected == 1) {\n");
	//enable the single selection vector
	htmlString.append(enableButton(singleSelection));
	htmlString.append("  }\n");
	
	htmlString.append("  else {\n");
	//disable the single selection vector
	htmlString.append(disableButton(singleSelection));
	htmlString.append("  }\n");
	
	// One or more checked rows enable the multiple-selection buttons and zero disables them.
	// Example: two checked rows disable the single buttons and enable the multiple ones.
	htmlString.append("  if (numberOfSelected >= 1) {\n");
	//enable the multiple selection vector
	htmlString.append(enableButton(multipleSelection));
	htmlString.append("  }\n");
	
	htmlString.append("  else {\n");
	//disable the multiple selection vector
	htmlString.append(disableButton(multipleSelection));
	htmlString.append("  }\n");
	htmlString.append("}\n");
	
	return htmlString.toString();
}

//loadFrames()
public String loadFrames() throws ECSystemException
{
	String title= action.get("title").toString();
	String retrieveURL= null;
	//check for selected parameter in URL, if found, return ActionXMLFile and selected
	//  parms. Else, just return ActionXMLFile.
	if (selectedParm != null)
	{
		//return ActionXMLFile &selected=selectedParm
		retrieveURL= actionXMLFileParm +"&selected="+ UIUtil.toJavaScript(selectedParm);
	}
	else
	{
		retrieveURL= actionXMLFileParm;
	}
	
	//replace the THIS placeholder in the buttons entry with retrieveURL
	String buttons= null;
	// Each THIS in the buttons entry becomes retrieveURL, e.g. ActionXMLFile x.y with selected a,b
	// gives x.y&selected=a,b; with no buttons entry, buttons stays null and the emitted loadFrames
	// contains the statement null;.
	if ( action.get("buttons") != null )
	{
		buttons = Util.replace(action.get("buttons").toString(), "THIS", retrieveURL).toString();
	}
	
	//check for scrollControl structure
	String scrollcontrol= null;
	// A missing scrollcontrol entry becomes the marker UNDEFINED, which the emitted code compares
	// against to blank the scroll frame instead.
	scrollcontrol= (String)action.get("scrollcontrol");
	if (scrollcontrol == null)
	{
		scrollcontrol= "UNDEFINED";
	}
	
	StringBuffer htmlCode= new StringBuffer(5000);
	
	//set frameLoaded variables to signify that we haven't checked the selected= parm yet
	htmlCode.append("var frameLoaded;\n");
	htmlCode.append("function setFrameLoaded(state) {\n");
	htmlCode.append("  frameLoaded = state;\n");
	htmlCode.append("}\n");
	
	//return frameLoaded status
	htmlCode.append("function isFrameLoaded() {\n");
	htmlCode.append("  return frameLoaded;\n");
	htmlCode.append("}\n");
	
	//loadframe start:
	htmlCode.append("function loadFrames() {\n");
	// When a scrollcontrol frame exists, frameLoaded starts false so the first getChecked() call
	// applies the selected names; otherwise it starts true and those names are not reapplied.
	htmlCode.append("    if (defined(parent.scrollcontrol)) { \n");
	htmlCode.append("        setFrameLoaded(false);\n");
	htmlCode.append("    } else {\n");
	htmlCode.append("      setFrameLoaded(true);\n");
	htmlCode.append("    }\n");
	//onLoad any command can be called with semicolon separators
	htmlCode.append("    "+ buttons +";\n");
	
	//run the scrollcontrol code if defined, else blank the scrollcontrol frame
	htmlCode.append("    if (\""+ scrollcontrol +"\" != \"UNDEFINED\"){\n");
	// The scrollcontrol entry is inserted verbatim as JavaScript statements.
	htmlCode.append("      "+ scrollcontrol +"\n");
	htmlCode.append("    }\n");
	htmlCode.append("    else {\n");
	htmlCode.append("        if (defined(parent.scrollcontrol)) { \n");
	htmlCode.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
	htmlCode.append("        }\n");
	htmlCode.append("    }\n");
	//loadframe end
	htmlCode.append("}\n");
	
	return htmlCode.toString();
}

//addActions()
//
//adds all xml entries found under the "menu" element in the ActionXMLFile
//creates a javascript function for each one "<name>Action()" that calls the url specified
//under the "action" element WITHIN "menu"
//
public String addActions() throws ECSystemException
{
	StringBuffer htmlCode= new StringBuffer(50000);
	
	if (menus != null)
	{
		//loop through the menus
		Enumeration menusEnum= menus.elements();
		while (menusEnum.hasMoreElements())
		{
			// A menu with no selection entry gets the empty string and falls into the
			// always-enabled branch.
			Hashtable menu= (Hashtable)menusEnum.nextElement();
			String selection= "";
			if (menu.get("selection") != null)
			{
				selection= menu.get("selection").toString().trim();
			}
			// name and action are required; a menu lacking either throws NullPointerException at
			// toString.
			String name= menu.get("name").toString().trim();
			String action= menu.get("action").toString().trim();
			// Each DISPLAY placeholder gets CTS=<current millis>& put in front of it.
			action= Util.replace(action, "DISPLAY", "CTS="+ System.currentTimeMillis() +"&DISPLAY");
			
			if (selection.equals("multiple"))
			{
				//add to the multipleSelection Vector
				if (!multipleSelection.contains(name))
				{
					// The contains check keeps a menu listed once even if addActions runs more
					// than once in a request.
					multipleSelection.addElement(name);
				}
				
				// Multiple selection: the Action function does nothing with no rows checked, and
				// otherwise getRefNum() in the action is replaced by the comma-joined checked
				// names, e.g. rows a and b give a,b.
				htmlCode.append("function "+ name +"Action() {\n");
				htmlCode.append("  var checked = getChecked();\n");
				
				//do nothing when nothing is checked
                htmlCode.append("  if (checked.length == 0) {\n");
				htmlCode.append("    return;\n");
				htmlCode.append("  }\n");	
				
				//replace refnum parm with the checked names
				action= Util.replace( action, "getRefNum()", "checked.join(',')");
				
				//now call the action
				htmlCode.append("  "+ action +"\n");
				htmlCode.append("}\n");
			}
			else if (selection.equals("single"))
			{
				//add to the singleSelection Vector
				if (!singleSelection.contains(name))
				{
					singleSelection.addElement(name);
				}
				
				// Single selection: a caller may pass the row code directly; without an argument
				// the function acts only when exactly one row is checked.
				htmlCode.append("function "+ name +"Action(code) {\n");
				
				//if code is passed as an argument, use it, else derive it using getChecked() 
                htmlCode.append("  if (arguments.length != 0) {\n");
				
				//replace refnum parm with the code value
				String codeAction= Util.replace( action, "getRefNum()", "code");
				// codeAction is built from the action before the later replacement rewrites it for
				// the no-argument path, so each path gets its own substitution.
				htmlCode.append("    "+ codeAction +";\n");
				htmlCode.append("    return;\n");
				htmlCode.append("  }\n");
				
				htmlCode.append("  var checked = getChecked();\n");
				
				//do nothing unless exactly one is checked
                htmlCode.append("  if (checked.length == 0) {\n");
				htmlCode.append("    return;\n");
				htmlCode.append("  }\n");
				
				htmlCode.append("  if (checked.length > 1) {\n");
				htmlCode.append("    return;\n");
				htmlCode.append("  }\n");
				
				//replace refnum parm with the checked names
				action= Util.replace( action, "getRefNum()", "checked.join(',')");
				
				//now call the action
				htmlCode.append("  "+ action +"\n");
				htmlCode.append("}\n");
			}
			else
			{
				//no selection means it's always enabled, simple call
				htmlCode.append("function "+ name +"Action() {\n");
				//now call the action
				htmlCode.append("  "+ action +";\n");
				htmlCode.append("}\n");
			}
		}
	}
	// With no menus the result is an empty string.
	return htmlCode.toString();
}

//addScrolling()
//builds javascript functions to handle the scrolling needs of lists.
String addScrolling(String formName, int resultsSize)
{
	// resultsSize is pasted into the script as code, so it has to be numeric text.
	return getScrollControlFunctions(formName, String.valueOf(resultsSize));
}

String addScrolling(String formName, String resultsSize)
{
	return getScrollControlFunctions(formName, resultsSize);
}

String getScrollControlFunctions(String formName, String resultsSize)
{
	// The emitted gotoindex bakes in this request's start and size. Example with startindex 10,
	// listsize 5 and 12 results: next gives 15, which is at least 12, so nothing happens; prev
	// gives 5; top gives 0; bottom gives 7. It then writes the new start and the joined
	// getChecked() names into the form's startindex and selected fields before submitting, so
	// those hidden inputs from addHiddenVars must be in the form.
	StringBuffer htmlCode= new StringBuffer(400);

	//gotoindex
	htmlCode.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
		//gotoindex call handles incrementing by the listsize value
		.append("  function gotoindex(type){ \n")
		.append("    var startindex = "+ getStartIndex() +";\n")
		.append("    var listsize = "+ getListSize() +";\n")
        .append("    if (type == 'next') {\n")
		.append("      startindex = startindex+listsize;\n")
        .append("      if (startindex >= "+ resultsSize +") return;\n")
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
		.append("            startindex = "+ resultsSize +" - listsize;\n")
		.append("            if (startindex < 1) startindex = 1;\n")
		.append("    }\n")

		//we pass in the positions index
		.append("    document."+ formName +".startindex.value = startindex;\n")
		.append("    document."+ formName +".selected.value = getChecked().join(\",\");\n")
		.append("    document."+ formName +".submit();\n")
		.append("  }\n\n")

		//returns the TOTAL number of elements in the resultset
		.append("  //returns the total number of elements in the resultset\n")
		.append("  function getResultsSize() {\n")
		.append("    return "+ resultsSize +";\n")
		.append("  }\n")

		//returns the max size of the displayed subset
		.append("  //returns the maximum number of elements to be displayed on one page\n")
		.append("  function getListSize() {\n")
		.append("    return "+ getListSize() +";\n")
		.append("  }\n")

		//returns the current position of subset elements
		.append("  //returns the starting index of the subset\n")
		.append("  function getStartIndex() {\n")
		.append("    return "+ getStartIndex() +";\n")
		.append("  }\n\n")

		//returns the refnum
		.append("  //returns the refnum passed from the URL\n")
		.append("  function getRefNum() {\n")
		.append("         return "+ getRefNum() +";\n")
		.append("  }\n\n")

		//returns the number of checked boxes
		.append("  //returns the total number of selected elements\n")
		.append("  function getCheckedSize() {\n")
		.append("         return getChecked().length;\n")
		.append("  }\n\n");

	return htmlCode.toString();
}

//--------------------------------------------------------------
//	function getShrinkString(String)
//--------------------------------------------------------------
//	Allows lists to shorten their cell display if the data exceeds
//	the expected size.
//
//	gets the strSize and charOnRight values from the properties 
//	defined between the <menu> tag in the str file if they exist
//	properties can be entries between the <menu> tags, such as
//	<strSize>25<strSize/>, etc..
//--------------------------------------------------------------
	String getShrinkString(String actionName)
	{

		// The emitted shrinkStr keeps the start of a long string, adds ..., and keeps charOnRight
		// characters from its end. Example with strSize 10, charOnRight 2 and abcdefghijklmno:
		// 10-3-2=5 leading characters give abcde...no, ten characters in all.
		StringBuffer htmlCode= new StringBuffer(200);

		//write out variable declarations -- 'strSize' default =30,
		//							         'charOnRight' default =0
		htmlCode.append("  function shrinkStr(initialStr)\n")
			.append("  {\n")
			.append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
	
		// With an action name, sizes come from the menu of that name; otherwise from the action
		// table itself. The values are pasted in as code, so they must be numeric text.
		if (actionName != null)
		{
			//loop through the menus
			Enumeration menusEnum= menus.elements();
			while (menusEnum.hasMoreElements())
			{
				Hashtable menu= (Hashtable)menusEnum.nextElement();
				// Every menu needs a name here; a null name throws NullPointerException at equals.
				String name= (String)menu.get("name");
				//once we get to the menu item we want, set the strings
				if (name.equals(actionName))
				{
					if (menu.get("strSize") != null)
					{
						htmlCode.append("  strSize = "
							+ (String)menu.get("strSize") + "\n");
					}
					if (menu.get("charOnRight") != "null")
					{
						htmlCode.append("  charOnRight = "
							+ (String)menu.get("charOnRight") + "\n");
					}
				}
			}
		}
		//no action name given, use the values of the action itself
		else
		{
			if (action.get("strSize") != null)
			{
				htmlCode.append("  strSize = "
					+ (String)action.get("strSize") + "\n");
			}
			if (action.get("charOnRight") != "null")
			{
				htmlCode.append("  charOnRight = "
					+ (String)action.get("charOnRight") + "\n");
			}
		}

		// The guards return null input as is, leave the string unchanged when strSize is
		// non-numeric, negative or below 5 (separator length plus 2), and reset charOnRight to 0
		// when it is non-numeric, negative or above strSize-3.
		htmlCode.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n")
			
			//Verify that the function has valid parameters, return initial string if neccessary..
			.append("     if (initialStr == null)\n")
		.append("             return initialStr\n")
			.append("     if (isNaN(strSize) || strSize < 0)\n")
			.append("             return initialStr\n")
			.append("     if (strSize < strSeparator.length+2)\n")	//strSize must be 2 chars 
			.append("             return initialStr\n")				//bigger than strSeparator
			.append("     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n")
			.append("             charOnRight = 0\n\n")				//set it to 0 if invalid
	
			//Return initial String if len is smaller than defined string size	
			.append("     if (initialStr.length <= strSize)\n")
			.append("             return initialStr\n")

			.append("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n")
			.append("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n")
			.append("     return modifiedStr\n")
		.append("   }\n");	// end of shrinkStr


		return htmlCode.toString();
		
	}	// end getShrinkString

public String addCommonMessages()
{
	// Each message function returns a listNLS entry escaped by UIUtil.toJavaScript so it can sit
	// inside the double-quoted literal.
	StringBuffer htmlCode= new StringBuffer(1000);
	//get the dialog messages from properties
	
	//getDeleteAllMessages
	htmlCode.append("function getDeleteAllMessages() {\n");
	htmlCode.append("    return \""+ UIUtil.toJavaScript((String) listNLS.get("deleteAll")) +"\";\n");
	htmlCode.append("}\n");
	
	//getDeleteOneMessage
	htmlCode.append("function getDeleteOneMessage() {\n");
	htmlCode.append("    return \""+ UIUtil.toJavaScript((String) listNLS.get("deleteOne")) +"\";\n");
	htmlCode.append("}\n");
		
	//getCreateMessages
	htmlCode.append("function getCreateMessages() {\n");
	htmlCode.append("    return \""+ UIUtil.toJavaScript((String) listNLS.get("createItem")) +"\";\n");
	htmlCode.append("}\n");
	
	//getEmptyListMessage
	htmlCode.append("function getEmptyListMessage() {\n");
	htmlCode.append("    return \""+ UIUtil.toJavaScript((String) listNLS.get("emptyList")) +"\";\n");
	htmlCode.append("}\n");
	
	return htmlCode.toString();
}


  /**
   * Static and volatile, so once one request has loaded the table, later requests on any instance
   * skip _jspx_init.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * setBooleanIgnoreException reads the init parameter only once per class; throwException becomes
   * false when jsp.repeatTag.ignoreException is true in any letter case.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  public final void _jspx_init() throws JasperException {
    // Reads one serialized char[][] from the classpath resource beside this class; any failure,
    // including a missing resource, becomes JasperException with a fixed message, and the stream
    // is closed in finally.
    java.io.ObjectInputStream in = null;
    int i = 0;
    try {
      in =
          new java.io.ObjectInputStream(
              getClass().getClassLoader().getResourceAsStream(
              "tools/utf/_utf_0005frfq_0005fw_0005fprodattr_0005flist_jsp_0.dat"));

      java.lang.Object o = in.readObject();
      _jspx_html_data = ((char[][])o);
    } catch (Exception ex) { 
	throw new JasperException("Unable to open data file");
    } finally {
      if ( in != null ) try { in.close(); } catch (java.io.IOException e) {}
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
      throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    // Runs before the try block, so an exception here is not passed to the page error handling.
    setBooleanIgnoreException();
    try {

      // The chunk table is loaded on the first request rather than at class load, and the flag is
      // set only after loading succeeds.
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      // getPageContext is asked for no error page, no session, an 8192-byte buffer and autoflush.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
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
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[7]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[8]);
      response.setDateHeader("Expires", 0);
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

      //initialize the list state from the request
      singleSelection= new Vector();
      // The selection lists are recreated per request before any helper can fill them, so names
      // from an earlier request on this instance do not carry over.
      multipleSelection= new Vector();
      JSPHelper jsphelper= new JSPHelper(request);
      orderByParm= jsphelper.getParameter("orderby");
      selectedParm= jsphelper.getParameter("selected");
      startindexParm= jsphelper.getParameter("startindex");
      listsizeParm= jsphelper.getParameter("listsize");
      actionXMLFileParm= jsphelper.getParameter("ActionXMLFile");
      refnumParm= jsphelper.getParameter("refnum");
      commandContext= (CommandContext) request.getAttribute("CommandContext");
      // The ActionXMLFile resource must map to a Hashtable holding an 'action' Hashtable;
      // otherwise the cast or get fails and the exception goes to handlePageException.
      action= (Hashtable) ((Hashtable) ResourceDirectory.lookup(actionXMLFileParm)).get("action");
      // Util.convertToVector turns the menu entry into the Vector that addActions and
      // getShrinkString iterate.
      menus= Util.convertToVector(action.get("menu"));
      // This lookup goes through getLocale, so it needs the CommandContext attribute to be
      // present.
      listNLS= (Hashtable) ResourceDirectory.lookup("common.listNLS", getLocale());

      out.print(_jspx_html_data[22]);
      out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);
      out.print(_jspx_html_data[25]);
      out.print(_jspx_html_data[26]);
      out.print(_jspx_html_data[27]);
      out.print(_jspx_html_data[28]);
      out.print(_jspx_html_data[29]);
      out.print(_jspx_html_data[30]);

      String storeId= "0";
      Locale locale= null;
      CommandContext cmdContext= (CommandContext) request.getAttribute("CommandContext");
      String errorMessage= jsphelper.getParameter("SubmitErrorMessage");
      if (errorMessage == null) {
        errorMessage= "";
      }
      // Without a command context, locale stays null and the utf.utfNLS lookup below is made with
      // a null locale.
      if (cmdContext != null) {
        storeId= cmdContext.getStoreId().toString();
        locale= cmdContext.getLocale();
      }
      Hashtable rfqNLS= (Hashtable) ResourceDirectory.lookup("utf.utfNLS", locale);
      String productId= jsphelper.getParameter("productid");
      // productid and prodname are escaped by UIUtil.toJavaScript before being printed into the
      // page many times; a missing parameter stays null and prints as the text null.
      if (productId != null) {
        productId= UIUtil.toJavaScript(productId);
      }
      String prodName= jsphelper.getParameter("prodname");
      if (prodName != null) {
        prodName= UIUtil.toJavaScript(prodName);
      }

      out.print(_jspx_html_data[31]);
      out.print(UIUtil.getCSSFile(locale));
      out.print(_jspx_html_data[32]);
      out.print(rfqNLS.get("rfqprodattrlist"));
      out.print(_jspx_html_data[33]);
      out.print(productId);
      out.print(_jspx_html_data[34]);
      out.print(prodName);
      out.print(_jspx_html_data[35]);
      out.print(rfqNLS.get("newprodattr"));
      out.print(_jspx_html_data[36]);
      out.print(productId);
      out.print(_jspx_html_data[37]);
      out.print(prodName);
      out.print(_jspx_html_data[38]);
      out.print(productId);
      out.print(_jspx_html_data[39]);
      out.print(prodName);
      out.print(_jspx_html_data[40]);
      out.print(rfqNLS.get("rfqchangeattrib"));
      out.print(_jspx_html_data[41]);
      out.print(productId);
      out.print(_jspx_html_data[42]);
      out.print(prodName);
      out.print(_jspx_html_data[43]);
      out.print(productId);
      out.print(_jspx_html_data[44]);
      out.print(productId);
      out.print(_jspx_html_data[45]);
      out.print(prodName);
      out.print(_jspx_html_data[46]);

      String orderBy= jsphelper.getParameter("orderby");
      if (orderBy != null) {
        orderBy= UIUtil.toJavaScript(orderBy);
      }
      out.print(_jspx_html_data[47]);
      out.print(orderBy);
      out.print(_jspx_html_data[48]);

      // Unlike getStartIndex and getListSize there is no default here, so a missing or non-numeric
      // startindex or listsize throws NumberFormatException and the page goes to
      // handlePageException. Example: 10 and 5 give endIndex 15.
      int startIndex= Integer.parseInt(jsphelper.getParameter("startindex"));
      int listSize= Integer.parseInt(jsphelper.getParameter("listsize"));
      int endIndex= startIndex + listSize;
      out.print(_jspx_html_data[49]);
      out.print(startIndex);
      out.print(_jspx_html_data[50]);
      out.print(listSize);
      out.print(_jspx_html_data[51]);
      out.print(endIndex);
      out.print(_jspx_html_data[52]);
      out.print(productId);
      out.print(_jspx_html_data[53]);
      out.print(productId);
      out.print(_jspx_html_data[54]);
      out.print("ItemBean");
      out.print(_jspx_html_data[55]);
      out.print(rfqNLS.get("instructProdSpec"));
      out.print(_jspx_html_data[56]);
      out.print(productId);
      out.print(_jspx_html_data[57]);
      out.print(rfqNLS.get("productname"));
      out.print(_jspx_html_data[58]);
      out.print(prodName);
      out.print(_jspx_html_data[59]);
      out.print(rfqNLS.get("termsandconditions"));
      out.print(_jspx_html_data[60]);
      out.print(rfqNLS.get("rfqattribname"));
      out.print(_jspx_html_data[61]);
      out.print(rfqNLS.get("rfqoperator"));
      out.print(_jspx_html_data[62]);
      out.print(rfqNLS.get("value"));
      out.print(_jspx_html_data[63]);
      out.print(rfqNLS.get("rfqunits"));
      out.print(_jspx_html_data[64]);
      out.print(rfqNLS.get("mandatory"));
      out.print(_jspx_html_data[65]);
      out.print(rfqNLS.get("rfqchangeable"));
      out.print(_jspx_html_data[66]);
      out.print(rfqNLS.get("userdefined"));
      out.print(_jspx_html_data[67]);
      out.print("DATETIME");
      out.print(_jspx_html_data[68]);
      out.print(locale);
      out.print(_jspx_html_data[69]);
      out.print(rfqNLS.get("yes"));
      out.print(_jspx_html_data[70]);
      out.print(rfqNLS.get("no"));
      out.print(_jspx_html_data[71]);
      out.print(rfqNLS.get("yes"));
      out.print(_jspx_html_data[72]);
      out.print(rfqNLS.get("no"));
      out.print(_jspx_html_data[73]);
      out.print(rfqNLS.get("yes"));
      out.print(_jspx_html_data[74]);
      out.print(rfqNLS.get("no"));
      out.print(_jspx_html_data[75]);
      out.print(rfqNLS.get("msgnoprodattr"));
      out.print(_jspx_html_data[76]);

    } catch (Exception ex) {
      // Buffered output is discarded before the error is handed to the page context; if the page
      // context was never created, the error is rethrown as ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Throwables that are not Exceptions are wrapped in a new Exception that carries only their
      // message.
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    } finally {
      // Runs on success and after either catch, flushing what remains and returning the page
      // context to the factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  
  private void setBooleanIgnoreException() {
     if (checkedAttributeIgnoreException) return;
     checkedAttributeIgnoreException = true;
     // Any value other than true, ignoring case, leaves throwException at its default of true.
     String tempAttr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
     if (tempAttr != null) {
             if (tempAttr.toLowerCase().equals("true")) {
                     throwException = false;
             }
     }
  }
}
