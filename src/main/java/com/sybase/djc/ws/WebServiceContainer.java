/*
 * Defines what a web service container offers callers: it handles service calls and WSDL requests
 * through transport-neutral request and response views. Request exposes the HTTP method as an
 * integer code, along with headers, parameters, the body stream and per-request attributes.
 * Response lets the container set the status, headers and content type and write the body. Both
 * views keep the underlying transport objects reachable through getOriginalRequest and
 * getOriginalResponse.
 */
package com.sybase.djc.ws;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URI;
import java.util.Map;

public interface WebServiceContainer extends Serializable
{
    public interface Request
    {
        /**
         * Codes returned by getMethod, numbered 0 to 8, with UNSUPPORTED as the last one.
         */
        public final int OPTIONS = 0;

        public final int GET = 1;

        public final int HEAD = 2;

        public final int POST = 3;

        public final int PUT = 4;

        public final int DELETE = 5;

        public final int TRACE = 6;

        public final int CONNECT = 7;

        public final int UNSUPPORTED = 8;

        public final String HEADER_ACCEPT = "Accept";

        public final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";

        public final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";

        public final String HEADER_CONTENT_TYPE = "Content-Type";

        public final String HEADER_CONTENT_LENGTH = "Content-Length";

        public final String HEADER_CONNECTION = "Connection";

        public final String HEADER_CACHE_CONTROL = "Cache-Control";

        public final String HEADER_HOST = "Host";

        public final String HEADER_USER_AGENT = "User-Agent";

        public final String HEADER_SET_COOKIE = "Set-Cookie";

        public final String HEADER_COOKIE = "Cookie";

        public String getHeader(String headerName);

        public URI getURI();

        public int getContentLength();

        public String getContentType();

        public InputStream getInputStream() throws IOException;

        public int getMethod();

        public String getParameter(String name);

        public Map getParameters();

        public Object getAttribute(String name);

        public void setAttribute(String name, Object value);

        /**
         * Returns a plain Object, so callers must cast it to the transport's own request type.
         */
        public Object getOriginalRequest();

    }

    public interface Response
    {
        public void setHeader(String headerName, String headerValue);

        public String getHeader(String headerName);

        public OutputStream getOutputStream();

        public void setStatusCode(int statusCode);

        public int getStatusCode();

        public void setContentType(String contentType);

        public String getContentType();

        public void setStatusMessage(String statusMessage);

        public Object getOriginalResponse();
    }

    /**
     * Attribute keys are built from this interface's fully qualified name plus a suffix, so they
     * stay distinct from other attribute names.
     */
    public static final String POJO_INSTANCE = WebServiceContainer.class.getName() + "@pojoInstance";

    public static final String MESSAGE_CONTEXT = WebServiceContainer.class.getName() + "@MessageContext";

    public void invoke(Request request, Response response) throws Exception;

    public void getWsdl(Request request, Response response) throws Exception;
}
