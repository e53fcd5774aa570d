package com.sybase.djc.deploy.ejbjar;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.ant.AntScriptWriter;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.InstanceField;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.deploy.DeployModuleInfo;
import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.deploy.DeployToolLog;
import com.sybase.djc.deploy.EAServerConfigUtil;
import com.sybase.djc.deploy.EntityExistsException;
import com.sybase.djc.deploy.EntityFileUtil;
import com.sybase.djc.deploy.InitAndRun;
import com.sybase.djc.deploy.ejbjar.dd.ActivationConfig;
import com.sybase.djc.deploy.ejbjar.dd.ActivationConfigProperty;
import com.sybase.djc.deploy.ejbjar.dd.AssemblyDescriptor;
import com.sybase.djc.deploy.ejbjar.dd.ContainerTransaction;
import com.sybase.djc.deploy.ejbjar.dd.EjbJar;
import com.sybase.djc.deploy.ejbjar.dd.EjbLocalRef;
import com.sybase.djc.deploy.ejbjar.dd.EjbRef;
import com.sybase.djc.deploy.ejbjar.dd.EnterpriseBeans;
import com.sybase.djc.deploy.ejbjar.dd.Entity;
import com.sybase.djc.deploy.ejbjar.dd.EnvEntry;
import com.sybase.djc.deploy.ejbjar.dd.ExcludeList;
import com.sybase.djc.deploy.ejbjar.dd.MessageDriven;
import com.sybase.djc.deploy.ejbjar.dd.MessageDrivenDestination;
import com.sybase.djc.deploy.ejbjar.dd.Method;
import com.sybase.djc.deploy.ejbjar.dd.MethodParam;
import com.sybase.djc.deploy.ejbjar.dd.MethodPermission;
import com.sybase.djc.deploy.ejbjar.dd.ResourceEnvRef;
import com.sybase.djc.deploy.ejbjar.dd.ResourceRef;
import com.sybase.djc.deploy.ejbjar.dd.RoleName;
import com.sybase.djc.deploy.ejbjar.dd.SecurityIdentity;
import com.sybase.djc.deploy.ejbjar.dd.Session;
import com.sybase.djc.deploy.j2ee13ri.UpdateJar;
import com.sybase.djc.deploy.webapp.WebCompiler;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.rmi.iiop.EJBStatefulSession;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ManifestUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.ws.wsdl.fromJava.SybEmitter;
import com.sybase.djc.xml.XmlDocument;
import com.sybase.djc.xml.XmlElement;
import com.sybase.ejb.server.EjbServerLog;
import com.sybase.ejb.server.MessageDrivenContext;
import com.sybase.ejb.server.RemoteObject;
import com.sybase.ejb.server.SessionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.RemoveException;

/**
 * Deploys one EJB jar: extracts it, reads META-INF/ejb-jar.xml (or the -altDd descriptor),
 * copies the jar to deploy/ejbjars/PACKAGE.jar (its nested jars under deploy/ejbjars/PACKAGE/lib)
 * and writes the Ant configuration script config/ejbjar-PACKAGE.xml. Its configure target sets
 * up the class loader ejb.components.PACKAGE, the package ejb.components.PACKAGE and one component
 * ejb.components.PACKAGE.BEAN per bean, with the bean's classes, transactions, access and run-as
 * settings, message listener and its java:comp/env bindings; its recompile target completes the
 * classes generated for the beans (see generateClasses). The binding of each session and
 * entity bean's remote home (component BEANRemoteHome) is kept for the application client
 * compiler (getBindingInfo). Stateless session beans that the -ws options name are exposed as
 * web services through a web app of their own (see deployWebServices). Callers run init before
 * run.
 */
public abstract class EjbCompiler implements InitAndRun
{
    public static final Component component = new Component(EjbCompiler.class);

    public static EjbCompiler getInstance() { return (EjbCompiler)component.getInstance(); }

    /**
     * The data source that entity beans of a jar configured for EAServer 5.x use when their
     * storage names no connection cache.
     */
    public static final String eas5xDefaultStorageCache = "JavaCache";

    /**
     * Read once, when the class is loaded; a later change of the quiet setting does not reach it.
     */
    private static boolean _quiet = SystemProperties.quiet();

    private DeployModuleInfo _dmi;

    private String _originalJarFile;
    private String _deployedJarFile;
    private String _packageSuffix;
    private String _configName;
    private String _altDd = null;
    private String _copyWithConfigDir = null;
    private String _configFileFromArchive = null;
    private String _sybEAServerConfigFileFromArchive = null;
    private EAServerConfigUtil _easConfigUtil = null;
    private String _parentApplication = null;
    /**
     * Written as parentClassLoader of the package's class loader; -parentCl replaces it.
     */
    private String _parentCl = "default";
    private String _jarInEar = null;
    private boolean _disableResolveFirstBySystem = false;
    /**
     * -cpath replaces this with a buffer shared by the modules of an application; run appends this
     * jar's class path to it.
     */
    private StringBuffer _cpBuffer = new StringBuffer();
    private List _manifestClasspathEntries = new ArrayList();
    private Hashtable _javaPackageMappings = new Hashtable();

    private String _wsWebAppName;
    private String _wsContextPath;
    private String _wsEndpointAddressURI;
    private String _wsStyle;
    private String _wsUse;

    /**
     * Filled by collectBindingInfo during run; empty before run.
     */
    private List _bindingInfo = new ArrayList();
    private List _childWebServiceWebApps = new ArrayList();

    /** The beans of the jar: Session, Entity and MessageDriven elements. */
    private List _beans = new ArrayList();

    /** The stateless session beans the -ws options expose as web services, and their web app. */
    private List _webServiceBeans = new ArrayList();
    private String _webServiceWebApp;
    /**
     * Set by generateClasses; deployWebServices loads the remote interfaces through it, so it must
     * run after generateClasses.
     */
    private ClassLoader _beanClassLoader;

    private AntScriptWriter _antScript;

    /** The classes generated for the beans, compiled together. */
    private List _toCompile = new LinkedList();

    /**
     * Options that take a value consume the next argument. "-package:ARCHIVE NAME" maps another
     * archive to its package name (for ejb-links into it); -disableResolveFirstBySystem may be
     * given alone or followed by true or false.
     */
    public void init(List args, DeployModuleInfo dmi)
    {
        _dmi = dmi;
        for (ListIterator i = args.listIterator(); i.hasNext(); )
        {
            Object next = i.next();
            // Option names may be any object, but a value taken with a (String) cast must be a
            // String, and the value of -cpath a StringBuffer.
            String arg = next.toString();
            // Options match in any case, e.g. -altDd or -ALTDD; values keep their case.
            String ls = arg.toLowerCase();
            if (ls.equals("-package"))
            {
                // An option given last, with no value after it, is ignored.
                if (i.hasNext())
                    _packageSuffix = (String) i.next();
            }
            else if (ls.startsWith("-package:"))
            {
                // e.g. "-package:other.jar" "other_pkg" maps other.jar to other_pkg; the archive
                // key keeps its case.
                if (i.hasNext())
                    _javaPackageMappings.put(arg.substring("-package:".length()), i.next());
            }
            else if (ls.equals("-copywithconfigdir"))
            {
                if (i.hasNext())
                    _copyWithConfigDir = (String) i.next();
            }
            else if (ls.equals("-altdd"))
            {
                if (i.hasNext())
                    _altDd = (String) i.next();
            }
            else if (ls.equals("-cpath"))
            {
                // buffer that collects the class path of the modules of an application
                if (i.hasNext())
                    _cpBuffer = (StringBuffer) i.next();
            }
            else if (ls.equals("-parentcl"))
            {
                if (i.hasNext())
                    _parentCl = (String) i.next();
            }
            else if (ls.equals("-parentapplication"))
            {
                if (i.hasNext())
                    _parentApplication = (String) i.next();
            }
            else if (ls.equals("-jarinear"))
            {
                if (i.hasNext())
                    _jarInEar = (String) i.next();
            }
            else if (ls.equals("-disableresolvefirstbysystem"))
            {
                // The next argument is consumed only when it is exactly "true" or "false";
                // anything else is put back with previous() and read as the next option.
                _disableResolveFirstBySystem = true;
                if (i.hasNext())
                {
                    Object value = i.next();
                    if (value.equals("true") || value.equals("false"))
                        _disableResolveFirstBySystem = value.equals("true");
                    else
                        i.previous();
                }
            }
            else if (ls.equals("-wswebappname"))
            {
                if (i.hasNext())
                    _wsWebAppName = (String) i.next();
            }
            else if (ls.equals("-wscontextpath"))
            {
                if (i.hasNext())
                    _wsContextPath = (String) i.next();
            }
            else if (ls.equals("-wsendpointaddressuri"))
            {
                if (i.hasNext())
                    _wsEndpointAddressURI = (String) i.next();
            }
            else if (ls.equals("-wsstyle"))
            {
                if (i.hasNext())
                    _wsStyle = (String) i.next();
            }
            else if (ls.equals("-wsuse"))
            {
                if (i.hasNext())
                    _wsUse = (String) i.next();
            }
            else if (ls.endsWith(".jar"))
                _originalJarFile = FileUtil.pretty(arg);
            else
                throw new IllegalArgumentException(arg);
        }

        // The archive always comes from the deploy module info.
        _originalJarFile = _dmi.archiveFile.toString();

        // e.g. "My.Beans.jar" gives "My.Beans"; the suffix is removed in any case.
        String nameOnly = new File(_originalJarFile).getName();
        nameOnly = StringUtil.removeSuffixIgnoreCase(nameOnly, ".jar");
        if (_packageSuffix == null)
        {
            // "My.Beans.jar" gives my_beans
            _packageSuffix = JavaPackage.getName(nameOnly).toLowerCase();
            _packageSuffix = _packageSuffix.replaceAll("\\.", "_");
        }
        // Applied to a -package value as well as to a derived name.
        _packageSuffix = JavaIdentifier.mangleIgnoreDots(_packageSuffix);

        // run may change both when the archive carries a META-INF/ejbjar-NAME.xml
        dmi.entityName = _packageSuffix;
    }

    /**
     * Used only when the jar belongs to an application (see getClassPath).
     */
    public void setManifestClasspathEntries(List list)
    {
        _manifestClasspathEntries = list;
    }

    /**
     * Replaces the whole map, including -package: entries from init when called after it.
     */
    public void setJavaPackageMappings(Hashtable mappings)
    {
        _javaPackageMappings = mappings;
    }

    /**
     * BindingInfo for each session and entity bean with a remote home, filled by run.
     */
    public List getBindingInfo()
    {
        return _bindingInfo;
    }

    /**
     * Deploy module infos of the web applications generated to expose beans of this jar as web
     * services; empty when there are none.
     */
    public List getChildWebServiceWebApps()
    {
        return _childWebServiceWebApps;
    }

    /**
     * An existing deployed jar marks the ejb-jar as already deployed; without overwrite the deploy
     * is refused.
     */
    private boolean overwriteRefused()
    {
        // No deployed jar: nothing to refuse, and alreadyDeployed is left as it was.
        if (!new File(_deployedJarFile).exists())
            return false;
        // Set before the overwrite check, so it stays true even when the deploy goes on.
        _dmi.alreadyDeployed = true;
        DeployToolLog.$getInstance().warningEntityExists("EjbJar", "ejbjar-" + _packageSuffix, _originalJarFile);
        return !DeployTool.overwrite();
    }

    public void run()
    {
        // Set here for the first check and again after findConfigFiles, which may rename the
        // package.
        String ejbjarsRoot = FileUtil.pretty(SystemProperties.getHome() + "/deploy/ejbjars");
        _deployedJarFile = FileUtil.pretty(ejbjarsRoot + "/" + _packageSuffix + ".jar");

        // First check, under the package name from init; the second, below, uses the name an
        // ejbjar-NAME.xml may give.
        if (overwriteRefused())
            throw new EntityExistsException("ejbjar-" + _packageSuffix);

        // copy module into the modules dir, unless it is part of an application
        if (_parentApplication == null && DeployTool.copyModule())
        {
            // e.g. package orders is copied to HOME/modules/ejbjars/orders/orders.jar, its deploy
            // arguments stored in that directory first. This runs before findConfigFiles, so it
            // uses the name from init even when the archive renames the package.
            String copyModuleName = FileUtil.pretty(SystemProperties.getHome() + "/modules/ejbjars/" + _packageSuffix);
            DeployTool.storeDeployArgs(copyModuleName);
            copyModuleName = FileUtil.pretty(copyModuleName + "/" + new File(_originalJarFile).getName());
            // Skipped when the archive already is that copy.
            if (!FileUtil.pretty(_originalJarFile).equals(copyModuleName))
                FileUtil.copyFile(_originalJarFile, copyModuleName);
        }

        // Backslashes become slashes, so later string handling of paths splits on '/'.
        String tempDir = FileUtil.newTempDir().replace('\\', '/');
        if (!_quiet)
            DeployToolLog.$getInstance().infoExtractingFilesFromArchive(_originalJarFile);
        FileUtil.jarExtract(_originalJarFile, tempDir);

        String metaInfDir = FileUtil.pretty(tempDir + "/META-INF");
        findConfigFiles(metaInfDir);

        String packageDir = FileUtil.pretty(ejbjarsRoot + "/" + _packageSuffix);
        _deployedJarFile = FileUtil.pretty(ejbjarsRoot + "/" + _packageSuffix + ".jar");
        // Repeated only when the first check found nothing, since a renamed package may clash with
        // a deployed one; the temp dir is removed before failing.
        if (!_dmi.alreadyDeployed && overwriteRefused())
        {
            FileUtil.deleteDir(tempDir);
            throw new EntityExistsException("ejbjar-" + _packageSuffix);
        }
        _configName = "ejbjar-" + _packageSuffix;
        // Clears what an earlier deploy of the package left (nested jars, generated classes)
        // before it is rebuilt.
        FileUtil.deleteDir(packageDir);
        FileUtil.copyFile(_originalJarFile, _deployedJarFile);

        // the descriptor
        String ejbJarXmlFile = FileUtil.pretty(metaInfDir + "/ejb-jar.xml");
        // An -altDd that does not exist is logged, and the archive's own descriptor is used
        // instead.
        if (_altDd != null && _altDd.length() > 0)
        {
            if (new File(_altDd).exists())
                ejbJarXmlFile = _altDd;
            else
                DeployToolLog.$getInstance().errorAltDdNotFound(_altDd, "EjbJar", _originalJarFile);
        }
        if (!new File(ejbJarXmlFile).exists())
        {
            DeployToolLog.$getInstance().errorNoDdFound(_originalJarFile);
            throw new EjbCompilerException("missing " + ejbJarXmlFile);
        }
        EjbJar ejbJar = readDescriptor(ejbJarXmlFile);

        EnterpriseBeans enterpriseBeans = ejbJar.getEnterpriseBeans();
        // A descriptor without enterprise-beans leaves _beans empty.
        if (enterpriseBeans != null)
            _beans.addAll(enterpriseBeans.getChildren());

        // Inside an ear the jar's path there names it, as in BindingInfo.jarName and -ws:JAR:BEAN.
        String jarName = _jarInEar != null ? _jarInEar : new File(_originalJarFile).getName();
        // Both need _beans; findWebServiceBeans must come before generateClasses, writeScript and
        // deployWebServices, which read _webServiceBeans.
        collectBindingInfo(jarName);
        findWebServiceBeans();

        String cpath = getClassPath(tempDir, packageDir);
        // Appended with a leading ';' even when the buffer is empty.
        _cpBuffer.append(";" + cpath);

        // Must come before deployWebServices, which copies the compiled endpoint classes into the
        // web app.
        generateClasses(packageDir, cpath);

        // writeConfigFile writes the script this builds, so it must come first.
        writeScript(ejbJar, cpath);
        writeConfigFile(tempDir);
        // After the config file, with the temp dir still present, since the web app is built in
        // it.
        if (_webServiceWebApp != null)
            deployWebServices(tempDir, packageDir);

        if (DeployTool.addJ2eeRiXml())
            UpdateJar.addJ2eeRiSpecificInformation(getJarInfo());

        if (!_quiet)
            DeployToolLog.$getInstance().infoWritingDeployedArchive(_deployedJarFile);
        // Removed last; the war of the web services sits here until the web compiler has run.
        FileUtil.deleteDir(tempDir);
    }

    /**
     * A single META-INF/ejbjar-NAME.xml renames the package to NAME and becomes the configuration
     * script; sybase-easerver-config.xml supplies resource links and data sources.
     */
    private void findConfigFiles(String metaInfDir)
    {
        List configFiles = FileUtil.findFiles(metaInfDir, "ejbjar-*.xml");
        // Zero or several ejbjar-*.xml files are all ignored; only a single one counts.
        if (configFiles.size() == 1)
        {
            _configFileFromArchive = FileUtil.pretty((String) configFiles.get(0));
            // e.g. ".../META-INF/ejbjar-orders.xml" gives "orders".
            String newPackageName = _configFileFromArchive.replace('\\', '/');
            newPackageName = StringUtil.afterLast("/", newPackageName);
            newPackageName = StringUtil.afterFirst("ejbjar-", newPackageName);
            newPackageName = StringUtil.beforeLast(".xml", newPackageName);
            // An empty name, or one starting with '.' or containing "..", is refused, and the file
            // is then not used as the script either.
            if (newPackageName.length() == 0 || newPackageName.startsWith(".") || newPackageName.indexOf("..") != -1)
                _configFileFromArchive = null;
            else if (!newPackageName.equals(_packageSuffix))
            {
                _packageSuffix = newPackageName;
                // The deploy module info follows the rename, as init set it.
                _dmi.entityName = _packageSuffix;
            }
        }

        if (new File(metaInfDir, "sybase-easerver-config.xml").exists())
        {
            _sybEAServerConfigFileFromArchive = FileUtil.pretty(metaInfDir + "/sybase-easerver-config.xml");
            _easConfigUtil = new EAServerConfigUtil(_sybEAServerConfigFileFromArchive);
            _easConfigUtil.checkNotSupportedProps();
        }
    }

    private EjbJar readDescriptor(String fileName)
    {
        InputStream input;
        try
        {
            // A descriptor that cannot be opened is an EjbCompilerException.
            input = new FileInputStream(fileName);
        }
        catch (IOException ex)
        {
            throw new EjbCompilerException(ex);
        }
        if (!_quiet)
            DeployToolLog.$getInstance().infoReadingDeploymentDescriptor(fileName);
        // Without validation the DOCTYPE is removed, so no DTD is loaded.
        if (DeployTool.disableValidation())
            input = XmlDocument.removeDocType(input);
        XmlDocument dd = XmlDocument.getInstance();
        dd.read(input);
        try
        {
            input.close();
        }
        catch (IOException ex)
        {
            throw new EjbCompilerException(ex);
        }
        // The root element is wrapped as the ejb-jar; its beans are read from it in run.
        return new EjbJar(dd.getRootElement());
    }

    /**
     * The manifest Class-Path, the deployed jar, the nested jars (copied to PACKAGE/lib), the
     * generated classes and the java classes named in sybase-easerver-config.xml.
     */
    private String getClassPath(String tempDir, String packageDir)
    {
        ManifestUtil mfu;
        try
        {
            // Opened only for the manifest and closed at once; a jar without one gets an empty
            // manifest.
            JarFile jarFile = new JarFile(_originalJarFile);
            Manifest manifest = jarFile.getManifest();
            jarFile.close();
            mfu = new ManifestUtil(manifest != null ? manifest : new Manifest());
        }
        catch (IOException ex)
        {
            throw new SystemException(ex);
        }
        String cpath;
        // A standalone jar and a jar of an application resolve the manifest Class-Path
        // differently; only the latter uses the entries from setManifestClasspathEntries.
        if (_parentApplication == null || _parentApplication.length() == 0)
            cpath = mfu.getClassPath("ejbjar", _packageSuffix, "");
        else
            cpath = mfu.getClassPath("applications", _parentApplication, "lib", _manifestClasspathEntries);
        if (cpath == null)
            cpath = "";

        // Entries start with "~/", relative to the server home; generateClasses expands them.
        cpath = FileUtil.appendPath(cpath, "~/deploy/ejbjars/" + _packageSuffix + ".jar");
        // The package directory is on the path for the classes generateClasses compiles into it.
        cpath = FileUtil.appendPath(cpath, "~/deploy/ejbjars/" + _packageSuffix);

        // Each .jar found in the extracted archive is copied to PACKAGE/lib and put on the path.
        List jarFiles = FileUtil.findFiles(tempDir, "*.jar");
        for (Iterator i = jarFiles.iterator(); i.hasNext();)
        {
            String file = ((String) i.next()).replace('\\', '/');
            String jarName = StringUtil.afterLast("/", file);
            FileUtil.copyFile(file, packageDir + "/lib/" + jarName);
            cpath = FileUtil.appendPath(cpath, "~/deploy/ejbjars/" + _packageSuffix + "/lib/" + jarName);
        }

        cpath = FileUtil.appendPath(cpath, "~/genfiles/java/classes");

        if (_easConfigUtil != null)
        {
            Properties packageProps = _easConfigUtil.getPackageProps();
            // A missing property list or property gives "", so no classes are added.
            String javaClassProp = packageProps != null ? packageProps.getProperty("com.sybase.jaguar.package.java.classes", "") : "";
            if (javaClassProp.length() > 0)
            {
                List javaClassList = ListUtil.getCommaSeparatedList(javaClassProp);
                String javaClassPath = EntityFileUtil.getClassPathOfList(EntityFileUtil.getListConfigXmlOfJavaClasses(javaClassList));
                if (javaClassPath.length() > 0)
                    cpath = FileUtil.appendPath(cpath, javaClassPath);
            }
        }
        return cpath;
    }

    // ------------------------------------------------------------------
    // generated classes
    // ------------------------------------------------------------------

    /**
     * Writes the classes of the package into deploy/ejbjars/PACKAGE and compiles them: the
     * PackageInfo, and per session bean its component (a subclass of the bean class) with the
     * objects and homes of its interfaces (BEANRemote, BEANRemoteHome, BEANLocal, BEANLocalHome),
     * per message-driven bean its component, a MessageListener that hands each message to the
     * bean. The djc task of the recompile target completes them (their _DJC classes).
     */
    private void generateClasses(String packageDir, String cpath)
    {
        // the class path of the package's class loader
        List jars = new ArrayList();
        // Only entries that exist on disk are used; e.g. a Class-Path entry for a missing jar is
        // dropped.
        for (Iterator i = ListUtil.getListWithSeparator(cpath, ";").iterator(); i.hasNext();)
        {
            String path = FileUtil.expandHomeRelativePath((String) i.next());
            if (new File(path).exists())
                jars.add(path);
        }
        URL[] urls = new URL[jars.size()];
        StringBuffer classPath = new StringBuffer();
        try
        {
            for (int i = 0; i < urls.length; i++)
            {
                urls[i] = new File((String) jars.get(i)).toURI().toURL();
                // Each entry also goes to the compiler's path, ';'-separated, a trailing ';'
                // before the compiler's own path.
                classPath.append(jars.get(i)).append(';');
            }
        }
        catch (IOException ex)
        {
            throw new EjbCompilerException(ex);
        }
        // Its parent is the deploy tool's own loader; classes are only inspected, as loadClass
        // does not initialize them.
        ClassLoader cl = new URLClassLoader(urls, EjbCompiler.class.getClassLoader());
        _beanClassLoader = cl;

        // Any bean that is neither Session nor MessageDriven is cast to Entity.
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            XmlElement bean = (XmlElement) i.next();
            if (bean instanceof Session)
                generateSession((Session) bean, cl);
            else if (bean instanceof MessageDriven)
                generateMessageDriven((MessageDriven) bean, cl);
            else
                generateEntity((Entity) bean, cl);
        }
        // Must follow the beans' classes and precede the endpoints: it lists every class in
        // _toCompile at this point.
        generatePackageInfo();
        // not components: the objects the web service endpoints call
        for (Iterator i = _webServiceBeans.iterator(); i.hasNext();)
            generateEndpoint((Session) i.next(), cl);

        JavaCompiler compiler = JavaCompiler.getInstance();
        compiler.setClassDir(packageDir);
        compiler.setClassPath(classPath + compiler.getClassPath());
        // All generated classes in one compile, since they refer to each other.
        compiler.compile(_toCompile);
    }

    private void generateSession(Session bean, ClassLoader cl)
    {
        String ejbName = getEjbName(bean);
        String component = getComponentName(ejbName);
        Class beanClass = loadClass(getEjbClass(bean), cl);
        // Both types match exactly and in case; any other session-type counts as stateless.
        boolean stateful = "Stateful".equals(getText(bean.getSessionType()));
        boolean beanManaged = "Bean".equals(getText(bean.getTransactionType()));
        // Checked before anything is written, so a bean without a suitable ejbCreate fails the
        // deploy.
        checkEjbCreate(beanClass, stateful);
        generateComponent(component, beanClass, null, null);

        // e.g. for component C with only a remote pair, container-managed: "C
        // RemoteHome.$component.getInstance(), CRemote.$component.getInstance(), null, null,
        // false" (without the space).
        String home = getText(bean.getHome());
        String remote = getText(bean.getRemote());
        String localHome = getText(bean.getLocalHome());
        String local = getText(bean.getLocal());
        // the homes and objects a stateless bean's context gives, as "home, object, local home, local object"
        String context = (home != null && remote != null ? component + "RemoteHome.$component.getInstance(), "
            + component + "Remote.$component.getInstance(), " : "null, null, ")
            + (localHome != null && local != null ? component + "LocalHome.$component.getInstance(), "
            + component + "Local.$component.getInstance(), " : "null, null, ") + beanManaged;
        // A home without its object interface, or the reverse, produces neither class.
        if (home != null && remote != null)
        {
            generateObject(component, loadClass(remote, cl), false, stateful, context);
            generateHome(component, loadClass(home, cl), false, stateful, beanManaged);
        }
        if (localHome != null && local != null)
        {
            generateObject(component, loadClass(local, cl), true, stateful, context);
            generateHome(component, loadClass(localHome, cl), true, stateful, beanManaged);
        }
    }

    /**
     * A bean's component, a subclass of the bean class. That of an entity bean may leave abstract
     * methods unresolved; a container-managed one's is its persistent class.
     */
    private void generateComponent(String component, Class beanClass, Entity entity, List homes)
    {
        ClassWriter cw = new ClassWriter(component);
        // Abstract; the _DJC subclass that the recompile target makes completes it.
        cw.setAbstract();
        cw.setSuperclass(beanClass.getName());
        cw.beginClass();
        List attributes = new ArrayList();
        attributes.add(cw.invoke("NamingContext", component + ".class"));
        attributes.add(cw.invoke("NoAutoInit"));
        if (entity != null)
            attributes.add(cw.invoke("AllowUnresolvedAbstractMethods"));
        // Only container-managed entities get persistent fields and queries; other components are
        // plain subclasses.
        if (entity != null && isContainerManaged(entity))
            generatePersistence(entity, beanClass, homes, cw, attributes);
        // Writes the $attributes field into this class as well as the $SA class, so it must come
        // between beginClass and endClass.
        writeAttributes(cw, attributes);
        writeComponentField(cw, component);
        cw.endClass();
        addClass(cw);
    }

    /**
     * BEANRemote or BEANLocal: each business method of the interface calls the bean, a pooled one
     * of a stateless session or the one of the stateful session. Only the remote one is reached
     * over IIOP.
     */
    private void generateObject(String component, Class objectInterface, boolean local, boolean stateful, String context)
    {
        String suffix = local ? "Local" : "Remote";
        String name = component + suffix;
        ClassWriter cw = new ClassWriter(name);
        cw.setAbstract();
        cw.setSuperclass(RemoteObject.class);
        cw.addImplements(objectInterface.getName());
        // Only the remote object of a stateful session also implements EJBStatefulSession.
        if (stateful && !local)
            cw.addImplements(EJBStatefulSession.class.getName());
        cw.beginClass();
        List attributes = new ArrayList();
        if (!local)
            attributes.add(cw.invoke("RemoteInterface", objectInterface.getName() + ".class"));
        if (!stateful)
            attributes.add(cw.invoke("SharedObject"));
        attributes.add(cw.invoke("AllowUnresolvedAbstractMethods"));
        attributes.add(cw.invoke("NoAutoInit"));
        writeAttributes(cw, attributes);
        writeComponentField(cw, name);
        writeBusinessMethods(cw, component, objectInterface, stateful);

        // EJBObject or EJBLocalObject
        Class homeType = local ? EJBLocalHome.class : EJBHome.class;
        // Returns the home of the same suffix, e.g. CRemote gives CRemoteHome.
        MethodWriter mw = cw.newMethod(homeType, local ? "getEJBLocalHome" : "getEJBHome");
        mw.beginMethod();
        mw.returnValue(mw.cast(homeType, mw.invoke(component + suffix + "Home.$component.getInstance")));
        mw.endMethod();

        mw = cw.newMethod(Object.class, "getPrimaryKey");
        if (!local)
            mw.addException(RemoteException.class);
        mw.beginMethod();
        // A session bean has no primary key: this always throws, EJBException for a local and
        // RemoteException for a remote object.
        mw.throwRuntimeException(mw.newObject(local ? EJBException.class.getName() : RemoteException.class.getName(),
            mw.invoke(EjbServerLog.class.getName() + ".getInstance().formatSessionBeanHasNoPrimaryKey")));
        mw.endMethod();

        mw = cw.newMethod(void.class, "remove");
        mw.addException(RemoveException.class);
        mw.beginMethod();
        mw.call("$removeSession");
        mw.endMethod();

        // How a pooled stateless bean is made: setSessionContext, $endSetContext, then
        // ejbCreate(); an exception from ejbCreate is rethrown through ExceptionUtil.rethrow.
        if (!stateful)
        {
            mw = cw.newMethod(Object.class, "$newBean");
            mw.beginMethod();
            mw.writeln(component + " $bean = " + mw.cast(component, mw.invoke(component + ".$component.getInstance")) + ";");
            mw.writeln(SessionContext.class.getName() + " $context = new " + SessionContext.class.getName() + "(" + context + ");");
            mw.writeln("$bean.setSessionContext($context);");
            // After setSessionContext and before ejbCreate, the order of the EJB life cycle.
            mw.writeln("$context.$endSetContext();");
            mw.beginTry();
            mw.writeln("$bean.ejbCreate();");
            LocalVariable ex = mw.catchException();
            mw.throwRuntimeException(mw.invoke(ExceptionUtil.class.getName() + ".rethrow", ex));
            mw.endTry();
            mw.returnValue("$bean");
            mw.endMethod();
        }

        cw.endClass();
        addClass(cw);
    }

    /**
     * The business methods of an object interface, each calling a bean: the one of the stateful
     * session, or one from the pool that is put back when the call returned.
     */
    private void writeBusinessMethods(ClassWriter cw, String component, Class objectInterface, boolean stateful)
    {
        java.lang.reflect.Method[] methods = objectInterface.getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            // Methods declared by javax.ejb interfaces are not forwarded to the bean.
            if (methods[i].getDeclaringClass().getName().startsWith("javax.ejb."))
                continue;
            MethodWriter mw = cw.newMethod(methods[i]);
            mw.beginMethod();
            boolean isVoid = methods[i].getReturnType() == void.class;
            if (stateful)
            {
                // A stateful session calls its own bean; there is no pool to return it to.
                String call = mw.invoke(mw.cast(component, "$getSessionBean()") + "." + methods[i].getName(), mw.getParameterList());
                if (isVoid)
                    mw.writeln(call + ";");
                else
                    mw.returnValue(call);
            }
            else
            {
                // The result is held in $result so the bean goes back to the pool before the
                // method returns.
                mw.writeln(component + " $bean = " + mw.cast(component, "$getBean()") + ";");
                String call = mw.invoke("$bean." + methods[i].getName(), mw.getParameterList());
                if (isVoid)
                    mw.writeln(call + ";");
                else
                    mw.writeln(JavaType.getName(methods[i].getReturnType()) + " $result = " + call + ";");
                mw.writeln("$putBean($bean);");
                if (!isVoid)
                    mw.returnValue("$result");
            }
            mw.endMethod();
        }
    }

    /**
     * BEANRemoteHome or BEANLocalHome: create gives the shared object of a stateless session, or
     * makes a stateful session (object and bean, created with ejbCreate).
     */
    private void generateHome(String component, Class homeInterface, boolean local, boolean stateful, boolean beanManaged)
    {
        String object = component + (local ? "Local" : "Remote");
        String name = object + "Home";
        ClassWriter cw = new ClassWriter(name);
        cw.setAbstract();
        cw.setSuperclass(RemoteObject.class);
        cw.addImplements(homeInterface.getName());
        cw.beginClass();
        List attributes = new ArrayList();
        if (!local)
            attributes.add(cw.invoke("RemoteInterface", homeInterface.getName() + ".class"));
        attributes.add(cw.invoke("SharedObject"));
        attributes.add(cw.invoke("AllowUnresolvedAbstractMethods"));
        attributes.add(cw.invoke("NoAutoInit"));
        writeAttributes(cw, attributes);
        writeComponentField(cw, name);

        java.lang.reflect.Method[] methods = homeInterface.getMethods();
        Class objectInterface = null;
        for (int i = 0; i < methods.length; i++)
        {
            // Only methods whose names start with create are written here.
            if (!methods[i].getName().startsWith("create"))
                continue;
            MethodWriter mw = cw.newMethod(methods[i]);
            mw.beginMethod();
            if (stateful)
            {
                // Object and bean are made, the context gets both, ejbCreateX runs, and only then
                // is the bean attached to the object.
                mw.writeln(object + " $object = " + mw.cast(object, mw.invoke(object + ".$component.getInstance")) + ";");
                mw.writeln(component + " $bean = " + mw.cast(component, mw.invoke(component + ".$component.getInstance")) + ";");
                // Same order as the stateless context (remote home and object, then local ones);
                // only this home's pair is filled.
                String context = local ? "null, null, this, $object, " : "this, $object, null, null, ";
                mw.writeln(SessionContext.class.getName() + " $context = new " + SessionContext.class.getName() + "(" + context + beanManaged + ");");
                mw.writeln("$bean.setSessionContext($context);");
                mw.writeln("$context.$endSetContext();");
                // e.g. createFoo(...) calls ejbCreateFoo(...): "ejbC" plus the name after its 'c'.
                mw.writeln(mw.invoke("$bean.ejbC" + methods[i].getName().substring(1), mw.getParameterList()) + ";");
                mw.writeln("$object.$setSessionBean($bean);");
                mw.returnValue("$object");
            }
            else
                mw.returnValue(mw.cast(methods[i].getReturnType().getName(), mw.invoke(object + ".$component.getInstance")));
            mw.endMethod();
            // Ends as the return type of the last create method; getEJBMetaData needs it, so a
            // remote home needs at least one create method.
            objectInterface = methods[i].getReturnType();
        }
        // EJBHome
        if (!local)
            writeMetaData(cw, homeInterface, objectInterface, String.valueOf(!stateful));
        cw.endClass();
        addClass(cw);
    }

    /**
     * EJBHome.getEJBMetaData: the home's interfaces, then whether a session bean is stateless or
     * an entity bean's primary key class.
     */
    private static void writeMetaData(ClassWriter cw, Class homeInterface, Class objectInterface, String last)
    {
        MethodWriter mw = cw.newMethod(javax.ejb.EJBMetaData.class, "getEJBMetaData");
        mw.beginMethod();
        // last is "true" or "false" for a session (stateless or not), or the primary key class
        // literal for an entity.
        mw.returnValue(mw.newObject(com.sybase.ejb.client.EjbMetaData.class.getName(), mw.invoke("getHomeHandle"), homeInterface.getName() + ".class",
            objectInterface.getName() + ".class", last));
        mw.endMethod();
    }

    private void generateMessageDriven(MessageDriven bean, ClassLoader cl)
    {
        String component = getComponentName(getEjbName(bean));
        Class beanClass = loadClass(getEjbClass(bean), cl);
        // A message-driven bean needs ejbCreate() without parameters, like a stateless session.
        checkEjbCreate(beanClass, false);

        ClassWriter cw = new ClassWriter(component);
        cw.setAbstract();
        cw.setSuperclass(com.sybase.ejb.server.MessageListener.class);
        cw.beginClass();
        List attributes = new ArrayList();
        attributes.add(cw.invoke("NamingContext", component + ".class"));
        attributes.add(cw.invoke("NoAutoInit"));
        writeAttributes(cw, attributes);
        writeComponentField(cw, component);
        // Bean and context are private to each listener instance and made on first use.
        InstanceField beanField = cw.newInstanceField(beanClass.getName(), "$bean");
        beanField.setPrivate();
        InstanceField contextField = cw.newInstanceField(MessageDrivenContext.class.getName(), "$context");
        contextField.setPrivate();

        MethodWriter mw = cw.newMethod(Component.class, "$getComponent");
        mw.beginMethod();
        mw.returnValue("$component");
        mw.endMethod();

        mw = cw.newMethod(MessageDrivenContext.class, "$getContext");
        mw.beginMethod();
        // Made on first use and kept for later messages.
        mw.beginIf(contextField + " == null");
        mw.assign(contextField, mw.newObject(MessageDrivenContext.class.getName()));
        mw.endIf();
        mw.returnValue(contextField);
        mw.endMethod();

        // each listener thread has an instance of its own, and its bean
        mw = cw.newMethod(void.class, "onMessage");
        mw.addParameter(javax.jms.Message.class, "message");
        mw.beginMethod();
        // The bean is made on the first message: new instance, context, then ejbCreate; later
        // messages reuse it.
        mw.beginIf(beanField + " == null");
        mw.assign(beanField, mw.newObject(beanClass.getName()));
        mw.call(beanField + ".setMessageDrivenContext", mw.invoke("$getContext"));
        mw.beginTry();
        mw.call(beanField + ".ejbCreate");
        LocalVariable ex = mw.catchException();
        mw.throwRuntimeException(mw.invoke(ExceptionUtil.class.getName() + ".rethrow", ex));
        mw.endTry();
        mw.endIf();
        mw.call(beanField + ".onMessage", "message");
        // Acknowledged only after onMessage returned; an exception from onMessage skips the
        // acknowledgement.
        mw.call("$acknowledge", "message");
        mw.endMethod();

        cw.endClass();
        addClass(cw);
    }

    /**
     * An entity bean's component, a subclass of the bean class, with the objects and homes of its
     * interfaces. A container-managed bean's component is its persistent class: a public field
     * per cmp-field behind the abstract accessors, its primary key, and a query method per finder
     * and ejbSelect method (findByPrimaryKey by the key, the others by their EJB QL); its PersistentObject attribute,
     * naming the data source, is in the configuration script.
     */
    private void generateEntity(Entity bean, ClassLoader cl)
    {
        String component = getComponentName(getEjbName(bean));
        Class beanClass = loadClass(getEjbClass(bean), cl);
        List homes = new ArrayList();
        // A home is used only with its object interface; a home without one is ignored.
        if (getText(bean.getHome()) != null && getText(bean.getRemote()) != null)
            homes.add(loadClass(getText(bean.getHome()), cl));
        if (getText(bean.getLocalHome()) != null && getText(bean.getLocal()) != null)
            homes.add(loadClass(getText(bean.getLocalHome()), cl));
        generateComponent(component, beanClass, bean, homes);

        for (Iterator i = homes.iterator(); i.hasNext();)
        {
            Class home = (Class) i.next();
            // Local or remote is told by the home's type, since the list may hold either.
            boolean local = EJBLocalHome.class.isAssignableFrom(home);
            // The cast gives both branches of the conditional one type.
            Class object = loadClass(getText(local ? (XmlElement) bean.getLocal() : bean.getRemote()), cl);
            generateEntityObject(component, object, local);
            generateEntityHome(component, home, object, getText(bean.getPrimKeyClass()), local, isContainerManaged(bean));
        }
    }

    private void generatePersistence(Entity bean, Class beanClass, List homes, ClassWriter cw, List attributes)
    {
        String component = cw.getName();
        String keyField = getText(bean.getPrimkeyField());
        // without a primkey-field the key is an instance of the primary key class, its fields cmp-fields
        Class keyClass = keyField == null ? loadClass(getText(bean.getPrimKeyClass()), beanClass.getClassLoader()) : null;
        MethodWriter key = cw.newMethod(Object.class, "getPrimaryKey");
        key.beginMethod();
        if (keyField != null)
        {
            // With a primkey-field the key is that cmp-field's value.
            attributes.add(cw.invoke("PrimaryKeyField", MethodWriter.string(keyField)));
            key.returnValue(keyField);
        }
        else
        {
            attributes.add(cw.invoke("PrimaryKeyClass", keyClass.getName() + ".class"));
            // Otherwise a new key object is made; each cmp-field it also has as a public field is
            // copied into it below.
            key.writeln(keyClass.getName() + " $key = " + key.newObject(keyClass.getName()) + ";");
        }
        for (Iterator i = bean.getCmpFieldList().iterator(); i.hasNext();)
        {
            String field = getText(((com.sybase.djc.deploy.ejbjar.dd.CmpField) i.next()).getFieldName());
            String property = StringUtil.getUpperFirst(field);
            Class type;
            try
            {
                // A cmp-field's type is its getter's return type, e.g. field name gives getName; a
                // field without a getter fails the deploy.
                type = beanClass.getMethod("get" + property).getReturnType();
            }
            catch (NoSuchMethodException ex)
            {
                throw new EjbCompilerException(ex);
            }
            attributes.add(cw.invoke("PersistentField", MethodWriter.string(field)));
            // The PersistentField attribute and the public field both take the cmp-field's name.
            cw.newInstanceField(type, field).setPublic();
            MethodWriter mw = cw.newMethod(type, "get" + property);
            mw.beginMethod();
            mw.returnValue(field);
            mw.endMethod();
            mw = cw.newMethod(void.class, "set" + property);
            mw.addParameter(type, "value");
            mw.beginMethod();
            mw.assign("this." + field, "value");
            mw.endMethod();
            if (keyField == null && hasField(keyClass, field))
                key.assign("$key." + field, field);
        }
        if (keyField == null)
            key.returnValue("$key");
        key.endMethod();

        // the persistence manager makes the objects of a query with $getInstance, an ejbSelect's
        // objects of this bean through the objects' classes that $ejb names
        StaticField ejb = cw.newStaticField(String.class, "$ejb", MethodWriter.string(component));
        ejb.setPublic();
        ejb.setFinal();
        MethodWriter mw = cw.newMethod(component, "$getInstance");
        mw.setStatic();
        mw.beginMethod();
        mw.returnValue(mw.cast(component, mw.invoke("$component.getInstance")));
        mw.endMethod();

        // a static query method per finder of the homes and per ejbSelectX method of the bean
        // (selectX), the persistence manager reading its signature
        List sources = new ArrayList(homes);
        // The bean class comes last, so the homes' finders are handled first; ejbSelect names
        // become selectX and never clash with findX.
        sources.add(beanClass);
        List finders = new ArrayList();
        for (Iterator i = sources.iterator(); i.hasNext();)
        {
            Class source = (Class) i.next();
            boolean select = source == beanClass;
            java.lang.reflect.Method[] methods = source.getMethods();
            for (int j = 0; j < methods.length; j++)
            {
                if (!methods[j].getName().startsWith(select ? "ejbSelect" : "find"))
                    continue;
                // e.g. ejbSelectNames becomes selectNames: "s" plus the name from its fifth
                // character.
                String name = select ? "s" + methods[j].getName().substring(4) : methods[j].getName();
                // Each name is written once: a finder in both homes, or an overload, is taken from
                // the first method met.
                if (finders.contains(name))
                    continue;
                finders.add(name);
                boolean collection = java.util.Collection.class.isAssignableFrom(methods[j].getReturnType());
                // An ejbSelect keeps its declared type; a finder returns java.util.Collection or
                // the bean's component.
                String result = select ? JavaType.getName(methods[j].getReturnType()) : collection ? java.util.Collection.class.getName() : component;
                mw = cw.newMethod(result, name);
                mw.setStatic();
                Class[] types = methods[j].getParameterTypes();
                for (int k = 0; k < types.length; k++)
                    mw.addParameter(types[k], "p" + (k + 1));
                mw.beginMethod();
                String query = mw.invoke(com.sybase.ejb.server.EntityObject.class.getName() + ".getQueryMethod", "$component", MethodWriter.string(name));
                StringBuffer args = new StringBuffer();
                for (int k = 0; k < types.length; k++)
                    args.append(k == 0 ? "" : ", ").append(mw.getParameterList().getParameter(k).getObject());
                // Up to three arguments go to invoke directly, more in an Object array through
                // invokeWithArray.
                String call = types.length <= 3 ? query + ".invoke(" + args + ")"
                    : query + ".invokeWithArray(" + mw.getParameterList().getObjectArray() + ")";
                mw.returnValue(JavaType.unwrapObject(result, call));
                mw.endMethod();
                String signature = name + mw.getParameterList().toStringWithTypes();
                // findByPrimaryKey needs no query element; every other finder and select must have
                // one, or getQuery fails the deploy.
                if (name.equals("findByPrimaryKey"))
                    attributes.add(cw.invoke("QueryMethod", MethodWriter.string(signature)) + ".sql(\"default\")");
                else
                {
                    // the objects a query selects are local ones: remote ones for an ejbSelect whose
                    // result-type-mapping says Remote, and for a finder of a bean with no local interface
                    com.sybase.djc.deploy.ejbjar.dd.Query q = getQuery(bean, methods[j].getName());
                    boolean remote = select ? "Remote".equals(getText(q.getResultTypeMapping())) : getText(bean.getLocal()) == null;
                    attributes.add(cw.invoke("QueryMethod", MethodWriter.string(signature)) + ".ejbql("
                        + MethodWriter.string(getText(q.getEjbQl())) + ")" + (remote ? ".remote(true)" : ""));
                }
                // Finders end here; the homes call these static methods (see generateEntityHome).
                if (!select)
                    continue;
                // the bean's ejbSelect method runs it
                mw = cw.newMethod(methods[j]);
                mw.beginMethod();
                // A single-valued ejbSelect turns no match into ObjectNotFoundException; a
                // collection result is returned as is.
                if (collection)
                    mw.returnValue(mw.invoke(name, mw.getParameterList()));
                else
                    returnFound(mw, mw.invoke(name, mw.getParameterList()));
                mw.endMethod();
            }
        }
    }

    private static boolean isContainerManaged(Entity bean)
    {
        return "Container".equals(getText(bean.getPersistenceType()));
    }

    /** The bean's query for the finder or select method. */
    private static com.sybase.djc.deploy.ejbjar.dd.Query getQuery(Entity bean, String method)
    {
        for (Iterator i = bean.getQueryList().iterator(); i.hasNext();)
        {
            com.sybase.djc.deploy.ejbjar.dd.Query query = (com.sybase.djc.deploy.ejbjar.dd.Query) i.next();
            // The first query whose method-name matches is used; method-params are not compared,
            // so overloads share one query.
            if (method.equals(getText(query.getQueryMethod().getMethodName())))
                return query;
        }
        throw new EjbCompilerException("no query for " + method + " of " + getEjbName(bean));
    }

    private static boolean hasField(Class c, String field)
    {
        try
        {
            // Public fields only, inherited ones included, as Class.getField finds them.
            c.getField(field);
            return true;
        }
        catch (NoSuchFieldException ex)
        {
            return false;
        }
    }

    /**
     * BEANRemote or BEANLocal of an entity bean: each business method calls a bean with the state
     * of the object's entity, which is stored when it returned.
     */
    private void generateEntityObject(String component, Class objectInterface, boolean local)
    {
        ClassWriter cw = beginEntityClass(component, local ? "Local" : "Remote", com.sybase.ejb.server.EntityObject.class,
            objectInterface, local);
        // An entity object takes the pooled path: a bean per call, put back when it returned.
        writeBusinessMethods(cw, component, objectInterface, false);
        // the object of an entity that an ejbSelect gave
        MethodWriter mw = cw.newMethod(cw.getName(), "$getInstance");
        mw.setStatic();
        mw.addParameter(Object.class, "key");
        mw.beginMethod();
        // Gives the local or remote object of an existing key, by the class it is generated into.
        mw.returnValue(mw.cast(cw.getName(), mw.invoke(com.sybase.ejb.server.EntityObject.class.getName() + ".getObject", component + ".$component", String.valueOf(local), "key")));
        mw.endMethod();
        cw.endClass();
        addClass(cw);
    }

    /**
     * BEANRemoteHome or BEANLocalHome of an entity bean: create runs ejbCreate and ejbPostCreate
     * around the entity's creation, a finder the bean's query method (container-managed) or its
     * ejbFind method (bean-managed), any other method of the home interface the bean's ejbHome
     * method on an instance without identity.
     */
    private void generateEntityHome(String component, Class homeInterface, Class objectInterface, String keyClass, boolean local, boolean cmp)
    {
        ClassWriter cw = beginEntityClass(component, local ? "LocalHome" : "RemoteHome", com.sybase.ejb.server.EntityHome.class,
            homeInterface, local);

        java.lang.reflect.Method[] methods = homeInterface.getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            String method = methods[i].getName();
            String result = methods[i].getReturnType().getName();
            // create order: context, bean, ejbCreateX giving the key, $create for the entity,
            // ejbPostCreateX, then $putBean; ejbPostCreate must follow $create.
            if (method.startsWith("create"))
            {
                MethodWriter mw = cw.newMethod(methods[i]);
                mw.beginMethod();
                mw.writeln(com.sybase.ejb.server.EntityContext.class.getName() + " $context = $newContext();");
                mw.writeln(component + " $bean = " + mw.cast(component, "$newBean($context)") + ";");
                // e.g. createOrder(...) calls ejbCreateOrder(...) and then
                // ejbPostCreateOrder(...).
                mw.writeln("java.lang.Object $key = " + mw.invoke("$bean.ejbC" + method.substring(1), mw.getParameterList()) + ";");
                mw.writeln(com.sybase.ejb.server.EntityObject.class.getName() + " $object = $create($bean, $key, $context);");
                mw.writeln(mw.invoke("$bean.ejbPostC" + method.substring(1), mw.getParameterList()) + ";");
                mw.writeln("$object.$putBean($bean);");
                mw.returnValue(mw.cast(result, "$object"));
                mw.endMethod();
            }
            else if (method.startsWith("find"))
            {
                MethodWriter mw = cw.newMethod(methods[i]);
                mw.beginMethod();
                // Container-managed finders call the component's static query method; bean-managed
                // ones call ejbFindX on a bean without identity.
                String find = cmp ? mw.invoke(component + "." + method, mw.getParameterList())
                    : mw.invoke(mw.cast(component, "$newBean()") + ".ejbF" + method.substring(1), mw.getParameterList());
                // Collections go through $getObjects; a single container-managed result turns no
                // match into ObjectNotFoundException, a bean-managed one is returned as found.
                if (java.util.Collection.class.isAssignableFrom(methods[i].getReturnType()))
                    mw.returnValue(mw.invoke("$getObjects", find));
                else if (!cmp)
                    mw.returnValue(mw.cast(result, mw.invoke("$getObject", find)));
                else
                    returnFound(mw, mw.cast(result, mw.invoke("$getObject", find)));
                mw.endMethod();
            }
            else if (!methods[i].getDeclaringClass().getName().startsWith("javax.ejb."))
            {
                // e.g. count() calls ejbHomeCount() on a bean without identity.
                MethodWriter mw = cw.newMethod(methods[i]);
                mw.beginMethod();
                String call = mw.invoke(mw.cast(component, "$newBean()") + ".ejbHome" + StringUtil.getUpperFirst(method), mw.getParameterList());
                if (methods[i].getReturnType() == void.class)
                    mw.writeln(call + ";");
                else
                    mw.returnValue(call);
                mw.endMethod();
            }
        }
        // EJBHome
        if (!local)
            writeMetaData(cw, homeInterface, objectInterface, keyClass + ".class");
        cw.endClass();
        addClass(cw);
    }

    /**
     * Returns the result of a single-valued query, its PersistentObjectNotFoundException thrown as
     * an ObjectNotFoundException.
     */
    private static void returnFound(MethodWriter mw, String value)
    {
        mw.beginTry();
        mw.returnValue(value);
        LocalVariable ex = mw.catchException(com.sybase.djc.PersistentObjectNotFoundException.class);
        mw.throwCheckedException(mw.newObject(javax.ejb.ObjectNotFoundException.class.getName(), mw.invoke(ex + ".getMessage")));
        mw.endTry();
    }

    /**
     * An entity bean's object or home (the only instance of a home is shared), with the method
     * that gives the bean's component.
     */
    private ClassWriter beginEntityClass(String component, String suffix, Class superclass, Class implemented, boolean local)
    {
        ClassWriter cw = new ClassWriter(component + suffix);
        cw.setAbstract();
        cw.setSuperclass(superclass);
        cw.addImplements(implemented.getName());
        cw.beginClass();
        List attributes = new ArrayList();
        if (!local)
            attributes.add(cw.invoke("RemoteInterface", implemented.getName() + ".class"));
        // Only homes are shared objects.
        if (suffix.endsWith("Home"))
            attributes.add(cw.invoke("SharedObject"));
        attributes.add(cw.invoke("AllowUnresolvedAbstractMethods"));
        attributes.add(cw.invoke("NoAutoInit"));
        writeAttributes(cw, attributes);
        writeComponentField(cw, component + suffix);
        // Links the object or home to the bean's component, e.g. CRemote to C.
        MethodWriter mw = cw.newMethod(Component.class, "$getBeanComponent");
        mw.beginMethod();
        mw.returnValue(component + ".$component");
        mw.endMethod();
        return cw;
    }

    /**
     * The components of the package, as the server's compiler and name service read them.
     */
    private void generatePackageInfo()
    {
        ClassWriter cw = new ClassWriter(JavaClass.getName(getEjbPackage(), "PackageInfo"));
        cw.beginClass();
        cw.writeln("public static final com.sybase.djc.attributes.Attribute[] attributes =");
        cw.begin();
        cw.writeln("com.sybase.djc.attributes.AttributeFactory.IgnorePrivateMethods(),");
        cw.ends();
        cw.writeln("public static final Class[] components =");
        cw.begin();
        for (Iterator i = _toCompile.iterator(); i.hasNext();)
        {
            String name = ((ClassWriter) i.next()).getName();
            // The $SA attribute holders are not components; every other class in _toCompile so far
            // is listed.
            if (!name.endsWith("$SA"))
                cw.writeln(name + ".class,");
        }
        cw.ends();
        cw.endClass();
        addClass(cw);
    }

    /**
     * A stateless session bean and a message-driven bean need ejbCreate(), a stateful session
     * bean at least one ejbCreate method.
     */
    private void checkEjbCreate(Class beanClass, boolean stateful)
    {
        java.lang.reflect.Method[] methods = beanClass.getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            String name = methods[i].getName();
            // Stateful: any public method whose name starts with ejbCreate; otherwise exactly
            // ejbCreate() without parameters. getMethods sees public methods only, inherited ones
            // included.
            if (stateful ? name.startsWith("ejbCreate") : name.equals("ejbCreate") && methods[i].getParameterTypes().length == 0)
                return;
        }
        throw new EjbCompilerException(EjbServerLog.getInstance().errorEjbCreateIsMissing(beanClass));
    }

    private static Class loadClass(String name, ClassLoader cl)
    {
        try
        {
            // initialize is false, so static initializers of bean classes do not run at deploy
            // time.
            return Class.forName(name, false, cl);
        }
        catch (ClassNotFoundException ex)
        {
            throw new EjbCompilerException(ex);
        }
    }

    private static void writeComponentField(ClassWriter cw, String name)
    {
        // e.g. class X gets $component = new Component(X.class); generated code reaches each class
        // through this field.
        StaticField cf = cw.newStaticField(Component.class, "$component", cw.newObject(Component.class.getName(), name + ".class"));
        cf.setPublic();
        cf.setFinal();
    }

    private void writeAttributes(ClassWriter cw, List attributes)
    {
        // e.g. class C gets C$SA with the attributes and $attributes = C$SA.attributes; the $SA
        // class is compiled with the rest.
        String attributesClassName = cw.getName() + "$SA";
        StaticField attributesField = cw.newStaticField(Attribute[].class, "$attributes", attributesClassName + ".attributes");
        attributesField.setPublic();
        attributesField.setFinal();

        ClassWriter acw = new ClassWriter(attributesClassName);
        acw.setSuperclass(AttributeFactory.class);
        acw.beginClass();
        acw.writeln("public static final com.sybase.djc.attributes.Attribute[] attributes =");
        acw.begin();
        // Each attribute is an expression written as an array element; Java allows the trailing
        // comma.
        for (Iterator i = attributes.iterator(); i.hasNext();)
            acw.writeln((String) i.next() + ",");
        acw.ends();
        acw.endClass();
        addClass(acw);
    }

    private void addClass(ClassWriter cw)
    {
        _toCompile.add(cw);
    }

    // ------------------------------------------------------------------
    // web services
    // ------------------------------------------------------------------

    /**
     * The stateless session beans with a remote interface that "-ws true", "-ws:BEAN" or, in an
     * application, "-ws:JAR:BEAN" expose; their web app is named by -wsWebAppName, else
     * PACKAGE_ws.
     */
    private void findWebServiceBeans()
    {
        List names = DeployTool.getExposeAsWebServiceList();
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            XmlElement bean = (XmlElement) i.next();
            // Only stateless sessions with a remote interface qualify; a -ws name for any other
            // bean is ignored.
            if (!(bean instanceof Session) || !"Stateless".equals(getText(((Session) bean).getSessionType()))
                || getText(((Session) bean).getRemote()) == null)
                continue;
            String name = getEjbName(bean);
            // In an ear the name is matched as JAR:BEAN, e.g. "orders.jar:Cart".
            if (_jarInEar != null)
                name = _jarInEar + ":" + name;
            if (DeployTool.exposeAllAsWebService() || names.contains(name))
                _webServiceBeans.add(bean);
        }
        // e.g. package orders gives the web app orders_ws.
        if (_webServiceBeans.size() != 0)
            _webServiceWebApp = _wsWebAppName != null ? _wsWebAppName : _packageSuffix + "_ws";
    }

    /**
     * BEANEndpoint: the class of the port component's servlet, each method of the remote
     * interface calling the bean's remote object.
     */
    private void generateEndpoint(Session bean, ClassLoader cl)
    {
        String component = getComponentName(getEjbName(bean));
        Class remoteInterface = loadClass(getText(bean.getRemote()), cl);
        ClassWriter cw = new ClassWriter(component + "Endpoint");
        // Not abstract and with no $SA class, unlike the components.
        cw.addImplements(remoteInterface.getName());
        cw.beginClass();

        MethodWriter mw = cw.newMethod(remoteInterface, "$remote");
        mw.setPrivate();
        mw.beginMethod();
        // Every call looks up the remote object again through its component.
        mw.returnValue(mw.cast(remoteInterface, mw.invoke(component + "Remote.$component.getInstance")));
        mw.endMethod();

        java.lang.reflect.Method[] methods = remoteInterface.getMethods();
        // Every method of the remote interface is forwarded, those it inherits included.
        for (int i = 0; i < methods.length; i++)
        {
            mw = cw.newMethod(methods[i]);
            mw.beginMethod();
            String call = mw.invoke("$remote()." + methods[i].getName(), mw.getParameterList());
            if (methods[i].getReturnType() == void.class)
                mw.writeln(call + ";");
            else
                mw.returnValue(call);
            mw.endMethod();
        }
        cw.endClass();
        addClass(cw);
    }

    /**
     * Per exposed bean a WSDL made from its remote interface and a port component; the web app
     * holding them (its servlets the endpoints, this jar in WEB-INF/lib, the class loader of this
     * package its parent) is deployed with the web compiler, and the descriptor with ejb-links
     * is kept in deploy/ejbjars/PACKAGE/META-INF.
     */
    private void deployWebServices(String tempDir, String packageDir)
    {
        String warDir = FileUtil.pretty(tempDir + "/" + _webServiceWebApp);
        // The context path defaults to the web app name.
        String contextPath = _wsContextPath != null ? _wsContextPath : _webServiceWebApp;
        StringBuffer servlets = new StringBuffer();
        StringBuffer webDescriptions = new StringBuffer();
        StringBuffer ejbDescriptions = new StringBuffer();
        try
        {
            for (Iterator i = _webServiceBeans.iterator(); i.hasNext();)
            {
                Session bean = (Session) i.next();
                String ejbName = getEjbName(bean);
                Class remoteInterface = loadClass(getText(bean.getRemote()), _beanClassLoader);
                String javaPackage = JavaClass.getPackagePrefix(remoteInterface.getName());
                // An interface in the default package gets "urn:" plus the ejb-name.
                String namespace = "urn:" + (javaPackage.length() != 0 ? javaPackage : ejbName);
                String uri = ejbName;
                // -wsEndpointAddressURI applies to one bean, as "BEAN:uri"; e.g. "Cart:shop/cart"
                // gives shop/cart for Cart and the ejb-name for all others.
                if (_wsEndpointAddressURI != null && _wsEndpointAddressURI.startsWith(ejbName + ":"))
                    uri = StringUtil.trimSlashes(StringUtil.afterFirst(":", _wsEndpointAddressURI));

                SybEmitter emitter = new SybEmitter();
                emitter.setCls(remoteInterface);
                emitter.setIntfNamespace(namespace);
                emitter.setServiceElementName(ejbName);
                emitter.setServicePortName(ejbName);
                emitter.setLocationUrl("http://localhost/" + StringUtil.trimSlashes(contextPath) + "/" + uri);
                if (_wsStyle != null)
                    emitter.setStyle(_wsStyle.toLowerCase());
                if (_wsUse != null)
                    emitter.setUse(_wsUse.toLowerCase());
                String wsdl = emitter.emitToString(SybEmitter.MODE_ALL);
                String mapping = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<java-wsdl-mapping xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
                    + "  xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://www.ibm.com/webservices/xsd/j2ee_jaxrpc_mapping_1_1.xsd\" version=\"1.1\">\n"
                    + "  <package-mapping><package-type>" + javaPackage + "</package-type><namespaceURI>" + namespace
                    + "</namespaceURI></package-mapping>\n"
                    + "</java-wsdl-mapping>\n";
                // WSDL and mapping are written twice, to WEB-INF of the web app and META-INF of
                // the package, matching the paths in the descriptions below.
                writeFile(warDir + "/WEB-INF/wsdl/" + ejbName + ".wsdl", wsdl);
                writeFile(warDir + "/WEB-INF/" + ejbName + "-mapping.xml", mapping);
                writeFile(packageDir + "/META-INF/wsdl/" + ejbName + ".wsdl", wsdl);
                writeFile(packageDir + "/META-INF/" + ejbName + "-mapping.xml", mapping);

                String endpoint = getComponentName(ejbName) + "Endpoint";
                String endpointFile = endpoint.replace('.', '/') + ".class";
                // Needs the endpoint class compiled by generateClasses.
                FileUtil.copyFile(FileUtil.pretty(packageDir + "/" + endpointFile), FileUtil.pretty(warDir + "/WEB-INF/classes/" + endpointFile));
                servlets.append("  <servlet><servlet-name>" + ejbName + "</servlet-name><servlet-class>" + endpoint
                    + "</servlet-class></servlet>\n"
                    + "  <servlet-mapping><servlet-name>" + ejbName + "</servlet-name><url-pattern>/" + uri
                    + "</url-pattern></servlet-mapping>\n");
                webDescriptions.append(getWebServiceDescription("WEB-INF", ejbName, namespace, remoteInterface,
                    "<servlet-link>" + ejbName + "</servlet-link>"));
                ejbDescriptions.append(getWebServiceDescription("META-INF", ejbName, namespace, remoteInterface,
                    "<ejb-link>" + ejbName + "</ejb-link>"));
            }
            writeFile(warDir + "/WEB-INF/web.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
                + "  xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd\" version=\"2.4\">\n"
                + servlets + "</web-app>\n");
            writeFile(warDir + "/WEB-INF/webservices.xml", getWebServices(webDescriptions));
            writeFile(packageDir + "/META-INF/webservices.xml", getWebServices(ejbDescriptions));
            // The deployed jar goes to WEB-INF/lib under the package name, e.g. orders.jar.
            FileUtil.copyFile(_deployedJarFile, FileUtil.pretty(warDir + "/WEB-INF/lib/" + _packageSuffix + ".jar"));
        }
        catch (Exception ex)
        {
            // Any failure while writing the web app is an EjbCompilerException.
            throw new EjbCompilerException(ex);
        }
        String warFile = FileUtil.pretty(tempDir + "/" + _webServiceWebApp + ".war");
        // The war stays in the temp dir, which run deletes after this returns.
        FileUtil.jarCreate(warFile, warDir);

        DeployModuleInfo dmi = new DeployModuleInfo();
        dmi.archiveFile = new File(warFile);
        dmi.moduleType = DeployModuleInfo.MODULE_TYPE_WEBAPP;
        dmi.compileDebug = _dmi.compileDebug;
        List args = new ArrayList();
        // The web compiler gets the shared class path buffer and this package's class loader as
        // parent.
        args.add("-package");
        args.add(_webServiceWebApp);
        args.add("-contextPath");
        args.add(contextPath);
        args.add("-ejbPackage");
        args.add(_packageSuffix);
        args.add("-parentCl");
        args.add(getEjbPackage());
        args.add("-cpath");
        args.add(_cpBuffer);
        WebCompiler c = WebCompiler.getInstance();
        c.init(args, dmi);
        c.run();
        // Added only after the web compiler ran without throwing.
        _childWebServiceWebApps.add(dmi);
    }

    private static String getWebServiceDescription(String dir, String ejbName, String namespace, Class remoteInterface, String implBean)
    {
        // dir is WEB-INF for the web app and META-INF for the jar; the paths match where
        // deployWebServices wrote the files.
        return "  <webservice-description>\n"
            + "    <webservice-description-name>" + ejbName + "</webservice-description-name>\n"
            + "    <wsdl-file>" + dir + "/wsdl/" + ejbName + ".wsdl</wsdl-file>\n"
            + "    <jaxrpc-mapping-file>" + dir + "/" + ejbName + "-mapping.xml</jaxrpc-mapping-file>\n"
            + "    <port-component>\n"
            + "      <port-component-name>" + ejbName + "</port-component-name>\n"
            + "      <wsdl-port xmlns:ns=\"" + namespace + "\">ns:" + ejbName + "</wsdl-port>\n"
            + "      <service-endpoint-interface>" + remoteInterface.getName() + "</service-endpoint-interface>\n"
            + "      <service-impl-bean>" + implBean + "</service-impl-bean>\n"
            + "    </port-component>\n"
            + "  </webservice-description>\n";
    }

    private static String getWebServices(StringBuffer descriptions)
    {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<webservices xmlns=\"http://java.sun.com/xml/ns/j2ee\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
            + "  xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee http://www.ibm.com/webservices/xsd/j2ee_web_services_1_1.xsd\" version=\"1.1\">\n"
            + descriptions + "</webservices>\n";
    }

    // ------------------------------------------------------------------
    // names
    // ------------------------------------------------------------------

    /** "ejb.components.PACKAGE" */
    protected String getEjbPackage()
    {
        return "ejb.components." + _packageSuffix;
    }

    /** "ejb.components.PACKAGE.BEAN", the component of the bean itself. */
    protected String getComponentName(String ejbName)
    {
        // e.g. bean Cart in package orders gives ejb.components.orders.Cart.
        return getEjbPackage() + "." + JavaIdentifier.mangle(ejbName);
    }

    protected String getAntPropName(String ejbName, String type, String name)
    {
        // e.g. "ejbjar.orders.Cart.resref.jdbc/Orders"
        return "ejbjar." + _packageSuffix + "." + ejbName + "." + type + "." + name;
    }

    /**
     * The text after the last separator, or the whole text when it has none: "jdbc/Orders" gives
     * "Orders", "Cart" gives "Cart".
     */
    private static String lastPart(String separator, String text)
    {
        int pos = text.lastIndexOf(separator);
        return pos == -1 ? text : text.substring(pos + separator.length());
    }

    private static String getText(XmlElement element)
    {
        if (element == null)
            return null;
        // Empty text counts as absent: callers get null for a missing element and for an empty
        // one.
        String text = element._getText();
        return text != null && text.length() > 0 ? text : null;
    }

    private static String getEjbName(XmlElement bean)
    {
        if (bean instanceof Session)
            return getText(((Session) bean).getEjbName());
        if (bean instanceof Entity)
            return getText(((Entity) bean).getEjbName());
        // Anything not a Session or Entity is taken as MessageDriven.
        return getText(((MessageDriven) bean).getEjbName());
    }

    private static String getEjbClass(XmlElement bean)
    {
        if (bean instanceof Session)
            return getText(((Session) bean).getEjbClass());
        if (bean instanceof Entity)
            return getText(((Entity) bean).getEjbClass());
        return getText(((MessageDriven) bean).getEjbClass());
    }

    /** The home or local home interface of a session or entity bean, or null. */
    private static String getHome(XmlElement bean, boolean local)
    {
        if (bean instanceof Session)
            return getText(local ? (XmlElement) ((Session) bean).getLocalHome() : ((Session) bean).getHome());
        return getText(local ? (XmlElement) ((Entity) bean).getLocalHome() : ((Entity) bean).getHome());
    }

    private XmlElement findBean(String ejbName)
    {
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            XmlElement bean = (XmlElement) i.next();
            if (ejbName.equals(getEjbName(bean)))
                return bean;
        }
        return null;
    }

    /**
     * The component an ejb-ref or ejb-local-ref is bound to ("RemoteHome" or "LocalHome" suffix).
     * An ejb-link names a bean of this jar, or "[../]other.jar#bean" a bean of another jar of the
     * same application; without a link the one bean of this jar with the same home interface is
     * used, and failing that the last part of the reference name.
     */
    protected String resolveEjbLink(String refName, String ejbLink, String homeInterface, String suffix)
    {
        if (ejbLink != null && ejbLink.length() > 0)
        {
            int hashPos = ejbLink.indexOf('#');
            // No '#': a bean of this jar, e.g. "Cart" and "x/Cart" both give ...Cart plus the
            // suffix.
            if (hashPos == -1)
                return getComponentName(lastPart("/", ejbLink)) + suffix;
            String jar = ejbLink.substring(0, hashPos);
            String bean = ejbLink.substring(hashPos + 1);
            // -package: mappings are looked up by the text before '#' as written, e.g.
            // "../other.jar".
            String linkPackage = (String) _javaPackageMappings.get(jar);
            if (linkPackage == null)
            {
                // Otherwise the package comes from the jar's file name, e.g. "../other.jar" gives
                // other.
                String jarName = lastPart("/", jar);
                linkPackage = JavaPackage.getName(StringUtil.removeSuffixIgnoreCase(jarName, ".jar")).toLowerCase();
            }
            linkPackage = JavaIdentifier.mangleIgnoreDots(linkPackage);
            // In an application the application's name is put in front, e.g. app.other.
            if (_parentApplication != null && _parentApplication.length() > 0)
                linkPackage = _parentApplication + "." + linkPackage;
            return "ejb.components." + linkPackage + "." + JavaIdentifier.mangle(bean) + suffix;
        }

        if (homeInterface != null)
        {
            String match = null;
            // Two or more beans with the home are treated like none: the reference name decides.
            int matches = 0;
            for (Iterator i = _beans.iterator(); i.hasNext();)
            {
                XmlElement bean = (XmlElement) i.next();
                String home = null;
                if (bean instanceof Session)
                    home = suffix.equals("LocalHome") ? getText(((Session) bean).getLocalHome()) : getText(((Session) bean).getHome());
                else if (bean instanceof Entity)
                    home = suffix.equals("LocalHome") ? getText(((Entity) bean).getLocalHome()) : getText(((Entity) bean).getHome());
                if (homeInterface.equals(home))
                {
                    match = getEjbName(bean);
                    matches++;
                }
            }
            if (matches == 1)
                return getComponentName(match) + suffix;
        }
        // e.g. ejb/Cart gives ejb.components.PACKAGE.Cart plus the suffix.
        return getComponentName(lastPart("/", refName)) + suffix;
    }

    // ------------------------------------------------------------------
    // binding info
    // ------------------------------------------------------------------

    private void collectBindingInfo(String jarName)
    {
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            XmlElement bean = (XmlElement) i.next();
            String home = null;
            String remote = null;
            String ejbType = null;
            if (bean instanceof Session)
            {
                home = getText(((Session) bean).getHome());
                remote = getText(((Session) bean).getRemote());
                ejbType = "Session";
            }
            else if (bean instanceof Entity)
            {
                home = getText(((Entity) bean).getHome());
                remote = getText(((Entity) bean).getRemote());
                ejbType = "Entity";
            }
            // Only beans with a remote home are recorded; local-only and message-driven beans are
            // skipped.
            if (home == null)
                continue;
            String ejbName = getEjbName(bean);
            // remote is "" when the bean has a home but no remote interface.
            _bindingInfo.add(new BindingInfo(jarName, ejbName, ejbType, home, remote != null ? remote : "",
                getComponentName(ejbName) + "RemoteHome"));
        }
    }

    /**
     * The beans with the bindings of their ejb-refs, for the J2EE RI descriptor.
     */
    protected JarInfo getJarInfo()
    {
        JarInfo jarInfo = new JarInfo(_originalJarFile, _packageSuffix);
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            XmlElement bean = (XmlElement) i.next();
            EjbInfo ejbInfo = new EjbInfo(getEjbName(bean), getEjbClass(bean));
            for (Iterator j = getList(bean, "ejb-ref").iterator(); j.hasNext();)
            {
                EjbRef ref = (EjbRef) j.next();
                String refName = getText(ref.getEjbRefName());
                // Only ejb-refs are recorded, resolved as writeBindings does.
                ejbInfo.ejbRefMap.put(refName, resolveEjbLink(refName, getText(ref.getEjbLink()), getText(ref.getHome()), "RemoteHome"));
            }
            jarInfo.ejbList.add(ejbInfo);
        }
        return jarInfo;
    }

    /**
     * The env-entry, ejb-ref, ejb-local-ref, resource-ref or resource-env-ref list of a bean.
     */
    private static List getList(XmlElement bean, String kind)
    {
        if (bean instanceof Session)
        {
            Session s = (Session) bean;
            // Any kind other than the four named gives the resource-env-ref list.
            return kind.equals("env-entry") ? s.getEnvEntryList() : kind.equals("ejb-ref") ? s.getEjbRefList()
                : kind.equals("ejb-local-ref") ? s.getEjbLocalRefList() : kind.equals("resource-ref") ? s.getResourceRefList()
                : s.getResourceEnvRefList();
        }
        if (bean instanceof Entity)
        {
            Entity e = (Entity) bean;
            return kind.equals("env-entry") ? e.getEnvEntryList() : kind.equals("ejb-ref") ? e.getEjbRefList()
                : kind.equals("ejb-local-ref") ? e.getEjbLocalRefList() : kind.equals("resource-ref") ? e.getResourceRefList()
                : e.getResourceEnvRefList();
        }
        MessageDriven m = (MessageDriven) bean;
        return kind.equals("env-entry") ? m.getEnvEntryList() : kind.equals("ejb-ref") ? m.getEjbRefList()
            : kind.equals("ejb-local-ref") ? m.getEjbLocalRefList() : kind.equals("resource-ref") ? m.getResourceRefList()
            : m.getResourceEnvRefList();
    }

    // ------------------------------------------------------------------
    // configuration script
    // ------------------------------------------------------------------

    private void writeScript(EjbJar ejbJar, String cpath)
    {
        _antScript = new AntScriptWriter();
        _antScript.beginAntConfigProject(_configName, "configure");
        _antScript.newline();
        // imported before any property is set, so that it can override them
        _antScript.importFile("${this.config.name}-user.xml", true);
        _antScript.newline();
        _antScript.setProperty("djc.verbose", "false");
        _antScript.newline();

        // Defaults that the reference properties refer to as ${...}; as Ant properties, a value
        // set earlier, e.g. by the imported user file, wins.
        _antScript.setProperty("sql.dataSource", "default");
        _antScript.setProperty("connector.connectionFactory", "connectorDefault");
        _antScript.setProperty("jms.connectionFactory", "default");
        _antScript.setProperty("mail.session", "default");
        _antScript.newline();

        Properties resRefLinks = null;
        Properties resEnvRefLinks = null;
        if (_easConfigUtil != null)
        {
            resRefLinks = _easConfigUtil.getResourceRefLinks(EAServerConfigUtil.ENT_COMPONENT, null);
            resEnvRefLinks = _easConfigUtil.getPackageResEnvLinkMap();
        }

        // one overridable property per reference; the bind tags read them back
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            XmlElement bean = (XmlElement) i.next();
            String ejbName = getEjbName(bean);
            for (Iterator j = getList(bean, "env-entry").iterator(); j.hasNext();)
            {
                EnvEntry ee = (EnvEntry) j.next();
                String value = getText(ee.getEnvEntryValue());
                // An env-entry without a value gets "", not a missing property.
                _antScript.setProperty(getAntPropName(ejbName, "enventry", getText(ee.getEnvEntryName())), value != null ? value : "");
            }
            for (Iterator j = getList(bean, "resource-ref").iterator(); j.hasNext();)
            {
                ResourceRef rr = (ResourceRef) j.next();
                String name = getText(rr.getResRefName());
                // The link from the server configuration, else the default for the resource type.
                String value = resRefLinks != null ? resRefLinks.getProperty(name) : null;
                if (value == null)
                    value = getDefaultResource(getText(rr.getResType()));
                _antScript.setProperty(getAntPropName(ejbName, "resref", name), value);
            }
            for (Iterator j = getList(bean, "resource-env-ref").iterator(); j.hasNext();)
            {
                ResourceEnvRef rer = (ResourceEnvRef) j.next();
                String name = getText(rer.getResourceEnvRefName());
                String value = resEnvRefLinks != null ? resEnvRefLinks.getProperty(name) : null;
                if (value == null)
                    value = lastPart("/", name);
                _antScript.setProperty(getAntPropName(ejbName, "resenvref", name), value);
            }
            // Message-driven beans get their destination, container-managed entities the data
            // source of their storage, else ${sql.dataSource}.
            if (bean instanceof MessageDriven)
                _antScript.setProperty(getAntPropName(ejbName, "destination", "name"), getDestination((MessageDriven) bean));
            else if (bean instanceof Entity && isContainerManaged((Entity) bean))
                _antScript.setProperty(getAntPropName(ejbName, "cmp", "dataSource"), getStorage(ejbName, true, "${sql.dataSource}"));
        }
        _antScript.newline();

        _antScript.beginTarget("configure-default");
        _antScript.newline();
        _antScript.echo("info", "configure: " + _configName);
        _antScript.newline();

        _antScript.beginTag("setProperties", "classLoader", getEjbPackage());
        _antScript.setProperty("classPath", cpath);
        // Left out with -disableResolveFirstBySystem.
        if (!_disableResolveFirstBySystem)
            _antScript.setProperty("resolveFirstBySystem", "org.apache.commons.logging.**, javax.xml.parsers.**, org.w3c.dom.**, org.xml.sax.**, org.apache.axis.**");
        _antScript.setProperty("parentFirst", "true");
        _antScript.setProperty("parentClassLoader", _parentCl);
        _antScript.setProperty("classLoaderImpl", "com.sybase.djc.util.NamedClassLoader");
        _antScript.endSetProperties();
        _antScript.newline();

        StringBuffer components = new StringBuffer();
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            if (components.length() > 0)
                components.append(',');
            // e.g. "ejb.components.orders.Cart,ejb.components.orders.Order".
            components.append(getComponentName(getEjbName((XmlElement) i.next())));
        }
        _antScript.beginSetPackageProperties(getEjbPackage(), false);
        _antScript.emptyTag("classLoader", "name", getEjbPackage());
        _antScript.setProperty("components", components.toString());
        if (_parentApplication != null)
            _antScript.setProperty("application", _parentApplication);
        if (_webServiceWebApp != null)
            _antScript.setProperty("webServiceWebApp", _webServiceWebApp);
        // the name service finds remote homes and remote objects by their component names
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            XmlElement bean = (XmlElement) i.next();
            String component = getComponentName(getEjbName(bean));
            // Beans with a remote home bind their remote home and remote object; message-driven
            // beans are started instead.
            if ((bean instanceof Session || bean instanceof Entity) && getHome(bean, false) != null)
            {
                _antScript.emptyTag("bind", "name", component + "RemoteHome", "component", component + "RemoteHome");
                _antScript.emptyTag("bind", "name", component + "Remote", "component", component + "Remote");
            }
            else if (bean instanceof MessageDriven)
                _antScript.emptyTag("start", "component", component);
        }
        _antScript.endSetProperties();
        _antScript.newline();

        AssemblyDescriptor ad = ejbJar.getAssemblyDescriptor();
        for (Iterator i = _beans.iterator(); i.hasNext();)
        {
            XmlElement bean = (XmlElement) i.next();
            writeComponent(bean, ad);
            _antScript.newline();
            // the generated homes and objects, so that the server knows them when it starts
            if (bean instanceof Session || bean instanceof Entity)
            {
                String ejbName = getEjbName(bean);
                List names = new ArrayList();
                if (getHome(bean, false) != null)
                {
                    names.add("RemoteHome");
                    names.add("Remote");
                }
                if (getHome(bean, true) != null)
                {
                    names.add("LocalHome");
                    names.add("Local");
                }
                for (Iterator j = names.iterator(); j.hasNext();)
                {
                    // e.g. Cart with both pairs gives CartRemoteHome, CartRemote, CartLocalHome
                    // and CartLocal.
                    _antScript.beginSetComponentProperties(getComponentName(ejbName) + j.next(), false);
                    _antScript.setProperty("ejbName", ejbName);
                    // an entity's state is loaded and stored in the transaction of the call
                    if (bean instanceof Entity)
                        writeTransactions(ejbName, null, ad);
                    _antScript.endSetProperties();
                }
                _antScript.newline();
            }
        }
        // the web app of the web services, unless an application runs it as its child
        if (_webServiceWebApp != null && _parentApplication == null)
            _antScript.emptyTag("djc-ant", "antfile", "webapp-" + _webServiceWebApp + ".xml", "target", "configure", "inheritAll", "false");
        _antScript.endTarget();
        _antScript.newline();

        _antScript.beginTarget("recompile-default");
        _antScript.newline();
        _antScript.echo("info", "recompile: " + _configName);
        _antScript.newline();
        _antScript.emptyTag("djc", "package", getEjbPackage(), "compileDebug", _dmi.compileDebug + "");
        _antScript.newline();
        if (_webServiceWebApp != null && _parentApplication == null)
            _antScript.emptyTag("djc-ant", "antfile", "webapp-" + _webServiceWebApp + ".xml", "target", "recompile", "inheritAll", "false");
        _antScript.endTarget();
        _antScript.newline();

        _antScript.beginTarget("refresh-default");
        _antScript.echo("info", "refresh: " + _configName);
        _antScript.emptyTag("refresh", "module", _configName);
        _antScript.endTarget();
        _antScript.newline();

        _antScript.beginTarget("deploy-default");
        _antScript.echo("info", "deploy: " + _configName);
        _antScript.endTarget();
        _antScript.newline();

        // undeploy deletes the class loader properties and unloads the module
        _antScript.beginTarget("undeploy-default");
        _antScript.echo("info", "undeploy: " + _configName);
        // The class loader's stored properties are deleted before the module is unloaded.
        _antScript.beginTag("delete", "file", "${djc.home}/Repository/Instance/com/sybase/djc/util/DjcClassLoader/" + getEjbPackage()
            + ".properties");
        _antScript.endTag("delete");
        _antScript.emptyTag("unload", "module", _configName);
        _antScript.endTarget();
        _antScript.newline();

        _antScript.endProject();
    }

    /**
     * The default binding of a resource-ref by its type: the default data source, JMS connection
     * factory, mail session, or connector connection factory.
     */
    private static String getDefaultResource(String type)
    {
        // No type, or any type not listed, falls back to the connector connection factory.
        if (type == null)
            return "${connector.connectionFactory}";
        if (type.equals("javax.sql.DataSource"))
            return "${sql.dataSource}";
        if (type.startsWith("javax.jms."))
            return "${jms.connectionFactory}";
        if (type.equals("javax.mail.Session"))
            return "${mail.session}";
        return "${connector.connectionFactory}";
    }

    /**
     * The destination a message-driven bean listens to: its activation-config "destination",
     * else its message-destination-link, else its ejb-name.
     */
    private static String getDestination(MessageDriven bean)
    {
        ActivationConfig ac = bean.getActivationConfig();
        if (ac != null)
        {
            for (Iterator i = ac.getActivationConfigPropertyList().iterator(); i.hasNext();)
            {
                ActivationConfigProperty p = (ActivationConfigProperty) i.next();
                // Only a non-empty destination counts; an empty one goes on to the next property.
                if ("destination".equals(getText(p.getActivationConfigPropertyName())))
                {
                    String value = getText(p.getActivationConfigPropertyValue());
                    if (value != null)
                        return value;
                }
            }
        }
        String link = getText(bean.getMessageDestinationLink());
        // e.g. "orders.jar#OrderQueue" gives OrderQueue.
        if (link != null)
            return lastPart("#", link);
        return getEjbName(bean);
    }

    private static String getActivationConfig(MessageDriven bean, String name)
    {
        ActivationConfig ac = bean.getActivationConfig();
        if (ac == null)
            return null;
        for (Iterator i = ac.getActivationConfigPropertyList().iterator(); i.hasNext();)
        {
            ActivationConfigProperty p = (ActivationConfigProperty) i.next();
            // The first property of that name wins even when its value is empty, which gives null.
            if (name.equals(getText(p.getActivationConfigPropertyName())))
                return getText(p.getActivationConfigPropertyValue());
        }
        return null;
    }

    private void writeComponent(XmlElement bean, AssemblyDescriptor ad)
    {
        String ejbName = getEjbName(bean);
        _antScript.beginSetComponentProperties(getComponentName(ejbName), false);
        _antScript.setProperty("ejbName", ejbName);
        _antScript.setProperty("ejbClass", getEjbClass(bean));

        String transactionType = null;
        if (bean instanceof Session)
        {
            Session s = (Session) bean;
            _antScript.setProperty("beanType", "Session");
            setIfPresent("sessionType", getText(s.getSessionType()));
            // read by the web service tool: StatelessSessionBean or StatefulSessionBean
            _antScript.setProperty("j2eeType", getText(s.getSessionType()) + "SessionBean");
            if (_webServiceBeans.contains(bean))
            {
                _antScript.setProperty("exposedAsWebService", "true");
                _antScript.setProperty("wstExposedAsWebService", "true");
            }
            setInterfaces(getText(s.getHome()), getText(s.getRemote()), getText(s.getLocalHome()), getText(s.getLocal()), ejbName);
            setIfPresent("serviceEndpoint", getText(s.getServiceEndpoint()));
            transactionType = getText(s.getTransactionType());
        }
        else if (bean instanceof Entity)
        {
            Entity e = (Entity) bean;
            _antScript.setProperty("beanType", "Entity");
            setInterfaces(getText(e.getHome()), getText(e.getRemote()), getText(e.getLocalHome()), getText(e.getLocal()), ejbName);
            setIfPresent("persistenceType", getText(e.getPersistenceType()));
            setIfPresent("primKeyClass", getText(e.getPrimKeyClass()));
            setIfPresent("reentrant", getText(e.getReentrant()));
            setIfPresent("cmpVersion", getText(e.getCmpVersion()));
            setIfPresent("abstractSchemaName", getText(e.getAbstractSchemaName()));
            setIfPresent("primkeyField", getText(e.getPrimkeyField()));
            StringBuffer fields = new StringBuffer();
            for (Iterator i = e.getCmpFieldList().iterator(); i.hasNext();)
            {
                String field = getText(((com.sybase.djc.deploy.ejbjar.dd.CmpField) i.next()).getFieldName());
                if (field == null)
                    continue;
                if (fields.length() > 0)
                    fields.append(',');
                fields.append(field);
            }
            // Only when at least one cmp-field has a name, e.g. "id,name".
            setIfPresent("cmpFields", fields.length() > 0 ? fields.toString() : null);
            if (isContainerManaged(e))
            {
                // A table only when the server configuration names one; the data source is always
                // the overridable property.
                String table = getStorage(ejbName, false, null);
                String dataSource = "${" + getAntPropName(ejbName, "cmp", "dataSource") + "}";
                if (table != null)
                    _antScript.emptyTag("persistentObject", "dataSource", dataSource, "table", table);
                else
                    _antScript.emptyTag("persistentObject", "dataSource", dataSource);
            }
        }
        else
        {
            MessageDriven m = (MessageDriven) bean;
            _antScript.setProperty("beanType", "MessageDriven");
            setIfPresent("messagingType", getText(m.getMessagingType()));
            transactionType = getText(m.getTransactionType());
            writeMessageListener(m, ejbName);
        }

        // Entities pass no transaction type, so they always take the container transactions.
        writeTransactions(ejbName, transactionType, ad);

        if (ad != null)
        {
            for (Iterator i = ad.getMethodPermissionList().iterator(); i.hasNext();)
            {
                MethodPermission mp = (MethodPermission) i.next();
                List methods = getMethods(mp.getMethodList(), ejbName);
                // Permissions naming no method of this bean, and unchecked ones, write no
                // permitAccess.
                if (methods.size() == 0 || mp.getUnchecked() != null)
                    continue;
                StringBuffer roles = new StringBuffer();
                for (Iterator j = mp.getRoleNameList().iterator(); j.hasNext();)
                {
                    String role = getText((RoleName) j.next());
                    if (role == null)
                        continue;
                    if (roles.length() > 0)
                        roles.append(',');
                    // module roles are named after the package, as the role mappings are
                    roles.append(_packageSuffix + '.' + role);
                }
                for (Iterator j = methods.iterator(); j.hasNext();)
                {
                    String method = (String) j.next();
                    // "*" permits every method to the roles.
                    if (method.equals("*"))
                        _antScript.emptyTag("permitAccess", "roles", roles.toString());
                    else
                        _antScript.emptyTag("permitAccess", "method", method, "roles", roles.toString());
                }
            }
            // Exclusions come after the permissions.
            ExcludeList el = ad.getExcludeList();
            if (el != null)
            {
                for (Iterator j = getMethods(el.getMethodList(), ejbName).iterator(); j.hasNext();)
                {
                    String method = (String) j.next();
                    if (method.equals("*"))
                        _antScript.emptyTag("denyAccess");
                    else
                        _antScript.emptyTag("denyAccess", "method", method);
                }
            }
        }

        SecurityIdentity si = null;
        if (bean instanceof Session)
            si = ((Session) bean).getSecurityIdentity();
        else if (bean instanceof Entity)
            si = ((Entity) bean).getSecurityIdentity();
        else
            si = ((MessageDriven) bean).getSecurityIdentity();
        if (si != null && si.getRunAs() != null)
        {
            // The role is named after the package, as for permissions, e.g. orders.admin.
            String role = getText(si.getRunAs().getRoleName());
            if (role != null)
                _antScript.emptyTag("runAs", "role", _packageSuffix + '.' + role);
        }

        // Bindings are the last part of the component's properties.
        writeBindings(bean, ejbName);
        _antScript.endSetProperties();
    }

    /**
     * Bean-managed transactions, or the container transactions of the assembly descriptor.
     */
    private void writeTransactions(String ejbName, String transactionType, AssemblyDescriptor ad)
    {
        // "Bean" writes BeanManaged and ignores the container transactions of the descriptor.
        if ("Bean".equals(transactionType))
            _antScript.emptyTag("transaction", "type", "BeanManaged");
        else if (ad != null)
        {
            for (Iterator i = ad.getContainerTransactionList().iterator(); i.hasNext();)
            {
                ContainerTransaction ct = (ContainerTransaction) i.next();
                String type = getText(ct.getTransAttribute());
                if (type == null)
                    continue;
                // Supports is written as Supported; other trans-attribute values pass through,
                // e.g. Required.
                if (type.equals("Supports"))
                    type = "Supported";
                for (Iterator j = getMethods(ct.getMethodList(), ejbName).iterator(); j.hasNext();)
                {
                    String method = (String) j.next();
                    // "*" is every method: an attribute of the whole component
                    if (method.equals("*"))
                        _antScript.emptyTag("transaction", "type", type);
                    else
                        _antScript.emptyTag("transaction", "method", method, "type", type);
                }
            }
        }
    }

    /**
     * The data source (connection cache) or table of a container-managed bean that the storage of
     * its component in the jar's server configuration names, else the default.
     */
    private String getStorage(String ejbName, boolean dataSource, String defaultValue)
    {
        Properties props = _easConfigUtil != null ? _easConfigUtil.getComponentProps(ejbName) : null;
        String value = props == null ? null
            : dataSource ? EAServerConfigUtil.getStorageConnCache(props) : EAServerConfigUtil.getStorageTableName(props);
        return value != null ? value : defaultValue;
    }

    private void setIfPresent(String name, String value)
    {
        if (value != null)
            _antScript.setProperty(name, value);
    }

    private void setInterfaces(String home, String remote, String localHome, String local, String ejbName)
    {
        setIfPresent("homeInterface", home);
        setIfPresent("remoteInterface", remote);
        setIfPresent("localHomeInterface", localHome);
        setIfPresent("localInterface", local);
        // Only for the homes the bean has, e.g. ejb.components.orders.CartRemoteHome.
        if (home != null)
            _antScript.setProperty("remoteHomeComponent", getComponentName(ejbName) + "RemoteHome");
        if (localHome != null)
            _antScript.setProperty("localHomeComponent", getComponentName(ejbName) + "LocalHome");
    }

    private void writeMessageListener(MessageDriven bean, String ejbName)
    {
        String destinationType = null;
        String durability = null;
        MessageDrivenDestination mdd = bean.getMessageDrivenDestination();
        // Destination type: message-driven-destination first, then message-destination-type, then
        // activation config; durability and selector likewise.
        if (mdd != null)
        {
            destinationType = getText(mdd.getDestinationType());
            durability = getText(mdd.getSubscriptionDurability());
        }
        if (destinationType == null)
            destinationType = getText(bean.getMessageDestinationType());
        if (destinationType == null)
            destinationType = getActivationConfig(bean, "destinationType");
        if (durability == null)
            durability = getActivationConfig(bean, "subscriptionDurability");
        String selector = getText(bean.getMessageSelector());
        if (selector == null)
            selector = getActivationConfig(bean, "messageSelector");

        String destination = "${" + getAntPropName(ejbName, "destination", "name") + "}";
        // javax.jms.Topic is a topic; any other type, or none, is a queue.
        String kind = "javax.jms.Topic".equals(destinationType) ? "topic" : "queue";
        // Durable only for "Durable" in any case; anything else, or none, is false.
        String durable = "Durable".equalsIgnoreCase(durability) ? "true" : "false";
        // The selector is escaped with AntScriptWriter.escape before it goes into an attribute.
        if (selector != null)
            _antScript.emptyTag("messageListener", kind, destination, "durable", durable,
                "selector", AntScriptWriter.escape(selector));
        else
            _antScript.emptyTag("messageListener", kind, destination, "durable", durable);
    }

    /**
     * The method specifications of the given methods that apply to the bean: "*", a method name,
     * or "name(type,type)" when method-params are given.
     */
    private static List getMethods(List methodList, String ejbName)
    {
        List methods = new ArrayList();
        for (Iterator i = methodList.iterator(); i.hasNext();)
        {
            Method m = (Method) i.next();
            // Only methods of this bean; a method without a method-name is skipped.
            if (!ejbName.equals(getText(m.getEjbName())))
                continue;
            String name = getText(m.getMethodName());
            if (name == null)
                continue;
            if (m.getMethodParams() != null)
            {
                StringBuffer sb = new StringBuffer(name).append('(');
                for (Iterator j = m.getMethodParams().getMethodParamList().iterator(); j.hasNext();)
                {
                    sb.append(getText((MethodParam) j.next()));
                    if (j.hasNext())
                        sb.append(',');
                }
                // e.g. getOrder with params int and java.lang.String gives
                // "getOrder(int,java.lang.String)".
                name = sb.append(')').toString();
            }
            // A method named twice in one list is written once.
            ListUtil.addIfNotPresent(methods, name);
        }
        return methods;
    }

    /**
     * java:comp/env bindings of the bean's env-entries and references.
     */
    private void writeBindings(XmlElement bean, String ejbName)
    {
        String bindPrefix = "java:comp/env/";
        for (Iterator i = getList(bean, "env-entry").iterator(); i.hasNext();)
        {
            EnvEntry ee = (EnvEntry) i.next();
            String name = getText(ee.getEnvEntryName());
            // The value is the overridable property from writeScript, e.g.
            // ${ejbjar.orders.Cart.enventry.maxItems}.
            _antScript.bind(bindPrefix + name, "type", getText(ee.getEnvEntryType()), "value",
                "${" + getAntPropName(ejbName, "enventry", name) + "}");
        }
        for (Iterator i = getList(bean, "ejb-ref").iterator(); i.hasNext();)
        {
            EjbRef ref = (EjbRef) i.next();
            String name = getText(ref.getEjbRefName());
            String home = getText(ref.getHome());
            String component = resolveEjbLink(name, getText(ref.getEjbLink()), home, "RemoteHome");
            _antScript.emptyTag("bind", "name", bindPrefix + name, "component", component, "interface", home);
        }
        for (Iterator i = getList(bean, "ejb-local-ref").iterator(); i.hasNext();)
        {
            EjbLocalRef ref = (EjbLocalRef) i.next();
            String name = getText(ref.getEjbRefName());
            String localHome = getText(ref.getLocalHome());
            String component = resolveEjbLink(name, getText(ref.getEjbLink()), localHome, "LocalHome");
            _antScript.emptyTag("bind", "name", bindPrefix + name, "component", component, "interface", localHome);
        }
        for (Iterator i = getList(bean, "resource-ref").iterator(); i.hasNext();)
        {
            ResourceRef rr = (ResourceRef) i.next();
            String name = getText(rr.getResRefName());
            String type = getText(rr.getResType());
            String value = "${" + getAntPropName(ejbName, "resref", name) + "}";
            String auth = getText(rr.getResAuth());
            String scope = getText(rr.getResSharingScope());
            // Defaults: res-auth Container, res-sharing-scope Shareable.
            if (auth == null)
                auth = "Container";
            if (scope == null)
                scope = "Shareable";
            // Bound by res-type; any type not listed is bound as a connector connection factory.
            if ("javax.sql.DataSource".equals(type))
                _antScript.emptyTag("bind", "name", bindPrefix + name, "dataSource", value, "authType", auth, "sharingScope", scope);
            else if ("javax.jms.QueueConnectionFactory".equals(type))
                _antScript.emptyTag("bind", "name", bindPrefix + name, "queueConnectionFactory", value);
            else if ("javax.jms.TopicConnectionFactory".equals(type))
                _antScript.emptyTag("bind", "name", bindPrefix + name, "topicConnectionFactory", value);
            else if ("javax.jms.ConnectionFactory".equals(type))
                _antScript.emptyTag("bind", "name", bindPrefix + name, "jmsConnectionFactory", value);
            else if ("javax.mail.Session".equals(type))
                _antScript.bind(bindPrefix + name, "mailSession", value);
            else if ("java.net.URL".equals(type))
                _antScript.bind(bindPrefix + name, "type", type, "value", value);
            else
                _antScript.emptyTag("bind", "name", bindPrefix + name, "connectionFactory", value, "authType", auth, "sharingScope", scope);
        }
        for (Iterator i = getList(bean, "resource-env-ref").iterator(); i.hasNext();)
        {
            ResourceEnvRef rer = (ResourceEnvRef) i.next();
            String name = getText(rer.getResourceEnvRefName());
            String value = "${" + getAntPropName(ejbName, "resenvref", name) + "}";
            _antScript.bind(bindPrefix + name, "type", getText(rer.getResourceEnvRefType()), "value", value);
        }
    }

    /**
     * Writes config/ejbjar-PACKAGE.xml (or the ejbjar-*.xml of the archive, when it has one),
     * backing up or keeping an existing one as the options say, and with -copyWithConfig puts it
     * into the jar.
     */
    private void writeConfigFile(String tempDir)
    {
        try
        {
            String baseConfigFileName = FileUtil.pretty(SystemProperties.getHome() + "/config/" + _configName);
            String configFile = baseConfigFileName + ".xml";

            // Data sources of the server configuration go to a -user.xml, which the main script
            // imports; an existing one is kept and the new one written as .new.
            if (_easConfigUtil != null && _easConfigUtil.hasConnCacheProperties())
            {
                AntScriptWriter userAnt = new AntScriptWriter();
                userAnt.beginProject(_configName + "-user", "configure-user");
                userAnt.beginTarget("configure-user");
                _easConfigUtil.writeDataSourceConfig(userAnt);
                userAnt.endTarget();
                userAnt.endProject();
                String userConfigFile = baseConfigFileName + "-user.xml";
                if (new File(userConfigFile).exists())
                    userConfigFile = userConfigFile + ".new";
                writeFile(userConfigFile, userAnt.toString());
            }

            // An existing script is backed up and replaced, or, without backup, kept and the new
            // one written as .xml.new.
            if (new File(configFile).exists())
            {
                if (DeployTool.backupConfig())
                    DeployTool.backupConfigFile(configFile);
                else
                    configFile = configFile + ".new";
            }
            FileUtil.mkdirs(configFile);
            // An ejbjar-NAME.xml from the archive is used as is, instead of the generated script.
            if (_configFileFromArchive != null)
                FileUtil.copyFile(_configFileFromArchive, configFile);
            else
            {
                if (!_quiet)
                    DeployToolLog.$getInstance().infoWritingConfigurationScript(configFile);
                writeFile(configFile, _antScript.toString());
            }
            // Names the file actually written, which may be the .new one.
            _dmi.configFileName = configFile;

            if (DeployTool.copyWithConfig())
            {
                String configName = "META-INF/" + _configName + ".xml";
                FileUtil.copyFile(configFile, FileUtil.pretty(tempDir + "/" + configName));
                List newFiles = new Vector(1);
                newFiles.add(configName);
                // Without -copyWithConfigDir the archive itself is updated; with it, a copy in
                // that directory gets the script.
                if (_copyWithConfigDir == null)
                    FileUtil.jarUpdate(_originalJarFile, tempDir, newFiles);
                else
                {
                    String newJarFile = StringUtil.afterLast("/", _originalJarFile.replace('\\', '/'));
                    newJarFile = FileUtil.pretty(_copyWithConfigDir + "/" + newJarFile);
                    FileUtil.copyFile(_originalJarFile, newJarFile);
                    FileUtil.jarUpdate(newJarFile, tempDir, newFiles);
                }
            }
        }
        catch (IOException ex)
        {
            throw new SystemException(ex);
        }
    }

    private static void writeFile(String file, String text) throws IOException
    {
        // Directories first; the text is always UTF-8 and replaces any existing file.
        FileUtil.mkdirs(file);
        OutputStream writer = new FileOutputStream(file);
        try
        {
            writer.write(text.getBytes("UTF-8"));
        }
        finally
        {
            writer.close();
        }
    }
}
