/*
 * Holds a byte array for CORBA out and inout arguments whose IDL type is UTF8String;
 * UTF8StringHelper does the reading, the writing and the type code, and the holder itself never
 * interprets the bytes.
 */
package com.sybase.djc.org.omg.Security;

public final class UTF8StringHolder implements org.omg.CORBA.portable.Streamable {
	public byte[] value = null;

	public UTF8StringHolder() {
	}

	public UTF8StringHolder(byte[] initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.UTF8StringHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.UTF8StringHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.UTF8StringHelper.type();
	}

}
