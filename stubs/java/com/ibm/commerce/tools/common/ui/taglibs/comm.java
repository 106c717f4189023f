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

    /** A column heading; a column sorted on is marked. */
    public static String addDlistColumnHeading(String label, String column, boolean sorted) {
        return (sorted ? "<th class=\"sorted\">" : "<th>") + UIUtil.toHTML(label) + "</th>";
    }

    public static String startDlistRow(int style) {
        return "<tr class=\"list_row" + style + "\">";
    }

    /** The row's check box, its value the row's id. */
    public static String addDlistCheck(String id, String align) {
        return "<td><input type=\"checkbox\" name=\"checked\" value=\"" + UIUtil.toHTML(id) + "\"></td>";
    }

    /** A cell of markup (null: empty), linked where a link is given ("none": none). */
    public static String addDlistColumn(String html, String link) {
        String text = html == null ? "" : html;
        return "none".equals(link) ? "<td>" + text + "</td>" : "<td><a href=\"" + UIUtil.toHTML(link) + "\">" + text + "</a></td>";
    }

    public static String endDlistRow() {
        return "</tr>";
    }

    public static String endDlistTable() {
        return "</table>";
    }
}
