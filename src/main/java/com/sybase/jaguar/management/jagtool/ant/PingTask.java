/*
 * Runs the ping command from Ant for the entity given as an attribute, using the shared connection
 * context. Any failure becomes a BuildException.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.PingCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>ping</tt> command.
 */
public class PingTask extends JagTask
{
    private PingCommand _command;
    
    
    public PingTask()
    {
    }

    public void init()
    {
	_command = new PingCommand();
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
	    throw new BuildException(uex.getMessage(), uex);
	}
    }

    //
    // overriding methods
    //
    public void execute() throws BuildException
    {
	// Unlike the server ping task, this one requires an initialized shared context and fails the
	// build otherwise.
	checkConnected();
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // PingTask
