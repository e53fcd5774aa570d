package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Abstract base class for all Ant tasks for jagtool. This class extends Ant's
 * Task class and also keeps a static BaseJTContext that is used by all child task
 * instantiated by an Ant build file.
 */
public abstract class JagTask extends Task
{
    /**
     * Current resource bundle
     */
    private static JTResourceManager _resources = new JTResourceManager(JagTask.class);
    /**
     * A static instance of the context, shared by all tasks and used to
     * connect to the Jaguar server.
     */
    private static BaseJTContext _sharedContext;
    
    //
    // getter & setters
    //
    
    public BaseJTContext getSharedContext()
    {
	// All task instances share this one static context, so a connection made by one task is seen
	// by every later task in the same build.
	return _sharedContext;
    }
    
    protected void setSharedContext(BaseJTContext ctx)
    {
	// Replaces the context for every task instance, not just this one.
	_sharedContext = ctx;
    }
    
    //
    // convenience methods
    //
    
    /**
     * Used to determine if a jagtool task can be executed.
     */
    protected void checkConnected() throws BuildException
    {
	// A context that exists but is not yet initialized counts as not connected. The product name
	// fills the {0} placeholder of the message.
	if (_sharedContext == null || !_sharedContext.isInitialized())
	    throw new BuildException(_resources.getString("notConnectedMsg", new
		String[]{_resources.getString("PRODUCT_NAME")}));
    }
    
    //
    // abstract methods
    //
    
    public abstract void execute() throws BuildException;
} // JagTask
