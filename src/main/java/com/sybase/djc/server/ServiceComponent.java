/*
 * Manages named services, each wrapping a component whose public no-argument start, run and stop
 * methods are found by reflection. A static TreeMap caches one instance per name, created on
 * demand by getInstance. startAll creates the listed services, sorts them by startOrder and then
 * by component name, and starts those whose startBeforeBinding matches the phase. Each start first
 * starts its dependsOn parents, and _startingMap catches cycles in that chain. runAll launches
 * runThreadCount threads per service. stopAll runs each component's stop on its own thread and
 * waits up to stopWaitTime for it. _state records the lifecycle as one of the SERVICE_STATE
 * values.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.LongProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.FastThread;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ThreadUtil;

import TalsaTra.SERVICE_STATE_FINISHED;
import TalsaTra.SERVICE_STATE_RUNNING;
import TalsaTra.SERVICE_STATE_STARTED;
import TalsaTra.SERVICE_STATE_STARTING;
import TalsaTra.SERVICE_STATE_STOPPED;
import TalsaTra.SERVICE_STATE_STOPPING;
import TalsaTra.SERVICE_STATE_UNKNOWN;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * ServiceComponents are components that can be started and stopped as part of
 * the <code>Server</code> framework.
 */
public abstract class ServiceComponent implements Component.InstanceName,
   Component.InstanceProperties, Comparable
{
   // ---------------------------------------------------------------------
   // static
   // ---------------------------------------------------------------------

   public static final Component component = new Component(
      ServiceComponent.class);

   /**
    * Lookup, creation, init and insertion all happen under the map lock, so concurrent callers for
    * one name get the same instance. If init throws, nothing is stored and the next call tries
    * again.
    */
   public static ServiceComponent getInstance(String name)
   {
      synchronized (_serviceMap)
      {
         ServiceComponent sc = (ServiceComponent) _serviceMap.get(name);
         if (sc == null)
         {
            sc = (ServiceComponent) component.getInstance();
            sc.init(name);
            _serviceMap.put(name, sc);
         }
         return sc;
      }
   }
	
	/**
* return an ArrayList of service names where the service is also a
* com.sybase.djc.rmi.iiop.RemoteInterface
*/
	public static ArrayList getRemoteInterfaceServiceNames()
	{
		// getServiceComponent is called for every entry while the map lock is held. The names come
		// out in sorted order because the map is a TreeMap.
		ArrayList retvalue = new ArrayList();
		synchronized (_serviceMap)
      	{
			Iterator it = _serviceMap.keySet().iterator();
			String name;
			ServiceComponent sc;
			while(it.hasNext())
			{
				name = (String)it.next();
				sc = (ServiceComponent)_serviceMap.get(name);
				if (sc.getServiceComponent() instanceof RemoteInterface) 
				{
					retvalue.add(name);
				}
			}
		}
		return retvalue;
	}
	
   /**
    * The names of the services, in the order of their names.
    */
   public static ArrayList getServiceNames()
   {
      synchronized (_serviceMap)
      {
         return new ArrayList(_serviceMap.keySet());
      }
   }

   /**
    * The service of the name if it was made, else null.
    */
   public static ServiceComponent find(String name)
   {
      synchronized (_serviceMap)
      {
         return (ServiceComponent) _serviceMap.get(name);
      }
   }

	/**
* return an ArrayList of RemoteInterface objects 
*/
	public static ArrayList getRemoteInterfaceServiceObjects()
	{
		// The objects come out in the order of their service names, because the map is a TreeMap.
		ArrayList retvalue = new ArrayList();
		synchronized (_serviceMap)
      	{
			Iterator it = _serviceMap.keySet().iterator();
			String name;
			ServiceComponent sc;
			while(it.hasNext())
			{
				name = (String)it.next();
				sc = (ServiceComponent)_serviceMap.get(name);
				if (sc.getServiceComponent() instanceof RemoteInterface) 
				{
					retvalue.add(sc.getServiceComponent());
				}
			}
		}
		return retvalue;
	}


   /** Thrown when a dependsOn cycle is detected while starting services. */
   public static final class DependsOnCycleException extends RuntimeException
   {
      /**
       * The constructor has package access, so only code in this package can create the exception.
       */
      DependsOnCycleException(String message)
      {
         super(message);
      }
    }

   // ---------------------------------------------------------------------
   // static properties
   // ---------------------------------------------------------------------

   public static final StringProperty componentProperty = new StringProperty(
      ServiceComponent.class, "component").displayName("Component").required()
      .sortOrder(1);

   public static final StringProperty dependsOnProperty = new StringProperty(
      ServiceComponent.class, "dependsOn").displayName("Depends On")
      .legalValues(ServiceComponent.class).sortOrder(2);

   /**
    * Lower values start earlier. compareTo breaks ties by component class name.
    */
   public static final IntProperty startOrderProperty = new IntProperty(
      ServiceComponent.class, "startOrder").displayName("Start Order")
      .defaultValue(1).minimumValue(1).sortOrder(3);

   public static final BooleanProperty startBeforeBindingProperty = new BooleanProperty(
      ServiceComponent.class, "startBeforeBinding").displayName(
      "Start Before Binding").consoleHelp(
      "Start before the NameService Bindings are done")
      .defaultValue(false).sortOrder(4);

   /**
    * Number of threads that run starts, each calling runService once.
    */
   public static final IntProperty runThreadCountProperty = new IntProperty(
      ServiceComponent.class, "runThreadCount").displayName("Run Thread Count")
      .defaultValue(1).minimumValue(1).sortOrder(5);

   /**
    * How long stop waits, in milliseconds, for stopService to finish before it logs a failed stop.
    */
   public static final LongProperty stopWaitTimeProperty = new LongProperty(
      ServiceComponent.class, "stopWaitTime").displayName("Stop Wait Time (ms)")
      .defaultValue(1000L).sortOrder(6);

   /**
    * When true, a failed start is logged and abandoned. When false, start retries every
    * START_RETRY_DELAY ms until it succeeds.
    */
   public static final BooleanProperty allowStartFailureProperty = new BooleanProperty(
      ServiceComponent.class, "allowStartFailure").displayName(
      "Allow Start Failure").defaultValue(true).sortOrder(7);

   // ---------------------------------------------------------------------
   // static fields
   // ---------------------------------------------------------------------

   private static final long START_RETRY_DELAY = 10 * 1000;

   /**
    * Keyed by service name, so iteration is in name order. Most static accessors synchronize on
    * this map.
    */
   private static TreeMap _serviceMap = new TreeMap();

   /**
    * Holds the names whose start is still in progress further up the call chain. Meeting one of
    * those names again means the dependsOn chain loops.
    */
   private static HashMap _startingMap = new HashMap();

   /**
    * Records, per thread, the service whose start, run or stop work runs on that thread.
    */
   private static FastThreadLocal _current = new FastThreadLocal();

   // ---------------------------------------------------------------------
   // static methods
   // ---------------------------------------------------------------------

   public static ServiceComponent getCurrent()
   {
      // Returns null on a thread where no service step has set it.
      return (ServiceComponent) _current.get();
   }

   // list = "all", or a comma separated list of service names.
   public static void startAll(String list, boolean beforeBinding)
   {
      List serviceList = ListUtil.getCommaSeparatedList(list);

      // "all" anywhere in the list replaces the whole list with every ServiceComponent instance
      // name in the repository.
      if (serviceList.contains("all"))
      {
         serviceList = com.sybase.djc.repository.Repository.getInstance()
            .getInstanceNames(ServiceComponent.class);
      }

      Iterator nameIterator = serviceList.iterator();
      while (nameIterator.hasNext())
      {
         String serviceName = (String) nameIterator.next();
         if (serviceName.equals("none"))
         {
            continue;
         }
         ServiceComponent.getInstance(serviceName);
      }
      // The sort covers every service already in the map, not only the listed ones. For example,
      // services A and B with order 1 and C with order 2 start in the order A, B, C.
      List services = new LinkedList();
      services.addAll(_serviceMap.values());
      Collections.sort(services);

      Iterator serviceIterator = services.iterator();
      while (serviceIterator.hasNext())
      {
         ServiceComponent sc = (ServiceComponent) serviceIterator.next();
         // Only services whose startBeforeBinding matches this phase start. One call with true and
         // one with false covers all of them, and start skips services that are already running.
         if (beforeBinding)
         {
            if (sc._startBeforeBinding)
            {
               sc.start();
            }
         }
         else
         {
            if (!sc._startBeforeBinding)
            {
               sc.start();
            }
         }
      }
   }

   /**
    * run only launches threads and returns, so the lock is not held while services run.
    */
   public static void runAll()
   {
      synchronized (_serviceMap)
      {
         for (Iterator iterator = _serviceMap.values().iterator(); iterator
            .hasNext();)
         {
            ServiceComponent sc = (ServiceComponent) iterator.next();
            sc.run();
         }
      }
   }

   /**
    * Each stop waits up to its own stopWaitTime, one after another. For example, three services at
    * the default 1000 ms can hold the lock for about 3 s.
    */
   public static void stopAll()
   {
      synchronized (_serviceMap)
      {
         for (Iterator iterator = _serviceMap.values().iterator(); iterator
            .hasNext();)
         {
            ServiceComponent sc = (ServiceComponent) iterator.next();
            sc.stop();
         }
      }
   }

   // ---------------------------------------------------------------------
   // instance fields
   // ---------------------------------------------------------------------

   /** initialized ivars */
   private String _name;

   private PropertyMap _props;

   private Component _component;

   /**
    * This field and the two below are null when the base class has no public no-argument method of
    * that name, and the matching *Service method then skips the call.
    */
   private Method _startMethod;

   private Method _runMethod;

   private Method _stopMethod;

   /** persistent static properties */
   private boolean _allowStartFailure;

   /**
    * Names of the services this one starts before running its own start.
    */
   private List _dependsOn; // of String

   private int _runThreadCount;

   private int _startOrder;

   private boolean _startBeforeBinding;

   private long _stopWaitTime;

   /* state ivars */
   private boolean _started;

   /**
    * Set only by stopService, under _stoppedLock, and read by stop.
    */
   private boolean _stopped;

   private Object _stoppedLock = new Object();

   /** one of the TalsaTra::ExtendedService states */
   private volatile int _state = SERVICE_STATE_UNKNOWN.value;

   // ---------------------------------------------------------------------
   // instance methods
   // ---------------------------------------------------------------------

   public int compareTo(Object thatObject)
   {
      ServiceComponent that = (ServiceComponent) thatObject; // may throw CCE

      // Both values are at least 1, so the subtraction cannot overflow. For example, 3 minus 1
      // gives 2, which places this service later.
      int diff = _startOrder - that._startOrder;
      if (diff != 0)
      {
         return diff;
      }

      // Two services with the same order and the same component compare as equal.
      return _component.getName().compareTo(that._component.getName());
   }

   public String getInstanceName()
   {
      return _name;
   }

   public PropertyMap getInstanceProperties()
   {
      return _props;
   }

   public void start()
   {
      // A service shared by several dependents is therefore started only once.
      if (_started)
      {
         return;
      }
      // Consider A depending on B and B depending on A. A.start calls startService, which calls
      // B.start, then B.startService, then A.start again, which finds "A" here and throws.
      if (_startingMap.get(_name) != null)
      {
         throw new DependsOnCycleException(formatCycleDetected(_name, _dependsOn));
      }
      _startingMap.put(_name, Boolean.TRUE);
      _state = SERVICE_STATE_STARTING.value;

      infoComponent(_component.getName());

      try
      {
         // The value is not cleared afterwards, so getCurrent on this thread keeps returning this
         // service.
         _current.set(this);
         infoStarting();
         // On failure the state returns to unknown. With allowStartFailure the method returns and
         // _started stays false. Otherwise it sleeps and retries, except that a cycle is rethrown
         // because retrying cannot break it.
         for (;;)
         {
            try
            {
               startService();
            }
            catch (RuntimeException alreadyLogged)
            {
               infoStartFailed();
               _state = SERVICE_STATE_UNKNOWN.value;
               if (!_allowStartFailure)
               {
                  if (alreadyLogged instanceof DependsOnCycleException)
                  {
                     throw alreadyLogged;
                  }
                  ThreadUtil.sleep(START_RETRY_DELAY);
                  continue;
               }
               return;
            }
            break;
         }
         infoStarted();
         _started = true;
         _state = SERVICE_STATE_STARTED.value;
      }
      finally
      {
         // The marker is removed even when start throws, so a later start of this service is not
         // taken for a cycle.
         _startingMap.remove(_name);
      }
   }

   /**
    * Returns at once and does not wait for the threads. For example, with runThreadCount 3, the
    * first thread to finish sets FINISHED while the other two may still be running. A runService
    * that throws leaves the state at RUNNING.
    */
   public void run()
   {
      if (_runMethod != null)
      {
         for (int t = 1; t <= _runThreadCount; t++)
         {
            Thread runServiceThread = new FastThread()
            {
               public void run()
               {
                  _current.set(ServiceComponent.this);
                  infoRunning();
                  _state = SERVICE_STATE_RUNNING.value;
                  runService();
                  _state = SERVICE_STATE_FINISHED.value;
               }
            };
            runServiceThread.start();
         }
      }
   }

   public void stop()
   {
      infoStopping();
      _state = SERVICE_STATE_STOPPING.value;

      /* start stopService thread */
      Thread stopServiceThread = new FastThread()
      {
         public void run()
         {
            _current.set(ServiceComponent.this);
            stopService();
         }
      };
      stopServiceThread.start();

      /* wait on _stopped, in case it hasn't finished */
      synchronized (_stoppedLock)
      {
         // Checking the flag under the lock before waiting means a notification already sent is
         // not missed. An interrupt or early wakeup ends the wait, and the result is judged by the
         // flag alone.
         if (!_stopped)
         {
            try
            {
               _stoppedLock.wait(_stopWaitTime);
            }
            catch (Exception ignore)
            {
            }
         }
      }

      // A false flag is logged as a failed stop, although the stop thread may still finish later.
      // If stopService throws, the flag is never set.
      if (_stopped)
      {
         infoStopped();
      }
      else
      {
         infoStopFailed(_stopWaitTime);
      }
   }

   public String toString()
   {
      return "ServiceComponent:"+_name;
   }

   // ---------------------------------------------------------------------
   // instance-specific methods
   // ---------------------------------------------------------------------

   protected void init(String name)
   {
      _name = name;
      // The property objects read through getInstanceProperties, so _props must be set before the
      // reads below.
      _props = com.sybase.djc.repository.Repository.getInstance().getProperties(
         ServiceComponent.class, name);

      // The component class comes from the required "component" property.
      _component = Component.forName(componentProperty.getString(this));
      Class baseClass = _component.getBaseClass();
      try
      {
         // getMethod finds only public methods, inherited ones included. A missing method raises
         // NoSuchMethodException, which leaves the field null.
         _startMethod = baseClass.getMethod("start", ArrayUtil.EMPTY_CLASS_ARRAY);
      }
      catch (Exception ok)
      {
         _startMethod = null;
      }
      try
      {
         _runMethod = baseClass.getMethod("run", ArrayUtil.EMPTY_CLASS_ARRAY);
      }
      catch (Exception ok)
      {
         _runMethod = null;
      }
      try
      {
         _stopMethod = baseClass.getMethod("stop", ArrayUtil.EMPTY_CLASS_ARRAY);
      }
      catch (Exception ok)
      {
         _stopMethod = null;
      }

      _dependsOn = ListUtil.getCommaSeparatedList(dependsOnProperty.getString(this));

      _allowStartFailure = allowStartFailureProperty.getBoolean(this);
      _runThreadCount = runThreadCountProperty.getInt(this);
      _startOrder = startOrderProperty.getInt(this);
      _stopWaitTime = stopWaitTimeProperty.getLong(this);
      _startBeforeBinding = startBeforeBindingProperty.getBoolean(this);
   }

   /**
    * Parents start first, in the listed order, and getInstance creates any parent that does not
    * exist yet. A parent's failure or cycle reaches start here as a RuntimeException.
    */
   public void startService()
   {
      // run as system principal
      com.sybase.djc.security.SecurityManager.getInstance().runAsSystem();

      // start parents
      for (Iterator iterator = _dependsOn.iterator(); iterator.hasNext();)
      {
         String parentName = (String) iterator.next();
         ServiceComponent parent = getInstance(parentName);
         parent.start();
      }

      // start the component
      if (_startMethod != null)
      {
         try
         {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // component's own exceptions reach the second handler and leave as SystemException.
            // The first handler passes on runtime errors raised by invoke itself.
            _startMethod.invoke(_component.getInstance(), ArrayUtil.EMPTY_OBJECT_ARRAY);
         }
         catch (RuntimeException ex)
         {
            // re-throw it
            throw ex;
         }
         catch (Throwable ex)
         {
            // wrap it
            throw new SystemException(ex);
         }
      }
   }

   /**
    * Runs on each thread started by run and handles exceptions the same way as startService.
    */
   public void runService()
   {
      // run as system principal
      com.sybase.djc.security.SecurityManager.getInstance().runAsSystem();

      // run the component
      if (_runMethod != null)
      {
         try
         {
            _runMethod.invoke(_component.getInstance(), ArrayUtil.EMPTY_OBJECT_ARRAY);
         }
         catch (RuntimeException ex)
         {
            // re-throw it
            throw ex;
         }
         catch (Throwable ex)
         {
            // wrap it
            throw new SystemException(ex);
         }
      }
   }

   public void stopService()
   {
      // run as system principal
      com.sybase.djc.security.SecurityManager.getInstance().runAsSystem();

      // stop the component
      if (_stopMethod != null)
      {
         try
         {
            _stopMethod.invoke(_component.getInstance(), ArrayUtil.EMPTY_OBJECT_ARRAY);
         }
         catch (RuntimeException ex)
         {
            // re-throw it
            throw ex;
         }
         catch (Throwable ex)
         {
            // wrap it
            throw new SystemException(ex);
         }
      }

      // The flag, the state and the notification change together under the lock, so stop sees
      // either the flag or the wakeup. This point is reached only when the component's stop
      // returns normally.
      synchronized (_stoppedLock)
      {
         _stopped = true;
         _state = SERVICE_STATE_STOPPED.value;
         _stoppedLock.notifyAll();
      }
   }

   public int getServiceState()
   {
      // The volatile field makes a change made on a run or stop thread visible to callers on other
      // threads.
      return _state;
   }

   public Object getServiceComponent()
   {
      // Delegates to the component on every call and does not cache the instance here.
      return _component.getInstance();
   }

   /**
    * The message text for this hook and those below is declared in ServiceComponent$SA.
    */
   protected abstract String formatCycleDetected(String service, List dependsOn);

   protected abstract void infoComponent(String className);

   protected abstract void infoStarting();

   protected abstract void infoStartFailed();

   protected abstract void infoStarted();

   protected abstract void infoRunning();

   protected abstract void infoStopping();

   protected abstract void infoStopped();

   protected abstract void infoStopFailed(long ms);
}
