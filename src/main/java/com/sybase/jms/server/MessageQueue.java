package com.sybase.jms.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.expression.Expression;
import com.sybase.jms.client.MessageFlag;
import com.sybase.jms.client.MessageImpl;
import com.sybase.jms.client.MessageKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Repository type of a message queue of the server's message service; its instances are the
 * configured queues, and the queues the service makes on first use. A queue holds its waiting
 * messages in key order (highest priority first) and the messages delivered but not yet
 * acknowledged, and the listeners and selectors added to it. The message service guards them
 * with its own lock.
 */
public abstract class MessageQueue
{
    public static final Component component = new Component(MessageQueue.class);

    /**
     * The queue is made under the map lock, so each name yields one queue. The instance comes from
     * the component, not from a constructor.
     */
    public static MessageQueue getInstance(String name)
    {
        synchronized (_queueMap)
        {
            MessageQueue queue = (MessageQueue)_queueMap.get(name);
            if (queue == null)
            {
                queue = (MessageQueue)component.getInstance();
                _queueMap.put(name, queue);
            }
            return queue;
        }
    }

    /**
     * The queue if it has been made, else null.
     */
    public static MessageQueue find(String name)
    {
        synchronized (_queueMap)
        {
            return (MessageQueue)_queueMap.get(name);
        }
    }

    /**
     * The names of the queues made, in order.
     */
    public static List getNames()
    {
        synchronized (_queueMap)
        {
            // Sorted by the TreeSet, and copied under the lock, so callers can iterate without
            // holding it.
            return new ArrayList(new TreeSet(_queueMap.keySet()));
        }
    }

    /**
     * Forgets the queue and its messages.
     */
    public static void removeInstance(String name)
    {
        synchronized (_queueMap)
        {
            // Waiting and delivered messages are lost with it; a later getInstance makes a new,
            // empty queue.
            _queueMap.remove(name);
        }
    }

    /**
     * Does the message match the selector (null matches all)? The selector sees the message's
     * properties and its JMS header fields.
     */
    public static boolean matches(Expression selector, MessageImpl message)
    {
        if (selector == null)
        {
            return true;
        }
        try
        {
            // Properties go in first and header fields after, so a property named like a header
            // field is hidden by the header value.
            HashMap env = new HashMap();
            if (message.getPropertyMap() != null)
            {
                env.putAll(message.getPropertyMap());
            }
            env.put("JMSDeliveryMode", message.isPersistent() ? "PERSISTENT" : "NON_PERSISTENT");
            env.put("JMSPriority", new Integer(message.getJMSPriority()));
            env.put("JMSMessageID", message.getJMSMessageID());
            env.put("JMSTimestamp", new Long(message.getJMSTimestamp()));
            env.put("JMSCorrelationID", message.getJMSCorrelationID());
            env.put("JMSType", message.getJMSType());
            // Any failure, including a null result from evaluate, comes out as SystemException.
            return selector.evaluate(env).booleanValue();
        }
        catch (Exception ex)
        {
            throw new SystemException(ex);
        }
    }

    public void put(MessageImpl message)
    {
        // Keyed by MessageKey in the TreeMap, so key order is delivery order. A message with an
        // equal key replaces the one waiting.
        _waiting.put(message.getKey(), message);
    }

    /**
     * Takes the first waiting message that matches the selector. Unless it needs no
     * acknowledgement, it is kept until acknowledged or recovered.
     */
    public MessageImpl deliver(Expression selector)
    {
        for (Iterator i = _waiting.values().iterator(); i.hasNext();)
        {
            MessageImpl message = (MessageImpl)i.next();
            if (matches(selector, message))
            {
                // Removed through the iterator, so the scan of the TreeMap stays valid.
                i.remove();
                // A message needing no acknowledgement is forgotten here; a later acknowledge or
                // recover of its key finds nothing.
                if (message.mustAcknowledge())
                {
                    _delivered.put(message.getKey(), message);
                }
                return message;
            }
        }
        return null;
    }

    public MessageImpl acknowledge(MessageKey key)
    {
        return (MessageImpl)_delivered.remove(key);
    }

    /**
     * Puts a delivered message back, marked as redelivered.
     */
    public MessageImpl recover(MessageKey key)
    {
        MessageImpl message = (MessageImpl)_delivered.remove(key);
        if (message != null)
        {
            message.setFlag(MessageFlag.REDELIVERED);
            // It goes back under its own key, so it regains its place in key order instead of
            // going last.
            _waiting.put(key, message);
        }
        return message;
    }

    public MessageImpl remove(MessageKey key)
    {
        // Waiting messages are looked in first, then delivered ones; a key in neither gives null.
        MessageImpl message = (MessageImpl)_waiting.remove(key);
        if (message == null)
        {
            message = (MessageImpl)_delivered.remove(key);
        }
        return message;
    }

    public MessageImpl find(MessageKey key)
    {
        MessageImpl message = (MessageImpl)_waiting.get(key);
        if (message == null)
        {
            message = (MessageImpl)_delivered.get(key);
        }
        return message;
    }

    /**
     * The waiting messages that match the selector, in delivery order.
     */
    public List list(Expression selector)
    {
        List list = new ArrayList();
        for (Iterator i = _waiting.values().iterator(); i.hasNext();)
        {
            MessageImpl message = (MessageImpl)i.next();
            if (matches(selector, message))
            {
                list.add(message);
            }
        }
        return list;
    }

    /**
     * Counts the interrupts of receives on this queue; a receive that sees the count change
     * returns what it has.
     */
    public int getInterruptCount()
    {
        return _interruptCount;
    }

    public void interrupt()
    {
        _interruptCount++;
    }

    /**
     * The callers waiting in a receive on this queue.
     */
    public List getReceivers()
    {
        return _receivers;
    }

    /**
     * The listeners added to this queue: map of (name, listener) pairs.
     */
    public Map getListeners()
    {
        return _listeners;
    }

    /**
     * The listeners in turn, one for each message.
     */
    public Object nextListener()
    {
        // The caller must make sure there is at least one listener; with none, the modulo by zero
        // throws ArithmeticException.
        List listeners = new ArrayList(_listeners.values());
        return listeners.get(_turn++ % listeners.size());
    }

    /**
     * Counts the workers that call the listeners: adds the change, and returns the count.
     */
    public int countWorkers(int change)
    {
        // countWorkers(0) reads the count without changing it.
        return _workers += change;
    }

    /**
     * The selectors added to this queue: map of (selector, parsed selector) pairs.
     */
    public Map getSelectors()
    {
        return _selectors;
    }

    /**
     * Does one of the selectors added to this queue match the message?
     */
    public boolean selects(MessageImpl message)
    {
        for (Iterator i = _selectors.values().iterator(); i.hasNext();)
        {
            if (matches((Expression)i.next(), message))
            {
                return true;
            }
        }
        return false;
    }

    // === PRIVATE === //

    private static HashMap _queueMap = new HashMap();

    /**
     * Waiting messages, in key order.
     */
    private TreeMap _waiting = new TreeMap();

    /**
     * Delivered messages not yet acknowledged, by key; their order is not used.
     */
    private HashMap _delivered = new HashMap();

    private int _interruptCount;
    private ArrayList _receivers = new ArrayList();

    private LinkedHashMap _listeners = new LinkedHashMap();
    private int _turn;
    private int _workers;

    private LinkedHashMap _selectors = new LinkedHashMap();
}
