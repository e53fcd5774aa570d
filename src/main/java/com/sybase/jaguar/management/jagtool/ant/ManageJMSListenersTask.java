/*
 * Drives the JMS listener management command from Ant. The action, listener and entity attributes
 * go to one command built in init, and execute runs it on the shared context after checking that
 * the context is connected.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ManageJMSListenersCommand;

import org.apache.tools.ant.BuildException;

/**
*   Ant task implementation for managing JMS listeners.
*/
public class ManageJMSListenersTask extends JagTask
{
    private ManageJMSListenersCommand _command;

    public ManageJMSListenersTask()
    {
    }
    
    public void setAction(String action) throws BuildException
    {
	try {
	    _command.setAction(action);
	} catch (UsageException uex) {
	    // Only the message is carried over; the UsageException itself is not attached as the
	    // cause.
	    throw new BuildException(uex.getMessage());
	}
    }
    
    public void setListener(String listener) throws BuildException
    {
	try {
	    _command.setListener (listener);
	} catch (UsageException uex) {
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
    
    /**
     * Must run before the setters above, which all use the command. Ant's task lifecycle calls
     * init before it applies attributes.
     */
    public void init() throws BuildException
    {
	_command = new ManageJMSListenersCommand();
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
} // ManageJMSListenersTask
