package com.sybase.jaguar.security;

import javax.security.auth.callback.Callback;
import javax.servlet.http.HttpServletRequest;

/**
 * JAAS callback through which a login module obtains the HTTP request of a web login; the
 * request is null when the login does not come from a web request.
 */
public class HttpServletRequestCallback implements Callback
{
    /**
     * Null until set; a login module reading it must allow for a login that is not from a web
     * request.
     */
    private HttpServletRequest _request;

    public HttpServletRequestCallback()
    {
    }

    public HttpServletRequest getHttpServletRequest()
    {
        return _request;
    }

    public void setHttpServletRequest(HttpServletRequest request)
    {
        _request = request;
    }
}
