/*
 * Wraps a NotPrepared for out and inout parameters, handing streaming and TypeCode lookup to
 * NotPreparedHelper; _read replaces value with a new instance each time.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class NotPreparedHolder implements org.omg.CORBA.portable.Streamable {
	public NotPrepared value;

	public NotPreparedHolder() {
	}

	public NotPreparedHolder(NotPrepared _value) {
		this.value = _value;
	}

	public TypeCode _type() {
		return NotPreparedHelper.type();
	}

	public void _read(InputStream _input) {
		this.value = NotPreparedHelper.read(_input);
	}

	/**
	 * Writes nothing, even when value is null.
	 */
	public void _write(OutputStream _output) {
		NotPreparedHelper.write(_output, this.value);
	}
}
