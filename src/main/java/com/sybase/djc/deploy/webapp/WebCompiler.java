/*
 * Deploys a web archive: init reads the deploy arguments and works out the package suffix and
 * context path, and run then does the work. run extracts the war under deploy/webapps, builds a
 * compile classpath and class loader, parses web.xml and webservices.xml, generates Java wrapper
 * classes for servlets, listeners and filters, and writes an Ant configuration script (plus
 * optional JACC and user scripts). The order inside run matters: _cpBuffer must be extended before
 * deploy, deploy fills _components, _servlets and _jspMappings for generatePackageInfo and
 * getModifiedWebApp, and generateServiceRef fills _nstokens before the rewritten web.xml is built.
 * Queued classes are compiled before the modified descriptor overwrites the extracted web.xml.
 */
package com.sybase.djc.deploy.webapp;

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
import com.sybase.djc.deploy.BindTableInfo;
import com.sybase.djc.deploy.DeployModuleInfo;
import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.deploy.EAServerConfigUtil;
import com.sybase.djc.deploy.EntityExistsException;
import com.sybase.djc.deploy.EntityFileUtil;
import com.sybase.djc.deploy.InitAndRun;
import com.sybase.djc.deploy.webapp.dd.AuthConstraint;
import com.sybase.djc.deploy.webapp.dd.ContextParam;
import com.sybase.djc.deploy.webapp.dd.DisplayName;
import com.sybase.djc.deploy.webapp.dd.EjbLocalRef;
import com.sybase.djc.deploy.webapp.dd.EjbRef;
import com.sybase.djc.deploy.webapp.dd.EjbRefName;
import com.sybase.djc.deploy.webapp.dd.EnvEntry;
import com.sybase.djc.deploy.webapp.dd.EnvEntryName;
import com.sybase.djc.deploy.webapp.dd.EnvEntryType;
import com.sybase.djc.deploy.webapp.dd.EnvEntryValue;
import com.sybase.djc.deploy.webapp.dd.Filter;
import com.sybase.djc.deploy.webapp.dd.FilterClass;
import com.sybase.djc.deploy.webapp.dd.FilterMapping;
import com.sybase.djc.deploy.webapp.dd.Handler;
import com.sybase.djc.deploy.webapp.dd.HandlerName;
import com.sybase.djc.deploy.webapp.dd.Home;
import com.sybase.djc.deploy.webapp.dd.HttpMethod;
import com.sybase.djc.deploy.webapp.dd.InitParam;
import com.sybase.djc.deploy.webapp.dd.JaxrpcMappingFile;
import com.sybase.djc.deploy.webapp.dd.JspConfig;
import com.sybase.djc.deploy.webapp.dd.JspFile;
import com.sybase.djc.deploy.webapp.dd.Listener;
import com.sybase.djc.deploy.webapp.dd.ListenerClass;
import com.sybase.djc.deploy.webapp.dd.LoadOnStartup;
import com.sybase.djc.deploy.webapp.dd.LocalHome;
import com.sybase.djc.deploy.webapp.dd.LoginConfig;
import com.sybase.djc.deploy.webapp.dd.MessageDestinationRef;
import com.sybase.djc.deploy.webapp.dd.PortComponentLink;
import com.sybase.djc.deploy.webapp.dd.PortComponentRef;
import com.sybase.djc.deploy.webapp.dd.RealmName;
import com.sybase.djc.deploy.webapp.dd.ResAuth;
import com.sybase.djc.deploy.webapp.dd.ResRefName;
import com.sybase.djc.deploy.webapp.dd.ResSharingScope;
import com.sybase.djc.deploy.webapp.dd.ResType;
import com.sybase.djc.deploy.webapp.dd.ResourceEnvRef;
import com.sybase.djc.deploy.webapp.dd.ResourceEnvRefName;
import com.sybase.djc.deploy.webapp.dd.ResourceEnvRefType;
import com.sybase.djc.deploy.webapp.dd.ResourceRef;
import com.sybase.djc.deploy.webapp.dd.RoleName;
import com.sybase.djc.deploy.webapp.dd.RunAs;
import com.sybase.djc.deploy.webapp.dd.SecurityConstraint;
import com.sybase.djc.deploy.webapp.dd.ServiceEndpointInterface;
import com.sybase.djc.deploy.webapp.dd.ServiceInterface;
import com.sybase.djc.deploy.webapp.dd.ServiceQname;
import com.sybase.djc.deploy.webapp.dd.ServiceRef;
import com.sybase.djc.deploy.webapp.dd.ServiceRefName;
import com.sybase.djc.deploy.webapp.dd.Servlet;
import com.sybase.djc.deploy.webapp.dd.ServletClass;
import com.sybase.djc.deploy.webapp.dd.ServletMapping;
import com.sybase.djc.deploy.webapp.dd.ServletName;
import com.sybase.djc.deploy.webapp.dd.SoapHeader;
import com.sybase.djc.deploy.webapp.dd.SoapRole;
import com.sybase.djc.deploy.webapp.dd.UrlPattern;
import com.sybase.djc.deploy.webapp.dd.WebApp;
import com.sybase.djc.deploy.webapp.dd.WebResourceCollection;
import com.sybase.djc.deploy.ws.dd.EjbLink;
import com.sybase.djc.deploy.ws.dd.PortComponent;
import com.sybase.djc.deploy.ws.dd.ServletLink;
import com.sybase.djc.deploy.ws.dd.WebserviceDescription;
import com.sybase.djc.deploy.ws.dd.Webservices;
import com.sybase.djc.deploy.ws.dd.WsdlFile;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.BuildNumber;
import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.JavaPackage;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ManifestUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.xml.XmlDocument;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContextAttributeEvent;
import javax.servlet.ServletContextAttributeListener;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestAttributeEvent;
import javax.servlet.ServletRequestAttributeListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.ServletResponse;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSessionActivationListener;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;
import javax.xml.rpc.server.ServiceLifecycle;

import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingDocument;
import org.apache.geronimo.xbeans.j2ee.JavaWsdlMappingType;
import org.apache.geronimo.xbeans.j2ee.ServiceInterfaceMappingType;
import org.apache.geronimo.xbeans.j2ee.ServiceRefHandlerType;
import org.apache.geronimo.xbeans.j2ee.ServiceRefType;
import org.apache.geronimo.xbeans.j2ee.WebAppDocument;
import org.apache.geronimo.xbeans.j2ee.WebAppType;
import org.apache.geronimo.xbeans.j2ee.XsdQNameType;
import org.apache.xmlbeans.XmlException;

/**
 * Abstract deployer for one web archive. Its fields hold per-deployment state that init and run
 * fill in, and most generator methods append to the shared _antScript writer and the _toCompile
 * queue, so they only work after run has created them.
 */
public abstract class WebCompiler implements InitAndRun {
  public static final Component component = new Component(
      WebCompiler.class);

  public static WebCompiler getInstance()
  {
    // The shared instance comes from the Component registry and is cast to this type.
    return (WebCompiler) component.getInstance();
  }

  static private String[] HTTP_METHODS = { "DELETE", "GET", "HEAD",
      "OPTIONS", "POST", "PUT", "TRACE" };

  /**
   * Read once when the class loads; when set, run and writeUserConfig skip their progress log
   * messages.
   */
  static private boolean _quiet = SystemProperties.quiet();

  /**
   * Read once when the class loads; when set, writing prints each descriptor path before it is
   * written.
   */
  static private boolean _verbose = SystemProperties.verbose();

  /**
   * Shared compiler: run sets its classpath and class directory before deploy queues generated
   * classes, and compiles the whole queue near the end of run.
   */
  private JavaCompiler _compiler = JavaCompiler.getInstance();
  /**
   * Module info passed to init; run records entityName, skip, alreadyDeployed, configFileName and
   * configFileList on it, and rewriteWsdlAddress appends port WSDL locations that
   * generateServiceRef reads back.
   */
  private DeployModuleInfo _dmi;

  /**
   * Path of a single webapp-*.xml found in WEB-INF; run copies it over config/<configName>.xml
   * before the generated script is written.
   */
  private String _configFileFromArchive = null;
  /**
   * Path of the single webapp user config found in WEB-INF; run copies it to
   * config/<configName>-user.xml.
   */
  private String _sybWebConfigFileFromArchive = null;
  /**
   * Set when META-INF holds the server configuration file; it drives _easConfigUtil and the
   * property maps below.
   */
  private String _sybEAServerConfigFileFromArchive = null;

  /**
   * Non-null only when the META-INF server configuration file exists; servlet response-cache
   * settings and data source config are skipped when it is null.
   */
  private EAServerConfigUtil _easConfigUtil = null;
  /**
   * Maps a resource-ref name to its configured link; bindResRef prefers these links over its
   * built-in defaults.
   */
  private Properties _resRefLinkMap = null;
  /**
   * Web application properties from the server configuration file: custom context path, class
   * loader policy, security role mappings and response-cache defaults.
   */
  private Properties _sybConfWebProperties = null;
  /**
   * Maps a resource-env-ref name to its configured link for bindResEnvRef.
   */
  private Properties _resEnvRefLinkMap = null;
  /**
   * Path given by -altdd; used in place of WEB-INF/web.xml only when that file exists.
   */
  private String _altDd = null;

  /**
   * Set when JSP precompilation is off: no JSP files are collected and servlets declared with a
   * jsp-file get no wrapper.
   */
  private boolean _noJSPC = false;
  private boolean _extractWar = true;
  private String _extractWarDir = null;
  // if null, replace the original .war file
  private String _copyWithConfigDir = null;
  /**
   * Path of the war being deployed; init always ends by taking it from dmi.archiveFile.
   */
  private String _originalWarFile;

  /**
   * Location under deploy/webapps that run computes as <suffix>.war.
   */
  private String _deployedWarFile;
  private String _contextPath;
  /**
   * Set by -contextpath so that a packaged webapp-<name>.xml, which renames the package, leaves
   * the given context path alone.
   */
  private boolean _contextPathSpecifiedInArgs = false;
  /**
   * Identifier-safe package suffix used in the deploy directory, config name, generated package
   * names and role prefix.
   */
  private String _packageSuffix;
  /**
   * Maps jar names such as "misc.jar" or "../misc.jar" to package prefixes when bindEjbRef
   * resolves ejb-link values.
   */
  private Hashtable _javaPackageMappings = new Hashtable();
  /**
   * Manifest class-path entries passed to ManifestUtil when a parent application is set.
   */
  private List _manifestClasspathEntries = new ArrayList();
  private String _configName;
  private String _webPackage;
  private String _jspPackage;
  /**
   * Name of the class loader configured in the script; run sets it to _webPackage.
   */
  private String _classLoaderName;

  /**
   * Manifest reader for the original war; run creates it before building the module classpath.
   */
  private ManifestUtil _mfu = null;
  /**
   * Semicolon-separated classpath, possibly the caller's buffer from -cpath; run appends the
   * deployed module classpath so generateWSEndpointServlet can build a loader from it.
   */
  private StringBuffer _cpBuffer = new StringBuffer();
  /**
   * Name of the parent class loader; while it keeps this default value, run forces parentFirst to
   * false.
   */
  private String _parentCl = "lib.default-ext";
  private boolean _disableResolveFirstBySystem = false;
  private String _parentApplication = null;
  private String _parentClassPath = null;
  /**
   * Names of generated component classes; generatePackageInfo lists each one in the PackageInfo
   * class.
   */
  private List _components;
  /**
   * Servlet, listener and filter lists taken from the descriptor by deploy; their elements are
   * rewritten in place to name the generated $WC wrappers.
   */
  private List _servlets;
  private List _listeners;
  private List _filters;
  /**
   * JSP paths, relative to the deploy directory, that the recompile target hands to Jasper.
   */
  private List _jspFiles;
  /**
   * Servlet mappings made for jsp-file servlets and for the *.jsp catch-all; getModifiedWebApp
   * adds those not already present.
   */
  private List _jspMappings;
  /**
   * Queue of generated classes; addClass keeps the first writer for each class name, and run
   * compiles the queue once.
   */
  private List _toCompile = new LinkedList();
  private AntScriptWriter _antScript;
  /**
   * JACC script writer, created fresh by jaccBegin each time jaccGenerate runs.
   */
  private AntScriptWriter jacc;
  
  /**
   * Fallback value for java.net.URL resource refs without a link: this host on port 8000.
   */
  private String _defaultHTTPURL = "http://" + ProcessInfo.getHostName() + ":8000";

  private String _keepWSGenStubSource = "false";
  private String _ejbPackage = null;
  
  /**
   * Web service component names whose WSDL has no service element; the recompile target completes
   * each one.
   */
  private List _partialWsdlWebServiceRefs = new ArrayList();
  /**
   * Web service component names whose WSDL addresses the recompile target rewrites.
   */
  private List _rewriteWsdlWebServiceRefs = new ArrayList();
  /**
   * Web service component names whose repository properties the undeploy target deletes.
   */
  private List _webServiceComponents = new ArrayList();

  /**
   * Mail session names taken from resource-ref links; run writes a mailSession block for each,
   * which is why generatePackageProperties must run first.
   */
  private List _newMailSessions = new ArrayList();

  public static final String _JSPWrapperName = "JspServlet";

  /**
   * Descriptor version chosen by getModifiedWebApp: 2.3 when the web-app root has no attributes,
   * otherwise 2.4.
   */
  private String _version = "2.4";
  private boolean _validate = true;
  
  /**
   * Keys are "<serviceRefName>.serviceQname" and "<serviceRefName>.<handler>.soapHeader_<i>",
   * values are QNames; null until buildXmlBeansMap runs, which only happens when web.xml has
   * service refs.
   */
  public Map xmlbeansMap;

  /**
   * Namespace declarations such as "xmlns:ns1" mapped to a URI; generateServiceRef creates them
   * and getModifiedWebApp adds them to the root attributes.
   */
  private HashMap _nstokens = new HashMap();
  
  /**
   * Set by deploy when any servlet mapping uses exactly "*.jsp"; it decides whether the generated
   * JSP servlet is made and which useCustomJspServlet value is written.
   */
  private boolean _hasStarDotJSP = false;
  private boolean _welcomeFileRedirect = true;
  private boolean _useFileMappedBuffer = false;
  private boolean _dirAllowed = true;
  
  // this is the name by which the default web based authentication in EAServer is known
  private static String DEFAULT_WEB_REALM = "Application Server";

  /**
   * Compared with a servlet's cache property; response-cache attributes are written only on an
   * exact match.
   */
  private static final String PAGECACHE = "SelneLin/PageCache";

  /*
   * (non-Javadoc)
   * 
   * @see com.sybase.djc.deploy.InitAndRun#init(java.util.List,
   *      com.sybase.djc.deploy.DeployModuleInfo)
   */
  public void init(List args, DeployModuleInfo dmi) {
    // Deployment flags come from DeployTool, not from args; args only carry the options parsed
    // below.
    if (! DeployTool.jspc()) {
      _noJSPC = true;
    }

    _welcomeFileRedirect = DeployTool.welcomeFileRedirect();
    if (DeployTool.useFileMappedBuffer()) {
      _useFileMappedBuffer = true;
    }
    if (DeployTool.dirAllowed()) {
      _dirAllowed = true;
    } else {
      _dirAllowed = false;
    }
    
    if (DeployTool.disableValidation()) {
      _validate = false;
    }

    _dmi = dmi;
    
    _extractWar = DeployTool.extractWar();

    // Options match case-insensitively. An option given last without its value is ignored, and any
    // other argument that is neither an option nor a .war path throws IllegalArgumentException.
    for (Iterator i = args.iterator(); i.hasNext();) {
      String arg = (String) i.next();
      String ls = arg.toLowerCase();
      
      if (ls.equals("-package")) {
        if (i.hasNext()) {
          _packageSuffix = (String) i.next();
          // -package also supplies the context path unless -contextpath came earlier; a later
          // -contextpath still overrides it.
          if (_contextPath == null) {
            _contextPath = new String(_packageSuffix);
          }
        }
      } 
      else if (ls.equals("-copywithconfigdir")) {
        if (i.hasNext()) {
          _copyWithConfigDir = (String) i.next();
        }
      } else if (ls.equals("-altdd")) {
        if (i.hasNext()) {
          _altDd = (String) i.next();
        }
      } else if (ls.equals("-contextpath")) {
        if (i.hasNext()) {
          _contextPathSpecifiedInArgs = true;
          _contextPath = (String) i.next();
        }
      } else if (ls.equals("-cpath")) {
        if (i.hasNext()) {
          // This list element must be a StringBuffer, not a String; the reference is kept, so
          // run's later append also shows up in the caller's buffer.
          _cpBuffer = (StringBuffer) i.next();
        }
      } else if (ls.equals("-parentcl")) {
        if (i.hasNext()) {
          _parentCl = (String) i.next();
        }
      } else if (ls.equals("-disableresolvefirstbysystem")) {
            // Suppresses the resolveFirstBySystem property in the class loader block written by
            // run.
            _disableResolveFirstBySystem = true;
      } else if (ls.equals("-ejbpackage")) {
            if (i.hasNext()) {
                _ejbPackage = (String) i.next();
            }
      } else if (ls.equals("-parentapplication")) {
        if (i.hasNext()) {
          _parentApplication = (String) i.next();
        }
      } else if (ls.equals("-keepwsgenstubsource")) {
    	  if (i.hasNext()) {
    		  _keepWSGenStubSource = (String) i.next();
    	  }
      }
      else if (ls.endsWith(".war")) {
        // Kept only until the loop ends; the archive file from dmi replaces it below.
        _originalWarFile = FileUtil.pretty(arg);
      } else {
        throw new IllegalArgumentException(arg);
      }
    }

    // The module's archive file always wins over any .war argument.
    _originalWarFile = dmi.archiveFile.toString();
    if (_originalWarFile == null) {
      throw new IllegalArgumentException("args = " + args);
    }
    
    // Base name without the .war extension (matched ignoring case), e.g. "Shop.WAR" gives "Shop".
    String nameOnly = new File(_originalWarFile).getName();
    nameOnly = StringUtil.removeSuffixIgnoreCase(nameOnly, ".war");

    // Without -package the suffix comes from the war name, lower-cased with dots turned into
    // underscores.
    if (_packageSuffix == null) {
      _packageSuffix = JavaPackage.getName(nameOnly).toLowerCase();
      _packageSuffix = _packageSuffix.replaceAll("\\.", "_");
    }

    // Mangling runs on every suffix, including one from -package, so the suffix can be used in
    // package names.
    _packageSuffix = JavaIdentifier.mangleIgnoreDots(_packageSuffix);
    // The entity name always matches the suffix; run changes both if the war carries a
    // webapp-<name>.xml.
    dmi.entityName = _packageSuffix;
    
    // An empty or missing context path falls back to the war's base name, e.g. "shop.war" gives
    // "shop".
    if (_contextPath == null || _contextPath.length() == 0) {
    	_contextPath = nameOnly;
    }

    // Created here, so run and deploy can only follow init.
    _components = new LinkedList();
    _jspMappings = new LinkedList();
  }

  public void setJavaPackageMappings(Hashtable table) {
    _javaPackageMappings = table;
  }

  public void setManifestClasspathEntries(List list) {
    _manifestClasspathEntries = list;
  }

  /**
   * Searches a set of servlet mappings to determine if a particular JSP file
   * has a non-standard mapping, i.e., something besides
   * ServletName:/jspfile.jsp
   *
   * @param mappings
   *            list of <code>ServletMapping</code> objects
   * @param servletName
   *            the name of the servlet associated with the JSP file
   * @param jspFile
   *            full path of the JSP file, e.g. /path/jspfile.jsp
   * @return <code>true</code> if the servlet has a mapping other than the
   *         default one
   */
  private boolean hasNonDefaultJSPMapping(List mappings, String servletName,
      String jspFile) {
    // Builds the default mapping by giving the JSP path a leading slash. Example: servlet "s" with
    // jsp "a/b.jsp" has default "/a/b.jsp"; a mapping s to "/b" makes the result true, while a
    // mapping only to "/a/b.jsp" leaves it false.
    String defaultMapping = null;

    if (jspFile.startsWith("/")) {
      defaultMapping = jspFile;
    } else {
      defaultMapping = "/" + jspFile;
    }

    Iterator it = mappings.iterator();
    while (it.hasNext()) {
      ServletMapping mapping = (ServletMapping) it.next();
      String urlPattern = mapping.getUrlPattern().getText();
      String sname = mapping.getServletName().getText();
      if (sname.equals(servletName) && !urlPattern.equals(defaultMapping)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A mapping counts as present only when both its URL pattern and its servlet name equal those of
   * newMapping; getModifiedWebApp uses this to avoid duplicate JSP mappings.
   */
  private boolean hasMapping(List mappings, ServletMapping newMapping) {
    Iterator it = mappings.iterator();
    while (it.hasNext()) {
      ServletMapping mapping = (ServletMapping) it.next();
      String urlPattern = mapping.getUrlPattern().getText();
      String sname = mapping.getServletName().getText();

      String newUrlPattern = newMapping.getUrlPattern().getText();
      String newSname = newMapping.getServletName().getText();

      if (urlPattern.equals(newUrlPattern) && sname.equals(newSname)) {
        return true;
      }
    }
    return false;
  }

  /**
   * With JSP precompilation off the list is empty, so run writes no jasper step.
   */
  private void findJSPFilesToProcess(String directory, WebApp webApp) {
    if (_noJSPC) {
      _jspFiles = new LinkedList();
      return;
    }

    // Used as a set of the jsp-file values named by servlet elements, stored without their leading
    // slash.
    HashMap jspElements = new HashMap();
    List jspsWithElements = webApp.getServletList();
    Iterator it = jspsWithElements.iterator();
    
    while (it.hasNext()) {
      Servlet element = (Servlet) it.next();

      JspFile jf = element.getJspFile();
      if (jf != null) {
        String jspFile = jf.getText();
        if (jspFile != null && jspFile.startsWith("/")) {
          jspFile = jspFile.substring(1);
        }
        if (jspFile != null && jspFile.length() > 0) {
          jspElements.put(jspFile, jspFile);
        }
      }
    }

    // A JSP found on disk is kept only if its path, in the form findFiles returns, equals a
    // stripped jsp-file value; JSPs not named by any servlet are left for the runtime.
    List allJSPFiles = FileUtil.findFiles(directory, "*.jsp", false, true);
    _jspFiles = new LinkedList();
    
    Iterator it1 = allJSPFiles.iterator();
    while(it1.hasNext()) {
      String jspFile = (String) it1.next();
      if (jspElements.get(jspFile) != null) {
        _jspFiles.add(jspFile);
      }
    }
  }

  public void run() {
    // Deployment root for this module, e.g. <home>/deploy/webapps/shop for suffix "shop".
    String deployDir = FileUtil.pretty(SystemProperties.getHome()
        + "/deploy/webapps/" + _packageSuffix);

    File checkExists = new File(deployDir); 
    // An existing deploy directory marks a redeploy; without the overwrite flag it stops here,
    // before anything is changed.
    if (checkExists.exists()) {
        _dmi.alreadyDeployed = true;

    	WebCompilerLog.getInstance()
	        .warningEntityExists("WebApplication", "webapp-" + _packageSuffix,
	        		_originalWarFile);
    	if (! DeployTool.overwrite())
           throw new EntityExistsException("webapp-" + _packageSuffix);
    }

    // The stamp file records which war content and which build produced the current deployment.
    long jarCRC = FileUtil.jarFileCRC(_originalWarFile);
    String jarCRCFileName = FileUtil.pretty(deployDir + "/" + "META-INF/sybase/jar_crc.dat");

    File f = new File(jarCRCFileName);
 
    // The stamp holds the build number then the CRC as two longs. When both match, skip is set and
    // the stamp is not rewritten; the rest of run still proceeds here. Read errors are only
    // printed.
    if (f.exists()) {
        FileInputStream fis = null;
        DataInputStream dis = null;
        try {
            fis = new FileInputStream(f);
            dis = new DataInputStream(fis);
            long oldBuildNumber = dis.readLong();
            long oldcrc = dis.readLong();
            
            if (oldcrc == jarCRC && oldBuildNumber == Long.parseLong(BuildNumber.getBuilderNumber())) {
                _dmi.skip = true;
            }
            
        } catch (IOException ioe) {
            System.out.println(ioe);  // intentional
        } finally {
            try {
                if (dis != null) dis.close();
                if (fis != null) fis.close();
            } catch (IOException ioe) {
                System.out.println(ioe);  // intentional
            }
        }
        
    }

    // Writes the build number first and the CRC second, the same order the read above expects.
    if (! _dmi.skip) {
        FileOutputStream fos = null;
        DataOutputStream dos = null;
        try {
            FileUtil.mkdirs(jarCRCFileName);

            fos = new FileOutputStream(f);
            dos = new DataOutputStream(fos);
            
            dos.writeLong(Long.parseLong(BuildNumber.getBuilderNumber()));
            dos.writeLong(jarCRC);
            dos.flush();
            fos.flush();
        } catch (IOException e) {
            System.out.println(e);  // intentional
        } finally {
            try {
                if (dos != null) dos.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                System.out.println(e);  // intentional
            }
            
        }
    }


    // Only a top-level module is copied to modules/webapps/<suffix>; the copy is skipped when the
    // source already is that file.
    if (_parentApplication == null && DeployTool.copyModule()) {
    	String copyModuleName = FileUtil.pretty( SystemProperties.getHome() + "/modules/" +
    		    "webapps" + "/" + _packageSuffix);
    	String origModuleName;
        
        DeployTool.storeDeployArgs(copyModuleName);
        File origWarFile = new File(_originalWarFile);
        copyModuleName = FileUtil.pretty(copyModuleName + "/" + origWarFile.getName());
        origModuleName = FileUtil.pretty(_originalWarFile);
        if (! origModuleName.equals(copyModuleName))
            FileUtil.copyFile( _originalWarFile, copyModuleName);
    }    
    
    if (! _quiet) {
      WebCompilerLog.getInstance().infoExtractingFilesFromArchive(
          _originalWarFile);
    }
    // A redeploy replaces what the earlier deploy rewrote (web.xml names its $WC classes), and
    // drops the pages Jasper compiled from the earlier war.
    FileUtil.deleteDir(FileUtil.pretty(deployDir + "/WEB-INF/compiled_jsps"));
    // Extracts the whole war over the deploy directory after the old compiled pages are gone.
    FileUtil.jarExtract(_originalWarFile, deployDir, true);
    
    // Classes packaged under java/classes in the war are copied into the server's shared
    // java/classes tree.
    String javaClassDir = "/java/classes";
    String targetDir = FileUtil.pretty(SystemProperties.getHome() + javaClassDir);
    String SourceDir = FileUtil.pretty(deployDir + javaClassDir);
    FileUtil.copyDir(SourceDir, targetDir);    
    
    String webInfDir = FileUtil.pretty(deployDir + "/WEB-INF");
    String webInfClassDir = FileUtil.pretty(webInfDir + "/classes");
    String webInfLibDir = FileUtil.pretty(webInfDir + "/lib");

    String webExtDir = FileUtil.pretty(SystemProperties.getHome() + "/lib/default/ext");
    
    String metaInfDir = FileUtil.pretty(deployDir + "/META-INF");
    
    // Output folder for the Jasper step in the recompile target.
    FileUtil.mkdir(webInfDir + "/compiled_jsps/jsp");
    
    List javaClassesList = new ArrayList();
     // Reset for each run, so a later check sees only this archive's META-INF.
     _sybEAServerConfigFileFromArchive = null;
    
    if ((new File(metaInfDir, "sybase-easerver-config.xml")).exists()) {
        _sybEAServerConfigFileFromArchive = FileUtil.pretty(metaInfDir + "/sybase-easerver-config.xml");
        _easConfigUtil = new EAServerConfigUtil(_sybEAServerConfigFileFromArchive);
        
        // Checks the server configuration file for unsupported properties before any of its values
        // are used.
        _easConfigUtil.checkNotSupportedProps();

        _resRefLinkMap = _easConfigUtil.getResourceRefLinks("WebApplication", null);

        _sybConfWebProperties = _easConfigUtil.getWebAppProps();
        if (_sybConfWebProperties != null) {

          String resEnvRefProp = _sybConfWebProperties.getProperty("com.sybase.jaguar.webapplication.resource-env-ref");
          _resEnvRefLinkMap =  EAServerConfigUtil.getResourceEnvRefMap(resEnvRefProp);
        }
        
        // get java-jar-config-file information too.
        String javaClassProp = null;
        // A comma-separated java-classes property adds those entities' class paths to the compile
        // classpath below.
        Properties packageProps = _easConfigUtil.getWebAppProps();
        if (packageProps != null) { 
          javaClassProp = packageProps.getProperty("com.sybase.jaguar.webapplication.java.classes", "");
          if (javaClassProp.length() != 0) {
            javaClassesList = ListUtil.getCommaSeparatedList(javaClassProp.toString());
          }
        }

    }
    
    // ArrayList will be used to keep the list of jar(s) and put it into the class loader 
    ArrayList cpList = new ArrayList();
    List archiveList = null;
    // 1. the WEB-INF/classes dir needs to be in cp 
    cpList.add(webInfClassDir);

    // 2. then all the jars and zips in WEB-INF/lib
    archiveList = FileUtil.findFiles(webInfLibDir, new String[]{"*.zip", "*.jar"}, false);
    cpList.addAll(archiveList);

    // 3. then the parent application classpath, if any
    if (_parentClassPath != null && _parentClassPath.length() > 0) {
        cpList.addAll(ListUtil.getPathList(_parentClassPath));        
    }
    
    // 4. now get the jars and zips in default lib
    archiveList = FileUtil.findFiles(webExtDir, new String[]{"*.zip", "*.jar"}, false);
    cpList.addAll(archiveList);
    
    // 5. get classpath of the compiler
    cpList.addAll(ListUtil.getPathList(_compiler.getClassPath()));
    
    // finally get classpath of java-classes in the properties file.
    if (javaClassesList != null && javaClassesList.size() > 0) {
        cpList.addAll(EntityFileUtil.getListClassPathofJavaClasses(javaClassesList)); 
    }

    // now lets take all the path and put it in the StringBuffer object
    StringBuffer cpBuffer = new StringBuffer(1024);
    // Joins the non-empty entries with ';'. Example: ["a", "", "b"] gives "a;b", since the
    // separator goes after an entry only when it is not the last one.
    int elementSize = cpList.size();
    for (int i = 0; i < elementSize; i++) {
        String archiveName = (String) cpList.get(i);
        if (archiveName.length() > 0) {
            cpBuffer.append(archiveName);
            if (i+1 < elementSize)
                cpBuffer.append(";");            
        }
        
    }
    
    // With the built-in JSF flag, the server's JSF jar is appended after all other entries.
    if (DeployTool.useBuiltinJSF())
        _compiler.setClassPath(cpBuffer.toString() + ";" + SystemProperties.getHome() + "/lib/sybase-jsf.jar" );
    else
        _compiler.setClassPath(cpBuffer.toString());
   
    // Generated classes compile straight into the module's WEB-INF/classes.
    _compiler.setClassDir( webInfClassDir );

    // Loader over the same entries; deploy uses it to inspect servlet, listener and SEI classes.
    ClassLoader cl = createDeploymentClassLoader(cpList);

    JarFile jf;
    Manifest mf;
    // Only the manifest is read here; an IO failure aborts the deployment.
    try  {
       jf = new JarFile(_originalWarFile);
       mf = jf.getManifest();
       
       _mfu = new ManifestUtil(mf);
       jf.close();
       
    } catch (IOException ioe) {
       throw new SystemException(ioe);
    }
 
    String webXmlFile = FileUtil.pretty(webInfDir + "/web.xml");
    String origWebXmlFile = webXmlFile;
    
    // An alternate descriptor is used only if the file exists; otherwise an error is logged and
    // WEB-INF/web.xml is read instead.
    if (_altDd != null && _altDd.length() > 0) {
      if ((new File(_altDd)).exists()) {
        webXmlFile = _altDd;
      }  else {
        WebCompilerLog.getInstance().errorAltDdNotFound( _altDd, 
            "WebApplication", 
             _originalWarFile);
      }
    }

    // Required, so a missing descriptor throws; the final rewrite still goes to the original
    // web.xml path.
    XmlDocument dd = getXmlDocument(webXmlFile, true, false);

    if (dd == null) {
      throw new SystemException(
          "Error: Unable to locate the 'web.xml' deployment descriptor");

    }
    
    WebApp webApp = new WebApp(dd.getRootElement());
    
    // The XMLBeans map is built only outside proxy and PB server processes and only when the
    // descriptor has service refs; generateServiceRef relies on it for QName namespaces.
    if (!ProcessInfo.isEjbProxyJar() && !ProcessInfo.isPbServerJar()) {            
        if (hasWebServiceRefs(webApp)) {
            try {
                FileInputStream fis = new FileInputStream(webXmlFile);
                buildXmlBeansMap(fis);
                fis.close();
            } catch (Exception e) {
                throw new SystemException(e);
            }
        }
    }
    
    String wsXmlFile = FileUtil.pretty(webInfDir + "/webservices.xml");

    // Exactly one webapp-*.xml renames the package. Example: "WEB-INF/webapp-orders.xml" gives
    // "orders", which also becomes the context path unless -contextpath was given. More than one
    // only logs an error.
    List webappConfigFiles = FileUtil.findFiles(webInfDir, "webapp-*.xml");
    if (webappConfigFiles.size() == 1) {
      _configFileFromArchive = FileUtil.pretty( (String) webappConfigFiles.get(0) );

      //Reset package name and context path based on location of config file.
      String newPackageName = _configFileFromArchive.replace('\\', '/');
      newPackageName = StringUtil.afterLast("/", newPackageName);
      newPackageName = StringUtil.afterFirst("webapp-", newPackageName);
      newPackageName = StringUtil.beforeLast(".xml", newPackageName);
      if (newPackageName.length() == 0) {
    	// Look's like we couldn't find a package name
          WebCompilerLog.getInstance().errorBadConfigFileName(_configFileFromArchive);
          _configFileFromArchive = null;
      } else if (!newPackageName.equals(_packageSuffix)){
    	  WebCompilerLog.getInstance().infoChangingPackageName(newPackageName, _packageSuffix);
          _packageSuffix = newPackageName;
          if (! _contextPathSpecifiedInArgs)
              _contextPath = _packageSuffix;
          _dmi.entityName = _packageSuffix;
      }
    } else if (webappConfigFiles.size() > 1) {
      WebCompilerLog.getInstance().errorMultipleConfigFiles(_originalWarFile);
    }

    // The single user config file, if present, is later copied to the -user.xml script location.
    List sybWebConfigFiles = FileUtil.findFiles(webInfDir, "sybase-webapp-config.xml");

    _sybWebConfigFileFromArchive = null;
    if (sybWebConfigFiles.size() == 1) {
      _sybWebConfigFileFromArchive = FileUtil.pretty( (String) sybWebConfigFiles.get(0) );

    } else if (sybWebConfigFiles.size() > 1) {
      WebCompilerLog.getInstance().errorMultipleSybWebConfigFiles(_originalWarFile);
    }

    // Path of the deployed war, derived from the possibly renamed suffix.
    String webAppsRoot = FileUtil.pretty(SystemProperties.getHome()
        + "/deploy/webapps");

    _deployedWarFile = FileUtil.pretty(webAppsRoot + "/" + _packageSuffix
        + ".war");

    // Example: suffix "shop" gives config "webapp-shop", package "web.components.shop" and JSP
    // package "web.components.shop.jsp".
    _configName = "webapp-" + _packageSuffix;
    _webPackage = "web.components." + _packageSuffix;
    _jspPackage = "web.components." + _packageSuffix + ".jsp";
    
    // Package that the Jasper and javac steps in the recompile target use for compiled JSPs.
    String jasperPackage = "org.apache.jsp";

    // Main configuration script: properties, a classpath, then the configure, recompile, refresh,
    // deploy and undeploy targets.
    _antScript = new AntScriptWriter();

    _antScript.beginAntConfigProject(_configName, "configure");
    _antScript.newline();

    _antScript.setProperty("this.package.name", _packageSuffix);
    _antScript.newline();

    // Optional import of the user script written by writeUserConfig, so user settings can override
    // the defaults here.
    _antScript.importFile("${this.config.name}-user.xml", true);
    _antScript.newline();

    _antScript.setProperty("djc.verbose", "false");
    _antScript.newline();
    
    // Must come before the web.contextPath property below, so a context path from the server
    // configuration file reaches the script.
    if (_sybConfWebProperties != null) {
       String customCtxPath = _sybConfWebProperties.getProperty("com.sybase.jaguar.webapplication.context-path");
       if (customCtxPath != null && customCtxPath.length() > 0) {
          _contextPath = customCtxPath;
       }
    }

    if (DeployTool.jacc()) {
      _antScript.setProperty("web.accessControl", "jacc");
    } else {
      _antScript.setProperty("web.accessControl", "default");
    }
    _antScript.setProperty("web.allowedPorts", "all");
    // Role prefix used for security roles: the suffix up to its first dot.
    _antScript.setProperty("web.rolePrefix", StringUtil.beforeFirst(".", _packageSuffix));

    // set some default properties that are not listed in vl.
    _antScript.setProperty("web.contextPath", _contextPath);
    _antScript.setProperty("web.virtualHost", "");
    _antScript.setProperty("web.useCookie", "true");
    _antScript.setProperty("web.responseCacheSize", "1000");
    _antScript.newline();

    _antScript.setProperty("web.logExceptions", "true");
    _antScript.setProperty("web.enableProfiling", "true");
    _antScript.setProperty("web.enableTracing", "true");
    _antScript.setProperty("web.threadMonitor", "default");
    _antScript.newline();

    // setting javac target based on underlying vm.
    if (SystemProperties.javacTargetProperty.getString().length() != 0)
      _antScript.setProperty("web.javacTarget", SystemProperties.javacTargetProperty.getString());

    // Script paths are written with ${djc.home} so the script does not depend on the deploy-time
    // absolute path.
    _antScript.setProperty("web.deployDir", "${djc.home}/deploy/webapps/" + _packageSuffix);
    _antScript.setProperty("web.classDir", "${web.deployDir}/WEB-INF/classes");
    _antScript.setProperty("web.compileJspDir",
        "${web.deployDir}/WEB-INF/compiled_jsps");

    // in case parent cp is present
    if (_parentClassPath != null) { 
      _antScript.setProperty("application.classpath", _parentClassPath);
    }
        
    _antScript.newline();

    // The script classpath follows roughly the order of cpList: classes directory, WEB-INF/lib
    // archives, parent application, then shared library folders.
    _antScript.beginTag("path", "id", "web.classpath.path.id");

    // first do the classes dir
    _antScript.emptyTag("pathelement", "path", "${web.classDir}");
    // then do all jars in WEB-INF/lib
    _antScript
        .comment("WEB-INF/lib may not be present in the war, ANT will complain if lib is included in the dir= attribute");
    _antScript.emptyTag("fileset", "dir",
                        "${djc.home}/deploy/webapps/" + _packageSuffix + "/WEB-INF",
                        "includes", "lib/*.jar lib/*.zip",
                        "casesensitive", "no");
    // then get the parent application;
    if (_parentClassPath != null)
      _antScript.emptyTag("pathelement", "path", "${application.classpath}");

    // then do all jars in lib/default/ext and lib/ext
    _antScript.emptyTag("fileset", "dir", "${djc.home}/lib/default/ext", "includes", "*.jar *.zip",
                        "casesensitive", "no");                    
    _antScript.emptyTag("fileset", "dir", "${djc.home}/lib/ext", "includes", "*.jar *.zip",
                        "casesensitive", "no");                    

    _antScript.endTag("path");

    _antScript.emptyTag("pathconvert", "pathsep", "${path.separator}",
                        "property", "web.classPath", "refid", "web.classpath.path.id");
    _antScript.newline();

    _antScript.setProperty("jca.connectionFactory", "default");
    _antScript.newline();

    _antScript.setProperty("sql.dataSource", "default");
    _antScript.newline();

    // The configure target holds the bindings, components and class loader settings written by the
    // calls below.
    _antScript.beginTarget("configure-default");
    _antScript.newline();

    _antScript.echo("info", "configure: " + _configName);

    //
    // Before we can start generating components we need to determine
    // the list of JSP files referenced by a servlet element in the
    // deployment descriptor. These JSP files are precompiled at
    // deployment time.
    //

    findJSPFilesToProcess(deployDir, webApp);

    // Now lets check TLDs. If any TLD has taglibs with AllServletContext
    // Listeners, then we need to include them in the output deployment descriptor
    TldUtils.getListenersInTlds(webInfClassDir, webInfLibDir, webApp );


    //
    // Generate the class files for the generated servlet 
    //

    Webservices ws = null;
    // webservices.xml is optional and never validated; ws stays null when it is missing.
    dd = getXmlDocument(wsXmlFile, false, true);
    if (dd != null) {
      ws = new Webservices(dd.getRootElement());
    }

    // The class loader is named after the web package, and the undeploy target deletes its
    // repository entry by this name.
    _classLoaderName = _webPackage;
    
    // Home-relative runtime classpath: the module classes, manifest Class-Path entries (resolved
    // against a parent application's lib when there is one), then every archive in WEB-INF/lib.
    String cpath = "~/deploy/webapps/" + _packageSuffix
		+ "/WEB-INF/classes";
    if (_mfu != null) {
    	if (_parentApplication != null && _parentApplication.length() != 0) {
    		cpath = FileUtil.appendPath(cpath, 
                         _mfu.getClassPath("applications", 
                    	                   _parentApplication, 
                    	                   "lib", 
                    	                   _manifestClasspathEntries));

    	} else {
    		cpath = FileUtil.appendPath(cpath, _mfu.getClassPath("webapps", 
    				                                             _packageSuffix,
    				                                             "WEB-INF/lib/"));
    	}
    }
    //for the jars and zips put ** so that all jars and zips can be put in classpath
    cpath = FileUtil.appendPath(cpath,    "~/deploy/webapps/"+ _packageSuffix
    		+ "/WEB-INF/lib/**");
    
    if (javaClassesList != null && javaClassesList.size() > 0) {
       String javaClassPath =  EntityFileUtil.getClassPathOfList(
    		                   EntityFileUtil.getListConfigXmlOfJavaClasses(javaClassesList));
       if (javaClassPath != null) 
           cpath = FileUtil.appendPath(cpath, javaClassPath);
    }
  
    // Must happen before deploy, because generateWSEndpointServlet reads _cpBuffer to load the SEI
    // and implementation classes.
    _cpBuffer.append(";" + cpath);

    // deploy has to come first: it fills _components for generatePackageInfo and sets
    // _hasStarDotJSP for generatePackageProperties; generateServiceRef then fills _nstokens for
    // getModifiedWebApp.
    deploy(deployDir, webApp, ws, cl);
    generatePackageInfo(webApp);
    generatePackageProperties(webApp);
    generateServiceRef(webApp, webXmlFile);
    
    // With JACC the roles are handled by the JACC script instead, so no role setup is written
    // here.
    if (! DeployTool.jacc()) {
        //
        // Create roles that are referenced by the security constraints.
        //

        TreeMap roles = new TreeMap();
        // The TreeMap collects each role name once, in sorted order.
        for (Iterator i = webApp.getSecurityConstraintList().iterator(); i.hasNext();) {
          SecurityConstraint sc = (SecurityConstraint) i.next();
          AuthConstraint ac = sc.getAuthConstraint();
          if (ac != null) {
            for (Iterator j = ac.getRoleNameList().iterator(); j.hasNext();) {
              RoleName rn = (RoleName) j.next();
              roles.put(rn.getText(), Boolean.TRUE);
            }
          }
        }
        if (roles.size() != 0) {
          _antScript.beginTag("setProperties", "securityDomain", "default", "merge", "true");

          // Each role is added once as written and, except "*", once more under the
          // ${web.rolePrefix}. prefix, e.g. "admin" gives "admin" and "${web.rolePrefix}.admin".
          for (Iterator i = roles.keySet().iterator(); i.hasNext();) {
            String role = (String) i.next();
            _antScript.emptyTag("addRole", "role", role);
          }
          for (Iterator i = roles.keySet().iterator(); i.hasNext();) {
            String role = (String) i.next();
            if (role.equals("*")) {
              // ignore
            } else {
              _antScript.emptyTag("addRole", "role", "${web.rolePrefix}." + role);
            }
          }
          _antScript.endTag("setProperties");
        }
        
    }

    // Each linked mail session collected by bindResRef gets its own block, with mail.host set to
    // the session name.
    if (_newMailSessions.size() > 0) {
    	for (Iterator i = _newMailSessions.iterator(); i.hasNext();) {
    		String msname = (String) i.next(); 
    		_antScript.newline();
    		_antScript.beginTag("setProperties", "mailSession",  msname, "merge", "true");
    		_antScript.emptyTag("property", "name", "mail.host", "value", msname);
    		_antScript.endTag("setProperties");
    	}
    }
    
    _antScript.newline();    
    // merge false, so this block replaces rather than merges the class loader's existing
    // properties.
    _antScript.beginTag("setProperties", "classLoader", _classLoaderName, "merge", "false");
    _antScript.setProperty("classPath", cpath);

    // Unless disabled, these package patterns are listed in the resolveFirstBySystem property.
    if (! _disableResolveFirstBySystem)
        _antScript.setProperty("resolveFirstBySystem", 
    		                                "org.apache.commons.logging.**,javax.xml.parsers.**, javax.xml.namespace.**, " +
    		                                "javax.xml.soap.**, javax.xml.rpc.**, org.w3c.dom.**, org.xml.sax.**, org.apache.axis.**");

    // Starts as parent-first; the ParentLast policy turns it off, and the default parent loader
    // name always turns it off.
    String clParentFirst = "true";
    if (_sybConfWebProperties != null) {
      String clpfProp = _sybConfWebProperties.getProperty("com.sybase.jaguar.webapplication.classloaderpolicy");   
      if ("ParentLast".equalsIgnoreCase(clpfProp)) clParentFirst =  "false";
    }

    if (_parentCl.equals("lib.default-ext")) {
      clParentFirst = "false";
    }
    _antScript.setProperty("parentFirst", clParentFirst);
    
    _antScript.setProperty("parentClassLoader", _parentCl);
        
    _antScript.endSetProperties();

    _antScript.endTarget();
    _antScript.newline();

    // The recompile target regenerates and compiles everything, then touches the deployed files.
    _antScript.beginTarget("recompile-default");
    _antScript.newline();

    _antScript.echo("info", "recompile: " + _configName);

    // Partial WSDLs found by generateServiceRef get a completion step before the address rewrite
    // steps.
    for (Iterator i = _partialWsdlWebServiceRefs.iterator(); i.hasNext();) {
    	_antScript.newline();
        String wsCompName = (String)i.next();
        _antScript.emptyTag("completePartialWsdl", "webService", wsCompName);
    }

    for (Iterator i = _rewriteWsdlWebServiceRefs.iterator(); i.hasNext();) {
    	_antScript.newline();
        String wsCompName = (String)i.next();
        _antScript.emptyTag("rewriteWsdlAddress", "webService", wsCompName);
    }

    // Jasper runs only on the JSPs collected by findJSPFilesToProcess, writing sources into
    // ${web.compileJspDir}.
    if (_jspFiles.size() != 0) {
      _antScript.newline();

      String allJspFiles = ListUtil.formatCommaSeparatedList(_jspFiles);

      _antScript.emptyTag("jasper", "verbose", "0", "\n      package", jasperPackage,
          "\n      uriroot", deployDir, "\n      outputDir","${web.compileJspDir}",
          "\n      classpath", "${web.classPath}",
          "\n      jspFiles", allJspFiles, "\n      javaEncoding", System.getProperty("file.encoding"),
          "\n      errorOnUseBeanInvalidClassAttribute", "false");

      _antScript.newline();

      // setting javac target based on underlying java vm.
      if (SystemProperties.javacTargetProperty.getString().length() != 0) {
        // With a javac target configured, source and target levels are both pinned to it and the
        // debug flag follows the module info.
        _antScript.emptyTag("javac", "target", "${web.javacTarget}", "source", "${web.javacTarget}",
                "srcdir", "${web.compileJspDir}", "destdir",
                "${web.compileJspDir}", "\n      debug", _dmi.compileDebug + "",
                "\n      classpath", "${web.classPath}", "\n      includes",
                jasperPackage.replace('.', '/') + "/**");
      } else {
        // Without a target, debug is always on and the classpath also takes the application and
        // webappext classpaths.
        _antScript.emptyTag("javac", "srcdir", "${web.compileJspDir}", "destdir",
                "${web.compileJspDir}", "\n      debug", "true", "\n      classpath",
                "${web.classPath}${path.separator}${application.classpath}${path.separator}${webappext.classpath}",
                "\n      includes", jasperPackage.replace('.', '/') + "/**");
      }

    }

    _antScript.newline();
    // The djc task processes the generated web package before javac compiles it from genfiles into
    // the classes directory.
    _antScript.emptyTag("djc", "package", _webPackage, "compileDebug", _dmi.compileDebug + "");
    _antScript.newline();

    // setting javac target based on underlying VM.
    if (SystemProperties.javacTargetProperty.getString().length() != 0) {
        _antScript.emptyTag("javac", "target", "${web.javacTarget}", "source", "${web.javacTarget}", "srcdir",
                "${djc.home}/genfiles/java/src", "destdir", "${web.classDir}",
                "\n      debug", _dmi.compileDebug + "", "\n      classpath", "${web.classPath}",
                "\n      includes", _webPackage.replace('.', '/') + "/**");
    } else {
        _antScript.emptyTag("javac", "srcdir", "${djc.home}/genfiles/java/src", "destdir",
                "${web.classDir}", "\n      debug", _dmi.compileDebug + "", "\n      classpath",
                "${web.classPath}", "\n      includes", _webPackage.replace('.', '/') + "/**");
    }

    _antScript.newline();
    // Touching the deployed tree marks the module's files as changed after a recompile.
    _antScript.beginTouch();
    _antScript.emptyTag("fileset", "dir", "${djc.home}/deploy/webapps/"
		+ _packageSuffix);
    _antScript.endTouch();

    _antScript.newline();
    _antScript.endTarget();
    _antScript.newline();

    _antScript.beginTarget("refresh-default");
    _antScript.newline();

    _antScript.echo("info", "refresh: " + _configName);

    _antScript.newline();
    _antScript.emptyTag("refresh", "module", "webapp-" + _packageSuffix);

    _antScript.endTarget();
    _antScript.newline();

    _antScript.beginTarget("deploy-default");
    _antScript.newline();

    _antScript.echo("info", "deploy: " + _configName);

    _antScript.endTarget();
    _antScript.newline();

    _antScript.beginTarget("undeploy-default");
    _antScript.newline();

    _antScript.echo("info", "undeploy: " + _configName);

    // Undeploy removes the class loader and web service repository entries this deployment
    // creates, then unloads the module.
    _antScript.emptyTag("delete", "file", "${djc.home}/Repository/Instance/com/sybase/djc/util/DjcClassLoader/" + _classLoaderName + ".properties");
    for (Iterator i = _webServiceComponents.iterator(); i.hasNext();) {
        String wsCompName = (String)i.next();
        _antScript.emptyTag("delete", "file", 
                            "${djc.home}/Repository/Instance/com/sybase/djc/ws/client/WebService/" 
                            + wsCompName + ".properties");
    }
    _antScript.emptyTag("unload", "module", "webapp-" + _packageSuffix);

    _antScript.endTarget();

    _antScript.endProject();

    try {
      // Config paths are based on config/webapp-<suffix>, with -jacc.xml and -user.xml siblings.
      String baseConfigFileName = FileUtil.pretty(SystemProperties.getHome()
          + "/config/" + _configName);
      String configFile = baseConfigFileName + ".xml";
      String configJacc = baseConfigFileName + "-jacc.xml";

      // A packaged config is copied first, so the check below then treats it as an existing file.
      if (_configFileFromArchive != null) {
        FileUtil.copyFile(_configFileFromArchive, configFile);
    
      }

      String userConfigFile = baseConfigFileName + "-user.xml";
      if (_sybWebConfigFileFromArchive != null) {
        
        FileUtil.copyFile(_sybWebConfigFileFromArchive, userConfigFile);
      }



      // An existing config is either backed up and replaced, or left in place while the new script
      // goes to a .new file.
      if ((new File(configFile)).exists()) {
        if (DeployTool.backupConfig()) {
          DeployTool.backupConfigFile(configFile);
        } else {
          configFile = configFile + ".new";
        }
      }
      
      FileUtil.mkdirs(configFile);

      // The script is written as UTF-8 bytes; the file name actually used is recorded on the
      // module info.
      OutputStream writer = new FileOutputStream(configFile);
      if (!_quiet) {
        WebCompilerLog.getInstance()
            .infoWritingConfigurationScript(configFile);
      }

      String i18nEncoding = "UTF-8";
      
      writer.write(_antScript.toString().getBytes(i18nEncoding));
      writer.close();
      _dmi.configFileName = configFile;
      
      // With copyWithConfig, the script is also stored as WEB-INF/<configName>.xml inside the
      // original war, or inside a copy of it placed in _copyWithConfigDir.
      if (DeployTool.copyWithConfig()) {
          // create the new config dir and the file 
          String baseDir = FileUtil.pretty(deployDir);
          String configFileName = "WEB-INF/" + _configName + ".xml";
          String newConfig = FileUtil.pretty(baseDir + "/" + configFileName);
          FileUtil.copyFile(configFile, newConfig);
          
          //Create a Vector which will contain the config file in the WEB-INF dir 
          //to be added in the war file.
          List newFiles = new Vector(1);
          newFiles.add(configFileName);
          if (_copyWithConfigDir == null) {
              // copy the new config file to the original war file since copyWithConfig is set
              FileUtil.jarUpdate(_originalWarFile, baseDir, newFiles);
          } else {
              //copy to the new config directory mentioned in copyWithConfigDir
              //get original war file name. 
              String newWarFile = _originalWarFile.replace('\\', '/');
              newWarFile = StringUtil.afterLast("/", newWarFile);
              newWarFile = FileUtil.pretty(_copyWithConfigDir + "/" + newWarFile);
              FileUtil.copyFile(_originalWarFile, newWarFile);
              FileUtil.jarUpdate(newWarFile, baseDir, newFiles);
          }
      }

      // The JACC script is generated only now, after the main script is done, and its base name is
      // queued when configJacc is set.
      if (DeployTool.jacc()) {
        jaccGenerate(webApp);
        writer = new FileOutputStream(configJacc);
        if (!_quiet) {
          WebCompilerLog.getInstance()
              .infoWritingConfigurationScript(configJacc);
        }
        writer.write(jacc.toString().getBytes(i18nEncoding));

        writer.close();
        if (DeployTool.configJacc()) {
            if (_dmi.configFileList == null) {
                _dmi.configFileList = new ArrayList();
            }
            _dmi.configFileList.add(baseConfigFileName);
        }
      
      }
      
      // now write user config
      writeUserConfig(userConfigFile, webApp);
      
    } catch (Exception ex) {
      throw new SystemException(ex);
    }

    if (!_quiet) {
      WebCompilerLog.getInstance()
          .infoCompilingGeneratedClasses(_webPackage);
    }

    // Compiles every queued class at once, so generated classes that refer to each other compile
    // together.
    _compiler.compile(_toCompile);

    // The rewritten descriptor, naming the generated wrappers, replaces the extracted
    // WEB-INF/web.xml even when an alternate descriptor was read.
    webApp = getModifiedWebApp(webApp);
    write(origWebXmlFile, webApp);
  }

  /**
   * Turns each non-empty path into a file URL, throwing SystemException when one cannot be formed.
   * The parent is the repository's DjcClassLoader named by _parentCl when that instance exists,
   * otherwise the thread context loader.
   */
  protected ClassLoader createDeploymentClassLoader(List cpList) {

    ClassLoader cl = null;
    cl = Thread.currentThread().getContextClassLoader();
    int elementSize = cpList.size();
    ArrayList urlList = new ArrayList(elementSize);

    URL url = null;

    for (int i = 0; i < elementSize; i++) {
        String archiveFile = (String) cpList.get(i);
        
        if (archiveFile.length() > 0) {
            try {
                url = new File(archiveFile).toURL();
            } catch (MalformedURLException e) {
                throw new SystemException("Unable to reference archive file: '" 
                                          + archiveFile + "'", e);
            }
        } else {
            url = null;
        }
        
        if (url != null) {
            urlList.add(url);
        }
    }
    URL[] urls = new URL[urlList.size()];
    urls = (URL[]) urlList.toArray(urls);

    ClassLoader parentCL = Thread.currentThread().getContextClassLoader();
    if (_parentCl != null && _parentCl.length() > 0) {
    	if (Repository.getInstance().instanceExists
    			("com.sybase.djc.util.DjcClassLoader", _parentCl))
    		parentCL = DjcClassLoader.getInstance(_parentCl);
    } 
    cl = new URLClassLoader(urls, parentCL);
    return cl;
  }

  /**
   * Opens and parses an XML file. A missing file throws only when required; otherwise null is
   * returned. Validation follows the deploy flag unless neverValidate is set, and the DOCTYPE is
   * stripped whenever validation is off.
   */
  protected XmlDocument getXmlDocument(String fileName, boolean required, boolean neverValidate) {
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
      boolean validate = !DeployTool.disableValidation();
      if (neverValidate) {
        validate = false;
      }
      if (!validate) {
        input = XmlDocument.removeDocType(input);
      }
      dd = XmlDocument.getInstance();
      dd.read(input, validate);

      try {
        input.close();
      } catch (IOException ex) {
        if (required) {
          throw new SystemException(ex);
        }
      }
    }
    return dd;
  }

  /**
   * Rewrites WSDL addresses for servlet-backed web services, then generates wrappers in a fixed
   * order: SEI servlets before their servlet wrappers, the JSP catch-all servlet, listeners, and
   * filters.
   */
  public void deploy(String deployDir, WebApp webApp, Webservices ws, ClassLoader cl) {
	  
	  _hasStarDotJSP = false;
	  
      // Keeps one pattern per servlet name; when a servlet has several mappings the last one wins.
      Hashtable servletNameToURLPattern = new Hashtable();
      for (Iterator i = webApp.getServletMappingList().iterator(); i.hasNext();) {
    	  ServletMapping mapping = (ServletMapping) i.next();
          String urlPattern = mapping.getUrlPattern().getText();
          String sname = mapping.getServletName().getText();
          servletNameToURLPattern.put(sname, urlPattern);
          
          // Only the exact pattern "*.jsp" counts; other JSP patterns do not stop the generated
          // JSP servlet.
          if (mapping.getUrlPattern().getText().equals("*.jsp"))
        	  _hasStarDotJSP = true;
      }

      HashMap servletToPort = null;
      if (ws != null) {
    	  List wsdList = ws.getWebserviceDescriptionList();
    	  if (wsdList != null && wsdList.size() > 0) {
              servletToPort = new HashMap();
              HashMap wsdlFilesMap = new HashMap();
              HashMap wsdlPortNameToPortComponentName = new HashMap();
              
              for (Iterator i = wsdList.iterator(); i.hasNext();) {
                  HashMap wsdlPortNameToServletURL;
                  WebserviceDescription wsd = (WebserviceDescription) i.next();
                  WsdlFile wsdlFile = wsd.getWsdlFile();
                  // One map per WSDL file, so several descriptions sharing a file are rewritten
                  // only once.
                  wsdlPortNameToServletURL = (HashMap)wsdlFilesMap.get(wsdlFile.getText());
                  if (wsdlPortNameToServletURL == null ) {
                	  wsdlPortNameToServletURL = new HashMap();
                	  wsdlFilesMap.put(wsdlFile.getText(), wsdlPortNameToServletURL);
                  }
                  
                  List portList = wsd.getPortComponentList();
                  
                  if (portList != null && portList.size() > 0) {
                      for (Iterator j = portList.iterator(); j.hasNext();) {
                          PortComponent pc = (PortComponent) j.next();
                          
                          ServletLink slink = pc.getServiceImplBean().getServletLink();
                          EjbLink elink = pc.getServiceImplBean().getEjbLink();
  
                          // Only servlet-backed ports are supported here, so an ejb-link ends the
                          // deployment.
                          if (elink != null && elink.getText() != null)
                              throw new SystemException("Error: <ejb-link> not expected to be present in web app deployment.");
                          
                          if (slink != null && slink.getText() != null && slink.getText().length() != 0) {
                              servletToPort.put(slink.getText(), pc);
                              String wsdlPortName = pc.getWsdlPort().getText();
                              // A prefixed WSDL port name keeps only its local part, e.g.
                              // "tns:OrderPort" becomes "OrderPort".
                              if (wsdlPortName.indexOf(":") > 0) {
                                  wsdlPortName = StringUtil.afterLast(":", wsdlPortName);
                              }
                              String portComponentName = pc.getPortComponentName().getText();
                              wsdlPortNameToServletURL.put(wsdlPortName, servletNameToURLPattern.get(slink.getText()));
                              wsdlPortNameToPortComponentName.put(wsdlPortName, portComponentName);
                          }
                          else
                              throw new SystemException("Error: <servlet-link> is expected to have a value");
                      }    
                  }
              }
              
              for (Iterator i = wsdlFilesMap.keySet().iterator(); i.hasNext();) {
            	  String wsdlFile = (String)i.next();
                  HashMap wsdlPortNameToServletURL = (HashMap)wsdlFilesMap.get(wsdlFile);
	              String wsdlFileString = FileUtil.pretty(deployDir + "/" + wsdlFile);
                  String backupExtension = "orig";
	              FileUtil.copyFile(wsdlFileString, wsdlFileString + "." + backupExtension);
                  String pcwsdlfile = "~/deploy/webapps/" + _packageSuffix + "/" + wsdlFile;
	              rewriteWsdlAddress(wsdlFileString, backupExtension, _contextPath, wsdlPortNameToServletURL, wsdlPortNameToPortComponentName, pcwsdlfile);
              }
          }
      }

      _servlets = webApp.getServletList();
      for (Iterator i = _servlets.iterator(); i.hasNext();) {
      Servlet servlet = (Servlet) i.next();

	  // The SEI servlet comes first because it replaces the servlet class, which
	  // generateServletWrapper then wraps.
	  if (servletToPort != null) {
          PortComponent pc = (PortComponent) servletToPort.get(servlet.getServletName().getText());
          if (pc != null)
              generateWSEndpointServlet(servlet, pc, cl);
	  }
  
      generateServletWrapper(servlet, false, webApp, cl);
      }

      // The generated JSP catch-all is added only when the descriptor has no "*.jsp" mapping of
      // its own.
      if (! _hasStarDotJSP)
          generateJSPServlet(webApp, cl);

      _listeners = webApp.getListenerList();

      for (Iterator i = _listeners.iterator(); i.hasNext();) {
          Listener listener = (Listener) i.next();
          generateListenerWrapper(listener, webApp, cl);
      }

      _filters = webApp.getFilterList();

      for (Iterator i = _filters.iterator(); i.hasNext();) {
          Filter filter = (Filter) i.next();        
          generateFilterWrapper(filter, webApp);
      }
  }

  /**
   * Compares each servlet's jsp-file, with its leading slash removed, against jspFile exactly.
   */
  public boolean findServlet(String jspFile, List servlets) {
    //TO DO: need to handle wildcards.
    for (Iterator i = servlets.iterator(); i.hasNext();) {
        Servlet servlet = (Servlet) i.next();
        JspFile jf = servlet.getJspFile();
        
        if (jf != null) {
          String servletJspFile = jf.getText();
          if (servletJspFile != null) {
        	  servletJspFile = StringUtil.removePrefix(servletJspFile, "/");
              if (servletJspFile.equals(jspFile)) {
                  return true;            
              }
          }
        }
    }
    return false;
  }
  
  /**
   * Builds the descriptor written back after deployment. A root without attributes gives a 2.3
   * descriptor; otherwise a 2.4 descriptor gets its namespace attributes. Servlet, listener and
   * JSP mapping lists come from deploy, so this must run after deploy and generateServiceRef.
   */
  public WebApp getModifiedWebApp(WebApp webApp) {

    WebApp modified = null;
    TreeMap attributes = webApp._getAttributes();
    
    if (attributes == null || attributes.size() == 0) {
    	modified = new WebApp23(webApp);
        _version = "2.3";
    }
    else {
    	modified = new WebApp(webApp);
    	attributes = new TreeMap();
    	
        // The map is freshly created, so each of these four defaults is always put, followed by
        // the namespace tokens from generateServiceRef.
        String[][] waAttrs = {
                  {"xmlns", "http://java.sun.com/xml/ns/j2ee"},
                  {"xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance"},
                  {"xsi:schemaLocation", "http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd"},
                  {"version", "2.4"}
              };

        String value = null;
          for (int i = 0; i < waAttrs.length; i++) {
        	  value = (String) attributes.get(waAttrs[i][0]); 
        	  if (value == null || value.length() == 0) attributes.put(waAttrs[i][0], waAttrs[i][1]);
          }
              
          Iterator nsit = _nstokens.keySet().iterator();
          while (nsit.hasNext()) {
        	  String nstokenl = (String)nsit.next();
        	  String nstokenr = (String)_nstokens.get(nstokenl);
        	  attributes.put(nstokenl, nstokenr);
          }
    	
    	modified._setAttributes(attributes);
    	_version = "2.4";
    }
    

    // Duplicate config checks and element rebuilding apply to 2.4 only; 2.3 just rebuilds context
    // params.
    if (_version.equals("2.4")) {
      checkForDuplicateConfigs(modified);
      makeServlet24SpecificChanges(modified);
    } else {
      makeServlet23SpecificChanges(modified);
    }

    // we do this so the children are reset as well before we add them back
    modified.setIconList(modified.getIconList());
    modified.setDisplayNameList(modified.getDisplayNameList());
    modified.setDescriptionList(modified.getDescriptionList());
    modified.setDistributableList(modified.getDistributableList());
    modified.setContextParamList(modified.getContextParamList());
    modified.setFilterList(modified.getFilterList());
    modified.setFilterMappingList(modified.getFilterMappingList());
    // The lists from deploy carry the wrapper class names; in the 2.4 case _servlets was already
    // rebuilt by makeServlet24SpecificChanges.
    modified.setListenerList(_listeners);
    modified.setServletList(_servlets);

    // JSP mappings are appended only when the same pattern and servlet name pair is absent, so a
    // redeclared mapping is not duplicated.
    List newServletMappings = modified.getServletMappingList();
    // Create servlet mappings for the JSP files.
    for (Iterator it = _jspMappings.iterator(); it.hasNext();) {
      ServletMapping mapping = (ServletMapping) it.next();
      if (!hasMapping(newServletMappings, mapping)) {
        newServletMappings.add(mapping);
      }
    }
    modified.setServletMappingList(newServletMappings);

    modified.setSessionConfigList(modified.getSessionConfigList());
    modified.setMimeMappingList(modified.getMimeMappingList());
    modified.setWelcomeFileListList(modified.getWelcomeFileListList());
    modified.setErrorPageList(modified.getErrorPageList());
    modified.setTaglibList(modified.getTaglibList());
    modified.setJspConfigList(modified.getJspConfigList());
    modified.setResourceEnvRefList(modified.getResourceEnvRefList());
    modified.setResourceRefList(modified.getResourceRefList());
    modified.setSecurityConstraintList(modified.getSecurityConstraintList());
    List loginConfigList = modified.getLoginConfigList();
    // an empty realm name is replaced by the default web realm
    for (Iterator it = loginConfigList.iterator(); it.hasNext(); ) {
      LoginConfig loginConfig = (LoginConfig) it.next();
      // Only a realm-name element that is present but empty is filled in; a missing element stays
      // missing.
      if (loginConfig.getRealmName() != null) {
        if (loginConfig.getRealmName().getText() == null || loginConfig.getRealmName().getText().length() == 0) {
          loginConfig.getRealmName().setText(DEFAULT_WEB_REALM);
        }
      }
    }
    modified.setLoginConfigList(loginConfigList);
    modified.setSecurityRoleList(modified.getSecurityRoleList());
    
    // Under JACC each auth constraint keeps a single placeholder role, since the JACC policy makes
    // the access decisions.
    if (DeployTool.jacc()) {
      for (Iterator i = modified.getSecurityConstraintList().iterator(); i
          .hasNext();) {
        SecurityConstraint sc = (SecurityConstraint) i.next();
        AuthConstraint ac = sc.getAuthConstraint();
        if (ac != null) {
          ac.getRoleNameList().clear();
          ac.getRoleNameList().add(new RoleName("#JACC#"));
        }
      }
    }
    
    modified.setEnvEntryList(modified.getEnvEntryList());

    modified.setEjbRefList(modified.getEjbRefList());
    modified.setEjbLocalRefList(modified.getEjbLocalRefList());
    // The service-ref list is reset only when present, keeping the namespace-token QNames set by
    // generateServiceRef.
    if (modified.getServiceRefList() != null)
        modified.setServiceRefList(modified.getServiceRefList());

    return modified;
  }

  /**
   * Each of session-config, login-config and jsp-config may appear at most once; a second one
   * throws with a logged message.
   */
  protected void checkForDuplicateConfigs(WebApp wa) {
    List sessionConfigs, loginConfigs, jspConfigs;

    sessionConfigs = wa.getSessionConfigList();
    if (sessionConfigs != null && sessionConfigs.size() > 1) {
      throw new SystemException(WebCompilerLog.getInstance()
          .errorMultipleConfigEntries("session-config"));
    }

    loginConfigs = wa.getLoginConfigList();
    if (loginConfigs != null && loginConfigs.size() > 1) {
      throw new SystemException(WebCompilerLog.getInstance()
          .errorMultipleConfigEntries("login-config"));
    }

    jspConfigs = wa.getJspConfigList();
    if (jspConfigs != null && jspConfigs.size() > 1) {
      throw new SystemException(WebCompilerLog.getInstance()
          .errorMultipleConfigEntries("jsp-config"));
    }
  }

  /**
   * Rebuilds each context param with name, value and descriptions in that order.
   */
  protected void makeServlet23SpecificChanges(WebApp wa) {
    List contextParams;
    List newContextParams = null;
    
    contextParams = wa.getContextParamList();
    if (contextParams != null && contextParams.size() > 0) {
      newContextParams = new ArrayList();
      for (Iterator i = contextParams.iterator(); i.hasNext();) {
        ContextParam param = (ContextParam) i.next();
        ContextParam newParam = new ContextParam();
        newParam.setParamName(param.getParamName());
        newParam.setParamValue(param.getParamValue());
        newParam.setDescriptionList(param.getDescriptionList());
        newContextParams.add(newParam);
      }

      wa.setContextParamList(newContextParams);
    }
  }

  /**
   * Moves top-level taglibs into a new jsp-config, then rebuilds env entries, servlets, filters
   * and context params from their children in a fixed order. Servlets are rebuilt into _servlets
   * and filters into the descriptor's filter list, so the rebuilt elements carry only the children
   * copied here.
   */
  protected void makeServlet24SpecificChanges(WebApp wa) {
    List taglibs, contextParams;
    List newContextParams = null;

    taglibs = wa.getTaglibList();
    if (taglibs != null && taglibs.size() > 0) {
      wa.setTaglibList(new ArrayList());
      JspConfig jc = new JspConfig();
      jc.setTaglibList(taglibs);
      wa.addJspConfig(jc);
    }
    

    List envEntries = wa.getEnvEntryList();
    if (envEntries != null && envEntries.size() > 0) {
      List newEnvEntries = new ArrayList();
      for (Iterator i = envEntries.iterator(); i.hasNext();) {
        EnvEntry entry = (EnvEntry) i.next();
        EnvEntry newEntry = new EnvEntry();
        newEntry.setDescriptionList(entry.getDescriptionList());
        newEntry.setEnvEntryName(entry.getEnvEntryName());
        newEntry.setEnvEntryTypeList(entry.getEnvEntryTypeList());
        newEntry.setEnvEntryValue(entry.getEnvEntryValue());
        newEnvEntries.add(newEntry);
      }

      wa.setEnvEntryList(newEnvEntries);
    }
    
    if (_servlets != null) {
      List _newServletList = new ArrayList();
      for (Iterator i = _servlets.iterator(); i.hasNext(); ) {
        Servlet servlet = (Servlet)i.next();
        Servlet newServlet = new Servlet();
        newServlet.setDescriptionList(servlet.getDescriptionList());
        newServlet.setDisplayNameList(servlet.getDisplayNameList());
        newServlet.setIconList(servlet.getIconList());
        newServlet.setServletName(servlet.getServletName());
        newServlet.setServletClass(servlet.getServletClass());
        newServlet.setJspFile(servlet.getJspFile());
        newServlet.setInitParamList(servlet.getInitParamList());
        newServlet.setLoadOnStartup(servlet.getLoadOnStartup());
        newServlet.setRunAs(servlet.getRunAs());
        newServlet.setSecurityRoleRefList(servlet.getSecurityRoleRefList());
        
        _newServletList.add(newServlet);
      }
      
      _servlets = _newServletList;
    }

    List filterList = _filters;
   
    if (filterList != null) {
        List _newFilterList = new ArrayList();
        for (Iterator i = filterList.iterator(); i.hasNext(); ) {
          Filter filter = (Filter)i.next();
          Filter newFilter = new Filter();
      
          newFilter.setDescriptionList(filter.getDescriptionList());
          newFilter.setDisplayNameList(filter.getDisplayNameList());
          newFilter.setIconList(filter.getIconList());
          newFilter.setFilterName(filter.getFilterName());
          newFilter.setFilterClass(filter.getFilterClass());
          newFilter.setInitParamList(filter.getInitParamList());
                    
          _newFilterList.add(newFilter);
        }
      
        wa.setFilterList(_newFilterList);
    }

    List filterMappingList = wa.getFilterMappingList();

    if (filterMappingList != null) {
      wa.setFilterMappingList(filterMappingList);
    }

    contextParams = wa.getContextParamList();
    if (contextParams != null && contextParams.size() > 0) {
      newContextParams = new ArrayList();
      for (Iterator i = contextParams.iterator(); i.hasNext();) {
        ContextParam param = (ContextParam) i.next();
        ContextParam newParam = new ContextParam();
        newParam.setDescriptionList(param.getDescriptionList());
        newParam.setParamName(param.getParamName());
        newParam.setParamValue(param.getParamValue());
        newContextParams.add(newParam);
      }

      wa.setContextParamList(newContextParams);
    }
  }

  /**
   * Keeps the first writer queued for a class name and silently drops later ones, e.g. a second
   * jsp-file servlet for the same JSP.
   */
  protected void addClass(ClassWriter cw) {
    for (Iterator it = _toCompile.iterator(); it.hasNext();) {
      ClassWriter current = (ClassWriter) it.next();
      if (cw.getName().equals(current.getName())) {
        return;
      }
    }
    _toCompile.add(cw);
  }

  /**
   * Binds java:comp/env/<refName> either to an EJB home interface or to a generated EJB component
   * class, depending on the ejb-link form.
   */
  protected void bindEjbRef(String refName, String ejbHome, String ejbLink,
      boolean isLocal) {
    String name = "java:comp/env/" + refName;
    // The suffix appended to generated component names, chosen by whether the reference is local.
    String nameSuffix = (isLocal ? "LocalHome" : "RemoteHome");

    if (ejbLink != null) {
      // Component packages are the package prefix of the web package with its leading "web."
      // replaced by "ejb.".
      String parentPackage = JavaClass.getPackagePrefix(_webPackage);
      parentPackage = "ejb." + StringUtil.removePrefix(parentPackage, "web.");

      // A link like "../misc.jar#qux" names a bean in a sibling jar; a link without ".jar#" is
      // skipped and no binding is written.
      if (ejbLink.startsWith("../")) {
        //
        // Link as "../misc.jar#qux"
        //
        int hashPos = ejbLink.indexOf(".jar#");
        if (hashPos == -1) {
          // skip
        } else {
          // For "../misc.jar#qux" the prefix is "misc" (or the package mapped for "../misc.jar")
          // and the suffix is "qux", bound as the mangled "qux" plus LocalHome or RemoteHome.
          String linkPrefix = ejbLink.substring(3, hashPos);

          if (_javaPackageMappings.containsKey("../" + linkPrefix + ".jar")) {
            linkPrefix = (String) _javaPackageMappings.get("../" + linkPrefix
                + ".jar");
          }

          String linkSuffix = ejbLink.substring(hashPos + 5);

          String linkPackage = JavaPackage.getName(linkPrefix);

          _antScript.bind(name, "component", JavaClass.getName(JavaPackage
              .addPackageSuffix(parentPackage, linkPackage),
              JavaIdentifier.mangle(linkSuffix) + nameSuffix));
        }
      } else if (ejbLink.indexOf("/") != -1) {
        // Any other link containing '/' is bound by the home interface alone.
        _antScript.bind(name, "interface", ejbHome);
      } else {
        //
        // Link as "misc.jar#qux"
        //
        int hashPos = ejbLink.indexOf(".jar#");
        // For "misc.jar#qux" the prefix is the mapped package of "misc.jar" or "misc" lower-cased,
        // and the bind table is asked first with the mangled "misc.qux" plus ":" and the home
        // interface.
        if (hashPos != -1) {
           // use the package mapping of the jar if there is one,
           // otherwise the lower case jar name
           String linkPrefix = ejbLink.substring(0, hashPos);
           if (_javaPackageMappings.containsKey(linkPrefix + ".jar")) {
            linkPrefix = (String) _javaPackageMappings.get(linkPrefix + ".jar");
           } else {
            linkPrefix = linkPrefix.toLowerCase();
           }

          String linkSuffix = ejbLink.substring(hashPos + 5);
          String link = JavaIdentifier.mangleIgnoreDots(linkPrefix
                + "." + linkSuffix);
          
          BindTableInfo bti = BindTableInfo.getInstance();
          
          String bindLink = bti.getReferenceClass(link + ":" + ejbHome);
          if (bindLink != null) {
              _antScript.bind(name, "component", bindLink);
          } else {
              _antScript.bind(name, "component", JavaClass.getName(parentPackage + ".*",
                  JavaIdentifier.mangleIgnoreDots(linkPrefix + "." + linkSuffix) + nameSuffix));
          }          
        } else {
           // A bare bean name uses the same bind-table lookup, and otherwise falls back to the
           // mangled name plus the home suffix.
           String link = JavaIdentifier.mangleIgnoreDots(ejbLink);
           BindTableInfo bti = BindTableInfo.getInstance();
           String bindLink = bti.getReferenceClass(link + ":" + ejbHome);
           if (bindLink != null) {
               _antScript.bind(name, "component", bindLink);
           } else {
               _antScript.bind(name, "component", JavaClass.getName(parentPackage + ".*",
                   JavaIdentifier.mangle(ejbLink) + nameSuffix));
           }
        }
      }
    } else {
      // Without an ejb-link the reference is bound by its home interface alone.
      _antScript.bind(name, "interface", ejbHome);
    }
  }

  /**
   * Binds java:comp/env/<res-ref-name> by resource type, preferring a link from the server
   * configuration file over the defaults below.
   */
  protected void bindResRef(ResourceRef resRef) {
    ResRefName resRefName = resRef.getResRefName();
    ResType resType = resRef.getResType();
    ResAuth ra = resRef.getResAuth();
    ResSharingScope rss = resRef.getResSharingScope();

    // res-auth defaults to Container and res-sharing-scope to Shareable.
    String raStr =  ra != null ? ra.getText() : "Container";
    String rssStr =  rss != null ? rss.getText() : "Shareable";

    String refName = resRefName != null ? resRefName.getText() : null;
    String refType = resType != null ? resType.getText() : null;

    String name = "java:comp/env/" + refName;
    String reslink = null;
    
    if (_resRefLinkMap != null) {
        reslink = _resRefLinkMap.getProperty(refName);
    }
    
    // A JMS connection factory gets two bind entries for the same name: the default JMS factory,
    // then a data source entry with auth type and sharing scope.
    if (refType.equals("javax.jms.ConnectionFactory")) {
      _antScript.bind(name, "jmsConnectionFactory", "default");

      //give preference to resource-ref-link
      if (reslink == null) reslink  = "${sql.dataSource}";

      _antScript.emptyTag("bind", "name", name, "dataSource",  reslink, 
                          "authType", raStr, 
                          "sharingScope", rssStr);

    } else if (refType.equals("javax.jms.QueueConnectionFactory")) {
    	
      if (reslink == null ) reslink = "default";
      _antScript.bind(name, "queueConnectionFactory", reslink);

    } else if (refType.equals("javax.jms.TopicConnectionFactory")) {
      if (reslink == null ) reslink = "default";
      _antScript.bind(name, "topicConnectionFactory", reslink);

    } else if (refType.equals("javax.sql.DataSource")) {
      //give preference to resource-ref-link
      if (reslink == null) reslink  = "${sql.dataSource}";

      // Sharing scope becomes the boolean attribute shared, true only for exactly "Shareable".
      _antScript.emptyTag("bind", "name", name, 
    		                      "dataSource", reslink, 
                                  "authentication",  raStr, 
                                  "shared", (rssStr.equals("Shareable")) ? "true" : "false");

    } else if (refType.equals("javax.mail.Session")) {
    	//give preference to resource-ref-link
          if (reslink == null ) {
              reslink = "default";
          } else {
        	  // A linked mail session is remembered once so run can write its mail.host settings.
        	  if (! _newMailSessions.contains(reslink)) _newMailSessions.add(reslink);
          }
          
    	  _antScript.bind(name, "mailSession", reslink);
    } else if (refType.equals("java.net.URL")) {
        // Unlinked URL references get the default local HTTP address.
        if (reslink == null ) {
            reslink = _defaultHTTPURL;
        }
        _antScript.bind(name, "type", refType, "value", reslink);
    } else if (refType.equals("javax.xml.registry.ConnectionFactory")) {
        _antScript.bind(name, "type", refType, 
        		"value", "org.apache.ws.scout.registry.ConnectionFactoryImpl");
    } else {
      // Assume it is a connection factory
      String connFactory = null;
      // Other types are treated as connection factories named by the link or the text after the
      // last '/', e.g. "eis/Orders" gives "Orders".
      if (reslink != null) {
        connFactory = reslink;
      } else {
        connFactory = StringUtil.afterLast("/", refName);
      }

      _antScript.emptyTag("bind", "name", name, "connectionFactory", connFactory,
                          "authentication",  raStr, 
                          "shared", (rssStr.equals("Shareable")) ? "true" : "false");
    }

  }

  /**
   * Binds the reference to a web service component named from the ref, e.g. "service/Order" with
   * suffix "shop" gives "web.components.shop.service.Order", the same name generateServiceRef
   * uses.
   */
  protected void bindServiceRef(ServiceRef serviceRef) {
	  ServiceRefName serviceRefName = serviceRef.getServiceRefName();
	  String webServiceName = "web.components." + _packageSuffix + "." + StringUtil.replace(serviceRefName.getText(), "/", ".");
	  String name = "java:comp/env/" + serviceRefName.getText();
	  _antScript.comment("WebServiceRef: " + name);
	  _antScript.emptyTag("bind", "name", name, "webService", webServiceName);
  }

  /**
   * Queues and topics are named by their link or the ref name without "jms/" (e.g. "jms/Orders"
   * gives "Orders"); any other type is an administered object named by the link or the text after
   * the last '/'.
   */
  protected void bindResEnvRef(String refName, String refType) {
    String name = "java:comp/env/" + refName;
    String link = null;
    
    if (_resEnvRefLinkMap != null) {
    	link = _resEnvRefLinkMap.getProperty(refName);
    }
    
    if (refType.equals("javax.jms.Queue")) {
      String queueName = null;

      if (link != null) {
        queueName = link;
      } else {
        queueName = StringUtil.removePrefix(refName, "jms/");
      }

      _antScript.bind(name, "messageQueue", queueName);

    } else if (refType.equals("javax.jms.Topic")) {
      String topicName = null;

      if (link != null) {
        topicName = link;
      } else {
        topicName = StringUtil.removePrefix(refName, "jms/");
      }

      _antScript.bind(name, "messageTopic", topicName);

    } else {
      String adminObject = null;

      if (link != null) {
        adminObject = link;
      } else {
        adminObject = StringUtil.afterLast("/", refName);
      }

      _antScript.bind(name, "administeredObject", adminObject);
    }
  }

  /**
   * Writes web.components.<suffix>.PackageInfo with an attributes array and a class literal for
   * each component in _components, so it must follow deploy.
   */
  protected void generatePackageInfo(WebApp webApp) {
    ClassWriter cw = new ClassWriter(JavaClass.getName(_webPackage,
        "PackageInfo"));
    cw.beginClass();

    cw
        .writeln("public static final com.sybase.djc.attributes.Attribute[] attributes =");
    cw.begin();
    cw.writeln("com.sybase.djc.attributes.AttributeFactory.IgnorePrivateMethods(),");
    cw.ends();

    cw.writeln("public static final Class[] components =");
    cw.begin();
    for (Iterator i = _components.iterator(); i.hasNext();) {
      String component = (String) i.next();
      cw.writeln(component + ".class,");
    }
    cw.ends();

    cw.endClass();

    addClass(cw);
  }

  /**
   * Writes package properties from the web.* script properties and the module flags, then binds
   * each env entry, EJB ref, resource ref, resource-env ref, service ref and message destination
   * ref.
   */
  protected void generatePackageProperties(WebApp webApp) {
    _antScript.beginSetPackageProperties(_webPackage, false);
    _antScript.setProperty("contextPath", "${web.contextPath}");
    _antScript.setProperty("virtualHost", "${web.virtualHost}");
    _antScript.setProperty("useCookie", "${web.useCookie}");
    _antScript.setProperty("responseCacheSize", "${web.responseCacheSize}");

    List displayNameList = webApp.getDisplayNameList();
    DisplayName displayName = null;
    if (displayNameList != null && displayNameList.size() > 0) {
      // we only care about the first one
      displayName = (DisplayName) displayNameList.get(0);
    }
    // Only the first display name is used; without one the servlet context name is "/" plus the
    // context path.
    if (displayName != null && displayName.getText() != null && displayName.getText().length() > 0) {
      _antScript.setProperty("servletContextName", displayName.getText());
    }
    else {
      _antScript.setProperty("servletContextName", "/" + _contextPath);
    }
    
    if (_ejbPackage != null)
        _antScript.setProperty("ejbPackage", _ejbPackage);

    if (_noJSPC)
        _antScript.setProperty("nojspc", "true");

    if (_welcomeFileRedirect)
        _antScript.setProperty("welcomeFileRedirect", "true");

    if (! _useFileMappedBuffer)
        _antScript.setProperty("useFileMappedBuffer", "false");

    // useCustomJspServlet is true when the generated JSP servlet exists and precompilation is on,
    // false when the descriptor maps "*.jsp" itself, and unset otherwise; it depends on deploy
    // having set _hasStarDotJSP.
    if (! _hasStarDotJSP && ! _noJSPC) 
        _antScript.setProperty("useCustomJspServlet", "true");

    if (_hasStarDotJSP) 
        _antScript.setProperty("useCustomJspServlet", "false");

    _antScript.emptyTag("accessControl", 
    		            "type", "${web.accessControl}");

    _antScript.emptyTag("logExceptions", 
    		            "enable", "${web.logExceptions}");

    _antScript.emptyTag("profilePublicMethods", 
    		            "enable", "${web.enableProfiling}");
    _antScript.emptyTag("tracePublicMethods", 
    		            "enable", "${web.enableTracing}");

    _antScript.emptyTag("classLoader", "name",  _classLoaderName);

    List distributable = webApp.getDistributableList();
    if (distributable != null && distributable.size() > 0) {
      _antScript.emptyTag("distributable");
    }
    if (DeployTool.addJ2eeRiXml()) {
    	_antScript.setProperty("useJava2CompliantClassLoader", "true");
    }
    
    _antScript.emptyTag("permitAccess", "ports", "${web.allowedPorts}");

    _antScript.setProperty("rolePrefix", "${web.rolePrefix}");
    
    if (_dirAllowed) {
      _antScript.setProperty("dirAllowed", "true");
    }
    
    for (Iterator i = webApp.getEnvEntryList().iterator(); i.hasNext();) {
      EnvEntry envEntry = (EnvEntry) i.next();
      EnvEntryName een = envEntry.getEnvEntryName();
      if (een != null) { 
        EnvEntryValue eev = envEntry.getEnvEntryValue();
        // Only the first env-entry-type is used; a missing value or type is passed on as null.
        EnvEntryType eet = (EnvEntryType)envEntry.getEnvEntryTypeList().get(0);
        String name = "java:comp/env/" + een.getText();
        String value = eev != null ? eev.getText() : null;
        String type = eet != null ? eet.getText() : null;
        _antScript.bind(name, "value", value, "type", type);
      }
    }

    for (Iterator i = webApp.getEjbRefList().iterator(); i.hasNext();) {
      EjbRef ejbRef = (EjbRef) i.next();
      EjbRefName ern = ejbRef.getEjbRefName(); // required
      if (ern != null) {
        Home h = ejbRef.getHome();
        com.sybase.djc.deploy.webapp.dd.EjbLink el = ejbRef.getEjbLink();
        String refName = ern != null ? ern.getText() : null;
        String ejbHome = h != null ? h.getText() : null;
        String ejbLink = el != null ? el.getText() : null;
        bindEjbRef(refName, ejbHome, ejbLink, false);
      }
    }

    for (Iterator i = webApp.getEjbLocalRefList().iterator(); i.hasNext();) {
      EjbLocalRef ejbRef = (EjbLocalRef) i.next();
      EjbRefName ern = ejbRef.getEjbRefName(); // required
      if (ern != null) {
        LocalHome lh = ejbRef.getLocalHome();
        com.sybase.djc.deploy.webapp.dd.EjbLink el = ejbRef.getEjbLink();
        String refName = ern != null ? ern.getText() : null;
        String ejbHome = lh != null ? lh.getText() : null;
        String ejbLink = el != null ? el.getText() : null;
        bindEjbRef(refName, ejbHome, ejbLink, true);
      }
    }
    
    for (Iterator i = webApp.getResourceRefList().iterator(); i.hasNext();) {
      ResourceRef resRef = (ResourceRef) i.next();
      if (resRef != null) {
        bindResRef(resRef);
      }
    }    
    
    for (Iterator i = webApp.getResourceEnvRefList().iterator(); i.hasNext();) {
      ResourceEnvRef resEnvRef = (ResourceEnvRef) i.next();
      if (resEnvRef != null) {
        
        ResourceEnvRefName rern = resEnvRef.getResourceEnvRefName();
        ResourceEnvRefType rert = resEnvRef.getResourceEnvRefType();

        String refEnvName = rern != null ? rern.getText() : null;
        String refEnvType = rert != null ? rert.getText() : null;

        bindResEnvRef(refEnvName, refEnvType);
        
      }
    }

    for (Iterator i = webApp.getServiceRefList().iterator(); i.hasNext();) {
        ServiceRef serviceRef = (ServiceRef) i.next();
        if (serviceRef != null) {
          bindServiceRef(serviceRef);
        }
    }

    for (Iterator i = webApp.getMessageDestinationRefList().iterator(); i.hasNext();) {
      MessageDestinationRef msgDestRef = (MessageDestinationRef) i.next();
      if (msgDestRef != null) {
        bindMsgDestRef(msgDestRef);
      }
    }    
    

    _antScript.endSetProperties();
  }

  
  /**
   * Binds a message destination ref by its type; types other than Queue and Topic produce no
   * binding.
   */
  protected void bindMsgDestRef(MessageDestinationRef mdRef) {
    String qName = mdRef.getMessageDestinationRefName().getText();
    String name = "java:comp/env/" + qName;
    String link = mdRef.getMessageDestinationLink() != null ? mdRef.getMessageDestinationLink().getText() : null;
    String type = mdRef.getMessageDestinationType().getText();
    
    // we look at the type first. there could be many different kind of link, deal with the simple case first
    if (type.equals("javax.jms.Queue")) {
      String queueName = null;
      
      if (link != null) {
    	// Takes the part after the last '#', so "orders.jar#OrderQueue" gives "OrderQueue"; if
    	// that part is empty the whole link is used.
    	queueName = StringUtil.afterLast("#", link); // there could be case where jar is present but still could be a queue.
    	if (queueName.length() == 0) 
    		queueName = link; 
      } else {
        queueName = StringUtil.removePrefix(qName, "jms/");
      }

      _antScript.bind(name, "messageQueue", queueName);

    } else if (type.equals("javax.jms.Topic")) {
        String topicName = null;
        
        if (link != null) {
          topicName = StringUtil.afterLast("#", link);
          if (topicName.length() == 0) topicName = link;
        } else {
          topicName = StringUtil.removePrefix(qName, "jms/");
        }

        _antScript.bind(name, "messageTopic", topicName);
    }
  }
  
  /**
   * True when the descriptor has at least one service-ref.
   */
  protected boolean hasWebServiceRefs(WebApp webapp) {
	  boolean rc = true;
	  List l = webapp.getServiceRefList();
	  if (l == null || l.size() == 0)
		  rc = false;
	  return rc;
  }
  
  /**
   * Writes a webServiceRef block for each service-ref and adjusts the descriptor elements: the
   * service QName and handler SOAP headers get generated "nsN" prefixes that getModifiedWebApp
   * declares on the root.
   */
  protected void generateServiceRef(WebApp webApp, String webXmlFile) {
	  List icons;
	  List descriptions;
	  List displayNames;

      // Token numbering starts at ns1 and is shared by all refs and headers in one call.
      int nstokencount = 1;
      String nstoken = "ns";
	  
	  for (Iterator i = webApp.getServiceRefList().iterator(); i.hasNext();) {
		  ServiceRef serviceRef = (ServiceRef) i.next();
          ServiceRefName serviceRefName = serviceRef.getServiceRefName();
          String webServiceComponentName = "web.components." + _packageSuffix + "." + StringUtil.replace(serviceRefName.getText(), "/", ".");
          
          _antScript.newline();
          _antScript.beginTag("webServiceRef", "configName", "${this.config.name}", "package", "${this.package.name}",
                              "serviceRefName", serviceRefName.getText(), "merge", "false");
          if (_dmi.originalAppName != null)
              _antScript.setProperty("applicationName", _dmi.originalAppName);
          
          if (_dmi.archiveFile != null)
              _antScript.setProperty("archiveFile", _dmi.archiveFile.getName());
          
          _webServiceComponents.add(webServiceComponentName);

	      // These loops only step through the lists; nothing is written from them.
	      descriptions = serviceRef.getDescriptionList();
	      for (Iterator ii = descriptions.iterator(); ii.hasNext();) {
	          ii.next();
	      }
	      
	      displayNames = serviceRef.getDisplayNameList();
	      for (Iterator ii = displayNames.iterator(); ii.hasNext();) {
	          ii.next();
	      }

	      icons = serviceRef.getIconList();
	      for (Iterator ii = icons.iterator(); ii.hasNext();) {
	          ii.next();
	      }
	      
	      // The descriptor path is written relative to the server home with forward slashes,
	      // prefixed with "~".
	      String relativeWebXmlFile = StringUtil.afterFirst(SystemProperties.getHome(), webXmlFile);
	      relativeWebXmlFile = relativeWebXmlFile.replace('\\', '/');
	      _antScript.setProperty("deploymentDescriptorFile", "~" + relativeWebXmlFile);
	      _antScript.setProperty("deploymentDescriptorType", "webapp");

	      JaxrpcMappingFile jrmf = serviceRef.getJaxrpcMappingFile();
	      ServiceInterface si = serviceRef.getServiceInterface();
	      com.sybase.djc.deploy.webapp.dd.WsdlFile wsdlFile = serviceRef.getWsdlFile(); 

          String deployDir = FileUtil.pretty(SystemProperties.getHome()
                  + "/deploy/webapps/" + _packageSuffix);
	      
	      String namespaceURI = null;
	      String serviceName = null;
          String wsdlLocation = null;
	      String realwsdlLocation = null;
	      String realOverrideLocation = null;
	      	      
	      // WSDL-driven settings apply only when the ref names a wsdl-file, which is resolved
	      // inside the deploy directory.
	      if (wsdlFile != null) {
	          realwsdlLocation = FileUtil.pretty(deployDir + "/" + wsdlFile.getText());
	          wsdlLocation = "~/deploy/webapps/" + _packageSuffix + "/" + wsdlFile.getText();
	          _antScript.setProperty("wsdlLocation", wsdlLocation);
	          _antScript.setProperty("localWsdlLocation", wsdlLocation);
	          
                  QName q=null;
	          try {
                     q = getQNameFromWsdl(realwsdlLocation, si.getText());
	             if (q != null) {
	                namespaceURI = q.getNamespaceURI();
	                serviceName = q.getLocalPart();
	             }
	          } catch (WSDLException we) {
	              throw new SystemException(we);
	          }
	          
              // A WSDL without service elements is partial: an override file name is chosen so
              // nothing existing is overwritten. Example: "WEB-INF/wsdl/svc.wsdl" gives
              // "svc_override.wsdl", then "svc_override0.wsdl", "svc_override1.wsdl" as names are
              // taken.
              if (checkForPartialWsdl(realwsdlLocation)) {
	              _antScript.setProperty("partialWsdl", "true");
                  String overrideLocation = wsdlFile.getText();
                  String extension = ".wsdl";
                  
                  if (overrideLocation.toLowerCase().endsWith(".wsdl")) {
                      overrideLocation = overrideLocation.substring(0, overrideLocation.length() - 5);
                  } else {
                      extension = "." + StringUtil.afterLast(".", overrideLocation);
                      overrideLocation = StringUtil.beforeLast(".", overrideLocation);
                  }
                  
                  String potentialOL = FileUtil.pretty(deployDir + "/" + overrideLocation + "_override" + extension);
                  int index = -1;
                  while (new File(potentialOL).exists()) {
                      index++;
                      potentialOL = FileUtil.pretty(deployDir + "/" + overrideLocation + "_override" + index + extension);
                  }
                                 
                  realOverrideLocation = "~/deploy/webapps/" + _packageSuffix + "/" + overrideLocation + "_override"; 
                  if (index != -1)
                      realOverrideLocation += index;
                  realOverrideLocation += extension;

                  _antScript.setProperty("wsdlOverride", realOverrideLocation);

                  _partialWsdlWebServiceRefs.add(webServiceComponentName);
	          }  

	          String rest = (String) DeployTool.getWsClientAddressTable().get(serviceRefName.getText());
	          if (rest != null && rest.length() != 0) {
	        	  String pc = StringUtil.beforeFirst(":", rest);
	        	  String location = StringUtil.afterFirst(":", rest);
                  _antScript.beginTag("service", "name", serviceName);
                  String completionString = "port name=\"" + pc + "\" location=\"" + location + "\"";
                  _antScript.emptyTag(completionString);
                  _antScript.endTag("service");
	          }

	          _rewriteWsdlWebServiceRefs.add(webServiceComponentName);
	      }
	      _antScript.setProperty("serviceInterface", si.getText());
	      
          // The buffers start from the WSDL lookup; processJavaXmlMappingFile may replace their
          // content from the mapping file.
          Properties jaxrpcprops = new Properties();
          StringBuffer serviceNameBuffer = new StringBuffer();
          serviceNameBuffer.append(serviceName);
          StringBuffer namespaceURIBuffer = new StringBuffer();
          namespaceURIBuffer.append(namespaceURI);
          
	      if (jrmf != null) {
              if (jrmf.getText() != null)
                  _antScript.setProperty("jaxrpcMappingFile", "~/deploy/webapps/" + _packageSuffix + "/" + jrmf.getText());

              processJavaXmlMappingFile(deployDir, jrmf.getText(), jaxrpcprops, serviceNameBuffer, namespaceURIBuffer, si.getText(), realwsdlLocation);
	      }
	      
          serviceName = serviceNameBuffer.toString();
          namespaceURI = namespaceURIBuffer.toString();

	      ServiceQname serviceQname = serviceRef.getServiceQname();
	      if (serviceQname != null && xmlbeansMap != null) {
	          // The QName comes from the XMLBeans parse of web.xml, which keeps the real namespace
	          // URI. This map is only built when the web app has service refs, and not in proxy or
	          // PB server processes, where the service-qname stays as written.
	          QName sqname = (QName)xmlbeansMap.get(serviceRefName.getText() + "." + "serviceQname");
              _antScript.setProperty("serviceQname", sqname.getNamespaceURI() + ":" + sqname.getLocalPart());

              // Replaces the service-qname text with a generated prefix, e.g. "ns1:OrderService",
              // and records "xmlns:ns1" for the root element.
              String nstokentmp = nstoken + nstokencount;
              _nstokens.put("xmlns:" + nstokentmp, sqname.getNamespaceURI());
              
              ServiceQname sqn = new ServiceQname(nstokentmp + ":" + sqname.getLocalPart());
              serviceRef.setServiceQname(sqn);
              nstokencount++;
	      }
	      
	      // Numbers the portComponentLink_<n> properties written for the port-component-refs.
	      int pccounter = 0;
	      for (Iterator ii = serviceRef.getPortComponentRefList().iterator(); ii.hasNext();) {
		      PortComponentRef portComponentRef = (PortComponentRef) ii.next();
		      
	          ServiceEndpointInterface serviceEndpointInterface = portComponentRef.getServiceEndpointInterface();
	          PortComponentLink portComponentLink = portComponentRef.getPortComponentLink();
	          
              if (portComponentLink != null && portComponentLink.getText() != null) {
                  String tmp = portComponentLink.getText();
                  // A link without '#' is matched against the port locations collected by
                  // rewriteWsdlAddress, entries of the form "<portComponentName>:<wsdl>", giving
                  // "<sei>#<name>:<wsdl>".
                  if (tmp.indexOf("#") == -1) {
	                 for (Iterator iii = _dmi.wsPortWsdlLocationList.iterator(); iii.hasNext();) {
	              	   String pccompare = (String)iii.next();
	                   String pname = StringUtil.beforeFirst(":", pccompare);
                       if (tmp.equals(pname)) {
	                      String pclink = serviceEndpointInterface.getText() + "#" + tmp + ":" + StringUtil.afterFirst(":", pccompare); 
		                  _antScript.setProperty("portComponentLink_" + pccounter, pclink);
                          pccounter++;
	                   }
	                }
                  } else { 
                      String pclink = "";
                      if (serviceEndpointInterface != null)
                          pclink = serviceEndpointInterface.getText() + "#";
                      pclink += portComponentLink.getText();
                      _antScript.setProperty("portComponentLink_" + pccounter, pclink);                          
                  }
              }
              pccounter++;
	      }
	      
	      // An empty service name is still written, preceded by a comment that it must be set.
	      if (serviceName != null && serviceName.length() > 0)
	          _antScript.setProperty("serviceName", serviceName);
	      else {
              _antScript.comment("serviceName must be specified");
              _antScript.setProperty("serviceName", "");
	      }
	      _antScript.endTag("webServiceRef");

	      // Without the map (proxy or PB server process) the handlers stay as written.
	      for (Iterator ii = serviceRef.getHandlerList().iterator(); xmlbeansMap != null && ii.hasNext();) {
	          Handler handler = (Handler) ii.next();
	          HandlerName hn = handler.getHandlerName();
	          
              handler.getHandlerClass();
              
	          // SOAP headers come from the XMLBeans map, matched by the
	          // "<ref>.<handler>.soapHeader_" key prefix, because that parse keeps each header's
	          // namespace.
	          Set xmlbeansHeaders = xmlbeansMap.keySet();
	          ArrayList soapHeaders = new ArrayList();
	          ArrayList sybaseSoapHeaders = new ArrayList();
	          ArrayList sybaseSoapRoles = new ArrayList();
	          
	          for (Iterator iii = xmlbeansHeaders.iterator(); iii.hasNext();) {
	        	  String propname = (String)iii.next();
	        	  String compareTo = serviceRefName.getText() + "." + hn.getText() + "." + "soapHeader_";
	        	  if (propname.startsWith(compareTo)) {
 	        	      QName soapHeader = (QName)xmlbeansMap.get(propname);

                      soapHeaders.add(soapHeader.getNamespaceURI() + ":" + soapHeader.getLocalPart());

                      //change to sybase web-jar types
                      String nstokentmp = nstoken + nstokencount;
                      _nstokens.put("xmlns:" + nstokentmp, soapHeader.getNamespaceURI());
                      SoapHeader sh = new SoapHeader(nstokentmp + ":" + soapHeader.getLocalPart());
                      sybaseSoapHeaders.add(sh);
                      nstokencount++;
	        	  }
	          }

	          ArrayList soapRoles = new ArrayList();
	          for (Iterator iii = handler.getSoapRoleList().iterator(); iii.hasNext();) {
	              String soapRole = ((SoapRole)iii.next()).getText();

                  soapRoles.add(soapRole);
                 //change to sybase web-jar types
                  SoapRole sr = new SoapRole(soapRole);
                  sybaseSoapRoles.add(sr);
	          }

              // The handler's headers are replaced by prefixed copies and its roles by fresh
              // elements with the same text.
              handler.setSoapHeaderList(sybaseSoapHeaders);
              handler.setSoapRoleList(sybaseSoapRoles);	          
	      }
		  
	  }
  }

  /**
   * Reads the JAX-RPC mapping file; for each service interface mapping equal to si, it replaces
   * the buffer contents with the service QName looked up in the WSDL. Parse errors are ignored and
   * IO errors only printed, leaving the buffers unchanged.
   */
  protected void processJavaXmlMappingFile(String deployDir,
                                           String jrmf,
                                           Properties jaxrpcprops,
                                           StringBuffer serviceNameBuffer,
                                           StringBuffer namespaceURIBuffer,
                                           String si,
                                           String realwsdlLocation) {
      if (jrmf != null) {
          FileInputStream fis = null;
          try {
              String jaxmappingfile = FileUtil.pretty(deployDir + "/" + jrmf);
              fis = new FileInputStream(jaxmappingfile);
              JavaWsdlMappingDocument javaWsdlMappingDocument = JavaWsdlMappingDocument.Factory.parse(fis);
              JavaWsdlMappingType jwsdlmap = javaWsdlMappingDocument.getJavaWsdlMapping();
              ServiceInterfaceMappingType[] simta = jwsdlmap.getServiceInterfaceMappingArray();
              for (int ii = 0; ii < simta.length; ii++) {
                  ServiceInterfaceMappingType sim = simta[ii];
                  String serviceInterface = sim.getServiceInterface().getStringValue();
                  String wsdlServiceName = sim.getWsdlServiceName().getStringValue();
                  if (si.equals(serviceInterface)) {
                      if (wsdlServiceName.indexOf(":") > 0) {
                          wsdlServiceName = StringUtil.afterLast(":", wsdlServiceName);
                      }
                      
                      try {
                          if (realwsdlLocation != null) {
                              QName qn = getQNameFromWsdl(realwsdlLocation, si);
                              if (qn != null) {
                                  String serviceName = qn.getLocalPart();
                                  String namespaceURI = qn.getNamespaceURI();
                                  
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
          } catch (IOException ioe) {
              System.out.println(ioe); // intentional
          } finally {
              if (fis != null) {
                  try {
                      fis.close();
                  } catch (IOException ignore) {
                  }
              }
          }
      }
  }

  /**
   * Returns true when the WSDL defines no service element; an empty location returns false and a
   * read error throws SystemException.
   */
  private boolean checkForPartialWsdl(String wsdlLocation) {
      if (wsdlLocation == null || wsdlLocation.length() == 0)
          return false;
      
	  try {
	      WSDLFactory factory = WSDLFactory.newInstance();
	      WSDLReader reader = factory.newWSDLReader();
	      
	      reader.setFeature("javax.wsdl.verbose", SystemProperties.verbose());
	      
          Definition d = reader.readWSDL(wsdlLocation);
          
          Map services = d.getServices();
          if (services.size() != 0) {
              return false;
          }
	  } catch (WSDLException we) {
	      throw new SystemException(we);
	  }

	  return true;
  }

  /**
   * Picks the service QName from the WSDL: the only service if there is one, otherwise the last
   * service whose local name ends the given interface name, e.g. "com.x.OrderService" matches
   * "OrderService". No services, or an empty location, gives null.
   */
  private QName getQNameFromWsdl(String wsdlLocation, String service) throws WSDLException {    
      QName ret = null;
      
      if (wsdlLocation == null || wsdlLocation.length() == 0)
          return null;
      
      try {

          WSDLFactory factory = WSDLFactory.newInstance();
          WSDLReader reader = factory.newWSDLReader();
          
          reader.setFeature("javax.wsdl.verbose", SystemProperties.verbose());
          
          Definition d = reader.readWSDL(wsdlLocation);
          
          Map services = d.getServices();
          if (services.size() == 1) {
              Service s = (Service)services.values().iterator().next();
              ret = s.getQName();
          } else if (services.size() > 1) {
              Iterator i = services.values().iterator();
              while (i.hasNext()) {
                  Service s = (Service)i.next();
                  QName q = s.getQName();
                  String tmpServiceName = q.getLocalPart();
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

  /**
   * Points each SOAP address in the WSDL at this server and writes the file back in place.
   * servletName carries the context path here. Each port is also recorded on the module info as
   * "<portComponentName>:<pcwsdlfile>" for generateServiceRef.
   */
  public void rewriteWsdlAddress(String wsdlFile, String backupExtension, String servletName, Map wsdlPortNameToServletURL, Map wsdlPortNameToPortComponentName, String pcwsdlfile) {
      ApplicationServer as = ApplicationServer.getInstance();
      List httpListeners = as.getHttpListeners();
      Iterator li = httpListeners.iterator();
      String localurihttp = null;
      String localurihttps = null;
      
      // Uses the first HTTP and the first HTTPS listener found.
      while (li.hasNext()) {
    	  SocketListener sl = (SocketListener)li.next();
    	  String protocol = sl.getProtocol();
    	  if (protocol.equalsIgnoreCase("http") && localurihttp == null) {
              localurihttp = "http://" + sl.getHost() + ":" + sl.getPort();
          } else if (protocol.equalsIgnoreCase("https") && localurihttps == null) {
              localurihttps = "https://" + sl.getHost() + ":" + sl.getPort();
          }             
      }
     
      servletName = StringUtil.trimSlashes(servletName);
      
      SocketListener sl = (SocketListener)httpListeners.get(0);      

      try {
          WSDLFactory factory = WSDLFactory.newInstance();
          WSDLReader reader = factory.newWSDLReader();
          
          reader.setFeature("javax.wsdl.verbose", SystemProperties.verbose());
          
          Definition d = reader.readWSDL(wsdlFile);
          Map servicesMap = d.getServices();
          
          for (Iterator i = servicesMap.values().iterator(); i.hasNext();) {
        	  Service s = (Service)i.next();
        	  QName qname = s.getQName();
              String webServiceNameString = StringUtil.trimSlashes(qname.getLocalPart());
              
              Map portsMap = s.getPorts();
              for (Iterator ii = portsMap.values().iterator(); ii.hasNext();) {
            	  Port p = (Port)ii.next();
            	  
	              // the servlet URL pattern mapped to this port, if any
	              String servletURL = (String)wsdlPortNameToServletURL.get(p.getName());
	              
	              // A port served by a mapped servlet uses that URL pattern, without its leading
	              // slash, instead of the service name.
	              if (servletURL != null && servletURL.length() != 0) {
		              webServiceNameString = servletURL;
		              
		              if (webServiceNameString.startsWith("/")) {
		            	  webServiceNameString = StringUtil.afterFirst("/", webServiceNameString);
		              }
		              webServiceNameString = StringUtil.trimSlashes(webServiceNameString);
	              }

            	  List ee = p.getExtensibilityElements();
                  for (Iterator iii = ee.iterator(); iii.hasNext();) {
                    Object o = iii.next();
                    if (o instanceof SOAPAddress) {
                        SOAPAddress sa = (SOAPAddress)o;
                        String originalLocationURI = sa.getLocationURI();
                        String newURI = null;
                        if (originalLocationURI.toLowerCase().indexOf("https") == -1) {
                            newURI = localurihttp + "/" + servletName + "/" + webServiceNameString;
                        } else {
                        	newURI = localurihttps + "/" + servletName + "/" + webServiceNameString;
                        }
					    sa.setLocationURI(newURI);
                    }
                  }
                  
                 _dmi.wsPortWsdlLocationList.add(wsdlPortNameToPortComponentName.get(p.getName()) + ":" + pcwsdlfile); 
              }
          }
          
          WSDLWriter writer = factory.newWSDLWriter();
          String newFile = wsdlFile;
          FileWriter fw = new FileWriter(newFile);
          writer.writeWSDL(d, fw);
          fw.close();
      } catch (WSDLException e) {
          throw new SystemException(e);
      } catch (IOException ioe) {
          throw new SystemException(ioe);
      }
  }
  
  /**
   * Returns the names of implementation exceptions that the interface method does not declare,
   * e.g. impl {IOException, MyError} with interface {IOException} gives ["MyError"].
   */
  protected ArrayList getExceptionsToCatch(Class[] implExceptions, Class[] interfaceExceptions) {
	  HashMap exceptionMap = new HashMap();
	  
	  for (int i=0; i<interfaceExceptions.length; i++) {
		  exceptionMap.put(interfaceExceptions[i].getName(), interfaceExceptions[i].getName());
	  }
   
	  ArrayList exceptionsToCatch = new ArrayList();
	  for (int i=0; i<implExceptions.length;i++) {
		  if (exceptionMap.get(implExceptions[i].getName()) == null) {
			  exceptionsToCatch.add(implExceptions[i].getName());
		  }
	  }
	  
	  return exceptionsToCatch;
  }
  
  /**
   * Adds a servlet named JspServlet whose class sits in the web package, wraps it as the JSP
   * catch-all (mapped to "*.jsp"), and appends it to _servlets.
   */
  protected void generateJSPServlet(WebApp webApp, ClassLoader cl) {
    Servlet jspServlet = new Servlet();
    jspServlet.setServletName(_JSPWrapperName);
    String servletClass = JavaClass.getName(_webPackage,
        getServletName(jspServlet));
    jspServlet.setServletClass(servletClass);
    
    generateServletWrapper(jspServlet, true, webApp, cl);
    
    _servlets.add(jspServlet);
  }
  
  /**
   * Generates a servlet class for a web service endpoint declared in
   * web.xml. The generated class extends BaseSEIServlet, implements the
   * service endpoint interface and delegates each of its methods to an
   * instance of the servlet's implementation class.
   * 
   * @param servlet
   * @param pc
   */
  
  protected void generateWSEndpointServlet(Servlet servlet, PortComponent pc, ClassLoader cl) {
      String snText = getServletName(servlet);
      ServletClass sc = servlet.getServletClass();
      String scText = sc != null ? sc.getText() : null;

      if (scText == null || scText.length() == 0)
          throw new SystemException("Error: Servlet '" + snText + "' no servlet class specified.");

      com.sybase.djc.deploy.ws.dd.ServiceEndpointInterface sei = pc.getServiceEndpointInterface();
      String seiText = sei != null ? sei.getText() : null;
      if (seiText == null || seiText.length() == 0)
          throw new SystemException("Error: Port component: '" + pc.getPortComponentName().getText() + "' has an empty sei.");
  
      // The generated class takes the mangled servlet name plus "$SEI$Servlet" and becomes the
      // servlet class, so the later servlet wrapper delegates to it.
      String newScText = JavaClass.getName(_webPackage, getMangledClassName(snText)) + "$SEI$Servlet"; 
      servlet.setServletClass(newScText);

      // Loads the SEI and implementation through the ';'-separated _cpBuffer entries, with
      // home-relative paths expanded, layered over the deployment loader.
      String cp = _cpBuffer.toString();
      List fileList = ListUtil.getListWithSeparator(cp, ";", true);

      ClassLoader cl2 = null;
      URL[] urls = null;
      if (fileList != null) { 
          urls = new URL[fileList.size()];
          Iterator i = fileList.iterator(); 
          int count = 0; 
          while (i.hasNext()) { 
              try { 
                  urls[count] = new File(FileUtil.expandHomeRelativePath ((String)i.next())).toURL(); 
                  count++; 
              } catch (Exception e) { 
                  System.out.println (e); // intentional
              } 
          }
   
          cl2 = new URLClassLoader(urls, cl);
      } else {
          cl2 = cl;
      }
      
      Class seiClass = null;
      Class seiImplClass = null;
      try {
          seiClass = cl2.loadClass(seiText);
      } catch (ClassNotFoundException cnfe) {
      	  throw new SystemException("Error: Unable to load sei: '" + seiText + "' for port component: '"
    			                     + pc.getPortComponentName().getText() + "'.", cnfe);
      }

      try {
          seiImplClass = cl2.loadClass(scText);
      } catch (ClassNotFoundException cnfe) {
      	  throw new SystemException("Error: Unable to load sei impl: '" + scText + "' for port component: '"
                                    + pc.getPortComponentName().getText() + "'.", cnfe);
      }

      ClassWriter cw = new ClassWriter(newScText);
      cw.setSuperclass("com.sybase.djc.ws.server.BaseSEIServlet");
      cw.addImplements(pc.getServiceEndpointInterface().getText());

      // An SEI outside any package is rejected, since the generated packaged class must implement
      // it.
      boolean seiInPackage = true;
      if (seiText.indexOf('.') == -1)
          seiInPackage = false;
      
      if (! seiInPackage)
          throw new SystemException("Error: Port component: '" + pc.getPortComponentName().getText() + " has a non package sei.");

      cw.beginClass();

      // Holds the implementation instance that each SEI method delegates to.
      InstanceField seiField = cw.newInstanceField(scText, "$seis");
      seiField.setPrivate();
      
      MethodWriter mw = cw.newConstructor();
    	  mw.beginMethod();
    	  mw.assign(seiField, mw.newObject(scText));
    	  // An implementation that is a ServiceLifecycle gets init called with a new endpoint
    	  // context right after construction.
    	  if (ServiceLifecycle.class.isAssignableFrom(seiImplClass))
    		  //TODO: what servletendpointcontext implementation do we use
    		  mw.call(seiField + "." + "init", "new org.apache.axis.transport.http.ServletEndpointContextImpl()");
    	  mw.endMethod();
    	  Method[] seiMethods = seiClass.getMethods();
    	  for (int i=0; seiMethods != null && i < seiMethods.length; i++) {

    		  // Each generated method declares RemoteException plus the SEI method's own
    		  // exceptions, and takes parameters named $p0, $p1 and so on.
    		  mw = cw.newMethod(seiMethods[i].getReturnType(), seiMethods[i].getName());
    		  mw.addException(RemoteException.class);

    		  Class[] exceptionTypes = seiMethods[i].getExceptionTypes();
    		  for (int ii=0; ii < exceptionTypes.length; ii++) {
    			  mw.addException(exceptionTypes[ii]);
    		  }

    		  Class[] seiMethodParams = seiMethods[i].getParameterTypes();
    		  
    		  for (int j=0; seiMethodParams != null && j < seiMethodParams.length; j++) {
        		  mw.addParameter(seiMethodParams[j], "$p" + j); 
    		  }
    		  
    		  mw.beginMethod();
    		  Class retClass = seiMethods[i].getReturnType();
    		  Method seiImplMethod = null;
    		  try {
    		      // A missing implementation method only means no extra catch blocks; the
    		      // generated call is still written.
    		      seiImplMethod = seiImplClass.getMethod(seiMethods[i].getName(), seiMethodParams);
    		  } catch (NoSuchMethodException ignore) {
              }
    		  
    		  ArrayList exceptionsToCatch = null;
    		  if (seiImplMethod != null) {
    			  Class[] seiImplExceptionTypes = seiImplMethod.getExceptionTypes();
    			  if (seiImplExceptionTypes != null) {
                      exceptionsToCatch = 
                    	  getExceptionsToCatch(seiImplExceptionTypes, exceptionTypes);
    			  }
    		  }
    		  
    		  // Exceptions that the implementation declares but the SEI does not are caught, and
    		  // each caught one is passed to throwError.
    		  if (exceptionsToCatch != null && exceptionsToCatch.size() > 0) {
    			  mw.beginTry();
    		  }
    		  
    		  if (retClass == void.class) {
				  mw.call(seiField + "." + seiMethods[i].getName(), mw.getParameterList());
			  } else {
				  LocalVariable lv = mw.newLocalVariable(retClass, "rc");
				  mw.assign(lv, mw.invoke(seiField +"."+ seiMethods[i].getName(), mw.getParameterList()));
				  mw.returnValue(lv);
			  }
              if (exceptionsToCatch != null && exceptionsToCatch.size() > 0) {
            	  for (int j=0; j<exceptionsToCatch.size(); j++) {
            		  String exception = (String) exceptionsToCatch.get(j);
            		  LocalVariable var = mw.catchException(exception);
            		  mw.throwError(var, true);
            	  }
            	  mw.endTry();
              }
    		  mw.endMethod();
    	  }

    	  cw.endClass();

    	  addClass(cw);

      // Sets the servlet class again, this time as a ServletClass element.
      servlet.setServletClass(new ServletClass(newScText));
  }
  
  /**
   * Generates two classes: an abstract component that owns the real servlet (or is a Jasper
   * JspServlet subclass for the catch-all), and a <class>$WC servlet that gets the component
   * instance and delegates to it. The descriptor's servlet element is then reset to name the $WC
   * class.
   */
  protected void generateServletWrapper(Servlet servlet, boolean isJSPServlet,
      WebApp webApp, ClassLoader cl) {
    List icons = servlet.getIconList();
    String servletName = getServletName(servlet);
    List displayNames = servlet.getDisplayNameList();
    List descriptions = servlet.getDescriptionList();
    JspFile jf = servlet.getJspFile();
    String jspFile = jf != null ? jf.getText() : null;

    // With precompilation off, servlets declared by jsp-file are left unchanged.
    if (isJSPServlet == false && jspFile != null) {
      if (_noJSPC)
          return;
    }

    // JSP servlets get compilerTargetVM and compilerSourceVM init params matching the configured
    // javac target.
    if ((isJSPServlet || jspFile != null) && SystemProperties.javacTargetProperty.getString().length() != 0) {
        InitParam initParam = new InitParam();
        initParam.setParamName("compilerTargetVM");
        initParam.setParamValue(SystemProperties.javacTargetProperty.getString());
        servlet.addInitParam(initParam);
        initParam = new InitParam();
        initParam.setParamName("compilerSourceVM");
        initParam.setParamValue(SystemProperties.javacTargetProperty.getString());
        servlet.addInitParam(initParam);
    }
    
    // The component class name is the mangled servlet name in the web package.
    String servletClass = JavaClass
        .getName(_webPackage, getMangledClassName(servletName));
    List initParamList = servlet.getInitParamList();
    LoadOnStartup loadOnStartup = servlet.getLoadOnStartup();
    RunAs runAs = servlet.getRunAs();
    List securityRoleRefList = servlet.getSecurityRoleRefList();

    ClassWriter cw = new ClassWriter(servletClass);
    cw.setAbstract();
    _components.add(servletClass);

    List attributes = new LinkedList();
    // Attribute expressions written into the companion $SA class by writeAttributes.
    attributes.add(cw.invoke("NamingContext", servletClass + ".class"));
    attributes.add(cw.invoke("NoAutoInit"));

    String realServletClass;

    // For a jsp-file servlet, an empty Jasper JspServlet subclass named after the JSP becomes the
    // real servlet, and a mapping from the servlet to the JSP path is queued.
    if (jspFile != null) {
      String jspClassName = null;
      
      jspClassName = _jspPackage + "." + jspClassName(jspFile);

      ClassWriter jw = new ClassWriter(jspClassName);
      jw.setSuperclass("org.apache.jasper.servlet.JspServlet");
      jw.beginClass();
      jw.endClass();

      addClass(jw);

      realServletClass = jw.getName();

      // Create a mapping for this JSP file
      ServletMapping mapping = new ServletMapping();
      mapping.setServletName(servletName);
      if (!jspFile.startsWith("/")) {
        jspFile = "/" + jspFile;
      }
      mapping.setUrlPattern(jspFile);

      _jspMappings.add(mapping);
    } else {
      ServletClass sc = servlet.getServletClass();
      realServletClass = sc != null ? sc.getText() : null;
    }

    // A class outside any package cannot be referenced from the packaged generated class, so it is
    // loaded by name at run time instead.
    boolean realServletClassInPackage = true;
    if (realServletClass.indexOf('.') == -1)
        realServletClassInPackage = false;

    boolean singleThreadModel = false;

    if (isJSPServlet == false) {
      cw.setSuperclass(HttpServlet.class);

      // The $WC class implements SingleThreadModel only if the real class loads through cl and
      // implements it; a class that fails to load counts as not implementing it.
      if (implementsSingleThreadModel(realServletClass, cl)) {
        singleThreadModel = true;
      }
    } else {
      // The catch-all component is a Jasper JspServlet itself and is mapped to "*.jsp".
      cw.setSuperclass("org.apache.jasper.servlet.JspServlet");
      ServletMapping mapping = new ServletMapping();
      mapping.setServletName(servletName);
      mapping.setUrlPattern("*.jsp");
      _jspMappings.add(mapping);
    }

    cw.beginClass();

    writeAttributes(cw, attributes);

    // Public static Component handle for this class; the $WC wrapper calls getInstance on it.
    StaticField cf = cw.newStaticField(Component.class, "$component", cw
        .newObject("com.sybase.djc.Component", servletClass + ".class"));

    cf.setPublic();
    cf.setFinal();

    if (isJSPServlet == false) {
      InstanceField realServlet = null;

      if (realServletClassInPackage)
          realServlet = cw.newInstanceField(realServletClass, "$servlet");
      else
          realServlet = cw.newInstanceField("javax.servlet.Servlet", "$servlet");
 
      realServlet.setPrivate();

      MethodWriter mw = cw.newMethod(void.class, "init");
      mw.addParameter(ServletConfig.class, "config");
      mw.addException(ServletException.class);
      mw.beginMethod();
      
      if (realServletClassInPackage)
          mw.assign(realServlet, mw.newObject(realServletClass));
      else {
          // The generated init loads the class through ThreadContext and wraps any failure in a
          // ServletException naming the class.
          mw.beginTry();
          mw.writeln("Class $servletClass = com.sybase.djc.util.ThreadContext.loadClass( \"" + realServletClass + "\" );");
          mw.assign(realServlet, mw.cast("javax.servlet.Servlet", "$servletClass.newInstance()"));
          LocalVariable lv = mw.catchException();
          mw.writeln("throw new javax.servlet.ServletException( \"Failed to load servlet class: " + realServletClass + "\", " + lv.name + " );");
          mw.endTry();
      }
      
      mw.call(realServlet + ".init", "config");
      mw.endMethod();

      mw = cw.newMethod(void.class, "destroy");
      mw.beginMethod();
      mw.call(realServlet + ".destroy");
      mw.assign(realServlet, "null");
      mw.endMethod();

      mw = cw.newMethod(void.class, "service");
      mw.addParameter(HttpServletRequest.class, "request");
      mw.addParameter(HttpServletResponse.class, "response");
      mw.addException(ServletException.class);
      mw.addException(IOException.class);
      mw.beginMethod();

      // The generated service sets the jsp_file request attribute to the JSP path only when the
      // servlet has a non-default mapping, and to null otherwise.
      if (jspFile != null) {
        if (hasNonDefaultJSPMapping(webApp.getServletMappingList(), servletName, jspFile)) {
          mw.call("request.setAttribute", "\"org.apache.catalina.jsp_file\"", "\"" + jspFile + "\"");
        } else {
          mw.call("request.setAttribute", "\"org.apache.catalina.jsp_file\"", null);
        }
      }

      mw.call(realServlet + ".service", "request", "response");
      mw.endMethod();
    }

    cw.endClass();

    addClass(cw);

    // generate wrapper class which wraps ServletWrapper class and supports
    // SingleThreadModel if the original servlet supports this interface.

    boolean isFacesServlet = false;
    ServletClass sc = servlet.getServletClass();
    if (sc != null) {
       isFacesServlet = sc.equals("javax.faces.webapp.FacesServlet");
    }

    // The $WC servlet is what the container instantiates; it fetches the component in init and
    // clears it in destroy.
    cw = new ClassWriter(servletClass + "$WC");
    cw.setSuperclass(HttpServlet.class);
    if (singleThreadModel) {
      cw.addImplements("javax.servlet.SingleThreadModel");
    }
    cw.beginClass();
    InstanceField _delegate = null;

        _delegate = cw.newInstanceField(servletClass, "$servlet");
    _delegate.setPrivate();

    // init method
    MethodWriter mw = cw.newMethod(void.class, "init");
    mw.addParameter(ServletConfig.class, "config");
    mw.addException(ServletException.class);

    mw.beginMethod();
    mw.assign(_delegate, mw.cast(servletClass, mw.invoke(servletClass + ".$component.getInstance")));
    mw.call(_delegate + ".init", "config");
    mw.endMethod();

    // destroy method
    mw = cw.newMethod(void.class, "destroy");
    mw.beginMethod();
    mw.call(_delegate + ".destroy");
    mw.assign(_delegate, "null");
    mw.endMethod();

    // service method
    mw = cw.newMethod(void.class, "service");
    mw.addParameter(HttpServletRequest.class, "request");
    mw.addParameter(HttpServletResponse.class, "response");
    mw.addException(ServletException.class);
    mw.addException(IOException.class);

    mw.beginMethod();
    mw.call(_delegate + ".service", "request", "response");
    mw.endMethod();

    cw.endClass();

    addClass(cw);

    // Resetting clears everything, so the kept children are set back, including ones not changed
    // here.
    servlet.reset();
    servlet.setIconList(icons);
    servlet.setServletName(servletName);
    servlet.setDisplayNameList(displayNames);
    servlet.setDescriptionList(descriptions);
    // provide special handling for FacesServlet
    if (realServletClass != null && realServletClass.equals("javax.faces.webapp.FacesServlet")) {
	   servlet.setServletClass(realServletClass);
	   servlet.setServletWrapperClass(servletClass + "$WC");
    } else {
	   servlet.setServletClass(servletClass + "$WC");
    }
    if (initParamList != null) {
      servlet.setInitParamList(initParamList);
    }
    if (loadOnStartup != null) {
      servlet.setLoadOnStartup(loadOnStartup);
    }
    if (runAs != null) {
      servlet.setRunAs(runAs);
    }
    servlet.setSecurityRoleRefList(securityRoleRefList);

    {
      // Component properties for the generated servlet; response caching is added only for non-JSP
      // servlets that have properties in the server configuration file.
      _antScript.beginSetComponentProperties(servletClass, false);
      _antScript.emptyTag("threadMonitor", "name", "${web.threadMonitor}");
      _antScript.emptyTag("transaction", "type", "BeanManaged");

      if (_easConfigUtil != null && !isJSPServlet) {
          Properties props = _easConfigUtil.getServletProps(servletName);
          if (props != null) {
              setResponseCacheAttrs(_antScript, _sybConfWebProperties, props);
          }
      } 

      _antScript.endSetProperties();
    }

  }

  /**
   * Adds to holder the names of the eight servlet listener interfaces that the class implements,
   * in the array's order; returns false only when the class cannot be loaded through cl.
   */
  protected boolean getListenerInterfaces(String className, ClassLoader cl, List holder) {
	  Class[] listenerInterfaces = {
    	      ServletContextAttributeListener.class,
    	      ServletContextListener.class,
    	      ServletRequestAttributeListener.class,
    	      ServletRequestListener.class,
    	      HttpSessionActivationListener.class,
    	      HttpSessionAttributeListener.class,
    	      HttpSessionBindingListener.class,
    	      HttpSessionListener.class
    	  };

	  try {
	      Class clazz = cl.loadClass(className);

          for (int i=0; i<listenerInterfaces.length; i++) {
    	      Class listenerClass = listenerInterfaces[i];
    	      if (listenerClass.isAssignableFrom(clazz)) {
    	    	  holder.add(listenerClass.getName());
    	      }
          }
      } catch (ClassNotFoundException cnfe) {
    	  return false;
      }

	  return true;
  }

  /**
   * False when the class cannot be loaded or does not implement SingleThreadModel.
   */
  protected boolean implementsSingleThreadModel(String className, ClassLoader cl) {
	  try {
	      Class clazz = cl.loadClass(className);
          if (! SingleThreadModel.class.isAssignableFrom(clazz)) {
    	      return false;
          }
	  } catch (ClassNotFoundException cnfe) {
		  return false;
	  }
      return true;
  }

  /**
   * Writes the event methods of one listener interface, each forwarding its event to the given
   * delegate expression; an interface name not listed here adds no methods.
   */
  private void generateDelegateCodeForInterface(String interfaceName, 
		                                        String delegate,
		                                        ClassWriter cw) {
      MethodWriter mw = null;
      if (interfaceName.equals("javax.servlet.ServletContextAttributeListener")) {
		  mw = cw.newMethod(void.class, "attributeAdded");
		  mw.addParameter(ServletContextAttributeEvent.class, "scae");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeAdded", "scae");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "attributeRemoved");
		  mw.addParameter(ServletContextAttributeEvent.class, "scae");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeRemoved", "scae");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "attributeReplaced");
		  mw.addParameter(ServletContextAttributeEvent.class, "scae");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeReplaced", "scae");
		  mw.endMethod();
      } else if (interfaceName.equals("javax.servlet.ServletContextListener")) {
		  mw = cw.newMethod(void.class, "contextInitialized");
		  mw.addParameter(ServletContextEvent.class, "sce");
		  mw.beginMethod();
		  mw.call(delegate + ".contextInitialized", "sce");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "contextDestroyed");
		  mw.addParameter(ServletContextEvent.class, "sce");
		  mw.beginMethod();
		  mw.call(delegate + ".contextDestroyed", "sce");
		  mw.endMethod();
      } else if (interfaceName.equals("javax.servlet.ServletRequestAttributeListener")) {
		  mw = cw.newMethod(void.class, "attributeAdded");
		  mw.addParameter(ServletRequestAttributeEvent.class, "srae");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeAdded", "srae");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "attributeRemoved");
		  mw.addParameter(ServletRequestAttributeEvent.class, "srae");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeRemoved", "srae");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "attributeReplaced");
		  mw.addParameter(ServletRequestAttributeEvent.class, "srae");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeReplaced", "srae");
		  mw.endMethod();
      } else if (interfaceName.equals("javax.servlet.ServletRequestListener")) {
		  mw = cw.newMethod(void.class, "requestInitialized");
		  mw.addParameter(ServletRequestEvent.class, "sre");
		  mw.beginMethod();
		  mw.call(delegate + ".requestInitialized", "sre");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "requestDestroyed");
		  mw.addParameter(ServletRequestEvent.class, "sre");
		  mw.beginMethod();
		  mw.call(delegate + ".requestDestroyed", "sre");
		  mw.endMethod();
	  } else if (interfaceName.equals("javax.servlet.http.HttpSessionActivationListener")) {
		  mw = cw.newMethod(void.class, "sessionWillPassivate");
	      mw.addParameter(HttpSessionEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".sessionWillPassivate", "se");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "sessionDidActivate");
		  mw.addParameter(HttpSessionEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".sessionDidActivate", "se");
		  mw.endMethod();
	  } else if (interfaceName.equals("javax.servlet.http.HttpSessionAttributeListener")) {
		  mw = cw.newMethod(void.class, "attributeAdded");
		  mw.addParameter(HttpSessionBindingEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeAdded", "se");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "attributeRemoved");
		  mw.addParameter(HttpSessionBindingEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeRemoved", "se");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "attributeReplaced");
		  mw.addParameter(HttpSessionBindingEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".attributeReplaced", "se");
		  mw.endMethod();
	  } else if (interfaceName.equals("javax.servlet.http.HttpSessionBindingListener")) {
		  mw = cw.newMethod(void.class, "valueUnbound");
		  mw.addParameter(HttpSessionBindingEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".valueUnbound", "se");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "valueBound");
		  mw.addParameter(HttpSessionBindingEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".valueBound", "se");
		  mw.endMethod();
	  } else if (interfaceName.equals("javax.servlet.http.HttpSessionListener")) {
		  mw = cw.newMethod(void.class, "sessionCreated");
		  mw.addParameter(HttpSessionEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".sessionCreated", "se");
		  mw.endMethod();

		  mw = cw.newMethod(void.class, "sessionDestroyed");
		  mw.addParameter(HttpSessionEvent.class, "se");
		  mw.beginMethod();
		  mw.call(delegate + ".sessionDestroyed", "se");
		  mw.endMethod();
      }
  }

  /**
   * Generates an abstract listener component and a <class>$WC wrapper implementing the interfaces
   * that the listener class implements. If the class cannot be loaded or implements none of them,
   * an error is logged and the descriptor entry is left unchanged.
   */
  protected void generateListenerWrapper(Listener listener, WebApp webApp, ClassLoader cl) {
    List icons = listener.getIconList();
    List displayNames = listener.getDisplayNameList();
    List descriptions = listener.getDescriptionList();
    ListenerClass lc = listener.getListenerClass();
    String realListenerClass = lc.getText();
    boolean realListenerClassInPackage = true;
    String realListenerClassNoPackage = realListenerClass;
    if (realListenerClass.indexOf('.') == -1)
        realListenerClassInPackage = false;
    else {
        int i = realListenerClass.lastIndexOf(".");
        realListenerClassNoPackage = realListenerClass.substring(i + 1);
    }

    // generate a wrapper class for this listener
    String listenerClass = JavaClass.getName(_webPackage, realListenerClassNoPackage);
    ClassWriter cw = new ClassWriter(listenerClass);
    cw.setAbstract();
    ArrayList listenerInterfaces = new ArrayList();
    boolean success = getListenerInterfaces(realListenerClass, cl, listenerInterfaces);
    if (! success) {
        WebCompilerLog.getInstance().errorListenerClassNotFound(realListenerClass);
        return;
    }

    if (listenerInterfaces.size() == 0) {
        WebCompilerLog.getInstance().errorListenerHasNoInterfaces(realListenerClass);	
        return; 
    }

    Iterator it = listenerInterfaces.iterator();
    while(it.hasNext()) {
        String interfaceName = (String)it.next();
        cw.addImplements(interfaceName);
    }
      
    // add the listener to the list of components
    _components.add(listenerClass);

    // Unlike servlets and filters, listener components carry no NoAutoInit attribute.
    List attributes = new LinkedList();
    attributes.add(cw.invoke("NamingContext", listenerClass + ".class"));

    cw.beginClass();

    writeAttributes(cw, attributes);

    StaticField cf = cw.newStaticField(Component.class, "$component", cw
        .newObject("com.sybase.djc.Component", listenerClass + ".class"));

    cf.setPublic();
    cf.setFinal();

    // A packaged listener has one typed $listener field; an unpackaged one gets a $listener_<i>
    // field per interface, each cast from the same loaded instance.
    String []delegates = new String[listenerInterfaces.size()];		
    InstanceField _realListener = null;

    if (realListenerClassInPackage) {
        _realListener = cw.newInstanceField(realListenerClass, "$listener");
        for (int i=0; i < listenerInterfaces.size(); i++) {
            delegates[i] = "$listener"; 
    	}
        _realListener.setPrivate();
    } else {
        for (int i=0; i < listenerInterfaces.size(); i++) {
            InstanceField realListener = cw.newInstanceField((String)listenerInterfaces.get(i), "$listener_" + i);
            delegates[i] = "$listener_" + i; 
            realListener.setPrivate();
        }
    }

    // The generated $init creates the real listener; nothing in this method calls it.
    MethodWriter mw = cw.newMethod(void.class, "$init");

    mw.beginMethod();
    if (realListenerClassInPackage) {
        mw.assign(_realListener, mw.newObject(realListenerClass));
    } else {
        // The generated code loads the class through ThreadContext and rethrows failures as a
        // RuntimeException naming the class.
        LocalVariable eventListener = mw.newLocalVariable(EventListener.class, "eventListener");
        mw.beginTry();
        mw.writeln("Class $listenerClass = com.sybase.djc.util.ThreadContext.loadClass( \"" + realListenerClass + "\" );");
        mw.assign(eventListener, mw.cast("java.util.EventListener", "$listenerClass.newInstance()"));
        LocalVariable lv = mw.catchException();
        mw.writeln("throw new java.lang.RuntimeException( \"Failed to load listener class: " + realListenerClass + "\", " + lv.name + " );");
        mw.endTry();
        for (int i=0; i < listenerInterfaces.size(); i++) {
            mw.assign(delegates[i], mw.cast((String)listenerInterfaces.get(i), eventListener));
        }
    }
    mw.endMethod();

    for (int i=0; i < listenerInterfaces.size(); i++) {
    	String interfaceName = (String) listenerInterfaces.get(i);
    	generateDelegateCodeForInterface(interfaceName, delegates[i], cw);
    }

    cw.endClass();

    addClass(cw);
    
    //---------------------------------------------------------
    // now generate wrapper.
    cw = new ClassWriter(listenerClass + "$WC");
    for (it = listenerInterfaces.iterator(); it.hasNext(); ) {
    	cw.addImplements((String)it.next());
    }
    cw.beginClass();
    InstanceField _delegate = null;
 
    // The wrapper's delegate is initialised when the wrapper is constructed, from the component's
    // getInstance, since listeners have no init call.
    _delegate = cw.newInstanceField(listenerClass, "$listener", mw.cast(listenerClass, 
    		mw.invoke(listenerClass + ".$component.getInstance")));
    _delegate.setPrivate();
    
    // event handler methods
    for (Iterator i = listenerInterfaces.iterator(); i.hasNext(); ) {
      String interfaceName = (String)i.next();
      generateDelegateCodeForInterface(interfaceName, _delegate.toString(), cw);
    }

    cw.endClass();
    addClass(cw);

    listener.reset();
    listener.setIconList(icons);
    listener.setDisplayNameList(displayNames);
    listener.setDescriptionList(descriptions);
    // The descriptor now names the $WC wrapper, with icons, display names and descriptions
    // restored after the reset.
    listener.setListenerClass(listenerClass + "$WC");

    {
      _antScript.beginSetComponentProperties(listenerClass, false);
      _antScript.emptyTag("transaction", "type", "BeanManaged");
      _antScript.emptyTag("threadMonitor", "name", "${web.threadMonitor}");
      _antScript.endSetProperties();
    }
  }

  /**
   * Generates an abstract filter component that owns the real filter and a <class>$WC filter that
   * fetches the component in init and delegates to it; the descriptor element is reset to name the
   * wrapper.
   */
  protected void generateFilterWrapper(Filter filter, WebApp webApp) {
    List icons = filter.getIconList();
    String filterName = filter.getFilterName().getText();
    List displayNames = filter.getDisplayNameList();
    List descriptions = filter.getDescriptionList();

    String filterClass = JavaClass.getName(_webPackage,
        getMangledClassName(filterName));
    List initParamList = filter.getInitParamList();

    ClassWriter cw = new ClassWriter(filterClass);
    cw.setAbstract();
    _components.add(filterClass);

    List attributes = new LinkedList();
    attributes.add(cw.invoke("NamingContext", filterClass + ".class"));
    attributes.add(cw.invoke("NoAutoInit"));

    // The real filter is created in the generated init: directly when its class has a package,
    // otherwise by name through ThreadContext, with load failures rethrown as ServletException.
    FilterClass sc = filter.getFilterClass();
    String realFilterClass = sc != null ? sc.getText() : null;
    boolean realFilterClassInPackage = true;
    if (realFilterClass.indexOf('.') == -1)
        realFilterClassInPackage = false;

    cw.addImplements("javax.servlet.Filter");
    cw.beginClass();

    writeAttributes(cw, attributes);

    StaticField cf = cw.newStaticField(Component.class, "$component", cw
        .newObject("com.sybase.djc.Component", filterClass + ".class"));

    cf.setPublic();
    cf.setFinal();

    InstanceField realFilter = null;
    
    if (realFilterClassInPackage)
        realFilter = cw.newInstanceField(realFilterClass, "$filter");
    else
        realFilter = cw.newInstanceField("javax.servlet.Filter", "$filter");

    realFilter.setPrivate();

    MethodWriter mw = cw.newMethod(void.class, "init");
    mw.addParameter(FilterConfig.class, "config");
    mw.addException(ServletException.class);

    mw.beginMethod();
    
    if (realFilterClassInPackage)
        mw.assign(realFilter, mw.newObject(realFilterClass));
    else {
      mw.beginTry();
      mw.writeln("Class $filterClass = com.sybase.djc.util.ThreadContext.loadClass( \"" + realFilterClass + "\" );");
      mw.assign(realFilter, mw.cast("javax.servlet.Filter", "$filterClass.newInstance()"));
      LocalVariable lv = mw.catchException();
      mw.writeln("throw new javax.servlet.ServletException( \"Failed to load filter class: " + realFilterClass + "\", " + lv.name + " );");
      mw.endTry();
    }
    
    mw.call(realFilter + ".init", "config");
    mw.endMethod();

    mw = cw.newMethod(void.class, "destroy");

    mw.beginMethod();
    mw.call(realFilter + ".destroy");
    mw.assign(realFilter, "null");
    mw.endMethod();

    mw = cw.newMethod(void.class, "doFilter");
    mw.addParameter(ServletRequest.class, "request");
    mw.addParameter(ServletResponse.class, "response");
    mw.addParameter(FilterChain.class, "chain");
    mw.addException(ServletException.class);
    mw.addException(IOException.class);

    mw.beginMethod();
    mw.call(realFilter + ".doFilter", "request", "response", "chain");
    mw.endMethod();

    cw.endClass();

    addClass(cw);

    //---------------------------------------------------------
    // now generate wrapper.
    cw = new ClassWriter(filterClass + "$WC");
    cw.addImplements(javax.servlet.Filter.class);
    cw.beginClass();
    
    InstanceField _delegate = null;
    _delegate = cw.newInstanceField(filterClass, "$filter");
    _delegate.setPrivate();

    mw = cw.newMethod(void.class, "init");
    mw.addParameter(FilterConfig.class, "config");
    mw.addException(ServletException.class);

    mw.beginMethod();
    mw.assign(_delegate, mw.cast(filterClass, mw.invoke(filterClass + ".$component.getInstance")));
    mw.call(_delegate + ".init", "config");
    mw.endMethod();

    mw = cw.newMethod(void.class, "destroy");
    
    mw.beginMethod();
    mw.call(_delegate + ".destroy");
    mw.assign(_delegate, "null");
    mw.endMethod();
    
    mw = cw.newMethod(void.class, "doFilter");
    mw.addParameter(ServletRequest.class, "request");
    mw.addParameter(ServletResponse.class, "response");
    mw.addParameter(FilterChain.class, "chain");
    mw.addException(ServletException.class);
    mw.addException(IOException.class);
    
    mw.beginMethod();
    mw.call(_delegate + ".doFilter", "request", "response", "chain");
    mw.endMethod();
    
    cw.endClass();
    addClass(cw);
    
    filter.reset();
    filter.setIconList(icons);
    filter.setFilterName(filterName);
    filter.setDisplayNameList(displayNames);
    filter.setDescriptionList(descriptions);
    // The filter name, display names, descriptions and init params are restored after the reset;
    // other children of the filter element are not.
    filter.setFilterClass(filterClass + "$WC");
    if (initParamList != null) {
      filter.setInitParamList(initParamList);
    }

    {
      _antScript.beginSetComponentProperties(filterClass, false);
      _antScript.emptyTag("transaction", "type", "BeanManaged");
      _antScript.emptyTag("threadMonitor", "name", "${web.threadMonitor}");
      _antScript.endSetProperties();
    }
  }

  /**
   * Keeps Java identifier characters, turns a '/' into '.' (consecutive slashes give one dot), a
   * '.' into '_', a '-' into '_', and any other character into '_' followed by its hex code
   * left-padded with '0'. Examples: "my-servlet.v2" gives "my_servlet_v2"; "/a//b" gives ".a.b".
   */
  protected String getMangledClassName(String name) {
    int n = name.length();
    StringBuffer className = new StringBuffer(2 * n);
    for (int i = 0; i < n; i++) {
      char c = name.charAt(i);
      if (Character.isJavaIdentifierPart(c)) {
        className.append(c);
      } else if (c == '/') {
        if (i == 0) {
          className.append(".");
        } else if (name.charAt(i - 1) != '/') {
          className.append(".");
        }
      } else if (c == '.') {
        className.append("_");
      } else {
        className.append("_");
        if (c != '-') {
          className.append(StringUtil.padLeft(Integer.toHexString(c), '0', 4));
        }
      }
    }
    return className.toString();
  }

  /**
   * Example: "/dir/index.jsp" gives "dir/index", then "dir.index_jsp".
   */
  protected String jspClassName(String jspFile) {
    jspFile = StringUtil.removePrefix(jspFile, "/");
    jspFile = StringUtil.removeSuffix(jspFile, ".jsp");

    return getMangledClassName(jspFile) + "_jsp";
  }

  /**
   * Puts the attribute expressions into a separate <class>$SA class extending AttributeFactory,
   * and gives the class a public static final $attributes field that refers to that array.
   */
  protected void writeAttributes(ClassWriter cw, List attributes) {
    String attributesClassName = cw.getName() + "$SA";
    StaticField attributesField = cw.newStaticField(Attribute[].class, "$attributes",
       attributesClassName + ".attributes");
    attributesField.setPublic();
    attributesField.setFinal();

    ClassWriter acw = new ClassWriter(attributesClassName);
    acw.setSuperclass(AttributeFactory.class);
    acw.beginClass();
    acw.writeln("public static final com.sybase.djc.attributes.Attribute[] attributes =");
    acw.begin();
    for (Iterator i = attributes.iterator(); i.hasNext();) {
      String attribute = (String) i.next();
      acw.writeln(attribute + ",");
    }
    acw.ends();
    acw.endClass();

    addClass(acw);
  }

  /**
   * Uses a short hash of the suffix when the J2EE RI descriptor flag is set.
   */
  protected String getExtractWarDir() {
    if (DeployTool.addJ2eeRiXml()) {
    	return StringUtil.getShortNameHash(_packageSuffix);
    }
    return _packageSuffix;
  }
  
  /**
   * Creates parent directories, then writes the descriptor XML; any failure becomes a
   * SystemException.
   */
  protected void write(String file, WebApp webApp) {
    try {
      FileUtil.mkdirs(file);
      FileOutputStream output = new FileOutputStream(file);
      writing(file);
      webApp.writeXML(output);
      output.close();
    } catch (Exception ex) {
      throw new SystemException(ex);
    }
  }

  protected void writing(String file) {
    if (_verbose) {
      System.out.println("Writing " + file);
    }
  }

  /**
   * Starts the JACC script: imports and JACC properties, then opens the configure-mode policy
   * block inside the define-jacc-config target; jaccEnd closes it.
   */
  protected void jaccBegin() {
    jacc = new AntScriptWriter();
    jacc.beginProject("webapp-" + _packageSuffix + "-jacc", "configure");
    jacc.importFile("ant-config-tasks.xml");
    jacc.importFile("jacc-config-tasks.xml");
    jacc.newline();

    jacc.importFile("jacc-provider-info.xml", true);
    jacc.newline();

    jacc.writeln("<!-- Please choose one of the following two jacc modes: generate or load -->");
    jacc.newline();

    jacc.writeln("<!-- "
        + WebCompilerLog.getInstance().formatPleaseSetJaccFactory() + " -->");
    jacc
        .setProperty("jacc.factory",
            "com.sybase.djc.security.jacc.PolicyConfigurationFactory");
    jacc.newline();

    jacc.writeln("<!-- "
        + WebCompilerLog.getInstance().formatPleaseSetJaccPolicy() + " -->");
    jacc.setProperty("jacc.policy", "com.sybase.djc.security.jacc.Policy");
    jacc.newline();

    jacc.setProperty("jacc.contextID", "webapp-" + _packageSuffix);
    jacc.newline();

    String appName = System.getProperty("djc.application");
    // With no djc.application property, the link target is empty.
    jacc.setProperty("jacc.linkToContextID",
        (appName == null) ? "" : ("application-" + appName));
    jacc.newline();

    jacc.beginTarget("define-jacc-config");

    // Create the package properties
    jacc.beginSetPackageProperties(_webPackage, true);
    jacc.setProperty("jacc.contextID", "${jacc.contextID}");
    jacc.setProperty("jacc.mode", "${jacc.mode}");
    jacc.endSetProperties();

    jacc.newline();
    jacc.beginTag("jaccPolicyConfiguration", "factory", "${jacc.factory}",
        "policy", "${jacc.policy}", "contextID", "${jacc.contextID}", "mode",
        "configure");
  }

  /**
   * The three permission kinds are written in order between jaccBegin and jaccEnd, into a new
   * writer each call.
   */
  protected void jaccGenerate(WebApp webApp) {
    jaccBegin();
    WebJaccBuilder wjb = new WebJaccBuilder(webApp);
    wjb.generateUncheckedPermissions(jacc);
    wjb.generateExcludedPermissions(jacc);
    wjb.generateRolePermissions(jacc);
    jacc.newline();
    jaccEnd();
  }
  
  /**
   * Links the configuration to the application context and commits, then adds a delete-mode block
   * in the same target.
   */
  protected void jaccEnd() {
    jacc.newline();
    jacc.emptyTag("linkConfiguration", "to", "${jacc.linkToContextID}");
    jacc.newline();
    jacc.emptyTag("commit");
    jacc.newline();
    jacc.endTag("jaccPolicyConfiguration"); // end of configure
    jacc.newline();
    jacc.beginTag("jaccPolicyConfiguration", "factory", "${jacc.factory}",
        "policy", "${jacc.policy}", "contextID", "${jacc.contextID}", "mode",
        "delete");
    jacc.newline();
    jacc.emptyTag("delete");
    jacc.newline();
    jacc.endTag("jaccPolicyConfiguration");
    jacc.endTarget();
    jacc.endProject();
  }

  protected void addToPatternMethodMap(TreeMap patternTextMap, TreeMap patternMethodMap, 
		  List urlPatternsText, List httpMethodsText) {
	  for(Iterator i = urlPatternsText.iterator(); i.hasNext();) {
	       String up = (String)i.next();

	       patternTextMap.put(up, Boolean.TRUE);
		     
	       for(Iterator j = httpMethodsText.iterator(); j.hasNext();) {
	          String hm = (String)j.next();
	          String key = up + '~' + hm;
	          patternMethodMap.put(key, Boolean.TRUE);
	       }
	  }
  }
  /**
   * Collects the non-empty URL patterns of filter mappings, servlet mappings and security
   * constraints, without duplicates and in sorted order.
   */
  protected List getAllUrlPatternsText(WebApp webApp) {
	  TreeMap patternTextMap = new TreeMap();
      
	  String value = null;
      // filter mapping
      for (Iterator i = webApp.getFilterMappingList().iterator(); i.hasNext();) {
    	  FilterMapping fm = (FilterMapping)i.next();
    	  UrlPattern up = fm.getUrlPattern();
    	  if (up != null) {
    		  value = up.getText();
    		  if (value != null && value.length() > 0) {
                  patternTextMap.put(value, Boolean.TRUE);
    		  }
    	  }
    	  
      }
      
      // servlet mapping
      for (Iterator i = webApp.getServletMappingList().iterator(); i.hasNext();) {
    	  ServletMapping sm = (ServletMapping)i.next();
          UrlPattern up = sm.getUrlPattern();
          if (up != null) {
              value = up.getText();
              if (value != null && value.length() > 0) {
                  patternTextMap.put(value, Boolean.TRUE);
              }
          }
      }

      // security constraint
      for (Iterator i = webApp.getSecurityConstraintList().iterator(); i.hasNext();) {
    	  SecurityConstraint sc = (SecurityConstraint)i.next();
    	  for (Iterator j = sc.getWebResourceCollectionList().iterator(); j.hasNext();) {
    		  WebResourceCollection wrc = (WebResourceCollection)j.next();
    		  List urlPatternsText = getUrlPatternTextList(wrc.getUrlPatternList());
    		  
    		  for (Iterator k = urlPatternsText.iterator(); k.hasNext(); ) {
    			  value  = (String)k.next();
        		  if (value != null && value.length() > 0) {
        			  patternTextMap.put(value, Boolean.TRUE);
        		  }
    		  }
    	  }
      }
	  
      ArrayList allPatternsText = new ArrayList();
      allPatternsText.addAll(patternTextMap.keySet());
      
      return allPatternsText;
  }

  /**
   * Drops null elements and keeps the order of the rest.
   */
  protected List getHttpMethodTextList(List httpMethods) {
     List list = new ArrayList(httpMethods.size());
     Iterator i = httpMethods.iterator();
     while (i.hasNext()) {
       HttpMethod hm = (HttpMethod) i.next();
       if (hm != null) {
         list.add(hm.getText());
       }
     }
     return list;
  }
  protected String getQualifiedUrlPattern(String urlPattern, List allPatternsText) {
	  if (urlPattern == null) return "";
	  String qualified = urlPattern;
	  
	  if (urlPattern.endsWith("/*")) {
	       for(Iterator i = allPatternsText.iterator(); i.hasNext();) {
	            String up = (String)i.next();
	            if (up.endsWith("/*")) {
	                if (!up.equals(urlPattern)) {
	                     if (matchPathPrefix(urlPattern, up)) {
	                          qualified += ':' + up;
	                     }
	                }
	            }
	            else if (!up.startsWith("*")) {
	                  if (matchPathPrefix(urlPattern, up)) {
	                     qualified += ':' + up;
	                  }
	            }
	       }
	  }
	  else if (urlPattern.startsWith("*")) {
	       for(Iterator i = allPatternsText.iterator(); i.hasNext();) {
	           String up = (String)i.next();
	            if (up.endsWith("/*")) {
                  qualified += ':' + up;
	            }
	            else if (!up.startsWith("*")) {
	                  if (matchExtensionPattern(urlPattern, up)) {
                          qualified += ':' + up;
	                  }
	            }
	       }
	  }
	  else if (urlPattern.equals("/")) {
	       for(Iterator i = allPatternsText.iterator(); i.hasNext();) {
	           String up = (String)i.next();
	           if (!up.equals("/")) {
                   qualified += ':' + up;
	           }
	       }
	  }
	  return qualified;
  }

  /**
   * Drops null elements and keeps the order of the rest.
   */
  protected List getRoleNameTextList(List roleNames) {
	  List list = new ArrayList(roleNames.size());
      for (Iterator i = roleNames.iterator(); i.hasNext();) {
          RoleName rn = (RoleName)i.next();
          if (rn != null) list.add(rn.getText());
      }
      return list;
  }
  
  /**
   * Returns the pattern texts sorted, with null elements dropped.
   */
  protected List getUrlPatternTextList(List urlPatterns) {
	  List list = new ArrayList(urlPatterns.size());
      for (Iterator i = urlPatterns.iterator(); i.hasNext();) {
          UrlPattern up = (UrlPattern)i.next();
          if (up != null) list.add(up.getText());
      }
      Collections.sort(list);
      return list;
  }

  /**
   * "*.jsp" matches "/x/page.jsp"; a pattern not starting with '*' never matches.
   */
  protected boolean matchExtensionPattern(String ep, String pattern) {
	  if (ep.startsWith("*"))
          return pattern.endsWith(ep.substring(1));
	  return false;
  }

  protected boolean matchPathPrefix(String pp, String pattern) {
    int pos = pp.indexOf("/*");
    if (pos == -1) return false;
    
    if (pattern.length() > pos && 
        pattern.substring(0, pos).equals(pp.substring(0, pos)) && 
            pattern.charAt(pos) == '/') {
        return true;
    }
    return false;
  }
  
  /**
   * Returns null when the servlet has no servlet-name.
   */
  protected String getServletName(Servlet s) {
    ServletName sn = s.getServletName();
    return sn != null ? sn.getText() : null;
  }

  /**
   * Writes the -user.xml script only when there are data source settings, security role mappings
   * or non-blank realm names; an existing file is never overwritten, and the new content goes to a
   * .new file instead.
   */
  private void writeUserConfig(String userConfigFileName, WebApp webApp) throws IOException {
     // check if we have any realm names and security-role-mappings found to be written
     AntScriptWriter userAnt = null;
     
     // Data source settings come first and create the script.
     if (_easConfigUtil != null && _easConfigUtil.hasConnCacheProperties()) {

         userAnt = createUserConfig();
         _easConfigUtil.writeDataSourceConfig(userAnt);

     }

     // Realm names are trimmed, and blank ones are dropped.
     ArrayList realmNames = new ArrayList();
     List loginConfigList = webApp.getLoginConfigList();
     if (loginConfigList != null) {
       for (int li = 0; li < loginConfigList.size(); li++) {
         LoginConfig lc = (LoginConfig) loginConfigList.get(li);
         RealmName realName =  lc.getRealmName();
         if (realName != null) {
           String rn =  realName.getText();
           if (rn != null) { 
         	 rn = rn.trim();
           }
           if (rn != null &&  rn.length() > 0) realmNames.add(rn);
         }
       }
     }
     
     HashMap roleMappings = null;
     if (_sybConfWebProperties != null) {
       roleMappings = EAServerConfigUtil.getRoleMappings(_sybConfWebProperties, "com.sybase.jaguar.webapplication.security-role");
     }

     if ( (roleMappings != null && roleMappings.size() > 0) || (realmNames.size() > 0)) {

       if (userAnt == null) {
           userAnt = createUserConfig();
       }

       userAnt.beginTag("setProperties", "securityDomain", "default");

       if (roleMappings != null && roleMappings.size() > 0) {
         Iterator j2eeRoles = roleMappings.keySet().iterator();
         while (j2eeRoles.hasNext() ) {
           String j2eeRole = (String) j2eeRoles.next();
           // the role is prefixed with the package suffix
           String easRole = (String) roleMappings.get(j2eeRole);
         
           // Example: suffix "shop" with mapping admin to Admins adds "shop.admin" to "Admins"
           // and, because the names differ, "shop.admin" to "admin" as well.
           userAnt.emptyTag("addRole", "role", _packageSuffix + '.' + j2eeRole, "toRole", easRole );
         
           if (j2eeRole != null && !j2eeRole.equals(easRole) ){
             userAnt.emptyTag("addRole", "role", _packageSuffix + '.' + j2eeRole, "toRole", j2eeRole);
           }
         }
       }

       // Each realm is appended to webRealmNames without duplicates.
       for (int ri = 0; ri < realmNames.size() ; ri++) {
         userAnt.emptyTag("property", 
                          "name", "webRealmNames", 
                          "value", (String) realmNames.get(ri), "operation", "append-value", "allowDuplicate", "false");
         
       }

       userAnt.endTag("setProperties");
     }

     if (userAnt != null) {
         userAnt.endTarget();
         userAnt.endProject();
         
         if ((new File(userConfigFileName)).exists()) {
             userConfigFileName = userConfigFileName + ".new";
         }
     
         OutputStream writer = new FileOutputStream(userConfigFileName);
         if (!_quiet) {
           WebCompilerLog.getInstance().infoWritingConfigurationScript(userConfigFileName);
         }
     
         String i18nEncoding = "UTF-8";
         
         writer.write(userAnt.toString().getBytes(i18nEncoding));
         writer.close();
     }

  }

  /**
   * Creates the user script, importing the main webapp-<suffix>.xml script, and opens its
   * configure-user target; writeUserConfig closes the target and project.
   */
  private AntScriptWriter createUserConfig() {
  	 AntScriptWriter userAnt = new AntScriptWriter();
  	 String projectName = "webapp-" + _packageSuffix + "-user";
  	 userAnt.beginProject(projectName,"configure-user");
  	 userAnt.newline();
	 userAnt.importAntConfigTasks();
	 userAnt.importFile("webapp-" + _packageSuffix + ".xml");
     userAnt.newline();
     userAnt.beginTarget("configure-user");
     userAnt.newline();
     return userAnt;
  }
  
  /**
   * Writes a cacheResponse tag only for servlets using the PAGECACHE cache; each attribute takes
   * the servlet's value when set, otherwise the web application's default (request parameters "*",
   * timeout "600", the flags "false", headers and session attributes empty).
   */
  private static void setResponseCacheAttrs(AntScriptWriter ant, Properties webappProperties, Properties props) {
	  String cacheName = props.getProperty("com.sybase.jaguar.servlet.cache");
	  if (!PAGECACHE.equals(cacheName)) {
		  // only set the cache attrs if it is PageCache
		  return;
	  }
	  
      String webappSessionLocal = webappProperties.getProperty("com.sybase.jaguar.webapplication.cache.use-sessionid", "false");
      String webappLocaleSensitive = webappProperties.getProperty("com.sybase.jaguar.webapplication.cache.locale-sensitive", "false");
      String webappRequestParameters = webappProperties.getProperty("com.sybase.jaguar.webapplication.cache.request-parameters", "*");
      String webappSessionAttributes = webappProperties.getProperty("com.sybase.jaguar.webapplication.cache.session-attributes", "");
      String webappRequestHeaders = webappProperties.getProperty("com.sybase.jaguar.webapplication.cache.request-headers", "");
      String webappTimeOut = webappProperties.getProperty("com.sybase.jaguar.webapplication.cache.timeout", "600");
 
	  StringBuffer sb = new StringBuffer("<cacheResponse ");
	  String requestHeaders = props.getProperty("com.sybase.jaguar.servlet.cache.request-headers");
	  if (requestHeaders != null) sb.append("requestHeaders=\"" + requestHeaders + "\" ");
	  else sb.append("requestHeaders=\"" + webappRequestHeaders + "\" ");	
	  String requestParameters = props.getProperty("com.sybase.jaguar.servlet.cache.request-parameters");
	  if (requestParameters != null) sb.append("requestParameters=\"" + requestParameters + "\" ");
	  else sb.append("requestParameters=\"" + webappRequestParameters + "\" ");	
	  String sessionLocal = props.getProperty("com.sybase.jaguar.servlet.cache.use-sessionid");
	  if (sessionLocal != null) sb.append("sessionLocal=\"" + sessionLocal + "\" ");
	  else sb.append("sessionLocal=\"" + webappSessionLocal + "\" ");	
	  String localeSensitive = props.getProperty("com.sybase.jaguar.servlet.cache.locale-sensitive");
	  if (localeSensitive != null) sb.append("localeSensitive=\"" + localeSensitive + "\" ");
	  else sb.append("localeSensitive=\"" + webappLocaleSensitive + "\" ");	
	  String sessionAttributes = props.getProperty("com.sybase.jaguar.servlet.session-attributes");
	  if (sessionAttributes != null) sb.append("sessionAttributes=\"" + sessionAttributes + "\" ");
	  else sb.append("sessionAttributes=\"" + webappSessionAttributes + "\" ");	
	  String timeOut = props.getProperty("com.sybase.jaguar.servlet.cache.timeout");
	  if (timeOut != null) sb.append("timeOut=\"" + timeOut + "\" ");
	  else sb.append("timeOut=\"" + webappTimeOut + "\" ");	
	  sb.append("/>");
	  ant.writeln(sb.toString());
  }
  
  /**
   * Parses the descriptor with XMLBeans to keep the real namespace URIs of each service-qname and
   * handler soap-header. Parse and IO errors are ignored, which leaves an empty but non-null map.
   */
  protected void buildXmlBeansMap(InputStream is) {
  	HashMap webServiceInfoMap = new HashMap();
	WebAppType webAppType = null;

	try {
    	WebAppDocument webAppDocument = WebAppDocument.Factory.parse(is);
    	webAppType = webAppDocument.getWebApp();
    	
	    // get the serviceref
	    ServiceRefType[] serviceRefs = webAppType.getServiceRefArray();
	    if (serviceRefs != null && serviceRefs.length != 0 ) {
		    for (int i=0; i < serviceRefs.length; i++) {
		        ServiceRefType serviceRef = serviceRefs[i];
		        String serviceRefName = serviceRef.getServiceRefName().getStringValue();
		        XsdQNameType serviceQName = serviceRef.getServiceQname();
		        if (serviceQName != null) {
			       QName qname = serviceQName.getQNameValue();
	              String addToTableSQN = serviceRefName + "." + "serviceQname";
	        	  webServiceInfoMap.put(addToTableSQN, qname);
		        }
	            ServiceRefHandlerType[] handlers = serviceRef.getHandlerArray();
	            if (handlers != null && handlers.length != 0) {
	        	    for (int ii=0; ii < handlers.length; ii++) {
		                ServiceRefHandlerType handler = handlers[ii];
		                String handlerName = handler.getHandlerName().getStringValue();
		                XsdQNameType[] soapHeaders = handler.getSoapHeaderArray();
		                if (soapHeaders != null && soapHeaders.length != 0) {
			                for (int iii=0; iii<soapHeaders.length; iii++ ) {
			                    XsdQNameType soapHeader = soapHeaders[iii];
			                    QName headerqname = soapHeader.getQNameValue();
			                    String headerNS = headerqname.getNamespaceURI();
			                    String headerName = headerqname.getLocalPart();
	                            // The index is the header's position within its handler, e.g.
	                            // "OrderRef.h1.soapHeader_0" for the first header.
	                            String addToTableSH = serviceRefName + "." + handlerName + "." + "soapHeader_" + iii;
			        	        webServiceInfoMap.put(addToTableSH, headerqname);
			                }
		                }
	        	    }
	            }           
		    }       
	    }
	} catch (XmlException xmle) {
	} catch (IOException ioe) {
	}
	
    xmlbeansMap = webServiceInfoMap;
    return;
  }
	
  /**
   * Each "~" in the parent classpath becomes "${djc.home}", so run can write it into the script
   * and add it to the compile classpath.
   */
  public void setParentClasspath(String classpath) {
    _parentClassPath = StringUtil.replace(classpath, "~", "${djc.home}");
  }
  
  
}
