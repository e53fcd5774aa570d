/*
 * Models a resource-ref deployment-descriptor element as a tree of typed children: any number of
 * description elements plus single res-ref-name, res-type, res-auth and res-sharing-scope
 * elements. The XmlElement constructor copies the source element's attributes and then runs init.
 * init walks the parsed children in document order, maps each name through the static indexMap to
 * a case number, and wraps the child's normalized text and attributes in the matching typed
 * element, stored through the add or set methods. After the walk, init requires res-ref-name,
 * res-type and res-auth; description and res-sharing-scope may be absent.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ResourceRef extends XmlElement {
    /**
     * UTF-8 bytes of the tag name, encoded once for the class and returned by tagBytes; they must
     * stay in step with the string that tag returns.
     */
    private static final byte[] tagBytes
	= UTF8.fromString("resource-ref");

    public ResourceRef(XmlElement mdd) {
	_setAttributes(mdd._getAttributes());
	init(mdd);
    }

    public ResourceRef()
    {
	_setAttributes(null);
    }

    /**
     * Builds from another ResourceRef by passing its child list to _setChildren.
     */
    public ResourceRef(ResourceRef other) {
	_setChildren(other._getChildren());
    }

    public String tag()
    {
	return "resource-ref";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }
    
    public byte[] tagBytes() {
	return tagBytes;
    }
    
    public String getResourceRefAttribute()
    {
	return _getAttribute("resource-ref");
    }

    public void setResourceRefAttribute(String val)
    {
	_setAttribute("resource-ref", val);
    }

    public String getIdAttribute()
    {
	return _getAttribute("id");
    }

    public void setIdAttribute(String val)
    {
	_setAttribute("id", val);
    }

    /**
     * Uses the attribute key "ID", spelled differently from the "id" key handled by the pair
     * above.
     */
    public String getIDAttribute()
    {
	return _getAttribute("ID");
    }

    public void setIDAttribute(String val)
    {
	_setAttribute("ID", val);
    }

    public List getChildren()
    {
	return _getChildren();
    }

    public List getChildren(Class withClass)
    {
	return _getChildren(withClass);
    }

    /**
     * Description is the one repeatable child, so it is appended with addChild rather than placed
     * under a tag name with setChild.
     */
    public void addDescription(Description val)
    {
	addChild(val);
    }

    public List getDescriptionList()
    {
	return getChildren(Description.class);
    }

    /**
     * Existing Description children are removed first, so repeated calls replace the descriptions
     * rather than accumulate them; the new items are then added to the list that _getChildren
     * returns.
     */
    public void setDescriptionList(List list)
    {
	_removeChildren(Description.class);
	_getChildren().addAll(list);
    }

    /**
     * Wraps the string in a new ResRefName with no attributes and stores it under the tag
     * "res-ref-name"; the typed overload below stores a caller-built instance under the same name.
     */
    public void setResRefName(String val)
    {
	setChild("res-ref-name",
	    new ResRefName(val));
    }

    public ResRefName getResRefName()
    {
	return (ResRefName) getChild(ResRefName.class);
    }

    public void setResRefName(ResRefName val)
    {
	setChild("res-ref-name", val);
    }    

    public void setResType(String val)
    {
	setChild("res-type",
	    new ResType(val));
    }

    public ResType getResType()
    {
	return (ResType) getChild(ResType.class);
    }

    public void setResType(ResType val)
    {
	setChild("res-type", val);
    }    

    public void setResAuth(String val)
    {
	setChild("res-auth",
	    new ResAuth(val));
    }

    public ResAuth getResAuth()
    {
	return (ResAuth) getChild(ResAuth.class);
    }

    public void setResAuth(ResAuth val)
    {
	setChild("res-auth", val);
    }    

    public void setResSharingScope(String val)
    {
	setChild("res-sharing-scope",
	    new ResSharingScope(val));
    }

    public ResSharingScope getResSharingScope()
    {
	return (ResSharingScope) getChild(ResSharingScope.class);
    }

    public void setResSharingScope(ResSharingScope val)
    {
	setChild("res-sharing-scope", val);
    }    

    /**
     * Maps each allowed child tag to the case number that init switches on. It is filled once in
     * the static block, only read afterwards and shared by all instances, so adding a child type
     * needs both a new entry here and a matching case.
     */
    private static HashMap indexMap
	    = new HashMap(10);
    static {
	indexMap.put("description", new Integer(0));
	indexMap.put("res-ref-name", new Integer(1));
	indexMap.put("res-type", new Integer(2));
	indexMap.put("res-auth", new Integer(3));
	indexMap.put("res-sharing-scope", new Integer(4));
    }

    public void init(XmlElement mdd) {
	checkName("resource-ref", mdd);

	Iterator iter = mdd._getChildren().iterator();
	
	while (iter.hasNext()) {
	    XmlElement child = (XmlElement) iter.next();
	    String name = child._getName();
	    Integer index = (Integer) indexMap.get(name);
	    // index is null when the name is not in indexMap; checkIndex receives it before intValue
	    // unboxes it below.
	    checkIndex(index, child, mdd);
	    // Example: a child named "res-type" looks up 2, so case 2 wraps its normalized text and
	    // attributes in a ResType.
	    switch (index.intValue()) {
		case 0:
		    addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 1:
		    // A repeated res-ref-name is passed to setChild again under the same tag name.
		    setResRefName(new ResRefName(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 2:
		    setResType(new ResType(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 3:
		    setResAuth(new ResAuth(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 4:
		    setResSharingScope(new ResSharingScope(child._getTextNormalize(), child._getAttributes()));
		    break;
	    } // switch
	} // while

	// These checks run after the loop, so child order does not matter; res-sharing-scope has no
	// check here.
	checkPresent("res-ref-name", getResRefName(), mdd);
	checkPresent("res-type", getResType(), mdd);
	checkPresent("res-auth", getResAuth(), mdd);
    }

    
} // end ResourceRef
