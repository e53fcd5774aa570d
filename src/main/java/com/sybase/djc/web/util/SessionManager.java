package com.sybase.djc.web.util;

import javax.servlet.http.HttpServletRequest;

import org.mortbay.jetty.servlet.AbstractSessionManager;
import org.mortbay.jetty.servlet.HashSessionManager;

/**
 * Session manager of a web application: an in-memory session manager whose sessions remember the
 * address of the client that created them, so a request from another address can be detected.
 */
public class SessionManager extends HashSessionManager
{
    public SessionManager()
    {
        super();
    }

    protected AbstractSessionManager.Session newSession(HttpServletRequest request)
    {
        return new Session(request);
    }

    public class Session extends HashSessionManager.Session
    {
        private static final long serialVersionUID = 1L;

        private final String _clientIP;

        protected Session(HttpServletRequest request)
        {
            super(request);
            // Kept for the life of the session and never updated.
            _clientIP = request.getRemoteAddr();
        }

        /**
         * For a session that existed before (created and clusterId are its own).
         */
        protected Session(long created, String clusterId, String clientIP)
        {
            // Restores a session without a request, so the client address is passed in.
            super(created, clusterId);
            _clientIP = clientIP;
        }

        /**
         * The remote address of the request that created the session.
         */
        public String getClientIP()
        {
            return _clientIP;
        }
    }
}
