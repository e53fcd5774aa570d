package com.sybase.djc.ant.jacc;

import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.security.AccessControlPolicyConfiguration;
import com.sybase.djc.util.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.security.jacc.PolicyConfiguration;
import javax.security.jacc.PolicyConfigurationFactory;

/**
 * Collects the attributes and the ordered list of nested commands for one policy configuration;
 * each command can either run against a live PolicyConfiguration or emit equivalent source through
 * a MethodWriter.
 */
public class PolicyConfigurationInfo {
	private String _factoryName;
	private String _policyName;
	private String _contextID;
	private boolean _remove;
	private String _mode;
	/**
	 * Commands stay in the order they were created, so run or generated order matches declaration
	 * order.
	 */
	private List _commands = new LinkedList();

	/**
	 * Sets the policy configuration factory name.
	 *
	 * @param factory the policy configuration factory name.
	 */
	public void setFactoryName(String factory) {
		_factoryName = factory;
	}

	/**
	 * Gets the policy configuration factory name.
	 */
	public String getFactoryName() {
		return _factoryName;
	}

	/**
	 * Sets the policy name.
	 *
	 * @param policy the policy name.
	 */
	public void setPolicyName(String policy) {
		_policyName = policy;
	}

	/**
	 * Gets the policy name.
	 */
	public String getPolicyName() {
		return _policyName;
	}

	/**
	 * Sets the context identifier.
	 *
	 * @param contextID the context identifier.
	 */
	public void setContextID(String contextID) {
		_contextID = contextID;
	}

	/**
	 * Gets the context identifier.
	 */
	public String getContextID() {
		return _contextID;
	}

	/**
	 * Sets the remove flag.
	 *
	 * @param remove the remove flag.
	 */
	public void setRemove(boolean remove) {
		_remove = remove;
	}

	/**
	 * Gets the remove flag.
	 */
	public boolean getRemove() {
		return _remove;
	}

	/**
	 * Sets the mode.
	 *
	 * @param mode the mode.
	 */
	public void setMode(String mode) {
		_mode = mode;
	}

	/**
	 * Gets the mode.
	 */
	public String getMode() {
		return _mode;
	}

	/**
	 * Gets the commands.
	 */
	public List getCommands() {
		// Returns the live list, not a copy; changes made by the caller affect this configuration.
		return _commands;
	}

	/**
	 * Commit command
	 */
	public class CommitCommand extends Command {
		public CommitCommand() {
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			pc.commit();
		}

		public void generate(MethodWriter mw) {
			mw.statement("pc.commit()");
		}
	}

	/**
	 * Delete command
	 */
	public class DeleteCommand extends Command {
		public DeleteCommand() {
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			pc.delete();
		}

		public void generate(MethodWriter mw) {
			mw.statement("pc.delete()");
		}
	}

	/**
	 * AddToRole command
	 */
	public class AddToRoleCommand extends Command {
		private String _role;

		public AddToRoleCommand() {
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			pc.addToRole(_role, getPermissionCollection());
		}

		public void generate(MethodWriter mw) {
			// The permission collection variable is obtained before the statement is written so
			// its declaration precedes its use.
			LocalVariable lv = getPermissionCollectionVariable(mw);
			// The role is placed inside quotes in generated source without escaping, so a role
			// containing a quote or backslash yields invalid source.
			mw.statement("pc.addToRole( \"" + _role + "\", " + lv + " )");
		}

		/**
		 * Sets the name of the role.
		 *
		 * @param role the nme of the role.
		 */
		public void setRole(String role) {
			_role = role;
		}
	}

	/**
	 * AddToExcludedPolicy command
	 */
	public class AddToExcludedPolicyCommand extends Command {
		public AddToExcludedPolicyCommand() {
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			pc.addToExcludedPolicy(getPermissionCollection());
		}

		public void generate(MethodWriter mw) {
			LocalVariable lv = getPermissionCollectionVariable(mw);
			mw.statement("pc.addToExcludedPolicy( " + lv + " )");
		}
	}

	/**
	 * AddToUncheckedPolicy command
	 */
	public class AddToUncheckedPolicyCommand extends Command {
		public AddToUncheckedPolicyCommand() {
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			pc.addToUncheckedPolicy(getPermissionCollection());
		}

		public void generate(MethodWriter mw) {
			LocalVariable lv = getPermissionCollectionVariable(mw);
			mw.statement("pc.addToUncheckedPolicy( " + lv + " )");
		}
	}

	/**
	 * RemoveRole command
	 */
	public class RemoveRoleCommand extends Command {
		private String _role;

		public RemoveRoleCommand() {
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			pc.removeRole(_role);
		}

		public void generate(MethodWriter mw) {
			mw.statement("pc.removeRole( \"" + _role + "\" )");
		}

		/**
		 * Sets the role to remove.
		 *
		 * @param role the name of the role to remove.
		 */
		public void setRole(String role) {
			_role = role;
		}
	}

	/**
	 * RemoveExcludedPolicy command
	 */
	public class RemoveExcludedPolicyCommand extends Command {
		public RemoveExcludedPolicyCommand() {
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			pc.removeExcludedPolicy();
		}

		public void generate(MethodWriter mw) {
			mw.statement("pc.removeExcludedPolicy()");
		}
	}

	/**
	 * RemoveUncheckedPolicy command
	 */
	public class RemoveUncheckedPolicyCommand extends Command {
		public RemoveUncheckedPolicyCommand() {
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			pc.removeUncheckedPolicy();
		}

		public void generate(MethodWriter mw) {
			mw.statement("pc.removeUncheckedPolicy()");
		}
	}

	/**
	 * LinkConfiguration command
	 */
	public class LinkConfigurationCommand extends Command {
		private String _to;

		public LinkConfigurationCommand() {
		}

		/**
		 * Sets the child module the to be linked.
		 *
		 * @param to the child module to be linked.
		 */
		public void setTo(String to) {
			_to = to;
		}

		public void run(PolicyConfiguration pc, PolicyConfigurationFactory pcf) throws Exception {
			// An empty target list does nothing; a null _to throws NullPointerException here and
			// in generate.
			if (_to.length() != 0) {
				ArrayList list = ListUtil.getCommaSeparatedList(_to);
				for (Iterator i = list.iterator(); i.hasNext();) {
					String childModule = (String) i.next();
					// Skips empty entries, as in "a,,b" or a trailing comma.
					if (childModule.length() > 0) {
						// Passing false asks the factory not to remove existing policy statements
						// of the child.
						PolicyConfiguration other = pcf.getPolicyConfiguration(childModule, false);
						// Prevents linking a configuration to itself when a listed module is this
						// configuration's own context.
						if (!other.equals(pc)) {
							pc.linkConfiguration(other);
						}
					}
				}
			}
		}

		public void generate(MethodWriter mw) {
			if (_to.length() != 0) {
				LocalVariable lv = mw.newLocalVariable(AccessControlPolicyConfiguration.class, "other");
				// As in run, each listed child module is looked up and linked separately, skipping
				// empty entries and self-links.
				ArrayList list = ListUtil.getCommaSeparatedList(_to);
				for (Iterator i = list.iterator(); i.hasNext();) {
					String childModule = (String) i.next();
					if (childModule.length() > 0) {
						mw.assign(lv, mw.invoke("pcf.getPolicyConfiguration", "\"" + childModule + "\"", "false"));
						// Generated code guards against a null result, which run does not do.
						mw.beginIf(lv + " != null && !" + lv + ".equals( pc )");
						mw.statement("pc.linkConfiguration( " + lv + " )");
						mw.endIf();
					}
				}
			}
		}
	}

	/**
	 * Registers the command in creation order and returns it so the caller can set its attributes.
	 */
	private Command addCommand(Command command) {
		_commands.add(command);
		return command;
	}

	/**
	 * Creates a CommitCommand.
	 */
	public Command createCommit() {
		return addCommand(new CommitCommand());
	}

	/**
	 * Creates a DeleteCommand.
	 */
	public Command createDelete() {
		return addCommand(new DeleteCommand());
	}

	/**
	 * Creates an AddToRoleCommand.
	 */
	public Command createAddToRole() {
		return addCommand(new AddToRoleCommand());
	}

	/**
	 * Creates an AddToExcludedPolicyCommand.
	 */
	public Command createAddToExcludedPolicy() {
		return addCommand(new AddToExcludedPolicyCommand());
	}

	/**
	 * Creates an AddToUncheckedPolicyCommand.
	 */
	public Command createAddToUncheckedPolicy() {
		return addCommand(new AddToUncheckedPolicyCommand());
	}

	/**
	 * Creates a RemoveRoleCommand.
	 */
	public Command createRemoveRole() {
		return addCommand(new RemoveRoleCommand());
	}

	/**
	 * Creates a RemoveExcludedPolicyCommand.
	 */
	public Command createRemoveExcludedPolicy() {
		return addCommand(new RemoveExcludedPolicyCommand());
	}

	/**
	 * Creates a RemoveUncheckedPolicyCommand.
	 */
	public Command createRemoveUncheckedPolicy() {
		return addCommand(new RemoveUncheckedPolicyCommand());
	}

	/**
	 * Creates a LinkConfigurationCommand.
	 */
	public Command createLinkConfiguration() {
		return addCommand(new LinkConfigurationCommand());
	}

}
