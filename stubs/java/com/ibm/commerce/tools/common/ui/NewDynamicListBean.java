// Stand-in for the commerce server's tools list frame, written from the pages' calls.
package com.ibm.commerce.tools.common.ui;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.tools.xml.XMLUtil;

/**
 * The frame around a tools list. The list definition that the parameter ActionXMLFile names has a
 * root element action with the attributes title and view (the URL of the page that shows the list),
 * and button elements with the attributes name (the label) and action (the script it runs). The list
 * page is shown in the frame "list" with every parameter of the request.
 */
public class NewDynamicListBean {

    private HttpServletRequest request;
    private Hashtable action;
    private String query;

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    /** Reads the list definition and the parameters to hand on to the list page. */
    public void setParameters(HttpServletRequest request) {
        action = (Hashtable) XMLUtil.get((Hashtable) ResourceDirectory.lookup(request.getParameter("ActionXMLFile")), "action");
        StringBuilder parameters = new StringBuilder();
        for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            parameters.append(parameters.length() == 0 ? "" : "&").append(encode(name)).append('=')
                    .append(encode(request.getParameter(name)));
        }
        query = parameters.toString();
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private String attribute(String name) {
        Object value = action.get(name);
        return value == null ? "" : value.toString();
    }

    /**
     * The frame's script functions: setChecked keeps the values of the list's checked boxes in
     * checked, selectDeselectAll checks every box or none, and one function a button runs its action.
     */
    public String getUserJSfnc() {
        StringBuilder script = new StringBuilder("var checked = [];\n"
                + "function setChecked() {\n"
                + "  checked = [];\n"
                + "  var boxes = list.document.getElementsByName(\"checked\");\n"
                + "  for (var i = 0; i < boxes.length; i++) {\n"
                + "    if (boxes[i].checked) checked.push(boxes[i].value);\n"
                + "  }\n"
                + "}\n"
                + "function selectDeselectAll() {\n"
                + "  var boxes = list.document.getElementsByName(\"checked\");\n"
                + "  var all = checked.length < boxes.length;\n"
                + "  for (var i = 0; i < boxes.length; i++) {\n"
                + "    boxes[i].checked = all;\n"
                + "  }\n"
                + "  setChecked();\n"
                + "}\n");
        int i = 0;
        for (Object button : Util.convertToVector(action.get("button"))) {
            script.append("function button").append(i++).append("() {\n").append(((Hashtable) button).get("action"))
                    .append("\n}\n");
        }
        return script.toString();
    }

    /** The list page's address, as a script variable. */
    public String getJSvars() {
        return "var listPage = \"" + UIUtil.toJavaScript(attribute("view") + "?" + query) + "\";\n";
    }

    public String getButtons() {
        StringBuilder buttons = new StringBuilder();
        int i = 0;
        for (Object button : Util.convertToVector(action.get("button"))) {
            buttons.append("<button type=\"button\" onclick=\"button").append(i++).append("()\">")
                    .append(UIUtil.toHTML((String) ((Hashtable) button).get("name"))).append("</button>\n");
        }
        return buttons.toString();
    }

    /** The list's title. */
    public String getControlPanel() {
        return "<h1 class=\"controlPanel\">" + UIUtil.toHTML(attribute("title")) + "</h1>";
    }

    /** The form that carries the request's parameters, for buttons that post them. */
    public String getGeneralForm() {
        StringBuilder form = new StringBuilder("<form name=\"generalForm\" method=\"post\">\n");
        for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            form.append("<input type=\"hidden\" name=\"").append(UIUtil.toHTML(name)).append("\" value=\"")
                    .append(UIUtil.toHTML(request.getParameter(name))).append("\">\n");
        }
        return form.append("</form>").toString();
    }

    /** The frame that shows the list page. */
    public String getFrameset() {
        return "<iframe name=\"list\" width=\"100%\" height=\"80%\" src=\"" + UIUtil.toHTML(attribute("view") + "?" + query)
                + "\"></iframe>";
    }

    /** The script that points the list variable at the list frame. */
    public String setJSvars() {
        return "var list = frames[\"list\"];\n";
    }
}
