/*
 * Carries an OTSPolicy reference as an out or inout argument, with reading, writing and the
 * TypeCode handed to OTSPolicyHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class OTSPolicyHolder implements org.omg.CORBA.portable.Streamable {
	public OTSPolicy value;

	public OTSPolicyHolder() {
	}

	public OTSPolicyHolder(OTSPolicy _value) {
		this.value = _value;
	}

	public TypeCode _type() {
		return OTSPolicyHelper.type();
	}

	public void _read(InputStream _input) {
		// If read_Object yields null, unchecked_narrow passes it through, so value becomes null.
		this.value = OTSPolicyHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		OTSPolicyHelper.write(_output, this.value);
	}
}
