package com.sybase.djc.client;

import java.util.Hashtable;

/**
 * Builder for client initial context factory.
 */
public class InitialContextFactoryBuilder implements javax.naming.spi.InitialContextFactoryBuilder
{
    public InitialContextFactoryBuilder()
    {
        super();
    }

    /**
     * This method creates a new instance of com.sybase.djc.client.InitialContextFactory.
     */
    public javax.naming.spi.InitialContextFactory createInitialContextFactory(Hashtable env)
    {
        // The environment is ignored, and every call returns a new factory.
        return new InitialContextFactory();
    }
}
