/*
 * Streamable wrapper around one MessageHeader_1_0 for out and inout use; _read, _write and _type
 * each delegate to MessageHeader_1_0Helper, and value stays null until assigned or read.
 */
package com.sybase.djc.org.omg.GIOP;

public final class MessageHeader_1_0Holder implements org.omg.CORBA.portable.Streamable
{
	public MessageHeader_1_0 value = null;

	public MessageHeader_1_0Holder() {
	}

	public MessageHeader_1_0Holder(MessageHeader_1_0 initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = MessageHeader_1_0Helper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		MessageHeader_1_0Helper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageHeader_1_0Helper.type();
	}
}
