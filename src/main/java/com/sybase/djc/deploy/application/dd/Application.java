/*
 * Models the root application element of a descriptor. It turns the children of a parsed
 * XmlElement into Icon, DisplayName, Description, Module and SecurityRole objects held in one
 * child list, and offers add, list and replace-list accessors for each type. init maps each
 * child's tag through indexMap to a switch case and afterwards requires a module.
 */
package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Application extends XmlElement {
    
    private static final byte[] TAG_BYTES = UTF8.fromString("application");
    
    public Application(XmlElement e) {
        // Attributes are taken from the source before init, which fills only the child list.
        _setAttributes(e._getAttributes());
        init(e);
    }

    public Application() {
        _setAttributes(null);
    }

    public Application(Application from) {
        // Takes the children of another Application through _setChildren; unlike the other
        // constructors, it sets no attributes.
        _setChildren(from._getChildren());
    }
    
    public String tag() {
        return "application";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getApplicationAttribute() {
        return _getAttribute("application");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setApplicationAttribute(String value) {
        _setAttribute("application", value);
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getVersionAttribute() {
        return _getAttribute("version");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setVersionAttribute(String value) {
        _setAttribute("version", value);
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }
    
    /**
     * @see _getChildren()
     */
    public List getChildren() {
        return _getChildren();
    }

    /**
     * @see _getChildren(Class)
     */
    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    public void addIcon(Icon ee) {
        // Each add method passes its element to addChild, and the per-type getters filter the
        // children by class.
        addChild(ee);
    }

    /**
     * @see _getChildren(Class)
     */
    public List getIconList() {
        return getChildren(Icon.class);
    }
    
    /**
     * @see _removeChildren(Class)
     * @see _getChildren()
     */
    public void setIconList(List elements) {
        // Every Icon child is removed before the given list is appended, so an empty list clears
        // all icons. The list's contents are added without a type check.
        _removeChildren(Icon.class);
        _getChildren().addAll(elements);
    }
    
    public void addDisplayName(DisplayName ee) {
        addChild(ee);
    }

    /**
     * @see _getChildren(Class)
     */
    public List getDisplayNameList() {
        return getChildren(DisplayName.class);
    }
    
    /**
     * @see _removeChildren(Class)
     * @see _getChildren()
     */
    public void setDisplayNameList(List elements) {
        _removeChildren(DisplayName.class);
        _getChildren().addAll(elements);
    }
    
    public void addDescription(Description ee) {
        addChild(ee);
    }

    /**
     * @see _getChildren(Class)
     */
    public List getDescriptionList() {
        return getChildren(Description.class);
    }
    
    /**
     * @see _removeChildren(Class)
     * @see _getChildren()
     */
    public void setDescriptionList(List elements) {
        _removeChildren(Description.class);
        _getChildren().addAll(elements);
    }
    
    public void addModule(Module ee) {
        addChild(ee);
    }

    /**
     * @see _getChildren(Class)
     */
    public List getModuleList() {
        return getChildren(Module.class);
    }
    
    /**
     * @see _removeChildren(Class)
     * @see _getChildren()
     */
    public void setModuleList(List elements) {
        // Unlike init, this setter does not run checkPresent, so it can leave the element with no
        // module children.
        _removeChildren(Module.class);
        _getChildren().addAll(elements);
    }
    
    public void addSecurityRole(SecurityRole ee) {
        addChild(ee);
    }

    /**
     * @see _getChildren(Class)
     */
    public List getSecurityRoleList() {
        return getChildren(SecurityRole.class);
    }
    
    /**
     * @see _removeChildren(Class)
     * @see _getChildren()
     */
    public void setSecurityRoleList(List elements) {
        _removeChildren(SecurityRole.class);
        _getChildren().addAll(elements);
    }
    
    /**
     * Maps each recognized child tag to a case number in init's switch. The numbers must stay in
     * step with the case labels, and a tag absent here looks up as null.
     */
    private static HashMap indexMap = new HashMap(10);

    static {
        indexMap.put("icon", new Integer(0));
        indexMap.put("display-name", new Integer(1));
        indexMap.put("description", new Integer(2));
        indexMap.put("module", new Integer(3));
        indexMap.put("security-role", new Integer(4));
    }

    public void init(XmlElement e) {
        checkName("application", e);
        // Children are read in iteration order and each tag is dispatched by its index. For
        // example, a module child maps to 3 and becomes new Module(ee), which parses its own
        // nested children.
        Iterator i = e._getChildren().iterator();
        while(i.hasNext()) {
            XmlElement ee = (XmlElement) i.next();
            String tag = ee._getName();
            Integer index = (Integer) indexMap.get(tag);
            // For an unknown tag the index is null; if checkIndex returned normally in that case,
            // index.intValue() below would throw a NullPointerException.
            checkIndex(index, ee, e);
                switch(index.intValue()) {
                case 0: addIcon(new Icon(ee)); break;
                // Text-only children are built from normalized text and attributes, while icon,
                // module and security-role children receive the whole element so their own init
                // can read nested children.
                case 1: addDisplayName(new DisplayName(ee._getTextNormalize(), ee._getAttributes())); break;
                case 2: addDescription(new Description(ee._getTextNormalize(), ee._getAttributes())); break;
                case 3: addModule(new Module(ee)); break;
                case 4: addSecurityRole(new SecurityRole(ee)); break;
            }
        }
        // Runs after the loop because modules are only added while it iterates. Module is the one
        // child type whose presence is checked here.
        checkPresent("module", getChild(Module.class), e);
    }
}
