/*
 * Models a "jsp-property-group" XML element as a container of typed child elements that all live
 * in one shared child list. init walks the source element's children in order and looks each name
 * up in the static indexMap to pick the type to build. Repeatable kinds (description,
 * display-name, icon, url-pattern, include-prelude, include-coda) are appended with addChild.
 * el-ignored, page-encoding, scripting-invalid and is-xml go through setChild keyed by tag name.
 * After the walk, init requires a url-pattern child, and the typed list getters filter the shared
 * list by class.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class JspPropertyGroup extends XmlElement {

    /**
     * Attributes are taken first; init then fills only the children.
     */
    public JspPropertyGroup(XmlElement e) {
	_setAttributes(e._getAttributes());
	init(e);
    }

    public JspPropertyGroup() {
	_setAttributes(null);
    }

    /**
     * Takes only the other group's children; no attributes are set here.
     */
    public JspPropertyGroup(JspPropertyGroup _other) {
	_setChildren(_other._getChildren());
    }

    public String tag() {
	return "jsp-property-group";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }

    private static final byte[] tagBytes = UTF8
	    .fromString("jsp-property-group");

    public byte[] tagBytes() {
	return tagBytes;
    }

    // attributes Of jsp-property-group
    public String getJspPropertyGroupAttribute() {
	return _getAttribute("jsp-property-group");
    }

    public void setJspPropertyGroupAttribute(String _attributeValue) {
	_setAttribute("jsp-property-group", _attributeValue);
    }

    // attributes Of jsp-property-group
    public String getIdAttribute() {
	return _getAttribute("id");
    }

    public void setIdAttribute(String _attributeValue) {
	_setAttribute("id", _attributeValue);
    }

    // attributes Of jsp-property-group
    public String getIDAttribute() {
	return _getAttribute("ID");
    }

    public void setIDAttribute(String _attributeValue) {
	_setAttribute("ID", _attributeValue);
    }

    // children
    public List getChildren() {
	return _getChildren();
    }

    public List getChildren(Class _Class) {
	return _getChildren(_Class);
    }

    public void addDescription(Description _other) {
	addChild(_other);
    }

    public List /* Description() */getDescriptionList() {
	return getChildren(Description.class);
    }

    /**
     * Removes every Description child, then appends _value to the list from _getChildren(), so the
     * new descriptions come after children of other kinds rather than in their old place. A null
     * _value makes addAll throw NullPointerException after the old entries are already gone.
     */
    public void setDescriptionList(List /* Description() */_value) {
	_removeChildren(Description.class);
	_getChildren().addAll(_value);
    }

    public void addDisplayName(DisplayName _other) {
	addChild(_other);
    }

    public List /* DisplayName() */getDisplayNameList() {
	return getChildren(DisplayName.class);
    }

    public void setDisplayNameList(List /* DisplayName() */_value) {
	_removeChildren(DisplayName.class);
	_getChildren().addAll(_value);
    }

    public void addIcon(Icon _other) {
	addChild(_other);
    }

    public List /* Icon() */getIconList() {
	return getChildren(Icon.class);
    }

    public void setIconList(List /* Icon() */_value) {
	_removeChildren(Icon.class);
	_getChildren().addAll(_value);
    }

    public void addUrlPattern(UrlPattern _other) {
	addChild(_other);
    }

    public List /* UrlPattern() */getUrlPatternList() {
	return getChildren(UrlPattern.class);
    }

    public void setUrlPatternList(List /* UrlPattern() */_value) {
	_removeChildren(UrlPattern.class);
	_getChildren().addAll(_value);
    }

    // 0..1 ElIgnored
    public void setElIgnored(String _text) {
	setChild("el-ignored", new ElIgnored(_text));
    }

    public ElIgnored getElIgnored() {
	return (ElIgnored) getChild(ElIgnored.class);
    }

    public void setElIgnored(ElIgnored _value) {
	setChild("el-ignored", _value);
    }

    // 0..1 PageEncoding
    public void setPageEncoding(String _text) {
	setChild("page-encoding", new PageEncoding(_text));
    }

    public PageEncoding getPageEncoding() {
	return (PageEncoding) getChild(PageEncoding.class);
    }

    public void setPageEncoding(PageEncoding _value) {
	setChild("page-encoding", _value);
    }

    // 0..1 ScriptingInvalid
    public void setScriptingInvalid(String _text) {
	setChild("scripting-invalid", new ScriptingInvalid(_text));
    }

    public ScriptingInvalid getScriptingInvalid() {
	return (ScriptingInvalid) getChild(ScriptingInvalid.class);
    }

    public void setScriptingInvalid(ScriptingInvalid _value) {
	setChild("scripting-invalid", _value);
    }

    // 0..1 IsXml
    public void setIsXml(String _text) {
	setChild("is-xml", new IsXml(_text));
    }

    public IsXml getIsXml() {
	return (IsXml) getChild(IsXml.class);
    }

    public void setIsXml(IsXml _value) {
	setChild("is-xml", _value);
    }

    public void addIncludePrelude(IncludePrelude _other) {
	addChild(_other);
    }

    public List /* IncludePrelude() */getIncludePreludeList() {
	return getChildren(IncludePrelude.class);
    }

    public void setIncludePreludeList(List /* IncludePrelude() */_value) {
	_removeChildren(IncludePrelude.class);
	_getChildren().addAll(_value);
    }

    public void addIncludeCoda(IncludeCoda _other) {
	addChild(_other);
    }

    public List /* IncludeCoda() */getIncludeCodaList() {
	return getChildren(IncludeCoda.class);
    }

    public void setIncludeCodaList(List /* IncludeCoda() */_value) {
	_removeChildren(IncludeCoda.class);
	_getChildren().addAll(_value);
    }

    /**
     * Maps each allowed child tag name to the case number used by init's switch; a name absent
     * here looks up as null. With the default load factor, an initial capacity of 20 rounds up to
     * 32 buckets with a threshold of 24, so the ten entries fit without resizing.
     */
    private static HashMap indexMap;

    static {
	indexMap = new HashMap(20);
	indexMap.put("description", new Integer(0));
	indexMap.put("display-name", new Integer(1));
	indexMap.put("icon", new Integer(2));
	indexMap.put("url-pattern", new Integer(3));
	indexMap.put("el-ignored", new Integer(4));
	indexMap.put("page-encoding", new Integer(5));
	indexMap.put("scripting-invalid", new Integer(6));
	indexMap.put("is-xml", new Integer(7));
	indexMap.put("include-prelude", new Integer(8));
	indexMap.put("include-coda", new Integer(9));
    }

    public void init(XmlElement e) {
	checkName("jsp-property-group", e);
	{
	    Iterator it = e._getChildren().iterator();
	    while (it.hasNext()) {
		XmlElement child = (XmlElement) it.next();
		String name = child._getName();
		Integer indexObj = (Integer) indexMap.get(name);
		// For example, "is-xml" maps to 7 and reaches the IsXml case, while a name missing from
		// indexMap gives null. checkIndex must see the lookup before the switch, because
		// intValue() on null would throw NullPointerException.
		checkIndex(indexObj, child, e);
		switch (indexObj.intValue()) {
		case 0: // Description
		    // The text comes from _getTextNormalize, and the child's attributes are passed into
		    // the new element.
		    addDescription(new Description(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		case 1: // DisplayName
		    addDisplayName(new DisplayName(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		case 2: // Icon
		    // Icon is the only kind here built from the whole child element rather than from its
		    // text and attributes.
		    addIcon(new Icon(child));
		    break;
		case 3: // UrlPattern
		    addUrlPattern(new UrlPattern(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		case 4: // ElIgnored
		    // A repeated el-ignored child calls setElIgnored again with the same "el-ignored" key.
		    setElIgnored(new ElIgnored(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		case 5: // PageEncoding
		    setPageEncoding(new PageEncoding(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		case 6: // ScriptingInvalid
		    setScriptingInvalid(new ScriptingInvalid(child
			    ._getTextNormalize(), child._getAttributes()));
		    break;
		case 7: // IsXml
		    setIsXml(new IsXml(child._getTextNormalize(), child
			    ._getAttributes()));
		    break;
		case 8: // IncludePrelude
		    addIncludePrelude(new IncludePrelude(child
			    ._getTextNormalize(), child._getAttributes()));
		    break;
		case 9: // IncludeCoda
		    addIncludeCoda(new IncludeCoda(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		}
	    }
	}
	// Runs after the loop, so a url-pattern anywhere among the children counts;
	// getChild(UrlPattern.class) is passed whether or not one was found.
	checkPresent("url-pattern", getChild(UrlPattern.class), e);

    }

}
