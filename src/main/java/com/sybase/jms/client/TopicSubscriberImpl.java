/*
 * Creates topic subscribers. getInstance records the topic, subscribes through init, and for a
 * temporary topic adds the subscriber to that topic's reference count. init rejects a null topic,
 * turns an empty selector into null, subscribes by topic name and passes the returned queue name
 * to the consumer's init.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.ExceptionUtil;

import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

public abstract class TopicSubscriberImpl extends MessageConsumerImpl
    implements TopicSubscriber
{
    public static final Component component = new Component(TopicSubscriberImpl.class);

    
    public static TopicSubscriberImpl getInstance(SessionImpl session,
	Topic topic, String subscriptionName, String messageSelector,
	boolean noLocal) throws JMSException
    {
	TopicSubscriberImpl subscriber = (TopicSubscriberImpl)component.getInstance();
	subscriber._topic = topic;
        subscriber.init(session, topic, subscriptionName, messageSelector, noLocal);
        
        // The count is raised only after init succeeds, so a failed subscribe leaves it unchanged.
        // While the count is above zero, TemporaryTopicRef.delete throws.
        if (topic instanceof TemporaryTopicRef) {
            TemporaryTopicRef tempRef = (TemporaryTopicRef)topic;
            subscriber._temporaryRef = tempRef;
            tempRef.incrementRefCount();
        }
        
        return subscriber;
    }

    public String getTopicName()
    {
	String topicName = null;
	if (_topic == null) {
	}
	try {
	    topicName = _topic.getTopicName();
	} catch(Exception ex) {
	    // Any failure reading the name, a null _topic included, is rethrown unchecked as
	    // SystemException, so this method and toString need no throws clause.
	    throw new SystemException(ex);
	}
        return topicName;
    }

    public String toString()
    {
	return "TopicSubscriber:" + getTopicName();
    }

    public boolean getNoLocal() throws JMSException
    {
	checkIfClosed();
	return _noLocal;
    }

    public Topic getTopic() throws JMSException
    {
	checkIfClosed();
        return _topic;
    }

    protected void init(SessionImpl session, Topic topic,
	String subscriptionName, String messageSelector, boolean noLocal)
	throws JMSException
    {
	if (topic == null) {
	    throw new InvalidDestinationException("null");
	}

	if (messageSelector != null &&
	    messageSelector.length() == 0) {
	    // null selector and "" selector are treated the same - null
	    messageSelector = null;
	}
	try {
	    topic.getTopicName();
	    // subscribe returns a queue name, and the consumer is initialized with that name rather
	    // than with the topic name.
	    String queueName = subscribe(session, topic.getTopicName(),
		subscriptionName, messageSelector);
	    super.init(session, queueName, null, noLocal);
	    _topicName = topic.getTopicName();
	} catch (JMSException ex) {
	    throw ex;
	} catch (RuntimeException ex) {
	    throw new JMSException(ExceptionUtil.causedBy(ex));
	}
    }
    
    private Topic _topic;
}
