/*
 * Runs the JMS listing command from Ant. The type attribute is forwarded to the command, and the
 * build fails unless the shared context is connected.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.JMSListCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>jmslist</tt> command.
 */
public class JMSListTask extends JagTask
{
    private JMSListCommand _command;

    
    public JMSListTask()
    {
    }

    public void init()
    {
	_command = new JMSListCommand();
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

    //
    // overriding methods
    //
    public void execute() throws BuildException
    {
	// Throws the localized not-connected message when the shared context is null or uninitialized,
	// before the command is touched.
	checkConnected();
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    // Any failure from run, checked or unchecked, ends the build.
	    throw new BuildException(ex);
	}
    }
} // JMSListTask
