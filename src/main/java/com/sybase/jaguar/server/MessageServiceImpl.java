package com.sybase.jaguar.server;

import SelneLin.Message;
import SelneLin.MessageKey;
import SelneLin.MessageListenerHelper;
import SelneLin.MessageListenerOperations;
import SelneLin.MessageServiceOperations;
import SelneLin.Property;
import SelneLin.PropertyValue;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.util.EntityNameUtil;
import com.sybase.djc.util.FastThreadPool;
import com.sybase.djc.util.UTF8;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jms.client.MessageImpl;
import com.sybase.jms.client.TextMessageImpl;
import com.sybase.jms.server.MessageQueue;
import com.sybase.jms.server.MessageService;
import com.sybase.jms.server.MessageTopic;
import com.sybase.jms.server.QueueConnectionFactory;
import com.sybase.jms.server.TopicConnectionFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * The SelneLin message service that jagtool's jms commands call, over the server's message
 * service. An entity of type 1 (queue) or 2 (topic) is a repository instance of MessageQueue or
 * MessageTopic and the queue or topic the service makes of it; types 8 and 16 name the configured
 * queues and topics, 4 the thread pools (FastThreadPool), 5 and 6 the queue and topic connection
 * factories. The listeners of a queue are the components added to it and the callers waiting in a
 * receive on it.
 */
public abstract class MessageServiceImpl
    implements MessageServiceOperations
{
    public static final Component component = new Component(MessageServiceImpl.class);

    /**
     * Indexed by type number, for example 5 gives QueueConnectionFactory. The null slots 0 and 3
     * make getType refuse those numbers, and 8 and 16 are mapped outside the array.
     */
    private static final Class[] TYPES =
    {
        null, MessageQueue.class, MessageTopic.class, null, FastThreadPool.class,
        QueueConnectionFactory.class, TopicConnectionFactory.class
    };

    public static MessageServiceImpl getInstance()
    {
        return (MessageServiceImpl)component.getInstance();
    }

    /**
     * Configures the entity, and makes the queue or topic.
     */
    public void create(int type, String name)
    {
        Class c = getType(type);
        // Writes back the properties the entity already has, so create on an entity that is
        // already configured keeps its configuration.
        Repository.getInstance().setProperties(c, name, Repository.getInstance().getOptionalProperties(c, name));
        if (c == MessageQueue.class)
        {
            MessageQueue.getInstance(name);
        }
        else if (c == MessageTopic.class)
        {
            MessageTopic.getInstance(name);
        }
    }

    /**
     * Drops the entity's configuration, and the queue with its messages or the topic with its
     * subscriptions; refused for a queue that has listeners.
     */
    public void destroy(int type, String name)
    {
        Class c = getType(type);
        checkExists(c, name);
        // Checked before anything is deleted, so a refused destroy leaves both the configuration
        // and the queue as they were.
        if (c == MessageQueue.class && getListeners(name).length != 0)
        {
            throw new BAD_OPERATION(name);
        }
        // The entity may be made without being configured (checkExists accepts either), so the
        // repository delete is guarded.
        if (Repository.getInstance().instanceExists(c, name))
        {
            Repository.getInstance().deleteInstance(c, name);
        }
        if (c == MessageQueue.class)
        {
            MessageQueue.removeInstance(name);
        }
        else if (c == MessageTopic.class)
        {
            MessageTopic.removeInstance(name);
        }
    }

    /**
     * The queues or topics made (types 1, 2), else the configured entities of the type.
     */
    public String[] getNames(int type)
    {
        List names;
        // Types 1 and 2 list what the message service has made, including unconfigured ones. Types
        // 8 and 16 map to the same classes but list only the repository's instances.
        if (type == 1)
        {
            names = MessageQueue.getNames();
        }
        else if (type == 2)
        {
            names = MessageTopic.getNames();
        }
        else
        {
            names = Repository.getInstance().getInstanceNames(getType(type));
        }
        return (String[])names.toArray(new String[names.size()]);
    }

    public Property[] getProperties(int scope, String element)
    {
        PropertyMap map = Repository.getInstance().getOptionalProperties(getType(scope), element);
        List props = new ArrayList();
        for (Iterator i = map.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry)i.next();
            props.add(newProperty((String)entry.getKey(), (String)entry.getValue()));
        }
        return (Property[])props.toArray(new Property[props.size()]);
    }

    /**
     * Sets the given properties of the entity, as text; the others are kept.
     */
    public void setProperties(int scope, String element, Property[] props)
    {
        Class c = getType(scope);
        checkExists(c, element);
        // Starts from the stored properties so that those not named in props are written back
        // unchanged.
        PropertyMap map = Repository.getInstance().getOptionalProperties(c, element);
        try
        {
            com.sybase.jaguar.system.Property[] text = Utils.toJaguarProps(props);
            for (int i = 0; i < text.length; i++)
            {
                map.put(text[i].name, text[i].value);
            }
        }
        catch (Exception ex)
        {
            // A failed conversion throws before the repository is written, so no property is
            // stored.
            throw new SystemException(ex);
        }
        Repository.getInstance().setProperties(c, element, map);
    }

    /**
     * The queue, to flush its messages.
     */
    public SelneLin.MessageQueue getMessageQueue(String target, String selector, int type)
    {
        checkExists(MessageQueue.class, target);
        // The reference carries the queue name in its object key. MessageQueueImpl.$setObjectKey
        // reads it back for each call on the reference.
        ObjectRef ref = StubFactory.getInstance().getStub(SelneLin.MessageQueue.class);
        ref.$setID("IDL:SelneLin/MessageQueue:1.0");
        ref.$setObjectKey(MessageQueueImpl.class, UTF8.fromString(target));
        return (SelneLin.MessageQueue)ref;
    }

    /**
     * The waiting messages of the queue that match the selector, from the one after the key given
     * (from the first for an empty key), at most maximum of them unless maximum is 0 or less.
     */
    public Message[] list(String queue, String selector, MessageKey after, int maximum)
    {
        checkExists(MessageQueue.class, queue);
        MessageImpl[] messages = MessageService.getInstance().browse(queue, selector);
        List list = new ArrayList();
        // With keys A, B, C and after = B, collection starts at C. If no key matches after,
        // nothing is returned.
        boolean found = after.value.length == 0;
        // The loop stops as soon as maximum messages are collected, unless maximum is 0 or less.
        for (int i = 0; i < messages.length && (maximum <= 0 || list.size() < maximum); i++)
        {
            if (found)
            {
                list.add(toMessage(messages[i]));
            }
            // Set only after the add, so the message whose key matches after is itself left out.
            found = found || messages[i].getKey().toString().equals(UTF8.toString(after.value));
        }
        return (Message[])list.toArray(new Message[list.size()]);
    }

    public String[] getListeners(String queue)
    {
        checkExists(MessageQueue.class, queue);
        List listeners = MessageService.getInstance().getListeners(queue);
        // Callers blocked in a receive count too, so destroy also refuses a queue that only has
        // waiting receivers.
        listeners.addAll(Arrays.asList(MessageService.getInstance().getReceivers(queue)));
        return (String[])listeners.toArray(new String[listeners.size()]);
    }

    /**
     * From now on each message of the queue, or each message published to the topic, goes to the
     * listener's onMessage, on the threads of the pool that the queue's THREAD_POOL property names
     * (see deliver), as many as the pool's workers. The listener is a stringified IOR, or a
     * component Package/Component; either implements SelneLin::MessageListener.
     */
    public void addListener(String queue, String listener)
    {
        // For a topic this is the listener's own queue: topic "T" with listener "P/C" gives
        // "T/P/C".
        String target = getListenerQueue(queue, listener);
        MessageListenerOperations object;
        if (listener.startsWith("IOR:"))
        {
            object = MessageListenerHelper.narrow(new com.sybase.CORBA.ORB().string_to_object(listener));
        }
        else
        {
            String component = EntityNameUtil.getDjcName(EntityNameUtil.COMPONENT, listener);
            if (!Repository.getInstance().componentExists(component))
            {
                throw new OBJECT_NOT_EXIST(listener);
            }
            object = (MessageListenerOperations)Component.forName(component).getInstance();
        }
        // Only for a topic: the listener's queue is subscribed so that messages published to the
        // topic reach it.
        if (!target.equals(queue))
        {
            MessageService.getInstance().subscribe(target, queue, null, null);
        }
        // THREAD_POOL defaults to DefaultThreadPool, and workers to 1. A non-numeric workers value
        // makes parseInt throw before the listener is added.
        String pool = Repository.getInstance().getOptionalProperties(MessageQueue.class, target)
            .getProperty("THREAD_POOL", "DefaultThreadPool");
        int workers = Integer.parseInt(Repository.getInstance().getOptionalProperties(FastThreadPool.class, pool)
            .getProperty("workers", "1"));
        // Submits as many deliver tasks as addListener returns. A result of 0 or less submits
        // none.
        for (int n = MessageService.getInstance().addListener(target, listener, object, workers); n > 0; n--)
        {
            // deliver is found by name and parameter type, so renaming it or changing its
            // signature breaks delivery.
            FastThreadPool.getInstance(pool).submitWork(this, "deliver", new Class[] { String.class }, new Object[] { target }, null);
        }
    }

    public void removeListener(String queue, String listener)
    {
        String target = getListenerQueue(queue, listener);
        MessageService.getInstance().removeListener(target, listener);
        if (!target.equals(queue))
        {
            // The unsubscribe matches the subscribe that addListener makes for a topic.
            MessageService.getInstance().unsubscribe(target);
        }
    }

    /**
     * A worker of the queue's listeners: hands each message to a listener in turn and
     * acknowledges it, until the queue has no listeners. A listener that fails is logged.
     */
    public void deliver(String queue)
    {
        MessageService service = MessageService.getInstance();
        Object[] next;
        while ((next = service.receiveForListener(queue)) != null)
        {
            // next[0] is the listener chosen for the message, and next[1] is the message.
            MessageImpl message = (MessageImpl)next[1];
            try
            {
                ((MessageListenerOperations)next[0]).onMessage(toMessage(message));
            }
            catch (Throwable ex)
            {
                ExceptionLog.log(ex, "com.sybase.jaguar.server.MessageServiceImpl.deliver");
            }
            finally
            {
                // The message is acknowledged whether onMessage returned or threw. A failed
                // delivery is not retried by this loop.
                service.acknowledge(message.getKey(), true, message.isPersistent());
            }
        }
    }

    /**
     * A copy of each message published to a topic that the selector matches goes to the queue.
     */
    public void addSelector(String queue, String selector)
    {
        checkExists(MessageQueue.class, queue);
        MessageService.getInstance().addSelector(queue, selector);
    }

    public void removeSelector(String queue, String selector)
    {
        checkExists(MessageQueue.class, queue);
        MessageService.getInstance().removeSelector(queue, selector);
    }

    /**
     * The message as the SelneLin interface gives it: its key, its properties as text, and the
     * text of a text message.
     */
    static Message toMessage(MessageImpl message)
    {
        List props = new ArrayList();
        // A message without a property map yields an empty property list.
        if (message.getPropertyMap() != null)
        {
            for (Iterator i = message.getPropertyMap().entrySet().iterator(); i.hasNext();)
            {
                Map.Entry entry = (Map.Entry)i.next();
                // String.valueOf turns non-text values into text, and a null value into "null".
                props.add(newProperty((String)entry.getKey(), String.valueOf(entry.getValue())));
            }
        }
        try
        {
            String text = (message instanceof TextMessageImpl) ? ((TextMessageImpl)message).getText() : null;
            // Absent reply-to and text become "", because a CORBA string cannot be null.
            return new Message(new MessageKey(UTF8.fromString(message.getKey().toString())),
                (Property[])props.toArray(new Property[props.size()]), 0,
                message.getJMSReplyTo() == null ? "" : message.getJMSReplyTo().toString(),
                text == null ? "" : text);
        }
        catch (Exception ex)
        {
            throw new SystemException(ex);
        }
    }

    private static Property newProperty(String name, String value)
    {
        PropertyValue v = new PropertyValue();
        v.stringValue(value);
        return new Property(name, v);
    }

    private static Class getType(int type)
    {
        // 8 and 16 are aliases for queue and topic. Any other number outside 1 to 6, or 3, throws
        // BAD_PARAM.
        Class c = (type == 8) ? MessageQueue.class : (type == 16) ? MessageTopic.class
            : (type > 0 && type < TYPES.length) ? TYPES[type] : null;
        if (c == null)
        {
            throw new BAD_PARAM("type " + type);
        }
        return c;
    }

    /**
     * Refuses an entity that is neither configured nor a queue or topic made.
     */
    private static void checkExists(Class type, String name)
    {
        if (!exists(type, name))
        {
            throw new OBJECT_NOT_EXIST(name);
        }
    }

    private static boolean exists(Class type, String name)
    {
        // Only queues and topics can be made by the message service. Other types exist only as
        // configuration.
        boolean made = (type == MessageQueue.class) ? MessageQueue.find(name) != null
            : (type == MessageTopic.class) && MessageTopic.find(name) != null;
        return made || Repository.getInstance().instanceExists(type, name);
    }

    /**
     * The queue whose messages go to a listener of the destination: the destination if it is a
     * queue, else the queue of the listener's subscription to the topic.
     */
    private static String getListenerQueue(String destination, String listener)
    {
        // A queue wins over a topic of the same name.
        if (exists(MessageQueue.class, destination))
        {
            return destination;
        }
        checkExists(MessageTopic.class, destination);
        return destination + "/" + listener;
    }
}
