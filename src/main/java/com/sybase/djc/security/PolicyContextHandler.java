/*
 * Answers JACC policy context lookups for the caller's subject, enterprise bean, EJB arguments and
 * HTTP request. register installs one shared handler instance for all five keys. Before a check,
 * ejbData stores the bean and arguments as the current thread's PolicyContext handler data. Later,
 * getContext takes the bean and arguments from that Data object and builds the subject from
 * SimpleSubject's current user. ejbData must run before the bean or argument keys are queried, or
 * getData throws.
 */
package com.sybase.djc.security;

import com.sybase.djc.SystemException;

import javax.security.auth.Subject;
import javax.security.jacc.PolicyContext;

public class PolicyContextHandler implements javax.security.jacc.PolicyContextHandler
{
	public static final String AUTH_SUBJECT_KEY = "javax.security.auth.Subject.container";
	public static final String ENTERPRISE_BEAN_KEY = "javax.ejb.EnterpriseBean";
	public static final String EJB_ARGUMENTS_KEY = "javax.ejb.arguments";
	
	public static final String HTTP_REQUEST_KEY = "javax.servlet.http.HttpServletRequest";
	public static final String SOAP_MESSAGE_KEY = "javax.xml.soap.SOAPMessage";

//----------------------------------------------------------------------

	private static final String[] KEYS = {AUTH_SUBJECT_KEY, ENTERPRISE_BEAN_KEY, EJB_ARGUMENTS_KEY, HTTP_REQUEST_KEY, SOAP_MESSAGE_KEY};
	
//----------------------------------------------------------------------
	
	private static PolicyContextHandler _handler = new PolicyContextHandler();
	
//----------------------------------------------------------------------

	public static void register()
	{
		try {
			// Every key listed in KEYS is registered; the false flag
			// means an existing registration for a key is not replaced.
			PolicyContext.registerHandler(ENTERPRISE_BEAN_KEY, _handler, false);
			PolicyContext.registerHandler(EJB_ARGUMENTS_KEY, _handler, false);
			PolicyContext.registerHandler(HTTP_REQUEST_KEY, _handler, false);
			PolicyContext.registerHandler(SOAP_MESSAGE_KEY, _handler, false);
			PolicyContext.registerHandler(AUTH_SUBJECT_KEY, _handler, false);
		}
		catch (Exception ex) {
			throw new SystemException(ex);
		}
	}
	
//----------------------------------------------------------------------

	public static void ejbData(Object enterpriseBean, Object[] ejbArguments)
	{
		Data data = new Data();
		data.enterpriseBean = enterpriseBean;
		data.ejbArguments   = ejbArguments;
		// PolicyContext keeps handler data per thread, so this replaces earlier data for the
		// current thread only.
		PolicyContext.setHandlerData(data);
	}
	
//----------------------------------------------------------------------

	public static class Data
	{
		public Object enterpriseBean;
		public Object[] ejbArguments;
	}

//----------------------------------------------------------------------
	
	public Object getContext(String key, Object data) 
	{
		if (key.equals(AUTH_SUBJECT_KEY)) {
			// A new Subject is built on every lookup, holding only the current user as its
			// principal.
			Subject subject = new Subject();
			subject.getPrincipals().add(SimpleSubject.getCurrent().getUser());
			return subject;
		}
		else if (key.equals(ENTERPRISE_BEAN_KEY)) {
			return getData(data).enterpriseBean;
		}
		else if (key.equals(EJB_ARGUMENTS_KEY)) {
			return getData(data).ejbArguments;
		}
		else if (key.equals(HTTP_REQUEST_KEY)) {
			return SecurityManager.getInstance().getCurrentHttpRequest();
		}
		else if (key.equals(SOAP_MESSAGE_KEY)) {
			throw new RuntimeException("TODO: " + key);
		}
		// Keys outside the five known ones yield null.
		return null;
	}
	
//----------------------------------------------------------------------
	
	public Data getData(Object dataObject)
	{
		// A non-Data object throws ClassCastException before the null check is reached.
		Data data = (Data)dataObject;
		if (data == null) throw new IllegalStateException("handler data is null");
		return data;
	}
	
//----------------------------------------------------------------------
	  
	public String[] getKeys()
	{
		return KEYS;
	}
	
//----------------------------------------------------------------------
	
	public boolean supports(String key)
	{
		// Linear scan over the five keys; a null key never matches, so it returns false.
		for (int i = 0; i < KEYS.length; i++) {
			if (KEYS[i].equals(key)) return true;
		}
		return false;
	}

//----------------------------------------------------------------------
}
