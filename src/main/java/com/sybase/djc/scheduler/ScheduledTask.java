/*
 * Runs named jobs configured in the repository, each on its own thread and timetable: file checks,
 * file head or tail, component methods, database or system commands, application clients, mail,
 * and text messages. getInstance creates one task per name under the lock on the shared _taskMap,
 * and init turns the stored properties into fields, resolving follow-up tasks through getInstance
 * again. run takes a first slot from getStartTime, sleeps until each slot, filters it with runAt,
 * calls execute and then steps on with getNextTime. execute dispatches on _taskAction, records
 * statistics and runs follow-up tasks. Startup tasks run once, and shutdown tasks wait on
 * _shutdownLock until stopAll().
 */
package com.sybase.djc.scheduler;

import com.sybase.djc.Component;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.SystemException;
import com.sybase.djc.expression.ErrorValue;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.expression.Parser;
import com.sybase.djc.mail.MailSession;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.PartitionLock;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.FastThread;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadMonitor;
import com.sybase.djc.util.ThreadUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Extends FastThread, so each task object is also the thread that runs it; start() guards against
 * launching that thread twice.
 */
public abstract class ScheduledTask
    extends FastThread
    implements Component.InstanceName, Component.InstanceProperties
{
    /**
     * Set by run on the task's own thread. A task whose execute is called directly from another
     * task's thread sees that other task here.
     */
    private static final ThreadLocal<ScheduledTask> _current = new ThreadLocal<ScheduledTask>();

    /**
     * Returns null on a thread that did not enter run for some task, which is the standard
     * ThreadLocal result when nothing was set.
     */
    public static ScheduledTask getCurrent()
    {
        return _current.get();
    }

    /* access the Calendar object for this thread as needed.
     */
    private static ThreadLocal _calendar = new ThreadLocal();

    /**
     * ScheduledTask is abstract, so getInstance obtains each concrete task object from this
     * component instead of constructing it.
     */
    public static final Component component = new Component(ScheduledTask.class);

    /**
     * The task is put into _taskMap before init runs, so a follow-up task named during init that
     * refers back to this name gets this half-built object rather than recursing. The monitor is
     * reentrant, so those nested getInstance calls on the same thread go through. While _initing
     * is true, start() does nothing. If init throws an Error or RuntimeException, the failure is
     * logged, the name is removed so a later call retries from scratch, and the exception is
     * rethrown.
     */
    public static ScheduledTask getInstance(String name)
    {
        ScheduledTask task;
        synchronized (_taskMap)
        {
            task = (ScheduledTask) _taskMap.get(name);
            if (task == null)
            {
                task = (ScheduledTask) component.getInstance();
                try
                {
                    _taskMap.put(name, task);
                    task._initing = true;
                    task.init(name);
                }
                catch (Error ex)
                {
                    task.warnInitializationFailed();
                    _taskMap.remove(name);
                    throw ex;
                }
                catch (RuntimeException ex)
                {
                    task.warnInitializationFailed();
                    _taskMap.remove(name);
                    throw ex;
                }
                finally
                {
                    task._initing = false;
                }
            }
        }
        return task;
    }

    /**
     * Returns the names, not the task objects, of tasks whose clusterSingleton property is true.
     * The map is walked while holding its lock, so no task can be added or removed during the
     * scan.
     */
    public static List getClusteredScheduledTasks()
    {
    	List taskList = new ArrayList();

    	synchronized (_taskMap)
        {
    		Set tasks = _taskMap.keySet();
    		Iterator i = tasks.iterator();
    		while (i.hasNext())
    		{
    			String name = (String) i.next();
    			ScheduledTask st = (ScheduledTask)_taskMap.get(name);
    			if(st.isClusted())
    			{
    				taskList.add(name);
    			}
    		}
        }
    	return taskList;
    }

    /**
     * Comma-separated names given to the last startAll call. restart reads it again, and it stays
     * null until startAll has run.
     */
    private static String _allStartTask = null;

    /**
     * The name list is kept so restart can rebuild the same tasks later. A failure on one name is
     * printed and does not stop the rest. The name "none", the server's default list, is skipped.
     * Tasks with schedule "none" are created but their thread is never started.
     */
    public static void startAll(String names)
    {
    	_allStartTask = names;//save this list for later using

        // ListUtil splits the list on commas. Each name is then created and initialised, or looked
        // up, in order.
        List list = ListUtil.getCommaSeparatedList(names);
        Iterator i = list.iterator();
        while (i.hasNext())
        {
            String name = (String) i.next();
            if (name.equals("none"))
            {
                continue;
            }
            try
            {
                ScheduledTask ts = getInstance(name);
                if (ts._schedule != 0)
                {
                    // start() returns at once if this task's thread was already started, so a
                    // repeated startAll does not start a thread twice.
                    ts.start();
                }
            }
            catch (Exception ex)
            {
            	ex.printStackTrace();
            }
        }
    }
    /**
     * For each name, getInstance creates and initialises the task if it is not in the map yet, and
     * exitThread then removes it from the map. Setting _exit makes run leave at its next check.
     * interrupt() targets a thread blocked in a sleep or wait.
     */
    public static void stopAll(String names)
    {
        List list = ListUtil.getCommaSeparatedList(names);
        Iterator i = list.iterator();
        while (i.hasNext())
        {
            String name = (String) i.next();
            try
            {
                ScheduledTask ts = getInstance(name);
                ts.exitThread();
                ts.interrupt();
            }
            catch (Exception ex)
            {
            	ex.printStackTrace();
            }
        }
    }
    /**
     * Re-creates only tasks whose action is runComponentMethod. Their component class name must
     * start with packageName, which is matched as a plain string prefix.
     */
    public static void restart(String packageName)
    {
    	//No any Restart Task!
    	if(_allStartTask == null)
    	{
    		return;
    	}

        List list = ListUtil.getCommaSeparatedList(_allStartTask);
        Iterator i = list.iterator();
        while (i.hasNext())
        {
            String name = (String) i.next();

            // This lookup holds no lock on _taskMap. Names startAll skipped ("none") have no task.
            ScheduledTask ts = (ScheduledTask) _taskMap.get(name);
        	// The action check matters, because _componentInstance is set only for
        	// run-component-method tasks and restartIfStartWithPackage reads its class.
        	if(ts != null && ts._taskAction == RUN_COMPONENT_METHOD)
            {
        		ts.restartIfStartWithPackage(packageName);
        	}
        }
    }

    /**
     * Volatile because run reads it outside any lock. stopAll() is the only place that sets it to
     * true, and it is never cleared, so a shutdown lasts for the rest of the process.
     */
    private static volatile boolean _shutdown = false;

    /**
     * Monitor for the shutdown handshake. It guards _shutdown changes, _shutdownCount, and the
     * waits of shutdown-scheduled threads.
     */
    private static Object _shutdownLock = new Object();

    /**
     * Number of shutdown-scheduled threads that have registered in run and have not yet finished
     * their execute call.
     */
    private static int _shutdownCount = 0;

    /**
     * Sets the flag and wakes the shutdown-scheduled threads. Each of them runs execute while
     * holding _shutdownLock, so this method stays blocked until every registered one has finished
     * and the count is back to zero. Only after that are all remaining tasks told to exit.
     */
    public static void stopAll()
    {
        synchronized (_shutdownLock)
        {
            _shutdown = true;
            _shutdownLock.notifyAll();
            while (_shutdownCount > 0)
            {
                try
                {
                    _shutdownLock.wait();
                }
                catch (Exception ignore)
                {
                }
            }
        }
        // The names are copied first, because exitThread removes entries from _taskMap and would
        // otherwise break iteration over its live key set.
        for (String name : getAllTasks())
        {
            ScheduledTask st = (ScheduledTask) _taskMap.get(name);
            st.exitThread();
            st.interrupt();
        }
    }

    /**
     * Copies the key set under the map lock, so the caller can iterate while tasks remove
     * themselves.
     */
    private static List<String> getAllTasks()
    {
        List<String> taskList = new ArrayList<String>();
        synchronized (_taskMap)
        {
            taskList.addAll(_taskMap.keySet());
        }
            return taskList;
        }

	/**
	 * If the component class name starts with packageName, this task removes itself from _taskMap.
	 * getInstance(_name) then builds a new task that re-reads the properties and resolves the
	 * component class again, and that new task is started unless its schedule is none. The old
	 * thread stops at its next _exit check.
	 */
	public void restartIfStartWithPackage(String packageName)
	{
		Object component = _componentInstance;
        String cm  = component.getClass().getName();

        if(cm.startsWith(packageName))
        {
        	exitThread();

            try
            {
            	ScheduledTask ts = getInstance(_name);
            	if(ts._schedule != 0)
                {
                    ts.start();
                }
            }
            catch (Exception ex)
            {
            	ex.printStackTrace();
    		}
        }
	}

    /**
     * Removing the name from the map lets a later getInstance with the same name build a fresh
     * task instead of returning this one.
     */
    public void exitThread()
    {
        _exit = true;
        synchronized(_taskMap)
        {
            _taskMap.remove(_name);
        }
    }

    /**
     * Used in this class as the displayOnlyIf condition for the advanced schedule and monitoring
     * properties.
     */
    public static final BooleanProperty showAdvancedPropertiesProperty = new BooleanProperty(ScheduledTask.class,
            "showAdvancedProperties").displayName("Show Advanced Properties")
            .defaultValue(false)
            .sortOrder(100);

    /**
     * Each legal key corresponds to one of the int action codes below. init converts the stored
     * string, and any other value makes init throw IllegalArgumentException.
     */
    public static final StringProperty taskActionProperty = new StringProperty(ScheduledTask.class, "taskAction").displayName("Task Action")
            .defaultValue("runComponentMethod")
            .legalValues("checkFile=Check File,"
                    + "printFileHead=Print File Head,"
                    + "printFileTail=Print File Tail,"
                    + "publishTextMessage=Publish JMS Text Message,"
                    + "runApplicationClient=Run Application Client,"
                    + "runComponentMethod=Run Component Method,"
                    + "runDatabaseCommand=Run Database Command,"
                    + "runSystemCommand=Run System Command,"
                    + "sendMailMessage=Send Mail Message,"
                    + "sendTextMessage=Send JMS Text Message")
            .required()
            .sortOrder(1);

    /**
     * Action codes stored in _taskAction and switched on in execute. Their values only need to be
     * distinct.
     */
    private static final int    CHECK_FILE = 1;
    private static final int    PRINT_FILE_HEAD = 2;
    private static final int    PRINT_FILE_TAIL = 3;
    private static final int    PUBLISH_TEXT_MESSAGE = 4;
    private static final int    RUN_APPLICATION_CLIENT = 5;
    private static final int    RUN_COMPONENT_METHOD = 6;
    private static final int    RUN_DATABASE_COMMAND = 7;
    private static final int    RUN_SYSTEM_COMMAND = 8;
    private static final int    SEND_MAIL_MESSAGE = 9;
    private static final int    SEND_TEXT_MESSAGE = 10;

    public static final StringProperty checkFileProperty = new StringProperty(ScheduledTask.class, "checkFile").displayName("Check File")
            .displayOnlyIf(taskActionProperty, "checkFile")
            .defaultValue("${djc.logFile}")
            .required()
            .sortOrder(2);

    /**
     * init parses this with the JMS selector grammar, and execute evaluates it once per line with
     * the line's text bound to the name line. An empty value leaves _lineMatch null.
     */
    public static final StringProperty lineMatchProperty = new StringProperty(ScheduledTask.class, "lineMatch")
            .displayName("Line Match")
            .displayOnlyIf(taskActionProperty, "checkFile")
            .defaultValue("line like '%SomeText%'")
            .sortOrder(3);

    /**
     * The default of Integer.MAX_VALUE can never be exceeded by an int count, so no count match
     * happens unless a smaller threshold is set.
     */
    public static final IntProperty matchIfCountExceedsProperty = new IntProperty(ScheduledTask.class, "matchIfCountExceeds")
            .displayName("Match If Count Exceeds")
            .displayOnlyIf(taskActionProperty, "checkFile")
            .defaultValue(Integer.MAX_VALUE)
            .sortOrder(4);

    /**
     * Also defaults to Integer.MAX_VALUE, which turns delta matching off unless a smaller
     * threshold is configured.
     */
    public static final IntProperty matchIfDeltaExceedsProperty = new IntProperty(ScheduledTask.class, "matchIfDeltaExceeds")
            .displayName("Match If Delta Exceeds")
            .displayOnlyIf(taskActionProperty, "checkFile")
            .defaultValue(Integer.MAX_VALUE)
            .sortOrder(5);

    /**
     * Names another task, which init resolves through getInstance. That task's execute runs each
     * time a check-file run matches.
     */
    public static final StringProperty afterMatchRunProperty = new StringProperty(ScheduledTask.class, "afterMatchRun")
            .displayName("After Match Run")
            .legalValues(ScheduledTask.class)
            .displayOnlyIf(taskActionProperty, "checkFile")
            .sortOrder(6);

    /**
     * Given in seconds; init multiplies the value by 1000. The wait happens inside execute, so it
     * counts toward the execute time statistic.
     */
    public static final IntProperty waitAfterMatchProperty = new IntProperty(ScheduledTask.class, "waitAfterMatch")
            .displayName("Wait After Match")
            .displayOnlyIf(taskActionProperty, "checkFile")
            .sortOrder(7);

    public static final StringProperty printFileHeadProperty = new StringProperty(ScheduledTask.class, "printFileHead")
            .displayName("Print File Head")
            .displayOnlyIf(taskActionProperty, "printFileHead")
            .defaultValue("${djc.logFile}")
            .required()
            .sortOrder(2);

    /**
     * init turns a value below 1 into Integer.MAX_VALUE, so zero or a negative value means no
     * limit.
     */
    public static final IntProperty maximumHeadLinesProperty = new IntProperty(ScheduledTask.class, "maximumHeadLines")
            .displayName("Maximum Head Lines")
            .displayOnlyIf(taskActionProperty, "printFileHead")
            .defaultValue(1000)
            .required()
            .sortOrder(3);

    public static final StringProperty printFileTailProperty = new StringProperty(ScheduledTask.class, "printFileTail")
            .displayName("Print File Tail")
            .displayOnlyIf(taskActionProperty, "printFileTail")
            .defaultValue("${djc.logFile}")
            .required()
            .sortOrder(2);

    /**
     * Same rule as the head limit: below 1 means keep every line.
     */
    public static final IntProperty maximumTailLinesProperty = new IntProperty(ScheduledTask.class, "maximumTailLines")
            .displayName("Maximum Tail Lines")
            .displayOnlyIf(taskActionProperty, "printFileTail")
            .defaultValue(1000)
            .required()
            .sortOrder(3);

    /**
     * init appends this to the run-client script path from the server home, after the -x1 option.
     */
    public static final StringProperty applicationClientProperty = new StringProperty(ScheduledTask.class, "applicationClient")
            .displayName("Application Client")
            .displayOnlyIf(taskActionProperty, "runApplicationClient")
            .required()
            .sortOrder(2);

    /**
     * Written as class name, dot, method name, with optional parentheses. The method is invoked
     * with no arguments, so it must take no parameters.
     */
    public static final StringProperty componentMethodProperty = new StringProperty(ScheduledTask.class, "componentMethod")
            .displayName("Component Method")
            .displayOnlyIf(taskActionProperty, "runComponentMethod")
            .required()
            .sortOrder(2);

    /**
     * A command starting with "select " in any letter case is run as a query and its rows become
     * the output. Any other command goes through executeUpdate and yields empty output.
     */
    public static final StringProperty databaseCommandProperty = new StringProperty(ScheduledTask.class, "databaseCommand")
            .displayName("Database Command")
            .displayOnlyIf(taskActionProperty, "runDatabaseCommand")
            .required()
            .sortOrder(2);

    public static final StringProperty dataSourceProperty = new StringProperty(ScheduledTask.class, "dataSource")
            .displayName("Data Source")
            .displayOnlyIf(taskActionProperty, "runDatabaseCommand")
            .legalValues(DataSource.class)
            .required()
            .sortOrder(3);

    public static final StringProperty systemCommandProperty = new StringProperty(ScheduledTask.class, "systemCommand")
            .displayName("System Command")
            .displayOnlyIf(taskActionProperty, "runSystemCommand")
            .required()
            .sortOrder(2);

    /**
     * Names a mail session object; init resolves it through MailSession.getInstance and keeps the
     * mail Session it returns.
     */
    public static final StringProperty mailSessionProperty = new StringProperty(ScheduledTask.class, "mailSession")
            .displayName("Mail Session")
            .defaultValue("default")
            .legalValues(MailSession.class)
            .displayOnlyIf(taskActionProperty, "sendMailMessage")
            .required()
            .sortOrder(2);

    public static final StringProperty mailFromProperty = new StringProperty(ScheduledTask.class, "mailFrom")
            .displayName("From")
            .displayOnlyIf(taskActionProperty, "sendMailMessage")
            .sortOrder(3);

    public static final StringProperty mailToProperty = new StringProperty(ScheduledTask.class, "mailTo")
            .displayName("To")
            .displayOnlyIf(taskActionProperty, "sendMailMessage")
            .sortOrder(4);

    public static final StringProperty mailCcProperty = new StringProperty(ScheduledTask.class, "mailCc")
            .displayName("Cc")
            .displayOnlyIf(taskActionProperty, "sendMailMessage")
            .sortOrder(5);

    /**
     * Stored unevaluated so that execute can evaluate it at each send, with count and delta bound
     * for that run.
     */
    public static final StringProperty mailSubjectProperty = new StringProperty(ScheduledTask.class, "mailSubject")
            .displayName("Subject")
            .disableExpressionEvaluation()
            .displayOnlyIf(taskActionProperty, "sendMailMessage")
            .sortOrder(6);

    /**
     * Also evaluated at send time. After any appended task output has been added, the whole body
     * is evaluated together.
     */
    public static final StringProperty mailMessageProperty = new StringProperty(ScheduledTask.class, "mailMessage")
            .displayName("Message")
            .disableExpressionEvaluation()
            .displayOnlyIf(taskActionProperty, "sendMailMessage")
            .sortOrder(7);

    /**
     * Names a task that execute runs while building the mail. Its output is appended to the body
     * after a blank line.
     */
    public static final StringProperty appendOutputFromProperty = new StringProperty(ScheduledTask.class, "appendOutputFrom")
            .displayName("Append Output From")
            .displayOnlyIf(taskActionProperty, "sendMailMessage")
            .legalValues(ScheduledTask.class)
            .sortOrder(8);

    public static final StringProperty attachOutputFromProperty = new StringProperty(ScheduledTask.class, "attachOutputFrom")
            .displayName("Attach Output From")
            .displayOnlyIf(taskActionProperty, "sendMailMessage")
            .legalValues(ScheduledTask.class)
            .sortOrder(9);

    public static final StringProperty messageQueueProperty = new StringProperty(ScheduledTask.class, "messageQueue")
            .displayName("Message Queue")
            .displayOnlyIf(taskActionProperty, "sendTextMessage")
            .required()
            .sortOrder(2);

    public static final StringProperty sendTextMessageProperty = new StringProperty(ScheduledTask.class, "sendTextMessage")
            .displayName("Send Text Message")
            .displayOnlyIf(taskActionProperty, "sendTextMessage")
            .required()
            .sortOrder(3);

    public static final StringProperty messageTopicProperty = new StringProperty(ScheduledTask.class, "messageTopic")
            .displayName("Message Topic")
            .displayOnlyIf(taskActionProperty, "publishTextMessage")
            .required()
            .sortOrder(2);

    public static final StringProperty publishTextMessageProperty = new StringProperty(ScheduledTask.class, "publishTextMessage")
            .displayName("Publish Text Message")
            .displayOnlyIf(taskActionProperty, "publishTextMessage")
            .required()
            .sortOrder(3);

    /**
     * Applies to every action. execute runs this task on the same thread after a failed run and
     * only logs that task's own exceptions.
     */
    public static final StringProperty afterFailureRunProperty = new StringProperty(ScheduledTask.class, "afterFailureRun")
            .displayName("After Failure Run")
            .legalValues(ScheduledTask.class)
            .sortOrder(11);

    public static final StringProperty afterSuccessRunProperty = new StringProperty(ScheduledTask.class, "afterSuccessRun")
            .displayName("After Success Run")
            .legalValues(ScheduledTask.class)
            .sortOrder(12);

    /**
     * init converts the key to a period in milliseconds, or to a sentinel for startup and
     * shutdown. It also accepts an empty value or "none", which disables scheduling.
     */
    public static final StringProperty scheduleProperty = new StringProperty(ScheduledTask.class, "schedule").displayName("Schedule")
            .defaultValue("daily")
            .legalValues("startup=At server startup,"
                    + "shutdown=At server shutdown,"
                    + "interval=At specified interval,"
                    + "second=Every second,"
                    + "minute=Every minute,"
                    + "hourly=Hourly,"
                    + "daily=Daily,"
                    + "weekly=Weekly,"
                    + "monthly=Monthly")
            .tabName("Schedule")
            .groupBoxName("ScheduledTasks_General_ScheduleDetails")
            .sortOrder(13);

    /**
     * Seconds between runs. For example, 90 gives a _schedule of 90000 ms, and 3600 or more also
     * counts as hourly or longer for persisting the last execution time.
     */
    public static final IntProperty intervalProperty  = new IntProperty(ScheduledTask.class, "interval")
            .displayName("Specified Interval")
            .displayOnlyIf(scheduleProperty, "interval")
            .minimumValue(1)
            .defaultValue(1)
            .consoleHelp("Minimum repeat interval, specified in seconds.")
            .tabName("Schedule")
            .groupBoxName("ScheduledTasks_General_ScheduleDetails")
            .sortOrder(14);

    /**
     * Written by execute as "yyyy-MM-dd HH:mm" after each run of a schedule of an hour or longer.
     * getStartTime reads it so the first run after a restart follows the last one.
     */
    public static final StringProperty lastExecuteTimeProperty = new StringProperty(ScheduledTask.class, "lastExecuteTime");

    /**
     * When empty, init uses the current HH:MM. getStartTime starts at once instead of at the next
     * aligned slot when this property is empty and the computed start is already past.
     */
    public static final StringProperty startTimeProperty = new StringProperty(ScheduledTask.class, "startTime")
            .displayName("Start Time (HH:MM)")
            .displayOnlyIf(scheduleProperty, "NOT_EMPTY")
            .groupBoxName("ScheduledTasks_General_ScheduleDetails")
            .tabName("Schedule")
            .sortOrder(15);

    /**
     * Only used together with the end date; runAt skips every slot after that date and time once
     * both are set.
     */
    public static final StringProperty endTimeProperty = new StringProperty(ScheduledTask.class, "endTime")
            .displayName("End Time (HH:MM)")
            .displayOnlyIf(scheduleProperty, "NOT_EMPTY")
            .groupBoxName("ScheduledTasks_General_ScheduleDetails")
            .tabName("Schedule")
            .sortOrder(16);

    /**
     * When empty, init uses today's date, taken from the same instant as the default start time.
     */
    public static final StringProperty startDateProperty = new StringProperty(ScheduledTask.class, "startDate")
            .displayName("Start Date (YYYY-MM-DD)")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .groupBoxName("ScheduledTasks_General_ScheduleDetails")
            .tabName("Schedule")
            .sortOrder(17);

    public static final StringProperty endDateProperty = new StringProperty(ScheduledTask.class, "endDate")
            .displayName("End Date (YYYY-MM-DD)")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .tabName("Schedule")
            .groupBoxName("ScheduledTasks_General_ScheduleDetails")
            .sortOrder(18);

    /**
     * Dates are matched as strings against the first ten characters of each slot's formatted date,
     * so they must use the same zero-padded YYYY-MM-DD form.
     */
    public static final StringProperty excludeProperty = new StringProperty(ScheduledTask.class, "exclude")
            .displayName("Exclude (YYYY-MM-DD,...)")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .tabName("Schedule")
            .groupBoxName("ScheduledTasks_General_ScheduleDetails")
            .sortOrder(19);

    public static final StringProperty includeProperty = new StringProperty(ScheduledTask.class, "include")
            .displayName("Include (YYYY-MM-DD,...)")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .tabName("Schedule")
            .groupBoxName("ScheduledTasks_General_ScheduleDetails")
            .sortOrder(20);

    /**
     * Numbered from 1 for Monday to 7 for Sunday; runAt converts Calendar's numbering, where
     * Sunday is 1, to this scheme. The default "all" disables the filter.
     */
    public static final ListProperty dayOfWeekProperty = new ListProperty(ScheduledTask.class, "dayOfWeek")
            .displayName("Day of Week")
            .defaultValue("all")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .legalValues("1=Monday,"
                    + "2=Tuesday,"
                    + "3=Wednesday,"
                    + "4=Thursday,"
                    + "5=Friday,"
                    + "6=Saturday,"
                    + "7=Sunday")
            .tabName("Schedule")
            .groupBoxName("ScheduledTasks_ScheduledTime_DayOfWeek")
            .sortOrder(21);

    /**
     * Bit positions are the calendar day numbers 1 to 31. A slot on a day whose bit is not set is
     * skipped.
     */
    public static final ListProperty dayOfMonthProperty = new ListProperty(ScheduledTask.class, "dayOfMonth")
            .displayName("Day of Month")
            .defaultValue("all")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .legalValues("1=1,"
                    + "2=2,"
                    + "3=3,"
                    + "4=4,"
                    + "5=5,"
                    + "6=6,"
                    + "7=7,"
                    + "8=8,"
                    + "9=9,"
                    + "10=10,"
                    + "11=11,"
                    + "12=12,"
                    + "13=13,"
                    + "14=14,"
                    + "15=15,"
                    + "16=16,"
                    + "17=17,"
                    + "18=18,"
                    + "19=19,"
                    + "20=20,"
                    + "21=21,"
                    + "22=22,"
                    + "23=23,"
                    + "24=24,"
                    + "25=25,"
                    + "26=26,"
                    + "27=27,"
                    + "28=28,"
                    + "29=29,"
                    + "30=30,"
                    + "31=31")
            .tabName("Schedule")
            .groupBoxName("ScheduledTasks_ScheduledTime_DayOfMonth")
            .sortOrder(22);

    /**
     * Numbered 1 to 12; runAt adds 1 to Calendar's 0-based month before testing the bit.
     */
    public static final ListProperty monthOfYearProperty = new ListProperty(ScheduledTask.class, "monthOfYear")
            .displayName("Month of Year")
            .defaultValue("all")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .legalValues("1=January,"
                    + "2=February,"
                    + "3=March,"
                    + "4=April,"
                    + "5=May,"
                    + "6=June,"
                    + "7=July,"
                    + "8=August,"
                    + "9=September,"
                    + "10=October,"
                    + "11=November,"
                    + "12=December")
            .tabName("Schedule")
            .groupBoxName("ScheduledTasks_ScheduledTime_MonthOfYear")
            .sortOrder(23);

    /**
     * When set, execute registers each run with this monitor on entry and leaves it in its finally
     * block.
     */
    public static final StringProperty threadMonitorProperty = new StringProperty(ScheduledTask.class, "threadMonitor")
            .displayName("Thread Monitor")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .legalValues(ThreadMonitor.class)
            .sortOrder(31);

    /**
     * Seconds to sleep in run after an execute that threw. init converts the value to
     * milliseconds.
     */
    public static final IntProperty waitAfterFailureProperty = new IntProperty(ScheduledTask.class, "waitAfterFailure")
            .displayName("Wait After Failure")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .sortOrder(32);

    public static final IntProperty waitAfterSuccessProperty = new IntProperty(ScheduledTask.class, "waitAfterSuccess")
            .displayName("Wait After Success")
            .displayOnlyIf(showAdvancedPropertiesProperty, "true")
            .sortOrder(33);

    public static final BooleanProperty logExecutionProperty = new BooleanProperty(ScheduledTask.class, "logExecution")
            .displayName("Log Execution")
            .defaultValue(false)
            .sortOrder(34);

    /**
     * When true, getNextTime shifts each slot by a random amount between zero and one period,
     * after removing the previous shift, so the shifts do not add up across runs.
     */
    public static final BooleanProperty randomWaitOffsetProperty = new BooleanProperty(ScheduledTask.class, "randomWaitOffset")
            .displayName("Random Wait Offset")
            .defaultValue(false)
            .sortOrder(35);

    /**
     * "default" lets the task run on any server. Any other name restricts running to servers that
     * belong to that cluster partition.
     */
    public static final StringProperty clusterPartitionProperty = new StringProperty(ScheduledTask.class, "clusterPartition")
            .displayName("Cluster Partition")
            .defaultValue("default")
            .sortOrder(41);

    /**
     * When true and the server is in a cluster, run waits until this server owns the partition
     * lock before it schedules anything.
     */
    public static final BooleanProperty clusterSingletonProperty = new BooleanProperty(ScheduledTask.class, "clusterSingleton")
            .displayName("Cluster Singleton")
            .sortOrder(42);

    /**
     * Statistic templates; init obtains a per-task instance of each one under the task name.
     */
    public static final TimeStatistic executeTimeStatistic = new TimeStatistic(ScheduledTask.class, "executeTime", "MILLISECOND").isTemplate();

    public static final CountStatistic failureCountStatistic = new CountStatistic(ScheduledTask.class, "failureCount", "CALL").isTemplate();

    public static final CountStatistic successCountStatistic = new CountStatistic(ScheduledTask.class, "successCount", "CALL").isTemplate();

    /*******************************************************************************/
    private static HashMap _taskMap = new HashMap();
    /**
     * One generator shared by all tasks, used for random wait offsets.
     */
    private static Random _random = new Random();

    private String     _name;
    /**
     * True only while init runs inside getInstance; start() returns without starting the thread
     * during that window.
     */
    private boolean    _initing;
    /**
     * Guarded by this task's monitor, so the thread's start is called at most once, which avoids
     * IllegalThreadStateException.
     */
    private boolean    _started;
    /**
     * Set by exitThread. run checks it before each slot, after each sleep ends and while waiting
     * for cluster ownership.
     */
    private boolean     _exit = false;
    private PropertyMap _props;

    /**
     * Holds one of the action codes, chosen in init from the taskAction property.
     */
    private int             _taskAction;

    private String     _checkFile;
    private Expression _lineMatch;
    private int        _matchIfCountExceeds;
    private int        _matchIfDeltaExceeds;
    private ScheduledTask _afterMatchRun;
    /**
     * Baseline for delta matching. It moves only when a delta match fires, so delta measures
     * growth since the last delta match. For example, with a threshold of 5 and a baseline of 0,
     * counts of 3, 8 and 10 give deltas 3, 8 (a match, baseline becomes 8) and 2.
     */
    private int        _lastCount;

    private String     _printFileHead;
    private String     _printFileTail;
    private int        _maximumHeadLines;
    private int        _maximumTailLines;

    private String     _applicationClientCommand;
    /**
     * Resolved once in init from the class part of the componentMethod property and reused for
     * every run.
     */
    private Object      _componentInstance;
    private Method     _componentMethod;
    private String     _componentMethodSignature;
    private String     _databaseCommand;
    private DataSource  _dataSource;
    /**
     * Chosen once in init from the command text: a query returns formatted rows, an update returns
     * empty output.
     */
    private boolean    _executeQuery;
    private String     _systemCommand;

    private Session    _mailSession;
    private String     _mailFrom;
    private String     _mailTo;
    private String     _mailCc;
    private String     _mailSubject;
    private String     _mailMessage;
    private ScheduledTask _appendOutputFrom;
    private ScheduledTask _attachOutputFrom;

    private String     _messageQueue;
    private String     _sendTextMessage;
    private String     _messageTopic;
    private String     _publishTextMessage;

    private ScheduledTask _afterFailureRun;
    private ScheduledTask _afterSuccessRun;

    /**
     * _schedule is either a period in milliseconds, 0 for none, or a negative sentinel. The >=
     * HOURLY tests therefore exclude none, startup and shutdown. MONTHLY is 31 days of
     * milliseconds, but getNextTime and getStartTime step monthly schedules by one calendar month
     * instead.
     */
    private static final long NONE = 0L; //to calculate _schedule
    private static final long STARTUP = -1L;
    private static final long SHUTDOWN = -2L;
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60000L;
    private static final long HOURLY = 3600000L;
    private static final long DAILY = 86400000L;
    private static final long WEEKLY = 604800000L;
    private static final long MONTHLY = 2678400000L;

    private long       _schedule = NONE;
    /**
     * "HH:MM" text, compared as a string in reCalculateStartTime and parsed with the start date in
     * getStartTime.
     */
    private String     _startTime;
    private String     _endTime;
    /**
     * Each bit set is null when its filter allows every value, which runAt treats as no filter.
     */
    private BitSet      _dayOfWeek;
    private BitSet      _dayOfMonth;
    private BitSet      _monthOfYear;
    private String     _startDate;
    private String     _endDate;
    /**
     * Used as a set of excluded date strings; only the keys matter.
     */
    private HashMap     _exclude;
    private HashMap     _include;

    private ThreadMonitor _threadMonitor;
    private long       _waitAfterMatch;
    private long       _waitAfterFailure;
    private long       _waitAfterSuccess;
	
	/**
	 * -1 means no run time has been recorded. run sets it just before each scheduled execute,
	 * whether or not that execute succeeds.
	 */
	private long	   _lastRunTime = -1;
	
	public long getLastRunTime()
	{
		return _lastRunTime;
	}
	
	/**
	 * Stores the value and may move the configured start later, which affects the next
	 * getStartTime call rather than a loop that is already running.
	 */
	public void setLastRunTime(long lastRunTime)
	{
		_lastRunTime = lastRunTime;
		reCalculateStartTime();
	}
	
	/**
	 * Adds one period to the last run and formats it as HH:MM and yyyy-MM-dd. Zero-padded text
	 * compares in time order, so the start only moves later. For example, with an hourly schedule,
	 * a start of 08:00 and a last run at 09:30 on the same date, the start becomes 10:30.
	 */
	private void reCalculateStartTime()
	{
		if(_lastRunTime == -1)
		{
			return;
		}
		long startTime = _lastRunTime + _schedule;
		String start_time = FormatUtil.formatTime(startTime, false, true).substring(0, 5);
		String start_date = FormatUtil.formatDateTime(startTime).substring(0, 10);
		
		if (_startDate.compareTo(start_date) < 0 || (_startDate.equals(start_date) && _startTime.compareTo(start_time) < 0))
		{
			_startDate = start_date;
			_startTime = start_time;
		}
	}

    /**
     * Set on the follow-up task by a check-file task just before it calls that task's execute.
     * eval binds them as count and delta.
     */
    private int        _thisCount;
    private int        _thisDelta;
    private boolean    _logExecution;
    private boolean    _randomWaitOffset;
    /**
     * Random shift added to the previous slot. getNextTime subtracts it before stepping.
     */
    private long       _lastWaitOffset;

    private String     _clusterPartition;
    private boolean    _clusterSingleton;

    private TimeStatistic _executeTime;
    private CountStatistic _failureCount;
    private CountStatistic _successCount;

    public String getInstanceName()
    {
        return _name;
    }

    public PropertyMap getInstanceProperties()
    {
        return _props;
    }

    /**
     * Reads the key with the prefix "param_" from this task's stored properties.
     */
    public String getParameterProperty(String key)
    {
        return _props.getProperty("param_" + key);
    }

    public String toString()
    {
        return (ScheduledTask.class.getName() + ":" + _name);
    }

    /**
     * The _initing check runs without the lock; the _started flag is tested and set under the
     * lock.
     */
    public void start()
    {
        if (_initing)
        {
            return;
        }
        synchronized (this)
        {
            if (_started)
            {
                return;
            }
            else
            {
                _started = true;
            }
        }
        super.start();
    }

    public void run()
    {
        // Names the thread after the task so thread dumps show which task is running.
        Thread.currentThread().setName("ScheduledTask:" + getInstanceName());
        _current.set(this);

        // A task with schedule none returns at once even if some caller starts its thread.
        if (_schedule == NONE)
        return;

        // A server-wide switch that turns off scheduled execution; the thread ends before running
        // anything.
        if (SystemProperties.getNoTasks())
        return;

        // A startup task runs execute once on its own thread and then ends. Its exceptions are
        // logged and not rethrown.
        if (_schedule == STARTUP)
        {
            try
            {
                execute();
            }
            catch (Throwable ex)
            {
                warnException(ex);
            }
            return;
        }

        // The thread registers in _shutdownCount and waits on _shutdownLock. When _shutdown is
        // set, it runs execute while still holding the lock, so stopAll() stays blocked until it
        // finishes. Interrupts are swallowed, and only _shutdown ends the wait.
        if (_schedule == SHUTDOWN)
        {
            synchronized (_shutdownLock)
            {
                _shutdownCount++;
                while (true)
                {
                    if (_shutdown)
                    {
                        try
                        {
                            execute();
                        }
                        catch (Throwable ex)
                        {
                            warnException(ex);
                        }
                        _shutdownCount--;
                        _shutdownLock.notifyAll();
                        return;
                    }
                    else
                    {
                        try
                        {
                            _shutdownLock.wait();
                        }
                        catch (Exception ignore)
                        {
                        }
                    }
                }
            }
        }

        // An empty cluster name means the server is not clustered, so partition ownership and
        // membership checks are skipped.
        boolean inCluster =
            (ProcessInfo.getClusterName().length() > 0);

        // Polls once a second until this server owns the partition lock. Only one server in the
        // cluster then runs the task, and an exit request ends the wait.
        if (inCluster && _clusterSingleton)
        {
            PartitionLock pl = PartitionLock.getInstance(_clusterPartition);
            while (!pl.hasLocalOwner())
            {
                if (_exit)
                {
                    infoStopping();
                    return;
                }
                ThreadUtil.sleep(SECOND);
            }
        }

        // The first slot may lie in the past or the future. getNextTime produces the later slots.
        long time = getStartTime();
        while (true)
        {
            if (_exit)
            {
                infoStopping();
                return;
            }

            long now = SystemClock.now();

            // The sleep goes 50 ms past the slot. If the slot is already due, the loop goes
            // straight to runAt.
            long delay =  time - now;
            if (delay > 0)
            {
                if (_logExecution)
                {
                    infoSleepingUntil(FormatUtil.formatDateTime(time));
                }
                ThreadUtil.sleep(delay + 50L);
            }
            // runAt judges the planned slot time, not the wake-up time. A filtered slot is skipped
            // and the loop advances to the next one.
            if (runAt(time))
            {
                // After a global shutdown has begun, a periodic task stops at its next slot
                // instead of running.
                if (_shutdown)
                {
                    infoStopping();
                    return;
                }
                if (_exit)
                {
                    infoStopping();
                    return;
                }
                else
                if (inCluster && !_clusterPartition.equals("default") && !ProcessInfo.inClusterPartition(_clusterPartition))
                {
                    // Reached when the server is clustered, the partition is not "default" and
                    // this server is outside it. The slot is skipped without counting as success
                    // or failure.
                    if (_logExecution)
                    {
                        infoInactiveNotInPartition(_clusterPartition);
                    }
                }
                else
                {
                    boolean failed = false;
                    try
                    {
                        // Recorded before execute, so a failed run also counts as the last run.
                        _lastRunTime = SystemClock.now();
                        execute();
                    }
                    catch (Throwable ex)
                    {
                        warnException(ex);
                        failed = true;
                    }
                    // execute has already logged the failure and run the after-failure task in its
                    // own finally block. This branch only adds the configured pause before the
                    // next slot.
                    if (failed)
                    {
                        if (_waitAfterFailure != 0)
                        {
                            if (_logExecution)
                            {
                                infoWaitingAfterFailureUntil(
                                    FormatUtil.formatDateTime(
                                        SystemClock.now() +
                                            _waitAfterFailure));
                            }
                            ThreadUtil.sleep(_waitAfterFailure);
                        }
                    }
                    else
                    {
                        if (_waitAfterSuccess != 0)
                        {
                            if (_logExecution)
                            {
                                infoWaitingAfterSuccessUntil(
                                    FormatUtil.formatDateTime(
                                        SystemClock.now() +
                                            _waitAfterSuccess));
                            }
                            ThreadUtil.sleep(_waitAfterSuccess);
                        }
                    }
                }
            }

            // Steps from the planned slot, not from the current time. getNextTime skips any slots
            // that passed during the run or the pause.
            time = getNextTime(time);
        }
    }

    /* run once and return the output of the task action.
     */
    public String execute()
    {
        if (_logExecution)
        {
            infoRunning();
        }

        // Time is measured from here to the finally block. It includes any wait after a match, but
        // not the after-success or after-failure task, which run after the statistic is recorded.
        long t1 = SystemClock.now();
        // Set only by the Error and RuntimeException handlers. execute declares no checked
        // exceptions, so every exception that leaves the switch passes through one of them.
        boolean failed = false;
        try
        {
            if (_threadMonitor != null)
            {
                _threadMonitor.enter(ScheduledTask.class, "execute:" + _name);
            }
            switch (_taskAction)
            {
            case CHECK_FILE: try
                             {
                                 BufferedReader input = new BufferedReader(
                                     new FileReader(_checkFile));
                                 // System properties are copied into the environment so the line
                                 // expression can refer to them alongside the current line.
                                 HashMap env  = new HashMap();
                                 SystemProperties.getInstance().copyInto(env);
                                 int count = 0;
                                 String line;
                                 while ((line = input.readLine()) != null)
                                 {
                                    // With no line expression, the first line is counted and
                                    // reading stops there. The count is then 1 for a non-empty
                                    // file and 0 for an empty one.
                                    if (_lineMatch == null)
                                    {
                                        count++;
                                        break;
                                    }
                                    env.put("line", line);
                                    if (_lineMatch.evaluate(env).booleanValue())
                                    {
                                        count++;
                                    }
                                 }
                                 input.close();
                                 int delta = count - _lastCount;
                                 boolean match = false;
                                 // A count match repeats on every run while the count stays above
                                 // the threshold, because nothing here resets the count.
                                 if (count > _matchIfCountExceeds)
                                 {
                                    match = true;
                                 }
                                 // Only a delta match moves the baseline. A run that matches on
                                 // count alone leaves _lastCount unchanged.
                                 if (delta > _matchIfDeltaExceeds)
                                 {
                                    match = true;
                                    _lastCount = count;
                                 }
                                 if (_logExecution)
                                 {
                                    infoCountDeltaMatch(count, delta, match);
                                 }
                                 // The follow-up task gets this run's count and delta. Its
                                 // exceptions are logged on that task and are not rethrown, so
                                 // this run still counts as a success.
                                 if (match)
                                 {
                                     if (_afterMatchRun != null)
                                     {
                                         try
                                         {
                                             _afterMatchRun._thisCount = count;
                                             _afterMatchRun._thisDelta = delta;
                                             _afterMatchRun.execute();
                                         }
                                         catch (Throwable ex)
                                         {
                                             _afterMatchRun.warnException(ex);
                                         }
                                     }
                                     if (_waitAfterMatch != 0)
                                     {
                                         if (_logExecution)
                                         {
                                             infoWaitingAfterMatchUntil(
                                                 FormatUtil.formatDateTime(
                                                     SystemClock.now() +
                                                         _waitAfterMatch));
                                         }
                                         ThreadUtil.sleep(_waitAfterMatch);
                                     }
                                 }
                                 // A check-file run produces no output text; its effect is the
                                 // match handling above.
                                 return("");
                             }
                             catch (ErrorValue ex)
                             {
                                 // Thrown when the line expression fails to evaluate; it is
                                 // wrapped like an I/O error so the run is marked failed.
                                 throw new SystemException(ex);
                             }
                             catch (IOException ex)
                             {
                                 throw new SystemException(ex);
                             }
            case PRINT_FILE_HEAD:
                             try
                             {
                                 BufferedReader input = new BufferedReader(
                                     new FileReader(_printFileHead));
                                 StringBuffer output = new StringBuffer();
                                 int count = 0;
                                 String line;
                                 // The limit is checked before reading, so no line beyond the
                                 // limit is read. Each kept line is followed by "\n".
                                 while ((count < _maximumHeadLines) &&
                                        ((line = input.readLine()) != null))
                                 {
                                     count++;
                                     output.append(line);
                                     output.append("\n");
                                 }
                                 input.close();
                                 return(output.toString());
                             }
                             catch (IOException ex)
                             {
                                 throw new SystemException(ex);
                             }
            case PRINT_FILE_TAIL:
                             try
                             {
                                 BufferedReader input = new BufferedReader(
                                     new FileReader(_printFileTail));
                                 LinkedList output = new LinkedList();
                                 String line;
                                 while ((line = input.readLine()) != null)
                                 {
                                     output.add(line + "\n");
                                     while (output.size() > _maximumTailLines)
                                     {
                                         output.removeFirst();
                                     }
                                 }
                                 input.close();
                                 // Each element already ends with "\n", so the elements are joined
                                 // with an empty separator.
                                 return(ListUtil.formatListWithSeparator(output, ""));
                             }
                             catch (IOException ex)
                             {
                                 throw new SystemException(ex);
                             }
            // The publish method is called reflectively by its signature text, so this class needs
            // no compile-time reference to the messaging classes.
            case PUBLISH_TEXT_MESSAGE: JavaMethod.invokeStatic(
                                 "com.sybase.jms.server.MessageServiceUtil." +
                                    "publish(java.lang.String, java.lang.String)",
                                 _messageTopic,
                                 _publishTextMessage);
                                 return("");
            case RUN_APPLICATION_CLIENT:
                             try
                             {
                                 // Runs the command built in init from the run-client script.
                                 // checkStatus is called before the result is read.
                                 ProcessUtil process = ProcessUtil.getInstance();
                                 process.run(_applicationClientCommand);
                                 process.checkStatus();
                                 return(process.getResult());
                             }
                             finally
                             {
                             }
            case RUN_COMPONENT_METHOD:
                             try
                             {
                                 // Invoked with an empty argument array, so the target must take
                                 // no parameters; otherwise invoke throws
                                 // IllegalArgumentException, which the RuntimeException handler
                                 // passes on.
                                 Object result = _componentMethod.invoke(
                                     _componentInstance, ArrayUtil.EMPTY_OBJECT_ARRAY);
                                 // A null or void result becomes an empty string; any other result
                                 // becomes its toString().
                                 return((result == null) ? "" : result.toString());
                             }
                             catch (RuntimeException ex)
                             {
                                 throw ex;
                             }
                             catch (Exception ex)
                             {
                                 // Exceptions thrown by the method itself arrive wrapped in
                                 // InvocationTargetException, so even its runtime exceptions end
                                 // up wrapped in SystemException here.
                                 throw new SystemException(ex);
                             }
            case RUN_DATABASE_COMMAND:
                             try
                             {
                                 // A connection is taken from the data source for each run. The
                                 // finally block closes the statement and then the connection, and
                                 // closing the statement also closes its result set under JDBC.
                                 Connection   conn  = _dataSource.getConnection();
                                 Statement    stmt  = null;
                                 try
                                 {
                                     stmt  = conn.createStatement();
                                     StringBuffer output = new StringBuffer();
                                     if (_executeQuery)
                                     {
                                         // Each row adds one "name = value" line per column. For
                                         // example, 2 columns and 3 rows give 6 lines, and an SQL
                                         // NULL prints as null.
                                         ResultSet rs = stmt.executeQuery(_databaseCommand);
                                         ResultSetMetaData md = rs.getMetaData();
                                         int count = md.getColumnCount();
                                         while (rs.next())
                                         {
                                             // JDBC column indexes start at 1
                                             for (int index = 1; index <= count; index++)
                                             {
                                                 String name = md.getColumnName(index);
                                                 String value = rs.getString(index);
                                                 output.append(name);
                                                 output.append(" = ");
                                                 output.append(value);
                                                 output.append("\n");
                                             }
                                         }
                                     }
                                     else
                                     {
                                         // The update count is discarded, so update commands
                                         // return empty output.
                                         stmt.executeUpdate(_databaseCommand);
                                     }
                                     return(output.toString());
                                 }
                                 finally
                                 {
                                     if (stmt != null)
                                     {
                                         stmt.close();
                                     }
                                     conn.close();
                                 }
                             }
                             catch (SQLException ex)
                             {
                                 // JDBC failures are rethrown as DataStoreException, which the
                                 // outer handler treats as a failed run.
                                 throw new DataStoreException(ex);
                             }
            case RUN_SYSTEM_COMMAND:
                             try
                             {
                                 ProcessUtil process = ProcessUtil.getInstance();
                                 process.run(_systemCommand);
                                 process.checkStatus();
                                 return(process.getResult());
                             }
                             finally
                             {
                             }
            case SEND_MAIL_MESSAGE:
                             try
                             {
                                 MimeMessage message = new MimeMessage(_mailSession);
                                 // Without a From address, the first address in the To list is
                                 // used as the sender. If both are unset, no sender is set on the
                                 // message.
                                 if (_mailFrom != null)
                                 {
                                     message.setFrom(new InternetAddress(_mailFrom));
                                 }
                                 else
                                 if (_mailTo != null)
                                 {
                                     message.setFrom(InternetAddress.parse(_mailTo)[0]);
                                 }
                                 if (_mailTo != null)
                                 {
                                     // The To and Cc values may hold several comma-separated
                                     // addresses, which setRecipients parses.
                                     message.setRecipients(
                                         Message.RecipientType.TO, _mailTo);
                                 }
                                 if (_mailCc != null)
                                 {
                                     message.setRecipients(
                                         Message.RecipientType.CC, _mailCc);
                                 }
                                 String subject = eval(_mailSubject);
                                 message.setSubject(subject);
                                 message.setSentDate(new Date());
                                 StringBuffer body = new StringBuffer();
                                 // The body is the message text and a newline, then a blank line
                                 // and the output of the append task. For example, "Alert" plus
                                 // output "x\n" gives "Alert\n\nx\n".
                                 if (_mailMessage.length() != 0)
                                 {
                                     body.append(_mailMessage);
                                     body.append("\n");
                                 }
                                 if (_appendOutputFrom != null)
                                 {
                                     if (body.length() != 0)
                                     {
                                         body.append("\n");
                                     }
                                     // The other task runs synchronously here, so its statistics
                                     // and follow-up tasks are applied before this mail is sent.
                                     body.append(_appendOutputFrom.execute());
                                 }
                                 // The whole body is evaluated after the appended output is added,
                                 // so expressions inside that output are evaluated too.
                                 String finalBody = eval(body.toString());
                                 message.setContent(finalBody, "text/plain");
                                 Transport.send(message);
                                 return("");
                             }
                             catch (MessagingException ex)
                             {
                                 throw new SystemException(ex);
                             }
            case SEND_TEXT_MESSAGE:
                             JavaMethod.invokeStatic(
                                 "com.sybase.jms.server.MessageServiceUtil." +
                                    "send(java.lang.String, java.lang.String)",
                                 _messageQueue,
                                 _sendTextMessage);
                                 return("");
            // Reached only if _taskAction holds no known code, for example on an object whose init
            // never completed.
            default  : throw new IllegalStateException(
                           "_taskAction = " + _taskAction);
            }
        }
        catch (Error ex)
        {
            failed = true;
            throw ex;
        }
        catch (RuntimeException ex)
        {
            failed = true;
            throw ex;
        }
        finally
        {
            long t2 = SystemClock.now();
            _executeTime.add(t2 - t1);

            if (_threadMonitor != null)
            {
                _threadMonitor.exit();
            }
            // Follow-up tasks run on this thread after the statistics are updated. Their
            // exceptions are logged on the follow-up task and not rethrown, so they never change
            // this run's outcome.
            if (failed)
            {
                warnExecutionFailed();
                _failureCount.increment();
                if (_afterFailureRun != null)
                {
                    try
                    {
                        _afterFailureRun.execute();
                    }
                    catch (Throwable ex)
                    {
                        _afterFailureRun.warnException(ex);
                    }
                }
            }
            else
            {
                _successCount.increment();
                if (_afterSuccessRun != null)
                {
                    try
                    {
                        _afterSuccessRun.execute();
                    }
                    catch (Throwable ex)
                    {
                        _afterSuccessRun.warnException(ex);
                    }
                }
            }
            //update last execute time
            if(_schedule >= HOURLY)
            {
            	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            	PropertyMap props = Repository.getInstance().getProperties(ScheduledTask.class, _name);
            	props.put(lastExecuteTimeProperty.getPropertyName(), sdf.format(new Date()));
            	Repository.getInstance().setProperties(ScheduledTask.class, _name, props);
            }
        }
    }

    /**
     * Reports the clusterSingleton setting; getClusteredScheduledTasks selects tasks by it.
     */
    public boolean isClusted()
    {
    	return _clusterSingleton;
    }

    protected void init(String name)
    {
        /* Initialization follows the declaration of properties above ...
         */
        _name = name;
        // _name and _props are set before any property is read, because the property getters below
        // receive this task, which exposes both through getInstanceName and getInstanceProperties.
        _props = Repository.getInstance().getProperties(ScheduledTask.class, name);

        String action = taskActionProperty.getString(this);
        // Maps the stored action key to its code. Any other text ends initialisation with
        // IllegalArgumentException, and getInstance then drops the task.
        if (action.equals("checkFile"))
        {
            _taskAction = CHECK_FILE;
        }
        else
        if (action.equals("printFileHead"))
        {
            _taskAction = PRINT_FILE_HEAD;
        }
        else
        if (action.equals("printFileTail"))
        {
            _taskAction = PRINT_FILE_TAIL;
        }
        else
        if (action.equals("publishTextMessage"))
        {
            _taskAction = PUBLISH_TEXT_MESSAGE;
        }
        else
        if (action.equals("runApplicationClient"))
        {
            _taskAction = RUN_APPLICATION_CLIENT;
        }
        else
        if (action.equals("runComponentMethod"))
        {
            _taskAction = RUN_COMPONENT_METHOD;
        }
        else
        if (action.equals("runDatabaseCommand"))
        {
            _taskAction = RUN_DATABASE_COMMAND;
        }
        else
        if (action.equals("runSystemCommand"))
        {
            _taskAction = RUN_SYSTEM_COMMAND;
        }
        else
        if (action.equals("sendMailMessage"))
        {
            _taskAction = SEND_MAIL_MESSAGE;
        }
        else
        if (action.equals("sendTextMessage"))
        {
            _taskAction = SEND_TEXT_MESSAGE;
        }
        else
        {
            throw new IllegalArgumentException("taskAction = " + action);
        }

        if (_taskAction == CHECK_FILE)
        {
            _checkFile = checkFileProperty.getString(this);

            String match = lineMatchProperty.getString(this);
            if (match.length() != 0)
            {
                try
                {
                    // A syntax error is reported together with the offending expression text and
                    // aborts init.
                    _lineMatch = Parser.getInstance().parse(match, Parser.JMS_SELECTOR);
                }
                catch (ErrorValue ex)
                {
                    throw new SystemException(
                        "lineMatch = " + match, ex);
                }
            }
            _matchIfCountExceeds = matchIfCountExceedsProperty.getInt(this);
            _matchIfDeltaExceeds = matchIfDeltaExceedsProperty.getInt(this);
            String amTask  = afterMatchRunProperty.getString(this);
            if (amTask.length() != 0)
            {
                // Resolving the follow-up task may create and initialise it here, nested inside
                // this init and still under the _taskMap lock.
                _afterMatchRun = getInstance(amTask);
            }
            // Converts seconds to milliseconds; 0 means no wait after a match.
            _waitAfterMatch = 1000 * waitAfterMatchProperty.getInt(this);

        }

        if (_taskAction == PRINT_FILE_HEAD)
        {
            _printFileHead = printFileHeadProperty.getString(this);
            _maximumHeadLines = maximumHeadLinesProperty.getInt(this);
            if (_maximumHeadLines < 1)
            _maximumHeadLines = Integer.MAX_VALUE;
        }

        if (_taskAction == PRINT_FILE_TAIL)
        {
            _printFileTail = printFileTailProperty.getString(this);
            _maximumTailLines = maximumTailLinesProperty.getInt(this);
            if (_maximumTailLines < 1)
            _maximumTailLines = Integer.MAX_VALUE;
        }

        if (_taskAction == PUBLISH_TEXT_MESSAGE)
        {
            _messageTopic = messageTopicProperty.getString(this);
            _publishTextMessage = publishTextMessageProperty.getString(this);
        }

        if (_taskAction == RUN_APPLICATION_CLIENT)
        {
            String ac = applicationClientProperty.getString(this);
            // Builds the platform-specific path of the run-client script under the server home,
            // with the shell extension for this operating system.
            String runClient = FileUtil.platformPath(
                FileUtil.pretty(SystemProperties.getHome() +
                    "/bin/run-client" + FileUtil.getShellExtension()));
            _applicationClientCommand = runClient + " -x1 " + ac;
        }

        if (_taskAction == RUN_COMPONENT_METHOD)
        {
            String cm = componentMethodProperty.getString(this);
            // A bare name gains "()". For example, app.Jobs.cleanup becomes app.Jobs.cleanup(),
            // and the class name is taken from the text before the last dot.
            if (cm.indexOf('(') == -1)
            {
                cm = cm + "()";
            }
            String cn = StringUtil.beforeLast(".", cm);
            _componentInstance = Component.forName(cn).getInstance();
            _componentMethod = JavaMethod.getInstanceMethod(cm);
            _componentMethodSignature = cm;
        }

        if (_taskAction == RUN_DATABASE_COMMAND)
        {
            _databaseCommand = databaseCommandProperty.getString(this);
            String ds = dataSourceProperty.getString(this);
            _dataSource = DataSource.getInstance(ds);
            // Only a command whose lower-cased text begins with "select " runs as a query. For
            // example, "SELECT * FROM t" is a query, while text with leading spaces or starting
            // with WITH goes through executeUpdate.
            _executeQuery = _databaseCommand.toLowerCase().startsWith("select ");
        }

        if (_taskAction == RUN_SYSTEM_COMMAND)
        {
            _systemCommand = systemCommandProperty.getString(this);
        }

        if (_taskAction == SEND_MAIL_MESSAGE)
        {
            String ms = mailSessionProperty.getString(this);
            _mailSession = MailSession.getInstance(ms).getMailSession();
            _mailFrom = mailFromProperty.getString(this);
            // Empty address fields become null, so execute can leave those headers unset.
            if (_mailFrom.length() == 0)
            {
                _mailFrom = null;
            }
            _mailTo = mailToProperty.getString(this);
            if (_mailTo.length() == 0)
            {
                _mailTo = null;
            }
            _mailCc = mailCcProperty.getString(this);
            if (_mailCc.length() == 0)
            {
                _mailCc = null;
            }
            _mailSubject = mailSubjectProperty.getString(this);
            _mailMessage = mailMessageProperty.getString(this);
            String append = appendOutputFromProperty.getString(this);
            if (append.length() != 0)
            {
                _appendOutputFrom = getInstance(append);
            }
            String attach = attachOutputFromProperty.getString(this);
            if (attach.length() != 0)
            {
                _attachOutputFrom = getInstance(attach);
            }
        }

        if (_taskAction == SEND_TEXT_MESSAGE)
        {
            _messageQueue = messageQueueProperty.getString(this);
            _sendTextMessage = sendTextMessageProperty.getString(this);
        }

        // After-failure and after-success tasks are read for every action, not just one.
        String afTask = afterFailureRunProperty.getString(this);
        if (afTask.length() != 0)
        {
            _afterFailureRun = getInstance(afTask);
        }

        String asTask = afterSuccessRunProperty.getString(this);
        if (asTask.length() != 0)
        {
            _afterSuccessRun = getInstance(asTask);
        }

        String schedule = scheduleProperty.getString(this);
        // The period is fixed here. For example, "hourly" gives 3600000 ms, and "interval"
        // multiplies the configured seconds by SECOND in long arithmetic.
        if (schedule.equals("") || schedule.equals("none"))
        {
            _schedule = NONE;
        }
        else
        if (schedule.equals("startup"))
        {
            _schedule = STARTUP;
        }
        else
        if (schedule.equals("shutdown"))
        {
            _schedule = SHUTDOWN;
        }
        else
        if (schedule.equals("interval"))
        {
            _schedule = SECOND * intervalProperty.getInt(this);
        }
        else
        if (schedule.equals("second"))
        {
            _schedule = SECOND;
        }
        else
        if (schedule.equals("minute"))
        {
            _schedule = MINUTE;
        }
        else
        if (schedule.equals("hourly"))
        {
            _schedule = HOURLY;
        }
        else
        if (schedule.equals("daily"))
        {
            _schedule = DAILY;
        }
        else
        if (schedule.equals("weekly"))
        {
            _schedule = WEEKLY;
        }
        else
        if (schedule.equals("monthly"))
        {
            _schedule = MONTHLY;
        }
        else
        {
            throw new IllegalArgumentException("schedule = " + schedule);
        }

        // One instant feeds both the default start time and the default start date, so the two
        // stay consistent.
        long now = SystemClock.now();

        _startTime = startTimeProperty.getString(this);
        if (_startTime.length() == 0)
        {
            _startTime = FormatUtil.formatTime(now, false, true).substring(0, 5);
        }

        _endTime = endTimeProperty.getString(this);
        if (_endTime.length() == 0)
        {
            // A null end time disables the end check in runAt, even when an end date is set.
            _endTime = null;
        }

        // An empty list or the default "all" leaves the bit set null, which allows every value.
        List dowList = dayOfWeekProperty.getList(this);
        if (dowList.size() != 0)
        {
            _dayOfWeek = getBitSet(dowList);
        }

        List domList = dayOfMonthProperty.getList(this);
        if (domList.size() != 0)
        {
            _dayOfMonth = getBitSet(domList);
        }

        List moyList = monthOfYearProperty.getList(this);
        if (moyList.size() != 0)
        {
            _monthOfYear = getBitSet(moyList);
        }

        _startDate = startDateProperty.getString(this);
        if (_startDate.length() == 0)
        {
            // Takes the yyyy-MM-dd part of the current date-time, matching the form getStartTime
            // parses.
            _startDate = FormatUtil.formatDateTime(now).substring(0, 10);
        }

        _endDate = endDateProperty.getString(this);
        if (_endDate.length() == 0)
        {
            _endDate = null;
        }

        // Dates listed under exclude are stored as map keys for the string lookup in runAt.
        List exclude = ListUtil.getCommaSeparatedList(excludeProperty.getString(this));
        if (exclude.size() != 0)
        {
            _exclude = getHashMap(exclude);
        }

        List include = ListUtil.getCommaSeparatedList(includeProperty.getString(this));
        if (include.size() != 0)
        {
            _include = getHashMap(include);
        }

        // An empty name leaves the monitor null, and execute then skips the enter and exit calls.
        String tm = threadMonitorProperty.getString(this);
        if (tm.length() != 0)
        {
            _threadMonitor = ThreadMonitor.getInstance(tm);
        }
        // Pauses used by run after a failed or successful execute, converted from seconds to
        // milliseconds; 0 means no pause.
        _waitAfterFailure = 1000 * waitAfterFailureProperty.getInt(this);
        _waitAfterSuccess = 1000 * waitAfterSuccessProperty.getInt(this);

        _logExecution = logExecutionProperty.getBoolean(this);
        _randomWaitOffset = randomWaitOffsetProperty.getBoolean(this);
        _clusterPartition = clusterPartitionProperty.getString(this);
        _clusterSingleton = clusterSingletonProperty.getBoolean(this);

        // Statistics are kept per task name, so tasks with different names never share counts.
        _executeTime = executeTimeStatistic.getInstance(_name);
        _failureCount = failureCountStatistic.getInstance(_name);
        _successCount = successCountStatistic.getInstance(_name);

        // Shutdown tasks do not log Starting here; they run only when stopAll() releases them.
        if (_schedule != NONE  &&  _schedule != SHUTDOWN)
        {
            infoStarting();
        }
    }

    /**
     * A list holding "all" gives null. Otherwise each item must be a decimal integer, else
     * NumberFormatException is thrown. Bits are set at those exact values, so the lists are
     * 1-based.
     */
    protected BitSet getBitSet(List list)
    {
        if (list.contains("all"))
        {
            return null;
        }
        BitSet bits = new BitSet();
        Iterator i = list.iterator();
        while (i.hasNext())
        {
            String item = (String) i.next();
            int     value = Integer.parseInt(item);
            bits.set(value);
        }
        return(bits);
    }

    /**
     * Builds a lookup set: each item maps to Boolean.TRUE, duplicates collapse, and callers test
     * only containsKey.
     */
    protected HashMap getHashMap(List list)
    {
        HashMap map = new HashMap();
        Iterator i = list.iterator();
        while (i.hasNext())
        {
            String item = (String) i.next();
            map.put(item, Boolean.TRUE);
        }
        return(map);
    }

    /**
     * Calendar objects are not thread-safe and every task has its own thread, so each thread
     * creates and keeps its own calendar. Callers set its time before every use.
     */
    private static Calendar getCalendar()
    {
        Calendar gc = (Calendar) _calendar.get();
        if (gc == null)
        {
            gc = GregorianCalendar.getInstance();
            _calendar.set(gc);
        }
        return gc;
    }

    /* get next execution time, guaranteed to be in the future.
     */
    protected long getNextTime(long time)
    {
        // Removing the previous random shift makes each step start from the unshifted slot.
        time -= _lastWaitOffset;
        // Steps at least once, then keeps stepping past any slot already in the past. For example,
        // hourly from 10:00 at 12:30 gives 11:00, 12:00 and then 13:00. A schedule that is not
        // positive would never advance, which is why run returns before this for none, startup and
        // shutdown.
        do
        {
            if (_schedule == MONTHLY)
            {
                Calendar cal = getCalendar();
                cal.setTime(new Date(time));
                // Monthly schedules add one calendar month. GregorianCalendar clamps the day to
                // the month's last day, so a slot on the 31st moves to the end of a shorter month.
                cal.add(Calendar.MONTH, 1);
                time = cal.getTime().getTime();
            }
            else
            {
                time += _schedule;
            }
        }
        while (time < SystemClock.now());

        if (_randomWaitOffset)
        {
            // The new shift is a fraction of one period. For monthly schedules it uses the 31-day
            // constant.
            _lastWaitOffset = (long) (_schedule * _random.nextDouble());
            time += _lastWaitOffset;
        }
        return(time);
    }

    /* get next execution time, may be in the future, and may not match the schedule.
     */
    protected long getStartTime()
    {
        long now = SystemClock.now();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        long startTime;
        
        try
        {
        	String lastExecuteTime = null;
        	// Only schedules of an hour or longer persist the last execution time, so shorter ones
        	// always start from the configured date and time.
        	if(_schedule >= HOURLY)
        	{
        		 lastExecuteTime = lastExecuteTimeProperty.getString(this);
        	}
        	if(lastExecuteTime == null || lastExecuteTime.isEmpty())
        	{
        		// Parses the configured date and time together, for example "YYYY-MM-DD 08:00", in
        		// the default time zone. A parse failure makes the task start at once.
        		date = sdf.parse(_startDate + " " + _startTime);
        		startTime = date.getTime();
        	}
        	else
        	{
        		date = sdf.parse(lastExecuteTime);
        		
        		if(_schedule == MONTHLY)
        		{
        			Calendar cal = getCalendar();
                    cal.setTime(date);
                    cal.add(Calendar.MONTH, 1);
                    startTime = cal.getTime().getTime();
        		}
        		else
        		{
        			// For example, an hourly task last run at 10:05 gets 11:05. If that is already
        			// past at 12:00, a configured start time advances it to 12:05; otherwise it
        			// runs at once.
        			startTime = date.getTime() + _schedule;
        		}
        	}
        }
        catch(ParseException e)
        {
        	return now;
        }
        
        if (startTime < now)
        {
            // A configured start time keeps its slots: the first run is the next one of them.
            startTime = (startTimeProperty.getString(this).length() == 0) ? now : getNextTime(startTime);
        }
        return startTime;
    }
    
    /**
     * Converts "HH:MM" to milliseconds after midnight. For example, "07:30" gives 7 × 3600000 + 30
     * × 60000 = 27000000. Any value that is not five characters long gives 0.
     */
    protected long getStartTimeOffset()
    {
        if (_startTime == null || _startTime.length() != 5)
        {
            return 0;
        }
        int hh = Integer.parseInt(_startTime.substring(0, 2));
        int mm = Integer.parseInt(_startTime.substring(3, 5));
        return (HOURLY * hh) + (MINUTE * mm);
    }

    /* return true or false depending on schedule
     */
    protected boolean runAt(long time)
    {
        Calendar cal = getCalendar();
        cal.setTime(new Date(time));

        // Calendar numbers Sunday as 1 and Saturday as 7. For example, Monday (2) becomes 1 and
        // Sunday becomes 7, matching the dayOfWeek property.
        int dow = cal.get(Calendar.DAY_OF_WEEK);
        if (dow == Calendar.SUNDAY)
        {
            dow = 7;
        }
        else
        {
            dow--;
        }
        if (_dayOfWeek != null  &&  !_dayOfWeek.get(dow))
        {
            if (_logExecution)
            {
                infoExcludedDayOfWeek();
            }
            return(false);
        }
        if (_dayOfMonth != null  &&  !_dayOfMonth.get(cal.get(Calendar.DAY_OF_MONTH)))
        {
            if (_logExecution)
            {
                infoExcludedDayOfMonth();
            }
            return(false);
        }
        // Calendar numbers months from 0, the property from 1 (January).
        if (_monthOfYear != null  &&  !_monthOfYear.get(cal.get(Calendar.MONTH) + 1))
        {
            if (_logExecution)
            {
                infoExcludedMonthOfYear();
            }
            return(false);
        }
        // The first ten characters of the formatted slot time form the date key that the exclude
        // entries are compared with.
        String day = FormatUtil.formatDateTime(time).substring(0, 10);
        if (_exclude != null  &&  _exclude.containsKey(day))
        {
            if (_logExecution)
            {
                infoExcludedDate(day);
            }
            return(false);
        }

        // The end check applies only when both the end date and the end time are set. An
        // unparsable end allows the run.
        if (_endDate != null &&  _endTime != null)
        {
        	 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        	 Date date = null;
             try
             {
            	 date = sdf.parse(_endDate + " " + _endTime);
             }
             catch(ParseException e)
             {
            	 return true;
             }
             long endTime = date.getTime();
             // A slot after the end is refused, but run keeps stepping through later slots, each
             // refused the same way.
             if (time > endTime)
             {
            	 //do not add any statistic info here
                 return false;
             }
             else
             {
            	 return true;
             }
        }

        return true;
    }

    /* evaluate an expression using the current context
     */
    protected String eval(String oldText)
    {
        // The environment holds the system properties plus count and delta, which are non-zero
        // only after a check-file task has called this task as its follow-up.
        HashMap env = new HashMap();
        SystemProperties.getInstance().copyInto(env);

        env.put("count", String.valueOf(_thisCount));
        env.put("delta", String.valueOf(_thisDelta));

        String newText  = Expression.evaluate(oldText, env);
            // Turns each literal backslash followed by n into a real newline, so a single-line
            // subject or message can contain line breaks.
            newText = StringUtil.replace(newText, "\\n", "\n");
        return(newText);
    }

    /* report various structured log messages.
     */
    protected abstract void warnException(Throwable ex);
    protected abstract void warnExecutionFailed();
    protected abstract void warnInitializationFailed();

    /**
     * The $SA attribute list pairs each of these hook signatures with a log message template. The
     * hooks below are called by run, execute, init and runAt, and mostly only when logExecution is
     * on.
     */
    protected abstract void infoCountDeltaMatch(int count, int delta, boolean match);
    protected abstract void infoExcludedDayOfWeek();
    protected abstract void infoExcludedDayOfMonth();
    protected abstract void infoExcludedMonthOfYear();
    protected abstract void infoExcludedDate(String date);
    protected abstract void infoIncludedDate(String date);
    protected abstract void infoInactiveAfter(String time);
    protected abstract void infoInactiveBefore(String time);
    protected abstract void infoInactiveNotInPartition(String partition);
    protected abstract void infoRunning();
    protected abstract void infoSleepingUntil(String dateTime);
    protected abstract void infoStarting();
    protected abstract void infoStopping();
    protected abstract void infoWaitingAfterMatchUntil(String dateTime);
    protected abstract void infoWaitingAfterFailureUntil(String dateTime);
    protected abstract void infoWaitingAfterSuccessUntil(String dateTime);
}
