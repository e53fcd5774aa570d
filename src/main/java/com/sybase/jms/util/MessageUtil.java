/*
 * Copies a JMS message through a given session. copy picks a body copier from the message's JMS
 * interface, then copies the properties and three headers onto the result. The bytes and stream
 * copiers reset the source before reading it, so afterwards the source sits at the end of its
 * body.
 */
package com.sybase.jms.util;

import java.util.Enumeration;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageEOFException;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;

public abstract class MessageUtil {

    /**
     * Create and return a copy of a message: body, properties,
     * correlation ID, reply-to destination and type.
     */
    public static Message copy(Message oldMessage,Session session) throws JMSException {

        // Create the new message.
        Message newMessage;
        // The first interface in this chain that the runtime class implements wins, so a class
        // implementing several body types is copied as the earliest one.
        Class messageType = oldMessage.getClass();
        if (BytesMessage.class.isAssignableFrom(messageType)) {
            newMessage = newBytesMessage(oldMessage,session);
        } else if (MapMessage.class.isAssignableFrom(messageType)) {
            newMessage = newMapMessage(oldMessage,session);
        } else if (ObjectMessage.class.isAssignableFrom(messageType)) {
            newMessage = newObjectMessage(oldMessage,session);
        } else if (StreamMessage.class.isAssignableFrom(messageType)) {
            newMessage = newStreamMessage(oldMessage,session);
        } else if (TextMessage.class.isAssignableFrom(messageType)) {
            newMessage = newTextMessage(oldMessage,session);
        } else {
            // A message with none of the five body types gets a bodyless message, so only
            // properties and headers are carried over.
            newMessage = session.createMessage();
        }

        // Copy everything else.
        Enumeration e = oldMessage.getPropertyNames();
        // The object accessors keep each property's Java type, so an int property stays an int on
        // the copy.
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            Object value = oldMessage.getObjectProperty(name);
            newMessage.setObjectProperty(name,value);
        }
        // Only these three headers are copied; others, such as priority or expiration, are left as
        // the new message has them.
        newMessage.setJMSCorrelationID(oldMessage.getJMSCorrelationID());
        newMessage.setJMSReplyTo(oldMessage.getJMSReplyTo());
        newMessage.setJMSType(oldMessage.getJMSType());

        // Done.
        return newMessage;
    }

    // Copy bytes message.
    private static BytesMessage newBytesMessage(Message message,Session session) throws JMSException {
        BytesMessage oldMessage = (BytesMessage)message;
        BytesMessage newMessage = session.createBytesMessage();
        byte[] buffer = new byte[64];
        // Reset puts the source into read mode at its first byte; without it, a partly read
        // message would copy only its remainder.
        oldMessage.reset();
        int n;
        // readBytes returns -1 once the body is exhausted, so a 150-byte body is copied as chunks
        // of 64, 64 and 22 bytes.
        while ((n = oldMessage.readBytes(buffer)) != -1)
            newMessage.writeBytes(buffer,0,n);
        return newMessage;
    }

    // Copy map message.
    private static MapMessage newMapMessage(Message message,Session session) throws JMSException {
        MapMessage oldMessage = (MapMessage)message;
        MapMessage newMessage = session.createMapMessage();
        Enumeration e = oldMessage.getMapNames();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            Object value = oldMessage.getObject(name);
            newMessage.setObject(name,value);
        }
        return newMessage;
    }

    // Copy object message.
    private static ObjectMessage newObjectMessage(Message message,Session session) throws JMSException {
        ObjectMessage oldMessage = (ObjectMessage)message;
        return session.createObjectMessage(oldMessage.getObject());
    }

    // Copy stream message.
    private static StreamMessage newStreamMessage(Message message,Session session) throws JMSException {
        StreamMessage oldMessage = (StreamMessage)message;
        StreamMessage newMessage = session.createStreamMessage();
        oldMessage.reset();
        try {
            // The loop has no exit condition and ends only when readObject throws
            // MessageEOFException; any other JMSException reaches the caller.
            while (true)
                newMessage.writeObject(oldMessage.readObject());
        } catch (MessageEOFException eof) {
            // End of the stream reached.
        }
        return newMessage;
    }

    // Copy text message.
    private static TextMessage newTextMessage(Message message,Session session) throws JMSException {
        TextMessage oldMessage = (TextMessage)message;
        return session.createTextMessage(oldMessage.getText());
    }
}
