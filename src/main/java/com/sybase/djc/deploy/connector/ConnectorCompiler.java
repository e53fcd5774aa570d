/*
 * Deploys a resource adapter archive (.rar) and generates an Ant configuration script for it. init
 * reads the option arguments and derives a package suffix that names the deployed entity. run then
 * extracts the archive to a temporary directory and copies its jars, class files and other files
 * under deploy/connectors/<suffix>, building a class path string as it goes. It parses ra.xml, or
 * an alternate descriptor, and writes configure, recompile, deploy and undeploy targets into the
 * shared _antScript. The descriptor's version attribute chooses between jca15_Compiler, which
 * hands off to outboundCompiler and inboundCompiler, and jca10_Compiler, and all of them append
 * setProperties blocks to that one script. init must be called before run, because run reads _dmi
 * and _packageSuffix, which only init sets.
 */
package com.sybase.djc.deploy.connector;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.ant.AntScriptWriter;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.deploy.DeployModuleInfo;
import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.deploy.EAServerConfigUtil;
import com.sybase.djc.deploy.EntityExistsException;
import com.sybase.djc.deploy.EntityFileUtil;
import com.sybase.djc.deploy.InitAndRun;
import com.sybase.djc.deploy.connector.dd.Adminobject;
import com.sybase.djc.deploy.connector.dd.AdminobjectClass;
import com.sybase.djc.deploy.connector.dd.AdminobjectInterface;
import com.sybase.djc.deploy.connector.dd.AuthenticationMechanism;
import com.sybase.djc.deploy.connector.dd.AuthenticationMechanismType;
import com.sybase.djc.deploy.connector.dd.ConfigProperty;
import com.sybase.djc.deploy.connector.dd.ConnectionDefinition;
import com.sybase.djc.deploy.connector.dd.ConnectionImplClass;
import com.sybase.djc.deploy.connector.dd.ConnectionInterface;
import com.sybase.djc.deploy.connector.dd.ConnectionfactoryImplClass;
import com.sybase.djc.deploy.connector.dd.Connector;
import com.sybase.djc.deploy.connector.dd.CredentialInterface;
import com.sybase.djc.deploy.connector.dd.InboundResourceadapter;
import com.sybase.djc.deploy.connector.dd.ManagedconnectionfactoryClass;
import com.sybase.djc.deploy.connector.dd.Messageadapter;
import com.sybase.djc.deploy.connector.dd.Messagelistener;
import com.sybase.djc.deploy.connector.dd.OutboundResourceadapter;
import com.sybase.djc.deploy.connector.dd.ReauthenticationSupport;
import com.sybase.djc.deploy.connector.dd.RequiredConfigProperty;
import com.sybase.djc.deploy.connector.dd.Resourceadapter;
import com.sybase.djc.deploy.connector.dd.ResourceadapterClass;
import com.sybase.djc.deploy.connector.dd.SecurityPermission;
import com.sybase.djc.deploy.connector.dd.TransactionSupport;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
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
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public abstract class ConnectorCompiler implements InitAndRun
{
    public static final Component component = new Component(ConnectorCompiler.class);

    /**
     * Returns the instance held by the static component, cast to this abstract type.
     */
    public static ConnectorCompiler getInstance() { return (ConnectorCompiler)component.getInstance(); }

    /**
     * Both flags are read once, when the class loads; _quiet hides the info log messages and
     * _verbose enables the console output in writing.
     */
    private static boolean _quiet = SystemProperties.quiet();
    private static boolean _verbose = SystemProperties.verbose();

    private JavaCompiler _compiler = JavaCompiler.getDefaultInstance();
    private DeployModuleInfo _dmi;

    /**
     * Paths of optional configuration files found in the extracted META-INF directory; null means
     * the file was absent, or that more than one match made it ambiguous.
     */
    private String _configFileFromArchive = null;
    private String _sybJcaConfigFileFromArchive = null;
    private String _sybEAServerConfigFileFromArchive = null;
    private String _altDd = null;
    private String _copyWithConfigDir = null;

    /**
     * Archive path as given by dmi, and the copy made under deploy/connectors as <suffix>.rar.
     */
    private String _originalRarFile;
    private String _deployedRarFile;
    /**
     * Names the entity and the connector.<suffix> class loader. The archive name sets it in init,
     * and run may replace it with the name taken from a connector-*.xml file in the archive.
     */
    private String _packageSuffix;
    /**
     * Set to "connector-" + suffix in run; it becomes the Ant project name, the config file base
     * name and the module name that undeploy unloads.
     */
    private String _configName;
    private String _connectorPackage;
    /**
     * A caller can pass in its own buffer through -cpath, and run appends this connector's class
     * path entries to it so the caller sees them.
     */
    private StringBuffer _cpBuffer = new StringBuffer();
    private String _parentApplication = null;
    /**
     * Passed unchanged as the parentClassLoader property of the generated class loader block.
     */
    private String _parentCl = "default";
    /**
     * Used only when a parent application is set, to resolve the manifest Class-Path relative to
     * that application's lib folder.
     */
    private List _manifestClasspathEntries = new ArrayList();

    /**
     * Created fresh in run; the compiler methods below write into it, so they only make sense
     * while run has the configure-default target open.
     */
    private AntScriptWriter _antScript;

    /**
     * Options are matched case-insensitively and each takes the next list element as its value;
     * when an option is the last element its value is silently skipped. Any other argument that
     * does not end in .rar raises IllegalArgumentException.
     */
    public void init(List args, DeployModuleInfo dmi)
    {
        _dmi = dmi;
        for (Iterator i = args.iterator(); i.hasNext(); )
        {
            String arg = (String) i.next();
            String ls = arg.toLowerCase();
            if (ls.equals("-package"))
            {
                if (i.hasNext())
                    _packageSuffix = (String) i.next();
            }
            else
            if (ls.equals("-copywithconfigdir"))
            {
                if (i.hasNext())
                    _copyWithConfigDir = (String) i.next();
            }
            else
            if (ls.equals("-altdd"))
            {
                // The alternate descriptor path is only checked for existence later, in run.
                if (i.hasNext())
                    _altDd = (String) i.next();
            }
            else
            if (ls.equals("-cpath"))
            {
                // buffer containing jar info used for applications deployment
                if (i.hasNext())
                    _cpBuffer = (StringBuffer) i.next();
            }
            else
            if (ls.equals("-parentcl"))
            {
                // Overrides the default class loader name "default".
                if (i.hasNext())
                    _parentCl = (String) i.next();
            }
            else
            if (ls.equals("-parentapplication"))
            {
                if (i.hasNext())
                    _parentApplication = (String) i.next();
            }
            else
            if (ls.endsWith(".rar"))
                _originalRarFile = FileUtil.pretty(arg);
            else
                throw new IllegalArgumentException(arg);
        }
        
        // The archive path always comes from dmi.archiveFile, so it replaces any .rar argument
        // taken from the loop above.
        _originalRarFile = _dmi.archiveFile.toString();
        
        if (_originalRarFile == null)
            throw new IllegalArgumentException("args = " + args);
        // The default suffix is built from the archive file name without its .rar extension,
        // case-insensitively; for example "/in/Orders.RAR" leaves "Orders" to pass to
        // JavaPackage.getName.
        String nameOnly = new File(_originalRarFile).getName();
        nameOnly = StringUtil.removeSuffixIgnoreCase(nameOnly, ".rar");

        if (_packageSuffix == null)
        {
            // The result is lowercased and every '.' becomes '_', so a dotted value such as
            // "my.orders" gives "my_orders"; an explicit -package value skips this step.
            _packageSuffix = JavaPackage.getName(nameOnly).toLowerCase();
            // change '.' to '_'
            _packageSuffix = _packageSuffix.replaceAll("\\.", "_");
        }
        
        // Runs for both explicit and derived suffixes, so a -package value that contains dots is
        // still mangled here.
        _packageSuffix = JavaIdentifier.mangleIgnoreDots(_packageSuffix);

        // Publishes the suffix as the entity name; run updates it again if the archive renames the
        // package.
        dmi.entityName = _packageSuffix;
    }

    public void setManifestClasspathEntries(List list)
    { _manifestClasspathEntries = list; }

    public void run()
    {
        // Check if archive already deployed
        String deployDir = FileUtil.pretty(SystemProperties.getHome() + "/deploy/connectors/" + _packageSuffix);
        // The existence check uses the suffix from init. When the directory exists, the module is
        // flagged as already deployed and a warning is logged, and unless overwrite is enabled run
        // stops with EntityExistsException before anything is copied.
        File checkExists = new File(deployDir);
        if (checkExists.exists())
        {
            _dmi.alreadyDeployed = true;
            ConnectorCompilerLog.getInstance().warningEntityExists("Connector", "connector-" + _packageSuffix, _originalRarFile);
            if (!DeployTool.overwrite())
                throw new EntityExistsException("connector-" + _packageSuffix);
        }

        // copy module into modules dir
        if (_parentApplication == null && DeployTool.copyModule())
        {
            // Only a standalone connector, one with no parent application, is stored under
            // modules/connectors/<suffix>. Both paths go through FileUtil.pretty before they are
            // compared, so a module that is already deployed from that location is not copied onto
            // itself.
            String copyModuleName = FileUtil.pretty(SystemProperties.getHome() +
                                                    "/modules/" + "connectors" + "/" + _packageSuffix);
            DeployTool.storeDeployArgs(copyModuleName);

            File origRarFile = new File(_originalRarFile);
            copyModuleName = FileUtil.pretty(copyModuleName + "/" + origRarFile.getName());
            String origModuleName = FileUtil.pretty(_originalRarFile);
            if (!origModuleName.equals(copyModuleName))
                FileUtil.copyFile(_originalRarFile, copyModuleName);
        }

        // Clears the old deployment; this is reached only when there was none or when overwrite is
        // allowed.
        FileUtil.deleteDir(deployDir);

        // Create temporary working directory and extract files from rar archive
        String tempDir = FileUtil.newTempDir();
        // Backslashes are turned into slashes so the later prefix tests with tempDir + "/" match
        // the found file paths, which are normalised the same way.
        tempDir = tempDir.replace('\\','/');
        if (!_quiet)
            ConnectorCompilerLog.getInstance().infoExtractingFilesFromArchive(_originalRarFile);
        FileUtil.jarExtract(_originalRarFile, tempDir);

        String metaInfDir = FileUtil.pretty(tempDir + "/META-INF");
        // Exactly one connector-*.xml sets both the entity config file and the package name. For
        // example, META-INF/connector-orders.xml gives "orders". A bare connector-.xml logs an
        // error and the file is ignored, and two or more matches log an error and none is used,
        // but deployment goes on.
        List connectorConfigFiles = FileUtil.findFiles(metaInfDir, "connector-*.xml");
        if (connectorConfigFiles.size() == 1)
        {
            _configFileFromArchive = FileUtil.pretty((String)connectorConfigFiles.get(0));
            String newPackageName = _configFileFromArchive.replace('\\','/');
            newPackageName = StringUtil.afterLast("/", newPackageName);
            newPackageName = StringUtil.afterFirst("connector-", newPackageName);
            newPackageName = StringUtil.beforeLast(".xml", newPackageName);
            if (newPackageName.length() == 0)
            {
                ConnectorCompilerLog.getInstance().errorBadConfigFileName(_configFileFromArchive);
                _configFileFromArchive = null;
            }
            else if (!newPackageName.equals(_packageSuffix))
            {
                ConnectorCompilerLog.getInstance().infoChangingPackageName(newPackageName, _packageSuffix);
                _packageSuffix = newPackageName;
                _dmi.entityName = _packageSuffix;
            }
        }
        else if (connectorConfigFiles.size() > 1)
        {
            ConnectorCompilerLog.getInstance().errorMultipleConfigFiles(_originalRarFile);
        }

        // A single sybase-connector-config.xml is later copied to <config>-user.xml, which the
        // generated script imports by that name; when there are several, none is used.
        List sybJcaConfigFiles = FileUtil.findFiles(metaInfDir, "sybase-connector-config.xml");
        _sybJcaConfigFileFromArchive = null;
        if (sybJcaConfigFiles.size() == 1)
        {
            _sybJcaConfigFileFromArchive = FileUtil.pretty((String)sybJcaConfigFiles.get(0));
        }
        else if (sybJcaConfigFiles.size() > 1)
        {
            ConnectorCompilerLog.getInstance().errorMultipleSybJcaConfigFiles(_originalRarFile);
        }

        // javaClassList is reset here and stays empty unless a single EAServer config file lists
        // archives in com.sybase.jaguar.connector.java.classes.
        List sybEAServerConfigFiles = FileUtil.findFiles(metaInfDir, "sybase-easerver-config.xml");
        _sybEAServerConfigFileFromArchive = null;
        List javaClassList = new ArrayList();
        if (sybEAServerConfigFiles.size() == 1)
        {
            _sybEAServerConfigFileFromArchive = FileUtil.pretty((String)sybEAServerConfigFiles.get(0));
            EAServerConfigUtil easConfigUtil = new EAServerConfigUtil(
                    _sybEAServerConfigFileFromArchive);

            // Called before any property is read, so that check applies to every EAServer config
            // file found, even one with no connector section.
            easConfigUtil.checkNotSupportedProps();

            Properties packageProps = easConfigUtil.getConnectorProps();
            // If null, that is OK. Not necessary we have this section.
            if (packageProps != null)
            {
                String javaClassProp = packageProps.getProperty(
                        "com.sybase.jaguar.connector.java.classes", "");
                // Same comment as above. Not necessary we have it, but if we do,
                // need to proceed with it.
                if (javaClassProp.length() > 0)
                {
                    // A comma-separated value such as "a.jar,lib/b.jar" becomes a list of names,
                    // which are searched for in the extracted tree further down.
                    javaClassList = ListUtil.getCommaSeparatedList(javaClassProp.toString());
                }
            }
        }
        else if (sybEAServerConfigFiles.size() > 1)
        {
            ConnectorCompilerLog.getInstance().errorMultipleSybEAServerConfigFiles(_originalRarFile);
        }

        // The deployed archive deploy/connectors/<suffix>.rar sits beside the package directory
        // deploy/connectors/<suffix>, and the suffix here is the final one, after any rename
        // above.
        String connectorsRoot = FileUtil.pretty(SystemProperties.getHome() + "/deploy/" + "connectors");
        _deployedRarFile = FileUtil.pretty(connectorsRoot + "/" + _packageSuffix + ".rar");
        _configName = "connector-" + _packageSuffix;

        // Copy rar file to deploy connectors directory
        FileUtil.copyFile(_originalRarFile, _deployedRarFile);

        // Header of the generated script: it is a project named after the config, it imports the
        // optional user file, and it sets default properties that the user file can override
        // because it is imported first.
        _antScript = new AntScriptWriter();
        _antScript.beginAntConfigProject(_configName, "configure");
        _antScript.newline();
        _antScript.importFile("${this.config.name}-user.xml", true);
        _antScript.newline();
        _antScript.setProperty("djc.verbose", "false");
        _antScript.newline();

        _antScript.setProperty("connector.logExceptions", "true");

        _antScript.setProperty("connector.enableProfiling", "true");
        _antScript.setProperty("connector.enableTracing", "true");
        _antScript.setProperty("connector.threadMonitor", "default");
        _antScript.newline();

        // Same path as deployDir; lib, classes, SupportFiles and META-INF are created beneath it.
        String packageDir = FileUtil.pretty(SystemProperties.getHome() + "/deploy/" + "connectors" +
                                            "/" + _packageSuffix);

        // copy supporting jars and normal files to deploydir

        String jarsDir = FileUtil.pretty(packageDir + "/lib");
        FileUtil.copyFile(_originalRarFile, _deployedRarFile);
        
        // Set up class path
        String cpath = "";
        // The manifest is read from the original archive, and an IOException aborts the run
        // wrapped in SystemException.
        ManifestUtil mfu = null;
        try {
            JarFile jarFile = new JarFile(_originalRarFile);
            Manifest manifest = jarFile.getManifest();
            mfu = new ManifestUtil(manifest);
            jarFile.close();
        }
        catch (IOException ioe) {
            throw new SystemException(ioe);
        }

        // Process class-path manifest entry
        if ((_parentApplication == null) || (_parentApplication.length() == 0))
        {
            // A standalone connector resolves its manifest Class-Path entries against the
            // connector entity. A connector inside an application resolves them against that
            // application's lib directory, using the entries supplied through
            // setManifestClasspathEntries.
            cpath = mfu.getClassPath("connector", _packageSuffix, "");
        } else {
            cpath = mfu.getClassPath("applications", _parentApplication, "lib", _manifestClasspathEntries);
        }

        // copy java class archives listed in the EAServer config file to djc.home/java/classes

        String javaClassDir = FileUtil.pretty(SystemProperties.getHome() + "/java/classes");
        // The archives named in the EAServer config are copied from wherever they sit in the
        // extracted tree into the shared home/java/classes directory, keeping only the file name.
        List javaArchiveList = null;
        if (javaClassList != null && javaClassList.size() > 0)
        {
            String[] javaClassFiles = new String[javaClassList.size()];
            for (int idx = 0; idx < javaClassList.size(); idx++)
            {
                String fileName = (String) javaClassList.get(idx);
                javaClassFiles[idx] = new String(fileName);
            }
            // array is never empty here
            if ( javaClassFiles[0] != null )
                javaArchiveList = FileUtil.findFiles(tempDir, javaClassFiles, false);
            
            if (javaArchiveList != null)
            {
                for (Iterator archiveIterator = javaArchiveList.iterator(); archiveIterator
                        .hasNext();)
                {
                    String file = (String) archiveIterator.next();
                    file = file.replace('\\', '/');
                    String jarName = StringUtil.afterLast("/", file);
                    FileUtil.copyFile(file, javaClassDir + "/" + jarName);
                }
            }
        }
        
        // find any other jar files *.jar
        List jarFiles = FileUtil.findFiles(tempDir, "*.jar");
        // Every jar in the archive, including any copied above, goes to lib, and each one adds an
        // entry with pre-escaped angle brackets. For example, suffix "orders" and a.jar give
        // ";&lt;connectors:orders:lib/a.jar&gt;".
        for (Iterator jarIterator = jarFiles.iterator(); jarIterator.hasNext();)
        {
            String file = (String) jarIterator.next();
            file = file.replace('\\','/');
            String jarName = StringUtil.afterLast("/", file);
                FileUtil.copyFile(file, jarsDir + "/" + jarName);
            cpath = cpath + ";&lt;connectors:" + _packageSuffix + ":lib/" + jarName + "&gt;";
        }

        // move class files if any to classes folder
        List classFiles = FileUtil.findFiles(tempDir, "*.class");
        // Class files keep their path relative to the extraction root; for example, tempDir
        // "/tmp/x" and "/tmp/x/com/a/B.class" land at classes/com/a/B.class.
        String classesDir = FileUtil.pretty(packageDir + "/classes");
        for (Iterator classIterator = classFiles.iterator(); classIterator.hasNext();)
        {
            String file = (String) classIterator.next();
            file = file.replace('\\','/');
            String className = StringUtil.afterFirst(tempDir + "/", file);
            FileUtil.copyFile(file, classesDir + "/" + className);
        }

        // The classes folder is added once, whether or not any class files were found.
        cpath = cpath + ";&lt;connectors:" + _packageSuffix + ":classes&gt;";

        // this code accounts for any other files besides directories contained inside the rar file
        cpath = cpath + ";&lt;connectors:" + _packageSuffix + ":SupportFiles/**&gt;";
        // SupportFiles is added both recursively and as a folder. The entries built so far are
        // then appended to _cpBuffer with a leading ";". The genfiles path and the EAServer class
        // entries are added only after that, so callers sharing the buffer do not receive them.
        cpath = cpath + ";&lt;connectors:" + _packageSuffix + ":SupportFiles&gt;";

        // add connector classpath to buffer for module deployments
        _cpBuffer.append(";" + cpath);

        // after buffering, add generated files path
        cpath = cpath + ";~/genfiles/java/classes";

        // append class path entries generated for the java classes

        if (javaClassList != null && javaClassList.size() > 0)
        {
            // Turns the listed java class archives into their config entries and then into class
            // path entries, which are added only when the result is non-empty.
            String javaClassPath = EntityFileUtil.getClassPathOfList(EntityFileUtil.getListConfigXmlOfJavaClasses(javaClassList));
            if (javaClassPath.length() > 0)
                cpath = FileUtil.appendPath(cpath, javaClassPath);
        }

        // find any other files copying to a sub folder SupportFiles inside the connector subfolder
        List otherFiles = FileUtil.findFiles(tempDir, "*");
        // Every other extracted file goes to SupportFiles under its relative path. The test is a
        // case-insensitive suffix match, so jars, class files, ra.xml and MANIFEST.MF are left out
        // in any letter case.
        String supportDir = FileUtil.pretty(packageDir + "/SupportFiles");
        for (Iterator otherIterator = otherFiles.iterator(); otherIterator.hasNext();)
        {
            String file = (String) otherIterator.next();
            String cFile = file.toLowerCase();
            if (!(cFile.endsWith(".jar") || cFile.endsWith(".class") ||
                cFile.endsWith("ra.xml") || cFile.endsWith("manifest.mf")))
            {
                file = file.replace('\\','/');
                String fileName = StringUtil.afterFirst(tempDir + "/", file);
                FileUtil.copyFile(file, supportDir + "/" + fileName);
            }
        }

        // standard deployment descriptor
        String connectorXmlFile = FileUtil.pretty(metaInfDir + "/ra.xml");

        // if user supplied an alternate connector descriptor to use in -altdd option then use
        //  it instead of the standard descriptor above
        if (_altDd != null && _altDd.length() > 0)
        {
            // The -altdd file replaces ra.xml only when it exists; otherwise an error is logged
            // and the standard descriptor from the archive is used.
            if (new File(_altDd).exists())
            {
                connectorXmlFile = _altDd;
            }
            else
            {
                ConnectorCompilerLog.getInstance().errorAltDdNotFound(_altDd, "Connector", _originalRarFile);
            }
        }

        // copy whatever basic deploy descriptor we now have to META-INF
        String ddXmlFile = FileUtil.pretty(deployDir + "/META-INF/ra.xml");
        // Whichever descriptor was chosen is stored as META-INF/ra.xml in the deploy directory,
        // even when it came from -altdd.
        FileUtil.copyFile(connectorXmlFile, ddXmlFile);
        
        // Parse the deployment descr into a Connector XML element
        
        InputStream input;
        // An open failure is logged as a bad config file name and ends the run with
        // SystemException.
        try { input = new FileInputStream(connectorXmlFile); }
        catch (IOException ex)
        {
            ConnectorCompilerLog.getInstance().errorBadConfigFileName(connectorXmlFile);
            throw new SystemException(ex);
        }
        // With validation disabled, the DOCTYPE is stripped from the stream before parsing.
        if (DeployTool.disableValidation())
            input = XmlDocument.removeDocType(input);
        XmlDocument dd = XmlDocument.getInstance();
        dd.read(input);
        try { input.close(); }
        catch (IOException ex)
        {
            ConnectorCompilerLog.getInstance().errorBadConfigFileName(connectorXmlFile);
            throw new SystemException(ex);
        }

        // The whole descriptor is read through the Connector wrapper built on the root element.
        Connector connector = new Connector(dd.getRootElement());

        // Only the exact value "1.5" selects the 1.5 compiler; a missing attribute or any other
        // value, "1.6" included, goes to the 1.0 path.
        String version = dd.getRootElement()._getAttribute("version");

        // The configure-default target stays open until both the class loader block and the
        // adapter's component blocks have been written.
        _antScript.beginTarget("configure-default");
        _antScript.newline();
        _antScript.echo("info", "configure: " + _configName);
        _antScript.newline();

        // Defines the connector.<suffix> class loader. Every component block refers back to it
        // through djcClassLoader, so the names must match.
        _antScript.beginTag("setProperties", "classLoader", "connector." + _packageSuffix);
        _antScript.setProperty("classPath",cpath);
        // The listed package patterns are resolved by the system loader first, in addition to
        // parentFirst.
        _antScript.setProperty("resolveFirstBySystem","org.apache.commons.logging.**, javax.xml.parsers.**, org.w3c.dom.**, org.xml.sax.**, org.apache.axis.**");
        _antScript.setProperty("parentFirst", "true");
        _antScript.setProperty("parentClassLoader", _parentCl);
        _antScript.setProperty("classLoaderImpl", "com.sybase.djc.util.NamedClassLoader");
        _antScript.endSetProperties();
        _antScript.newline();

        if (version != null && version.equals("1.5"))
        {
            // compile jca 1.5 parsed data
            jca15_Compiler(connector);
        }
        else
        {
            jca10_Compiler(connector);
        }
        _antScript.endTarget();
        _antScript.newline();

        //
        // recompile target does nothing
        //

        _antScript.beginTarget("recompile-default");
        // The recompile target only echoes and carries a comment.
        _antScript.newline();
        _antScript.echo("info", "recompile: " + _configName);
        _antScript.newline();

        _antScript.comment("Nothing to be done in recompile task");
        _antScript.endTarget();

        //
        // empty deploy target
        //

        _antScript.beginTarget("deploy-default");
        // The deploy target only echoes.
        _antScript.echo("info", "deploy: " + _configName);
        _antScript.endTarget();
        _antScript.newline();

        //
        // undeploy target deletes the class loader properties and unloads the module
        //

        _antScript.beginTarget("undeploy-default");
        _antScript.echo("info", "undeploy: " + _configName);
        // Undeploy removes the stored class loader properties for connector.<suffix> and unloads
        // the module named after the config.
        _antScript.beginTag("delete", "file", "${djc.home}/Repository/Instance/com/sybase/djc/util/DjcClassLoader/connector." +
                            _packageSuffix + ".properties");
        _antScript.endTag("delete");
        _antScript.emptyTag("unload", "module", _configName);
        _antScript.endTarget();
        _antScript.newline();

        _antScript.endProject();

        try
        {
            // Everything in this block writes into home/config, and any exception, including a
            // write failure, is rethrown as SystemException, which skips the temp directory
            // cleanup at the end.
            String baseConfigFileName = FileUtil.pretty(SystemProperties.getHome() + "/config/" + _configName);

            // Resolve name of entity configuration file
            String configFile = baseConfigFileName + ".xml";
            // The archive's own connector-*.xml is copied to the config file's path first.
            if (_configFileFromArchive != null)
                FileUtil.copyFile(_configFileFromArchive, configFile);

            // Resolve name of user jca configuration file
            if (_sybJcaConfigFileFromArchive != null)
            {
                // Matches the name imported at the top of the generated script.
                String sybConfigFile = baseConfigFileName + "-user.xml";
                FileUtil.copyFile(_sybJcaConfigFileFromArchive, sybConfigFile);
            }

            // If file exists, back it up or write to <file>.new instead
            if (new File(configFile).exists())
            {
                // If the archive's config was just copied, the file always exists at this point.
                // With backups on, the existing file is backed up and then overwritten. With
                // backups off, the generated script goes to <config>.xml.new and the existing file
                // stays in place.
                if (DeployTool.backupConfig())
                    DeployTool.backupConfigFile(configFile);
                else
                    configFile = configFile + ".new";
            }
    
            FileUtil.mkdirs(configFile);

            // Write configuration file

            OutputStream writer = new FileOutputStream(configFile);
            if (!_quiet)
                ConnectorCompilerLog.getInstance().infoWritingConfigurationScript(configFile);
            String i18nEncoding = "UTF-8";
            // The script text is written as UTF-8 bytes.
            writer.write(_antScript.toString().getBytes(i18nEncoding));
            writer.close();
            // Records the path actually written, which may end in .new.
            _dmi.configFileName = configFile;

            //
            // Write new compiled rar file
            // If -copywithconfig is turned on, compile goes here by updating rar file with config
            //

            if (DeployTool.copyWithConfig())
            {
                // The config that was just written is copied into the extracted META-INF and added
                // to a jar under META-INF/<configName>.xml.
                String baseDir      = FileUtil.pretty(tempDir);
                String configName   = "META-INF/" + _configName + ".xml";
                String newConfig    = FileUtil.pretty(baseDir + "/" + configName);

                // copy entity .xml config file into tempDir/META-INF
                FileUtil.copyFile(configFile, newConfig);
                // Only that single entry is passed to jarUpdate.
                List newFiles       = new Vector(1);
                newFiles.add(configName);

                // update rar and conditionally copy it to another location
                if (_copyWithConfigDir == null)
                    FileUtil.jarUpdate(_originalRarFile, baseDir, newFiles);
                else {
                    // get rar name from originalrarfile and send it out with output directory
                    String newRarFile = _originalRarFile.replace('\\','/');
                    // With -copywithconfigdir, the original archive is left alone. A copy with the
                    // same file name is made in that directory and updated instead; for example,
                    // "C:\in\orders.rar" with "/out" gives "/out/orders.rar".
                    newRarFile = StringUtil.afterLast("/",newRarFile);
                    newRarFile = FileUtil.pretty(_copyWithConfigDir + "/" + newRarFile);
                    FileUtil.copyFile(_originalRarFile, newRarFile);
                    FileUtil.jarUpdate(newRarFile, baseDir, newFiles);
                }
            }
        }
        catch (Exception ex)
        { throw new SystemException(ex); }
        
        // Delete temporary  directory where archive was extracted
        if (!_quiet)
            ConnectorCompilerLog.getInstance().infoWritingDeployedArchive(_deployedRarFile);
        // Removes the extracted files; this is reached only when every earlier step succeeded.
        FileUtil.deleteDir(tempDir);
    }

    /**
     * Emits the 1.5 descriptor as a run of sibling setProperties blocks. Blocks are never nested,
     * so each block must be closed before the next begins. The order is: the resource adapter
     * block, the authentication mechanisms, the admin object types and objects, then the outbound
     * and inbound components.
     */
    private void jca15_Compiler(Connector connector)
    {
        Resourceadapter ra = connector.getResourceadapter();
        String raNameProp = "connector.resourceadapter.name";
        // Component names use the Ant reference ${connector.resourceadapter.name}, which resolves
        // to the suffix when the script runs. With suffix "orders", the first admin object becomes
        // "orders_0".
        String antRaNameProp = "${" + raNameProp + "}";
        _antScript.setProperty(raNameProp,_packageSuffix);
        _antScript.newline();
        
        // compile ra properties
        
        _antScript.beginTag("setProperties", "resourceAdapter", antRaNameProp);
        // This resourceAdapter block is left open here and closed either at 684, when there is an
        // outbound adapter, or at 713 otherwise.
        _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
        ResourceadapterClass rac = ra.getResourceadapterClass();
        String raClass = (rac != null) ? rac.getText() : null;
        // The adapter class is set only when the descriptor provides a non-empty one.
        if (raClass != null && raClass.length() != 0)
            _antScript.setProperty("resourceAdapterClass", raClass);

        // The permission specs are joined into one comma-separated property value.
        List _securityPermissions = ra.getSecurityPermissionList();
        List _secPermList = new ArrayList(_securityPermissions.size());
        for (Iterator permIterator = _securityPermissions.iterator(); permIterator.hasNext(); ) 
        {
            SecurityPermission sp = (SecurityPermission)permIterator.next();
            String spec = sp.getSecurityPermissionSpec().getText();
            _secPermList.add(spec);
        }
        _antScript.setProperty("securityPermissions", ListUtil.formatCommaSeparatedList(_secPermList));
        
        // compile all RA-properties as xml valued 'configProperties' element
        
        List configProperties = ra.getConfigPropertyList();
        // Each adapter config property becomes a configProperty child of the open block, with an
        // empty value when the descriptor has none.
        for (Iterator cpIterator = configProperties.iterator(); cpIterator.hasNext();) 
        {
            ConfigProperty cp = (ConfigProperty)cpIterator.next();
            String name = cp.getConfigPropertyName().getText();
            cp.getConfigPropertyType().getText();
            // config may not have a value, use empty string then
            String value = "";
            if (cp.getConfigPropertyValue() != null)
                value = cp.getConfigPropertyValue().getText();
            _antScript.emptyTag("configProperty", "name", name, "value", value);
        }
        
        // compile adminobjects list
        
        List _adminObjects = ra.getAdminobjectList();
        // Only the names are listed here, by position: ${...}_0, ${...}_1, and so on. The detail
        // blocks further down rebuild the same names from their own counter, so both loops must
        // walk the list in the same order.
        int adminIndex = 0;
        List _adminObjectsList = new ArrayList(_adminObjects.size());
        for (Iterator adminIterator = _adminObjects.iterator(); adminIterator.hasNext(); ) 
        {
            adminIterator.next();
            String name = antRaNameProp + "_" + adminIndex;
            _adminObjectsList.add(name);            
            adminIndex++;
        }
        _antScript.setProperty("adminObjects", ListUtil.formatCommaSeparatedList(_adminObjectsList));
        
        // compile outboundResourceAdapter properties
        
        OutboundResourceadapter oda = ra.getOutboundResourceadapter();
        if (oda != null)
        {
            // Transaction and reauthentication support are set only for an outbound adapter, and
            // always inside the still-open resourceAdapter block.
            _antScript.setProperty("transactionSupport", oda.getTransactionSupport().getText());
            _antScript.setProperty("reauthenticationSupport", oda.getReauthenticationSupport().getText());

            // Authentication mechanisms use the same positional scheme as admin objects, so the
            // first of each is ${...}_0; they are told apart only by their component kind.
            List _authenticationMechanisms = oda.getAuthenticationMechanismList();
            int authIndex = 0;
            List _authMechList = new ArrayList(_authenticationMechanisms.size());
            for (Iterator authIterator = _authenticationMechanisms.iterator(); authIterator.hasNext(); ) 
            {
                authIterator.next();
                String name = antRaNameProp + "_" + authIndex;
                _authMechList.add(name);            
                authIndex++;
            }
            _antScript.setProperty("authenticationMechanisms", ListUtil.formatCommaSeparatedList(_authMechList));
            
            // Closes the resource adapter block before the per-mechanism blocks are written.
            _antScript.endSetProperties();
            _antScript.newline();
            
            // compile properties for each authenticationMechanism
            
            authIndex = 0;
            // authIndex was reset to 0, so each block name matches the entry listed at 682.
            for (Iterator authMechIterator = _authenticationMechanisms.iterator(); authMechIterator.hasNext(); ) 
            {
                AuthenticationMechanism ma = (AuthenticationMechanism)authMechIterator.next();
                String name = antRaNameProp + "_" + authIndex;
                _antScript.beginTag("setProperties", "authenticationMechanism", name);
                _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
                _antScript.setProperty("resourceAdapter", antRaNameProp);

                String mechType = ma.getAuthenticationMechanismType().getText();
                if (mechType != null && mechType.length() != 0)
                    _antScript.setProperty("mechanismType", mechType);
                String credInterface = ma.getCredentialInterface().getText();
                if (credInterface != null && credInterface.length() != 0)
                    _antScript.setProperty("credentialInterface", credInterface);
                
                _antScript.endSetProperties();
                _antScript.newline();
                
                authIndex++;
            }
        }
        else
        { 
            // With no outbound adapter, the resource adapter block is closed here instead.
            _antScript.endSetProperties();
            _antScript.newline();
        }
        
        // compile properties for each adminobject

        adminIndex = 0;
        // Each admin object produces two blocks: an administeredObjectType block with interface,
        // class and config properties, and then an administeredObject block that refers to that
        // type by the same name.
        for (Iterator adminObjectIterator = _adminObjects.iterator(); adminObjectIterator.hasNext();) 
        {
            Adminobject ao = (Adminobject)adminObjectIterator.next();
            String name = antRaNameProp + "_" + adminIndex;
            AdminobjectInterface aoi = null;
            String  aoiText = null;
            List    adminConfigProperties = null;
            AdminobjectClass ac = null;
            String acText = null;
            
            _antScript.beginTag("setProperties", "administeredObjectType", name);
            _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
            _antScript.setProperty("resourceAdapter", antRaNameProp);
            
            aoi = ao.getAdminobjectInterface();
            aoiText = (aoi != null) ? aoi.getText() : null;
            if (aoiText != null && aoiText.length() != 0)
                _antScript.setProperty("administeredObjectInterface", aoiText);
            ac = ao.getAdminobjectClass();
            acText = (ac != null) ? ac.getText() : null;
            if (acText != null && acText.length() != 0)
                _antScript.setProperty("administeredObjectClass", acText);
            
            // Unlike the optional interface and class, each admin config property is emitted, with
            // an empty value when none is given.
            adminConfigProperties = ao.getConfigPropertyList();
            for (Iterator adminCpIterator = adminConfigProperties.iterator(); adminCpIterator.hasNext();) 
            {
                ConfigProperty cp = (ConfigProperty)adminCpIterator.next();
                String cpName = cp.getConfigPropertyName().getText();
                cp.getConfigPropertyType().getText();
                // config may not have a value, use empty string then
                String cpValue = "";
                if (cp.getConfigPropertyValue() != null)
                    cpValue = cp.getConfigPropertyValue().getText();
                _antScript.emptyTag("configProperty", "name", cpName, "value", cpValue);
            }

            _antScript.endSetProperties();
            _antScript.newline();
            
            _antScript.beginTag("setProperties", "administeredObject", name);
            _antScript.setProperty("administeredObjectType", name);
            _antScript.setProperty("resourceAdapter", antRaNameProp);
            _antScript.endSetProperties();
            _antScript.newline();
            
            adminIndex++;
        }
        
        // outbound for cf/conn of each groups

        if (oda != null)
            outboundCompiler(connector, antRaNameProp);
        
        // compile inbound resource adapter component
        
        InboundResourceadapter ida = ra.getInboundResourceadapter();
        // Outbound components are written before inbound ones, and each kind is written only when
        // its element exists.
        if (ida != null)
            inboundCompiler(connector, antRaNameProp);
    }
    
    /**
     * Called only when the inbound adapter is present. It writes a messageListener block and a
     * messageListenerType block for each listener, both named ${...}_<unique suffix of the
     * listener type>.
     */
    private void inboundCompiler(Connector connector, String antRaNameProp)
    {
        InboundResourceadapter ida = connector.getResourceadapter().getInboundResourceadapter();

        // compile messageAdapter component
        // there is only a single message adapter defined per resource adapter
        Messageadapter messAdapter = ida.getMessageadapter();
        // collect a unique name per message listener type
        List mll = messAdapter.getMessagelistenerList();
        // Two listener types whose suffixes coincide make getUniqueNames throw
        // IllegalArgumentException, which ends the whole deployment.
        Hashtable uniqueNames = getUniqueNames(mll);
        Iterator i = mll.iterator();
        while (i.hasNext())
        {
            Messagelistener ml = (Messagelistener) i.next();
            // The lookup key is the full type text, the same key getUniqueNames stored.
            String msgListenerName = antRaNameProp + "_" + uniqueNames.get(ml.getMessagelistenerType().getText());
            
            // split property into two: (top) list plus (actual) property data
            
            _antScript.beginTag("setProperties", "messageListener", msgListenerName);
            _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
            // The listener names its type block by the very same name, which is written just
            // below.
            _antScript.setProperty("messageListenerType", msgListenerName);
            _antScript.endSetProperties();
            _antScript.newline();

            _antScript.beginTag("setProperties", "messageListenerType", msgListenerName);
            _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);            
            _antScript.setProperty("resourceAdapter", antRaNameProp);
            _antScript.setProperty("messageListenerInterface", ml.getMessagelistenerType().getText());
            // The activation spec and its class are read without null checks.
            _antScript.setProperty("activationSpecificationClass", ml.getActivationspec().getActivationspecClass().getText());
            List requiredConfigProperties = new ArrayList();
            // list stays empty if there are no required config properties present
            for (Iterator rcpIterator = ml.getActivationspec().getRequiredConfigPropertyList().iterator(); rcpIterator.hasNext();)
            {
                RequiredConfigProperty rcp = (RequiredConfigProperty)rcpIterator.next();
                String propName = rcp.getConfigPropertyName().getText();
                requiredConfigProperties.add(propName);
            }
            // Holds the names of the activation spec's required config properties, joined by
            // commas, and is built from an empty list when there are none.
            _antScript.setProperty("requiredConfigProperties", ListUtil.formatCommaSeparatedList(requiredConfigProperties));
            _antScript.endSetProperties();
            _antScript.newline();
        }
    }    
        
    /**
     * Writes a connectionFactory block and a connectionFactoryType block for each connection
     * definition. Both are named ${...}_<unique suffix of the factory interface> and tied to the
     * resource adapter.
     */
    private void outboundCompiler(Connector connector, String antRaNameProp)
    {
        OutboundResourceadapter oda = connector.getResourceadapter().getOutboundResourceadapter();

        List connDefList = oda.getConnectionDefinitionList();
        // get unique connection factory names for the connection definitions
        Hashtable uniqueNames = getUniqueNames(connDefList);

        // Positional counter that only feeds the connectionClass key, so the first definition sets
        // connectionClass0 and the second sets connectionClass1.
        int j = 0;
        // define connectionFactory/connectionFactoryType component
        Iterator i = connDefList.iterator();
        while (i.hasNext())
        {
            // get the corresponding connection factory definition component
            ConnectionDefinition connDef = (ConnectionDefinition) i.next();
            
            // The name depends on the factory interface alone, and getUniqueNames has already
            // rejected duplicate suffixes.
            String cfName = antRaNameProp + '_'   + uniqueNames.get(connDef.getConnectionfactoryInterface().getText());
            _antScript.beginTag("setProperties", "connectionFactory", cfName);
            _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
            _antScript.setProperty("connectionFactoryType", cfName);
            _antScript.setProperty("resourceAdapter", antRaNameProp);
            _antScript.endSetProperties();
            _antScript.newline();
            
            // Unlike the optional fields in the 1.0 path, all five class and interface properties
            // are written unconditionally here.
            _antScript.beginTag("setProperties", "connectionFactoryType", cfName);
            _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
            _antScript.setProperty("resourceAdapter", antRaNameProp);
            _antScript.setProperty("managedConnectionFactoryClass", connDef.getManagedconnectionfactoryClass().getText());
            _antScript.setProperty("connectionFactoryInterface", connDef.getConnectionfactoryInterface().getText());
            _antScript.setProperty("connectionFactoryClass", connDef.getConnectionfactoryImplClass().getText());

            _antScript.setProperty("connectionInterface", connDef.getConnectionInterface().getText());
            _antScript.setProperty("connectionClass" + j, connDef.getConnectionImplClass().getText());
            
            // collect list of all config params
            List confPropertyList = connDef.getConfigPropertyList();

            // emit each config param as an empty configProperty tag
            for (Iterator cpIterator = confPropertyList.iterator(); cpIterator.hasNext();) 
            {
                ConfigProperty cp = (ConfigProperty)cpIterator.next();
                // some may not have a value, use empty string then
                String cpValue = "";
                if (cp.getConfigPropertyValue() != null)
                    cpValue = cp.getConfigPropertyValue().getText();
                String cpName = cp.getConfigPropertyName().getText();
                cp.getConfigPropertyType().getText();
                _antScript.emptyTag("configProperty", "name", cpName, "value", cpValue);
            }
            // Closes this definition's type block before the next definition's connectionFactory
            // block begins.
            _antScript.endSetProperties();
            _antScript.newline();
            j++;
        }
    }
    
    /**
     * Emits a 1.0 descriptor, in which a single connection definition sits directly on the
     * resourceadapter element. Most optional elements are checked for null or emptiness before
     * they are written.
     */
    private void jca10_Compiler(Connector connector)
    {
        Resourceadapter ra = connector.getResourceadapter();
        String raNameProp = "connector.resourceadapter.name";
        String antRaNameProp = "${" + raNameProp + "}";
        // Same property and naming scheme as the 1.5 path, so component names resolve to the
        // suffix at run time.
        _antScript.setProperty(raNameProp,_packageSuffix);
        _antScript.newline();

        _antScript.beginTag("setProperties", "resourceAdapter", antRaNameProp);
        _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);


        // resourceAdapterClass is left empty for jca 1.0
        String raClass = "";
        // Always written, as an empty value.
        _antScript.setProperty("resourceAdapterClass", raClass);

        // Transaction support is written only when present.
        TransactionSupport ts = ra.getTransactionSupport();
        String txSupport = (ts != null) ? ts.getText() : null;
        if (txSupport != null && txSupport.length() != 0)
            _antScript.setProperty("transactionSupport", txSupport);
        
        // Mechanism names are positional, and j is reset at 946 so that the detail blocks match
        // this list.
        List _authenticationMechanisms = ra.getAuthenticationMechanismList();
        int j = 0;
        List _authMechList = new ArrayList(_authenticationMechanisms.size());
        for (Iterator authIterator = _authenticationMechanisms.iterator(); authIterator.hasNext(); ) 
        {
            authIterator.next();
            String name = antRaNameProp + "_" + j;
            _authMechList.add(name);            
            j++;
        }
        _antScript.setProperty("authenticationMechanisms", ListUtil.formatCommaSeparatedList(_authMechList));
        
        List _securityPermissions = ra.getSecurityPermissionList();
        List _secPermList = new ArrayList(_securityPermissions.size());
        for (Iterator permIterator = _securityPermissions.iterator(); permIterator.hasNext(); ) 
        {
            SecurityPermission sp = (SecurityPermission)permIterator.next();
            String spec = sp.getSecurityPermissionSpec().getText();
            _secPermList.add(spec);
        }
        _antScript.setProperty("securityPermissions", ListUtil.formatCommaSeparatedList(_secPermList));
        
        ReauthenticationSupport rs = ra.getReauthenticationSupport();
        String raSupport = (rs != null) ? rs.getText() : null;
        if (raSupport != null && raSupport.length() != 0)
            _antScript.setProperty("reauthenticationSupport", raSupport);
        
        // The resourceAdapter block stays open through the config properties and is closed at 940.
        _antScript.newline();
        
        // Each config property becomes an empty configProperty tag, with an empty value when none
        // is given.
        List configProperties = ra.getConfigPropertyList();
        for (Iterator cpIterator = configProperties.iterator(); cpIterator.hasNext();) 
        {
            ConfigProperty cp = (ConfigProperty)cpIterator.next();
            String name = cp.getConfigPropertyName().getText();
            cp.getConfigPropertyType().getText();
            // config may not have a value, use empty string then
            String value = "";
            if (cp.getConfigPropertyValue() != null)
                value = cp.getConfigPropertyValue().getText();
            _antScript.emptyTag("configProperty", "name", name, "value", value);
        }
        _antScript.endSetProperties();
        _antScript.newline();
        
        // compile properties for each authenticationMechanism
        
        j = 0;
        // Each mechanism gets its own block, which is written only after the adapter block has
        // been closed.
        for (Iterator authMechIterator = _authenticationMechanisms.iterator(); authMechIterator.hasNext(); ) 
        {
            AuthenticationMechanism ma = (AuthenticationMechanism)authMechIterator.next();
            String name = antRaNameProp + "_" + j;
            _antScript.beginTag("setProperties", "authenticationMechanism", name);
            _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
            _antScript.setProperty("resourceAdapter", antRaNameProp);

            AuthenticationMechanismType amt = ma.getAuthenticationMechanismType();
            String mechType = (amt != null ) ? amt.getText() : null;
            if (mechType != null && mechType.length() != 0)
                _antScript.setProperty("mechanismType", mechType);
            CredentialInterface ci = ma.getCredentialInterface();
            String credInterface = (ci != null) ? ci.getText() : null;
            if (credInterface != null && credInterface.length() != 0)
                _antScript.setProperty("credentialInterface", credInterface);
            
            _antScript.endSetProperties();
            _antScript.newline();
            
            j++;
        }

        // create new connectionFactory component
        String connectionFactoryInterface = ra.getConnectionfactoryInterface().getText();
        // The factory name is ${...}_ followed by JavaClass.getNameSuffix of the interface. The
        // interface element is read without a null check, although its text is checked at 989.
        String connectionFactoryName = antRaNameProp + '_'  + JavaClass.getNameSuffix(connectionFactoryInterface);
        _antScript.beginTag("setProperties", "connectionFactory", connectionFactoryName);
        _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
        _antScript.setProperty("connectionFactoryType", connectionFactoryName);
        // Unlike the 1.5 path, this connectionFactory block sets no resourceAdapter property; only
        // the type block does.
        _antScript.endSetProperties();
        _antScript.newline();
            
        // create new connectionFactoryType component
        _antScript.beginTag("setProperties", "connectionFactoryType", connectionFactoryName);
        // Every class and interface below is written only when it is present and non-empty.
        _antScript.setProperty("djcClassLoader", "connector." + _packageSuffix);
        _antScript.setProperty("resourceAdapter", antRaNameProp);
            
        // mandatory manager class
        ManagedconnectionfactoryClass mcf = ra.getManagedconnectionfactoryClass();
        String mcfClass = (mcf != null) ? mcf.getText() : null;
        if (mcfClass != null && mcfClass.length() != 0)
            _antScript.setProperty("managedConnectionFactoryClass", mcfClass);
        
        if (connectionFactoryInterface != null && connectionFactoryInterface.length() != 0)
            _antScript.setProperty("connectionFactoryInterface", connectionFactoryInterface);
        
        ConnectionfactoryImplClass cic = ra.getConnectionfactoryImplClass();
        String cfimplClass = (cic != null) ? cic.getText() : null;
        if (cfimplClass != null && cfimplClass.length() != 0)
            _antScript.setProperty("connectionFactoryClass", cfimplClass);

        ConnectionInterface ci = ra.getConnectionInterface();
        String ciClass = (ci != null) ? ci.getText() : null;
        if (ciClass != null && ciClass.length() != 0)
            _antScript.setProperty("connectionInterface", ciClass);

        ConnectionImplClass ccic = ra.getConnectionImplClass();
        String cimplClass = (ccic != null) ? ccic.getText() : null;
        // The key is plain connectionClass, with no index, because 1.0 has only one definition.
        if (cimplClass != null && cimplClass.length() != 0)
            _antScript.setProperty("connectionClass", cimplClass);
        
        _antScript.endSetProperties();
        _antScript.newline();
    }    

    /**
     * Prefixes a name with the connector's namespace; for example, suffix "orders" and "x" give
     * "connector.orders.x".
     */
    protected String getAntPropName(String name)
    { return "connector." + _packageSuffix + "." + name; }

    /**
     * Builds an identifier-safe name. Characters that are valid in a Java identifier are kept, '-'
     * becomes '_', and any other character becomes '_' followed by its char code as four hex
     * digits. For example, "a-b.c" gives "a_b_002ec". A char is 16 bits, so four digits always
     * suffice.
     */
    protected String getMangledClassName(String name)
    {
        StringBuffer className = new StringBuffer();
        int n = name.length();
        for (int i = 0; i < n; i++)
        {
            char c = name.charAt(i);
            if (Character.isJavaIdentifierPart(c))
                className.append(c);
            else
            {
                className.append("_");
                if (c != '-')
                    className.append(StringUtil.padLeft(Integer.toHexString(c), '0', 4));
            }
        }
        return className.toString();
    }

    protected void writing(String file)
    { if (_verbose) System.out.println("Writing " + file); }

    /**
     * Maps each item's full name, either a message listener type or a connection factory
     * interface, to JavaClass.getNameSuffix of that name. An empty list gives an empty table.
     */
    public static Hashtable getUniqueNames(List list)
    {
        Hashtable results = new Hashtable(list.size());
        // A single item needs no duplicate check. An item of any other class leaves the table
        // empty.
        if (list.size() == 1)
        {
            Object obj = list.get(0);
            if (obj instanceof Messagelistener)
            {
                Messagelistener ml = (Messagelistener) obj;
                results.put(ml.getMessagelistenerType().getText(),
                            JavaClass.getNameSuffix(ml.getMessagelistenerType().getText()));
            }
            else if (obj instanceof ConnectionDefinition)
            {
                ConnectionDefinition connDef = (ConnectionDefinition) obj;
                results.put(connDef.getConnectionfactoryInterface().getText(),
                            JavaClass.getNameSuffix(connDef.getConnectionfactoryInterface().getText()));
            }
        }
        else if (list.size() > 1)
        {
            // The two arrays are filled in parallel by position, so index n in both describes the
            // same list element.
            String[] origNames = new String[list.size()];
            String[] uniqueNames = new String[list.size()];

            // collect original names and their short name suffixes
            int index = 0;
            for (Iterator i = list.iterator(); i.hasNext();)
            {
                Object obj = i.next();
                if (obj instanceof Messagelistener)
                {
                    Messagelistener ml = (Messagelistener) obj;
                    origNames[index] = ml.getMessagelistenerType().getText();
                    uniqueNames[index] = JavaClass.getNameSuffix(origNames[index]);
                }
                else if (obj instanceof ConnectionDefinition)
                {
                    ConnectionDefinition connDef = (ConnectionDefinition) obj;
                    origNames[index] = connDef.getConnectionfactoryInterface().getText();
                    uniqueNames[index] = JavaClass.getNameSuffix(origNames[index]);
                }
                index++;
            }

            // check all pairs of names for duplicates
            for (int first = 0; first < uniqueNames.length - 1; first++)
            {
                // Every pair is compared once, n(n-1)/2 comparisons in all. Any repeated suffix
                // throws IllegalArgumentException before anything is stored, so the caller gets
                // either a complete mapping or none.
                for (index = first + 1; index < uniqueNames.length; index++)
                {
                    if (uniqueNames[first].equals(uniqueNames[index]))
                        throw new IllegalArgumentException("redefine unique name \"" + uniqueNames[first]+"\"");
                }
            }
            // no duplicates, so store the mapping
            for (int second = 0; second < uniqueNames.length; second++)
                results.put(origNames[second], uniqueNames[second]);
        }

        // Keys are the full names, which is how inboundCompiler and outboundCompiler look the
        // suffixes up again.
        return results;
    }
}
