// Stand-in for the commerce server's tools frame bean, written from the pages' calls.
package com.ibm.commerce.tools.common.ui;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.jsp.JspWriter;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import host.Store;

/**
 * The tools frame: its text comes from common/ToolsUINLS.properties, its definition (values, help,
 * menu and frames) from common/ToolsUI.xml, and the store, user, language and fulfilment centre
 * from the data file.
 */
public class MerchantCenterBean {

    private CommandContext commandContext;
    private TypedProperty requestProperties;
    private Hashtable text;
    private Hashtable definition;

    public void setCommandContext(CommandContext commandContext) {
        this.commandContext = commandContext;
    }

    public void setRequestProperties(TypedProperty requestProperties) {
        this.requestProperties = requestProperties;
    }

    public String getResourceString(String key) {
        if (text == null) {
            text = ResourceDirectory.lookup("common.ToolsUINLS", commandContext.getLocale());
        }
        return (String) text.get(key);
    }

    /** The frame definition, read once for this bean. */
    private Hashtable definition() {
        if (definition == null) {
            definition = (Hashtable) ((Hashtable) ResourceDirectory.lookup("common.ToolsUI")).get("ToolsUI");
        }
        return definition;
    }

    public String getXMLValue(String key) {
        return (String) definition().get(key);
    }

    private String user(String column) {
        return Store.get("User", String.valueOf(commandContext.getUserId()), column);
    }

    private String store(String column) {
        return Store.get("Store", String.valueOf(commandContext.getStoreId()), column);
    }

    public String getRole() {
        return user("role");
    }

    public Integer getStoreId() {
        return commandContext.getStoreId();
    }

    public Integer getLangId() {
        return commandContext.getLanguageId();
    }

    public String getStoreName() {
        return store("identifier");
    }

    public String getStoreType() {
        return store("storeType");
    }

    public String getFfmId() {
        return store("fulfillmentCenterId");
    }

    public String getFfmName() {
        return Store.get("FulfillmentCenter", getFfmId(), "name");
    }

    public String getLanguage() {
        return Store.get("Language", String.valueOf(commandContext.getLanguageId()), "description");
    }

    /** The entries of a definition element: each has a resource key "name" and a "url". */
    private List<Hashtable> items(String element) {
        Object items = ((Hashtable) definition().get(element)).get("item");
        if (items instanceof Hashtable) {
            Vector<Hashtable> one = new Vector<>();
            one.add((Hashtable) items);
            return one;
        }
        return (List<Hashtable>) items;
    }

    private void links(String element, String target, JspWriter out) throws IOException {
        out.println("<ul class=\"" + element + "\">");
        for (Hashtable item : items(element)) {
            out.println("<li><a href=\"" + UIUtil.toHTML((String) item.get("url")) + "\" target=\"" + target + "\">"
                    + UIUtil.toHTML(getResourceString((String) item.get("name"))) + "</a></li>");
        }
        out.println("</ul>");
    }

    /** Writes the help links of the definition element. */
    public void getHelp(String element, JspWriter out) throws IOException {
        links(element, "_blank", out);
    }

    /** Writes the menu of the definition element; its links open in the content frame. */
    public void getMenu(String element, JspWriter out) throws IOException {
        links(element, "contentFrame", out);
    }

    /** Writes the frames of the definition, each named for links to open in. */
    public void getFrameset(JspWriter out) throws IOException {
        for (Hashtable frame : items("frames")) {
            out.println("<iframe name=\"" + UIUtil.toHTML((String) frame.get("name")) + "\" src=\""
                    + UIUtil.toHTML((String) frame.get("url")) + "\" title=\""
                    + UIUtil.toHTML(getResourceString((String) frame.get("name"))) + "\"></iframe>");
        }
    }
}
