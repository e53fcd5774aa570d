/*
 * Models an env-entry element of the web application descriptor as typed children over the generic
 * XmlElement tree. Parsing goes through init, which walks the source element's children and looks
 * up each child's tag in INDEX_MAP. It then builds the matching Description, EnvEntryName,
 * EnvEntryType or EnvEntryValue and, after the loop, requires that an env-entry-name was found.
 * The accessors afterwards read and replace those children by class.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EnvEntry extends XmlElement {
	private static final byte[] TAG_BYTES = UTF8.fromString("env-entry");
	
	/**
	 * Attributes are taken before init runs, so init only has to rebuild the typed children from
	 * elem.
	 */
	public EnvEntry(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	public EnvEntry() {
		_setAttributes(null);
	}

    /**
     * Copy constructor takes the source's attributes and child list.
     */
    public EnvEntry(EnvEntry elem) {
        _setAttributes(elem._getAttributes());
        _setChildren(elem._getChildren());
    }

	public String tag() {
		return "env-entry";
	}
	
	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}
	
	public byte[] tagBytes() {
		return TAG_BYTES;
	}
	
	
	
	public String getEnvEntryAttribute() {
		return _getAttribute("env-entry");
	}

	public void setEnvEntryAttribute(String val) {
		_setAttribute("env-entry",val);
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

	public void addDescription(Description val) {
		addChild(val);
	}
	
	public List getDescriptionList() {
		return getChildren(Description.class);
	}

	/**
	 * Removes every Description child and then appends the given list to the child list, so the
	 * new descriptions follow any remaining children rather than keeping their old position.
	 */
	public void setDescriptionList(List val) {
		_removeChildren(Description.class);
		_getChildren().addAll(val);
	}
	
	/**
	 * Wraps the string in a new EnvEntryName with no attributes and hands it to setChild under its
	 * tag, whereas env-entry-type elements go through addChild.
	 */
	public void setEnvEntryName(String inp) {
		setChild("env-entry-name", new EnvEntryName(inp));
	}
	
	public EnvEntryName getEnvEntryName() {
        return (EnvEntryName)getChild(EnvEntryName.class);
	}
	
	public void setEnvEntryName(EnvEntryName val) {
		setChild("env-entry-name",val);
	}
	
	public void addEnvEntryType(EnvEntryType val) {
		addChild(val);
	}
	
	public List getEnvEntryTypeList() {
		return getChildren(EnvEntryType.class);
	}

	public void setEnvEntryTypeList(List val) {
		_removeChildren(EnvEntryType.class);
		_getChildren().addAll(val);
	}
	
	public void setEnvEntryValue(String inp) {
		setChild("env-entry-value", new EnvEntryValue(inp));
	}
	
	public EnvEntryValue getEnvEntryValue() {
        return (EnvEntryValue)getChild(EnvEntryValue.class);
	}
	
	public void setEnvEntryValue(EnvEntryValue val) {
		setChild("env-entry-value",val);
	}
	
	
	/**
	 * Maps each accepted child tag to the case number that init switches on; for example
	 * env-entry-type maps to 2, which calls addEnvEntryType.
	 */
	private static HashMap INDEX_MAP = new HashMap(8);
	static {
		INDEX_MAP.put("description", new Integer(0));
		INDEX_MAP.put("env-entry-name", new Integer(1));
		INDEX_MAP.put("env-entry-type", new Integer(2));
		INDEX_MAP.put("env-entry-value", new Integer(3));
	}
	
	public void init(XmlElement elem) {
		checkName("env-entry",elem);
		List children = elem._getChildren();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
            XmlElement child = (XmlElement)iter.next();
            String name = child._getName();
            // A tag that is not in INDEX_MAP gives null here, and that null reaches checkIndex
            // with the child and the parent before the switch unboxes it.
            Integer idx1 = (Integer)INDEX_MAP.get(name);
            checkIndex(idx1,child,elem);
            switch (idx1.intValue()) {
				// Text children are built from the child's normalized text and its own attributes,
				// so an id attribute on a child survives parsing.
				case 0: addDescription(new Description(child._getTextNormalize(), child._getAttributes())); break;
				case 1: setEnvEntryName(new EnvEntryName(child._getTextNormalize(), child._getAttributes())); break;
				case 2: addEnvEntryType(new EnvEntryType(child._getTextNormalize(), child._getAttributes())); break;
				case 3: setEnvEntryValue(new EnvEntryValue(child._getTextNormalize(), child._getAttributes())); break;
            }
        }
        // Runs only after the loop, so the check sees the env-entry-name left by the last matching
        // child.
        checkPresent("env-entry-name", getEnvEntryName(), elem);
	}
}
