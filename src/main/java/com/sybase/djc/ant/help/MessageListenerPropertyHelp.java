/*
 * Declares help metadata for a message listener: client ID, durable flag, name, JMS connection
 * factory, queue, selector, thread count, topic and a transacted-session setting, all keyed under
 * this class. Queue and topic take their legal values from the MessageQueue and MessageTopic
 * classes imported from the JMS server package. Thread count is an integer defaulting to 1.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.StringProperty;
import com.sybase.jms.server.MessageQueue;
import com.sybase.jms.server.MessageTopic;

public class MessageListenerPropertyHelp
{
    public static final StringProperty clientIDProperty             = new StringProperty(MessageListenerPropertyHelp.class,"clientID")
                                                                                .displayName("Client ID");

    /**
     * durable has no default in this class.
     */
    public static final BooleanProperty durableProperty             = new BooleanProperty(MessageListenerPropertyHelp.class,"durable")
                                                                                .displayName("Durable Subscription");

    public static final StringProperty nameProperty                 = new StringProperty(MessageListenerPropertyHelp.class,"name")
                                                                                .displayName("Name");

    public static final StringProperty jmsConnectionFactoryProperty = new StringProperty(MessageListenerPropertyHelp.class,"jmsConnectionFactory")
                                                                                .displayName("JMS Connection Factory");

    /**
     * legalValues is given a Class rather than a list of strings; the topic property below names
     * MessageTopic in the same way.
     */
    public static final StringProperty queueProperty                = new StringProperty(MessageListenerPropertyHelp.class,"queue")
                                                                                .legalValues(MessageQueue.class)
                                                                                .displayName("Message Queue");

    public static final StringProperty selectorProperty             = new StringProperty(MessageListenerPropertyHelp.class,"selector")
                                                                                .displayName("Message Selector");

    /**
     * The only property in this class with a default, set to 1.
     */
    public static final IntProperty threadCountProperty             = new IntProperty(MessageListenerPropertyHelp.class,"threadCount")
                                                                                .displayName("Thread Count")
                                                                                .defaultValue(1);

    public static final StringProperty topicProperty                = new StringProperty(MessageListenerPropertyHelp.class,"topic")
                                                                                .legalValues(MessageTopic.class)
                                                                                .displayName("Message Topic");

    /**
     * Kept as a string property and hidden with visible(false); it is the only hidden entry in
     * this class.
     */
    public static final StringProperty transactedSessionProperty    = new StringProperty(MessageListenerPropertyHelp.class,"transactedSession")
                                                                                .displayName("Transacted Session")
                                                                                .visible(false);


}
