/*
 * Exposes the JMS properties command as an Ant task. init creates the command with an Ant-log
 * logger, setEntity forwards the entity, and execute runs the command on the shared context.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.JMSPropsCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>jmsprop</tt> command.
 */
public class JMSPropsTask extends JagTask
{
    private JMSPropsCommand _command;
    
    
    public JMSPropsTask()
    {
    }

    public void init()
    {
	_command = new JMSPropsCommand();
	// Each line the command prints goes to this task's Ant log rather than to standard output.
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
	checkConnected();
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // JMSPropsTask
