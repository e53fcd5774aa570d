/*
 * Jetty security handler obtained through a DJC Component. When started, it replaces whatever
 * authenticator is configured with a SybSSOAuthenticator that wraps it.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.Component;

import org.mortbay.jetty.security.Authenticator;
import org.mortbay.jetty.security.SecurityHandler;

public abstract class SybSSOSecHandler extends SecurityHandler {
	
	public static final Component component = new Component(SybSSOSecHandler.class);
	
	public static SybSSOSecHandler getInstance()
	{
	   // The cast expects the component to yield a subclass of this abstract handler.
	   return (SybSSOSecHandler)component.getInstance();
	}
	
	public void doStart() throws Exception {		
	   // Wrapping happens only after super.doStart returns, so the base start-up runs with the
	   // unwrapped authenticator.
	   super.doStart();
	   	       
       // wrap the configured authenticator with SSO support
       Authenticator authenticator = super.getAuthenticator();
       SybSSOAuthenticator ssoAuth = new SybSSOAuthenticator(authenticator);    	   
       super.setAuthenticator(ssoAuth);
	}
	
}
