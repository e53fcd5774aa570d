/*
 * Holds the text of an error-code element and its attributes. ErrorPage creates it from a child's
 * normalized text and keeps it through setChild. The String constructors and setText store text
 * unchanged, while init normalizes it.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ErrorCode extends XmlElement {
	private static final byte[] TAG_BYTES = UTF8.fromString("error-code");
	
	/**
	 * Attributes come from elem first; init then checks the name and stores the normalized text.
	 */
	public ErrorCode(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	/**
	 * Begins with empty text rather than an unset value.
	 */
	public ErrorCode() {
		_setAttributes(null);
		_setText("");
	}

    public ErrorCode(ErrorCode elem) {
        _setAttributes(elem._getAttributes());
        _setText(elem._getText());
    }

	public ErrorCode(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public ErrorCode(String text, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(text);
	}

	public String tag() {
		return "error-code";
	}
	
	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}
	
	public byte[] tagBytes() {
		return TAG_BYTES;
	}
	
	
	
	public String getErrorCodeAttribute() {
		return _getAttribute("error-code");
	}

	public void setErrorCodeAttribute(String val) {
		_setAttribute("error-code",val);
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



    /**
     * Always true, since the element carries only text.
     */
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String text) {
        _setText(text);
    }

	/**
	 * The name check happens before the text is read from elem.
	 */
	public void init(XmlElement elem) {
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}
}
