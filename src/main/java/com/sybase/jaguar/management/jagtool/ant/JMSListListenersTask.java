/*
 * Exposes the JMS listener-listing command as an Ant task. init creates the command and sends its
 * output to the Ant log. The entity attribute is passed straight to the command, and execute runs
 * it against the connection context that all these tasks share.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.JMSListListenersCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>jmslistlisteners</tt> command.
 */
public class JMSListListenersTask extends JagTask
{
    private JMSListListenersCommand _command;
    
    public JMSListListenersTask()
    {
    }

    public void init()
    {
	_command = new JMSListListenersCommand();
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
	    // A usage error becomes a build failure with the same message, and the original exception
	    // is kept as its cause.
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
} // JMSListListenersTask
