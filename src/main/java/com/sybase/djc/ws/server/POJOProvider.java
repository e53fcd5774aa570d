package com.sybase.djc.ws.server;

import com.sybase.djc.ws.WebServiceContainer;

import javax.xml.rpc.holders.IntHolder;

import org.apache.axis.Handler;
import org.apache.axis.MessageContext;
import org.apache.axis.providers.java.RPCProvider;

/**
 * Calls the service endpoint on the object that received the request (the endpoint servlet),
 * which the container puts in the message context, rather than on a new instance of the class.
 */
public class POJOProvider extends RPCProvider
{
    public POJOProvider()
    {
    }

    public Object getServiceObject(MessageContext msgContext, Handler service, String clsName,
        IntHolder scopeHolder) throws Exception
    {
        // The container sets this property to the object that received the request, so the call
        // reaches that servlet and not a copy.
        Object pojo = msgContext.getProperty(WebServiceContainer.POJO_INSTANCE);
        if (pojo != null)
        {
            return pojo;
        }
        // Without that property, RPCProvider finds or makes the service object by class name and
        // scope as usual.
        return super.getServiceObject(msgContext, service, clsName, scopeHolder);
    }
}
