/*
 * Holds an array of SelectorValue for CORBA out and inout arguments, delegating encoding, decoding
 * and the type code to SelectorValueListHelper.
 */
package com.sybase.djc.org.omg.Security;

public final class SelectorValueListHolder implements org.omg.CORBA.portable.Streamable {
	public com.sybase.djc.org.omg.Security.SelectorValue[] value = null;

	public SelectorValueListHolder() {
	}

	public SelectorValueListHolder(com.sybase.djc.org.omg.Security.SelectorValue[] initialValue) {
		value = initialValue;
	}

	/**
	 * Swaps in the array the helper returns, so references to the previous array are left
	 * untouched.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.SelectorValueListHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.SelectorValueListHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.SelectorValueListHelper.type();
	}

}
