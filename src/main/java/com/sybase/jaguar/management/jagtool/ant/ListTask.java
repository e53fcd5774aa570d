/*
 * Runs the list command from Ant. The type, entity and noInternal attributes are forwarded to one
 * command object created in init, and execute checks the shared connection before running it.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ListCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>list</tt> command.
 */
public class ListTask extends JagTask
{
    private ListCommand _command;
    
    
    public ListTask()
    {
    }

    public void init()
    {
	_command = new ListCommand();
	_command.setLogger(new JagTaskLogger(this));
    }

    //
    // parameters
    //
    
    public void setType(String typeProp) throws Exception
    {
	try {
	    _command.setType(typeProp);
	} catch (UsageException uex) {
	    throw new BuildException(uex.getMessage(), uex);
	}
    }

    public void setEntity(String entityProp) throws Exception
    {
	try {
	    _command.setEntity(entityProp);
	} catch (UsageException uex) {
	    throw new BuildException(uex.getMessage(), uex);
	}
    }

    /**
     * This setter has no UsageException handling, and the raw string is passed on as given.
     */
    public void setNoInternal(String noInternal)
    {
	_command.setNoInternal(noInternal);
    }

    //
    // overriding methods
    //
    public void execute() throws BuildException
    {
	checkConnected();
	// The command is given the shared context on every execution, after checkConnected has
	// confirmed that the context exists and is initialized.
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // ListTask
