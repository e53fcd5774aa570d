/*
 * Runs the version-listing command from Ant for the entity named by the entity attribute. It uses
 * the shared connection context and turns any failure into a build failure.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ListVersionsCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>listversions</tt> command.
 */
public class ListVersionsTask extends JagTask
{
    private ListVersionsCommand _command;

    public ListVersionsTask()
    {
    }

    public void init()
    {
	_command = new ListVersionsCommand();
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
	    // The usage message becomes the build failure text, and the UsageException is kept as the
	    // cause.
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
} // ListVersionsTask
