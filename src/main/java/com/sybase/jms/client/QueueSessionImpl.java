/*
 * Queue session that creates receivers and senders for its connection. getInstance takes an object
 * from the shared component and initialises it with the connection, transaction flag and
 * acknowledgement mode. Both createReceiver forms check that the session is open and that any
 * temporary queue belongs to this session's connection before building the receiver. createSender
 * performs only the open check.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

public
abstract
class QueueSessionImpl
    extends SessionImpl
    implements QueueSession
{
    static public final Component component = new Component(QueueSessionImpl.class);
    
    static public QueueSessionImpl getInstance(QueueConnectionImpl connection,
                                               boolean transacted,
                                               int acknowledgeMode)
        throws JMSException
    {
        QueueSessionImpl session = (QueueSessionImpl) component.getInstance();
        session.init(connection, transacted, acknowledgeMode);
        return session;
    }

    public QueueReceiver createReceiver(Queue queue)
        throws JMSException
    {
        checkIfClosed();
        // The queue must be a QueueRef or null, because any other Queue implementation fails this
        // cast. A null queue passes checkQueue and is rejected later by QueueReceiverImpl.init.
        checkQueue((QueueRef) queue);
        return QueueReceiverImpl.getInstance(this, queue, null);
    }

    public QueueReceiver createReceiver(Queue queue,
                                        String messageSelector)
        throws JMSException
    {
        checkIfClosed();
        checkQueue((QueueRef) queue);
        return QueueReceiverImpl.getInstance(this, queue, messageSelector);
    }

    public QueueSender createSender(Queue queue)
        throws JMSException
    {
        checkIfClosed();
        return QueueSenderImpl.getInstance(this, queue);
    }

    protected void checkQueue(QueueRef tq)
        throws JMSException
    {
        // Connections are compared by identity. A reference without a session reports null, which
        // matches here only if this session's connection is also null.
        if (tq instanceof TemporaryQueueRef && getConnection() != tq.getConnection()) {
            throw new JMSException(formatAnotherConnTempQueue());
        }
    }

    abstract protected String formatAnotherConnTempQueue();
}
