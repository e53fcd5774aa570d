package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.GetServerInfoCommand;

import org.apache.tools.ant.BuildException;

/**
 * This class provides an ant task to display information about the server.
 */
public class GetServerInfoTask extends JagTask 
{
    /**
     * Ant task to display information about the server.
     */
    private GetServerInfoCommand _command;
	
    /**
     * Initializes the command.
     */
    public void init() 
    {
        _command = new GetServerInfoCommand();
        _command.setLogger(new JagTaskLogger(this));
    }
    
    /**
     * Sets version property.
     */
    public void setVersion(boolean versionOption) 
    {
        // Unlike the other tasks, these setters pass values straight through with no
        // UsageException handling.
        _command.setVersion(versionOption);
    }

    /**
     * Sets status property.
     */
    public void setStatus(boolean statusOption) 
    {
        _command.setStatus(statusOption);
    }

    /**
     * Executes the command.
     */
    public void execute() throws BuildException 
    {
        // The connection is checked first, then the shared context is set on the command before
        // run().
        checkConnected();
        _command.setContext(getSharedContext());
        try
        {
            _command.run();
        }
        catch(Exception ex)
        {
            throw new BuildException(ex);
        }
    }
	
}
