/*
 * Holds an array of SecurityFeatureValue for CORBA out and inout arguments, and leaves encoding,
 * decoding and the type code to SecurityFeatureValueListHelper.
 */
package com.sybase.djc.org.omg.Security;

public final class SecurityFeatureValueListHolder implements org.omg.CORBA.portable.Streamable {
	public com.sybase.djc.org.omg.Security.SecurityFeatureValue[] value = null;

	public SecurityFeatureValueListHolder() {
	}

	public SecurityFeatureValueListHolder(com.sybase.djc.org.omg.Security.SecurityFeatureValue[] initialValue) {
		value = initialValue;
	}

	/**
	 * Swaps in the array the helper returns, so a caller still holding the previous array sees no
	 * change to it.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.SecurityFeatureValueListHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.SecurityFeatureValueListHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.SecurityFeatureValueListHelper.type();
	}

}
