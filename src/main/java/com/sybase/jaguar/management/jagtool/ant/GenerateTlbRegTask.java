/*
 * Exposes a GenerateTlbRegCommand as an Ant task. init() builds the command and logs through this
 * task. The setters pass the entity, output directory, proxy server location and three boolean
 * switches straight to the command. execute() checks the connection, attaches the shared context
 * and runs the command. Setter usage errors and run failures both reach Ant as BuildException.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;

import org.apache.tools.ant.BuildException;

/**
 * This class provides an ant task for the wsdltlbreg program.
 */
public class GenerateTlbRegTask extends JagTask
{
    /**
     * Ant task for GenerateTlbReg command.
     */
    private com.sybase.jaguar.management.jagtool.commands.GenerateTlbRegCommand _command; 

    /**
     * Initializes the command.
     */
    public void init()
    {
        // The command class is named in full rather than imported; unlike the stub tasks, no
        // Ant-mode flag is set on it.
        _command = new com.sybase.jaguar.management.jagtool.commands.GenerateTlbRegCommand();
        _command.setLogger(new JagTaskLogger(this));
    }

    /**
     * Sets the entity property.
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
     * Sets the outputdir property.
     */
    public void setOutputDir(String outputdir) throws Exception
    {
        try
        {
            // The output directory string is forwarded as written; this task does not resolve or
            // create it.
            _command.setOutputDir(outputdir);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets the proxyServerLoc property.
     */
    public void setProxyServerLoc(String proxyserverloc) throws Exception
    {
        try
        {
            _command.setProxyServerLoc(proxyserverloc);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }
    
    /**
     * Sets the register property.
     */
    public void setRegister(boolean registerflag) throws Exception
    {
        try
        {
            // Ant maps "true", "yes" and "on" to true, so register="yes" arrives as true.
            _command.setRegister(registerflag);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }
    
    /**
     * Sets the saveMidl property.
     */
    public void setSaveMidl(boolean savemidl) throws Exception
    {
        try
        {
            _command.setSaveMidl(savemidl);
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
     * Executes the generate tlb reg command.
     */
    public void execute() throws BuildException 
    {
        // The connection check comes first; if it throws, the context is never set and the command
        // never runs.
        checkConnected();
        _command.setContext(getSharedContext());

        try
        {
            _command.run();
        }
        catch(Exception ex)
        {
            // Any failure from run() becomes a BuildException with the original as its cause.
            throw new BuildException(ex);
        }
    }
    
}
