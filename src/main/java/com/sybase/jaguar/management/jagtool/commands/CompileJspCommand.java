package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.jasper.JasperException;

/** Command class to compile JSPs given a context in the management tool. */
public class CompileJspCommand extends BaseCommand {
    //	resources for output messages
	private static JTResourceManager _resources = new JTResourceManager(CompileJspCommand.class);

	//	properties for compile, debug, keep, force, etc.
	public static final String WEBAPP_PROP = "webapp";
	public static final String JSPDIR_PROP = "jspdir";
	public static final String URIROOT_PROP = "uriroot";
	public static final String OUTPUTDIR_PROP = "outputdir";
	public static final String VERBOSE_PROP = "verbose";
	public static final String DEBUG_PROP = "debug";
	public static final String KEEP_PROP = "keep";
	public static final String FORCE_PROP = "force";
	public static final String CLASSPREFIX_PROP = "classprefix";
	
	public static final String SERVERNAME_PROP = "servername";

	private String _webappProp = null;
	private String _jspdirProp = null;
	private String _urirootProp = null;
	private String _outputdirProp = null;
	private Vector _jspfilesProp = new Vector();
	private boolean _verboseProp = false;
	private boolean _debugProp = false;
	private File _scratchDir = null;
	private boolean _keepProp = true;
	private boolean _forceProp = true;
	private String _classPrefixProp = null;
		
	private String _classPath = null;
	private String _serverName = null;
	private String _extensionDir = null;
	
	private PrintStream _outputStream = null;
	
	/**	Returns the name of this command */
	public String getName() {
		return _resources.getString("compilejspName");
	}

	/**	Returns the description of this command */
	public String getDescription() {
		return _resources.getString("compilejspDesc");
	}

	/**	Returns the usage of this command */
	public String getUsage() {
		return _resources.getString("compilejspUsage");
	}

	/**
	 * The web app containing the JSP.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyWebappDesc
	 */
	public void setWebapp(String webappProp) throws Exception {
		_webappProp = webappProp;
	}

	/**
	 * The directory containing the JSP. Not supported; only logs a message.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyJspdirDesc
	 */
	public void setJspdir(String jspdirProp) throws Exception {
		logMessage(_resources.getString("optionNotSupported",new String[]{"jspdir"}));
	}

	/**
	 * The root of the URL.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyUrirootDesc
	 */
	public void setUriroot(String urirootProp) throws Exception {
		_urirootProp = urirootProp;
	}

	/**
	 * The location to store the Java files.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyOutputdirDesc
	 */
	public void setOutputdir(String outputdirProp) throws Exception {
		_outputdirProp = outputdirProp;
	}

	/**
	 * The name of the JSP file.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyJspfileDesc
	 */
	public void addJspfile(String jspfileProp) throws Exception {
		// Called for every argument without a leading dash, so several JSP files accumulate in
		// order.
		_jspfilesProp.addElement(jspfileProp);
	}

	/**
	 * Set if you want to see verbose output.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyVerboseDesc
	 */
	public void setVerbose(String verboseProp) throws Exception {
		// Only "true" or "false" are accepted, ignoring case; a null value throws
		// NullPointerException rather than UsageException.
		if (verboseProp.equalsIgnoreCase("true"))
			_verboseProp = true;
		else if (verboseProp.equalsIgnoreCase("false"))
			_verboseProp = false;
		else
                 throw new UsageException(Utils.formatInvalidValueMsg("verbose", verboseProp), this);
	}

	/**
	 * Generates class files with debug information.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspDebugDesc
	 */
	public void setDebug(String debugProp) throws Exception {
		if (debugProp.equalsIgnoreCase("true"))
			_debugProp = true;
		else if (debugProp.equalsIgnoreCase("false"))
			_debugProp = false;
		else
                throw new UsageException(Utils.formatInvalidValueMsg("debug", debugProp), this);
	}

	/**
	 * Keeps the generated Java files.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyKeepDesc
	 */
	public void setKeep(String keepProp) throws Exception {
		if (keepProp.equalsIgnoreCase("true"))
			_keepProp = true;
		else if (keepProp.equalsIgnoreCase("false"))
			_keepProp = false;
		else
                throw new UsageException(Utils.formatInvalidValueMsg("keep", keepProp), this);
	}

	/**
	 * Forces compilation. Not supported; only logs a message.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyForceDesc
	 */
	public void setForce(String forceProp) throws Exception {
		logMessage(_resources.getString("optionNotSupported",new String[]{"force"}));
	}

	/**
	 * The package prefix for the JSP classes. Not supported; only logs a message.
	* @jaguartool.optionelement
	* @jaguartool.optiondesc desc = compilejspPropertyClasspreifxDesc
	 */
	public void setClassPrefix(String classPrefixProp) throws Exception {
		logMessage(_resources.getString("optionNotSupported",new String[]{"classprefix"}));
	}
	
	/**
	 *  The server name. Not supported; only logs a message.
	 */
	public void setServerName(String serverName) throws Exception{
		logMessage(_resources.getString("optionNotSupported",new String[]{"servername"}));
	}
	
	/**	Sets the command's arguments */
	public void setArgs(String[] args) throws Exception {
		for (int i = 0; i < args.length; ++i) {
			String arg = args[i];
			if (arg.equalsIgnoreCase("-" + WEBAPP_PROP)) {
				try {
					setWebapp(args[i + 1]);
					++i;
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {

					throw new UsageException(this);
				}
			} else if (arg.equalsIgnoreCase("-" + JSPDIR_PROP)) {
				// Unsupported options log a message and do not consume the next argument, so a
				// value given after them is read as a JSP file name.
				logMessage(_resources.getString("optionNotSupported",new String[]{"jspdir"}));
			} else if (arg.equalsIgnoreCase("-" + URIROOT_PROP)) {
				try {
					setUriroot(args[i + 1]);
					++i;
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {

					throw new UsageException(this);
				}
			} else if (arg.equalsIgnoreCase("-" + OUTPUTDIR_PROP)) {
				try {
					setOutputdir(args[i + 1]);
					++i;
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {

					throw new UsageException(this);
				}
			} else if (arg.equalsIgnoreCase("-" + VERBOSE_PROP)) {
				try {
					String s = args[i + 1];
					setVerbose(s);
					++i;
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {

					throw new UsageException(this);
				}
			} else if (arg.equalsIgnoreCase("-" + DEBUG_PROP)) {
				try {
					String s = args[i + 1];
					setDebug(s);
					++i;
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {

					throw new UsageException(this);
				}
			} else if (arg.equalsIgnoreCase("-" + KEEP_PROP)) {
				try {
					String s = args[i + 1];
					setKeep(s);
					++i;
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {

					throw new UsageException(this);
				}
			} else if (arg.equalsIgnoreCase("-" + FORCE_PROP)) {
				logMessage(_resources.getString("optionNotSupported",new String[]{"force"}));
			} else if (arg.equalsIgnoreCase("-" + CLASSPREFIX_PROP)) {
				logMessage(_resources.getString("optionNotSupported",new String[]{"classprefix"}));
			} else if (arg.equalsIgnoreCase("-"+SERVERNAME_PROP)){
				logMessage(_resources.getString("optionNotSupported",new String[]{"servername"}));
			} else if (arg.startsWith("-")) {
                                throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
			} else {
				// Bare arguments are JSP file names passed straight to the compiler.
				addJspfile(arg);
			}
		}
	}
	
	/**
	 * Writes the message to the logger.
	 *
	 * @param message the message
	 */
	private void logMessage(String message) {
		if (_outputStream == null) {
			// The logger stream is fetched lazily and reused for every later message.
			_outputStream = getLogger().getOutputPrintStream();
		}
		_outputStream.println(message);
	}

	/**
	 * Compile the JSP. Create the Jasper jsp compiler object, set the
	 * arguments for it and ask it to do the compilation.
	 */
	public void run() throws Exception {
		verifyContext();

		String webAppDir = null;
		// set the default output directory
		String outputDir = "compiled_jsps";
		
		// base webapp name always lowercase
		if (_webappProp != null)
			_webappProp = _webappProp.toLowerCase();
		
		// get the home dir;
		if (_webappProp != null) {
			// For example, webapp "MyApp" gives <home>/deploy/webapps/myapp, with output in its
			// WEB-INF/compiled_jsps.
			webAppDir = FileUtil.pretty(SystemProperties.getHome()
					+ "/deploy/webapps/" + _webappProp);
			outputDir = FileUtil.pretty(webAppDir + "/WEB-INF/compiled_jsps");
		} else if (_urirootProp != null) {
			webAppDir = _urirootProp;
			outputDir = FileUtil.pretty(webAppDir + "/WEB-INF/compiled_jsps");
		}
		// An explicit output directory overrides both defaults.
		if (_outputdirProp != null) {
			outputDir = _outputdirProp;
		}
		
		// Get the deployed class path for this web application
		// and then set the class path for the compiler.
		String classpath = null;
		if (_webappProp != null) {
			PropertyMap props = Repository.getInstance()
					.getPackageProperties("web.components." + _webappProp);
			// A missing property file is not fatal; the compiler just runs without -classpath.
			if (!props.fileExists()) {
				logMessage(_resources.getString("warningCouldNotLoadProperties",new String[]{props.getFileName()}));
				logMessage(_resources.getString("usingDefaultClassPath"));
			} else {
				String classLoaderName = props
						.getProperty("@DjcClassLoader", "lib.default-ext");
				// Only a non-default value holds a nested "name" entry; the default is already a
				// loader name.
				if (!classLoaderName.equals("lib.default-ext"))
					classLoaderName = StringUtil.getNestedValue(
							classLoaderName, "name");
				else
					logMessage(_resources.getString("usingDefaultClassPath"));
				DjcClassLoader cl = DjcClassLoader.getInstance(classLoaderName);
				if (cl != null) {
					classpath = cl.getClassPath();
					if (_verboseProp)
						logMessage(_resources.getString("usingClassPath",new String[]{classpath, classLoaderName}));
				} else
					logMessage(_resources.getString("couldNotGetClassLoader",new String[]{classLoaderName}));
			}
		}
		
		// Assemble the arguments.
		int  numArgs = 0;
		// 20 slots covers every fixed option pair added below (at most 10 entries) plus the JSP
		// files.
		String [] arguments = new String[_jspfilesProp.size() + 20];
		arguments[numArgs++] = "-compile";
		
		// if verbose mode, set "-v"
		if (_verboseProp)
			arguments[numArgs++] = "-v";
			
		// if the classpath setup, set if for the compile with "-classpath"	
		if (classpath != null) {	
			arguments[numArgs++] = "-classpath";
			arguments[numArgs++] = classpath;
		}
		
		//	if web app not given but uri root given, set it 
		if ((_webappProp == null) && (_urirootProp != null)) {
			arguments[numArgs++] = "-uriroot";
			arguments[numArgs++] = _urirootProp;
		}
		
		// set output directory with "-d"
		arguments[numArgs++] = "-d";
		arguments[numArgs++] = outputDir;

		// if web app, set it with "-webapp"
		if (_webappProp != null) {
			arguments[numArgs++] = "-webapp";
			arguments[numArgs++] = webAppDir;
		}
		
		// set all the JSP file names to be compiled
		Enumeration e = _jspfilesProp.elements();
		while (e.hasMoreElements()) {
			arguments[numArgs++] = (String) e.nextElement();
		}
		
		//	create the actual argument
		String [] args = new String[numArgs];
		// Trims the array to the slots actually filled, so the compiler never sees null entries.
		System.arraycopy(arguments, 0, args, 0, numArgs);
		
		// Create the actual Jasper compiler object, set the arguments and the 
		// compile with debug and keep .java if specified.
		JspC jspCompiler = new JspC();
		jspCompiler.setArgs(args);
		// These two settings go through setters rather than as command-line arguments.
		jspCompiler.setKeepGenerated(_keepProp);
		jspCompiler.setClassDebugInfo(_debugProp);
		// Jasper takes the context class loader for a URLClassLoader
		Thread.currentThread().setContextClassLoader(
				new URLClassLoader(new URL[0], Thread.currentThread().getContextClassLoader()));
		try {
			jspCompiler.execute();
		} catch (org.apache.jasper.JasperException je) {
			je.printStackTrace();
			System.err.println(je);
		}
	}

	/**	Yes, this command can be executed locally */
	public boolean supportsLocalExecution() {
		return true;
	}

}
