package com.sybase.djc.ws.server;

import java.util.List;
import java.util.Map;

import org.apache.axis.description.JavaServiceDesc;

/**
 * What a SOAP service is made of: the Axis service description, the JAX-RPC handler infos of
 * its handler chain and the WSDL documents to serve, by location.
 */
public class ServiceInfo
{
    private final JavaServiceDesc _serviceDesc;
    private final List _handlerInfos;
    private final Map _wsdlMap;

    /**
     * The list and map are kept as given, not copied, so later changes the caller makes to them
     * show through the getters.
     */
    public ServiceInfo(JavaServiceDesc serviceDesc, List handlerInfos, Map wsdlMap)
    {
        _serviceDesc = serviceDesc;
        _handlerInfos = handlerInfos;
        _wsdlMap = wsdlMap;
    }

    public JavaServiceDesc getServiceDesc()
    {
        return _serviceDesc;
    }

    public List getHandlerInfos()
    {
        return _handlerInfos;
    }

    public Map getWsdlMap()
    {
        return _wsdlMap;
    }
}
