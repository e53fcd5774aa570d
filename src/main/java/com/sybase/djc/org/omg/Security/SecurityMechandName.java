/*
 * Carries a mechanism type string and a security name string as an IDL struct; both stay null
 * until they are set.
 */
package com.sybase.djc.org.omg.Security;

public final class SecurityMechandName implements org.omg.CORBA.portable.IDLEntity {
	public String mech_type = null;
	public String security_name = null;

	public SecurityMechandName() {
	}

	public SecurityMechandName(String _mech_type, String _security_name) {
		mech_type = _mech_type;
		security_name = _security_name;
	}

}
