/*
 * IDL struct describing a security mechanism: its name, a security name as raw bytes, and its
 * supported and required option values.
 */
package com.sybase.djc.org.omg.Security;

public final class SecurityMechanismData implements org.omg.CORBA.portable.IDLEntity {
	public String mechanism = null;
	public byte[] security_name = null;
	/**
	 * Held in a Java short but encoded as an IDL unsigned short, so 65535 on the wire reads back
	 * as -1.
	 */
	public short options_supported = 0;
	public short options_required = 0;

	public SecurityMechanismData() {
	}

	public SecurityMechanismData(String _mechanism, byte[] _security_name, short _options_supported,
			short _options_required) {
		mechanism = _mechanism;
		security_name = _security_name;
		options_supported = _options_supported;
		options_required = _options_required;
	}

}
