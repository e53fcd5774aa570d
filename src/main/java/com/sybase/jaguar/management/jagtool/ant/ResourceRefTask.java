/*
 * Runs the resource reference command from Ant. The entity, reference name and value attributes
 * each go to a command built in init, and execute runs it on the shared context after the
 * connection check.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ResourceRefCommand;

import org.apache.tools.ant.BuildException;

/**
 *  Ant task implementation for the <tt>resourceref</tt> command.
 */
public class ResourceRefTask extends JagTask
{
    private ResourceRefCommand _command;
    
    public ResourceRefTask()
    {
    }

    /**
     * Ant calls this before applying the entity, refName and value attributes, so the command
     * exists when they arrive.
     */
    public void init()
    {
	_command = new ResourceRefCommand();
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
    
    public void setRefName(String refNameProp) throws Exception
    {
	try {
	    _command.setRefName(refNameProp);
	} catch (UsageException uex) {
	    throw new BuildException(uex.getMessage(), uex);
	}
    }

    public void setValue(String valueProp) throws Exception
    {
	try {
	    _command.setValue(valueProp);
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
	// The context is bound just before run, and any exception from run becomes a BuildException so
	// that Ant reports a failed build.
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // ResourceRefTask
