/*
 * Logs every refresh and permission lookup to standard output instead of evaluating any policy.
 */
package com.sybase.djc.ant.jacc;

import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Policy;

public class TestPolicy extends Policy {
	public TestPolicy() {
	}

	public void refresh() {
		System.out.println("TEST: refresh");
	}

	public PermissionCollection getPermissions(CodeSource codesource) {
		System.out.println("TEST: getPermissions: codesource = " + codesource);
		// Returns null for every code source.
		return null;
	}

}
