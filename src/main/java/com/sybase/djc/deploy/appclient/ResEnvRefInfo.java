package com.sybase.djc.deploy.appclient;

import com.sybase.djc.deploy.appclient.dd.ResourceEnvRef;
import com.sybase.djc.deploy.appclient.dd.ResourceEnvRefName;
import com.sybase.djc.deploy.appclient.dd.ResourceEnvRefType;

/**
 * Keeps the descriptor elements and reads their text on each getter call; a missing element gives
 * null.
 */
public class ResEnvRefInfo {

	public ResEnvRefInfo(ResourceEnvRef ref) {
		this._name = ref.getResourceEnvRefName();
		this._type = ref.getResourceEnvRefType();
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return this._name != null ? this._name.getText() : null;
	}

	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return this._type != null ? this._type.getText() : null;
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
		// One-way flag: nothing shown clears it once set.
		this._componentLevel = true;
	}

	private ResourceEnvRefName _name;
	private ResourceEnvRefType _type;
	private boolean _componentLevel;
} // ResEnvRefInfo
