/*
 * Keeps a pool of Worker objects, each running its run loop on a thread taken from a
 * FastThreadPool. init reads the worker count and daemon flag from the component properties and
 * calls createWorker that many times. createWorker submits a new Worker's run to the thread pool
 * and waits on _createSignal until that worker calls workerCreated, which queues it in
 * _createPool. getWorker blocks on _poolLock until a worker is in _workerPool, and a running
 * worker calls poolWorker after each job to return itself there. getInstance returns the component
 * named by a system property.
 */
package com.sybase.djc.connector.work;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.FastThreadPool;

import java.util.Vector;

import org.omg.CosNaming.NamingContext;

/** A pool of worker threads, to be used by Connector
 *
 */
public abstract class WorkerPoolManager
{
	protected Vector _workerPool;
	protected Object _poolLock;
	protected Vector _createPool;
	protected Object _createSignal;

	protected NamingContext _nc = null;
	protected FastThreadPool _thPool = FastThreadPool.getInstance("WorkerPoolManager");
	protected boolean _isDeamon = true;

	public void init()
	{
		_workerPool = new Vector();
		_createPool = new Vector();
		_poolLock = new Object();
		_createSignal = new Object();
		// Defaults to 20 workers. A property that is empty, not a number, or not above zero leaves
		// the count at 20: "0" or "abc" gives 20, while "5" gives 5.
		int num = 20;
		PropertyMap props = Repository.getInstance().getComponentProperties("com.sybase.djc.connector.work.WorkerPoolManager");
		String numThreadsString = props.getProperty("numWorkerThreads", "20");
		String isDeamon = props.getProperty("isDeamonThread", "true");
		// Only the exact lowercase string "true" gives daemon threads; "TRUE" or "yes" gives
		// false.
		_isDeamon = "true".equals(isDeamon) ? true : false;
		if (numThreadsString != null && numThreadsString.length() > 0) {
			try {
				int pNumThreads = new Integer(numThreadsString).intValue();
				if (pNumThreads > 0) {
					num = pNumThreads;
				}
			}
			catch (NumberFormatException nfe){}
		}

		int i=0;
		Worker w = null;
		// Each worker that registers is appended to the free pool; a null from createWorker is
		// skipped.
		for (i=0; i<num; i++)
		{
			w = createWorker();
			if (w!=null)
				poolWorker(w);
		}
		if (i==0) {
			throw new SystemException("Cannot Create Workers");
		}
	}

	public static final Component component = new Component(WorkerPoolManager.class);

	private static final String workerPoolManagerClassName =
		SystemProperties.workerPoolManagerClassProperty.getString();

	/**
	 * Resolved once when the class loads, from the property value read just above; getInstance
	 * casts whatever this component returns.
	 */
	private static final Component wpmComponent =
			Component.forName(workerPoolManagerClassName);

	public static final WorkerPoolManager getInstance()
	{
		return (WorkerPoolManager) wpmComponent.getInstance();
	}

	/** Removes a worker from the pool
	 * @return a pre instantiated worker.
	 * Waits until a worker is available in the pool.
	 * 
	 * @see #poolWorker
	 */
	public Worker getWorker()
	{
		Worker w = null;
		synchronized(_poolLock)
		{
			// Loops instead of waiting once, so a wakeup that finds the pool still empty waits
			// again.
			while (_workerPool.size() == 0) {
				try {
					_poolLock.wait();
				}
				catch (Exception e) { }					
			}
			if (_workerPool.size() > 0)
			{
				// Takes the oldest pooled worker first, because poolWorker appends to the end.
				w = (Worker)_workerPool.remove(0);
			}
		}
		if (w==null)
		{
			w = createWorker(); //just create a temporary worker in this case
		}
		return w;
	}

	/** Adds a worker to the pool
	 */
	public void poolWorker(Worker w)
	{
		if (w!=null)
		{
			synchronized(_poolLock)
			{
				_workerPool.add(w);
				try {
					// Wakes one thread blocked in getWorker, so each added worker is matched by
					// one waiting removal.
					_poolLock.notify();
				}
				catch (Exception e) { }				
			}
		}
	}

	/** Intended to remove a number of threads from the worker pool;
	 * currently removes nothing.
	 */
	public void shrink(int how_many)
	{
		synchronized(_poolLock)
		{

		}
	}

	/** Creates a worker
	 */
	protected Worker createWorker()
	{
		FastThreadPool tm = FastThreadPool.getInstance("WokerPoolManager");
		tm.setDeamon(_isDeamon);
		Worker wk = new Worker(this);
		FastThreadPool.ResultHolder rh = tm.getResultHolder();
		tm.submitWork(wk, "run", null, null, rh);
		try
		{
		synchronized(_createSignal)
			{
				// Waits only if the new worker's thread has not yet called workerCreated.
				if (_createPool.size() == 0)
				{
					_createSignal.wait();
				}
			}
		}
		catch(Exception e){}
		Worker w = null;
		if (_createPool.size()>0)
			w = (Worker) _createPool.remove(0);
		return w;
	}

	/** Called by a worker when created
	 */
	public void workerCreated(Worker w)
	{
		if (w!=null)
			_createPool.add(w);
		try
		{
			synchronized(_createSignal)
			{
				// Wakes the createWorker call waiting on the same monitor.
				_createSignal.notify();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
