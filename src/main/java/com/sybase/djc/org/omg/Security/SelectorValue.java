/*
 * IDL struct pairing an integer selector with an Any value; the fields default to 0 and null.
 */
package com.sybase.djc.org.omg.Security;

public final class SelectorValue implements org.omg.CORBA.portable.IDLEntity {
	public int selector = 0;
	public org.omg.CORBA.Any value = null;

	public SelectorValue() {
	}

	public SelectorValue(int _selector, org.omg.CORBA.Any _value) {
		selector = _selector;
		value = _value;
	}

}
