package SelneLin;

/**
 * Holds a MessageListenerHome reference for out and inout parameters; _type, _read and _write
 * delegate to MessageListenerHomeHelper, which fills or sends the public value field.
 */
public final class MessageListenerHomeHolder implements org.omg.CORBA.portable.Streamable {
	public MessageListenerHome value;
	
	public MessageListenerHomeHolder() {
	}

	public MessageListenerHomeHolder(MessageListenerHome initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageListenerHomeHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MessageListenerHomeHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MessageListenerHomeHelper.write(output, value);
	}
}
