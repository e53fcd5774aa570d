/*
 * Deploys an application client jar. init reads the command-line options and fixes the package
 * suffix. run then extracts the archive to a temporary directory and reads its manifest and
 * optional configuration files. It writes an Ant configuration script with configure, recompile,
 * deploy and undeploy targets to the config directory, and finally copies the jar into the deploy
 * area. The script's properties and JNDI binds come from the descriptor data gathered by
 * ClientJarInfo, overlaid by links from the server configuration file when the archive has one.
 * init must run before run, and the three setters only take effect if called before run, because
 * lists filled while writing the configure target are read back when the later targets are
 * written.
 */
package com.sybase.djc.deploy.appclient;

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
import com.sybase.djc.deploy.appclient.dd.JaxrpcMappingFile;
import com.sybase.djc.deploy.appclient.dd.PortComponentLink;
import com.sybase.djc.deploy.appclient.dd.PortComponentRef;
import com.sybase.djc.deploy.appclient.dd.ServiceEndpointInterface;
import com.sybase.djc.deploy.appclient.dd.ServiceInterface;
import com.sybase.djc.deploy.appclient.dd.ServiceQname;
import com.sybase.djc.deploy.appclient.dd.ServiceRef;
import com.sybase.djc.deploy.appclient.dd.ServiceRefName;
import com.sybase.djc.deploy.appclient.dd.WsdlFile;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ManifestUtil;
import com.sybase.djc.util.ProcessInfo;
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
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.wsdl.Definition;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.apache.geronimo.deployment.xmlbeans.XmlBeansUtil;
import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingDocument;
import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingType;
import org.apache.geronimo.xbeans.j2ee.ServiceInterfaceMappingType;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * Abstract, so the instance handed out by getInstance is always some concrete subclass.
 */
public abstract class AppClientCompiler implements InitAndRun {

    /**
     * Registry entry for this class; getInstance casts what it yields, so that object must be an
     * AppClientCompiler subclass.
     */
    public static final Component component = new Component(
            AppClientCompiler.class);

    /**
     * Returns the registered instance; the cast throws ClassCastException if the component yields
     * anything else.
     */
    public static AppClientCompiler getInstance() {
        return (AppClientCompiler) component.getInstance();
    }

    /**
     * Read once when the class loads, so later changes to the quiet setting are not seen.
     */
    private static boolean _quiet = SystemProperties.quiet();

    private static boolean _verbose = SystemProperties.verbose();

    private JavaCompiler _javaCompiler;

    /**
     * Shared with the caller: init stores it, and run writes entityName, alreadyDeployed and
     * configFileName back into it.
     */
    private DeployModuleInfo _dmi;

    /**
     * Path of the single appclient-*.xml found in the extracted META-INF, or null; when set it is
     * copied to <home>/config/<configName>.xml before the generated script is written.
     */
    private String _configFileFromArchive = null;
    /**
     * The archive's user config file, copied to the -user.xml file that the generated script
     * imports.
     */
    private String _sybAppClientConfigFileFromArchive = null;
    private String _sybEAServerConfigFileFromArchive = null;
    /**
     * Set only when META-INF holds the server configuration file; the link maps below are then
     * filled from it and override descriptor links for resource and resource-env references.
     */
    private EAServerConfigUtil _easConfigUtil = null;
    private Properties _sybConfAppClientProperties = null;
    private Properties _resRefLinkMap = null;
    private Properties _resEnvRefLinkMap = null;
    /**
     * Directory that receives a copy of the jar with the generated config added when
     * copy-with-config is on; null means the original jar is updated in place.
     */
    private String _copyWithConfigDir = null;
    /**
     * Alternate deployment descriptor path, passed straight to ClientJarInfo.
     */
    private String _altDd = null;

    private String _originalJarFile;

    /**
     * Target jar under <home>/deploy/appclients; if that file already exists, the client counts as
     * already deployed.
     */
    private String _deployedJarFile;

    /**
     * Names the deployed client everywhere: jar, deploy directory, Ant property prefix and config
     * name. It is derived in init and may be replaced in run by the appclient-*.xml file name.
     */
    private String _packageSuffix;

    private String _javaPackage;

    /**
     * Passed to ClientJarInfo; replaced wholesale through setJavaPackageMappings.
     */
    private Hashtable _javaPackageMappings = new Hashtable();

    /**
     * Extra class path entries, used only when deploying inside a parent application.
     */
    private List _manifestClasspathEntries = new ArrayList();

    private String _configName;

    private List _jarList;

    /**
     * Null unless setEjbBindingInfo is called before run; handed to ClientJarInfo.
     */
    private List _ejbBindingInfo;

    private AntScriptWriter _antScript;

    /**
     * Receives the appclient class path, prefixed with a semicolon; init may swap in a
     * caller-supplied buffer through -cpath so the caller can read the result.
     */
    private StringBuffer _cpathBuffer = new StringBuffer();

    /**
     * Non-null when deploying inside an application, which skips the module copy and resolves the
     * manifest class path against the application's lib layout.
     */
    private String _parentApplication = null;

    /**
     * Parent class loader name written to the script unless addJ2eeRiXml is on.
     */
    private String _parentCl = "default";

    private boolean _disableResolveFirstBySystem = false;

    /**
     * JNDI prefix for every reference bind written by run; bindServiceRef spells out the same
     * prefix itself.
     */
    private String bindPrefix = "java:comp/env/";

    private String _keepWSGenStubSource = "false";

    /**
     * Component names of all service references, used to delete their properties files in
     * undeploy-default.
     */
    private List _webServiceComponents = new ArrayList();

    /**
     * Distinct mapped names of mail session resource refs; each one later gets a mailSession block
     * whose mail.host is that name.
     */
    private List _newMailSessions = new ArrayList();

    /**
     * Service refs whose WSDL declares no service; each gets a completePartialWsdl step in
     * recompile-default.
     */
    private List _partialWsdlWebServiceRefs = new ArrayList();

    /**
     * Service refs that have a WSDL file; each gets a rewriteWsdlAddress step in
     * recompile-default.
     */
    private List _rewriteWsdlWebServiceRefs = new ArrayList();

    // ////////////////////////////////////////////////////////////////
    //
    // InitAndRun
    //
    // ////////////////////////////////////////////////////////////////

    public void init(List args, DeployModuleInfo dmi) {
        _dmi = dmi;
        Iterator argIterator = args.iterator();

        // Option names match case-insensitively and take the next argument as their value; an
        // option at the end of the list with no value is ignored. Any argument that is neither a
        // known option nor ends in .jar throws IllegalArgumentException.
        while (argIterator.hasNext()) {
            String arg = (String) argIterator.next();
            String ls = arg.toLowerCase();

            if (ls.equals("-package")) {
                if (argIterator.hasNext()) {
                    _packageSuffix = (String) argIterator.next();
                }
            } else if (ls.equals("-copywithconfigdir")) {
                if (argIterator.hasNext()) {
                    _copyWithConfigDir = (String) argIterator.next();
                }
            } else if (ls.equals("-altdd")) {
                if (argIterator.hasNext()) {
                    _altDd = (String) argIterator.next();
                }
            } else if (ls.equals("-cpath")) {
                if (argIterator.hasNext()) {
                    // The value must be a StringBuffer object in the list, not a string, or the
                    // cast fails; the caller keeps the reference so it can read the class path
                    // that run appends.
                    _cpathBuffer = (StringBuffer) argIterator.next();
                }
            } else if (ls.equals("-parentcl")) {
                if (argIterator.hasNext()) {
                    _parentCl = (String) argIterator.next();
                }
            } else if (ls.equals("-disableresolvefirstbysystem")) {
                if (argIterator.hasNext()) {
                    String disableResolveFirstBySystemStr = (String) argIterator
                            .next();
                    // Only a case-insensitive "true" sets the flag; any other text clears it.
                    Boolean disableResolveFirstBySystemBool = new Boolean(
                            disableResolveFirstBySystemStr);
                    _disableResolveFirstBySystem = disableResolveFirstBySystemBool
                            .booleanValue();
                }
            } else if (ls.equals("-parentapplication")) {
                if (argIterator.hasNext()) {
                    _parentApplication = (String) argIterator.next();
                }
            } else if (ls.equals("-keepwsgenstubsource")) {
                if (argIterator.hasNext()) {
                    _keepWSGenStubSource = (String) argIterator.next();
                }
            } else if (ls.endsWith(".jar")) {
                _originalJarFile = FileUtil.pretty(arg);
            } else { // unknown
                throw new IllegalArgumentException(arg);
            }
        }

        // From here on, the archive path is the one held by dmi.
        _originalJarFile = dmi.archiveFile.toString();

        if (_originalJarFile == null) {
            throw new IllegalArgumentException("args = " + args);
        }

        // derive package suffix from jar file name
        String nameOnly = new File(_originalJarFile).getName();
        nameOnly = StringUtil.removeSuffixIgnoreCase(nameOnly, ".jar");
        // Without -package, the suffix comes from the jar's base name: whatever
        // JavaPackage.getName returns is lowercased and its dots become underscores, so a result
        // of "Shop.Client" gives "shop_client".
        if (_packageSuffix == null) {
            _packageSuffix = JavaPackage.getName(nameOnly).toLowerCase();
            _packageSuffix = _packageSuffix.replaceAll("\\.", "_");
        }
        // Both an explicit and a derived suffix pass through this mangling before use.
        _packageSuffix = JavaIdentifier.mangleIgnoreDots(_packageSuffix);

        // The entity name reported through dmi follows the suffix; run updates it again if the
        // suffix changes.
        dmi.entityName = _packageSuffix;
    }

    /**
     * An existing deployed jar marks the client as already deployed. That is only a warning when
     * overwrite is on; otherwise the deploy is refused.
     */
    private boolean overwriteRefused() {
        // No deployed jar means nothing to refuse, so deployment goes ahead.
        if (!new File(_deployedJarFile).exists()) {
            return false;
        }
        // The already-deployed flag is set even when overwrite then lets the deploy continue.
        _dmi.alreadyDeployed = true;
        AppClientCompilerLog.$getInstance().warningEntityExists(
                "AppClient", "appclient-" + _packageSuffix,
                _originalJarFile);
        // True only when a deployed jar exists and the overwrite option is off.
        return !DeployTool.overwrite();
    }

    /**
     * Runs the deploy in a fixed order: overwrite check, optional module copy, extraction, config
     * discovery, script generation, script writing, and finally the jar copy. The suffix and
     * archive path must already have been set by init.
     */
    public void run() {

        // For suffix "orders" the deployed jar becomes <home>/deploy/appclients/orders.jar.
        String appclientRoot = FileUtil.pretty(
                SystemProperties.getHome() + "/" + "deploy" + "/"
                        + "appclients" + "/"
                        + _packageSuffix);

        // The deployed-jar path is first built from the suffix before any rename driven by
        // appclient-*.xml; a rename rebuilds and checks it again.
        _deployedJarFile = FileUtil.pretty(appclientRoot + ".jar");

        // Without overwrite, deployment stops here before any files are touched.
        if (overwriteRefused()) {
            throw new EntityExistsException("appclient-" + _packageSuffix);
        }

        // Do not create copies if this is being deployed in an application
        // context.
        if (_parentApplication == null && DeployTool.copyModule()) {
            // The module copy lands in <home>/modules/appclients/<suffix>/<jar name>; the deploy
            // arguments are stored for that directory first.
            String copyModuleName = FileUtil.pretty(SystemProperties.getHome()
                    + "/modules/" + "appclients" + "/"
                    + _packageSuffix);
            DeployTool.storeDeployArgs(copyModuleName);

            File origJarFile = new File(_originalJarFile);
            copyModuleName = FileUtil.pretty(copyModuleName + "/"
                    + origJarFile.getName());

            String origModuleName = FileUtil.pretty(_originalJarFile);
            // The copy is skipped when source and target paths are equal after pretty-printing, so
            // a file is never copied onto itself.
            if (!origModuleName.equals(copyModuleName)) {
                FileUtil.copyFile(_originalJarFile, copyModuleName);
            }
        }

        // Backslashes become slashes, so the paths built from the temp dir below use one separator
        // style.
        String tempDir = FileUtil.newTempDir();
        tempDir = tempDir.replace('\\', '/');

        if (!_quiet)
            AppClientCompilerLog.getInstance().infoExtractingFilesFromArchive(
                    _originalJarFile);

        // Everything below reads from this extracted copy, and the temp directory is removed at
        // the end of run.
        FileUtil.jarExtract(_originalJarFile, tempDir);

        String metaInfDir = FileUtil.pretty(tempDir + "/" + "META-INF");

        // Zero, one or several appclient-*.xml files may match; only a single match is used.
        List appclientConfigFiles = FileUtil.findFiles(metaInfDir,
                "appclient-*.xml");

        String mainClassName = "";

        InputStream input = null;
        try {
            // The manifest is read from the extracted tree; a missing file raises
            // FileNotFoundException and fails the deploy, while a manifest without Main-Class
            // leaves mainClassName null.
            String mfFile = FileUtil.pretty(tempDir + "/" + "META-INF"
                    + "/MANIFEST.MF");
            input = new FileInputStream(mfFile);
            mainClassName = new Manifest(input).getMainAttributes().getValue(
                    "Main-Class");
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new SystemException(ex);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignore) {
                }
            }
        }

        if (appclientConfigFiles.size() == 1) {
            // The single config file also renames the client: "META-INF/appclient-orders.xml" is
            // cut to the text between "appclient-" and ".xml", giving "orders", which then
            // replaces the suffix.
            _configFileFromArchive = FileUtil.pretty((String) appclientConfigFiles
                    .get(0));
            String newPackageName = _configFileFromArchive.replace('\\', '/');
            newPackageName = StringUtil.afterLast("/", newPackageName);
            newPackageName = StringUtil.afterFirst("appclient-",
                    newPackageName);
            newPackageName = StringUtil.beforeLast(".xml", newPackageName);
            // An empty name, a leading dot or any ".." rejects the file: it is logged and dropped,
            // and the suffix stays unchanged.
            if (newPackageName.length() == 0
                    || newPackageName.startsWith(".")
                    || newPackageName.indexOf("..") != -1) {
                AppClientCompilerLog.getInstance().errorBadConfigFileName(
                        _configFileFromArchive);
                _configFileFromArchive = null;
            } else if (!newPackageName.equals(_packageSuffix)) {
                // A different name rebuilds the deployed jar path and repeats the overwrite check
                // for the new name, deleting the extracted tree before throwing.
                AppClientCompilerLog.getInstance().infoChangingPackageName(
                        newPackageName, _packageSuffix);
                _packageSuffix = newPackageName;
                _dmi.entityName = _packageSuffix;
                _deployedJarFile = FileUtil.pretty(SystemProperties.getHome()
                        + "/" + "deploy" + "/" + "appclients" + "/"
                        + _packageSuffix + ".jar");
                if (overwriteRefused()) {
                    FileUtil.deleteDir(tempDir);
                    throw new EntityExistsException("appclient-"
                            + _packageSuffix);
                }
            }
        } else if (appclientConfigFiles.size() > 1) {
            // With several config files none is used, and deployment continues after the error is
            // logged.
            AppClientCompilerLog.getInstance().errorMultipleConfigFiles(
                    _originalJarFile);
        }

        List sybAppClientConfigFiles = FileUtil.findFiles(metaInfDir,
                "sybase-appclient-config.xml");

        _sybAppClientConfigFileFromArchive = null;
        // The user config file follows the same one-file rule; several matches are logged and none
        // is used.
        if (sybAppClientConfigFiles.size() == 1) {
            _sybAppClientConfigFileFromArchive = FileUtil
                    .pretty((String) sybAppClientConfigFiles.get(0));
        } else if (sybAppClientConfigFiles.size() > 1) {
            AppClientCompilerLog.getInstance()
                    .errorMultipleSybClientConfigFiles(_originalJarFile);
        }

        ArrayList javaClassList = new ArrayList();

        _sybEAServerConfigFileFromArchive = null;
        // The server configuration file, when present, supplies app client properties,
        // resource-ref links, resource-env-ref links and java class patterns;
        // checkNotSupportedProps runs on it first.
        if ((new File(metaInfDir, "sybase-easerver-config.xml")).exists()) {
            _sybEAServerConfigFileFromArchive = FileUtil
                    .pretty(metaInfDir + "/sybase-easerver-config.xml");
            _easConfigUtil = new EAServerConfigUtil(
                    _sybEAServerConfigFileFromArchive);
            _easConfigUtil.checkNotSupportedProps();
            _sybConfAppClientProperties = _easConfigUtil.getAppClientProps();
            _resRefLinkMap = _easConfigUtil.getResourceRefLinks(
                    "ApplicationClient", null);
            String resEnvRefProp = _sybConfAppClientProperties
                    .getProperty("com.sybase.jaguar.applicationclient.resource-env-ref");
            _resEnvRefLinkMap = EAServerConfigUtil
                    .getResourceEnvRefMap(resEnvRefProp);

            Properties packageProps = _easConfigUtil.getAppClientProps();
            if (packageProps != null) {
                // A comma-separated pattern list; an empty or missing property leaves
                // javaClassList empty, and the copy step below is skipped.
                String javaClassProp = packageProps.getProperty(
                        "com.sybase.jaguar.applicationclient.java.classes", "");
                if (javaClassProp.length() > 0) {
                    javaClassList = ListUtil.getCommaSeparatedList(javaClassProp
                            .toString());
                }
            }
        }

        // If the appclient uses java class patterns
        // then copy the matching files into the "java/classes"
        // folder in DJCHOME
        String javaClassDir = FileUtil.pretty(SystemProperties.getHome()
                + "/java/classes");
        List javaArchiveList = null;

        // Each pattern is matched against the extracted tree, and every match is copied by base
        // name into <home>/java/classes, so "lib/util.jar" lands as java/classes/util.jar.
        if (javaClassList != null && javaClassList.size() > 0) {
            // build filename list to pass in with user folder
            String[] javaClassFiles = new String[javaClassList.size()];

            int idx = 0;
            for (idx = 0; idx < javaClassList.size(); idx++) {
                String fileName = (String) javaClassList.get(idx);
                javaClassFiles[idx] = new String(fileName);
            }

            // Now find all the files that match java class patterns
            if (javaClassFiles[0] != null) {
                javaArchiveList = FileUtil.findFiles(tempDir, javaClassFiles,
                        false);
            }

            if (javaArchiveList != null) {
                // Copy each matching file into the java classes directory
                Iterator archiveIterator = javaArchiveList.iterator();
                while (archiveIterator.hasNext()) {
                    String file = (String) archiveIterator.next();
                    file = file.replace('\\', '/');
                    String jarName = StringUtil.afterLast("/", file);
                    FileUtil.copyFile(file, javaClassDir + "/" + jarName);
                }
            }

        }

        // Names the Ant project, the config files and the log lines; for suffix "orders" it is
        // "appclient-orders".
        _configName = "appclient-" + _packageSuffix;

        _antScript = new AntScriptWriter();

        // The -user.xml import that follows must precede every property, because an Ant property
        // keeps the first value set; that lets the user file override each default written below.
        _antScript.beginAntConfigProject(_configName, "configure");

        _antScript.newline();

        // this configuration file should be imported before any properties
        // are defined in this file!
        _antScript.importFile("${this.config.name}-user.xml", true);

        _antScript.newline();

        // We don't want to echo the results by default.
        _antScript.setProperty("djc.verbose", "false");
        _antScript.newline();

        String defaultIIOPURL = "iiop://" + ProcessInfo.getHostName() + ":2000";
        if (DeployTool.addJ2eeRiXml()) {
            defaultIIOPURL = "iiop://" + ProcessInfo.getHostName() + ":3000";
        }

        String defaultHTTPURL = "http://" + ProcessInfo.getHostName() + ":8000";

        // by default connect to the remote server
        _antScript.setProperty("ejb.provider.url", defaultIIOPURL);
        // EJB and JMS lookups default to the same IIOP URL.
        _antScript.setProperty("jms.provider.url", defaultIIOPURL);

        _antScript.newline();

        // By default, register new JNDI bindings with the corresponding
        // privileged factory instances running in the remote server.
        _antScript.setProperty("sql.dataSource", "default");
        // These factory and session names are the values that binds use unless the -user.xml file
        // sets others.
        _antScript.setProperty("connector.connectionFactory", "connectorDefault");
        _antScript.setProperty("mail.session", "default");
        _antScript.setProperty("net.url", defaultHTTPURL);

        _antScript.newline();

        String packageDir = _packageSuffix.replace('.', '/');
        packageDir = FileUtil.pretty(SystemProperties.getHome() + "/"
                + "deploy" + "/" + "appclients" + "/"
                + packageDir);

        String namingContext = null;
        // ClientJarInfo parses the extracted descriptor and exposes the reference lists and name
        // maps that the property and bind loops below read; it is built with a null naming
        // context.
        ClientJarInfo jarInfo = new ClientJarInfo(_originalJarFile, tempDir,
                _packageSuffix, namingContext, _packageSuffix, _ejbBindingInfo,
                _altDd, _javaPackageMappings);

        // Each env entry's value becomes an overridable property; getAntPropName turns "maxRows"
        // into "appclient.orders.enventry.maxRows".
        Iterator envEntryIterator = jarInfo.envEntryList.iterator();

        while (envEntryIterator.hasNext()) {
            EnvEntryInfo eei = (EnvEntryInfo) envEntryIterator.next();
            String name = getAntPropName(eei.getName(), "enventry");
            _antScript.setProperty(name, eei.getValue());
        }

        Iterator ejbRefIterator = jarInfo.ejbRefList.iterator();

        while (ejbRefIterator.hasNext()) {
            // EJB refs take their target from the descriptor-derived ejbRefMap.
            EjbRefInfo eri = (EjbRefInfo) ejbRefIterator.next();
            String name = getAntPropName(eri.getName(), "ejbref");
            String value = (String) jarInfo.ejbRefMap.get(eri.getName());
            _antScript.setProperty(name, value);
        }

        Iterator resRefIterator = jarInfo.resRefList.iterator();

        while (resRefIterator.hasNext()) {
            ResRefInfo rri = (ResRefInfo) resRefIterator.next();
            String name = getAntPropName(rri.getName(), "resref");

            // check for glue name in sybase config file first,
            // then check glue name in deployment descriptor
            String value = null;
            // A link from the server config wins over the descriptor's value; for a
            // javax.mail.Session ref, a non-empty linked name is also recorded, once, for the
            // mailSession blocks.
            if (_resRefLinkMap != null) {
                value = _resRefLinkMap.getProperty(rri.getName());
                if (value != null && value.length() > 0
                        && rri.getType().equals("javax.mail.Session")) {
                    if (!_newMailSessions.contains(value))
                        _newMailSessions.add(value);
                }
            }
            // Only when the server config has no link does the descriptor map supply the value,
            // which may still be null.
            if (value == null) {
                value = (String) jarInfo.resRefMap.get(rri.getName());
            }
            _antScript.setProperty(name, value);
        }

        Iterator resEnvRefIterator = jarInfo.resEnvRefList.iterator();

        while (resEnvRefIterator.hasNext()) {
            ResEnvRefInfo reri = (ResEnvRefInfo) resEnvRefIterator.next();
            String name = getAntPropName(reri.getName(), "resenvref");
            // check for glue name in sybase config file first,
            // then check glue name in deployment descriptor
            String value = null;
            if (_resEnvRefLinkMap != null) {
                value = _resEnvRefLinkMap.getProperty(reri.getName());
            }
            if (value == null) {
                value = (String) jarInfo.resEnvRefMap.get(reri.getName());
            }

            _antScript.setProperty(name, value);
        }

        Iterator msgDestRefIterator = jarInfo.msgDestRefList.iterator();

        while (msgDestRefIterator.hasNext()) {
            MsgDestRefInfo mdri = (MsgDestRefInfo) msgDestRefIterator.next();
            String name = getAntPropName(mdri.getName(), "msgdestref");
            // A message destination ref uses its own link first, then the descriptor map.
            String value = mdri.getLink();
            if (value == null) {
                value = (String) jarInfo.msgDestRefMap.get(mdri.getName());
            }
            _antScript.setProperty(name, value);
        }

        _antScript.newline();

        // configure-default holds the class loader settings, the application client block and one
        // webServiceRef block per service reference.
        _antScript.beginTarget("configure-default");

        _antScript.newline();

        _antScript.echo("info", "configure: " + _configName);

        _antScript.newline();

        String cpath = ""; // add the appclient-specific properties files

        ManifestUtil mfu = null;
        try {
            // The original jar's manifest is read here for its Class-Path, through ManifestUtil.
            JarFile file = new JarFile(_originalJarFile);
            Manifest manifest = file.getManifest();
            mfu = new ManifestUtil(manifest);

            file.close();
        } catch (IOException iex) {
            throw new SystemException(iex);
        }

        // Inside an application, the manifest class path is resolved against the application's lib
        // layout plus the extra manifest entries; standalone, against the appclient layout.
        if (_parentApplication != null && _parentApplication.length() != 0) {
            cpath = mfu.getClassPath("applications", _parentApplication, "lib",
                    _manifestClasspathEntries);

        } else {
            cpath = mfu.getClassPath("appclient", _packageSuffix, "");
        }

        // A non-empty manifest class path gets a separator so the fixed entries can follow it.
        if (cpath == null || cpath.length() == 0) {
            //null is OK.
        } else {
            cpath = cpath + ";";
        }

        // With no manifest entries and suffix "orders", this yields
        // "~/deploy/appclients/orders.jar;~/genfiles/java/classes".
        cpath = cpath
                + "~/deploy/appclients/" + _packageSuffix + ".jar" + ";"
                + "~/genfiles/java/classes";

        // The class paths of the java class patterns' config files are appended last, when
        // non-empty.
        if (javaClassList != null && javaClassList.size() > 0) {
            String javaClassPath = EntityFileUtil
                    .getClassPathOfList(EntityFileUtil
                            .getListConfigXmlOfJavaClasses(javaClassList));
            if (javaClassPath.length() > 0) {
                cpath = FileUtil.appendPath(cpath, javaClassPath);
            }
        }

        // The class loader is named "appclient.<suffix>", and the applicationClient block below
        // refers to it by that name.
        _antScript.beginTag("setProperties", "classLoader", "appclient."
                + _packageSuffix);

        _antScript.setProperty("classPath", cpath);

        // These package patterns are listed for resolution by the system loader first.
        _antScript
                .setProperty("resolveFirstBySystem",
                        "org.apache.commons.logging.**, javax.xml.parsers.**, org.w3c.dom.**, org.xml.sax.**, org.apache.axis.**");

        _antScript.setProperty("parentFirst", "true");

        _antScript.setProperty("classLoaderImpl",
                "com.sybase.djc.util.NamedClassLoader");

        // Pass the class path back through the caller's buffer
        _cpathBuffer.append(";" + cpath);

        // With addJ2eeRiXml the parent class loader is left empty; otherwise it is the -parentcl
        // value, "default" unless given.
        if (DeployTool.addJ2eeRiXml()) {
            _antScript.setProperty("parentClassLoader", "");
        } else {
            _antScript.setProperty("parentClassLoader", _parentCl);
        }

        _antScript.endSetProperties();

        _antScript.newline();

        // The application client block is keyed by the suffix and ties the main class, callback
        // handler and java:comp/env binds to the loader above.
        _antScript.beginTag("setProperties", "applicationClient",
                _packageSuffix, "merge", "false");

        _antScript.emptyTag("classLoader", "name", "appclient."
                + _packageSuffix);

        _antScript.setProperty("mainClass", mainClassName);

        // An empty callback handler is treated as absent.
        if (jarInfo.callbackHandler != null) {
            if (jarInfo.callbackHandler.length() > 0)
                _antScript.setProperty("callbackHandler", jarInfo.callbackHandler);
        }

        // Binds refer to the properties set at the top as "${name}", so a -user.xml value replaces
        // the default when the script runs; env entry "maxRows" binds java:comp/env/maxRows to
        // ${appclient.orders.enventry.maxRows}.
        Iterator bindEnvEntryIterator = jarInfo.envEntryList.iterator();

        while (bindEnvEntryIterator.hasNext()) {
            EnvEntryInfo eei = (EnvEntryInfo) bindEnvEntryIterator.next();
            String antPropName = getAntPropName(eei.getName(), "enventry");
            String value = "${" + antPropName + "}";
            String name = bindPrefix + eei.getName();
            _antScript.bind(name, "type", eei.getType(), "value", value);
        }

        Iterator bindEjbRefIterator = jarInfo.ejbRefList.iterator();

        while (bindEjbRefIterator.hasNext()) {
            EjbRefInfo eri = (EjbRefInfo) bindEjbRefIterator.next();
            String antPropName = getAntPropName(eri.getName(), "ejbref");
            String value = "${" + antPropName + "}";
            // EJB refs resolve through ${ejb.provider.url}.
            _antScript.emptyTag("bind", "name", bindPrefix + eri.getName(),
                    "ejbLookup", value, "url", "${ejb.provider.url}");
        }

        Iterator bindResRefIterator = jarInfo.resRefList.iterator();

        while (bindResRefIterator.hasNext()) {
            ResRefInfo rri = (ResRefInfo) bindResRefIterator.next();
            String antPropName = getAntPropName(rri.getName(), "resref");
            String name = bindPrefix + rri.getName();
            String value = "${" + antPropName + "}";
            String type = rri.getType();

            // The resource type picks the bind form: DataSource with auth and sharing scope, queue
            // and topic factories as JMS lookups, mail sessions, URLs and registry factories as
            // typed values, and any other type as a connector factory.
            if (type.equals("javax.sql.DataSource")) {
                _antScript.emptyTag("bind", "name", name, "dataSource", value,
                        "authType", rri.getAuth(), "sharingScope",
                        rri.getSharingScope());
            } else if (type.equals("javax.jms.QueueConnectionFactory")
                    || type.equals("javax.jms.TopicConnectionFactory")) {

                _antScript.emptyTag("bind", "name", name, "jmsLookup", value,
                        "url", "${jms.provider.url}");

            } else if (type.equals("javax.mail.Session")) {
                _antScript.bind(name, "mailSession", value);
            } else if (type.equals("java.net.URL")) {
                _antScript.bind(name, "type", rri.getType(), "value", value);
            } else if (type.equals("javax.xml.registry.ConnectionFactory")) {
                // A registry factory binds a fixed implementation class name as its value rather
                // than the ref's property.
                _antScript.bind(name, "type", rri.getType(), "value",
                        "org.apache.ws.scout.registry.ConnectionFactoryImpl");
            } else {
                _antScript.emptyTag("bind", "name", name, "connectionFactory",
                        value, "authType", rri.getAuth(), "sharingScope",
                        rri.getSharingScope());
            }
        }

        Iterator bindResEnvRefIterator = jarInfo.resEnvRefList.iterator();

        while (bindResEnvRefIterator.hasNext()) {
            ResEnvRefInfo reri = (ResEnvRefInfo) bindResEnvRefIterator.next();
            String antPropName = getAntPropName(reri.getName(), "resenvref");
            String name = bindPrefix + reri.getName();
            String value = "${" + antPropName + "}";
            String type = reri.getType();

            // Queue and topic env refs become JMS lookups; every other type binds its property as
            // a typed value.
            if (type.equals("javax.jms.Queue") || type.equals("javax.jms.Topic")) {
                _antScript.emptyTag("bind", "name", name, "jmsLookup", value,
                        "url", "${jms.provider.url}");
            } else {
                _antScript.bind(name, "type", reri.getType(), "value", value);
            }
        }

        Iterator bindMsgDestRefIterator = jarInfo.msgDestRefList.iterator();

        while (bindMsgDestRefIterator.hasNext()) {
            MsgDestRefInfo mdri = (MsgDestRefInfo) bindMsgDestRefIterator
                    .next();
            String antPropName = getAntPropName(mdri.getName(), "msgdestref");
            String name = bindPrefix + mdri.getName();
            String value = "${" + antPropName + "}";
            // Every message destination ref is bound as a JMS lookup.
            _antScript.emptyTag("bind", "name", name, "jmsLookup", value,
                    "url", "${jms.provider.url}");
        }

        // Service refs are bound by web service component name; see bindServiceRef.
        Iterator bindServiceRefIterator = jarInfo.serviceRefList.iterator();

        while (bindServiceRefIterator.hasNext()) {
            ServiceRef serviceRef = (ServiceRef) bindServiceRefIterator.next();
            bindServiceRef(serviceRef);
        }

        _antScript.endSetProperties();

        _antScript.newline();

        // Mapping file paths collected here are unjarred again in recompile-default.
        ArrayList jaxmappingfilelist = new ArrayList();

        Iterator serviceRefIterator = jarInfo.serviceRefList.iterator();

        while (serviceRefIterator.hasNext()) {

            ServiceRef serviceRef = (ServiceRef) serviceRefIterator.next();

            ServiceRefName serviceRefName = serviceRef.getServiceRefName();
            // Ref "service/Calc" with suffix "orders" gives component
            // "appclient.orders.service.Calc", the same name bindServiceRef binds to.
            String webServiceComponentName = "appclient." + _packageSuffix
                    + "."
                    + StringUtil.replace(serviceRefName.getText(), "/", ".");
            _antScript.newline();

            _antScript.beginTag("webServiceRef", "configName",
                    "${this.config.name}", "package", "${this.package.name}",
                    "serviceRefName", serviceRefName.getText(), "merge",
                    "false");

            _webServiceComponents.add(webServiceComponentName);

            // Application name and archive file name are written only when dmi has them.
            if (_dmi.originalAppName != null) {
                _antScript.setProperty("applicationName", _dmi.originalAppName);
            }

            if (_dmi.archiveFile != null) {
                _antScript.setProperty("archiveFile", (_dmi.archiveFile)
                        .getName());
            }

            Iterator descriptionIterator = serviceRef.getDescriptionList()
                    .iterator();

            while (descriptionIterator.hasNext()) {
                descriptionIterator.next();
            }

            Iterator displayNameIterator = serviceRef.getDisplayNameList()
                    .iterator();

            while (displayNameIterator.hasNext()) {
                displayNameIterator.next();
            }

            Iterator iconIterator = serviceRef.getIconList().iterator();

            while (iconIterator.hasNext()) {
                iconIterator.next();
            }

            ServiceInterface si = serviceRef.getServiceInterface();

            WsdlFile wsdlFile = serviceRef.getWsdlFile();
            String wsdlLocation = "";

            if (wsdlFile != null) {
                // The WSDL path is checked to stay inside the extracted tree before it is used;
                // the script then refers to it under the client's deploy directory, where
                // recompile-default unjars WSDL files.
                checkInsideDir(tempDir, wsdlFile.getText());
                wsdlLocation = "~/deploy/appclients/" + _packageSuffix + "/"
                        + wsdlFile.getText();
                _antScript.setProperty("wsdlLocation", wsdlLocation);
                _antScript.setProperty("localWsdlLocation", wsdlLocation);
            }

            _antScript.setProperty("serviceInterface", si.getText());

            String namespaceURI = null;
            String serviceName = null;
            String realwsdlLocation = null;
            // WSDL and mapping files are read from the extracted temp tree, not from the deploy
            // directory.
            String deployDir = tempDir;

            if (wsdlFile != null) {
                realwsdlLocation = FileUtil.pretty(deployDir + "/"
                        + wsdlFile.getText());

                QName q = null;
                try {
                    // Service name and namespace come from a WSDL service QName when one can be
                    // chosen; see getQNameFromWsdl.
                    q = getQNameFromWsdl(realwsdlLocation, si.getText());
                    if (q != null) {
                        namespaceURI = q.getNamespaceURI();
                        serviceName = q.getLocalPart();
                    }
                } catch (WSDLException we) {
                    throw new SystemException(we);
                }
                // A WSDL that declares no service is partial: the ref is flagged and given an
                // override file name next to the WSDL.
                if (checkForPartialWsdl(realwsdlLocation)) {
                    _antScript.setProperty("partialWsdl", "true");

                    String overrideLocation = wsdlFile.getText();

                    String extension = ".wsdl";

                    // "META-INF/wsdl/calc.wsdl" drops its five-character ".wsdl" to
                    // "META-INF/wsdl/calc"; any other extension, such as ".xml", is split off at
                    // the last dot and kept.
                    if (overrideLocation.toLowerCase().endsWith(".wsdl")) {
                        overrideLocation = overrideLocation.substring(0,
                                overrideLocation.length() - 5);
                    } else {
                        extension = "."
                                + StringUtil.afterLast(".", overrideLocation);
                        overrideLocation = StringUtil.beforeLast(".",
                                overrideLocation);
                    }

                    String potentialOL = FileUtil.pretty(deployDir + "/"
                            + overrideLocation + "_override" + extension);

                    // find the first override file name not yet in use
                    int index = -1;
                    File test = new File(potentialOL);

                    // The probe runs in the extracted tree: calc_override.wsdl first, then
                    // calc_override0.wsdl, calc_override1.wsdl and so on until a name is free;
                    // index stays -1 when the first name is free.
                    while (test.exists()) {
                        index++;

                        potentialOL = FileUtil.pretty(deployDir + "/"
                                + overrideLocation + "_override" + index
                                + extension);
                        test = new File(potentialOL);
                    }

                    // The published override path repeats the chosen name under the client's
                    // deploy directory, adding the index only when one was needed.
                    String realOverrideLocation = "~/deploy/appclients/"
                            + _packageSuffix + "/" + overrideLocation
                            + "_override";

                    if (index != -1) {
                        realOverrideLocation = realOverrideLocation + index;
                    }
                    realOverrideLocation = realOverrideLocation + extension;

                    _antScript.setProperty("wsdlOverride",
                            realOverrideLocation);

                    _partialWsdlWebServiceRefs.add(webServiceComponentName);
                }

                String rest = (String) DeployTool.getWsClientAddressTable().get(
                        serviceRefName.getText());

                if (rest != null && rest.length() != 0) {
                    String pc = StringUtil.beforeFirst(":", rest);
                    String location = StringUtil.afterFirst(":", rest);
                    _antScript.beginTag("service", "name", serviceName);
                    String completionString = "port name=\"" + pc
                            + "\" location=\"" + location + "\"";
                    _antScript.emptyTag(completionString);
                    _antScript.endTag("service");
                }

                // Every ref with a WSDL file is listed for address rewriting, whether partial or
                // not.
                _rewriteWsdlWebServiceRefs.add(webServiceComponentName);
            }

            JaxrpcMappingFile jrmf = serviceRef.getJaxrpcMappingFile();
            if (jrmf != null) {
                String jaxrpcmappingfile = jrmf.getText();
                // The mapping file path gets the same inside-the-tree check as the WSDL path.
                checkInsideDir(tempDir, jaxrpcmappingfile);

                jaxmappingfilelist.add(jaxrpcmappingfile);

                _antScript.setProperty("jaxrpcMappingFile",
                        "~/deploy/appclients/" + _packageSuffix + "/"
                                + jaxrpcmappingfile);
            }

            // Set the deployment descriptor for this appclient
            _antScript
                    .setProperty("deploymentDescriptorFile",
                            "~/deploy/appclients/" + _packageSuffix
                                    + "/META-INF/application-client.xml");

            _antScript.setProperty("deploymentDescriptorType", "appclient");

            // Copy the deployment descriptor for publishing
            // appclient web service
            FileUtil.mkdir(FileUtil.expandHomeRelativePath("~/deploy/appclients/"
                    + _packageSuffix + "/META-INF"));

            // The descriptor is copied into the deploy area once per service ref, each time to the
            // same file.
            String destDDFile = FileUtil
                    .expandHomeRelativePath("~/deploy/appclients/"
                            + _packageSuffix
                            + "/META-INF/application-client.xml");

            FileUtil.copyFile(jarInfo.descriptorFileName, destDDFile);

            String wsJarFileLocation = null;
            if (_copyWithConfigDir == null)
                wsJarFileLocation = _originalJarFile;
            else {
                String newJarFile = _originalJarFile.replace('\\', '/');
                newJarFile = StringUtil.afterLast("/", newJarFile);
                newJarFile = FileUtil.pretty(_copyWithConfigDir + "/"
                        + newJarFile);
                wsJarFileLocation = newJarFile;
            }

            wsJarFileLocation = _deployedJarFile;

            Properties jaxrpcprops = null;

            jaxrpcprops = new Properties();

            // Use StringBuffers to pass parameters that
            // can be updated
            StringBuffer serviceNameBuffer = new StringBuffer();
            serviceNameBuffer.append(serviceName);

            StringBuffer namespaceURIBuffer = new StringBuffer();
            namespaceURIBuffer.append(namespaceURI);

            // Only a mapping entry for this exact service interface can update the two buffers;
            // otherwise they keep the WSDL-derived values.
            if (jrmf != null)
                processJavaXmlMappingFile(deployDir, jrmf.getText(),
                        jaxrpcprops, serviceNameBuffer, namespaceURIBuffer,
                        si.getText(), realwsdlLocation);

            // Now get back the values from the buffers
            serviceName = serviceNameBuffer.toString();
            namespaceURI = namespaceURIBuffer.toString();

            ServiceQname serviceQname = serviceRef
                    .getServiceQname();
            // When the descriptor names a service QName, the value ClientJarInfo stored under
            // "<ref name>.serviceQname" is written as namespace, colon, local part, such as
            // "urn:calc:CalcService".
            if (serviceQname != null) {
                QName sqname = (QName) jarInfo.xmlbeansMap.get(serviceRefName
                        .getText()
                        + "." + "serviceQname");
                _antScript.setProperty("serviceQname",
                        sqname.getNamespaceURI() + ":" + sqname.getLocalPart());
            }

            // The counter advances for every port component ref, linked or not, so suffixes follow
            // descriptor order and can skip numbers: if only the second ref has a link, it is
            // written as portComponentLink_1.
            int pccounter = 0;
            Iterator portComponentRefIterator = serviceRef
                    .getPortComponentRefList().iterator();

            while (portComponentRefIterator.hasNext()) {
                PortComponentRef portComponentRef = (PortComponentRef) portComponentRefIterator
                        .next();
                ServiceEndpointInterface serviceEndpointInterface = portComponentRef
                        .getServiceEndpointInterface();
                PortComponentLink portComponentLink = portComponentRef
                        .getPortComponentLink();
                String pclink = "";
                // A link is written as "<endpoint interface>#<link>", such as
                // "com.x.Calc#CalcPort", or as the bare link when no interface is given; refs
                // without a link write nothing.
                if (serviceEndpointInterface != null) {
                    pclink = serviceEndpointInterface.getText() + "#";
                }

                if (portComponentLink != null) {
                    pclink = pclink + portComponentLink.getText();
                    _antScript.setProperty("portComponentLink_" + pccounter,
                            pclink);
                }
                pccounter++;
            }

            // An unknown service name is written as an empty property, preceded by a comment in
            // the script.
            if (serviceName != null && serviceName.length() > 0) {
                _antScript.setProperty("serviceName", serviceName);
            } else {
                _antScript.comment("serviceName must be specified");
                _antScript.setProperty("serviceName", "");
            }

            _antScript.endTag("webServiceRef");

            _antScript.newline();
        }

        // Each distinct mail session name from the resource-ref links gets a merged mailSession
        // block with mail.host set to that name.
        if (_newMailSessions.size() > 0) {
            Iterator mailSessionIterator = _newMailSessions.iterator();

            while (mailSessionIterator.hasNext()) {
                String msname = (String) mailSessionIterator.next();
                _antScript.newline();
                _antScript.beginTag("setProperties", "mailSession", msname,
                        "merge", "true");
                _antScript.emptyTag("property", "name", "mail.host", "value",
                        msname);

                _antScript.endTag("setProperties");
            }
        }

        _antScript.endTarget();

        _antScript.newline();

        // recompile-default rebuilds the deployed jar: it unjars the descriptor-side files, fixes
        // the WSDLs, extracts the jar to genfiles, copies the properties file in, and jars it
        // again.
        _antScript.beginTarget("recompile-default");

        _antScript.newline();

        _antScript.echo("info", "recompile: " + _configName);
        // Paths here are written with ${djc.home}, resolved when the script runs rather than at
        // deploy time.
        String antJarFile = "${djc.home}/" + "deploy" + "/"
                + "appclients" + "/" + _packageSuffix
                + ".jar";
        String antJarTempDir = "${djc.home}/genfiles/" + "java"
                + "/" + "appclients" + "/"
                + _packageSuffix;

        // Collects the mapping files, then the WSDL and XSD patterns, with duplicates dropped.
        ArrayList extractFilesList = new ArrayList();
        ListUtil.addIfNotPresent(extractFilesList, jaxmappingfilelist);
        ListUtil.addIfNotPresent(extractFilesList, "**/*.wsdl");
        ListUtil.addIfNotPresent(extractFilesList, "**/*.xsd");

        if (extractFilesList.size() != 0) {
            _antScript.newline();
            String antJarDir = "${djc.home}/" + "deploy" + "/"
                    + "appclients" + "/" + _packageSuffix;

            // Files are unjarred from the deployed jar into the client's deploy directory, where
            // wsdlLocation and jaxrpcMappingFile point.
            _antScript.beginTag("unjar", "src", antJarFile, "dest",
                    antJarDir, "overwrite", "true");

            _antScript.beginTag("patternset");

            Iterator extractme = extractFilesList.iterator();

            while (extractme.hasNext()) {
                String extractString = (String) extractme.next();
                _antScript.emptyTag("include", "name", extractString);
            }

            _antScript.endTag("patternset");

            _antScript.endTag("unjar");
        }

        // All completePartialWsdl steps are written before any rewriteWsdlAddress step.
        Iterator partialWsdlIterator = _partialWsdlWebServiceRefs.iterator();

        while (partialWsdlIterator.hasNext()) {
            _antScript.newline();
            String wsCompName = (String) partialWsdlIterator.next();

            _antScript.emptyTag("completePartialWsdl", "webService",
                    wsCompName);

            _antScript.newline();

        }

        Iterator rewriteWsdlIterator = _rewriteWsdlWebServiceRefs.iterator();

        while (rewriteWsdlIterator.hasNext()) {
            _antScript.newline();
            String wsCompName = (String) rewriteWsdlIterator.next();

            _antScript.emptyTag("rewriteWsdlAddress", "webService",
                    wsCompName);
        }

        _antScript.newline();
        // The jar is extracted to genfiles and, after the copy below, recreated over the deployed
        // jar without a new manifest.
        _antScript.emptyTag("jarExtract", "file", antJarFile, "dir",
                antJarTempDir, "rmdir", "true");

        _antScript.newline();

        _antScript.beginTag("copy", "overwrite", "true", "todir",
                antJarTempDir + "/META-INF");

        // Copies only <suffix>.properties from the repository's ApplicationClient instance folder
        // into the extracted META-INF.
        _antScript
                .emptyTag(
                        "fileset",
                        "dir",
                        "${djc.home}/" + "Repository" + "/"
                        + "Instance" + "/"
                        + "com/sybase/djc/client/ApplicationClient",
                        "includes", _packageSuffix + ".properties");

        _antScript.endTag("copy");

        _antScript.newline();

        _antScript.emptyTag("jarCreate", "file", antJarFile, "dir",
                antJarTempDir, "rmdir", "true", "newmanifest", "false");

        _antScript.endTarget();
        _antScript.newline();

        _antScript.beginTarget("deploy-default");
        _antScript.echo("info", "deploy: " + _configName);
        _antScript.endTarget();

        _antScript.newline();

        _antScript.beginTarget("undeploy-default");
        _antScript.echo("info", "undeploy: " + _configName);

        _antScript.emptyTag("delete", "file", "${djc.home}/"
                + "Repository" + "/" + "Instance" + "/"
                + "com/sybase/djc/util/DjcClassLoader" + "/" + "appclient."
                + _packageSuffix + ".properties");

        // Uses the names collected in the service ref loop above, so this target must be written
        // after that loop.
        Iterator webServiceIterator = _webServiceComponents.iterator();

        while (webServiceIterator.hasNext()) {
            String wsCompName = (String) webServiceIterator.next();

            _antScript.emptyTag("delete", "file", "${djc.home}/"
                    + "Repository" + "/" + "Instance" + "/"
                    + "com/sybase/djc/ws/client/WebService" + "/" + wsCompName
                    + ".properties");
        }

        _antScript.endTarget();

        _antScript.newline();

        // The in-memory script is complete only after endProject; it is written to disk next.
        _antScript.endProject();

        // write the deployment configuration script to the config directory
        try {
            // For config "appclient-orders", the script goes to
            // <home>/config/appclient-orders.xml.
            String baseConfigFileName = FileUtil.pretty(SystemProperties.getHome()
                    + "/" + "config" + "/" + _configName);

            String configFile = baseConfigFileName + ".xml";

            // An archive-supplied config is placed at that path first.
            if (_configFileFromArchive != null) {

                FileUtil.copyFile(_configFileFromArchive, configFile);
            }

            // The archive's user config becomes the -user.xml file that the script imports.
            if (_sybAppClientConfigFileFromArchive != null) {
                String sybConfigFile = baseConfigFileName + "-user.xml";
                FileUtil.copyFile(_sybAppClientConfigFileFromArchive,
                        sybConfigFile);
            }
            // If the path is now taken, including by a config just copied from the archive, the
            // file is backed up and overwritten when backups are on; otherwise the generated
            // script goes to the same name plus ".new".
            if ((new File(configFile)).exists()) {
                if (DeployTool.backupConfig()) {
                    DeployTool.backupConfigFile(configFile);
                } else {
                    configFile = configFile + ".new";
                }
            }
            FileUtil.mkdirs(configFile);
            OutputStream writer = new FileOutputStream(configFile);
            if (!_quiet)
                AppClientCompilerLog.getInstance()
                        .infoWritingConfigurationScript(configFile);

            // The script is written as UTF-8 bytes.
            String i18nEncoding = "UTF-8";
            writer.write(_antScript.toString().getBytes(i18nEncoding));

            writer.close();
            // The caller learns the file actually written, which may end in .new.
            _dmi.configFileName = configFile;

            // With copy-with-config, the script is also added as META-INF/<config>.xml to the
            // original jar, or to a copy in the -copywithconfigdir directory; this uses the temp
            // tree, so it must run before that tree is deleted.
            if (DeployTool.copyWithConfig()) {
                String baseDir = FileUtil.pretty(tempDir);
                String configName = "META-INF/" + _configName + ".xml";
                String newConfig = FileUtil.pretty(baseDir + "/" + configName);
                FileUtil.copyFile(configFile, newConfig);
                List newFiles = new Vector(1);
                newFiles.add(configName);

                if (_copyWithConfigDir == null) {
                    FileUtil.jarUpdate(_originalJarFile, baseDir, newFiles);
                } else {
                    String newJarFile = _originalJarFile.replace('\\', '/');
                    newJarFile = StringUtil.afterLast("/", newJarFile);
                    newJarFile = FileUtil.pretty(_copyWithConfigDir + "/"
                            + newJarFile);
                    FileUtil.copyFile(_originalJarFile, newJarFile);
                    FileUtil.jarUpdate(newJarFile, baseDir, newFiles);
                }
            }

        } catch (Exception ex) {
            // Any failure while writing, copying or updating jars surfaces as SystemException.
            throw new SystemException(ex);
        }

        // copy the archive to the deployment directory
        if (!_quiet)
            AppClientCompilerLog.getInstance().infoWritingDeployedArchive(
                    _deployedJarFile);
        // The original archive, including any config added just above, becomes the deployed jar;
        // the temp tree is removed only after that.
        FileUtil.copyFile(_originalJarFile, _deployedJarFile);
        FileUtil.deleteDir(tempDir);
    }

    /**
     * Parses a JAX-RPC mapping file from deployDir with XmlBeans. For each service interface
     * mapping whose interface equals si, it replaces the two buffers' contents with the service
     * QName read from the WSDL; the buffers are how the results get back to run.
     */
    protected void processJavaXmlMappingFile(String deployDir, String jrmf,

    Properties jaxrpcprops, StringBuffer serviceNameBuffer,
            StringBuffer namespaceURIBuffer, String si, String realwsdlLocation) {
        if (jrmf != null) {
            FileInputStream fis = null;

            // Throws IllegalArgumentException before opening anything if the path leaves
            // deployDir.
            checkInsideDir(deployDir, jrmf);

            try {

                String jaxmappingfile = FileUtil.pretty(deployDir + "/" + jrmf);

                fis = new FileInputStream(jaxmappingfile);

                ArrayList errors = new ArrayList();
                XmlOptions xmlOptions = XmlBeansUtil.createXmlOptions(errors);

                JavaWsdlMappingDocument javaWsdlMappingDocument = JavaWsdlMappingDocument.Factory
                        .parse(fis, xmlOptions);

                // Errors collected through the parse options turn into a SystemException.
                if (errors.size() != 0) {
                    throw new SystemException(new XmlException(errors.toArray()
                            .toString()));
                }

                JavaWsdlMappingType jwsdlmap = javaWsdlMappingDocument
                        .getJavaWsdlMapping();

                ServiceInterfaceMappingType[] serviceInterfaceMappings = jwsdlmap
                        .getServiceInterfaceMappingArray();
                for (int mappingIndex = 0; mappingIndex < serviceInterfaceMappings.length; mappingIndex++) {
                    ServiceInterfaceMappingType sim = serviceInterfaceMappings[mappingIndex];

                    String mappedServiceInterface = sim.getServiceInterface()
                            .getStringValue();
                    String wsdlServiceName = sim.getWsdlServiceName()
                            .getStringValue();

                    // Only mappings for this exact interface string count; each match re-reads the
                    // same WSDL, so several matches give the same result.
                    if (si.equals(mappedServiceInterface)) {
                        // the wsdl service name may be qualified as prefix:name
                        if (wsdlServiceName.indexOf(":") > 0) {
                            wsdlServiceName = StringUtil.afterLast(":",
                                    wsdlServiceName);
                        }

                        // Get service name and namespace from the WSDL

                        try {

                            if (realwsdlLocation != null) {
                                QName qn = getQNameFromWsdl(realwsdlLocation,
                                        si);

                                // A null QName leaves the buffers as they were.
                                if (qn != null) {
                                    String serviceName = qn.getLocalPart();
                                    String namespaceURI = qn
                                            .getNamespaceURI();
                                    // Clearing before appending replaces the old text instead of
                                    // adding to it.
                                    serviceNameBuffer.setLength(0);
                                    namespaceURIBuffer.setLength(0);
                                    serviceNameBuffer.append(serviceName);
                                    namespaceURIBuffer.append(namespaceURI);
                                }
                            }
                        } catch (WSDLException we) {
                            throw new SystemException(we);
                        }
                    }
                }
            } catch (XmlException xmle) {
                // ignore a mapping file that is not valid xml
            } catch (IOException ioe) {
                // An unreadable mapping file is printed and otherwise ignored, leaving the buffers
                // unchanged.
                System.out.println(ioe);

            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e1) {
                    }
                }
            }
        }
    }

    /**
     * Resolves both paths canonically, following "..", and throws IllegalArgumentException when
     * the target does not lie below baseDir; base /tmp/x with "../y.wsdl" resolves to /tmp/y.wsdl
     * and fails. I/O errors become SystemException.
     */
    private static void checkInsideDir(String baseDir, String relativePath) {
        try {
            File base = new File(baseDir).getCanonicalFile();
            File target = new File(base, relativePath).getCanonicalFile();
            String basePath = base.getPath();
            // The trailing separator keeps a sibling such as /tmp/x2 from passing as inside
            // /tmp/x.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!target.getPath().startsWith(basePath)) {
                throw new IllegalArgumentException(relativePath);
            }
        } catch (IOException ex) {
            throw new SystemException(ex);
        }
    }

    /**
     * Reads the whole WSDL and returns true only when it defines no service; a null or empty
     * location returns false, and read errors become SystemException.
     */
    private boolean checkForPartialWsdl(String wsdlLocation) {
        if (wsdlLocation == null || wsdlLocation.length() == 0) {
            return false;
        }
        try {
            WSDLFactory factory = WSDLFactory.newInstance();
            WSDLReader reader = factory.newWSDLReader();
            reader.setFeature("javax.wsdl.verbose", SystemProperties.verbose());
            Definition d = reader.readWSDL(wsdlLocation);
            Map services = d.getServices();
            if (services.size() != 0) {
                return false;
            } else {
                return true;
            }
        } catch (WSDLException we) {
            throw new SystemException(we);
        }
    }

    /**
     * Picks a service QName from the WSDL. With one service it returns that service; with several,
     * the last one iterated whose local name ends the service string, so "com.x.CalcService"
     * matches "CalcService". It returns null when none match, none exist, or the location is
     * empty, and read errors are wrapped as SystemException.
     */
    private QName getQNameFromWsdl(String wsdlLocation, String service)
            throws WSDLException {
        QName ret = null;
        if (wsdlLocation == null || wsdlLocation.length() == 0) {
            return null;
        }
        try {
            WSDLFactory factory = WSDLFactory.newInstance();
            WSDLReader reader = factory.newWSDLReader();
            reader.setFeature("javax.wsdl.verbose", SystemProperties.verbose());
            Definition d = reader.readWSDL(wsdlLocation);
            Map services = d.getServices();

            if (services.size() == 1) {
                Service s = (Service) services.values().iterator().next();
                ret = s.getQName();
            } else if (services.size() > 1) {
                Iterator serviceIterator = services.values().iterator();
                while (serviceIterator.hasNext()) {
                    Service s = (Service) serviceIterator.next();
                    QName q = s.getQName();
                    String tmpServiceName = q.getLocalPart();
                    // The test is endsWith, not equals, so "com.x.CalcService" would also match a
                    // service named "Service", and a later match replaces an earlier one.
                    if (service.endsWith(tmpServiceName)) {
                        ret = q;
                    }
                }
            } else {
                ret = null;
            }
        } catch (WSDLException we) {
            throw new SystemException(we);
        }
        return ret;
    }

    // ////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    // ////////////////////////////////////////////////////////////////

    public void setEjbBindingInfo(List bindingInfo) {
        // Must be called before run, which hands the list to ClientJarInfo.
        _ejbBindingInfo = bindingInfo;
    }

    public void setJavaPackageMappings(Hashtable table) {
        // Replaces the default empty table; it is read only in run.
        _javaPackageMappings = table;
    }

    public void setManifestClasspathEntries(List list) {
        // Read only when a parent application is set.
        _manifestClasspathEntries = list;
    }

    // ////////////////////////////////////////////////////////////////
    //
    // Internal implementation
    //
    // ////////////////////////////////////////////////////////////////

    protected String getAntPropName(String name, String type) {
        // Property names take the form "appclient.<suffix>.<type>.<name>", with the name kept as
        // is, slashes included, as in "appclient.orders.resref.jdbc/Db".
        return "appclient" + "." + _packageSuffix + "." + type + "."
                + name;
    }

    /**
     * Binds java:comp/env/<ref name> to the web service component "appclient.<suffix>.<ref name
     * with / as .>", preceded by a comment in the script; run writes the matching webServiceRef
     * block under the same name.
     */
    protected void bindServiceRef(ServiceRef serviceRef) {
        ServiceRefName serviceRefName = serviceRef.getServiceRefName();
        String webServiceName = "appclient" + "."
                + _packageSuffix + "."
                + StringUtil.replace(serviceRefName.getText(), "/", ".");
        String name = "java:comp/env/" + serviceRefName.getText();
        _antScript.comment("WebServiceRef: " + name);
        _antScript.emptyTag("bind", "name", name, "webService", webServiceName);
    }

    /**
     * Reads an XML file into an XmlDocument; when the file can't be opened, it throws
     * SystemException if required and otherwise returns null.
     */
    protected XmlDocument getXmlDocument(String fileName, boolean required,
            boolean neverValidate) { // validation for only this
        // document

        InputStream input = null;
        XmlDocument dd = null;

        try {
            input = new FileInputStream(fileName);
        } catch (IOException ex) {
            if (required) {
                throw new SystemException(ex);
            }
        }

        if (input != null) {

            // Validation is on unless disabled globally, or by neverValidate for this one
            // document.
            boolean validate = !DeployTool.disableValidation();

            if (neverValidate) {
                validate = false;
            }

            // When validation is off, the DOCTYPE is stripped before reading.
            if (!validate) {
                input = XmlDocument.removeDocType(input);
            }

            dd = XmlDocument.getInstance();

            dd.read(input, validate);

            try {
                input.close();
            } catch (IOException ex) {
                // A failing close only matters for required files.
                if (required) {
                    throw new SystemException(ex);
                }
            }
        }

        return dd;
    }
}
