/*
 * Streamable wrapper that passes a CharValue as a CORBA out or inout parameter through
 * CharValueHelper.
 */
package XDT;

public final class CharValueHolder implements org.omg.CORBA.portable.Streamable {
	public CharValue value;

	public CharValueHolder() {
	}

	public CharValueHolder(CharValue _value) {
		value = _value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return CharValueHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _input) {
		// Each read replaces value with a new CharValue.
		value = CharValueHelper.read(_input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _output) {
		CharValueHelper.write(_output, value);
	}
}
