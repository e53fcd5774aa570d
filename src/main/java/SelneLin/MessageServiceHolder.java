package SelneLin;

/**
 * Holds a MessageService reference for out and inout parameters; _type, _read and _write delegate
 * to MessageServiceHelper for the public value field.
 */
public final class MessageServiceHolder implements org.omg.CORBA.portable.Streamable {
	public MessageService value;
	
	public MessageServiceHolder() {
	}

	public MessageServiceHolder(MessageService initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageServiceHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MessageServiceHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MessageServiceHelper.write(output, value);
	}
}
