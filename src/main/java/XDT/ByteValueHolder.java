/*
 * Streamable wrapper for passing a ByteValue as a CORBA out or inout parameter, with marshalling
 * done by ByteValueHelper.
 */
package XDT;

public final class ByteValueHolder implements org.omg.CORBA.portable.Streamable {
	public ByteValue value;

	public ByteValueHolder() {
	}

	public ByteValueHolder(ByteValue _value) {
		value = _value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return ByteValueHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _input) {
		// Replaces value with a new ByteValue on each read.
		value = ByteValueHelper.read(_input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _output) {
		ByteValueHelper.write(_output, value);
	}
}
