/*
 * Command that carries a whole message to be added, encoded under the ADD type code.
 */
package com.sybase.jms.client;

public class AddCommand implements CommandType {

	private MessageImpl _message;

	public AddCommand(MessageImpl message) {
		_message = message;
	}

	public int getType() {
		return CommandType.ADD;
	}

	public MessageImpl getMessage() {
		return _message;
	}

	public String toString() {

		return "add(" + _message + ")";
	}

}
