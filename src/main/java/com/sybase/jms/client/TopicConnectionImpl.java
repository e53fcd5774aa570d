/*
 * Creates topic connections and their topic sessions. getInstance takes an instance from the
 * shared Component and initializes it with the factory, message service and inServer flag before
 * handing it out. Both instance methods first call checkIfClosed, so a closed connection fails
 * there.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.util.ExceptionUtil;

import javax.jms.ConnectionConsumer;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

public abstract class TopicConnectionImpl extends ConnectionImpl
    implements TopicConnection
{

    public static final Component component = new Component(TopicConnectionImpl.class);

    public static ConnectionImpl getInstance(ConnectionFactory connectionFactory,
	MessageService messageService, boolean inServer) throws JMSException
    {
	TopicConnectionImpl connection = (TopicConnectionImpl)component.getInstance();
        connection.init(connectionFactory, messageService, inServer);
        return connection;
    }

    public ConnectionConsumer createConnectionConsumer(Topic queue, String messageSelector,
        ServerSessionPool sessionPool, int maxMessages) throws JMSException
    {
	checkIfClosed();
	// On an open connection every call ends here with a JMSException caused by
	// UnsupportedOperationException, and no consumer is created.
	throw new JMSException(ExceptionUtil.causedBy(new UnsupportedOperationException("createConnectionConsumer")));
    }

    public TopicSession createTopicSession(boolean transacted, int acknowledgeMode)
	throws JMSException
    {
	checkIfClosed();
        // The session is bound to this connection, which TopicSessionImpl later compares against a
        // temporary topic's connection.
        return TopicSessionImpl.getInstance(this, transacted, acknowledgeMode);
    }
}
