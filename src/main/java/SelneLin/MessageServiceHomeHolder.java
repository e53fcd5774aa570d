package SelneLin;

/**
 * Holds a MessageServiceHome reference for out and inout parameters; _type, _read and _write
 * delegate to MessageServiceHomeHelper, which fills or sends the public value field.
 */
public final class MessageServiceHomeHolder implements org.omg.CORBA.portable.Streamable {
	public MessageServiceHome value;
	
	public MessageServiceHomeHolder() {
	}

	public MessageServiceHomeHolder(MessageServiceHome initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageServiceHomeHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MessageServiceHomeHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MessageServiceHomeHelper.write(output, value);
	}
}
