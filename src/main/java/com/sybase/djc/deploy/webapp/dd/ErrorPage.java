/*
 * Models an error-page element with single error-code, exception-type and location children, each
 * a text element. init looks up each child's tag in INDEX_MAP (error-code 0, exception-type 1,
 * location 2) and builds the typed child from its normalized text and attributes. It stores that
 * child with setChild and, after the loop, requires that a location was found.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ErrorPage extends XmlElement {
	private static final byte[] TAG_BYTES = UTF8.fromString("error-page");
	
	public ErrorPage(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	public ErrorPage() {
		_setAttributes(null);
	}

    public ErrorPage(ErrorPage elem) {
        _setChildren(elem._getChildren());
    }

	public String tag() {
		return "error-page";
	}
	
	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}
	
	public byte[] tagBytes() {
		return TAG_BYTES;
	}
	
	
	
	public String getErrorPageAttribute() {
		return _getAttribute("error-page");
	}

	public void setErrorPageAttribute(String val) {
		_setAttribute("error-page",val);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String val) {
		_setAttribute("id",val);
	}

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String val) {
		_setAttribute("ID",val);
	}





	public List getChildren() {
        return _getChildren();
    }

	public List getChildren(Class clz) {
        return _getChildren(clz);
    }

	/**
	 * Wraps the string in an ErrorCode with no attributes; the typed overload below accepts one
	 * that already carries attributes.
	 */
	public void setErrorCode(String inp) {
		setChild("error-code", new ErrorCode(inp));
	}
	
	public ErrorCode getErrorCode() {
        return (ErrorCode)getChild(ErrorCode.class);
	}
	
	public void setErrorCode(ErrorCode val) {
		setChild("error-code",val);
	}
	
	public void setExceptionType(String inp) {
		setChild("exception-type", new ExceptionType(inp));
	}
	
	public ExceptionType getExceptionType() {
        return (ExceptionType)getChild(ExceptionType.class);
	}
	
	public void setExceptionType(ExceptionType val) {
		setChild("exception-type",val);
	}
	
	public void setLocation(String inp) {
		setChild("location", new Location(inp));
	}
	
	public Location getLocation() {
        return (Location)getChild(Location.class);
	}
	
	public void setLocation(Location val) {
		setChild("location",val);
	}
	
	
	/**
	 * Tag-to-case table for init's switch; a tag with no entry here yields null on lookup.
	 */
	private static HashMap INDEX_MAP = new HashMap(6);
	static {
		INDEX_MAP.put("error-code", new Integer(0));
		INDEX_MAP.put("exception-type", new Integer(1));
		INDEX_MAP.put("location", new Integer(2));
	}
	
	public void init(XmlElement elem) {
		checkName("error-page",elem);
		List children = elem._getChildren();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
            XmlElement child = (XmlElement)iter.next();
            String name = child._getName();
            // If an error-page holds, say, a description child, this lookup returns null, and
            // checkIndex is handed that null with the child and the parent before the switch
            // unboxes it.
            Integer idx1 = (Integer)INDEX_MAP.get(name);
            checkIndex(idx1,child,elem);
            switch (idx1.intValue()) {
				// Error-code and exception-type both go through setChild, so a second occurrence
				// of either is passed to setChild again rather than added beside the first.
				case 0: setErrorCode(new ErrorCode(child._getTextNormalize(), child._getAttributes())); break;
				case 1: setExceptionType(new ExceptionType(child._getTextNormalize(), child._getAttributes())); break;
				case 2: setLocation(new Location(child._getTextNormalize(), child._getAttributes())); break;
            }
        }
        // Only location is required here; error-code and exception-type may both be absent as far
        // as this method checks.
        checkPresent("location", getLocation(), elem);
	}
}
