/*
 * Models a filter element with repeatable description, display-name, icon and init-param children
 * and single filter-name and filter-class children. init looks up each child's tag in INDEX_MAP.
 * Text children are built from normalized text and attributes, while icon and init-param receive
 * the whole child element so they can read their own nested content. After the loop, filter-name
 * and filter-class must both be present.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Filter extends XmlElement {
	private static final byte[] TAG_BYTES = UTF8.fromString("filter");
	
	/**
	 * Attributes are taken before init, which rebuilds the typed children from elem.
	 */
	public Filter(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	public Filter() {
		_setAttributes(null);
	}

    public Filter(Filter elem) {
        _setChildren(elem._getChildren());
    }

	public String tag() {
		return "filter";
	}
	
	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}
	
	public byte[] tagBytes() {
		return TAG_BYTES;
	}
	
	
	
	public String getFilterAttribute() {
		return _getAttribute("filter");
	}

	public void setFilterAttribute(String val) {
		_setAttribute("filter",val);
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
	 * Removes all Description children, then appends the given list to the child list, so the new
	 * descriptions follow the other children instead of keeping their old place; the other list
	 * setters below work the same way.
	 */
	public void setDescriptionList(List val) {
		_removeChildren(Description.class);
		_getChildren().addAll(val);
	}
	
	public void addDisplayName(DisplayName val) {
		addChild(val);
	}
	
	public List getDisplayNameList() {
		return getChildren(DisplayName.class);
	}

	public void setDisplayNameList(List val) {
		_removeChildren(DisplayName.class);
		_getChildren().addAll(val);
	}
	
	public void addIcon(Icon val) {
		addChild(val);
	}
	
	public List getIconList() {
		return getChildren(Icon.class);
	}

	public void setIconList(List val) {
		_removeChildren(Icon.class);
		_getChildren().addAll(val);
	}
	
	/**
	 * Wraps the string in a FilterName without attributes and passes it to setChild under the
	 * filter-name tag, so it is not added as an extra child.
	 */
	public void setFilterName(String inp) {
		setChild("filter-name", new FilterName(inp));
	}
	
	public FilterName getFilterName() {
        return (FilterName)getChild(FilterName.class);
	}
	
	public void setFilterName(FilterName val) {
		setChild("filter-name",val);
	}
	
	public void setFilterClass(String inp) {
		setChild("filter-class", new FilterClass(inp));
	}
	
	public FilterClass getFilterClass() {
        return (FilterClass)getChild(FilterClass.class);
	}
	
	public void setFilterClass(FilterClass val) {
		setChild("filter-class",val);
	}
	
	public void addInitParam(InitParam val) {
		addChild(val);
	}
	
	public List getInitParamList() {
		return getChildren(InitParam.class);
	}

	public void setInitParamList(List val) {
		_removeChildren(InitParam.class);
		_getChildren().addAll(val);
	}
	
	
	/**
	 * Tag-to-case table for init; for example icon maps to 2, which calls addIcon with an Icon
	 * built from the whole child element.
	 */
	private static HashMap INDEX_MAP = new HashMap(12);
	static {
		INDEX_MAP.put("description", new Integer(0));
		INDEX_MAP.put("display-name", new Integer(1));
		INDEX_MAP.put("icon", new Integer(2));
		INDEX_MAP.put("filter-name", new Integer(3));
		INDEX_MAP.put("filter-class", new Integer(4));
		INDEX_MAP.put("init-param", new Integer(5));
	}
	
	public void init(XmlElement elem) {
		checkName("filter",elem);
		List children = elem._getChildren();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
            XmlElement child = (XmlElement)iter.next();
            String name = child._getName();
            // An unlisted tag yields null here, which reaches checkIndex with the child and the
            // parent before the switch unboxes it.
            Integer idx1 = (Integer)INDEX_MAP.get(name);
            checkIndex(idx1,child,elem);
            switch (idx1.intValue()) {
				case 0: addDescription(new Description(child._getTextNormalize(), child._getAttributes())); break;
				case 1: addDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes())); break;
				// Icon is built from the child element itself rather than its text, because an
				// icon carries nested elements rather than plain text.
				case 2: addIcon(new Icon(child)); break;
				case 3: setFilterName(new FilterName(child._getTextNormalize(), child._getAttributes())); break;
				case 4: setFilterClass(new FilterClass(child._getTextNormalize(), child._getAttributes())); break;
				// InitParam also gets the whole child, since it holds its own nested elements.
				case 5: addInitParam(new InitParam(child)); break;
            }
        }
        // Both checks run after every child has been processed, filter-name first, so filter-name
        // is reported before filter-class when both are absent.
        checkPresent("filter-name", getFilterName(), elem);
        checkPresent("filter-class", getFilterClass(), elem);
	}
}
