/*
 * Pairs a service name with its completion ports; the port array is public and has no setter.
 */
package com.sybase.djc.ws;

public class GerServiceCompletionType
{
    public GerPortCompletionType[] _portArray;

    String _serviceName;

    
    public String getServiceName()
    {
        return _serviceName;
    }
    
    public void setServiceName(String in)
    {
        _serviceName = in;
    }
    
    public GerPortCompletionType[] getPortArray()
    {
        return _portArray;
    }
}
