package com.sybase.jms.client;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.JMSException;
import javax.jms.TextMessage;

/**
 * A message whose body is a single String, which may be null.
 */
public class TextMessageImpl extends MessageImpl implements TextMessage
{
    public int getMessageType()
    {
	return TEXT_MESSAGE;
    }

    public void clearBody()
    {
	// Clearing also resets the body mode so that setText is accepted again.
	_body = null;
	_bodyMode = READ_WRITE;
    }

    /**
     * Get the String content for this TextMessage
     * @return String text data
     */
    public String getText() throws JMSException
    {
	return _body;
    }

    /**
     * Set the String content for this TextMessage
     * @param   text = content for the TextMessage.
     */
    public void setText(String text) throws JMSException
    {
	// Throws when the body is not writeable, for example on a received message that has not been
	// cleared.
	checkBodyWriteable();
	_body = text;
    }

    /**
     * Copy the content of another TextMessage into this TextMessage.
     * @param   message = the source message to copy
     */
    protected void copyBodyFrom(MessageImpl message)
    {
	// The caller must pass a TextMessageImpl, otherwise a ClassCastException is thrown.
	TextMessageImpl tm = (TextMessageImpl)message; // cast to proper message type
	_body = tm._body;
    }

    protected void readBody(ObjectInput in) throws IOException, ClassNotFoundException
    {
	// The body is read through the same helper writeBody uses, so the two stay symmetric.
	_body = readString(in);
    }

    protected void writeBody(ObjectOutput out) throws IOException
    {
	writeString(out, _body);
    }

    private String _body;
}
