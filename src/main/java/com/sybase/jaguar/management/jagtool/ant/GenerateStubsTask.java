/*
 * Exposes a GenerateStubsCommand as an Ant task. init() creates the command, gives it a logger
 * bound to this task and marks it as running under Ant. Each attribute setter forwards one switch
 * or string to that single command. A UsageException from a setter becomes a BuildException with
 * the same message. execute() checks the connection, passes the shared context and runs the
 * command, wrapping any failure as a BuildException.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.GenerateStubsCommand;

import org.apache.tools.ant.BuildException;

/**
 * This class provides an ant task to generate stubs for an interface.
 */
public class GenerateStubsTask extends JagTask 
{
    /**
     * Ant task to generate stubs for an interface.
     */
    private GenerateStubsCommand _command;
	
    /**
     * Initializes the command.
     */
    public void init() 
    {
        // Ant invokes init() before any attribute setter, which is what lets the setters use
        // _command without a null check.
        _command = new GenerateStubsCommand();
        _command.setLogger(new JagTaskLogger(this));
        // The Ant-mode flag is fixed at creation and no setter changes it.
        _command.setInJagant(true);
    }

    /**
     * Sets entity property.
     */
    public void setEntity(String entityProp) throws Exception 
    {
        try
        {
            // The entity value goes through untouched; the command decides whether it is
            // acceptable.
            _command.setEntity(entityProp);
        }
        catch (UsageException uex)
        {
            // The message is copied and the cause kept, so Ant shows the command's usage text when
            // the build fails.
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets pseudoStubs property.
     */
    public void setPseudoStubs(boolean pseudoStubsProp) throws Exception 
    {
        try
        {
            // Ant turns "yes", "true" or "on" into true, so pseudoStubs="yes" arrives as true.
            _command.setPseudoStubs(pseudoStubsProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets javaStubs property.
     */
    public void setJavaStubs(boolean javaStubsProp) throws Exception 
    {
        try
        {
            // Java and C++ stub generation are separate flags stored on the same command.
            _command.setJavaStubs(javaStubsProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets cppStubs property.
     */
    public void setCppStubs(boolean cppStubsProp)
    {
        try
        {
            // No throws clause is needed because BuildException is unchecked, so this method still
            // compiles.
            _command.setCppStubs(cppStubsProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets compileJavaStubs property.
     */
    public void setCompileJavaStubs(boolean compileJavaStubsProp) throws Exception 
    {
        try
        {
            // The compile switch is stored apart from the generation switch set by setJavaStubs.
            _command.setCompileJavaStubs(compileJavaStubsProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets generateDependentClasses property.
     */
    public void setGenerateDependentClasses(boolean generateDependentClassesProp) throws Exception
    {
        try
        {
            // The dependent-classes flag is forwarded as given.
            _command.setGenerateDependentClasses(generateDependentClassesProp);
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
            // Property references in the attribute are already expanded by Ant before the value
            // gets here.
            _command.setJavaStubType(javaStubType);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets javaStubPackaging property.
     */
    public void setJavaStubPackaging(String javaStubPackaging) throws Exception 
    {
        try
        {
            // The packaging string is passed on unchecked; a rejected value becomes a
            // BuildException below.
            _command.setJavaStubPackaging(javaStubPackaging);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets javaStubJarName property.
     */
    public void setJavaStubJarName(String javaStubJarName) throws Exception 
    {
        try
        {
            // The jar name is stored verbatim on the command.
            _command.setJavaStubJarName(javaStubJarName);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets javaStubCodeBase property.
     */
    public void setJavaStubCodeBase(String javaStubCodeBase) throws Exception 
    {
        try
        {
            // The code base string goes to the command with no path handling in this task.
            _command.setJavaStubCodeBase(javaStubCodeBase);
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
            // The JDK version stays a string; any parsing happens in the command.
            _command.setJdkVersion(jdkVersion);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Set strategy property.
     */
    public void setStrategy(String strategyProp) throws Exception 
    {
        try
        {
            // The strategy value is forwarded like the other strings.
            _command.setStrategy(strategyProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Executes the generate stubs command.
     */
    public void execute() throws BuildException 
    {
        // If the connection check throws, the context is left unset and the command does not run.
        checkConnected();
        _command.setContext(getSharedContext());
        try
        {
            // The run uses every attribute collected by the setters plus the context set on the
            // line above.
            _command.run();
        }
        catch(Exception ex)
        {
            // The original exception is kept as the cause of the BuildException Ant reports.
            throw new BuildException(ex);
        }
    }

}
