/*
 * Holds a byte array for CORBA out and inout arguments typed as X501DistinguishedName, with
 * reading, writing and the type code delegated to X501DistinguishedNameHelper.
 */
package com.sybase.djc.org.omg.Security;

public final class X501DistinguishedNameHolder implements org.omg.CORBA.portable.Streamable {
	public byte[] value = null;

	public X501DistinguishedNameHolder() {
	}

	public X501DistinguishedNameHolder(byte[] initialValue) {
		value = initialValue;
	}

	/**
	 * Replaces the array reference with the one the helper returns.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.X501DistinguishedNameHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.X501DistinguishedNameHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.X501DistinguishedNameHelper.type();
	}

}
