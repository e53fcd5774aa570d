/*
 * Holds one SelectorValue for CORBA out and inout arguments; SelectorValueHelper supplies the
 * reading, the writing and the type code.
 */
package com.sybase.djc.org.omg.Security;

public final class SelectorValueHolder implements org.omg.CORBA.portable.Streamable {
	public com.sybase.djc.org.omg.Security.SelectorValue value = null;

	public SelectorValueHolder() {
	}

	public SelectorValueHolder(com.sybase.djc.org.omg.Security.SelectorValue initialValue) {
		value = initialValue;
	}

	/**
	 * Replaces the held struct with the newly decoded object rather than changing the old one.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.SelectorValueHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.SelectorValueHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.SelectorValueHelper.type();
	}

}
