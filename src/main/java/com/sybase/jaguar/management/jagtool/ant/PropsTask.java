/*
 * Exposes the props command as an Ant task. init builds the command with a logger that writes to
 * the Ant log, setEntity forwards the entity, and execute runs the command on the connected shared
 * context.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.PropsCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>props</tt> command.
 */
public class PropsTask extends JagTask
{
    private PropsCommand _command;
    
    public PropsTask()
    {
    }

    public void init()
    {
	_command = new PropsCommand();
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
	    // A rejected entity stops the build with the command's own usage text.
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
} // PropsTask
