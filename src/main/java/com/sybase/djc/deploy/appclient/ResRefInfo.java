/*
 * Flattens either a resource reference or a resource environment reference into plain strings for
 * name, type, auth and sharing scope. The text is copied once, when the object is built.
 * Sub-elements that are absent give null, with one exception for sharing scope. Only the
 * ResourceRef constructor fills auth and sharing scope. A component-level flag starts false and is
 * raised by setComponentLevel.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.deploy.appclient.dd.ResAuth;
import com.sybase.djc.deploy.appclient.dd.ResRefName;
import com.sybase.djc.deploy.appclient.dd.ResSharingScope;
import com.sybase.djc.deploy.appclient.dd.ResType;
import com.sybase.djc.deploy.appclient.dd.ResourceEnvRef;
import com.sybase.djc.deploy.appclient.dd.ResourceEnvRefName;
import com.sybase.djc.deploy.appclient.dd.ResourceEnvRefType;
import com.sybase.djc.deploy.appclient.dd.ResourceRef;

public class ResRefInfo {

	public ResRefInfo(ResourceRef ref) {
		ResRefName rrn = ref.getResRefName();
		ResType rt = ref.getResType();
		ResAuth ra = ref.getResAuth();
		ResSharingScope rss = ref.getResSharingScope();
		this._name = rrn != null ? rrn.getText() : null;
		this._type = rt != null ? rt.getText() : null;
		this._auth = ra != null ? ra.getText() : null;
		// For example, a resource-ref without res-sharing-scope reports "Shareable" from
		// getSharingScope, while an object built from a ResourceEnvRef reports null.
		this._sharingScope = rss != null ? rss.getText() : "Shareable"; // default when no sharing scope is given
	}

	/**
	 * Only the name and type are read here, so _auth and _sharingScope keep their default of null.
	 */
	public ResRefInfo(ResourceEnvRef ref) {
		ResourceEnvRefName rrn = ref.getResourceEnvRefName();
		ResourceEnvRefType rt = ref.getResourceEnvRefType();
		this._name = rrn != null ? rrn.getText() : null;
		this._type = rt != null ? rt.getText() : null;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return this._name;
	}

	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return this._type;
	}

	/**
	 * @return Returns the auth.
	 */
	public String getAuth() {
		return this._auth;
	}

	/**
	 * @return Returns the sharingScope.
	 */
	public String getSharingScope() {
		return this._sharingScope;
	}

	/**
	 * @return Returns the component-level flag.
	 */
	public boolean isComponentLevel() {
		return this._componentLevel;
	}

	/**
	 * Marks this entry as component-level.
	 */
	public void setComponentLevel() {
		this._componentLevel = true;
	}

	private String _name;
	private String _type;
	private String _auth;
	private String _sharingScope;
	/**
	 * The flag is one-way: no method resets it to false.
	 */
	private boolean _componentLevel;
} // ResRefInfo
