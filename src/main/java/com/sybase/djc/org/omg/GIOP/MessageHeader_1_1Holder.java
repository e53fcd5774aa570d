/*
 * Streamable wrapper for one MessageHeader_1_1 used as an out or inout argument; reading, writing
 * and the TypeCode all come from MessageHeader_1_1Helper, and value starts null.
 */
package com.sybase.djc.org.omg.GIOP;

public final class MessageHeader_1_1Holder implements org.omg.CORBA.portable.Streamable
{
	public MessageHeader_1_1 value = null;

	public MessageHeader_1_1Holder() {
	}

	public MessageHeader_1_1Holder(MessageHeader_1_1 initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = MessageHeader_1_1Helper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		MessageHeader_1_1Helper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageHeader_1_1Helper.type();
	}
}
