/*
 * Holds an array of SecurityMechanismData for CORBA out and inout arguments, with encoding,
 * decoding and the type code taken from SecurityMechanismDataListHelper.
 */
package com.sybase.djc.org.omg.Security;

public final class SecurityMechanismDataListHolder implements org.omg.CORBA.portable.Streamable {
	public com.sybase.djc.org.omg.Security.SecurityMechanismData[] value = null;

	public SecurityMechanismDataListHolder() {
	}

	public SecurityMechanismDataListHolder(com.sybase.djc.org.omg.Security.SecurityMechanismData[] initialValue) {
		value = initialValue;
	}

	/**
	 * Swaps in the array the helper returns, so any earlier reference to the old array keeps the
	 * old contents.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.SecurityMechanismDataListHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.SecurityMechanismDataListHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.SecurityMechanismDataListHelper.type();
	}

}
