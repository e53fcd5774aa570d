/*
 * Models a mime-mapping element that needs one extension and one mime-type child. init walks the
 * source element's children, maps each tag name through INDEX_MAP to a switch case, stores the
 * parsed child, and then checks that both are present. _getChildren rebuilds the list from the two
 * fields in extension, mime-type order, and reset, or the object setters given null, remove them
 * again.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MimeMapping extends XmlElement {
    public MimeMapping(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public MimeMapping() {
        _setAttributes(null);
    }

    /**
     * Shares the source's Extension and MimeType objects rather than copying them, so text set
     * through one mapping shows up in the other.
     */
    public MimeMapping(MimeMapping from) {
        _extension = from._extension;
        _mimeType = from._mimeType;
    }

    public String tag() {
        return "mime-mapping";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    private static final byte[] TAG_BYTES = UTF8.fromString("mime-mapping");

    public String getMimeMappingAttribute() {
        return _getAttribute("mime-mapping");
    }

    public void setMimeMappingAttribute(final String value) {
        _setAttribute("mime-mapping", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value) {
        _setAttribute("ID", value);
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(final Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * Returns a new list each time, extension first; a mapping with only a mime type set yields a
     * one-element list.
     */
    public List _getChildren() {
        final List c = new LinkedList();
        final Extension extension = getExtension();
        if (extension != null) c.add(extension);
        final MimeType mimeType = getMimeType();
        if (mimeType != null) c.add(mimeType);
        return c;
    }

    public void reset() {
        _extension = null;
        _mimeType = null;
    }

    /**
     * Creates the child on first use and afterwards only changes its text, so any attributes it
     * was parsed with are kept.
     */
    public void setExtension(final String value) {
        if (_extension == null) {
            _extension = new Extension();
        }
        _extension.setText(value);
    }

    public Extension getExtension() {
        return _extension;
    }

    public void setExtension(final Extension value) {
        _extension = value;
    }

    public void setMimeType(final String value) {
        if (_mimeType == null) {
            _mimeType = new MimeType();
        }
        _mimeType.setText(value);
    }

    public MimeType getMimeType() {
        return _mimeType;
    }

    public void setMimeType(final MimeType value) {
        _mimeType = value;
    }

    /**
     * Two tag names, each tied to a case number in the switch in init; only read after the static
     * block.
     */
    private static HashMap INDEX_MAP = new HashMap(4);
    private Extension _extension;
    private MimeType _mimeType;

    static {
        INDEX_MAP.put("extension", new Integer(0));
        INDEX_MAP.put("mime-type", new Integer(1));
    }

    public void init(final XmlElement element) {
        checkName("mime-mapping", element);
        for (Iterator i = element._getChildren().iterator(); i.hasNext();) {
            final XmlElement child = (XmlElement) i.next();
            final String name = child._getName();
            // Null for any tag other than extension or mime-type; checkIndex sees it before the
            // switch unboxes it.
            final Integer index = (Integer) INDEX_MAP.get(name);
            checkIndex(index, child, element);
            switch (index.intValue()) {
            case 0: {
                // A repeated extension or mime-type child replaces the earlier one, so the last
                // one in document order is kept.
                setExtension(new Extension(child._getTextNormalize(),
                                           child._getAttributes()));
                break;
            }
            case 1: {
                setMimeType(new MimeType(child._getTextNormalize(),
                                         child._getAttributes()));
                break;
            }
            }
        }
        // Runs after the loop, so the two children may appear in either order in the source.
        checkPresent("extension", getExtension(), element);
        checkPresent("mime-type", getMimeType(), element);
    }
}
