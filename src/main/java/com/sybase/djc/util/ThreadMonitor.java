package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.LongProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.statistics.TimeStatistic;

import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * Limits the number of threads that may be active in a named monitor at the
 * same time. Threads beyond the limit wait in enter until an active thread
 * calls exit. The limit can be adjusted from measured response times and is
 * reduced to the minimum under a low-memory condition.
 * 
 * 
 * Each thread keeps a stack of Frame objects, so that nested entries into
 * monitors can be recognised and the active and waiting threads of all
 * monitors can be listed.
 */
public abstract class ThreadMonitor implements Component.InstanceName, Component.InstanceProperties, Component.InstanceRefresh
  {
  //
  // static members for this class
  //

  /**
   * Component used to create ThreadMonitor instances.
   */
  public static final Component component = new Component(ThreadMonitor.class);

  /**
   * Returns the named monitor, creating and registering it on first use. A
   * monitor created during a low-memory condition gets the reduced limit
   * right away.
   */
  public static ThreadMonitor getInstance(String name)
    {
    // Lookup, creation and registration happen under one lock, so two threads asking for the same
    // new name get the same monitor.
    synchronized (_monitorMap)
      {
      ThreadMonitor monitor = (ThreadMonitor)_monitorMap.get(name);
      if (monitor == null)
        {
        monitor = (ThreadMonitor)component.getInstance();
        monitor.init(name);
        _monitorMap.put(name, monitor);
        if (_lowMemoryConditionStatic)
          {
          // Applies the reduced limit to every registered monitor, this new one included, since it
          // is already in the map.
          notifyLowMemoryCondition();
          }
        }
      return monitor;
      }
    }

  /**
   * The props argument is ignored and the monitor is not registered, so it is never listed by the
   * static report methods and is not reached by notifyLowMemoryCondition.
   */
  public static ThreadMonitor getInstance(String name, PropertyMap props)
    {
    ThreadMonitor monitor = (ThreadMonitor)component.getInstance();
    monitor.init(name);
    return monitor;
    }

  /**
   * Server property; when true, the log message for a new peak of active
   * threads includes a stack trace. It is read once when the class is loaded.
   */
  public static final BooleanProperty tmaStackTraceProperty = new BooleanProperty(SystemProperties.class, "djc.tmaStackTrace");

  /**
   * Running counter for the sort order of the properties below.
   */
  private static int propNum = 0;

  /**
   * If true, a thread that is already inside some monitor enters this monitor
   * without waiting. A thread entering the same monitor again never waits.
   */
  public static final BooleanProperty disableNestedWaitProperty =
    new BooleanProperty(ThreadMonitor.class, "disableNestedWait").sortOrder(++propNum).displayName("Disable Nested Wait")
      .consoleHelp("If specified, threads that have already entered a monitor can enter this monitor without waiting.")
      .defaultValue(false);

  /**
   * Clamped by refresh to lie between the minimum and the maximum; 0 therefore ends up as the
   * minimum.
   */
  public static final IntProperty initialThreadLimitProperty =
    new IntProperty(ThreadMonitor.class, "initialThreadLimit").sortOrder(++propNum).displayName("Initial Thread Limit")
      .consoleHelp("Initial value for the limit on active threads for this monitor (0 is unlimited).").defaultValue(0);

  /**
   * 0 becomes Integer.MAX_VALUE in refresh.
   */
  public static final IntProperty maximumActiveThreadsProperty =
    new IntProperty(ThreadMonitor.class, "maximumActiveThreads").sortOrder(++propNum).displayName("Maximum Active Threads")
      .consoleHelp("Maximum value for the limit on active threads for this monitor (0 is unlimited).").defaultValue(0);

  /**
   * Values below 1 or above the maximum make refresh use the maximum, so the default leaves the
   * limit unbounded from below by the maximum itself.
   */
  public static final IntProperty minimumActiveThreadsProperty =
    new IntProperty(ThreadMonitor.class, "minimumActiveThreads").sortOrder(++propNum).displayName("Minimum Active Threads")
      .consoleHelp("Minimum value for the limit on active threads for this monitor (0 is unlimited).").minimumValue(0);

  /**
   * Counts only exits that were slower or faster than the target; exits exactly on target are not
   * counted.
   */
  public static final IntProperty targetCheckIntervalProperty =
    new IntProperty(ThreadMonitor.class, "targetCheckInterval").sortOrder(++propNum).displayName("Target Check Interval")
      .consoleHelp("The number of monitor calls between checks to dynamically adjust the limit on active threads based on target 90% response time.")
      .defaultValue(1000).maximumValue(1000000);

  /**
   * With 0, checkResponseTime returns at once and the limit is never adjusted.
   */
  public static final LongProperty targetResponseTimeProperty =
    new LongProperty(ThreadMonitor.class, "targetResponseTime").sortOrder(++propNum).displayName("Target Response Time")
      .consoleHelp("The target 90% response time in milliseconds (zero means unspecified).").defaultValue(0L);

  /**
   * A list containing "none", or an empty list, disables the bypass.
   */
  public static final ListProperty bypassDomainProperty =
    new ListProperty(ThreadMonitor.class, "bypassDomain").sortOrder(++propNum).legalValues(SecurityDomain.class).displayName(
      "Bypass Domain").consoleHelp(
      "If specified, users in this domain will be permitted to acquire the monitor even if the limit is reached");

  public static final RangeStatistic activeThreadCountStatistic =
    new RangeStatistic(ThreadMonitor.class, "activeThreadCount", "THREAD").displayName("Active Thread Count").isTemplate();

  public static final RangeStatistic currentThreadLimitStatistic =
    new RangeStatistic(ThreadMonitor.class, "currentThreadLimit", "THREAD").displayName("Active Thread Limit").isTemplate();

  public static final RangeStatistic waitingThreadCountStatistic =
    new RangeStatistic(ThreadMonitor.class, "waitingThreadCount", "THREAD").displayName("Waiting Thread Count").isTemplate();

  public static final TimeStatistic waitingTimeStatistic =
    new TimeStatistic(ThreadMonitor.class, "waitingTime", "THREAD").displayName("Waiting Time").isTemplate();

  /**
   * Cached value of tmaStackTraceProperty.
   */
  private static final boolean TMA_STACK_TRACE = tmaStackTraceProperty.getBoolean();

  //
  // static members of the class
  //

  /**
   * All monitors created by getInstance(String), by name.
   */
  private static TreeMap _monitorMap = new TreeMap();

  /**
   * Per-thread stack of frames, linked through Frame.restoreStack.
   */
  private static FastThreadLocal _stack = new FastThreadLocal();

  /**
   * Set once a low-memory condition has been signalled; monitors created
   * afterwards start in that state as well.
   */
  private static volatile boolean _lowMemoryConditionStatic = false;

  //
  // embedded classes for ThreadMonitor
  //

  /**
   * Records one thread's entry into a monitor. The frames of a thread form a
   * stack through restoreStack, and each frame is also linked into the active
   * or waiting list of its monitor.
   */
  public static class Frame implements SelfLinkedList.Entry
    {
    /**
     * Reported as class name, a dot, then currentMethod.
     */
    Class currentClass;

    String currentMethod;

    ThreadMonitor currentMonitor;

    Thread currentThread;

    /**
     * Set by exit under the frame's own monitor lock; enter waits until it is true, which also
     * covers spurious wake-ups.
     */
    boolean stopWaiting;

    /**
     * The frame this thread had on top before this one; null means this is the thread's outermost
     * frame.
     */
    Frame restoreStack;

    /**
     * True when an outer frame of this thread is for the same monitor; such entries and exits skip
     * the counters and response-time checks.
     */
    boolean alreadyEntered;

    /**
     * Set by enter when the entry skipped the counted path; exit uses it to take the same path.
     */
    boolean nestedEntry;

    /**
     * Set when enter returns, after any waiting, so response times exclude time spent waiting.
     */
    long enteredAt;

    SelfLinkedList.Entry _previous;

    SelfLinkedList.Entry _next;

    public Frame(Class cls, String meth, ThreadMonitor mon)
      {
      currentClass = cls;
      currentMethod = meth;
      currentMonitor = mon;
      currentThread = Thread.currentThread();
      // The new frame is pushed on the thread's stack even before it holds the monitor.
      restoreStack = (Frame)_stack.get();
      // mark the frame if this thread is already inside the same monitor
      for (Frame f = restoreStack; f != null; f = f.restoreStack)
        {
        if (f.currentMonitor == mon)
          {
          alreadyEntered = true;
          break;
          }
        }
      _stack.set(this);
      }

    /**
     * Returns the previous entry in the monitor's thread list.
     * 
     * @return The previous entry.
     */
    public SelfLinkedList.Entry getPrevious()
      {
      return this._previous;
      }

    /**
     * Returns the next entry in the monitor's thread list.
     * 
     * @return The next entry.
     */
    public SelfLinkedList.Entry getNext()
      {
      return this._next;
      }

    /**
     * Sets the previous entry in the monitor's thread list.
     */
    public void setPrevious(SelfLinkedList.Entry previous)
      {
      this._previous = previous;
      }

    /**
     * Sets the next entry in the monitor's thread list.
     */
    public void setNext(SelfLinkedList.Entry next)
      {
      this._next = next;
      }

    /**
     * Restores the stack to the state before this frame was pushed.
     */
    public void pop()
      {
      _stack.set(this.restoreStack);
      }

    public String getCurrentThreadName()
      {
      return currentThread.getName();
      }

    public String getCurrentMethod()
      {
      return currentClass.getName() + "." + currentMethod;
      }

    public String getCurrentMonitorName()
      {
      return currentMonitor.getInstanceName();
      }

    } // embedded class ThreadMonitor.Frame

  //
  // instance members of ThreadMonitor
  //

  private SelfLinkedList _activeThreadsList = new SelfLinkedList();

  /**
   * Frames in arrival order; exit wakes them first in, first out, while enterWaitingList puts
   * frames at the front.
   */
  private SelfLinkedList _waitingThreadsList = new SelfLinkedList();

  private String _name;

  private PropertyMap _props;

  /**
   * Guards the counters, limits and thread lists of this monitor.
   */
  private Object _lock = new Object();

  // calculated properties that change on refresh
  private boolean _disableNestedWait;

  /**
   * Lower bound for the current thread limit.
   */
  private int _minimumThreads;

  /**
   * Upper bound for the current thread limit (Integer.MAX_VALUE if
   * unlimited).
   */
  private int _maximumThreads;

  /**
   * Number of threads that may be active in the monitor without waiting.
   */
  private int _currentThreadLimit;

  /**
   * Configured initial limit, kept between the minimum and the maximum.
   */
  private int _initialThreadLimit;

  // information about dynamic setting of _currentThreadLimit

  private int _targetCheckInterval;

  /**
   * In milliseconds; 0 disables adjustment.
   */
  private long _targetResponseTime;

  /**
   * When set, the current thread limit is no longer adjusted from response
   * times.
   */
  private boolean _lowMemoryCondition;

  /**
   * Updated without the lock on the fast path and reread under the lock, so a lost increment only
   * delays a check.
   */
  private volatile int _countBelowTarget;

  private volatile int _countAboveTarget;

  // statistics

  /**
   * Number of active threads.
   */
  private RangeStatistic _activeThreadCount;

  /**
   * Tracks changes to the current thread limit.
   */
  private RangeStatistic _currentThreadLimitStat;

  /**
   * Number of waiting threads.
   */
  private RangeStatistic _waitingThreadCount;

  /**
   * Time spent waiting to enter the monitor.
   */
  private TimeStatistic _waitingTime;

  // more information about ThreadMonitor performance information

  private int _activeMax;

  /**
   * Counts only outer, non-nested holders; nested frames are listed as active but not counted.
   */
  private int _activeThreads;

  private int _waitingThreads;

  /**
   * Null when bypass is off.
   */
  private List _bypassDomains = null;

  //
  // methods for ThreadMonitor
  //
  public String getInstanceName()
    {
    return _name;
    }

  public PropertyMap getInstanceProperties()
    {
    return _props;
    }

  /**
   * Returns the monitor of the thread's innermost frame, or null when the thread is in none.
   */
  public static ThreadMonitor getCurrent()
    {
    Frame frame = (Frame)_stack.get();
    return frame == null ? null : frame.currentMonitor;
    }

  public int getCurrentThreadLimit()
    {
    synchronized (_lock)
      {
      return _currentThreadLimit;
      }
    }

  /**
   * The number of threads queued for this monitor.
   */
  public int getLoadMetric()
    {
    synchronized (_lock)
      {
      return _waitingThreads;
      }
    }

  public void enter(Class cls, String method)
    {
    Frame frame = new Frame(cls, method, this);
    try
      {
      // Only a nested entry (some outer frame exists) can skip the limit; a thread entering its
      // first monitor always goes through the counted path.
      frame.nestedEntry = frame.restoreStack != null && (_disableNestedWait || frame.alreadyEntered);
      if (frame.nestedEntry)
        { // nested entries acquire the monitor without waiting
        synchronized (_lock)
          {
          _activeThreadsList.addLast(frame);
          // drop thru and set return time
          }
        }
      else
        {
        synchronized (_lock)
          {
          // With an unlimited maximum the limit is Integer.MAX_VALUE, so this always succeeds.
          if (_activeThreads < _currentThreadLimit)
            {
            _activeThreads++;
            if (_activeThreads > _activeMax)
              {
              _activeMax = _activeThreads;
              infoActiveMaximum(_activeMax, tmaTrace());
              }
            // increment number of active threads in the monitor
            _activeThreadCount.increment();
            _activeThreadsList.addLast(frame);
            return;
            }
          else
            {
            if (_bypassDomains != null)
              {
              // test for a security domain and for the user
              SimpleSubject subject = SimpleSubject.getCurrent();
              if (subject != null)
                {
                // The result is not used.
                subject.getUser();
                // Bypass counts the thread as active even though this pushes the count above the
                // limit.
                if (_bypassDomains.contains(subject.getDomain().getInstanceName()))
                  {
                  _activeThreads++;
                  if (_activeThreads > _activeMax)
                    {
                    _activeMax = _activeThreads;
                    infoActiveMaximumBypass(_activeMax, tmaTrace());
                    }
                  _activeThreadCount.increment();
                  _activeThreadsList.addLast(frame);
                  return;
                  }
                }
              }

            // let's put thread on waiting list
            _waitingThreads++;
            _waitingThreadCount.increment();
            _waitingThreadsList.addLast(frame);
            }

          // release lock on return, thread will be woken up later
          }
        // Waiting happens outside _lock so exit can take the lock to hand over the slot.
        long t1 = SystemClock.now();
        synchronized (frame)
          {
          while (frame.stopWaiting == false)
            {
            try
              {
              // The frame is used as its own condition object; exit notifies exactly this frame.
              frame.wait();
              }
            catch (Exception ignore)
              {
              }
            }
          }
        long t2 = SystemClock.now();
        _waitingTime.add((t2 - t1));
        }
      }
    finally
      {
      // Runs on every path, including the direct returns from the locked blocks above.
      frame.enteredAt = SystemClock.now();
      }
    }

  /**
   * Must be called by the thread that entered, after a matching enter.
   */
  public void exit()
    {
    Frame frame = (Frame)_stack.get();
    long exitedAt = SystemClock.now();
    // Taken from the top frame before the matching frame is found, so an out-of-order exit
    // measures the top frame's time.
    long responseTime = exitedAt - frame.enteredAt;
    // Exits out of order: the innermost frame for this monitor is moved to the top of the stack so
    // it can be popped. Example: stack A,B,this (top A) becomes this,A,B.
    if (frame.currentMonitor != this)
      {
      Frame g = frame;
      for (Frame f = frame.restoreStack; f != null; f = f.restoreStack)
        {
        if (f.currentMonitor == this)
          {
          g.restoreStack = f.restoreStack;
          f.restoreStack = frame;
          _stack.set(f);
          frame = f;
          break;
          }
        else
          {
          g = f;
          }
        }
      }
    // Must classify the frame as enter did, or the counters drift.
    if (frame.nestedEntry)
      { // a nested exit only leaves the active list
      synchronized (_lock)
        {
        _activeThreadsList.remove(frame);
        }
      frame.pop();
      return;
      }

    Frame firstWaiting = null;

    synchronized (_lock)
      {
      _activeThreadsList.remove(frame);
      // hand the slot to the first waiting thread unless the limit has been
      // lowered below the number of active threads
      if (_activeThreads <= _currentThreadLimit)
        {
        firstWaiting = (Frame)_waitingThreadsList.removeFirst();
        }
      if (firstWaiting != null)
        {
        _waitingThreads--;
        _waitingThreadCount.decrement();
        // newly awakened thread takes current thread's position
        _activeThreadsList.addLast(firstWaiting);
        }
      else
        {
        _activeThreads--;
        _activeThreadCount.decrement();
        }
      }
    // Popped before the waiter is notified, outside _lock.
    frame.pop();
    if (firstWaiting != null)
      {
      synchronized (firstWaiting)
        {
        firstWaiting.stopWaiting = true;
        firstWaiting.notify();
        }
      }
    checkResponseTime(frame, responseTime);
    }

  /**
   * Lists only outermost frames of each thread across all registered monitors.
   */
  public static List getActivethreads()
    {
    LinkedList list = new LinkedList();
    synchronized (_monitorMap)
      {
      Iterator i = _monitorMap.values().iterator();
      while (i.hasNext())
        {
        ThreadMonitor tm = (ThreadMonitor)i.next();
        SelfLinkedList threadlist = tm._activeThreadsList;
        for (Frame frame = (Frame)threadlist.getFirst(); frame != null; frame = (Frame)frame.getNext())
          {
          if (frame.restoreStack != null)
            {
            continue;
            }
          list.add(frame);
          }
        }
      }
    return list;
    }

  public static List getWaitingthreads()
    {
    LinkedList list = new LinkedList();
    synchronized (_monitorMap)
      {
      Iterator i = _monitorMap.values().iterator();
      while (i.hasNext())
        {
        ThreadMonitor tm = (ThreadMonitor)i.next();
        SelfLinkedList threadlist = tm._waitingThreadsList;
        for (Frame frame = (Frame)threadlist.getFirst(); frame != null; frame = (Frame)frame.getNext())
          {
          if (frame.restoreStack != null)
            {
            continue;
            }
          list.add(frame);
          }
        }
      }
    return list;
    }

  /**
   * Pushes a frame on the thread's stack but does not change _waitingThreads, so enter and exit
   * ignore it; exitWaitingList must remove it.
   */
  public void enterWaitingList(Class cls, String method)
    {
    Frame frame = new Frame(cls, method, this);
    synchronized (_lock)
      {
      _waitingThreadsList.addFirst(frame);
      _waitingThreadCount.increment();
      }
    }

  public void exitWaitingList()
    {
    // Expects the top frame to be the one pushed by enterWaitingList.
    Frame frame = (Frame)_stack.get();
    synchronized (_lock)
      {
      _waitingThreadsList.remove(frame);
      _waitingThreadCount.decrement();
      }
    frame.pop();
    }

  public static void writeActiveThreads(Writer log, boolean html)
    {
    synchronized (_monitorMap)
      {
      boolean writeHeader = true;
      Iterator i = _monitorMap.values().iterator();
      while (i.hasNext())
        {
        ThreadMonitor tm = (ThreadMonitor)i.next();
        writeThreads(log, tm._activeThreadsList, html, writeHeader);
        writeHeader = false;
        }
      }
    }

  public static void writeWaitingThreads(Writer log, boolean html)
    {
    synchronized (_monitorMap)
      {
      boolean writeHeader = true;
      Iterator i = _monitorMap.values().iterator();
      while (i.hasNext())
        {
        ThreadMonitor tm = (ThreadMonitor)i.next();
        writeThreads(log, tm._waitingThreadsList, html, writeHeader);
        writeHeader = false;
        }
      }
    }

  /**
   * Drops the thread limit of every monitor to its minimum.
   */
  public static void notifyLowMemoryCondition()
    {
    // Set first so a monitor created concurrently also ends up reduced.
    _lowMemoryConditionStatic = true;
    synchronized (_monitorMap)
      {
      Iterator i = _monitorMap.values().iterator();
      while (i.hasNext())
        {
        ThreadMonitor tm = (ThreadMonitor)i.next();
        synchronized (tm._lock)
          {
          tm._lowMemoryCondition = true;
          // A lower limit does not evict active threads; exit stops waking waiters until the
          // active count falls to the limit.
          tm._currentThreadLimit = tm._minimumThreads;
          tm._currentThreadLimitStat.setCurrent(tm._currentThreadLimit);
          tm.infoLimitActiveThreads(tm._minimumThreads);
          // reduce peak so it won't be misleading
          tm._activeMax = Math.min(tm._activeMax, tm._minimumThreads);
          }
        }
      }
    }

  /**
   * The soft-maximum methods keep an older interface; only the getter has an effect.
   */
  public void incrementSoftMaximumThreads()
    {
    // does nothing
    }

  public void decrementSoftMaximumThreads()
    {
    // does nothing
    }

  public void setSoftMaximumThreads(int softMax)
    {
    // does nothing
    }

  public int getSoftMaximumThreads()
    {
    return _currentThreadLimit;
    }

  //
  // methods for ThreadMonitor
  //
  /**
   * Reloads the properties of this monitor under the instance lock and resets
   * the current thread limit to the initial limit.
   */
  public void refresh()
    {
    synchronized (_lock)
      {
      // Overwrites _props, including one set by init; refresh also discards any limit reached by
      // adjustment or low memory.
      _props = Repository.getInstance().getOptionalProperties(ThreadMonitor.class, _name);

      _disableNestedWait = disableNestedWaitProperty.getBoolean(this);

      _maximumThreads = maximumActiveThreadsProperty.getInt(this);
      if (_maximumThreads == 0)
        {
        _maximumThreads = Integer.MAX_VALUE;
        }
      _minimumThreads = minimumActiveThreadsProperty.getInt(this);
      if (_minimumThreads < 1 || _minimumThreads > _maximumThreads)
        {
        // Example: minimum 0 and maximum 0 give both Integer.MAX_VALUE, an unlimited monitor.
        _minimumThreads = _maximumThreads;
        }

      // set it from configuration
      _initialThreadLimit = initialThreadLimitProperty.getInt(this);
      if (_initialThreadLimit < _minimumThreads)
        {
        _initialThreadLimit = _minimumThreads;
        }
      if (_initialThreadLimit > _maximumThreads)
        {
        _initialThreadLimit = _maximumThreads;
        }
      _currentThreadLimit = _initialThreadLimit;

      _targetCheckInterval = targetCheckIntervalProperty.getInt(this);
      _targetResponseTime = targetResponseTimeProperty.getLong(this);

      infoPropertyValue(minimumActiveThreadsProperty.getPropertyName(), _minimumThreads == Integer.MAX_VALUE ? "0 (unlimited)"
        : String.valueOf(_minimumThreads));
      infoPropertyValue(maximumActiveThreadsProperty.getPropertyName(), _maximumThreads == Integer.MAX_VALUE ? "0 (unlimited)"
        : String.valueOf(_maximumThreads));
      infoPropertyValue(initialThreadLimitProperty.getPropertyName(), _initialThreadLimit == Integer.MAX_VALUE ? "0 (unlimited)"
        : String.valueOf(_initialThreadLimit));
      infoPropertyValue(targetResponseTimeProperty.getPropertyName(), _targetResponseTime == 0 ? "0 (unchecked)" : String
        .valueOf(_targetResponseTime));

      if (_targetResponseTime > 0)
        {
        infoPropertyValue(targetCheckIntervalProperty.getPropertyName(), new Integer(_targetCheckInterval));
        }

      // end synchronization region
      }
    }

  protected void init(String name)
    {
    PropertyMap props = Repository.getInstance().getOptionalProperties(ThreadMonitor.class, name);
    init(name, props);
    }

  protected void init(String name, PropertyMap props)
    {
    _name = name;
    // load locals
    refresh(); // inits _initialThreadLimit, ...

    // create statistics or reference them
    _currentThreadLimitStat = currentThreadLimitStatistic.getInstance(name);
    _currentThreadLimitStat.setLowerBound(_minimumThreads);
    _currentThreadLimitStat.setUpperBound(_maximumThreads);

    _activeThreadCount = activeThreadCountStatistic.getInstance(name);
    _activeThreadCount.setLowerBound(_minimumThreads);
    _activeThreadCount.setUpperBound(_maximumThreads);

    _waitingThreadCount = waitingThreadCountStatistic.getInstance(name);
    _waitingTime = waitingTimeStatistic.getInstance(name);
    Component.addServerCascadeRefresh(this); // call refresh on server refresh
    _bypassDomains = bypassDomainProperty.getList(this);
    // Read once here and not in refresh, so bypass changes need a new monitor.
    if (_bypassDomains.contains("none") || _bypassDomains.size() == 0)
      {
      _bypassDomains = null;
      }
    }

  /**
   * Called after each outer exit, outside the monitor's lock.
   */
  protected void checkResponseTime(Frame frame, long responseTime)
    {
    // nothing to check without a target or for a nested exit
    if (_targetResponseTime == 0 || frame.alreadyEntered)
      {
      return;
      }
    int above = _countAboveTarget;
    int below = _countBelowTarget;
    if (responseTime > _targetResponseTime)
      {
      above = ++_countAboveTarget;
      }
    else
      if (responseTime < _targetResponseTime)
        {
        below = ++_countBelowTarget;
        }
    int total = above + below;
    // Cheap unlocked test; the recheck under the lock keeps only one thread doing the adjustment.
    if (total < _targetCheckInterval)
      {
      return; // not check time
      }
    synchronized (_lock)
      {
      above = _countAboveTarget;
      below = _countBelowTarget;
      total = above + below;
      if (total < _targetCheckInterval)
        {
        return;
        }
      // raise the limit if more than 10% were slow, lower it if more than 90%
      // were fast; the limit stays fixed under a low-memory condition
      if (!_lowMemoryCondition)
        {
        // Example: interval 1000 with 150 slow gives 15 > 10, so the limit rises by one; 950 fast
        // gives 95 > 90, so it falls by one.
        if (100 * above / total > 10)
          {
          if (_currentThreadLimit < _maximumThreads)
            {
            _currentThreadLimit++;
            _currentThreadLimitStat.setCurrent(_currentThreadLimit);
            }
          }
        else
          if (100 * below / total > 90)
            {
            if (_currentThreadLimit > _minimumThreads)
              {
              if (_minimumThreads > 0)
                {
                _currentThreadLimit--;
                _currentThreadLimitStat.setCurrent(_currentThreadLimit);
                }
              }
            }
        }
      // Counters reset after each check even under low memory, so each window starts fresh.
      _countAboveTarget = 0;
      _countBelowTarget = 0;
      }
    }

  /**
   * Returns a formatted stack trace if tmaStackTrace is set, otherwise a hint
   * on how to enable it.
   */
  protected String tmaTrace()
    {
    if (TMA_STACK_TRACE)
      {
      return formatStackTrace(ExceptionUtil.getStackTrace(new Exception()));
      }

    return formatForTmaStackTrace();
    }

  protected static void writeThreads(Writer log, SelfLinkedList list, boolean html, boolean writeHeader)
    {
    // one HTML table row per thread: thread name, method and monitor
    try
      {
      if (writeHeader)
        {
        log.write("<tr><th class=\"grid\">Thread Name<th class=\"grid\">Current Method<th class=\"grid\">Current Monitor");
        }
      // Locks the list object, not the monitor's _lock.
      synchronized (list)
        {
        for (Frame frame = (Frame)list.getFirst(); frame != null; frame = (Frame)frame.getNext())
          {
          if (frame.restoreStack != null)
            {
            continue; // only the outermost frame of each thread
            }
          Thread thread = frame.currentThread;
          log.write("<tr><td class=\"grid\">" + thread.getName() + "<td class=\"grid\">" + frame.currentClass.getName() + "."
            + frame.currentMethod + "<td class=\"grid\">" + frame.currentMonitor.getInstanceName());
          }
        }
      }
    catch (Exception ex)
      {
      throw new SystemException(ex);
      }
    }

  protected abstract String formatStackTrace(String stackTrace);

  protected abstract String formatForTmaStackTrace();

  protected abstract void infoActiveMaximum(int peak, String tmaTrace);

  protected abstract void infoActiveMaximumBypass(int peak, String tmaTrace);

  protected abstract void infoLimitActiveThreads(int limit);

  protected abstract void infoPropertyValue(String name, Object value);

  } // class ThreadMonitor
