package com.sybase.jms.server;

/**
 * Repository type of a message queue of the server's message service; its instances are the
 * configured queues.
 */
public abstract class MessageQueue
{
}
