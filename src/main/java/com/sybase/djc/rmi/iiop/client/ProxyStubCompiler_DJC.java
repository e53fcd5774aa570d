/*
 * Final concrete subclass whose getStubClassName always throws MethodNotImplementedException.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.MethodNotImplementedException;

public final class ProxyStubCompiler_DJC
    extends ProxyStubCompiler
{
    public String getStubClassName() {
        throw new MethodNotImplementedException();
    }
}
