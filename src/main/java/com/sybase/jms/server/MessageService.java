package com.sybase.jms.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.expression.Parser;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.UserConnections;
import com.sybase.jms.client.AcknowledgeCommand;
import com.sybase.jms.client.AddCommand;
import com.sybase.jms.client.CommandType;
import com.sybase.jms.client.ForgetCommand;
import com.sybase.jms.client.KeyBatch;
import com.sybase.jms.client.LookupType;
import com.sybase.jms.client.MessageImpl;
import com.sybase.jms.client.MessageKey;
import com.sybase.jms.client.PublishCommand;
import com.sybase.jms.client.RemoveCommand;
import com.sybase.jms.client.SendCommand;
import com.sybase.jms.client.SubscribeCommand;
import com.sybase.jms.client.TransactionCommand;
import com.sybase.jms.client.UnsubscribeCommand;

import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The server's message service: its queues and topics (MessageQueue, MessageTopic), the keys it
 * gives messages, and the durable subscriptions. Clients reach it over IIOP by its name, the
 * server's own connection factories directly. One lock guards all of it, so the commands of a
 * transaction are seen together.
 * <p>
 * The names it resolves (typeOf) are the repository's instances of MessageQueue, MessageTopic and
 * the three connection factories; a queue or topic used by another name is made on first use.
 * Messages are held in memory.
 */
public abstract class MessageService implements com.sybase.jms.client.MessageService
{
    public static final Component component = new Component(MessageService.class);

    public static MessageService getInstance()
    {
        return (MessageService)component.getInstance();
    }

    // keys

    public MessageKey getOwnerKey(String ownerID)
    {
        // Each call uses up one uid, so two keys given by this service never share a uid.
        return newKey(ownerID, 1);
    }

    /**
     * The first of maxMessages keys that differ only in uid.
     */
    public KeyBatch getOwnerKeys(String ownerID, int maxMessages)
    {
        KeyBatch batch = new KeyBatch();
        // Example: with _lastUid at 10 and maxMessages 5, firstKey gets uid 11 and _lastUid
        // becomes 15. The caller may use 11 to 15, and the next key gets 16.
        batch.firstKey = newKey(ownerID, maxMessages);
        batch.batchSize = maxMessages;
        return batch;
    }

    /**
     * A key naming a temporary destination or subscription of the given type.
     */
    public MessageKey getSessionKey(int sid, String sessionID)
    {
        // A null session ID becomes "", so the key's qid is never null.
        return newKey(sessionID == null ? "" : sessionID, 1);
    }

    public MessageKey getKey(String queueName)
    {
        return getOwnerKey(queueName);
    }

    public KeyBatch getKeys(String queueName, int max)
    {
        return getOwnerKeys(queueName, max);
    }

    // messages

    public synchronized void send(String destinationName, MessageImpl message)
    {
        // Copied only when the message asks for it. Otherwise the caller's own object is queued,
        // and put() sets a new key on it.
        put(destinationName, message.mustCopyIncoming() ? message.copy() : message);
    }

    /**
     * A copy of the message for each subscription whose selector it matches, and for each queue
     * one of whose selectors (addSelector) it matches.
     */
    public synchronized void publish(String destinationName, MessageImpl message)
    {
        Map subscriptions = MessageTopic.getInstance(destinationName).getSubscriptions();
        for (Iterator i = subscriptions.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry)i.next();
            if (MessageQueue.matches((Expression)entry.getValue(), message))
            {
                // Each subscription gets its own copy, because put() sets the key of the message
                // it stores.
                put((String)entry.getKey(), message.copy());
            }
        }
        for (Iterator i = MessageQueue.getNames().iterator(); i.hasNext();)
        {
            String queueName = (String)i.next();
            if (MessageQueue.find(queueName).selects(message))
            {
                put(queueName, message.copy());
            }
        }
    }

    /**
     * The message goes to the queue its key names.
     */
    public synchronized void add(MessageImpl msg)
    {
        // The key's qid names the queue; put() keeps the key's uid.
        send(msg.getKey().qid, msg);
    }

    public MessageImpl receive(String destinationName, String selector, long timeToWait)
    {
        MessageImpl[] batch = receiveBatch(null, destinationName, selector, timeToWait, 1);
        // An empty batch means the wait ran out or the queue was interrupted.
        return batch.length == 0 ? null : batch[0];
    }

    /**
     * Runs the commands (acknowledgements) first, then waits up to timeToWait for a message, and
     * returns up to maxMessages of those waiting. An interrupt of the queue returns at once.
     */
    public synchronized MessageImpl[] receiveBatch(CommandType[] command, String destinationName,
                                                   String selector, long timeToWait, int maxMessages)
    {
        if (command != null)
        {
            // Runs inside the same lock before anything is delivered, so acknowledgements take
            // effect first.
            runBatch(command);
        }
        Expression match = parse(selector);
        MessageQueue queue = MessageQueue.getInstance(destinationName);
        // Read on entry; a stopReceive after this changes the count and ends the wait even with no
        // message.
        int interruptCount = queue.getInterruptCount();
        long waitUntil = SystemClock.now() + timeToWait;
        // A very large timeToWait makes the sum overflow to a negative value, so it is taken as
        // waiting forever. For example, now + Long.MAX_VALUE is negative.
        if (waitUntil < 0)
        {
            waitUntil = Long.MAX_VALUE;
        }
        List list = new ArrayList();
        while (true)
        {
            MessageImpl message;
            while (list.size() < maxMessages && (message = queue.deliver(match)) != null)
            {
                // The caller gets a copy; the queue keeps its own object among the delivered
                // messages for recover.
                list.add(message.copy());
            }
            long waitFor = waitUntil - SystemClock.now();
            // Returns once at least one message is taken, without waiting to fill maxMessages. A
            // timeToWait of 0 or less returns only what is already waiting.
            if (list.size() != 0 || waitFor <= 0 || queue.getInterruptCount() != interruptCount)
            {
                break;
            }
            String receiver = getReceiverName();
            // Listed only while blocked, and removed in finally, so getReceivers shows just the
            // callers waiting now.
            queue.getReceivers().add(receiver);
            try
            {
                // wait releases the service lock, so sends and acknowledgements go on. Wakeups
                // from put, recover and stopReceive, and spurious ones, all loop back to check
                // again.
                wait(waitFor);
            }
            catch (InterruptedException ex)
            {
                // A thread interrupt returns the list as it stands, which is empty here.
                break;
            }
            finally
            {
                queue.getReceivers().remove(receiver);
            }
        }
        return (MessageImpl[])list.toArray(new MessageImpl[list.size()]);
    }

    public MessageImpl get(String queueName, String selector, long timeout)
    {
        return receive(queueName, selector, timeout);
    }

    public MessageImpl[] getBatch(String queueName, String selector, long timeout, int maxNewMessages)
    {
        return receiveBatch(null, queueName, selector, timeout, maxNewMessages);
    }

    /**
     * The callers waiting in a receive on the queue: the user of each, and the address it calls
     * from.
     */
    public synchronized String[] getReceivers(String queueName)
    {
        MessageQueue queue = MessageQueue.find(queueName);
        // find, not getInstance, so asking about an unknown queue does not make it.
        List receivers = (queue == null) ? new ArrayList() : queue.getReceivers();
        // Copied to an array, so the caller does not see later changes to the list.
        return (String[])receivers.toArray(new String[receivers.size()]);
    }

    public synchronized void stopReceive(String destinationName)
    {
        MessageQueue.getInstance(destinationName).interrupt();
        // Wakes every waiter on the service. Receivers on other queues see their count unchanged
        // and wait again.
        notifyAll();
    }

    public void interrupt(String destinationName)
    {
        stopReceive(destinationName);
    }

    public synchronized void acknowledge(MessageKey messageID, boolean now, boolean consume)
    {
        // An unknown queue or key is ignored, and no queue is made for it.
        MessageQueue queue = MessageQueue.find(messageID.qid);
        if (queue != null)
        {
            queue.acknowledge(messageID);
        }
    }

    public void forget(MessageKey messageID)
    {
        remove(messageID, false);
    }

    /**
     * Puts a delivered message back on its queue, to be delivered again.
     */
    public synchronized void recover(MessageKey msgID)
    {
        MessageQueue queue = MessageQueue.find(msgID.qid);
        if (queue != null && queue.recover(msgID) != null)
        {
            // Waiters are woken only when a message actually went back.
            notifyAll();
        }
    }

    public void restore(MessageKey key)
    {
        recover(key);
    }

    public synchronized void remove(MessageKey key, boolean returnMessage)
    {
        MessageQueue queue = MessageQueue.find(key.qid);
        if (queue != null)
        {
            queue.remove(key);
        }
    }

    public synchronized boolean move(MessageKey messageID, String destinationName)
    {
        MessageQueue queue = MessageQueue.find(messageID.qid);
        // Taken from either the waiting or the delivered messages.
        MessageImpl message = (queue == null) ? null : queue.remove(messageID);
        if (message == null)
        {
            return false;
        }
        // put() gives it a copy of its key with the destination as qid; the uid stays.
        put(destinationName, message);
        return true;
    }

    public synchronized MessageImpl find(MessageKey key)
    {
        MessageQueue queue = MessageQueue.find(key.qid);
        MessageImpl message = (queue == null) ? null : queue.find(key);
        // A copy, so the caller cannot change the stored message.
        return (message == null) ? null : message.copy();
    }

    /**
     * Copies of the waiting messages that match the selector.
     */
    public synchronized MessageImpl[] browse(String destinationName, String selector)
    {
        List list = MessageQueue.getInstance(destinationName).list(parse(selector));
        MessageImpl[] messages = new MessageImpl[list.size()];
        for (int i = 0; i < messages.length; i++)
        {
            messages[i] = ((MessageImpl)list.get(i)).copy();
        }
        return messages;
    }

    public MessageImpl[] list(String queueName, String selector)
    {
        return browse(queueName, selector);
    }

    // listeners and selectors

    /**
     * Adds the listener to the queue under the name, and returns how many workers to start for
     * the queue's listeners to have the number given (see receiveForListener).
     */
    public synchronized int addListener(String queueName, String name, Object listener, int workers)
    {
        MessageQueue queue = MessageQueue.getInstance(queueName);
        queue.getListeners().put(name, listener);
        // Example: asking for 3 workers with 1 counted starts 2 and the count becomes 3; asking
        // for 2 with 3 counted starts none. The count is raised here, before the workers run, so a
        // second call does not start them again.
        int start = Math.max(workers - queue.countWorkers(0), 0);
        queue.countWorkers(start);
        return start;
    }

    public synchronized void removeListener(String queueName, String name)
    {
        MessageQueue queue = MessageQueue.find(queueName);
        if (queue != null)
        {
            queue.getListeners().remove(name);
        }
        // Wakes the workers, so once the last listener is gone they leave receiveForListener and
        // count themselves out.
        notifyAll();
    }

    /**
     * The names of the listeners added to the queue.
     */
    public synchronized List getListeners(String queueName)
    {
        MessageQueue queue = MessageQueue.find(queueName);
        return (queue == null) ? new ArrayList() : new ArrayList(queue.getListeners().keySet());
    }

    /**
     * For a worker of the queue's listeners: waits for the next message, and returns the listener
     * it goes to and the message; null once the queue has no listeners, the worker counted out.
     */
    public synchronized Object[] receiveForListener(String queueName)
    {
        MessageQueue queue;
        // Checked again after each wakeup: a removed queue, or one with no listeners, ends the
        // worker.
        while ((queue = MessageQueue.find(queueName)) != null && queue.getListeners().size() != 0)
        {
            // A null selector matches every message. Listener messages are not copied.
            MessageImpl message = queue.deliver(null);
            if (message != null)
            {
                // The loop condition guarantees a listener here, so nextListener never divides by
                // zero.
                return new Object[] { queue.nextListener(), message };
            }
            try
            {
                wait();
            }
            catch (InterruptedException ex)
            {
                break;
            }
        }
        // A queue removed meanwhile has no count left to lower.
        if (queue != null)
        {
            queue.countWorkers(-1);
        }
        return null;
    }

    /**
     * The queue gets a copy of each message published to a topic that the selector matches.
     */
    public synchronized void addSelector(String queueName, String selector)
    {
        // Keyed by the selector string, so adding it again replaces it. A bad selector throws
        // SystemException before the map changes. A null or empty selector is stored as null,
        // which matches every publish.
        MessageQueue.getInstance(queueName).getSelectors().put(selector, parse(selector));
    }

    public synchronized void removeSelector(String queueName, String selector)
    {
        MessageQueue queue = MessageQueue.find(queueName);
        if (queue != null)
        {
            queue.getSelectors().remove(selector);
        }
    }

    // subscriptions

    /**
     * Publishes to the topic go to the subscriber's queue from now on; a subscription ID makes it
     * durable, found again by findQueue.
     */
    public synchronized void subscribe(String queueName, String topicName, String subID, String selector)
    {
        MessageTopic.getInstance(topicName).subscribe(queueName, parse(selector));
        // Made now, so find and getNames see the queue before any message arrives.
        MessageQueue.getInstance(queueName);
        // One topic per queue; subscribing the queue again records the new topic.
        _topics.put(queueName, topicName);
        if (subID != null)
        {
            _durableQueues.put(subID, queueName);
        }
    }

    /**
     * Ends the subscription whose queue is named, and drops the queue.
     */
    public synchronized void unsubscribe(String queueName)
    {
        String topicName = (String)_topics.remove(queueName);
        if (topicName != null)
        {
            MessageTopic.getInstance(topicName).unsubscribe(queueName);
        }
        // Removes the durable entry naming this queue, if any.
        _durableQueues.values().remove(queueName);
        // The queue's waiting and delivered messages are dropped with it.
        MessageQueue.removeInstance(queueName);
    }

    /**
     * The queue of the durable subscription, or null.
     */
    public synchronized String findQueue(String subID)
    {
        return (String)_durableQueues.get(subID);
    }

    // commands

    public synchronized void run(CommandType command)
    {
        switch (command.getType())
        {
            case CommandType.ACKNOWLEDGE:
                AcknowledgeCommand ac = (AcknowledgeCommand)command;
                acknowledge(ac.getKey(), ac.getImmediate(), ac.getPersistent());
                break;
            case CommandType.FORGET:
                forget(((ForgetCommand)command).getKey());
                break;
            case CommandType.PUBLISH:
                PublishCommand pc = (PublishCommand)command;
                publish(pc.getTopic(), pc.getMessage());
                break;
            case CommandType.SEND:
                SendCommand sc = (SendCommand)command;
                send(sc.getQueue(), sc.getMessage());
                break;
            case CommandType.TRANSACTION:
                transaction(((TransactionCommand)command).getCommands());
                break;
            case CommandType.SUBSCRIBE:
                SubscribeCommand subc = (SubscribeCommand)command;
                subscribe(subc.getQueue(), subc.getTopic(), subc.getSubID(), subc.getMessageSelector());
                break;
            case CommandType.UNSUBSCRIBE:
                unsubscribe(((UnsubscribeCommand)command).getQueue());
                break;
            case CommandType.ADD:
                add(((AddCommand)command).getMessage());
                break;
            case CommandType.REMOVE:
                RemoveCommand rc = (RemoveCommand)command;
                remove(rc.getKey(), rc.isImmediate());
                break;
            default:
                throw new IllegalArgumentException("command type = " + command.getType());
        }
    }

    /**
     * An acknowledgement whose key has an empty queue name is for the queue of the one before it.
     */
    public synchronized void runBatch(CommandType[] commands)
    {
        // Example: acknowledgements with qid "A", "", "" all go to queue A. Note that the
        // command's own key is changed in place.
        String lastAckQid = null;
        for (int i = 0; i < commands.length; i++)
        {
            if (commands[i] instanceof AcknowledgeCommand)
            {
                MessageKey key = ((AcknowledgeCommand)commands[i]).getKey();
                if (key.qid.length() == 0)
                {
                    key.qid = lastAckQid;
                }
                lastAckQid = key.qid;
            }
            run(commands[i]);
        }
    }

    public void transaction(CommandType[] commands)
    {
        runBatch(commands);
    }

    // names

    /**
     * The lookup type of the name, or 0 if the repository has none.
     */
    public int typeOf(String destinationName)
    {
        // The loop index is the lookup type and indexes TYPES; the first type whose repository has
        // the name wins.
        for (int type = LookupType.QUEUE; type <= LookupType.TOPIC_CONNECTION_FACTORY; type++)
        {
            if (Repository.getInstance().instanceExists(TYPES[type], instanceName(destinationName)))
            {
                return type;
            }
        }
        // A queue or topic made only on first use is not in the repository, so it gives 0.
        return 0;
    }

    /**
     * The repository's properties of the named instance of the lookup type.
     */
    public PropertyMap getProperties(int sid, String ownerID)
    {
        // sid indexes TYPES, so it must be a lookup type from QUEUE to TOPIC_CONNECTION_FACTORY;
        // TYPES[0] is null.
        return Repository.getInstance().getOptionalProperties(TYPES[sid], instanceName(ownerID));
    }

    /**
     * The instance a name gives: the class name of a connection factory type, the name an
     * application client's resource-ref takes by default, gives the instance named as the type.
     */
    private static String instanceName(String name)
    {
        for (int type = LookupType.CONNECTION_FACTORY; type <= LookupType.TOPIC_CONNECTION_FACTORY; type++)
        {
            // Example: the full class name of QueueConnectionFactory gives
            // "QueueConnectionFactory".
            if (TYPES[type].getName().equals(name))
            {
                return TYPES[type].getSimpleName();
            }
        }
        return name;
    }

    public List getNames()
    {
        List names = new ArrayList();
        for (int type = LookupType.QUEUE; type <= LookupType.TOPIC_CONNECTION_FACTORY; type++)
        {
            names.addAll(Repository.getInstance().getInstanceNames(TYPES[type]));
        }
        return names;
    }

    // === PRIVATE === //

    /**
     * Repository type by lookup type.
     */
    private static final Class[] TYPES =
    {
        null,
        MessageQueue.class,
        MessageTopic.class,
        ConnectionFactory.class,
        QueueConnectionFactory.class,
        TopicConnectionFactory.class,
    };

    /**
     * The last uid given out; newKey advances it by the number of keys reserved.
     */
    private long _lastUid;

    /**
     * Map of (queue name, topic name) pairs, one per subscription.
     */
    private HashMap _topics = new HashMap();

    /**
     * Map of (subscription ID, queue name) pairs of the durable subscriptions.
     */
    private HashMap _durableQueues = new HashMap();

    /**
     * Synchronized on the same lock as the public methods, so the uid counter is never advanced by
     * two callers at once.
     */
    private synchronized MessageKey newKey(String qid, int count)
    {
        MessageKey key = new MessageKey();
        key.qid = qid;
        key.cid = ProcessInfo.getClusterID48Bits();
        key.pid = ProcessInfo.getProcessID48Bits();
        key.uid = _lastUid + 1;
        _lastUid += count;
        return key;
    }

    /**
     * Adds the message to the queue under a key naming the queue, and wakes the receivers.
     */
    private void put(String queueName, MessageImpl message)
    {
        MessageKey key = message.getKey();
        if (key == null)
        {
            key = newKey(queueName, 1);
        }
        else
        {
            // Copied, so the key object the caller holds is left unchanged; only the qid differs.
            key = key.copy();
            key.qid = queueName;
        }
        message.setKey(key);
        MessageQueue.getInstance(queueName).put(message);
        // Wakes receivers and listener workers of every queue; each checks its own queue again.
        notifyAll();
    }

    private static String getReceiverName()
    {
        SimpleSubject subject = SimpleSubject.getCurrentOrNull();
        String name = (subject == null) ? "" : subject.getUsername();
        Object socket = UserConnections.getCurrentSocket();
        if (socket instanceof Socket)
        {
            name += " (" + ((Socket)socket).getInetAddress().getHostAddress() + ":" + ((Socket)socket).getPort() + ")";
        }
        return name;
    }

    private static Expression parse(String selector)
    {
        // A null or empty selector means no selector, which matches every message.
        if (selector == null || selector.length() == 0)
        {
            return null;
        }
        try
        {
            return Parser.getInstance().parse(selector, Parser.JMS_SELECTOR);
        }
        catch (Exception ex)
        {
            throw new SystemException("selector = " + selector, ex);
        }
    }
}
