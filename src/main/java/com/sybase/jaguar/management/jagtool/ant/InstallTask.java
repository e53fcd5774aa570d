/*
 * Runs an InstallCommand from Ant. init() creates the command with a task-bound logger, the source
 * and target setters forward their strings, and execute() checks the connection, supplies the
 * shared context and runs the command.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.InstallCommand;

import org.apache.tools.ant.BuildException;

/**
 * This class provides an ant task to install a service.
 */
public class InstallTask extends JagTask 
{
    /**
     * Ant task to install a service.
     */
    private InstallCommand _command;

    /**
     * Initializes the command.
     */
    public void init() 
    {
        // Must run before the setters, and Ant calls init() before applying attributes.
        _command = new InstallCommand();
        _command.setLogger(new JagTaskLogger(this));
    }
    
    /**
     * Sets source property.
     */
    public void setSource(String source) throws Exception
    {
        try
        {
            _command.setSource(source);
        }
        catch (UsageException uex)
        {
            // A UsageException keeps its message and cause, so a bad source fails the build during
            // configuration.
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }
    
    /**
     * Sets target property.
     */
    public void setTarget(String target) throws Exception
    {
        try
        {
            _command.setTarget(target);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }
    
    /**
     * Executes the command.
     */
    public void execute() throws BuildException 
    {
        // If the check throws, run() is never reached.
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
