package com.sybase.djc.deploy.appclient;

import com.sybase.djc.deploy.appclient.dd.EnvEntry;
import com.sybase.djc.deploy.appclient.dd.EnvEntryName;
import com.sybase.djc.deploy.appclient.dd.EnvEntryType;
import com.sybase.djc.deploy.appclient.dd.EnvEntryValue;

/**
 * Holds the descriptor element objects rather than their text, so each getter reads the text at
 * call time and returns null when the element was absent.
 */
public class EnvEntryInfo {

	public EnvEntryInfo(EnvEntry env) {
		this._name = env.getEnvEntryName();
		this._value = env.getEnvEntryValue();
		this._type = env.getEnvEntryType();
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		// Null when the entry had no name element.
		return this._name != null ? this._name.getText() : null;
	}

	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return this._value != null ? this._value.getText() : null;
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

	private EnvEntryName _name;
	private EnvEntryValue _value;
	private EnvEntryType _type;
	private boolean _componentLevel;
} // EnvEntryInfo
