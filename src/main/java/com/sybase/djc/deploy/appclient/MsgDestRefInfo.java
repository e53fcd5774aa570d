/*
 * Copies the text of a message destination reference's name, type, usage and link into plain
 * strings when the object is built, so the getters return stored strings rather than reading the
 * descriptor again. Each sub-element that is absent becomes null. A separate component-level flag
 * starts false and is raised by setComponentLevel.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.deploy.appclient.dd.MessageDestinationLink;
import com.sybase.djc.deploy.appclient.dd.MessageDestinationRef;
import com.sybase.djc.deploy.appclient.dd.MessageDestinationRefName;
import com.sybase.djc.deploy.appclient.dd.MessageDestinationType;
import com.sybase.djc.deploy.appclient.dd.MessageDestinationUsage;

public class MsgDestRefInfo {

	/**
	 * Each accessor on ref is called once and its text captured immediately. Because the element
	 * is not kept, later changes to ref are not seen here. Passing a null ref throws
	 * NullPointerException.
	 */
	public MsgDestRefInfo(MessageDestinationRef ref) {
		MessageDestinationRefName mdrn = ref.getMessageDestinationRefName();
		this._name = mdrn != null ? mdrn.getText() : null;
		MessageDestinationType mdt = ref.getMessageDestinationType();
		this._type = mdt != null ? mdt.getText() : null;
		MessageDestinationUsage mdu = ref.getMessageDestinationUsage();
		this._usage = mdu != null ? mdu.getText() : null;
		MessageDestinationLink mdl = ref.getMessageDestinationLink();
		this._link = mdl != null ? mdl.getText() : null;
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
	 * @return Returns the usage.
	 */
	public String getUsage() {
		return this._usage;
	}

	/**
	 * @return Returns the link.
	 */
	public String getLink() {
		return this._link;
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
	private String _usage;
	private String _link;
	/**
	 * There is no way to clear the flag once setComponentLevel has been called.
	 */
	private boolean _componentLevel;
} // MsgDestRefInfo
