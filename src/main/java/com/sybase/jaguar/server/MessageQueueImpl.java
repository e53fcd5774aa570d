package com.sybase.jaguar.server;

import SelneLin.Message;
import SelneLin.MessageQueueOperations;

import com.sybase.djc.Component;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.UTF8;
import com.sybase.jms.client.MessageImpl;
import com.sybase.jms.server.MessageService;

/**
 * A queue of the server's message service as the SelneLin interface gives it. One object serves
 * all queues: the object key of a reference names the queue (see
 * MessageServiceImpl.getMessageQueue), and each call runs on the queue its key names.
 */
public abstract class MessageQueueImpl
    implements MessageQueueOperations
{
    public static final Component component = new Component(MessageQueueImpl.class);

    /**
     * Kept per thread because one shared object serves every queue. Concurrent calls each see the
     * queue named by their own object key.
     */
    private static final FastThreadLocal _queueName = new FastThreadLocal();

    public static MessageQueueImpl getInstance()
    {
        return (MessageQueueImpl)component.getInstance();
    }

    /**
     * The queue of the call.
     */
    public void $setObjectKey(byte[] objectKey)
    {
        // The key bytes are the queue name in UTF-8, as getMessageQueue encodes them.
        _queueName.set(UTF8.toString(objectKey));
    }

    /**
     * Removes and returns the waiting messages, at most maximum of them unless maximum is 0 or
     * less.
     */
    public Message[] flush(int maximum, int timeout)
    {
        MessageService service = MessageService.getInstance();
        MessageImpl[] waiting = service.browse((String)_queueName.get(), null);
        // With maximum 5 and 3 messages waiting, 3 are returned. With maximum 0 all waiting
        // messages are returned.
        int count = (maximum > 0) ? Math.min(maximum, waiting.length) : waiting.length;
        Message[] flushed = new Message[count];
        for (int i = 0; i < count; i++)
        {
            service.remove(waiting[i].getKey(), false);
            flushed[i] = MessageServiceImpl.toMessage(waiting[i]);
        }
        return flushed;
    }
}
