package com.sybase.djc.connector.work;

import com.sybase.djc.Component;
import com.sybase.djc.connector.endpoint.EPMgr;
import com.sybase.djc.properties.SystemProperties;

import javax.resource.spi.work.ExecutionContext;
import javax.resource.spi.work.Work;
import javax.resource.spi.work.WorkEvent;
import javax.resource.spi.work.WorkException;
import javax.resource.spi.work.WorkListener;
import javax.resource.spi.work.WorkRejectedException;

/**
 * WorkManager does not deal with the states of work (i.e. submitted, started, completed, rejected etc.
 * Instead it starts a work processor which is responsible for actually starting the worker which will
 * set the work state.
 */
public abstract class WorkManager 
    extends Thread
    implements javax.resource.spi.work.WorkManager
{
    /**
     * The different state the Work Manager can be in. 
     * 
     * <list>
     *   <item>
     *      <I>SERVICE_STATE_UNKNOWN</I>
     *      <dd>Unknown state</dd>			
     *   </item>
     *   <item>
     *      <I>SERVICE_STATE_FINISHED</I>
     *      <dd>Finished state</dd>			
     *   </item>
     *   <item>
     *      <I>SERVICE_STATE_RUNNING</I>
     *      <dd>Running state</dd>			
     *   </item>
     *   <item>
     *      <I>SERVICE_STATE_STARTED</I>
     *      <dd>Started state</dd>			
     *   </item>
     *   <item>
     *      <I>SERVICE_STATE_STARTING</I>
     *      <dd> Starting state</dd>			
     *   </item>
     *   <item>
     *      <I>SERVICE_STATE_STOPPED</I>
     *      <dd>Stopped state</dd>			
     *   </item>
     *   <item>
     *      <I>SERVICE_STATE_STOPPING</I>
     *      <dd>Stopping state</dd>			
     *   </item>
     * </list>
     */
    public static final int SERVICE_STATE_UNKNOWN   = 0x01;
    
    /**
     * Finished state
     * 
     * see <code>SERVICE_STATE_UNKNOWN</code>
     */             
    public static final int SERVICE_STATE_FINISHED  = 0x02;
    
    /**
     * Running state
     * 
     * see <code>SERVICE_STATE_UNKNOWN</code>
     */                          
    public static final int SERVICE_STATE_RUNNING   = 0x03;
    
    /**
     * Started state
     * 
     * see <code>SERVICE_STATE_UNKNOWN</code>
     */                           
    public static final int SERVICE_STATE_STARTED   = 0x04;
    
    /**
     * Starting state
     * 
     * see <code>SERVICE_STATE_UNKNOWN</code>
     */                          
    public static final int SERVICE_STATE_STARTING  = 0x05;
    
    /**
     * Stopped state
     * 
     * see <code>SERVICE_STATE_UNKNOWN</code>
     */                             
    public static final int SERVICE_STATE_STOPPED   = 0x06;
    
    /**
     * Stopping state
     * 
     * see <code>SERVICE_STATE_UNKNOWN</code>
     */                             
    public static final int SERVICE_STATE_STOPPING  = 0x07;

    /** 
     * The work processor used by the work manager
     */
    protected WorkProcessor _wp = null;
    
    /**
     * The work manager state.
     * <p>
     * Default is <code>SERVICE_STATE_UNKNOWN</code>
     */
    protected int _state = SERVICE_STATE_UNKNOWN;
    
    /**
     * A <code>Component</code> of the class <code>WorkManager</code>.
     */
    public static final Component component = new Component(WorkManager.class);
        
    /**
     * The class name of the implementation of the <code>WorkManager</code> 
     * specified by the system property.
     */
    private static final String workManagerClassName = SystemProperties.workManagerClassProperty.getString();
    
    /**
     * Cache of this <code>Component</code>.
     */
    private static final Component wmComponent = Component.forName(workManagerClassName);
       
    /**
     * The instance comes from the component whose class name is set by a system property, which is
     * resolved once when the class loads.
     */
    public static final WorkManager getInstance() {
    	return (WorkManager)wmComponent.getInstance();
    }
   
    
    /**
     * Empty contructor used for default work manager
     */
    public WorkManager() {
       super();
        
    }
       
    public void doWork(Work work)
    throws WorkException
    {
        // INDEFINITE leaves the work context with no start deadline.
        doWork(work, WorkManager.INDEFINITE, null, null);
    }
    
    public void doWork(Work work, long startTimeout, ExecutionContext ec, WorkListener wl)
    throws WorkException
    {
        // Create a work context
        WorkContext wc = new WorkContext(work, startTimeout, ec, wl);
        
        if( work == null )
        {
        	// This always throws WorkRejectedException, so the submit below is never reached with
        	// null work.
        	throwNullWorkException( "doWork" );
            
        }
        
        // Blocks until the work completes or is rejected, and rethrows the work's exception if it
        // has one.
        submitWorkAndWaitForState(wc, WorkContext.STATE_COMPLETE);
    }
    
    public long startWork(Work work)
    throws WorkException
    {
        long rc = 0;
        
        rc = startWork(work, WorkManager.INDEFINITE, null, null);
        
        return rc;
    }
    
    public long startWork(Work work, long startTimeout, ExecutionContext ec, WorkListener wl)
    throws WorkException
    {
        // Create a work context
        WorkContext wc = new WorkContext(work, startTimeout, ec, wl);
       
        if( work == null )
        {
        	throwNullWorkException( "startWork" );
            
        }
        
        // Returns once the work is accepted, before it runs. The start delay is always reported as
        // 0.
        submitWorkAndWaitForState(wc, WorkContext.STATE_ACCEPT);

        return 0;
    }
    
    public void scheduleWork(Work work)
    throws WorkException
    {
        scheduleWork(work, WorkManager.INDEFINITE, null, null);
    }
    
    public void scheduleWork(Work work, long startTimeout, ExecutionContext ec, WorkListener wl)
    throws WorkException
    {
        // Create a work context
        WorkContext wc = new WorkContext(work, startTimeout, ec, wl);
        
        if( work == null )
        {
        	throwNullWorkException( "scheduleWork" );
            
        }
        
        // Returns as soon as the work is queued.
        submitWorkAndWaitForState(wc, WorkContext.STATE_SUBMIT);
    }
    
    /*
     * Called by WorkManager methods to throw NULL exception
     */
    protected void throwNullWorkException( String method )
        throws WorkRejectedException
    {
		//TODO: NLS this and get error codes
    	throw new WorkRejectedException( "Null work object detected", "-1" );
    	
    }
    
    /**
     * Submit the work for processing and wait for the work to reach a state greater than
     * or equal to the specified state
     */
    protected void submitWorkAndWaitForState(WorkContext wc, int state)
    throws WorkException
    {
        boolean waitForState = true;
        
        int stateToWaitFor = state;
        // Work is only taken while the manager is RUNNING. In any other state the listener hears
        // of the rejection and the caller gets the exception.
        if (getWMState() != SERVICE_STATE_RUNNING) {
        	WorkListener wl = wc.getWorkListener();
        	WorkRejectedException wre = new WorkRejectedException("Work Manager not ready to accept work.", "-1");
			if( wl != null ) {
				// This event is built without a start duration.
				wl.workRejected(new WorkEvent(wc.getWork(), WorkEvent.WORK_REJECTED, wc.getWork(), wre)); 
				
			}
			
			throw wre;
			
        }
        
        // Submit work
        _wp.submitWork(wc);
        
        // Wait for work to be completed
        while (waitForState)
        {
           // States are compared by value, so reaching any later state also ends the wait.
           if (wc.getState() >= stateToWaitFor)
           {
              waitForState = false;
           }
           
           if (wc.getState() == WorkContext.STATE_REJECTED)
           {   
              waitForState = false;
           }
           
           if (waitForState)
           {
              // Waits until the state reaches at least the target; rejection also satisfies this
              // because REJECTED has the highest value.
              wc.waitForStateChange(stateToWaitFor);
           }
        }
        
        if (wc.getState() == WorkContext.STATE_REJECTED)
        {
           // A rejection keeps its message and exception as the cause; a state message set through
           // rejectWork is null.
           throw new WorkRejectedException(wc.getStateMessage(), wc.getWorkException());
        }
        else if ((wc.getState() == WorkContext.STATE_COMPLETE) && (wc.getWorkException() != null))
        {
           // The exception passed to completeWork at completion reaches doWork's caller.
           throw wc.getWorkException();
        }
    }
    
    /**
     * Start the work manager
     */
    public void start()
    {
    	// Only UNKNOWN or STOPPED move to STARTED.
    	if( (getWMState() == SERVICE_STATE_UNKNOWN ) || (getWMState() == SERVICE_STATE_STOPPED) )
    	{
    		setState(SERVICE_STATE_STARTED);
    	}
    	
    	// Thread.start throws IllegalThreadStateException if called a second time on the same
    	// instance, so a later start runs the start-up steps directly.
    	if( getState() == Thread.State.NEW )
    	{
    		super.start();
    	}
    	else
    	{
    		run();
    	}
    }
    
    /**
     * Stop the work manager
     */
    public void stopWM()
    {
    	// Only marks the state; the work processor and its thread keep running.
    	if( getWMState() == SERVICE_STATE_RUNNING )
    	{
    		setState(SERVICE_STATE_STOPPED);
    	}
    }
    
    /**
     * Obtains the work processor, marks the work manager as running and
     * tells the endpoint manager that the work manager is ready.
     */
    public void run() {
    	// Runs only from STARTED or STOPPED; in any other state run() returns and nothing happens.
    	if( (getWMState() == SERVICE_STATE_STARTED) ||
			(getWMState() == SERVICE_STATE_STOPPED))
		{
    	
    		// The processor must exist before the state turns RUNNING, because
    		// submitWorkAndWaitForState uses it as soon as the state allows work.
    		_wp = WorkProcessor.getInstance();
    	
    		setState(SERVICE_STATE_RUNNING);
    		// Endpoint activation is told only after the manager can accept work.
    		EPMgr.getInstance().setWorkManagerReady();
				    	
		}    	
    }
  
    /**
     * Method to get a string to accompany the work manager state.
     *  
     * @return a string to accompany the work manager state value.
     */
    protected String getStateString() {
    	String rc = "";
    	
    	switch(getWMState()) {
    		case SERVICE_STATE_UNKNOWN:
    			rc = "UNKNOWN";
    			break;
    		case SERVICE_STATE_RUNNING:
    			rc = "RUNNING";
    			break;
    		case SERVICE_STATE_STARTED:
    			rc = "STARTED";
    			break;
    		case SERVICE_STATE_STOPPED:
    			rc = "STOPPED";
    			break;
    		// FINISHED, STARTING and STOPPING all report "OTHER".
    		default:
    			rc = "OTHER";
    			break;
    	}
    	
    	return rc;
    }
    
    /**
     * Method to access the current work manager inner state.
     * 
     * @return the current state of the work manager.
     * <list>
     *  <item><b>SERVICE_STATE_UNKNOWN</b></item>
     *  <item><b>SERVICE_STATE_FINISHED</b></item>
     *  <item><b>SERVICE_STATE_RUNNING</b></item>
     *  <item><b>SERVICE_STATE_STARTED</b></item>
     *  <item><b>SERVICE_STATE_STARTING</b></item>
     *  <item><b>SERVICE_STATE_STOPPING</b></item>
     *  <item><b>SERVICE_STATE_STOPPED</b></item>
     * </list>  
     * 
     * The thread safe implementation locks the current state of the work 
     * manager.
     */
    public synchronized int getWMState()
    { 
    	return _state;
    }
    
    /**
     * Method to set the current state of the work manager. Locks the inner state.  
     * 
     * @param newState the new state of the work manager.
     */
    public synchronized void setState(int newState) {
    	// The value is not checked, so any int is stored.
    	_state = newState;
    }
    
}
