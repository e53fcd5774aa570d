/*
 * Models the as-context descriptor element, which holds one auth-method, one realm and one
 * required child, each a text element. Each field can be set as an element object or as a string;
 * the string setters create the element on first use. init fills the fields from a parsed element
 * and then checks that all three are present. _getChildren returns the non-null fields in DTD
 * order for writing.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AsContext extends XmlElement {
    private static final byte [] tagBytes = 
    	UTF8.fromString("as-context");

    public AsContext(XmlElement el) {
    	this._setAttributes(el._getAttributes());
        init(el);
    }
    
    public AsContext() {
        this._setAttributes(null);
    }
    
    /**
     * Copies the field references, so both instances share the same child element objects.
     */
    public AsContext(AsContext other) {
    	_authMethod = other._authMethod;
        _realm = other._realm;
        _required = other._required;
    } 
    
    public String tag() { return "as-context"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return tagBytes; }

	public List getChildren() { return _getChildren();}
	public List getChildren(Class withElementClass) { return _getChildren(withElementClass);}
	/**
	 * Null fields are skipped, so an incomplete instance writes only the children it has, still in
	 * auth-method, realm, required order.
	 */
	public List _getChildren() {
		LinkedList list = new LinkedList();
		AuthMethod child = getAuthMethod();
		if ( child != null ) { 
			list.add(child);
		}
		Realm child2 = getRealm();
		if ( child2 != null ) { 
			list.add(child2);
		}
		Required child3 = getRequired();
		if ( child3 != null ) { 
			list.add(child3);
		}
		return list;
	}
    public void reset() {
    	_authMethod = null;
    	_realm = null;
    	_required = null;
    }

	/**
	* Authentication method used by a defined username-password mapping.
	*/
    public void setAuthMethod(String value) {
    	// Reuses an existing AuthMethod and replaces only its text, so the attributes it already
    	// has are kept.
    	if ( _authMethod == null ) { 
    		_authMethod = new AuthMethod();
    	}
    	_authMethod.setText(value);
    }

    public AuthMethod getAuthMethod() {
    	return _authMethod;
    }

    public void setAuthMethod(AuthMethod value) {
    	_authMethod = value;
    }
	/**
	* User/group realm that the principal should become part of.
	*/
    public void setRealm(String value) {
    	if ( _realm == null ) { 
    		_realm = new Realm();
    	}
    	_realm.setText(value);
    }

    public Realm getRealm() {
    	return _realm;
    }

    public void setRealm(Realm value) {
    	_realm = value;
    }
	/**
	* Is this username/password pair required?
	*/
    public void setRequired(String value) {
    	if ( _required == null ) { 
    		_required = new Required();
    	}
    	_required.setText(value);
    }

    public Required getRequired() {
    	return _required;
    }

    public void setRequired(Required value) {
    	_required = value;
    }
    /**
     * Maps each child tag to the case number used by the switch in init.
     */
    private static HashMap indexMap = new HashMap(6);
	static {
		indexMap.put("auth-method",new Integer(0));
		indexMap.put("realm",new Integer(1));
		indexMap.put("required",new Integer(2));
	}    
   /**
    * <!ELEMENT as-context (auth-method, realm, required)>
    */
    private AuthMethod _authMethod;
    private Realm _realm;
    private Required _required;

    /**
     * Example: an as-context with only auth-method and realm children sets those two fields and
     * leaves required null, and checkPresent for required is then given that null.
     */
    public void init(XmlElement dom) {
		checkName("as-context", dom);
		Iterator iterator = dom._getChildren().iterator();
		while(iterator.hasNext()) {
			XmlElement child = (XmlElement)iterator.next();
			String tag = child._getName();
			Integer index = (Integer)indexMap.get(tag);
			checkIndex(index, child, dom);
			// A repeated tag replaces the earlier value, because each case calls a setter instead
			// of appending.
			switch (index.intValue()) {
			case 0:
				setAuthMethod(new AuthMethod(child._getTextNormalize(),child._getAttributes()));
				break;
			case 1:
				setRealm(new Realm(child._getTextNormalize(),child._getAttributes()));
				break;
			case 2:
				setRequired(new Required(child._getTextNormalize(),child._getAttributes()));
				break;
			}
		}
		// Required elements
		checkPresent("auth-method", getAuthMethod(), dom);
		checkPresent("realm", getRealm(), dom);
		checkPresent("required", getRequired(), dom);
    }
}
