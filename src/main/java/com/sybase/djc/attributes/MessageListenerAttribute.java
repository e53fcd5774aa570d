/*
 * Holds message listener settings through chainable setters: thread count, listener name, queue or
 * topic, client ID, durability, selector, connection factory name, and whether the session is
 * transacted. Every String setter turns an empty string into null, so each String getter returns
 * either null or a non-empty value and callers need to test only for null. The defaults are one
 * thread, a durable subscription and a transacted session; the String options start as null.
 */
package com.sybase.djc.attributes;

public class MessageListenerAttribute extends Attribute {

    /**
     * Stored as given by threadCount(), with no range check.
     */
    private int _threadCount = 1;
    private String _name;
    private String _queue;
    private String _topic;
    private String _clientID;
    private boolean _durable = true;
    private String _selector;
    private String _jmsConnectionFactory;
    private boolean _transactedSession = true;

    public MessageListenerAttribute clientID(String clientID) {
        // An empty ID is kept as null, the same as never calling this setter; for example,
        // clientID("") leaves getClientID() returning null.
        if (clientID != null && clientID.length() == 0) {
            clientID = null;
        }
        _clientID = clientID;
        return this;
    }

    public MessageListenerAttribute durable(boolean durable) {
        _durable = durable;
        return this;
    }

    public MessageListenerAttribute jmsConnectionFactory(String factory) {
        if (factory != null && factory.length() == 0) {
            factory = null;
        }
        _jmsConnectionFactory = factory;
        return this;
    }

    public MessageListenerAttribute name(String name) {
        if (name != null && name.length() == 0) {
            name = null;
        }
        _name = name;
        return this;
    }

    public MessageListenerAttribute queue(String queue) {
        if (queue != null && queue.length() == 0) {
            queue = null;
        }
        _queue = queue;
        return this;
    }

    public MessageListenerAttribute selector(String selector) {
        if (selector != null && selector.length() == 0) {
            selector = null;
        }
        _selector = selector;
        return this;
    }

    public MessageListenerAttribute topic(String topic) {
        if (topic != null && topic.length() == 0) {
            topic = null;
        }
        _topic = topic;
        return this;
    }

    public MessageListenerAttribute threadCount(int count) {
        _threadCount = count;
        return this;
    }

    public MessageListenerAttribute transactedSession(boolean transactedSession) {
        _transactedSession = transactedSession;
        return this;
    }

    public String getClientID() {
        return _clientID;
    }

    public boolean getDurable() {
        return _durable;
    }

    public String getJmsConnectionFactory() {
        return _jmsConnectionFactory;
    }

    public String getName() {
        return _name;
    }

    public String getQueue() {
        return _queue;
    }

    public String getSelector() {
        return _selector;
    }

    public String getTopic() {
        return _topic;
    }

    public int getThreadCount() {
        return _threadCount;
    }

    public boolean getTransactedSession() {
        return _transactedSession;
    }
}
