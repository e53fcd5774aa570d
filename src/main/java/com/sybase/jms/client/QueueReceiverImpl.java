/*
 * Queue receiver that records its queue and then lets the consumer base class set up consumption
 * by queue name. getInstance assigns _queue before calling init, because init reads the name
 * through getQueueName, which dereferences _queue. A receiver on a TemporaryQueueRef also raises
 * that reference's count once setup succeeds.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;

import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueReceiver;

public
abstract
class QueueReceiverImpl
    extends MessageConsumerImpl
    implements QueueReceiver
{
    static public final Component component = new Component(QueueReceiverImpl.class);
    
    static public QueueReceiverImpl getInstance(SessionImpl session,
                                                Queue queue,
                                                String messageSelector)
        throws JMSException
    {
        QueueReceiverImpl receiver =
            (QueueReceiverImpl) component.getInstance();
        // Must come before init, or getQueueName inside init would fail on a null _queue.
        receiver._queue = queue;
        receiver.init(session, queue, messageSelector);
        
        // Reached only if init did not throw, so a failed setup leaves the temporary queue's count
        // unchanged.
        if (queue instanceof TemporaryQueueRef) {
            TemporaryQueueRef tempRef = (TemporaryQueueRef) queue;
            receiver._temporaryRef = tempRef;
            tempRef.incrementRefCount();
        }
        return receiver;
    }

    private Queue _queue;

    public String getQueueName() {
        try {
            return _queue.getQueueName();
        }
        catch (Exception ex) {
            throw new SystemException(ex);
        }
    }

    public String toString() {
        return "QueueReceiver:" + getQueueName();
    }

    public Queue getQueue()
        throws JMSException
    {
        checkIfClosed();
        return _queue;
    }

    protected void init(SessionImpl session,
                        Queue queue,
                        String messageSelector)
        throws JMSException
    {
        // A null queue is rejected before getQueueName is called. For example,
        // createReceiver(null) ends with InvalidDestinationException("null").
        if (queue == null) {
            throw new InvalidDestinationException("null");
        }
        super.init(session, getQueueName(), messageSelector, false);
    }
}
