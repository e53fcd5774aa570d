/*
 * Carries a RecoveryCoordinator reference as an out or inout argument, with streaming and the
 * TypeCode handed to RecoveryCoordinatorHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class RecoveryCoordinatorHolder implements
		org.omg.CORBA.portable.Streamable {
	public RecoveryCoordinator value;

	public RecoveryCoordinatorHolder() {
	}

	public RecoveryCoordinatorHolder(RecoveryCoordinator _value) {
		this.value = _value;
	}

	public TypeCode _type() {
		return RecoveryCoordinatorHelper.type();
	}

	public void _read(InputStream _input) {
		// Narrowing happens in the helper, so value may be a stub rather than a local object.
		this.value = RecoveryCoordinatorHelper.read(_input);
	}

	public void _write(OutputStream _output) {
		RecoveryCoordinatorHelper.write(_output, this.value);
	}
}
