package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps resource-env-ref, which holds any number of description elements plus exactly one required
 * name and one required type.
 */
public class ResourceEnvRef extends XmlElement {

	public ResourceEnvRef(XmlElement oldXmlElement) {
		_setAttributes(oldXmlElement._getAttributes());
		// Attributes are set first; init then rebuilds the child elements from the source element.
		init(oldXmlElement);
	}

	public ResourceEnvRef() {
		_setAttributes(null);
	}

	public ResourceEnvRef(ResourceEnvRef oldResourceEnvRef) {
		// This copy takes the children of the source but not its attributes.
		_setChildren(oldResourceEnvRef._getChildren());
	}

	public String tag() {
		return "resource-env-ref";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return $tagBytes;
	}

	private static final byte[] $tagBytes = UTF8.fromString("resource-env-ref");

	// setters and getters for attributes

	/**
	 * Return the value of the "resource-env-ref" attribute.
	 */
	public String getResourceEnvRefAttribute() {
		return _getAttribute("resource-env-ref");
	}

	/**
	 * Set the value of the "resource-env-ref" attribute.
	 */
	public void setResourceEnvRefAttribute(String attrValue) {
		_setAttribute("resource-env-ref", attrValue);
	}

	/**
	 * Return the value of the "id" attribute.
	 */
	public String getIdAttribute() {
		return _getAttribute("id");
	}

	/**
	 * Set the value of the "id" attribute.
	 */
	public void setIdAttribute(String attrValue) {
		_setAttribute("id", attrValue);
	}

	/**
	 * Return the value of the "ID" attribute.
	 */
	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	/**
	 * Set the value of the "ID" attribute.
	 */
	public void setIDAttribute(String attrValue) {
		_setAttribute("ID", attrValue);
	}

	// setters and getters codes for child elements

	public List getChildren() {
		return _getChildren();
	}

	// return all child elements with a given type
	public List getChildren(Class clas) {
		return _getChildren(clas);
	}

	/**
	 * Add a new description element.
	 * 
	 * @param e
	 *            as a Description element.
	 */
	public void addDescription(Description e) {
		// Descriptions are appended, so they keep the order in which they are added and duplicates
		// are allowed.
		addChild(e);
	}

	/**
	 * 
	 * @return a list of description elements.
	 */
	public List getDescriptionList() {
		return getChildren(Description.class);
	}

	/**
	 * Set a list of description elements.
	 * 
	 * @param newList
	 *            of description elements.
	 */
	public void setDescriptionList(List newList) {
		// The old descriptions are removed first; the new ones are appended at the end of the
		// children, after any name or type element.
		_removeChildren(Description.class);
		// The list is not type-checked, so it should hold only Description elements.
		_getChildren().addAll(newList);
	}

	/**
	 * Set the value of the resource-env-ref-name element. The original value is
	 * removed.
	 * 
	 * @param str
	 *            as a string.
	 */
	public void setResourceEnvRefName(String str) {
		// setChild replaces an existing name element, so there is never more than one.
		setChild("resource-env-ref-name", new ResourceEnvRefName(str));
	}

	/**
	 * 
	 * @return the child element resource-env-ref-name as an
	 *         ResourceEnvRefName element.
	 */
	public ResourceEnvRefName getResourceEnvRefName() {
		return (ResourceEnvRefName) getChild(ResourceEnvRefName.class);
	}

	/**
	 * Set the value of the resource-env-ref-name element. The original value is
	 * removed.
	 * 
	 * @param newOne
	 *            as a ResourceEnvRefName element.
	 */
	public void setResourceEnvRefName(ResourceEnvRefName newOne) { setChild("resource-env-ref-name", newOne); }

	/**
	 * Set the value of the resource-env-ref-type element. The original value is
	 * removed.
	 * 
	 * @param str
	 *            as a string.
	 */
	public void setResourceEnvRefType(String str) {
		setChild("resource-env-ref-type", new ResourceEnvRefType(str));
	}

	/**
	 * 
	 * @return the child element resource-env-ref-type as an
	 *         ResourceEnvRefType element.
	 */
	public ResourceEnvRefType getResourceEnvRefType() {
		return (ResourceEnvRefType) getChild(ResourceEnvRefType.class);
	}

	/**
	 * Set the value of the resource-env-ref-type element. The original value is
	 * removed.
	 * 
	 * @param newOne
	 *            as a ResourceEnvRefType element.
	 */
	public void setResourceEnvRefType(ResourceEnvRefType newOne) {
		setChild("resource-env-ref-type", newOne);
	}

	// index for the init() method
	private static HashMap $indexMap = new HashMap(6);
	static {
		// The indexes must match the case labels in init; an unknown child name goes to
		// checkIndex.
		$indexMap.put("description", new Integer(0));
		$indexMap.put("resource-env-ref-name", new Integer(1));
		$indexMap.put("resource-env-ref-type", new Integer(2));
	}

	public void init(XmlElement oldXmlElement) {
		// The tag name is written out here instead of calling tag(); both must stay the same.
		checkName("resource-env-ref", oldXmlElement);
		List children = oldXmlElement._getChildren();
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			XmlElement child = (XmlElement) iter.next();
			String name = child._getName();
			Integer index = (Integer) $indexMap.get(name);
			// Must run before the switch, because a null index would otherwise throw when unboxed
			// in index.intValue().
			checkIndex(index, child, oldXmlElement);
			switch (index.intValue()) {
			case 0:
				// Every description element is kept, whereas a repeated name or type element
				// overwrites the earlier one.
				addDescription(new Description(child._getTextNormalize(), child
						._getAttributes()));
				break;
			case 1:
				setResourceEnvRefName(new ResourceEnvRefName(child
						._getTextNormalize(), child._getAttributes()));
				break;
			case 2:
				setResourceEnvRefType(new ResourceEnvRefType(child
						._getTextNormalize(), child._getAttributes()));
				break;
			default:
				break;
			}
		}

		// now check the mandatory children
		checkPresent("resource-env-ref-name", getResourceEnvRefName(),
				oldXmlElement);
		// Both required children are checked only after the loop, so their order in the source
		// does not matter.
		checkPresent("resource-env-ref-type", getResourceEnvRefType(),
				oldXmlElement);

	}

}
