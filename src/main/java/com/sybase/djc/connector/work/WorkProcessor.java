package com.sybase.djc.connector.work;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;

import java.util.Vector;

import javax.resource.spi.work.WorkCompletedException;
import javax.resource.spi.work.WorkException;
import javax.resource.spi.work.WorkRejectedException;

/**
 * The work processor queues submitted work on its own daemon thread and hands
 * it to workers obtained from the worker pool.
 */
public abstract class WorkProcessor implements Runnable {

    /**
     * The worker pool used by the work processor
     */
    protected WorkerPoolManager _wpm = null;

    /**
     * Object used for signaling the processor that work is available
     */
    protected Object _workSignal = null;

    /**
     * The thread the work processor is running on
     */
    protected Thread _workProcessorThread = null;

    /**
     * The queue used for holding unprepared work
     */
    protected Vector _unpreparedWorkQ = null;

    /**
     * The queue used for holding prepared work
     */
    protected Vector _preparedWorkQ = null;

    /**
     * Flag that indicates whether the processor is running
     */
    protected static boolean _processing = false;

    /** 
     * Initialize the processor
     */
    public void init()
    {
        // Obtain worker pool
        _wpm = WorkerPoolManager.getInstance();
        
        // Without a worker pool, the thread, queues and processing flag are never set up, and
        // submitWork rejects all work.
        if (_wpm != null)
        {
            _workProcessorThread = new Thread(this);
           
            // As a daemon, this thread does not keep the JVM alive.
            _workProcessorThread.setDaemon(true);

            // Create work queues
            _workSignal = new Object();
            _unpreparedWorkQ = new Vector();
            _preparedWorkQ = new Vector();
            
            // The flag must be set before the thread starts, or run() would exit at once. The flag
            // is static, so it is shared by all instances.
            _processing = true;
            _workProcessorThread.start();
        }  
    }
	/**
     * A <code>Component</code> of the class <code>WorkProcessor</code>.
     */
    public static final Component component = new Component(WorkProcessor.class);
        
    /**
     * The class name of the implementation of the <code>WorkProcessor</code> 
     * specified by the system property.
     */
    private static final String workProcessorClassName = SystemProperties.workProcessorClassProperty.getString();
    
    /**
     * Cache of this <code>Component</code>.
     */
    private static final Component wpComponent = Component.forName(workProcessorClassName);
       
    public static final WorkProcessor getInstance() {
    	return (WorkProcessor)wpComponent.getInstance();
    }
 
	/*
	 * Method to submit a work to the processor
	 */
	public synchronized void submitWork(WorkContext wc)
	    throws WorkException
	{
		// Synchronized on the processor, so submissions are queued one at a time.
		boolean workAdded = true;

		if( wc == null )
		{
			//TODO: NLS message
			throw new WorkException( "Error: Null work context detected.", "-1" );

		}

		if( !_processing )
		{
			//TODO: NLS message
			throw new WorkException( "Error: Work processor is not running.", "-1" );
		}
		
		// A context that is not new is rejected, and then it is still checked for timeout below.
		if( wc.getState() != WorkContext.STATE_INIT )
		{
			//TODO: NLS message
			wc.rejectWork( new WorkException( "Error: Invalid work state.", "-1" ) );
		}
		
		// A deadline already passed is rejected before it is queued; the caller sees the REJECTED
		// state.
		if (wc.hasTimedOut())
		{
			//TODO: NLS message
			wc.rejectWork(new WorkRejectedException("Error: Work start timed out.", WorkException.START_TIMED_OUT));
		}
		else
		{
			// Set work state to submit
			try
			{
				// The state must be SUBMIT before the work is queued, so the later acceptWork
				// transition is valid.
				wc.submitWork();
			}
			catch (WorkStateException wse)
			{
				//TODO: NLS message
				throw new WorkException("Error: Unable to queue work for execution." , wse);
			}
	
			// Add work to queue
			synchronized (_workSignal)
			{
				workAdded = _unpreparedWorkQ.add(wc);
			
		   		if (workAdded)
		   		{
					// The queue change and the notify happen under the same lock that run() waits
					// on, so the signal cannot be lost.
					_workSignal.notify();
		   		}
			}

			if (!workAdded)
			{
				//TODO: NLS message
				wc.rejectWork(new WorkException("Error: Unable to add work to queue for execution.", "-1"));
			}
		}
	}
    
	/*
	 * Main work processor method to prepare and execute work using worker threads.
	 */
    public void run()
    {
        Worker worker = null;
        WorkContext wc = null;
        
        // _processing is never cleared in this class, so the loop runs for the life of the thread.
        while (_processing)
        {
        	if (_processing)
        	{
        	   synchronized (_workSignal)
    		   {
	        		// Work is taken in FIFO order, and the wait is repeated to guard against
	        		// spurious wakeups.
	        		while( _unpreparedWorkQ.size() == 0)
	        		{
	        			try 
	        			{
	        				_workSignal.wait();
	        			}
	        			catch( Exception e )
	        			{ }        			
	        		}
	
					if (_unpreparedWorkQ.size() > 0)
					{
						// Only one item is taken at a time, so a worker is fetched for each piece
						// of work outside the lock.
						wc = (WorkContext)_unpreparedWorkQ.remove(0);
					}
					else
					{
						wc = null;
					}
    		   }
    		   
				if (wc != null)
				{ 
					// Get a worker
					worker = _wpm.getWorker();
		        			
					// Do work
					if( worker != null )
					{        			
						try
						{
							// The timeout is checked again when the work is dequeued, because time
							// may have passed in the queue.
							if (wc.hasTimedOut())
							{
								//TODO: NLS message
								wc.rejectWork(new WorkRejectedException("Error: Work start timed out.", WorkException.START_TIMED_OUT));
							}
							else
							{						
                                // The state must move to ACCEPT before the worker runs, because
                                // the worker is expected to move it on to START and COMPLETE.
                                wc.acceptWork();
                                // What happens after this is up to the Worker, which is not shown
                                // here.
                                worker.doWork(wc);
							}
						}
						catch( WorkException we )
						{
							 //TODO: NLS message
	                         wc.rejectWork(new WorkCompletedException("Error: Exception occurred while processing work", we));
						}
						catch( WorkStateException wse )
						{
							 //TODO: NLS message
                             wc.rejectWork(new WorkCompletedException("Error: State exception occurred while processing work", wse));
						}        	           		           		
					}
					else
					{
						//TODO: NLS message
		                wc.rejectWork(new WorkCompletedException("Error: Null worker detected.", "-1"));
					}
				}
        	}
        }
    }
  
}
