/*
 * Carries a Resource reference as an out or inout argument, relying on ResourceHelper for
 * streaming and the TypeCode.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class ResourceHolder implements org.omg.CORBA.portable.Streamable {
	public Resource value;

	public ResourceHolder() {
	}

	public ResourceHolder(Resource _value) {
		this.value = _value;
	}

	public TypeCode _type() {
		return ResourceHelper.type();
	}

	public void _read(InputStream _input) {
		// Replaces value with whatever reference the helper narrows from the stream.
		this.value = ResourceHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		ResourceHelper.write(_output, this.value);
	}
}
