package com.sybase.jms.client;

import java.io.Serializable;

import javax.jms.Topic;

/**
 * A serializable topic reference; the session is transient, so a deserialized reference has no
 * connection.
 */
public class TopicRef
    implements Topic, Serializable
{
    public static TopicRef getInstance(String topicName)
    {
	return new TopicRef(topicName);
    }

    /**
     * Class Constructor
     */
    public TopicRef(String topicName)
    {
        _name = topicName;
    }

    /**
     * Get the name of the topic.
     * @return String = topic name.
     */
    public String getTopicName()
    {
	return _name;
    }

    /**
     * Get a String representation of the topic.
     * @return String = topic name.
     */
    public String toString()
    {
	return "Topic:" + _name;
    }

    /**
     * Get the connection that manages this topic.
     */
    public ConnectionImpl getConnection()
    {
	// A reference with no session, such as a named topic or a deserialized one, returns null.
	if (_session != null) {
	    return _session.getConnection();
	}
	else return null;
    }

    protected String _name;
    protected transient SessionImpl _session;
}
