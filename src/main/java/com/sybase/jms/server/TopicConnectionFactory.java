package com.sybase.jms.server;

import com.sybase.djc.Component;
import com.sybase.jms.client.NamingContext;

/**
 * The topic connection factory of the server's own message service, for use in the server
 * without a JNDI lookup (it is also what "java:comp/env/jms/TopicConnectionFactory" resolves to).
 * One instance is shared.
 */
public abstract class TopicConnectionFactory extends com.sybase.jms.client.TopicConnectionFactory
{
    public static final Component component = new Component(TopicConnectionFactory.class);

    public static TopicConnectionFactory getInstance()
    {
        return (TopicConnectionFactory)component.getInstance();
    }

    public TopicConnectionFactory()
    {
        // This binds the factory to the naming context of the server's own message service. It
        // runs once, since the instance is shared.
        init(NamingContext.getInstance(MessageService.getInstance()));
    }
}
