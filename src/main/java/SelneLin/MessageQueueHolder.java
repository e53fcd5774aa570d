package SelneLin;

/**
 * Holds a MessageQueue reference for out and inout parameters; _type, _read and _write delegate to
 * MessageQueueHelper for the public value field.
 */
public final class MessageQueueHolder implements org.omg.CORBA.portable.Streamable {
	public MessageQueue value;
	
	public MessageQueueHolder() {
	}

	public MessageQueueHolder(MessageQueue initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageQueueHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MessageQueueHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MessageQueueHelper.write(output, value);
	}
}
