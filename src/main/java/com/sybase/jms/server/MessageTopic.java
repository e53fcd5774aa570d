package com.sybase.jms.server;

import com.sybase.djc.Component;
import com.sybase.djc.expression.Expression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Repository type of a message topic of the server's message service; its instances are the
 * configured topics, and the topics the service makes on first use. A topic holds its
 * subscriptions: the queue of each subscriber with its selector (null for none). The message
 * service guards them with its own lock.
 */
public abstract class MessageTopic
{
    public static final Component component = new Component(MessageTopic.class);

    public static MessageTopic getInstance(String name)
    {
        // The lookup and the put happen under one lock, so two threads asking for the same new
        // name get the same topic.
        synchronized (_topicMap)
        {
            MessageTopic topic = (MessageTopic)_topicMap.get(name);
            if (topic == null)
            {
                topic = (MessageTopic)component.getInstance();
                _topicMap.put(name, topic);
            }
            return topic;
        }
    }

    /**
     * The topic if it has been made, else null.
     */
    public static MessageTopic find(String name)
    {
        synchronized (_topicMap)
        {
            return (MessageTopic)_topicMap.get(name);
        }
    }

    /**
     * The names of the topics made, in order.
     */
    public static List getNames()
    {
        synchronized (_topicMap)
        {
            // The TreeSet sorts the names in natural String order. The copy lets the caller use
            // the list after the lock is released.
            return new ArrayList(new TreeSet(_topicMap.keySet()));
        }
    }

    /**
     * Forgets the topic and its subscriptions.
     */
    public static void removeInstance(String name)
    {
        synchronized (_topicMap)
        {
            // A later getInstance with the same name makes a new topic with no subscriptions.
            _topicMap.remove(name);
        }
    }

    public void subscribe(String queueName, Expression selector)
    {
        // Subscribing a queue again replaces its selector and keeps its place in the order.
        _subscriptions.put(queueName, selector);
    }

    public void unsubscribe(String queueName)
    {
        _subscriptions.remove(queueName);
    }

    /**
     * Map of (queue name, selector) pairs.
     */
    public Map getSubscriptions()
    {
        // This is the live map, not a copy, so callers iterate it under the message service's
        // lock.
        return _subscriptions;
    }

    // === PRIVATE === //

    private static HashMap _topicMap = new HashMap();

    /**
     * Insertion order is kept, so subscriptions are visited in the order their queues first
     * subscribed.
     */
    private LinkedHashMap _subscriptions = new LinkedHashMap();
}
