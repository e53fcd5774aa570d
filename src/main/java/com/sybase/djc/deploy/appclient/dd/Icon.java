/*
 * Models an icon element holding at most one small-icon and one large-icon child, each kept as its
 * own text element with attributes. init walks the parsed children, looks each tag up in indexMap
 * and sets the matching field; neither child is required, so an icon element with no children is
 * accepted. _getChildren returns whichever of the two are set, small before large.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Icon extends XmlElement {

    // [ CONSTRUCTORS ]***********************************************************************************************************************

    public Icon() {
        // A new icon has no attributes and neither child set.
        _setAttributes(null);
    }

    public Icon(Icon other) {
        // Shares other's SmallIcon and LargeIcon objects, so changing the text through one icon
        // changes it in both.
        _smallIcon = other._smallIcon;
        _largeIcon = other._largeIcon;
    }

    public Icon(XmlElement elem) {
        _setAttributes(elem._getAttributes());
        init(elem);
    }

    // [ XmlElement ]************************************************************************************************************************

    public String tag() {
        return "icon";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    private static final byte[] tagBytes = UTF8.fromString("icon");

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getIconAttribute() {
        return _getAttribute("icon");
    }

    public void setIconAttribute(String value) {
        _setAttribute("icon", value);
    }

    public String getLangAttribute() {
        return _getAttribute("lang");
    }

    public void setLangAttribute(String value) {
        _setAttribute("lang", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class klass) {
        return _getChildren(klass);
    }

    /**
     * Returns an empty list when neither icon is set; with only a large icon set, for example, the
     * result is [large-icon].
     */
    public List _getChildren() {
        List list = new LinkedList();
        if (getSmallIcon() != null) list.add(getSmallIcon());
        if (getLargeIcon() != null) list.add(getLargeIcon());
        return list;
    }

    /**
     * Clears both children; attributes such as lang stay as they are.
     */
    public void reset() {
        _smallIcon = null;
        _largeIcon = null;
    }

    public void setSmallIcon(String text) {
        // Creates a SmallIcon only when none exists, so an existing one keeps its attributes and
        // just gets new text.
        if (_smallIcon == null) _smallIcon = new SmallIcon();
        _smallIcon.setText(text);
    }

    public SmallIcon getSmallIcon() {
        return _smallIcon;
    }

    public void setSmallIcon(SmallIcon elem) {
        _smallIcon = elem;
    }

    private SmallIcon _smallIcon;

    public void setLargeIcon(String text) {
        // Same reuse as for the small icon: an existing LargeIcon keeps its attributes.
        if (_largeIcon == null) _largeIcon = new LargeIcon();
        _largeIcon.setText(text);
    }

    public LargeIcon getLargeIcon() {
        return _largeIcon;
    }

    public void setLargeIcon(LargeIcon elem) {
        _largeIcon = elem;
    }

    private LargeIcon _largeIcon;

    /**
     * Maps small-icon to case 0 and large-icon to case 1; any other tag gives a null index that is
     * passed to checkIndex.
     */
    private static HashMap indexMap = new HashMap(4);

    static {

        indexMap.put("small-icon", new Integer(0));
        indexMap.put("large-icon", new Integer(1));
    }

    public void init(XmlElement elem) {

        checkName("icon", elem);
        List list = elem._getChildren();
        for (Iterator el = list.iterator(); el.hasNext(); ) {
            XmlElement child = (XmlElement) el.next();
            String name = child._getName();
            Integer index = (Integer) indexMap.get(name);
            checkIndex(index, child, elem);
            switch (index.intValue()) {

                case 0:
                    // A second small-icon or large-icon child replaces the first, so the last one
                    // in the document is kept.
                    setSmallIcon(new SmallIcon(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 1:
                    setLargeIcon(new LargeIcon(child._getTextNormalize(), child._getAttributes()));
                    break;
            }
        }

    }

}
