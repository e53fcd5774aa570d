/*
 * Serves static resources through Jetty's ResourceHandler after two extra checks, a method
 * whitelist and an If-Unmodified-Since test. handle resolves the target first, and unknown targets
 * pass on unhandled. A disallowed method is marked handled, with a 405 and an Allow header when
 * the resource exists, and a failed precondition gets a 412. setAllowedMethods keeps the lookup
 * map and the Allow string in step.
 */
package com.sybase.djc.server.jetty;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.mortbay.jetty.HttpConnection;
import org.mortbay.jetty.Request;
import org.mortbay.jetty.handler.ResourceHandler;
import org.mortbay.resource.Resource;
import org.mortbay.util.StringMap;

public class SybResourceHandler extends ResourceHandler {
    /**
     * _methodMap answers isMethodAllowed and _allowed holds the Allow header value;
     * setAllowedMethods rebuilds both together.
     */
    private String[] _methods = null;
    private String _allowed;
    public static final String __Allow= "Allow"; 
    private StringMap _methodMap = new StringMap();

    public SybResourceHandler()
    {
        super();
        this.setAllowedMethods(new String[] {"GET","POST","HEAD","OPTIONS","TRACE"});
    }
    
    public void handle(String target, HttpServletRequest request,HttpServletResponse response,
            int dispatch)
    throws IOException, ServletException
    {
        // Wrapped requests are resolved through the current connection, so setHandled reaches
        // Jetty's own Request.
        Request base_request=(request instanceof Request)?(Request)request:HttpConnection.getCurrentConnection().getRequest();
        Resource resource=getResource(target);
        
        // Returning without setHandled leaves the request to later handlers.
        if (resource==null)
            return;
        else if (!isMethodAllowed(request.getMethod()))
        {
            if (resource.exists())
            {
                this.setAllowHeader(response);
                response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
            }                
            base_request.setHandled(true);
            return;
        }

        long last_modified=resource.lastModified();
        if (last_modified>0)
        {
            long if_modified=request.getDateHeader("If-Unmodified-Since");
            // The comparison is in whole seconds, because HTTP dates carry no milliseconds. For
            // example, a modification time of 1500 ms against a header of 1000 ms gives 1 > 1,
            // which is false, so the resource is served.
            if (if_modified>0 && last_modified/1000 > if_modified/1000)
            {
                response.setStatus(HttpServletResponse.SC_PRECONDITION_FAILED);
                base_request.setHandled(true);
                return;
            }
            response.setDateHeader("Last-Modified",last_modified);
        }
        super.handle(target,request,response,dispatch);
    }
    
    void setAllowHeader(HttpServletResponse response)
    {
        response.setHeader(__Allow,this.getAllowedString());
    }
    
    public String getAllowedString()
    {
        return _allowed;
    }
    public boolean isMethodAllowed(String method)
    {
        return _methodMap.get(method)!=null;
    }
    
    public void setAllowedMethods(String[] methods)
    {
        StringBuffer b= new StringBuffer();
        _methods=methods;
        
        _methodMap.clear();
        // Example: {"GET","POST"} gives "GET,POST". A repeated name is stored once in the map but
        // appears twice in the string.
        for (int i=0;i<methods.length;i++)
        {
            _methodMap.put(methods[i],methods[i]);
            if (i>0)
                b.append(',');
            b.append(methods[i]);
        }
        _allowed=b.toString();
    }
}
