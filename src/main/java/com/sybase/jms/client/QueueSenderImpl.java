/*
 * Queue sender taken from the shared component and initialised by the producer base class with its
 * session and queue before it is returned.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueSender;

public
abstract
class QueueSenderImpl
    extends MessageProducerImpl
    implements QueueSender
{
    static public final Component component = new Component(QueueSenderImpl.class);
    
    static public QueueSenderImpl getInstance(SessionImpl session,
                                              Queue queue)
        throws JMSException
    {
        QueueSenderImpl sender = (QueueSenderImpl) component.getInstance();
        sender.init(session, queue);
        return sender;
    }
}
