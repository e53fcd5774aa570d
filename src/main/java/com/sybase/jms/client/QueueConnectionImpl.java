/*
 * Queue connection that hands out queue sessions bound to itself. getInstance takes an object from
 * the shared component and initialises it with the factory, message service and server flag before
 * returning it. createQueueSession then passes this connection to QueueSessionImpl.getInstance.
 * Connection consumers are not provided.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.util.ExceptionUtil;

import javax.jms.ConnectionConsumer;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.ServerSessionPool;

public
abstract
class QueueConnectionImpl
    extends ConnectionImpl
    implements QueueConnection
{
    static public final Component component = new Component(QueueConnectionImpl.class);
    
    static public ConnectionImpl getInstance(ConnectionFactory connectionFactory,
                                             MessageService messageService,
                                             boolean inServer)
        throws JMSException
    {
        // init runs before the connection is returned, so callers never receive an uninitialised
        // instance.
        QueueConnectionImpl connection =
            (QueueConnectionImpl) component.getInstance();
        connection.init(connectionFactory, messageService, inServer);
        return connection;
    }

    public ConnectionConsumer createConnectionConsumer(Queue queue,
                                                       String messageSelector,
                                                       ServerSessionPool sessionPool,
                                                       int maxMessages)
        throws JMSException
    {
        // Every call fails: the JMSException wraps an UnsupportedOperationException naming this
        // method.
        throw new JMSException(ExceptionUtil.causedBy(new UnsupportedOperationException("createConnectionConsumer")));
    }

    public QueueSession createQueueSession(boolean transacted,
                                           int acknowledgeMode)
        throws JMSException
    {
        // The closed-state check comes first, so no session object is taken from the component for
        // a closed connection.
        checkIfClosed();
        return QueueSessionImpl.getInstance(this, transacted, acknowledgeMode);
    }
}
