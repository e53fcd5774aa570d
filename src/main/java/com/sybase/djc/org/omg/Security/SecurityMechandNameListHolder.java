/*
 * Holds an array of SecurityMechandName for CORBA out and inout arguments, with all encoding,
 * decoding and type lookup done by SecurityMechandNameListHelper.
 */
package com.sybase.djc.org.omg.Security;

public final class SecurityMechandNameListHolder implements org.omg.CORBA.portable.Streamable {
	/**
	 * Starts null under the no-arg constructor and is set directly, by the other constructor, or
	 * by _read.
	 */
	public com.sybase.djc.org.omg.Security.SecurityMechandName[] value = null;

	public SecurityMechandNameListHolder() {
	}

	public SecurityMechandNameListHolder(com.sybase.djc.org.omg.Security.SecurityMechandName[] initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.SecurityMechandNameListHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.SecurityMechandNameListHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.SecurityMechandNameListHelper.type();
	}

}
