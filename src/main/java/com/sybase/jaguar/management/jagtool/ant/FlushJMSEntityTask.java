package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.FlushJMSEntityCommand;

import org.apache.tools.ant.BuildException;

/**
* This class provides an ant task to flush a jms queue or topic.
*/
public class FlushJMSEntityTask extends JagTask 
{
    /**
     * ant task to flush a jms queue or topic.
     */
    private FlushJMSEntityCommand _command;
	
    /**
     * Initializes the command.
     */
    public void init() 
    {
        // Ant calls init() before setEntity, which dereferences _command.
        _command = new FlushJMSEntityCommand();
        _command.setLogger(new JagTaskLogger(this));
    }
    
    /**
     * Sets entity property.
     */
    public void setEntity(String entityProp) throws Exception 
    {
        try
        {
            _command.setEntity(entityProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }
	
    /**
     * Executes the flush destination command.
     */
    public void execute() throws BuildException 
    {
        // The shared context must be set after the connection check and before run(), since the
        // command reads it while running.
        checkConnected();
        _command.setContext(getSharedContext());
        try
        {
            _command.run();
        }
        catch(Exception ex)
        {
            // Wrapping keeps the original exception as the cause of the build failure.
            throw new BuildException(ex);
        }
    }
	
}
