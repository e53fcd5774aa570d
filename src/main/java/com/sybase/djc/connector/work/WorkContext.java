package com.sybase.djc.connector.work;

import javax.resource.spi.work.ExecutionContext;
import javax.resource.spi.work.Work;
import javax.resource.spi.work.WorkEvent;
import javax.resource.spi.work.WorkException;
import javax.resource.spi.work.WorkListener;

  /**
   * A work context wraps a work and maintains work state.
   * 
   */
  class WorkContext {
     /* Work States
      */
     public static final int STATE_INIT = 0;
     /**
      * States increase in the normal order INIT through COMPLETE. waitForStateChange depends on
      * that ordering when it compares with <.
      */
     public static final int STATE_SUBMIT = 1;
     public static final int STATE_ACCEPT = 2;
     public static final int STATE_START = 3;
     public static final int STATE_COMPLETE = 4;
     /**
      * REJECTED has the highest value, so any wait with a target up to COMPLETE also ends once
      * work is rejected.
      */
     public static final int STATE_REJECTED = 5;
     
     
     /**
      * The work
      */
     protected Work _work = null;
     
     /**
      * The maximum time it can take for the work to start
      */
     protected long _startTimeout = Long.MAX_VALUE;
     
     /**
      * The optional execution context for the work
      */
     protected ExecutionContext _ec = null;
     
     /**
      * An optional work listener
      */
     protected WorkListener _wl = null;
     
     /**
      * Object used for signaling work state changes
      */
     protected Object _stateChangeObject = null;
     
     /**
      * The work state
      */
     protected int _state = STATE_INIT;
     /**
      * Work state message
      */
     protected String _stateMsg = null;
    
     /**
      * The work exception
      */
     protected WorkException _we = null; 
     
     /**
      * Constructs a work context
      */
     public WorkContext(Work work, long startTimeout, ExecutionContext ec, WorkListener wl)
     {
        _work = work;
        _ec = ec;
        _wl = wl;
        _state = STATE_INIT;
        // Each context has its own monitor, so waiters on one work are not woken by changes to
        // another.
        _stateChangeObject = new Object();
        
        // The timeout is kept as an absolute deadline
        if (startTimeout != Long.MAX_VALUE)
        {
           // A relative timeout becomes an absolute time, e.g. 500 ms submitted at t=1000 gives a
           // deadline of 1500. A very large timeout can overflow to a negative value, which counts
           // as timed out at once.
           _startTimeout = System.currentTimeMillis() + startTimeout;
        }    
     }
     
     /**
      * Get the work
      * 
      * @return The work
      */
     public Work getWork()
     {
        return _work;
     }
     
     /**
      * Get the start timeout value
      * 
      * @return The timeout value
      */
     public long getStartTimeout()
     {
        return _startTimeout;
     }
     
     /**
      * Get the execution context
      * 
      * @return The execution context
      */
     public ExecutionContext getExecutionContext()
     {
        return _ec;
     }
     
     /**
      * Get the WorkListener
      * 
      * @return The work listener
      */
     public WorkListener getWorkListener()
     {
        return _wl;
     }
     
     /**
      * Get the work state
      * 
      * @return The work state
      */
     public int getState()
     {
        return _state;
     }
     
     public String getStateMessage()
     {
        return _stateMsg;
     }
     
     public WorkException getWorkException()
     {
        return _we;
     }
     
     public boolean hasTimedOut()
     {
        boolean rc = false;
        
        // Long.MAX_VALUE means no deadline, so an indefinite start never times out.
        if (_startTimeout != Long.MAX_VALUE)
        {   
           // The deadline moment itself still counts as on time; only a strictly later time is a
           // timeout.
           if (_startTimeout < System.currentTimeMillis())
           {
              rc = true;
           }
        }
        
        return rc;
     }
     
     /**
      * Reject the work
      */
     void rejectWork(WorkException we)
     {
        // The exception is stored before the state change so that the rejection event can carry
        // it.
        _we = we;
        
        try
        {
           setState(STATE_REJECTED);
        }
        catch (Exception e)
        {
           // This only reassigns the parameter; the internal exception is not reported further.
           we = new WorkException("Error: Internal work state exception.", e); 
        }        
     }
     
     /**
      * Signal the start of work execution
      */
     void startWork() 
     throws WorkStateException
     {
        setState(STATE_START);
     }
     
     /**
      * Signal the completion of work 
      */
     void completeWork()
     throws WorkStateException
     {
        setState(STATE_COMPLETE);
     }
     
     /**
      * Signal the completion of work
      * 
      * @param we An optional work exception
      */
     void completeWork(WorkException we)
     throws WorkStateException
     {
        // A null exception means normal completion.
        _we = we;
        setState(STATE_COMPLETE);
     }
     
     /** 
      * Signal the acceptance of work
      */
     void acceptWork() 
     throws WorkStateException
     {
        setState(STATE_ACCEPT);
     }
     
     /** 
      * Signal the submission of work 
      */
     void submitWork()
     throws WorkStateException
     {
        setState(STATE_SUBMIT);
     }
     
     /**
      * Notify the work listener about state changes
      */
     void notifyListener()
     {
        // INIT and SUBMIT fire no listener event.
        WorkEvent we = null;
  
        if (_wl != null)
        {
           // Create event
           switch (getState())
           {
              case STATE_ACCEPT:
                 // The start timeout passed here is the absolute deadline, or Long.MAX_VALUE when
                 // there is none.
                 we = new WorkEvent(_work, WorkEvent.WORK_ACCEPTED, _work, _we, _startTimeout);
                 _wl.workAccepted(we);
                 break;
              case STATE_COMPLETE:
                 we = new WorkEvent(_work, WorkEvent.WORK_COMPLETED, _work, _we, _startTimeout);
                 _wl.workCompleted(we);
                 break;
              case STATE_REJECTED:
                 we = new WorkEvent(_work, WorkEvent.WORK_REJECTED, _work, _we, _startTimeout);
                 _wl.workRejected(we);
                 break;
              case STATE_START:
                 we = new WorkEvent(_work, WorkEvent.WORK_STARTED, _work, _we, _startTimeout);
                 _wl.workStarted(we);
                 break; 
           }
        }
     }
     
     /**
      * Set the work state
      */
     void setState(int newState)
     throws WorkStateException
     {
        setState(newState, "");
     }
     
     /**
      * Set the work state.  The following state transitions are valid:
      * STATE_INIT to STATE_SUBMIT
      * STATE_SUBMIT to STATE_ACCEPT
      * STATE_ACCEPT to STATE_START
      * STATE_START to STATE_COMPLETE
      * ANY to STATE_REJECTED
      */
     void setState(int newState, String msg)
     throws WorkStateException
     {
        // Rejection is allowed from any state, even COMPLETE or REJECTED; every other change must
        // be exactly one step forward.
        boolean allowStateChange = false;
        
        if (isValidState(newState))
        {
           // Check if a transition from the current to the new state is allowed
           if (newState == STATE_REJECTED)
           {
              allowStateChange = true;
           }
           else if ((_state == STATE_INIT) && (newState == STATE_SUBMIT))
           {
              allowStateChange = true;
           }
           else if ((_state == STATE_SUBMIT) && (newState == STATE_ACCEPT))
           {
              allowStateChange = true;
           }
           else if ((_state == STATE_ACCEPT) && (newState == STATE_START))
           {
              allowStateChange = true;
           }
           else if ((_state == STATE_START) && (newState == STATE_COMPLETE))
           {
              allowStateChange = true;
           }
           else
           {
              throw new WorkStateException("Illegal work state change from " + getStateName(_state) + " to " + getStateName(newState));
           }
           
           if (allowStateChange)
           {
              // The listener is notified on the thread that changes the state, before waiters are
              // woken.
              _state = newState;
              notifyListener();
              signalStateChange();
           }        
        }
        else
        {
           throw new WorkStateException("Invalid state specified: " + getStateName(newState));
        }
     }
     
     /**
      * Signal a work state change
      */
     void signalStateChange()
     {
        synchronized (_stateChangeObject)
        {
           // notify wakes at most one waiter, so only one thread should wait on a given context.
           _stateChangeObject.notify();
        }
     }
     
     /**
      * Wait for a state change
      */
     void waitForStateChange(int state)
     {
        try
        {
           synchronized (_stateChangeObject)
           {
              // The state is read with no lock shared with the writer, so this relies on the
              // notify arriving after the write.
              while (_state < state)
              {
                 // wait has no timeout: if the wait is missed, it blocks until the next state
                 // change.
                 _stateChangeObject.wait();
              }
           }
        }
        catch (InterruptedException ie)
        {
        }        
     }
    
    /**
     * Check if the given state is valid
     */
    boolean isValidState(int state)
    {
       boolean validState = false;
     
       switch(state)
       {
          case STATE_INIT:
          case STATE_SUBMIT:
          case STATE_ACCEPT:
          case STATE_START:
          case STATE_COMPLETE:
          case STATE_REJECTED:
             validState = true;
             break;
       }
       
       return validState;
     }
     
     /**
      * Gets the work state name
      */
     static public String getStateName(int state)
     {
        // Values outside the known states map to "Unknown state".
        String name = "";
        
        switch(state)
        {
           case STATE_REJECTED:
              name = "STATE_REJECTED";
              break;
           case STATE_INIT:
              name = "STATE_INIT";
              break;
           case STATE_SUBMIT:
              name = "STATE_SUBMIT";
              break;
           case STATE_ACCEPT:
              name = "STATE_ACCEPT";
              break;
           case STATE_START:
              name = "STATE_START";
              break;
           case STATE_COMPLETE:
              name = "STATE_COMPLETE";
              break;
           default:
              name = "Unknown state";      
        }
        
        return name;
     }
     
  }
