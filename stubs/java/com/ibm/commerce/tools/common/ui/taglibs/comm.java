// Stand-in for the commerce server's tools list markup helper, written from the pages' calls.
package com.ibm.commerce.tools.common.ui.taglibs;

import java.util.Locale;

import com.ibm.commerce.tools.util.UIUtil;

/** The markup of a tools list: a control panel, then a table of rows with check boxes. */
public class comm {

    /** The list's size: total items and pages (lastPage is the index of the last page, from 0). */
    public static String addControlPanel(String name, int lastPage, int total, Locale locale) {
        return "<p class=\"controlPanel\" id=\"" + UIUtil.toHTML(name) + "\">Items: " + total + ", pages: "
                + (lastPage + 1) + "</p>";
    }

    public static String startDlistTable(String summary) {
        return summary == null ? "<table class=\"dlist\">" : "<table class=\"dlist\" summary=\"" + UIUtil.toHTML(summary) + "\">";
    }

    public static String startDlistRowHeading() {
        return "<tr class=\"dlistHeading\">";
    }

    public static String addDlistCheckHeading() {
        return "<th></th>";
    }

    /** The check box column's heading; with all true, a box that checks every row and runs the script. */
    public static String addDlistCheckHeading(boolean all, String onClick) {
        return all ? "<th><input type=\"checkbox\" name=\"checkAll\" onclick=\"" + UIUtil.toHTML(onClick) + "\"></th>"
                : addDlistCheckHeading();
    }

    public static String addDlistCheckHeading(boolean all) {
        return addDlistCheckHeading(all, "selectDeselectAll()");
    }

    /** A column heading; a column sorted on is marked. */
    public static String addDlistColumnHeading(String label, String column, boolean sorted) {
        return (sorted ? "<th class=\"sorted\">" : "<th>") + UIUtil.toHTML(label) + "</th>";
    }

    /** A column heading of a width (pixels or a percentage; null: none). */
    public static String addDlistColumnHeading(String label, String column, boolean sorted, String width) {
        return (sorted ? "<th class=\"sorted\"" : "<th") + (width == null ? "" : " width=\"" + UIUtil.toHTML(width) + "\"") + ">"
                + UIUtil.toHTML(label) + "</th>";
    }

    public static String startDlistRow(int style) {
        return "<tr class=\"list_row" + style + "\">";
    }

    /** The row's check box, its value the row's id, running the script when clicked ("none": none). */
    public static String addDlistCheck(String id, String onClick) {
        return "<td><input type=\"checkbox\" name=\"checked\" value=\"" + UIUtil.toHTML(id) + "\""
                + ("none".equals(onClick) ? "" : " onclick=\"" + UIUtil.toHTML(onClick) + "\"") + "></td>";
    }

    /** The row's check box as above, with a title. */
    public static String addDlistCheck(String id, String onClick, String title) {
        return addDlistCheck(id, onClick).replace("></td>", " title=\"" + UIUtil.toHTML(title) + "\"></td>");
    }

    /** A cell of markup (null: empty), linked where a link is given (null or "none": none). */
    public static String addDlistColumn(String html, String link) {
        String text = html == null ? "" : html;
        return link == null || "none".equals(link) ? "<td>" + text + "</td>" : "<td><a href=\"" + link + "\">" + text + "</a></td>";
    }

    /** A cell as above, with a title for its column. */
    public static String addDlistColumn(String html, String link, String title) {
        return addDlistColumn(html, link).replaceFirst("<td>", "<td title=\"" + UIUtil.toHTML(title) + "\">");
    }

    public static String endDlistRow() {
        return "</tr>";
    }

    public static String endDlistTable() {
        return "</table>";
    }
}
