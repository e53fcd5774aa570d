/*
 * Supplies the attributes for MessageConsumerImpl: it turns off tracing on checkIfClosed() and
 * gives message text for each abstract format method that the consumer calls when it is closed or
 * finds that non-persistent messages may have been lost. Text entries use ${name} placeholders
 * named after the method parameters, so the discard count and the configured queue or topic name
 * appear in the output.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Extends AttributeFactory, whose TraceMethod and FormatMethod helpers build the entries below;
 * each FormatMethod signature string matches the parameter list of the corresponding abstract
 * method in MessageConsumerImpl, including the parameter names the placeholders use.
 */
public class MessageConsumerImpl$SA extends AttributeFactory
{
    /**
     * The queue and topic versions of the discard and timeout messages differ only in the words
     * queue and topic, matching receive's choice by whether the consumer was made for a topic. The
     * disableTransientExceptions hint is never shown alone; transientException appends it after
     * one of the loss messages.
     */
    public static final Attribute[] attributes =
        {
            TraceMethod("checkIfClosed()").enable(false),

            FormatMethod("formatConsumerClosed()").format(
                "Consumer is closed"),

            FormatMethod("formatDisableTransientExceptions()")
            .format("This exception can be disabled by setting the " +
                    "disableTransientExceptions connection factory property to true. Or you can use the setExceptionListener method on javax.jms.Connection to register a listener that will handle the exceptions."),

            FormatMethod("formatQueueDiscardCount(long count, java.lang.String configQueue)").format(
                "Some non-persistent messages were discarded due to buffer overflow (discard count = ${count}). This can " +
                "possibly be avoided in future by increasing the buffer size or by allowing " +
                "non-persistent messages to be stored in the database. Please check the following " +
                "message queue properties for ${configQueue} on the server: maximumMessagesInMemory, " +
                "storeTransientMessages."),

            FormatMethod("formatTopicDiscardCount(long count, java.lang.String configTopic)").format(
                "Some non-persistent messages were discarded due to buffer overflow (discard count = ${count}). This can " +
                "possibly be avoided in future by increasing the buffer size or by allowing " +
                "non-persistent messages to be stored in the database. Please check the following " +
                "message topic properties for ${configTopic} on the server: maximumMessagesInMemory, " +
                "storeTransientMessages."),

            FormatMethod("formatQueueConnectionTimeout(java.lang.String configQueue)").format(
                "Some non-persistent messages may have been discarded due to connection timeout. This can " +
                "possibly be avoided in future by increasing the timeout interval or by allowing " +
                "non-persistent messages to be stored in the database. Please check the following " +
                "message queue properties for ${configQueue} on the server: idleConnectionTimeout, " +
                "storeTransientMessages."),

            FormatMethod("formatTopicConnectionTimeout(java.lang.String configTopic)").format(
                "Some non-persistent messages may have been discarded due to connection timeout. This can " +
                "possibly be avoided in future by increasing the timeout interval or by allowing " +
                "non-persistent messages to be stored in the database. Please check the following " +
                "message topic properties for ${configTopic} on the server: idleConnectionTimeout, " +
                "storeTransientMessages."),

            FormatMethod("formatClusterFailover()").format(
                "Some non-persistent messages may have been lost due to cluster failover."),

            FormatMethod("formatServerRestart()").format(
                "Some non-persistent messages may have been lost due to server restart."),

        };
}
