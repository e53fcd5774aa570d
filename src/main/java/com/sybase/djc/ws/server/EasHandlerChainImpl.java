/*
 * Wraps the Axis JAX-RPC handler chain so each request and response runs under the naming context
 * of a class tied to the servlet, and each request first passes a per-operation access check.
 * setEjbClass finds that class lazily and caches it in _ejbClass. handleRequest resolves the
 * class, runs checkAccess, then pushes the context, delegates to the superclass and pops in a
 * finally block. handleResponse does the same without the check.
 */
package com.sybase.djc.ws.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.naming.InitialContext;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ThreadContext;

import java.lang.reflect.Method;
import java.util.List;

import javax.xml.rpc.handler.MessageContext;

import org.apache.axis.handlers.HandlerChainImpl;

/**
 * This custom extension to HandlerChainImpl, does:
 * <ul>
 * <li> Pushes the naming context while handling the request and response
 * <li> Enforces authorization
 * </ul>
 */
public class EasHandlerChainImpl extends HandlerChainImpl 
{
    /**
     * Stays null with the constructors that omit it, and then pushNamingContext never pushes a
     * context.
     */
    String _servletName = null;
    /**
     * Set on the first successful lookup; while the lookup finds nothing it stays null, so
     * setEjbClass repeats the lookup on every call.
     */
    Class  _ejbClass    = null;
    
    public EasHandlerChainImpl() {}
    
    public EasHandlerChainImpl(String servletName) 
    {
        _servletName = servletName;
    }
    
    public EasHandlerChainImpl(List handlerInfos, String servletName) 
    {
        super(handlerInfos);
        _servletName = servletName;
    }

    public EasHandlerChainImpl(List handlerInfos) 
    {
        super(handlerInfos);
    }

    public boolean handleRequest(MessageContext context) 
    {
        setEjbClass();
        // The check runs before the push, so an exception thrown by it stops the request before
        // any handler runs.
        if (_ejbClass != null)
        {
            checkAccess(context);
        }
        NamingContext orig = null;
        boolean rc = false;
        try 
        {
            orig = pushNamingContext();
            rc = super.handleRequest(context);
        }
        finally
        {
            // Restores the prior context even when a handler throws; a null orig means nothing was
            // pushed.
            popNamingContext(orig);
        }
        return rc;
    }
    
    public boolean handleResponse(MessageContext context) 
    {
        setEjbClass();
        NamingContext orig = null;
        boolean rc = false;
        try 
        {
            orig = pushNamingContext();
            rc = super.handleResponse(context);
        }
        finally
        {
            popNamingContext(orig);
        }
        return rc;
    }
    
    protected NamingContext pushNamingContext()
    {
        NamingContext orig = null;
        // A push needs both the servlet name and the resolved class; otherwise null is returned
        // and popNamingContext does nothing.
        if (_servletName != null)
        {
            Class newContextClass = _ejbClass;
            if (newContextClass != null)
            {
                NamingContext namingContext =
                    NamingContext.getInstance(newContextClass);
                orig = NamingContext.push(namingContext);
            }
        }
        return orig;
    }

    protected NamingContext getCurrentNamingContext()
    {
        return NamingContext.getCurrent();
    }
    
    protected void popNamingContext(NamingContext orig)
    {
        if (orig != null)
        {
            NamingContext.pop(orig);
        }
    }
    
    protected void checkAccess(MessageContext contextIn) 
    {
        org.apache.axis.MessageContext context =
            (org.apache.axis.MessageContext)contextIn;

        // Get the method.
        String methodSig;
        try {
            // The Java method behind the current Axis operation becomes a short signature, mangled
            // so it can be part of a method name.
            methodSig = JavaMethod.getShortSignature(context.getOperation().getMethod());
            methodSig = JavaIdentifier.mangle(methodSig);
        }
        catch (Exception ex) 
        {
            throw new SystemException(ex);
        }
        // Invoke the authorization method.
        String checkAccess = "$checkAccess_" + methodSig;
        // A missing check method means the operation is unguarded and the call goes on; runtime
        // exceptions pass through unchanged, while other exceptions, including the
        // InvocationTargetException that wraps anything the check throws, become SystemException.
        try 
        {
            // The check method must be public and take no parameters; it is called on the instance
            // the Component returns for _ejbClass.
            Method checkAccessMethod = 
                _ejbClass.getMethod(checkAccess, ArrayUtil.EMPTY_CLASS_ARRAY);
            
            Object componentInstance = 
                Component.forClass(_ejbClass).getInstance();
            checkAccessMethod.invoke(componentInstance, 
                ArrayUtil.EMPTY_OBJECT_ARRAY);
        }
        catch (NoSuchMethodException ok) 
        {
        }
        catch (RuntimeException ex) 
        {
            throw ex;
        }
        catch (Exception ex) 
        {
            throw new SystemException(ex);
        }
    }
    
    protected void setEjbClass()
    {
        try
        {
            if (_ejbClass == null)
            {
                InitialContext sybcontext = new InitialContext("java:comp/env");
                // The value stored under the servlet name is a class name; an absent or empty
                // value leaves _ejbClass null.
                String ejb = (String) sybcontext.lookupReturnNullIfNotFound(
                    "sybase/easerver/$ejb." + _servletName);
                if (ejb != null && ejb.length() != 0)
                {
                    // The class actually loaded is that name with the suffix "_DJC", found through
                    // ThreadContext.
                    String ejbdjc = ejb + "_DJC";
                    _ejbClass = ThreadContext.loadClass(ejbdjc);
                }
            }
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new SystemException(ex);
        }
    }
}
