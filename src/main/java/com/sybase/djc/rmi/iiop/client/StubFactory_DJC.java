package com.sybase.djc.rmi.iiop.client;

/*
 * Concrete implementation of StubFactory; the constructor initializes it.
 */
public final class StubFactory_DJC extends StubFactory
{
    /**
     * init must run here so the stub class map exists before any getStub call.
     */
    public StubFactory_DJC()
    {
        init();
    }
}
