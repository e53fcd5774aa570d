/*
 * Exposes a GenerateSkeletonsCommand as an Ant task. init() builds the command, attaches a logger
 * tied to this task and flags it as running under Ant. Each attribute setter forwards one value to
 * that command, turning a UsageException into a BuildException. execute() checks the connection,
 * hands over the shared context and runs the command, wrapping any failure the same way.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.GenerateSkeletonsCommand;

import org.apache.tools.ant.BuildException;

/**
 * This class provides an ant task to generate skeleton classes for an entity.
 */
public class GenerateSkeletonsTask extends JagTask 
{
    /**
     * Ant task to generate skeleton classes for an entity.
     */
    private GenerateSkeletonsCommand _command;
	
    /**
     * Initializes the command.
     */
    public void init() 
    {
        // Each task instance owns its own command, so the setters below write only to this task's
        // settings.
        _command = new GenerateSkeletonsCommand();
        _command.setLogger(new JagTaskLogger(this));
        // Set during init(), so the flag is already in place before Ant applies any attribute;
        // ExportTask's init() does not set it.
        _command.setInJagant(true);
    }

    /**
     * Sets entity property.
     */
    public void setEntity(String entityProp) throws Exception 
    {
        try
        {
            // The entity string goes through unchanged; any check on it happens in the command,
            // and a UsageException from it is rethrown just below.
            _command.setEntity(entityProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets pseudoSkels property.
     */
    public void setPseudoSkels(boolean pseudoSkelsProp) throws Exception 
    {
        try
        {
            // Ant turns attribute text such as "true", "yes" or "on" into true before calling this
            // setter, so pseudoSkels="yes" arrives here as true.
            _command.setPseudoSkels(pseudoSkelsProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets compileJavaSkels property.
     */
    public void setCompileJavaSkels(boolean compileJavaSkelsProp) throws Exception 
    {
        try
        {
            // The compile switch is stored on the command as given; this task does no check of its
            // own.
            _command.setCompileJavaSkels(compileJavaSkelsProp);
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
     * Sets javaStubType property.
     */
    public void setJavaStubType(String javaStubType) throws Exception 
    {
        try
        {
            // Ant has already expanded ${...} property references in the attribute, so the command
            // receives the final string.
            _command.setJavaStubType(javaStubType);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets javaSkelCodeBase property.
     */
    public void setJavaSkelCodeBase(String javaSkelCodeBase) throws Exception 
    {
        try
        {
            // The code base string is forwarded as is; an empty attribute reaches the command as
            // an empty string, not null.
            _command.setJavaSkelCodeBase(javaSkelCodeBase);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets cppSkelCodeBase property.
     */
    public void setCppSkelCodeBase(String cppSkelCodeBase) throws Exception 
    {
        try
        {
            _command.setCppSkelCodeBase(cppSkelCodeBase);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets cppStubCodeBase property.
     */
    public void setCppStubCodeBase(String cppStubCodeBase) throws Exception 
    {
        try
        {
            _command.setCppStubCodeBase(cppStubCodeBase);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets jdkVersion property.
     */
    public void setJdkVersion(String jdkVersion) throws Exception 
    {
        try
        {
            // The version string is not parsed here; only the command decides whether the value is
            // usable.
            _command.setJdkVersion(jdkVersion);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Executes the generate skeletons command.
     */
    public void execute() throws BuildException 
    {
        // If the connection check throws, the context is never set and run() is skipped.
        checkConnected();
        _command.setContext(getSharedContext());
        try
        {
            _command.run();
        }
        catch(Exception ex)
        {
            // Wraps the failure with the original exception as cause, so Ant's error report shows
            // the real problem.
            throw new BuildException(ex);
        }
    }

    /**
     * Set strategy property.
     */
    public void setStrategy(String strategyProp) throws Exception 
    {
        try
        {
            // Declared after execute(), but Ant calls attribute setters while configuring the
            // task, so this still runs before execute().
            _command.setStrategy(strategyProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }
	
}
