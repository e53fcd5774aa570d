/*
 * Streamable wrapper for one MsgType_1_1 as an out or inout argument; _read, _write and _type
 * delegate to MsgType_1_1Helper, and value is null until set.
 */
package com.sybase.djc.org.omg.GIOP;

public final class MsgType_1_1Holder implements org.omg.CORBA.portable.Streamable
{
	public MsgType_1_1 value = null;

	public MsgType_1_1Holder() {
	}

	public MsgType_1_1Holder(MsgType_1_1 initialValue){
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = MsgType_1_1Helper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		MsgType_1_1Helper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return MsgType_1_1Helper.type();
	}
}
