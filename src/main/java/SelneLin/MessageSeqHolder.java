package SelneLin;

/**
 * Holds a Message array for out and inout parameters; _type, _read and _write delegate to
 * MessageSeqHelper for the public value field.
 */
public final class MessageSeqHolder implements org.omg.CORBA.portable.Streamable {
	public Message[] value;
	
	public MessageSeqHolder() {
	}

	public MessageSeqHolder(Message[] initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageSeqHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MessageSeqHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MessageSeqHelper.write(output, value);
	}
}
