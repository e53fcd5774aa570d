/*
 * Lets a PropagationContext travel as an out or inout argument; PropagationContextHelper does the
 * streaming and supplies the TypeCode.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class PropagationContextHolder implements
		org.omg.CORBA.portable.Streamable {
	public PropagationContext value;

	public PropagationContextHolder() {
	}

	public PropagationContextHolder(PropagationContext _value) {
		this.value = _value;
	}

	public TypeCode _type() {
		return PropagationContextHelper.type();
	}

	public void _read(InputStream _input) {
		this.value = PropagationContextHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		// A null value is accepted here, since the helper writes a default struct in its place.
		PropagationContextHelper.write(_output, this.value);
	}
}
