package com.sybase.djc.ant.jacc;

import org.apache.tools.ant.BuildException;

/**
 * Validates the required attributes and registers one configuration per context ID and mode pair.
 */
public class PolicyConfigurationTask {
	/**
	 * Every attribute setter and command factory delegates to this single instance.
	 */
	private PolicyConfigurationInfo _pci = null;

	public PolicyConfigurationTask() {
		_pci = new PolicyConfigurationInfo();
	}

	/**
	 * Setup task.
	 *
	 * @throws BuildException if the required attributes are missing.
	 */
	public void execute() {

		// factory, policy, contextID and mode are required; remove defaults to false when never
		// set.
		if (_pci.getFactoryName() == null) {
			throw new BuildException("factory attribute is missing");
		}
		if (_pci.getPolicyName() == null) {
			throw new BuildException("policy attribute is missing");
		}
		if (_pci.getContextID() == null) {
			throw new BuildException("contextID attribute is missing");
		}
		if (_pci.getMode() == null) {
			throw new BuildException("mode attribute is missing");
		}
		// A second task with the same context ID and mode fails the build instead of replacing the
		// first one.
		if (!ConfigurationManager.exists(_pci)) {
			ConfigurationManager.setConfiguration(_pci);
		} else {
			throw new BuildException("configuration for contextid: " + _pci.getContextID() + ", mode: " + _pci.getMode() +
				" is already defined.");
		}
	}

	/**
	 * Sets the policy configuration factory name.
	 *
	 * @param factory the policy configuration factory name.
	 */
	public void setFactory(String factory) {
		_pci.setFactoryName(factory);
	}

	/**
	 * Sets the policy name.
	 *
	 * @param policy the policy name.
	 */
	public void setPolicy(String policy) {
		_pci.setPolicyName(policy);
	}

	/**
	 * Sets the context identifier.
	 *
	 * @param contextID the context identifier.
	 */
	public void setContextID(String contextID) {
		_pci.setContextID(contextID);
	}

	/**
	 * Sets the remove flag.
	 *
	 * @param remove the remove flag.
	 */
	public void setRemove(boolean remove) {
		_pci.setRemove(remove);
	}

	/**
	 * Sets the mode.
	 *
	 * @param mode the mode.
	 */
	public void setMode(String mode) {
		_pci.setMode(mode);
	}

	/**
	 * Creates a CommitCommand.
	 */
	public Command createCommit() {
		return _pci.createCommit();
	}

	/**
	 * Creates a DeleteCommand.
	 */
	public Command createDelete() {
		return _pci.createDelete();
	}

	/**
	 * Creates an AddToRoleCommand.
	 */
	public Command createAddToRole() {
		return _pci.createAddToRole();
	}

	/**
	 * Creates an AddToExcludedPolicyCommand.
	 */
	public Command createAddToExcludedPolicy() {
		return _pci.createAddToExcludedPolicy();
	}

	/**
	 * Creates an AddToUncheckedPolicyCommand.
	 */
	public Command createAddToUncheckedPolicy() {
		return _pci.createAddToUncheckedPolicy();
	}

	/**
	 * Creates a RemoveRoleCommand.
	 */
	public Command createRemoveRole() {
		return _pci.createRemoveRole();
	}

	/**
	 * Creates a RemoveExcludedPolicyCommand.
	 */
	public Command createRemoveExcludedPolicy() {
		return _pci.createRemoveExcludedPolicy();
	}

	/**
	 * Creates a RemoveUncheckedPolicyCommand.
	 */
	public Command createRemoveUncheckedPolicy() {
		return _pci.createRemoveUncheckedPolicy();
	}

	/**
	 * Creates a LinkConfigurationCommand.
	 */
	public Command createLinkConfiguration() {
		return _pci.createLinkConfiguration();
	}

}
