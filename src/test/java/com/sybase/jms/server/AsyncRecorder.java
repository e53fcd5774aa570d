package com.sybase.jms.server;

import com.sybase.djc.Component;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A component whose record method is asynchronous (AsyncRecorder$SA): each call is noted with the
 * thread that ran it.
 */
public abstract class AsyncRecorder
{
    public static final Component component = new Component(AsyncRecorder.class);

    /**
     * Static, so a test can wait on calls made from another thread.
     */
    public static final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

    public void record(String text)
    {
        // The thread name shows whether the call ran apart from its caller.
        calls.add(text + " on " + Thread.currentThread().getName());
    }
}
