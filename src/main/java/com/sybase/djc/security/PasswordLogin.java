/*
 * Logs a user in through JAAS with a username and password given as strings. The nested
 * CallbackHandler fills name and password callbacks from those strings, sends text output to
 * SecurityManagerLog at the matching level, and supplies session info and the HTTP request stored
 * for the current thread. One login method runs a named LoginContext and can log out straight
 * away; the other creates a LoginModule class directly and drives initialize, login, commit or
 * abort, and logout itself. setHttpRequest has to be called on the same thread beforehand for a
 * request callback to get a request.
 */
package com.sybase.djc.security;

import com.sybase.jaguar.security.HttpServletRequestCallback;
import com.sybase.jaguar.security.SessionInfoCallback;
import com.sybase.jaguar.server.SessionInfoImpl;

import java.io.IOException;
import java.util.HashMap;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.spi.LoginModule;
import javax.servlet.http.HttpServletRequest;

public abstract class PasswordLogin
{
    /**
     * Handles callbacks in array order; the first unsupported one ends the call with earlier
     * callbacks already filled in.
     */
    public static class CallbackHandler implements javax.security.auth.callback.CallbackHandler
    {
        /**
         * Only used as a label in the log messages written for text output callbacks.
         */
        private String _loginContext;
        private String _username;
        private String _password;

        public CallbackHandler(String loginContext, String username, String password)
        {
            _loginContext = loginContext;
            _username = username;
            _password = password;
        }

        public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException
        {
            for(int i=0; i<callbacks.length; i++)
            {
                Callback callback = callbacks[i];
                if(callback instanceof TextOutputCallback)
                {
                    TextOutputCallback toc = (TextOutputCallback)callback;
                    switch (toc.getMessageType())
                    {
                    case TextOutputCallback.INFORMATION:
                        SecurityManagerLog.getInstance().infoForLoginContext(_loginContext, _username, toc.getMessage());
                        break;
                    case TextOutputCallback.WARNING:
                        SecurityManagerLog.getInstance().warnForLoginContext(_loginContext, _username, toc.getMessage());
                        break;
                    case TextOutputCallback.ERROR:
                        SecurityManagerLog.getInstance().errorForLoginContext(_loginContext, _username, toc.getMessage());
                        break;
                    default:
                        // Any message type other than information, warning or error fails the
                        // whole handle call.
                        throw new IOException("Unsupported Message Type: " + toc.getMessageType());
                    }
                }
                else if(callback instanceof NameCallback)
                {
                    NameCallback nc = (NameCallback)callback;
                    nc.setName(_username);
                }
                else if(callback instanceof PasswordCallback)
                {
                    PasswordCallback pc = (PasswordCallback)callback;
                    // A fresh char array is made from the stored String on each call.
                    pc.setPassword(_password.toCharArray());
                }
                else if(callback instanceof SessionInfoCallback)
                {
                    SessionInfoCallback sic = (SessionInfoCallback)callbacks[i];
                    sic.setSessionInfo(SessionInfoImpl.getInstance());
                }
                else if (callback instanceof HttpServletRequestCallback)
                {
                    HttpServletRequestCallback h = (HttpServletRequestCallback)callbacks[i];
                    // Gets the request stored on this thread by setHttpRequest, or null if none
                    // was set there.
                    h.setHttpServletRequest(getHttpRequest());                    
                }
                else
                {
                    // The calling module decides how to treat this; OSLoginModule turns it into a
                    // LoginException.
                    throw new UnsupportedCallbackException(callback);
                }
            }
        }
    }
    
    public static void login(String loginContext, String username, String password, boolean logout)
        throws Exception
    {
        CallbackHandler callbackHandler = new CallbackHandler(loginContext, username, password);
        // The name selects the entry in the JAAS login configuration, and the handler also uses it
        // as its log label.
        LoginContext lc = new LoginContext(loginContext, callbackHandler);
        lc.login();
        // With logout true the subject is discarded at once, so the call only checks that the
        // credentials are accepted.
        if(logout)
        {
            lc.logout();
        }
    }
    
    
    /*-
     * Use another class's login module directly.
     * 
     * This allows us to obtain a Subject using the login module class directly
     * without having to place the login module in the jaas.config file.
     * 
     * It will not perform jaas's more complicated session or REQUIRED semantics.
     */
    public static void login(Class loginModuleClass, String username, String password)
    	throws Exception
    {
        // The class needs a public no-argument constructor, and the cast fails unless it
        // implements LoginModule.
        LoginModule loginModule = (LoginModule)loginModuleClass.newInstance();
		CallbackHandler callbackHandler =
			new CallbackHandler(loginModuleClass.getName(), username, password);
		HashMap sharedState = new HashMap();
		HashMap options = new HashMap();
		// A null subject and empty maps give the module nowhere to keep principals and no options
		// or shared state.
		loginModule.initialize(null, callbackHandler, sharedState, options);
		// Stays false when login throws, so the finally block aborts both then and when login
		// returns false.
		boolean ok = false;
		try
		{
    		ok = loginModule.login();
		}
        finally
        {
            if (ok)
            {
                loginModule.commit();
            }
            else
            {
                loginModule.abort();
            }
        }
        // Runs after commit, or after abort when login returned false; it is not reached when
        // login or the finally call throws.
        loginModule.logout();
    }
    
    /**
     * Holds a separate request per thread, which remains until setHttpRequest is called again on
     * that thread.
     */
    protected static ThreadLocal _httpRequest = new ThreadLocal();
    public static void setHttpRequest(HttpServletRequest req)
    {
        _httpRequest.set(req);
    }
    public static HttpServletRequest getHttpRequest()
    {
        return ((HttpServletRequest)_httpRequest.get());
    }
}
