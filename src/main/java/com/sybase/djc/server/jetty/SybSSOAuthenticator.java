/*
 * Wraps another Jetty authenticator to add single sign-on through cookies. authenticate first
 * checks a SMSESSION cookie, decoded by the SmAgent, or a JAGID cookie, looked up in a static
 * table of Credential objects that every instance shares. Only when neither yields a user is the
 * wrapped authenticator called. A successful result other than __NOBODY then gets a fresh ID, a
 * table entry and a JAGID cookie. Entries lapse one valid_period after their last use.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.SystemClock;
import com.sybase.jaguar.security.netegrity.SmAgent;
import com.sybase.jaguar.security.netegrity.SmUtils;

import java.io.IOException;
import java.security.Principal;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Random;

import javax.servlet.http.Cookie;

import org.mortbay.jetty.Request;
import org.mortbay.jetty.Response;
import org.mortbay.jetty.security.Authenticator;
import org.mortbay.jetty.security.SecurityHandler;

public class SybSSOAuthenticator implements Authenticator {

	private Authenticator _parent = null;
	/**
	 * Maps each JAGID cookie value to its Credential, across all instances.
	 */
	private static ConcurrentHashMap EASSSOSessionIDs = new ConcurrentHashMap();
	public static final String SSO_COOKIE_NAME = "JAGID";
	private static Random _random = new SecureRandom();
	/**
	 * Lifetime in milliseconds, restarted by each successful lookup.
	 */
	private static long valid_period = 3600000L; 	// 1 hour

	public SybSSOAuthenticator(Authenticator authenticator) {
		_parent = authenticator;
	}

	public Principal authenticate(org.mortbay.jetty.security.UserRealm realm, String pathInContext, Request request, Response response) throws IOException {
		String ssoID = null;
		Principal user = null;
		
	    //	check SSO and SMSESSION cookies
	    Cookie[] cookies = request.getCookies();	    
	    String smSsoID = null;

	    // The loop stops at the first cookie named JAGID or SMSESSION, so only one of the two is
	    // read, whichever comes first in the request.
	    for (int i=0; cookies!=null && i<cookies.length; i++)
	    {
	        if (cookies[i].getName().equals(SSO_COOKIE_NAME)) {
		        ssoID=cookies[i].getValue();
		        break;
	        } else if (cookies[i].getName().equals("SMSESSION")) {
	        	smSsoID = cookies[i].getValue();
	        	break;
	        }
	    }
	    
	    if(smSsoID != null){
	    	SmAgent smAgent = null;
	    	try {
	    		smAgent = SmAgent.getSmAgent();
	    	} catch(Exception e) {
	    		// If no agent can be obtained, authentication fails instead of falling back to the
	    		// JAGID table or the wrapped authenticator.
	    		return null;
	    	}
	    	
	    	boolean smResult = smAgent.decodeSSOToken(smSsoID);
	    	SmUtils.debug("  decodeSSOToken: " + smResult); 
	    	
	    	if (smResult == false) {
	            return null;
	        }
	        // The name decoded by the agent is passed to the realm with an empty password.
	        return realm.authenticate(smAgent.getUserName(), "", request);
	    }    
		
		if (ssoID != null) {
			//try find it from cache
			user = retrieveEASSecSession(ssoID);
		} 
		
		// If there's an old Principal, return that
		if (user != null) {
			if (realm instanceof UserRealm)
				((UserRealm)realm).postUpdate(user,
						pathInContext, request);
			return user;
		}

		//try parent
		user = _parent.authenticate(realm, pathInContext, request, response);
		if (user != null) {
			// __NOBODY is returned but never cached, so no cookie is issued for it.
			if (user != SecurityHandler.__NOBODY) {
				//save it
				ssoID = generateSSOID();
				saveEASSecSession(ssoID, user);				
				Cookie cookie = new Cookie(SSO_COOKIE_NAME, ssoID);
				cookie.setPath("/");
				response.addCookie(cookie);
			}
			if (realm instanceof UserRealm)
				((UserRealm)realm).postUpdate(user, pathInContext, request);
			return user;
		} else {
			return null;
		}
	}

	public String getAuthMethod() {
		return _parent.getAuthMethod();
	}

	private Principal retrieveEASSecSession(String ssoID) {
		Principal user = null;
		
		Credential cred = (Credential)EASSSOSessionIDs.get(ssoID);
		if (cred == null) {
			return null;
		} else {
			// An expired entry is dropped on lookup. A valid one has its expiry pushed forward,
			// giving a sliding window.
			if (!cred.isValid()) {
				EASSSOSessionIDs.remove(ssoID);
			} else {
				cred.updateExpireTime();
				user = cred.getUser();
			}
		}

		return user;
	}

	private void saveEASSecSession(String ssoID, Principal user) {			
		// drop the credentials that expired without their user coming back
		for (Iterator i = EASSSOSessionIDs.getKeys().iterator(); i.hasNext(); ) {
			Object id = i.next();
			Credential old = (Credential)EASSSOSessionIDs.get(id);
			if (old != null && !old.isValid())
				EASSSOSessionIDs.remove(id);
		}
		// hold the credential in the secSession table
		Credential cred = new Credential(user);
		EASSSOSessionIDs.put(ssoID, cred);
	}

	private String generateSSOID() {
		String id = null;
		do {
			// The radix runs from 30 to 36 with the clock. For example, if now%7 is 3, the ID is
			// written in base 33. The loop repeats until the ID is not already a key.
			id = Long.toString(Math.abs(_random.nextLong()), 30+(int)(SystemClock.now()%7));
		} while (EASSSOSessionIDs.get(id) != null);
		return id;
	}

	protected class Credential {

		private Principal _user = null;
		private long expire_time;

		Credential(Principal user) {
			_user = user;
			expire_time = SystemClock.now() + valid_period;
		}

		public Principal getUser() {
			return _user;
		}

		public void updateExpireTime() {
			expire_time = SystemClock.now() + valid_period;
		}

		public boolean isValid() {
			long now = SystemClock.now();
			// Valid only if the expiry lies in (now, now+valid_period]. For example, created at t
			// and checked at t+1000, expiry t+3600000 passes both bounds.
			if (expire_time > now && expire_time <= (now + valid_period)) {// not expired and not too far in future
				return true;
			} else {
				return false;
			}
		}
	}
}
