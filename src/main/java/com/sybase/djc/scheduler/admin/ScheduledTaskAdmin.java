/*
 * Administers scheduled tasks by reading and writing their instance properties in the repository
 * and by stopping and starting ScheduledTask instances. Create and update turn an admin Properties
 * bag (keys such as startDate, frequency and param_) into the task's PropertyMap, and
 * getScheduledTask maps a stored task back into that form. Each ApplicationServer instance keeps a
 * comma-separated list of auto-start tasks: addTaskToServer and removeTaskFromAllServerProperties
 * edit it on each server instance in the repository, and the start methods read it for the current
 * server. Outside a server process, start, stop and delete only record an action in the
 * RefreshTask modules property.
 */
package com.sybase.djc.scheduler.admin;

import com.sybase.djc.AdminException;
import com.sybase.djc.ant.RefreshTask;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.scheduler.ScheduledTask;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.admin.ClusterAdmin;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ScheduledTaskAdmin {

	public static final String START_DATE = "startDate";

	public static final String START_TIME = "startTime";

	public static final String END_DATE = "endDate";

	public static final String END_TIME = "endTime";

	public static final String DAY_OF_WEEK = "dayOfWeek";
	
	public static final String INTERVAL = "interval";
	
	public static final String TASK_NAME = "taskName";
	
	public static final String METHOD_NAME = "methodName";
	
	public static final String FREQUENCY = "frequency";
	
	public static final String AUTO_START = "autoStart";
	
	/**
	 * Serves two roles: as a key in the admin Properties it holds a nested Properties of task
	 * parameters, and as a prefix on stored keys, so parameter "user" is stored as "param_user".
	 */
	public static final String TASK_PARAMETER = "param_";
	
	/**
	 * Read once at construction; it decides whether the stop, start and delete methods act on task
	 * instances or only queue a refresh entry.
	 */
	private boolean isServer;
	
	public ScheduledTaskAdmin() {
		isServer = ProcessInfo.isServer();
	}
	
	/**
	 * Stops all scheduled tasks.
	 */
	public void stopAllScheduledTasks() {
		ScheduledTask.stopAll();
	}

	/**
	 * Starts all scheduled tasks. Effects the scheduled task list indirectly
	 * specifed in the instance properties for the server.
	 */
	public void startAllScheduledTasks() {

		Repository repository = Repository.getInstance();
		Class component = ApplicationServer.class;
		String instanceName = ProcessInfo.getServerName();

		PropertyMap cp = repository.getProperties(component, instanceName);
		// The value is the current server's comma-separated task list, passed to startAll as the
		// raw string.
		String allTasks = cp.getProperty(ApplicationServer.scheduledTasksProperty.getPropertyName());

		ScheduledTask.startAll(allTasks);
	}

	/**
	 * Restarts all scheduled tasks on the server
	 */
	public void restartAllScheduledTasks() {

		stopAllScheduledTasks();
		startAllScheduledTasks();
	}

	/**
	 * Restarts all <em>clustered</em> scheduled tasks on the server.
	 */
	public void restartClusteredScheduledTasks() {

		// Clustered tasks are stopped without waiting, because stopScheduledTask passes wait as
		// false.
		List tasks = ScheduledTask.getClusteredScheduledTasks();
		Iterator i = tasks.iterator();
		while (i.hasNext()) {
			String task = (String) i.next();
			stopScheduledTask(task);
		}

		Repository repository = Repository.getInstance();
		Class component = ApplicationServer.class;
		String instanceName = ProcessInfo.getServerName();

		PropertyMap cp = repository.getProperties(component, instanceName);
		String allTasks = cp.getProperty(ApplicationServer.scheduledTasksProperty.getPropertyName());
		// Only tasks on this server's list that report isClusted are started again; non-clustered
		// tasks on the list are neither stopped nor started here.
		List newTasks = ListUtil.getCommaSeparatedList(allTasks);

		Iterator newIter = newTasks.iterator();
		while (newIter.hasNext()) {
			String task = (String) newIter.next();
			ScheduledTask st = ScheduledTask.getInstance(task);
			if (st.isClusted()) {
				st.start();
			}
		}

	}
	
	/**
	 * Builds an entry "scheduledTask-<action>-<taskName>", e.g. action "stop" and task "nightly"
	 * give "scheduledTask-stop-nightly", hands it with the RefreshTask modules list to
	 * ListUtil.replaceValueInList and writes the list back.
	 */
	private void addToAutoRefreshTask(String action, String taskName) {
		String refreshTaskClass = RefreshTask.class.getName();
		PropertyMap props = Repository.getInstance().getComponentProperties(refreshTaskClass);
		// A missing modules property is read as an empty string.
		List modules = ListUtil.getCommaSeparatedList(props.getProperty("modules", ""));
		ListUtil.replaceValueInList(modules, "scheduledTask-" + action + "-" + taskName);
		props.put("modules", ListUtil.formatCommaSeparatedList(modules));
		Repository.getInstance().setComponentProperties(refreshTaskClass, props);
	}

	/**
	 * Off a server the stop is only queued. On a server, a name with no repository instance
	 * returns at once; otherwise the task is asked to exit, interrupted, and joined with the given
	 * timeout when wait is true.
	 */
	private void _stopScheduledTask(String taskName, boolean wait, long timeout) {
		if (!isServer) {
			addToAutoRefreshTask("stop", taskName);
			return;
		}
		
		Repository rep = Repository.getInstance();
		
		// Checking for the instance first keeps getInstance from being called for a name that has
		// no stored task.
		if (!rep.instanceExists(ScheduledTask.class, taskName)) {
			return;
		}
		ScheduledTask st = ScheduledTask.getInstance(taskName);
		st.exitThread();
		st.interrupt();
		if (wait) {
			try {
				// Any exception from join is swallowed, so the method returns even if the wait
				// ends abnormally.
				st.join(timeout);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Stops the specified scheduled task immediately.
	 */
	public void stopScheduledTask(String taskName) {
		// Returns after requesting the stop, without waiting for the task to end.
		_stopScheduledTask(taskName, false, 0);
	}

	/**
	 * Stops the specified scheduled task in progress, and waits for the thread
	 * to exit
	 * 
	 */
	public void stopScheduledTaskWithWait(String taskName) {
		// Passes a timeout of zero, which the overload below documents as waiting without limit.
		_stopScheduledTask(taskName, true, 0);
	}

	/**
	 * Stops the specified scheduled task.
	 * param taskName
	 * param timeout The maximum time to wait in milliseconds. A timeout of zero
	 *            means to wiat forever.
	 * 
	 */
	public void stopScheduledTaskWithWait(String taskName, long timeout) {
		_stopScheduledTask(taskName, true, timeout);
	}

	/**
	 * Starts the specified scheduled task
	 * 
	 */
	public void startScheduledTask(String taskName) {
		// Off a server the start is only queued through the RefreshTask modules list.
		if (!isServer) {
			addToAutoRefreshTask("start", taskName);
			return;
		}
		ScheduledTask st = ScheduledTask.getInstance(taskName);
		// Any running instance is stopped and joined with no timeout before a new start, so two
		// runs of the same task are not started side by side by this method.
		st.exitThread();
		st.interrupt();
		try {
			st.join();
		} catch (Exception e) {
		}
		// The last run time is read from the stopped instance and copied onto the instance fetched
		// again, before that instance is started.
		long lastRunTime = st.getLastRunTime();
		st = ScheduledTask.getInstance(taskName);
		st.setLastRunTime(lastRunTime);
		st.start();
	}
	
	/**
	 * Restart the specified scheduled task. 
	 * 
	 */
	public void restartScheduledTask(String taskName) {
		// startScheduledTask already stops and joins an existing instance, so it serves as a
		// restart.
		startScheduledTask(taskName);
	}

	/**
	 * Builds a new PropertyMap for the task and writes it under taskName. Frequency maps NEVER to
	 * "none", HOURLY to "hourly", DAILY to "daily" and any other value, CUSTOM included, to
	 * "interval". Null date, time and dayOfWeek arguments are left out, and an interval of -1 is
	 * not stored. The clustered flag is stored as "true" or "false" and the partition is always
	 * "default".
	 */
	private void _createScheduledTask(FrequencyType frequencyType, String taskName, String methodName,
			String startDate, String startTime, String endDate, String endTime, String dayOfWeek, long interval,boolean autoRestart,
			Properties taskParameter, boolean clustered) {
		ClusterAdmin clusterAdmin = new ClusterAdmin();
		clusterAdmin.getClusterName();
		Repository rep = Repository.getInstance();
		PropertyMap pm = new PropertyMap();
		pm.put(ScheduledTask.componentMethodProperty.getPropertyName(), methodName);
		String schedule = null;
		if (frequencyType == FrequencyType.NEVER) {
			schedule = "none";
		} else if (frequencyType == FrequencyType.HOURLY) {
			schedule = "hourly";
		} else if (frequencyType == FrequencyType.DAILY) {
			schedule = "daily";
		} else {
			schedule = "interval";
		}

		pm.put(ScheduledTask.scheduleProperty.getPropertyName(), schedule);

		if (startDate != null) {
			pm.put(ScheduledTask.startDateProperty.getPropertyName(), startDate);
		}
		if (startTime != null) {
			pm.put(ScheduledTask.startTimeProperty.getPropertyName(), startTime);
		}
		if (endDate != null) {
			pm.put(ScheduledTask.endDateProperty.getPropertyName(), endDate);
		}
		if (endTime != null) {
			pm.put(ScheduledTask.endTimeProperty.getPropertyName(), endTime);
		}
		if (dayOfWeek != null) {
			pm.put(ScheduledTask.dayOfWeekProperty.getPropertyName(), dayOfWeek);
		}
		// -1 is the value the Properties overload passes when no interval was given.
		if (interval != -1) {
			pm.put(ScheduledTask.intervalProperty.getPropertyName(), String.valueOf(interval));
		}

		if (taskParameter != null) {
			Iterator iter = taskParameter.keySet().iterator();
			while (iter.hasNext()) {
				// The loop variable holds each parameter key, which is stored with the "param_"
				// prefix.
				String value = (String) iter.next();
				pm.put(TASK_PARAMETER + value, taskParameter.getProperty(value));
			}
		}
		
		pm.put(ScheduledTask.clusterSingletonProperty.getPropertyName(), String.valueOf(clustered));
		pm.put(ScheduledTask.clusterPartitionProperty.getPropertyName(), "default");
		rep.setProperties(ScheduledTask.class, taskName, pm);

		// With autoRestart the task name goes into the scheduled-task list of each server instance
		// in the repository.
		if(autoRestart){
			addTaskToServer(taskName);
		}
	}


	/**
	 * Validates the admin Properties before building the task. Frequency and taskName are
	 * required, methodName is required unless frequency is NEVER, and CUSTOM needs an interval. A
	 * missing autoStart counts as false.
	 */
	private void _createScheduledTask(Properties props, boolean clustered) throws AdminException {
		String startDate = (String) props.get(ScheduledTaskAdmin.START_DATE);
		String startTime = (String) props.get(ScheduledTaskAdmin.START_TIME);
		String endDate = (String) props.get(ScheduledTaskAdmin.END_DATE);
		String endTime = (String) props.get(ScheduledTaskAdmin.END_TIME);
		String dayOfWeek = (String) props.get(ScheduledTaskAdmin.DAY_OF_WEEK);
		String taskName = (String) props.get(ScheduledTaskAdmin.TASK_NAME);
		String methodName = (String) props.get(ScheduledTaskAdmin.METHOD_NAME);
		Object intevalValue = props.get(ScheduledTaskAdmin.INTERVAL);
		// The frequency value must be a FrequencyType object, not text; anything else fails the
		// cast.
		FrequencyType frequencyType = (FrequencyType) props.get(ScheduledTaskAdmin.FREQUENCY);
		Boolean autoRestart = (Boolean) props.get(ScheduledTaskAdmin.AUTO_START);
		Properties taskParameter = (Properties) props.get(ScheduledTaskAdmin.TASK_PARAMETER);

		if (autoRestart == null) {
			autoRestart = Boolean.FALSE;
		}

		if (frequencyType == null) {
			throw new AdminException("there is no frequency property");
		}

		if (taskName == null) {
			throw new AdminException("there is no taskName property");
		}

		if (methodName == null && frequencyType != FrequencyType.NEVER) {
			throw new AdminException("there is no methodName property");
		}

		if (intevalValue == null && frequencyType == FrequencyType.CUSTOM) {
			throw new AdminException("the custom scheduled task must have inteval property");
		}

		long interval = -1;

		// The interval may be a String, parsed with Long.parseLong (so "3600" gives 3600 and bad
		// text throws NumberFormatException), or any Number, e.g. Integer 60 gives 60.
		if (intevalValue != null) {
			if (intevalValue instanceof String) {
				interval = Long.parseLong((String) intevalValue);
			} else {
				interval = ((Number) intevalValue).longValue();
			}
		}

		// A NEVER task may omit methodName, and an empty string is stored in its place.
		if (methodName == null) {
			methodName = "";
		}

		_createScheduledTask(frequencyType, taskName, methodName, startDate, startTime, endDate, endTime, dayOfWeek,
				interval,autoRestart, taskParameter, clustered);
	}
	
	/**
	 * Create a non-clustered scheduled task
	 * @param props the properties of the scheduled task. 
	 * @throws AdminException
	 */
	public void createScheduledTask(Properties props) throws AdminException {
		_createScheduledTask(props, false);
	}

	/**
	 * Created a scheduled task that can only run on a single cluster member.
	 * @param props the properties of the scheduled task. 
	 * @throws AdminException
	 */
	public void createClusteredScheduledTask(Properties props) throws AdminException {
		_createScheduledTask(props, true);
	}

	public void updateMMSScheduledTask(MMSScheduledTask task) throws AdminException {
		// The task is converted to Properties and goes through the same update path.
		updateScheduledTask(task.toProperties());
	}
	
	/**
	 * Update a scheduled task, Any property that exists in the props object will
	 * override the old property with the same key in the scheduled tasks
	 * properties.
	 */
	public void updateScheduledTask(Properties props) throws AdminException {
		// Requires frequency and taskName and starts from the task's current stored properties, so
		// keys absent from props mostly keep their old values.
		String taskName = (String) props.get(ScheduledTaskAdmin.TASK_NAME);
		FrequencyType frequencyType = (FrequencyType) props.get(ScheduledTaskAdmin.FREQUENCY);

		if (frequencyType == null) {
			throw new AdminException("there is no frequency property");
		}

		if (taskName == null) {
			throw new AdminException("there is no taskName property");
		}

		Repository rep = Repository.getInstance();
		ScheduledTask st = ScheduledTask.getInstance(taskName);

		PropertyMap pm = st.getInstanceProperties();

		String schedule = null;
		if (frequencyType == FrequencyType.NEVER) {
			schedule = "none";
		} else if (frequencyType == FrequencyType.HOURLY) {
			schedule = "hourly";
		} else if (frequencyType == FrequencyType.DAILY) {
			schedule = "daily";
		} else {
			schedule = "interval";
		}

		// The schedule is rewritten on each update, using the same frequency mapping as creation.
		pm.put(ScheduledTask.scheduleProperty.getPropertyName(), schedule);

		// Start and end dates and times and dayOfWeek are cleared when absent from props, unlike
		// interval, methodName and parameters, which keep their stored values.
		if (props.get(ScheduledTaskAdmin.START_DATE) == null)
			pm.remove(ScheduledTask.startDateProperty.getPropertyName());
		if (props.get(ScheduledTaskAdmin.START_TIME) == null)
			pm.remove(ScheduledTask.startTimeProperty.getPropertyName());
		if (props.get(ScheduledTaskAdmin.END_DATE) == null)
			pm.remove(ScheduledTask.endDateProperty.getPropertyName());
		if (props.get(ScheduledTaskAdmin.END_TIME) == null)
			pm.remove(ScheduledTask.endTimeProperty.getPropertyName());
		if (props.get(ScheduledTaskAdmin.DAY_OF_WEEK) == null)
			pm.remove(ScheduledTask.dayOfWeekProperty.getPropertyName());

		Enumeration e = props.propertyNames();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			// Properties.get does not consult defaults, so a key present only in the defaults
			// yields null and is skipped.
			Object value = props.get(key);
			if (value == null) {
				continue;
			}
			if (key.equals(ScheduledTaskAdmin.TASK_NAME)||key.equals(ScheduledTaskAdmin.FREQUENCY)) {
				// already handled above
			}else if(key.equals(ScheduledTaskAdmin.INTERVAL)){
				// The interval is stored as its toString text, so a String or any Number is
				// accepted.
				pm.put(ScheduledTask.intervalProperty.getPropertyName(), value.toString());
			}else if(key.equals(ScheduledTaskAdmin.AUTO_START)){
				// The autoStart value must be a Boolean; true adds the task to each server's list,
				// false removes it from each one.
				boolean b = ((Boolean)value).booleanValue();
				if(b){
					addTaskToServer(taskName);
				}else{
					removeTaskFromAllServerProperties(taskName);
				}
			}else if(key.equals(ScheduledTaskAdmin.TASK_PARAMETER)){
				// New parameters are added with the prefix, while stored parameters whose keys are
				// not in the new set remain.
				Properties taskParameter = (Properties)value;
				Iterator iter = taskParameter.keySet().iterator();
				while (iter.hasNext()) {
					String v = (String) iter.next();
					pm.put(TASK_PARAMETER+v,taskParameter.getProperty(v));
				}
			}
			else {
				// Any other key, methodName and the date and time keys included, is stored under
				// the admin key exactly as given, with its value unchanged.
				pm.put(key, value);
			}
		}
		rep.setProperties(ScheduledTask.class, taskName, pm);

	}

	/**
	 * Deletes the specified scheduled task
	 * 
	 */
	public void deleteScheduledTask(String taskName) {
		// On a server the task is stopped without waiting, its repository instance deleted, and
		// its name removed from the list of each server.
		if (!isServer) {
			addToAutoRefreshTask("delete", taskName);
			return;
		}
		stopScheduledTask(taskName);
		Repository rep = Repository.getInstance();
		rep.deleteInstance(ScheduledTask.class, taskName);
		removeTaskFromAllServerProperties(taskName);
	}

	public MMSScheduledTask getMMSScheduledTask(String taskName) {
		return MMSScheduledTask.fromProperties(getScheduledTask(taskName));
	}

	/**
	 * Gets the properties of the specified scheduled task.
	 * 
	 * @return a properties object with all property values for the task.
	 */
	public Properties getScheduledTask(String taskName) {
		// Reverses the mapping of creation into admin keys. Stored keys that match none of the
		// branches are dropped, as are the cluster singleton and partition settings.
		Repository rep = Repository.getInstance();
		ScheduledTask st = ScheduledTask.getInstance(taskName);
		PropertyMap pm = st.getInstanceProperties();
		Properties props = new Properties();
		Properties taskParameter = new Properties();
		Iterator i = pm.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			String key = (String) entry.getKey();
			// Each stored value must be a String, or the cast fails.
			String value = (String) entry.getValue();
			if (value == null) {
				continue;
			}
			if (key.equals(ScheduledTask.intervalProperty.getPropertyName())) {
				// The interval comes back as an Integer, so a stored value outside the int range
				// or a non-numeric one throws NumberFormatException.
				props.put(ScheduledTaskAdmin.INTERVAL, new Integer(value));
			} else if (key.equals(ScheduledTask.scheduleProperty.getPropertyName())) {
				FrequencyType frequencyType = null;
				if (value.equals("none")) {
					frequencyType = FrequencyType.NEVER;
				} else if (value.equals("hourly")) {
					frequencyType = FrequencyType.HOURLY;
				} else if (value.equals("daily")) {
					frequencyType = FrequencyType.DAILY;
				} else {
					frequencyType = FrequencyType.CUSTOM;
				}
				props.put(ScheduledTaskAdmin.FREQUENCY, frequencyType);

			} 
			
			else if (key.equals(ScheduledTask.clusterSingletonProperty.getPropertyName())) {
				// cluster settings are not exposed
			} else if (key.equals(ScheduledTask.clusterPartitionProperty.getPropertyName())) {
				// cluster settings are not exposed
			} 
			
			else if (key.equals(ScheduledTask.componentMethodProperty.getPropertyName())) {
				props.put(ScheduledTaskAdmin.METHOD_NAME, value);
			}else if(key.startsWith(TASK_PARAMETER)){
				//filter param_ prefix
				String paramKey = key.substring(TASK_PARAMETER.length());
				taskParameter.put(paramKey,value);
			}
			
			else if (key.equals(ScheduledTask.startDateProperty.getPropertyName())) {
				props.put(ScheduledTaskAdmin.START_DATE, value);
			} else if (key.equals(ScheduledTask.startTimeProperty.getPropertyName())) {
				props.put(ScheduledTaskAdmin.START_TIME, value);
			} else if (key.equals(ScheduledTask.endDateProperty.getPropertyName())) {
				props.put(ScheduledTaskAdmin.END_DATE, value);
			} else if (key.equals(ScheduledTask.endTimeProperty.getPropertyName())) {
				props.put(ScheduledTaskAdmin.END_TIME, value);
			} else if (key.equals(ScheduledTask.dayOfWeekProperty.getPropertyName())) {
				props.put(ScheduledTaskAdmin.DAY_OF_WEEK, value);
			}
		}
		
		// The parameters entry is always present, even when empty.
		props.put(ScheduledTaskAdmin.TASK_PARAMETER, taskParameter);
		props.put(ScheduledTaskAdmin.TASK_NAME, taskName);
		
		PropertyMap serverProperties = rep.getProperties(ApplicationServer.class, ProcessInfo.getServerName());
		String scheduledTasks = serverProperties.getProperty(ApplicationServer.scheduledTasksProperty
				.getPropertyName());

		// autoStart reflects only the current server's list and is true only when an entry equals
		// the task name exactly.
		List list = ListUtil.getCommaSeparatedList(scheduledTasks);
		if (!list.contains(taskName)) {
			props.put(ScheduledTaskAdmin.AUTO_START, Boolean.FALSE);
		} else {
			props.put(ScheduledTaskAdmin.AUTO_START, Boolean.TRUE);
		}

		return props;
	}
	
	/**
	 * Walks each ApplicationServer instance in the repository and removes every list entry equal
	 * to taskName, then writes that server's properties back.
	 */
	private void removeTaskFromAllServerProperties(String taskName){
		Repository rep = Repository.getInstance();
		// remove the task name of all servers
		Iterator i = Repository.getInstance().getInstanceNames(ApplicationServer.class).iterator();

		while (i.hasNext()) {
			String serverName = (String) i.next();
			PropertyMap serverProperties = rep.getProperties(ApplicationServer.class, serverName);

			String scheduledTasks = serverProperties.getProperty(ApplicationServer.scheduledTasksProperty
					.getPropertyName());

			// indexOf is only a quick filter: "job" also matches a list holding "job2", in which
			// case nothing is removed but the list is still rewritten.
			if (scheduledTasks != null && scheduledTasks.indexOf(taskName) != -1) {
				List list = ListUtil.getCommaSeparatedList(scheduledTasks);
				// Iterating from the end lets remove(j) drop duplicate entries without skipping
				// the element after each removal.
				for (int j = list.size() - 1; j >= 0; j--) {
					String name = (String) list.get(j);
					if (name.equals(taskName)) {
						list.remove(j);
					}
				}
				scheduledTasks = ListUtil.formatCommaSeparatedList(list);
				serverProperties.put(ApplicationServer.scheduledTasksProperty.getPropertyName(), scheduledTasks);
				rep.setProperties(ApplicationServer.class, serverName, serverProperties);
			}

		}

	}
	
	/**
	 * Appends taskName to the scheduled-task list of each ApplicationServer instance in the
	 * repository.
	 */
	private void addTaskToServer(String taskName){
		Repository rep = Repository.getInstance();
		List<String> servers = rep.getInstanceNames(ApplicationServer.class);
		for(String server : servers){
			String taskPropName = ApplicationServer.scheduledTasksProperty.getPropertyName();
			PropertyMap map = rep.getProperties(ApplicationServer.class, server);
			String tasks = map.getProperty(taskPropName);
			
			// The task is added only when no list entry equals its name. A null or empty list
			// becomes just the task name, with no leading comma.
			if (tasks == null || !ListUtil.getCommaSeparatedList(tasks).contains(taskName)) {
				if (tasks != null && !tasks.equals("")) {
					tasks += "," + taskName;
				} else {
					tasks = taskName;
				}
				map.put(taskPropName, tasks);
				// Only servers whose list changed are written back.
				rep.setProperties(ApplicationServer.class, server, map);
			}
		}
	}

}
