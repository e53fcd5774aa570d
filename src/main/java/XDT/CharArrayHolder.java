/*
 * Streamable wrapper that lets a char[] act as a CORBA out or inout parameter; the TypeCode and
 * marshalling come from CharArrayHelper.
 */
package XDT;

public final class CharArrayHolder implements org.omg.CORBA.portable.Streamable {
	public char[] value;

	public CharArrayHolder() {
	}

	public CharArrayHolder(char[] _value) {
		value = _value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return CharArrayHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _input) {
		// Each read replaces the array with a new one.
		value = CharArrayHelper.read(_input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _output) {
		CharArrayHelper.write(_output, value);
	}

}
