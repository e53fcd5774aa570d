/*
 * Stores a remote element as normalized text plus attributes, filled from a parsed element by init
 * or set directly through the string constructors; tag() and tagBytes() name it for output.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Remote extends XmlElement {
    /**
     * The attributes come from the source element; the text is taken later in init, after
     * checkName has been called.
     */
    public Remote(XmlElement _$e) { _setAttributes(_$e._getAttributes()); init(_$e); }
    public Remote() { _setAttributes(null); _setText(""); }
    public Remote(Remote _$c) { _setAttributes(_$c._getAttributes()); _setText(_$c._getText()); }

    public Remote(String v) { _setAttributes(null); _setText(v); }
    public Remote(String v, TreeMap a) { _setAttributes(a); _setText(v); }

    public String tag() { return "remote"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes()  { return TAG_BYTES; } private static final byte[] TAG_BYTES = UTF8.fromString("remote");

    public String getRemoteAttribute() { return _getAttribute("remote"); }

    public void setRemoteAttribute(String v) { _setAttribute("remote", v); }

    public String getIdAttribute() { return _getAttribute("id"); }

    public void setIdAttribute(String v) { _setAttribute("id", v); }

    public String getIDAttribute() { return _getAttribute("ID"); }

    public void setIDAttribute(String v) { _setAttribute("ID", v); }

    //TEXT ---------------------------
    public boolean isText() { return true; }
    public String getText() { return _getText();}
    public void setText(String v) { _setText(v); }

    /**
     * Only the normalized text of the source is kept here; init does not read the source's child
     * elements.
     */
    public void init(XmlElement _$e) {
        checkName(tag(), _$e);
        _setText( _$e._getTextNormalize() );
    }
}
