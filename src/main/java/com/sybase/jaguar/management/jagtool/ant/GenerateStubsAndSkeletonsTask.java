/*
 * Exposes a GenerateStubsAndSkeletonsCommand as an Ant task, combining the stub and skeleton
 * options on one command object. init() creates the command, routes its logging through this task
 * and flags it as running under Ant. Every attribute setter forwards one value, either a boolean
 * switch or a string. A UsageException from a setter becomes a BuildException with the same
 * message. execute() checks the connection, supplies the shared context and runs the command,
 * wrapping any exception from the run.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.GenerateStubsAndSkeletonsCommand;

import org.apache.tools.ant.BuildException;

/**
 * This class provides an ant task to generate stubs for an 
 * interface and skeleton class for an entity.
 */
public class GenerateStubsAndSkeletonsTask extends JagTask 
{
    /**
     * Ant task to generate stubs for an interface and skeleton classes
     * for an entity.
     */
    private GenerateStubsAndSkeletonsCommand _command;
	
    /**
     * Initializes the command.
     */
    public void init() 
    {
        // Ant calls init() before setting attributes, so every setter below depends on this
        // assignment having happened.
        _command = new GenerateStubsAndSkeletonsCommand();
        _command.setLogger(new JagTaskLogger(this));
        // The Ant-mode flag is set at creation, ahead of any attribute the build file supplies.
        _command.setInJagant(true);
    }

    /**
     * Sets entity property.
     */
    public void setEntity(String entityProp) throws Exception 
    {
        try
        {
            // Forwarded unchanged; a UsageException raised by the command for this value is
            // converted below.
            _command.setEntity(entityProp);
        }
        catch (UsageException uex)
        {
            // Keeps the command's message and attaches the UsageException as cause, so the build
            // fails during configuration and reports the command's own text.
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets pseudoStubsAndSkels property.
     */
    public void setPseudoStubsAndSkels(boolean pseudoStubsAndSkelsProp) throws Exception 
    {
        try
        {
            // Ant maps "true", "yes" and "on" to true, so pseudoStubsAndSkels="on" reaches the
            // command as true.
            _command.setPseudoStubsAndSkels(pseudoStubsAndSkelsProp);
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
            // Only the flag is passed on; how Java stub generation reacts to it is up to the
            // command.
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
        // No throws clause is needed here, because BuildException is unchecked; the other setters'
        // throws Exception does not change what callers actually receive.
        try
        {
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
            // Compiling stubs is a separate switch from generating them; this setter stores only
            // the compile flag.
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
            // The dependent-classes switch goes straight to the command; the task itself keeps no
            // copy.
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
            // The stub type string is passed as written once Ant has expanded any ${...}
            // properties in it.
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
            // The packaging value is not checked here; a value the command rejects surfaces as a
            // BuildException.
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
            // The jar name is forwarded verbatim; no path handling happens in this task.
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
            // The Java stub code base is kept apart from the Java skeleton code base set further
            // down.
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
            // Sets only the C++ stub code base; the skeleton counterpart has its own setter.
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
            // The JDK version is handed over as a plain string with no parsing in this task.
            _command.setJdkVersion(jdkVersion);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets generateSkels property.
     */
    public void setGenerateSkels(boolean generateSkelsProp) throws Exception 
    {
        try
        {
            // The skeleton switch goes to the same command object as the stub switches, so one run
            // can use both.
            _command.setGenerateSkels(generateSkelsProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets javaSkelCodeBase property.
     */
    public void setJavaSkelCodeBase(String javaSkelCodeBaseProp) throws Exception 
    {
        try
        {
            // Same pattern as the other setters: the value passes through and only a
            // UsageException is converted.
            _command.setJavaSkelCodeBase(javaSkelCodeBaseProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Sets cppSkelCodeBase property.
     */
    public void setCppSkelCodeBase(String cppSkelCodeBaseProp) throws Exception 
    {
        try
        {
            _command.setCppSkelCodeBase(cppSkelCodeBaseProp);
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
            // This compile switch applies to skeletons; setCompileJavaStubs covers stubs
            // separately.
            _command.setCompileJavaSkels(compileJavaSkelsProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }

    /**
     * Executes the generate stubs and skeletons command.
     */
    public void execute() throws BuildException 
    {
        // Checked before the context is read; if the check throws, run() is never reached.
        checkConnected();
        _command.setContext(getSharedContext());
        try
        {
            // run() uses the attributes gathered by the setters together with the context set just
            // above.
            _command.run();
        }
        catch(Exception ex)
        {
            // Any exception from the run, checked or unchecked, is wrapped with the original as
            // cause.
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
            // Declared after execute(), yet Ant still calls it while configuring the task, before
            // execute().
            _command.setStrategy(strategyProp);
        }
        catch (UsageException uex)
        {
            throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
        }
    }
	
}
