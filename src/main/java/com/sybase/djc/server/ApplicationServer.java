/*
 * Configures, starts and stops a named server instance, keeping one object per server name in a
 * static map and treating the first one created as the process default. init loads the instance's
 * repository properties, cluster membership, partitions and socket listeners. start takes a
 * per-name file lock, applies logging, trace, security and SSL settings, starts service
 * components, naming bindings, resources, tasks and the RMI and web servers, then blocks until
 * stop is requested. stop and restart hand shutdown to a background thread that runs doStop and
 * then usually exits with a fixed code. Subclasses supply every localized message through the
 * abstract format, info, warn and error methods.
 */
package com.sybase.djc.server;

import com.sybase.djc.Application;
import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.bootstrap.NativeBootstrap;
import com.sybase.djc.bootstrap.StartApplication;
import com.sybase.djc.lm.FeatureManager;
import com.sybase.djc.lm.SupLicenseManager;
import com.sybase.djc.lm.SupLicenseManagerFactory;
import com.sybase.djc.log.ConsoleOutputStream;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.net.ssl.SSLEnvironment;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.LongProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.LocalConnection;
import com.sybase.djc.rmi.iiop.server.HostResolverImpl;
import com.sybase.djc.rmi.iiop.server.MessageHandler;
import com.sybase.djc.scheduler.ScheduledTask;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.security.User;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.statistics.StatisticLog;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.NativeRuntime;
import com.sybase.djc.util.ProcessIDValidator;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.djc.util.WebServiceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * getInstanceName, getInstanceProperties and refresh below implement the three component
 * callbacks. Instances are created through component.getInstance() inside getInstance, which runs
 * init before storing them, so init has always run before start can be called on a mapped
 * instance.
 */
public abstract class ApplicationServer implements Component.InstanceName, Component.InstanceProperties, Component.InstanceRefresh {
    /**
     * Component descriptor for this class: getInstance uses it to create the concrete server
     * object, and the static _quiet and _verbose flags are read from it when the class
     * initializes.
     */
    public static final Component component = new Component(ApplicationServer.class);
    /**
     * Module type selectors for getAllModules. USER_MODULE keeps packages and applications not
     * marked builtIn "true", SYSTEM_MODULE keeps only those marked "true", and ANY_MODULE skips
     * the builtIn test for packages and adds every application.
     */
    public static final int USER_MODULE = 0;
    public static final int SYSTEM_MODULE = 1;
    public static final int ANY_MODULE = 2;
    /**
     * Name of a JVM system property; when it is exactly "true", startResources adds the sample
     * data source to the resources to start.
     */
    private static final String SAMPLEDB_NAME = "sampledb";
    private HashMap _allEjbModulesToStart = new HashMap(); // component names of the EJB modules to start
    /**
     * Set true by start once startup has finished, and reset to false by the finally block around
     * the wait in start. It is volatile so isServerStarted sees the change from other threads
     * without locking.
     */
    static private volatile boolean serverStarted = false;

    /**
     * Starts with an empty argument list. Like the two-argument form, this call does not return
     * until the server is stopped.
     */
    public static void start(String serverName) {
        start(serverName, new ArrayList());
    }

    public static void start(String serverName, List argList) {
        // The named instance replaces the default _server even when another default was already
        // set, so later no-argument getInstance calls return this one. start then runs on the
        // calling thread and blocks.
        _server = getInstance(serverName, argList);
        _server.start();
    }

    public static void stop(String serverName) {
        // getInstance here creates and initializes the instance if the name is unknown, so
        // stopping an unknown name still runs init before stop is requested.
        _server = getInstance(serverName);
        _server.stop();
    }

    public static ApplicationServer getInstance() {
        return getInstance(new ArrayList());
    }

    public static ApplicationServer getInstance(List argList) {
        // With no default yet, the local host name is used as the server name; the creating call
        // below sets _server as a side effect, which is why its return value can be ignored here.
        if (_server == null) {
            getInstance(ProcessInfo.getHostName(), argList);
        }

        return _server;
    }

    public static ApplicationServer getInstance(String serverName) {
        return getInstance(serverName, true);
    }

    public static ApplicationServer getInstance(String serverName, boolean createIfNotFound) {
        return getInstance(serverName, createIfNotFound, new ArrayList());
    }

    public static ApplicationServer getInstance(String serverName, List argList) {
        return getInstance(serverName, true, argList);
    }

    public static ApplicationServer getInstance(String serverName, boolean createIfNotFound, List argList) {
        // Lock-free lookup first; on a miss the map is read again inside the synchronized block,
        // so two threads asking for the same new name cannot both create it. init runs while the
        // lock is held, which blocks other creators until it finishes. With createIfNotFound false
        // an unknown name yields null.
        ApplicationServer server = (ApplicationServer)_serverMap.get(serverName);

        if (server == null) {
            synchronized (_serverMap) {
                server = (ApplicationServer)_serverMap.get(serverName);

                if (server == null && createIfNotFound) {
                    server = (ApplicationServer)component.getInstance();
                    server.init(serverName, argList);
                    _serverMap.put(serverName, server);

                    // Only the first server ever created becomes the default here; the static
                    // start method can replace it afterwards.
                    if (_server == null) {
                        _server = server;
                    }
                }
            }
        }

        return server;
    }

    /**
     * Scheduler task that start registers first, before anything else is configured, to clear old
     * temporary directories. run returns 0 after each cleanup.
     */
    private static class CleanupTempDirs implements Task {
        public long run(long time) {
            FileUtil.cleanupOldTempDirs();

            return 0;
        }
    }

    /**
     * Runs the shutdown off the caller's thread so stop(false) returns at once. The 2-second sleep
     * delays doStop after the stop request and the console message.
     */
    private static class StopThread extends Thread {
        public void run() {
            ThreadUtil.sleep(2000);

            ApplicationServer apps = getInstance();

            // A failure inside doStop is printed with its stack trace and does not prevent the
            // exit or the wake-up below.
            try {
                apps.doStop();
            }
            catch (Throwable th) {
                System.out.println("Warning: Caught Exception: " + th.toString() + " during Server stop");
                th.printStackTrace();
            }

            // Unless djc.disableExitOnStop is "true", the process ends with EXIT_SERVER_STOP (9).
            // Otherwise the thread blocked in start on _stopMain is notified; it can leave its
            // loop because stop set _stopCalled before this thread was started. notify wakes only
            // one waiting thread.
            if (!System.getProperty("djc.disableExitOnStop", "false").equals("true")) { //$NON-NLS-1$ //$NON-NLS-2$
                System.exit(EXIT_SERVER_STOP);
            } else {
                synchronized (_stopMain) {
                    _stopMain.notify();
                }
            }
        }
    }

    /**
     * Same 2-second delay and doStop as StopThread, then either exits with EXIT_SERVER_RESTART (8)
     * or runs the service restart command.
     */
    private static class RestartThread extends Thread {
        public void run() {
            ThreadUtil.sleep(2000);

            // The service name is read before doStop runs, so it reflects the settings in force
            // when the restart was requested.
            String win32ServiceName = SystemProperties.getInstance().getProperty("djc.win32Servicename", ""); //$NON-NLS-1$
            ApplicationServer apps = getInstance();

            try {
                apps.doStop();
            }
            catch (Throwable th) {
                System.out.println("Warning: Caught Exception: " + th.toString() + " during Server restart");
                th.printStackTrace();
            }

            // A null or empty service name means the process exits with code 8; otherwise the
            // service script is run and this thread does not call System.exit.
            if (win32ServiceName == null || win32ServiceName.length() == 0) {
                System.exit(EXIT_SERVER_RESTART);

            } else {
                // Example: with a home of "/opt/srv/" the command starts as "/opt/srv/bin/service"
                // plus the shell-script suffix, is converted to platform form, and then gets " -x1
                // -restart -servicename " and the converted service name appended.
                String command = FileUtil.pretty(SystemProperties.getHome() + "bin/service"
                                                 + SystemUtil.getShellScriptSuffix()); //$NON-NLS-1$
                command = FileUtil.platformPath(command);
                command += " -x1 -restart -servicename " + FileUtil.platformPath(win32ServiceName); //$NON-NLS-1$

                ProcessUtil process = ProcessUtil.getInstance();
                // setDestroyOnExit(false) asks ProcessUtil not to destroy the launched restart
                // process when this one ends.
                process.setDestroyOnExit(false);
                process.run(command);
            }
        }
    }

    /**
     * Property descriptors keyed by ApplicationServer.class and a property name. They are built in
     * the second static block; per-server values are read with getString(this), getBoolean(this),
     * getInt(this) or getList(this), so each instance sees its own configuration.
     */
    public static final BooleanProperty showAdvancedPropertiesProperty;
    public static final StringProperty hostNameProperty;
    public static final StringProperty processIDProperty;
    public static final StringProperty webContainerProperty;
    public static final StringProperty javaClassPathProperty;
    public static final StringProperty javaStartupOptionsProperty;
    public static final StringProperty featureManagerConfigProperty;
    public static final StringProperty defaultCodeSetProperty;
    public static final BooleanProperty allowRuntimeCompileProperty;
    public static final BooleanProperty disableStatisticsProperty;
    public static final BooleanProperty disable60SecondStatisticsProperty;
    public static final BooleanProperty disable60MinuteStatisticsProperty;
    public static final BooleanProperty reverseHostLookupEnabledProperty;
    public static final BooleanProperty enableXmlEntityCacheProperty;
    public static final BooleanProperty enableXmlGrammarCacheProperty;
    public static final BooleanProperty useTransactionLocalPoolsProperty;
    public static final BooleanProperty workOfflineProperty;
    public static final StringProperty jnfiClassNameProperty;
    public static final StringProperty wsTypeMappingVersionProperty;
    public static final StringProperty verifyIPForSessionProperty;
    public static final ListProperty httpContextsProperty;
    public static final StringProperty httpDomainProperty;
    public static final BooleanProperty httpSSOProperty;
    public static final StringProperty httpWebAppEventListenerProperty;
    public static final IntProperty sessionIDLength;
    public static final ListProperty httpListenersProperty;
    public static final ListProperty iiopListenersProperty;
    public static final ListProperty jtdsListenersProperty;
    public static final ListProperty rmiListenersProperty;
    public static final BooleanProperty captureConsoleOutputProperty;
    public static final BooleanProperty deployConsoleOutputProperty;
    public static final BooleanProperty echoLogProperty;
    public static final BooleanProperty enableDriverManagerLogProperty;
    public static final BooleanProperty exRefProperty;
    public static final BooleanProperty txRefProperty;
    public static final BooleanProperty logApplicationExceptionsProperty;
    public static final BooleanProperty logSystemExceptionsProperty;
    public static final StringProperty MBeanServerLoggingLevelProperty;
    public static final BooleanProperty rmiTraceProperty;
    public static final BooleanProperty rmiTraceLocalProperty;
    public static final BooleanProperty ejbTraceProperty;
    public static final BooleanProperty webTraceProperty;
    public static final BooleanProperty jmsTraceProperty;
    public static final BooleanProperty sqlTraceProperty;
    public static final ListProperty traceModulesProperty;
    public static final StringProperty logFileProperty;
    public static final BooleanProperty logFileReUse;
    public static final StringProperty logFileMaxSize;
    public static final BooleanProperty logFileRotation;
    public static final StringProperty logFileArchiveProperty;
    public static final BooleanProperty logFileArchive;
    public static final BooleanProperty logFileArchiveCompress;
    public static final BooleanProperty enableHttpRequestLogProperty;
    public static final BooleanProperty enableProxiedForAddressProperty;
    public static final StringProperty httpLogFileProperty;
    public static final BooleanProperty httpLogFileReUse;
    public static final StringProperty httpLogFileMaxSize;
    public static final BooleanProperty httpLogFileRotation;
    public static final StringProperty httpLogFileArchiveProperty;
    public static final BooleanProperty httpLogFileArchive;
    public static final BooleanProperty httpLogFileArchiveCompress;
    public static final ListProperty userStartModulesProperty;
    public static final ListProperty userExcludeModulesProperty;
    public static final ListProperty systemStartModulesProperty;
    public static final ListProperty systemExcludeModulesProperty;
    public static final LongProperty maximumVirtualMemoryProperty;
    public static final IntProperty alarmMemoryLimitProperty;
    public static final IntProperty criticalMemoryLimitProperty;
    public static final IntProperty javaAlarmMemoryLimitProperty;
    public static final IntProperty javaCriticalMemoryLimitProperty;
    public static final ListProperty startResourcesProperty;
    public static final StringProperty unixUserNameProp;
    public static final StringProperty unixGroupNameProp;
    public static final StringProperty SSLTrustStore;
    public static final StringProperty SSLTrustStorePassword;
    public static final StringProperty SSLTrustStoreType;
    public static final StringProperty SSLKeyStore;
    public static final StringProperty SSLKeyStorePassword;
    public static final StringProperty SSLKeyStoreType;
    public static final BooleanProperty fipsEnabled;
    public static final BooleanProperty allowUnauthenticatedUserInvoke;
    public static final StringProperty smServerAddress;
    public static final StringProperty smAgentName;
    public static final StringProperty smAgentPassword;
    public static final IntProperty smAuthorizationPort;
    public static final IntProperty smAuthenticationPort;
    public static final IntProperty smAccountingPort;
    public static final StringProperty smAgentDebug;
    public static final StringProperty smRoleDebug;
    public static final IntProperty smTimeout;
    public static final IntProperty smSize;
    public static final ListProperty serviceComponentsProperty;
    public static final ListProperty scheduledTasksProperty;
    public static final BooleanProperty singleThreadedOdbcProperty;
    public static final BooleanProperty echoLogSystemProperty;
    public static final BooleanProperty jmsTraceSystemProperty;
    public static final BooleanProperty ejbTraceSystemProperty;
    public static final BooleanProperty webTraceSystemProperty;

    static {
        // The native bootstrap is loaded in the first static initializer, before the property
        // descriptors are built. Any Throwable is swallowed, so the class still loads when native
        // support is missing.
        try {
            // load the native bootstrap as early as possible
            NativeBootstrap bootstrap = NativeBootstrap.getInstance();
            if (bootstrap != null) {
                bootstrap.load();
                // The launcher environment is handed to the bootstrap only when the
                // djc.win32Servicename system property is present.
                if (System.getProperty("djc.win32Servicename") != null) { //$NON-NLS-1$
                    bootstrap.setEnvionment(StartApplication.envionment);
                }
            }
        }
        catch (Throwable ignore) {
        }
    }

    /**
     * Process exit codes. StopThread uses 9, RestartThread uses 8, and start uses 1 when no admin
     * password is available.
     */
    public static final int EXIT_LICENSE_EXPIRED = 10;
    public static final int EXIT_SERVER_STOP = 9;
    public static final int EXIT_SERVER_RESTART = 8;
    public static final int EXIT_PASSWORD_ERROR = 1;

    /**
     * Server name set at the start of init; it is used for the lock file path, the temp directory,
     * the repository lookup and ProcessInfo.
     */
    private String _name;
    /**
     * Repository properties of this instance. init replaces them with a copy of the "default"
     * instance when the instance has no file of its own; the SSL password getters read raw keys
     * from it, and start scans it for "bind:" entries.
     */
    private PropertyMap _props;
    /**
     * Empty string when the server belongs to no cluster; init throws when it is listed in more
     * than one.
     */
    private String _clusterName;
    /**
     * The four listener lists are filled by init from SocketListener.getList. start uses the first
     * IIOP listener (or else the first HTTP listener) for the process ID, and whether these lists
     * are empty decides if naming bindings, the RMI server and the web server start.
     */
    private List _httpListeners; // HTTP SocketListeners
    private List _iiopListeners; // IIOP SocketListeners
    private List _jtdsListeners; // JTDS SocketListeners
    private List _rmiListeners; // RMI-IIOP SocketListeners
    /**
     * False until the end of start; setAdmin and setReady change it afterwards. Both ready fields
     * are volatile because they are read from other threads.
     */
    private volatile boolean _isReady;
    private volatile String _adminReason;
    /**
     * Set true in start once configuration has been applied; nothing in this class sets it back to
     * false.
     */
    private boolean _isRunning;
    private RmiServer _rmiServer;
    private WebServer _webServer;
    /**
     * License manager obtained and started in start and stopped last in doStop.
     */
    private SupLicenseManager lm = null;
    private boolean _enableHttpRequestLog;
    private boolean _enableProxiedForAddress;
    private List _httpContexts; // String names of configured HTTP contexts
    /**
     * The System.out that existed before start redirected console output, so banner lines and stop
     * messages still reach the real console.
     */
    private PrintStream _console = null;
    /**
     * Captured when the object is constructed, which happens before init and start run.
     */
    private long _startTime = System.currentTimeMillis();
    /**
     * Set once, either by stop(boolean) or by start when another process holds the lock. It makes
     * later stop calls do nothing and lets the wait loop at the end of start finish.
     */
    private volatile boolean _stopCalled;
    /**
     * Guards the check-and-set of _stopCalled in stop(boolean), so concurrent stop requests start
     * only one shutdown thread.
     */
    private Object _stopLock = new Object();
    private static FileWriter _lockFileWriter;
    /**
     * Writer given to java.sql.DriverManager when enableDriverManagerLog is true for this server.
     */
    private PrintWriter _logPrintWriter = new LogPrintWriter();
    /**
     * Empty until start copies the featureManagerConfig property into it.
     */
    private String _featureManagerConfig = "";
    /**
     * System property key; the value "true" makes start print the debug variant of the started
     * message.
     */
    private static final String DJC_DEBUG = "DJC_DEBUG";
    /**
     * Lock obtained by anotherProcessHasLock. Keeping it in the field keeps it reachable for the
     * life of the instance; nothing in this class releases it.
     */
    private FileLock fl = null;
    /**
     * Read in init from unixUsername and unixGroupname; switching happens only when both are
     * non-empty, and both default to "".
     */
    private String unixUserName;
    private String unixGroupName;

    /**
     * IDs captured in init before the first switch, so switchBackUserGroup can restore the
     * identity the process started with; -1 when the native runtime is unavailable.
     */
    private long effectiveUserId;
    private long effectiveGroupId;

    /**
     * Does nothing unless both Unix names are set. The native runtime must be present; without it
     * errorSwitchingUserGroupIdsNoLib is logged instead. init calls it once, and start and
     * getListeners call it again after each switch back.
     */
    public void switchOSUserGroup() {
        //Switch to unix user group
        if (unixUserName != null && unixUserName.length() > 0 && unixGroupName != null && unixGroupName.length() > 0) {
            NativeRuntime nativeRuntime = NativeRuntime.getInstance();
            if (nativeRuntime != null) {
                if (!NativeRuntime.switchOSUserGroupIds(unixUserName, unixGroupName)) {
                    errorSwitchingUserGroupIds(unixUserName, unixGroupName);
                } else {
                    infoSwitchedUserGroupIds(unixUserName, unixGroupName);
                }
            } else {
                this.errorSwitchingUserGroupIdsNoLib();
            }
        }
    }

    /**
     * Restores the IDs captured in init, under the same guard as switchOSUserGroup. Callers wrap
     * steps that must run under the starting identity between this call and switchOSUserGroup:
     * NameService.getInstance, starting the RMI server, and the cached property read in
     * getListeners.
     */
    public void switchBackUserGroup() {
        //Switch to original unix user group
        if (unixUserName != null && unixUserName.length() > 0 && unixGroupName != null && unixGroupName.length() > 0) {
            NativeRuntime nativeRuntime = NativeRuntime.getInstance();
            if (nativeRuntime != null) {
                if (!NativeRuntime.switchBackUserGroup(effectiveUserId, effectiveGroupId)) {
                    errorSwitchingBackUserGroupIds();
                }
            } else {
                this.errorSwitchingUserGroupIdsNoLib();
            }
        }

    }

    /**
     * The NativeRuntime instance only tests that the library is available; the ID itself comes
     * from the static method. Returns -1 when the runtime is missing, and getEffectiveGroupId
     * follows the same pattern.
     */
    private long getEffectiveUserId() {
        NativeRuntime nativeRuntime = NativeRuntime.getInstance();
        if (nativeRuntime != null) {
            return NativeRuntime.getEffectiveUserId();
        } else {
            return -1;
        }
    }

    private long getEffectiveGroupId() {
        NativeRuntime nativeRuntime = NativeRuntime.getInstance();
        if (nativeRuntime != null) {
            return NativeRuntime.getEffectiveGroupId();
        } else {
            return -1;
        }
    }

    static {
        // propNum gives sortOrder in declaration order: host.name gets 0, processID 1,
        // webContainer 2 and so on. showAdvancedProperties has a fixed order of 100 and does not
        // consume a number.
        int propNum = 0;

        // The flag that many later descriptors name in displayOnlyIf, so their display depends on
        // its value.
        showAdvancedPropertiesProperty = new BooleanProperty(ApplicationServer.class, "showAdvancedProperties").displayName("Show Advanced Properties").defaultValue(false).sortOrder(100);//$NON-NLS-1$ //$NON-NLS-2$

        // Besides being a descriptor, init reads the raw "host.name" key of the instance
        // properties to seed the djc.host.name system property.
        hostNameProperty = new StringProperty(ApplicationServer.class, "host.name").displayName("Host Name").defaultValue("").sortOrder(propNum++).consoleHelp("Default host name used for resolving ${host.name} in listener definitions."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // No default value. start passes this value, together with the first listener's host and
        // port, to ProcessInfo.setProcessID and then uses whatever ProcessInfo.getProcessID
        // returns.
        processIDProperty = new StringProperty(ApplicationServer.class, "processID").displayName("Process ID").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(null).sortOrder(propNum++).validator(new ProcessIDValidator()).consoleHelp("Host IP and :Port of the current server calculated at runtime."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        webContainerProperty = new StringProperty(ApplicationServer.class, "webContainer").displayName("Web Container").required().defaultValue("jetty").displayOnlyIf(showAdvancedPropertiesProperty, "disable").legalValues("jetty").visible(false).sortOrder(propNum++).consoleHelp("Name of the embedded web container."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // This property is informational only.
        javaClassPathProperty = new StringProperty(ApplicationServer.class, "javaClassPath").displayName("Java Class Path").sortOrder(propNum++).consoleHelp("Contents of the java classpath system property."); //$NON-NLS-1$ //$NON-NLS-2$

        javaStartupOptionsProperty = new StringProperty(ApplicationServer.class, "javaStartupOptions").displayName("Java Startup Options").defaultValue("").sortOrder(propNum++).consoleHelp("Java VM startup options to be used. Server restart necessary if changed."); //$NON-NLS-1$ //$NON-NLS-2$

        // Legal values come from the FeatureManager class; start copies the chosen value into
        // _featureManagerConfig before the license manager is obtained.
        featureManagerConfigProperty = new StringProperty(ApplicationServer.class, "featureManagerConfig").defaultValue("default").required().legalValues(FeatureManager.class).displayName("License Configuration").consoleHelp("Indicates the license configuration to be used by the feature manager.").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Required, defaulting to "utf8", with legal values taken from CodeSet;
        // getServerDefaultCodeSet returns it.
        defaultCodeSetProperty = new StringProperty(ApplicationServer.class, "defaultCodeSet").displayName("Default Code Set").required().defaultValue("utf8").legalValues(CodeSet.class).sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        allowRuntimeCompileProperty = new BooleanProperty(ApplicationServer.class, "allowRuntimeCompile").displayName("Allow Runtime Compile").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(true).sortOrder(propNum++).consoleHelp("Allow dynamic generation of stubs or skeletons and then permit them to be compiled."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        disableStatisticsProperty = new BooleanProperty(ApplicationServer.class, "disableStatistics").displayName("Disable Statistics").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).sortOrder(propNum++).consoleHelp("Turns off server-side statistics gathering."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        disable60SecondStatisticsProperty = new BooleanProperty(ApplicationServer.class, "disable60SecondStatistics").displayName("Disable 60 Second Statistics").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).sortOrder(propNum++).consoleHelp("Disables the compilation of 60-second statistics summaries."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        disable60MinuteStatisticsProperty = new BooleanProperty(ApplicationServer.class, "disable60MinuteStatistics").displayName("Disable 60 Minute Statistics").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).sortOrder(propNum++).consoleHelp("Disables the compilation of 60-minute statistics summaries."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        reverseHostLookupEnabledProperty = new BooleanProperty(ApplicationServer.class, "reverseHostLookupEnabled").displayName("Enable Reverse Host Lookup").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).sortOrder(propNum++).consoleHelp("Find the URL for the server using the server name."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        enableXmlEntityCacheProperty = new BooleanProperty(ApplicationServer.class, "enableXmlEntityCache").displayName("Enable XML Entity Cache").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(true).sortOrder(propNum++).consoleHelp("Select to cache XML entries used by the deploy tool."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        enableXmlGrammarCacheProperty = new BooleanProperty(ApplicationServer.class, "enableXmlGrammarCache").displayName("Enable XML Grammar Cache").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(true).sortOrder(propNum++).consoleHelp("Select to cache XML grammars used by the Xerces parser."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        useTransactionLocalPoolsProperty = new BooleanProperty(ApplicationServer.class, "useTransactionLocalPools").displayName("Use Transaction Local Pools").displayOnlyIf(showAdvancedPropertiesProperty, "false").defaultValue(false).sortOrder(propNum++).consoleHelp("Enable thread local instance pools for components and resources."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        workOfflineProperty = new BooleanProperty(ApplicationServer.class, "workOffline").displayName("Work Offline").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).sortOrder(propNum++).consoleHelp("If this is selected, JMS store and forward processing will be initially suspended at server start-up time."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        jnfiClassNameProperty = new StringProperty(ApplicationServer.class, "jnfiClassName").displayName("Java Naming Factory Initial Class Name").defaultValue("com.sybase.djc.naming.InitialContextFactory").sortOrder(propNum++).consoleHelp("Class name to be used for the java.naming.factory.initial system property."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // getWsTypeMappingVersion turns an empty value of this property into null.
        wsTypeMappingVersionProperty = new StringProperty(ApplicationServer.class, "wsTypeMappingVersion").displayName("WebServices Type Mapping Version").defaultValue("1.3").sortOrder(propNum++).consoleHelp("WebServices Typing Mapping Version to be used."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Restricted to the three listed actions, with invalidate as the default.
        verifyIPForSessionProperty = new StringProperty(ApplicationServer.class, "verifyIPForSession").displayName("Verify IP For Session").legalValues("invalidate,log,none").defaultValue("invalidate").tabName("Http").sortOrder(propNum++).consoleHelp("Specifies what action to take in the event that the IP address where the session was created does not match the request's IP address."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        httpContextsProperty = new ListProperty(ApplicationServer.class, "httpContexts").displayName("HTTP Contexts").defaultValue("default").legalValues(HttpContext.class).groupBoxName("Servers_Http_HttpContexts").tabName("Http").displayOnlyIf(showAdvancedPropertiesProperty, "true").sortOrder(propNum++).consoleHelp("Defined HTTP contexts."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        httpDomainProperty = new StringProperty(ApplicationServer.class, "httpDomain").displayName("Domain Name").groupBoxName("Servers_Http_WebRedirectorOptions").tabName("Http").sortOrder(propNum++).consoleHelp("The Web server redirector's domain name."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        httpSSOProperty = new BooleanProperty(ApplicationServer.class, "httpSSO").displayName("Single Sign On").defaultValue(false).tabName("Http").sortOrder(propNum++).consoleHelp("Support Single Sign On."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        httpWebAppEventListenerProperty = new StringProperty(ApplicationServer.class, "httpWebAppEventListener").defaultValue("").displayName("Web Application Event Listener").consoleHelp("Class name for a global event listener for all configured web applications.").tabName("Http").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        sessionIDLength = new IntProperty(ApplicationServer.class, "sessionIDLength").displayName("HTTP session ID Length").consoleHelp("The length should be a multiple of 8").maximumValue(2048).maximumValue(64).defaultValue(64).tabName("Http").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // The listener list defaults are "http1", "iiop1", "jtds" and "none"; the static
        // getListeners helpers fall back to the same names when the stored value is empty.
        httpListenersProperty = new ListProperty(ApplicationServer.class, "httpListeners").defaultValue("http1").displayName("HTTP Listeners").legalValues(SocketListener.class).sortOrder(propNum++).groupBoxName("Servers_Listeners_HTTPListeners").tabName("listeners").consoleHelp("Comma-separated list of HTTP listener names."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        iiopListenersProperty = new ListProperty(ApplicationServer.class, "iiopListeners").defaultValue("iiop1").displayName("IIOP Listeners").legalValues(SocketListener.class).sortOrder(propNum++).groupBoxName("Servers_Listeners_IIOPListeners").tabName("listeners").consoleHelp("Comma-separated list of IIOP listener names."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        jtdsListenersProperty = new ListProperty(ApplicationServer.class, "jtdsListeners").defaultValue("jtds").displayName("JTDS Listeners").legalValues(SocketListener.class).sortOrder(propNum++).groupBoxName("Servers_Listeners_JTDSListeners").tabName("listeners").consoleHelp("Comma-separated list of JTDS listener names."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        rmiListenersProperty = new ListProperty(ApplicationServer.class, "rmiListeners").defaultValue("none").displayName("RMI Listeners").legalValues(SocketListener.class).sortOrder(propNum++).groupBoxName("Servers_Listeners_RMIListeners").tabName("listeners").consoleHelp("Comma-separated list of RMI listener names."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // start captures console output only when this is true, the djc.echoLog system switch is
        // off, and the process is not the PbServer plugin.
        captureConsoleOutputProperty = new BooleanProperty(ApplicationServer.class, "captureConsoleOutput").displayName("Capture Server Console Output in Log").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(true).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++).consoleHelp("Capture console output and include it in the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        deployConsoleOutputProperty = new BooleanProperty(ApplicationServer.class, "deployConsoleOutput").displayName("Echo Deploy Log to Server Console").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++).consoleHelp("Capture deploy log output and echo it to the server's console window (if any)."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        echoLogProperty = new BooleanProperty(ApplicationServer.class, "echoLog").displayName("Echo Server Log to Server Console").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++).consoleHelp("Capture server log output and echo it to the server's console window (if any)."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        enableDriverManagerLogProperty = new BooleanProperty(ApplicationServer.class, "enableDriverManagerLog").displayName("Enable java.sql.DriverManager Log").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        exRefProperty = new BooleanProperty(ApplicationServer.class, "exRef").displayName("Generate Exception Cross Reference").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++).consoleHelp("Select to cross-reference exceptions in the server log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        txRefProperty = new BooleanProperty(ApplicationServer.class, "txRef").displayName("Generate Transaction Cross Reference").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++).consoleHelp("Select to cross-reference transactions in the server log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        logApplicationExceptionsProperty = new BooleanProperty(ApplicationServer.class, "logApplicationExceptions").displayName("Log Application Exceptions").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(true).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++).consoleHelp("Select to write application exceptions to the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        logSystemExceptionsProperty = new BooleanProperty(ApplicationServer.class, "logSystemExceptions").displayName("Log System Exceptions").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(true).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++).consoleHelp("Select to write system exceptions to the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // JMX logging level, required, limited to the six listed levels, with "error" as default.
        MBeanServerLoggingLevelProperty = new StringProperty(ApplicationServer.class, "mx4jLoggingLevel").displayName("JMX Logging Level").required().defaultValue("error").legalValues("trace,debug,info,warn,error,fatal").tabName("LogAndTrace").groupBoxName("Servers_LogTrace_LogOptions").sortOrder(propNum++).consoleHelp("Logging level for embedded JMX management bean server."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

        rmiTraceProperty = new BooleanProperty(ApplicationServer.class, "rmiTrace").displayName("Enable RMI-IIOP Trace").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_TraceOptions").sortOrder(propNum++).consoleHelp("Select to trace remote method invocations for IIOP and RMI-IIOP in the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        rmiTraceLocalProperty = new BooleanProperty(ApplicationServer.class, "rmiTraceLocal").displayName("Enable RMI Local Trace").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_TraceOptions").sortOrder(propNum++).consoleHelp("Select to trace local method invocations (inter-component calls) in the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        ejbTraceProperty = new BooleanProperty(ApplicationServer.class, "ejbTrace").displayName("Enable EJB Trace").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).groupBoxName("Servers_LogTrace_TraceOptions").tabName("LogAndTrace").sortOrder(propNum++).consoleHelp("Select to trace EJB component invocations in the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        webTraceProperty = new BooleanProperty(ApplicationServer.class, "webTrace").displayName("Enable Web Trace").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).groupBoxName("Servers_LogTrace_TraceOptions").tabName("LogAndTrace").sortOrder(propNum++).consoleHelp("Select to trace web component invocations in the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        jmsTraceProperty = new BooleanProperty(ApplicationServer.class, "jmsTrace").displayName("Enable JMS Trace").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).groupBoxName("Servers_LogTrace_TraceOptions").tabName("LogAndTrace").sortOrder(propNum++).consoleHelp("Select to trace JMS operations in the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        sqlTraceProperty = new BooleanProperty(ApplicationServer.class, "sqlTrace").displayName("Enable SQL Trace").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Servers_LogTrace_TraceOptions").sortOrder(propNum++).consoleHelp("Select to trace JDBC driver activity in the server log."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // No legal values are set, so any module name is accepted.

        traceModulesProperty = new ListProperty(ApplicationServer.class, "traceModules").defaultValue("none").displayName("Trace Modules").sortOrder(propNum++).groupBoxName("Servers_LogTrace_TraceModules").tabName("LogAndTrace").consoleHelp("List of deployed user modules to trace."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // Defaults to the process-wide log file name from SystemProperties.logFile().
        logFileProperty = new StringProperty(ApplicationServer.class, "logFile").defaultValue(SystemProperties.logFile()).displayName("Log File Name").sortOrder(propNum++).groupBoxName("Servers_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Set the log file name."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        logFileReUse = new BooleanProperty(ApplicationServer.class, "logFileReUse").defaultValue(false).displayName("Reuse the Log File").sortOrder(propNum++).groupBoxName("Servers_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Reuse the log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        logFileMaxSize = new StringProperty(ApplicationServer.class, "logFileMaxSize").defaultValue("-1").displayName("Maximum size of the log file").sortOrder(propNum++).groupBoxName("Servers_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Set the maximum size of the log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        logFileRotation = new BooleanProperty(ApplicationServer.class, "logFileRotation").defaultValue(false).displayName("Rotate the Log File").sortOrder(propNum++).groupBoxName("Servers_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Rotate the log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        logFileArchiveProperty = new StringProperty(ApplicationServer.class, "logFileArchiveName").defaultValue("").displayName("Log File Archive Name").sortOrder(propNum++).groupBoxName("Servers_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Set the log file archive name."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        logFileArchive = new BooleanProperty(ApplicationServer.class, "logFileArchive").defaultValue(false).displayName("Archive the Log File").sortOrder(propNum++).groupBoxName("Servers_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Archive the log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        logFileArchiveCompress = new BooleanProperty(ApplicationServer.class, "logFileArchiveCompress").defaultValue(false).displayName("Compress the Log File Archive").sortOrder(propNum++).groupBoxName("Servers_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Compress the log file archive."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        enableHttpRequestLogProperty = new BooleanProperty(ApplicationServer.class, "enableHttpRequestLog").displayName("Enable HTTP Request Log").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Http_LogTrace_LogManagement").sortOrder(propNum++).consoleHelp("Select to generate an HTTP request log in the logs subdirectory, named server-name-http.log"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        enableProxiedForAddressProperty = new BooleanProperty(ApplicationServer.class, "enableProxiedForAddress").displayName("Enable Proxy-For Address in HTTP Log").displayOnlyIf(showAdvancedPropertiesProperty, "true").defaultValue(false).tabName("LogAndTrace").groupBoxName("Http_LogTrace_LogManagement").sortOrder(propNum++).consoleHelp("Select to generate Proxied-For Address in Http Log"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // The HTTP log name is derived from the main log name: for "server.log" the ".log" suffix
        // is removed and "-http.log" appended, giving "server-http.log".
        httpLogFileProperty = new StringProperty(ApplicationServer.class, "httpLogFile").defaultValue(StringUtil.removeSuffix(SystemProperties.logFile(), ".log") + "-http.log").displayName("HTTP Log File Name").sortOrder(propNum++).groupBoxName("Http_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Set the http log file name."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        httpLogFileReUse = new BooleanProperty(ApplicationServer.class, "httpLogFileReUse").defaultValue(false).displayName("Reuse the HTTP Log File").sortOrder(propNum++).groupBoxName("Http_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Reuse the http log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        httpLogFileMaxSize = new StringProperty(ApplicationServer.class, "httpLogFileMaxSize").defaultValue("-1").displayName("Maximum size of the HTTP log file").sortOrder(propNum++).groupBoxName("Http_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Set the maximum size of the http log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        httpLogFileRotation = new BooleanProperty(ApplicationServer.class, "httpLogFileRotation").defaultValue(false).displayName("Rotate the HTTP Log File").sortOrder(propNum++).groupBoxName("Http_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Rotate the http log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        httpLogFileArchiveProperty = new StringProperty(ApplicationServer.class, "httpLogFileArchiveName").defaultValue("").displayName("HTTP Log File Archive Name").sortOrder(propNum++).groupBoxName("Http_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Set the log file archive name."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        httpLogFileArchive = new BooleanProperty(ApplicationServer.class, "httpLogFileArchive").defaultValue(false).displayName("Archive the HTTP Log File").sortOrder(propNum++).groupBoxName("Http_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Archive the http log file."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        httpLogFileArchiveCompress = new BooleanProperty(ApplicationServer.class, "httpLogFileArchiveCompress").defaultValue(false).displayName("Compress the HTTP Log File Archive").sortOrder(propNum++).groupBoxName("Http_LogTrace_LogManagement").tabName("LogAndTrace").consoleHelp("Compress the http log file archive."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // getModulesToStart applies these lists: "all" in the start list takes every module of
        // that type, "none" takes nothing, and exclusions are removed afterwards. The system
        // exclude list has no default value.
        userStartModulesProperty = new ListProperty(ApplicationServer.class, "startModules").defaultValue("all").displayName("User Start Modules").sortOrder(propNum++).groupBoxName("Servers_Modules_UserStartModules").tabName("Modules").consoleHelp("List of deployed user modules to start. Can use * as wildcard."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        userExcludeModulesProperty = new ListProperty(ApplicationServer.class, "excludeModules").defaultValue("none").displayName("User Exclude Modules").sortOrder(propNum++).groupBoxName("Servers_Modules_UserExcludeModules").tabName("Modules").consoleHelp("List of deployed user modules to exclude from startup, processed after start list."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        systemStartModulesProperty = new ListProperty(ApplicationServer.class, "systemStartModules").defaultValue("all").displayName("System Start Modules").sortOrder(propNum++).groupBoxName("Servers_Modules_SystemStartModules").tabName("Modules").consoleHelp("List of system modules to start."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        systemExcludeModulesProperty = new ListProperty(ApplicationServer.class, "systemExcludeModules").displayName("System Exclude Modules").sortOrder(propNum++).groupBoxName("Servers_Modules_SystemExcludeModules").tabName("Modules").consoleHelp("List of system modules to exclude from startup."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // Byte limit for the memory monitor; it has no default here.
        maximumVirtualMemoryProperty = new LongProperty(ApplicationServer.class, "maximumVirtualMemory").displayName("Maximum Virtual Memory").consoleHelp("The maximum number of bytes of virtual memory that the server process should use.").groupBoxName("Servers_Monitors_MemoryMonitor").tabName("Monitors").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // Percent thresholds: alarm limits allow up to 100 with default 70, critical limits allow
        // -1 to 100 with default 90.
        alarmMemoryLimitProperty = new IntProperty(ApplicationServer.class, "alarmMemoryLimit").displayName("Memory Limit for Alarm (%)").consoleHelp("The percentage of available virtual memory before an alarm message is logged.").maximumValue(100).defaultValue(70).groupBoxName("Servers_Monitors_MemoryMonitor").tabName("Monitors").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        criticalMemoryLimitProperty = new IntProperty(ApplicationServer.class, "criticalMemoryLimit").displayName("Critical Memory Limit (%)").consoleHelp("The percentage of available virtual memory before thread monitors are locked to minimum active threads.").minimumValue(-1).maximumValue(100).defaultValue(90).groupBoxName("Servers_Monitors_MemoryMonitor").tabName("Monitors").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        javaAlarmMemoryLimitProperty = new IntProperty(ApplicationServer.class, "javaAlarmMemoryLimit").displayName("Java Memory Limit for Alarm (%)").consoleHelp("The percentage of available Java memory before an alarm message is logged.").maximumValue(100).defaultValue(70).groupBoxName("Servers_Monitors_MemoryMonitor").tabName("Monitors").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        javaCriticalMemoryLimitProperty = new IntProperty(ApplicationServer.class, "javaCriticalMemoryLimit").displayName("Java Critical Memory Limit (%)").consoleHelp("The percentage of available virtual memory before thread monitors are locked to minimum active threads.").minimumValue(-1).maximumValue(100).defaultValue(90).groupBoxName("Servers_Monitors_MemoryMonitor").tabName("Monitors").sortOrder(propNum++); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // The default "all" makes startResources expand the list to every configured data source,
        // connection factory, message queue and message topic.
        startResourcesProperty = new ListProperty(ApplicationServer.class, "startResources").defaultValue("all").displayName("Start Resources").sortOrder(propNum++).groupBoxName("Servers_Resources_StartResources").tabName("Resources").consoleHelp("A comma-separated list of names of configured resources which must be activated during server startup."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // Both Unix names default to "", which leaves the process identity unchanged.
        unixUserNameProp = new StringProperty(ApplicationServer.class, "unixUsername").displayName("Unix User Name").defaultValue("").groupBoxName("Servers_Security_ProcessIdentity").tabName("Security").sortOrder(propNum++).consoleHelp("Name of the Unix user id to switch to once the server is running."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        unixGroupNameProp = new StringProperty(ApplicationServer.class, "unixGroupname").displayName("Unix Group Name").defaultValue("").groupBoxName("Servers_Security_ProcessIdentity").tabName("Security").sortOrder(propNum++).consoleHelp("Name of the Unix group id to switch to once the server is running."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // When the store locations are empty, getSSLTrustStore and getSSLKeyStore fall back to
        // files under the home directory. The two password descriptors are not used by the
        // getters, which read the raw keys from _props.
        SSLTrustStore = new StringProperty(ApplicationServer.class, "trustStore").displayName("SSL Trust Store").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SecureSocketOptions").tabName("Security").sortOrder(propNum++).consoleHelp("The location of the store where trusted certificates reside."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        SSLTrustStorePassword = new StringProperty(ApplicationServer.class, "trustStorePassword").displayName("SSL Trust Store Password").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SecureSocketOptions").tabName("Security").sortOrder(propNum++).consoleHelp("The password for the trust store."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        SSLTrustStoreType = new StringProperty(ApplicationServer.class, "trustStoreType").displayName("SSL Trust Store Type").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SecureSocketOptions").tabName("Security").sortOrder(propNum++).consoleHelp("The type for the trust store."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        SSLKeyStore = new StringProperty(ApplicationServer.class, "keyStore").displayName("SSL Key Store").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SecureSocketOptions").tabName("Security").sortOrder(propNum++).consoleHelp("The location for the store where private key and associated public key are stored."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        SSLKeyStorePassword = new StringProperty(ApplicationServer.class, "keyStorePassword").displayName("SSL Key Store Password").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SecureSocketOptions").tabName("Security").sortOrder(propNum++).consoleHelp("The password for the key store."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        SSLKeyStoreType = new StringProperty(ApplicationServer.class, "keyStoreType").displayName("SSL Key Store Type").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SecureSocketOptions").tabName("Security").sortOrder(propNum++).consoleHelp("The type for the key store."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // getFIPSEnabled also requires SSLEnvironment to report FIPS as available.
        fipsEnabled = new BooleanProperty(ApplicationServer.class, "fipsEnabled").displayName("FIPS Mode Enabled").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SecureSocketOptions").tabName("Security").defaultValue(false).sortOrder(propNum++).consoleHelp("Enable FIPS mode."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        allowUnauthenticatedUserInvoke = new BooleanProperty(ApplicationServer.class, "allowUnauthenticatedUserInvoke").displayName("Allow Unauthenticated User Invoke").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("CORBA Invoke Options").tabName("Security").defaultValue(false).sortOrder(propNum++).consoleHelp("Allow unauthenticated user to invoke CORBA components."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        smServerAddress = new StringProperty(ApplicationServer.class, "smServer").displayName("SiteMinder Server Address").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).consoleHelp("SiteMinder Server Address."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        smAgentName = new StringProperty(ApplicationServer.class, "smAgent").displayName("SiteMinder Agent Name").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).consoleHelp("SiteMinder Agent Name."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        smAgentPassword = new StringProperty(ApplicationServer.class, "smAgentPassword").displayName("SiteMinder Agent Password").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).consoleHelp("SiteMinder Agent Password."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // Default port values 44443, 44442 and 44441 for the three service ports; the getters
        // below return them per server.
        smAuthorizationPort = new IntProperty(ApplicationServer.class, "smAuthorizationPort").defaultValue(44443).displayName("SiteMinder Authorization Port").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).consoleHelp("SiteMinder Authorization Port."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        smAuthenticationPort = new IntProperty(ApplicationServer.class, "smAuthenticationPort").defaultValue(44442).displayName("SiteMinder Authentication Port").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).consoleHelp("SiteMinder Authentication Port."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        smAccountingPort = new IntProperty(ApplicationServer.class, "smAccountingPort").defaultValue(44441).displayName("SiteMinder Accounting Port").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).consoleHelp("SiteMinder Accounting Port."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        smAgentDebug = new StringProperty(ApplicationServer.class, "smAgentDebug").displayName("SiteMinder Agent Debug").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).defaultValue("false").consoleHelp("SiteMinder Agent Debug."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        smRoleDebug = new StringProperty(ApplicationServer.class, "smRoleDebug").displayName("SiteMinder Role Debug").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).defaultValue("false").consoleHelp("SiteMinder Role Debug."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        smTimeout = new IntProperty(ApplicationServer.class, "smTimeout").displayName("SiteMinder Timeout").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).consoleHelp("SiteMinder Timeout."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        smSize = new IntProperty(ApplicationServer.class, "smSize").defaultValue(600).displayName("SiteMinder Cache Size").displayOnlyIf(showAdvancedPropertiesProperty, "true").groupBoxName("Servers_Security_SiteMinderOptions").tabName("Security").sortOrder(propNum++).consoleHelp("SiteMinder Cache Size."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // The legalValues of "serviceComponents" are built into the code.
        serviceComponentsProperty = new ListProperty(ApplicationServer.class, "serviceComponents").defaultValue("none").displayName("Service Components").legalValues(ServiceComponent.class).sortOrder(propNum++).groupBoxName("Servers_Services_ServiceComponents").tabName("Services").consoleHelp("List of service components to execute at server startup."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // The legalValues of "scheduledTasks" are built into the code.
        scheduledTasksProperty = new ListProperty(ApplicationServer.class, "scheduledTasks").defaultValue("none").displayName("Scheduled Tasks").legalValues(ScheduledTask.class).sortOrder(propNum++).groupBoxName("Servers_Tasks_ScheduledTasks").tabName("Tasks").consoleHelp("List of task names to be executed by the task scheduler."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // By default use multiple threads for ODBC calls.

        singleThreadedOdbcProperty = new BooleanProperty(ApplicationServer.class, "singleThreadedOdbc").displayName("Single Threaded ODBC Calls").defaultValue(false).tabName("Performance").sortOrder(propNum++).consoleHelp("Server makes ODBC calls in single threaded mode."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        // These four descriptors are keyed by SystemProperties.class under djc.* names and are
        // read with no server argument, so they reflect process-wide settings rather than this
        // instance's properties. start uses them for console echo and for the EJB, web and JMS
        // trace switches.
        echoLogSystemProperty = new BooleanProperty(SystemProperties.class, "djc.echoLog");
        jmsTraceSystemProperty = new BooleanProperty(SystemProperties.class, "djc.jmsTrace");
        ejbTraceSystemProperty = new BooleanProperty(SystemProperties.class, "djc.ejbTrace");
        webTraceSystemProperty = new BooleanProperty(SystemProperties.class, "djc.webTrace");
    }

    /**
     * Abstract formatters return the localized text that start, stop and init print; the subclass
     * decides the wording.
     */
    public abstract String formatAlreadyRunning(String serverName);

    public abstract String formatProductEdition(String edition);

    public abstract String formatLicenseExpireDate(String date);

    public abstract String formatLicenseNotice(String notice);

    public abstract String formatServerAdminPasswordNotSet(String command);

    public abstract String formatServerLogFile(String logFile);

    public abstract String formatHttpListeners(String listeners);

    public abstract String formatIiopListeners(String listeners);

    public abstract String formatServerStarted();

    public abstract String formatDebugServerStarted();

    public abstract String formatStartingServices();

    public abstract String formatStoppingServer();

    public abstract String formatRestartingServer();

    public abstract String formatAdvancedEdition();

    public abstract String formatExpressEdition();

    public abstract String formatMobileEdition();

    public abstract String formatPbServerConfigurationException();

    public abstract String formatPbServerIsNotConfigured();

    /**
     * Prints an optional leading message and the option list, then exits with status 1 in every
     * case, including when -help was requested.
     */
    public static void usage(String msg) {
        if (msg != null && msg.length() > 0) {
            System.out.println(msg);
        }

        System.out.println("Usage: run-server | start-server  [Option(s)] [server-instance-name]:");
        System.out.println("");
        System.out.println("Options:");
        System.out.println("-help                            - print out the help message");
        System.out.println("-h                               - print out the help message");
        System.out.println("-jdk15                           - start with jdk15");
        System.out.println("-jdk16                           - start with jdk16");
        System.out.println("-rt15                            - start using eas-server-15.jar");
        System.out
        .println("-rt16                            - start using eas-server-16.jar (can only be used with JDK 1.6)");
        System.out.println("-quiet                           - start without message");
        System.out.println("-verbose                         - start with verbose true");
        System.out.println("-debug                           - start in debug mode");
        System.out.println("-jpda                            - start with JPDA debugger enabled");
        System.out.println("-jpdaPort <jpdaPort>             - specify the JPDA debugger port.default is 5005");
        System.out.println("-jpdaSuspend                     - start suspend and wait for a debugger to connec");
        System.out.println("-fips                            - start with fips support");
        System.out.println("-msdev                           - start with msdev");
        System.out.println("");
        System.out.println("server-instance-name:            - Instance name of the server.");
        System.out.println("");
        System.out.println("");

        System.exit(1);
    }

    public static void usage() {
        usage(null);
    }

    /**
     * Name given to init; the component framework uses it together with getInstanceProperties.
     */
    public String getInstanceName() {
        return _name;
    }

    public PropertyMap getInstanceProperties() {
        return _props;
    }

    /**
     * Returns true when this server's lock file cannot be locked by this process, which start
     * treats as another instance already running.
     */
    public boolean anotherProcessHasLock() {

        // Uses a java.nio file lock.
        String lockFileName = SystemProperties.getTempDir() + "/lock/server-" + _name + ".lock"; //$NON-NLS-1$ //$NON-NLS-2$
        File lockFile = new File(lockFileName);
        if (!lockFile.exists()) {
            // When the file is missing, directories for the path are prepared and the file is
            // created empty.
            FileUtil.mkdirs(lockFileName);
            try {
                FileWriter fw = new FileWriter(lockFileName);

                fw.flush();
                fw.close();

            }
            catch (IOException ex) {
                ex.printStackTrace();
                // Failing to create the lock file is reported as locked, so start prints the
                // already-running message and returns.
                return true;
            }
        }
        else {
            if (lockFile.isDirectory()) {
                // A directory at the lock path is a configuration error and aborts with
                // SystemException.
                throw new SystemException("Attempted to lock a file which is a directory: " + lockFileName); //$NON-NLS-1$
            }
        }

        FileOutputStream fos = null;
        FileChannel fc = null;

        // try to acquire the lock.
        try {
            fos = new FileOutputStream(lockFile);
            fc = fos.getChannel();
            // tryLock returns null when another process holds the lock. Any exception, such as a
            // lock already held through another channel in this JVM, is ignored and leaves fl
            // null.
            fl = fc.tryLock();
        }
        catch (Exception ignore) {
        }

        // On failure the stream is closed and true returned. On success the stream stays open,
        // because closing its channel would release the lock.
        if (fl == null) {
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (Exception ignore) {
                }
            }

            return true;
        }

        return false;
    }

    public boolean enableHttpRequestLog() {
        return _enableHttpRequestLog;
    }

    public boolean enableProxiedForAddress() {
        return _enableProxiedForAddress;
    }

    /**
     * Null until start has read the httpContexts property.
     */
    public List httpContexts() {
        return _httpContexts;
    }

    // ---------- Used at server runtime ----------

    public String getClusterName() {
        return _clusterName;
    }

    public List getHttpListeners() {
        return _httpListeners;
    }

    /**
     * Read from the instance properties on each call rather than cached.
     */
    public String getHttpWebAppEventListener() {
        return httpWebAppEventListenerProperty.getString(this);
    }

    /**
     * Reads the named server's stored listener list, with "http1" as the fallback; see
     * getListeners for how the list is built.
     */
    public static List getHttpListeners(String serverName) {
        return getListeners(serverName, "httpListeners", httpListenersProperty, "http1"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public static String getDomainName() {
        String domain = httpDomainProperty.getString(ApplicationServer.getInstance());
        if (domain.startsWith(".")) { //$NON-NLS-1$
            return "www" + domain; //$NON-NLS-1$
        }
        else {
            return domain;
        }
    }

    /**
     * Returns the default server without creating one, so it can be null before the first
     * getInstance.
     */
    public static ApplicationServer getServer() {
        return _server;
    }

    public List getIiopListeners() {
        return _iiopListeners;
    }

    /**
     * Same as the HTTP helper, with "iiop1" as the fallback listener name.
     */
    public static List getIiopListeners(String serverName) {
        return getListeners(serverName, "iiopListeners", iiopListenersProperty, "iiop1"); //$NON-NLS-1$               //$NON-NLS-2$
    }

    public List getRmiListeners() {
        return _rmiListeners;
    }

    /**
     * The fallback is the literal "none", which is passed to SocketListener.getList when nothing
     * is stored.
     */
    public static List getRmiListeners(String serverName) {
        return getListeners(serverName, "rmiListeners", rmiListenersProperty, "none"); //$NON-NLS-1$  //$NON-NLS-2$
    }

    public boolean isReady() {
        return _isReady;
    }

    /**
     * Goes through getInstance, so asking about an unknown name creates and initializes that
     * server.
     */
    public static boolean isReady(String serverName) {
        return getInstance(serverName).isReady();
    }

    /**
     * Admin mode: the server is no longer ready, for the reason given, until setReady.
     */
    public void setAdmin(String reason) {
        _adminReason = reason;
        _isReady = false;
    }

    /**
     * Clears the admin reason before setting ready, so getAdminReason returns null once the server
     * is ready again.
     */
    public void setReady() {
        _adminReason = null;
        _isReady = true;
    }

    /**
     * The reason the server is in admin mode, or null when it is not.
     */
    public String getAdminReason() {
        return _adminReason;
    }

    public boolean isRunning() {
        return _isRunning;
    }

    public String getWebContainer() {
        return webContainerProperty.getString(this);
    }

    /**
     * Runs the whole startup on the calling thread and then waits on _stopMain until _stopCalled
     * is set, so the call returns only after stop or restart. init must already have run, which
     * getInstance guarantees. If another process holds the lock, it prints a message and returns
     * at once.
     */
    public void start() {

        // Refuse to start if another process holds the lock for this server.

        if (anotherProcessHasLock()) {
            System.out.println(formatAlreadyRunning(_name));
            // Marking stop as called here makes any later stop or restart on this instance do
            // nothing, so doStop never runs for a server that did not start.
            _stopCalled = true;

            return;
        }

        // Delete old LocalRestartTask and LocalStopTask files before running
        // the task scheduler
        LocalRestartTask.deleteFile();
        // Both task marker files are deleted before the scheduler runs its first task.
        LocalStopTask.deleteFile();

        TaskScheduler.getInstance().start(new CleanupTempDirs(), 0);

        // The original stream is kept before the console may be redirected below, so banner and
        // status lines still reach the real console.
        _console = System.out;

        // support for the -help or -h argument

        String helpOption = SystemProperties.getInstance().getProperty("djc.help", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        // usage exits the process, so a help request ends startup here.
        if (helpOption.equals("true")) //$NON-NLS-1$
        {
            usage();
        }

        if (enableDriverManagerLogProperty.getBoolean(this)) {
            DriverManager.setLogWriter(_logPrintWriter);
        }

        // for tck test
        // remove the jacc_log.txt in domain1 directory
        String _enableTCKProp = SystemProperties.getInstance().getProperty("djc.tck", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        // When the djc.tck system property is "true", an old JACC log file under the default
        // domain is removed before startup continues.
        if (_enableTCKProp.equals("true")) //$NON-NLS-1$
        {
            FileUtil.deleteFile(SystemProperties.getHome() + "/domains/domain1/logs/jacc_log.txt"); //$NON-NLS-1$
        }

        boolean echoLog = echoLogSystemProperty.getBoolean();

        boolean captureConsoleOutput = captureConsoleOutputProperty.getBoolean(this);
        // Console capture needs all three conditions; when it applies, both System.out and
        // System.err are replaced by one ConsoleOutputStream wrapping the saved original.
        if (captureConsoleOutput && !echoLog && !ProcessInfo.isPbServerPlugin()) {
            PrintStream newOut = new ConsoleOutputStream(_console);
            System.setOut(newOut);
            System.setErr(newOut);
        }

        List traceModules = ListUtil.getCommaSeparatedList(traceModulesProperty.getString(this));

        // The session cache trace is turned on by any of three triggers: a trace module starting
        // with "ejbjar-", a "djc.trace:ejb..." system property equal to "true", or the
        // djc.ejbTrace switch. Example: traceModules "ejbjar-orders,webapp-shop" sets it through
        // the first trigger.
        boolean traceEjbSessionCache = false;

        Iterator t = traceModules.iterator();
        while (t.hasNext()) {
            String trace = (String)t.next();
            if (trace.startsWith("ejbjar-")) { //$NON-NLS-1$
                traceEjbSessionCache = true;
            }
        }

        Iterator p = SystemProperties.getInstance().entrySet().iterator();
        while (p.hasNext()) {
            Map.Entry entry = (Map.Entry)p.next();
            String property = (String)entry.getKey();
            Object value = entry.getValue();

            // The value is compared as an object, so only an entry whose value equals the string
            // "true" counts.
            if (property.startsWith("djc.trace:ejb") && value.equals("true")) //$NON-NLS-1$ //$NON-NLS-2$
            {
                traceEjbSessionCache = true;
            }
        }

        // The global EJB trace switch enables component tracing and the session cache trace
        // together.
        if(ejbTraceSystemProperty.getBoolean()) {
            SystemProperties.getInstance().setProperty("djc.trace:ejb.components", "true"); //$NON-NLS-1$ //$NON-NLS-2$
           traceEjbSessionCache =true;
        }
        if(traceEjbSessionCache) {
            SystemProperties.getInstance().setProperty("djc.trace:com.sybase.ejb.server.SessionCache", "true"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        if(webTraceSystemProperty.getBoolean()) {
            SystemProperties.getInstance().setProperty("djc.trace:web.components", "true");  //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The JMS switch turns on tracing for the JMS package and two message classes at once.
        if(jmsTraceSystemProperty.getBoolean()) {
            SystemProperties.getInstance().setProperty("djc.trace:com.sybase.jms",   "true"); //$NON-NLS-1$ //$NON-NLS-2$
            SystemProperties.getInstance().setProperty("djc.trace:com.sybase.CORBA.cts.MessageQueueImpl",  "true");  //$NON-NLS-1$ //$NON-NLS-2$
            SystemProperties.getInstance().setProperty("djc.trace:com.sybase.CORBA.cts.MessageServiceImpl",   "true"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        boolean workOffline = workOfflineProperty.getBoolean(this);

        // workOffline is published to the JVM system properties here, and later to the
        // SystemProperties instance as well, so both stores carry it.
        if (workOffline) {
            System.setProperty("jms.workOffline", "true"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Unless single threaded ODBC is already set system-wide, take the
        // value from this server instance.
        SystemProperties.getInstance();
        // A process-wide true value is kept. Otherwise the server's own boolean is stored as the
        // string "true" or "false", so a server setting can turn it on but never override a true
        // system setting.
        if (!SystemProperties.singleThreadedOdbcProperty.getBoolean()) {
            SystemProperties.getInstance().setProperty(
                                                       SystemProperties.singleThreadedOdbcProperty.getPropertyName(), singleThreadedOdbcProperty.getBoolean(this) + "");//$NON-NLS-1$
        }

        String firstHost = null;
        int firstPort = 0;

        // The first IIOP listener provides the host and port; the first HTTP listener is used only
        // when no IIOP listener gave a host. With neither, null and 0 are passed on.
        if (_iiopListeners.size() != 0) {
            SocketListener first = (SocketListener)_iiopListeners.get(0);

            firstHost = first.getHost();
            firstPort = first.getPort();
        }

        if (_httpListeners.size() != 0 && firstHost == null) {
            SocketListener first = (SocketListener)_httpListeners.get(0);

            firstHost = first.getHost();
            firstPort = first.getPort();
        }

        String processID = processIDProperty.getString(this);
        ProcessInfo.setProcessID(firstHost, firstPort, processID);
        processID = ProcessInfo.getProcessID();

        // Server and cluster names are published as djc.serverName and djc.clusterName; the
        // cluster value is "" for a standalone server.
        SystemProperties.getInstance().setProperty("djc.serverName", _name); //$NON-NLS-1$
        SystemProperties.getInstance().setProperty("djc.clusterName", _clusterName); //$NON-NLS-1$

        String adminPasswordHash = User.getInstance("admin@system").getPasswordHash(); //$NON-NLS-1$
        // The system password is the part of the admin user's stored hash after its first ":" and
        // before the next "@", as split by StringUtil.afterFirst and beforeFirst; for a hash
        // "a:b@c" it is "b".
        String systemPassword = StringUtil.beforeFirst("@", StringUtil.afterFirst(":", adminPasswordHash)); //$NON-NLS-1$ //$NON-NLS-2$

        // when running as an EJB proxy without an admin password, use a random password
        if (systemPassword.length() == 0 && ProcessInfo.isEjbProxyJar()) {
            // An EJB proxy with no admin password gets a random value made of "P$" followed by the
            // absolute value of a SecureRandom long.
            systemPassword = "P$" + Math.abs(new SecureRandom().nextLong()); //$NON-NLS-1$

        }

        // With still no password, the set-admin-password command path is printed. Outside the
        // PbServer plugin the process then sleeps 10 seconds and exits with EXIT_PASSWORD_ERROR
        // (1); the plugin continues with an empty password.
        if (systemPassword.length() == 0) {
            String setAdminPasswordCommand = FileUtil.pretty(SystemProperties.getHome() + "/bin/set-admin-password" //$NON-NLS-1$
                                                             + FileUtil.getShellExtension());

            // Only a path containing a space is passed through FileUtil.platformPath before it is
            // printed.
            if (setAdminPasswordCommand.indexOf(' ') != -1) {
                setAdminPasswordCommand = FileUtil.platformPath(setAdminPasswordCommand);
            }

            System.out.println(formatServerAdminPasswordNotSet(setAdminPasswordCommand));
            if (!ProcessInfo.isPbServerPlugin()) {
                ThreadUtil.sleep(10000);
                System.exit(EXIT_PASSWORD_ERROR);
            }
        }

        // Longer values are cut to their first 16 characters; a 20-character value keeps
        // characters 0 to 15.
        if (systemPassword.length() > 16) {
            systemPassword = systemPassword.substring(0, 16);
        }

        // The system identity is the fixed user name "[system]" together with the password derived
        // above.
        com.sybase.djc.security.SecurityManager.getInstance().setSystemUsername("[system]"); //$NON-NLS-1$
        com.sybase.djc.security.SecurityManager.getInstance().setSystemPassword(systemPassword);

        // Outside the PbServer plugin the JVM SSL properties are set from the getters, which
        // supply default store paths, the "jks" type and a built-in default password when nothing
        // is configured.
        if(!ProcessInfo.isPbServerPlugin()) {
            System.setProperty("javax.net.ssl.trustStore", getSSLTrustStore()); //$NON-NLS-1$
            System.setProperty("javax.net.ssl.keyStore", getSSLKeyStore()); //$NON-NLS-1$
            System.setProperty("javax.net.ssl.trustStoreType", getSSLTrustStoreType()); //$NON-NLS-1$
            System.setProperty("javax.net.ssl.keyStoreType", getSSLKeyStoreType()); //$NON-NLS-1$
            System.setProperty("javax.net.ssl.keyStorePassword", getSSLKeyStorePassword()); //$NON-NLS-1$
            System.setProperty("javax.net.ssl.trustStorePassword", getSSLTrustStorePassword()); //$NON-NLS-1$
        }

        // A JAAS configuration path already given on the command line is kept; otherwise the file
        // under the home config directory is used. EJB proxy and PbServer jars skip this step.
        if (!ProcessInfo.isEjbProxyJar() && !ProcessInfo.isPbServerJar()) {
            String jaasConfig = System.getProperty("java.security.auth.login.config"); //$NON-NLS-1$
            if (jaasConfig == null) {
                System.setProperty("java.security.auth.login.config", SystemProperties.getHome() + "/config/eas_jaas.cfg"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        workOffline = workOfflineProperty.getBoolean(this);

        if (workOffline) {
            SystemProperties.getInstance().setProperty("jms.workOffline", "true"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Registers this server for component refresh callbacks, which reach refresh.
        Component.registerInstanceRefresh(this);

        _isRunning = true;

        List startResources = ListUtil.getCommaSeparatedList(startResourcesProperty.getString(this));

        String serviceComponents = serviceComponentsProperty.getString(this);
        // scList is parsed before serviceComponents is extended, so the later contains checks see
        // only the configured names, not the ones appended here.
        List<String> scList = ListUtil.getCommaSeparatedList(serviceComponents);
        // EjbProxy in the list marks the process as proxy server when running from the PbServer
        // jar and as proxy client otherwise. Without it, an EJB proxy jar appends EjbProxy and
        // becomes a client.
        if (scList.contains("EjbProxy")) {
            if (ProcessInfo.isPbServerJar()) {
                ProcessInfo.setEjbProxyServer();
            } else {
                ProcessInfo.setEjbProxyClient();
            }
        } else {
            if (ProcessInfo.isEjbProxyJar()) { // add EjbProxy to the service components
                serviceComponents += ",EjbProxy"; //$NON-NLS-1$
                ProcessInfo.setEjbProxyClient();
            }
        }

        // The plugin flag is set only here, after earlier isPbServerPlugin checks such as console
        // capture, the password exit and the SSL properties have already been evaluated.
        if (scList.contains("PbServer")) {
            ProcessInfo.setPbServerPlugin();
        } else {
            if (ProcessInfo.isPbServerPlugin()) { // add PbServer to the service components
                serviceComponents += ",PbServer"; //$NON-NLS-1$
            }
        }

        // put tdshandler into serviceComponents
        if ((_jtdsListeners.size() != 0) && !scList.contains("TdsHandler") && !ProcessInfo.isPbServerPlugin()) { //$NON-NLS-1$
            // With JTDS listeners configured, TdsHandler is appended unless it is already listed
            // or the process is a plugin or any EJB proxy role; "none" becomes "none,TdsHandler".
            if(!ProcessInfo.isEjbProxyClient() && !ProcessInfo.isEjbProxyServer())
            {
                serviceComponents += ",TdsHandler"; //$NON-NLS-1$
            }
        }

        _featureManagerConfig = featureManagerConfigProperty.getString(this);
        // The license manager is created after the feature configuration is stored and is started
        // immediately; doStop stops it.
        lm = SupLicenseManagerFactory.getLicenseManager();

        lm.start();

        // The console banner shows the license manager's product and version, while
        // infoProductVersionEdition receives this class's getProduct and getVersion with the same
        // edition tag.
        if (!_quiet) {
            String editionTag = lm.getProductEditionString();
            _console.println("");
            _console.println(lm.getProduct() + " " + lm.getVersion() + " " + editionTag); //$NON-NLS-1$ //$NON-NLS-2$
            _console.println("");
            infoProductVersionEdition(getProduct(), getVersion(), editionTag);
        }

        String logFile = SystemProperties.logFile();

        if (!_quiet) {
            _console.println(formatServerLogFile(logFile));
        }

        String userStartModulesText = userStartModulesProperty.getString(this);
        List userStartModules = ListUtil.getCommaSeparatedList(userStartModulesText);

        String userExcludeModulesText = userExcludeModulesProperty.getString(this);
        List userExcludeModules = ListUtil.getCommaSeparatedList(userExcludeModulesText);

        // Example: start list "all" with exclude list "ejbjar-test" yields every user module
        // except ejbjar-test; see getModulesToStart.
        List userModulesToStart = getModulesToStart(userStartModules, userExcludeModules, getAllUserModules());

        String systemStartModulesText = systemStartModulesProperty.getString(this);
        List systemStartModules = ListUtil.getCommaSeparatedList(systemStartModulesText);

        String systemExcludeModulesText = systemExcludeModulesProperty.getString(this);
        List systemExcludeModules = ListUtil.getCommaSeparatedList(systemExcludeModulesText);

        List sysModulesToStart = getModulesToStart(systemStartModules, systemExcludeModules, getAllSystemModules());

        List allModulesToStart = new ArrayList();

        // System modules are added first and user modules after them, and addIfNotPresent keeps
        // only the first occurrence of a name.
        Iterator i = sysModulesToStart.iterator();
        while (i.hasNext()) {
            ListUtil.addIfNotPresent(allModulesToStart, (String)i.next());
        }

        i = userModulesToStart.iterator();
        while (i.hasNext()) {
            ListUtil.addIfNotPresent(allModulesToStart, (String)i.next());
        }

        // ANY_MODULE without applications lists every package as an "ejbjar-" or "webapp-" module;
        // the package helpers use it to expand "application-" entries.
        List allPackages = getAllModules(ANY_MODULE, false);
        List allEjbPackages = getEjbPackages(allModulesToStart, allPackages);
        List allWebPackages = getWebPackages(allModulesToStart, allPackages);
        // Fills the map read by isModuleNameInStartList with the component names of every EJB
        // package to start.
        setAllEjbModulesToStart(allEjbPackages);

        _enableHttpRequestLog = enableHttpRequestLogProperty.getBoolean(this);

        _enableProxiedForAddress = enableProxiedForAddressProperty.getBoolean(this);

        // The HTTP context names are stored here for httpContexts to return.
        _httpContexts = httpContextsProperty.getList(this);

        // The web service URLs are built from the first HTTP listener's string form, for example
        // "<listener>/wsh" and "<listener>/wfs", and published as djc.wsh and djc.wfs.
        if (_httpListeners.size() > 0) {
            String wshURL = _httpListeners.get(0).toString() + "/wsh"; //$NON-NLS-1$
            String wfsURL = _httpListeners.get(0).toString() + "/wfs"; //$NON-NLS-1$

            System.setProperty("djc.wfs", wfsURL); //$NON-NLS-1$
            System.setProperty("djc.wsh", wshURL); //$NON-NLS-1$
        }

        if (!_quiet) {
            _console.println();

            if (_httpListeners.size() != 0) {
                _console.println(formatHttpListeners(ListUtil.formatCommaSeparatedList(_httpListeners)));
            }

            if (_iiopListeners.size() != 0) {
                _console.println(formatIiopListeners(ListUtil.formatCommaSeparatedList(_iiopListeners)));
            }
        }

        // Touch ExceptionLog and StatisticLog _before_ we call
        // ServiceComponent.startAll() below.

        ExceptionLog.getInstance();
        // The exception and statistic logs are created before ServiceComponent.startAll runs
        // below.
        StatisticLog.getInstance();

        if (!_quiet) {
            _console.println();

            _console.println(formatStartingServices());

            // The cluster ID is logged only for clustered servers; it was stored in ProcessInfo by
            // init.
            if (_clusterName.length() != 0) {
                String clusterID = ProcessInfo.getClusterID();
                infoClusterID(clusterID);
            }

            infoProcessID(processID);

            infoOperatingSystem(SystemProperties.getOsArchProperty(), SystemProperties.getOsNameProperty(),
                                SystemProperties.getOsVersionProperty());

            infoJavaClassPath(SystemProperties.classPathProperty.getString());

            infoJavaStartupOptions(javaStartupOptionsProperty.getString());

            infoJavaVirtualMachine(SystemProperties.getJvmInfoProperty(), SystemProperties.getJvmNameProperty(),
                                   SystemProperties.getJvmVendorProperty(), SystemProperties.getJvmVersionProperty());
        }

        ObjectRef.registerLocalEndpoint("0:0"); //$NON-NLS-1$
        ObjectRef.registerLocalEndpoint("localhost:0"); //$NON-NLS-1$
        ObjectRef.registerLocalEndpoint("127.0.0.1:0"); //$NON-NLS-1$

        if (_clusterName.length() != 0) {
            ObjectRef.registerLocalEndpoint(_clusterName + ":0"); //$NON-NLS-1$
        }

        // Register MessageHandler.getLocalHandler() for local cross-component
        // calls.

        LocalConnection.registerHandler(MessageHandler.getLocalHandler());
        // The local message handler and the host resolver are installed before any service
        // component starts, so local calls made during startup can use them.
        ObjectRef.$registerHostResolver(new HostResolverImpl());

        // Service components are started in two passes: this one with true runs before naming
        // bindings and resources, the later one with false runs after them.
        ServiceComponent.startAll(serviceComponents, true);

        // Switch back to the original user group

        switchBackUserGroup();

        // The name service is obtained while the process still has its starting identity; the
        // identity switch back and the switch to the configured user surround this call.
        NameService nameService = NameService.getInstance();

        // Switch to unix user group if it's specified
        switchOSUserGroup();

        // Bind the naming services only when IIOP listeners are configured
        if (_iiopListeners.size() != 0) {
            // The naming, cluster, CosNaming and transaction-current components are bound only
            // when at least one IIOP listener exists, and the transaction current is skipped in
            // the PbServer plugin.
            nameService.bindComponent("NameService", "com.sybase.djc.rmi.iiop.server.ServerNamingContext"); //$NON-NLS-1$ //$NON-NLS-2$

            nameService.bindComponent("ClusterService", "com.sybase.djc.server.ClusterService"); //$NON-NLS-1$ //$NON-NLS-2$

            nameService.bindComponent("CosNaming/NamingContext", "com.sybase.djc.rmi.iiop.server.CosNamingContextImpl"); //$NON-NLS-1$ //$NON-NLS-2$

            nameService.bindComponent("PCosNaming/NamingContext\0/", //$NON-NLS-1$
                                      "com.sybase.djc.rmi.iiop.server.CosNamingContextImpl"); //$NON-NLS-1$

            if (!ProcessInfo.isPbServerPlugin()) {
                nameService.bindComponent("CosTransactions/Current", "com.sybase.djc.ots.SrvCurrentImpl"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        // EJB packages are bound in the name service except in the PbServer plugin.
        if (!ProcessInfo.isPbServerPlugin()) {
            nameService.bindPackages(allEjbPackages);
        }

        ServiceComponent.startAll(serviceComponents, false);

        // Resources are started after the second service pass and before the security manager,
        // transaction manager and task scheduler are obtained.
        startResources(startResources);

        com.sybase.djc.security.SecurityManager.getInstance();

        TransactionManager.getInstance();

        TaskScheduler.getInstance();

        // Outside the plugin, the scheduler is given the EJB packages to start; scheduled tasks
        // listed for this server follow.
        if (!ProcessInfo.isPbServerPlugin()) {
            TaskScheduler.getInstance().start(allEjbPackages);
        }

        String scheduledTasks = scheduledTasksProperty.getString(this);
        ScheduledTask.startAll(scheduledTasks);

        // These loops only log each module to start; webapp- modules are skipped when there is no
        // HTTP listener.
        i = sysModulesToStart.iterator();
        while (i.hasNext()) {
            String module = (String)i.next();

            if (_httpListeners.size() == 0 && module.startsWith("webapp-")) //$NON-NLS-1$
            {
                continue;
            }

            infoStartingModule(module);
        }

        i = userModulesToStart.iterator();
        while (i.hasNext()) {
            String module = (String)i.next();

            if (_httpListeners.size() == 0 && module.startsWith("webapp-")) //$NON-NLS-1$
            {
                continue;
            }

            infoStartingModule(module);
        }

        // The RMI server is started with its listeners between a switch back to the starting
        // identity and a switch to the configured user.
        if (_iiopListeners.size() != 0) {
            _rmiServer = RmiServer.getInstance();
            _rmiServer.setListeners(_iiopListeners);

            if (!_quiet) {
                infoStartingIiopListeners(ListUtil.formatCommaSeparatedList(_iiopListeners));
            }

            // switch back user group

            switchBackUserGroup();

            _rmiServer.start();

            // Switch to unix user group again

            switchOSUserGroup();
        }

        // The web server gets the web packages derived from the start list. A failure is logged
        // through errorFailedToStartWebServer and startup continues without it.
        if (_httpListeners.size() != 0) {
            _webServer = WebServer.getInstance();
            _webServer.setListeners(_httpListeners);

            if (!_quiet) {
                infoStartingHttpListeners(ListUtil.formatCommaSeparatedList(_httpListeners));
            }

            try {
                _webServer.start(allWebPackages);
            }
            catch (Throwable th) {
                errorFailedToStartWebServer(th);
            }
        }

        // Bind the "bind:" properties in two passes: first the plain values,
        // then those referring to components or interfaces.

        i = (new TreeMap(_props)).entrySet().iterator();
        // "bind:" properties are bound in two passes over a sorted copy, so names bind in key
        // order. This first pass binds plain values; the second binds values beginning with
        // "component" or "interface".
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            String property = (String)entry.getKey();
            String value = (String)entry.getValue();

            // A null value aborts startup with the offending property name in the message.
            if (value == null) {
                throw new NullPointerException("property = " + property); //$NON-NLS-1$
            }

            if (property.startsWith("bind:") && !value.startsWith("component") && !value.startsWith("interface")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            {
                // Example: "bind:jdbc/orders" binds the name "jdbc/orders" to the property's
                // value.
                String name = property.substring("bind:".length());

                nameService.bind(name, value);
            }
        }

        i = (new TreeMap(_props)).entrySet().iterator();

        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            String property = (String)entry.getKey();
            String value = (String)entry.getValue();

            if (value == null) {
                throw new NullPointerException(component + ", property = " + property); //$NON-NLS-1$
            }

            if (property.startsWith("bind:") && (value.startsWith("component") || value.startsWith("interface"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            {
                String name = property.substring("bind:".length());

                nameService.bind(name, value);
            }
        }

        // The server reports ready only after listeners and bindings are in place. In a cluster
        // the message service component is then created.
        _isReady = true;
        if (_clusterName.length() != 0) {
            com.sybase.djc.Component.forName("com.sybase.jms.server.MessageService").getInstance();
        }

        // Service components get their run phase only after the server is ready, and the user
        // start modules are registered for module refresh.
        ServiceComponent.runAll();
        ModuleRefreshDelegator.registerUserStartModules(userModulesToStart);

        if (SystemProperties.getInstance().getProperty(DJC_DEBUG, "").equals("true")) { //$NON-NLS-1$ //$NON-NLS-2$
            _console.println(formatDebugServerStarted());
        }
        else {
            _console.println(formatServerStarted());
        }

        // Set this true and block the call to start() until stop is called
        serverStarted = true;

        // The loop tolerates spurious wake-ups and interrupts by waiting again until _stopCalled
        // is true. The finally block resets serverStarted on every wake-up, so isServerStarted
        // reports false from the first one on.
        synchronized (_stopMain) {
            while (!_stopCalled) {
                try {
                    _stopMain.wait();
                }
                catch (java.lang.InterruptedException ignore) {
                }
                finally {
                    serverStarted = false;
                }
            }
        }
    }

    public static boolean isServerStarted() {
        return serverStarted;
    }

    /**
     * A restart goes through the same single-shot guard as stop, then RestartThread runs doStop.
     */
    public void restart() {
        stop(true);
    }

    public void stop() {
        // On non-Windows systems the server's temp directory is removed when stopping; on Windows
        // init removes it instead.
        if (!FileUtil.isWindows()) {
            FileUtil.removeTempDir(_name);
        }

        stop(false);
    }

    /**
     * Only the first call does anything: it logs, prints to the saved console if start got that
     * far, and starts the stop or restart thread, so the caller returns without waiting for
     * shutdown.
     */
    public void stop(boolean restart) {
        synchronized (_stopLock) {
            if (!_stopCalled) {
                _stopCalled = true;

                if (restart) {
                    infoRestartingServer();

                    if (_console != null) {
                        _console.println(formatRestartingServer());
                    }
                }
                else {
                    infoStoppingServer();

                    if (_console != null) {
                        _console.println(formatStoppingServer());
                    }
                }

                if (restart) {
                    new RestartThread().start();
                }
                else {
                    new StopThread().start();
                }
            }
        }
    }

    /**
     * Shutdown order is scheduled tasks, service components, RMI server, web server, then the
     * license manager; the two servers are stopped only if start created them.
     */
    protected void doStop() {
        ScheduledTask.stopAll();
        ServiceComponent.stopAll();

        if (_rmiServer != null) {
            _rmiServer.stop();
        }

        if (_webServer != null) {
            _webServer.stop();
        }

        lm.stop();
    }

    public String getFeatureManagerConfig() {
        return _featureManagerConfig;
    }

    public String getServerDefaultCodeSet() {
        return defaultCodeSetProperty.getString(this);
    }

    /**
     * Returns the construction time in milliseconds, not the moment start ran.
     */
    public long getStartTime() {
        return _startTime;
    }

    public boolean getDeployConsoleOutput() {
        return deployConsoleOutputProperty.getBoolean(this);
    }

    public boolean getReverseHostLookupEnabled() {
        return reverseHostLookupEnabledProperty.getBoolean(this);
    }

    /**
     * An empty configured value is returned as null.
     */
    public String getWsTypeMappingVersion() {
        String typeMappingVersion = wsTypeMappingVersionProperty.getString(this);
        return (typeMappingVersion.length() == 0) ? null : typeMappingVersion;
    }

    /**
     * An empty or missing location defaults to "<home>/Repository/Security/truststore.jks"; the
     * key store getter below does the same with keystore.jks.
     */
    public String getSSLTrustStore() {
        // Default to SystemProperties.getHome() +
        // "/Repository/Security/truststore.jks"
        String store = SSLTrustStore.getString(this);
        if (store == null || store.length() == 0) {
            return SystemProperties.getHome() + "/Repository/Security/truststore.jks"; //$NON-NLS-1$
        }
        else {
            return store;
        }
    }

    public String getSSLKeyStore() {
        // Default to SystemProperties.getHome() +
        // "/Repository/Security/keystore.jks"
        String store = SSLKeyStore.getString(this);
        if (store == null || store.length() == 0) {
            return SystemProperties.getHome() + "/Repository/Security/keystore.jks"; //$NON-NLS-1$
        }
        else {
            return store;
        }
    }

    /**
     * Reads the raw key from the instance properties, so only a missing key yields the built-in
     * default password; a stored empty string is returned as is. The key store password getter
     * behaves the same way.
     */
    public String getSSLTrustStorePassword() {
        String passwd = _props.getProperty("trustStorePassword");
        if (passwd == null) {
            return "changeit";
        }
        else {
            return passwd;
        }
    }

    public String getSSLKeyStorePassword() {
        String passwd = _props.getProperty("keyStorePassword");
        if (passwd == null) {
            return "changeit";
        }
        else {
            return passwd;
        }
    }

    /**
     * The configured type is returned only when the configured store file exists and the type is
     * non-empty; every other case yields "jks". Existence is checked on the raw property, not on
     * the defaulted path from getSSLTrustStore.
     */
    public String getSSLTrustStoreType() {
        String store = SSLTrustStore.getString(this);
        String storeType = SSLTrustStoreType.getString(this);
        if (new File(store).exists() ) {
	        if (storeType == null || storeType.length() == 0) {
	            return "jks"; //$NON-NLS-1$
	        }
	        else {
	            return storeType;
	        }
        }
        else {
           return "jks";
        }
    }

    /**
     * Same rule as the trust store type, with an explicit null check on the store location.
     */
    public String getSSLKeyStoreType() {
        String store = SSLKeyStore.getString(this);
        String storeType = SSLKeyStoreType.getString(this);
        if (store != null && new File(store).exists() ) {
            if (storeType == null || storeType.length() == 0) {
                return "jks"; //$NON-NLS-1$
            }
            else {
                return storeType;
            }
        }
        else {
           return "jks";
        }
    }

    public RmiServer getRmiServer() {
        return _rmiServer;
    }

    public String getSiteMinderServerAddress() {
        return smServerAddress.getString(this);
    }

    public String getSiteMinderAgentName() {
        return smAgentName.getString(this);
    }

    public String getSiteMinderAgentPassword() {
        return smAgentPassword.getString(this);
    }

    public int getSiteMinderAuthorizationPort() {
        return smAuthorizationPort.getInt(this);
    }

    public int getSiteMinderAuthenticationPort() {
        return smAuthenticationPort.getInt(this);
    }

    public int getSiteMinderAccountingPort() {
        return smAccountingPort.getInt(this);
    }

    public String getSiteMinderAgentDebug() {
        return smAgentDebug.getString(this);
    }

    public String getSiteMinderRoleDebug() {
        return smRoleDebug.getString(this);
    }

    public int getSiteMinderTimeout() {
        return smTimeout.getInt(this);
    }

    public int getSiteMinderSize() {
        return smSize.getInt(this);
    }

    public boolean getFIPSAvailable() {
        return SSLEnvironment.getFipsAvailable();
    }

    /**
     * True only when the property is set for this server and SSLEnvironment reports FIPS support.
     */
    public boolean getFIPSEnabled() {
        return fipsEnabled.getBoolean(this) && this.getFIPSAvailable();
    }

    public boolean getUseCerticom() {
        return SSLEnvironment.getUseCerticom();
    }

    public boolean getHttpSSOEnabled() {
        return httpSSOProperty.getBoolean(this);
    }

    public int getHttpSessionIDLength() {
        return sessionIDLength.getInt(this);
    }

    /**
     * Fixed strings returned regardless of configuration.
     */
    public String getProduct() {
        return "Sybase Unwired Platform";
    }

    public String getLegalInfo() {
        return ProductInfo.getLegalInfo();
    }

    public String getVersion() {

        return "R1.5";
    }

    public String getEdition() {
        return "??? Edition";
    }

    public String getBuildNumber() {
        return ProductInfo.getProductBuildNumber();
    }

    // ---------- Component ServerDelegate ----------
    public void refresh() {
        // Component refresh callbacks are forwarded to ModuleRefreshDelegator.
        ModuleRefreshDelegator.serverRefresh();
    }

    // ---------- Subclass Methods ----------
    protected void init(String serverName, List argList) {
        // Called once by getInstance before the instance is stored. The name is set and published
        // first because the later property reads, cluster lookups and listener parsing depend on
        // it.
        _name = serverName;
        ProcessInfo.setServerName(_name);

        // On Windows the temp directory of this server name is removed when the instance is
        // created.
        if (FileUtil.isWindows()) {
            FileUtil.removeTempDir(_name);
        }

        Repository rp = Repository.getInstance();
        // Optional properties let a server without its own file still get a property map, tested
        // below with fileExists.
        _props = rp.getOptionalProperties(com.sybase.djc.server.ApplicationServer.class, _name);

        unixUserName = unixUserNameProp.getString(this);
        unixGroupName = unixGroupNameProp.getString(this);

        // The current IDs are captured before the first switch, so switchBackUserGroup can restore
        // them later.
        effectiveUserId = getEffectiveUserId();
        effectiveGroupId = getEffectiveGroupId();

        switchOSUserGroup();

        // A server without a file of its own gets a new map based on the "default" instance's
        // properties, which is then stored in the repository under this server's name.
        if (!_props.fileExists()) {

            _props = rp.getOptionalProperties(com.sybase.djc.server.ApplicationServer.class, "default");

            PropertyMap newServerProps = new PropertyMap(_props, 4,
            com.sybase.djc.server.ApplicationServer.class.getName(), _name);

            _props = newServerProps;

            rp.setProperties(ApplicationServer.class, _name, _props);

        }

        // djc.host.name from the system properties wins. When it is unset, a non-empty host.name
        // of this server is copied into it; when it is set and the server also defines one, a
        // warning is logged.
        String defaultHostName = SystemProperties.getInstance().getProperty("djc.host.name", "");
        if (defaultHostName.length() == 0) {
            defaultHostName = _props.getProperty("host.name", "");
            if (defaultHostName.length() > 0) {
                SystemProperties.getInstance().setProperty("djc.host.name", defaultHostName);
            }
        }
        else {
            if (_props.getProperty("host.name", "").length() > 0) {
                warnPropertyAlreadySet("host.name", serverName);
            }
        }

        // The pb-server instances require an existing configuration
        if (serverName.equals("pb-server") || serverName.equals("pb-server-proxy")) {
            // The pb-server and pb-server-proxy instances require a properties file; without one
            // an error is printed and SystemException thrown.
            if (!_props.fileExists()) {
                System.out.println("");
                System.out.println(formatPbServerConfigurationException() + ": ");
                System.out.println("");
                System.out.println("    " + formatPbServerIsNotConfigured());
                System.out.println("");

                throw new SystemException(formatPbServerIsNotConfigured());
            }
        }

        // Obtain the cluster's name so we can register its local name with
        // ObjectRef.

        List clusters = new LinkedList();

        // Every cluster is scanned for this server name in its servers list; more than one match
        // throws through errorMultipleClusters.
        Iterator i = Repository.getInstance().getInstanceNames(Cluster.class).iterator();

        while (i.hasNext()) {
            String cn = (String)i.next();
            PropertyMap cp = Repository.getInstance().getProperties(Cluster.class, cn);
            List servers = ListUtil.getCommaSeparatedList(cp.getProperty(Cluster.serversProperty.getPropertyName(), ""));

            if (servers.contains(serverName)) {
                clusters.add(cn);
            }
        }

        if (clusters.size() > 1) {
            // A server can only be in one cluster.
            throw new SystemException(errorMultipleClusters(clusters));
        }

        // No match yields the empty cluster name used throughout this class to mean standalone.
        _clusterName = (clusters.size() == 0 ? "" : (String)clusters.get(0)); //$NON-NLS-1$

        ProcessInfo.setClusterName(_clusterName);

        // For a clustered server, the cluster's ID is read from its properties and stored in
        // ProcessInfo.
        if (_clusterName.length() != 0) {
            PropertyMap cp = Repository.getInstance().getProperties(Cluster.class, _clusterName);
            String clusterID = cp.getProperty(Cluster.clusterIDProperty.getPropertyName());
            ProcessInfo.setClusterID(clusterID);
        }

        boolean inCluster = _clusterName.length() > 0;

        String iiopList = iiopListenersProperty.getString(this);
        // Wildcard hosts are expanded only for the IIOP and HTTP lists, before they are parsed;
        // JTDS and RMI lists are parsed as written.
        checkForMultiHost(iiopList, inCluster);

        // A parse failure is reported through badPropertyValue; if that returns, the list field
        // keeps its previous value.
        try {
            _iiopListeners = SocketListener.getList(iiopList);
        }
        catch (Exception ex) {
            iiopListenersProperty.badPropertyValue(_name, iiopList, ex);
        }

        String jtdsList = jtdsListenersProperty.getString(this);

        try {
            _jtdsListeners = SocketListener.getList(jtdsList);
        }
        catch (Exception ex) {
            jtdsListenersProperty.badPropertyValue(_name, jtdsList, ex);
        }

        String rmiList = rmiListenersProperty.getString(this);

        try {
            _rmiListeners = SocketListener.getList(rmiList);
        }
        catch (Exception ex) {
            rmiListenersProperty.badPropertyValue(_name, rmiList, ex);
        }

        String httpList = httpListenersProperty.getString(this);
        checkForMultiHost(httpList, inCluster);

        try {
            _httpListeners = SocketListener.getList(httpList);
        }
        catch (Exception ex) {
            httpListenersProperty.badPropertyValue(_name, httpList, ex);
        }

        // default is called "default"
        List partitions = getPartitions();

        // Every partition from getPartitions, including "default", is registered with ProcessInfo.
        i = partitions.iterator();
        while (i.hasNext()) {
            String partition = (String)i.next();
            ProcessInfo.addClusterPartition(partition);
        }
    }

    /**
     * The list starts with "default"; a standalone server returns only that. In a cluster each
     * partition naming this server as preferred or alternate is added once, so a server listed as
     * preferred in p1 and alternate in p2 gets ["default", "p1", "p2"].
     */
    protected List getPartitions() {
        List list = new ArrayList();
        list.add("default");

        if (_clusterName.equals("")) {
            return list;
        }

        List cpList = Repository.getInstance().getInstanceNames(ClusterPartition.class);

        Iterator i = cpList.iterator();
        while (i.hasNext()) {
            String cpName = (String)i.next();
            PropertyMap cp = Repository.getInstance().getProperties(ClusterPartition.class, cpName);

            List preferred = ListUtil.getCommaSeparatedList(cp.getProperty(
                                                                           ClusterPartition.preferredServersProperty.getPropertyName(), ""));

            List alternate = ListUtil.getCommaSeparatedList(cp.getProperty(
                                                                           ClusterPartition.alternateServersProperty.getPropertyName(), ""));

            if (preferred.contains(_name)) {
                ListUtil.addIfNotPresent(list, cpName);
            }
            if (alternate.contains(_name)) {
                ListUtil.addIfNotPresent(list, cpName);
            }

        }

        return list;
    }

    public List getAllUserModules() {
        return getAllModules(USER_MODULE, true);
    }

    public List getAllSystemModules() {
        return getAllModules(SYSTEM_MODULE, true);
    }

    /**
     * Looks the name up in the map filled by setAllEjbModulesToStart, whose keys are component
     * names.
     */
    public boolean isModuleNameInStartList(String name) {

        Object o = _allEjbModulesToStart.get(name);

        return (o != null) ? true : false;
    }

    /**
     * Builds module names from repository packages under "ejb.components." or "web.components.",
     * filtered by type, and with includeApps also skips modules owned by an application and
     * appends "application-" entries.
     */
    protected List getAllModules(int type, boolean includeApps) {
        List allModules = new ArrayList();

        List appNames = null, packageNames;
        Repository rep = Repository.getInstance();

        Hashtable applicationModules = null;
        Hashtable applications = null;
        List modules;

        // For each application, the builtIn flag (missing means "false") and every module it lists
        // are recorded, so its modules can be excluded below.
        if (includeApps) {
            applicationModules = new Hashtable();
            applications = new Hashtable();

            appNames = Repository.getInstance().getInstanceNames("com.sybase.djc.Application"); //$NON-NLS-1$

            Iterator i = appNames.iterator();
            while (i.hasNext()) {
                String appName = (String)i.next();
                PropertyMap properties = rep.getProperties(Application.class, appName);
                String value = (String)properties.get("builtIn"); //$NON-NLS-1$
                if (value == null) {
                    value = "false"; //$NON-NLS-1$
                }
                applications.put(appName, value);

                String modulesStr = (String)properties.get("modules"); //$NON-NLS-1$
                if (modulesStr != null && modulesStr.length() > 0) {
                    modules = ListUtil.getCommaSeparatedList(modulesStr);
                    Iterator j = modules.iterator();
                    while (j.hasNext()) {
                        String moduleName = (String)j.next();
                        applicationModules.put(moduleName, moduleName);
                    }
                }
            }
        }

        Hashtable ejbModules = null;
        Hashtable ejbs = null;

        // EJB module records are gathered the same way; the flag is always true here.
        boolean includeEjbs = true;
        List ejbNames = null;
        if (includeEjbs) {
            ejbModules = new Hashtable();
            ejbs = new Hashtable();

            ejbNames = Repository.getInstance().getInstanceNames("com.sybase.ejb.server.EjbModule"); //$NON-NLS-1$

            Iterator i = ejbNames.iterator();
            while (i.hasNext()) {
                String ejbName = (String)i.next();
                PropertyMap properties = rep.getProperties("com.sybase.ejb.server.EjbModule", ejbName); //$NON-NLS-1$
                String value = (String)properties.get("builtIn"); //$NON-NLS-1$
                if (value == null) {
                    value = "false"; //$NON-NLS-1$
                }
                ejbs.put(ejbName, value);

                String modulesStr = (String)properties.get("modules"); //$NON-NLS-1$
                if (modulesStr != null && modulesStr.length() > 0) {
                    modules = ListUtil.getCommaSeparatedList(modulesStr);
                    Iterator j = modules.iterator();
                    while (j.hasNext()) {
                        String moduleName = (String)j.next();
                        ejbModules.put(moduleName, moduleName);
                    }
                }
            }
        }

        packageNames = rep.getPackageNames();

        Iterator i = packageNames.iterator();
        while (i.hasNext()) {
            String name = (String)i.next();
            // Packages without one of the two prefixes are skipped.
            if (!name.startsWith("ejb.components.") && !name.startsWith("web.components.")) //$NON-NLS-1$ //$NON-NLS-2$
            {
                continue;
            }

            String module = null;
            // Both prefixes are 15 characters long, so "ejb.components.orders" gives "orders" and
            // the module "ejbjar-orders", while "web.components.shop" gives "webapp-shop".
            String entityName = name.substring(15); // strip the "ejb.components." or "web.components." prefix

            if (name.startsWith("ejb.components.")) { // $NON-NLS-1$
                module = "ejbjar-" + entityName; //$NON-NLS-1$
            }
            else {
                // for web application, check web application name is the same
                // as ejb module
                module = "webapp-" + entityName; //$NON-NLS-1$
                if (ejbModules.get(module) != null) {
                }
            }

            // With includeApps, a module listed by any application is left out here and is
            // represented by its application entry instead.
            if (includeApps) {
                if (applicationModules.get(module) != null) {
                    continue;
                }
            }

            // ANY_MODULE takes every package module without reading its properties.
            if (type == ANY_MODULE) {
                allModules.add(module);

                continue;
            }

            PropertyMap properties = rep.getPackageProperties(name);
            String value = (String)properties.get("builtIn"); //$NON-NLS-1$

            // Package flags are compared case-insensitively, so "TRUE" marks a system module.
            // USER_MODULE takes packages whose flag is anything else or is missing.
            if (type == SYSTEM_MODULE) {
                if (value != null && value.toLowerCase().equals("true")) //$NON-NLS-1$
                {
                    allModules.add(module);
                }
            }
            else {
                if (value != null && !value.toLowerCase().equals("true")) //$NON-NLS-1$
                {
                    allModules.add(module);
                }
                else {
                    if (value == null) {
                        allModules.add(module);
                    }
                }
            }
        }

        // Applications are appended after packages. Their stored flag is compared case-sensitively
        // with "true", and ANY_MODULE adds them all.
        if (includeApps) {
            Iterator i1 = appNames.iterator();
            while (i1.hasNext()) {
                String name = (String)i1.next();

                if (type == SYSTEM_MODULE) {
                    String builtIn = (String)applications.get(name);
                    if (builtIn.equals("true")) //$NON-NLS-1$
                    {
                        allModules.add("application-" + name); //$NON-NLS-1$
                    }
                }
                else if (type == USER_MODULE) {
                    String builtIn = (String)applications.get(name);
                    if (!builtIn.equals("true")) //$NON-NLS-1$
                    {
                        allModules.add("application-" + name); //$NON-NLS-1$
                    }
                }
                else {
                    allModules.add("application-" + name); //$NON-NLS-1$
                }
            }
        }

        return allModules;
    }

    protected List getApplications() {
        return Repository.getInstance().getInstanceNames("com.sybase.djc.Application"); //$NON-NLS-1$
    }

    /**
     * Passes null for the package list, so it suits start lists without application entries.
     */
    protected List getEjbPackages(List startModules) {
        return getEjbPackages(startModules, null);
    }

    /**
     * Maps start entries to EJB package names: "ejbjar-orders" becomes "ejb.components.orders". An
     * entry starting with "application" uses the text after "application-" to collect every
     * "ejbjar-<app>." module from allPackages; "shop" matches "ejbjar-shop.cart". "none" and other
     * entries are ignored, and duplicates are dropped.
     */
    protected List getEjbPackages(List startModules, List allPackages) {
        List packages = new ArrayList();

        Iterator i = startModules.iterator();
        while (i.hasNext()) {
            String module = (String)i.next();

            if (module.equals("none")) //$NON-NLS-1$
            {
                continue;
            }
            else if (module.startsWith("ejbjar-")) //$NON-NLS-1$
            {
                module = StringUtil.removePrefix(module, "ejbjar-"); //$NON-NLS-1$

                ListUtil.addIfNotPresent(packages, "ejb.components." + module); //$NON-NLS-1$
            }
            else if (module.startsWith("application")) //$NON-NLS-1$
            {
                String applicationName = StringUtil.removePrefix(module, "application-"); //$NON-NLS-1$
                Iterator j = allPackages.iterator();

                while (j.hasNext()) {
                    String name = (String)j.next();
                    if (name.startsWith("ejbjar-" + applicationName + ".")) {
                        ListUtil.addIfNotPresent(packages, "ejb.components."
                                                 + StringUtil.removePrefix(name, "ejbjar-"));
                    }
                }
            }
        }

        return packages;
    }

    protected List getWebPackages(List startModules) {
        return getWebPackages(startModules, null);
    }

    /**
     * Same mapping for web packages with "webapp-" and "web.components.". An "ejbjar-" entry also
     * adds the web modules whose names start with "webapp-" plus the web application name
     * WebServiceUtil derives from that EJB package; entries with no derived name add nothing.
     */
    protected List getWebPackages(List startModules, List allPackages) {
        List packages = new ArrayList();

        Iterator i = startModules.iterator();
        while (i.hasNext()) {
            String module = (String)i.next();

            if (module.equals("none")) //$NON-NLS-1$
            {
                continue;
            }
            else if (module.startsWith("webapp-")) //$NON-NLS-1$
            {
                module = StringUtil.removePrefix(module, "webapp-"); //$NON-NLS-1$

                ListUtil.addIfNotPresent(packages, "web.components." + module); //$NON-NLS-1$
            }
            else if (module.startsWith("application")) //$NON-NLS-1$
            {
                String applicationName = StringUtil.removePrefix(module, "application-"); //$NON-NLS-1$
                Iterator j = allPackages.iterator();

                while (j.hasNext()) {
                    String name = (String)j.next();
                    if (name.startsWith("webapp-" + applicationName + ".")) {
                        ListUtil.addIfNotPresent(packages, "web.components."
                                                 + StringUtil.removePrefix(name, "webapp-"));
                    }
                }
            }
            else if (module.startsWith("ejbjar-")) // add webservice packages //$NON-NLS-1$
            {
                String ejbPackage = StringUtil.removePrefix(module, "ejbjar-"); //$NON-NLS-1$
                Iterator j = allPackages.iterator();
                while (j.hasNext()) {
                    String name = (String)j.next();
                    String wsWebAppName = WebServiceUtil.ejbPackageToWebAppName(ejbPackage);
                    if (wsWebAppName == null || wsWebAppName.length() == 0) {
                        continue;
                    }
                    if (name.startsWith("webapp-" + wsWebAppName)) {
                        ListUtil.addIfNotPresent(packages, "web.components."
                                                 + StringUtil.removePrefix(name, "webapp-"));
                    }
                }
            }
        }

        return packages;
    }

    /**
     * Server instances by name, filled only by getInstance.
     */
    static private ConcurrentHashMap _serverMap = new ConcurrentHashMap();

    /**
     * Quiet mode is decided once when the class initializes, from the system setting or the
     * component descriptor.
     */
    static private boolean _quiet = SystemProperties.quiet() || component.quiet();

    static private boolean _verbose = component.verbose();

    static private ApplicationServer _server;

    /**
     * Monitor shared by the wait at the end of start and the notify in StopThread.
     */
    static private Object _stopMain = new Object();

    /**
     * All local IP addresses, looked up once on first need by checkForMultiHost and reused for the
     * life of the JVM.
     */
    static private String[] _ipAddresses;

    /**
     * On systems with multiple IP addresses, change the matching listeners from 0.0.0.0 to a list of all the current
     * addresses
     */

    static protected void checkForMultiHost(String value, boolean inCluster) {
        if (value == null || value.length() == 0) {
            return;
        }

        List list = ListUtil.getCommaSeparatedList(value);
        String[] listeners = ListUtil.getStringArray(list);

        for (int i = 0; i < listeners.length; i++) {
            SocketListener sl = SocketListener.getInstance(listeners[i]);

            // Use sl.getRawHost() so we only get the host part of the
            // listener, in case it has expressions like "${host.name}"

            String host = sl.getRawHost();

            if (host.equals("0.0.0.0")) { //$NON-NLS-1$
                List hosts = new ArrayList();

                if (_ipAddresses == null) {
                    _ipAddresses = ProcessInfo.getAllIPAddresses();
                }

                for (int j = 0; j < _ipAddresses.length; j++) {
                    if (inCluster
                        && (_ipAddresses[j].equals("localhost") || _ipAddresses[j].equals("127.0.0.1") || _ipAddresses[j]
                                                                                                                         .equals("::1"))) { //$NON-NLS-1$
                        // remove that loopback ip address in the list when in cluster
                        continue;
                    }

                    String newHost = _ipAddresses[j];

                    hosts.add(newHost);
                }

                sl.setHosts(hosts);
            }
        }
    }

    /**
     * "all" in the exclude list returns an empty list whatever the start list says. "all" in the
     * start list copies allModules, "none" adds nothing, and any other list is taken as given.
     */
    private List getModulesToStart(List startModules, List excludeModules, List allModules) {
        List modulesToStart = new ArrayList();

        if (excludeModules.contains("all")) //$NON-NLS-1$
        {
            return modulesToStart;
        }

        if (startModules.contains("all")) //$NON-NLS-1$
        {
            modulesToStart.addAll(allModules);
        }
        else if (startModules.contains("none")) //$NON-NLS-1$
        {
            // nothing
        }
        else {
            modulesToStart.addAll(startModules);
        }

        // "none" in the exclude list ends processing; otherwise each excluded name is removed once
        // from the result.
        if (excludeModules.contains("none")) //$NON-NLS-1$
        {
            return modulesToStart;
        }

        Iterator i = excludeModules.iterator();
        while (i.hasNext()) {
            modulesToStart.remove((String)i.next());
        }

        return modulesToStart;
    }

    /**
     * For each package, every component name from the repository is added to the map that
     * isModuleNameInStartList reads.
     */
    void setAllEjbModulesToStart(List allEjbModulesToStart) {
        Iterator i = allEjbModulesToStart.iterator();
        while (i.hasNext()) {
            String mName = (String)i.next();
            List compName = Repository.getInstance().getComponentNames(mName);
            Iterator j = compName.iterator();
            while (j.hasNext()) {
                String cName = (String)j.next();
                _allEjbModulesToStart.put(cName, cName);
            }
        }
    }

    /**
     * Builds the listener list for a named server from its stored properties, creating and
     * initializing that server through getInstance if needed.
     */
    private static List getListeners(String serverName,
                                     String ltype,
                                     ListProperty lProp,
                                     String defaultListener) {

        ApplicationServer server = getInstance(serverName);

        // Ensure we switch back to the original userGroup
        server.switchBackUserGroup();

        // The cached read-only properties are read under the starting identity, between the switch
        // back and the switch to the configured user.
        PropertyMap props = Repository.getInstance().getPropertiesReadOnlyWithCache(ApplicationServer.class, serverName);

        // Switch to unix user group if it's specified
        server.switchOSUserGroup();

        String listenerStr = props.getProperty(ltype, "");

        // An empty stored value falls back to the listener name passed in.
        if (listenerStr.length() == 0) {
            listenerStr = defaultListener;
        }

        // Find the cluster this server belongs to.

        List clusters = new LinkedList();

        Iterator i = Repository.getInstance().getInstanceNames(Cluster.class).iterator();

        while (i.hasNext()) {
            String cn = (String)i.next();
            PropertyMap cp = Repository.getInstance().getProperties(Cluster.class, cn);
            List servers = ListUtil.getCommaSeparatedList(cp.getProperty(Cluster.serversProperty.getPropertyName(), ""));

            if (servers.contains(serverName)) {
                clusters.add(cn);
            }
        }

        // Cluster membership is found the same way as in init, but only the first matching cluster
        // is used here.
        String clusterName = (clusters.size() == 0 ? "" : (String)clusters.get(0)); //$NON-NLS-1$

        boolean inCluster = clusterName.length() > 0;

        checkForMultiHost(listenerStr, inCluster);

        List l = null;

        // The result stays null if parsing fails and badPropertyValue returns normally.
        try {
            l = SocketListener.getList(listenerStr);
        }
        catch (Exception ex) {
            lProp.badPropertyValue(serverName, listenerStr, ex);
        }

        return l;
    }

    /**
     * "all" replaces the list with every data source, connection factory, message queue and
     * message topic, each with its type prefix, such as "dataSource:db1".
     */
    protected void startResources(List names) {
        if (names.contains("all")) //$NON-NLS-1$
        {
            names = new ArrayList();

            List x = Repository.getInstance().getInstanceNames("com.sybase.djc.sql.DataSource"); //$NON-NLS-1$

            Iterator i = x.iterator();
            while (i.hasNext()) {
                String name = (String)i.next();
                names.add("dataSource:" + name); //$NON-NLS-1$
            }

            x = Repository.getInstance().getInstanceNames("com.sybase.djc.connector.ConnectionFactory"); //$NON-NLS-1$

            Iterator i1 = x.iterator();
            while (i1.hasNext()) {
                String name = (String)i1.next();
                names.add("connectionFactory:" + name); //$NON-NLS-1$
            }

            x = Repository.getInstance().getInstanceNames("com.sybase.jms.server.MessageQueue"); //$NON-NLS-1$

            Iterator i2 = x.iterator();

            while (i2.hasNext()) {
                String name = (String)i2.next();
                names.add("messageQueue:" + name); //$NON-NLS-1$
            }

            x = Repository.getInstance().getInstanceNames("com.sybase.jms.server.MessageTopic"); //$NON-NLS-1$

            Iterator i3 = x.iterator();

            while (i3.hasNext()) {
                String name = (String)i3.next();
                names.add("messageTopic:" + name); //$NON-NLS-1$
            }
        }

        // Add sampledb as a datasource if the system property is true
        String sampledb = System.getProperty(SAMPLEDB_NAME);
        // When the sampledb system property is "true", "datasource:sampledb" is added unless that
        // exact string is already present. This changes the list passed in unless "all" replaced
        // it.
        if (sampledb != null && sampledb.equals("true")) {
            if (!names.contains("datasource:sampledb")) {
                names.add("datasource:sampledb");
            }
        }

        // Each entry is matched by its lowercase form containing a type prefix, and the name after
        // the first colon is instantiated. "none" entries are skipped, unknown types produce a
        // warning, and any other exception is logged without stopping the loop.
        Iterator i = names.iterator();
        resourceloop: while (i.hasNext()) {
            String resource = (String)i.next();

            if (resource.equals("none")) //$NON-NLS-1$
            {
                continue;
            }

            infoStartingResource(resource);

            try {
                String lr = resource.toLowerCase();

                if (lr.indexOf("datasource:") != -1) //$NON-NLS-1$
                {
                    String dsName = StringUtil.afterFirst(":", resource); //$NON-NLS-1$

                    // A data source failure is only debug-logged, while the other three types also
                    // log a warning.
                    try {
                        DataSource.getInstance(dsName);
                    }
                    catch (Throwable th) {
                        debugFailedToStartResource("datasource", dsName, th); //$NON-NLS-1$
                    }

                    continue resourceloop;
                }

                if (lr.indexOf("connectionfactory:") != -1) //$NON-NLS-1$
                {
                    String cfName = StringUtil.afterFirst(":", resource); //$NON-NLS-1$

                    try {
                        Component.forName("com.sybase.djc.connector.ConnectionFactory").getInstance(cfName); //$NON-NLS-1$
                    }
                    catch (Throwable th) {
                        warnFailedToStartResource("connectionfactory", cfName); //$NON-NLS-1$
                        debugFailedToStartResource("connectionfactory", cfName, th); //$NON-NLS-1$
                    }

                    continue resourceloop;
                }

                if (lr.indexOf("messagequeue:") != -1) //$NON-NLS-1$
                {
                    String mqName = StringUtil.afterFirst(":", resource); //$NON-NLS-1$

                    try {
                        Component.forName("com.sybase.jms.server.MessageQueue").getInstance(mqName); //$NON-NLS-1$
                    }
                    catch (Throwable th) {
                        warnFailedToStartResource("messagequeue", mqName); //$NON-NLS-1$
                        debugFailedToStartResource("messagequeue", mqName, th); //$NON-NLS-1$
                    }
                    continue resourceloop;
                }

                if (lr.indexOf("messagetopic:") != -1) //$NON-NLS-1$
                {
                    String mtName = StringUtil.afterFirst(":", resource); //$NON-NLS-1$

                    try {
                        Component.forName("com.sybase.jms.server.MessageTopic").getInstance(mtName); //$NON-NLS-1$
                    }
                    catch (Throwable th) {
                        warnFailedToStartResource("messagetopic", mtName); //$NON-NLS-1$
                        debugFailedToStartResource("messagetopic", mtName, th); //$NON-NLS-1$
                    }

                    continue resourceloop;
                }

                warnUnknownResourceType(resource);
            }
            catch (Exception ex) {
                warnStartResourceFailed(resource, ex);
            }
        }
    }

    /**
     * Abstract logging hooks: the subclass decides where and how these info, warn, debug and error
     * events are recorded.
     */
    public abstract void errorSwitchingUserGroupIds(String userName, String groupName);

    public abstract void infoSwitchedUserGroupIds(String userName, String groupName);

    public abstract void errorSwitchingUserGroupIdsNoLib();

    public abstract void errorSwitchingBackUserGroupIds();

    public abstract void infoPrintLine(String line);

    public abstract void infoJavaClassPath(String classPath);

    public abstract void infoJavaStartupOptions(String options);

    public abstract void infoJavaVirtualMachine(String vmInfo, String vmName, String vmVendor, String vmVersion);

    public abstract void infoOperatingSystem(String osArch, String osName, String osVersion);

    public abstract void infoRestarting();

    public abstract void infoProductVersionEdition(String product, String version, String edition);

    public abstract void infoLicenseEditionType(String edition, String type);

    public abstract void infoLicenseNotice(String notice);

    public abstract void infoBuildDate();

    public abstract void infoClusterID(String clusterID);

    public abstract void infoProcessID(String processID);

    public abstract void infoStartingHttpListeners(String listeners);

    public abstract void infoStartingIiopListeners(String listeners);

    public abstract void infoStartingModule(String module);

    public abstract void infoStartingResource(String resource);

    public abstract void infoStoppingServer();

    public abstract void infoRestartingServer();

    public abstract void infoLegalInfo(String legalInfo);

    public abstract void infoProductEdition(String edition);

    public abstract void infoLicenseExpireDate(String date);

    public abstract void warnStartResourceFailed(String resource, Exception ex);

    public abstract void warnUnknownResourceType(String resource);

    public abstract void warnFailedToStartResource(String type, String name);

    public abstract void debugFailedToStartResource(String type, String name, Throwable th);

    public abstract void warnPropertyAlreadySet(String name, String serverName);

    public abstract String errorMultipleClusters(List clusters);

    public abstract void errorServerAlreadyRunning(String serverName);

    public abstract String errorFailedToStartWebServer(Throwable th);

    public abstract void errorCreatingServerSocket(String host, Exception ex);

}
