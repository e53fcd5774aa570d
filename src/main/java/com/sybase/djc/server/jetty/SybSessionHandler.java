/*
 * Session handler that can check whether a request comes from the IP address recorded on its
 * session before passing it to Jetty's SessionHandler. init reads the server's verifyIPForSession
 * property into one of three modes, and getInstance runs it on each instance it returns. When
 * checking is on, handle puts this handler's session manager on the request for a while and
 * resolves the requested ID from a cookie or the URL. It then compares addresses, logs any
 * mismatch and, in invalidate mode, ends the session. The previous manager is restored in a
 * finally block before super.handle runs.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.Component;
import com.sybase.djc.server.ApplicationServer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.mortbay.jetty.Request;
import org.mortbay.jetty.SessionManager;
import org.mortbay.jetty.servlet.SessionHandler;

public abstract class SybSessionHandler extends SessionHandler {
    
    static public final Component component = new Component(SybSessionHandler.class);
    /**
     * Holds SESSION_INVALIDATE, LOG_ONLY or NONE; only init sets it, so it reads 0
     * (SESSION_INVALIDATE) until init runs.
     */
    private int _verifyIPForSession;
    private final static int SESSION_INVALIDATE = 0;
    private final static int LOG_ONLY = 1;
    private final static int NONE = 2;

    static public SybSessionHandler getInstance()
    {
        SybSessionHandler handler =  (SybSessionHandler) component.getInstance();
        handler.init();
        return handler;
    }
    
    public void init()
    {
        ApplicationServer appServer = ApplicationServer.getInstance();
        String verifyIPForSession = ApplicationServer.verifyIPForSessionProperty.getString(appServer);
        // The values "invalidate" and "log" must match exactly; any other value turns checking
        // off.
        if (verifyIPForSession.equals("invalidate"))
            _verifyIPForSession = SESSION_INVALIDATE;
        else if (verifyIPForSession.equals("log"))
            _verifyIPForSession = LOG_ONLY;
        else
            _verifyIPForSession = NONE;
            
    }
    
    private void setRequestedSessionId(Request request, int dispatch) 
    {
        String requested_session_id = request.getRequestedSessionId();

        // Only a REQUEST dispatch that carries no ID yet is resolved here; every other case is
        // left as it is.
        if (dispatch == REQUEST && requested_session_id == null) {
            // First check for a session cookie
	        boolean requested_session_id_from_cookie = false;
	        Cookie[] cookies = request.getCookies();
	        
	        if (cookies != null && cookies.length > 0) {
	            for (int i=0;i<cookies.length;i++) 
	            {
	                if (getSessionManager().getSessionCookie().equalsIgnoreCase(cookies[i].getName())) 
	                {
	                    // With several session cookies, a later one replaces the earlier only when
	                    // the earlier ID has no live session. For example, with cookies a (no
	                    // session) and then b, getHttpSession("a") is null when b is reached, so b
	                    // is taken.
	                    if (requested_session_id != null) 
	                    {
	                        // we have multiple cookies - if the first one is valid then break
	                        if (getSessionManager().getHttpSession(requested_session_id) != null) 
	                            break;
	                    }
	                    requested_session_id = cookies[i].getValue();
	                    requested_session_id_from_cookie = true;
	                    
	            		debugGotSessionIdFromCookie(requested_session_id);
	                }
	            }
	        }
	        
	        if (requested_session_id == null) {
                // Look for session id in URL path parameters
                String uri=request.getRequestURI();
                int semi = uri.lastIndexOf(';');
                if (semi>=0) {
                    // What would be path Params?
                    String path_params=uri.substring(semi+1);
                    // Match the session URL parameter?
                    if (path_params!=null && path_params.startsWith(getSessionManager().getSessionURL())) {
                        // The +1 skips the '=' after the name: with a session URL name of
                        // "jsessionid", ";jsessionid=abc" yields "abc".
                        requested_session_id=path_params.substring(getSessionManager().getSessionURL().length()+1);
                		debugGotSessionIdFromURL(requested_session_id);
                    }
                }
            }
	        request.setRequestedSessionId(requested_session_id);
	        // The flag is true only when the chosen ID came from a cookie.
	        request.setRequestedSessionIdFromCookie(requested_session_id != null && requested_session_id_from_cookie);
        }
        
    }
    
    /* 
     * @see org.mortbay.jetty.handler.HandlerWrapper#handle(java.lang.String, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, int)
     */
    public void handle(String target, HttpServletRequest request, HttpServletResponse response, int dispatch) 
    throws IOException, ServletException {       
        if (_verifyIPForSession != NONE)
        {
	        SessionManager oldSessionManager = null;
	        Request jettyRequest = null;
	        
	        try 
	        {
	            jettyRequest = Request.getRequest(request);
	            // The old manager is saved so the finally block can put it back for the handlers
	            // downstream.
	            oldSessionManager = jettyRequest.getSessionManager();
	            // Set our SessionManager on the request so we know which session manager to use
	            jettyRequest.setSessionManager(getSessionManager());
	            // Get the requested session id
	            setRequestedSessionId(jettyRequest, dispatch);
	            // getSession(false) never creates a session; the cast expects sessions made by the
	            // DJC SessionManager.
	            com.sybase.djc.web.util.SessionManager.Session session = (com.sybase.djc.web.util.SessionManager.Session)request.getSession(false);
	            if (session != null) {
	                String remoteIP = request.getRemoteAddr();
	                String sessionIP = session.getClientIP();
	                
	                // A missing address on either side skips the check rather than counting as a
	                // mismatch.
	                if (remoteIP != null && sessionIP != null && !remoteIP.equals(sessionIP)) {
	                    String sessionID = session.getId();
	                    warningIPAddressNotMatch(remoteIP, sessionIP, sessionID);
	                    if (_verifyIPForSession == SESSION_INVALIDATE)
	                    {
	                        session.invalidate();
	                        warningSessionInvalidatedBecauseIPNotMatch(sessionID);
	                    }
	                    
	                }
	            }
	        }
	        finally 
	        {
	            jettyRequest.setSessionManager(oldSessionManager);
	        }  
        }
        // This is reached in every mode, so the IP check never stops the request from going down
        // the chain.
        super.handle(target, request, response, dispatch);
    }    
    
    /**
     * These signatures match the entries in SybSessionHandler$SA.
     */
    public abstract String warningIPAddressNotMatch(String remoteIP, 
            String sessionIP, String sessionID);
    
    public abstract String warningSessionInvalidatedBecauseIPNotMatch(String sessionID);
    
    public abstract void debugGotSessionIdFromCookie(String sessionId);
    
    public abstract void debugGotSessionIdFromURL(String sessionId);    
}
