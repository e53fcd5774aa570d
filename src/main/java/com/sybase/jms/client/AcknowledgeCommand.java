/*
 * Carries the key of a message to acknowledge, together with immediate and persistent flags.
 * CommandTypeHelper encodes only the key and those two flags, so the transient message reference
 * and the acknowledge flag stay on the sending side.
 */
package com.sybase.jms.client;

public class AcknowledgeCommand implements CommandType {

	// This is not serialized across the vm boundary.
	private transient MessageImpl _message;

	// Key to message being acknowledged
	private MessageKey _key;

	private boolean _immediate = true;

	// Set if message is persistent
	private boolean _persistent;
	
	private boolean _acknowledge;	
	
	/**
	 * Takes the key and the persistence from the message, which must not be null.
	 */
	public AcknowledgeCommand(MessageImpl message, boolean immediate) {
		_message = message;
		_key = message.getKey();
		_immediate = immediate;
		_persistent = message.isPersistent();
	}
	
	/**
	 * Used when decoding, so getMessage returns null for commands built here.
	 */
	public AcknowledgeCommand(MessageKey key, boolean immediate, boolean persistent) {
		
		_key = key;
		_immediate = immediate;
		_persistent = persistent;
	}

	public int getType() {
		return CommandType.ACKNOWLEDGE;
	}

	public MessageImpl getMessage() {
		return _message;
	}

	public MessageKey getKey() {
		return _key;
	}

	public boolean getImmediate() {
		return _immediate;
	}
	
	public boolean getPersistent() {
	    return _persistent;	
	}
	
	public boolean getAcknowledge() {
		
		return _acknowledge;
	}
	
	public void setAcknowledge(boolean acknowledge) {
		
		_acknowledge = acknowledge;
	}	
	
	public String toString() {

		return "acknowledge(" + _key + ")";
	}

}
