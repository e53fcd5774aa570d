/*
 * Exposes an ExportCommand as an Ant task. init() creates the command and sends its log output
 * through a JagTaskLogger bound to this task. Each attribute setter passes its value on to the
 * command. execute() then gives the command the shared connection context and runs it. The command
 * object is the only state. Failures from the setters and from the run both reach Ant as
 * BuildException.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ExportCommand;

import org.apache.tools.ant.BuildException;

/**
* This class provides an ant task to export an application configuration.
*/
public class ExportTask extends JagTask 
{
    /**
     * ant task to export an application configuration.
     */
    private ExportCommand _command;
	
    /**
     * Initializes the command.
     */
    public void init() 
    {
        // Ant calls init() before it applies attributes, so every setter below relies on _command
        // already existing; a setter called before init() would dereference null.
        _command = new ExportCommand();
        _command.setLogger(new JagTaskLogger(this));
    }
    
    /**
     * Sets jagjar property.
     */
    public void setJagJar(boolean jagjarProp) throws Exception 
    {
        try
        {
            _command.setJagJar(jagjarProp);
        }
        catch (UsageException uex)
        {
            // Rethrown with the same message and with the UsageException as cause, so a bad
            // attribute value stops the build while Ant configures the task, before execute() is
            // reached.
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets dir property.
     */
    public void setDir(String dirProp) throws Exception 
    {
        try
        {
            _command.setDir(dirProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Set xmlConfig property.
     */
    public void setXMLConfig(boolean xmlConfig) throws Exception 
    {
        try
        {
            _command.setXMLConfig(xmlConfig);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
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
     * Sets the verbose property.
     */
    public void setVerbose(boolean verbose) throws Exception 
    {
        try
        {
            _command.setVerbose(verbose);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }
	
    /**
     * Executes the export command.
     */
    public void execute() throws BuildException 
    {
        // The connection check runs first; if it throws, no context is set and the command never
        // runs.
        checkConnected();
        _command.setContext(getSharedContext());
        try
        {
            _command.run();
        }
        catch(Exception ex)
        {
            // catch (Exception) also takes unchecked exceptions, so any failure from run() becomes
            // a BuildException holding the original as its cause.
            throw new BuildException(ex);
        }
    }
	
}
