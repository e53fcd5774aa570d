/*
 * Implements a JAAS login module that obtains a username and password through the supplied
 * callback handler and accepts them only if the native nativeLogin method returns true. commit,
 * abort and logout do nothing but return true, so a successful login adds no principals or
 * credentials to the subject. Two instance error methods set the text of the LoginException thrown
 * on failure, while the static methods only write entries through the OSLoginModuleLog instance.
 */
package com.sybase.djc.security;

import com.sybase.jni.SystemUtil;

import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public class OSLoginModule implements LoginModule
{
	private Subject _subject;
	private CallbackHandler _callbackHandler;
	private Map _sharedState;
	private Map _options;
	/**
	 * Exception text for a failed login; a value already set when nativeLogin returns false is
	 * used in place of the incorrect-login text.
	 */
	private String _errorMessage;
	
    static
    {
        // Loads the native library in the class initializer, before any instance can call
        // nativeLogin.
        SystemUtil.loadLibrary("libjsecurity");
    }
    
    /*
     * (non-Javadoc)
     * @see javax.security.auth.spi.LoginModule#initialize(javax.security.auth.Subject,
     *      javax.security.auth.callback.CallbackHandler, java.util.Map,
     *      java.util.Map)
     */
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options)
    {
        _subject = subject;
        _callbackHandler = callbackHandler;
        _sharedState = sharedState;
        _options = options;
    }
    
    public boolean abort() throws LoginException
    {
        // Returns true without touching any state, so nothing needs undoing after a failed login.
        return true;
    }

    public boolean commit() throws LoginException
    {
        return true;
    }

    public boolean login() throws LoginException
    {
        // Without a handler there is no way to obtain credentials, so the login fails at once.
        if (_callbackHandler == null)
        {
            throw new LoginException("callback handler is null");
        }
        
        
        NameCallback nc = new NameCallback("Username: ");
        // The false flag turns input echo off for the password prompt.
        PasswordCallback pc = new PasswordCallback("Password: ", false);
        Callback[] callbacks = new Callback[] { nc, pc };
        
        try
        {
            // Both prompts go to the handler in a single call; any handler failure,
            // UnsupportedCallbackException included, becomes a LoginException carrying that
            // exception's text.
            _callbackHandler.handle(callbacks);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new LoginException(ex.toString());
        }
        String username = nc.getName();
        String password = new String(pc.getPassword());

        // A true result ends the login successfully; on false the module always throws instead of
        // returning false.
        if(nativeLogin(username, password))
        {
            return true;
        }
        else
        {
        	if(_errorMessage == null)
        	{
        		errorIncorrectLoginInformation();
        	}
            throw new LoginException(_errorMessage);
        }
    }

    public boolean logout() throws LoginException
    {
        return true;     
    }
    
    /**
     * Sets the fixed incorrect-credentials text as the message of the next failure exception.
     */
    public void errorIncorrectLoginInformation()
    {
    	_errorMessage = OSLoginModuleLog.getInstance().formatIncorrectLoginInformation();
    }
    
    /**
     * Sets the not-running-as-administrator text, which then replaces the default text when a
     * login fails.
     */
    public void errorNotRunningAsAdministrator()
    {
    	_errorMessage = OSLoginModuleLog.getInstance().formatNotRunningAsAdministrator();
    }
    
    /**
     * This and the static methods below only forward to the log instance; unlike the two methods
     * above they leave the exception message unchanged.
     */
    public static void errorInvalidUser(String username)
    {
    	OSLoginModuleLog.getInstance().errorInvalidUser(username);
    }
    
    public static void errorPasswordMismatch(String username)
    {
    	OSLoginModuleLog.getInstance().errorPasswordMismatch(username);
    }
    
    public static void errorCouldNotLoginUser(String username)
    {
    	OSLoginModuleLog.getInstance().errorCouldNotLoginUser(username);
    }
    
    public static void errorProcessDoesNotHavePrivilege(String privName)
    {
    	OSLoginModuleLog.getInstance().errorProcessDoesNotHavePrivilege(privName);
    }
    
    public static void errorEAServerNotRunningAsAdministrator()
    {
    	OSLoginModuleLog.getInstance().errorEAServerNotRunningAsAdministrator();
    }
    
    public static void infoProcessHasPrivilege(String privName, String privDispName)
    {
    	OSLoginModuleLog.getInstance().infoProcessHasPrivilege(privName, privDispName);    
    }
 
    /**
     * Bound to code in the library loaded by the static initializer.
     */
    public native boolean nativeLogin(String username, String password);
}
