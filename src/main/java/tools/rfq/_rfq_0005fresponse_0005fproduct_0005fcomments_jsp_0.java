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
import java.io.ObjectInputStream;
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

public class _rfq_0005fresponse_0005fproduct_0005fcomments_jsp_0 extends HttpJspBase
    implements SingleThreadModel
{
    static char[][] _jspx_html_data=null;
  static final String fHeader = "";
  public static final String sortoffImage="/wcs/images/tools/list/up_arrow.gif";
  public static final String sortonImage="/wcs/images/tools/list/up_arrow3.gif";



  // incoming arguments from parent page

  String selectedParm = null;                     // e.g. 1,2
  String orderByParm = null;                     // e.g. columnA
  String actionXMLFileParm = null;               // e.g. catalog/listAction.xml
  String startindexParm = null;
  String listsizeParm = null;
  String refnumParm = null;



  Hashtable action = null;
  //Vector single with parameter
  Vector singleSelection = null;
  Vector multipleSelection = null;

  //Vector menu extra from xml
  Vector menus=null;


  Hashtable listNLS = null;
  CommandContext commandContext = null;

  public CommandContext getCommandContext() {
    return this.commandContext;
  }

  public Locale getLocale() {
    return getCommandContext().getLocale();
  }

  public int getStartIndex()
  {
     int ret=0;
     if (startindexParm != null && !startindexParm.equals(""))
     {
        ret = (new Integer(startindexParm)).intValue();
     }
     else
        ret = 0;
     return ret;
  }
  
  public int getListSize()
  {
     int ret=0;
     if (listsizeParm != null && !listsizeParm.equals(""))
        ret = (new Integer(listsizeParm)).intValue();
     else
        ret = 5;
     return ret;
  }

  public int getRefNum()
  {
     int ret=0;
     if (refnumParm != null && !refnumParm.equals(""))
        ret = (new Integer(refnumParm)).intValue();
     return ret;
  }

  /*****
    Use this method to add these variables to any form.
    @return String representing necessary code.
   *****/
  public String addHiddenVars() {

    StringBuffer hiddens = new StringBuffer(1000);
    hiddens.append("<INPUT TYPE='hidden' NAME='selected' VALUE='"+selectedParm+"'>\n");
    hiddens.append("<INPUT TYPE='hidden' NAME='orderby' VALUE='"+orderByParm+"'>\n");
    hiddens.append("<INPUT TYPE='hidden' NAME='ob' VALUE='"+orderByParm+"'>\n");
    hiddens.append("<INPUT TYPE='hidden' NAME='CTS' VALUE='"+System.currentTimeMillis()+"'>\n"); 
    hiddens.append("<INPUT TYPE='hidden' NAME='startindex' VALUE=''>\n");
    hiddens.append("<INPUT TYPE='hidden' NAME='listsize' VALUE='"+listsizeParm+"'>\n");
    hiddens.append("<INPUT TYPE='hidden' NAME='refnum' VALUE='"+refnumParm+"'>\n");
    hiddens.append("<INPUT TYPE='hidden' NAME='ActionXMLFile' VALUE='"+actionXMLFileParm+"'>\n");

    return hiddens.toString();
  }

  /*****
   This method adds select and deselect all column heading to the table.
    @return String representing necessary code.
   *****/
  public String selectAll_deselectAll() {

    return "<input name=\"select_deselect\" type=\"checkbox\" value=\"Select Deselect All\" onClick=\"selectDeselectAll();\">";
   }
  

   public String sortGif(String img) {
      String imgs="<IMG BORDER=0 SRC='";

      if (img.equals("SETCABC"))
        imgs+=sortonImage;
      else if (img.equals(orderByParm))
        imgs+=sortonImage;
      else
        imgs+=sortoffImage;

      imgs+="' alt='"+UIUtil.toJavaScript((String)listNLS.get("sort"))+"'>";

      return imgs;

   }

   public String orderBy(String form, String name) {
     String c = "<a href=\"\"; onClick=\"document."+form+".orderby.value='"
                       +name+"';getURL();return false;\">";
     return c+sortGif(name)+"</a>";
   }


   /*****
    *   Use this method to get the generated java script method corresponding to the url.
    * @return String representing the java script code to be generated.
    *****/

   public String getURL(String form) throws ECSystemException {

    String href = (String) action.get("default");
      String s;
    if (href.trim().length() == 0) {
        s = "document."+form+".submit();";
    } else {
      // rename the orderby parameter of the action to ob and pass the current order as orderby
      String orderby="'+document."+form+".orderby.value+'";

      s = Util.replace(href,"orderby","ob");
      s = Util.replace(s, "SELECTED","'+getChecked()+'&orderby="+orderby);
      s = Util.replace(s, "DISPLAY", "CTS"+System.currentTimeMillis()+"&ActionXMLFile="+actionXMLFileParm+"&DISPLAY");
    }

    StringBuffer url = new StringBuffer(1000);
               url.append("function getURL() { \n  ").append(s).append("\n  return;\n").append("}\n");

    return url.toString();
   }


   /**
    * Use this method to disable the buttons that are normally available in toolbar.
    * @return The generated java script to disable the buttons.
    */
    public String disableButton(Vector vector)
    {
       StringBuffer rets = new StringBuffer(1000);
       for(Enumeration e=vector.elements();e.hasMoreElements();)
       {
         rets.append(disableButton((String) e.nextElement()));
       }
       return rets.toString();

    }

    /**
     * Use this method to disable a Button that is normally available in toolbar.
     * @param buttonId id of the button
     * @return String representing the java script code to be generated.
     */
    public String disableButton(String buttonId) {
      StringBuffer ret = new StringBuffer(1000);
              ret.append("if (parent.buttons.buttonForm."+buttonId+"Button) {\n");
              ret.append("  parent.buttons.buttonForm."+buttonId+"Button.disabled=false;\n");
              ret.append("  parent.buttons.buttonForm."+buttonId+"Button.className='disabled';\n");
              ret.append("  parent.buttons.buttonForm."+buttonId+"Button.id='disabled';\n");
              ret.append(buttonId+"Button=true;\n");
              ret.append("}\n");

      return ret.toString();
    }

    /**
     * Use this method to enable the buttons that are normally available in toolbar.
     * @param vector list of buttons to be enabled.
     * @return String representing the java script code to be generated.
     */

    public String enableButton(Vector vector) {

      String ret = "";
      for(Enumeration e=vector.elements();e.hasMoreElements();)
      {
        ret += enableButton((String) e.nextElement());
      }
      return ret;
    }

    /**
     * Use this method to enable a Button that is normally available in toolbar.
     * @param button id of the button
     * @return String representing the java script code to be generated.
     */
    public String enableButton(String button) {

      StringBuffer ret = new StringBuffer(1000);
              ret.append("if (parent.buttons.buttonForm."+button+"Button) {\n");
              ret.append("  parent.buttons.buttonForm."+button+"Button.disabled=false;\n");
              ret.append("  parent.buttons.buttonForm."+button+"Button.className='enabled';\n");
              ret.append("  parent.buttons.buttonForm."+button+"Button.id='enabled';\n");
              ret.append(button+"Button=false;\n");
              ret.append("}\n");

      return ret.toString();
    }


    /**
     * Use this method to add the generated java script method to getChecked() on the jsp program.
     * Note the when "getChecked()" is referenced in the generated java script,
     * this reference he method getChecked() that was generated by this utility.
     * If there are other forms (frames) that you want to include in the selection of
     * elements when calling "getChecked()", use getChecked(String form, String namePart).
     * @return String representing the java script code to be generated.
    */
    public String getChecked(String form) {

       return getChecked(form, null);
    }

    /**
     * Use this method to add the generated java script method to getChecked() on the jsp program.
     * @return String representing the java script code to be generated.
     */
    public String getChecked(String form, String namePart) {

      StringBuffer ret = new StringBuffer(1000);

      String[] items = null;
      if (selectedParm != null) {
        items = Util.tokenize(selectedParm,",");
      }

      ret.append("function getChecked() {\n");
      ret.append("  var checkeds = new Vector;\n");
      if (items != null && items.length >= 1 && !items[0].equals("SELECTED") ) {
        for(int i=0;i<items.length;i++) {
          ret.append("    checkeds.addElement(\""+items[i]+"\");\n");
        }
      }
      /***
       *
       * Firstly make sure the frame has been loaded fully
       * if it has not then set the checked attribute in every checkbox
       * That matches the checked list
       *
       ***/
      ret.append("  if (!isFrameLoaded()) {\n");
      ret.append("    for (var i=0; i<document."+form+".elements.length; i++) {\n");
      ret.append("      var e = document."+form+".elements[i];\n");
      ret.append("      if (e.type == 'checkbox') {\n");
      ret.append("        if (e.name != 'select_deselect' && checkeds.contains(e.name)) {\n");
      ret.append("          e.checked = true;\n");
      ret.append("        }\n");
      ret.append("      }\n");
      ret.append("    }\n");
      ret.append("    setFrameLoaded(true);\n");
      ret.append("    return checkeds.container;\n");
      ret.append("  }\n");
      ret.append("  for (var i=0; i<document."+form+".elements.length; i++) {\n");
      ret.append("    var e = document."+form+".elements[i];\n");

      // if namePart is not null then add names that contain this string to checked array
      if (namePart == null) {
	ret.append("    if (e.type == 'checkbox') {\n");
      }
      else {
	ret.append("    if (e.type == 'checkbox' && e.name.indexOf('"+namePart+"') != -1) {\n");
      }
      ret.append("      if (e.name != 'select_deselect' && e.checked && !checkeds.contains(e.name)) {\n");
      ret.append("        checkeds.addElement(e.name);\n");
      ret.append("      }\n");
      ret.append("      if (e.name != 'select_deselect' && !e.checked && checkeds.contains(e.name)) {\n");
      ret.append("        checkeds.removeElement(e.name);\n");
      ret.append("      }\n");
      ret.append("    }\n");
      ret.append("  }\n");
      ret.append("  return checkeds.container;\n");
      ret.append("}\n");

      return ret.toString();

    }

   /**
    * Use this method to add the generated java script method to selectDeselectAll on the jsp program.
    * @return String representing the java script code to be generated.
    */

    public String selectDeselectAll(String form1) {

    StringBuffer ret = new StringBuffer(1000);
              ret.append("function selectDeselectAll() {\n");
              ret.append("  for (var i=0; i<document."+form1+".elements.length; i++) {\n");
              ret.append("     var e = document."+form1+".elements[i];\n");
              ret.append("     if (e.name != 'select_deselect') {\n");
              ret.append("       e.checked = document."+form1+".select_deselect.checked;\n");
              ret.append("     }\n");
              ret.append("  }\n");
              ret.append("  refreshButtons();\n");
              ret.append("}\n");
    return ret.toString();
    }

  /**
   * Use this method to add the generated java script method to getHelp each jsp program.
    @return String representing the java script code to be generated.
   */
  public String getHelp() {

    StringBuffer ret = new StringBuffer(1000);
              ret.append("function getHelp() {\n");
              ret.append("    return '"+action.get("helpKey")+"';\n");
              ret.append("}\n");

    return ret.toString();
  }


 /****
   * Use this method in conjunction with getChecked and disableButton to avoid having
   * to count the checked and disabled buttons.
   * @return String representing the java script code to be generated.
  ****/
  public String refreshButtons() {

      return generateRefreshFunctions(null);

  }

 /****
   * Use this method in conjunction with getChecked, disableButton, and user
   *   generated add* methods to refresh the buttons in the menu and toolbar.
   * @return String representing the java script code to be generated.
  ****/
  public String refreshButtons(String key) {

      return generateRefreshFunctions(key);
  }

 /****
   * Use this method in conjunction with getChecked, disableButton, and user
   *   generated add* methods to refresh the buttons in the menu and toolbar.
   * @return String representing the java script code to be generated.
  ****/
  public String refreshButtons(int key) {

      return generateRefreshFunctions(String.valueOf(key));

  }


  public String generateRefreshFunctions(String key) {

    StringBuffer ret = new StringBuffer(100);
              ret.append("function refreshButtons() {\n");
              ret.append("  var numberOfSelected = getChecked().length;\n");
              ret.append("  if (numberOfSelected == 1) {\n");
              ret.append(enableButton(singleSelection));
              ret.append("  }\n");
              ret.append("  else {\n");
              ret.append(disableButton(singleSelection));
              ret.append("  }\n");
              ret.append("  if (numberOfSelected >= 1) {\n");
              ret.append(enableButton(multipleSelection));
              ret.append("  }\n");
              ret.append("  else {\n");
              ret.append(disableButton(multipleSelection));
              ret.append("  }\n");
              ret.append("}\n");

   return ret.toString();
  }


  /**
    * Use this method to add the generated java script method to loadFrame each of the query parameter.
    * @return String representing the java script code to be generated.
    */
  public String loadFrames() throws ECSystemException {
    String title = action.get("title").toString();

    String fileURL = null;
    Hashtable nls = null;

    if (selectedParm != null) {
      fileURL = actionXMLFileParm+"&selected="+selectedParm;
    } else {
      fileURL = actionXMLFileParm;
    }
    String buttons = null;
    if (action.get("buttons") != null) {
      buttons = Util.replace(action.get("buttons").toString(),"THIS",fileURL);
    }
    String scrollcontrolurl = (String)action.get("scrollcontrol");
        if (scrollcontrolurl  == null) {
            scrollcontrolurl  = "UNDEFINED";
        }

      StringBuffer ret = new StringBuffer(5000);

      ret.append("var frameLoaded;\n");
      ret.append("function setFrameLoaded(state) {\n");
      ret.append("  frameLoaded = state;\n");
      ret.append("}\n");
      ret.append("function isFrameLoaded() {\n");
      ret.append("  return frameLoaded;\n");
      ret.append("}\n");
      ret.append("function loadFrames() {\n");
      ret.append("    if (defined(parent.scrollcontrol)) { \n");
      ret.append("        setFrameLoaded(false);\n");
      ret.append("    } else {\n");
      ret.append("      setFrameLoaded(true);\n");
      ret.append("    }\n");
      ret.append("    "+buttons+";\n");
      ret.append("    if (\""+scrollcontrolurl+"\" != \"UNDEFINED\"){\n");
      ret.append("      "+scrollcontrolurl+"\n");
      ret.append("    }\n");
      ret.append("    else {\n");
      ret.append("        if (defined(parent.scrollcontrol)) { \n");
      ret.append("            parent.scrollcontrol.location.replace('/wcs/tools/common/blank.html');\n");
      ret.append("        }\n");
      ret.append("    }\n");
      ret.append("}\n");

      return ret.toString();
  }

  public String addActions() throws ECSystemException {

      StringBuffer ret = new StringBuffer(50000);

      //repeat every menu
      if (menus!=null)
      for (Enumeration emenu = menus.elements();emenu.hasMoreElements();){
          Hashtable menu = (Hashtable) emenu.nextElement();

          String selection="";
          if (menu.get("selection")!=null)
             selection = menu.get("selection").toString().trim();
          String name = menu.get("name").toString().trim();
          String action = Util.replace(menu.get("action").toString().trim(), "DISPLAY", "CTS="+System.currentTimeMillis()+"&DISPLAY");

          if (selection.equals("multiple")) { 
              //Vector multipleSelection 
              if (multipleSelection.contains(name)==false)
                 multipleSelection.addElement(name);

              ret.append("function "+name+"Action() {\n");
              ret.append("  var checked = getChecked();\n");
              ret.append("  if (checked.length == 0) {\n");
              ret.append("    return;\n");
              ret.append("  }\n");
              action = Util.replace(action, "getRefNum()", "checked.join(',')");
              ret.append("  "+action+"\n");
              ret.append("}\n");
          }
          else
          if (selection.equals("single")) {
              //Vector single with parameter
              if (singleSelection.contains(name)==false)
                 singleSelection.addElement(name);

              ret.append("function "+name+"Action(code) {\n");
              ret.append("  if ("+ "arguments.length != 0) {\n");
              ret.append("    "+Util.replace(action, "getRefNum()", "code")+";\n");
              ret.append("    return;\n");
              ret.append("  }\n");
              ret.append("  var checked = getChecked();\n");
              ret.append("  if (checked.length == 0) {\n");
              ret.append("    return;\n");
              ret.append("  }\n");
              ret.append("  if (checked.length > 1) {\n");
              ret.append("    return;\n");
              ret.append("  }\n");
              action = Util.replace(action, "getRefNum()", "checked.join(',')");
              ret.append("  "+action+"\n");
              ret.append("}\n");
          }
          else { //selection == any
              ret.append("function "+name+"Action() {\n");
              ret.append("  "+action+";\n");
              ret.append("}\n");
          }
      }

        return ret.toString();
    }

    /**
     * Use this method to add the generated java script method to scroll each query list.
     * @return String representing the java script code to be generated.
     */

     String addScrolling(String form,int length) {

      return getScrollControlFunctions(form, String.valueOf(length));

     }

    String addScrolling(String form, String resultSize) {

          return getScrollControlFunctions(form, resultSize);

    }

    String getScrollControlFunctions(String form, String resultSize) {

        StringBuffer sb = new StringBuffer(400);

        sb.append("//submits the form, and browses to the next, prev, parent or bottom of the list, depending on the value of type\n")
          .append("  function gotoindex(type){ \n")
          .append("    var startindex = "+getStartIndex()+";\n")
          .append("    var listsize = "+getListSize()+";\n")
          .append("    if (type == 'next') {\n")
          .append("      startindex = startindex+listsize;\n")
          .append("      if (startindex >= "+resultSize+") return;\n")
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
          .append("            startindex = "+resultSize+" - listsize;\n")
          .append("            if (startindex < 1) startindex = 1;\n")
          .append("    }\n")
          .append("    document."+form+".startindex.value = startindex;\n")
          .append("    document."+form+".selected.value = getChecked().join(\",\");\n")
          .append("    document."+form+".submit();\n")
          .append("  }\n\n")
          .append("  //returns the total number of elements in the resultset\n")
          .append("  function getResultsSize() {\n")
          .append("    return "+resultSize+";\n")
          .append("  }\n")
          .append("  //returns the maximum number of elements to be displayed on one page\n")
          .append("  function getListSize() {\n")
          .append("    return "+getListSize()+";\n")
          .append("  }\n")
          .append("  //returns the starting index of the subset\n")
          .append("  function getStartIndex() {\n")
          .append("    return "+getStartIndex()+";\n")
          .append("  }\n\n")
          .append("  //returns the refnum passed from the URL\n")
          .append("  function getRefNum() {\n")
          .append("         return "+getRefNum()+";\n")
          .append("  }\n\n")
          .append("  //returns the total number of selected elements\n")
          .append("  function getCheckedSize() {\n")
          .append("         return getChecked().length;\n")
          .append("  }\n\n");

        return sb.toString();
      }


    String getShrinkString(String curname) {
       StringBuffer sb = new StringBuffer(200);
       sb.append("  function shrinkStr(initialStr)\n")
         .append("  {\n")
         .append("    var strSize = 30, charOnRight = 0, strSeparator = \"...\"\n");

         if (curname!=null)
         for (Enumeration emenu = menus.elements();emenu.hasMoreElements();) {
             Hashtable menu = (Hashtable) emenu.nextElement();

             String name = ((String)menu.get("name"));
             if (name.equals(curname)) {
               if (menu.get("strSize")!=null)
                   sb.append("  strSize = "+((String)menu.get("strSize")) +"\n");

               if (menu.get("charOnRight")!="null")
                   sb.append("  charOnRight = "+((String)menu.get("charOnRight"))+"\n");
             }
         }
         else {
               if (action.get("strSize")!=null)
                   sb.append("  strSize = "+((String)action.get("strSize")) +"\n");

               if (action.get("charOnRight")!="null")
                   sb.append("  charOnRight = "+((String)action.get("charOnRight"))+"\n");

             }

       sb.append(" // alert (\"values 1.\"+initialStr+\"(2.)\"+strSize+\"(3.)\"+charOnRight+\"(4.)\"+strSeparator)\n")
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

       return sb.toString();

    }

  /**
    * Use this method to add the generated java script method to message used by any jsp program.
    * Note that these methods are added by to all the jsp programs.  They will need to be edited
    * to make them more appropriate to the jsp program they are used on.
    * @return String representing the java script code to be generated.
    */
  public String addCommonMessages() {

    StringBuffer ret = new StringBuffer(1000);
              ret.append("function getDeleteAllMessages() {\n");
              ret.append("    return \""+UIUtil.toJavaScript((String)listNLS.get("deleteAll"))+"\";\n");
              ret.append("}\n");
              ret.append("function getDeleteOneMessage() {\n");
              ret.append("    return \""+UIUtil.toJavaScript((String)listNLS.get("deleteOne"))+"\";\n");
              ret.append("}\n");
              ret.append("function getCreateMessages() {\n");
              ret.append("    return \""+UIUtil.toJavaScript((String)listNLS.get("createItem"))+"\";\n");
              ret.append("}\n");
              ret.append("function getEmptyListMessage() {\n");
              ret.append("    return \""+UIUtil.toJavaScript((String)listNLS.get("emptyList"))+"\";\n");
              ret.append("}\n");

    return ret.toString();
   }


    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException=false;
    private static boolean throwException=true;
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int count = 0;
    try {
                in = new ObjectInputStream(this.getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fresponse_0005fproduct_0005fcomments_jsp_0.dat"));
               _jspx_html_data=(char[][])in.readObject();
    }
                catch(Exception e) {
                                throw new JasperException("Unable to open data file");
    }
                finally 
               {

         if(in!=null){

                try{

                         in.close();

                }catch(IOException e){

                }

         }

               }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory factory       = null;
    PageContext pageContext  = null;
    ServletContext application   = null;
    ServletConfig config         = null;
    JspWriter out            = null;
    Object page                                = this;

    setBooleanIgnoreException();

    try {
      int bufferSize = 8192;

        if (!_jspx_inited) {
            _jspx_init(); 
            _jspx_inited = true;
        } 
      factory = JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        pageContext = factory.getPageContext(this, request, response, "", false, bufferSize, true);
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

      out.print(_jspx_html_data[8]);

      out.print(_jspx_html_data[9]);

    response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[10]);

    response.setHeader("Pragma", "No-cache");

      out.print(_jspx_html_data[11]);

    response.setDateHeader("Expires", 0);

      out.print(_jspx_html_data[12]);

    response.setHeader("Cache-Control", "no-cache");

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

      out.print(_jspx_html_data[24]);

    singleSelection = new Vector();
    multipleSelection = new Vector();

    //bind parameters
    JSPHelper jsphelper = new JSPHelper( request );
    orderByParm=jsphelper.getParameter("orderby");
    selectedParm=jsphelper.getParameter("selected");
    startindexParm=jsphelper.getParameter("startindex");
    listsizeParm=jsphelper.getParameter("listsize");
    actionXMLFileParm=jsphelper.getParameter("ActionXMLFile");
    refnumParm=jsphelper.getParameter("refnum");



    commandContext = (CommandContext)request.getAttribute("CommandContext");

    //read xml
    action=(Hashtable)((Hashtable) ResourceDirectory.lookup(actionXMLFileParm)).get("action");
    //read xml, menu with one extra action and one extra parameter; action will be complete with RefNum parameter
    menus= Util.convertToVector(action.get("menu"));

    listNLS = (Hashtable) ResourceDirectory.lookup("common.listNLS", getLocale());


      out.print(_jspx_html_data[25]);

      out.print(_jspx_html_data[26]);

try {

	// Declare local variables.

    Object pageNameObject = null;
    Locale locale = null;
    CommandContext tcontext = null;
                
    tcontext = (CommandContext) request.getAttribute("CommandContext");
    String errorMessage = request.getParameter("SubmitErrorMessage");
    if (errorMessage == null)
	    errorMessage = "";

    if (tcontext != null) {
      // Get the storeId and the language from command context.
			
		    Integer storeId = tcontext.getStoreId();
        String storeIdStr = storeId.toString();
                                                            	
	    	// Determine the current locale, which is used to
		    // fetch the correct .properties file (NLS) below.
			
		    locale = tcontext.getLocale();

    }
	
		// Obtain the localized strings of the different languages
		
      out.print(_jspx_html_data[27]);

	  out.print(UIUtil.getCSSFile(locale));

      out.print(_jspx_html_data[28]);

	Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);

      out.print(_jspx_html_data[29]);
      out.print("prodComment");
      out.print(_jspx_html_data[30]);
      out.print("prodComment");
      out.print(_jspx_html_data[31]);
      out.print("req_tc_id");
      out.print(_jspx_html_data[32]);
      out.print("prodComment");
      out.print(_jspx_html_data[33]);
      out.print(utfNLS.get("rfqresponse"));
      out.print(_jspx_html_data[34]);
      out.print("catentryid");
      out.print(_jspx_html_data[35]);
      out.print("catentryid");
      out.print(_jspx_html_data[36]);
      out.print("prodComment");
      out.print(_jspx_html_data[37]);
      out.print("prodComment");
      out.print(_jspx_html_data[38]);
      out.print("mandatory");
      out.print(_jspx_html_data[39]);
      out.print("prodComment");
      out.print(_jspx_html_data[40]);
      out.print("value");
      out.print(_jspx_html_data[41]);
      out.print(utfNLS.get("msgEmptyResponseValue"));
      out.print(_jspx_html_data[42]);
      out.print("prodComment");
      out.print(_jspx_html_data[43]);
      out.print("prodComment");
      out.print(_jspx_html_data[44]);
      out.print("req_tc_id");
      out.print(_jspx_html_data[45]);
      out.print("prodComment");
      out.print(_jspx_html_data[46]);
      out.print("value");
      out.print(_jspx_html_data[47]);

    	int pageSize = 0;
    	int pageStart = 0;
        int pageEnd = 0;

        pageStart = Integer.parseInt(jsphelper.getParameter("startindex"));
        pageSize =  Integer.parseInt(jsphelper.getParameter("listsize"));
        pageEnd = pageStart + pageSize;

      out.print(_jspx_html_data[48]);
      out.print(pageSize);
      out.print(_jspx_html_data[49]);
      out.print(pageStart);
      out.print(_jspx_html_data[50]);
      out.print(pageEnd);
      out.print(_jspx_html_data[51]);
      out.print("prodComment");
      out.print(_jspx_html_data[52]);
      out.print("prodComment");
      out.print(_jspx_html_data[53]);
      out.print("prodComment");
      out.print(_jspx_html_data[54]);
      out.print("prodComment");
      out.print(_jspx_html_data[55]);
      out.print("prodComment");
      out.print(_jspx_html_data[56]);
      out.print("prodComment");
      out.print(_jspx_html_data[57]);
      out.print("prodComment");
      out.print(_jspx_html_data[58]);
      out.print("prodComment");
      out.print(_jspx_html_data[59]);
      out.print(comm.startDlistTable(
      (String) utfNLS.get("rfqterms")));

      out.print(_jspx_html_data[60]);



      out.print(comm.startDlistRowHeading());

      out.print(_jspx_html_data[61]);

      out.print(comm.addDlistCheckHeading(true, "selectDeselectAll()"));

      out.print(_jspx_html_data[62]);

      out.print(comm.addDlistColumnHeading(
			(String) utfNLS.get("name"),
			"null",
			false,
			"10%"));

      out.print(_jspx_html_data[63]);

      out.print(comm.addDlistColumnHeading(
			(String) utfNLS.get("mandatory"),
			"null",
			false,
			"10%"));

      out.print(_jspx_html_data[64]);

      out.print(comm.addDlistColumnHeading(
			(String) utfNLS.get("rfqchangeable"),
			"null",
			false,
			"10%"));

      out.print(_jspx_html_data[65]);

      out.print(comm.addDlistColumnHeading(
			(String) utfNLS.get("rfqcomments"),
			"null",
			false,
			"30%"));

      out.print(_jspx_html_data[66]);

      out.print(comm.addDlistColumnHeading(
			(String) utfNLS.get("rescomments"),
			"null",
			false,
			"40%"));

      out.print(_jspx_html_data[67]);

      out.print(comm.endDlistRow());

      out.print(_jspx_html_data[68]);
      out.print("prodComment");
      out.print(_jspx_html_data[69]);
      out.print("req_tc_id");
      out.print(_jspx_html_data[70]);
      out.print("prodComment");
      out.print(_jspx_html_data[71]);
      out.print("changeable");
      out.print(_jspx_html_data[72]);
      out.print("prodComment");
      out.print(_jspx_html_data[73]);
      out.print("mandatory");
      out.print(_jspx_html_data[74]);
      out.print("prodComment");
      out.print(_jspx_html_data[75]);
      out.print("mandatory");
      out.print(_jspx_html_data[76]);
      out.print( utfNLS.get("yes") );
      out.print(_jspx_html_data[77]);
      out.print( utfNLS.get("no") );
      out.print(_jspx_html_data[78]);
      out.print("prodComment");
      out.print(_jspx_html_data[79]);
      out.print("changeable");
      out.print(_jspx_html_data[80]);
      out.print( utfNLS.get("yes") );
      out.print(_jspx_html_data[81]);
      out.print( utfNLS.get("no") );
      out.print(_jspx_html_data[82]);
      out.print("prodComment");
      out.print(_jspx_html_data[83]);
      out.print("name");
      out.print(_jspx_html_data[84]);
      out.print("prodComment");
      out.print(_jspx_html_data[85]);
      out.print("prodComment");
      out.print(_jspx_html_data[86]);
      out.print("value");
      out.print(_jspx_html_data[87]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[88]);
      out.print("prodComment");
      out.print(_jspx_html_data[89]);
      out.print("prodComment");
      out.print(_jspx_html_data[90]);

}
catch (Exception e) {
	ExceptionHandler.displayJspException(request, response, e);	
}

      out.print(_jspx_html_data[91]);

  } catch (Exception _ex) {
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
    if (pageContext == null) throw new ServletException(_ex);
    pageContext.handlePageException(_ex);
    return;
  } catch (Throwable _ex) {
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
    if (pageContext == null) throw new ServletException(_ex);
    pageContext.handlePageException(new Exception(_ex.getMessage()));
    return;
  } finally {
    if (out != null) { out.flush();
}

    if (factory != null) factory.releasePageContext(pageContext);
  }
}

 private void  setBooleanIgnoreException(){
    if(checkedAttributeIgnoreException){
        return;
    }

    checkedAttributeIgnoreException=true;
    String s = ((HttpJspBase)this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if(s!=null && s.toLowerCase().equals("true")){
        throwException=false;
    }
    
  }
}
