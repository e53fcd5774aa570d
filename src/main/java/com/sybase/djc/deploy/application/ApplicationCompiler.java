/*
 * Deploys an .ear archive. It extracts the archive into a temporary directory and registers a
 * deploy-time class loader over the extracted files. It reads META-INF/application.xml and the
 * optional vendor config files, then hands each child module to the matching child compiler in
 * fixed passes. The remaining library jars are copied into the deployed application, and an Ant
 * configuration script with configure, recompile, refresh, deploy, undeploy and set-deploy-flags
 * targets is written. init must run before run, because run and the deploy* helpers share the
 * fields that init and run fill (_javaPackage, _tempDir, _jarList, _bindingInfo). The EJB pass
 * fills _bindingInfo before the application-client pass reads it.
 */
package com.sybase.djc.deploy.application;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.ant.AntScriptWriter;
import com.sybase.djc.deploy.BindTableInfo;
import com.sybase.djc.deploy.DeployModuleInfo;
import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.deploy.EAServerConfigUtil;
import com.sybase.djc.deploy.EntityExistsException;
import com.sybase.djc.deploy.EntityFileUtil;
import com.sybase.djc.deploy.InitAndRun;
import com.sybase.djc.deploy.appclient.AppClientCompiler;
import com.sybase.djc.deploy.application.dd.AltDd;
import com.sybase.djc.deploy.application.dd.Application;
import com.sybase.djc.deploy.application.dd.Connector;
import com.sybase.djc.deploy.application.dd.ContextRoot;
import com.sybase.djc.deploy.application.dd.Ejb;
import com.sybase.djc.deploy.application.dd.Java;
import com.sybase.djc.deploy.application.dd.Module;
import com.sybase.djc.deploy.application.dd.Web;
import com.sybase.djc.deploy.application.dd.WebUri;
import com.sybase.djc.deploy.connector.ConnectorCompiler;
import com.sybase.djc.deploy.ejbjar.BindingInfo;
import com.sybase.djc.deploy.ejbjar.EjbCompiler;
import com.sybase.djc.deploy.j2ee13ri.AppInfo;
import com.sybase.djc.deploy.j2ee13ri.dd.EnterpriseBeans;
import com.sybase.djc.deploy.j2ee13ri.dd.J2eeRiSpecificInformation;
import com.sybase.djc.deploy.webapp.WebCompiler;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ManifestUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.xml.XmlDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The ApplicationCompiler "compiles" J2EE-compliant <tt>*.ear</tt> files
 * into DJC "deployed" applications.
 * <p>
 * Most of the work is delegated to more specialized compilers:
 * {@link com.sybase.djc.deploy.ejbjar.EjbCompiler EjbCompiler}, 
 * {@link com.sybase.djc.deploy.webapp.WebCompiler WebCompiler},
 * {@link com.sybase.djc.deploy.connector.ConnectorCompiler ConnectorCompiler} and 
 * {@link com.sybase.djc.deploy.appclient.AppClientCompiler
 * AppClientCompiler}.
 * 
 * <h3>Package Naming</h3>
 * 
 * Each application gets its own class loader and a Java package name
 * derived from the archive name (unless given with <tt>-package</tt>).
 * The package names of the child modules are placed beneath the
 * application's package name.
 * 
 * @see com.sybase.djc.deploy.ejbjar.EjbCompiler
 * @see com.sybase.djc.deploy.webapp.WebCompiler
 * @see com.sybase.djc.deploy.appclient.AppClientCompiler
 */
public abstract class ApplicationCompiler implements InitAndRun {

    /**
     * Lookup point for the configured implementation. getInstance casts whatever the Component
     * returns, so the registered class must be a concrete subclass of this abstract class.
     */
    public static final Component component
        = new Component(ApplicationCompiler.class);
    
    /**
     * Is used to get an instance of the ApplicationCompiler. 
     * 
     * @return An instance of the ApplicationCompiler.
     */
    
    public static ApplicationCompiler getInstance() {
        return (ApplicationCompiler) component.getInstance();
    }
    
    /**
     * @see SystemProperties#quiet()
     */
    private static boolean _quiet = SystemProperties.quiet();
    /**
     * @see SystemProperties#verbose()
     */
    private static boolean _verbose = SystemProperties.verbose();
    /**
     * Module info of the application itself, supplied by init. run updates alreadyDeployed,
     * entityName and configFileName on it, and entityName is copied into each child's
     * originalAppName.
     */
    private DeployModuleInfo _dmi;
    /**
     * Path of the single META-INF/application-*.xml. It is null when there is none, more than one,
     * or its name gives an empty package. When set, it is copied over the application config file
     * before the generated script is written.
     */
    private String _configFileFromArchive = null;
    /**
     * Every *.jar found in the extracted tree. deployTheApplication removes the EJB and client
     * jars, and run copies whatever is left into the application's lib directory.
     */
    private List _jarList = null;
    /**
     * Path of META-INF/sybase-application-config.xml when exactly one exists. run copies it to the
     * application's -user.xml config file.
     */
    private String _sybAppClientConfigFileFromArchive = null;
    
  /** The absolute path name of the sybase-easerver-config.xml file.  
   *  This file is present if the application package contains the
   *  sybase-easerver-config.xml file. 
   */
    private String _sybEAServerConfigFileFromArchive = null;
    /** The utility to handle Sybase proprietary configuration.
     *  This private member is used to handle security role mapping and
     *  such configuration data.
     */
    private EAServerConfigUtil _easConfigUtil = null;
    /**
     * Application-level properties from sybase-easerver-config.xml. They supply the class-loader
     * policy and the security-role mappings, and when non-null they cause writeUserConfig to run.
     */
    private Properties _sybConfAppProperties = null;
    /**
     * Target directory from -copywithconfigdir. When set, the extracted tree is re-jarred there
     * under the .ear's own file name at the end of run.
     */
    private String _copyWithConfigDir = null;
    /**
     * Application package and entity name. init derives it, and run may replace it with the name
     * taken from an application-*.xml. It prefixes every child package, class-loader name, config
     * file name and deploy directory.
     */
    private String _javaPackage;
    /**
     * Value of -parentcl. Both the class-loader setup and the script fall back to lib.default-ext
     * when it is absent, and setup also falls back when it is empty.
     */
    private String _parentCl = null;
    /**
     * Maps an archive name, exactly as written after "-package:", to an explicit package segment.
     * The value overrides the name a deploy* method would derive and is forwarded to the child
     * compilers.
     */
    private Hashtable _javaPackageMappings = new Hashtable();
    /**
     * Manifest Class-Path entries keyed by archive name, replaced in run by ManifestUtil's result.
     * A missing key makes the deploy* methods pass an empty list to the child compiler.
     */
    private Hashtable _manifestClasspathEntries = new Hashtable();
    private String _earFile;
    private String _tempDir;
    /**
     * BindingInfo objects gathered from every deployed ejb-jar, each tagged with its jar name.
     * This same list object is handed to AppClientCompiler, so it must be filled by the EJB pass
     * first.
     */
    private List _bindingInfo;
    /**
     * True only when the system property djc.ejbOnly is exactly "true". deployWebApp then returns
     * immediately.
     */
    private boolean _ejbOnly = false;
    private boolean _webOnly = false;
    /**
     * When true, each child compiler gets "-disableResolveFirstBySystem true", and the
     * resolveFirstBySystem property is left out of the script.
     */
    private boolean _disableResolveFirstBySystem = false;
    private boolean _webAppDeployed = false;
    /**
     * Passed to every child compiler as -cpath, and placed between the manifest path and the lib
     * glob in the script's classPath property.
     */
    private StringBuffer _classPath = new StringBuffer();
    /**
     * Names of "<child>.skip" Ant properties that set-deploy-flags sets to true. Entries may
     * repeat because two loops add the same name; a repeat only sets the same property again.
     */
    private ArrayList skipList = new ArrayList();

    /**
     * Processes options specified by <tt>args</tt>.
     * 
     * @param args List of command-line arguments
     * @param dmi Information about the module being deployed.
     */
    public void init(List args, DeployModuleInfo dmi) 
    {
        // Kept for run, which reads archiveFile and later writes entityName, alreadyDeployed and
        // configFileName back.
        _dmi = dmi;

        // Keywords are matched case-insensitively, and most take the following argument as their
        // value. A keyword given last with no value is silently ignored. Any other argument that
        // does not end in .ear throws IllegalArgumentException.
        for (Iterator i = args.iterator(); i.hasNext();) {
            String arg = (String) i.next();
            String ls = arg.toLowerCase();
            
            if (ls.equals("-package")) {
                if (i.hasNext())
                    _javaPackage = (String) i.next();
            }
            else if (ls.equals("-copywithconfigdir")) {
                if (i.hasNext())
                    _copyWithConfigDir = (String) i.next();
            }
            else if (ls.startsWith("-package:")) {
                if (i.hasNext()) {
                    String archiveName = StringUtil.afterFirst("-package:", arg);
                    _javaPackageMappings.put(archiveName, i.next());
                }
            }
            else if (ls.equals("-parentcl")) {
                if (i.hasNext()) {
                    _parentCl = (String) i.next();
                }
            }
            else if (ls.equals("-disableresolvefirstbysystem")) {
                if (i.hasNext()) {
                    // Boolean's string constructor yields true only for "true" in any letter case;
                    // every other value, such as "yes", gives false.
                    _disableResolveFirstBySystem = new Boolean((String)i.next()).booleanValue();
                }
            }
            else if (ls.endsWith(".ear")) {
                _earFile = FileUtil.pretty(arg);
            }
            else {
                throw new IllegalArgumentException(arg);
            }
        }

        // The archive actually deployed is the one named in the module info, whatever .ear
        // argument was given.
        _earFile = _dmi.archiveFile.toString();
        
        if (_earFile == null)
            throw new IllegalArgumentException("args = " + args);
        
        // Without -package, the name comes from the archive file name minus ".ear", lower-cased.
        // Any dots are replaced by underscores so it forms one package segment; for example, a
        // name "shop.v2" becomes "shop_v2".
        if (_javaPackage == null) 
        {
            String p = (new File(_earFile)).getName();
            p = StringUtil.removeSuffixIgnoreCase(p, ".ear");
            _javaPackage = JavaPackage.getName(p).toLowerCase();
            _javaPackage = _javaPackage.replaceAll("\\.", "_");
        }

        // Mangling also applies to an explicit -package value, so both paths end in the same
        // identifier form.
        _javaPackage = JavaIdentifier.mangleIgnoreDots(_javaPackage);

        // Publishes the name to the caller now. run may change it again if the archive carries an
        // application-*.xml file.
        dmi.entityName = _javaPackage;

        // Set flags allowing for EJB only, or Web only deployments
        _ejbOnly = System.getProperty("djc.ejbOnly", "false").equals("true");
        // Only the exact value "true" counts. If both flags are set, neither ejb-jars nor web apps
        // are deployed.
        _webOnly = System.getProperty("djc.webOnly", "false").equals("true");

        /*
         * Used to store BindingInfo for AppClient deployment
         * when any EJB is deployed, the information will be
         * stored here.
         */
        _bindingInfo = new Vector();
    }

    /**
     * An existing deploy directory marks the application as already deployed; it is only
     * redeployed over when overwrite is enabled, so without it the deploy is refused.
     */
    private boolean overwriteRefused(String appDir) {
        // No deploy directory means a first deploy, so alreadyDeployed is left as it is and
        // nothing is logged.
        if (!new File(appDir).exists()) {
            return false;
        }
        // The warning is logged even when overwrite is allowed. alreadyDeployed stays set either
        // way.
        _dmi.alreadyDeployed = true;
        ApplicationCompilerLog.getInstance().warningEntityExists(
            "Application", 
            "application-" + this._javaPackage, 
            _earFile);
        // Returns true, meaning refuse, only when DeployTool.overwrite() is off.
        return !DeployTool.overwrite();
    }

    /**
     * This is where the action is.
     * <p>
     * The <tt>.ear</tt> is extracted and processed, each child module is
     * deployed by its compiler and the configuration script of the
     * application is written.
     */
    public void run() {
        // Deploy directory is <home>/deploy/applications/<package>. It is checked before
        // extraction, so a refused deploy creates no temporary files.
        String appDir = FileUtil.pretty(SystemProperties.getHome() + 
            "/deploy/" + "applications" + 
            "/" + this._javaPackage);
        
        if (overwriteRefused(appDir)) {
            throw new EntityExistsException("application="
                + this._javaPackage);
        }

        // if copying the module is requested, then copy the original.ear to:
        //  home/modules/applications/<javapackage>.
        if (DeployTool.copyModule()) {
            // Module copy goes to <home>/modules/applications/<package>/<ear name>. The deploy
            // arguments are stored for that directory too.
            String copyModuleName = FileUtil.pretty(SystemProperties.getHome() + "/modules/" + 
                    "applications" + "/" + this._javaPackage);
            DeployTool.storeDeployArgs(copyModuleName);
            
            File origEarFile = new File(_earFile);
            copyModuleName = FileUtil.pretty(copyModuleName + "/" + origEarFile.getName());

            String origModuleName = FileUtil.pretty(_earFile);
            // Redeploying from the stored copy would make source and target the same path, so the
            // copy is skipped in that case.
            if ( ! origModuleName.equals(copyModuleName) ) {
                FileUtil.copyFile(_earFile, copyModuleName);
            }
        }
        
        // Extraction target for the whole run. Every child compiler is pointed at archives inside
        // it, and it is deleted at the end of run.
        _tempDir = FileUtil.newTempDir();
        if (!_quiet)
            ApplicationCompilerLog.getInstance()
                .infoExtractingFilesFromArchive(_earFile);
        FileUtil.jarExtract(_earFile, _tempDir);

        // get all classpath entries specified in the MANIFEST.MF files,
        // looked up later by archive name
        _manifestClasspathEntries = ManifestUtil.getManifestClasspathEntries(_tempDir);

        String metaInfDir = FileUtil.pretty(_tempDir + "/META-INF");

        // The deploy-time class loader is named "deploy.application.<package>". Its stored
        // optional properties are overridden with NamedClassLoader, parent-first and a classPath
        // over the whole extracted tree, so classes anywhere in the .ear resolve while children
        // deploy. This loader is distinct from "application.<package>", which the script defines
        // for run time.
        PropertyMap props = Repository.getInstance()
                .getOptionalProperties(DjcClassLoader.class, 
                        "deploy.application." + _javaPackage);

        // we default to NamedClassLoader and boolean.parentFirst = true
        props.put("classLoaderImpl",  "com.sybase.djc.util.NamedClassLoader");
        props.put("parentFirst", "true");

        if (_parentCl != null && _parentCl.length() > 0) {
            props.put("parentClassLoader", _parentCl );
        }
        else {
            props.put("parentClassLoader", "lib.default-ext");
        }
        props.put("classPath", _tempDir + "/**");
            
        Repository.getInstance().setProperties(DjcClassLoader.class, 
                "deploy.application." + _javaPackage, props);

        ClassLoader cLoader = 
            DjcClassLoader.getInstance("deploy.application." + _javaPackage);
        
        // Saved so the caller's context loader can be put back both at the end and on the early
        // exit after a rename conflict.
        ClassLoader restore = Thread.currentThread().getContextClassLoader();
        // use the application's class loader while deploying
        Thread.currentThread().setContextClassLoader(cLoader);

        // Exactly one application-*.xml renames the application. Its name between "application-"
        // and the last ".xml" becomes the package, so META-INF/application-shop.xml gives "shop".
        // "application-.xml" yields an empty name, which is logged as an error and the file is
        // ignored.
        List appConfigFiles = FileUtil.findFiles(metaInfDir, "application-*.xml");
        if (appConfigFiles.size() == 1)
        {
            _configFileFromArchive = 
                FileUtil.pretty((String)appConfigFiles.get(0));
            
            // The name of the config file in the archive takes precedence. 
            String newPackageName = _configFileFromArchive.replace('\\','/');
            newPackageName = StringUtil.afterLast("/", newPackageName);
            newPackageName = StringUtil.afterFirst("application-", newPackageName);
            newPackageName = StringUtil.beforeLast(".xml", newPackageName);
            if (newPackageName.length() == 0) {
                ApplicationCompilerLog.getInstance().errorBadConfigFileName(
                        _configFileFromArchive);
                _configFileFromArchive = null;
            } else if (! newPackageName.equals(_javaPackage)) {
                ApplicationCompilerLog.getInstance().infoChangingPackageName(newPackageName, _javaPackage);
                _javaPackage = newPackageName;
                _dmi.entityName = _javaPackage;
                // The new name means a new deploy directory, so the overwrite check is repeated.
                // The exception path restores the context loader and deletes the temp directory
                // itself, because the normal cleanup at the end of run would not be reached.
                appDir = FileUtil.pretty(SystemProperties.getHome() +
                    "/deploy/" + "applications" +
                    "/" + this._javaPackage);
                if (overwriteRefused(appDir)) {
                    Thread.currentThread().setContextClassLoader(restore);
                    FileUtil.deleteDir(_tempDir, true);
                    throw new EntityExistsException("application="
                        + this._javaPackage);
                }
            }
        }
        else if (appConfigFiles.size() > 1)
        {
            ApplicationCompilerLog.getInstance().errorMultipleConfigFiles(
                _earFile);
        }

        List sybAppClientConfigFiles = FileUtil.findFiles(metaInfDir, "sybase-application-config.xml");
        _sybAppClientConfigFileFromArchive = null;
        if (sybAppClientConfigFiles.size() == 1) 
        {
            _sybAppClientConfigFileFromArchive = 
                FileUtil.pretty((String)sybAppClientConfigFiles.get(0));
        }
        else if (sybAppClientConfigFiles.size() > 1) 
        {
            // As with application-*.xml, several copies are reported and none is used.
            ApplicationCompilerLog.getInstance().errorMultipleSybAppConfigFiles(
                _earFile);
        }
        
        // read the java class list from sybase-easerver-config.xml
        java.util.ArrayList javaClassList = new ArrayList();
        _sybEAServerConfigFileFromArchive = null;
        // Presence of this file alone enables the vendor settings. checkNotSupportedProps runs
        // first, then the application properties are read once for the class-loader policy and
        // role mappings and again here for the class list.
        if (new File(metaInfDir, "sybase-easerver-config.xml").exists())
        {
            _sybEAServerConfigFileFromArchive = 
                FileUtil.pretty(metaInfDir+"/sybase-easerver-config.xml");
            _easConfigUtil = new 
                EAServerConfigUtil(_sybEAServerConfigFileFromArchive);
            _easConfigUtil.checkNotSupportedProps();
            
            // get application level properties
            _sybConfAppProperties = _easConfigUtil.getApplicationProps();
                
            // get the java classes of the application
            Properties packageProps = _easConfigUtil.getApplicationProps();

            if(packageProps != null) {
                // Comma-separated class list. The empty default leaves javaClassList empty, so no
                // extra class path is added later.
                String javaClassProp = packageProps.getProperty(
                        "com.sybase.jaguar.application.java.classes", "");
                if (javaClassProp.length() > 0) {
                    javaClassList = 
                        ListUtil.getCommaSeparatedList(javaClassProp.toString());
                }
            }
        }

        // JVM-wide property holding the final package name. The jacc section reads it back when it
        // builds the context-ID list.
        System.setProperty("djc.application", _javaPackage);

        // application.xml is required. If it is missing, the FileNotFoundException is wrapped in
        // SystemException. With validation disabled, the DOCTYPE is stripped before parsing.
        String ddFile = FileUtil.pretty(metaInfDir+"/application.xml");
        InputStream input;
        try {
            input = new FileInputStream(ddFile);
        }
        catch (IOException ex) {
            throw new SystemException(ex);
        }
        if (DeployTool.disableValidation()) {
            input = XmlDocument.removeDocType(input);
        }
        XmlDocument dd = XmlDocument.getInstance();
        dd.read(input);
        try {
            input.close();
        }
        catch (IOException ex) {
            throw new SystemException(ex);
        }

        // This deployment descriptor from the .ear is copied to the deployed 
        // application.
        String deploymentDescriptorFile = 
            FileUtil.pretty(appDir+"/META-INF/application.xml");
        FileUtil.copyFile(ddFile, deploymentDescriptorFile);
        
        // Collected after extraction and before the children deploy. deployTheApplication then
        // removes the ejb-jars and client jars, so only plain libraries remain for the lib copy
        // below.
        _jarList = FileUtil.findFiles(_tempDir, "*.jar");

        Application app = new Application(dd.getRootElement());
        
        LinkedList childModuleList = null;

        // Deploy the application.
        childModuleList = deployTheApplication(app);

        String compList = "";
        StringBuffer compListBuffer = new StringBuffer();
        ArrayList childModuleNames = new ArrayList();
        ArrayList wsJarToPortToWsdlList = new ArrayList();
        // Each child's config file name, set by its compiler, is reduced to a bare module name.
        // For example, ".../config/ejbjar-shop.orders.xml.new" becomes "ejbjar-shop.orders". The
        // names are joined with ", " to form the modules property.
        if ((childModuleList != null) && (childModuleList.size() > 0)) {
            Iterator i = childModuleList.iterator();

            while (i.hasNext())
            {
                DeployModuleInfo thedmi = (DeployModuleInfo)i.next();
                String child = thedmi.configFileName;
                // remove ".new" from new deploys
                child = StringUtil.removeSuffix(child, ".new");
                child = StringUtil.removeSuffix(child, ".xml");
                child = (new File(child)).getName();
                compListBuffer.append(child);
                if (i.hasNext())
                    compListBuffer.append(", ");
                childModuleNames.add(child);

                
                // Each web-service entry is prefixed with the child's archive file name and "#".
                // These strings later become the numbered jarToPortToWsdl_N properties.
                if (thedmi.wsPortWsdlLocationList.size() != 0) {
                    Iterator ii = thedmi.wsPortWsdlLocationList.iterator();

                    while (ii.hasNext())
                    {
                        String portToWsdl = (String) ii.next();
                        String jarToPortToWsdl = thedmi.archiveFile.getName() + "#" + portToWsdl;
                        wsJarToPortToWsdlList.add(jarToPortToWsdl);
                    }
                }
            }

        }
        compList = compListBuffer.toString();

        // Copy all jars to the application dir 
        String deployDir = SystemProperties.getHome()+File.separator
            +"deploy"+File.separator+"applications"
            +File.separator+_javaPackage;
        FileUtil.mkdir(deployDir);

        StringBuffer cpJarList = new StringBuffer();
        // Each remaining jar is copied under <deploy dir>/lib, keeping its path below the temp
        // directory. Its ${djc.home}-relative path is collected into cpJarList, joined by the
        // platform path separator with no trailing separator.
        for (Iterator i = _jarList.iterator();
                i.hasNext(); /* no default next */)
        {
            String jarFile = (String) i.next();
            String subDir = "deploy"+File.separator+"applications"+File.separator
                +_javaPackage+File.separator+"lib"
                +File.separator+jarFile.substring(_tempDir.length());
            String destDir = SystemProperties.getHome()+File.separator+subDir;
            
            cpJarList.append("${djc.home}");
            cpJarList.append(File.separator);
            cpJarList.append(subDir);
            if (i.hasNext())
                cpJarList.append(File.pathSeparator);

            FileUtil.copyFile(jarFile, destDir);
        }

        // Write the deployed configuration
        AntScriptWriter antScript = new AntScriptWriter();

        // Script project "application-<package>" with default target configure. It imports the
        // -user.xml file and turns off djc.verbose for the nested child scripts.
        antScript.beginAntConfigProject("application-" + _javaPackage, "configure");
        antScript.newline();
        antScript.importFile("${this.config.name}-user.xml", true);
        antScript.newline();
        antScript.setProperty("djc.verbose", "false"); // Disable verbose for nested calls
        antScript.newline();

        // configure-default depends on set-deploy-flags, so the ".skip" properties exist before
        // the execUnless checks on the child calls below.
        antScript.beginTarget("configure-default", "set-deploy-flags");
        antScript.newline();
        
        antScript.echo("info", "configure: "+_javaPackage);
        antScript.newline();

        String parentCl = "lib.default-ext";
        if (_parentCl != null) {
            parentCl = _parentCl; 
        }

        String cpath = "";

        // The .ear's own manifest Class-Path is translated by ManifestUtil into paths under the
        // application's lib directory. Without a manifest, cpath stays empty.
        try {
            JarFile file = new JarFile(_earFile);
            Manifest manifest = file.getManifest();
            if (manifest != null) {
               ManifestUtil mfu = new ManifestUtil(manifest);
               cpath = mfu.getClassPath("applications", _javaPackage, "lib");
            }
            file.close();            
         } catch (IOException ioe) {
            throw new SystemException(ioe);
         }
         
         // Classes listed in sybase-easerver-config.xml are resolved to a class path and appended
         // to the manifest path.
         if( javaClassList != null && 
                 javaClassList.size() > 0) {

             // set class path property in config file from sybase-easerver-config.xml if present
             String javaClassPath = EntityFileUtil.getClassPathOfList(
                     EntityFileUtil.getListConfigXmlOfJavaClasses(javaClassList));
             if( javaClassPath != null) {
                 cpath = FileUtil.appendPath(cpath, javaClassPath);
             }
         }


        antScript.beginTag("setProperties", "classLoader", 
                "application." + _javaPackage);

        // Order is manifest path, then _classPath, then the application lib glob, separated by
        // ";". The angle brackets are written as &lt; and &gt; because the value lands inside XML.
        antScript.setProperty("classPath", cpath + ";" + _classPath + ";" + "&lt;applications:" + _javaPackage + ":lib/**&gt;");
        
        if (!_disableResolveFirstBySystem) {
            antScript.setProperty("resolveFirstBySystem", "org.apache.commons.logging.**, " 
                    + "javax.xml.parsers.**, " + "org.w3c.dom.**, " + "org.xml.sax.**, " 
                    + "org.apache.axis.**"); 
        }
        
        // Parent-first is the default. Only a classloaderpolicy of "ParentLast", in any letter
        // case, turns it off.
        String clParentFirst = "true";
        if (_sybConfAppProperties != null) {
            String clpfProp = _sybConfAppProperties.getProperty(
                    "com.sybase.jaguar.application.classloaderpolicy");
            if("ParentLast".equalsIgnoreCase(clpfProp)) {
               clParentFirst ="false";
            }
        }
        antScript.setProperty("parentFirst", clParentFirst);
                
        antScript.setProperty("parentClassLoader",  parentCl);
        antScript.setProperty("classLoaderImpl", "com.sybase.djc.util.NamedClassLoader");
        antScript.endSetProperties();

        antScript.beginTag("setProperties", "Application", _javaPackage);
        antScript.setProperty("modules", compList);
        antScript.setProperty("classLoader", "application." + _javaPackage);

        // Ports are numbered from 0 in collection order: the first entry becomes
        // jarToPortToWsdl_0, the second jarToPortToWsdl_1, and so on.
        int portcount = 0;
        Iterator ii = wsJarToPortToWsdlList.iterator();
        while (ii.hasNext())
        {
           String theprop = (String) ii.next();
           antScript.setProperty("jarToPortToWsdl_" + portcount, theprop);
           portcount++;
        }
        
        antScript.endSetProperties();
        antScript.newline();
        

        // Each child's configure target runs in its own script without inherited properties. It is
        // timed under the child's base name, and execUnless skips the call when "<base>.skip" is
        // set.
        Iterator i1 = childModuleList.iterator();
        while (i1.hasNext())
        {
            DeployModuleInfo thedmi = (DeployModuleInfo)i1.next();
            String configFile = thedmi.configFileName;
            configFile = StringUtil.removeSuffix(configFile, ".new");
            
            // The skip flag marks a re-deployed child that has not changed;
            // its targets are skipped through the ".skip" property.
            configFile = (new File(configFile)).getName();
            String unless = StringUtil.removeSuffix(configFile, ".xml") + ".skip";
            if (thedmi.skip) {
                skipList.add(unless);
            }
            antScript.beginTag("taskTimer", "name", StringUtil.removeSuffix(configFile, ".xml"));
            antScript.emptyTag("djc-ant", "antfile", configFile, "target", "configure",  
                    "inheritAll", "false", "execUnless", unless);
            antScript.endTag("taskTimer");
        }

        antScript.endTarget();

        // Class path handed to web apps at recompile: the lib jars first, then for every "ejbjar-"
        // child its directory under deploy/ejbjars, named without the 7-character "ejbjar-"
        // prefix. Non-ejbjar children add nothing, but the separator check looks only at whether
        // any name follows, so a trailing separator can remain.
        StringBuffer cpForWebCompiler = new StringBuffer();
        Iterator it = childModuleNames.iterator();
        
        if (cpJarList.length() > 0) {
            cpForWebCompiler.append(cpJarList);
            // We need path separator only if something follows.
            if (it.hasNext()) {
                cpForWebCompiler.append(File.pathSeparator);
            }
        }
        while (it.hasNext()) {
            String childName = (String) it.next();

            if (childName.startsWith("ejbjar-")) {
                cpForWebCompiler.append("${djc.home}");
                cpForWebCompiler.append(File.separator);
                cpForWebCompiler.append("deploy");
                cpForWebCompiler.append(File.separator);
                cpForWebCompiler.append("ejbjars");
                cpForWebCompiler.append(File.separator);
                cpForWebCompiler.append(childName.substring(7));
                cpForWebCompiler.toString();
                if (it.hasNext()) {
                    cpForWebCompiler.append(File.pathSeparator);
                }
            }
        }

        
        antScript.newline();
        antScript.beginTarget("recompile-default", "set-deploy-flags");
        antScript.newline();
        
        antScript.echo("info", "recompile: " + _javaPackage);
        antScript.newline();

        // Prefix a path separator and drop a trailing one.
        if (cpForWebCompiler.length() > 0) {
            cpForWebCompiler.insert(0, File.pathSeparator);
            if (cpForWebCompiler.charAt(cpForWebCompiler.length()-1) == File.pathSeparatorChar)
                cpForWebCompiler.deleteCharAt(cpForWebCompiler.length()-1);
        }

        // The recompile target mirrors configure. Only children whose config file starts with
        // "webapp-" also receive application.classpath, and only when that path is not empty.
        Iterator i2 = childModuleList.iterator();
        while (i2.hasNext())
        {
            DeployModuleInfo thedmi = (DeployModuleInfo)i2.next();
            String configFile = thedmi.configFileName;
            configFile = StringUtil.removeSuffix(configFile, ".new");
            configFile = (new File(configFile)).getName();

            String unless = StringUtil.removeSuffix(configFile, ".xml") + ".skip";
            if (thedmi.skip) {
                skipList.add(unless);
            }
            antScript.beginTag("taskTimer", "name", StringUtil.removeSuffix(configFile, ".xml"));
            if (configFile.startsWith("webapp-")) {
                antScript.beginTag("djc-ant", "antfile", configFile, "target", "recompile", 
                    "inheritAll", "false", "execUnless", unless);
                if (cpForWebCompiler.length() > 0)
                    antScript.setProperty("application.classpath", cpForWebCompiler.toString());
                antScript.endTag("djc-ant");
            } else {
                antScript.emptyTag("djc-ant", "antfile", configFile, "target", "recompile", 
                        "inheritAll", "false", "execUnless", unless);
            }
            antScript.endTag("taskTimer");
        }
        antScript.endTarget();
            
        antScript.newline();
        // refresh-default reloads the application module. deploy-default only echoes a message.
        antScript.beginTarget("refresh-default");
        antScript.newline();

        antScript.echo("info", "refresh: "+_javaPackage);
        antScript.newline();
        
        antScript.emptyTag("refresh", "module", "application-"+_javaPackage);
        antScript.endTarget();
        
        antScript.newline();
        antScript.beginTarget("deploy-default");
        
        antScript.echo("info", "deploy: "+_javaPackage);
        antScript.endTarget();
        
        antScript.newline();
        antScript.beginTarget("undeploy-default");

        antScript.echo("info", "undeploy: "+_javaPackage);
        antScript.newline();

        // Undeploy runs each child's undeploy target with undeployChild=true, then deletes the
        // stored application.<package> class-loader properties and unloads the module.
        Iterator i3 = childModuleList.iterator();
        while (i3.hasNext())
        {
            DeployModuleInfo dmi = (DeployModuleInfo)i3.next();
            String configFile = dmi.configFileName;
            configFile = StringUtil.removeSuffix(configFile, ".new");
            configFile = (new File(configFile)).getName();
            antScript.emptyTag("djc-ant", "antfile", configFile, "target", "undeploy", 
                    "inheritAll", "false", "undeployChild", "true");
        }
        
        antScript.beginTag("delete", "file", "${djc.home}/Repository/Instance/com/sybase/djc/util/DjcClassLoader/application."+ _javaPackage + ".properties");
        antScript.endTag("delete");
        antScript.emptyTag("unload", "module", "application-"+_javaPackage);
        antScript.endTarget();
        
        antScript.newline();

        antScript.comment("set-deploy-flags is used to determine unchanged entities at deploy time.   If a ");
        antScript.comment("war or ejb-jar has not changed since the last deploy and the appropriate deploy flag ");
        antScript.comment("-ignoreArchive was specified then these archives will be ignored during the deploy cycle. ");
        antScript.newline();        
        // set-deploy-flags runs only when djc.inDeploy is set. It is the one place the ".skip"
        // properties are defined.
        antScript.beginTargetIf("set-deploy-flags", "djc.inDeploy");

        // Skip flags reported by the children are honoured only when ignoring unmodified archives
        // is enabled. The explicit ignore lists below apply regardless.
        if (!(DeployTool.ignoreUnmodifiedArchives())) {
            skipList.clear();
        }

        Iterator iter = childModuleList.iterator();
        while (iter.hasNext()) {
            DeployModuleInfo dmi = (DeployModuleInfo) iter.next();
            String configFile = dmi.configFileName;
            File archiveFile = dmi.archiveFile;
            boolean exists = dmi.alreadyDeployed;
            String archiveFileName = archiveFile.getName();

            // An archive is ignored when its file name ends with an entry of the ignore list. A
            // never-deployed archive cannot be skipped, so it only gets a warning. Once a skip is
            // recorded, the loop stops.
            Iterator iter2 = DeployTool._ignoreArchiveList.iterator();
            while (iter2.hasNext()) {
                String archiveFromList = (String) iter2.next();
                
                if (archiveFileName.endsWith(archiveFromList)) {
                    if (! exists) {
                        ApplicationCompilerLog.getInstance().warningIgnoredArchiveDoesNotExist(
                                archiveFileName);
                    } else {
                        configFile = StringUtil.removeSuffix(configFile, ".new");

                        configFile = (new File(configFile)).getName();
                        String unless = StringUtil.removeSuffix(configFile, ".xml") + ".skip";
                        ListUtil.addIfNotPresent(skipList, unless);
                        break;
                    }
                }
            }

            // With an "all except" list, every child whose archive name matches no entry is
            // skipped, provided it was already deployed.
            if (DeployTool._ignoreAllArchivesExceptList.size() > 0) {

                boolean archiveFoundInIgnoreAllList = false;
                Iterator iter21 = DeployTool._ignoreAllArchivesExceptList.iterator();
                while (iter21.hasNext()) {
                    String archiveFromList = (String) iter21.next();
                    if (archiveFileName.endsWith(archiveFromList)) {
                        archiveFoundInIgnoreAllList = true;
                    }
                }

                if (! archiveFoundInIgnoreAllList) {
                    if (! exists) {
                        ApplicationCompilerLog.getInstance().warningIgnoredArchiveDoesNotExist(
                            archiveFileName);
                    } else {
                        configFile = StringUtil.removeSuffix(configFile, ".new");
                        configFile = (new File(configFile)).getName();

                        String unless = StringUtil.removeSuffix(configFile, ".xml") + ".skip";
                        ListUtil.addIfNotPresent(skipList, unless);
                    }
                }
            }
            
        }

        //Code to set skip properties
        Iterator iter1 = skipList.iterator();
        while(iter1.hasNext()) {
                String skipme = (String) iter1.next();
                antScript.setProperty(skipme, "true");
        }

        antScript.endTarget();
        antScript.newline();
        antScript.endProject();

        OutputStream writer;
        
        // Write the configuration script and possibly the config modifications 
        // into the .ear file.  
        try {
            // Config file is <home>/config/application-<package>.xml. A config file carried by the
            // archive is copied there first, so the existence check below then applies to it as
            // well.
            String baseConfigFileName = FileUtil.pretty(SystemProperties.getHome()
                    + "/config/"
                    + "application"
                    + "-" + _javaPackage);
            String configFile = baseConfigFileName + ".xml";

            if (_configFileFromArchive != null) {
                FileUtil.copyFile(_configFileFromArchive, configFile);
            }

            if (_sybAppClientConfigFileFromArchive != null)
            {
                // The archive's sybase-application-config.xml becomes the -user.xml file that the
                // generated script imports.
                String sybConfigFile = baseConfigFileName + "-user.xml";
                FileUtil.copyFile(_sybAppClientConfigFileFromArchive, sybConfigFile);
            }

            // An existing config is either backed up and overwritten, or left intact with the new
            // script written to "<name>.xml.new".
            if (new File(configFile).exists()) {             
                if (DeployTool.backupConfig()) {
                    DeployTool.backupConfigFile(configFile);
                } else {
                    configFile = configFile + ".new";
                }
            }

            FileUtil.mkdirs(configFile);

            writer = new FileOutputStream(configFile);

            if (!_quiet)
                ApplicationCompilerLog.getInstance()
                        .infoWritingConfigurationScript(configFile);

            // Use UTF-8 to ensure multi-byte characters do not cause problems
            // in the generated AntScriptWriter configure file.
            String i18nEncoding = "UTF-8";
            writer.write(antScript.toString().getBytes(i18nEncoding));
            writer.close();
            // Reports the path actually written, possibly ending in ".new", just as this class
            // reads its children's config file names.
            _dmi.configFileName = configFile;

            // Copies the script into the extracted META-INF as application-<package>.xml, so an
            // archive re-jarred from the temp directory carries it and a later deploy takes its
            // name from it.
            if (DeployTool.copyWithConfig()) {
                String copiedConfig = FileUtil.pretty(metaInfDir + "/"
                    + "application"
                    + "-" + _javaPackage + ".xml");
                FileUtil.copyFile(configFile, copiedConfig);
            }

            if (DeployTool.jacc()) {
                String configJacc = baseConfigFileName + "-jacc.xml";

                AntScriptWriter jacc = new AntScriptWriter();
                jacc.beginProject("application-" + _javaPackage + "-jacc",
                        "configure");
                jacc.beginTarget("configure");
                jacc.newline();

                // Each ejbjar/webapp child is prepended, then the application is appended.
                // Children ejbjar-a and webapp-b give "webapp-b,ejbjar-a,application-<package>".
                String commaSeperatedModules = "";

                Iterator i4 = childModuleNames.iterator(); 
                while (i4.hasNext())
                {
                    String child = (String) i4.next();
                    if ((child.startsWith("ejbjar"))
                        || (child.startsWith("webapp")))
                    {
                        commaSeperatedModules = child + "," + commaSeperatedModules;
                    }
                }
                commaSeperatedModules = commaSeperatedModules 
                    + "application-" + System.getProperty("djc.application");
                jacc.setProperty("jacc.linkToContextID", commaSeperatedModules);

                Iterator i5 = childModuleNames.iterator(); 
                while (i5.hasNext())
                {
                    String child = (String) i5.next();
                    if ((child.startsWith("ejbjar"))
                        || (child.startsWith("webapp")))
                    {
                        // The jacc configure target calls each child's own -jacc.xml file. The
                        // delete target below does the same for deletion.
                        jacc.emptyTag("ant", "antfile", child + "-jacc.xml",
                                "target", "configure");
                    }
                }
                jacc.endTarget();
                jacc.newline();
                jacc.beginTarget("delete");
                jacc.newline();

                Iterator i6 = childModuleNames.iterator(); 
                while (i6.hasNext())
                {
                    String child = (String) i6.next();
                    if ((child.startsWith("ejbjar"))
                        || (child.startsWith("webapp")))
                    {
                        jacc.emptyTag("ant", "antfile", child + "-jacc.xml",
                                "target", "delete");
                    }
                }
                jacc.endTarget();
                jacc.endProject();

                // The jacc file gets no backup and no ".new" handling; any existing file is
                // overwritten.
                writer = new FileOutputStream(configJacc);

                if (!_quiet)
                    ApplicationCompilerLog.getInstance()
                            .infoWritingConfigurationScript(configJacc);

                // Use UTF-8 to ensure multi-byte characters do not cause
                // problems
                // in the generated AntScriptWriter configure file.
                i18nEncoding = "UTF-8";
                writer.write(jacc.toString().getBytes(i18nEncoding));
                writer.close();
            }
            // Runs whenever vendor application properties exist. writeUserConfig may still write
            // nothing if there is no data-source or role data.
            if (_sybConfAppProperties != null)
            {
                writeUserConfig(baseConfigFileName + "-user.xml");
            }
        } catch (Exception ex) {
            throw new SystemException(ex);
        }
        
        // "C:\apps\shop.ear" becomes "shop.ear", and the extracted tree, now including any copied
        // config, is jarred to <copyWithConfigDir>/shop.ear.
        if (_copyWithConfigDir != null) {
            // Modify the _earFile to create the full path name.
            String newEarFile = _earFile.replace('\\','/');
            newEarFile = StringUtil.afterLast("/", newEarFile);
            newEarFile = FileUtil.pretty(_copyWithConfigDir + "/" + newEarFile);
            FileUtil.jarCreate(newEarFile, _tempDir, false);
        }
        
        // add sun-j2ee-ri.xml, if needed.
        if (DeployTool.addJ2eeRiXml()) {
            // Enterprise-bean data collected in AppInfo is written as
            // genfiles/java/META-INF/sun-j2ee-ri.xml and copied into the temp tree. The original
            // .ear is then rebuilt in place. resetEntBeans clears the collected data so the next
            // application starts empty.
            EnterpriseBeans entBean = AppInfo.getEntBeans();
            
            if (entBean != null) {
                // generate the sun-j2ee-ri.xml
                J2eeRiSpecificInformation ri = new J2eeRiSpecificInformation();
                
                ri.addEnterpriseBeans(entBean);
                
                String ddFileName = FileUtil.pretty(
                        SystemProperties.getHome() +  
                        "/genfiles/java/META-INF/sun-j2ee-ri.xml");
                FileUtil.mkdirs(ddFileName);
                FileOutputStream sun_dd = null;
                
                try
                {
                    sun_dd = new FileOutputStream(ddFileName);
                    ri.writeXML(sun_dd, true);
                } catch (Exception ex) {
                    throw new SystemException(ex);
                }
                
                // copy the file to tempdir
                List addList = new ArrayList(1);
                addList.add("META-INF/sun-j2ee-ri.xml");
                FileUtil.copyFiles(
                        SystemProperties.getHome() + "/genfiles/java",
                        _tempDir, addList);
                
                // recreate the ear file from the extracted contents.
                FileUtil.jarCreate(_earFile, _tempDir, false);
                AppInfo.resetEntBeans();
            }
        }
        
        // Cleanup order: the caller's context loader is restored, the deploy-time loader instance
        // is removed from the Repository, then the temp directory is deleted.
        Thread.currentThread().setContextClassLoader(restore);
        Repository.getInstance().deleteInstance(DjcClassLoader.class, "deploy.application." + _javaPackage);
        // Remove the temporary directory
        FileUtil.deleteDir(_tempDir, true);
    }

    /**
     * Deploys the child modules of the <tt>.ear</tt> file.
     * 
     * @param app The application to be deployed.
     * @return LinkedList of child modules for this .EAR, empty if there 
     * are none.   The elements are of type DeployModuleInfo.
     */
    protected LinkedList deployTheApplication(Application app)
    {
        // The ejb-jars are registered in BindTableInfo before anything deploys, so any module can
        // resolve references to beans in any jar. Clients deploy last so _bindingInfo is complete
        // by then. The order of childDMI sets the order of the modules property and of the
        // script's child calls.
        LinkedList childDMI = new LinkedList();

        BindTableInfo bti = BindTableInfo.getInstance();
        // First pass - Add the ejbjars to BindingTableInfo before
        // any module is deployed.
        for (Iterator i = app.getModuleList().iterator(); i.hasNext(); /**/)
        {
            Module module = (Module) i.next();
            Ejb e = module.getEjb();
            String ejbJar = e != null 
            ? e.getText() : null;
            if (ejbJar != null) {
                // Registered with the application package, the jar name as written in
                // application.xml, the temp directory, and the -package: mapping for that jar,
                // which is null when no mapping exists.
                bti.addEjbBindInfo(_javaPackage, ejbJar, _tempDir,
                        (String) this._javaPackageMappings.get(ejbJar));
            }
        }

        // Second pass, deploy ejbJars
        for (Iterator i = app.getModuleList().iterator(); i.hasNext(); /**/)
        {
            Module module = (Module) i.next();
            Ejb e = module.getEjb();
            String ejbJar = e != null ? e.getText() : null;

            // Remove the extracted jar from the jarlist so it is NOT
            // added to the lib subdir of the deployed .ear.
            _jarList.remove(FileUtil.pretty(_tempDir+"/"+ejbJar));
            if (ejbJar != null)
            {
                AltDd ad = module.getAltDd();
                String altDd = ad != null ? ad.getText() : null;
                String extrAltDd = null;
                                
                if (altDd != null && altDd.length() > 0) {
                    extrAltDd = this.getAltDd(altDd);
                }

                // DeployModuleInfo (DMI) is used to provide information between
                // the parent and child.
                DeployModuleInfo dmi = new DeployModuleInfo();
                dmi.archiveFile = new File(ejbJar);
                dmi.moduleType = DeployModuleInfo.MODULE_TYPE_EJB;
                dmi.originalAppName = _dmi.entityName;
                // Added before the compiler runs. The compiler updates this same object, for
                // example its archiveFile and configFileName, and run reads those values
                // afterwards.
                childDMI.add(dmi);

                /*
                 * The web service DMIs of this ejb-jar
                 */
                ArrayList ejbWSDMIs = new ArrayList();

                // Deploy the ejb-jar, creating a DMI for any lurking Web Services
                deployEjbJar(dmi, extrAltDd, ejbWSDMIs);
                
                // Add any wsWebAppList DMIs created by the deployEjbJar to the childDMI
                if (ejbWSDMIs != null) {
                    Iterator ii = ejbWSDMIs.iterator();
                    while (ii.hasNext())
                    {
                        DeployModuleInfo cdmi = (DeployModuleInfo) ii.next();
                       
                        childDMI.add(cdmi);
                    }
                }
            }
        }


        // Third pass deploys webApps
        for (Iterator i = app.getModuleList().iterator(); i.hasNext(); /**/)
        {
            Module module = (Module) i.next();
            Web webModule = module.getWeb();
            if (webModule != null) {
                // Set for each web module found, whether or not _ejbOnly later stops its
                // deployment.
                _webAppDeployed = true;
                WebUri wu = webModule.getWebUri();
                String webApp = wu != null ? wu.getText() : null;
                ContextRoot cr = webModule.getContextRoot();
                String contextPath = cr != null ? cr.getText() : null;
                AltDd ad = module.getAltDd();
                String altDd = ad != null ? ad.getText() : null;
                String extrAltDd = null;
                                
                if (altDd != null && altDd.length() > 0) {
                    extrAltDd = this.getAltDd(altDd);
                }
                
                // DeployModuleInfo (DMI) is used to provide information between
                // the parent and child.
                DeployModuleInfo dmi = new DeployModuleInfo();
                dmi.archiveFile = new File(webApp);
                dmi.moduleType = DeployModuleInfo.MODULE_TYPE_WEBAPP;
                dmi.originalAppName = _dmi.entityName;
                childDMI.add(dmi);

                // Deploy Web module.
                deployWebApp(dmi, contextPath, extrAltDd);
            }
        }


        // fourth pass deploys the connectors
        for (Iterator i = app.getModuleList().iterator(); i.hasNext(); /**/)
        {
            Module module = (Module) i.next();
            Connector c = module.getConnector();
            String connector = c != null 
                                    ? c.getText() : null;
            if (connector != null)
            {
                AltDd ad = module.getAltDd();
                String altDd = ad != null ? ad.getText() : null;
                String extrAltDd = null;
                                
                if (altDd != null && altDd.length() > 0) {
                    extrAltDd = this.getAltDd(altDd);
                }

                DeployModuleInfo dmi = new DeployModuleInfo();
                dmi.archiveFile = new File(connector);
                dmi.moduleType = DeployModuleInfo.MODULE_TYPE_CONNECTOR;
                // Connectors are deployed regardless of the ejbOnly and webOnly flags.
                childDMI.add(dmi);

                deployConnector(dmi, extrAltDd);
            }
        }
        
        // Fifth pass - deploy the client jars
        for (Iterator i = app.getModuleList().iterator(); i.hasNext(); /**/)
        {
            Module module = (Module) i.next();
            Java j = module.getJava();
            String javaJar = j != null ? j.getText() : null;

            // Remove the extracted jar from the jarlist so it is NOT
            // added to the lib subdir of the deployed .ear.
            _jarList.remove(FileUtil.pretty(_tempDir+"/"+javaJar));

            if (javaJar != null)
            {
                AltDd ad = module.getAltDd();
                String altDd = ad != null ? ad.getText() : null;
                String extrAltDd = null;
                                
                if (altDd != null && altDd.length() > 0) {
                    extrAltDd = this.getAltDd(altDd);
                }

                // DeployModuleInfo (DMI) is used to provide information between
                // the parent and child.
                DeployModuleInfo dmi = new DeployModuleInfo();
                dmi.archiveFile = new File(javaJar);
                dmi.moduleType = DeployModuleInfo.MODULE_TYPE_APPCLIENT;
                childDMI.add(dmi);
                dmi.originalAppName = _dmi.entityName;
             
                
                // Deploy App Client Jar.
                deployAppClientJar(dmi, extrAltDd);
            }
        }



        return childDMI;
        

    }

    /**
     * Uses {@link #_tempDir} to find the alernate deployment descriptor.
     * 
     * @return The fully-qualified alternate deployment descriptor file.
     */
    protected String getAltDd(String altDd) {
        // An alternate descriptor path is resolved against the extracted root. If the file is
        // missing, the error is logged and null is returned, so the module deploys without -altDd.
        String altDdFile = FileUtil.pretty(_tempDir + "/" + altDd);
        if (new File(altDdFile).exists()) {
            return altDdFile;
        }
        
        ApplicationCompilerLog.getInstance().errorBadAltDd(altDd);
        return null;
    }
    
    /**
     * Adds <i>javaPackageName</i>, as the java package qualifier, to
     * <tt>dmi.archiveFile</tt>.  Creates an <tt>EjbCompiler</tt> for the
     * purpose of compiling <tt>ejbJarFile.jar</tt>.
     * 
     * @param dmi Contains the fully qualified <tt>*.jar</tt> to be compiled.
     * @param altDd The alternate deployment descriptor to be used when
     *            compiling the Enterprise Java Beans.
     * @return The Java Package name calculated/used.
     * @see #_javaPackageMappings
     */
    protected String deployEjbJar(DeployModuleInfo dmi, String altDd) {
        // Deploys with a throw-away list, so any web-service module info the jar produces is not
        // passed back to the caller.
        ArrayList ejbWSDMIs = new ArrayList(); // Empty List
        return deployEjbJar(dmi, altDd, ejbWSDMIs);
    }
    
    /**
     * Adds <i>javaPackageName</i>, as the java package qualifier, to
     * <tt>dmi.archiveFile</tt>.  Creates an <tt>EjbCompiler</tt> for the
     * purpose of compiling <tt>ejbJarFile.jar</tt>.
     * 
     * @param dmi Contains the fully qualified <tt>*.jar</tt> to be compiled.
     * @param altDd The alternate deployment descriptor to be used when
     *            compiling the Enterprise Java Beans.
     * @param ejbWSDMIs ArrayList containing the list of all WS DMIs for this EJBJar
     * @return The Java Package name calculated/used.
     * @see #_javaPackageMappings
     */
    protected String deployEjbJar(DeployModuleInfo dmi, String altDd, List ejbWSDMIs) {
        // Do not deploy the ejbJars if we're only to deploy webapps.
        if (this._webOnly)
            return "";
        
        // With _webOnly set, the method has already returned "" above with dmi unchanged and no
        // bindings collected.
        String ejbJar = dmi.archiveFile.toString();
        String ejbJarInTempDir = FileUtil.pretty(_tempDir + "/" + ejbJar);
        EjbCompiler c = EjbCompiler.getInstance();
        List args = new LinkedList();

        // Package precedence: a -package: mapping for the jar, then a name from the jar's EAServer
        // config, then the lower-cased jar name. The result is mangled and prefixed with the
        // application package; with application "shop" and a derived name "orders", the package is
        // "shop.orders". A mapped value is not lower-cased.
        String ejbPkgName = JavaPackage.getName(StringUtil
                .removeSuffixIgnoreCase(ejbJar, ".jar")).toLowerCase();

        String easPkgName = EAServerConfigUtil.getPkgNameFromEjbJar(ejbJarInTempDir);
        if (easPkgName != null) {
            // if package name is specified in sybase-easerver-config.xml, then use it
            ejbPkgName = easPkgName.toLowerCase();
        }

        if (this._javaPackageMappings.containsKey(ejbJar)) {
            ejbPkgName = (String) this._javaPackageMappings.get(ejbJar);
        }
        ejbPkgName = JavaIdentifier.mangleIgnoreDots(ejbPkgName);
        ejbPkgName = _javaPackage + "." + ejbPkgName;

        args.add("-cpath");
        args.add(this._classPath);
        
        args.add("-package");
        args.add(ejbPkgName);

        args.add("-parentApplication");
        args.add(this._javaPackage);
        
        args.add("-jarInEar");
        args.add(ejbJar);
        
        args.add("-parentCl");
        args.add("application."+_javaPackage);

        if (this._disableResolveFirstBySystem) {
            args.add("-disableResolveFirstBySystem");
            args.add("true");
        }

        if (altDd != null && altDd.length() != 0) {
            args.add("-altDd");
            args.add(altDd);
        }
        
        // Point the DMI at the extracted archive.
        dmi.archiveFile = new File(ejbJarInTempDir);
        // Mappings and manifest entries are set before init and run so the child compiler sees
        // them.
        c.setJavaPackageMappings(this._javaPackageMappings);
        List mcpEntries = (List)_manifestClasspathEntries.get(ejbJar);
        if (mcpEntries == null) {
            mcpEntries = new ArrayList();            
        } 
        c.setManifestClasspathEntries(mcpEntries);
        c.init(args, dmi);
        c.run();
        
        // collect the EJB binding information for app client deployment
        List ejbBindingInfo = c.getBindingInfo();
        Iterator i = ejbBindingInfo.iterator();
        while (i.hasNext()) {
            BindingInfo bi = (BindingInfo) i.next();
            bi.jarName = ejbJar;
            this._bindingInfo.add(bi);
        }
        
        // Web-service module info created by the EjbCompiler is copied into the caller's list.
        List ejbcwsdmis = c.getChildWebServiceWebApps();
        if (ejbcwsdmis != null)
        {
            Iterator i1 = ejbcwsdmis.iterator();
            while (i1.hasNext())
            {
               Object o = i1.next();
               ejbWSDMIs.add((DeployModuleInfo) o);
            }
        }

        return ejbPkgName;
    }

    /**
     * Creates a <tt>ConnectorCompiler</tt> for the purpose of compiling
     * the <tt>*.rar</tt> in <tt>dmi.archiveFile</tt>.
     * 
     * @return The Java Package name calculated/used.
     * @see #_javaPackageMappings
     */
    protected String deployConnector(DeployModuleInfo dmi, String altDd) {
        String connectorRar = dmi.archiveFile.toString();
        String connectorRarInTempDir = FileUtil.pretty(_tempDir + "/" + connectorRar);
        ConnectorCompiler c = ConnectorCompiler.getInstance();
        List args = new LinkedList();

        // Package precedence: a -package: mapping for the .rar, otherwise its lower-cased name
        // without ".rar", then mangled and prefixed with the application package.
        String connectorPkgName = JavaPackage.getName(StringUtil
                .removeSuffixIgnoreCase(connectorRar, ".rar")).toLowerCase();

        if (this._javaPackageMappings.containsKey(connectorRar)) {
            connectorPkgName = (String) this._javaPackageMappings.get(connectorRar);
        }
        connectorPkgName = JavaIdentifier.mangleIgnoreDots(connectorPkgName);
        connectorPkgName = _javaPackage + "." + connectorPkgName;

        args.add("-cpath");
        args.add(this._classPath);

        args.add("-package");
        args.add(connectorPkgName);
        
        args.add("-parentApplication");
        args.add(this._javaPackage);
        
        args.add("-parentCl");
        args.add("application." + _javaPackage);
        
        if (this._disableResolveFirstBySystem) {
            args.add("-disableResolveFirstBySystem");
            args.add("true");
        }

        if (altDd != null && altDd.length() != 0) {
            args.add("-altDd");
            args.add(altDd);
        }      
               
        // Point the DMI at the extracted archive.
        dmi.archiveFile = new File(connectorRarInTempDir);
        
        // Here init runs before the manifest entries are set, unlike the ejb and web paths.
        c.init(args, dmi);
        
        List mcpEntries = (List) _manifestClasspathEntries.get(connectorRar);
        if (mcpEntries == null) {
            mcpEntries = new ArrayList();
        } 
        c.setManifestClasspathEntries(mcpEntries);
        c.run();
        
        return connectorPkgName;
    }

    /**
     * Creates an <tt>AppClientCompiler</tt> for the purpose of compiling
     * the application client <tt>*.jar</tt> in <tt>dmi.archiveFile</tt>.
     * 
     * @return The Java Package name calculated/used.
     * @see #_javaPackageMappings
     */
    protected String deployAppClientJar(DeployModuleInfo dmi, String altDd) {
        String appclientJar = dmi.archiveFile.toString();
        String appclientJarInTempDir = FileUtil.pretty(_tempDir + "/" + appclientJar);
        AppClientCompiler c = AppClientCompiler.getInstance();
        List args = new LinkedList();

        // Package precedence as for connectors, based on the client jar's name without ".jar".
        String appcPkgName = JavaPackage.getName(StringUtil
                .removeSuffixIgnoreCase(appclientJar, ".jar")).toLowerCase();

        if (this._javaPackageMappings.containsKey(appclientJar)) {
            appcPkgName = (String) this._javaPackageMappings.get(appclientJar);
        }
        appcPkgName = JavaIdentifier.mangleIgnoreDots(appcPkgName);
        appcPkgName = _javaPackage + "." + appcPkgName;

        args.add("-cpath");
        args.add(this._classPath);
        
        args.add("-package");
        args.add(appcPkgName);
        
        args.add("-parentApplication");
        args.add(this._javaPackage);

        if (this._disableResolveFirstBySystem) {
            args.add("-disableResolveFirstBySystem");
            args.add("true");
        }

        if (altDd != null && altDd.length() != 0) {
            args.add("-altDd");
            args.add(altDd);
        }      
               
        // Point the DMI at the extracted archive.
        dmi.archiveFile = new File(appclientJarInTempDir);
        
        c.init(args, dmi);
        // Hands over the shared binding list, which the earlier EJB pass has already filled.
        c.setEjbBindingInfo(this._bindingInfo);
        List mcpEntries = (List) _manifestClasspathEntries.get(appclientJar);
        if (mcpEntries == null) {
            mcpEntries = new ArrayList(); // Empty list
        }        
        c.setManifestClasspathEntries(mcpEntries);
        c.setJavaPackageMappings(this._javaPackageMappings);
        c.run();
        
        return appcPkgName;
    }

    /**
     * Adds <i>javaPackageName</i>, as the java package qualifier, to
     * <tt>dmi.archiveFile</tt>.  Creates an <tt>WebCompiler</tt> for the
     * purpose of compiling <tt>webApp.war</tt>.
     * 
     * @param dmi Contains the fully qualified <tt>*.war</tt> to be compiled.
     * @param contextPath The webapp's context-root.
     * @param altDd The alternate deployment descriptor to be used when
     *            compiling the Web application.
     * @return The Java Package name calculated/used.
     * @see #_javaPackageMappings
     */
    protected String deployWebApp(DeployModuleInfo dmi, String contextPath,
            String altDd) 
    {
        // Do not deploy the webApps if we're only to deploy ejbjars.
        if (this._ejbOnly) 
            return "";
        
        // With _ejbOnly set, the method has already returned "" above and the web app is not
        // compiled.
        String webApp = dmi.archiveFile.toString();
        String webAppInTempDir = FileUtil.pretty(_tempDir + "/" + webApp);
        WebCompiler c = WebCompiler.getInstance();
        List args = new LinkedList();

        // Package precedence: a -package: mapping for the .war, otherwise its lower-cased name
        // without ".war", then mangled and prefixed with the application package.
        String webPkgName = JavaPackage.getName(StringUtil
                .removeSuffixIgnoreCase(webApp, ".war")).toLowerCase();

        if (this._javaPackageMappings.containsKey(webApp)) {
            webPkgName = (String) this._javaPackageMappings.get(webApp);
        }
        webPkgName = JavaIdentifier.mangleIgnoreDots(webPkgName);
        webPkgName = _javaPackage + "." + webPkgName;

        args.add("-cpath");
        args.add(this._classPath);
        
        args.add("-package");
        args.add(webPkgName);

        args.add("-parentApplication");
        args.add(this._javaPackage);
        
        args.add("-parentCl");
        args.add("application."+_javaPackage);
        
        if (this._disableResolveFirstBySystem) {
            args.add("-disableResolveFirstBySystem");
            args.add("true");
        }
    
        // -contextPath is passed only when application.xml gives a context-root.
        if (contextPath != null) {
            args.add("-contextPath");
            args.add(contextPath);
        }

        if (altDd != null && altDd.length() != 0) {
            args.add("-altDd");
            args.add(altDd);
        }

        // Point the DMI at the extracted archive.
        dmi.archiveFile = new File(webAppInTempDir);
        c.init(args, dmi);
        c.setJavaPackageMappings(this._javaPackageMappings);
        List mcpEntries = (List)_manifestClasspathEntries.get(webApp);
        if (mcpEntries == null) {
            mcpEntries = new ArrayList();
        }
        c.setManifestClasspathEntries(mcpEntries);
        // The web compiler also receives _classPath as its parent class path, in addition to
        // -cpath.
        c.setParentClasspath(this._classPath.toString());
        c.run();
        
        return webPkgName;
    }

    /**
     * Creates the user config file and write the datasource and security 
     * role mapping configurations.
     * @throws IOException
     */
    private void writeUserConfig(String userConfigFileName) 
        throws IOException 
    {
        AntScriptWriter userAnt = null;
        // The user script is created lazily, only when there is data-source or role data to write.
        if (_easConfigUtil != null && _easConfigUtil.hasConnCacheProperties()) {
            userAnt = createUserConfig();
            _easConfigUtil.writeDataSourceConfig(userAnt);
        }
        
        HashMap roleMappings = null;
        if (_sybConfAppProperties != null) {
            // Role mappings come from the security-role property of the application properties.
            roleMappings = EAServerConfigUtil.getRoleMappings(
                    _sybConfAppProperties, 
                    "com.sybase.jaguar.application.security-role");
        }
        
        if (roleMappings != null && roleMappings.size() > 0) {
            if (userAnt == null) {
                userAnt = createUserConfig();
            }
            
            userAnt.beginTag("setProperties", "securityDomain", "default");
            
            // map to DJC user roles
            Iterator j2eeRoles = roleMappings.keySet().iterator();
            while (j2eeRoles.hasNext()) {
                String j2eeRole = (String) j2eeRoles.next();
                String easRole = (String) roleMappings.get(j2eeRole);
                // Each J2EE role is qualified with the application package before mapping, so role
                // "admin" in application "shop" becomes "shop.admin", mapped to the EAServer role.
                userAnt.emptyTag("addRole", "role", 
                        this._javaPackage + "." + j2eeRole, "toRole", easRole);
            }

            userAnt.endTag("setProperties");
                    
        }
        
        if (userAnt != null) {
            // Closes the target and project that createUserConfig opened.
            userAnt.endTarget();
            userAnt.endProject();
           
            // An existing -user.xml, for example one copied from the archive earlier in run, is
            // left intact and the new one is written as "-user.xml.new".
            if (new File(userConfigFileName).exists()) {             
                userConfigFileName = userConfigFileName + ".new";
            }
            
            OutputStream writer = new FileOutputStream(userConfigFileName);
            
            if (!_quiet) {
                ApplicationCompilerLog.getInstance()
                        .infoWritingConfigurationScript(userConfigFileName);
            }
            
            String i18nEncoding = "UTF-8";
            writer.write(userAnt.toString().getBytes(i18nEncoding));
            writer.close();
        }
    }
    
    private AntScriptWriter createUserConfig() {
        // Starts project "application-<package>-user" with default target configure-user. It
        // imports the Ant config tasks and the main application script, then leaves the
        // configure-user target open for the caller to fill and close.
        AntScriptWriter userAnt = new AntScriptWriter();
        String projectName = "application-" +  this._javaPackage + "-user";
        userAnt.beginProject(projectName, "configure-user");
        userAnt.newline();
        userAnt.importAntConfigTasks();
        userAnt.importFile("application-" + _javaPackage + ".xml");
        userAnt.newline();
        userAnt.beginTarget("configure-user");
        userAnt.newline();
        return userAnt;
    }
    
}
