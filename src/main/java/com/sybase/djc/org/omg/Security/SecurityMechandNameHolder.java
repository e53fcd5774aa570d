/*
 * Holds one SecurityMechandName for CORBA out and inout arguments; reading, writing and the type
 * code all come from SecurityMechandNameHelper.
 */
package com.sybase.djc.org.omg.Security;

public final class SecurityMechandNameHolder implements org.omg.CORBA.portable.Streamable {
	public com.sybase.djc.org.omg.Security.SecurityMechandName value = null;

	public SecurityMechandNameHolder() {
	}

	public SecurityMechandNameHolder(com.sybase.djc.org.omg.Security.SecurityMechandName initialValue) {
		value = initialValue;
	}

	/**
	 * Replaces the held struct with the newly decoded object instead of filling in the existing
	 * one.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.SecurityMechandNameHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.SecurityMechandNameHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.SecurityMechandNameHelper.type();
	}

}
