/*
 * Holds a login-config element with three optional children kept in fields: AuthMethod, RealmName
 * and FormLoginConfig. init maps each child element name through indexMap to a case number. The
 * two text children are built from the child's normalized text and attributes, while
 * FormLoginConfig is parsed in full from the child element. Unlike the other parsers here, init
 * checks no child for presence afterwards, so any or all three may be null.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class LoginConfig extends XmlElement {

	public LoginConfig(XmlElement xmlElt) {
		_setAttributes(xmlElt._getAttributes());
		init(xmlElt);
	}

	public LoginConfig() {
		_setAttributes(null);
		// init is unnecessary
	}

	/**
	 * Shares the three child objects with the source instead of creating new ones.
	 */
	public LoginConfig(LoginConfig copy) {
		_authMethod = copy._authMethod;
		_realmName = copy._realmName;
		_formLoginConfig = copy._formLoginConfig;
	}

	public String tag() {
		return "login-config";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	private final static byte[] tagBytes = UTF8
			.fromString("login-config"); // $NON-NLS-1$

	public byte[] tagBytes() {
		return tagBytes;
	}

	public String getLoginConfigAttribute() {
		return _getAttribute("login-config");
	}

	public void setLoginConfigAttribute(String login_config) {
		_setAttribute("login-config", login_config);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String id) {
		_setAttribute("id", id);
	}

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String id) {
		_setAttribute("ID", id);
	}

	public List getChildren() {
		return _getChildren();
	}

	public List getChildren(Class cls) {
		return _getChildren(cls);
	}

	/**
	 * Builds a new list on each call in the fixed order auth-method, realm-name,
	 * form-login-config, leaving out null children.
	 */
	public List _getChildren() {
		List children = new LinkedList();
		AuthMethod _e_authMethod = this.getAuthMethod();
		if (_e_authMethod != null)
			children.add(_e_authMethod);
		RealmName _e_realmName = this.getRealmName();
		if (_e_realmName != null)
			children.add(_e_realmName);
		FormLoginConfig _e_formLoginConfig = this.getFormLoginConfig();
		if (_e_formLoginConfig != null)
			children.add(_e_formLoginConfig);
		return (children);
	}

	public void reset() {

		this._authMethod = null;

		this._realmName = null;

		this._formLoginConfig = null;

	}

	/**
	 * Updates the text of an existing AuthMethod, keeping its attributes, and creates one only
	 * when none is set.
	 */
	public void setAuthMethod(String text) {
		if (_authMethod == null) {
			_authMethod = new AuthMethod();
		}
		_authMethod.setText(text);
	}

	public AuthMethod getAuthMethod() {
		return _authMethod;
	}

	// @param auth_method (AuthMethod)
	public void setAuthMethod(AuthMethod auth_method) {
		_authMethod = auth_method;
	}

	/**
	 * Same pattern as setAuthMethod(String): an existing RealmName keeps its attributes and only
	 * its text changes.
	 */
	public void setRealmName(String text) {
		if (_realmName == null) {
			_realmName = new RealmName();
		}
		_realmName.setText(text);
	}

	public RealmName getRealmName() {
		return _realmName;
	}

	// @param realm_name (RealmName)
	public void setRealmName(RealmName realm_name) {
		_realmName = realm_name;
	}

	/**
	 * This child has only an object setter; in init it is built from the whole element, not from
	 * text.
	 */
	public FormLoginConfig getFormLoginConfig() {
		return _formLoginConfig;
	}

	// @param form_login_config (FormLoginConfig)
	public void setFormLoginConfig(FormLoginConfig form_login_config) {
		_formLoginConfig = form_login_config;
	}

	private static HashMap indexMap;
	static {
		indexMap = new HashMap(6);
		indexMap.put("auth-method", new Integer(0));
		indexMap.put("realm-name", new Integer(1));
		indexMap.put("form-login-config", new Integer(2));
	}

	public void init(XmlElement xmlElt) {
		XmlElement elt;
		String text;
		String name;
		TreeMap attributes;
		Integer index;

		checkName("login-config", xmlElt);

		for (Iterator iterator = xmlElt._getChildren().iterator(); iterator
				.hasNext();) {
			elt = (XmlElement) iterator.next();
			name = elt._getName();
			index = (Integer) indexMap.get(name);
			// Must run before index.intValue(), which throws on the null index an unrecognised
			// element name gives.
			checkIndex(index, elt, xmlElt);
			switch (index.intValue()) {
			case 0: { // auth_method
				text = elt._getTextNormalize();
				attributes = elt._getAttributes();
				setAuthMethod(new AuthMethod(text, attributes));
				break;
			}
			case 1: { // realm_name
				text = elt._getTextNormalize();
				attributes = elt._getAttributes();
				setRealmName(new RealmName(text, attributes));
				break;
			}
			case 2: { // form_login_config
				// Passes the whole child element so FormLoginConfig can parse its own nested
				// children; a repeated element replaces the earlier one in the field.
				setFormLoginConfig(new FormLoginConfig(elt));
				break;
			}
			default: {
			}
			}
		}

	}

	private AuthMethod _authMethod;

	private RealmName _realmName;

	private FormLoginConfig _formLoginConfig;

}
