/*
 * Holds a MessageKey array for out and inout parameters; _type, _read and _write each delegate to
 * MessageKeysHelper, reading into or writing from the public value field.
 */
package SelneLin;

public final class MessageKeysHolder implements org.omg.CORBA.portable.Streamable {
	public MessageKey[] value;
	
	public MessageKeysHolder() {
	}

	public MessageKeysHolder(MessageKey[] initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageKeysHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MessageKeysHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MessageKeysHelper.write(output, value);
	}
}
