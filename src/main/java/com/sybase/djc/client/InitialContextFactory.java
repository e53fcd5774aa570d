package com.sybase.djc.client;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Client context factory, to be used with the javax.naming.Context.INITIAL_CONTEXT_FACTORY
 * property.
 */
public class InitialContextFactory implements javax.naming.spi.InitialContextFactory
{
    /**
     * JNDI needs a public no-argument constructor to create this factory by reflection.
     */
    public InitialContextFactory()
    {
        super();
    }

    /**
     * Construct the initial context.
     */
    public Context getInitialContext(Hashtable env) throws NamingException
    {
        // The environment passed to the factory is forwarded unchanged.
        return InitialContext.getInstance(env);
    }
}
