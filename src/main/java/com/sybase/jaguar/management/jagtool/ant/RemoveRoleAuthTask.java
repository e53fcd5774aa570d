/*
 * Exposes the remove-role-authorization command to Ant. The role, entity and serverAction
 * attributes are forwarded to a command created in init, and execute runs it on the shared context
 * after the connection check.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.RemoveRoleAuthCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>removeroleauth</tt> command.
 */
public class RemoveRoleAuthTask extends JagTask
{
    private RemoveRoleAuthCommand _command;

    public RemoveRoleAuthTask()
    {
    }

    public void setRole(String roleName) throws Exception
    {
	// Any exception from the command is caught here, not only UsageException. Each one becomes a
	// BuildException that keeps its message and cause.
	try {
	    _command.setRole(roleName);
	} catch (Exception ex) {
	    throw new BuildException(ex.getMessage(), ex);
	}
    }

    public void setEntity(String entityName) throws Exception
    {
	try {
	    _command.setEntity(entityName);
	} catch (Exception ex) {
	    throw new BuildException(ex.getMessage(), ex);
	}
    }

    public void setServerAction(String serverAction) throws Exception
    {
	try {
	    _command.setServerAction(serverAction);
	} catch (Exception ex) {
	    throw new BuildException(ex.getMessage(), ex);
	}
    }

    /**
     * The setters above write into this command, so init has to come first; Ant calls it before
     * attributes are set.
     */
    public void init()
    {
	_command = new RemoveRoleAuthCommand();
	_command.setLogger(new JagTaskLogger(this));
    }

    //
    // overriding methods
    //
    public void execute() throws BuildException
    {
	checkConnected();
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // RemoveRoleAuthTask
