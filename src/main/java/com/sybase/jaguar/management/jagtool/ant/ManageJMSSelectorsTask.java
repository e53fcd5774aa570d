/*
 * Drives the JMS selector management command from Ant. The action, entity and selector attributes
 * are passed to a command created in init, and execute runs it once the shared context is
 * confirmed to be initialized.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ManageJMSSelectorsCommand;

import org.apache.tools.ant.BuildException;

/**
*   Ant task implementation for managing JMS selectors.
*/
public class ManageJMSSelectorsTask extends JagTask
{
    private ManageJMSSelectorsCommand _command;

    public ManageJMSSelectorsTask()
    {
    }
    
    public void setAction(String action) throws BuildException
    {
	try {
	    _command.setAction(action);
	} catch (UsageException uex) {
	    // The build error carries only the usage message, with no cause attached, so the original
	    // stack trace is not kept.
	    throw new BuildException(uex.getMessage());
	}
    }
    
    public void setEntity(String entity) throws BuildException
    {
	try {
	    _command.setEntity(entity);
	} catch (UsageException uex) {
	    throw new BuildException(uex.getMessage());
	}
    }
    
    public void setSelector(String selector) throws BuildException
    {
	try {
	    _command.setSelector(selector);
	} catch (UsageException uex) {
	    throw new BuildException(uex.getMessage());
	}
    }
    
    /**
     * Creates the command that every setter writes into. Ant invokes this method before it sets
     * any attribute on the task.
     */
    public void init() throws BuildException
    {
	_command = new ManageJMSSelectorsCommand();
	_command.setLogger(new JagTaskLogger(this));
    }
    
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
} // ManageJMSSelectorsTask
