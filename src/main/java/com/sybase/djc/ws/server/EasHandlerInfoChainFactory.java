package com.sybase.djc.ws.server;

import java.util.List;

import javax.xml.rpc.handler.HandlerChain;

import org.apache.axis.handlers.HandlerInfoChainFactory;

/**
 * <p>
 * A custom extension of an axis HandlerInfoChainFactory,
 *
 * The main reason for this extension is the need to later insert
 * the EasHandlerChainImpl into the SOAP service hierarchy.
 *
 */
public class EasHandlerInfoChainFactory 
    extends HandlerInfoChainFactory 
{
    
    String _servletName = null;
    
    /** Constructor. 
     * 
     */
    public EasHandlerInfoChainFactory() 
    {}
    
    /** Constructor. 
     * 
     * @param handlerInfos 
     */
    public EasHandlerInfoChainFactory(List handlerInfos) 
    {
        super(handlerInfos);
    }
    
    public HandlerChain createHandlerChain()
    {
        // The chain copies _servletName at creation, so setServletName must come first. Without a
        // servlet name the chain never pushes a naming context.
        HandlerChain hc = new EasHandlerChainImpl(handlerInfos, _servletName);
        hc.setRoles(getRoles());
        return hc;
    }
    
    public void setServletName(String servletName)
    {
        _servletName = servletName;
    }
}
