package com.sybase.djc.ws.server;

import com.sybase.djc.ws.WebServiceContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Superclass of the servlet generated for a web service endpoint: the generated class implements
 * the service endpoint interface, and this class hands each request to the SOAP container built
 * for the servlet, with the servlet itself as the object the calls go to.
 */
public abstract class BaseSEIServlet extends HttpServlet
{
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        String contextPath = request.getContextPath();
        if (contextPath == null || contextPath.length() == 0)
        {
            // With a root context the key becomes "//" plus the servlet name. Under "/app" it is
            // "/app/" plus the servlet name.
            contextPath = "/";
        }
        AxisWebServiceContainer container = SoapServiceImpl.getContainer(contextPath + "/" + getServletName());
        if (container == null)
        {
            // There is no container under that key, so the request gets 503.
            response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE,
                BaseSEIServletLog.getInstance().formatWebSerivceContainerUnavailable());
            return;
        }

        RequestAdapter req = new RequestAdapter(request);
        ResponseAdapter res = new ResponseAdapter(response);
        // The servlet itself is the object the SOAP calls go to.
        req.setAttribute(WebServiceContainer.POJO_INSTANCE, this);
        try
        {
            // Only GET with a wsdl parameter, even an empty one, returns the WSDL. Every other
            // request, including a plain GET, is run as a SOAP call.
            if (req.getMethod() == WebServiceContainer.Request.GET && request.getParameterMap().containsKey("wsdl"))
            {
                container.getWsdl(req, res);
            }
            else
            {
                container.invoke(req, res);
            }
        }
        catch (IOException ex)
        {
            // IOException and ServletException pass through. Anything else is wrapped in a
            // ServletException.
            throw ex;
        }
        catch (ServletException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new ServletException(ex);
        }
    }

    private static class RequestAdapter implements WebServiceContainer.Request
    {
        private final HttpServletRequest _request;

        RequestAdapter(HttpServletRequest request)
        {
            _request = request;
        }

        public String getHeader(String headerName)
        {
            return _request.getHeader(headerName);
        }

        public URI getURI()
        {
            try
            {
                // The URI is rebuilt from the scheme, server name, port, path and query, without
                // user info or fragment.
                return new URI(_request.getScheme(), null, _request.getServerName(), _request.getServerPort(),
                    _request.getRequestURI(), _request.getQueryString(), null);
            }
            catch (URISyntaxException ex)
            {
                throw new IllegalStateException(ex.getMessage());
            }
        }

        public int getContentLength()
        {
            return _request.getContentLength();
        }

        public String getContentType()
        {
            return _request.getContentType();
        }

        public InputStream getInputStream() throws IOException
        {
            return _request.getInputStream();
        }

        public int getMethod()
        {
            String method = _request.getMethod();
            // A method's position in this array is the code returned, so the order has to match
            // the method constants of WebServiceContainer.Request.
            String[] methods = { "OPTIONS", "GET", "HEAD", "POST", "PUT", "DELETE", "TRACE", "CONNECT" };
            for (int i = 0; i < methods.length; i++)
            {
                if (methods[i].equals(method))
                {
                    return i;
                }
            }
            return UNSUPPORTED;
        }

        public String getParameter(String name)
        {
            return _request.getParameter(name);
        }

        public Map getParameters()
        {
            // Callers get a copy, so changes to it never reach the servlet request.
            return new HashMap(_request.getParameterMap());
        }

        public Object getAttribute(String name)
        {
            return _request.getAttribute(name);
        }

        public void setAttribute(String name, Object value)
        {
            _request.setAttribute(name, value);
        }

        public Object getOriginalRequest()
        {
            return _request;
        }
    }

    private static class ResponseAdapter implements WebServiceContainer.Response
    {
        private final HttpServletResponse _response;
        /**
         * Headers are recorded so getHeader can report them. Only headers set through this adapter
         * are seen.
         */
        private final HashMap _headers = new HashMap();
        /**
         * The status starts at 200. setStatusMessage reuses whatever status was last set.
         */
        private int _statusCode = HttpServletResponse.SC_OK;
        private String _contentType;

        ResponseAdapter(HttpServletResponse response)
        {
            _response = response;
        }

        public void setHeader(String headerName, String headerValue)
        {
            _headers.put(headerName, headerValue);
            _response.setHeader(headerName, headerValue);
        }

        public String getHeader(String headerName)
        {
            return (String)_headers.get(headerName);
        }

        public OutputStream getOutputStream()
        {
            try
            {
                return _response.getOutputStream();
            }
            catch (IOException ex)
            {
                // The interface method declares no IOException, so the error is rethrown
                // unchecked.
                throw new IllegalStateException(ex.getMessage());
            }
        }

        public void setStatusCode(int statusCode)
        {
            _statusCode = statusCode;
            _response.setStatus(statusCode);
        }

        public int getStatusCode()
        {
            return _statusCode;
        }

        public void setContentType(String contentType)
        {
            _contentType = contentType;
            _response.setContentType(contentType);
        }

        public String getContentType()
        {
            return _contentType;
        }

        public void setStatusMessage(String statusMessage)
        {
            _response.setStatus(_statusCode, statusMessage);
        }

        public Object getOriginalResponse()
        {
            return _response;
        }
    }
}
