/*
 * Holds a MessageListener reference for out and inout parameters; _type, _read and _write delegate
 * to MessageListenerHelper, which fills or sends the public value field.
 */
package SelneLin;

public final class MessageListenerHolder implements org.omg.CORBA.portable.Streamable {
	public MessageListener value;
	
	public MessageListenerHolder() {
	}

	public MessageListenerHolder(MessageListener initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return MessageListenerHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MessageListenerHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MessageListenerHelper.write(output, value);
	}
}
