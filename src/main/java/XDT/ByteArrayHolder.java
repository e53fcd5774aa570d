/*
 * Streamable wrapper for byte[] parameters that defers to ByteArrayHelper for both the TypeCode
 * and the wire format.
 */
package XDT;

public final class ByteArrayHolder implements org.omg.CORBA.portable.Streamable {
	public byte[] value;

	public ByteArrayHolder() {
	}

	public ByteArrayHolder(byte[] _value) {
		value = _value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return ByteArrayHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _input) {
		// Each read replaces value with a new array.
		value = ByteArrayHelper.read(_input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _output) {
		ByteArrayHelper.write(_output, value);
	}
}
