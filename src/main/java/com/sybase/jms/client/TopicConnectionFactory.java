/*
 * Builds topic connections. getInstance takes a factory from the shared Component and calls init
 * with a naming context before returning it, because the credential check reads that context. Each
 * connection comes from TopicConnectionImpl.getInstance with inServer false. It uses this
 * factory's message service, or, when the credentials differ, the service of a freshly reconnected
 * naming context.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;

import javax.jms.JMSException;
import javax.jms.TopicConnection;

public abstract class TopicConnectionFactory
    extends ConnectionFactory
    implements javax.jms.TopicConnectionFactory
{

    public static final Component component = new Component(TopicConnectionFactory.class);

    public static ConnectionFactory getInstance(NamingContext nc)
    {
	TopicConnectionFactory factory = (TopicConnectionFactory)component.getInstance();
	factory.init(nc);
        return factory;
    }

    public TopicConnection createTopicConnection() throws JMSException
    {
        return (TopicConnection)TopicConnectionImpl.getInstance(this, getMessageService(), false);
    }

    public TopicConnection createTopicConnection(String username, String password)
	throws JMSException
    {
	// Null credentials become empty strings so the equals calls below cannot throw on null.
	if (username == null) username = "";
	if (password == null) password = "";

	// If the credentials match the naming context's, the unparameterized
	// version is used; otherwise reconnect with the given credentials.
	String u = _namingContext.getUsername();
	String p = _namingContext.getPassword();
	// Example: the context user is "admin" and the call passes "admin" with a different password;
	// the password test fails, so a reconnect happens.
	if (!username.equals(u) || !password.equals(p)) {
	    NamingContext nc = reconnect(username, password);
	    return (TopicConnection)TopicConnectionImpl.getInstance(this, nc.getMessageService(), false);
	}
	else {
	    return createTopicConnection();
	}
    }
}
