/*
 * Runs the remove command from Ant. The source and target attributes are forwarded to the command,
 * and execute runs it on the shared context once that context is connected.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.RemoveCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>remove</tt> command.
 */
public class RemoveTask extends JagTask
{
    private RemoveCommand _command;

    public RemoveTask()
    {
    }

    public void init()
    {
	_command = new RemoveCommand();
	_command.setLogger(new JagTaskLogger(this));
    }

    //
    // parameters
    //
    
    public void setSource(String sourceProp) throws Exception
    {
	// Validation of the source value happens in the command. A UsageException from it is rethrown
	// as a build failure carrying the same message.
	try {
	    _command.setSource(sourceProp);
	} catch (UsageException uex) {
	    throw new BuildException(uex.getMessage(), uex);
	}
    }

    public void setTarget(String targetProp) throws Exception
    {
	try {
	    _command.setTarget(targetProp);
	} catch (UsageException uex) {
	    throw new BuildException(uex.getMessage(), uex);
	}
    }
    
    //
    // overriding methods
    //
    public void execute() throws BuildException
    {
	checkConnected();
	// Passes the shared context at run time, so the command always sees the current static
	// context.
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // RemoveTask
