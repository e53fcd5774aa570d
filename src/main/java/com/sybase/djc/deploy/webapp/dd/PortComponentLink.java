/*
 * Holds one text-only port-component-link element: its normalized text plus an attribute map,
 * built from a parsed XmlElement, from another instance, or from a string. PortComponentRef.init
 * builds it through the string-and-map constructor, and tag() and tagBytes() give the element name
 * used when writing it out.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class PortComponentLink extends XmlElement {
    /**
     * Attributes are stored before init runs, because init only hands the expected tag to
     * checkName and then stores the normalized text.
     */
    public PortComponentLink(XmlElement _$e) { _setAttributes(_$e._getAttributes()); init(_$e); }
    /**
     * A new instance starts with empty text rather than null.
     */
    public PortComponentLink() { _setAttributes(null); _setText(""); }
    public PortComponentLink(PortComponentLink _$c) { _setAttributes(_$c._getAttributes()); _setText(_$c._getText()); }

    public PortComponentLink(String v) { _setAttributes(null); _setText(v); }
    public PortComponentLink(String v, TreeMap a) { _setAttributes(a); _setText(v); }

    public String tag() { return "port-component-link"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    /**
     * TAG_BYTES is encoded once, when the class is initialized, and must spell the same name that
     * tag() returns.
     */
    public byte[] tagBytes()  { return TAG_BYTES; } private static final byte[] TAG_BYTES = UTF8.fromString("port-component-link");

    public String getPortComponentLinkAttribute() { return _getAttribute("port-component-link"); }

    public void setPortComponentLinkAttribute(String v) { _setAttribute("port-component-link", v); }

    public String getIdAttribute() { return _getAttribute("id"); }

    public void setIdAttribute(String v) { _setAttribute("id", v); }

    public String getIDAttribute() { return _getAttribute("ID"); }

    public void setIDAttribute(String v) { _setAttribute("ID", v); }

    //TEXT ---------------------------
    public boolean isText() { return true; }
    public String getText() { return _getText();}
    public void setText(String v) { _setText(v); }

    public void init(XmlElement _$e) {
        checkName(tag(), _$e);
        _setText( _$e._getTextNormalize() );
    }
}
