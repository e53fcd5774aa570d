package com.sybase.jms.server;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.MethodCall;
import com.sybase.jms.client.MessageImpl;
import com.sybase.jms.client.ObjectMessageImpl;

import java.util.HashMap;

/**
 * Runs the asynchronous method calls waiting on a queue, one after another, on a thread of its
 * own. A call that fails is logged; either way its message is acknowledged.
 */
public class AsynchronousMethodInvoker implements Runnable
{
    /**
     * One invoker per queue name. The map lock makes two callers asking for the same queue get the
     * same invoker. This method does not start its thread; start() does.
     */
    public static AsynchronousMethodInvoker getInstance(String queue)
    {
        synchronized (_invokerMap)
        {
            AsynchronousMethodInvoker invoker = (AsynchronousMethodInvoker)_invokerMap.get(queue);
            if (invoker == null)
            {
                invoker = new AsynchronousMethodInvoker(queue);
                _invokerMap.put(queue, invoker);
            }
            return invoker;
        }
    }

    /**
     * Is the current thread running a queued call? Then an asynchronous method runs at once
     * instead of being queued again.
     */
    public static boolean invokeNow()
    {
        return _invokeNow.get() != null;
    }

    /**
     * Starts the thread, if not yet started.
     */
    public synchronized void start()
    {
        if (_thread == null)
        {
            _thread = new Thread(this, "AsynchronousMethodInvoker:" + _queue);
            // A daemon thread, so this loop, which never ends, does not keep the JVM running.
            _thread.setDaemon(true);
            _thread.start();
        }
    }

    public void run()
    {
        // Only this thread is marked, so invokeNow() is true only for calls made from inside the
        // loop.
        _invokeNow.set(Boolean.TRUE);
        MessageService service = MessageService.getInstance();
        while (true)
        {
            // Waits up to a minute at a time; a null on timeout just waits again.
            MessageImpl message = service.receive(_queue, null, RECEIVE_TIMEOUT);
            if (message == null)
            {
                continue;
            }
            try
            {
                MethodCall mc = (MethodCall)((ObjectMessageImpl)message).getObject();
                mc.invoke();
            }
            catch (Throwable ex)
            {
                ExceptionLog.log(ex, "com.sybase.jms.server.AsynchronousMethodInvoker.run");
            }
            finally
            {
                // Acknowledged in finally, so a call that throws is still dropped from the queue's
                // delivered messages and is not run again.
                service.acknowledge(message.getKey(), true, message.isPersistent());
            }
        }
    }

    // === PRIVATE === //

    private static final long RECEIVE_TIMEOUT = 60000;

    private static HashMap _invokerMap = new HashMap();

    private static ThreadLocal _invokeNow = new ThreadLocal();

    private String _queue;

    private Thread _thread;

    private AsynchronousMethodInvoker(String queue)
    {
        _queue = queue;
    }
}
