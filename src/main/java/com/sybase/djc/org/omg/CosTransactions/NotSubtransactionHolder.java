/*
 * Holds a NotSubtransaction so it can pass as an out or inout argument; all streaming and the
 * TypeCode come from NotSubtransactionHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class NotSubtransactionHolder implements
		org.omg.CORBA.portable.Streamable {
	public NotSubtransaction value;

	public NotSubtransactionHolder() {
	}

	public NotSubtransactionHolder(NotSubtransaction _value) {
		this.value = _value;
	}

	public TypeCode _type() {
		return NotSubtransactionHelper.type();
	}

	public void _read(InputStream _input) {
		// Always stores a new instance, discarding the previous value.
		this.value = NotSubtransactionHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		NotSubtransactionHelper.write(_output, this.value);
	}
}
