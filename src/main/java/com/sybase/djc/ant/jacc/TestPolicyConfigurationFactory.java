package com.sybase.djc.ant.jacc;

import com.sybase.djc.MethodNotImplementedException;

import javax.security.jacc.PolicyConfiguration;
import javax.security.jacc.PolicyConfigurationFactory;
import javax.security.jacc.PolicyContextException;

/**
 * Creates a new stub policy configuration for each request and prints the request. The inService
 * check is left unimplemented and always throws.
 */
public class TestPolicyConfigurationFactory extends PolicyConfigurationFactory {

	public TestPolicyConfigurationFactory() {
	}

	public boolean inService(String contextID) throws PolicyContextException {
		throw new MethodNotImplementedException();
	}

	public PolicyConfiguration getPolicyConfiguration(String contextID, boolean remove) throws PolicyContextException {
		// The remove flag appears in the output only when it is true.
		System.out.println("TEST: getPolicyConfiguration: contextID = " + contextID +
			(remove ? ", remove = true" : ""));
		// No caching, and equals is not overridden, so two requests for one context ID return
		// objects that never compare equal.
		return new TestPolicyConfiguration(contextID, remove);
	}

}
