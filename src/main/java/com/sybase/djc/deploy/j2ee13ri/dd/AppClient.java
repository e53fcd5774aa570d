/*
 * Models the app-client descriptor element as three lists of child elements: resource references,
 * EJB references and resource environment references. init walks the children of a parsed element
 * and maps each tag through indexMap to an index. It wraps each child in the matching element
 * class and appends it to its list. _getChildren flattens the lists back in DTD order for writing.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AppClient extends XmlElement {
    private static final byte [] tagBytes = 
    	UTF8.fromString("app-client");

    public AppClient(XmlElement el) {
    	this._setAttributes(el._getAttributes());
        init(el);
    }
    
    public AppClient() {
        this._setAttributes(null);
    }
    
    /**
     * Takes the other element's list objects by reference, so while a list exists, adds made
     * through either instance show in both.
     */
    public AppClient(AppClient other) {
    	_resourceRefList = other._resourceRefList;
        _ejbRefList = other._ejbRefList;
        _resourceEnvRefList = other._resourceEnvRefList;
    } 
    
    public String tag() { return "app-client"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return tagBytes; }

	public List getChildren() { return _getChildren();}
	public List getChildren(Class withElementClass) { return _getChildren(withElementClass);}
	/**
	 * Goes through the getters, so any null list is replaced by an empty one as a side effect.
	 */
	public List _getChildren() {
		LinkedList list = new LinkedList();
		list.addAll(getResourceRefList());
		list.addAll(getEjbRefList());
		list.addAll(getResourceEnvRefList());
		return list;
	}
    public void reset() {
    	_resourceRefList = null;
    	_ejbRefList = null;
    	_resourceEnvRefList = null;
    }

    public void addResourceRef(ResourceRef value) {
    	getResourceRefList().add(value);
    }
    
    /**
     * Creates the list on first use, so callers never get null here; reset sets the list back to
     * null.
     */
    public List getResourceRefList() {
    	if ( _resourceRefList == null )
    		_resourceRefList = new LinkedList();
    	return _resourceRefList;
    }
    
    public void setResourceRefList(List value) {
    	_resourceRefList = value;
    }
    public void addEjbRef(EjbRef value) {
    	getEjbRefList().add(value);
    }
    
    public List getEjbRefList() {
    	if ( _ejbRefList == null )
    		_ejbRefList = new LinkedList();
    	return _ejbRefList;
    }
    
    public void setEjbRefList(List value) {
    	_ejbRefList = value;
    }
    public void addResourceEnvRef(ResourceEnvRef value) {
    	getResourceEnvRefList().add(value);
    }
    
    public List getResourceEnvRefList() {
    	if ( _resourceEnvRefList == null )
    		_resourceEnvRefList = new LinkedList();
    	return _resourceEnvRefList;
    }
    
    public void setResourceEnvRefList(List value) {
    	_resourceEnvRefList = value;
    }
    /**
     * Maps each allowed child tag to the case number used by the switch in init.
     */
    private static HashMap indexMap = new HashMap(6);
	static {
		indexMap.put("resource-ref",new Integer(0));
		indexMap.put("ejb-ref",new Integer(1));
		indexMap.put("resource-env-ref",new Integer(2));
	}    
   /**
    * <!ELEMENT app-client (resource-ref*, ejb-ref*, resource-env-ref*)>
    */
    private List _resourceRefList;
    private List _ejbRefList;
    private List _resourceEnvRefList;

    public void init(XmlElement dom) {
		checkName("app-client", dom);
		Iterator iterator = dom._getChildren().iterator();
		while(iterator.hasNext()) {
			XmlElement child = (XmlElement)iterator.next();
			String tag = child._getName();
			Integer index = (Integer)indexMap.get(tag);
			// A tag missing from indexMap gives a null index, and that null is passed to
			// checkIndex before intValue is called.
			checkIndex(index, child, dom);
			// Children are appended in document order within each list; for example, two ejb-ref
			// children become two entries of _ejbRefList.
			switch (index.intValue()) {
			case 0:
				addResourceRef(new ResourceRef(child));
				break;
			case 1:
				addEjbRef(new EjbRef(child));
				break;
			case 2:
				addResourceEnvRef(new ResourceEnvRef(child));
				break;
			}
		}
    }
}
