// Stand-in for the commerce server's tools resource directory, written from the pages' calls.
package com.ibm.commerce.tools.util;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Text bundles and definition files of the tools, found by dotted name on the class path. */
public class ResourceDirectory {

    /** The bundle area/Name.properties for "area.Name", with the usual locale variants. */
    public static Hashtable lookup(String name, Locale locale) {
        ResourceBundle bundle = ResourceBundle.getBundle(name.replace('.', '/'), locale);
        Hashtable<String, Object> table = new Hashtable<>();
        for (Enumeration<String> keys = bundle.getKeys(); keys.hasMoreElements();) {
            String key = keys.nextElement();
            table.put(key, bundle.getObject(key));
        }
        return table;
    }

    /**
     * The XML file area/Name.xml for "area.Name", as a Hashtable holding its root element by name.
     * An element is a Hashtable of its attributes and child elements by name (repeated ones in a
     * Vector), or its text where it has neither. Null where there is no such file.
     */
    public static Object lookup(String name) {
        String path = name.replace('.', '/') + ".xml";
        try (InputStream in = ResourceDirectory.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            Hashtable<String, Object> document = new Hashtable<>();
            document.put(root.getNodeName(), toObject(root));
            return document;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    private static Object toObject(Element element) {
        Hashtable<String, Object> table = new Hashtable<>();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            table.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                Object value = toObject((Element) child);
                Object old = table.get(child.getNodeName());
                if (old instanceof Vector) {
                    ((Vector<Object>) old).add(value);
                } else if (old != null) {
                    Vector<Object> list = new Vector<>();
                    list.add(old);
                    list.add(value);
                    table.put(child.getNodeName(), list);
                } else {
                    table.put(child.getNodeName(), value);
                }
            }
        }
        return table.isEmpty() ? element.getTextContent().trim() : table;
    }
}
