/*
 * Wraps the message-listing command as an Ant task. The maximum, selector and entity attributes
 * are handed unchanged to the command, which validates them. execute then runs the command over
 * the shared connection context once that context is initialized.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.JMSListMessagesCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task implementation for the <tt>jmslistmessage</tt> command.
 */
public class JMSListMessagesTask extends JagTask
{
    private JMSListMessagesCommand _command;

    
    public JMSListMessagesTask()
    {
    }

    /**
     * Ant calls init before it applies attributes, so each setter below depends on the command
     * created here.
     */
    public void init()
    {
	_command = new JMSListMessagesCommand();
	_command.setLogger(new JagTaskLogger(this));
    }
    
    //
    // parameters
    //
    
    public void setMaximum(String maximumProp) throws Exception
    {
	try {
	    _command.setMaximum(maximumProp);
	} catch (UsageException uex) {
	    throw new BuildException(uex.getMessage(), uex);
	}
    }

    public void setSelector(String selectorProp) throws Exception
    {
	try {
	    _command.setSelector(selectorProp);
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

    //
    // overriding methods
    //
    public void execute() throws BuildException
    {
	checkConnected();
	// The context is read when the task executes rather than in init, so it uses whatever the
	// shared static holds at that moment.
	_command.setContext(getSharedContext());
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // JMSListMessagesTask
