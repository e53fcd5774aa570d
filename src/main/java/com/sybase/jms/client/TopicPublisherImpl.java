/*
 * Hands out topic publishers. getInstance takes an instance from the shared Component and
 * initializes it with the session and topic before returning it, so the caller receives it ready
 * for use.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;

import javax.jms.JMSException;
import javax.jms.Topic;
import javax.jms.TopicPublisher;

public abstract class TopicPublisherImpl extends MessageProducerImpl
    implements TopicPublisher
{
    public static final Component component = new Component(TopicPublisherImpl.class);

    public static TopicPublisherImpl getInstance(SessionImpl session, Topic topic)
	throws JMSException
    {
	TopicPublisherImpl publisher = (TopicPublisherImpl)component.getInstance();
        publisher.init(session, topic);
        return publisher;
    }
}
