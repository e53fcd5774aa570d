/*
 * Final concrete subclass whose two abstract methods both throw MethodNotImplementedException, so
 * calling either always fails.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.MethodNotImplementedException;

public final class StubCompiler_DJC
    extends StubCompiler
{
    public Class getStubClass() {
        throw new MethodNotImplementedException();
    }

    public String getStubClassName() {
        throw new MethodNotImplementedException();
    }
}
