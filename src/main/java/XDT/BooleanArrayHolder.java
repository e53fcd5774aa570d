/*
 * Streamable wrapper that lets a boolean[] be passed as a CORBA out or inout parameter, handing
 * the TypeCode and all marshalling to BooleanArrayHelper.
 */
package XDT;

public final class BooleanArrayHolder implements org.omg.CORBA.portable.Streamable {
	public boolean[] value;

	public BooleanArrayHolder() {
	}

	public BooleanArrayHolder(boolean[] _value) {
		value = _value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return BooleanArrayHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _input) {
		// Replaces value with a freshly read array rather than filling the existing one.
		value = BooleanArrayHelper.read(_input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _output) {
		BooleanArrayHelper.write(_output, value);
	}

}
