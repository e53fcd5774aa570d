package com.sybase.jms.server;

/**
 * Repository type of a message topic of the server's message service; its instances are the
 * configured topics.
 */
public abstract class MessageTopic
{
}
