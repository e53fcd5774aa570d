/*
 * Holds one variable-mapping element of a deployment descriptor as a typed tree node. The
 * XmlElement constructor copies the parsed element's attributes. It then runs init, which walks
 * the children, looks each name up in the static indexMap and rebuilds it as a typed child through
 * the matching setter. Typed getters later find children by class, while setters store them under
 * their tag name. A java-variable-name child is checked for once every child has been read; the
 * other four kinds are not checked.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class VariableMapping extends XmlElement {
	private static final byte[] TAG_BYTES = UTF8.fromString("variable-mapping");

	/**
	 * init rebuilds only the children, so the attributes of original are taken over here.
	 */
	public VariableMapping(XmlElement original) {
		_setAttributes(original._getAttributes());
		init(original);
	}

	public VariableMapping() {
		_setAttributes(null);
	}

	/**
	 * Copies the child list of original only; its attributes are not carried over.
	 */
	public VariableMapping(VariableMapping original) {
		_setChildren(original._getChildren());
	}

	public String tag() {
		return "variable-mapping";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return TAG_BYTES;
	}

	public String getVariableMappingAttribute() {
		return _getAttribute("variable-mapping");
	}

	public void setVariableMappingAttribute(String value) {
		_setAttribute("variable-mapping", value);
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

	public List getChildren(Class elementClass) {
		return _getChildren(elementClass);
	}

	public void setJavaVariableName(String value) {
		setChild("java-variable-name", new JavaVariableName(value));
	}

	public JavaVariableName getJavaVariableName() {
		return (JavaVariableName)getChild(JavaVariableName.class);
	}

	public void setJavaVariableName(JavaVariableName value) {
		setChild("java-variable-name", value);
	}

	public DataMember getDataMember() {
		return (DataMember)getChild(DataMember.class);
	}

	public void setDataMember(DataMember value) {
		setChild("data-member", value);
	}

	public void setXmlAttributeName(String value) {
		setChild("xml-attribute-name", new XmlAttributeName(value));
	}

	public XmlAttributeName getXmlAttributeName() {
		return (XmlAttributeName)getChild(XmlAttributeName.class);
	}

	public void setXmlAttributeName(XmlAttributeName value) {
		setChild("xml-attribute-name", value);
	}

	public void setXmlElementName(String value) {
		setChild("xml-element-name", new XmlElementName(value));
	}

	public XmlElementName getXmlElementName() {
		return (XmlElementName)getChild(XmlElementName.class);
	}

	public void setXmlElementName(XmlElementName value) {
		setChild("xml-element-name", value);
	}

	public XmlWildcard getXmlWildcard() {
		return (XmlWildcard)getChild(XmlWildcard.class);
	}

	public void setXmlWildcard(XmlWildcard value) {
		setChild("xml-wildcard", value);
	}


	/**
	 * Maps each allowed child tag to its case number in init's switch; a name missing from it
	 * yields a null index.
	 */
	private static HashMap indexMap = new HashMap(10);
	static {
		indexMap.put("java-variable-name", new Integer(0));
		indexMap.put("data-member", new Integer(1));
		indexMap.put("xml-attribute-name", new Integer(2));
		indexMap.put("xml-element-name", new Integer(3));
		indexMap.put("xml-wildcard", new Integer(4));
	}
	public void init(XmlElement original) {
		XmlElement element;
		int elementNumber;
		Iterator elements;
		Integer index;

		checkName("variable-mapping",original);
		for (elements = original._getChildren().iterator(); elements
				.hasNext();) {
			element = (XmlElement) elements.next();
			String name = element._getName();
			// For a name outside the five keys, index is null, and the intValue call below would
			// throw unless checkIndex stops first.
			index = (Integer) indexMap.get(name);
			checkIndex(index, element, original);
			elementNumber = index.intValue();
			switch (elementNumber) {
			// Text children are rebuilt from their normalized text plus their own attributes. For
			// example, <java-variable-name id="v">count</java-variable-name> becomes a
			// JavaVariableName holding count with id v.
			case 0:
				setJavaVariableName(new JavaVariableName(element._getTextNormalize(), element
						._getAttributes()));
				break;
			case 1:
				// data-member and xml-wildcard get the whole element, so their own constructors
				// parse its contents.
				setDataMember(new DataMember(element));
				break;
			case 2:
				setXmlAttributeName(new XmlAttributeName(element._getTextNormalize(), element
						._getAttributes()));
				break;
			case 3:
				setXmlElementName(new XmlElementName(element._getTextNormalize(), element
						._getAttributes()));
				break;
			case 4:
				setXmlWildcard(new XmlWildcard(element));
				break;
			default:
				break;
			}
		}
		// Runs after the loop so the required child may sit at any position among its siblings.
		checkPresent("java-variable-name", getJavaVariableName(), original);
	}
}
