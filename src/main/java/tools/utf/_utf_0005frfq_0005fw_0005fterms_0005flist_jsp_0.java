/*
 * Renders a terms-and-conditions list page for a tools screen. On the first request it loads
 * static HTML fragments from a serialized resource. Each request then reads paging, sort and
 * selection parameters, looks up a list action definition and localized message tables, and prints
 * fragments interleaved with localized text and UTFConstants values. The helper methods emit
 * JavaScript (getURL, getChecked, refreshButtons, per-menu action functions, paging and string
 * shortening) from instance fields that _jspService fills at the start of each request, so those
 * fields must be set before any helper that reads them runs.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.utf.utils.UTFConstants;

import java.io.IOException;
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
 * Implements SingleThreadModel, so the container serves one request at a time per instance; the
 * per-request state kept in instance fields below depends on that.
 */
public class _utf_0005frfq_0005fw_0005fterms_0005flist_jsp_0 extends HttpJspBase implements SingleThreadModel
{
    /**
     * Filled once by _jspx_init from the serialized data file and shared by all instances;
     * _jspService prints rows 0 through 65 in order, so the file must hold at least 66 rows.
     */
    static char[][] htmlData = null;

    static final String fHeader = "";

    /**
     * The off image marks columns that are not the current sort key; sortGif chooses between this
     * and sortonImage.
     */
    public static final String sortoffImage = "/wcs/images/tools/list/up_arrow.gif";
    public static final String sortonImage  = "/wcs/images/tools/list/up_arrow3.gif";

    // JSP parameters (from URL)
    String selectedParm = null;
    /**
     * Each of these holds the raw request string for the current request, assigned in _jspService;
     * null means the parameter was absent.
     */
    String orderByParm = null;
    String actionXMLFileParm = null;
    String startindexParm = null;
    String listsizeParm = null;
    String refnumParm = null;

    // JSP Objects
    Hashtable action = null; // associated List Action XML File root object
    /**
     * Names of buttons that are enabled only when exactly one row is checked; recreated on each
     * request and filled by addActions from menus whose selection is single.
     */
    Vector singleSelection = null;
    /**
     * Names of buttons that are enabled when one or more rows are checked; filled by addActions
     * from menus whose selection is multiple.
     */
    Vector multipleSelection = null;
    /**
     * Menu definitions converted from the action's menu entry; each element is a Hashtable with
     * name and action keys and optional selection, strSize and charOnRight keys.
     */
    Vector menus = null;
    /**
     * Localized list strings read by sortGif (sort) and addCommonMessages (deleteAll, deleteOne,
     * createItem, emptyList).
     */
    Hashtable listNLS = null;

    /**
     * Taken from the CommandContext request attribute; getLocale dereferences it, so getLocale
     * throws NullPointerException when that attribute is missing.
     */
    CommandContext commandContext = null;

    public CommandContext getCommandContext()
    {
        return this.commandContext;
    }

    public Locale getLocale()
    {
        return getCommandContext().getLocale();
    }

    /**
     * A missing or empty startindex gives 0; any other text goes to Integer.parseInt, which throws
     * NumberFormatException on non-numeric input such as 5a.
     */
    public int getStartIndex()
    {
        return (this.startindexParm != null && !this.startindexParm.equals(""))
            ? Integer.parseInt(startindexParm) : 0;
    }

    /**
     * A missing or empty listsize gives a page size of 5; for example, a request without listsize
     * renders paging scripts that step by 5 rows.
     */
    public int getListSize()
    {
        return (this.listsizeParm != null && !this.listsizeParm.equals(""))
            ? Integer.parseInt(listsizeParm) : 5;
    }

    /**
     * A missing or empty refnum gives 0, which is then baked into the getRefNum JavaScript
     * function by getScrollControlFunctions.
     */
    public int getRefNum()
    {
        return (this.refnumParm != null && !this.refnumParm.equals(""))
            ? Integer.parseInt(refnumParm) : 0;
    }

    /**
     * Echoes the request parameters as hidden inputs so a resubmitted form keeps its state. Each
     * value passes through htmlEncode, so an absent parameter is written as the text null. The
     * startindex and selected inputs are the fields that the gotoindex script writes to before
     * submitting.
     */
    public String addHiddenVars()
    {
        StringBuffer tag = new StringBuffer(1000);
        // The selected parameter passed to the JSP from the URL
        tag.append("<INPUT TYPE='hidden' NAME='selected' VALUE='").append(htmlEncode(selectedParm)).append("'>\n");

        // The orderby parameter passed to the JSP from the URL
        tag.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='").append(htmlEncode(orderByParm)).append("'>\n");

        // The orderby parameter passed to the JSP from the URL
        tag.append("<INPUT TYPE='hidden' NAME='ob' VALUE='").append(htmlEncode(orderByParm)).append("'>\n");

        // current time stamp
        tag.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='").append(System.currentTimeMillis()).append("'>\n");

        // startindex is left empty here and filled in by gotoindex()
        tag.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");


        // The listsize parmeater passed to the JSP from the URL
        tag.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='").append(htmlEncode(listsizeParm)).append("'>\n");


        // The refnum passed to the JSP from the URL (for Single Edit Pages)
        tag.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='").append(htmlEncode(refnumParm)).append("'>\n");

        // The parameter passed to the JSP from the URL
        tag.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='").append(htmlEncode(actionXMLFileParm)).append("'>\n");

        return tag.toString();
    }

    /**
     * Escapes the HTML-special characters and the backslash so the value can sit inside a single-
     * or double-quoted attribute. For example, a'b<c becomes a&#39;b&lt;c. All other characters
     * pass through unchanged.
     */
    private static String htmlEncode(Object value)
    {
        // String.valueOf turns a null argument into the four letters null instead of throwing.
        String s = String.valueOf(value);
        StringBuffer buf = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<':  buf.append("&lt;"); break;
                case '>':  buf.append("&gt;"); break;
                case '&':  buf.append("&amp;"); break;
                case '"':  buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                case '\\': buf.append("&#92;"); break;
                default:   buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * The checkbox is named select_deselect, and getChecked and selectDeselectAll skip that name,
     * so the master box never counts as a selected row.
     */
    public String selectAll_deselectAll() {
        // Add the select/Deselect Check Box:
        return  "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
    }

    /**
     * Chooses the highlighted arrow when sortV equals the literal SETCABC or the current orderby
     * parameter. For example, with orderby=name, sortV=name gives the on image and sortV=date
     * gives the off image. A null sortV throws NullPointerException, and listNLS must already be
     * loaded for the alt text.
     */
    public String sortGif(String sortV)
    {
        String gif = "<IMG BORDER=0 SRC='";

        if (sortV.equals("SETCABC"))
        {
            gif += sortonImage;
        }
        else if (sortV.equals(orderByParm))
        {
            gif += sortonImage;
        } else {
            gif += sortoffImage;
        }

        // The localized sort label is passed through UIUtil.toJavaScript before it is placed in
        // the single-quoted alt attribute.
        gif += "' alt='" + UIUtil.toJavaScript((String)listNLS.get("sort")) + "'>";

        return gif;
    }

    /**
     * When clicked, the link writes sortV into the form's hidden orderby field and calls the
     * getURL script built by getURL(form). The return false keeps the empty href from navigating.
     * The form and sortV values are inserted into the script exactly as given.
     */
    public String orderBy(String form, String sortV)
    {
        String tag = "<a href=\"\"; onClick=\"document."+form+".orderby.value='"+sortV+"';getURL();return false;\">";

        tag += sortGif(sortV)+"</a>";

        return tag;
    }

    // The first parameter is the form name
    // Writes out the JavaScript function getURL
    // This function launches the default action when
    // go to List page
    public String getURL(String form)
        throws ECSystemException
    {
        // Needs a default entry in the action definition; trim is called on it directly, so a
        // missing entry throws NullPointerException.
        String defaultAction = (String)action.get("default");
        String getURL =  "";

        // A blank default action makes the generated getURL simply resubmit the form with its
        // hidden fields.
        if (defaultAction.trim().length() == 0)
        {
            // Default Action is empty, resubmit the form when go to next page
            getURL = "document." + form + ".submit();";
        }
        else
        {

            // orderby is renamed to ob before the SELECTED substitution below, so the orderby
            // parameter that the substitution inserts is not itself renamed.
            defaultAction = Util.replace(defaultAction,"orderby","ob");
            // Assumes the default action is a quoted JavaScript string. For example,
            // ...selected=SELECTED becomes
            // ...selected='+getChecked()+'&orderby='+document.f.orderby.value+', so the checked
            // items and sort key are read at click time, not render time.
            defaultAction = Util.replace(defaultAction,"SELECTED", "'+getChecked()+'&orderby=" + "'+document." + form + ".orderby.value+'" );
            // Puts a CTS timestamp and the ActionXMLFile name in front of DISPLAY, so each
            // rendered URL carries a distinct CTS value and names its definition file.
            defaultAction = Util.replace(defaultAction, "DISPLAY", "CTS" + System.currentTimeMillis() + "&ActionXMLFile=" + actionXMLFileParm + "&DISPLAY");
            getURL = defaultAction;
        }

        String url = "function getURL() { \n" +
            "  " + getURL + "\n" +
            "  return;\n" +
            "}\n";

        return url;
    }

    // This function is used to disable the buttons by name
    // ie. supply the name of the button (not the class)
    public String disableButton(Vector buttonVector)
    {
        // Concatenates the disabling snippet for each name in order; an empty vector gives an
        // empty string.
        StringBuffer tag = new StringBuffer(1000);

        Enumeration buttons = buttonVector.elements();

        while ( buttons.hasMoreElements() )
        {
            String button = (String)buttons.nextElement();
            tag.append(disableButton(button));
        }

        return tag.toString();
    }

    /**
     * The emitted script touches parent.buttons.buttonForm.<name>Button only if that element
     * exists. It sets the element's class and id to disabled and sets a script variable
     * <name>Button to true, the reverse of what enableButton writes.
     */
    public String disableButton(String button)
    {
        StringBuffer tag = new StringBuffer(1000);

        tag.append("if (parent.buttons.buttonForm.").append(button).append("Button) {\n");

        tag.append("  parent.buttons.buttonForm.").append(button).append("Button.disabled=false;\n");
        tag.append("  parent.buttons.buttonForm.").append(button).append("Button.className='disabled';\n");
        tag.append("  parent.buttons.buttonForm.").append(button).append("Button.id='disabled';\n");

        tag.append(button).append("Button=true;\n");

        tag.append("}\n");

        return tag.toString();
    }

    /**
     * Same traversal as the Vector form of disableButton, but joins the enabling snippets.
     */
    public String enableButton(Vector buttonVector)
    {
        String tag = "";

        Enumeration buttons = buttonVector.elements();

        while ( buttons.hasMoreElements() )
        {
            String button = (String)buttons.nextElement();
            tag += enableButton(button);
        }

        return tag;
    }

    /**
     * Mirrors disableButton(String): it sets class and id to enabled and sets the <name>Button
     * variable to false.
     */
    public String enableButton(String button)
    {
        StringBuffer tag = new StringBuffer(1000);

        tag.append("if (parent.buttons.buttonForm.").append(button).append("Button) {\n");

        tag.append("  parent.buttons.buttonForm.").append(button).append("Button.disabled=false;\n");
        tag.append("  parent.buttons.buttonForm.").append(button).append("Button.className='enabled';\n");
        tag.append("  parent.buttons.buttonForm.").append(button).append("Button.id='enabled';\n");

        tag.append(button).append("Button=false;\n");
        tag.append("}\n");

        return tag.toString();
    }

    /**
     * Passes a null key, so the generated function considers every checkbox on the form.
     */
    public String getChecked(String form)
    {
        return getChecked(form, null);
    }

    // This routine is used to build the getChecked() function
    // getChecked() returns a string array that contains all of the items
    // selected AND the previously selected items
    // ie when go back and forward in List page
    // Also, this function polls the form to ensure all checked boxes are accounted for
    public String getChecked(String form, String key)
    {
        // The generated function starts from the items named in the selected parameter, so
        // selections made on other pages survive. For example, selected=a,b writes
        // checkeds.addElement("a") and checkeds.addElement("b"). When the first token is the
        // literal SELECTED, no previous items are written.
        StringBuffer tag = new StringBuffer(1000);

        String[] previouslySelected = null;

        if (selectedParm != null)
        {
            previouslySelected = Util.tokenize(selectedParm, ",");
        }

        tag.append("function getChecked() {\n");
        tag.append("  var checkeds = new Vector;\n");

        // Write out the items previously selected
        if (previouslySelected != null && previouslySelected.length >= 1 && !previouslySelected[0].equals("SELECTED"))
        {
            for (int i = 0; i < previouslySelected.length; i++)
            {
                tag.append("    checkeds.addElement(\"").append(previouslySelected[i]).append("\");\n");
            }
        }

        // On the first call after the frame is loaded, check the boxes
        // of the previously selected items and mark the frame as loaded.
        tag.append("  if (!isFrameLoaded()) {\n");
        // On the first call, while isFrameLoaded() is false, this branch ticks the boxes named in
        // the previous selection, sets the flag, and returns without reading the current box
        // states. isFrameLoaded and setFrameLoaded come from loadFrames, which must be emitted on
        // the same page.
        tag.append("    for (var i=0; i<document.").append(form).append(".elements.length; i++) {\n");
        tag.append("      var e = document.").append(form).append(".elements[i];\n");
        tag.append("      if (e.type == 'checkbox') {\n");
        tag.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
        tag.append("          e.checked = true;\n");
        tag.append("        }\n");
        tag.append("      }\n");
        tag.append("    }\n");
        tag.append("    setFrameLoaded(true);\n");
        tag.append("    return checkeds.container;\n");
        tag.append("  }\n");

        // Iterate through each element on the form,
        // adding checked checkboxes and removing unchecked ones
        tag.append("  for (var i=0; i<document.").append(form).append(".elements.length; i++) {\n");
        tag.append("    var e = document.").append(form).append(".elements[i];\n");

        // With a key, only checkboxes whose names contain it are considered. For example, key tc_
        // includes tc_12 but not other_3.
        if (key == null)
        {
            tag.append("    if (e.type == 'checkbox') {\n");
        }
        else
        {
            tag.append("    if (e.type == 'checkbox' && e.name.indexOf('").append(key).append("') != -1) {\n");
        }

        // Adds each checked box that is not yet listed and removes each unchecked box that was
        // listed. Items from other pages are not elements of this form, so they stay in the list.
        tag.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
        tag.append("        checkeds.addElement(e.name);\n");
        tag.append("      }\n");

        tag.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
        tag.append("        checkeds.removeElement(e.name);\n");
        tag.append("      }\n");
        tag.append("    }\n");
        tag.append("  }\n");
        tag.append("  return checkeds.container;\n");
        tag.append("}\n");

        return tag.toString();
    }


    // This write out the function that handles the
    //  select_deselect Checkbox
    public String selectDeselectAll(String form)
    {
        // Copies the master checkbox state to every other element on the form, not only
        // checkboxes, and then calls refreshButtons, which generateRefreshFunctions emits.
        StringBuffer tag = new StringBuffer(1000);

        tag.append("function selectDeselectAll() {\n");
        tag.append("  for (var i=0; i<document.").append(form).append(".elements.length; i++) {\n");
        tag.append("     var e = document.").append(form).append(".elements[i];\n");
        tag.append("     if (e.name != 'select_deselect') {\n");
        tag.append("       e.checked = document.").append(form).append(".select_deselect.checked;\n");
        tag.append("     }\n");
        tag.append("  }\n");
        tag.append("  refreshButtons();\n");
        tag.append("}\n");

        return tag.toString();
    }
    // This function returns the value of
    // the helpKey that is defined in the
    // List Action XML file.
    public String getHelp()
    {
        // The helpKey value is placed inside single quotes; a missing key appends the text null,
        // because StringBuffer.append of a null Object writes null.
        StringBuffer tag = new StringBuffer(1000);

        tag.append("function getHelp() {\n");
        tag.append("    return '").append(action.get("helpKey")).append("';\n");
        tag.append("}\n");

        return tag.toString();
    }

    /**
     * All three overloads delegate to generateRefreshFunctions.
     */
    public String refreshButtons()
    {
        return generateRefreshFunctions(null);
    }

    public String refreshButtons(String form)
    {
        return generateRefreshFunctions(form);
    }

    public String refreshButtons(int form)
    {
        return generateRefreshFunctions(String.valueOf(form));
    }

    // Handles the disabling/enabling of the buttons
    // based on whether some items have been selected on the
    // list form
    public String generateRefreshFunctions(String form)
    {
        // With exactly one row checked, both button groups are enabled. With two rows,
        // single-selection buttons are disabled and multiple-selection buttons stay enabled. With
        // none, both are disabled. The groups come from singleSelection and multipleSelection, so
        // addActions must run first for its menu buttons to be included.
        StringBuffer tag = new StringBuffer(100);

        tag.append("function refreshButtons() {\n");
        tag.append("  var numberOfSelected = getChecked().length;\n");
        tag.append("  if (numberOfSelected == 1) {\n");
        tag.append(enableButton(singleSelection));
        tag.append("  }\n");
        tag.append("  else {\n");
        tag.append(disableButton(singleSelection));
        tag.append("  }\n");
        tag.append("  if (numberOfSelected >= 1) {\n");
        tag.append(enableButton(multipleSelection));
        tag.append("  }\n");
        tag.append("  else {\n");
        tag.append(disableButton(multipleSelection));
        tag.append("  }\n");
        tag.append("}\n");

        return tag.toString();
    }

    public String loadFrames()
        throws ECSystemException
    {
        action.get("title").toString();

        String ActionXMLFile = null;

        // Add selected value if it exists
        if (selectedParm != null)
        {
            ActionXMLFile = actionXMLFileParm + "&selected=" + selectedParm;
        }
        else
        {
            ActionXMLFile = actionXMLFileParm;
        }

        String buttons = null;

        if (action.get("buttons") != null)
        {
            buttons = Util.replace(action.get("buttons").toString(), "THIS", ActionXMLFile);
        }


        // A missing scrollcontrol entry becomes the sentinel UNDEFINED. The emitted script
        // compares the inserted text with that same literal, so a definition whose text is exactly
        // UNDEFINED behaves as if it were absent.
        String scrollControl = (String)action.get("scrollcontrol");

        if (scrollControl == null)
        {
            scrollControl = "UNDEFINED";
        }

        StringBuffer tag = new StringBuffer(5000);

        // frameLoaded is shared with getChecked. loadFrames sets it to false when the parent has a
        // scrollcontrol frame, so the first getChecked restores the previous checks. Otherwise it
        // is set to true and that restore step is skipped.
        tag.append("var frameLoaded;\n");

        tag.append("function setFrameLoaded(state) {\n");
        tag.append("  frameLoaded = state;\n");
        tag.append("}\n");

        tag.append("function isFrameLoaded() {\n");
        tag.append("  return frameLoaded;\n");
        tag.append("}\n");

        tag.append("function loadFrames() {\n");
        tag.append("    if (defined(parent.scrollcontrol)) { \n");
        tag.append("        setFrameLoaded(false);\n");
        tag.append("    } else {\n");
        tag.append("      setFrameLoaded(true);\n");
        tag.append("    }\n");
        tag.append("    ").append(buttons).append(";\n");

        // Run the scrollcontrol code if one is specified,
        // otherwise load the blank html file into the scrollcontrol frame
        tag.append("    if (\"").append(scrollControl).append("\" != \"UNDEFINED\"){\n");
        tag.append("      ").append(scrollControl).append("\n");
        tag.append("    }\n");
        tag.append("    else {\n");
        tag.append("        if (defined(parent.scrollcontrol)) { \n");
        // With no scrollcontrol code, the scrollcontrol frame, if present, is replaced with a
        // blank page.
        tag.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
        tag.append("        }\n");
        tag.append("    }\n");
        tag.append("}\n");

        return tag.toString();
    }

    public String addActions()
        throws ECSystemException
    {
        // Builds one <name>Action JavaScript function per menu entry and registers single and
        // multiple menus in the button groups that generateRefreshFunctions reads. Each menu needs
        // name and action entries, because both are dereferenced directly.
        StringBuffer tag = new StringBuffer(50000);

        if (this.menus != null)
        {
            // Iterate through each menu option and create an action function for each
            Enumeration myEnum = menus.elements();

            while (myEnum.hasMoreElements())
            {
                Hashtable menu = (Hashtable)myEnum.nextElement();
                String selectionType = "";

                if (menu.get("selection") != null)
                {
                    // A missing selection leaves selectionType empty, which falls through to the
                    // unconditional branch at the end.
                    selectionType = menu.get("selection").toString().trim(); //Won't complain if selection not specified
                }

                String name = menu.get("name").toString().trim();
                // Every DISPLAY gets a CTS timestamp parameter in front of it, as in getURL.
                String action = Util.replace(menu.get("action").toString().trim(),
                                             "DISPLAY", "CTS=" + System.currentTimeMillis() + "&DISPLAY");

                // getRefNum() in the action is replaced by the selected
                // element(s), so the action knows which element was chosen

                if (selectionType.equals("multiple"))
                {
                    // The contains check keeps a name from being listed twice when menus repeat a
                    // name or addActions runs more than once in a request.
                    if (!multipleSelection.contains(name))
                    {
                        multipleSelection.addElement(name);
                    }

                    // The generated function returns quietly when nothing is checked. Otherwise
                    // getRefNum() in the action becomes checked.join(','); for example, checked
                    // items 3 and 7 give 3,7.
                    tag.append("function ").append(name).append("Action() {\n");
                    tag.append("  var checked = getChecked();\n");
                    tag.append("  if (checked.length == 0) {\n");
                    tag.append("    return;\n");
                    tag.append("  }\n");
                    action = Util.replace(action, "getRefNum()", "checked.join(',')");
                    tag.append("  ").append(action).append("\n");
                    tag.append("}\n");
                }
                else if (selectionType.equals("single"))
                {
                    if (!singleSelection.contains(name))
                    {
                        singleSelection.addElement(name);
                    }

                    // When called with an argument, the function runs the action with getRefNum()
                    // replaced by that code and ignores the checkboxes. When called without one,
                    // it acts only if exactly one box is checked and returns silently for zero or
                    // several.
                    tag.append("function ").append(name).append("Action(code) {\n");
                    tag.append("  if (arguments.length != 0) {\n");
                    String codeAction = Util.replace(action, "getRefNum()", "code");
                    tag.append("    ").append(codeAction).append(";\n");
                    tag.append("    return;\n");
                    tag.append("  }\n");
                    tag.append("  var checked = getChecked();\n");
                    tag.append("  if (checked.length == 0) {\n");
                    tag.append("    return;\n");
                    tag.append("  }\n");
                    tag.append("  if (checked.length > 1) {\n");
                    tag.append("    return;\n");
                    tag.append("  }\n");
                    String checkedAction = Util.replace(action, "getRefNum()", "checked.join(',')");
                    tag.append("  ").append(checkedAction).append("\n");
                    tag.append("}\n");
                }
                else
                {
                    // Menus without a selection type run their action unconditionally. Any
                    // getRefNum() left in the action then calls the script emitted by
                    // getScrollControlFunctions, which returns the refnum parameter.
                    tag.append("function ").append(name).append("Action() {\n");
                    tag.append("  ").append(action).append(";\n");
                    tag.append("}\n");
                }

            }
        }

        return tag.toString();
    }


    // Add support here for the Scrollcontrol frame
    // The parameters are the form name and the size
    // of the results set
    String addScrolling(String form, int size)
    {
        // Converts the result-set size to text; both overloads produce the same scripts.
        return getScrollControlFunctions(form, String.valueOf(size));
    }

    String addScrolling(String form, String size)
    {
        return getScrollControlFunctions(form, size);
    }


    String getScrollControlFunctions(String form, String size)
    {
        // startindex and listsize are fixed into the script at render time. Trace with startindex
        // 10, listsize 5, size 12: next gives 15, which is not below 12, so it returns; prev gives
        // 5; top gives 0; bottom gives 12-5=7. With size 3, bottom gives -2, which is raised to 1.
        // Before submitting, the script writes the new startindex and the current getChecked()
        // list into hidden fields, so addHiddenVars must have emitted them.
        StringBuffer tag = new StringBuffer(400);

        tag
            .append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
            .append("  function gotoindex(type){ \n")
            .append("    var startindex = ").append(getStartIndex()).append(";\n")
            .append("    var listsize = ").append(getListSize()).append(";\n")
            .append("    if (type == 'next') {\n")
            .append("      startindex = startindex+listsize;\n")
            .append("      if (startindex >= ").append(size).append(") return;\n")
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
            .append("            startindex = ").append(size).append(" - listsize;\n")
            .append("            if (startindex < 1) startindex = 1;\n")
            .append("    }\n")
            .append("    document.").append(form).append(".startindex.value = startindex;\n")
            .append("    document.").append(form).append(".selected.value = getChecked().join(\",\");\n")
            .append("    document.").append(form).append(".submit();\n")
            .append("  }\n\n")

            .append("  //returns the total number of elements in the resultset\n")
            .append("  function getResultsSize() {\n")
            .append("    return ").append(size).append(";\n")
            .append("  }\n")
            .append("  //returns the maximum number of elements to be displayed on one page\n")
            .append("  function getListSize() {\n")
            .append("    return ").append(getListSize()).append(";\n")
            .append("  }\n")
            .append("  //returns the starting index of the subset\n")
            .append("  function getStartIndex() {\n")
            .append("    return ").append(getStartIndex()).append(";\n")
            .append("  }\n\n")

            .append("  //returns the refnum passed from the URL\n")
            .append("  function getRefNum() {\n")
            .append("         return ").append(getRefNum()).append(";\n")
            .append("  }\n\n")

            .append("  //returns the total number of selected elements\n")
            .append("  function getCheckedSize() {\n")
            .append("         return getChecked().length;\n")
            .append("  }\n\n");

        return tag.toString();
    }

    String getShrinkString(String type) {
        // The emitted shrinkStr shortens text to strSize characters with ... in the middle,
        // keeping charOnRight characters from the end. For example, strSize 10, charOnRight 2 and
        // the 14-character abcdefghijklmn give abcde...mn: 10-3-2=5 leading characters, the
        // separator, then the last 2.
        StringBuffer tag = new StringBuffer(200);
        tag
            .append("  function shrinkStr(initialStr)\n")
            .append("  {\n")

            /* Default values */

            .append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");

            // With a type, strSize and charOnRight come from the menu entry whose name equals
            // type. Without one, they come from the action definition. Either way they are written
            // after the defaults of 30 and 0, so they override them.
            if (type != null) {

                Enumeration menus = this.menus.elements();

                // iterates through the menu entries
                while (menus.hasMoreElements()) {

                    Hashtable menu = (Hashtable) menus.nextElement();

                    if (((String) menu.get("name")).equals(type)) {

                        if (menu.get("strSize") != null)
                            tag.append("  strSize = ").append((String) menu.get("strSize")).append("\n");
                        if (menu.get("charOnRight") != "null")
                            tag.append("  charOnRight = ").append((String) menu.get("charOnRight")).append("\n");
                    }
                }
            }
            else {
                if (action.get("strSize") != null)
                    tag.append("  strSize = ").append((String) action.get("strSize")).append("\n");
                if (action.get("charOnRight") != "null")
                    tag.append("  charOnRight = ").append((String) action.get("charOnRight")).append("\n");
            }

         // The emitted checks return the text unchanged when it is null, when strSize is not a
         // number, is negative or is below 5 (the separator length plus 2), or when the text
         // already fits. A charOnRight outside 0 to strSize-3 is reset to 0.
         tag
            .append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n")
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

        return tag.toString();
    }

    // Common NLS Messages used by the list scripts
    public String addCommonMessages()
    {
        // Each localized string is passed through UIUtil.toJavaScript before being placed in a
        // double-quoted return value; listNLS must already be loaded.
        StringBuffer tag = new StringBuffer(1000);

        tag
            .append("function getDeleteAllMessages() {\n")
            .append("    return \"").append(UIUtil.toJavaScript((String)listNLS.get("deleteAll"))).append("\";\n")
            .append("}\n")

            .append("function getDeleteOneMessage() {\n")
            .append("    return \"").append(UIUtil.toJavaScript((String)listNLS.get("deleteOne"))).append("\";\n")
            .append("}\n")

            .append("function getCreateMessages() {\n")
            .append("    return \"").append(UIUtil.toJavaScript((String)listNLS.get("createItem"))).append("\";\n")
            .append("}\n")

            .append("function getEmptyListMessage() {\n")
            .append("    return \"").append(UIUtil.toJavaScript((String)listNLS.get("emptyList"))).append("\";\n")
            .append("}\n");

        return tag.toString();
    }

    /**
     * Set by _jspService only after _jspx_init returns, so later requests skip reloading the
     * fragments.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Makes setBooleanIgnoreException read the servlet init parameter only once per class.
     */
    private static boolean _jspx_inited_checked_attribute_ignoreException = false;

    /**
     * Starts true and becomes false only when the init parameter jsp.repeatTag.ignoreException
     * equals true, ignoring case.
     */
    private static boolean _jspx_ignoreException = true;

    // Loads the static HTML fragments of the page from the data file
    public final void _jspx_init()
        throws JasperException
    {
        // Reads the fragment table from a classpath resource named after the class with a .dat
        // suffix. Any failure, including a missing resource, is reported as a JasperException with
        // a fixed message.
        ObjectInputStream in = null;

        try {
            in = new ObjectInputStream(
                this.getClass().getClassLoader().getResourceAsStream(
                    "tools/utf/_utf_0005frfq_0005fw_0005fterms_0005flist_jsp_0.dat"));
            htmlData = (char[][])in.readObject();
        } catch (Exception ex) {
            throw new JasperException("Unable to open data file");
        } finally {
            // The stream is closed whether or not reading succeeded, and errors from close are
            // ignored.
            if (in != null)
                try {
                    in.close();
                } catch (IOException iex) {}
        }
    }

    public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException
    {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;

        // Must run before the init check; it reads the servlet config only on the first call.
        setBooleanIgnoreException();

        try {
            // The flag is set only after _jspx_init succeeds, so a failed load is retried on the
            // next request.
            if (!_jspx_inited) {
                this._jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // The arguments request no session, an 8192-character output buffer, and automatic
            // flushing.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", false, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();

            out = pageContext.getOut();
            out.print(htmlData[0]);
            out.print(htmlData[1]);
            out.print(htmlData[2]);
            out.print(htmlData[3]);
            out.print(htmlData[4]);
            out.print(htmlData[5]);
            out.print(htmlData[6]);
	// This charset change and the cache headers below take effect only while the response is
	// uncommitted. The 8192-character buffer keeps it uncommitted as long as the fragments printed
	// so far fit in it.
	response.setContentType("text/html;charset=UTF-8");

            out.print(htmlData[7]);

       // cache control for browsers...

 // HTTP 1.0
	response.setHeader("Pragma","No-cache");

            out.print(htmlData[8]);

  // Prevents caching at the proxy server
	response.setDateHeader("Expires", 0); 

            out.print(htmlData[9]);

 // for HTTP 1.1
	response.setHeader("Cache-Control", "no-cache");

            out.print(htmlData[10]);
            out.print(htmlData[11]);
            out.print(htmlData[12]);
            out.print(htmlData[13]);
            out.print(htmlData[14]);
            out.print(htmlData[15]);
            out.print(htmlData[16]);
            out.print(htmlData[17]);
            out.print(htmlData[18]);
            out.print(htmlData[19]);
            out.print(htmlData[20]);
            out.print(htmlData[21]);
 // The button groups are recreated for each request, so names registered by addActions during an
 // earlier request do not carry over on this reused instance.
 singleSelection = new Vector(); multipleSelection = new Vector(); 
            JSPHelper jsphelp = new JSPHelper(request);

            // These assignments give the helper methods the current request's values; they must
            // come before any helper that reads them.
            orderByParm = jsphelp.getParameter("orderby");
            selectedParm = jsphelp.getParameter("selected");
            startindexParm = jsphelp.getParameter("startindex");
            listsizeParm = jsphelp.getParameter("listsize");
            actionXMLFileParm = jsphelp.getParameter("ActionXMLFile");
            refnumParm = jsphelp.getParameter("refnum");

            commandContext = (CommandContext) request.getAttribute("CommandContext");

            // The definition named by ActionXMLFile must resolve to a table with an action entry.
            // Otherwise a ClassCastException or NullPointerException is thrown and handled by the
            // catch blocks below.
            action = (Hashtable)((Hashtable)ResourceDirectory.lookup(actionXMLFileParm)).get("action");
            menus = Util.convertToVector(action.get("menu")); // convert the menu data to a vector
            // The list messages are looked up for the locale from the command context, so this
            // line also depends on the CommandContext attribute being present.
            listNLS = (Hashtable)ResourceDirectory.lookup("common.listNLS", getLocale());
            out.print(htmlData[22]);
            out.print(htmlData[23]);
            out.print(htmlData[24]);
            out.print(htmlData[25]);
            out.print(htmlData[26]);
            out.print(htmlData[27]);
            String pageNum = "0"; 
            Locale myLocale = null;
            CommandContext jspCmdCntx = null;
            String errorMessage = jsphelp.getParameter("SubmitErrorMessage");
            if (errorMessage == null) errorMessage = ""; 
            jspCmdCntx = (CommandContext) request.getAttribute("CommandContext");
            if( jspCmdCntx != null ) {
                jspCmdCntx.getStoreId().toString();
                myLocale = jspCmdCntx.getLocale();
            }
            // access the ResourceBundle
            // use ResourceDirectory.lookup
            // first parameter is the name of the ResourceBundle
            // second parameter is the locale
            Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup(
                                             "utf.utfNLS", myLocale );

            // From here, output alternates fixed fragments with localized utfNLS strings, the
            // stylesheet for the locale, a timestamp, and UTFConstants flag values.
            out.print(htmlData[28]);
            out.print( utfNLS.get("termsandconditions") );
            out.print(htmlData[29]);
            out.print( UIUtil.getCSSFile(myLocale) );
            out.print(htmlData[30]);
            out.print( utfNLS.get("msgEmptyTCs") );
            out.print(htmlData[31]);
            out.print(System.currentTimeMillis());
            out.print(htmlData[32]);
            out.print(UTFConstants.EC_UTF_OPTIONAL.toString());
            out.print(htmlData[33]);
            out.print(UTFConstants.EC_UTF_NON_CHANGEABLE.toString());
            out.print(htmlData[34]);
            out.print(utfNLS.get("msgInvalidSize1700"));
            out.print(htmlData[35]);
            out.print(utfNLS.get("msgInvalidSize1700"));
            out.print(htmlData[36]);
            out.print(UTFConstants.EC_UTF_MANDATORY.toString());
            out.print(htmlData[37]);
            out.print(UTFConstants.EC_UTF_OPTIONAL.toString());
            out.print(htmlData[38]);
            out.print(UTFConstants.EC_UTF_CHANGEABLE.toString());
            out.print(htmlData[39]);
            out.print(UTFConstants.EC_UTF_NON_CHANGEABLE.toString());
            out.print(htmlData[40]);
            // Primary Input page variables
            String orderBy = jsphelp.getParameter("orderby");

            out.print(htmlData[41]);
            // The orderby value goes through htmlEncode, so a missing parameter prints the text
            // null.
            out.print(htmlEncode(orderBy) );
            out.print(htmlData[42]);

// A missing or non-numeric startindex or listsize makes parseInt throw, and the catch blocks route
// that to handlePageException. For example, startindex 0 and listsize 10 give listUpTo 10.
int startindex = Integer.parseInt(jsphelp.getParameter("startindex"));
int listsize = Integer.parseInt(jsphelp.getParameter("listsize"));
int listUpTo = startindex + listsize;

            out.print(htmlData[43]);
            out.print(startindex);
            out.print(htmlData[44]);
            out.print(listsize );
            out.print(htmlData[45]);
            out.print(listUpTo );
            out.print(htmlData[46]);
            out.print( utfNLS.get("instructTermCond") );
            out.print(htmlData[47]);
            out.print( utfNLS.get("termsandconditions") );
            out.print(htmlData[48]);
            out.print( utfNLS.get("termsandconditions") );
            out.print(htmlData[49]);
            out.print( utfNLS.get("attributerequiredinresponse") );
            out.print(htmlData[50]);
            out.print( utfNLS.get("attributecanbechanged") );
            out.print(htmlData[51]);
            out.print(UTFConstants.EC_UTF_MANDATORY.toString() );
            out.print(htmlData[52]);
            out.print( utfNLS.get("yes") );
            out.print(htmlData[53]);
            out.print( utfNLS.get("no") );
            out.print(htmlData[54]);
            out.print( utfNLS.get("yes") );
            out.print(htmlData[55]);
            out.print( utfNLS.get("no") );
            out.print(htmlData[56]);
            out.print(UTFConstants.EC_UTF_CHANGEABLE.toString());
            out.print(htmlData[57]);
            out.print( utfNLS.get("yes") );
            out.print(htmlData[58]);
            out.print(utfNLS.get("yes") );
            out.print(htmlData[59]);
            out.print(utfNLS.get("no") );
            out.print(htmlData[60]);
            out.print( utfNLS.get("yes") );
            out.print(htmlData[61]);
            out.print( utfNLS.get("yes") );
            out.print(htmlData[62]);
            out.print( utfNLS.get("no") );
            out.print(htmlData[63]);
            out.print( utfNLS.get("msgnotermscond") );
            out.print(htmlData[64]);
            out.print( utfNLS.get("msgEmptyTCs") );
            out.print(htmlData[65]);
        } catch (Exception ex) {
            // Output still in the buffer is discarded before the error page is shown. Without a
            // page context, the exception is rethrown wrapped in a ServletException.
            if (out != null && out.getBufferSize() != 0) {
                out.clearBuffer();
            }
	    if (pageContext == null) throw new ServletException(ex);
	    pageContext.handlePageException(ex);
            return;

        } catch (Throwable tex) {
            if (out != null && out.getBufferSize() != 0) {
                out.clearBuffer();
            }

	        // A non-Exception Throwable is passed on as a new Exception carrying only its message.
	        if (pageContext == null) throw new ServletException(tex);
	        pageContext.handlePageException(new Exception(tex.getMessage()));
            return;

        } finally {

            // Flushing and releasing the page context happen on every path, including after an
            // error.
            if (out != null) {
                out.flush();
            }
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }


    }

  /**
   * Runs its check only once per class, because the checked flag is static and is set before the
   * parameter is read.
   */
  private void setBooleanIgnoreException() {

     if (_jspx_inited_checked_attribute_ignoreException)
     	return;
     _jspx_inited_checked_attribute_ignoreException=true;

     String  s= this.getServletConfig().getInitParameter(
       		"jsp.repeatTag.ignoreException");

     if (s!=null && s.toLowerCase().equals("true")){
        _jspx_ignoreException=false;
      }

        
  }

}
