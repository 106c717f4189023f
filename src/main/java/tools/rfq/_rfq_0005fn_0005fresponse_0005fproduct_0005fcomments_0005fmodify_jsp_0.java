/*
 * Renders a page for editing product comments on a response, writing stored HTML fragments from a
 * serialized char table with request values and localized labels placed between them. _jspService
 * loads the fragment table once for the class and copies the list parameters (orderby, selected,
 * startindex, listsize, ActionXMLFile, refnum) into instance fields. It then looks up the action
 * definition and the label tables and writes the page in a fixed fragment order. The other public
 * methods build HTML and JavaScript snippets from those same fields, so their output only means
 * something after _jspService has filled them for the current request. As a SingleThreadModel
 * servlet, this per-request state is kept in ordinary instance fields.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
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
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fn_0005fresponse_0005fproduct_0005fcomments_0005fmodify_jsp_0 extends HttpJspBase implements SingleThreadModel
{

   /**
    * Fragment table deserialized by _jspx_init; _jspService writes its entries verbatim by index,
    * so the order and count of entries must match the out.write calls.
    */
   static char[][] _jspx_html_data = null;

   // Constants for rendering
   final static String fHeader            = "";

   /**
    * sortGif picks between these two images: sortonImage for the active sort column, sortoffImage
    * for every other column.
    */
   public static final String sortoffImage  = "/wcs/images/tools/list/up_arrow.gif";
   public static final String sortonImage   = "/wcs/images/tools/list/up_arrow3.gif";

   // Parameters for this table. Put in a common format
   String selectedParm     = null;
   /**
    * Raw request parameters copied in by _jspService. Each stays null when its parameter is
    * absent, and the helpers below concatenate them into markup and script as they are, so a null
    * prints as the text null.
    */
   String orderByParm      = null;
   String actionXMLFileParm = null;
   String startindexParm      = null;
   String listsizeParm      = null;
   String refnumParm    = null;     // the reference number by which the list is retrieved

   /**
    * getURL reads the default entry, getHelp reads helpKey, loadFrames reads title, buttons and
    * scrollcontrol, getShrinkString reads strSize and charOnRight, and the menu entry becomes
    * menus.
    */
   Hashtable action  = null;     // the hashtable form the xml file
   /**
    * Ids of buttons that are enabled only when exactly one row is checked. addActions fills it
    * from menu entries whose selection is single, and _jspService recreates it empty for each
    * request.
    */
   Vector singleSelection = null;
   /**
    * Ids of buttons that are enabled when one or more rows are checked. addActions fills it from
    * menu entries whose selection is multiple.
    */
   Vector multipleSelection = null;
   /**
    * One Hashtable per menu entry, converted from the action definition's menu value. addActions
    * and getShrinkString read name, action, selection, strSize and charOnRight from these entries.
    */
   Vector menus  = null;

   /**
    * Locale-specific list labels from common.listNLS. sortGif reads sort, and addCommonMessages
    * reads deleteAll, deleteOne, createItem and emptyList.
    */
   Hashtable listNLS = null;

   /**
    * Taken from the request attribute CommandContext. A null value makes getLocale throw
    * NullPointerException.
    */
   CommandContext commandContext;

   public CommandContext getCommandContext () {
	   return commandContext;
	   }

   public Locale getLocale() {return getCommandContext().getLocale();}


   /**
    * Parses startindex. Null or empty gives 0. A non-numeric value makes the Integer constructor
    * throw NumberFormatException. Example: startindex=10 gives 10.
    */
   public int getStartIndex() {

      int start = 0;
      if (startindexParm == null || startindexParm.equals("")) {
          start = 0;
      } else {
         start = new Integer(startindexParm).intValue();
      }
      return start;
   }

   /**
    * Same parsing as getStartIndex, except the default page size is 5. A missing listsize gives 5,
    * and listsize=20 gives 20.
    */
   public int getListSize() {

      int size = 0;
      if (listsizeParm == null || listsizeParm.equals("")) {
          size = 5;
      } else {
         size = new Integer(listsizeParm).intValue();
      }

      return size;
   }

   /**
    * Parses refnum, falling back to 0 when it is null or empty. getScrollControlFunctions bakes
    * the result into the generated getRefNum() function.
    */
   public int getRefNum() {
      int refNum = 0;
      if (refnumParm != null && !refnumParm.equals("")) {
         refNum = new Integer(refnumParm).intValue();
      }
      return refNum;
   }

   /**
    * Builds the hidden inputs that carry the list state into the next form submit. The sort key is
    * written twice, as orderby and as ob, and CTS holds the current time in milliseconds, so each
    * generated form differs.
    */
   public String addHiddenVars() {

      StringBuffer out;

      out = new StringBuffer(1000);

      out.append("<INPUT TYPE='hidden' NAME='selected' VALUE='" + selectedParm + "'>\n");
      out.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='" + orderByParm + "'>\n");
      out.append("<INPUT TYPE='hidden' NAME='ob' VALUE='" + orderByParm + "'>\n");
      out.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='" + System.currentTimeMillis() +"'>\n");
      // Written blank so that gotoindex in the scroll script can set the target index just before
      // it submits.
      out.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
      out.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='" + listsizeParm +"'>\n");
      out.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='" + refnumParm +"'>\n");
      out.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='" + actionXMLFileParm +"'>\n");

      return out.toString();

   }

   /**
    * The name select_deselect matters: getChecked and selectDeselectAll both skip this element, so
    * it is never counted as a row or overwritten.
    */
   public String selectAll_deselectAll() {

      return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";

   }



   /**
    * Uses the on image when the given key is SETCABC or equals the request's sort key, and the off
    * image otherwise. The parameter shadows the field of the same name, so this.orderByParm refers
    * to the request value. Example: with orderby=name, a call with name gets the on arrow and a
    * call with price gets the off arrow. The alt text is the localized sort label run through
    * UIUtil.toJavaScript.
    */
   public String sortGif(String orderByParm) {

      StringBuffer out;
      out = new StringBuffer(100);

      out.append("<IMG BORDER=0 SRC='");

      if (orderByParm.equals("SETCABC"))
         out.append(sortonImage);
      else if (orderByParm.equals(this.orderByParm))
         out.append(sortonImage);
      else
         out.append(sortoffImage);

      out.append("' alt='" + UIUtil.toJavaScript((String)listNLS.get("sort")) + "'>");

      return out.toString();
   }




   /**
    * Wraps sortGif in a link. A click stores the column key in the form's orderby field, calls the
    * generated getURL() script, and returns false so the empty href does not navigate.
    */
   public String orderBy(String formName, String orderByParm) {

      String o = "<a href=\"\"; onClick=\"document." + formName + ".orderby.value='" + orderByParm + "';getURL();return false;\">";
      return o + sortGif(orderByParm) + "</a>";

   }


   /**
    * Generates the JavaScript getURL() function. If the action definition's default entry is
    * blank, the function only submits the named form. Otherwise the default script text goes
    * through three textual substitutions before it becomes the function body. A missing default
    * entry makes s.trim() throw NullPointerException.
    */
   public String getURL(String formName) throws ECSystemException {

       String s = (String)action.get("default");

       StringBuffer b = new StringBuffer();
       if (s.trim().length() == 0) {
           b.append("document." + formName + ".submit();");
       } else {
           // This text closes the surrounding single-quoted script string, appends the form's
           // orderby value as it is at click time, and reopens the string.
           String temp = "'+document." + formName + ".orderby.value+'";

           // The rename from orderby to ob must run before the SELECTED substitution. Otherwise it
           // would also rename the orderby parameter that the next line inserts.
           s = Util.replace(s, "orderby", "ob");
           // SELECTED becomes the live getChecked() result followed by an orderby parameter, using
           // the same quote-splicing.
           s = Util.replace(s, "SELECTED","'+getChecked()+'&orderby=" + temp);
           // Places the CTS timestamp and the ActionXMLFile value just ahead of DISPLAY, wherever
           // DISPLAY occurs in the script.
           s = Util.replace(s, "DISPLAY", "CTS" + System.currentTimeMillis() + "&ActionXMLFile=" + actionXMLFileParm + "&DISPLAY");

           b.append(s);
       }

       StringBuffer out = new StringBuffer(100);
       out.append("function getURL() { \n");
       out.append("  " + b.toString() + "\n");
       out.append("  return;\n");
       out.append("}\n");

       return out.toString();

   }


   /**
    * Concatenates the per-id blocks in vector order. An empty vector gives an empty string.
    */
   public String disableButton(Vector v) {

       StringBuffer out = new StringBuffer(1000);

       Enumeration enumeration = v.elements();
       String e;
       while (enumeration.hasMoreElements()) {
           e = (String)enumeration.nextElement();
           out.append(disableButton(e));
       }

       return out.toString();

   }

   /**
    * Emits a guarded block: if the button frame's form has an element named id plus Button, it is
    * restyled through className and id as disabled, and a global script flag of the same name is
    * set to true. Example: id delete targets deleteButton.
    */
   public String disableButton(String id) {

       StringBuffer out = new StringBuffer(1000);

       out.append("if (parent.buttons.buttonForm." + id + "Button) {\n");
       out.append("  parent.buttons.buttonForm." + id + "Button.disabled=false;\n");
       out.append("  parent.buttons.buttonForm." + id + "Button.className='disabled';\n");
       out.append("  parent.buttons.buttonForm." + id + "Button.id='disabled';\n");
       out.append(id + "Button=true;\n");
       out.append("}\n");

       return out.toString();

   }


   /**
    * Builds the enable blocks for every id, in vector order, with plain string concatenation. An
    * empty vector gives an empty string.
    */
   public String enableButton(Vector v) {

       String out = "";

       Enumeration enumeration = v.elements();
       String e;
       while (enumeration.hasMoreElements()) {
           e = (String)enumeration.nextElement();
           out += enableButton(e);
       }

       return out;

   }



   /**
    * Mirror of disableButton(String): restyles the element as enabled and sets the same-named
    * global flag to false.
    */
   public String enableButton(String id) {

       StringBuffer out = new StringBuffer(1000);

       out.append("if (parent.buttons.buttonForm." + id + "Button) {\n");
       out.append("  parent.buttons.buttonForm." + id + "Button.disabled=false;\n");
       out.append("  parent.buttons.buttonForm." + id + "Button.className='enabled';\n");
       out.append("  parent.buttons.buttonForm." + id + "Button.id='enabled';\n");
       out.append(id + "Button=false;\n");
       out.append("}\n");

       return out.toString();

   }





   /**
    * Delegates with no key, so every checkbox except select_deselect takes part.
    */
   public String getChecked(String formName) {

       return getChecked(formName, null);

   }


   /**
    * Generates getChecked(), which returns an array of checked checkbox names. The list is seeded
    * from the selected parameter. On the first call, while isFrameLoaded() is false, the function
    * ticks the checkboxes named in the seed, marks the frame loaded and returns the seed as it is.
    * Later calls sync the seed with the form by adding newly checked names and dropping unchecked
    * ones, so names from other pages remain. With a key, only checkboxes whose name contains the
    * key are synced.
    */
   public String getChecked(String formName, String key) {

       StringBuffer out = new StringBuffer(1000);
       String[] checked = null;
       if (selectedParm != null) {
           // Example: selected=a,b seeds the list with a and b, while selected=SELECTED seeds
           // nothing.
           checked = Util.tokenize(selectedParm, ",");
       }

       out.append("function getChecked() {\n");
       out.append("  var checkeds = new Vector;\n");
       if (checked != null && checked.length >= 1) {
           if (!checked[0].equals("SELECTED")) {
               for (int i=0; i<checked.length; i++) {
                   out.append("    checkeds.addElement(\"" + checked[i] + "\");\n");
               }
           }
       }
       // frameLoaded comes from the loadFrames script. It starts false only when a parent
       // scrollcontrol frame exists, so the restore branch runs just once and only in that case.
       out.append("  if (!isFrameLoaded()) {\n");
       out.append("    for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
       out.append("      var e = document." + formName + ".elements[i];\n");
       out.append("      if (e.type == 'checkbox') {\n");
       out.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
       out.append("          e.checked = true;\n");
       out.append("        }\n");
       out.append("      }\n");
       out.append("    }\n");
       out.append("    setFrameLoaded(true);\n");
       out.append("    return checkeds.container;\n");
       out.append("  }\n");
       out.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
       out.append("    var e = document." + formName + ".elements[i];\n");
       if (key == null) {
           out.append("    if (e.type == 'checkbox') {\n");
       } else {
           out.append("    if (e.type == 'checkbox' && e.name.indexOf('" + key + "') != -1) {\n");
       }
       out.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
       out.append("        checkeds.addElement(e.name);\n");
       out.append("      }\n");
       out.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
       out.append("        checkeds.removeElement(e.name);\n");
       out.append("      }\n");
       out.append("    }\n");
       out.append("  }\n");
       out.append("  return checkeds.container;\n");
       out.append("}\n");

       return out.toString();

   }


   /**
    * Generates selectDeselectAll(). It copies the select_deselect box's state to every other
    * element of the form, whatever its type, then calls refreshButtons() so the button states
    * follow the new count.
    */
   public String selectDeselectAll(String formName) {

       StringBuffer out = new StringBuffer(1000);

       out.append("function selectDeselectAll() {\n");
       out.append("  for (var i=0; i<document." + formName + ".elements.length; i++) {\n");
       out.append("     var e = document." + formName + ".elements[i];\n");
       out.append("     if (e.name != 'select_deselect') {\n");
       out.append("       e.checked = document." + formName + ".select_deselect.checked;\n");
       out.append("     }\n");
       out.append("  }\n");
       out.append("  refreshButtons();\n");
       out.append("}\n");

       return out.toString();

   }


   /**
    * Generates getHelp(), which returns the action definition's helpKey as a single-quoted string.
    * A missing key prints null.
    */
   public String getHelp() {

       StringBuffer out = new StringBuffer(1000);

       out.append("function getHelp() {\n");
       out.append("    return '" + action.get("helpKey") + "';\n");
       out.append("}\n");

       return out.toString();

   }


   /**
    * All three overloads yield the same script, because generateRefreshFunctions does not use its
    * argument.
    */
   public String refreshButtons() {
       return generateRefreshFunctions(null);
   }

   public String refreshButtons(String formName) {
       return generateRefreshFunctions(formName);
   }

   public String refreshButtons(int resultsSize) {
       return generateRefreshFunctions(String.valueOf(resultsSize));
   }

   /**
    * Generates refreshButtons(): exactly one checked row enables the single-selection buttons, one
    * or more enables the multiple-selection buttons, and any other count disables that group. The
    * vectors are read when this Java method runs, so addActions must already have filled them, or
    * the script touches no buttons. Example: three checked rows disable the single buttons and
    * enable the multiple ones.
    */
   public String generateRefreshFunctions(String resultsSize) {

       StringBuffer out = new StringBuffer(100);
       out.append("function refreshButtons() {\n");
       out.append("  var numberOfSelected = getChecked().length;\n");
       out.append("  if (numberOfSelected == 1) {\n");
       out.append(enableButton(singleSelection));
       out.append("  }\n");
       out.append("  else {\n");
       out.append(disableButton(singleSelection));
       out.append("  }\n");
       out.append("  if (numberOfSelected >= 1) {\n");
       out.append(enableButton(multipleSelection));
       out.append("  }\n");
       out.append("  else {\n");
       out.append(disableButton(multipleSelection));
       out.append("  }\n");
       out.append("}\n");

       return out.toString();

   }




   /**
    * Generates the frameLoaded state with its accessors and the loadFrames() function. A missing
    * title entry throws NullPointerException.
    */
   public String loadFrames() throws ECSystemException {

       String title = action.get("title").toString();
       String buttons = null;

       // Built from ActionXMLFile, plus &selected=... when a selection exists, then substituted
       // for THIS in the buttons script.
       String params = actionXMLFileParm;
       if (selectedParm != null) {
           params += "&selected=" + selectedParm;
       }

       if (action.get("buttons") != null) {
           buttons = action.get("buttons").toString();
           buttons = Util.replace(buttons, "THIS", params);
       }

       String scrollcontrol = (String)action.get("scrollcontrol");
       if (scrollcontrol == null) {
           // UNDEFINED is a sentinel that the generated script compares against. If it is in
           // place, loadFrames points any parent scrollcontrol frame at the blank page instead of
           // running a configured script.
           scrollcontrol = "UNDEFINED";
       }

       StringBuffer out = new StringBuffer(5000);

       out.append("var frameLoaded;\n");

       out.append("function setFrameLoaded(state) {\n");
       out.append("  frameLoaded = state;\n");
       out.append("}\n");

       out.append("function isFrameLoaded() {\n");
       out.append("  return frameLoaded;\n");
       out.append("}\n");

       out.append("function loadFrames() {\n");
       out.append("    if (defined(parent.scrollcontrol)) { \n");
       out.append("        setFrameLoaded(false);\n");
       out.append("    } else {\n");
       out.append("      setFrameLoaded(true);\n");
       out.append("    }\n");

       out.append("    " + buttons + ";\n");
       out.append("    if (\"" + scrollcontrol + "\" != \"UNDEFINED\"){\n");
       out.append("      " + scrollcontrol + "\n");
       out.append("    }\n");
       out.append("    else {\n");
       out.append("        if (defined(parent.scrollcontrol)) { \n");

       out.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");

       out.append("        }\n");
       out.append("    }\n");
       out.append("}\n");

       return out.toString();

   }




   /**
    * Generates one function per menu entry, named after the entry's name plus Action, and
    * registers that name as a button id by selection type. A null menus vector gives an empty
    * string. Multiple selection needs at least one checked row and replaces getRefNum() with the
    * comma-joined checked names. Single selection uses a passed code directly, or otherwise needs
    * exactly one checked row. Any other or missing selection runs the action script
    * unconditionally.
    */
   public String addActions() throws ECSystemException {

      Hashtable h;
      StringBuffer objActions = new StringBuffer(50000);

      String getRefNum;
      String action_selection;
      String action_name;
      String action_action;

      if (menus != null) {

          Enumeration enumeration = menus.elements();

          while (enumeration.hasMoreElements()) {
             h = (Hashtable)enumeration.nextElement();

             action_selection = "";
             if (h.get("selection") != null) {
                 action_selection = h.get("selection").toString().trim();
             }
             // Each menu entry must have a name and an action. A missing one throws
             // NullPointerException at toString.
             action_name = h.get("name").toString().trim();
             // Example: list?DISPLAY=a becomes list?CTS=<current millis>&DISPLAY=a.
             action_action = Util.replace(h.get("action").toString().trim(), "DISPLAY", "CTS=" + System.currentTimeMillis() +"&DISPLAY");

             if (action_selection.equals("multiple")) {
                 // The contains check keeps ids unique when menu names repeat or addActions runs
                 // more than once in a request.
                 if (!multipleSelection.contains(action_name)) {
                     multipleSelection.addElement(action_name);
                 }
                 getRefNum = "checked.join(',')";
                 objActions.append("function " + action_name + "Action() {\n");
                 objActions.append("  var checked = getChecked();\n");
                 objActions.append("  if (checked.length == 0) {\n");
                 objActions.append("    return;\n");
                 objActions.append("  }\n");

                 action_action = Util.replace(action_action, "getRefNum()", getRefNum);
                 objActions.append("  " + action_action + "\n");

                 objActions.append("}\n");
             }
             else if (action_selection.equals("single")) {
                 if (!singleSelection.contains(action_name)) {
                     singleSelection.addElement(action_name);
                 }
                 getRefNum = "code";

                 objActions.append("function " + action_name + "Action(code) {\n");

                 // arguments.length tells a direct call that carries a code apart from a call with
                 // no argument, which falls back to the checked rows.
                 objActions.append("  if (arguments.length != 0) {\n");

                 // The branch with a passed code substitutes that code for getRefNum(). The
                 // original action text stays intact for the checked-row branch below.
                 String codeAction = Util.replace(action_action, "getRefNum()", getRefNum);
                 objActions.append("    " + codeAction + ";\n");

                 objActions.append("    return;\n");
                 objActions.append("  }\n");

                 objActions.append("  var checked = getChecked();\n");

                 objActions.append("  if (checked.length == 0) {\n");
                 objActions.append("    return;\n");
                 objActions.append("  }\n");
                 objActions.append("  if (checked.length > 1) {\n");
                 objActions.append("    return;\n");
                 objActions.append("  }\n");

                 // With exactly one checked row, the join gives just that row's name, with no
                 // comma.
                 action_action = Util.replace(action_action, "getRefNum()", "checked.join(',')");
                 objActions.append("  " + action_action + "\n");

                 objActions.append("}\n");

             }
             else {

                 objActions.append("function " + action_name + "Action() {\n");
                 objActions.append("  " + action_action + ";\n");
                 objActions.append("}\n");

             }
          }
      }
      return objActions.toString();

   }

   /**
    * Converts the count to text. Both addScrolling overloads end up in the same generator.
    */
   String addScrolling(String formName, int resultsSize) {
       return getScrollControlFunctions(formName, String.valueOf(resultsSize));
   }

   String addScrolling(String formName, String resultsSize) {
       return getScrollControlFunctions(formName, resultsSize);
   }

   /**
    * Generates gotoindex and accessor functions, baking in startindex, listsize, refnum and
    * resultsSize as script literals. gotoindex handles four moves: next adds the page size but
    * stops at or past the total, prev subtracts and clamps at 0, top resets to 0, and bottom uses
    * the total minus the page size with a floor of 1. It then stores the index and the joined
    * checked names in the form and submits, so selections reach the next page through selected.
    * Example: start 10, size 5, total 12 makes next stop (15) and prev go to 5.
    */
   String getScrollControlFunctions(String formName, String resultsSize) {
      StringBuffer objScroll = new StringBuffer(400);



                      objScroll.
                                 append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n").
                                 append("  function gotoindex(type){ \n").
                                 append("    var startindex = " + getStartIndex() + ";\n").
                                 append("    var listsize = " + getListSize() + ";\n").
                                 append("    if (type == 'next') {\n").
                                 append("      startindex = startindex+listsize;\n").
                                 append("      if (startindex >= " + resultsSize + ") return;\n").
                                 append("    }\n").
                                 append("    if (type == 'prev') {\n").
                                 append("      if (startindex == 0) return;\n").
                                 append("      else {\n").
                                 append("            startindex -= listsize;\n").
                                 append("            if (startindex < 1) startindex =0;\n").
                                 append("      }\n").
                                 append("    }\n").
                                 append("    if (type == 'top') {\n").
                                 append("            if (startindex == 0) return;\n").
                                 append("            startindex = 0;\n").
                                 append("    }\n").
                                 append("    if (type == 'bottom') {\n").
                                 append("            startindex = " + resultsSize + " - listsize;\n").
                                 append("            if (startindex < 1) startindex = 1;\n").
                                 append("    }\n").

                                 append("    document." + formName + ".startindex.value = startindex;\n").
                                 append("    document." + formName + ".selected.value = getChecked().join(\",\");\n").
                                 append("    document." + formName + ".submit();\n").
                                 append("  }\n\n").

                                 append("  //returns the total number of elements in the resultset\n").
                                 append("  function getResultsSize() {\n").
                                 append("    return " + resultsSize + ";\n").
                                 append("  }\n").

                                 append("  //returns the maximum number of elements to be displayed on one page\n").
                                 append("  function getListSize() {\n").
                                 append("    return " + getListSize() + ";\n").
                                 append("  }\n").

                                 append("  //returns the starting index of the subset\n").
                                 append("  function getStartIndex() {\n").
                                 append("    return " + getStartIndex() + ";\n").
                                 append("  }\n\n").

                                 append("  //returns the refnum passed from the URL\n").
                                 append("  function getRefNum() {\n").
                                 append("         return " + getRefNum() + ";\n").
                                 append("  }\n\n").

                                 append("  //returns the total number of selected elements\n").
                                 append("  function getCheckedSize() {\n").
                                 append("         return getChecked().length;\n").
                                 append("  }\n\n");

      return objScroll.toString();

   }


   /**
    * Generates shrinkStr(), which shortens text longer than strSize to its first
    * strSize-3-charOnRight characters, then ..., then the last charOnRight characters. The
    * defaults are 30 and 0. Overrides come from the menu entry named selectionKey, or from the
    * action definition when selectionKey is null. A strSize below 5 or negative returns the text
    * unchanged, and a charOnRight outside 0 to strSize-3 becomes 0. Example: 40 characters with 30
    * and 5 keep 22 characters, then ..., then the last 5.
    */
   String getShrinkString(String selectionKey) {

       StringBuffer out = new StringBuffer(200);

       out.append("  function shrinkStr(initialStr)\n").
               append("  {\n").
               append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");



       if (selectionKey != null) {
           Hashtable h;
           Enumeration enumeration = menus.elements();
           while (enumeration.hasMoreElements()) {
               h = (Hashtable)enumeration.nextElement();
               if (((String)h.get("name")).equals(selectionKey)) {
                   if (h.get("strSize") != null) {
                       out.append("  strSize = " + (String)h.get("strSize") + "\n");
                   }
                   if (h.get("charOnRight") != "null") {
                       out.append("  charOnRight = " + (String)h.get("charOnRight") + "\n");
                   }
               }
           }
       }
       else {
           if (action.get("strSize") != null) {
               out.append("  strSize = " + (String)action.get("strSize") + "\n");
           }
           if (action.get("charOnRight") != "null") {
               out.append("  charOnRight = " + (String)action.get("charOnRight") + "\n");
           }
       }

       out.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n").
               append("     if (initialStr == null)\n").
               append("             return initialStr\n").
               append("     if (isNaN(strSize) || strSize < 0)\n").
               append("             return initialStr\n").
               append("     if (strSize < strSeparator.length+2)\n").
               append("             return initialStr\n").
               append("     if (isNaN(charOnRight) || charOnRight >strSize-3 || charOnRight <0)\n").
               append("             charOnRight = 0\n\n").
               append("     if (initialStr.length <= strSize)\n").
               append("             return initialStr\n").
               append("     var modifiedStr = initialStr.substr(0,strSize-strSeparator.length-charOnRight) + strSeparator\n").
               append("     modifiedStr += initialStr.substr(initialStr.length-charOnRight,initialStr.length)\n").
               append("     return modifiedStr\n").
               append("   }\n");


       return out.toString();

   }





   /**
    * Generates four message getter functions. Each label from listNLS passes through
    * UIUtil.toJavaScript before being placed inside double quotes.
    */
   public String addCommonMessages() {

       StringBuffer out = new StringBuffer(1000);

       out.append("function getDeleteAllMessages() {\n");
       out.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteAll")) + "\";\n");
       out.append("}\n");
       out.append("function getDeleteOneMessage() {\n");
       out.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("deleteOne")) + "\";\n");
       out.append("}\n");
       out.append("function getCreateMessages() {\n");
       out.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("createItem")) + "\";\n");
       out.append("}\n");
       out.append("function getEmptyListMessage() {\n");
       out.append("    return \"" + UIUtil.toJavaScript((String)listNLS.get("emptyList")) + "\";\n");
       out.append("}\n");

       return out.toString();

   }







    /**
     * Set only after _jspx_init succeeds, so a failed load is tried again on the next request. It
     * is volatile so that other threads see the loaded table.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes setBooleanIgnoreException read its init parameter once per class. throwException
     * becomes false when that parameter is true.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Deserializes the char[][] fragment table from the .dat resource under tools/rfq through the
     * class loader. Any failure, including a missing resource, becomes a JasperException, and the
     * stream is closed in finally whether or not the load succeeds.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream oin = null;
        int i = 0;
        try {
            InputStream in = this.getClass().getClassLoader().getResourceAsStream(
                "tools/rfq/_rfq_0005fn_0005fresponse_0005fproduct_0005fcomments_0005fmodify_jsp_0.dat");
            oin = new ObjectInputStream(in);
            _jspx_html_data = (char[][]) oin.readObject();
        } catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally {
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Per-request entry point. It writes fragments 0 to 64 in order and places headers and values
     * between them. Exceptions other than ECException reach the outer handlers, which drop
     * buffered output and delegate to the page context.
     */
    public void _jspService(HttpServletRequest request,
            HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out    = null;
        Object page = (Object)this;
        String  _value = null;
        setBooleanIgnoreException();
        try {

            if (_jspx_inited == false) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // The page context uses an 8192-character auto-flushing buffer and no session. A UTF-8
            // content type replaces this one later in the page.
            response.setContentType("text/html;charset=Cp1252");
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", false, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            out = pageContext.getOut();

            out.write(_jspx_html_data[0]);
            out.write(_jspx_html_data[1]);
            out.write(_jspx_html_data[2]);
            out.write(_jspx_html_data[3]);
            out.write(_jspx_html_data[4]);
            out.write(_jspx_html_data[5]);
            out.write(_jspx_html_data[6]);
            out.write(_jspx_html_data[7]);
            out.write(_jspx_html_data[8]);
            out.write(_jspx_html_data[9]);
            out.write(_jspx_html_data[10]);
            out.write(_jspx_html_data[11]);
            out.write(_jspx_html_data[12]);
            response.setContentType("text/html;charset=UTF-8");
            out.write(_jspx_html_data[13]);
            response.setHeader("Pragma", "No-cache");
            out.write(_jspx_html_data[14]);
            response.setDateHeader("Expires", 0);
            out.write(_jspx_html_data[15]);
            response.setHeader("Cache-Control", "no-cache");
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
            out.write(_jspx_html_data[26]);
            out.write(_jspx_html_data[27]);

               // Recreated on every request so that button ids collected by an earlier request on
               // this instance do not carry over.
               singleSelection = new Vector();
               multipleSelection = new Vector();

               JSPHelper jspHelper = new JSPHelper(request);
               orderByParm         = jspHelper.getParameter("orderby");     // for dlist command to find current orderby parm
               selectedParm        = jspHelper.getParameter("selected");
               startindexParm      = jspHelper.getParameter("startindex");
               listsizeParm        = jspHelper.getParameter("listsize");
               actionXMLFileParm   = jspHelper.getParameter("ActionXMLFile");
               refnumParm    = jspHelper.getParameter("refnum");

               commandContext = (CommandContext)request.getAttribute("CommandContext");
               // The action table is keyed by the ActionXMLFile parameter. There are no null
               // checks on this path, so a failure here goes straight to the outer handlers.
               action = (Hashtable)((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");
               menus = Util.convertToVector(action.get("menu"));

               // getLocale dereferences commandContext, so a missing CommandContext attribute
               // throws NullPointerException at this point.
               listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS", getLocale());

            out.write(_jspx_html_data[28]);
            out.write(_jspx_html_data[29]);

            // Resolve the locale for the resource bundle, defaulting to en_US
            try 
            {
               Locale locale = null;
               // Resolves the locale again, defaulting to en_US when the CommandContext attribute
               // or its locale is null.
               CommandContext tempCommandContext = (CommandContext) (request.getAttribute("CommandContext"));
               JSPHelper helper = new JSPHelper(request);  
               if (tempCommandContext != null)
                locale = tempCommandContext.getLocale();
            
               if (locale == null) 
               {
                 locale = new Locale("en", "US");
               }
            
               // utfNLS supplies every localized label written below, from the page heading to the
               // Yes/No texts.
               Hashtable utfNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", locale);

            out.write(_jspx_html_data[30]);
             out.print(UIUtil.getCSSFile(locale)); 
            out.write(_jspx_html_data[31]);
             // These fixed names are printed between fragments rather than stored in the table, so
             // changing one here changes the markup without touching the .dat resource.
             out.print("prodComment"); 
            out.write(_jspx_html_data[32]);
             out.print("res_comments"); 
            out.write(_jspx_html_data[33]);
             out.print("changeflag"); 
            out.write(_jspx_html_data[34]);
             out.print("changed"); 
            out.write(_jspx_html_data[35]);
             out.print(utfNLS.get("resmodifyproductcomments")); 
            out.write(_jspx_html_data[36]);
            // Unlike getStartIndex and getListSize, these parse calls have no defaults, so a
            // missing or non-numeric startindex or listsize throws NumberFormatException into the
            // outer handlers. l_pos is the start plus the page size: 10 and 5 give 15.
            int s_pos = Integer.parseInt(jspHelper.getParameter("startindex"));
            int elemPerPage = Integer.parseInt(jspHelper.getParameter("listsize"));
            int l_pos = s_pos + elemPerPage;
            out.write(_jspx_html_data[37]);
             out.print(elemPerPage); 
            out.write(_jspx_html_data[38]);
             out.print(s_pos); 
            out.write(_jspx_html_data[39]);
             out.print(l_pos); 
            out.write(_jspx_html_data[40]);


            out.write(_jspx_html_data[41]);
             // Builds the table with the comm helpers: a title, a heading row with a select-all
             // box wired to selectDeselectAll(), five column headings whose widths sum to 100%,
             // and the row end.
             out.print(comm.startDlistTable((String)utfNLS.get("rfqlisttitle"))); 
            out.write(_jspx_html_data[42]);
 out.print(comm.startDlistRowHeading()); 
            out.write(_jspx_html_data[43]);
             out.print(comm.addDlistCheckHeading(true, "selectDeselectAll()")); 
            out.write(_jspx_html_data[44]);
             out.print(comm.addDlistColumnHeading((String)utfNLS.get("mandatory"), "null", false, "10%")); 
            out.write(_jspx_html_data[45]);
             out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqchangeable"), "null", false, "10%")); 
            out.write(_jspx_html_data[46]);
             out.print(comm.addDlistColumnHeading((String)utfNLS.get("type"), "null", false, "10%")); 
            out.write(_jspx_html_data[47]);
             out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqcomments"), "null", false, "30%")); 
            out.write(_jspx_html_data[48]);
             out.print(comm.addDlistColumnHeading((String)utfNLS.get("rescomments"), "null", false, "40%")); 
            out.write(_jspx_html_data[49]);
 out.print(comm.endDlistRow()); 
            out.write(_jspx_html_data[50]);
             out.print("changeable"); 
            out.write(_jspx_html_data[51]);
             out.print("mandatory"); 
            out.write(_jspx_html_data[52]);
             out.print("mandatory"); 
            out.write(_jspx_html_data[53]);
             out.print(utfNLS.get("yes")); 
            out.write(_jspx_html_data[54]);
 out.print(utfNLS.get("no")); 
            out.write(_jspx_html_data[55]);
             out.print("changeable"); 
            out.write(_jspx_html_data[56]);
             out.print(utfNLS.get("yes")); 
            out.write(_jspx_html_data[57]);
 out.print(utfNLS.get("no")); 
            out.write(_jspx_html_data[58]);
             out.print("name"); 
            out.write(_jspx_html_data[59]);
             out.print("req_comments"); 
            out.write(_jspx_html_data[60]);
             out.print("res_comments"); 
            out.write(_jspx_html_data[61]);

      }
      catch (ECException e) {
            out.write(_jspx_html_data[62]);
            out.print(e.toString());
            out.write(_jspx_html_data[63]);
      }

            out.write(_jspx_html_data[64]);

        } catch (Exception ex) {
            // Clears whatever is still buffered so the error page is not mixed with partial
            // markup. Output already flushed cannot be taken back.
            if (out != null)
                if (out.getBufferSize() != 0)
                   out.clearBuffer();
            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
            return;
        } catch (Throwable t) {
            if (out != null)
                if (out.getBufferSize() != 0)
                   out.clearBuffer();
            if (pageContext == null) throw new ServletException(t);
            // Wraps non-Exception throwables using only their message, so the original type and
            // stack are not passed on.
            pageContext.handlePageException(new Exception(t.getMessage()));
            return;
        } finally {
         // Runs on success and on error alike: it flushes the writer and returns the page context
         // to the factory.
         if (out != null){
           out.flush();
         }
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
    /**
     * Reads the init parameter jsp.repeatTag.ignoreException only once per class, guarded by the
     * static checked flag. A value of true, in any letter case, sets throwException to false.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException == true)
            return;
        checkedAttributeIgnoreException = true;
        String ignoreExceptionStr = ((HttpJspBase)
                this).getServletConfig().getInitParameter(
                        "jsp.repeatTag.ignoreException");
        if ((ignoreExceptionStr != null) &&
                (ignoreExceptionStr.toLowerCase().equals("true")))
            throwException = false;
    }
}
