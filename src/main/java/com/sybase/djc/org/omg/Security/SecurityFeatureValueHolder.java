/*
 * Holds one SecurityFeatureValue so it can travel as a CORBA out or inout argument. _read replaces
 * the field with what SecurityFeatureValueHelper decodes, _write hands the current field to that
 * helper, and _type returns the helper's type code.
 */
package com.sybase.djc.org.omg.Security;

public final class SecurityFeatureValueHolder implements org.omg.CORBA.portable.Streamable {
	public com.sybase.djc.org.omg.Security.SecurityFeatureValue value = null;

	public SecurityFeatureValueHolder() {
	}

	public SecurityFeatureValueHolder(com.sybase.djc.org.omg.Security.SecurityFeatureValue initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.SecurityFeatureValueHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.SecurityFeatureValueHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.SecurityFeatureValueHelper.type();
	}

}
