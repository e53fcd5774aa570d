package com.sybase.jms.server;

import com.sybase.djc.util.MethodCall;

import java.io.Serializable;

/**
 * A call of an asynchronous component method, with its arguments, as it waits on a queue for
 * AsynchronousMethodInvoker.
 */
public interface AsynchronousMethodCall extends MethodCall, Serializable
{
}
