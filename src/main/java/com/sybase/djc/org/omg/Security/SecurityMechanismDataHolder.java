/*
 * Holds one SecurityMechanismData for CORBA out and inout arguments, with reading, writing and the
 * type code delegated to SecurityMechanismDataHelper.
 */
package com.sybase.djc.org.omg.Security;

public final class SecurityMechanismDataHolder implements org.omg.CORBA.portable.Streamable {
	public com.sybase.djc.org.omg.Security.SecurityMechanismData value = null;

	public SecurityMechanismDataHolder() {
	}

	public SecurityMechanismDataHolder(com.sybase.djc.org.omg.Security.SecurityMechanismData initialValue) {
		value = initialValue;
	}

	/**
	 * Replaces the held struct with the newly decoded object instead of updating the existing one.
	 */
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = com.sybase.djc.org.omg.Security.SecurityMechanismDataHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		com.sybase.djc.org.omg.Security.SecurityMechanismDataHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.djc.org.omg.Security.SecurityMechanismDataHelper.type();
	}

}
