package com.sybase.djc.properties;

import com.sybase.djc.SystemException;
import com.sybase.djc.server.ProductInfo;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * 
 * SystemProperties loads runtime system properties and stores them for rapid
 * access.
 */
public class SystemProperties extends PropertyMap {

	/**
	 * Used to signal that we are bootstrapping.
	 */

	public static final BooleanProperty bootstrapProperty = new BooleanProperty(
			SystemProperties.class, "djc.bootstrap");

	/**
	 * init() treats a true value here as also setting the bootstrap flag.
	 */
	public static final BooleanProperty bootstrapChildProperty = new BooleanProperty(
			SystemProperties.class, "djc.bootstrap.child");

	/**
	 * controls whether or not mock objects which are stubs for unit testing can
	 * be generated
	 */

	public static final BooleanProperty allowMockObjectsProperty = new BooleanProperty(
			SystemProperties.class, "djc.allowMockObjects").defaultValue(false);

	/**
	 * Set to false if we are running in a runtime without the ability to
	 * compile.
	 */

	public static final BooleanProperty allowRuntimeCompileProperty = new BooleanProperty(
			SystemProperties.class, "djc.allowRuntimeCompile")
			.defaultValue(true);

	/**
	 * Set to true if runtime compilation needs to be used for components
	 */

	public static final BooleanProperty allowRuntimeCompileForComponentsProperty = new BooleanProperty(
			SystemProperties.class, "djc.allowRuntimeCompileForComponents")
			.defaultValue(false);

	/**
	 * Regenerate or recompile even if the output appears up to date.
	 */

	public static final BooleanProperty recompileProperty = new BooleanProperty(
			SystemProperties.class, "djc.recompile");

	/**
	 * Print SQL selects as they are incorporated into SQL-based servants
	 */

	public static final BooleanProperty sqlCompileProperty = new BooleanProperty(
			SystemProperties.class, "djc.sqlCompile");

	/**
	 * Print SQL operations as they take place.
	 */

	public static final BooleanProperty sqlTraceProperty = new BooleanProperty(
			SystemProperties.class, "djc.sqlTrace");

	/**
	 * Allow Static attributes to be generated in batches
	 */

	public static final BooleanProperty batchStaticAttributesGenerationProperty = new BooleanProperty(
			SystemProperties.class, "djc.batchStaticAttributesGeneration");

	/**
	 * Allow Dynamic attributes to be generated in batches
	 */

	public static final BooleanProperty batchDynamicAttributesGenerationProperty = new BooleanProperty(
			SystemProperties.class, "djc.batchDynamicAttributesGeneration");

	/**
	 * Controls wether or not a task manager should be used
	 */

	public static final BooleanProperty noTasksProperty = new BooleanProperty(
			SystemProperties.class, "djc.noTasks").defaultValue(false);

	/**
	 * Controls wether or not the jar is unpacked in a separate process
	 */

	public static final BooleanProperty jarExtractNewProcessProperty = new BooleanProperty(
			SystemProperties.class, "djc.jarExtractNewProcess")
			.defaultValue(false);

	/**
	 * Controls how jar extraction deals with timestamps
	 * <ul>
	 * <li>If <code>true</code> file access and modification times from the
	 * archive are preserved.</li>
	 * <li>If <code>false</code> extracted files are set to the date and time
	 * the extraction is done.</li>
	 * </ul>
	 */

	public static final BooleanProperty jarExtractPreserveTimestampProperty = new BooleanProperty(
			SystemProperties.class, "djc.jarExtractPreserveTimestamp")
			.defaultValue(true);

	/**
	 * Controls wether jar extraction overwrites destination files even when the
	 * destination file is newer than the jar entry.
	 */

	public static final BooleanProperty jarExtractForceOverwriteProperty = new BooleanProperty(
			SystemProperties.class, "djc.jarExtractForceOverwrite")
			.defaultValue(false);

	/**
	 * Controls how file copy deals with timestamps
	 * <ul>
	 * <li>If <code>true</code> file modification timestamps of the destination
	 * are set to match the source file.</li>
	 * <li>If <code>false</code> file modification timestamps of the destination
	 * are set to value of System.currentTimeMillis()</li>
	 * </ul>
	 */

	public static final BooleanProperty fileCopyPreserveTimestampProperty = new BooleanProperty(
			SystemProperties.class, "djc.fileCopyPreserveTimestamp")
			.defaultValue(true);

	/**
	 * Controls wether file copy overwrites destination files even when the
	 * destination file is newer than the source file.
	 */

	public static final BooleanProperty fileCopyForceOverwriteProperty = new BooleanProperty(
			SystemProperties.class, "djc.fileCopyForceOverwrite")
			.defaultValue(false);

	/**
	 * Controls whether the ODBC driver manager should be single-threaded or
	 * multi-threaded.
	 */
	public static final BooleanProperty singleThreadedOdbcProperty = new BooleanProperty(
			SystemProperties.class, "djc.singleThreadedOdbc")
			.defaultValue(false);

	/**
	 * Displays debug messages.
	 */

	public static final BooleanProperty debugProperty = new BooleanProperty(
			SystemProperties.class, "djc.debug");

	/**
	 * Displays fewer messages.
	 */

	public static final BooleanProperty quietProperty = new BooleanProperty(
			SystemProperties.class, "djc.quiet");

	/**
	 * Displays more messages.
	 */

	public static final BooleanProperty verboseProperty = new BooleanProperty(
			SystemProperties.class, "djc.verbose");

	/**
	 * Sets the home directory.
	 */

	public static final StringProperty homeProperty = new StringProperty(
			SystemProperties.class, "djc.home").isDirName();

	/**
	 * Sets the runtime version string.
	 */

	public static final StringProperty rtVersionProperty = new StringProperty(
			SystemProperties.class, "djc.rt.ver")
			.defaultValue(ProductInfo.getRtVerInfo());

	/**
	 * Sets the repository path.
	 */

	public static final StringProperty repositoryProperty = new StringProperty(
			SystemProperties.class, "djc.repository").isDirName();

	/**
	 * Sets the DJC log file.
	 */

	public static final StringProperty logFileProperty = new StringProperty(
			SystemProperties.class, "djc.logFile").defaultValue(
			"~/logs/default.log").isFileName();

	/**
	 * Set the directory to be used by facilities which need to generate
	 * temporary files.
	 */
	public static final StringProperty tempDirProperty = new StringProperty(
			SystemProperties.class, "djc.tempDir").isFileName();

	/**
	 * Directory to hold generated easws proxies/stubs
	 */
	public static final StringProperty webServiceStubsGenDirProperty = new StringProperty(
			SystemProperties.class, "djc.webServiceStubsGenDir")
			.defaultValue("easwssrc");

	/**
	 * Define the maximum data length to display when writing method call trace
	 * information to the log. The property represents number of characters.
	 * default is 1000.
	 */
	public static final IntProperty logTraceDataMaximumLengthProperty = new IntProperty(
			SystemProperties.class, "djc.log.traceDataMaximumLength")
			.defaultValue(1000);

	/**
	 * To do low level tracing of RMI
	 */

	public static final BooleanProperty rmiTraceProperty = new BooleanProperty(
			SystemProperties.class, "djc.rmiTrace");

	/**
	 * To do low-level tracing of local RMI
	 */

	public static final BooleanProperty localRMITraceProperty = new BooleanProperty(
			SystemProperties.class, "djc.rmiTraceLocal");

	/**
	 * Controls debugging of components
	 */

	public static final BooleanProperty componentDebugProperty = new BooleanProperty(
			SystemProperties.class, "djc.componentDebug").defaultValue(false);

	/**
	 * Sets the transaction manager class
	 */

	public static final StringProperty transactionManagerClassProperty = new StringProperty(
			SystemProperties.class, "djc.transactionManagerClass")
			.defaultValue("com.sybase.djc.transaction.TransactionManager");

	/**
	 * Sets the work processor class
	 */

	public static final StringProperty workProcessorClassProperty = new StringProperty(
			SystemProperties.class, "djc.workProcessorClass")
			.defaultValue("com.sybase.djc.connector.work.WorkProcessor");

	/**
	 * Sets the work manager class
	 */

	public static final StringProperty workManagerClassProperty = new StringProperty(
			SystemProperties.class, "djc.workManagerClass")
			.defaultValue("com.sybase.djc.connector.work.WorkManager");

	/**
	 * Sets the worker pool manager class
	 */

	public static final StringProperty workerPoolManagerClassProperty = new StringProperty(
			SystemProperties.class, "djc.workerPoolManagerClass")
			.defaultValue(
					"com.sybase.djc.connector.work.WorkerPoolManager");

	/**
	 * Sets the endpoint manager class
	 */

	public static final StringProperty EPMgrClassProperty = new StringProperty(
			SystemProperties.class, "djc.EPMgrClass")
			.defaultValue("com.sybase.djc.connector.endpoint.EPMgr");

	/**
	 * Sets the connector transaction manager class
	 */

	public static final StringProperty connTxnManagerClassProperty = new StringProperty(
			SystemProperties.class, "djc.connTxnManagerClass")
			.defaultValue("com.sybase.djc.connector.transaction.ConnTxnManager");

	/**
	 * Sets the ots transaction manager class
	 */

	public static final StringProperty OTSTxnManagerClassProperty = new StringProperty(
			SystemProperties.class, "djc.OTSTxnManagerClass")
			.defaultValue("com.sybase.djc.ots.transaction.OTSTxnManager");

	/**
	 * Sets the jetty web server class
	 */

	public static final StringProperty jettyWebServerClassProperty = new StringProperty(
			SystemProperties.class, "djc.jettyWebServerClass")
			.defaultValue("com.sybase.djc.server.jetty.WebServer");

	/**
	 * If true, transactions maintain a local pool of native and format
	 * objects.
	 */
	public static final BooleanProperty useTransactionLocalPoolsProperty = new BooleanProperty(
			SystemProperties.class, "djc.useTransactionLocalPools");

	/**
	 * If true it will delegate class loading to System class loader rather than
	 * loading the class from server's Repository
	 */
	public static final BooleanProperty useSystemClassLoaderFirst = new BooleanProperty(
			SystemProperties.class,
			"djc.classLoader.useSystemClassLoaderFirst");

	/**
	 * Traces loading and resolving
	 */
	public static final BooleanProperty traceClassLoader = new BooleanProperty(
			SystemProperties.class, "djc.traceClassLoader");

	/**
	 * Stub compiler, either "java" or "proxy".
	 */
	public static final StringProperty stubCompiler = new StringProperty(
			SystemProperties.class, "djc.stub.compiler").defaultValue("java")
			.legalValues("java,proxy");

	public static final StringProperty lmLicenseFileProperty = new StringProperty(
			SystemProperties.class, "djc.lmLicenseFile").defaultValue("");

	/**
	 * Java target version for compilation. Default value is 1.8.
	 */
	public static final StringProperty javacTargetProperty = new StringProperty(
			SystemProperties.class, "djc.javac.target").defaultValue("1.8");

	/**
	 * Sleep time for the system clock (default to 10)
	 */
	public static final LongProperty systemClockSleepTimeProperty = new LongProperty(
			SystemProperties.class, "djc.systemClock.sleepTime")
			.defaultValue(10L);

	/**
	 * Control printing of stack traces for exceptions in ExceptionUtil. Default
	 * to false
	 */
	public static final BooleanProperty disableExUtilPrintStackProperty = new BooleanProperty(
			SystemProperties.class, "djc.disableExUtil.printStack")
			.defaultValue(false);

	/**
	 * Controls lower-case pbd naming (default is true)
	 */

	public static final BooleanProperty lowerCasePBDProperty = new BooleanProperty(
			SystemProperties.class, "djc.lowerCasePBD").defaultValue(true);

	/**
	 * Controls whether ant is spawned for runtime deployment
	 */

	public static final BooleanProperty spawnAntForDeploy = new BooleanProperty(
			SystemProperties.class, "djc.spawnAntForDeploy").defaultValue(false);

	/**
	 * These wrap properties the JVM provides. They are read once in init() and cached in the
	 * matching fields.
	 */
	public static final StringProperty classPathProperty = // system property
	new StringProperty(SystemProperties.class, "java.class.path");

	public static final StringProperty osArchProperty = // system property
	new StringProperty(SystemProperties.class, "os.arch");

	public static final StringProperty osNameProperty = // system property
	new StringProperty(SystemProperties.class, "os.name");

	public static final StringProperty osVersionProperty = // system property
	new StringProperty(SystemProperties.class, "os.version");

	public static final StringProperty jvmInfoProperty = // system property
	new StringProperty(SystemProperties.class, "java.vm.info");

	public static final StringProperty jvmNameProperty = // system property
	new StringProperty(SystemProperties.class, "java.vm.name");

	public static final StringProperty jvmVendorProperty = // system property
	new StringProperty(SystemProperties.class, "java.vm.vendor");

	public static final StringProperty jvmVersionProperty = // system property
	new StringProperty(SystemProperties.class, "java.vm.version");

	public static final StringProperty jvmDataModelProperty = // system property
	new StringProperty(SystemProperties.class, "sun.arch.data.model");

	/** The shared instance. */
	private static SystemProperties _instance = new SystemProperties();

	static {
		// Runs after the constructor, so _accessDenied is already decided before any property is
		// read. Every property constant that init() uses is declared above _instance. If a new
		// constant were declared below it, it would still be null when this block runs.
		_instance.init();
	}

	/** The access denied flag. */
	private volatile boolean _accessDenied = false;

	/** The bootstrap process flag. */

	private boolean _bootstrap;

	/** The bootstrap child process flag. */

	private boolean _bootstrapChild;

	/** The allow mock objects flag. */

	private boolean _allowMockObjects;

	/** The allow runtime compilation flag. */

	private boolean _allowRuntimeCompile;

	/** Allow runtime compilation of components */

	private boolean _allowRuntimeCompileForComponents;

	/** The sql compile flag. */

	private boolean _sqlCompile;

	/** The sql trace flag. */

	private boolean _sqlTrace;

	/** The class loader trace flag. */

	private boolean _classLoaderTrace;

	/** The rmi trace flag. */

	private boolean _rmiTrace;

	/** The rmi trace flag for local rmi */

	private boolean _localRMITrace;

	/** The component debug flag. */

	private boolean _componentDebug;

	/** The batch generation of static attributes preference */

	private boolean _batchStaticAttributesGeneration;

	/** The batch generation of dynamic attributes preference */

	private boolean _batchDynamicAttributesGeneration;

	/** The quiet mode flag. */

	private boolean _quiet;

	/** The verbose mode flag. */

	private boolean _verbose;

	/** The DJC home. */

	private String _home;

	/** Control usage of task manager */

	private boolean _noTasks;

	/** The runtime version string. */

	private String _rtVersion;

	/** The locale string. */

	private String _locale = "en";

	/** The repository path. */

	private String _repository;

	/**
	 * temporary directory for facilities which need temp files.
	 */

	private String _tempDir;

	/** stub tmp directory name */
	private String _webServiceStubsGenDir = "easwssrc";

	/** system clock sleep time */
	private long _systemClockSleepTime;

	/** disable printing of stack traces in ExceptionUtil */
	private boolean _disableExUtilPrintStack;

	/**
	 * boolean that determines if pbd files should be generated as lower-case or
	 * upper case
	 */

	private boolean _lowerCasePBD = true;
	private boolean _useSystemClassLoaderFirst;

	/* boolean preferences */

	private boolean _jarExtractNewProcess = false, _jarExtractForceOverwrite = false,
			_jarExtractPreserveTimestamp = false,
			_fileCopyForceOverwrite = false,
			_fileCopyPreserveTimestamp = false,
			_spawnAntForDeploy = false;

	/* String properties */

	private String _osArchProperty = null,
			_osNameProperty = null, _osVersionProperty = null,
			_jvmInfoProperty = null, _jvmNameProperty = null,
			_jvmVendorProperty = null, _jvmVersionProperty = null,
			_jvmDataModelProperty = null;

	/**
	 * Returns the singleton instance.
	 */

	public static SystemProperties getInstance() {
		return _instance;
	}

	/**
	 * Default Constructor.
	 * 
	 * Since this is a singleton, it is also private.
	 */

	private SystemProperties() {
		try {
			// This probes whether system properties are readable at all. If the read throws (for
			// example a SecurityException under a security manager), every accessor below falls
			// back to the inherited map instead of the JVM-wide properties.
			System.getProperty("djc.system.property.check.security");
		} catch (Exception ex) {
			_accessDenied = true;
		}
	}

	/**
	 * Reads the properties into the cached fields.
	 */

	private void init() {

		/*
		 * Preload those properties that can change during runtime
		 */

		_batchStaticAttributesGeneration = batchStaticAttributesGenerationProperty
				.getBoolean();

		_batchDynamicAttributesGeneration = batchDynamicAttributesGenerationProperty
				.getBoolean();

		_bootstrapChild = bootstrapChildProperty.getBoolean();

		// A bootstrap child always counts as bootstrapping, even when djc.bootstrap itself is
		// false.
		_bootstrap = _bootstrapChild || bootstrapProperty.getBoolean();

		_allowMockObjects = allowMockObjectsProperty.getBoolean();

		_allowRuntimeCompile = allowRuntimeCompileProperty.getBoolean();

		_allowRuntimeCompileForComponents = allowRuntimeCompileForComponentsProperty
				.getBoolean();

		_lowerCasePBD = lowerCasePBDProperty.getBoolean();

		_spawnAntForDeploy = spawnAntForDeploy.getBoolean();
		
		_jarExtractNewProcess = jarExtractNewProcessProperty
				.getBoolean();

		_jarExtractForceOverwrite = jarExtractForceOverwriteProperty
				.getBoolean();

		_jarExtractPreserveTimestamp = jarExtractPreserveTimestampProperty
				.getBoolean();

		_fileCopyForceOverwrite = fileCopyForceOverwriteProperty
				.getBoolean();

		_fileCopyPreserveTimestamp = fileCopyPreserveTimestampProperty
				.getBoolean();

		_osArchProperty = osArchProperty.getString();

		_osNameProperty = osNameProperty.getString();

		_osVersionProperty = osVersionProperty.getString();

		_jvmInfoProperty = jvmInfoProperty.getString();

		_jvmNameProperty = jvmNameProperty.getString();

		_jvmVendorProperty = jvmVendorProperty.getString();

		_jvmVersionProperty = jvmVersionProperty.getString();

		_jvmDataModelProperty = jvmDataModelProperty.getString();

		// A true setting is kept only if the marker class can be loaded. A false setting never
		// gets here. The verbose message below reflects the result of this check.
		if (_allowRuntimeCompile)

			try {

				// runtime compilation stays enabled only if
				// "AllowRuntimeCompile" can be loaded
				Class.forName("com.sybase.djc.compiler.AllowRuntimeCompile");

			} catch (Exception notFound) {
				_allowRuntimeCompile = false;
			}

		_quiet = quietProperty.getBoolean();

		_verbose = verboseProperty.getBoolean();

		if (_bootstrap) {
			// Printed whether or not verbose mode is on.
			System.out.println("System Property djc.bootstrap = true"
					+ " (Bootstrapping DJC)");

		}

		if (_bootstrapChild)
			System.out.println("System Property djc.bootstrap.child = true");

		if (_verbose) {

			System.out.println("System Property djc.verbose = true");

			// Printed only in verbose mode. It reports the final result after the marker-class
			// check, not just the raw property.
			if (!_allowRuntimeCompile)
				System.out.println("System Property djc.allowRuntimeCompile = false");
		}

		_rmiTrace = rmiTraceProperty.getBoolean();
		_localRMITrace = localRMITraceProperty.getBoolean();
		_componentDebug = componentDebugProperty.getBoolean();
		_sqlCompile = sqlCompileProperty.getBoolean();
		_sqlTrace = sqlTraceProperty.getBoolean();
		_classLoaderTrace = traceClassLoader.getBoolean();
		// Cached as a long. The declared default is 10.
		_systemClockSleepTime = systemClockSleepTimeProperty.getLong();
		_noTasks = noTasksProperty.getBoolean();

		_disableExUtilPrintStack = disableExUtilPrintStackProperty.getBoolean();

		_home = homeProperty.getString();
		// An empty djc.home triggers the search in getDefaultHome(), which can throw
		// SystemException and so fail class initialization.
		if (_home.equals("")) {
			_home = getDefaultHome();

			if (_verbose) {
				System.out.println("System Property djc.home = " + _home
						+ " (default)");
			}
		}

		// Both explicit and default homes are normalized here, before they are used to build file
		// paths below.
		_home = FileUtil.pretty(_home);

		// These jar checks depend on the resolved home and must stay after it. Only the presence
		// of the files matters, and any one of the three names is enough.
		if ((new File(_home + "/lib/ejb-proxy.jar")).exists()
				|| (new File(_home + "/lib/ejb-proxy-14.jar")).exists()
				|| (new File(_home + "/lib/ejb-proxy-15.jar")).exists())
			ProcessInfo.setEjbProxyJar();

		if ((new File(_home + "/lib/pb-server.jar")).exists()
				|| (new File(_home + "/lib/pb-server-14.jar")).exists()
				|| (new File(_home + "/lib/pb-server-15.jar")).exists())
			ProcessInfo.setPbServerJar();

		_rtVersion = rtVersionProperty.getString();

		// The default depends on the resolved home, so it can only be set here, after _home is
		// final. For a home of "/opt/app" this default is "/opt/app/Repository".
		repositoryProperty.defaultValue(_home + "/Repository");
		_repository = repositoryProperty.getString();

		// Same rule as the repository. For a home of "/opt/app" the temp default is
		// "/opt/app/temp".
		tempDirProperty.defaultValue(_home + "/temp");
		_tempDir = tempDirProperty.getString();

		_useSystemClassLoaderFirst = SystemProperties.useSystemClassLoaderFirst
				.getBoolean();

		/*
		 * Set some other system properties.
		 */

		String val = getProperty("host.name");

		// host.name is filled in when missing or empty.
		if (val == null || val.length() == 0)
			setProperty("host.name", ProcessInfo.getHostName());

		val = getProperty("system.id");

		// system.id is filled in only when missing. An empty value is kept as it is.
		if (val == null)
			setProperty("system.id", ProcessInfo.getHostName());
	}

	/**
	 * Load pb-server.properties from class path. Compute "djc.home" from either
	 * "pb.server.home" or jar file in class path. This value computed from jar
	 * file will become new value of "pb.server.home" property.
	 */
	private static String getDefaultHome() {
		/*
		 * Load pb-server.properties.
		 */
		try {
			// Collects the pb.server.* pairs found in the resource so they can be copied into this
			// map in one step.
			Properties props = new Properties();
			InputStream is = SystemProperties.class
					.getResourceAsStream("/pb-server.properties");
			// A missing resource is not an error. The search then goes on to pb.server.home and
			// the class path.
			if (is != null) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is));
				String line;
				while ((line = reader.readLine()) != null) {
					// Only lines beginning with "pb.server." are taken. Comment lines and other
					// keys are skipped. Nothing is trimmed, so spaces around "=" stay in the name
					// or value.
					if (line.startsWith("pb.server.")) {
						String name = StringUtil.beforeFirst("=", line);
						String value = StringUtil.afterFirst("=", line);
						props.put(name, value);
						// Each pair goes both into the JVM system properties and, through putAll
						// below, into this map. This keeps both views in step when access is
						// denied.
						System.setProperty(name, value);
					}
				}
				reader.close();
			}
			// Runs even when the resource is absent, in which case the map is empty and nothing
			// changes.
			getInstance().putAll(props);
		} catch (IOException ex) {
			// ignored; the home is computed from other sources below
		}

		/*
		 * Compute "djc.home" if "pb.server.home" is set.
		 */
		String home = getInstance().getProperty("pb.server.home");
		// A non-empty pb.server.home takes priority over any class path jar. It is also published
		// as djc.home.
		if (home != null && home.length() != 0) {
			home = FileUtil.pretty(home);

			/*
			 * Set djc.home for the callers to use.
			 */

			getInstance().setProperty("djc.home", home);

			return home;
		}

		/*
		 * Compute "djc.home" from jar file in class path.
		 */

		String cp = getInstance().getProperty("java.class.path");

		StringTokenizer st = new StringTokenizer(cp, File.pathSeparator);

		while (st.hasMoreTokens()) {
			String path = st.nextToken();

			File file = new File(path);

			String name = file.getName();

			if (!name.endsWith(".jar"))
				continue;

			// Four characters is the length of ".jar". For example "pb-server.jar" becomes
			// "pb-server".
			name = name.substring(0, name.length() - 4);

			// The first qualifying jar in class path order wins. The "eas-client",
			// "sup-client-orb" and "eas-server" names match by prefix, for example
			// "eas-server-15". The others must match exactly.
			if (!(name.startsWith("eas-client") || name.equals("sup-server")
					|| name.startsWith("sup-client-orb")
					|| name.startsWith("eas-server")
					|| name.equals("ejb-proxy") || name.equals("pb-server")))
				continue;

			// The jar's directory becomes the home, minus a trailing lib directory. For example
			// "/opt/app/lib/pb-server.jar" gives parent "/opt/app/lib", and dropping four
			// characters (separator plus "lib") leaves "/opt/app". "/opt/mylib" is left as is,
			// because the separator must come right before "lib".
			String parent = file.getParent();

			// A bare file name such as "pb-server.jar" has no parent. It is then resolved against
			// the current working directory.
			if (parent == null)
				parent = file.getAbsoluteFile().getParent();

			/*
			 * Eliminate the "lib" directory here.
			 */

			if (parent.endsWith("\\lib") || parent.endsWith("/lib"))
				parent = parent.substring(0, parent.length() - 4);

			home = FileUtil.pretty(parent);

			// Only the filter's exact "pb-server" name reaches this branch. The other jars set the
			// home without recording pb.server.home.
			if (name.startsWith("pb-server"))
				getInstance().setProperty("pb.server.home", home);

			return home;
		}

		// This is the last resort before failing. It reads the JVM property directly rather than
		// through this map.
		home = System.getProperty("djc.home");
		if (home != null && home.length() != 0) {
			home = FileUtil.pretty(home);
			return home;
		}

		// Reached only when no source gives a non-empty home. The exception propagates out of
		// init() and the static initializer.
		throw new SystemException("System Property djc.home is not set");
	}

	/*
	 * Guard systems properties for an access denied security violation.
	 */

	@Override
	public Set keySet() {
		// Normal mode returns the live JVM property set, so changes anywhere in the process show
		// up here. When access is denied, the inherited map is used under this object's lock.
		if (_accessDenied) {
			synchronized (this) {

				return super.getProperties().keySet();

			}
		}
		return System.getProperties().keySet();
	}

	@Override
	public Set entrySet() {
		if (_accessDenied) {
			synchronized (this) {

				return super.getProperties().entrySet();

			}
		}
		return System.getProperties().entrySet();
	}

	@Override
	public Properties getProperties() {
		if (_accessDenied) {
			synchronized (this) {

				return super.getProperties();

			}
		}
		return System.getProperties();
	}

	@Override
	public String getProperty(String key) {
		if (_accessDenied) {
			synchronized (this) {

				return super.getProperty(key);

			}
		}
		return System.getProperty(key);
	}

	@Override
	public String getProperty(String key, String defaultValue) {
		if (_accessDenied) {
			synchronized (this) {

				return super.getProperty(key, defaultValue);

			}
		}
		return System.getProperty(key, defaultValue);
	}

	public Object put(String key, Object val) {
		if (_accessDenied) {
			synchronized (this) {

				return super.put(key, val);

			}
		}
		// In normal mode the value must be a String, or the cast throws ClassCastException. When
		// access is denied any object is accepted.
		return System.setProperty(key, (String) val);
	}

	public Object remove(String key) {
		if (_accessDenied) {
			synchronized (this) {

				return super.remove(key);

			}
		}
		// Removes the key from the JVM-wide properties, not just from this map.
		return System.getProperties().remove(key);
	}

	public void setProperty(String key, String value) {
		// Unlike put(), this discards the previous value.
		if (_accessDenied)
			synchronized (this) {

				super.put(key, value);

			}
		else
			System.setProperty(key, value);
	}

	/*
	 * Methods to retrieve any system property known to DJC. All these methods
	 * are static.
	 */

	/**
	 * This method returns the bootstrap flag.
	 * 
	 * @return The bootstrap flag
	 */

	public static boolean bootstrap() {
		// This getter and most below return values cached once during class initialization. Later
		// changes to the underlying properties are not seen.
		return getInstance()._bootstrap;
	}

	public static boolean bootstrapChild() {
		return getInstance()._bootstrapChild;
	}

	/**
	 * This method return the batch generation preference for static attributes.
	 * 
	 * @return The batch generation preference for static attributes
	 */

	public static boolean batchStaticAttributesGeneration() {
		return _instance._batchStaticAttributesGeneration;
	}

	/**
	 * This method return the batch generation preference for dynamic attributes.
	 * 
	 * @return The batch generation preference for dynamic attributes
	 */

	public static boolean batchDynamicAttributesGeneration() {
		return _instance._batchDynamicAttributesGeneration;
	}

	/**
	 * This method returns the allow mock objects flag.
	 * 
	 * @return The allow mock objects flag
	 */

	public static boolean allowMockObjects() {
		return getInstance()._allowMockObjects;
	}

	/**
	 * This method returns the allow runtime compilation flag.
	 * 
	 * @return The allow runtime compilation flag
	 */

	public static boolean allowRuntimeCompile() {

		boolean allowCompile = false;

		// A PB server plugin never allows runtime compilation, whatever the properties say.
		if (!ProcessInfo.isPbServerPlugin()) {
			// Reread on every call, so a djc.allowRuntimeCompile set after startup overrides the
			// cached value. That override also skips the marker-class check made in init().
			String allowCompileString = System
					.getProperty("djc.allowRuntimeCompile");

			if (allowCompileString == null)
				allowCompile = getInstance()._allowRuntimeCompile;
			else
				allowCompile = Boolean.getBoolean("djc.allowRuntimeCompile");

		} else {
			allowCompile = false;
		}

		return allowCompile;
	}

	/**
	 * This method returns whether the property djc.djc is "true".
	 * 
	 * @return The djc flag
	 */

	public static boolean djc() {
		// Read on every call and compared case-sensitively, so "TRUE" gives false. This differs
		// from Boolean.getBoolean.
		return getInstance().getProperty("djc.djc", "false").equals("true")
				? true
				: false;
	}

	/**
	 * This method returns the allow runtime compilation flag for components.
	 * 
	 * @return The allow runtime compilation flag for component
	 */

	public static boolean allowRuntimeCompileForComponents() {
		return getInstance()._allowRuntimeCompileForComponents;
	}

	/**
	 * This method returns the component debug flag.
	 * 
	 * @return The component debug flag
	 */

	public static boolean componentDebug() {
		return getInstance()._componentDebug;
	}

	/**
	 * This method returns the recompile flag.
	 * 
	 * @return The recompile flag
	 */

	public static boolean recompile() {
		return false;
	}

	/**
	 * This method returns the SQL compilation flag.
	 * 
	 * @return The SQL compilation flag
	 */

	public static boolean sqlCompile() {
		return getInstance()._sqlCompile;
	}

	/**
	 * This method returns the SQL trace flag.
	 * 
	 * @return The SQL trace flag
	 */

	public static boolean sqlTrace() {
		return getInstance()._sqlTrace;
	}

	/**
	 * This method returns the classLoader trace flag.
	 * 
	 * @return The classLoader trace flag
	 */

	public static boolean classLoaderTrace() {
		return getInstance()._classLoaderTrace;
	}

	/**
	 * This method returns the RMI trace flag.
	 * 
	 * @return The RMI trace flag
	 */

	public static boolean rmiTrace() {
		return getInstance()._rmiTrace;
	}

	/**
	 * This method returns the debug flag.
	 * 
	 * @return The debug flag
	 */

	public static boolean debug() {
		return false;
	}

	/**
	 * This method returns the quiet mode flag.
	 * 
	 * @return The quiet mode flag
	 */

	public static boolean quiet() {
		return getInstance()._quiet;
	}

	/**
	 * This method returns the verbose mode flag.
	 * 
	 * @return The verbose mode flag
	 */

	public static boolean verbose() {
		return getInstance()._verbose;
	}

	/**
	 * This method returns the name of the log file.
	 * 
	 * @return The name of the log file
	 */

	public static String logFile() {
		// Read on every call rather than cached. The "~" in the default "~/logs/default.log" is
		// expanded by FileUtil.
		String file = getInstance().getProperty(logFileProperty.getPropertyName(),
				logFileProperty.getDefaultValue());

		file = FileUtil.expandHomeRelativePath(file);
		return file;
	}

	public static boolean getNoTasks() {
		return getInstance()._noTasks;
	}

	/**
	 * This method returns the DJC home directory.
	 * 
	 * @return The DJC home directory
	 */

	public static String getHome() {
		// Already normalized by FileUtil.pretty in init(). It is never empty, because init()
		// either resolves a home or throws.
		return getInstance()._home;
	}

	/**
	 * This method returns the runtime version string.
	 * 
	 * @return the runtime version string
	 */

	public static String getRuntimeVersion() {
		return getInstance()._rtVersion;
	}

	/**
	 * This method returns the locale string.
	 * 
	 * @return the locale string
	 */

	public static String getLocale() {
		return getInstance()._locale;
	}

	/**
	 * This method returns the repository path.
	 * 
	 * @return The repository path
	 */

	public static String getRepository() {
		// Either the explicit djc.repository or the home-based default set in init().
		return getInstance()._repository;
	}

	/**
	 * This method returns the temporary directory path.
	 * 
	 * @return The temporary directory path
	 */

	public static String getTempDir() {
		// Either the explicit djc.tempDir or the home-based default set in init().
		return getInstance()._tempDir;
	}

	public static boolean getUseSystemClassLoaderFirst() {
		return getInstance()._useSystemClassLoaderFirst;
	}

	public static String getWebServiceStubsGenDir() {
		return getInstance()._webServiceStubsGenDir;
	}

	public static boolean localRMITrace() {
		return getInstance()._localRMITrace;
	}

	public static long getSystemClockSleepTime() {
		return getInstance()._systemClockSleepTime;
	}

	public static boolean getDisableExUtilPrintStack() {
		return getInstance()._disableExUtilPrintStack;
	}

	public static boolean getLowerCasePBD() {
		return getInstance()._lowerCasePBD;
	}

	public static boolean getJarExtractNewProcess() {
		return getInstance()._jarExtractNewProcess;
	}

	public static boolean getJarExtractForceOverwrite() {
		return getInstance()._jarExtractForceOverwrite;
	}

	public static boolean getJarExtractPreserveTimestamp() {
		return getInstance()._jarExtractPreserveTimestamp;
	}

	public static boolean getFileCopyForceOverwrite() {
		return getInstance()._fileCopyForceOverwrite;
	}

	public static boolean getFileCopyPreserveTimestamp() {
		return getInstance()._fileCopyPreserveTimestamp;
	}

	public static String getOsArchProperty() {
		return getInstance()._osArchProperty;
	}

	public static String getOsNameProperty() {
		return getInstance()._osNameProperty;
	}

	public static String getOsVersionProperty() {
		return getInstance()._osVersionProperty;
	}

	public static String getJvmInfoProperty() {
		return getInstance()._jvmInfoProperty;
	}

	public static String getJvmNameProperty() {
		return getInstance()._jvmNameProperty;
	}

	public static String getJvmVendorProperty() {
		return getInstance()._jvmVendorProperty;
	}

	public static String getJvmVersionProperty() {
		return getInstance()._jvmVersionProperty;
	}

	public static String getJvmDataModelProperty() {
		return getInstance()._jvmDataModelProperty;
	}

	public static boolean isSpawnAntForDeploy() {
		return getInstance()._spawnAntForDeploy;
	}
}
