/*
 * Models an icon element holding at most one SmallIcon and one LargeIcon in two fields instead of
 * a general child list. _getChildren rebuilds a list from those fields on each call, reset clears
 * them, and init fills them by tag name. Each setter replaces its field, so later values overwrite
 * earlier ones.
 */
package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Icon extends XmlElement {
    
    private static final byte[] TAG_BYTES = UTF8.fromString("icon");
    
    public Icon(XmlElement e) {
        // Attributes are taken from the source before init sets the two icon fields.
        _setAttributes(e._getAttributes());
        init(e);
    }

    public Icon() {
        _setAttributes(null);
    }

    public Icon(Icon from) {
        // Shares the source's SmallIcon and LargeIcon objects rather than copying them, so a later
        // setSmallIcon(String) on either Icon changes the text seen by both. Attributes are not
        // copied.
        _smallIcon = from._smallIcon;
        _largeIcon = from._largeIcon;
    }
    
    public String tag() {
        return "icon";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getIconAttribute() {
        return _getAttribute("icon");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setIconAttribute(String value) {
        _setAttribute("icon", value);
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getLangAttribute() {
        return _getAttribute("lang");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setLangAttribute(String value) {
        _setAttribute("lang", value);
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }
    
    /**
     * @see _getChildren()
     */
    public List getChildren() {
        return _getChildren();
    }

    /**
     * @see _getChildren(Class)
     */
    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * @see XmlElement#_getChildren()
     */
    public List _getChildren() {
        // Builds a fresh list on each call, small icon first and then large icon, skipping null
        // fields. An Icon with only a large icon yields [largeIcon], and changes to the returned
        // list do not alter this element.
        LinkedList out = new LinkedList();
        SmallIcon smallIcon = getSmallIcon();
        if(smallIcon != null) {
            out.add(smallIcon);
        }
        LargeIcon largeIcon = getLargeIcon();
        if(largeIcon != null) {
            out.add(largeIcon);
        }
        return out;
    }
    
    /**
     * @see XmlElement#reset()
     */
    public void reset() {
        // Clears both icon fields, after which _getChildren returns an empty list.
        _smallIcon = null;
        _largeIcon = null;
    }
    
    public void setSmallIcon(String value) {
        // Creates the SmallIcon only when none exists, so an existing one keeps its attributes and
        // only its text changes.
        if(_smallIcon == null)
            _smallIcon = new SmallIcon();
        _smallIcon.setText(value);
    }
    
    public SmallIcon getSmallIcon() {
        return _smallIcon;
    }
    
    public void setSmallIcon(SmallIcon smallIcon) {
        // Replaces the field outright; passing null removes the small icon from the output of
        // _getChildren.
        _smallIcon = smallIcon;
    }
    
    public void setLargeIcon(String value) {
        if(_largeIcon == null)
            _largeIcon = new LargeIcon();
        _largeIcon.setText(value);
    }
    
    public LargeIcon getLargeIcon() {
        return _largeIcon;
    }
    
    public void setLargeIcon(LargeIcon largeIcon) {
        _largeIcon = largeIcon;
    }
    
    /**
     * Tag names of the two allowed children, mapped to init's case numbers; any other tag looks up
     * as null.
     */
    private static HashMap indexMap = new HashMap(4);

    static {
        indexMap.put("small-icon", new Integer(0));
        indexMap.put("large-icon", new Integer(1));
    }

    private SmallIcon _smallIcon;

    private LargeIcon _largeIcon;

    public void init(XmlElement e) {
        // Each small-icon or large-icon child overwrites the matching field, so with two
        // small-icon children the second one wins. Fields are not cleared first, so init on an
        // Icon that already has a large icon keeps it when the source has none.
        checkName("icon", e);
        Iterator i = e._getChildren().iterator();
        while(i.hasNext()) {
            XmlElement ee = (XmlElement) i.next();
            String tag = ee._getName();
            Integer index = (Integer) indexMap.get(tag);
            checkIndex(index, ee, e);
                switch(index.intValue()) {
                case 0: setSmallIcon(new SmallIcon(ee._getTextNormalize(), ee._getAttributes())); break;
                case 1: setLargeIcon(new LargeIcon(ee._getTextNormalize(), ee._getAttributes())); break;
            }
        }
    }
}
