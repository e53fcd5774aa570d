package com.sybase.jms.server;

import com.sybase.djc.SystemException;
import com.sybase.djc.util.MethodCall;
import com.sybase.jms.client.MessageImpl;
import com.sybase.jms.client.ObjectMessageImpl;
import com.sybase.jms.client.TextMessageImpl;

import java.io.Serializable;

/**
 * Sends and publishes through the server's message service, for scheduled tasks and
 * asynchronous method calls.
 */
public class MessageServiceUtil
{
    public static void send(String queue, String text)
    {
        // Each call builds a new text message, so no message object is shared between sends.
        MessageService.getInstance().send(queue, textMessage(text));
    }

    public static void publish(String topic, String text)
    {
        MessageService.getInstance().publish(topic, textMessage(text));
    }

    /**
     * Queues the call, to be run by the queue's AsynchronousMethodInvoker.
     */
    public static void send(String queue, MethodCall mc)
    {
        ObjectMessageImpl message = new ObjectMessageImpl();
        try
        {
            // A call that is not Serializable fails this cast inside the try, so it surfaces as a
            // SystemException like a setObject failure.
            message.setObject((Serializable)mc);
        }
        catch (Exception ex)
        {
            // Checked JMS failures reach the caller wrapped, so send declares no throws clause.
            throw new SystemException(ex);
        }
        MessageService.getInstance().send(queue, message);
    }

    private static MessageImpl textMessage(String text)
    {
        TextMessageImpl message = new TextMessageImpl();
        try
        {
            message.setText(text);
        }
        catch (Exception ex)
        {
            // A setText failure reaches the caller wrapped, so send and publish declare no throws
            // clause.
            throw new SystemException(ex);
        }
        return message;
    }
}
