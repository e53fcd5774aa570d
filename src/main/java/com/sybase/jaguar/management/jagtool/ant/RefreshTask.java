/*
 * Runs the refresh command from Ant for one entity, reusing the connection context that every
 * jagtool task shares. Command failures are rethrown as BuildException.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.RefreshCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>refresh</tt> command.
 */
public class RefreshTask extends JagTask
{
    private RefreshCommand _command;
    
    public RefreshTask()
    {
    }

    public void init()
    {
	_command = new RefreshCommand();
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
	// Checked first, so run is never reached with a null or uninitialized shared context.
	checkConnected();
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // RefreshTask
