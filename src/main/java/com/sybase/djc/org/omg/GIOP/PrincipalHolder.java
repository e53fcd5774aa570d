/*
 * Streamable wrapper for a principal held as a raw byte array; _read replaces the array with what
 * PrincipalHelper.read returns, and writing and _type also delegate there.
 */
package com.sybase.djc.org.omg.GIOP;

public final class PrincipalHolder implements org.omg.CORBA.portable.Streamable
{
	public byte[] value = null;

	public PrincipalHolder() {
	}

	public PrincipalHolder(byte[] initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = PrincipalHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		PrincipalHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return PrincipalHelper.type();
	}
}
