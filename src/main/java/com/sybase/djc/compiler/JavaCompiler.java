/*
 * Generates Java source for components and compiles it with javac, either in-process through
 * com.sun.tools.javac.Main or by spawning the javac executable. start turns its arguments into
 * packages and classes, which addPackage and addComponent collect into _components. run then
 * optionally regenerates attribute sources and builds one ClassWriter per component; write turns
 * each ClassWriter into a .java file, leaving out sources that are unchanged and older than their
 * class files, and javac compiles the collected paths. The pending lists _classList, _javaFiles
 * and _stubCopyList belong to each instance and are emptied as compilation proceeds, while a
 * per-thread option map can redirect directories and batching. After run, start executes deferred
 * tasks, can generate deployment descriptors, and compiles queued stubs with a new instance.
 */
package com.sybase.djc.compiler;

import com.sun.tools.javac.Main;
import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.profiler.ProfilerLog;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.rmi.iiop.client.StubCompiler;
import com.sybase.djc.util.ClassPathUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.FormatBuffer;
import com.sybase.djc.util.FutureTask;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.ThreadContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/** Compiles attributes and directly implemented methods,
	methods, for Components.  To compile, the {@link #run} method
	must be called.	No other methods need be called, unless it is
	necessary to specify values which override default settings.

	<p>To change an option value, simply call the <code>set</code> or
	<code>add</code> method corresponding to that option. */

public class JavaCompiler
{
	/**
	 * Flags read by start and javac; in start, generating an ejb-jar also forces its XML
	 * descriptor, and generating a web app also forces web.xml.
	 */
	public static final BooleanProperty generateEjbJarProperty
			= new BooleanProperty(SystemProperties.class, "djc.generate:ejb-jar");
	public static final BooleanProperty generateEjbJarXmlProperty
			= new BooleanProperty(SystemProperties.class, "djc.generate:ejb-jar.xml");
	public static final BooleanProperty generateWebAppProperty
			= new BooleanProperty(SystemProperties.class, "djc.generate:web-app");
	public static final BooleanProperty generateWebXmlProperty
			= new BooleanProperty(SystemProperties.class, "djc.generate:web.xml");
	public static final BooleanProperty compileDebugProperty
			= new BooleanProperty(SystemProperties.class, "djc.compileDebug");

	private static final int DEFAULT_BATCH_SIZE = 10;

	/**
	 * Each thread's value is cast to HashMap; the thread-local setters below store nothing when
	 * get returns null.
	 */
	private static CompilerOptionsThreadLocal _localOptions = new CompilerOptionsThreadLocal();

	/**
	 * Filled once by getExcludedClasspathJarsList and then kept for the life of the class.
	 */
	private static List _excludedClasspathJarsList = null;

	/**
	 * An instance set here is returned by getDefaultInstance in place of _defaultInstance; the
	 * setter guards compare only against _defaultInstance, so this instance still accepts changes.
	 */
	public static void setDjcInstance(JavaCompiler jc) {
		_djcInstance = jc;
	}

	/**
	 * Returns the path suffixes that scrubClassPath drops from javac's class path. A first
	 * unsynchronized check returns the cached list; otherwise the list is built under the class
	 * lock and checked again there, so the repository is read only once. Each entry first passes
	 * through FileUtil.platformSlashes. A leading "*" is stripped, so "*x.jar" becomes "x.jar" and
	 * matches both ".../lib/x.jar" and ".../lib/myx.jar". Any other entry is given a leading
	 * separator, so "x.jar" becomes separator + "x.jar" and matches only a whole final path
	 * component.
	 */
	public static List getExcludedClasspathJarsList()
	{
		if (_excludedClasspathJarsList != null) {
			return _excludedClasspathJarsList;
		}

		// A small optimization, in case we are bootstrapping, then
		// do not go to the repository. Just return an empty list here
		if (SystemProperties.bootstrap()) {
			_excludedClasspathJarsList = new ArrayList();
			return _excludedClasspathJarsList;
		}

		synchronized (JavaCompiler.class) {
			if (_excludedClasspathJarsList != null) {
				return _excludedClasspathJarsList;
			}

			// 1. Get the PropertyMap for com.sybase.djc.deploy.DeployTool from the repository
			com.sybase.djc.properties.PropertyMap props = Repository.getInstance().
																getComponentProperties("com.sybase.djc.deploy.DeployTool");

			// 2. Get the List of "excludedClasspathJars" in regular comma separated format from the PropertyMap
			String excludedClasspathJarsString = props.getProperty("excludedClasspathJars", "");

			// 3. Break it up and place into a tempList
			List tempList = ListUtil.getListWithSeparator(excludedClasspathJarsString, ",");

			List excludedClasspathJarsList = new ArrayList();
			Iterator i = tempList.iterator();
			while (i.hasNext()) {
				String item = (String)i.next();
				item = FileUtil.platformSlashes(item);

				if (item.startsWith("*")) {
					excludedClasspathJarsList.add(item.substring(1));
				} else if (item.startsWith(File.separator)) {
					excludedClasspathJarsList.add(item);
				} else {
					excludedClasspathJarsList.add(File.separator + item);
				}
			}

			// Assigned only after every entry is added, so the recheck inside the lock finds a
			// complete list.
			_excludedClasspathJarsList = excludedClasspathJarsList;

			return _excludedClasspathJarsList;
		}
	}

	/**
	 * Each call builds a fresh compiler. The constructor reads the settings and creates the class
	 * directory. start uses this to compile stubs with a separate instance.
	 */
	public static JavaCompiler getInstance()
	{
		return new JavaCompiler();
	}


	public static JavaCompiler getDefaultInstance()
	{
		if (_djcInstance != null) {
			return _djcInstance;
		} else {
			return _defaultInstance;
		}
	}

	/**
	 * Initializes every setting from system properties and creates the class directory at once.
	 */
	private JavaCompiler()
	{
		String home = SystemProperties.getHome();

		_classNames = new LinkedList();
		PropertyMap props = SystemProperties.getInstance();
		$setClassDir(getDefaultClassDir());
		FileUtil.mkdir(_classDir);

		if (ProcessInfo.isPbServerPlugin())  {
			// java.class.path is normally set by the JVM, so the composite fallback path applies
			// only when that property is absent.
			_classPath
				= System.getProperty
					(
						"java.class.path",
						_classDir + File.pathSeparator
							+ FileUtil.pretty(home + "/lib/pb-j2ee.jar")
							+ File.pathSeparator
							+ FileUtil.pretty(home + "/lib/pb-server-"
								+ SystemProperties.getRuntimeVersion() + ".jar")
					);
		} else {
			_classPath
				= System.getProperty
					(
						"java.class.path",
						_classDir + File.pathSeparator
							+ FileUtil.pretty(home + "/lib/eas-server-"
								+ SystemProperties.getRuntimeVersion() + ".jar")
					);
			// Only outside the plugin case is the thread context class path appended to the class
			// path.
			_classPath += File.pathSeparator + ThreadContext.getClassPath();
		}

		_sourceDir = getDefaultSourceDir();
		_stubsDir = props.getProperty
				("djc.stubsDir", FileUtil.pretty(SystemProperties.getHome() + "/genfiles/java/stubs"));

		_tempDir = props.getProperty("djc.tempDir", "djc_temp");
		try
		{
			// Example: "0" or "-3" parse but are below 1 and become 10; "abc" throws, its stack
			// trace is printed, and the size also becomes 10.
			_batchSize = Integer.parseInt(props.getProperty("djc.compileBatchSize", "" + DEFAULT_BATCH_SIZE));
			if(_batchSize < 1)
			{
				_batchSize = DEFAULT_BATCH_SIZE;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			_batchSize = DEFAULT_BATCH_SIZE;
		}
		_debug = SystemProperties.debug();
		_quiet = SystemProperties.quiet();
		_recompile = SystemProperties.recompile();
		_verbose = SystemProperties.verbose();

		// If the in-process compiler class cannot be loaded, spawning is forced no matter what
		// djc.javacSpawn says.
		boolean javacMainFound = true;
		try
		{
			Class c = ThreadContext.loadClass("com.sun.tools.javac.Main");
			if (c == null)
			{
				// if we could not find the "com.sun.tools.javac.Main" class, then we will be forced to
				// spawn for sure
				javacMainFound = false;
			}
		}
		catch(Throwable t)
		{
			// if we could not find the "com.sun.tools.javac.Main" class, then we will be forced to
			// spawn for sure
			javacMainFound = false;
		}
		printprofiler("CONSTRUCTOR:javacMainFound=" + javacMainFound);

		if (javacMainFound)
		{
			// the property can be set to "true" here to avoid
			// using the internal javac
			_javacSpawn = System.getProperty("djc.javacSpawn", "false").equals("true");
		}
		else
		{
			// if we could not find the "com.sun.tools.javac.Main" class, then we will be forced to
			// spawn for sure
			_javacSpawn = true;
		}

		// Defaults to true here and replaces the field's initial false; when set, scrubClassPath
		// also removes duplicate class path entries.
		_javacCpTidy = System.getProperty("djc.javacCpTidy", "true").equals("true");
	}

	/**
	 * A thread-local class dir takes precedence over djc.classDir, which takes precedence over the
	 * home genfiles/java/classes directory; getDefaultSourceDir applies the same order to source
	 * directories.
	 */
	private static String getDefaultClassDir()
	{
		String rc = getThreadLocalDjcClassDir();
		if(rc == null)
		{
			rc = SystemProperties.getInstance().getProperty("djc.classDir",
				FileUtil.pretty(SystemProperties.getHome() + "/genfiles/java/classes"));
		}
		return rc;
	}

	private static String getDefaultSourceDir()
	{
		String rc = getThreadLocalDjcSourceDir();
		if(rc == null)
		{
			rc = SystemProperties.getInstance().getProperty("djc.sourceDir",
				FileUtil.pretty(SystemProperties.getHome() + "/genfiles/java/src"));
		}
		return rc;
	}

	/**
	 * Formats a path for use as a javac argument. When spawning, all arguments are joined into one
	 * command line, so platformPath may quote the path. A backslash just before the closing quote
	 * would escape that quote when the line is split into arguments, so a trailing \" is rewritten
	 * to \.\", which still names the same directory. In-process arguments go to javac as an array,
	 * so platformPath is called with false.
	 */
	private String buildPathElement(String path)
	{
		if (_javacSpawn)
		{
			String thePath = FileUtil.platformPath(path);
			if (thePath != null && thePath.endsWith("\\\""))
			{
				String pathBefore = thePath.substring(0, thePath.length() - 2);
				thePath = pathBefore + "\\.\"";
			}
			return thePath;
		}
		else
		{
			return FileUtil.platformPath(path, false);
		}
	}

	/**
	 * Delegates to the default instance, or to _djcInstance when one is set.
	 */
	public static void start(String instanceName, List argList)
	{
		JavaCompiler.getDefaultInstance().start(argList);
	}

	/**
	 * Arguments take four forms: "pkg.*" and "package pkg" add a package, "skip a,b" sets the skip
	 * list, and anything else is a class name. Example: ["skip","a.B","x.*","c.D"] skips a.B, adds
	 * package x and class c.D, and makes x the first package. Order matters because the skip list
	 * is checked when a class is added, so "skip" must come before the names it filters. A
	 * trailing "package" or "skip" with no value after it is ignored.
	 */
	public void start(List args)
	{
		printprofiler("start called");

		String firstPackage = null;
		boolean generateEjbJar = generateEjbJarProperty.getBoolean();
		boolean generateEjbJarXml = generateEjbJar || generateEjbJarXmlProperty.getBoolean();
		boolean generateWebApp = generateWebAppProperty.getBoolean();
		boolean generateWebXml = generateWebApp || generateWebXmlProperty.getBoolean();

		for(Iterator i = args.iterator(); i.hasNext();)
		{
			String arg = (String)i.next();

			printprofiler("start:step1:arg=" + arg);

			if(arg.endsWith(".*"))
			{
				arg = arg.substring(0, arg.length() - 2);
				addPackage(arg);
				if(firstPackage == null)
				{
					firstPackage = arg;
				}
			}
			else if(arg.equals("package"))
			{
				if(i.hasNext())
				{
					arg = (String)i.next();
					printprofiler("start:nextArg=" + arg);
					addPackage(arg);
					if(firstPackage == null)
					{
						firstPackage = arg;
					}
				}
			}
			else if(arg.equals("skip"))
			{
				if(i.hasNext())
				{
					arg = (String)i.next();
					printprofiler("start:nextArg=" + arg);
					setSkip(arg);
				}
			}
			else
			{
				addComponent(arg);
			}
		}
		printprofiler("start:step1 ");

		// usage ends the JVM, so run is never reached when no class was added.
		if(_classNames.isEmpty())
		{
			usage();
		}

		try
		{
			run();
			printprofiler("start:step2 took ");

			// Tasks queued with runLater during run execute here, in the order they were added,
			// after every javac call of run has finished.
			for (Iterator i = _runLater.iterator(); i.hasNext(); )
			{
				Runnable task = (Runnable)i.next();
				task.run();
			}
			printprofiler("start:step3 took ");

			// Descriptors are generated by reflective static calls, and only when at least one
			// package was named; each call is given the first package.
			if(generateEjbJarXml && firstPackage != null)
			{
				JavaMethod.invokeStatic("com.sybase.ejb.attributes.CurrentEjbJar.generateEjbJarXml(java.lang.String)",
					firstPackage);
			}
			printprofiler("start:step4 took ");

			if(generateEjbJar && firstPackage != null)
			{
				JavaMethod.invokeStatic("com.sybase.ejb.attributes.CurrentEjbJar.generateEjbJar(java.lang.String)",
					firstPackage);
			}
			printprofiler("start:step5 took ");

			if(generateWebXml && firstPackage != null)
			{
				JavaMethod.invokeStatic(
					"com.sybase.djc.web.attributes.CurrentWebApp.generateWebXml(java.lang.String, java.util.List)",
					firstPackage, _components);
			}
			printprofiler("start:step6 took ");

			if(generateWebApp && firstPackage != null)
			{
				JavaMethod.invokeStatic(
					"com.sybase.djc.web.attributes.CurrentWebApp.generateWebApp(java.lang.String, java.util.List)",
					firstPackage, _components);
			}
			printprofiler("start:step7 took ");

			// Stubs queued by addStub are compiled last. The default class dir is restored first
			// because addPackage may have redirected it. The remaining _classList is compiled, and
			// the stub class names are then passed to a new instance's start as ordinary component
			// names.
			if (_stubList.isEmpty() == false)
			{
				$setClassDir(getDefaultClassDir());
			  printprofiler("_classDir=getDefaultClassDir() = " + _classDir);
				compile();
				getInstance().start(_stubList);
			}
			printprofiler("start:step8 took ");
		}
		catch(Exception ex)
		{
			// Any failure in the steps above ends the JVM with status 1.
			ex.printStackTrace();
			System.err.println("COMPILE FAILED");
			System.exit(1);
		}
		printprofiler("end:elapsed time=");
		return;
	}

	public static void usage()
	{
		System.out.println("Usage: djc classes [ options ]\n");
		System.out.println("Options:");
		System.out.println("  -Ddjc.tempDir <temp-dir>      base directory for temporary files");
		System.out.println("  -Ddjc.sourcePath <source-dir> base directory for generated .java files");
		System.out.println("  -Ddjc.classDir <class-dir>    base directory for generated .class files");
		System.out.println("  -verbose                      trace compiler activity");
		System.exit(1);
	}

	/**
	 * A null or empty value keeps whatever skip list was set before; otherwise the comma-separated
	 * names replace it.
	 */
	public void setSkip(String skip)
	{
		if(skip == null || skip.length() == 0)
		{
			// don't skip anything, copy everything
		}
		else
		{
			_skipList = ListUtil.getListWithSeparator(skip, ",");
		}
	}

	/**
	 * Skip-list names are matched exactly and return before the class is loaded. A load failure is
	 * wrapped in SystemException. Interfaces are dropped. The component's package-info class is
	 * added first by recursion, so it comes before the component in both lists. _classNames may
	 * receive the same name more than once, but _components keeps each component only once.
	 */
	public void addComponent(String className)
	{
		if(_skipList.contains(className))
		{
			return;
		}

		if(_classNames == null)
		{
			_classNames = new LinkedList();
		}
		if(_components == null)
		{
			_components = new LinkedList();
		}

		Class baseClass;
		try
		{
			baseClass = ThreadContext.loadClass(className);
		}
		catch(Throwable ex)
		{
			throw new SystemException("class " + className, ex);
		}

		if(baseClass.isInterface())
		{
			return;
		}

		Component component = Component.forClass(baseClass);

		// add package
		Component packageInfo = component.getPackageInfo();
		if(packageInfo != null)
		{
			addComponent(packageInfo.getName());
		}

		printprofiler("addComponent:className=" + className);
		_classNames.add(className);

		if(!_components.contains(component))
		{
			_components.add(component);
		}
	}

	/**
	 * For "ejb.components." and "web.components." packages, substring(15) strips that prefix.
	 * Example: "ejb.components.orders" makes the class dir home/deploy/ejbjars/orders. The
	 * package's class loader is activated before PackageInfo is looked up below, and both the new
	 * class dir and the thread context class path are added to the class path.
	 */
	public void addPackage(String packageName)
	{
		printprofiler("addPackage start");

		String packageInfoClassName = packageName + ".PackageInfo";

		if(packageName.startsWith("ejb.components."))
		{
			printprofiler("addPackage 1");
			ThreadContext.activateClassLoaderFor(packageInfoClassName);
			printprofiler("addPackage 2");

			// set the default class dir
			// add the ejbjar class dir to the class path
			String cd = FileUtil.pretty(SystemProperties.getHome()+ "/deploy/ejbjars/" +
																												packageName.substring(15));

			// apply the classDir
			$setClassDir(cd);

			_classPath = ClassPathUtil.addClassPath(_classDir, _classPath);
			_classPath = ClassPathUtil.addClassPath(ThreadContext.getClassPath(), _classPath);
			printprofiler("addPackage 3");
		}
		else if(packageName.startsWith("web.components."))
		{
			ThreadContext.activateClassLoaderFor(packageInfoClassName);

			// set the default class dir
			// add the webapp class dir to the class path
			String cd = FileUtil.pretty(SystemProperties.getHome()+ "/deploy/webapps/" +
																												packageName.substring(15)+ "/WEB-INF/classes");

			// apply the classDir
			$setClassDir(cd);

			_classPath = ClassPathUtil.addClassPath(_classDir, _classPath);
			_classPath = ClassPathUtil.addClassPath(ThreadContext.getClassPath(), _classPath);
		}
		printprofiler("addPackage:step1 took ");

		// Without a PackageInfo class, the component names come from JavaPackage. With one,
		// PackageInfo itself is added first, followed by each class that
		// ComponentCompiler.getComponents reports for it.
		Class packageInfoClass = ThreadContext.loadClassOrReturnNullIfNotFound(packageInfoClassName);
		if(packageInfoClass == null)
		{
			List names = JavaPackage.getComponentNames(packageName);
			for(Iterator i = names.iterator(); i.hasNext();)
			{
				String className = (String)i.next();
				addComponent(className);
			}
		}
		else
		{
			addComponent(packageInfoClassName);
			Class[] components = ComponentCompiler.getComponents(packageInfoClass);
			for(int i = 0, n = components.length; i < n; i++)
			{
				Class baseClass = components[i];
				addComponent(baseClass.getName());
			}
		}
		printprofiler("addPackage:step2 took ");
	}

	/**
	 * Queued tasks run only from start, after run; calling run directly leaves them queued.
	 */
	public void runLater(Runnable task)
	{
		_runLater.add(task);
	}

	public String getClassPath()
	{
		return _classPath;
	}

	/**
	 * The $-prefixed setters skip the default-instance guard; addPackage and start use
	 * $setClassDir on whichever instance they run in.
	 */
	public void $setClassPath(String classPath)
	{
		_classPath = classPath;
	}

	/**
	 * On the default instance the guarded setters print a message and return without changing
	 * anything; no exception is thrown.
	 */
	public void setClassPath(String classPath)
	{
		if(this == _defaultInstance)
		{
			System.out.println("Error: You can not change the classpath for the default instance of the JavaCompiler");
			return;
		}
		$setClassPath(classPath);
	}

	public String getSourceDir()
	{
		return _sourceDir;
	}

	public void $setSourceDir(String sourceDir)
	{
		_sourceDir = sourceDir;
	}

	public void setSourceDir(String sourceDir)
	{
		if(this == _defaultInstance)
		{
			System.out.println("Error: You can not change the sourcedir for the default instance of the JavaCompiler");
			return;
		}
		$setSourceDir(sourceDir);
	}

	public String getStubsDir()
	{
		return _stubsDir;
	}

	public String getClassDir()
	{
		return _classDir;
	}

	/**
	 * Creates the directory immediately, so any class dir set here exists before javac writes to
	 * it.
	 */
	public void $setClassDir(String classDir)
	{
		_classDir = classDir;
		FileUtil.mkdir(_classDir);
	}

	public void setClassDir(String classDir)
	{
		if(this == _defaultInstance)
		{
			System.out.println("Error: You can not change the classdir for the default instance of the JavaCompiler");
			return;
		}
		$setClassDir(classDir);
	}

	public String getTempDir()
	{
		return _tempDir;
	}

	public void setTempDir(String tempDir)
	{
		if(this == _defaultInstance)
		{
			System.out.println("Error: You can not change the tempdir for the default instance of the JavaCompiler");
			return;
		}
		_tempDir = tempDir;
	}

	public int getBatchSize()
	{
		return _batchSize;
	}

	/**
	 * Applies to the default instance too; values below 1 throw instead of being replaced by the
	 * default.
	 */
	public void setBatchSize(int batchSize)
	{
		if(batchSize < 1)
		{
			throw new IllegalArgumentException("batchSize = " + batchSize);
		}
		_batchSize = batchSize;
	}

	public boolean getDebug()
	{
		return _debug;
	}

	public void setDebug(boolean debug)
	{
		if(this == _defaultInstance)
		{
			System.out.println("Error: You can not change the debugflag for the default instance of the JavaCompiler");
			return;
		}
		_debug = debug;
	}

	public boolean getQuiet()
	{
		return _quiet;
	}

	public void setQuiet(boolean quiet)
	{
		if(this == _defaultInstance)
		{
			System.out.println("Error: You can not change the quietflag for the default instance of the JavaCompiler");
			return;
		}
		_quiet  = quiet;
	}

	/**
	 * Not guarded. The field starts true, and javac adds -g when either this flag or
	 * compileDebugProperty is set.
	 */
	public void setCompileDebug(boolean compileDebug)
	{
		_compileDebug = compileDebug;
	}

	public boolean getVerbose()
	{
		return _verbose;
	}

	public void setVerbose(boolean verbose)
	{
		if(this == _defaultInstance)
		{
			System.out.println("Error: You can not change the tempdir for the default instance of the JavaCompiler");
			return;
		}
		_verbose  = verbose;
	}

	/**
	 * Pipeline: create the directories, optionally batch-generate attribute sources, build
	 * ClassWriters for all components, write their sources, then compile. On normal return the
	 * Properties object that was current on entry is reinstated as the system properties.
	 */
	public void run()
	{
		_restoreProps = System.getProperties();

		printprofiler("run: called");
		new File(_sourceDir).mkdirs();
		new File(_classDir).mkdirs();

		if(_components != null)
		{
			// Static attribute generation covers only components without an attributes field, and
			// works on their source files; a class whose source cannot be found gets a warning and
			// is left out.
			if(getBatchStaticAttributesGeneration() == true)
			{
				List batchList = new LinkedList();
				Iterator i = _components.iterator();
				while(i.hasNext())
				{
					Component component = (Component)i.next();
					if(component.hasAttributesField() == false)
					{
						batchList.add(component.getName());
					}
				}
				StaticAttributes.generate(getJavaSourceFiles(batchList));
			}
			printprofiler("run:inner1 took ");
			if(getBatchDynamicAttributesGeneration() == true)
			{
				DynamicAttributes.generate(_components);
			}
			printprofiler("run:inner2 took ");
			// After either batch generation, all attributes are reset and each component is
			// initialized again, so the ClassWriters built below come from re-initialized
			// components.
			if(getBatchStaticAttributesGeneration() == true || getBatchDynamicAttributesGeneration() == true)
			{
				Component.resetAllAttributes();
				Iterator i = _components.iterator();
				while(i.hasNext())
				{
					Component component = (Component)i.next();
					printprofiler("run:inner21:component=" + component.getClass().getName());
					component.initAgain();
					printprofiler("run:inner21 took ");
				}
			}
			printprofiler("run:inner3 took ");

			// add drops ClassWriters whose name is already pending and also pulls in each writer's
			// other classes.
			Iterator i = _components.iterator();
			while(i.hasNext())
			{
				Component component = (Component)i.next();
				ClassWriter cw = new ComponentCompiler(component).getClassWriter();
				add(_classList, cw);
			}
			printprofiler("run:inner4 took ");
		}
		printprofiler("run:step1 took ");


		printClassList(_classList);
		// write appends the written paths to _javaFiles, and javac compiles them and then empties
		// that list.
		write(_classList);
		printprofiler("run:step2 took ");


		javac(_javaFiles);
		printprofiler("run:step3 took ");

		System.setProperties(_restoreProps);
		return;
	}

	public static void printClassList(List list)
	{
		Iterator i = list.iterator();
		while (i.hasNext())
		{
			ClassWriter element = (ClassWriter)i.next();
			printprofiler("_classList element=" + element.getName());
		}
	}

	/**
	 * Queues a class; it is compiled by the next compile() or run on this instance.
	 */
	public synchronized void add(ClassWriter javaClass)
	{
		add(_classList, javaClass);
	}

	/**
	 * With stubsAsComponents, the stub's class name is queued for a later start; otherwise its
	 * class file path is queued for copying after the next javac. Example: "pkg.Stub" becomes
	 * "pkg/Stub.class", relative to the class dir.
	 */
	public synchronized void addStub(ClassWriter javaClass)
	{
		add(javaClass);
		if (StubCompiler.stubsAsComponents())
		{
			_stubList.add(javaClass.getName());
		}
		else
		{
			String cn = javaClass.getName();
			cn = StringUtil.replace(cn, ".", "/");
			cn += ".class";
			_stubCopyList.add(cn);
		}
	}

	/**
	 * _classList is cleared only after write and javac return, so a failing compile leaves the
	 * classes queued.
	 */
	public synchronized void compile()
	{
		compile(_classList);
		_classList.clear();
	}

	/**
	 * javac compiles everything in _javaFiles, including sources written earlier and not yet
	 * compiled, not only the classes passed here.
	 */
	public synchronized void compile(List javaClasses)
	{
		write(javaClasses);
		javac(_javaFiles);
	}


	/**
	 * Names are compared by a linear scan, and the first ClassWriter with a given name wins.
	 * Companion classes are added depth-first after their owner. Because a duplicate returns
	 * before recursing, cycles end: if A lists B and B lists A, the result is [A, B].
	 */
	private void add(List list, ClassWriter javaClass)
	{
		boolean duplicate = false;
		Iterator i = list.iterator();
		while (i.hasNext() && !duplicate)
		{
			ClassWriter other = (ClassWriter)i.next();
			if (other.getName().equals(javaClass.getName()))
			{
				duplicate = true;
				break;
			}
		}

		if (duplicate)
		{
			return;
		}

		list.add(javaClass);

		Iterator i1 = javaClass.getOtherClasses().iterator();
		while (i1.hasNext())
		{
			ClassWriter other = (ClassWriter)i1.next();
			add(list, other);
		}
	}

	/**
	 * Uses a fresh list, so the pending _classList is left as it is.
	 */
	public synchronized void compile(ClassWriter javaClass)
	{
		LinkedList list = new LinkedList();
		add(list, javaClass);
		compile(list);
	}

	public void javac(List files)
	{
		String classDir = null;

		printprofiler("javac:start");

		int n = files.size();
		if (n == 0) return;


		String compileDir = null;
		String classesFileName = null;
		if(n > _batchSize)
		{
			compileDir = FileUtil.newTempDir();

			classesFileName = FileUtil.newTempFile("batch", "", compileDir);
			try
			{
				if (_verbose)
				{
					verboseOutput("Creating file " + classesFileName + " to compile classes:");
				}

				FileWriter writer = new FileWriter(classesFileName);
				for(Iterator i = files.iterator(); i.hasNext();)
				{
					String className = (String)i.next();

					className = FileUtil.platformPath(className);

					// replace back slashes with forward slashes
					className = className.replace('\\', '/');

					writer.write(className + "\n");
					if (_verbose)
					{
						verboseOutput("    compile: " + className);
					}
				}
				writer.close();
			}
			catch(IOException ioe)
			{
				throw new SystemException(ioe);
			}
		}

		boolean ok = false;
		try
		{
			LinkedList parameters = new LinkedList();

			boolean compileDebug = compileDebugProperty.getBoolean();

			if(compileDebug || _compileDebug)
			{
				parameters.add("-g");
			}
			// A non-empty target value sets both -target and -source to that same value.
			if (SystemProperties.javacTargetProperty.getString().length() != 0)
			{
				parameters.add("-target");
				parameters.add(SystemProperties.javacTargetProperty.getString());
				parameters.add("-source");
				parameters.add(SystemProperties.javacTargetProperty.getString());
			}
			parameters.add("-d");

			classDir = buildPathElement(_classDir);

			parameters.add(classDir);

			parameters.add("-classpath");
			// Excluded jars are always removed here, and duplicates too when _javacCpTidy is set.
			parameters.add(buildPathElement(
				JavaCompiler.scrubClassPath(_classPath, _javacCpTidy, true))); // "true" to remove excluded classpath jars

			parameters.add("-sourcepath");
			parameters.add(buildPathElement(_sourceDir));

			if(classesFileName == null)
			{
				for(Iterator i = files.iterator(); i.hasNext();)
				{
					String javaFile = (String)i.next();
					parameters.add(buildPathElement(javaFile));
				}
			}
			else
			{
				parameters.add("@" + buildPathElement(classesFileName));
				System.out.println("javac batch: " + files);
			}

			run(getJavacPath(), parameters);

			ok = true;
		}
		finally
		{
			// On failure, the class file that matches each source under _sourceDir is deleted.
			// Example: with source dir /gen/src and class dir /gen/classes, /gen/src/a/B.java maps
			// to /gen/classes/a/B.class. The exception then propagates, so the clearing and
			// cleanup below happen only after success.
			if(!ok)
			{
				// delete class files of the failed source files
				for(Iterator i = files.iterator(); i.hasNext();)
				{
					String sourceFile = FileUtil.pretty((String)i.next());
					if(sourceFile.startsWith(_sourceDir))
					{
						String nameSuffix = sourceFile.substring(_sourceDir.length());
						String classFile = _classDir + nameSuffix;
						classFile = StringUtil.removeSuffixIgnoreCase(classFile, ".java") + ".class";
						new File(classFile).delete();
					}
				}
			}
		}

		// When called with _javaFiles, this empties the shared pending list.
		files.clear();
		if(compileDir != null)
		{
			FileUtil.deleteDir(compileDir);
		}

		// copy stub class files to the default class dir
		if (_stubCopyList != null && _stubCopyList.size() != 0)
		{
			FileUtil.copyFiles(_classDir, getDefaultClassDir(), _stubCopyList, true /* ignore errors */);
			_stubCopyList.clear();
		}


		printprofiler("javac:end");
	}



	/**
	 * One lookClassFirst buffer is shared across the loop: writeJavaFile may set it to a class
	 * root found for one class, and later lookups search there first. Classes marked skipCompile
	 * are written but never queued for javac.
	 */
	public void write(List javaClassList)
	{
		StringBuffer lookClassFirst = new StringBuffer();
		for(Iterator i = javaClassList.iterator(); i.hasNext();)
		{
			ClassWriter javaClass = (ClassWriter)i.next();
			String file = writeJavaFile(javaClass, null, lookClassFirst);
			if(!javaClass.skipCompile())
			{
				_javaFiles.add(file);
			}
			else
			{
				skippingSourceFile(file);
			}
		}
	}

	/**
	 * When spawning, the command and parameters are joined with single spaces into one command
	 * line. With log echo on, process output goes to the compiler log stream; otherwise the
	 * command and its output are logged through infoLine. A non-zero exit or an "invalid flag"
	 * message throws CompilerException. In-process, javac diagnostics are collected in a
	 * StringWriter and included in the exception when the return code is non-zero.
	 */
	public void run(String command, List parameters)
	{
		if (_javacSpawn == true)
		{
			for (Iterator i = parameters.iterator(); i.hasNext(); )
			{
				String parameter = (String)i.next();
				command += " " + parameter;
			}

			ProcessUtil process = ProcessUtil.getInstance();
			boolean echo = Log.echoLogProperty.getBoolean();
			process.setEcho(echo);
			if ( echo )
			{
				process.setEcho(CompilerLog.getPrintStream());
			}
			if ( ! echo )
			{
				infoLine(command);
			}

			process.run(command);
			String result = process.getResult();
			if ( ! echo )
			{
				infoLine(result);
			}
			if ((result.indexOf("javac: invalid flag:") != -1) || (process.exitValue() != 0))
			{
				throw new CompilerException("\nCommand: " + command + "\nOutput:\n" + result);
			}
		}
		else
		{
			String[] commandLine = new String[parameters.size()];
			int index = 0;
			for (Iterator i = parameters.iterator(); i.hasNext(); )
			{
				String parameter = (String)i.next();
				commandLine[index++] = parameter;
			}
			StringWriter sw = new StringWriter(2048);
			PrintWriter  pw = new PrintWriter(sw);

			int    rc = 0;

			boolean echo = Log.echoLogProperty.getBoolean();

			if ( echo && commandLine != null )
			{
				StringBuffer buf = new StringBuffer();
				buf.append("javac");
				for(int c = 0; c < commandLine.length; c++)
				{
					buf.append(" ");
					buf.append(commandLine[c]);
				}
				System.out.println(buf.toString());
			}

			printprofiler("###MAX MEMORY=" + Runtime.getRuntime().maxMemory());
			long before = System.currentTimeMillis();
			Main javacMain = new Main();
			rc = javacMain.compile(commandLine, pw);
			long after = System.currentTimeMillis();
			printprofiler("###JavaCompiler:javac took " + (after - before));

			if ( rc != 0 )
			{
				StringBuffer   sb  = new StringBuffer(commandLine.length * 20);
				for ( int i = 0; i < commandLine.length; i++ )
				{
					sb.append(commandLine[i]).append(" ");
				}
				throw new CompilerException("\nCompile: " + command + "\nOutput:\n" + sw.getBuffer().toString());
			}
		}
	}

	private void compileFailed(String command, String output)
	{
	}

	/**
	 * readLine strips \n, \r\n or \r, and '\n' is appended after every line. A CRLF file therefore
	 * compares equal to LF-only generated code, while generated code without a trailing newline
	 * never equals a non-empty file read here.
	 */
	public String readJavaFile(String fileName)
	{
		FileReader fileReader = null;
		try
		{
			StringBuffer code = new StringBuffer();
			fileReader = new FileReader(fileName);
			BufferedReader input = new BufferedReader(fileReader);
			String line;
			while((line = input.readLine()) != null)
			{
				code.append(line);
				code.append('\n');
			}
			return code.toString();
		}
		catch(IOException ex)
		{
			throw new SystemException(ex);
		}
		finally
		{
			if(fileReader != null)
			{
				try
				{
					fileReader.close();
				}
				catch(Exception e)
				{
				}
			}
		}
	}

	public String writeJavaFile(ClassWriter javaClass)
	{
		return writeJavaFile(javaClass, null, null);
	}

	/**
	 * The target is sourceDir/pkg/Name.java. Unless recompile is set, an existing source for this
	 * class at that same path with identical content is left untouched, which keeps its timestamp.
	 * Compilation is then skipped only when the class file exists and is strictly newer: a source
	 * modified at 1000 with a class file at 2000 skips, while equal times compile. Otherwise the
	 * file is written, and its parent directories are created first.
	 */
	public String writeJavaFile(ClassWriter javaClass, StringBuffer lookSourceFirst, StringBuffer lookClassFirst)
	{
		String file =
			FileUtil.pretty(_sourceDir + '/' + javaClass.getName().replace('.', '/') + ".java");

		String code = javaClass.toString();

		printprofiler("writeJavaFile called with " + file);

		printprofiler("writeJavaFile:SystemProperties.recompile=" + SystemProperties.recompile());
		if (!SystemProperties.recompile())
		{
			printprofiler("writeJavaFile:here1");
			File oldSourceFile = JavaClass.getSourceFile(javaClass.getName());
			if(oldSourceFile != null &&
			   oldSourceFile.getPath().equals(file))
			{
				printprofiler("writeJavaFile:here2");
				String oldCode = readJavaFile(oldSourceFile.getPath());
				if(oldCode.equals(code))
				{
					printprofiler("writeJavaFile:here3");

					// source is unchanged: check whether the class file is up to date
					String javaClassName = javaClass.getName();
					File classFile = null;

					if (lookClassFirst != null && lookClassFirst.length() > 0)
					{
						classFile = JavaClass.getClassFile(javaClassName, lookClassFirst.toString());
					}
					else
					{
						classFile = JavaClass.getClassFile(javaClassName);
					}

					// Records the class root for later lookups, but not for ejb.components or
					// web.components classes. StringUtil.beforeFirst derives the part of the class
					// file path ahead of the package path. Example: "/gen/classes/a/b/C.class" for
					// "a.b.C" gives "/gen/classes/", and the trailing slash is then removed.
					if (lookClassFirst != null &&
							(!javaClassName.startsWith("ejb.components") &&
								!javaClassName.startsWith("web.components")) &&
							classFile != null)
					{
						String scfname1 = classFile.toString().replace('\\', '/');
						String scfname2 = javaClassName.replace('.', '/');
						String scfdir = StringUtil.beforeFirst(scfname2, scfname1);
						if (scfdir.charAt(scfdir.length() - 1) == '/')
						{
							scfdir = scfdir.substring(0, scfdir.length() - 1);
						}
						lookClassFirst.setLength(0);
						lookClassFirst.append(scfdir);
					}

					printprofiler("writeJavaFile:classFile=" + classFile);
					boolean mustCompile =
							classFile == null ||
							oldSourceFile.lastModified() >= classFile.lastModified();
					if (!mustCompile)
					{
						printprofiler("writeJavaFile:here4");
						javaClass.setSkipCompile();
						return file;
					}
					return file;
				}
			}
		}
		try
		{
			FileUtil.mkdirs(file);
			FileWriter fw = new FileWriter(file);
			fw.write(javaClass.toString());
			fw.close();
			return file;
		}
		catch(Exception ex)
		{
			throw new CompilerException
				("Java Class: " + javaClass.getName() + "\nSource File: " + file + "\nException: " + ex.toString());
		}
	}

	/**
	 * Classes whose source cannot be located get a warning and are left out of the result.
	 */
	private List getJavaSourceFiles(List classNames)
	{
		List files = new LinkedList();
		for(Iterator i = classNames.iterator(); i.hasNext();)
		{
			String className = (String)i.next();
			File file = JavaClass.getSourceFile(className);
			if(file == null)
			{
				warning("Cannot locate source file for class " + className);
			}
			else
			{
				files.add(file.getPath());
			}
		}
		return files;
	}

	public static void warning(String message)
	{
		System.out.println("Warning: " + message);
	}

	private void errorTempDirExists()
	{
		error("Temp Dir '" + _tempDir + "' already exists.");
	}

	/**
	 * Ends the JVM with status 1; the overload that takes an exception prints its stack trace only
	 * in verbose mode.
	 */
	public void error(String message)
	{
		System.out.println("ERROR: " + message);
		System.exit(1);
	}

	public void error(String message, Exception ex)
	{
		if(_verbose)
		{
			ex.printStackTrace();
		}
		error(message + ": " + ex);
	}

	public void errorCreateFailed(String what, Exception ex)
	{
		error("Create Failed: " + what, ex);
	}

	public void errorNotFound(String item, Exception ex)
	{
		error("Not Found: " + item, ex);
	}

	public void verboseOutput(String message)
	{
		if(_verbose)
		{
			System.out.println(message);
		}
	}

	public void reading(String file)
	{
		if(_verbose)
		{
			verboseOutput("Reading " + file.replace('/', File.separatorChar));
		}
	}

	public void writing(String file)
	{
		if(_verbose)
		{
			verboseOutput("Writing " + file.replace('/', File.separatorChar));
		}
	}

	public void skippingSourceFile(String file)
	{
		if(_verbose)
		{
			verboseOutput("Skipping source: " + file.replace('/', File.separatorChar));
		}
	}

	/**
	 * Resolved once, from the bin directory next to java.home's parent, and cached in a static
	 * field for all instances.
	 */
	public static String getJavacPath()
	{
		if (_javac == null)
		{
			if (SystemUtil.isWindows())
			{
				_javac = FileUtil.platformPath(FileUtil.pretty(System.getProperty("java.home") + "/../bin/javac.exe"));
			}
			else
			{
				_javac = FileUtil.pretty(System.getProperty("java.home") + "/../bin/javac");
			}
		}
		return  _javac;
	}

	/**
	 * Elements are normalized with FileUtil.pretty before any comparison, and their order is kept.
	 * Excluded suffixes are matched with endsWith, and cpTidy keeps only the first of equal
	 * elements. Example with exclusion "/b.jar": "a.jar", "/x/b.jar", "a.jar" becomes just "a.jar"
	 * when tidying, or "a.jar" twice when not.
	 */
	public static String scrubClassPath(String classpath, boolean cpTidy, boolean excludeExcludedJars)
	{
		classpath = FileUtil.platformPath(classpath, false);

		ArrayList newList = new ArrayList();
		List cpList  = ListUtil.getPathList(classpath);
		List excludedJarList = getExcludedClasspathJarsList();
		boolean skipElement = false;

		for (int i = 0; i < cpList.size(); i++)
		{
			skipElement = false;
			String cpElement = (String)cpList.get(i);
			String prettyElem = FileUtil.pretty(cpElement);

			if (excludeExcludedJars)
			{
				for(int ii = 0; ii < excludedJarList.size(); ii++)
				{
					String excludedJar = (String)excludedJarList.get(ii);

					if(prettyElem.endsWith(excludedJar))
					{
						skipElement = true;
						break;
					}
				}
			}

			if (skipElement)
			{
				continue;
			}

			if (cpTidy)
			{
				if (newList.contains(prettyElem))
				{
					continue;
				}
			}
			newList.add(prettyElem);
		}

		return ListUtil.formatListWithSeparator(newList, File.pathSeparator);
	}

	public static JavaCompiler _djcInstance = null;
	/**
	 * Created during class initialization. Static fields declared below, such as
	 * _printProfilerInfo and the batch flags, still hold their default values while this
	 * constructor runs.
	 */
	private static JavaCompiler _defaultInstance = getInstance();

	private static String _javac = null;

	private String			_classDir;
	private String			_classPath;
	private String			_sourceDir;
	private String			_stubsDir;
	private String			_tempDir;
	private int					_batchSize;
	/**
	 * May hold the same class name more than once; _components holds each component once.
	 */
	private LinkedList	_classNames;
	private LinkedList	_components;
	/**
	 * ClassWriters waiting to be written and compiled, with unique names.
	 */
	private LinkedList	_classList = new LinkedList();
	/**
	 * Source paths waiting for javac; javac empties the list after a successful compile.
	 */
	private LinkedList	_javaFiles = new LinkedList();
	private LinkedList	_runLater = new LinkedList();
	private LinkedList	_stubList = new LinkedList();
	/**
	 * Class file paths relative to the class dir, copied to the default class dir after the next
	 * successful javac.
	 */
	private LinkedList	_stubCopyList = new LinkedList();
	private String			_version;
	private Properties _restoreProps = null;
	public boolean  validate;

	public boolean _debug;
	private boolean _compileDebug = true;
	public boolean _quiet;
	public boolean _recompile;
	public boolean _verbose;
	/**
	 * The constructor always overwrites this with the result of its javac detection.
	 */
	public boolean	_javacSpawn = true;
	public boolean	_javacCpTidy = false;

	private static final String _javacMain = "com.sun.tools.javac.Main";

	/**
	 * Read once at class initialization; the getters OR it with the current thread's flag.
	 */
	private	static boolean	_batchStaticAttributesGeneration =
		SystemProperties.batchStaticAttributesGeneration();

	private	static boolean	_batchDynamicAttributesGeneration =
		SystemProperties.batchDynamicAttributesGeneration();

	private ArrayList _skipList = new ArrayList();

	/**
	 * Writes through the class's log only when info logging is enabled, after the one-time init
	 * task has run.
	 */
	private void infoLine(String line )
	{
		// this runs only once
		_initLogTask.runOnceOnly();

		Log log = LogManager.getInstance().getLog(JavaCompiler.class);
		if (log.info())
		{
			FormatBuffer fb = new FormatBuffer();
			fb.append("");
			fb.format(line);
			String result = fb.toString();
			log.info(this, null, result);
		}
	}

	private FutureTask _initLogTask =
		new FutureTask()
		{
			public void run()
			{
			}
		};

	/**
	 * Although these setters are instance methods, they change options for the current thread, not
	 * for this instance; nothing is stored when the thread's map is null.
	 */
	public void setThreadLocalDeferStubCompile(boolean arg)
	{
		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			hm.put("djc.deferStubCompile", new Boolean(arg));
		}
	}

	/**
	 * Returns false when the option was never set on this thread.
	 */
	public static boolean getThreadLocalDeferStubCompile()
	{
		boolean rc = false;

		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			Object o = hm.get("djc.deferStubCompile");
			if (o != null)
			{
				rc = ((Boolean)o).booleanValue();
			}
		}

		return rc;
	}

	public void setThreadLocalBatchDynamicAttributesGeneration(boolean arg)
	{
		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			hm.put("djc.batchDynamicAttributesGeneration", new Boolean(arg));
		}
	}

	public static boolean getThreadLocalBatchDynamicAttributesGeneration()
	{
		boolean rc = false;

		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			Object o = hm.get("djc.batchDynamicAttributesGeneration");
			if (o != null)
			{
				rc = ((Boolean)o).booleanValue();
			}
		}

		return rc;
	}

	/**
	 * Batch generation is on when either the process-wide setting or this thread's option is set.
	 */
	public static boolean getBatchStaticAttributesGeneration()
	{
		return _batchStaticAttributesGeneration || getThreadLocalBatchStaticAttributesGeneration();
	}

	public static boolean getBatchDynamicAttributesGeneration()
	{
		return _batchDynamicAttributesGeneration || getThreadLocalBatchDynamicAttributesGeneration();
	}

	public void setThreadLocalBatchStaticAttributesGeneration(boolean arg)
	{
		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			hm.put("djc.batchStaticAttributesGeneration", new Boolean(arg));
		}
	}

	public static boolean getThreadLocalBatchStaticAttributesGeneration()
	{
		boolean rc = false;

		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			Object o = hm.get("djc.batchStaticAttributesGeneration");
			if (o != null)
			{
				rc = ((Boolean)o).booleanValue();
			}
		}

		return rc;
	}

	/**
	 * Consulted by getDefaultClassDir, so it must be set before the instance is constructed, or
	 * before start reaches the stub compile, for it to take effect.
	 */
	public void setThreadLocalDjcClassDir(String classDir)
	{
		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			hm.put("djc.classDir", classDir);
		}
	}

	public static String getThreadLocalDjcClassDir()
	{
		String rc = null;

		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			Object o = hm.get("djc.classDir");
			if (o != null)
			{
				rc = (String)o;
			}
		}

		return rc;
	}

	public void setThreadLocalDjcSourceDir(String sourceDir)
	{
		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			hm.put("djc.sourceDir", sourceDir);
		}
	}

	public static String getThreadLocalDjcSourceDir()
	{
		String rc = null;

		HashMap hm = (HashMap)_localOptions.get();
		if (hm != null)
		{
			Object o = hm.get("djc.sourceDir");
			if (o != null)
			{
				rc = (String)o;
			}
		}

		return rc;
	}

	/**
	 * Removes every per-thread option, including the class and source dirs, for the current
	 * thread.
	 */
	public static void clearThreadLocalOptions()
	{
		((HashMap)_localOptions.get()).clear();
	}

	/**
	 * Prints only when the public static _printProfilerInfo flag has been set to true.
	 */
	public static void printprofiler(String profilerInfo)
	{
		if (_printProfilerInfo)
		{
			ProfilerLog.printProfilerInfo("JavaCompiler:PERFINFO: " + profilerInfo);
		}
	}

	public static boolean _printProfilerInfo = false;

}
