/*
 * Serves an HTML page listing the products of one RFQ response with their requested and offered
 * values, for editing. It looks up the response named by the offerId parameter, takes its RFQ id,
 * and fetches each product and its attributes through RFQResProdHelper. Their values are printed
 * between text chunks that _jspx_init loads once from a classpath resource. The other instance
 * methods build JavaScript for list pages: selection tracking, button refresh, menu actions,
 * paging and string shrinking. They read instance fields that _jspService resets from each
 * request's parameters, so those fields must be set before any of these methods runs.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.rfq.beans.RFQResponseDataBean;
import com.ibm.commerce.rfq.objects.RFQResponseAccessBean;
import com.ibm.commerce.rfq.utils.RFQResNewProd;
import com.ibm.commerce.rfq.utils.RFQResProdAttributes;
import com.ibm.commerce.rfq.utils.RFQResProdHelper;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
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

public class _rfq_0005fn_0005fresponse_0005fproduct_0005flist_0005fmodify_jsp_0 extends HttpJspBase
    implements SingleThreadModel
{
    /**
     * Text chunks loaded once by _jspx_init and printed by index in _jspService, with dynamic
     * values written between them; it stays null until the first request triggers the load.
     */
    static char _jspx_html_data[][] = null;	
    static final String fHeader = "";
    /**
     * Image paths used by sortGif: sortoffImage marks an inactive column and sortonImage marks the
     * active sort column.
     */
    public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
    public static final String sortonImage  = "/wcs/images/tools/list/up_arrow3.gif";
    //These are parameters passed in by the browser
    String selectedParm = null;
    String orderByParm = null;
    String actionXMLFileParm = null;
    String startindexParm = null;
    String listsizeParm = null;
    /**
     * Each parameter field holds the raw request value, or null when the parameter is absent; the
     * getters below parse the numeric ones on every call.
     */
    String refnumParm = null;
	
    /**
     * The "action" entry of the resource named by the ActionXMLFile parameter; the methods here
     * read its default, title, buttons, scrollcontrol, helpKey, strSize, charOnRight and menu
     * keys.
     */
    Hashtable action = null;
    /**
     * Names of menus whose selection is "single", collected by addActions and read by
     * generateRefreshFunctions; _jspService replaces it with an empty Vector on each request.
     */
    Vector singleSelection = null;
    /**
     * Names of menus whose selection is "multiple", filled and consumed in the same way as
     * singleSelection.
     */
    Vector multipleSelection = null;
    /**
     * Menu hashtables converted from the action's menu entry; each is expected to carry name and
     * action, and may carry selection, strSize and charOnRight.
     */
    Vector menus = null;
    /**
     * Localized list strings for the request locale; sortGif and addCommonMessages read the keys
     * sort, deleteAll, deleteOne, createItem and emptyList.
     */
    Hashtable listNLS = null;
    CommandContext commandContext = null;

    //  returns the command context 
    public CommandContext getCommandContext()
    {
        return commandContext;
    }
    public Locale getLocale()
    {
        // Throws NullPointerException when the request carried no CommandContext attribute,
        // because commandContext is then null.
        return getCommandContext().getLocale();
    }
    //  returns the start index
    public int getStartIndex(){
    	int result = 0;
    	// A null or empty parameter yields 0; otherwise the Integer is unboxed, so "10" gives 10
    	// and non-numeric text throws NumberFormatException.
    	return (startindexParm != null && !startindexParm.equals("") ? new Integer(startindexParm): 0);
    }
	
    //  returns number of items per page
    public int getListSize(){
    	int result = 0;
    	// Defaults to 5 rows per page when the parameter is null or empty; "20" gives 20.
    	return (listsizeParm != null && !listsizeParm.equals("") ? new Integer(listsizeParm): 5);
    }
    //  returns the refnum
    public int getRefNum(){
    	int refNum = 0;
    	// Stays 0 unless a non-empty refnum parameter is present; non-numeric text throws
    	// NumberFormatException.
    	if (refnumParm != null && !refnumParm.equals("")) {
    		refNum = new Integer(refnumParm);
    	}
    	return refNum;
    }
    /**
     * Emits hidden inputs so that a form submit carries the current list state forward. A null
     * parameter is written as the text null by string concatenation. The sort key goes out under
     * both orderby and ob, and startindex is left empty for the page's script to fill. CTS gets
     * the current millisecond time, so each rendering carries a distinct value.
     */
    public String addHiddenVars(){
	StringBuffer buffer = new StringBuffer(1000);
	buffer.append("<INPUT TYPE='hidden' NAME='selected' VALUE='"+selectedParm+"'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='"+orderByParm+"'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='ob' VALUE='"+orderByParm+"'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='"+System.currentTimeMillis()+"'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='"+listsizeParm+"'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='"+refnumParm+"'>\n");
	buffer.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='"+actionXMLFileParm+"'>\n");
        return buffer.toString();
    }
    /**
     * The header checkbox calls the JavaScript selectDeselectAll emitted by
     * selectDeselectAll(formName); its name select_deselect is skipped by the loops in getChecked
     * and selectDeselectAll.
     */
    public String selectAll_deselectAll()
    {
        return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
    }
    /**
     * SETCABC always gets the active image; any other key is active only when it equals the
     * current orderby parameter. With orderby "name", key "name" gives up_arrow3.gif and key
     * "price" gives up_arrow.gif. The alt text is the escaped listNLS "sort" string.
     */
    public String sortGif(String key){
		String result = "<IMG BORDER=0 SRC='";
		if (key.equals("SETCABC")){
			result += sortonImage;
		}
		else if (key.equals(orderByParm)){
			result += sortonImage;
		}
		else {
			result += sortoffImage;
		}
		result += "' alt='" + UIUtil.toJavaScript((String)listNLS.get("sort")) +"'>";
		return result;
    }
    public String orderBy(String formName, String orderKey){
		// The link writes orderKey into the form's orderby field and calls the JavaScript getURL;
		// the trailing return false stops the empty href from navigating.
		String result = "<a href=\"\"; onClick=\"document."+formName+".orderby.value='"+orderKey+"';getURL();return false;\">";
		result += sortGif(orderKey) + "</a>";
		return result;
    }
    //  getURL() javascript function used by menus and orderBy to generate Actions
    //  based on action.Default hashtable object
    public String getURL(String formName) throws ECSystemException
    {
		String actionURL;
		String defaultAction = (String) action.get("default");
		if (defaultAction.trim().length() == 0) //if xml doesnot defined menu.Default tag
			actionURL =  "document."+formName+".submit();";
		else {
			actionURL = Util.replace(defaultAction,"orderby","ob");
			actionURL = Util.replace(actionURL,"SELECTED","'+getChecked()+'&orderby="+ (new StringBuffer()).append("'+document.").append(formName).append(".orderby.value+'").toString());
			actionURL = Util.replace(actionURL,"DISPLAY","CTS"+System.currentTimeMillis()+"&ActionXMLFile="+actionXMLFileParm+"&DISPLAY");
		};
		StringBuffer buffer = new StringBuffer(1000);
		buffer.append("function getURL() { \n");
		buffer.append("  "+actionURL+"\n");
		buffer.append("  return;\n");
		buffer.append("}\n");
		return buffer.toString();
	}
    /**
     * Concatenates the per-name blocks for every name in the Vector; an empty Vector gives an
     * empty string.
     */
    public String disableButton(Vector b){
		StringBuffer buffer = new StringBuffer(1000);
		Enumeration e = b.elements();
		while (e.hasMoreElements()){
			buffer.append(disableButton((String)e.nextElement()));
		}
		return buffer.toString();
    }
    /**
     * Emits script that touches parent.buttons.buttonForm.<b>Button only if it exists, marking its
     * class and id as disabled and setting a global flag to true; for b "delete" the names are
     * deleteButton.
     */
    public String disableButton(String b){
		StringBuffer buffer = new StringBuffer(1000);
		buffer.append("if (parent.buttons.buttonForm."+b+"Button) {\n");
		buffer.append("  parent.buttons.buttonForm."+b+"Button.disabled=false;\n");
		buffer.append("  parent.buttons.buttonForm."+b+"Button.className='disabled';\n");
		buffer.append("  parent.buttons.buttonForm."+b+"Button.id='disabled';\n");
		buffer.append(b+"Button=true;\n");
		buffer.append("}\n");
		return buffer.toString();
    }
    /**
     * Same concatenation as disableButton(Vector), built with String instead of a buffer.
     */
    public String enableButton(Vector b){
	String result = "";
	Enumeration e = b.elements();
	while (e.hasMoreElements()){
	    result = result + enableButton((String)e.nextElement());
	}
        return result;
    }
    /**
     * Mirror of disableButton(String): class and id become enabled and the global <b>Button flag
     * becomes false.
     */
    public String enableButton(String b){
		StringBuffer buffer = new StringBuffer(1000);
		buffer.append("if (parent.buttons.buttonForm."+b+"Button) {\n");
		buffer.append("  parent.buttons.buttonForm."+b+"Button.disabled=false;\n");
		buffer.append("  parent.buttons.buttonForm."+b+"Button.className='enabled';\n");
		buffer.append("  parent.buttons.buttonForm."+b+"Button.id='enabled';\n");
		buffer.append(b+"Button=false;\n");
		buffer.append("}\n");
		return buffer.toString();
    }
    public String getChecked(String formName)
    {
        // A null filter makes getChecked consider every checkbox in the form.
        return getChecked(formName, null);
    }
    /**
     * Builds the JavaScript getChecked, which returns the names of checked boxes as an array. The
     * list is seeded from the comma-separated selected parameter, so "12,15" adds two names,
     * unless the first token is the literal SELECTED. It depends on setFrameLoaded and
     * isFrameLoaded, which loadFrames emits.
     */
    public String getChecked(String formName, String pr) {
	StringBuffer buffer = new StringBuffer(1000);
	String[] selectedParmArray = null;
	if (selectedParm != null) {
	    selectedParmArray = Util.tokenize(selectedParm,",");
	}
	buffer.append("function getChecked() {\n");
	buffer.append("  var checkeds = new Vector;\n");
        //populate checkeds vector from hidden fields so that pageChange preserves selections
	if (selectedParmArray!=null && selectedParmArray.length >= 1 && !selectedParmArray[0].equals("SELECTED") ){
	    for (int i=0;i<selectedParmArray.length;i++){
   		    buffer.append("    checkeds.addElement(\""+selectedParmArray[i]+"\");\n");
		}
    	}
	// This branch runs only while frameLoaded is false. loadFrames sets that when
	// parent.scrollcontrol exists. Otherwise frameLoaded starts true and the seeded boxes are
	// never pre-checked here.
	buffer.append("  if (!isFrameLoaded()) {\n");
	/* ----------------
	   Initial page load - check the boxes listed in checkeds and return
	   ---------------- */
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
	/* ----------------
	   For reloads of the frame ensure the checkeds array has all the selected elements
	   ensure last selection was later unselected
	   ---------------- */
	buffer.append("  for (var i=0; i<document."+formName+".elements.length; i++) {\n");
	buffer.append("    var e = document."+formName+".elements[i];\n");
	// With a filter, only checkboxes whose name contains pr as a substring take part; pr "prod"
	// matches both prod_3 and myprod.
	if (pr == null) {
	    buffer.append("    if (e.type == 'checkbox') {\n");
	} else {
	    buffer.append("    if (e.type == 'checkbox' && e.name.indexOf('"+pr+"') != -1) {\n");
	}
        // Newly checked boxes are added and unchecked ones removed, so seeded names with no
        // checkbox on this page survive. That is how selections made on other pages persist across
        // paging.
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
     * Emits a function that copies the header checkbox state to every other form element, then
     * calls refreshButtons so the button states follow the new selection count.
     */
    public String selectDeselectAll(String formName)
    {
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
    public String getHelp()
    {
		StringBuffer buffer = new StringBuffer(1000);
		buffer.append("function getHelp() {\n");
		// The helpKey is placed inside single quotes unescaped; a missing key prints as null.
		buffer.append("    return '"+action.get("helpKey")+"';\n");
		buffer.append("}\n");
		return buffer.toString();
    }
    /**
     * All three refreshButtons overloads delegate to generateRefreshFunctions; the int form passes
     * its value as decimal text.
     */
    public String refreshButtons(){
	return generateRefreshFunctions(null);
    }
	
    public String refreshButtons(String f){
	return generateRefreshFunctions(f);
    }
	
    public String refreshButtons(int resultSize){
	return generateRefreshFunctions(String.valueOf(resultSize));
    }
	
    /**
     * The emitted refreshButtons enables single-selection buttons only when exactly one item is
     * checked, and multiple-selection buttons when at least one is. With two checked, single
     * buttons are disabled and multiple ones enabled. Both Vectors are filled by addActions, so
     * that must run first, or the branches come out empty.
     */
    public String generateRefreshFunctions(String fname){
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
     * Emits the frameLoaded state shared with getChecked and a loadFrames function. That function
     * runs the configured buttons script and then either the scrollcontrol script or a blank page
     * in the scroll frame.
     */
    public String loadFrames() throws ECSystemException{
		String title = action.get("title").toString();
		String buttons;
		String params;
		if (selectedParm != null) {
		    // With ActionXMLFile "rfq.list" and selected "3", THIS in the buttons script becomes
		    // rfq.list&selected=3.
		    params = actionXMLFileParm+"&selected="+selectedParm;
		} else {
		    params = actionXMLFileParm;
		}
		if (null != action.get("buttons")){
			buttons = Util.replace(action.get("buttons").toString(), "THIS", params);
		} else {
			buttons = null;
		}
			
		String scrollControl = (String) action.get("scrollcontrol");
		// UNDEFINED is a sentinel compared as a JavaScript string literal in the emitted code, so
		// a configured script runs and an absent one resets the scroll frame.
		if (scrollControl == null) {
			scrollControl = "UNDEFINED";
		}
		 
		StringBuffer buffer = new StringBuffer(5000);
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
		buffer.append("    "+buttons+";\n");
		buffer.append("    if (\""+scrollControl+"\" != \"UNDEFINED\"){\n");
		buffer.append("      "+scrollControl+"\n");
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
     * Emits one <name>Action function per menu and, as a side effect, registers each menu name in
     * singleSelection or multipleSelection without duplicates. A null menus list yields an empty
     * string. Each action's DISPLAY token gets a CTS timestamp in front of it. A menu named delete
     * produces deleteAction().
     */
    public String addActions() throws ECSystemException{
		String selection = "";
		String name = "";
		String actionURL;
		String menuURL;
		Hashtable menu;
		StringBuffer buffer = new StringBuffer(50000);
		if (menus != null) {
		    Enumeration menusEnum = menus.elements();
		    while (menusEnum.hasMoreElements()){   
		    	menu = (Hashtable)menusEnum.nextElement();
			selection = "";
			// A missing selection leaves it empty, which falls to the final branch and produces a
			// plain action function.
			if (menu.get("selection") != null) {selection = menu.get("selection").toString().trim();};
			name = (menu.get("name").toString()).trim();
			actionURL = Util.replace((menu.get("action").toString()).trim(),"DISPLAY","CTS="+System.currentTimeMillis()+"&DISPLAY");
			if (selection.equals("multiple")){
			    if (!multipleSelection.contains(name)) {
				multipleSelection.addElement(name);
			    }
			    buffer.append("function " + name + "Action() {\n");
			    buffer.append("  var checked = getChecked();\n");
			    buffer.append("  if (checked.length == 0) {\n");
			    buffer.append("    return;\n");
			    buffer.append("  }\n");
			    // The literal text getRefNum() in the action is swapped for the joined selection,
			    // so checked ["4","9"] passes "4,9"; with nothing checked the function returns
			    // without acting.
			    menuURL = Util.replace(actionURL,"getRefNum()","checked.join(',')");
			    buffer.append("  "+menuURL+"\n");
			    buffer.append("}\n");
			} else if (selection.equals("single")){
			    if (!singleSelection.contains(name)) {
				singleSelection.addElement(name);
			    }
			    buffer.append("function " + name + "Action(code) {\n");
			    // Called with an argument, the action uses that code directly and ignores the
			    // checkboxes.
			    buffer.append("  if (arguments.length != 0) {\n");
			    menuURL = Util.replace(actionURL,"getRefNum()","code");
			    buffer.append("    "+menuURL+";\n");
			    buffer.append("    return;\n");
			    buffer.append("  }\n");
			    buffer.append("  var checked = getChecked();\n");
			    buffer.append("  if (checked.length == 0) {\n");
			    buffer.append("    return;\n");
			    buffer.append("  }\n");
			    // The checkbox path acts only when exactly one item is checked; zero or several
			    // return silently.
			    buffer.append("  if (checked.length > 1) {\n");
			    buffer.append("    return;\n");
			    buffer.append("  }\n");
			    menuURL = Util.replace(actionURL,"getRefNum()","checked.join(',')");
			    buffer.append("  "+menuURL+"\n");
			    buffer.append("}\n");
			} else {
			    buffer.append("function " + name + "Action() {\n");
			    buffer.append("  " + actionURL + ";\n");
			    buffer.append("}\n");
			}
		    }
		}

		return buffer.toString();
	}
	
	/**
	 * Both addScrolling overloads delegate to getScrollControlFunctions, the int form passing its
	 * value as decimal text.
	 */
	String addScrolling(String formName, int resultsSize){
		return getScrollControlFunctions(formName, String.valueOf(resultsSize));
	}
		
	String addScrolling(String formName, String resultsSize){
		return getScrollControlFunctions(formName, resultsSize);
	}
	
	/**
	 * Emits gotoindex and getters with the server-side paging values written in at render time.
	 * With start 0, size 5 and 12 results, next goes to 5; next from 10 would reach 15 and
	 * returns. prev from 3 clamps to 0, and bottom gives 12-5=7. bottom with 3 results gives -2,
	 * raised to 1. gotoindex stores the new index and the getChecked selection in the form before
	 * submitting, so getChecked must also be emitted.
	 */
	String getScrollControlFunctions(String formName, String resultsSize){
		StringBuffer buffer = new StringBuffer(400);
		buffer.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
			  .append("  function gotoindex(type){ \n")
			  .append("    var startindex = " +getStartIndex()+";\n")
			  .append("    var listsize = " +getListSize()+";\n")
			  .append("    if (type == 'next') {\n")
			  .append("      startindex = startindex+listsize;\n")
			  .append("      if (startindex >= " +resultsSize+") return;\n")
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
			  .append("            startindex = " +resultsSize+" - listsize;\n")
			  .append("            if (startindex < 1) startindex = 1;\n")
			  .append("    }\n")
			  .append("    document."+formName+".startindex.value = startindex;\n")
			  .append("    document."+formName+".selected.value = getChecked().join(\",\");\n")
			  .append("    document."+formName+".submit();\n")
			  .append("  }\n\n")
			  
			  .append("  //returns the total number of elements in the resultset\n")
			  .append("  function getResultsSize() {\n")
			  .append("    return "+resultsSize+";\n")
			  .append("  }\n")

			  .append("  //returns the maximum number of elements to be displayed on one page\n")
			  .append("  function getListSize() {\n")
			  .append("    return " +getListSize()+";\n")
			  .append("  }\n")

			  .append("  //returns the starting index of the subset\n")
			  .append("  function getStartIndex() {\n")
			  .append("    return " +getStartIndex()+";\n")
			  .append("  }\n\n")
		
			  .append("  //returns the refnum passed from the URL\n")
			  .append("  function getRefNum() {\n")
			  .append("         return " +getRefNum()+";\n")
			  .append("  }\n\n")
			
			  .append("  //returns the total number of selected elements\n")
			  .append("  function getCheckedSize() {\n")
			  .append("         return getChecked().length;\n")
			  .append("  }\n\n");

		return buffer.toString();
	}
	/**
	 * Emits shrinkStr, defaulting to 30 characters and no right-hand tail. Overrides come from the
	 * menu named titleMode, or from the action when titleMode is null. A 40-character string with
	 * strSize 30 becomes its first 27 characters plus "...". With charOnRight 5 it becomes the
	 * first 22, "...", and the last 5. A strSize below 5 leaves the string unchanged, and a
	 * charOnRight above strSize-3 is reset to 0.
	 */
	String getShrinkString(String titleMode){

		StringBuffer buffer = new StringBuffer(200);
		buffer.append("  function shrinkStr(initialStr)\n")
			  .append("  {\n")
			  .append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");
		if (titleMode != null) {
			Enumeration menusEnum = menus.elements();
		    while (menusEnum.hasMoreElements()) {
				Hashtable menu = (Hashtable)menusEnum.nextElement();
				if (((String)menu.get("name")).equals(titleMode)) {
					if (menu.get("strSize") != null) buffer.append("  strSize = " +(String)menu.get("strSize")+"\n");
					if (menu.get("charOnRight") != "null") buffer.append("  charOnRight = " +(String)menu.get("charOnRight")+"\n");
				}
			}
		} else {
			if (action.get("strSize") != null) buffer.append("  strSize = " +(String)action.get("strSize")+"\n");
			if (action.get("charOnRight") != "null") buffer.append("  charOnRight = " +(String)action.get("charOnRight")+"\n");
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
     * Emits four message getters whose texts come from listNLS and are escaped with
     * UIUtil.toJavaScript so quotes cannot end the script string.
     */
    public String addCommonMessages(){
		StringBuffer buffer = new StringBuffer(1000);
		buffer.append("function getDeleteAllMessages() {\n");
		buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteAll")) +"\";\n");
		buffer.append("}\n");
		buffer.append("function getDeleteOneMessage() {\n");
		buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteOne")) +"\";\n");
		buffer.append("}\n");
		buffer.append("function getCreateMessages() {\n");
		buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("createItem")) +"\";\n");
		buffer.append("}\n");
		buffer.append("function getEmptyListMessage() {\n");
		buffer.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("emptyList")) +"\";\n");
		buffer.append("}\n");
		return buffer.toString();
    }

    /**
     * Set only after _jspx_init returns without throwing, so a failed load is attempted again on
     * the next request.
     */
    private static volatile boolean _jspx_inited = false;
  /**
   * Makes setBooleanIgnoreException read the servlet init parameter only once per class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Becomes false when the jsp.repeatTag.ignoreException init parameter is "true" in any letter
   * case; otherwise it stays true.
   */
  private static boolean throwException = true;

    /**
     * Reads one serialized char[][] through this class's loader. Any failure, such as a missing
     * resource, a read error or an object of another type, is reported as JasperException with a
     * fixed message. The stream is closed in finally, and errors from close are ignored.
     */
    public final void _jspx_init()
    	throws JasperException
    {

    	final String dataPath = "tools/rfq/_rfq_0005fn_0005fresponse_0005fproduct_0005flist_0005fmodify_jsp_0.dat";

    	ObjectInputStream in = null;
    	try {
	final ClassLoader loader=this.getClass().getClassLoader();
	final InputStream is=loader.getResourceAsStream(dataPath);
	in = new ObjectInputStream(is);
            _jspx_html_data = (char[][]) in.readObject();
    	} catch (Exception e) {
    	  throw new JasperException("Unable to open data file");
    	} finally {
    	  if (in != null) {
    	    try { in.close(); } catch (IOException e) {}
    	  }
    	}
    }

    /**
     * Loads the text chunks on first use, sets up the page context, resets the per-request fields,
     * and then prints the response's products. ECException from the data lookups is shown inside
     * the page, and any other failure goes to the page context's exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        Object page = this;
        JspWriter out = null;

	if(!checkedAttributeIgnoreException) {
        setBooleanIgnoreException();
    }

        try {

            // The static chunks must be loaded before any out.print of _jspx_html_data, or the
            // indexing would hit a null array.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            String encoding = "Cp1252";
            response.setContentType("text/html;charset=" + encoding);
            // Arguments are the servlet, request and response, an empty error page URL, no
            // session, an 8192-character buffer and auto-flush.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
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
            out.print( _jspx_html_data[12] );response.setContentType("text/html;charset=UTF-8");
            out.print( _jspx_html_data[13] );
            response.setHeader("Pragma", "No-cache");
            out.print( _jspx_html_data[14] );
            response.setDateHeader("Expires", 0);
            out.print( _jspx_html_data[15] );
            response.setHeader("Cache-Control", "no-cache");
            out.print( _jspx_html_data[16] );
            out.print( _jspx_html_data[17] );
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
                                         
    // Everything you need to list should be declared here and instantiated

	this.singleSelection  = new Vector();
	this.multipleSelection  = new Vector();

	//form parameter variables
	JSPHelper helper = new JSPHelper(request);
	this.orderByParm     = helper.getParameter("orderby");
	this.selectedParm    = helper.getParameter("selected");
	this.startindexParm  = helper.getParameter("startindex");
	this.listsizeParm    = helper.getParameter("listsize");
	this.actionXMLFileParm  = helper.getParameter("ActionXMLFile");
	this.refnumParm = helper.getParameter("refnum");

	// Stored for getLocale and getCommandContext; the locale lookup for listNLS below fails if
	// this attribute is missing.
	this.commandContext = (CommandContext)request.getAttribute("CommandContext");

	// The ActionXMLFile resource must hold a Hashtable with an "action" Hashtable; otherwise a
	// NullPointerException or ClassCastException goes to the outer handler.
	this.action = (Hashtable) ((Hashtable) ResourceDirectory.lookup(actionXMLFileParm)).get("action");
	this.menus = Util.convertToVector(action.get("menu"));
	this.listNLS = (Hashtable) ResourceDirectory.lookup("common.listNLS", getLocale());

            out.print( _jspx_html_data[28] );
            out.print( _jspx_html_data[29] );
            out.print( _jspx_html_data[30] );
            out.print( _jspx_html_data[31] );
            out.print( _jspx_html_data[32] );
            // Inserts the script objects that CurrencyFormatGenerator produces for currency
            // formatting.
            out.print( CurrencyFormatGenerator.getJSObjects() );
            out.print( _jspx_html_data[33] );
            out.print( _jspx_html_data[34] );

// Only ECException is caught here and rendered into the page; parse errors and runtime exceptions
// fall through to the outer catch blocks.
try {
	Locale aLocale = null;
	Integer lang = null;
	CommandContext myCommandContext = (CommandContext)request.getAttribute("CommandContext");
	JSPHelper jsphelper = new JSPHelper(request);

	// Without a CommandContext the page falls back to the en_US locale and language id -1 for the
	// lookups below.
	if( myCommandContext != null )
	{
		aLocale = myCommandContext.getLocale();
		lang = myCommandContext.getLanguageId();
	}
  
	if( aLocale == null ) aLocale = new Locale("en", "US");
	if( lang == null ) lang = new Integer(-1);

	// Long.valueOf throws NumberFormatException for a missing or non-numeric offerId, which the
	// outer handler, not the ECException catch, receives.
	String offerId = jsphelper.getParameter("offerId");

	RFQResponseAccessBean rfqRes = new RFQResponseDataBean();
	rfqRes.setInitKey_rfqResponseId(Long.valueOf(offerId));
	// The RFQ id from this response, together with offerId and lang, selects the products and
	// attributes fetched below.
	String rfqId = rfqRes.getRfqId();

	Hashtable utfNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", aLocale);

            out.print( _jspx_html_data[35] );
            out.print( UIUtil.getCSSFile(aLocale) );
            out.print( _jspx_html_data[36] );
            // These quoted literals are fixed identifiers printed between chunks. Several, such as
            // productItem, prodComment and prodattrList, are printed again further down, so a
            // rename must be made at every occurrence.
            out.print( "mandatory" );
            out.print( _jspx_html_data[37] );
            out.print( "changeable" );
            out.print( _jspx_html_data[38] );
            out.print( "name" );
            out.print( _jspx_html_data[39] );
            out.print( "pattribute_id" );
            out.print( _jspx_html_data[40] );
            out.print( "attr_req_tcid" );
            out.print( _jspx_html_data[41] );
            out.print( "req_comments" );
            out.print( _jspx_html_data[42] );
            out.print( "attr_res_tcid" );
            out.print( _jspx_html_data[43] );
            out.print( "res_comments" );
            out.print( _jspx_html_data[44] );
            out.print( "changeflag" );
            out.print( _jspx_html_data[45] );
            out.print( "nochange" );
            out.print( _jspx_html_data[46] );
            out.print( "mandatory" );
            out.print( _jspx_html_data[47] );
            out.print( "changeable" );
            out.print( _jspx_html_data[48] );
            out.print( "type" );
            out.print( _jspx_html_data[49] );
            out.print( "attribute_id" );
            out.print( _jspx_html_data[50] );
            out.print( "pattribute_id" );
            out.print( _jspx_html_data[51] );
            out.print( "name" );
            out.print( _jspx_html_data[52] );
            out.print( "operator" );
            out.print( _jspx_html_data[53] );
            out.print( "operator_desc" );
            out.print( _jspx_html_data[54] );
            out.print( "unit" );
            out.print( _jspx_html_data[55] );
            out.print( "unitDesc" );
            out.print( _jspx_html_data[56] );
            out.print( "value" );
            out.print( _jspx_html_data[57] );
            out.print( "req_operator" );
            out.print( _jspx_html_data[58] );
            out.print( "req_operator_dsc" );
            out.print( _jspx_html_data[59] );
            out.print( "req_unit" );
            out.print( _jspx_html_data[60] );
            out.print( "req_value" );
            out.print( _jspx_html_data[61] );
            out.print( "attr_res_tcid" );
            out.print( _jspx_html_data[62] );
            out.print( "attr_req_tcid" );
            out.print( _jspx_html_data[63] );
            out.print( "changeflag" );
            out.print( _jspx_html_data[64] );
            out.print( "nochange" );
            out.print( _jspx_html_data[65] );
            out.print( "req_price" );
            out.print( _jspx_html_data[66] );
            out.print( "req_quantity" );
            out.print( _jspx_html_data[67] );
            out.print( "req_currency" );
            out.print( _jspx_html_data[68] );
            out.print( "req_unit" );
            out.print( _jspx_html_data[69] );
            out.print( "price" );
            out.print( _jspx_html_data[70] );
            out.print( "quantity" );
            out.print( _jspx_html_data[71] );
            out.print( "currency" );
            out.print( _jspx_html_data[72] );
            out.print( "unit" );
            out.print( _jspx_html_data[73] );
            out.print( "unitDesc" );
            out.print( _jspx_html_data[74] );
            out.print( "prodComment" );
            out.print( _jspx_html_data[75] );
            out.print( "prodattrList" );
            out.print( _jspx_html_data[76] );
            out.print( "catentryid" );
            out.print( _jspx_html_data[77] );
            out.print( "productName" );
            out.print( _jspx_html_data[78] );
            out.print( "valuedelim" );
            out.print( _jspx_html_data[79] );
            // The page receives the same localized valuedelim that is passed to
            // getResAllAttributes, keeping the delimiter in the data and in the page consistent.
            out.print( utfNLS.get("valuedelim") );
            out.print( _jspx_html_data[80] );
            out.print( "changeflag" );
            out.print( _jspx_html_data[81] );
            out.print( "nochange" );
            out.print( _jspx_html_data[82] );
            out.print( "productItem" );
            out.print( _jspx_html_data[83] );
	// A null result skips the loop through its condition, so the page is still printed with no
	// product entries.
	RFQResNewProd[] resAllProds = RFQResProdHelper.getResAllProds(rfqId, offerId, lang);

	// The product index i is printed into several chunks so that each product's output and its
	// attribute entries share one number.
	for (int i = 0; resAllProds != null && i < resAllProds.length; i++) {
            out.print( _jspx_html_data[84] );
            out.print( i );
            out.print( _jspx_html_data[85] );
            out.print( i );
            out.print( _jspx_html_data[86] );
		RFQResProdAttributes[] resAllAttributes = RFQResProdHelper.getResAllAttributes(rfqId, offerId,
			resAllProds[i].getCatentry_id(), lang, utfNLS.get("valuedelim").toString());
		// free-form and other attributes are numbered separately
		int freeformIndex = 0;
		int attrIndex = 0;
		// Types are compared ignoring case, so "freeform" also counts. Types [FREEFORM, X,
		// FREEFORM] get freeform numbers 0 and 1 and attribute number 0. The post-increment prints
		// the value before raising it.
		for (int j = 0; resAllAttributes != null && j < resAllAttributes.length; j++) {
			if (resAllAttributes[j].getType().equalsIgnoreCase("FREEFORM")) {
            out.print( _jspx_html_data[87] );
            out.print( i );
            out.print( _jspx_html_data[88] );
            out.print( freeformIndex++ );
            out.print( _jspx_html_data[89] );
            out.print( resAllAttributes[j].getMandatory() );
            out.print( _jspx_html_data[90] );
            out.print( resAllAttributes[j].getChangeable() );
            out.print( _jspx_html_data[91] );
            // Names and values pass through UIUtil.toJavaScript, while ids, flags and operator or
            // unit fields are printed as returned.
            out.print( UIUtil.toJavaScript(resAllAttributes[j].getName()) );
            out.print( _jspx_html_data[92] );
            out.print( resAllAttributes[j].getPAttribute_id() );
            out.print( _jspx_html_data[93] );
            out.print( resAllAttributes[j].getReq_tc_id() );
            out.print( _jspx_html_data[94] );
            out.print( UIUtil.toJavaScript(resAllAttributes[j].getReq_value()) );
            out.print( _jspx_html_data[95] );
            out.print( resAllAttributes[j].getRes_tc_id() );
            out.print( _jspx_html_data[96] );
            out.print( UIUtil.toJavaScript(resAllAttributes[j].getRes_value()) );
            out.print( _jspx_html_data[97] );
			} else {
            out.print( _jspx_html_data[98] );
            out.print( i );
            out.print( _jspx_html_data[99] );
            out.print( attrIndex++ );
            out.print( _jspx_html_data[100] );
            out.print( resAllAttributes[j].getMandatory() );
            out.print( _jspx_html_data[101] );
            out.print( resAllAttributes[j].getChangeable() );
            out.print( _jspx_html_data[102] );
            out.print( resAllAttributes[j].getType() );
            out.print( _jspx_html_data[103] );
            out.print( resAllAttributes[j].getPAttribute_id() );
            out.print( _jspx_html_data[104] );
            out.print( UIUtil.toJavaScript(resAllAttributes[j].getName()) );
            out.print( _jspx_html_data[105] );
            out.print( resAllAttributes[j].getReq_operator_id() );
            out.print( _jspx_html_data[106] );
            out.print( resAllAttributes[j].getReq_operator_des() );
            out.print( _jspx_html_data[107] );
            out.print( resAllAttributes[j].getReq_unit() );
            out.print( _jspx_html_data[108] );
            out.print( UIUtil.toJavaScript(resAllAttributes[j].getReq_value()) );
            out.print( _jspx_html_data[109] );
            out.print( resAllAttributes[j].getOperator_id() );
            out.print( _jspx_html_data[110] );
            out.print( resAllAttributes[j].getOperator_des() );
            out.print( _jspx_html_data[111] );
            out.print( resAllAttributes[j].getUnit() );
            out.print( _jspx_html_data[112] );
            out.print( resAllAttributes[j].getUnitDesc() );
            out.print( _jspx_html_data[113] );
            out.print( UIUtil.toJavaScript(resAllAttributes[j].getRes_value()) );
            out.print( _jspx_html_data[114] );
            out.print( resAllAttributes[j].getRes_tc_id() );
            out.print( _jspx_html_data[115] );
            out.print( resAllAttributes[j].getReq_tc_id() );
            out.print( _jspx_html_data[116] );
			}
		}
            // After the attributes, the product's requested and offered price, quantity, currency
            // and unit are printed, followed by its catalog entry id and escaped name.
            out.print( _jspx_html_data[117] );
            out.print( i );
            out.print( _jspx_html_data[118] );
            out.print( i );
            out.print( _jspx_html_data[119] );
            out.print( i );
            out.print( _jspx_html_data[120] );
            out.print( i );
            out.print( _jspx_html_data[121] );
            out.print( i );
            out.print( _jspx_html_data[122] );
            out.print( resAllProds[i].getReq_price() );
            out.print( _jspx_html_data[123] );
            out.print( resAllProds[i].getReq_quantity() );
            out.print( _jspx_html_data[124] );
            out.print( resAllProds[i].getReq_currency() );
            out.print( _jspx_html_data[125] );
            out.print( resAllProds[i].getReq_unit() );
            out.print( _jspx_html_data[126] );
            out.print( resAllProds[i].getPrice() );
            out.print( _jspx_html_data[127] );
            out.print( resAllProds[i].getQuantity() );
            out.print( _jspx_html_data[128] );
            out.print( resAllProds[i].getCurrency() );
            out.print( _jspx_html_data[129] );
            out.print( resAllProds[i].getUnit() );
            out.print( _jspx_html_data[130] );
            out.print( resAllProds[i].getUnitDesc() );
            out.print( _jspx_html_data[131] );
            out.print( i );
            out.print( _jspx_html_data[132] );
            out.print( i );
            out.print( _jspx_html_data[133] );
            out.print( resAllProds[i].getCatentry_id() );
            out.print( _jspx_html_data[134] );
            out.print( UIUtil.toJavaScript(resAllProds[i].getName()) );
            out.print( _jspx_html_data[135] );
	}
            out.print( _jspx_html_data[136] );
            out.print( "productItem" );
            out.print( _jspx_html_data[137] );
            out.print( utfNLS.get("rfqresponse") );
            out.print( _jspx_html_data[138] );
            out.print( utfNLS.get("resproductcomments") );
            out.print( _jspx_html_data[139] );
            out.print( utfNLS.get("rfq_bct_ProductAtt") );
            out.print( _jspx_html_data[140] );
            out.print( "productItem" );
            out.print( _jspx_html_data[141] );
            out.print( "productItem" );
            out.print( _jspx_html_data[142] );
            out.print( "prodComment" );
            out.print( _jspx_html_data[143] );
            out.print( "prodComment" );
            out.print( _jspx_html_data[144] );
            out.print( "prodattrList" );
            out.print( _jspx_html_data[145] );
            out.print( "prodattrList" );
            out.print( _jspx_html_data[146] );

            // These are parsed directly with Integer.parseInt, without the defaults of
            // getStartIndex and getListSize. A missing parameter throws NumberFormatException.
            // startindex 10 with listsize 5 gives lastInt 15.
            int startIndex = Integer.parseInt(jsphelper.getParameter("startindex"));
            int sizeInt = Integer.parseInt(jsphelper.getParameter("listsize"));                                 
            int lastInt  = startIndex + sizeInt;

            out.print( _jspx_html_data[147] );
            out.print(sizeInt );
            out.print( _jspx_html_data[148] );
            out.print(startIndex );
            out.print( _jspx_html_data[149] );
            out.print( lastInt );
            out.print( _jspx_html_data[150] );
            out.print( _jspx_html_data[151] );
            // The table gets a checkbox heading, a 10% name column and ten 9% columns, adding up
            // to 100%.
            out.print(comm.startDlistTable((String)utfNLS.get("rfqlisttitle")) );
            out.print( _jspx_html_data[152] );
            out.print(comm.startDlistRowHeading());
            out.print( _jspx_html_data[153] );
            out.print(comm.addDlistCheckHeading(false));
            out.print( _jspx_html_data[154] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("name"),"null", false,"10%"));
            out.print( _jspx_html_data[155] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("resrequestprice"),"null", false,"9%"));
            out.print( _jspx_html_data[156] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("currency"),"null", false,"9%"));
            out.print( _jspx_html_data[157] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("resrequestquantity"),"null", false,"9%"));
            out.print( _jspx_html_data[158] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqunits"),"null", false,"9%"));
            out.print( _jspx_html_data[159] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("responseprice"),"null", false,"9%"));
            out.print( _jspx_html_data[160] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("currency"),"null", false,"9%"));
            out.print( _jspx_html_data[161] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("responsequantity"),"null", false,"9%"));
            out.print( _jspx_html_data[162] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqunits"),"null", false,"9%"));
            out.print( _jspx_html_data[163] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqAttributes"),"null", false,"9%"));
            out.print( _jspx_html_data[164] );
            out.print(comm.addDlistColumnHeading((String)utfNLS.get("comments"),"null", false,"9%"));
            out.print( _jspx_html_data[165] );
            out.print(comm.endDlistRow());
            out.print( _jspx_html_data[166] );
            out.print( "prodattrList" );
            out.print( _jspx_html_data[167] );
            out.print( "prodattrList" );
            out.print( _jspx_html_data[168] );
            out.print( utfNLS.get("yes") );
            out.print( _jspx_html_data[169] );
            out.print( utfNLS.get("no") );
            out.print( _jspx_html_data[170] );
            out.print( "prodComment" );
            out.print( _jspx_html_data[171] );
            out.print( "prodComment" );
            out.print( _jspx_html_data[172] );
            out.print( utfNLS.get("yes") );
            out.print( _jspx_html_data[173] );
            out.print( utfNLS.get("no") );
            out.print( _jspx_html_data[174] );
            out.print( "productName" );
            out.print( _jspx_html_data[175] );
            out.print( utfNLS.get("none") );
            out.print( _jspx_html_data[176] );
            out.print( "req_price" );
            out.print( _jspx_html_data[177] );
            out.print( "req_currency" );
            out.print( _jspx_html_data[178] );
            // The language id, -1 when there was no CommandContext, is printed into the page near
            // the price, currency and quantity field names.
            out.print( lang );
            out.print( _jspx_html_data[179] );
            out.print( "req_currency" );
            out.print( _jspx_html_data[180] );
            out.print( "req_quantity" );
            out.print( _jspx_html_data[181] );
            out.print( lang );
            out.print( _jspx_html_data[182] );
            out.print( "req_unit" );
            out.print( _jspx_html_data[183] );
            out.print( "price" );
            out.print( _jspx_html_data[184] );
            out.print( "currency" );
            out.print( _jspx_html_data[185] );
            out.print( lang );
            out.print( _jspx_html_data[186] );
            out.print( "currency" );
            out.print( _jspx_html_data[187] );
            out.print( "quantity" );
            out.print( _jspx_html_data[188] );
            out.print( lang );
            out.print( _jspx_html_data[189] );
            out.print( "unitDesc" );
            out.print( _jspx_html_data[190] );
            out.print( utfNLS.get("instruction_Products_modify") );
            out.print( _jspx_html_data[191] );

} catch (ECException ece) {

            // The exception text is printed inside the page, and rendering then continues with the
            // closing chunk.
            out.print( _jspx_html_data[192] );
            out.print( ece.toString() );
            out.print( _jspx_html_data[193] );
 }

            out.print( _jspx_html_data[194] );
        } catch( Exception e ) {
            // Buffered output is cleared before delegating, so a partly rendered page is not sent
            // ahead of the error handling; without a page context the exception is rethrown as
            // ServletException.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        } catch( Throwable e ) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            // A non-Exception Throwable is passed on as a new Exception carrying only its message.
            pageContext.handlePageException( new Exception(e.getMessage()) );
        } finally {
            // The writer is flushed and the page context released on every path, including after
            // an error.
            if (out != null) out.flush();
          if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

	/**
	 * Sets the static flag before reading the init parameter, so later calls return at once and
	 * the parameter is read at most once per class.
	 */
	private void setBooleanIgnoreException(){

		if(!checkedAttributeIgnoreException) {
			checkedAttributeIgnoreException = true;
		} else {
			return;
		}
	
		String init = ((HttpJspBase)this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	
		if( init != null ){
			// Only the value "true", in any letter case, turns throwException off; a missing or
			// other value leaves it true.
			if( init.toLowerCase().equals( "true") ){
				throwException = false;
			}
		}
	}

  }
