package com.sybase.djc.connector.work;

import com.sybase.djc.ots.transaction.OTSTxnManager;

import javax.resource.spi.work.ExecutionContext;
import javax.resource.spi.work.Work;
import javax.resource.spi.work.WorkCompletedException;
import javax.resource.spi.work.WorkException;
import javax.resource.spi.work.WorkRejectedException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.SystemException;

/** A pooled worker
 *
 *  @see com.sybase.djc.connector.work.WorkerPoolManager
 */
public class Worker
{
	/**
	 * Ids are assigned without synchronization and are only used for thread names.
	 */
	protected static int _nextid = 0; //per vm
	protected int _myid = 0; //per vm
	protected Object _runSignal;
	protected boolean _working = true;
	protected boolean _runEnded = false;
	private boolean _workPending = false;

	protected WorkerPoolManager _wpm = null;
	protected Thread _workerThread = null;

	protected WorkContext _wc = null;
	protected Work _work = null;
	protected long _startTimeout;
	protected ExecutionContext _ec = null;

	/** create a worker for the specified worker pool manager.
	 * the worker registers itself with the manager once it starts running.
	 * @param wpm the worker pool manager to manage the worker.
	 */
	public Worker(WorkerPoolManager wpm)
	{
		_myid = _nextid;
		_nextid++;
		_wpm = wpm;
		_working = true;
		_runEnded = false;
		_runSignal = new Object();
	}

	/** release the worker thread from the worker pool manager */
	public void release() 
	{
		_working = false;
	}

	/** start working on the specified work context.
	 * @throws WorkException if the worker is not in a working condition or work or execution context are not
	 in an acceptable state.
	 * @throws WorkRejectedException if the work is null.
	 * @see #run
	 * @param wc the work context containing the work to process.
	 */
	public void doWork(WorkContext wc) throws WorkException 
	{
		if (_runEnded)
		{ throw new WorkException("Error: Worker not available anymore.","-1"); }
		if (wc == null)
		{ throw new WorkException("Error: Null work context detected","-1"); }
		// The context is stored before the state and work checks. A rejected call can therefore
		// leave _wc set until the next resetWork.
		_wc = wc;
		if (_wc.getState() != WorkContext.STATE_ACCEPT)
		{ throw new WorkException("Error: Can not process work that is not in an ACCEPT state.","-1"); }
		_work = _wc.getWork();
		if (_work == null)
		{ throw new WorkRejectedException("Error: Null work detected","-1"); }
		_startTimeout = _wc.getStartTimeout();
		_ec = _wc.getExecutionContext();
		synchronized(_runSignal)
		{
			_workPending = true;
			_runSignal.notify();
		}
	}

	public void resetWork()
	{
		_wc = null;
		_work = null;
		_startTimeout = 0;
		_ec = null;
	}

	public void run() 
	{
		// Registers with the manager before the first wait, so createWorker can take this worker
		// from the create pool once the thread is running.
		_wpm.workerCreated(this);
		while (_working)
		{
			try
			{
				synchronized(_runSignal)
				{
					// Waits for doWork to notify. Work submitted before this wait starts is seen
					// through the pending flag, so the worker does not wait for it.
					while (!_workPending && _working) {
						_runSignal.wait();
					}
					_workPending = false;
				}
			}
			catch(Exception e){}

			// The thread name is set on every wake-up because the thread comes from a shared
			// thread pool, which may have given it another name.
			Thread.currentThread().setName("Worker["+_myid+"]");

			// When release() was followed by a wake-up with no work, both fields are null, so the
			// loop only resets and ends.
			if ((_wc!=null) && (_work!=null))
			{
				try
				{
					if (_wc.hasTimedOut()) {
						String msg = "Error: Work object has timedout.";
						_wc.rejectWork(new WorkRejectedException(msg,WorkException.START_TIMED_OUT));				
					}
					else
					{
						// Manage transaction first
						boolean txnProblem = false;
						// Work is run inside a transaction only when the execution context carries
						// an Xid. Any failure to begin or resume rejects the work, and the work is
						// never started.
						if (_ec != null && _ec.getXid() != null) {
							OTSTxnManager tm = OTSTxnManager.getInstance();
							// Resume transaction
							try {		
								tm.beginOrResume(_ec.getXid(),
												 (int)_ec.getTransactionTimeout());
							}
							catch (InvalidTransactionException ite) {
								txnProblem = true;
								String msg = "Error: Transaction is already active for the specified XID: "
									+ _ec.getXid();
								_wc.rejectWork(new WorkRejectedException(msg,WorkException.TX_CONCURRENT_WORK_DISALLOWED));				
							}
							catch (NotSupportedException nse) {
								txnProblem = true;
								String msg = "Error: Unable to resume transaction for XID: "
									+ _ec.getXid();
								_wc.rejectWork(new WorkRejectedException(msg,WorkException.TX_RECREATE_FAILED));				
							}
							catch (SystemException se) {
								txnProblem = true;
								_wc.rejectWork(new WorkRejectedException("",WorkException.TX_CONCURRENT_WORK_DISALLOWED));				
							}
						}
						if (!txnProblem) {
							_wc.startWork();					
							boolean suspended = false;
							try
							{ 
								// On normal return the transaction is suspended before
								// completeWork. On a throw it is also suspended, and the Throwable
								// becomes a WorkCompletedException.
								_wc.getWork().run();
								if (_ec != null && _ec.getXid() != null) {
									OTSTxnManager tm = OTSTxnManager.getInstance();
									tm.suspend(_ec.getXid());
									suspended = true;
								}
								_wc.completeWork();
							}
							catch(Throwable t)
							{	
								if (!suspended && _ec != null && _ec.getXid() != null) {
									try {
										OTSTxnManager.getInstance().suspend(_ec.getXid());
									}
									catch (Throwable ignored) {}
								}
								String msg = "Error: Work completed with exception.";
								_wc.completeWork(new WorkCompletedException(msg,t)); 
							}
						}
					}
				}
				catch (WorkStateException wse)
				{
					String msg = "Error: Work completed with exception.";
					_wc.rejectWork(new WorkCompletedException(msg,wse));
				}
			}

			// Fields are cleared before re-pooling, so a later doWork sees no stale work or
			// context.
			resetWork();
			// A released worker is not returned to the pool. The loop then ends and _runEnded is
			// set.
			if (_working) {
				_wpm.poolWorker(this); //put this guy back in the pool for reuse
			}
		}
		// After this point doWork throws, because the run loop no longer exists.
		_runEnded = true;
	}
}
