/*
 * Serves a page that lists users found by an organization, role and last-name search, printing
 * each one's logon id, name columns, organization name and role names between static HTML
 * fragments loaded from a data resource. _jspService copies the request parameters, the command
 * context and the action definition named by ActionXMLFile into instance fields. It then resolves
 * the organization, runs the search and writes one table row per matching user inside the
 * requested index window. The public helper methods turn those same fields into HTML and
 * JavaScript snippets for sorting, selection tracking, button state, menu actions and scrolling,
 * so they depend on _jspService having filled the fields for the current request.
 * SingleThreadModel asks the container to run one request at a time per instance, which these
 * shared per-request fields rely on.
 */
package tools.buyerconsole;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.optools.user.beans.UserSearchDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.tools.xml.XMLUtil;
import com.ibm.commerce.user.beans.OrgEntityDataBean;
import com.ibm.commerce.user.beans.RoleDataBean;
import com.ibm.commerce.user.beans.UserAdminListDataBean;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;
import com.ibm.commerce.user.objects.MemberRelationshipsAccessBean;
import com.ibm.commerce.user.objects.OrganizationAccessBean;

import java.beans.Beans;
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
 * Compiled form of the buyer console user administrator list page.
 */
public class _BuyUserAdminList_jsp_0
  extends HttpJspBase
  implements SingleThreadModel
{
  /**
   * Static HTML fragments of the page, indexed in output order; _jspx_init fills the array once
   * from a serialized resource and _jspService prints the entries by index between the dynamic
   * values.
   */
  static char [][] _jspx_html_data = null;

static final String fHeader = "";
public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
public static final String sortonImage = "/wcs/images/tools/list/up_arrow3.gif";

/**
 * Raw request parameters captured by _jspService for the current request; they stay null when
 * absent and are read by the paging, hidden-field, sorting and selection helpers below.
 */
String selectedParm			= null;
String orderByParm			= null;
String actionXMLFileParm	= null;
String startindexParm		= null;
String listsizeParm			= null;
String refnumParm			= null;

/**
 * The action table of the resource named by ActionXMLFile; the helpers read keys such as default,
 * buttons, scrollcontrol, helpKey, strSize and charOnRight from it, and menus is derived from its
 * menu entry.
 */
Hashtable  action	= null;		// <action>
Vector singleSelection       = null;	//name for the buttons which require *one* selected item
Vector multipleSelection     = null;	//name for the buttons which require *atleast one* selected item
Vector		 menus			= null;
Hashtable  listNLS         = null;		//common list nls
/**
 * Taken from the CommandContext request attribute in _jspService; getLocale and every data bean
 * populated on this page depend on it being set first.
 */
CommandContext commandContext = null;

public CommandContext getCommandContext()
{
	return commandContext;
}

public Locale getLocale()
{
	// Throws NullPointerException if called before _jspService has stored the command context,
	// which is why the listNLS lookup comes after that assignment.
	return getCommandContext().getLocale();
}


public int getStartIndex()
{
	int	startIndex	= 0;
	Integer temp;

	// Parses the startindex parameter, treating null or an empty string as 0; a value such as "10"
	// yields 10, while non-numeric text throws NumberFormatException.
	temp = (startindexParm!=null&&!startindexParm.equals("")) ? new Integer( startindexParm ) : 0;
	startIndex = temp.intValue();

	return( startIndex );
}

public int getListSize()
{
	int listSize  = 0;
	Integer temp;
	final int DEFAULT_LIST_SIZE  = 5;

	// Same parsing as getStartIndex but with a fallback of 5 rows per page when listsize is
	// missing or empty.
	temp = ( listsizeParm!=null &&!listsizeParm.equals("")) ? new Integer( listsizeParm ) : DEFAULT_LIST_SIZE;
	listSize = temp.intValue();
	
	return( listSize );
}

public int getRefNum()
{
	int num  = 0;
	
	// Returns 0 when refnum is absent or empty; otherwise parses it, so non-numeric text throws
	// NumberFormatException.
	if ( refnumParm!=null && ! refnumParm.equals("") )
		num = new Integer( refnumParm ).intValue();
	
	return( num );
}

/**
 * Escapes a value for use inside a single quoted HTML attribute.
 */
private static String toAttributeValue(String value)
{
	// Null becomes the literal text null rather than an empty value; every other character passes
	// through except the five HTML specials, so "a'b" becomes "a&#39;b" and cannot end the
	// single-quoted VALUE attribute.
	if (value == null)
		return "null";
	StringBuffer escaped = new StringBuffer(value.length());
	for (int i = 0; i < value.length(); i++) {
		char c = value.charAt(i);
		switch (c) {
			case '&':  escaped.append("&amp;");  break;
			case '<':  escaped.append("&lt;");   break;
			case '>':  escaped.append("&gt;");   break;
			case '"':  escaped.append("&quot;"); break;
			case '\'': escaped.append("&#39;");  break;
			default:   escaped.append(c);
		}
	}
	return escaped.toString();
}

/**
 * Builds the hidden form fields that carry the list state back on the next submit; orderby is
 * written twice, as orderby and as ob, matching the ob name that getURL substitutes into the
 * default action.
 */
public String addHiddenVars(){
	StringBuffer html = new StringBuffer(1000);

	html.append ("<INPUT TYPE='hidden' NAME='selected' VALUE='"); 
	html.append ( toAttributeValue(selectedParm) );
	html.append ( "'>\n" ); 
	html.append ("<INPUT TYPE='hidden' NAME='orderby' VALUE='" ); 
	html.append( toAttributeValue(orderByParm) );
	html.append("'>\n" );
	html.append ("<INPUT TYPE='hidden' NAME='ob' VALUE='" );
	html.append( toAttributeValue(orderByParm) );					 
	html.append("'>\n" );
	// CTS carries the current time in milliseconds, so each submitted form carries a distinct
	// value.
	html.append ("<INPUT TYPE='hidden' NAME='CTS' VALUE='" );	 
	html.append(System.currentTimeMillis() );
	html.append("'>\n" );
	// Left empty here; the generated gotoindex function writes the new start index into this field
	// before submitting.
	html.append ("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n" );
	html.append ("<INPUT TYPE='hidden' NAME='listsize' VALUE='"); 
	html.append ( toAttributeValue(listsizeParm) );
	html.append ( "'>\n" ); 
	html.append ("<INPUT TYPE='hidden' NAME='refnum' VALUE='" );
	html.append ( toAttributeValue(refnumParm) );
	html.append("'>\n" );
	html.append ("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" );
	html.append ( toAttributeValue(actionXMLFileParm) );
	html.append("'>\n" );
	
	return html.toString();
}

public String selectAll_deselectAll()
{
	return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
}


	///-----------------------------------------------------------------------------------------
/**
 * Method sortGif
 * It outputs the small up arrow image inside the a tag.
 * @return java.lang.String
 */
 
public String sortGif( String tag )
{
	StringBuffer	html = new StringBuffer(1000);

	html.append( "<IMG BORDER=0 SRC='" );

	// The SETCABC tag and the column named by the current orderby parameter get the highlighted
	// arrow, and every other column gets the plain arrow. The alt text comes from the sort entry
	// of listNLS, so listNLS must already be loaded.
	if ( tag.equals("SETCABC") )
	{
		html.append( sortonImage );
	}
	else if ( tag.equals(orderByParm) )
	{
		html.append( sortonImage );
	}
	else
	{
		html.append( sortoffImage );
	}

	html.append( "' alt='"+UIUtil.toJavaScript( (String)listNLS.get("sort") )+"'>" );

	return( html.toString() );
}


	///-----------------------------------------------------------------------------------------
/**
 * Method orderBy
 * It outputs the a tag. 
 * @param formName		-the form name
 * @return java.lang.String
 */
 
public String orderBy( String formName, String tag )
{
	StringBuffer	html = new StringBuffer(1000);

	// The link writes tag into the form's orderby field and calls the page's getURL function,
	// returning false so the empty href does not navigate.
	html.append( "<a href=\"\"; onClick=\"document." );
	html.append( formName );
	html.append( ".orderby.value='" );
	html.append( tag );
	html.append( "';getURL();return false;\">" );
	html.append( sortGif( tag ) );
	html.append( "</a>" );

	return( html.toString() );
}
	///-----------------------------------------------------------------------------------------
/**
 * Method getURL
 * It outputs the javascript getURL() function
 * @param formName		-the form name
 * @return java.lang.String
 */
 
public String getURL( String formName )throws ECSystemException{
	
	StringBuffer	html = new StringBuffer();
	// default action has already been formulated 
	String myAction = (String)action.get("default");
	
	// An empty default action falls back to a plain form submit.
	if (myAction.trim().length()==0) {
	html.append( "document." );
	html.append( formName );
	html.append( ".submit();" );
	}
	else {
		String oby = "'+document."+formName+".orderby.value+'" ;
		
			String tmp = Util.replace(myAction, "orderby", "ob");
		
			String selectedStr = "'+getChecked()+'&orderby="+oby;
		myAction = Util.replace(tmp, "SELECTED", selectedStr);
			
		// replace the DISPLAY marker with the CTS and ActionXMLFile parameters
		String cts = "CTS"+System.currentTimeMillis()+"&ActionXMLFile="+UIUtil.toJavaScript(actionXMLFileParm)+"&DISPLAY";
		myAction = Util.replace( myAction, "DISPLAY", cts );
		
		// append the action
		
		html.append(myAction);
	}
	
	
	
	// annotate html 
		return "function getURL() { \n  " + html.toString() + "\n  return;\n" + "}\n";
	}
	/**
 * Method disableButton
 * It outputs the javascript that disables each of the named buttons
 * 
 * @return java.lang.String
 */

public String disableButton( Vector vec){

	// Concatenates the per-button snippet for every name in the vector, and an empty vector yields
	// an empty string; generateRefreshFunctions calls it with singleSelection or
	// multipleSelection.
	StringBuffer html = new StringBuffer( 1000 );
	Enumeration enumeration = vec.elements();
	while (enumeration.hasMoreElements()){
		String buttonName = (String)enumeration.nextElement();
		html.append(disableButton(buttonName));
	}
	return html.toString();
}	

public String disableButton(String buttonName){

	StringBuffer html = new StringBuffer( 1000 );
	
	// Each snippet first checks that the button exists in the parent buttons frame, so names with
	// no matching button are skipped when the script runs; it switches the button's className and
	// id to disabled and sets a global flag named after the button to true.
	html.append("if (parent.buttons.buttonForm."+buttonName+"Button) {\n");
	html.append("  parent.buttons.buttonForm."+buttonName+"Button.disabled=false;\n");
	html.append("  parent.buttons.buttonForm."+buttonName+"Button.className='disabled';\n");
	html.append("  parent.buttons.buttonForm."+buttonName+"Button.id='disabled';\n");
	html.append(buttonName+"Button=true;\n");
	html.append("}\n");

	return html.toString();
}	


	/**
 * Method enableButton
 * It outputs the javascript that enables each of the named buttons
 * 
 * @return java.lang.String
 */
public String enableButton( Vector vec ){

	// Same concatenation as disableButton(Vector), producing an enableButton snippet for each
	// name.
	String html = "";
	
	Enumeration enumeration = vec.elements();
	while (enumeration.hasMoreElements()){
		String buttonName = (String)enumeration.nextElement();
		html = html + enableButton(buttonName);
	}
	return html;

}	


public String enableButton( String buttonName)
{
	StringBuffer html = new StringBuffer(1000);
	
	// Mirror of disableButton(String): it switches className and id to enabled and sets the
	// button's global flag to false.
	html.append("if (parent.buttons.buttonForm."+buttonName+"Button) {\n");
	html.append("  parent.buttons.buttonForm."+buttonName+"Button.disabled=false;\n");
	html.append("  parent.buttons.buttonForm."+buttonName+"Button.className='enabled';\n");
	html.append("  parent.buttons.buttonForm."+buttonName+"Button.id='enabled';\n");
	html.append(buttonName+"Button=false;\n");
	html.append("}\n");
	
	return html.toString();
}	


/**
 * Method getChecked
 * It outputs the javascript getChecked() function, which returns the names of the checked rows.
 */
public String getChecked(String formName)
{
	// Delegates with no filter, so every checkbox except select_deselect is tracked.
	return getChecked(formName, null);

}
/**
 * Emits a JavaScript getChecked function that keeps a list of checked checkbox names across page
 * loads. The list starts from the comma-separated selected parameter. The first call after
 * loadFrames clears the loaded flag only ticks the boxes named in that list; later calls add newly
 * checked boxes and drop unchecked ones.
 */
public String getChecked(String formName, String checkboxFilter)
{
	StringBuffer html = new StringBuffer(1000);
	String[] mySel = null;
	
	if (selectedParm != null)
		mySel = Util.tokenize(selectedParm,",");
	html.append("function getChecked() {\n");
	html.append("  var checkeds = new Vector;\n");
	// A first token equal to SELECTED means the placeholder arrived unreplaced, so no seeds are
	// written; for selected "12,15" the function starts with "12" and "15".
	if (mySel!=null && mySel.length>=1 && !mySel[0].equals("SELECTED") ) {
		for (int i=0;i<mySel.length; i++) {
			html.append("    checkeds.addElement(\"" + UIUtil.toJavaScript(mySel[i]) + "\");\n");
		}
	}
	// isFrameLoaded and setFrameLoaded are defined by the script that loadFrames emits, so that
	// output must be on the same page.
	html.append("  if (!isFrameLoaded()) {\n");
	html.append("    for (var i=0; i<document."+formName+".elements.length; i++) {\n");
	html.append("      var e = document."+formName+".elements[i];\n");
	html.append("      if (e.type == 'checkbox') {\n");
	html.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");	
	html.append("          e.checked = true;\n");
	html.append("        }\n");	
	html.append("      }\n");	
	html.append("    }\n");	
	html.append("    setFrameLoaded(true);\n");	
	html.append("    return checkeds.container;\n");
	html.append("  }\n");	
	html.append("  for (var i=0; i<document."+formName+".elements.length; i++) {\n");
	html.append("    var e = document."+formName+".elements[i];\n");
	// With a filter, only checkboxes whose names contain the filter text are synchronized; the
	// filter is placed between single quotes as given, so it must not contain a single quote.
	if(checkboxFilter == null){
		html.append("    if (e.type == 'checkbox') {\n");
	}else{
		html.append("    if (e.type == 'checkbox' && e.name.indexOf('" + checkboxFilter + "') != -1) {\n");
	}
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

/**
 * Method selectDeselectAll
 */

public String  selectDeselectAll(String formName)
{
	// The emitted function copies the state of the select_deselect box to every other form
	// element, then calls refreshButtons so the button states follow the new selection.
	StringBuffer html = new StringBuffer(1000);

	html.append( "function selectDeselectAll() {\n" );
    html.append( "  for (var i=0; i<document."+formName+".elements.length; i++) {\n" );
    html.append( "     var e = document."+formName+".elements[i];\n" );
    html.append( "     if (e.name != 'select_deselect') {\n" );
    html.append(  "       e.checked = document."+formName+".select_deselect.checked;\n" );
    html.append( "     }\n" );
    html.append( "  }\n" );
    html.append( "  refreshButtons();\n" );
    html.append( "}\n" );
    return( html.toString() );
}

	///-----------------------------------------------------------------------------------------
/**
 * Method getHelp
 * It outputs the javascript getHelp() function
 * @return java.lang.String
 */
 
public String getHelp(){

	StringBuffer	html = new StringBuffer(1000);
	html.append( "function getHelp() {\n" );
	// The help key is written between single quotes exactly as stored in the action table.
	html.append("    return '"+action.get("helpKey")+"';\n");
	html.append( "}\n" );
	return( html.toString());

}






/**
 * Method refreshButtons
 * It outputs the javascript refreshButtons() function
 * @return java.lang.String
 */
public String refreshButtons()
{
	return generateRefreshFunctions(null);
}
 
public String refreshButtons(String formName )
{
	return generateRefreshFunctions(formName);
}
 
public String refreshButtons( int i)
{
	return generateRefreshFunctions(String.valueOf(i));
}

/**
 * Emits refreshButtons, which counts the checked rows through getChecked. Exactly one checked row
 * enables the single-selection buttons, and any other count disables them; one or more enables the
 * multiple-selection buttons, and zero disables them. With three rows checked, single buttons are
 * disabled and multiple buttons enabled. The names come from singleSelection and
 * multipleSelection, which addActions fills, so names added after this call are not covered.
 */
public String generateRefreshFunctions(String formName)
{
	StringBuffer	html = new StringBuffer(100);
	html.append ( "function refreshButtons() {\n" );
	
    html.append( "  var numberOfSelected = getChecked().length;\n" );
	html.append( "  if (numberOfSelected == 1) {\n" );
    //now enable all the buttons that need to be enabled by singleSelection
    html.append (enableButton(singleSelection));
 	html.append( "  }\n" );   

	html.append( "  else {\n" );
    //now disable all the buttons that need to be disabled by singleSelection
    html.append (disableButton(singleSelection));
 	html.append( "  }\n" );   

	html.append( "  if (numberOfSelected >= 1) {\n" );
    //now enable all the buttons that need to be enabled by multipleSelection
    html.append (enableButton(multipleSelection));
 	html.append( "  }\n" );   

	html.append( "  else {\n" );
    //now disable all the buttons that need to be disabled by multipleSelection
    html.append( disableButton(multipleSelection));
 	html.append( "  }\n" );   
    html.append( "}\n" );
	return( html.toString() );
}

public String loadFrames() throws ECSystemException
{
	action.get("title").toString();

	String parameters;
	// The selected parameter is appended to the ActionXMLFile value only when present; both are
	// JavaScript-escaped because the result ends up inside the buttons script.
	if (selectedParm!=null) {
		parameters = UIUtil.toJavaScript(actionXMLFileParm) + "&selected="+UIUtil.toJavaScript(selectedParm);
	}
	else {
		parameters = UIUtil.toJavaScript(actionXMLFileParm) ;
	}

	
	// buttons
	String buttons = null;
	
	// THIS in the buttons script stands for the current parameters; with ActionXMLFile "a.b" and
	// selected "7" it becomes "a.b&selected=7".
	if (action.get("buttons")!=null) {
		String theButtons = action.get("buttons").toString();
		// replace the 'THIS' marker with the current ActionXMLFile parameters
		theButtons = Util.replace(theButtons, "THIS", parameters);
		buttons = theButtons;
	}
	
	// scrollControl func
	String s_scrollcontrol = ( String )action.get("scrollcontrol");
	
	// assign a default if not set
	if ( s_scrollcontrol == null ) {
		// UNDEFINED is a sentinel: the emitted test compares this text with "UNDEFINED", so a
		// configured scrollcontrol script runs when one exists, and otherwise an existing
		// scrollcontrol frame is reset to a blank page.
		s_scrollcontrol = "UNDEFINED";
	}
	
	StringBuffer html = new StringBuffer(5000);

	// frameLoaded is a page-global flag shared with getChecked: it starts false when a parent
	// scrollcontrol frame exists, so the next getChecked call restores the checked boxes from the
	// selected parameter before tracking normally.
	html.append( "var frameLoaded;\n" );
	html.append( "function setFrameLoaded(state) {\n" );
	html.append( "  frameLoaded = state;\n" );
	html.append( "}\n" );
	html.append( "function isFrameLoaded() {\n" );
	html.append( "  return frameLoaded;\n" );
	html.append( "}\n" );
	html.append( "function loadFrames() {\n" );
	html.append( "    if (defined(parent.scrollcontrol)) { \n" );
	html.append( "        setFrameLoaded(false);\n" );
	html.append( "    } else {\n" );
	html.append( "      setFrameLoaded(true);\n" );
	html.append( "    }\n" );
	html.append( "    " + buttons + ";\n" );	
	html.append( "    if (\"" + s_scrollcontrol + "\" != \"UNDEFINED\"){\n" );
	html.append( "      " + s_scrollcontrol + "\n" );
	html.append( "    }\n" );
	html.append( "    else {\n" );
	html.append( "        if (defined(parent.scrollcontrol)) { \n" );
  	html.append( "            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n" );
	html.append( "        }\n" );
	html.append( "    }\n" );
	html.append( "}\n" );

	return( html.toString() );
}

/**
 * Emits one JavaScript function per menu entry, named after the entry with an Action suffix. It
 * registers single and multiple entries in singleSelection and multipleSelection so that
 * generateRefreshFunctions can manage their buttons. Each entry needs name and action keys;
 * selection is optional.
 */
public String addActions() throws ECSystemException
{
	StringBuffer html = new StringBuffer( 50000 );
	
	if (menus!=null) {
		Enumeration enumeration = menus.elements();

		while (enumeration.hasMoreElements()) {
			Hashtable menu = (Hashtable)enumeration.nextElement();

			String selection = "";
			
			if (menu.get("selection")!=null) {
				selection = (menu.get("selection")).toString().trim();
			}
			
			String name       = (menu.get("name")).toString().trim();

			// replace out the return arg (DISPLAY) with our syntax 
			String actionWithCTS = Util.replace (menu.get("action").toString().trim(), "DISPLAY", "CTS="+ System.currentTimeMillis()+"&DISPLAY");

			// The selection value decides the shape of the generated function; the action text
			// here already carries a CTS timestamp in front of DISPLAY.
			if (selection.equals("multiple")) 
			{
				// The contains check keeps a name listed once when several menu entries share it.
				if (!multipleSelection.contains(name))
				{
					multipleSelection.addElement(name);
				}

				html.append( "function "+name+"Action() {\n" );

				html.append("  var checked = getChecked();\n");
				html.append("  if (checked.length == 0) {\n");
				html.append("    return;\n");
				html.append("  }\n");
				
				// getRefNum() in the action text is replaced by the comma-joined checked names, so
				// "del(getRefNum())" becomes "del(checked.join(','))"; the function does nothing
				// when no row is checked.
				String multipleAction = Util.replace(actionWithCTS, "getRefNum()", "checked.join(',')");
				html.append("  "+multipleAction+"\n");

				html.append( "}\n" );
			}
			else if (selection.equals("single"))
			{
				if (!singleSelection.contains(name))
				{
					singleSelection.addElement(name);
				}

				html.append( "function "+name+"Action(code) {\n" );

				// When called with an argument, the action uses that code in place of getRefNum()
				// and ignores the checkbox state.
				html.append("  if (arguments.length != 0) {\n");
				String codeAction = Util.replace(actionWithCTS, "getRefNum()", "code");
				html.append("    "+codeAction+";\n");
				html.append("    return;\n");
				html.append("  }\n");

				html.append("  var checked = getChecked();\n");
				html.append("  if (checked.length == 0) {\n");
				html.append("    return;\n");
				html.append("  }\n");

				// Without an argument the action runs only when exactly one row is checked, so
				// join(',') yields that single name.
				html.append("  if (checked.length > 1) {\n");
				html.append("    return;\n");
				html.append("  }\n");

				String checkedAction = Util.replace(actionWithCTS, "getRefNum()", "checked.join(',')");
				html.append("  "+checkedAction+"\n");

				html.append( "}\n" );
			}
			else
			{
				// Entries with a missing or other selection value get an action that runs
				// unconditionally, with no getRefNum substitution.
				html.append( "function "+name+"Action() {\n" );
				html.append("  "+actionWithCTS+";\n");
				html.append( "}\n" );
			}
		}
	}
	return( html.toString() );
}


/**
 * Both overloads pass the result count as text into the emitted script.
 */
String addScrolling(String formName, int resultsSize){
	return getScrollControlFunctions(formName, String.valueOf(resultsSize));
}
String addScrolling(String formName, String resultsSize){
	return getScrollControlFunctions(formName, resultsSize);
}
/**
 * Emits the paging functions for the list; the current start index, list size and refnum are
 * written as literals from this request's parameters, so the script reflects the state at render
 * time.
 */
String getScrollControlFunctions(String formName, String resultsSize){

	StringBuffer html = new StringBuffer(400);

	html.append( "//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n" );
	//Gets the HTML for scrolling control.

	html.append(   "  function gotoindex(type){ \n" );
	html.append(   "    var startindex = "+getStartIndex()+";\n" );
	html.append(   "    var listsize = "+getListSize()+";\n" );
	// next moves forward one page and returns when the new start reaches the result count; with 12
	// results, list size 5 and start 5, next goes to 10, and from 10 it would reach 15 and return.
	html.append(   "    if (type == 'next') {\n" );
	html.append(   "      startindex = startindex+listsize;\n" );
	html.append(   "      if (startindex >= "+resultsSize+") return;\n" );
	html.append(   "    }\n" );
	// prev returns at the first page and otherwise clamps at 0, so from start 3 with list size 5
	// it goes to 0.
	html.append(   "    if (type == 'prev') {\n" );
	html.append(   "      if (startindex == 0) return;\n" );
	html.append(   "      else {\n" );
	html.append(   "            startindex -= listsize;\n" );
	html.append(   "            if (startindex < 1) startindex =0;\n" );
	html.append(   "      }\n" );
	html.append(   "    }\n" );
	html.append(   "    if (type == 'top') {\n" );
	html.append(   "            if (startindex == 0) return;\n" );
	html.append(   "            startindex = 0;\n" );
	html.append(   "    }\n" );
	// bottom starts the last full page; with 12 results and list size 5 it yields 7, and a result
	// count no larger than the list size clamps to 1.
	html.append(   "    if (type == 'bottom') {\n" );
	html.append(   "            startindex = "+resultsSize+" - listsize;\n" );
	html.append(   "            if (startindex < 1) startindex = 1;\n" );
	html.append(   "    }\n" );
	// The current selection is stored in the hidden selected field before submitting, which is how
	// getChecked seeds its list on the next page.
	html.append(   "    document."+formName+".startindex.value = startindex;\n" );
	html.append(   "    document."+formName+".selected.value = getChecked().join(\",\");\n" );
	html.append(   "    document."+formName+".submit();\n" );
	html.append(   "  }\n\n" );

	html.append(   "  //returns the total number of elements in the resultset\n" );
	html.append(   "  function getResultsSize() {\n" );
	html.append(   "    return "+resultsSize+";\n" );
	html.append(   "  }\n" );
	
	html.append(   "  //returns the maximum number of elements to be displayed on one page\n" );
	html.append(   "  function getListSize() {\n" );
	html.append(   "    return "+getListSize()+";\n" );
	html.append(   "  }\n" );
	
	html.append(   "  //returns the starting index of the subset\n" );
	html.append(   "  function getStartIndex() {\n" );
	html.append(   "    return "+getStartIndex()+";\n" );
	html.append(   "  }\n\n" );
	
	html.append(   "  //returns the refnum passed from the URL\n" );
	html.append(   "  function getRefNum() {\n" );
	html.append(   "         return "+getRefNum()+";\n" );
	html.append(   "  }\n\n" );
	
	html.append(   "  //returns the total number of selected elements\n" );
	html.append(   "  function getCheckedSize() {\n" );
	html.append(   "         return getChecked().length;\n" );
	html.append(   "  }\n\n" );
	
	return html.toString();
}

/**
 * Emits shrinkStr, which shortens long strings around a "..." separator. With a name, strSize and
 * charOnRight come from the menu entry of that name, which needs menus to be set; without one they
 * come from the action table. Where neither supplies them, the defaults 30 and 0 apply.
 */
String getShrinkString( String name){

	StringBuffer html = new StringBuffer(200);

	html.append("  function shrinkStr(initialStr)\n");
	html.append("  {\n");
	//set default values
	html.append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
	if (name!=null){
		//populate custom declaration in script
		Enumeration enumeration = menus.elements();
		while (enumeration.hasMoreElements()) {
			Hashtable menu = (Hashtable)enumeration.nextElement();
			if (((String)menu.get("name")).equals(name)){
				if (menu.get("strSize")!=null)
					html.append("  strSize = "+(String)menu.get("strSize") +"\n");
				if (menu.get("charOnRight")!="null")
					html.append("  charOnRight = "+(String)menu.get("charOnRight")+"\n");
			}
		}
	}
	else{
		//populate default values in script 
			if (action.get("strSize")!=null)
				html.append("  strSize = "+(String)action.get("strSize") +"\n");
			if (action.get("charOnRight")!="null")
				html.append("  charOnRight = "+(String)action.get("charOnRight")+"\n");
	}
	// Emitted logic: a 40-character string with strSize 30 and charOnRight 5 keeps its first 22
	// characters, then "...", then its last 5, 30 in all. Strings up to strSize long return
	// unchanged, as they do for a negative or non-numeric strSize or one below 5. An out-of-range
	// charOnRight falls back to 0.
	html.append                 (" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n"+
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
 * Method addCommonMessages
 */
public String addCommonMessages(){

	// Emits four JavaScript getters returning localized list messages from listNLS, escaped for a
	// double-quoted string; listNLS must be loaded first.
	StringBuffer html = new StringBuffer(1000);

	//============================ deleteAll ============================
	html.append("function getDeleteAllMessages() {\n");
	html.append("    return \""+UIUtil.toJavaScript((String)listNLS.get("deleteAll"))+"\";\n");
	html.append("}\n");
	
	//============================ deleteOne ============================
	html.append("function getDeleteOneMessage() {\n");
	html.append("    return \""+UIUtil.toJavaScript((String)listNLS.get("deleteOne"))+"\";\n");
	html.append("}\n");
	
	//============================ getCreateMessages ============================
	html.append("function getCreateMessages() {\n");
	html.append("    return \""+UIUtil.toJavaScript((String)listNLS.get("createItem"))+"\";\n");
	html.append("}\n");
	
	//============================ getEmptyListMessages ============================
	html.append("function getEmptyListMessage() {\n");
	html.append("    return \""+UIUtil.toJavaScript((String)listNLS.get("emptyList"))+"\";\n");
	html.append("}\n");
	
	
	return html.toString();
}
  /**
   * Set once the fragments are loaded, so later requests skip the resource read; volatile makes
   * the update visible across threads.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Lets setBooleanIgnoreException read the init parameter only on the first request for the
   * class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  // loads the static HTML fragments of the page
  public final void _jspx_init()
    throws JasperException
  {
    // Reads the fragment array from the serialized .dat resource beside the class. A missing
    // resource or unexpected content surfaces as a JasperException, and the stream is closed in
    // every case, with close errors ignored.
    ObjectInputStream in = null;
    try {
      InputStream data = getClass().getClassLoader().getResourceAsStream("tools/buyerconsole/_BuyUserAdminList_jsp_0.dat");
      in = new ObjectInputStream(data);
      _jspx_html_data = (char[][]) in.readObject();
    }
    catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    }
    finally {
      if (in != null) {
        try {
          in.close();
        }
        catch (IOException ex) {
        }
      }
    }
  }

public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws IOException, ServletException{

    JspFactory factory = null;
    PageContext pagecontext = null;
    JspWriter out = null;

  // Runs before the try block, so an exception here bypasses the page error handling below.
  setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
    factory = JspFactory.getDefaultFactory();
    // The page context gets an 8192-character buffer with autoflush, and every fragment and value
    // is written through it.
    response.setContentType("text/html;charset=Cp1252");
    pagecontext = factory.getPageContext(this, request, response, "", true, 8192, true);
    pagecontext.getServletContext();
    pagecontext.getServletConfig();
    out = pagecontext.getOut();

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
      out.print(_jspx_html_data[15]);
// Switches the content type to UTF-8 after the first fragments; under the servlet API this only
// takes effect while the response is not yet committed.
response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[16]);
response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[17]);
response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[18]);
response.setHeader("Cache-Control", "no-cache");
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
      out.print(_jspx_html_data[30]);

    // Fresh button lists for this request, so menu registrations from an earlier request on this
    // instance do not carry over.
    singleSelection = new Vector();
    multipleSelection = new Vector();

    // The parameters go into instance fields because the helper methods read them instead of
    // taking arguments.
    JSPHelper jspHelper = new JSPHelper(request);
    orderByParm			= jspHelper.getParameter("orderby");
    selectedParm		= jspHelper.getParameter("selected");
    startindexParm		= jspHelper.getParameter("startindex");
    listsizeParm		= jspHelper.getParameter("listsize");
    actionXMLFileParm	= jspHelper.getParameter("ActionXMLFile");
    refnumParm	  = jspHelper.getParameter("refnum");  
    
    commandContext = (CommandContext) request.getAttribute("CommandContext");
    
    // The ActionXMLFile parameter names the resource whose action table and menu list drive the
    // helper methods.
    action = (Hashtable)((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");
    
    menus  = Util.convertToVector(action.get("menu"));

	// Must follow the commandContext assignment because getLocale reads it.
	listNLS=(Hashtable)ResourceDirectory.lookup("common.listNLS", getLocale());  
 
      out.print(_jspx_html_data[31]);
      out.print(_jspx_html_data[32]);

    // session scoped list bean, created on first use
    boolean beanCreated = false;
    // Reuses the userAdminList bean from the session, or creates one with Beans.instantiate and
    // stores it there; beanCreated decides whether fragment 33 is printed.
    synchronized (request) {
	UserAdminListDataBean userAdminList = (UserAdminListDataBean)pagecontext.getAttribute("userAdminList", PageContext.SESSION_SCOPE);
	if ( userAdminList == null)
	{
	    beanCreated = true;
	    try {
	        userAdminList = (UserAdminListDataBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.user.beans.UserAdminListDataBean");
	    } catch (Exception exc) {
	        throw new ServletException(" Cannot create bean of class com.ibm.commerce.user.beans.UserAdminListDataBean");
	    }
	    pagecontext.setAttribute("userAdminList", userAdminList, PageContext.SESSION_SCOPE);
	}
    }
    if (beanCreated) {
      out.print(_jspx_html_data[33]);
    }
      out.print(_jspx_html_data[34]);

            int  count = 0;
            boolean lastNaseFirst = false;

Hashtable buyerConsoleNLS = null;
Hashtable nlsHash = null;
// Two localized string tables: buyerConsoleNLS supplies this page's own labels and nlsHash the
// shared administration labels.
buyerConsoleNLS = (Hashtable)ResourceDirectory.lookup("buyerconsole.BuyAdminConsoleNLS", getLocale());
nlsHash = (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", getLocale());

UIUtil.toHTML((String)buyerConsoleNLS.get("userAdminTypeS"));
UIUtil.toHTML((String)buyerConsoleNLS.get("userAdminTypeA"));

     commandContext  = getCommandContext();
     
	 Long userId1 = commandContext.getUserId();
	 String loc = commandContext.getLocale().toString();

            // name, roleId and orgId are the search filters; startindex and listsize are read
            // again as raw strings for the search bean.
            JSPHelper rn = new JSPHelper(request);
            String name = rn.getParameter("name");
            String roleId = rn.getParameter("roleId");
            String org = rn.getParameter("orgId");
            String value1 = request.getParameter("startindex");
            String value = request.getParameter("listsize");

  
			// without an organization, use the topmost organization the user administers
			if ( org==null || org.equals("")){
				// Loads the current user's registration data to get the organizations that user
				// administers.
				UserRegistrationDataBean usr = new UserRegistrationDataBean();
				usr.setDataBeanKeyMemberId(userId1.toString());
				usr.setCommandContext(commandContext);
				usr.populate();
			 
				Vector vecAllOrgs = usr.getOrgEntityUserAdmin();
				// Walks the list from the end and removes any organization whose ancestors include
				// another listed organization, leaving only the topmost ones. Going backwards
				// keeps removals from shifting entries not yet visited. With [A, B] where A is an
				// ancestor of B, B is removed and A remains.
				for (int i=vecAllOrgs.size()-1; i>-1; i--){
                        	OrganizationAccessBean currentOrg = (OrganizationAccessBean)vecAllOrgs.elementAt(i);
					Long currentOrgId = new Long( currentOrg.getOrganizationId());
			
					MemberRelationshipsAccessBean memberRelAB = new MemberRelationshipsAccessBean();
					Enumeration memberRelEnumeration = memberRelAB.findAncestors(currentOrgId);
			
					while(memberRelEnumeration.hasMoreElements()){
												
						MemberRelationshipsAccessBean nextMemberRelAB = (MemberRelationshipsAccessBean)memberRelEnumeration.nextElement();
						
						boolean removeCurrentOrg = false;
						// Compares the ancestor id with every listed organization; one match is
						// enough to drop the current one, and the break ends the ancestor walk for
						// it.
						for (int j=0;j<vecAllOrgs.size();j++){
							if (((OrganizationAccessBean)vecAllOrgs.elementAt(j)).getOrganizationId().equals(nextMemberRelAB.getAncestorId())){
								removeCurrentOrg = true;
							}
						}
						if (removeCurrentOrg == true){
							vecAllOrgs.removeElementAt(i);
							break;
						}
					}
				}
				// The first remaining organization becomes the search scope; an empty list makes
				// elementAt throw, which ends in the page error handler.
				OrganizationAccessBean temp = (OrganizationAccessBean)vecAllOrgs.elementAt(0);
				org = temp.getOrganizationId();
				
			}

			Vector vec=null;
			
		 
			try {
			
			// Searches users in the organization, optionally narrowed by role and last name,
			// passing the raw start index and list size.
			UserSearchDataBean obj = new UserSearchDataBean();
			obj.setOrgId(org);
			obj.setRoleId(roleId);
			obj.setLastName(name);  
			obj.setOrderBy("");		 
			obj.setStartIndex(value1);
			obj.setListSize(value);						 
			obj.setBusinessSearch();
			obj.setCommandContext(commandContext);
			obj.populate();
			vec = obj.getUserIds();
			// count is the number of returned ids and bounds the row loop; a NullPointerException
			// during the search is swallowed, leaving vec null and count 0.
			count = vec.size();
			
		} catch (NullPointerException exception) {}

        // retrieves the formats for the first and last name in the current locale
		Hashtable ActionXMLFileH = null;
		// The name-format table is looked up under the current locale string, falling back to the
		// default entry.
		ActionXMLFileH = (Hashtable) ResourceDirectory.lookup(rn.getParameter("ActionXMLFile"));
		
	Hashtable nlsNameFormats = (Hashtable)XMLUtil.get(ActionXMLFileH, "action.nlsNameFormats." + loc);
    		if (nlsNameFormats == null) {
       		nlsNameFormats = (Hashtable)XMLUtil.get(ActionXMLFileH, "action.nlsNameFormats.default");
        	}
		String displaySequenceLna = (String)XMLUtil.get(nlsNameFormats, "name.fields");
           	
			// lastNaseFirst becomes true when lastName comes before firstName in name.fields:
			// "lastName,firstName" gives indices 0 and 1, so true, and "firstName,lastName" gives
			// false. A field not listed keeps index 0.
			if (displaySequenceLna != null) {
	    	String nameDisplaySequence [] = Util.tokenize(displaySequenceLna, ",");		
		    	int indexLna = 0;
		    	int indexFna = 0;
		    	for (int p=0; p< nameDisplaySequence.length; p++) {		        
		       	if (nameDisplaySequence[p].equals("lastName"))
		           	indexLna = p;
		        	else if (nameDisplaySequence[p].equals("firstName"))
		           	indexFna = p;
		    	}
		    	if (indexLna < indexFna) 
                    	lastNaseFirst = true;
        	}


      out.print(_jspx_html_data[35]);
      out.print(fHeader);
      out.print(_jspx_html_data[36]);
      out.print(UIUtil.getCSSFile(commandContext.getLocale()));
      out.print(_jspx_html_data[37]);
      out.print(UIUtil.toHTML((String)buyerConsoleNLS.get("administrators")));
      out.print(_jspx_html_data[38]);
      // The header shows count, the number of search results, not the number of rows that pass the
      // profile type check below.
      out.print(count);
      out.print(_jspx_html_data[39]);
      out.print(UIUtil.toJavaScript((String)buyerConsoleNLS.get("find")));
      out.print(_jspx_html_data[40]);
      out.print(UIUtil.toJavaScript((String)nlsHash.get("newUser")));
      out.print(_jspx_html_data[41]);
      out.print(UIUtil.toJavaScript((String)nlsHash.get("changeUser")));
      out.print(_jspx_html_data[42]);
      out.print(UIUtil.toJavaScript((String)buyerConsoleNLS.get("roles")));
      out.print(_jspx_html_data[43]);
      out.print(UIUtil.toJavaScript((String)buyerConsoleNLS.get("userGeneralMbrGrp")));
      out.print(_jspx_html_data[44]);
      out.print(getRefNum());
      out.print(_jspx_html_data[45]);
 
  // The startindex and listsize request parameters must both be integers here; a missing or
  // non-numeric value throws NumberFormatException, which the outer handler turns into a page
  // error.
  Integer.parseInt (request.getParameter("startindex"));
  int size = Integer.parseInt( request.getParameter("listsize"));
  // endIndex caps the window at the result count; with start 10, list size 5 and 12 results, the
  // loop covers indices 10 and 11.
  int endIndex =  getStartIndex() + getListSize();
  if (endIndex > count) {
      endIndex = count;
  }
  int current_count = count;
  // Number of whole pages passed to the control panel: 12 results with list size 5 give 2, and a
  // list size of 0 throws ArithmeticException.
  int page = current_count/size;
   
                           
      out.print(_jspx_html_data[46]);
      out.print(comm.addControlPanel ("buyerconsole.BuyUserAdminList", page, current_count,commandContext.getLocale()));
      out.print(_jspx_html_data[47]);
      out.print(addHiddenVars());
      out.print(_jspx_html_data[48]);
      out.print(comm.startDlistTable(((String)buyerConsoleNLS.get("AdminConsoleTableSumUserAdminList"))));
      out.print(_jspx_html_data[49]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[50]);
      out.print(comm.addDlistCheckHeading());
      out.print(_jspx_html_data[51]);
      out.print(comm.addDlistColumnHeading(((String)buyerConsoleNLS.get("userAdminListLogonIdColumn")), null, false));
      out.print(_jspx_html_data[52]);

                       // Name columns follow the locale order: last then first name when
                       // lastNaseFirst is true, otherwise a single last-name column. The row code
                       // below uses the same test, so headings and cells line up.
                       if (lastNaseFirst == true) {
                              
      out.print(_jspx_html_data[53]);
      out.print(comm.addDlistColumnHeading(((String)buyerConsoleNLS.get("userAdminListLastNameColumn")), null, false));
      out.print(_jspx_html_data[54]);
      out.print(comm.addDlistColumnHeading(((String)buyerConsoleNLS.get("userAdminListFirstNameColumn")), null, false));
      out.print(_jspx_html_data[55]);
      
                               }

                       if (lastNaseFirst == false) {
                                  
      out.print(_jspx_html_data[56]);
      out.print(comm.addDlistColumnHeading(((String)buyerConsoleNLS.get("userAdminListLastNameColumn")), null, false));
      out.print(_jspx_html_data[57]);
  
                               }
      out.print(_jspx_html_data[58]);
      out.print(comm.addDlistColumnHeading(((String)buyerConsoleNLS.get("userAdminFindOrg")), null, false));
      out.print(_jspx_html_data[59]);
      out.print(comm.addDlistColumnHeading(((String)buyerConsoleNLS.get("memberGroupRole")), null, false));
      out.print(_jspx_html_data[60]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[61]);
 
            int  idx = 1;
            // Indexes vec directly from the start index up to endIndex.
            for (int j=getStartIndex(); j<endIndex; j++ )
            {
                  String lastString = "";
	      	String firstString = ""; 
                  String orgName = "";
		String uid = "";
		String tempRoleName = ""; 
		UserRegistrationDataBean userRegBean = new UserRegistrationDataBean();

                  try
                  {
                      // Any exception while loading a user, its roles or its organization is
                      // swallowed. The row is still printed with whatever fields were filled
                      // before the failure and empty strings for the rest.
                      uid = vec.elementAt(j).toString();
			    userRegBean.setDataBeanKeyMemberId(uid);
			    userRegBean.setCommandContext(commandContext);
			    userRegBean.populate();
		 
			// Users whose profile type is not B are skipped entirely; continue leaves this
			// iteration before any row output.
			if (!(userRegBean.getProfileType()).equals("B")) {
			    continue;
			}

			lastString = userRegBean.getLastName(); 
			if(lastString == null) lastString=""; 

			firstString = userRegBean.getFirstName();
		       if(firstString == null) firstString="";

			// Role names are joined in the order the ids are returned, with ", " between them, so
			// two roles give "Name1, Name2".
			Integer roleids[] = userRegBean.getRoles();
			for (int ri=0; ri<roleids.length;ri++) {  

				RoleDataBean roleBean = new RoleDataBean(); 

				roleBean.setDataBeanKeyRoleId(roleids[ri].toString());
				roleBean.setCommandContext(commandContext);
				roleBean.populate();
				tempRoleName = tempRoleName + roleBean.getName();

				if(ri != roleids.length-1) tempRoleName = tempRoleName + ", ";
			}

			// The organization column shows the name of the user's parent member.
			String parentid = userRegBean.getParentMemberId(); 
			OrgEntityDataBean orgEntityBean = new OrgEntityDataBean(); 
			orgEntityBean.setDataBeanKeyMemberId(parentid);
			orgEntityBean.setCommandContext(commandContext);
			orgEntityBean.populate();

			orgName = orgEntityBean.getOrgEntityName(); 
            } 
            catch (Exception exception) { }

      out.print(_jspx_html_data[62]);
      out.print(comm.startDlistRow(idx));
      out.print(_jspx_html_data[63]);
      out.print(comm.addDlistCheck(uid,  "none"));
      out.print(_jspx_html_data[64]);
      // The logon id links to changeUserAdmin with the user's id.
      out.print(comm.addDlistColumn(UIUtil.toHTML(userRegBean.getLogonId()), "javascript:changeUserAdmin('"+uid+"');"));
      out.print(_jspx_html_data[65]);

                       if (lastNaseFirst == true) {
                              
      out.print(_jspx_html_data[66]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(lastString), null));
      out.print(_jspx_html_data[67]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(firstString), null));
      out.print(_jspx_html_data[68]);
      
                               }

                       if (lastNaseFirst == false) {
                                  
      out.print(_jspx_html_data[69]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(lastString), null));
      out.print(_jspx_html_data[70]);
  
                               }
      out.print(_jspx_html_data[71]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(orgName), null));
      out.print(_jspx_html_data[72]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(tempRoleName), null));
      out.print(_jspx_html_data[73]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[74]);
      } 
      out.print(_jspx_html_data[75]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[76]);

    }
    catch (Exception e) {
        // Clears any buffered partial output before handing the error to the page context; without
        // a page context it is rethrown as a ServletException.
        if( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if (pagecontext == null) throw new ServletException(e);
        pagecontext.handlePageException( e );
    }
    catch (Throwable e) {
        // Throwables that are not Exceptions are passed on as a new Exception carrying only the
        // message.
        if( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if (pagecontext == null) throw new ServletException(e);
        pagecontext.handlePageException(new Exception( e.getMessage() ));
    }
    finally {
      // Flushes whatever remains and returns the page context to the factory in every case.
      if( out != null )
        out.flush();
      if (factory != null) factory.releasePageContext(pagecontext);
  }
}
/**
 * Reads the jsp.repeatTag.ignoreException init parameter once per class; a value of true in any
 * letter case sets throwException to false.
 */
private void setBooleanIgnoreException() {
  if (checkedAttributeIgnoreException) {
    return;
  }
  checkedAttributeIgnoreException = true;
  String attribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
  if (attribute != null)  {
    if ( attribute.toLowerCase().equals("true")) throwException = false;
  }
}
}
