/*
 * Creates topic sessions, publishers and subscribers for a topic connection. getInstance takes a
 * session from the shared Component and initializes it with the connection, transaction flag and
 * acknowledge mode. Both subscriber methods check that the session is open and that any temporary
 * topic belongs to this session's connection. Publishers skip the temporary-topic check.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;

import javax.jms.JMSException;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

public abstract class TopicSessionImpl extends SessionImpl
    implements TopicSession
{

    public static final Component component = new Component(TopicSessionImpl.class);

    public static TopicSessionImpl getInstance(TopicConnectionImpl connection,
	boolean transacted, int acknowledgeMode) throws JMSException
    {
	TopicSessionImpl session = (TopicSessionImpl)component.getInstance();
        session.init(connection, transacted, acknowledgeMode);
        return session;
    }

    public TopicPublisher createPublisher(Topic topic) throws JMSException
    {
	checkIfClosed();
        return TopicPublisherImpl.getInstance(this, topic);
    }

    public TopicSubscriber createSubscriber(Topic topic) throws JMSException
    {
	checkIfClosed();
	// The cast means a topic that is not a TopicRef fails here with ClassCastException rather than
	// JMSException.
	checkTopic((TopicRef)topic);
        return TopicSubscriberImpl.getInstance(this, topic, null, null, false);
    }

    public TopicSubscriber createSubscriber(Topic topic,
        String messageSelector, boolean noLocal) throws JMSException
    {
	checkIfClosed();
	checkTopic((TopicRef)topic);
        return TopicSubscriberImpl.getInstance(this, topic, null, messageSelector, noLocal);
    }

    protected void checkTopic(TopicRef ts) throws JMSException
    {
	// Connections are compared by identity: a TemporaryTopicRef whose session belongs to another
	// connection returns that other connection and is refused.
	if ( (ts instanceof TemporaryTopicRef) &&
		(getConnection() != ts.getConnection()) ) {
	    throw new JMSException(formatAnotherConnTempTopic());
	}
    }

    protected abstract String formatAnotherConnTempTopic();
}
