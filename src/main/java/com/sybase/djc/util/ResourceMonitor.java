package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 ResourceMonitor is used to limit the number of active users of a resource.

 The activity must start with a call to {@link #enter} followed by a call to
 {@link #exit} after the activity finishes.

 */

@SuppressWarnings("unchecked")
public abstract class ResourceMonitor
   implements Component.InstanceName
{
    ////////////////////////////////
    //  Static members
    ///////////////////////////////

    public static final Component component = new Component(ResourceMonitor.class);

    /**
     * Call this method to get an instance
     * @param name instance name
     * @param maximum the maximum access allowed
     * @param timeout how long to wait for access before giving up, 0 or less waits forever
     * @return an instance of the resource monitor
     */
    public static ResourceMonitor getInstance(String name, int maximum, long timeout)
    {
        // The component supplies the concrete subclass; init must run before enter or exit, since
        // the queue and thread monitor are created there.
        ResourceMonitor rm = (ResourceMonitor) component.getInstance();
        rm.init(name, maximum, timeout);
        return rm;
    }

    /**
     * If true then enable the resource leak debugger.
     */
    public final static BooleanProperty findResourceLeaksProperty =
        new BooleanProperty(SystemProperties.class, "djc.findResourceLeaks")
        .defaultValue(false);


     /** Class used to store trace strings with create or enter stack traces. */
    static class TraceTime
    {
        String trace;
        long time;
    }

    /** Class used to help with the actual waiting mechanism that limits
    access to the resource. */
    static class WaitObject
    {
        boolean stopWaiting;
    }

    ////////////////////////////////
    //  Members
    ///////////////////////////////

    /** keep a local static copy of the system property */
    private final static boolean FIND_RESOURCE_LEAKS =
        findResourceLeaksProperty.getBoolean();

    /** id of this instance */
    private String _name;
    /** current number of active users */
    private int _current;
    /** maximum number of active users at any time */
    private int _maximum;
    /** how long to wait for service before throwing an exception */
    private long _timeout;
    /** thread monitor - will detect thread deadlock */
    private ThreadMonitor _threadMonitor;
    /** queue of WaitObjects for the Resource to be released */
    private LinkedList _waitingQueue;
    /** keep a map of calling stacks, one for each thread using this resource */
    private HashMap _leakMap;

    ////////////////////////////////
    //  Methods
    ///////////////////////////////

    public ResourceMonitor()
    {
        if (FIND_RESOURCE_LEAKS)
        {
            _leakMap = new HashMap();
        }
    }

    public String getInstanceName()
    {
        return _name;
    }

    /**
     * Called when a thread wants access to the resource the Monitor protects.
     *
     * If the maximum is already reached the thread is waiting until a concurrent thread
     * calls {@link #exit} or the time out is reached.
     *
     * @param currentClass the class to return to for the thread deadlock check
     * @param currentMethod the method to return to for the thread deadlock check
     *
     */
    public void enter(Class currentClass, String currentMethod)
    {
        // A slot is handed over directly by exit, so a woken waiter does not increment _current;
        // the releasing thread's slot passes to it unchanged.
        WaitObject waitObject;
        synchronized (_waitingQueue)
        {
            if (_current < _maximum)
            {
                ++_current;
                addToLeakMap();
                return;
            }
            // The wait object is queued while holding the queue lock, so an exit that runs before
            // this thread starts waiting still finds it and sets stopWaiting.
            waitObject = new WaitObject();
            _waitingQueue.add(waitObject);
        }

        _threadMonitor.enterWaitingList(currentClass, currentMethod);
        try
        {
            synchronized(waitObject)
            {
                // Checking stopWaiting before waiting covers a notify that arrived between leaving
                // the queue lock and locking the wait object; without it the thread would sleep
                // until timeout.
                if (!waitObject.stopWaiting)
                {
                    try
                    {
                        // An interrupt ends the wait early and is treated like a timeout unless
                        // exit already granted the slot.
                        waitObject.wait(_timeout);
                    }
                    catch (InterruptedException e)
                    {
                        // ignore, check the condition and if not fulfilled throw a timeout exception
                    }
                }
            }
            if (!waitObject.stopWaiting)
            {
                // Rechecking under the queue lock closes the race with exit: if exit removed
                // this object first, the slot was granted and no exception may be thrown. The
                // wait object is not held here, as exit takes the queue lock before it.
                synchronized(_waitingQueue)
                {
                    if (!waitObject.stopWaiting)
                    {
                        _waitingQueue.remove(waitObject);
                        showResourceOwners();
                        throw new ResourceMonitorTimeoutException(_name);
                    }
                }
            }
        
            // The leak trace is recorded only once access is actually granted, never on timeout.
            addToLeakMap();
        }
        finally
        {
            // Runs on both success and timeout so the thread monitor never keeps a stale waiting
            // entry.
            _threadMonitor.exitWaitingList();
        }
    }

    /**
     * must be called by a thread after it has finished with the resource, if
     * threads are waiting for service then the first of them will get service now.
     */
    public void exit()
    {
        synchronized (_waitingQueue)
        {
            // When someone waits, the slot passes to the first waiter in FIFO order and _current
            // stays the same; only when the queue is empty is the count lowered.
            if (_waitingQueue.size() != 0)
            {
                WaitObject waitObject = (WaitObject)_waitingQueue.removeFirst();
                synchronized (waitObject)
                {
                    waitObject.stopWaiting = true;
                    waitObject.notify();
                }
            }
            else
            {
                --_current;
                // An exit without a matching enter would drive the count below zero; it is clamped
                // to 0 and logged with a stack dump instead of failing.
                if (_current < 0)
                {
                    _current = 0;
                    errorNegativeMonitorCount();
                    Thread.dumpStack();
                }
            }
            // Removal is keyed on the calling thread, so with leak finding on, exit must run on
            // the thread that called enter, otherwise a SystemException is thrown.
            removeFromLeakMap();
        }
    }

    /** Return the number of active users */
    public int getCurrentActive()
    {
        return _current;
    }

    protected void init(String name, int maximum, long timeout)
    {
        _name = name;
        _current = 0;
        _maximum = maximum;
        // Long.MAX_VALUE makes wait effectively unbounded, since wait(0) would also mean forever
        // but negative values would throw.
        _timeout = timeout>0 ? timeout : Long.MAX_VALUE; //handle 0 as infinite wait
        _waitingQueue = new LinkedList();
        // A fresh PropertyMap gives the thread monitor default settings for this name.
        _threadMonitor = ThreadMonitor.getInstance(name, new PropertyMap());
    }


    protected void addToLeakMap()
    {
        if (FIND_RESOURCE_LEAKS)
        {
            synchronized (_leakMap)
            {
                Thread t = Thread.currentThread();
                // The first line of the trace is the exception header, so only the frame lines are
                // kept.
                String traceString = StringUtil.afterFirst("\n", ExceptionUtil.getStackTrace(
                    new Exception()));

                TraceTime traceTime = new TraceTime();
                traceTime.trace = traceString;
                traceTime.time = System.currentTimeMillis();

                // One list per thread because a thread may enter several times; each enter appends
                // one trace.
                ArrayList traceList = (ArrayList) _leakMap.get(t);
                if (traceList == null)
                {
                    traceList = new ArrayList();
                    _leakMap.put(t, traceList);
                }
                traceList.add(traceTime);
            }
        }
    }


    protected void removeFromLeakMap()
    {
        if (FIND_RESOURCE_LEAKS)
        {
            synchronized (_leakMap)
            {
                Thread t = Thread.currentThread();
                ArrayList traceList = (ArrayList) _leakMap.get(t);


                if (traceList != null)
                {
                    // The last trace is removed, pairing exits with the most recent enter of this
                    // thread.
                    traceList.remove(traceList.size() - 1);
                    if (traceList.isEmpty())
                    {
                        _leakMap.remove(t);
                    }
                }
                else
                {
                    throw new SystemException(
                        formatCannotRelease(_name));
                }
            }
        }
    }


    /**
     * Logs every current holder with its acquire time and stack; called on timeout to show who
     * still owns the resource.
     */
    protected void showResourceOwners()
    {
        if (FIND_RESOURCE_LEAKS)
        {
            synchronized (_leakMap)
            {
                Iterator i = _leakMap.entrySet().iterator();
                while (i.hasNext())
                {
                    Map.Entry me = (Map.Entry) i.next();
                    Thread t = (Thread) me.getKey();
                    ArrayList traceList = (ArrayList) me.getValue();
                    for (Iterator j = traceList.iterator(); j.hasNext();)
                    {
                        TraceTime traceTime = (TraceTime) j.next();
                        String date = FormatUtil.formatDateTime(traceTime.time);
                        String stack = traceTime.trace;
                        infoResourceHolder(t.getName(), date, stack);
                    }
                }
            }
        }
    }

    ////////////////////////////////
    //  Log Methods
    ///////////////////////////////

    protected abstract String formatCannotRelease(String name);
    protected abstract String errorNegativeMonitorCount();
    protected abstract void infoResourceHolder(String threadName, String dateTime, String stackTrace);
}
