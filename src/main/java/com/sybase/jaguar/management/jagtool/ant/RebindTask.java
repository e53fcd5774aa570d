/*
 * Runs the rebind command from Ant for the entity given as an attribute. execute fails the build
 * if the shared context is not connected, and otherwise runs the command on it.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.RebindCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>rebind</tt> command.
 */
public class RebindTask extends JagTask
{
    private RebindCommand _command;
    
    public RebindTask()
    {
    }

    public void init()
    {
	_command = new RebindCommand();
	_command.setLogger(new JagTaskLogger(this));
    }

    //
    // parameters
    //
    
    public void setEntity(String entityProp) throws Exception
    {
	try {
	    _command.setEntity(entityProp);
	} catch (UsageException uex) {
	    // Usage errors from the command surface as build failures, with the cause attached.
	    throw new BuildException(uex.getMessage(), uex);
	}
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
} // RebindTask
