package com.sybase.djc.scheduler;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.ClusterPartitionAttribute;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.NamedValueList;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ThreadUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A TaskScheduler.  Tasks can be scheduled at an absolute time.  After the task
 * runs, the next start time is returned.  If the next start time is zero, then the
 * task is not run again.  If the next start time is greater than the current time, then
 * the task is run at that time, otherwise an exception is thrown.
 */
public abstract class TaskScheduler
{

    /**
     * The component
     */
    public static final Component component = new Component(TaskScheduler.class);

    /**
     * Returns the TaskScheduler instance
     *
     * @return the TaskScheduler instance
     */
    public static TaskScheduler
    getInstance()
    {
        return (TaskScheduler) component.getInstance();
    }


    /**
     * The Task and time-to-run.
     */
    private static class TaskTime
    {
        /**
         * The time for the task to run
         */
        long time;
        /**
         * The task
         */
        Task task;

        /**
         * True for tasks added by startTimeoutTask; their return value is ignored and they are
         * never rescheduled individually, since the whole timeout list is re-added instead.
         */
        boolean timeoutTask = false;
    }

    /**
     * All timeout tasks of one group share a single map entry, and that entry is re-added every
     * timeout milliseconds while the executing thread runs.
     */
    private static class TimeoutTaskList
    {
        /**
         * A list of TaskTime instances (for timeout tasks)
         */
        ArrayList list = null;

        /**
         * the timeout for the timeout tasks
         */
        long timeout;
    }


    /**
     * The thread that runs Tasks.  When there are no Tasks to run, the thread waits
     * until more Tasks are started.
     */
    private static class ExecuteThread
            extends Thread
    {
        /**
         * Shared with start and startTimeoutTask, which lock it and notify on it; every access
         * here must hold the same monitor.
         */
        private TreeMap _scheduledTasks = null;
        
        /**
         * Initialize the ExecuteTasks
         */
        ExecuteThread(TreeMap scheduledTasks)
        {
            _scheduledTasks = scheduledTasks; 
            // A daemon thread, so a group that never empties does not keep the JVM alive.
            setDaemon(true);
        }

        /**
         * Run the Tasks.  Each task should return the next time it should run
         * or zero, if it should not be run again.  If the task does not return
         * zero and the next time is not greater than the current time, an exception
         * is thrown.  The task is partially stopped (ie removed from the timer, but
         * nothing else).
         */
        public void
        run()
        {
            Thread.currentThread().setName("TaskScheduler:ExecuteThread");

            //
            // If the NoTasks system property is set, then exit immediately.
            //
            if (SystemProperties.getNoTasks())
            {
                // The thread ends before its first wait, so tasks added to this group are stored
                // but never run.
                return;
            }

            while (true)
            {
                long time;
                Object taskObject;

                synchronized (_scheduledTasks)
                {
                    //
                    // Wait until there is a Task to run
                    //
                    if (_scheduledTasks.size() == 0)
                    {
                        //
                        // Wait until a Task is ready to run
                        //
                        try
                        {
                            // Woken by notify from start or startTimeoutTask; the loop then checks
                            // the map again, so spurious wakeups are harmless.
                            _scheduledTasks.wait();
                        }
                        catch (InterruptedException ignore)
                        {
                        }
                        continue;
                    }
                    else
                    {
                        //
                        // If the next task to run is not ready to be run, then wait
                        // until it is.  This may act as a spurious wakeup thread, in the
                        // case of an earlier task being added.
                        //
                        Long firstKey = (Long) _scheduledTasks.firstKey();
                        time = firstKey.longValue();
                        long now = System.currentTimeMillis();
                        if (time > now)
                        {
                            try
                            {
                                // Example: first key 1000 and now 400 gives a wait of 600 ms; an
                                // earlier task that is added notifies, and the loop recomputes the
                                // first key.
                                _scheduledTasks.wait(time - now);
                            }
                            catch (InterruptedException ignore)
                            {
                            }
                            continue;
                        }

                        taskObject = _scheduledTasks.get(firstKey);

                        // Removed while still holding the lock, so the tasks run outside it and
                        // may call addTask without deadlocking against start.
                        _scheduledTasks.remove(firstKey);
                    }
                }

                // A key holds a single TaskTime, an ArrayList of TaskTime sharing the same time,
                // or a TimeoutTaskList; addTask and startTimeoutTask create only these three
                // shapes.
                if (taskObject instanceof ArrayList)
                {
                    ArrayList taskList = (ArrayList) taskObject;
                    Iterator i = taskList.iterator();
                    while (i.hasNext())
                    {
                        TaskTime scheduledTask = (TaskTime) i.next();
                        run(scheduledTask, time);
                    }
                }
                else if (taskObject instanceof TimeoutTaskList)
                {
                    // Tasks run outside the lock, while startTimeoutTask may append to this same
                    // list under the lock.
                    Iterator i = ((TimeoutTaskList) taskObject).list.iterator();
                    while (i.hasNext())
                    {
                        TaskTime scheduledTask = (TaskTime) i.next();
                        run(scheduledTask, time);
                    }

                    // re-add Key, since we are still executing this set of timeout
                    // tasks.
                    synchronized (_scheduledTasks)
                    {
                        _scheduledTasks.put(getKey(System.currentTimeMillis() +
                                                   ((TimeoutTaskList) taskObject).timeout),
                                            taskObject);
                    }
                }
                else
                {
                    TaskTime scheduledTask = (TaskTime) taskObject;
                    run(scheduledTask, time);
                }
            }
        }

        /**
         * run the tasks
         */
        private void
        run(TaskTime scheduledTask, long time)
        {
            try
            {
                // The scheduled time is passed in, not the current time, so a late task still sees
                // its due time; the next time must be greater than it.
                long nextTime = scheduledTask.task.run(time);

                if (scheduledTask.timeoutTask)
                {
                    return;
                }

                //
                // If the next time is zero, then the task is not restarted.
                // If the next time is <= the current time, then an exception is
                // thrown (very bad)
                // Otherwise, the task is restarted at the new time
                //
                if (nextTime == 0)
                {
                }
                else if (nextTime > time)
                {
                    // Only a later time is accepted, so a periodic task cannot loop at a fixed
                    // key.
                    scheduledTask.time = nextTime;
                    // Called holding the _scheduledTasks lock, like the additions made in start.
                    synchronized (_scheduledTasks)
                    {
                        addTask(scheduledTask, _scheduledTasks);
                    }
                }
                else
                {
                    throw new SystemException("task class = " +
                                              scheduledTask.task.getClass().getName() +
                                              ", next time (" +
                                              nextTime +
                                              ") <= current time (" +
                                              time + ")");
                }
            }
            catch (Throwable ex)
            {
                // Every failure is logged and then swallowed, so one failing task never stops the
                // thread or the other tasks due at the same key.
                ExceptionLog.log(ex, scheduledTask.task.getClass().getName() + ".run(long)");
            }
        }
    }

    /**
     * The scheduled tasks of each group.  The mapping is group name to a TreeMap
     * that maps time (Long) to the tasks due at that time, sorted so that the
     * next task to run is first.
     */

    private static TreeMap _scheduledTasksList = new TreeMap();

    /**
     * Start all the package components in packages.
     *
     * @param packages the list of packages to start
     */
    public void
    start(List packages)
    {
        Iterator i = packages.iterator();
        while (i.hasNext())
        {
            String packageName = (String) i.next();

            // "none" acts as a placeholder entry that starts nothing.
            if (packageName.equals("none"))
            {
                // allow package to remain disabled
                continue;
            }

            startPackage(packageName);
        }
    }

    /**
     * track which packages were started.
     */
    private Set _startedPackages = Collections.synchronizedSet(new HashSet());

    /**
     * returns whether the package has been started.
     *
     * @param packageName the package of interest
     */
    public boolean
    isPackageStarted(String packageName)
    {
        return _startedPackages.contains(packageName);
    }

    /**
     * add package name to set of started packages.
     *
     * @param packageName the name of the package
     */
    private void
    addToStartedPackageSet(String packageName)
    {
        _startedPackages.add(packageName);
    }

    /**
     * @param packageName the name of the package
     */
    private void
    removeFromStartedPackage(String packageName)
    {
        _startedPackages.remove(packageName);
    }

    /**
     * For the package packageName, start all the components listed in the start:
     * keys in the package's properties
     *
     * @param packageName the name of the package
     */
    public void
    startPackage(String packageName)
    {
        PropertyMap packageProps = Repository.getInstance().getPackageProperties(packageName);

        // "stop" rethrows, "continue" skips recording the package, and any other value sleeps 10
        // seconds and then records it as started.
        String onStartFailure = packageProps.getProperty("onStartFailure", "continue");

        try
        {
            Component packageInfo = Component.forName(packageName + ".PackageInfo");
            PropertyMap props = packageInfo.getProperties();
            Iterator j = props.entrySet().iterator();
            while (j.hasNext())
            {
                Map.Entry entry = (Map.Entry) j.next();
                String property = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (property.startsWith("start:"))
                {
                    // 6 is the length of "start:"; for example "start:a.B" gives the component
                    // name "a.B".
                    String name = property.substring(6);
                    String partition = new NamedValueList(value).getValue("partition", "default");
                    // The partition comes from the property value, default "default";
                    // startComponent checks again after applying any attribute override.
                    if (ProcessInfo.inClusterPartition(partition))
                    {
                            startComponent(name, partition);
                    }
                }
            }
        }
        catch (Throwable ex)
        {
            ExceptionLog.getInstance().log(ex, TaskScheduler.class.getName() + ".start:" + packageName);

            if (onStartFailure.equals("stop"))
            {
                throw ExceptionUtil.rethrow(ex);
            }
            else if (onStartFailure.equals("continue"))
            {
                return;
            }

            // any other onStartFailure value: pause, then still record the package as started
            ThreadUtil.sleep(10000);
        }

        addToStartedPackageSet(packageName);
    }

    /**
     * Stops every component listed under start: keys; all failures are ignored, and the package is
     * always removed from the started set.
     */
    public void
    stopPackage(String packageName)
    {
        Repository.getInstance().getPackageProperties(packageName);

            try
            {
              Component packageInfo = Component.forName(packageName + ".PackageInfo");
              PropertyMap props = packageInfo.getProperties();
              Iterator j = props.entrySet().iterator();
              while (j.hasNext())
              {
                Map.Entry entry = (Map.Entry) j.next();
                String property = (String) entry.getKey();

                if (property.startsWith("start:"))
                {
                  String name = property.substring(6);
                  stopComponent(name);
                }
              }
              // Runs only when every stopComponent call returned normally.
              Component.removeReference(packageInfo.getBaseClass());
            }
            catch (Throwable ex)
            {
            }
        removeFromStartedPackage(packageName);
    }

    /**
     * Start running "task" at time ("time" is in milliseconds since January 1, 1970,
     * as returned by System.currentTimeMillis).
     * The task will run in the default group.
     *
     * @param task the task to run
     * @param time the start time
     */
    public void
    start(Task task, long time)
    {
        // Tasks in the default group share a single execute thread, so a slow task delays the
        // others.
        start("default", task, time);
    }

    /**
     * Start running "task" in the group "group" at time ("time" is in milliseconds
     * since January 1, 1970, as returned by System.currentTimeMillis).
     *
     * @param group a name to associate a group with
     * @param task  the task to run
     * @param time  the start time
     */
    public void
    start(String group, Task task, long time)
    {
        TaskTime scheduledTask = new TaskTime();
        scheduledTask.task = task;
        scheduledTask.time = time;

        // The outer lock keeps two callers from creating two threads for one new group; it is
        // taken before the per-group lock, in the same order as startTimeoutTask.
        synchronized (_scheduledTasksList)
        {
            // there is one execute thread per group
            TreeMap scheduledTasks = (TreeMap) _scheduledTasksList.get(group);

            if (scheduledTasks == null)
            {
                scheduledTasks = new TreeMap();
                _scheduledTasksList.put(group, scheduledTasks);
                new ExecuteThread(scheduledTasks).start();
            }

            synchronized (scheduledTasks)
            {
                addTask(scheduledTask, scheduledTasks);
                // Wakes the group thread so it recomputes its wait when this task is earlier than
                // the current first key.
                scheduledTasks.notify();
            }
        }
    }

    /**
     * Start running "task" within "timeout" milliseconds. It will run in its own
     * group of tasks. Other tasks may be added to the group.
     *
     * @param group   a name to associate this task with
     * @param task    the task to run
     * @param timeout the timeout in milliseconds
     */
    public void
    startTimeoutTask(String group, Task task, long timeout)
    {
        TaskTime scheduledTask = new TaskTime();
        scheduledTask.timeoutTask = true;
        scheduledTask.task = task;

        // use the same group for timeouts, but append the number to reduce
        // the groups down to a set.
        group = group + new Long(timeout).toString();

        synchronized (_scheduledTasksList)
        {
            // there is one execute thread per group
            TreeMap scheduledTasks = (TreeMap) _scheduledTasksList.get(group);

            if (scheduledTasks == null)
            {
                scheduledTasks = new TreeMap();
                _scheduledTasksList.put(group, scheduledTasks);
                new ExecuteThread(scheduledTasks).start();
            }

            synchronized (scheduledTasks)
            {
                // add the current task to the existing set of tasks
                if (scheduledTasks.size() != 0)
                {
                    // A timeout group only ever holds one TimeoutTaskList entry, so the first key
                    // is that list. When the thread has removed the entry to run it, the map is
                    // empty and a second list is created.
                    Object key = scheduledTasks.firstKey();
                    TimeoutTaskList taskList = ((TimeoutTaskList) scheduledTasks.get(key));
                    taskList.list.add(scheduledTask);
                }
                else
                {
                    // create a new TimeoutTask and add the current task to it
                    Object key = getKey(System.currentTimeMillis() + timeout);
                    TimeoutTaskList taskList = new TimeoutTaskList();
                    taskList.timeout = timeout;
                    taskList.list = new ArrayList();
                    taskList.list.add(scheduledTask);
                    scheduledTasks.put(key, taskList);
                }
                // added a new task or smaller timeout task.  Poke the waiting
                // task to start waiting again.
                scheduledTasks.notify();
            }
        }
    }

    /**
     * Adds the task under its time key; tasks sharing a time are kept in an ArrayList.
     *
     * @param scheduledTask the task to add
     * @param scheduledTasks the time-ordered map to add the task to
     */
    protected static void
    addTask(TaskTime scheduledTask, TreeMap scheduledTasks)
    {
        // Tasks due at the same millisecond share one key and are merged into a list rather than
        // overwritten.
        Long timeKey = getKey(scheduledTask.time);

        Object taskObject = scheduledTasks.get(timeKey);

        if (taskObject == null)
        {
            scheduledTasks.put(timeKey, scheduledTask);
        }
        else if (taskObject instanceof TaskTime)
        {
            TaskTime otherTask = (TaskTime) taskObject;
            ArrayList taskList = new ArrayList();
            taskList.add(otherTask);
            taskList.add(scheduledTask);
            scheduledTasks.put(timeKey, taskList);
        }
        else
        {
            // Any other entry is assumed to be an ArrayList; a TimeoutTaskList under this key
            // would cause a ClassCastException.
            ArrayList taskList = (ArrayList) taskObject;
            taskList.add(scheduledTask);
        }
    }

    /**
     * @param time the time for which to get the key for.
     */
    protected static Long
    getKey(long time)
    {
        return new Long(time);
    }

    /**
     * start the component that implements a Task
     *
     * @param componentName name of the component to be started
     * @param partition name of the cluster partition that has the component to be started
     */
    protected void
    startComponent(String componentName,
                   String partition)
    {
        Component theComponent = Component.forName(componentName);

        //
        // A cluster partition attribute on the component overrides the
        // partition given for it in the package
        //
        ClusterPartitionAttribute cpa = (ClusterPartitionAttribute)theComponent.getAttributes().find(ClusterPartitionAttribute.class);
        if (cpa != null)
        {
            partition = cpa.getName();
        }
        if (ProcessInfo.inClusterPartition(partition))
        {
            Object object = theComponent.getInstance();

            try
            {
                // The component must have a public no-argument start method. A missing method or a
                // checked exception from invoke is wrapped in SystemException.
                Method startMethod = object.getClass().getMethod("start", ArrayUtil.EMPTY_CLASS_ARRAY);

                startMethod.invoke(object);
            }
            catch (RuntimeException ex)
            {
               // Runtime exceptions are passed through unwrapped, so startPackage logs the
               // original exception.
               throw ex;
            }
            catch (Exception ex)
            {
                throw new SystemException(ex);
            }
        }
    }

    /**
     * Calls the public no-argument stop method; any failure, including a missing method, is
     * silently ignored.
     */
    public void
    stopComponent(String componentName)
    {
        Component theComponent = Component.forName(componentName);

        Object object = theComponent.getInstance();
        try
        {
            Method stopMethod = object.getClass().getMethod("stop", ArrayUtil.EMPTY_CLASS_ARRAY);
            stopMethod.invoke(object);
        }
        catch (RuntimeException ex)
        {}
        catch (Exception ex)
        { }

    }
}
