/*
 * Models a resource-env-ref element: any number of description children kept in a list, plus
 * single resource-env-ref-name and resource-env-ref-type children. init dispatches each parsed
 * child through INDEX_MAP to a case that appends a description or sets one of the two fields, then
 * requires both the name and the type. _getChildren rebuilds the output order as descriptions,
 * then name, then type.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ResourceEnvRef extends XmlElement {
    public ResourceEnvRef(XmlElement _$e) { _setAttributes(_$e._getAttributes()); init(_$e); }
    public ResourceEnvRef() { _setAttributes(null); }
    /**
     * Only references are assigned, so the copy shares the source's description list; a
     * description added to either object shows up in both.
     */
    public ResourceEnvRef(ResourceEnvRef _$c) { _descriptionList = _$c._descriptionList;
        _resourceEnvRefName = _$c._resourceEnvRefName;
        _resourceEnvRefType = _$c._resourceEnvRefType; }

    public String tag() { return "resource-env-ref"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes()  { return TAG_BYTES; } private static final byte[] TAG_BYTES = UTF8.fromString("resource-env-ref");

    public String getResourceEnvRefAttribute() { return _getAttribute("resource-env-ref"); }

    public void setResourceEnvRefAttribute(String v) { _setAttribute("resource-env-ref", v); }

    public String getIdAttribute() { return _getAttribute("id"); }

    public void setIdAttribute(String v) { _setAttribute("id", v); }

    public String getIDAttribute() { return _getAttribute("ID"); }

    public void setIDAttribute(String v) { _setAttribute("ID", v); }

    //CHILDREN ---------------------------
    public List getChildren() { return _getChildren(); }
    public List getChildren(Class v) { return _getChildren(v); }
    /**
     * For example, a source order of type, description, name comes back as description, name,
     * type. getDescriptionList is used rather than the field, so a null list becomes an empty one
     * here.
     */
    public List _getChildren() {
        LinkedList l = new LinkedList();
        l.addAll( getDescriptionList() );

        ResourceEnvRefName c1 = getResourceEnvRefName();
        if (c1 != null) {l.add(c1);}

        ResourceEnvRefType c2 = getResourceEnvRefType();
        if (c2 != null) {l.add(c2);}

        return l;
    }

    /**
     * The list is set to null rather than cleared, so a list handed out earlier keeps its items
     * while the next getDescriptionList starts a fresh empty one.
     */
    public void reset() { _descriptionList=null;_resourceEnvRefName=null;_resourceEnvRefType=null;}


    public void addDescription(String v) { getDescriptionList().add(new Description(v)); }
    public void addDescription(Description v) {getDescriptionList().add(v);}
    /**
     * The list is created on first use, and again after reset or setDescriptionList(null), so this
     * method never returns null.
     */
    public List getDescriptionList() { if (_descriptionList==null) _descriptionList=new LinkedList(); return _descriptionList; }
    public void setDescriptionList(List v) { _descriptionList = v; }

    /**
     * If a name child already exists, its text is updated in place and its attributes are kept;
     * otherwise a bare child is created.
     */
    public void setResourceEnvRefName(String _$v) { if (_resourceEnvRefName==null) {_resourceEnvRefName = new ResourceEnvRefName();} _resourceEnvRefName.setText(_$v); }
    public ResourceEnvRefName getResourceEnvRefName() { return _resourceEnvRefName; }
    public void setResourceEnvRefName(ResourceEnvRefName _$v) { _resourceEnvRefName = _$v; }

    public void setResourceEnvRefType(String _$v) { if (_resourceEnvRefType==null) {_resourceEnvRefType = new ResourceEnvRefType();} _resourceEnvRefType.setText(_$v); }
    public ResourceEnvRefType getResourceEnvRefType() { return _resourceEnvRefType; }
    public void setResourceEnvRefType(ResourceEnvRefType _$v) { _resourceEnvRefType = _$v; }

    /**
     * The three allowed child tags map to switch cases in init, so a new tag also needs a new
     * case.
     */
    private static HashMap INDEX_MAP=new HashMap(6);
    private List _descriptionList;
    private ResourceEnvRefName _resourceEnvRefName;
    private ResourceEnvRefType _resourceEnvRefType;

    static {INDEX_MAP.put("description", new Integer(0)); INDEX_MAP.put("resource-env-ref-name", new Integer(1)); INDEX_MAP.put("resource-env-ref-type", new Integer(2)); }
    public void init(XmlElement _$e) {
        checkName("resource-env-ref", _$e);
        XmlElement $c; String $cn; Integer $i;
        for (Iterator _$i=_$e._getChildren().iterator();_$i.hasNext(); ) {
            $c = (XmlElement) _$i.next();
            $cn = $c._getName();
            $i:
            { $i = (Integer) INDEX_MAP.get($cn);
            // A tag missing from INDEX_MAP yields null, which checkIndex receives before intValue
            // is called.
            checkIndex($i, $c, _$e);
            switch($i.intValue()) { 
            // Descriptions accumulate in document order, while a repeated name or type child
            // overwrites the earlier one.
            case 0: this.addDescription(new Description( $c._getTextNormalize(), $c._getAttributes())); break $i; 
            case 1: setResourceEnvRefName(new ResourceEnvRefName( $c._getTextNormalize(), $c._getAttributes())); break $i; 
            case 2: setResourceEnvRefType(new ResourceEnvRefType( $c._getTextNormalize(), $c._getAttributes())); break $i; 

            } 
            
            }}
        // Both checks run only after every child has been read, so the children's order in the
        // source does not matter.
        checkPresent("resource-env-ref-name", getResourceEnvRefName(), _$e);
        checkPresent("resource-env-ref-type", getResourceEnvRefType(), _$e);
    }
}
