/*
 * Implements the JACC policy configuration interface as a stub that prints each call to standard
 * output and tracks only a lifecycle state string. The constructor starts in "open", commit moves
 * to "inService" and delete moves to "deleted"; inService reports true only in the committed
 * state. The role, permission, policy and link methods change no state and only print their
 * arguments.
 */
package com.sybase.djc.ant.jacc;

import java.security.Permission;
import java.security.PermissionCollection;

import javax.security.jacc.PolicyConfiguration;
import javax.security.jacc.PolicyContextException;

public class TestPolicyConfiguration implements PolicyConfiguration {
	public String _contextID;
	private boolean _remove;
	/**
	 * Holds "open", "inService" or "deleted", compared by string equality in inService.
	 */
	private String _state;

	/**
	 * Package-private, so only code in this package, such as the factory, can create instances.
	 */
	TestPolicyConfiguration(String contextID, boolean remove) {
		_contextID = contextID;
		_remove = remove;
		_state = "open";
	}

	public boolean inService() throws PolicyContextException {
		// Any other state, including "deleted" after an earlier commit, reports false.
		return _state.equals("inService");
	}

	public String getContextID() throws PolicyContextException {
		return _contextID;
	}

	public void commit() throws PolicyContextException {
		_state = "inService";
		System.out.println("TEST: commit");
	}

	public void delete() throws PolicyContextException {
		_state = "deleted";
		System.out.println("TEST: delete");
	}

	public void addToRole(String role, Permission p) throws PolicyContextException {
		System.out.println("TEST: addToRole: role = " + role + ", permission = " + p);
	}

	public void addToRole(String role, PermissionCollection pc) throws PolicyContextException {
		System.out.println("TEST: addToRole: role = " + role + ", permissionCollection = " + pc);
	}

	public void addToExcludedPolicy(Permission p) throws PolicyContextException {
		System.out.println("TEST: addToExcludedPolicy: permission = " + p);
	}

	public void addToExcludedPolicy(PermissionCollection pc) throws PolicyContextException {
		System.out.println("TEST: addToExcludedPolicy: permissionCollection = " + pc);
	}

	public void addToUncheckedPolicy(Permission p) throws PolicyContextException {
		System.out.println("TEST: addToUncheckedPolicy: permission = " + p);
	}

	public void addToUncheckedPolicy(PermissionCollection pc) throws PolicyContextException {
		System.out.println("TEST: addToUncheckedPolicy: permissionCollection = " + pc);
	}

	public void removeRole(String role) throws PolicyContextException {
		System.out.println("TEST: removeRole: role = " + role);
	}

	public void removeExcludedPolicy() throws PolicyContextException {
		System.out.println("TEST: removeExcludedPolicy");
	}

	public void removeUncheckedPolicy() throws PolicyContextException {
		System.out.println("TEST: removeUncheckedPolicy");
	}

	/**
	 * Prints only the target's context ID, so a null target fails with a NullPointerException.
	 */
	public void linkConfiguration(PolicyConfiguration to) throws PolicyContextException {
		System.out.println("TEST: linkConfiguration: to = " + to.getContextID());
	}

}
