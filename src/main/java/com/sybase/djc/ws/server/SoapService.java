package com.sybase.djc.ws.server;

import com.sybase.djc.server.jetty.SybWebAppContext;

public interface SoapService 
{
    /* Interface to support loading of Soap/Web Service functionality from
     * a separate component.  This is done by dynamically loading the
     * impl class, then invoking this method on that class.
     */
    public static final String SOAP_SERVICE_IMPL_CLASS = 
        "com.sybase.djc.ws.server.SoapServiceImpl";
     
    /**
     * Called after the class named by SOAP_SERVICE_IMPL_CLASS is loaded; failures propagate to the
     * caller.
     */
    public void buildWebService(String context, SybWebAppContext sc) 
        throws Exception;
}
