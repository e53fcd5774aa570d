package com.sybase.jms.server;

import com.sybase.djc.Component;
import com.sybase.jms.client.NamingContext;

/**
 * The queue connection factory of the server's own message service, for use in the server
 * without a JNDI lookup (it is also what "java:comp/env/jms/QueueConnectionFactory" resolves to).
 * One instance is shared.
 */
public abstract class QueueConnectionFactory extends com.sybase.jms.client.QueueConnectionFactory
{
    public static final Component component = new Component(QueueConnectionFactory.class);

    public static QueueConnectionFactory getInstance()
    {
        return (QueueConnectionFactory)component.getInstance();
    }

    public QueueConnectionFactory()
    {
        // This binds the factory to the naming context of the server's own message service. It
        // runs once, since the instance is shared.
        init(NamingContext.getInstance(MessageService.getInstance()));
    }
}
