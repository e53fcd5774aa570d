package com.sybase.jms.server;

import com.sybase.djc.Component;
import com.sybase.jms.client.MessageService;
import com.sybase.jms.client.NamingContext;

/**
 * The connection factory of the server's own message service, for use in the server without a
 * JNDI lookup (it is also what "java:comp/env/jms/ConnectionFactory" resolves to).
 * One instance is shared.
 */
public abstract class ConnectionFactory extends com.sybase.jms.client.ConnectionFactory
{
    public static final Component component = new Component(ConnectionFactory.class);

    public static ConnectionFactory getInstance()
    {
        return (ConnectionFactory)component.getInstance();
    }

    public ConnectionFactory()
    {
        // The service is looked up by class name through Component. The naming context is built on
        // that instance, so connections from this factory go straight to the server's own service.
        MessageService service = (MessageService)Component.forName(MESSAGE_SERVICE).getInstance();
        init(NamingContext.getInstance(service));
    }

    private static final String MESSAGE_SERVICE = "com.sybase.jms.server.MessageService";
}
