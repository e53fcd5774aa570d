/*
 * Deploys archives named on the command line. run parses options into fields, mostly static, and
 * makes a DeployModuleInfo for each non-option token. The type comes from the extension and, for
 * .jar files, from the descriptors inside, and a compiler component built by getAnyCompiler is run
 * for each. Later passes over the same list handle only modules still DEPLOY_OK: config script,
 * start or stop in server startModules and excludeModules properties, refresh script; a final
 * tally may undeploy failures, then exits. Option values layer: system properties at class load,
 * then repository component properties, then command-line options. A -remote naming another host
 * uploads the archives and runs deploy there instead.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.bootstrap.StartApplication;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.DataProtection;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.NativeRuntime;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.wfs.client.WfsClient;
import com.sybase.djc.wsh.client.WshClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Command line tool that deploys ear, jar, war, rar, idl and exported
 * configuration modules, locally or on a remote server.
 */
public abstract class DeployTool
{
    /**
     * Component whose getInstance result is cast to DeployTool; since the class is abstract, that
     * instance must be of a concrete subclass supplied through this component.
     */
    public static final Component component = new Component(DeployTool.class);

    public static DeployTool getInstance()
    {
        return (DeployTool) component.getInstance();
    }

    /**
     * Default for wsPackageSuffixProperty, and the fallback when the repository has no
     * wsPackageSuffix entry in checkComponentLevelProperties.
     */
    private static String DEFAULTWSPACKAGESUFFIX = "";

    /**
     * System-property flags like this one are read once into the matching static fields below when
     * the class initializes; this one feeds _addJ2eeRiXml and addJ2eeRiXml().
     */
    public static final BooleanProperty addJ2eeRiXmlProperty =
        new BooleanProperty(
            SystemProperties.class,
            "djc.add:sun-j2ee-ri.xml");

    /**
     * Seeds _disableValidation; checkComponentLevelProperties and then the -disableValidation
     * option can replace that value, in that order.
     */
    public static final BooleanProperty disableValidationProperty =
        new BooleanProperty(
            SystemProperties.class,
            "djc.disableValidation").defaultValue(false);

    /**
     * The compLevel properties are scoped to DeployTool and carry console metadata (display name,
     * default, sort order); the values that take effect are read by key, e.g. "disableValidation",
     * from the repository in checkComponentLevelProperties, not through these objects.
     */
    public static final BooleanProperty compLevelDisableValidationProperty =
        new BooleanProperty(DeployTool.class, "disableValidation")
            .displayName("Disable Validation")
            .defaultValue(false)
            .sortOrder(1);

    /**
     * Together with noidlProperty this decides noidl(), which is true when either flag is set.
     */
    public static final BooleanProperty corbaProperty =
        new BooleanProperty(SystemProperties.class, "djc.corba");

    public static final BooleanProperty noidlProperty =
        new BooleanProperty(SystemProperties.class, "djc.noidl");

    /**
     * One of three inputs to _proxy; ProcessInfo.isEjbProxyJar or isPbServerJar can make _proxy
     * true even when this property is false.
     */
    public static final BooleanProperty proxyProperty =
        new BooleanProperty(SystemProperties.class, "djc.proxy");

    /**
     * Seeds _jacc; a repository "jacc" value and the -jacc option can override it, but -jacc is
     * not written to deploy.args.
     */
    public static final BooleanProperty jaccProperty =
        new BooleanProperty(SystemProperties.class, "djc.jacc");

    public static final BooleanProperty compLevelJaccProperty =
        new BooleanProperty(DeployTool.class, "jacc")
            .displayName("Enable JACC")
            .defaultValue(false)
            .sortOrder(2);

    /**
     * Seeds _configJacc, which makes runConfigScript also run the config-jacc script after each
     * non-IDL module's config script.
     */
    public static final BooleanProperty configJaccProperty =
        new BooleanProperty(SystemProperties.class, "djc.configJacc");

    public static final BooleanProperty compLevelConfigJaccProperty =
        new BooleanProperty(DeployTool.class, "configJacc")
            .displayName("Enable Config JACC")
            .defaultValue(false)
            .sortOrder(2);

    /**
     * When set, run prints "deploy OK" after the tally, and only if every module in the list ended
     * DEPLOY_OK.
     */
    public static final BooleanProperty printOKProperty =
        new BooleanProperty(SystemProperties.class, "djc.printOK");

    /**
     * String form of djc.copyWithConfig; the directory actually used is _copyWithConfigDir, which
     * reads the same system property through System.getProperty.
     */
    public static final StringProperty copyWithConfigProperty =
        new StringProperty(SystemProperties.class, "djc.copyWithConfig");

    /**
     * Seeds _keepModuleOnFailure; when true, the final tally skips runUndeployScript for failed
     * modules.
     */
    public static final BooleanProperty keepModuleOnFailureProperty =
        new BooleanProperty(
            SystemProperties.class,
            "djc.keepModuleOnFailure").defaultValue(false);

    public static final BooleanProperty compLevelKeepModuleOnFailureProperty =
        new BooleanProperty(DeployTool.class, "keepModuleOnFailure")
            .displayName("Keep Module On Failure")
            .defaultValue(false)
            .sortOrder(3);

    /**
     * Seeds _compileDebug; run copies that flag into each DeployModuleInfo at the moment the
     * module token is parsed, so -compileDebug only affects modules named after it.
     */
    public static final BooleanProperty compileDebugProperty =
        new BooleanProperty(
            SystemProperties.class,
            "djc.compileDebug").defaultValue(true);

    public static final BooleanProperty compLevelCompileDebugProperty =
        new BooleanProperty(DeployTool.class, "compileDebug")
            .displayName("Compile generated code with the -g flag")
            .defaultValue(true)
            .sortOrder(3);
    
    /**
     * DeployTool-scoped metadata for the overwrite option; _overwrite itself starts true and is
     * changed only by the repository "overwrite" value or by -overwrite.
     */
    public static final BooleanProperty overwriteProperty =
        new BooleanProperty(DeployTool.class, "overwrite")
        .displayName("Overwrite")
        .defaultValue(true)
        .sortOrder(4);
    
    /**
     * Seeds _copyModule, which the repository "copyModule" value and then the -copyModule option
     * can override; exposed through copyModule().
     */
    public static final BooleanProperty copyModuleProperty =
        new BooleanProperty(
            SystemProperties.class,
            "djc.copyModule").defaultValue(true);
        
    public static final BooleanProperty compLevelCopyModuleProperty =
        new BooleanProperty(DeployTool.class, "copyModule")
            .displayName("Copy Module")
            .defaultValue(true)
            .sortOrder(5);

    /**
     * Seeds _backupConfig, which the repository "backupConfig" value and then the -backupConfig
     * option can override; exposed through backupConfig().
     */
    public static final BooleanProperty backupConfigProperty =
        new BooleanProperty(
            SystemProperties.class,
            "djc.backupConfig").defaultValue(true);

    public static final BooleanProperty compLevelBackupConfigProperty =
        new BooleanProperty(DeployTool.class, "backupConfig")
            .displayName("Backup Config")
            .defaultValue(true).sortOrder(6);

    /**
     * Console metadata for the package suffix; _wsPackageSuffix starts from this property, but
     * checkComponentLevelProperties always replaces it with the repository value or
     * DEFAULTWSPACKAGESUFFIX.
     */
    public static final StringProperty wsPackageSuffixProperty =
        new StringProperty(DeployTool.class, "wsPackageSuffix")
            .displayName("Default Web Service Package Suffix").sortOrder(7)
            .defaultValue(DEFAULTWSPACKAGESUFFIX).consoleHelp(
                "Specifies the default Web Service Package suffix for a Web App generated for an Ejb Web Service.");

    /**
     * Seed _ignoreUnmodifiedArchives and _ignoreUnmodifiedEjbs; the matching command-line options
     * can only turn them on, never off.
     */
    public static final BooleanProperty ignoreUnmodifiedArchivesProperty =
        new BooleanProperty(DeployTool.class, "ignoreUnmodifiedArchives").defaultValue(false);
    
    public static final BooleanProperty ignoreUnmodifiedEjbsProperty =
        new BooleanProperty(DeployTool.class, "ignoreUnmodifiedEjbs").defaultValue(false);

    /**
     * Declares a comma-delimited list of jars to drop from the compile classpath, with its console
     * help text and an empty default.
     */
    public static final StringProperty excludedClasspathJarsProperty =
        new StringProperty(DeployTool.class, "excludedClasspathJars")
            .displayName("Exclude Classpath Jars").sortOrder(7).defaultValue(
                "").consoleHelp(
                "Comma delimited list of jars to be excluded from the compile classpath when deploying components.");

    /**
     * These statics are evaluated once at class initialization, so a system property changed later
     * in the same JVM is not seen; run then overrides many of them from the repository and the
     * command line, and those changes persist for any later run in the JVM.
     */
    private static boolean _quiet = SystemProperties.quiet();

    private static boolean _verbose = SystemProperties.verbose();

    private static boolean _addJ2eeRiXml =
        addJ2eeRiXmlProperty.getBoolean();

    private static boolean _disableValidation =
        disableValidationProperty.getBoolean();

    private static boolean _corba = corbaProperty.getBoolean();

    private static boolean _noidl = noidlProperty.getBoolean();

    /**
     * True when djc.proxy is set or ProcessInfo.isEjbProxyJar or isPbServerJar reports true; it
     * also forces _skipConfig on, so no config or refresh scripts run.
     */
    private static boolean _proxy = 
         proxyProperty.getBoolean()
         || ProcessInfo.isEjbProxyJar()
         || ProcessInfo.isPbServerJar();

    private static boolean _jacc =
        jaccProperty.getBoolean();

    private static boolean _configJacc = configJaccProperty.getBoolean();

    private static boolean _printOK = printOKProperty.getBoolean();

    private static boolean _keepModuleOnFailure =
        keepModuleOnFailureProperty.getBoolean();

    private static boolean _compileDebug =
        compileDebugProperty.getBoolean();

    private static boolean _copyModule =
        copyModuleProperty.getBoolean();
    
    private static boolean _backupConfig =
        backupConfigProperty.getBoolean();

    private static String _wsPackageSuffix =
        wsPackageSuffixProperty.getString();

    /**
     * Becomes true only after run confirms that _copyWithConfigDir names an existing directory;
     * getAnyCompiler passes -copyWithConfigDir only while it is true.
     */
    private static boolean _copyWithConfig = false;
    
    /**
     * Set by -contextPath; getAnyCompiler forwards it only to the WebCompiler and only when
     * non-empty.
     */
    private static String _contextPath = null;

    /**
     * Web options: -jspc and -extractWar set _jspc and _extractWar; _welcomeFileRedirect,
     * _useFileMappedBuffer and _dirAllowed change only through WebCompiler repository properties,
     * and _useBuiltinJSF is reloaded from a DjcClassLoader property on each
     * checkComponentLevelProperties call.
     */
    private static boolean _jspc = true;

    private static boolean _welcomeFileRedirect = true;

    private static boolean _useFileMappedBuffer = false;

    private static boolean _dirAllowed = true;

    private static boolean _useBuiltinJSF = true;
    
    private static boolean _extractWar = true;

    /**
     * Besides being exposed through overwrite(), this gates the final tally: when false, failed
     * modules still count toward the exit code but are neither reported as failed nor undeployed.
     */
    private static boolean _overwrite = true;

    /**
     * Set by -instanceName; run uses it to switch the process to that instance's Unix user and
     * group, and startModule(String) then updates only that server.
     */
    private static String _instanceName = null;

    /**
     * -ws true|false sets this; each -ws:<name> goes into _exposeAsWebServiceList exactly as
     * written after the prefix, either ejbName or jarFileInEar:ejbName.
     */
    private static boolean _exposeAllAsWebService = false;

    private static List _exposeAsWebServiceList = new ArrayList();

    /**
     * Per-archive web service overrides from the -wsWebAppName:, -wsContextPath:,
     * -wsEndpointAddressURI:, -wsStyle: and -wsUse: options, each keyed by the jar file name
     * inside an ear; a repeated key replaces the earlier value.
     */
    private static HashMap _wsWebAppNameTable = new HashMap();

    private static HashMap _wsContextPathTable = new HashMap();

    /**
     * Keyed by service-ref name, with the value portName:address; a later -wsClientAddress for the
     * same service-ref replaces the earlier one.
     */
    private static HashMap _wsClientAddressTable = new HashMap();
    
    private static HashMap _wsEndpointAddressURITable = new HashMap();
    
    private static HashMap _wsStyleTable = new HashMap();

    private static HashMap _wsUseTable = new HashMap();

    private static boolean _ignoreUnmodifiedArchives =
        ignoreUnmodifiedArchivesProperty.getBoolean();

    private static boolean _ignoreUnmodifiedEjbs =
        ignoreUnmodifiedEjbsProperty.getBoolean();

    
    /**
     * Instance field read straight from the djc.copyWithConfig system property, replaced by
     * -copyWithConfig, and checked in run before any compiler is built.
     */
    private String _copyWithConfigDir =
        System.getProperty("djc.copyWithConfig", null);

    /**
     * Lowercased value of -package; getAnyCompiler forwards it to every compiler as -package.
     */
    private String _javaPackage;

    /**
     * Set by -disableResolveFirstBySystem, which takes no value; forwarded as a bare flag to each
     * compiler.
     */
    private boolean _disableResolveFirstBySystem = false;

    /**
     * Value of -parentCl; the literal token "" (two quote characters) becomes the empty string,
     * which is still forwarded because getAnyCompiler only tests for null.
     */
    private String _parentCl = null;
    
    /**
     * Single-module web service options; getAnyCompiler passes them only to the EjbCompiler and
     * only when non-empty, unlike the per-jar tables above.
     */
    private String _wsWebAppName = null;

    private String _wsContextPath = null;
    
    private String _wsEndpointAddressURI = null;

    private String _wsStyle = null;

    private String _wsUse = null;

    /**
     * Parallel lists filled by -package:<archive> <pkg>: the whole option token goes into the
     * first and the lowercased package into the second, always together, so index i of one pairs
     * with index i of the other.
     */
    private List _javaPackageArchives = new ArrayList();
    
    private List _javaPackageMappings = new ArrayList();

    /**
     * Config and refresh scripts are skipped when _proxy is true or djc.skipConfig is exactly
     * "true".
     */
    private boolean _skipConfig =
        _proxy
        || (System.getProperty("djc.skipConfig", "false").equals("true"));

    /**
     * Directory under the home directory that holds the numbered backups made by backupConfigFile.
     */
    private static String _backupDir =
        FileUtil.pretty(SystemProperties.getHome() + "/config/old");

    /**
     * Options of the current run, in command-line order with their values, for storeDeployArgs to
     * write; null until run starts. -jacc, -configJacc, -remote, module paths and the address
     * after -wsClientAddress are not recorded.
     */
    private static List _redeployArgs = null;

    /**
     * Any djc.installModule value other than "true" makes run remove newly deployed modules from
     * startup through stopModule instead of adding them through startModule.
     */
    private boolean _installModule =
        System.getProperty("djc.installModule", "true").equals("true");

    /**
     * Filled by -ignoreArchive and -ignoreAllArchivesExcept; these static lists are never cleared
     * here, so entries accumulate across runs in the same JVM.
     */
    public static List _ignoreArchiveList = new ArrayList();
    
    public static List _ignoreAllArchivesExceptList = new ArrayList();
    
    public static final String JARCRCFILENAME = "META-INF/sybase/jar_crc.dat";
    
    /**
     * Module kind names; getEntityName builds entity names from the same literal text plus a dash,
     * for example EJB "ejbjar" and "ejbjar-Foo".
     */
    public static final String APPCLIENT = "appclient";
    
    public static final String APPLICATION = "application";
    
    public static final String CONNECTOR = "connector";

    public static final String CORBA = "corba";

    public static final String EJB = "ejbjar";

    public static final String IDL = "idl";
    
    public static final String WEBAPP = "webapp";

    /**
     * Plural forms made by appending "s", for example EJB_JARS is "ejbjars" and WEB_WARS is
     * "webapps".
     */
    public static final String APPCLIENT_JARS = APPCLIENT + "s";

    public static final String APPLICATION_JARS = APPLICATION + "s";

    public static final String CONNECTOR_RARS = CONNECTOR + "s";

    public static final String EJB_JARS = EJB + "s";

    public static final String WEB_WARS = WEBAPP + "s";

    /**
     * Prints help without a leading message; like usage(String), it ends the process with exit
     * code 1.
     */
    public static void usage()
    {
    	usage(null);
    }

    /**
     * Option help text keyed by option synopsis, built lazily by getDeployOptions.
     */
    private static Map _deployOpts = null;
    
    /**
     * Synchronized so concurrent first callers build the map once; the same mutable map is
     * returned to every caller. It holds help text only; run also accepts -instanceName,
     * -copyModule, -backupConfig, -disableResolveFirstBySystem and -remote, which are not
     * described here.
     */
    public static synchronized Map getDeployOptions()
    {
        if (_deployOpts == null)
        {
      	    // A TreeMap keeps the keys in String order, so usage prints the options alphabetically
      	    // whatever order they are put in.
      	    _deployOpts = new TreeMap();
            _deployOpts.put("-compileDebug","Enables the compilation of generated java sources " + 
        								      "with the -g flag.");
			_deployOpts.put("-contextPath path","Specify the contextPath for web application " +
									            "deployment. Default is the name of the war file.  " +
											    "If -package is specified, then the package " +
											    "will be the context path.");
			_deployOpts.put("-configJacc","Configurate entities with JACC.");
			_deployOpts.put("-copyWithConfig <dirName>", "Specifies a directory where a copy of the " +
										      			 "archive being deployed will be made.  " +
										      			 "The copy will contain the config files " +
										      			 "generated by deployment. Only applicable " +
										      			 "for j2ee archives.");
			_deployOpts.put("-disableValidation true|false","Turn off validation of deployment " +
												   			"descriptors. Default is false."); 
			_deployOpts.put("-extractWar true|false", "Extract the WAR file during deployment.  " +
													  "Default is true"); 
			_deployOpts.put("-jacc","Generate JACC configuration file.");
			_deployOpts.put("-jspc true|false","Run the JSPC compiler during web application " +
							   "deployment. Default is true"); 
			_deployOpts.put("-keepModuleOnFailure", "Keep module files if deployment fails.");
			_deployOpts.put("-ignoreArchive <archive1>","Ignore an ejbjar or war archive within " +
                            					        "an ear.  Specify the full jar or war name.");
			_deployOpts.put("-ignoreUnmodifiedArchives","Ignore unmodified (since last deploy) ejbjars " +
														"and wars within an ear.");
			_deployOpts.put("-ignoreUnmodifiedEjbs","Ignore unmodified (since last deploy) ejbs " +
													"within an ejbjar.");			
			_deployOpts.put("-ignoreAllArchivesExcept <archive1>","Ignore all ejb-jars and webapps " +
								   								  "within an ear except the one listed.");
			_deployOpts.put("-overwrite true|false","Overwrite existing deployed archives. Default is true."); 
			_deployOpts.put("-package <pkgname>","Deploy the module using the following package.");
			_deployOpts.put("-package:<submodule> <pkgname>","Assign a new package name to a submodule " +
										     				 "within an ear file, e.g. an ejb jar within " +
										     				 "an ear, -package:myejb.jar mypackage");
			_deployOpts.put("-parentCl <parentcl>","The parent classloader name.");
			_deployOpts.put("-server <server>", "Remotely deploy to the specified server");

			_deployOpts.put("-ws <true|false>", "Expose any Stateless Session Beans with a Remote " +
												"Interface as a WebService.");
			_deployOpts.put("-ws:<ejbName>", "Expose the Stateless Session Bean ejbName as a WebService.");
			_deployOpts.put("-ws:<jarFileInEar>:<ejbName>","Expose the Stateless Session Bean ejbName " +
								   						   "in jarFile in an Application as a WebService.");
			_deployOpts.put("-wsWebAppName <webappname>","Override default name for the Web App " + 
								      					 "generated from an EJB Web Service.");
			_deployOpts.put("-wsWebAppName:<jarFileInEar>:<webappname>",
                                                                       "Override default for the Web App generated " +
                                                                       "from an EJB Web Service in an Application " +
								       				                   "Ear.");
			_deployOpts.put("-wsClientAddress:<serviceRefName>:<portName> <address>",
                            							                "Overwrite the <soap:address location> in the wsdl file " +
											                            "referred to by <service-ref-name> in the web.xml, " +
                                                                        "ejb-jar.xml or application-client.xml and the " +
                                                                        "<port name> in the wsdl file.");
			_deployOpts.put("-wsContextPath <contextpath>","Specify the context path for an EJB Web Service.");
			_deployOpts.put("-wsContextPath:<jarFileInEar>:<contextpath>","Specify the context path for an EJB Web Service " +
											                              "in an Application Ear.");
			_deployOpts.put("-wsEndpointAddressURI <ejbName>:<endpoint-address-uri>", "Specify the endpoint address uri " +
				                                                                      "for an EJB Web Service.");
			_deployOpts.put("-wsEndpointAddressURI:<jarFileInEar>:<ejbName>:<endpoint-address-uri>", "Specify the endpoint address uri " +
							                                              					  "for an EJB Web Service in an Application Ear.");			   
			_deployOpts.put("-wsStyle <style>","Specify style ( DOCUMENT, RPC or WRAPPED) of binding in wsdl generated when " +
				                               "exposing an EJB as Web Service.");
			_deployOpts.put("-wsStyle:<jarFileInEar>:<style>","Specify style ( DOCUMENT, RPC or WRAPPED) of binding in wsdl generated when " +
				                               				  "exposing an EJB as Web Service in an Application Ear.");		
			_deployOpts.put("-wsUse <use>","Specify the use (LITERAL or ENCODED) of items in binding for wsdl generated when " +
			                               "exposing an EJB as Web Service.");
	        _deployOpts.put("-wsUse:<jarFileInEar>:<use>","Specify the use (LITERAL or ENCODED) of items in binding for wsdl generated when " +
                   			                              "exposing an EJB as Web Service in an Application Ear.");	        
			_deployOpts.put("-help","Shows this text.");
        }
        return _deployOpts;
    }
    
    /**
     * Never returns: after the optional message, the synopsis, each option with its wrapped help
     * text and the accepted module kinds, it calls System.exit(1).
     */
    public static void usage(String msg)
    {
		if (msg != null && msg.length() > 0)
			System.out.println(msg);
		
		System.out.println("deploy [options] module [,module]");
		System.out.println("");
		System.out.println("options:");

		Map deployOpts = getDeployOptions();
		Object[] keySet = deployOpts.keySet().toArray();
		
		String commandSpace = "  ";
        String helpSpace = commandSpace + "   ";
        
        // helpSpace is five characters, so splitPoint is 74 and splitString returns lines of at
        // most 73 characters, keeping each indented help line under 79 columns.
        int splitPoint = 79 - helpSpace.length();
		
		for (int i = 0; i < keySet.length; i++)
		{
			System.out.println(commandSpace + keySet[i]);
			String helpDesc = (String) deployOpts.get((String) keySet[i]);
			List helpLines = splitString(helpDesc, splitPoint, true);
			Iterator it = helpLines.iterator();
			while (it.hasNext())
			{
				System.out.println(helpSpace + it.next());
			}
			System.out.println("");
		}

		System.out.println("");
		System.out.println("module:");
		System.out.println("  *.ear      - J2EE Enterprise Application");
		System.out.println("  *.jar      - J2EE Ejb Jar | J2EE Application Client | Jaguar Jar");
		System.out.println("  *.war      - J2EE Web Application");
		System.out.println("  *.rar      - J2EE Connector/Resource Adapter");
		System.out.println("  *.idl      - CORBA IDL Module");
		System.out.println("  *.zip      - EAServer ExportConfiguration");
		System.exit(1);
    }
	
    
    /**
     * Greedy word wrap: while the rest is at least splitPoint long, it takes the first splitPoint
     * characters, cuts them at their last space and continues after that chunk. For example "aaa
     * bbb ccc" with splitPoint 8 gives "aaa bbb"; the rest " ccc" is trimmed to "ccc", which is
     * shorter than 8 and ends the list. A null or empty input returns an empty list.
     */
    private static List splitString(String toSplit, int splitPoint, boolean trimspaces)
    {
    	ArrayList splits = new ArrayList();
    	boolean quit = false;
    	if (toSplit == null || toSplit.length() == 0)
    		quit = true;
    		
    	String whatsLeft = toSplit;
    	
    	while (quit == false)
    	{
			// A remainder exactly splitPoint long is still split, since the test is strictly less
			// than.
			if (whatsLeft.length() < splitPoint)
			{
				splits.add(whatsLeft);
				quit = true;
				continue;
			}
				
			String tmpchunk = whatsLeft.substring(0, splitPoint);
			String chunk = StringUtil.beforeLast(" ", tmpchunk);
			// chunk is a prefix of whatsLeft, so the text after its first occurrence is the part
			// not yet wrapped.
			whatsLeft = StringUtil.afterFirst(chunk, whatsLeft);
			
			if (trimspaces == true)
			{
				chunk = chunk.trim();
				whatsLeft = whatsLeft.trim();
			}
				
			splits.add(chunk);
    	}
    	
    	return splits;
    }
    
    
    /**
     * run finishes with System.exit on its normal paths, so this call normally does not return.
     */
    public static void start(String instanceName, List argList)
    {
        DeployTool dt = getInstance();
        dt.run(argList);
    }

    /**
     * Prints collected client messages one line at a time, unless quiet mode is on or there is
     * nothing to print.
     */
    private void printMessages(StringBuffer messages_p)
    {
        if (!_quiet && messages_p.length() > 0)
        {
            List lines = ListUtil.getListWithSeparator(messages_p.toString(), "\n");
            Iterator it = lines.iterator();
            while(it.hasNext())
            {
                String line = (String)it.next();
                System.out.println(line);
            }
        }
    }

    /**
     * Maps a local archive path to its upload location by keeping only the last path element, e.g.
     * "/work/app.ear" becomes "~/temp/deploy/app.ear"; archives with the same file name from
     * different directories share one remote path.
     */
    private String getRemoteFile(String localName)
    {
        localName = FileUtil.pretty(localName);
        String file = localName;
        if (localName.indexOf(File.separatorChar) != -1)
        {
            file =  localName.substring(localName.lastIndexOf(File.separatorChar) + 1);
        }
        return "~/temp/deploy/" + file;
    }
    
    /**
     * args is the list handed over by start; remote detection below reads StartApplication's
     * original arguments instead.
     */
    public void run(List args)
    {
       String serverName = null;
        
		// Marks the whole JVM as being in a deploy; spawned config scripts get the same flag
		// through -Ddjc.inDeploy=true in runConfigScript.
		System.setProperty("djc.inDeploy", "true");
		
		// Reset for each run so storeDeployArgs writes only this run's options. Component-level
		// properties are applied next, before parsing, so command-line options parsed later
		// override them.
		_redeployArgs = new ArrayList();

        /* Check for any component level properties, and set internal variables
         * accordingly.
         */
        checkComponentLevelProperties();
        
        List moduleList = new LinkedList();

        // djc.help set to "true" prints usage, which exits.
        if (SystemProperties.getInstance()
            .getProperty("djc.help", "false")
            .equals("true"))
        {
            DeployTool.usage();
        }
        
        //Check if remote deploy requested.
        ArrayList realArgs = StartApplication.getOriginalArguments();
        // Remote detection needs at least two original arguments; the token after the first
        // "-remote" (any case) is the server, and "localhost" or this host's own name means a
        // local deploy after all, in which case the local loop just skips -remote and its value.
        boolean remoteDeploy = false;
        if ( realArgs.size() >= 2)
        {
            Iterator i = realArgs.iterator();
            while (i.hasNext())
            {
                String arg = (String) i.next();
                if (remoteDeploy)
                {
                    //get server name
                    serverName = arg;
                    if (serverName.equalsIgnoreCase("localhost") ||
                            serverName.equalsIgnoreCase(ProcessInfo.getHostName()))
                    {
                        remoteDeploy = false; //really not a remote deploy
                    }
                    break; //just get the server name and quit
                }
                
                if (arg.toLowerCase().equals("-remote"))
                    remoteDeploy = true;
            }
        }
        // Remote path: build the command for the server, where each archive path becomes its
        // quoted upload path and -remote with its server name is dropped; all other tokens are
        // forwarded unchanged.
        if (remoteDeploy)
        {
            //Since we are running remotely, we have to populate a local list of deployable entities
            //and potential arguments based on the real deployable entities and the options specified
            //on the command line.
            ArrayList argList = new ArrayList();
            ArrayList deployEntities = new ArrayList();            
            Iterator i = realArgs.iterator();
            while (i.hasNext())
            {
                String arg = (String) i.next();
                String ls = arg.toLowerCase();
                if (ls.equals("-remote"))
                {
                    if (i.hasNext())
                    {
                        //the server name follows -remote
                        serverName = (String) i.next();
                    }
                    continue;
                }
                // An archive is recognized only by one of these six extensions, in any case, and
                // by not starting with "-"; anything else is forwarded as an option.
                if ((ls.endsWith(".jar") ||
                    ls.endsWith(".zip") ||
                    ls.endsWith(".war") ||
                    ls.endsWith(".ear") ||
                    ls.endsWith(".idl") ||
                    ls.endsWith(".rar")) &&
                    !ls.startsWith("-"))
                {
                    //This is a deployable entity.
                    deployEntities.add(arg);
                    String tmpFileName = "\"" + getRemoteFile(arg) + "\"";
                    argList.add(tmpFileName);
                }
                else
                {
                    // An empty argument is sent as the two-character token "", since it would
                    // otherwise vanish from the space-separated command; the -parentCl handling on
                    // the receiving side turns that token back into an empty string.
                    if (arg.length() == 0)
                        argList.add("\"\"");
                    else
                        argList.add(arg);
                }
            }
            
            //Check that at least one deployable entity was found.
            if (deployEntities.size() == 0)
            {
                // With no archive among the arguments there is nothing to upload, so the tool
                // exits with status 1.
                DeployToolLog.$getInstance().formatNoDeployableModulesFound();
                System.exit(1);
            }
            
            // Credentials for the target server are looked up once and reused for every upload,
            // the remote command and every delete.
            String username = DataProtection.getUsername(serverName);
            String password = DataProtection.getPassword(serverName, username);
            WfsClient wfs = WfsClient.getInstance();
            StringBuffer msg = null;
            
            //put deployment entities into their remote locations
            Iterator putIt = deployEntities.iterator();
            while (putIt.hasNext())
            {
                String module = (String) putIt.next();
                module = FileUtil.pretty(module);
                String remoteFile = getRemoteFile(module);
                File testFile = new File(module);
                // A missing local archive or a failed upload ends the process with status 1 before
                // the remote deploy runs.
                if (testFile.exists())
                {
                    msg = new StringBuffer();
                    boolean ret = wfs.put(serverName, username, password, module, remoteFile, msg);
                    if (!ret)
                    {
                        printMessages(msg);
                        System.exit(1);
                    }
                }
                else
                {
                    DeployToolLog.$getInstance().errorArchiveFileNotFound(module);
                    System.exit(1);
                }
            }
            
            //execute remote command
            WshClient wsh = WshClient.getInstance();
            // The remote command is deploy followed by the rewritten arguments, e.g. deploy
            // "~/temp/deploy/app.ear" for a single archive.
            String command = "deploy " + ListUtil.formatSpaceSeparatedList(argList);
            // msg is still the buffer created for the last upload; its contents are printed if the
            // remote command fails, and then the tool exits with status 1.
            boolean ret = wsh.run(serverName, username, password, command, msg);
            if (!ret)
            {
                printMessages(msg);
                System.exit(1);
            }
            
            //delete remote files
            Iterator deleteIt = deployEntities.iterator();
            while (deleteIt.hasNext())
            {
                String module = (String) deleteIt.next();
                String remoteFile = getRemoteFile(module);
                msg = new StringBuffer();
                // Failed deletes are only reported; the process still exits with status 0
                // afterwards.
                ret = wfs.delete(serverName, username, password, remoteFile, false, false, msg); 
                if (!ret)
                {
                    printMessages(msg);
                }
            }
            
            System.exit(0);
        }


        // Local parse. ls is the lowercased token with surrounding quotes stripped and drives the
        // -remote and extension tests; the other option tests compare arg with exact case, and any
        // token they do not match, including an unknown option, is treated as a module. An option
        // whose value is missing at the end of the list is recorded without a value.
        Iterator i = args.iterator();
        while (i.hasNext())
        {
            String arg = (String) i.next();

            String ls = arg.toLowerCase();
            
            if (ls.startsWith("\"") && ls.endsWith("\""))
            {
                ls = ls.substring(1, (ls.length() - 1));
            }
            
            // A local deploy ignores -remote and its server name; neither is recorded for
            // deploy.args.
            if (ls.equals("-remote"))
            {
                if (i.hasNext())
                {
                    i.next(); //don't use if executing local deploy.
                }
                continue;
            }
            // Exact match, so this does not catch -package:<archive>, which is handled further
            // down.
            if (arg.equals("-package"))
            {
                //save for deploy.args file 
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    //save for set of outer jar, ear and war pkg names.
                    _javaPackage = ((String) i.next()).toLowerCase();
                    //save for deploy.args file
                    _redeployArgs.add(_javaPackage);
                }
            }
            else if (arg.equals("-copyWithConfig"))
            {
                //save for deploy.args file 
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    _copyWithConfigDir = (String) i.next();
                    //save for deploy.args file
                    _redeployArgs.add(_copyWithConfigDir);
                }
            }
            else if (arg.equals("-contextPath"))
            {
                //save for deploy.args file 
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    _contextPath = (String) i.next();
                    //save for deploy.args file
                    _redeployArgs.add(_contextPath);
                }
            }
            else if (arg.equals("-jspc"))
			{
                //save for deploy.args file 
                _redeployArgs.add(arg);
				if (i.hasNext())
				{
					String jspcFlag = (String) i.next();
                    //save for deploy.args file
                    _redeployArgs.add(jspcFlag);
					// Any value other than true, in any case, turns JSP compilation off; the same
					// rule applies to the other true|false options below.
					if( jspcFlag.equalsIgnoreCase("true"))
						_jspc = true;	
					else
						_jspc = false;	
				}
			}
			else if (arg.equals("-extractWar"))
			{
			    // save for deploy.args file
			    _redeployArgs.add(arg);
			    if (i.hasNext())
			    {
			        String extractWarFlag = (String) i.next();
			        // save for deploy.args file
			        _redeployArgs.add(extractWarFlag);
			        if (extractWarFlag.equalsIgnoreCase("true"))
			            _extractWar = true;
			        else
			            _extractWar = false;
			    }
			}
            else if (arg.equals("-keepModuleOnFailure"))
            {
                //save for deploy.args file 
                _redeployArgs.add(arg);
                _keepModuleOnFailure = true;
            }
            else if (arg.equals("-compileDebug"))
            {
                //save for deploy.args file 
                _redeployArgs.add(arg);
                _compileDebug = true;
            }
			else if (arg.equals("-jacc"))
			{
				// Unlike most options, -jacc and -configJacc are not added to _redeployArgs.
				_jacc = true;
			}
			else if (arg.equals("-configJacc"))
			{
				_configJacc = true;
			}
			else if (arg.equals("-overwrite"))
			{
				//save for deploy.args file 
				_redeployArgs.add(arg);
				if (i.hasNext())
				{
					String overwriteFlag = (String) i.next();
                    //save for deploy.args file
                    _redeployArgs.add(overwriteFlag);
					if( overwriteFlag.equalsIgnoreCase("true"))
						_overwrite = true;	
					else
						_overwrite = false;	
				}				
			}
            else if (arg.equals("-instanceName"))
            {
                //save for deploy.args file 
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    String instanceName = (String)i.next();
                    _instanceName = instanceName;
                    //save for deploy.args file
                    _redeployArgs.add(instanceName);
                }
            }
            else if (arg.equals("-disableValidation"))
            {
                //save for deploy.args file 
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    String disableValidationFlag = (String) i.next();
                    //save for deploy.args file
                    _redeployArgs.add(disableValidationFlag);
                    if( disableValidationFlag.equalsIgnoreCase("true"))
                        _disableValidation = true;  
                    else
                        _disableValidation = false; 
                }               
            }
            else if (arg.equals("-parentCl"))
            {
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    String pcl = (String)i.next();
                    // Turns the "" token produced by remote argument forwarding back into an empty
                    // string before recording it.
                    if (pcl.equals("\"\""))
                    	pcl = "";
                    _redeployArgs.add(pcl);
                    _parentCl = pcl;
                }
            }
            else if (arg.equals("-disableResolveFirstBySystem"))
            {
                _redeployArgs.add(arg);
                _disableResolveFirstBySystem = true;
            }
            else if (arg.startsWith("-package:"))
            {
                // e.g. -package:archive.jar <packagename>
                _redeployArgs.add(arg);                
                if (i.hasNext())
                {
                    // The archive entry is the whole token, prefix included, e.g.
                    // "-package:myejb.jar", and is added only when a value follows, keeping both
                    // lists the same length; getAnyCompiler passes the pair on as written.
                    _javaPackageArchives.add(arg);
                    String pm = ((String)i.next()).toLowerCase();
                    _redeployArgs.add(pm);
                    _javaPackageMappings.add(pm);
                }
            }
            else if (arg.equals("-ws"))
            {
            	// e.g. -ws true|false
            	_redeployArgs.add(arg);
            	if (i.hasNext())
            	{
            		String wsFlag = (String)i.next();
            		_redeployArgs.add(wsFlag);
            		if (wsFlag.equalsIgnoreCase("true"))
            			_exposeAllAsWebService = true;
            		else
            			_exposeAllAsWebService = false;
            	}
            }
            else if (arg.equals("-wsWebAppName"))
            {
            	// e.g. -wsWebAppName <webappname>
            	_redeployArgs.add(arg);
            	if (i.hasNext())
            	{
            		String wsFlag = (String)i.next();
            		_redeployArgs.add(wsFlag);
            		_wsWebAppName = wsFlag;
            	}
            }
            else if (arg.equals("-wsContextPath"))
            {
            	// e.g. -wsContextPath <contextpath>
            	_redeployArgs.add(arg);
            	if (i.hasNext())
            	{
            		String wsFlag = (String)i.next();
            		_redeployArgs.add(wsFlag);
            		_wsContextPath = wsFlag;
            	}
            }
            else if (arg.equals("-wsEndpointAddressURI"))
            {
            	// e.g. -wsEndpointAddressURI <ejbName>:<endpoint-address-uri>
            	_redeployArgs.add(arg);
            	if (i.hasNext())
            	{
            		String wsFlag = (String)i.next();
            		_redeployArgs.add(wsFlag);
            		_wsEndpointAddressURI = wsFlag;
            	}
            }
            else if (arg.equals("-wsStyle"))
            {
            	// e.g. -wsStyle <style>
            	_redeployArgs.add(arg);
            	if (i.hasNext())
            	{
            		String wsFlag = (String)i.next();
            		_redeployArgs.add(wsFlag);
            		_wsStyle = wsFlag;
            	}
            }
            else if (arg.equals("-wsUse"))
            {
                // e.g. -wsUse <use>
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    String wsFlag = (String)i.next();
                    _redeployArgs.add(wsFlag);
                    _wsUse = wsFlag;
                }
            }
            else if (arg.equals("-ignoreUnmodifiedArchives"))
            {
                // e.g. -ignoreUnmodifiedArchives
                _redeployArgs.add(arg);
                _ignoreUnmodifiedArchives = true;
            }
            else if (arg.equals("-ignoreUnmodifiedEjbs"))
            {
                // e.g. -ignoreUnmodifiedEjbs
                _redeployArgs.add(arg);
                _ignoreUnmodifiedEjbs = true;
            }
            else if (arg.equals("-ignoreArchive"))
            {
                // e.g. -ignoreArchive archive
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    String archive = (String)i.next();
                    _redeployArgs.add(archive);
                    _ignoreArchiveList.add(archive);
                }
            }
            else if (arg.equals("-ignoreAllArchivesExcept"))
            {
                // e.g. -ignoreAllArchivesExcept archive
                _redeployArgs.add(arg);
                if (i.hasNext())
                {
                    String archive = (String)i.next();
                    _redeployArgs.add(archive);
                    _ignoreAllArchivesExceptList.add(archive);
                }
            }
            else if (arg.startsWith("-wsWebAppName:"))
            {
            	//e.g. -wsWebAppName:<jarFileInEar>:<webappname>
            	_redeployArgs.add(arg);
            	// Splitting at the last colon: "-wsWebAppName:my.jar:MyApp" gives jarFile "my.jar"
            	// and name "MyApp". Entries with an empty jar or name are recorded for deploy.args
            	// but not stored in the table. -wsContextPath:, -wsStyle: and -wsUse: are split
            	// the same way.
            	String jarFile = StringUtil.afterFirst("-wsWebAppName:", arg);
            	jarFile = StringUtil.beforeLast(":", jarFile);
            	String wsWebAppName = StringUtil.afterLast(":", arg);
            	if (jarFile != null && jarFile.length() > 0 && wsWebAppName != null && wsWebAppName.length() > 0)
            	{
            		_wsWebAppNameTable.put(jarFile, wsWebAppName);
            	}
            	
            }
            else if (arg.startsWith("-wsEndpointAddressURI:"))
            {
            	//e.g. -wsEndpointAddressURI:<jarFileInEar>:<ejbName>:<endpoint-address-uri>
            	_redeployArgs.add(arg);
            	// Splitting at the first colon after the prefix:
            	// "-wsEndpointAddressURI:my.jar:MyEjb:/svc" gives key "my.jar" and value
            	// "MyEjb:/svc", so the URI itself may contain colons.
            	String jarFile = StringUtil.afterFirst("-wsEndpointAddressURI:", arg);
            	String wsendpointuri = StringUtil.afterFirst(":", jarFile);
            	jarFile = StringUtil.beforeFirst(":", jarFile);
            	if (jarFile != null && jarFile.length() > 0 && wsendpointuri != null && wsendpointuri.length() > 0)
            	{
            		_wsEndpointAddressURITable.put(jarFile, wsendpointuri);
            	}
            	
            }
            else if (arg.startsWith("-wsContextPath:"))
            {
            	//e.g. -wsContextPath:<jarFileInEar>:<contextpath>
            	_redeployArgs.add(arg);
            	String jarFile = StringUtil.afterFirst("-wsContextPath:", arg);
            	jarFile = StringUtil.beforeLast(":", jarFile);
            	String wsContextPath = StringUtil.afterLast(":", arg);
            	if (jarFile != null && jarFile.length() > 0 && wsContextPath != null && wsContextPath.length() > 0)
            	{
            		_wsContextPathTable.put(jarFile, wsContextPath);
            	}
            	
            }
            else if (arg.startsWith("-wsClientAddress:"))
            {
            	//e.g. -wsClientAddress:<serviceRefName>:<portName> <address>
            	_redeployArgs.add(arg);
            	// The service-ref name ends at the first colon and the port name is everything
            	// after it; e.g. "-wsClientAddress:ref1:port1" followed by addr stores ref1 ->
            	// "port1:addr". The address token is consumed but not recorded in _redeployArgs.
            	String rest = StringUtil.afterFirst("-wsClientAddress:", arg);
            	String serviceRefName = StringUtil.beforeFirst(":", rest);
            	String portComponentName = StringUtil.afterFirst(":", rest);
            	if (i.hasNext())
            	{
            		String address = (String)i.next();
            		String forTable = portComponentName + ":" + address;
            		_wsClientAddressTable.put(serviceRefName, forTable);
            	}
            }
            else if (arg.startsWith("-wsStyle:"))
            {
            	//e.g. -wsStyle:<jarFileInEar>:<style>
            	_redeployArgs.add(arg);
            	String jarFile = StringUtil.afterFirst("-wsStyle:", arg);
            	jarFile = StringUtil.beforeLast(":", jarFile);
            	String wsStyle = StringUtil.afterLast(":", arg);
                if (jarFile != null && jarFile.length() > 0 && wsStyle != null && wsStyle.length() > 0)
                {
                	_wsStyleTable.put(jarFile, wsStyle);
                }
            }
            else if (arg.startsWith("-wsUse:"))
            {
                //e.g. -wsUse:<jarFileInEar>:<use>
                _redeployArgs.add(arg);
                String jarFile = StringUtil.afterFirst("-wsUse:", arg);
                jarFile = StringUtil.beforeLast(":", jarFile);
                String wsUse = StringUtil.afterLast(":", arg);
                if (jarFile != null && jarFile.length() > 0 && wsUse != null && wsUse.length() > 0)
                {
                    _wsUseTable.put(jarFile, wsUse);
                }
            }
            else if (arg.equals("-copyModule"))
            {
            	// e.g. -copyModule true|false
            	_redeployArgs.add(arg);
            	if (i.hasNext())
            	{
            		String cmFlag = (String)i.next();
            		_redeployArgs.add(cmFlag);
            		if (cmFlag.equalsIgnoreCase("true"))
            			_copyModule = true;
            		else
            			_copyModule = false;
            	}
            }
            else if (arg.equals("-backupConfig"))
            {
            	// e.g. -backupConfig true|false
            	_redeployArgs.add(arg);
            	if (i.hasNext())
            	{
            		String bcFlag = (String)i.next();
            		_redeployArgs.add(bcFlag);
            		if (bcFlag.equalsIgnoreCase("true"))
            			_backupConfig = true;
            		else
            			_backupConfig = false;
            	}
            }
            else if (arg.startsWith("-ws:"))
            {
            	//e.g. -ws:<ejbname> OR -ws:<jarFileInEar>:<ejbname>
            	_redeployArgs.add(arg);
            	// An empty name after "-ws:" is recorded for deploy.args but not added to the
            	// exposure list.
            	String exposeName = StringUtil.afterFirst("-ws:", arg);
            	if (exposeName.length() > 0)
            	{
            		_exposeAsWebServiceList.add(exposeName);
            	}
            }
            else
            {
                // Create DeployModuleInfo and initialize it with the defaults
                // specified on the command line.
                DeployModuleInfo dmi = new DeployModuleInfo();

                // Module token: quotes are removed before the path is expanded and turned into a
                // File; ls was stripped the same way, so the extension tests below also work on
                // quoted names.
                if (arg.startsWith("\"") && arg.endsWith("\""))
                {
                    arg = arg.substring(1, (arg.length() - 1));
                }

                String archiveFileName = FileUtil.expandHomeRelativePath(arg);
                dmi.archiveFile = new File(archiveFileName);
				// compileDebug is copied now, so only a -compileDebug token before this module
				// affects it; most other options are read from the fields after parsing, so their
				// position does not matter.
				dmi.compileDebug = _compileDebug;
                // Only .jar files are opened here; ear, war, rar, zip and idl archives are typed
                // by extension alone, and their existence is checked in the deploy loop.
                if (ls.endsWith(".ear"))
                {
					dmi.moduleType = DeployModuleInfo.MODULE_TYPE_APPLICATION;
					moduleList.add(dmi);
                }
                else if (ls.endsWith(".jar"))
                {
                    // A missing .jar cannot be classified, so it is skipped without any message
                    // and never enters moduleList.
                    if (!dmi.archiveFile.exists())
                    {
                        continue;
                    }
                    
					JarFile jarFile = null;
					try
					{
						jarFile = new JarFile(dmi.archiveFile);
                        JarEntry entry = jarFile.getJarEntry("META-INF/ejb-jar.xml");
                        
						if (entry == null)
								{
                                    entry = jarFile.getJarEntry("META-INF/application-client.xml");
                                    if( entry == null)
                                    {
                                        // The presence of Component/*.props files tells us that
                                        // we are dealing with a jaguar jar file.
                                        Enumeration entries = jarFile.entries();
                                        boolean gotCompProps = false;
                                        while( entries.hasMoreElements() )
                                        {
                                            ZipEntry e = (ZipEntry)entries.nextElement();
                                            String ename = e.getName();
                                            // Any entry under Component/ ending in .props counts,
                                            // and the scan stops at the first one.
                                            if( ename.startsWith("Component/") && ename.endsWith(".props"))
                                            {
                                                gotCompProps = true;
                                                break;
                                            }
                                        }
                                        
                                        if( gotCompProps )
                                        {
                                            dmi.moduleType = DeployModuleInfo.MODULE_TYPE_JAGUARJAR;
                                            moduleList.add(dmi);
                                        }
										else
										{
										    DeployToolLog.$getInstance().errorNoDdFound(arg);
											System.exit(1);
										}
                                    }
                                    else
                                    {
                                        dmi.moduleType = DeployModuleInfo.MODULE_TYPE_APPCLIENT;
                                        moduleList.add(dmi);
                                    }
									
								}
						else
						{
							dmi.moduleType = DeployModuleInfo.MODULE_TYPE_EJB;
							moduleList.add(dmi);
						}
					}
					catch (IOException ioe) 
					{
                    	// An unreadable jar ends the tool with status 1; the finally block still
                    	// closes the JarFile, and a failing close is rethrown as SystemException.
                    	DeployToolLog.$getInstance().errorCouldNotOpenFile(arg);
        			   	System.exit(1);
					}
					finally
					{
						if (jarFile != null) 
						{
							try { 
								jarFile.close(); 
							} 
							catch (Exception e) 
							{ 
								throw new SystemException(e); 
							}
						}
					}
                }
                else if (ls.endsWith(".war"))
                {
                    dmi.moduleType = DeployModuleInfo.MODULE_TYPE_WEBAPP;
                    moduleList.add(dmi);
                }
                else if (ls.endsWith(".rar"))
                {
                    dmi.moduleType = DeployModuleInfo.MODULE_TYPE_CONNECTOR;
                    moduleList.add(dmi);
                }
                else if (ls.endsWith(".zip"))
                {
                    dmi.moduleType = DeployModuleInfo.MODULE_TYPE_EXPORTCONFIG;
                    moduleList.add(dmi);
                }
                else if (ls.endsWith(".idl"))
                {
                    dmi.moduleType = DeployModuleInfo.MODULE_TYPE_IDL;
                    moduleList.add(dmi);
                }
				else
				{
					// Any other extension, including an unrecognized option beginning with "-",
					// stops the tool with exit code 1.
					DeployToolLog.$getInstance().errorUnknownArchiveType(arg);
					System.exit(1);
				}
            }
        }

        // Nothing to deploy: usage prints the message and exits with status 1.
        if (moduleList.size() == 0)
        {
            usage(DeployToolLog.$getInstance()
                    .formatNoDeployableModulesFound());
        }

        /* Set the euid to the unix user/group configured for the
         * instance given on the command-line.
         */
        if (_instanceName != null)
        {
            // Both unixUsername and unixGroupname must be non-empty for the switch to be tried; a
            // missing native runtime or a failed switch is only reported, and deployment continues
            // under the current user.
            PropertyMap props = Repository.getInstance().getProperties(ApplicationServer.class, _instanceName);
            String unixUserName = props.getProperty("unixUsername", "");
            String unixGroupName = props.getProperty("unixGroupname", "");
            if (unixUserName.length() > 0 && unixGroupName.length() > 0)
            {
                NativeRuntime nativeRuntime = NativeRuntime.getInstance();
                if (nativeRuntime != null)
                {
                    if (!NativeRuntime.switchOSUserGroupIds(unixUserName, unixGroupName))
                    {
                        System.out.println("Could not switch effective 'UserID'/'GroupID' to '" + unixUserName + "'/'" + unixGroupName +"'.");
                    }
                }
                else
                {
                    System.out.println("Could not load libjrt lib.");
                }
            }
        }

		//Check here that the directory passed to -copyWithConfig exists
		if( _copyWithConfigDir != null)
		{
			File cwcd = new File(_copyWithConfigDir);
			// A missing or non-directory copy target is reported but not fatal; the run continues
			// without the copy, and getAnyCompiler omits -copyWithConfigDir.
			if( !cwcd.exists() || !cwcd.isDirectory() )
			{
				System.out.println( "Error: The directory: " + _copyWithConfigDir + " does not exist");
				_copyWithConfig = false;
			}
			else
			{
				_copyWithConfig = true;
			}
		}

        // Status values: DEPLOY_OK, DEPLOY_FAILED, and DEPLOY_ERROR_NO_OVERWRITE for a warning.
        Iterator deployIt = moduleList.iterator();
        // Compile phase, one module at a time; a failure in one module does not stop the others.
        while (deployIt.hasNext())
        {
            DeployModuleInfo dmi = (DeployModuleInfo) deployIt.next();

            // A missing archive is reported as a warning when it is the only module and as an
            // error otherwise, then skipped before its status is set, so it keeps the status
            // DeployModuleInfo starts with.
            if (!dmi.archiveFile.exists())
            {
                if (moduleList.size() == 1)
                {
                    DeployToolLog.$getInstance().warningArchiveFileNotFound(
                        dmi.archiveFile.toString());
                }
                else
                {
                    DeployToolLog.$getInstance().errorArchiveFileNotFound(
                        dmi.archiveFile.toString());
                }
                continue;
            }

            // Status is set to DEPLOY_FAILED before the compiler runs, so any exception leaves it
            // failed; it becomes DEPLOY_OK only after the compiler's run returns.
            Throwable deployFailCause = null;
            try
            {
                /* set status to fail because if something goes wrong,
                 * status will remain fail.
                 */
                dmi.status = DeployModuleInfo.DEPLOY_FAILED;
                
                // Each case builds the compiler through its get*Compiler factory, which calls init
                // with the forwarded options, and then runs it.
                switch (dmi.moduleType)
                {
                    case DeployModuleInfo.MODULE_TYPE_EJB :
                        {
                            InitAndRun generator = getEjbCompiler(dmi);
                            generator.run();
                        } break;
                    case DeployModuleInfo.MODULE_TYPE_WEBAPP :
                        {
                            InitAndRun generator = getWebCompiler(dmi);
                            generator.run();
                        } break;
                    case DeployModuleInfo.MODULE_TYPE_APPLICATION :
                        {
                            InitAndRun generator = getApplicationCompiler(dmi);
                            generator.run();
                        } break;
                    case DeployModuleInfo.MODULE_TYPE_CONNECTOR :
                        {
                            InitAndRun generator = getConnectorCompiler(dmi);
                            generator.run();
                        } break;
                    case DeployModuleInfo.MODULE_TYPE_APPCLIENT :
                        {
                            InitAndRun generator = getApplicationClientCompiler(dmi);
                            generator.run();
                        } break;
                    case DeployModuleInfo.MODULE_TYPE_EXPORTCONFIG :
                        {
                            InitAndRun generator = getExportConfigCompiler(dmi);
                            generator.run();
                        } break;
                    case DeployModuleInfo.MODULE_TYPE_IDL :
                        {
                        	InitAndRun generator = getIDLCompiler(dmi);
                            generator.run();
                        } break;
                    case DeployModuleInfo.MODULE_TYPE_JAGUARJAR:
                    {
                        InitAndRun generator = getJaguarJarCompiler(dmi);
                        generator.run();
                    } break;
                    default:
                        break;

                }
                dmi.status = DeployModuleInfo.DEPLOY_OK;
            }
            catch (EntityExistsException eee)
            {
                deployFailCause = eee;

                // A single module gets a warning status, several modules
                // get a failed status.
                if (moduleList.size() == 1)
                {
                    // An existing entity gives the warning status DEPLOY_ERROR_NO_OVERWRITE only
                    // when a single module is deployed; with several modules it is a plain
                    // failure.
                    dmi.status = DeployModuleInfo.DEPLOY_ERROR_NO_OVERWRITE;
                }
                else
                {
                    dmi.status = DeployModuleInfo.DEPLOY_FAILED;
                }

            }

            catch (Throwable t)
            {
                deployFailCause = t;
                dmi.status = DeployModuleInfo.DEPLOY_FAILED;
            }

            // Status DEPLOY_FAILED or DEPLOY_ERROR_NO_OVERWRITE implies an exception was caught, so
            // deployFailCause is not null here.
            if ((!_quiet) &&
                (dmi.status == DeployModuleInfo.DEPLOY_FAILED 
                        || dmi.status == DeployModuleInfo.DEPLOY_ERROR_NO_OVERWRITE))
            {
                // The same single-versus-many rule picks warning or error logging here and in the
                // config and refresh phases below.
                if (moduleList.size() == 1)
                {
                    DeployToolLog.$getInstance()
                        .warningModuleFailedToDeployException(
                            deployFailCause.toString());
                }
                else
                {
                    DeployToolLog.$getInstance()
                        .errorModuleFailedToDeployException(
                            deployFailCause.toString());
                }
            }

            // The throwable and its stack trace are logged even in quiet mode.
            if (deployFailCause != null)
            {
                DeployToolLog.$getInstance().errorThrowable(deployFailCause);
                deployFailCause.printStackTrace();
            }
                
        }

        // Invoke the config scripts of the deployed modules.
        deployIt = moduleList.iterator();
        while (deployIt.hasNext())
        {
            DeployModuleInfo dmi = (DeployModuleInfo) deployIt.next();

            // Config phase, only for modules that compiled. A failure here sets DEPLOY_FAILED,
            // which also keeps the module out of the start and refresh phases.
            if (dmi.status == DeployModuleInfo.DEPLOY_OK)
            {
                if (!_skipConfig)
                {
                    try
                    {
                        runConfigScript(dmi);
                    }
                    catch (Throwable t)
                    {
                        dmi.status = DeployModuleInfo.DEPLOY_FAILED;

                        if (!_quiet)
                        {
                            if (moduleList.size() == 1)
                            {
                                DeployToolLog.$getInstance().warningModuleFailedToDeployException(
                                    t.toString());
                            }
                            else
                            {
                                DeployToolLog.$getInstance().errorModuleFailedToDeployException(
                                    t.toString());
                            }
                        }

                        DeployToolLog.$getInstance().errorThrowable(t);
                        t.printStackTrace();
                    }
                }
            }
        }

        // Start modules if needed.
        deployIt = moduleList.iterator();
        while (deployIt.hasNext())
        {
            DeployModuleInfo dmi = (DeployModuleInfo) deployIt.next();

            if (dmi.status == DeployModuleInfo.DEPLOY_OK)
            {
                // Start phase: modules flagged alreadyDeployed, and those whose entity name is
                // UNKNOWN (export configurations, IDL, MODULE_TYPE_JAGUARJAR or no name), leave
                // the server settings unchanged.
                String entityName = getEntityName(dmi);
                
                if (!dmi.alreadyDeployed && !entityName.equals("UNKNOWN"))
                {
                    // With djc.installModule other than "true", the module is excluded from
                    // startup on every server; otherwise it is added to startModules on all
                    // servers, or on _instanceName alone when one was given.
                    if (!_installModule)
                    {
                        stopModule(entityName);
                    }
                    else
                    {
                        startModule(entityName);
                    }
                }
            }
        }
        
        // Invoke the refresh scripts of the deployed modules.
        deployIt = moduleList.iterator();
        while (deployIt.hasNext())
        {
            DeployModuleInfo dmi = (DeployModuleInfo) deployIt.next();

            // Refresh phase runs after the start phase, only for modules still DEPLOY_OK, and not
            // at all when config scripts are skipped.
            if (dmi.status == DeployModuleInfo.DEPLOY_OK && !_skipConfig)
            {
                try
                {
                    runRefreshScript(dmi);
                }
                catch (Throwable t)
                {
                    dmi.status = DeployModuleInfo.DEPLOY_FAILED;

                    if (!_quiet)
                    {
                        if (moduleList.size() == 1)
                        {
                            DeployToolLog.$getInstance()
                                .warningModuleFailedToDeployException(
                                    t.toString());
                        }
                        else
                        {
                            DeployToolLog.$getInstance()
                                .errorModuleFailedToDeployException(
                                    t.toString());
                        }
                    }

                    DeployToolLog.$getInstance().errorThrowable(t);
                    t.printStackTrace();
                }
            }
        }

        // Tally: any module not DEPLOY_OK clears overallOK and sets exitCode to 1, which is what
        // the process exits with.
        boolean overallOK = true;
        int exitCode = 0;
        
        deployIt = moduleList.iterator();
        while (deployIt.hasNext())
        {
            DeployModuleInfo dmi = (DeployModuleInfo) deployIt.next();
            if (dmi.status == DeployModuleInfo.DEPLOY_OK)
            {
                if (!_quiet)
                {
                    DeployToolLog.$getInstance().infoModuleDeployedOK(
                        dmi.archiveFile.toString());
                }
            }
            else
            {
                overallOK = false;
                if (moduleList.size() == 0 && dmi.status == DeployModuleInfo.DEPLOY_ERROR_NO_OVERWRITE)
                {
                    exitCode = 2;
                }
                else
                {
                    exitCode = 1;
                }

                // With overwrite off, a failed module still counts toward the exit code but is
                // neither reported as failed nor undeployed.
                if (!overwrite())
                    continue;
                
                if (!_quiet)
                {
                    DeployToolLog.$getInstance().errorModuleDeployedFailed(dmi.archiveFile.toString());
                }

                // Try to undeploy if deploy fails, unless we keeping module
                // files on failure.
                if (!_keepModuleOnFailure)
                {
                    // Undeploy comes after every phase, so a module that failed its config or
                    // refresh script is also removed unless -keepModuleOnFailure or its property
                    // is set.
                    runUndeployScript(dmi);
                }
            }
        }

        // Printed only when djc.printOK is set and every module deployed.
        if (_printOK && overallOK == true)
        {
            System.out.println("deploy OK");
        }

        System.exit(exitCode);
    }

    /**
     * Export configurations carry a list of full script paths; other modules carry one generated
     * configFileName, and a null name is ignored by the overload.
     */
    public void runRefreshScript(DeployModuleInfo dmi)
    {
        if(dmi.moduleType == DeployModuleInfo.MODULE_TYPE_EXPORTCONFIG)
    	{
			if (dmi.configFileList != null)
			{
				Iterator i = dmi.configFileList.iterator();
				while (i.hasNext())
				{
					String antConfigScript = (String) i.next();
					runRefreshScript(antConfigScript, true);
				}
			}
    	}
    	else
    	{
    	    String antConfigScript = dmi.configFileName;
			runRefreshScript(antConfigScript, false);
    	}
    }
    
    /**
     * fullPathSpecified selects how the script is located. A generated name such as
     * "ejbjar-Foo.xml.new" loses ".new"; spawned Ant then gets the bare name "ejbjar-Foo", while
     * in-process Ant gets "<home>/config/ejbjar-Foo.xml", with ".xml" appended if missing and the
     * prefix skipped when the path is already under home. A full path is only normalized, to
     * platform form for spawned Ant.
     */
    public void runRefreshScript(String antConfigScript, boolean fullPathSpecified)
    {
  		// A module without a config script has nothing to refresh.
  		if (antConfigScript == null)
			return;
       
		
		String script = antConfigScript;

        
        if (fullPathSpecified)
        {
            if(SystemProperties.isSpawnAntForDeploy())
            {
                script = FileUtil.platformPath(antConfigScript);
            }
            else
            {
                script = FileUtil.pretty(antConfigScript);
            }
        }
        else
        {
            script = StringUtil.removeSuffix(antConfigScript, ".new");
        }
        
        if (!_quiet)
            DeployToolLog.$getInstance().infoRunningConfigurationScript(script);

        if (!fullPathSpecified)
        {
            if(SystemProperties.isSpawnAntForDeploy())
            {
                script = StringUtil.removeSuffix(new File(script).getName(),".xml");
            }
            else
            {
                if (!script.endsWith(".xml"))
                {
                    script = script + ".xml";
                }
                script = FileUtil.pretty(script);
                if (!(script.startsWith(SystemProperties.getHome())))
                {
                    script = SystemProperties.getHome() + "/config/" + script;
                }
    
                script = FileUtil.pretty(script);
            }
        }
        
		// Spawned mode runs <home>/bin/refresh with -x1, the script and the -quiet or -verbose
		// flags; a non-zero exit becomes a SystemException carrying the command and its output.
		if (SystemProperties.isSpawnAntForDeploy())
        {
            String quiet = _quiet ? " -quiet" : "";
            String verbose = _verbose ? " -verbose" : "";
            
            String refreshTaskCommand = FileUtil.pretty(SystemProperties.getHome()
               + "/bin/refresh" + SystemUtil.getShellScriptSuffix());
            refreshTaskCommand = FileUtil.platformPath(refreshTaskCommand);
            refreshTaskCommand = refreshTaskCommand + " -x1 " + script
                + quiet + verbose;
            
            ProcessUtil refreshTaskProcess = ProcessUtil.getInstance();
            if (!_quiet)
            {
                refreshTaskProcess.setEcho(true);
            }
            refreshTaskProcess.run(refreshTaskCommand);
            String result = "";
            result = refreshTaskProcess.getResult();
            if (refreshTaskProcess.exitValue() != 0)
            {
                throw new SystemException("Command: " + refreshTaskCommand
                    + "\n" + "Output: " + result);
            }
            
            // Outside verbose mode the whole output is printed when any line starts with "WARN ";
            // prefixing a newline lets a warning on the very first line match too.
            if (!_verbose && result.indexOf("WARN ") != -1 && ("\n" + result).indexOf("\nWARN ") != -1)
            {
                System.out.println(result);
            }
        }
        else
        {
			try
			{
				// In-process mode clears the thread's context class loader before running the Ant
				// "refresh" target and does not restore it; any failure is wrapped in
				// SystemException.
				Thread.currentThread().setContextClassLoader(null);
                new AntHelper(script).runTarget("refresh");
			}
			catch (Exception e)
			{
			    throw new SystemException(e);
			}
        }
    }
    
	public void runConfigScript(DeployModuleInfo dmi)
	{
		// IDL modules have no config script: loading the CORBA repository component, when it is
		// available, is all that is done, and the JACC step at the end is skipped.
		if(dmi.moduleType == DeployModuleInfo.MODULE_TYPE_IDL)
		{
            Component corbaRepComp = Component.forName("com.sybase.CORBA.idl.RepositoryImpl");
            if(corbaRepComp != null)
            {
                corbaRepComp.getInstance();
            }
            return;
		}
		else if(dmi.moduleType == DeployModuleInfo.MODULE_TYPE_EXPORTCONFIG)
		{
			// Each export configuration script is run by full path, in list order; a null list
			// runs none.
			if (dmi.configFileList != null)
			{
				Iterator i = dmi.configFileList.iterator();
				while (i.hasNext())
				{
				String antConfigScript = (String) i.next();
				runConfigScript(antConfigScript, true);
				}
			}
		}
		else
		{
			String antConfigScript = dmi.configFileName;
			runConfigScript(antConfigScript, false);
		}

        // Reached only when the config scripts above succeeded, since an exception from them skips
        // this step.
        if (configJacc())
            runJaccConfigScript(dmi);
	}
    
    
       /**
        * Derives the script's base name from configFileName: "/h/config/ejbjar-Foo.xml.new"
        * becomes "ejbjar-Foo.xml.new" after the last slash and "ejbjar-Foo" before the last
        * ".xml", then runs "<home>/bin/config-jacc ejbjar-Foo -x1". Backslashes are turned into
        * slashes first, so Windows paths split the same way.
        */
       public void runJaccConfigScript(DeployModuleInfo dmi)
       {
            String configCommand = FileUtil.pretty(SystemProperties.getHome()
               + "/bin/config-jacc" + SystemUtil.getShellScriptSuffix());

            String antConfigScript = dmi.configFileName;
            antConfigScript = StringUtil.replace(antConfigScript, "\\", "/");
            antConfigScript = StringUtil.afterLast("/", antConfigScript);
            antConfigScript = StringUtil.beforeLast(".xml", antConfigScript);
           
            if (!_quiet)
            DeployToolLog.$getInstance().infoRunningConfigurationScript(antConfigScript);
            String command = FileUtil.platformPath(configCommand) + " "
               + antConfigScript + " -x1 ";
            
            ProcessUtil configTaskProcess = ProcessUtil.getInstance();
            if (!_quiet)
            {
                 configTaskProcess.setEcho(true);
            }

            // A non-zero exit becomes a SystemException with the command and its output, which run
            // treats as a config failure for the module.
            configTaskProcess.run(command);
            String result = configTaskProcess.getResult();
            if (configTaskProcess.exitValue() != 0)
            {
                 throw new SystemException("Command: " + command
                     + "\n" + "Output: " + result);
            }
            
            if (!_verbose && result.indexOf("WARN ") != -1  && ("\n" + result).indexOf("\nWARN ") != -1)
            {
                System.out.println(result);
            }
       }


    /**
     * Prefixes the entity name with its module kind, for example ejbjar-Foo. Returns "UNKNOWN" when
     * there is no name or for types MODULE_TYPE_EXPORTCONFIG, MODULE_TYPE_IDL and
     * MODULE_TYPE_JAGUARJAR; callers test for that string.
     */
    public static String getEntityName(DeployModuleInfo dmi)
    {
        String entityName = null;
        if (dmi.entityName != null)
        {
            switch (dmi.moduleType)
            {
                case DeployModuleInfo.MODULE_TYPE_EJB:
                    entityName = "ejbjar-" + dmi.entityName;
                    break;
                case DeployModuleInfo.MODULE_TYPE_APPCLIENT:
                    entityName = "appclient-" + dmi.entityName;
                    break;
                case DeployModuleInfo.MODULE_TYPE_APPLICATION:
                    entityName = "application-" + dmi.entityName;
                    break;
                case DeployModuleInfo.MODULE_TYPE_CONNECTOR:
                    entityName = "connector-" + dmi.entityName;
                    break;
                case DeployModuleInfo.MODULE_TYPE_WEBAPP:
                    entityName = "webapp-" + dmi.entityName;
                    break;
                default:
                    break;
            }
        }
        
        if (entityName == null)
        {    
            entityName = "UNKNOWN";
        }
        
        return entityName;
    }
    
    /**
     * Resolves the script as runRefreshScript does, then runs its deploy and recompile targets in
     * that order, either through the spawned run-ant-config script or in-process through
     * AntHelper.
     */
    public void runConfigScript(String antConfigScript, boolean fullPathSpecified) 
    {
		String script = antConfigScript;
        if (fullPathSpecified)
        {
            if(SystemProperties.isSpawnAntForDeploy())
            {
                script = FileUtil.platformPath(script);
            }
            else
            {
                script = StringUtil.replace(script,"\\","/");
                script = FileUtil.pretty(antConfigScript);
            }
        }
        else
        {
            // strip the ".new" suffix of the generated script
            script = StringUtil.removeSuffix(antConfigScript, ".new");
        }
        
        if (!_quiet)
            DeployToolLog.$getInstance().infoRunningConfigurationScript(script);

        if (!fullPathSpecified)
        {
            if(SystemProperties.isSpawnAntForDeploy())
            {
                script = StringUtil.removeSuffix(new File(script).getName(),".xml" );
            }
            else
            {
                if (!script.endsWith(".xml"))
                {
                    script = script + ".xml";
                }
                script = FileUtil.pretty(script);
                if (!(script.startsWith(SystemProperties.getHome())))
                {
                    script = SystemProperties.getHome() + "/config/" + script;
                }
    
                script = FileUtil.pretty(script);
            }
        }
        String quiet = _quiet ? " -quiet" : "";
        String verbose = _verbose ? " -verbose" : "";
        String inDeploy = " -Ddjc.inDeploy=true";
        // These flags are set on this JVM on every call and never cleared, so they stay set for
        // the rest of the JVM's life, including any in-process Ant run.
        System.setProperty("djc.echoLog", "true");
        System.setProperty("djc.batchStaticAttributesGeneration", "true");
        System.setProperty("djc.batchDynamicAttributesGeneration", "true");
        System.setProperty("djc.deferStubCompile", "true");
        System.setProperty("djc.djcCompile", "true");

        if(SystemProperties.isSpawnAntForDeploy())
        {
        String deployTaskCommand = FileUtil.pretty(SystemProperties.getHome()
            + "/bin/run-ant-config" + SystemUtil.getShellScriptSuffix());
        deployTaskCommand = FileUtil.platformPath(deployTaskCommand);
        String task = " deploy  ";
        // The resulting command looks like "<home>/bin/run-ant-config deploy  <script> -x1
        // -Ddjc.inDeploy=true recompile", plus -quiet or -verbose when set.
        deployTaskCommand = deployTaskCommand + task + script
            + " -x1 " + quiet + verbose + inDeploy + " recompile ";
        ProcessUtil deployTaskProcess = ProcessUtil.getInstance();
        if (!_quiet)
        {
            deployTaskProcess.setEcho(true);
        }
        deployTaskProcess.run(deployTaskCommand);
        String result = deployTaskProcess.getResult();
        if (deployTaskProcess.exitValue() != 0)
        {
            throw new SystemException("Command: " + deployTaskCommand
                + "\n" + "Output: " + result);
        }
        
        if (!_verbose && result.indexOf("WARN ") != -1  && ("\n" + result).indexOf("\nWARN ") != -1)
        {
            System.out.println(result);
        }
        }
        else
        {
            try
            {
            	Vector targets = new Vector();
            	targets.add("deploy");
            	targets.add("recompile");
                new AntHelper(script).runTargets(targets);
            }
            catch (Exception e)
            {
                throw new SystemException(e);
            }
        }

    }

    /**
     * Types MODULE_TYPE_EXPORTCONFIG and MODULE_TYPE_IDL have no entity to undeploy. A non-zero
     * exit from the undeploy script throws, and run does not catch that exception.
     */
    public void runUndeployScript(DeployModuleInfo dmi)
    {
        // No entity name (or config file name) for export configurations
        // and IDL modules.
        if (dmi.moduleType == DeployModuleInfo.MODULE_TYPE_EXPORTCONFIG ||
            dmi.moduleType == DeployModuleInfo.MODULE_TYPE_IDL)
        {
            return;
        }

        String entityName = null;
        // The config file name wins over the entity name; either way the undeploy script receives
        // a bare name, e.g. "/h/config/ejbjar-Foo.xml" becomes "ejbjar-Foo".
        if (dmi.configFileName != null)
        {
            entityName = dmi.configFileName;
        }
        else
        {   
            entityName = getEntityName(dmi); 
        }
        
        if (entityName == null)
        {
            entityName = "UNKNOWN";
        }

        // The name is logged before the UNKNOWN check, so an UNKNOWN entity is announced but
        // nothing is run.
        if (!_quiet)
            DeployToolLog.$getInstance().infoRunningConfigurationScript(
                entityName);

        if (entityName.equals("UNKNOWN"))
            return;

        entityName = StringUtil.removeSuffix(new File(entityName).getName(),
            ".xml");

        String quiet = _quiet ? " -quiet" : "";
        String verbose = _verbose ? " -verbose" : "";
        String undeployCommand = FileUtil.pretty(SystemProperties.getHome()
            + "/bin/undeploy" + SystemUtil.getShellScriptSuffix());
        undeployCommand = FileUtil.platformPath(undeployCommand);
        // Command form: "<home>/bin/undeploy -x1 ejbjar-Foo", plus -quiet or -verbose.
        undeployCommand = undeployCommand + " -x1 " + entityName
            + quiet + verbose;
        ProcessUtil undeployProcess = ProcessUtil.getInstance();
        if (!_quiet)
        {
            undeployProcess.setEcho(true);
        }
        undeployProcess.run(undeployCommand);
        String result = "";
        result = undeployProcess.getResult();
        if (undeployProcess.exitValue() != 0)
        {
            throw new SystemException("Command: " + undeployCommand
                + "\n" + "Output: " + result);
        }
        
        if (!_verbose && result.indexOf("WARN ") != -1  && ("\n" + result).indexOf("\nWARN ") != -1)
        {
            System.out.println(result);
        }
        
    }

    /**
     * Backs up current server config file before re-deploying.
     * Will keep up to 10 old backups and skips the copy if the latest
     * backup matches the one we are about to backup.
     */
    public static void backupConfigFile(String configFile)
    {
        File file = new File( configFile );
        String configName = file.getName();

        // List all old backups in the backupDir
        List existingBackups = FileUtil.findFiles( _backupDir, configName+".*", false, false );

        // The new config file name to copy to
        String newConfigFile = FileUtil.pretty( _backupDir+"/"+configName ) +".";
        // Example: with server.xml.1 to server.xml.3 in the backup directory, largestIndex is 3,
        // latestExistingBackup becomes .../server.xml.3 and newConfigFile .../server.xml.4.
        boolean backupExists = false;
        String latestExistingBackup = newConfigFile;
        List backupIndexes = new ArrayList();
        // If no old backups exist, append .1 and do the copy
        if( existingBackups.size() == 0 )
        {
            newConfigFile = newConfigFile + "1";
        }
        else
        {
	        int largestIndex = -1;
	        String cfgLookFor = configName + ".";
	        Iterator i = existingBackups.iterator();
	        while( i.hasNext() )
	        {
	            String name = (String)i.next();
	            // Parse out the numbers and find the largest one
	            String number = StringUtil.afterFirst( cfgLookFor, name );
	            // Files whose suffix is not a number fall into the NumberFormatException handler,
	            // so they never count toward the index or get pruned.
	            try
	            {
	                Integer curIndex = new Integer( number );
	                backupIndexes.add( curIndex );
	                int index = curIndex.intValue();
	                if( index > largestIndex )
	                    largestIndex = index;
	            }
	            catch( NumberFormatException nfe )
	            {
	            }
	        }
	        
	        // No numeric backups exist, create .1
	        if( largestIndex == -1 )
	        {
	            newConfigFile = newConfigFile + "1";
	        }
	        else  // an old backup exists, append the number after it
	        {
	            backupExists = true;
	            latestExistingBackup = latestExistingBackup + largestIndex;
	            newConfigFile = newConfigFile + (largestIndex+1);
	        }
        }
        
        // If we found an old backup, compare it with the current config file
        if( backupExists )
        {
            // The copy is made only when the file differs from the newest backup; an identical
            // file is not backed up again.
            int dres = FileUtil.compareLines( latestExistingBackup, configFile, false );
            if( dres != 0 )
            {
	            // Old and new did not match, so create a new backup
	            FileUtil.copyFile( configFile, newConfigFile );
		
				// Prune the old backups down to just the latest 10
				if (backupIndexes.size() >= 10)
				{
					// Pruning happens only when a copy was made and at least ten numbered backups
					// existed before it: indexes are sorted ascending and the lowest size-9 are
					// deleted, so with 1 to 10 present, backup 1 goes and 2 to 11 remain.
					Collections.sort(backupIndexes);
					int numToDelete = backupIndexes.size() - 9;
					Iterator i = backupIndexes.iterator();
					while (i.hasNext() && numToDelete > 0)
					{
						Integer curIndex = (Integer) i.next();
						String fileToDelete = FileUtil.pretty(_backupDir+"/"+configName)+"."+curIndex.intValue();
						FileUtil.deleteFile(fileToDelete);
						numToDelete--;
					}
				}
            }
            // delete the new config file from /config anyways
            FileUtil.deleteFile( configFile );
        }
        else // New backup will be the first one
        {
            // In every branch the original configFile is deleted, so this call moves the file into
            // the backup directory, or just deletes it when it matches the latest backup.
            FileUtil.copyFile( configFile, newConfigFile );
            FileUtil.deleteFile( configFile );
        }
    }
    
    // Get the deploy args that the tool was run with previously from
    // a deploy.args file if it exists
    public static List getDeployArgs(String dir)
    {
        // Reads dir/deploy.args, one argument per line as storeDeployArgs writes it, trimming each
        // line and keeping blank lines as empty strings; a missing file yields an empty list, and
        // a read error becomes SystemException.
        List args = new ArrayList();
        
        String filename = FileUtil.pretty(dir + "/deploy.args");
        File file = new File(filename);
        
        // All we need to do if the file doesn't exist at this point is
        // just move on, should not be an error condition.
        if (!file.exists())
            return args;
        
        try
        {
            FileInputStream fileInputStream = new FileInputStream(filename);
            BufferedReader inReader = new BufferedReader(new InputStreamReader(
                fileInputStream));
            
            String line;
            for (; (line = inReader.readLine()) != null;)
            {
                String tline = line.trim();
                args.add(tline);
            }
            inReader.close();
        }
        catch (IOException ioe)
        {
            throw new SystemException(ioe);
        }
        
        return args;
    }
    
    // Store the deploy args of this run into a deploy.args file
    public static void storeDeployArgs(String dir)
    {
        // Does nothing when run recorded no options, leaving any existing deploy.args untouched.
        if (_redeployArgs == null || _redeployArgs.size() == 0)
            return;
        
        String filename = FileUtil.pretty(dir + "/deploy.args");
        File file = new File(filename);
        
        // An existing file is deleted and then written anew; otherwise the directory is created
        // first.
        if (file.exists())
        {
            FileUtil.deleteFile(filename);
        }
        else
        {
            FileUtil.mkdir(dir);
            try
            {
                file.createNewFile();
            }
            catch (IOException ioe)
            {
                throw new SystemException(ioe);
            }
        }
        
        try
        {
            // One argument per line, in recorded order, so getDeployArgs reads them back as the
            // same list.
            FileWriter fw = new FileWriter(filename, false);
            for (Iterator i = _redeployArgs.iterator(); i.hasNext();)
            {
                String arg = (String) (i.next()) + "\n";
                fw.write(arg);
            }
            fw.flush();
            fw.close();
        }
        catch (IOException ioe)
        {
            throw new SystemException(ioe);
        }
    }
    
    public static void stopModule(String module)
    {
        // Applies to every server instance in the repository, ignoring _instanceName, unlike
        // startModule(String).
        List servers = Repository.getInstance().getInstanceNames(ApplicationServer.class);
        for (Iterator i = servers.iterator(); i.hasNext(); )
        {
            String currentServer = (String) i.next();
            stopModule(currentServer, module);
        }
    }
    public static void stopModule(String serverName, String module)
    {
        PropertyMap props = Repository.getInstance().getProperties(ApplicationServer.class, serverName);
        
        /*remove from startModules property*/
        String started = props.getProperty("startModules","all");
        // A startModules value of "all", also the default when unset, is left as is, so exclusion
        // relies on excludeModules alone; a listed module is removed, and an emptied list is
        // stored as "none".
        List startedList = null;
        if(!started.equals("all"))
        {
            startedList = ListUtil.getCommaSeparatedList(started);
            startedList.remove(module);
            started = ListUtil.formatCommaSeparatedList(startedList);
            if(started.length() == 0)
            {
                started = "none";
            }
            props.put("startModules", started);
        }
        
        /*add to excludeModules property*/
        String excluded = props.getProperty("excludeModules","none");
        List excludedList = null;
        // Example: excludeModules "none" with module "ejbjar-Foo" becomes "ejbjar-Foo"; a module
        // already excluded is not added twice.
        if( excluded.equals("none") )
        {
            excludedList = new LinkedList();
        }
        else
        {
            excludedList = ListUtil.getCommaSeparatedList(excluded);
        }
        ListUtil.addIfNotPresent(excludedList, module);
        excluded = ListUtil.formatCommaSeparatedList(excludedList);
        
        props.put("excludeModules", excluded);
        // Both properties are written back to the repository together.
        Repository.getInstance().setProperties( ApplicationServer.class, serverName, props);
    }
    
    public static void startModule(String module)
    {
        List servers = Repository.getInstance().getInstanceNames(ApplicationServer.class);
        for (Iterator i = servers.iterator(); i.hasNext(); )
        {
            String currentServer = (String) i.next();
            // When an instance name was given, only that server is updated.
            if (_instanceName == null || _instanceName.equals(currentServer))
            {
                startModule(currentServer, module);
            }
        }
    }
    public static void startModule(String serverName, String module)
    {
        PropertyMap props = Repository.getInstance().getProperties(ApplicationServer.class, serverName);
        
        /*Make sure it is present in the startModules list*/
        String started = props.getProperty("startModules","all");
        // startModules "none" is treated as an empty list, so the module becomes its only entry;
        // "all" is kept as it is.
        if(started.equals("none"))
        {
            started = "";
        }
        if(!started.equals("all"))
        {
            ArrayList list = ListUtil.getCommaSeparatedList(started);
            ListUtil.addIfNotPresent(list, module);
            // The whole list is sorted after adding, e.g. "webapp-b" plus "ejbjar-a" becomes
            // "ejbjar-a,webapp-b".
            Collections.sort(list);
            started = ListUtil.formatCommaSeparatedList(list);
        }
        props.put("startModules", started);

        /*Make sure it is not present in the excluded list*/
        String excluded = props.getProperty("excludeModules","none");
        List excludedList = null;
        excludedList = ListUtil.getCommaSeparatedList(excluded);
        excludedList.remove(module);
        excluded = ListUtil.formatCommaSeparatedList(excludedList);
        // An empty exclude list is stored as "none", the same marker stopModule treats as empty.
        if(excluded.length() == 0)
        {
            excluded = "none";
        }
        props.put("excludeModules", excluded);
        Repository.getInstance().setProperties(ApplicationServer.class, serverName, props);
    }

    public static boolean addJ2eeRiXml()
    {
        return _addJ2eeRiXml;
    }
    
    public static boolean disableValidation()
    {
        return _disableValidation;
    }
    
    public static boolean copyWithConfig()
    {
        return _copyWithConfig;
    }

    /**
     * True when either djc.corba or djc.noidl was set at class load.
     */
    public static boolean noidl()
    {
        return _corba || _noidl;
    }

    public static boolean proxy()
    {
        return _proxy;
    }

    public static boolean jacc()
    {
        return _jacc;
    }

    public static boolean configJacc()
    {
        return _configJacc;
    }

    public static boolean jspc()
    {
        return _jspc;
    }

    public static boolean exposeAllAsWebService()
    {
        return _exposeAllAsWebService;
    }

    /**
     * These accessors return the shared static collections themselves, so changes made by callers
     * are seen everywhere else in the JVM.
     */
    public static List getExposeAsWebServiceList()
    {
        return _exposeAsWebServiceList;
    }

    public static HashMap getWsWebAppNameTable()
    {
    	return _wsWebAppNameTable;
    }
    
    public static HashMap getWsContextPathTable()
    {
    	return _wsContextPathTable;
    }

    public static HashMap getWsClientAddressTable()
    {
    	return _wsClientAddressTable;
    }
    
    public static HashMap getWsEndpointAddressURITable()
    {
    	return _wsEndpointAddressURITable;
    }

    public static HashMap getWsStyleTable()
    {
    	return _wsStyleTable;
    }

    public static HashMap getWsUseTable()
    {
        return _wsUseTable;
    }
    
    public static boolean backupConfig()
    {
        return _backupConfig;
    }
    
    /**
     * Instance method over a static field that checkComponentLevelProperties always replaces, so
     * after run starts it holds the repository value or the default.
     */
    public String wsPackageSuffix()
    {
    	return _wsPackageSuffix;
    }
    
    public static boolean copyModule()
    {
    	return _copyModule;
    }
    
    public static boolean extractWar()
    {
        return _extractWar;
    }
    
    public static boolean overwrite()
    {
    	return _overwrite;
    }

    public static boolean welcomeFileRedirect()
    {
        return _welcomeFileRedirect;
    }
    
    public static boolean useFileMappedBuffer()
    {
        return _useFileMappedBuffer;
    }
    
    public static boolean useBuiltinJSF()
    {
        return _useBuiltinJSF;
    }
    
    public static boolean dirAllowed()
    {
        return _dirAllowed;
    }
    
    public static boolean ignoreUnmodifiedArchives()
    {
        return _ignoreUnmodifiedArchives;
    }

    public static boolean ignoreUnmodifiedEjbs()
    {
        return _ignoreUnmodifiedEjbs;
    }
    
    /**
     * null when -parentCl was not given, and an empty string when it was given as "".
     */
    public String parentCl()
    {
        return _parentCl;
    }

    /**
     * Overlays repository properties of the DeployTool component on the static flags. Each boolean
     * changes only when its value is true or false in any case, so a missing or other value keeps
     * the earlier setting; the package suffix is always replaced.
     */
    protected void checkComponentLevelProperties()
    {
        PropertyMap props = Repository.getInstance().getComponentProperties("com.sybase.djc.deploy.DeployTool");
        
        String disableValidationString = props.getProperty("disableValidation", "");
        if (disableValidationString.equalsIgnoreCase("true"))
        {
            _disableValidation = true;
        }
        else if (disableValidationString.equalsIgnoreCase("false"))
        {
            _disableValidation = false;
        }
        
		String jaccString = props.getProperty("jacc", "");
		if (jaccString.equalsIgnoreCase("true"))
		{
			_jacc = true;
		}
		else if (jaccString.equalsIgnoreCase("false"))
		{
			_jacc = false;
		}

		String configJaccString = props.getProperty("configJacc", "");
		if (configJaccString.equalsIgnoreCase("true"))
		{
		    _configJacc = true;
		}
		else if (configJaccString.equalsIgnoreCase("false"))
		{
		    _configJacc = false;
		}
		
        String keepModOnFailString = props.getProperty("keepModuleOnFailure", "");
        if (keepModOnFailString.equalsIgnoreCase("true"))
        {
            _keepModuleOnFailure = true;
        }
        else if (keepModOnFailString.equalsIgnoreCase("false"))
        {
            _keepModuleOnFailure = false;
        }

        String compileDebugString = props.getProperty("compileDebug", "");
        if (compileDebugString.equalsIgnoreCase("true"))
        {
            _compileDebug = true;
        }
        else if (compileDebugString.equalsIgnoreCase("false"))
        {
            _compileDebug = false;
        }
        
        String overwriteString = props.getProperty("overwrite", "");
        if (overwriteString.equalsIgnoreCase("true"))
        {
            _overwrite = true;
        }
        else if (overwriteString.equalsIgnoreCase("false"))
        {
            _overwrite = false;
        }
        
        String copyModuleString = props.getProperty("copyModule", "");
        if (copyModuleString.equalsIgnoreCase("true"))
        {
        	_copyModule = true;
        }
        else if (copyModuleString.equalsIgnoreCase("false"))
        {
        	_copyModule = false;
        }
        
        String backupConfigString = props.getProperty("backupConfig", "");
        if (backupConfigString.equalsIgnoreCase("true"))
        {
        	_backupConfig = true;
        }
        else if (backupConfigString.equalsIgnoreCase("false"))
        {
        	_backupConfig = false;
        }
        
        _wsPackageSuffix = props.getProperty("wsPackageSuffix", DEFAULTWSPACKAGESUFFIX);

        // WebCompiler settings are one-way and case-sensitive: only exact "false" turns off
        // welcome-file redirect or directory listing, and only exact "true" turns on file-mapped
        // buffers; nothing here sets them back, so the change persists for the JVM.
        props = Repository.getInstance().getComponentProperties("com.sybase.djc.deploy.webapp.WebCompiler");
        
        String welcomeFileRedirect = props.getProperty("welcomeFileRedirect", "");
        if (welcomeFileRedirect.equals("false"))
        {
            _welcomeFileRedirect = false;
        }
        
        String useFileMappedBuffer = props.getProperty("useFileMappedBuffer", "");
        if (useFileMappedBuffer.equals("true"))
        {
            _useFileMappedBuffer = true;
        }
        
        String dirAllowed = props.getProperty("dirAllowed", "");
        if (dirAllowed.equals("false"))
        {
            _dirAllowed = false;
        }
        
        // Read fresh on each call from the DjcClassLoader-scoped property, defaulting to true.
        BooleanProperty useBuiltinJSF = new BooleanProperty(DjcClassLoader.class, "useBuiltinJSF").defaultValue(true);
        _useBuiltinJSF = useBuiltinJSF.getBoolean();
    }

    /**
     * Looks up the compiler component by class name, builds its argument list from the parsed
     * options and calls init before returning it; the caller then calls run. Example: "-package
     * MyPkg -package:a.jar Sub" yields ["-package", "mypkg", "-package:a.jar", "sub"]. The list
     * uses -copyWithConfigDir, not the command-line spelling -copyWithConfig.
     */
    protected InitAndRun getAnyCompiler(String className, DeployModuleInfo dmi)
    {
        Component c = Component.forName(className);
        InitAndRun compiler = (InitAndRun)c.getInstance();
        List args = new LinkedList();
        
        if (_javaPackage != null)
        {
            args.add("-package");
            args.add(_javaPackage);
        }

		// Added only when run confirmed that the directory exists.
		if(_copyWithConfig)
		{
			args.add("-copyWithConfigDir");
			args.add(_copyWithConfigDir);
		}
        if (_parentCl != null)
        {
            args.add("-parentCl");
            args.add(_parentCl);
        }
        if (_disableResolveFirstBySystem)
        {
            args.add("-disableResolveFirstBySystem");
        }
        // Only the WebCompiler receives -contextPath, and only the EjbCompiler receives the
        // single-module ws options below.
        if (_contextPath != null && _contextPath.length()>0)
        {
            if (className.equals("com.sybase.djc.deploy.webapp.WebCompiler"))
            {
                args.add("-contextPath");
                args.add(_contextPath);
            }
        }

		if (_wsWebAppName != null && _wsWebAppName.length() > 0)
        {
            if (className.equals("com.sybase.djc.deploy.ejbjar.EjbCompiler"))
            {
                args.add("-wsWebAppName");
                args.add(_wsWebAppName);
            }
        }
        
        if (_wsContextPath != null && _wsContextPath.length() > 0)
        {
            if (className.equals("com.sybase.djc.deploy.ejbjar.EjbCompiler"))
            {
                args.add("-wsContextPath");
                args.add(_wsContextPath);
            }
        }

        if (_wsEndpointAddressURI != null && _wsEndpointAddressURI.length() > 0)
        {
            if (className.equals("com.sybase.djc.deploy.ejbjar.EjbCompiler"))
            {
                args.add("-wsEndpointAddressURI");
                args.add(_wsEndpointAddressURI);
            }
        }
        
        if (_wsStyle != null && _wsStyle.length() > 0)
        {
            if (className.equals("com.sybase.djc.deploy.ejbjar.EjbCompiler"))
            {
                args.add("-wsStyle");
                args.add(_wsStyle);
            }
        }
        
        if (_wsUse != null && _wsUse.length() > 0)
        {
            if (className.equals("com.sybase.djc.deploy.ejbjar.EjbCompiler"))
            {
                args.add("-wsUse");
                args.add(_wsUse);
            }
        }
        
		// Pairs are appended as two consecutive entries, relying on the two lists having equal
		// length.
		if (_javaPackageArchives.size() > 0)
		{
			for (int i = 0; i < _javaPackageArchives.size(); i++)
			{
				args.add(_javaPackageArchives.get(i));
				args.add(_javaPackageMappings.get(i));
			}
		}
		
        compiler.init(args, dmi);
        return compiler;
    }
    
    /**
     * Each factory only names a compiler class for getAnyCompiler; being protected, any one can be
     * overridden in a subclass to supply a different compiler for that module type.
     */
    protected InitAndRun getApplicationCompiler(DeployModuleInfo dmi)
    {
        return getAnyCompiler( "com.sybase.djc.deploy.application.ApplicationCompiler", dmi);
    }

    protected InitAndRun getApplicationClientCompiler(DeployModuleInfo dmi)
    {
        return getAnyCompiler( "com.sybase.djc.deploy.appclient.AppClientCompiler", dmi);
    }
    
    protected InitAndRun getEjbCompiler(DeployModuleInfo dmi)
    {
        return getAnyCompiler( "com.sybase.djc.deploy.ejbjar.EjbCompiler", dmi);
    }

    protected InitAndRun getWebCompiler(DeployModuleInfo dmi)
    {
        return getAnyCompiler( "com.sybase.djc.deploy.webapp.WebCompiler", dmi);
    }

	protected InitAndRun getConnectorCompiler(DeployModuleInfo dmi)
	{
        return getAnyCompiler( "com.sybase.djc.deploy.connector.ConnectorCompiler", dmi);
	}
    
	protected InitAndRun getExportConfigCompiler(DeployModuleInfo dmi)
	{
        return getAnyCompiler( "com.sybase.djc.deploy.exportconfig.ExportConfigCompiler", dmi);
	}
    
    protected InitAndRun getIDLCompiler(DeployModuleInfo dmi)
    {
        return getAnyCompiler( "com.sybase.djc.deploy.idl.IDLCompiler", dmi);
    }
    
    protected InitAndRun getJaguarJarCompiler(DeployModuleInfo dmi)
    {
        return getAnyCompiler( "com.sybase.djc.deploy.jaguarjar.JaguarJarCompiler", dmi);
    }
}
