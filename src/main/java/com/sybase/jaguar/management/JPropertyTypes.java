/*
 * Defines, as compile-time String constants, the names under which configuration is stored for
 * servers, clusters, listeners, packages, components, methods, web applications, servlets,
 * filters, connectors, connection caches, roles and other entities, plus bare field names used
 * inside nested entries and a few fixed values. Most keys are built as jagPropPrefix, then an
 * entity segment, then an attribute path, and a few are built from another constant, such as
 * pkgFiles or rmConLib. The class holds no state and has no methods. Because every field is a
 * constant variable, javac copies each value into the classes that use it, so changing a value
 * only takes effect where those classes are recompiled. Constants with equal values are
 * interchangeable wherever they are compared with equals.
 */
package com.sybase.jaguar.management;

/** Contains all property types */
public final class JPropertyTypes {

	// jaguar properties prefix
	public final static String description = JPropertyTypes.jagPropPrefix +
		"description";
	/**
	 * Root for every prefixed key, always written with its trailing dot so a segment can be
	 * appended directly. The description field above reaches it through the qualified name
	 * JPropertyTypes.jagPropPrefix. That is legal before this declaration, and because the
	 * qualified form is still a constant expression the compiler folds it to
	 * "com.sybase.jaguar.description" rather than reading a null. Keys below that use the simple
	 * name jagPropPrefix must appear after this line, or compilation fails with an illegal forward
	 * reference.
	 */
	public final static String jagPropPrefix =
		"com.sybase.jaguar.";

	// Entity Types
	public final static String jagEntityServer = "server";
	public final static String jagEntityApplication = "application";
	public final static String jagEntityPackage = "package";
	public final static String jagEntityComponent = "component";
	public final static String jagEntityWebApplication = 
	"webapplication";
	public final static String jagEntityServlet = "servlet";
	public final static String jagEntityApplicationClient = 
	"applicationclient";
	
	/**
	 * Carries no prefix and is upper case, unlike the package keys around it, so a search for the
	 * "com.sybase.jaguar.package." prefix does not find it.
	 */
	public final static String pkgTypeLibProxyUUID = "TYPELIBPROXYUUID";

	// Package Entity properties
	public final static String pkgComponents = jagPropPrefix +
		"package.components";
	public final static String pkgRoleMembership = jagPropPrefix +
		"package.roles";
	public final static String pkgName = jagPropPrefix +
		"package.name";
	public final static String pkgDescription = jagPropPrefix +
		"package.description";
	/**
	 * The field named for a single role holds the plural segment. Its value equals jagPropPrefix +
	 * "package." + j2eeRoles, giving "com.sybase.jaguar.package.security-roles". The field that
	 * follows holds the singular "security-role".
	 */
	public final static String pkgSecurityRole = jagPropPrefix +
		"package.security-roles";
	public final static String pkgSecurityRoleName = jagPropPrefix +
		"package.security-role";
	public final static String pkgApplicationName = jagPropPrefix +
		"package.application";
	public final static String pkgFiles = jagPropPrefix +
		"package.files";
	/**
	 * Built from pkgFiles, so it must be declared after it. It folds to
	 * "com.sybase.jaguar.package.files.ejbstubs", a child of the pkgFiles key one dot deeper.
	 */
	public final static String pkgEjbStubFiles = pkgFiles+
		".ejbstubs";
	/**
	 * Built the same way as the EJB stub key, giving "com.sybase.jaguar.package.files.corbastubs".
	 * The component pair spells the same shape out literally.
	 */
	public final static String pkgCorbaStubFiles = 
		pkgFiles+".corbastubs";
	public final static String pkgJavaClasses = jagPropPrefix +
		"package.java.classes";
	/**
	 * The "classloaderpolicy" suffix recurs for six entities: package, component, webapplication,
	 * application, connector and managedconnectionfactory. Only the entity segment differs between
	 * them.
	 */
	public final static String pkgJavaClassLoaderPolicy = jagPropPrefix +
	"package.classloaderpolicy";
	
	//	Original ejb-jar file name
	public final static String pkgOrgJarFileName = jagPropPrefix +
		"package.jarFileName";

	/**
	 * The "named.classloader" suffix also appears under component and application. The separate
	 * "namedclassloader." keys at the end of the class belong to their own entity segment.
	 */
	public final static String pkgNamedClassLoader = jagPropPrefix +
		"package.named.classloader";
	
	/**
	 * The SAXFactory, DOMFactory and XSLTFactory trio is repeated with the same mixed-case
	 * spelling under package, component, server, applicationclient, webapplication and
	 * application. Keys in the whole set must be matched with exact case wherever they are
	 * compared as Strings.
	 */
	public final static String pkgSAXFactory = jagPropPrefix +
		"package.SAXFactory";
	
	public final static String pkgDOMFactory = jagPropPrefix +
		"package.DOMFactory";
	
	public final static String pkgXSLTFactory = jagPropPrefix +
		"package.XSLTFactory";
	
	//	Component Entity properties
	public final static String controlInterface = jagPropPrefix +
		"component.control";
	/**
	 * The field name and the stored key differ. The key text is
	 * "com.sybase.jaguar.component.stateless".
	 */
	public final static String stateState = jagPropPrefix +
		"component.stateless";
	public final static String storage = jagPropPrefix +
		"component.storage";
	/**
	 * Isolation-level key. Its attribute segment "iso_level" is shared with methodTxLevel, where
	 * the entity segment is "method." instead of "component.".
	 */
	public final static String componentTxLevel = jagPropPrefix +
		"component.iso_level";
	public final static String componentType = jagPropPrefix +
		"component.type";
	public final static String componentName = jagPropPrefix +
		"component.name";
	public final static String componentDescription = jagPropPrefix +
		"component.description";
	public final static String componentAutoFailover = jagPropPrefix +
		"component.auto.failover";
	public final static String componentAutoProfiles = jagPropPrefix +
		"component.auto.profiles";
	public final static String componentBindObject = jagPropPrefix +
		"component.bind.object";
	public final static String componentBindThread = jagPropPrefix +
		"component.bind.thread";
	public final static String componentCLSID = jagPropPrefix +
		"component.com.clsid";
	public final static String componentPROGID = jagPropPrefix +
		"component.com.progid";
	public final static String componentCppClass = jagPropPrefix +
		"component.cpp.class";
	public final static String componentCppLibrary = jagPropPrefix +
		"component.cpp.library";
	public final static String componentCppMake = jagPropPrefix +
		"component.cpp.make";
	public final static String componentCSCreate = jagPropPrefix +
		"component.cs.create";
	public final static String componentCSDestroy = jagPropPrefix +
		"component.cs.destroy";
	/**
	 * Component file keys are written out literally, not by concatenation. componentEJBStubFiles
	 * and componentCorbaStubFiles still equal this value plus ".ejbstubs" and ".corbastubs", which
	 * mirrors the package pair built from pkgFiles.
	 */
	public final static String componentFiles = jagPropPrefix +
		"component.files";
	public final static String componentEJBStubFiles = jagPropPrefix +
		"component.files.ejbstubs";
	public final static String componentCorbaStubFiles = jagPropPrefix +
		"component.files.corbastubs";
	public final static String componentInterfaces = jagPropPrefix +
		"component.interfaces";
	/**
	 * Singular "java.class" key for one class name. The plural "component.java.classes" key is
	 * declared separately further down.
	 */
	public final static String componentJavaClass = jagPropPrefix +
		"component.java.class";
	public final static String componentJavaClassLoaderPolicy = jagPropPrefix +
		"component.classloaderpolicy";
	public final static String componentPooling = jagPropPrefix +
		"component.pooling";
	/**
	 * Key segment "component.ps". cacheSize and cacheTimeout sit beneath it as
	 * "component.ps.cache.size" and "component.ps.cache.timeout".
	 */
	public final static String componentPersistantState = jagPropPrefix +
		"component.ps";
	public final static String componentService = jagPropPrefix +
		"component.service";
	public final static String componentSharing = jagPropPrefix +
		"component.sharing";
	/**
	 * componentStateGS and componentStateTC extend this key by one segment each, ".gs" and ".tc".
	 */
	public final static String componentState = jagPropPrefix +
		"component.state";
	public final static String componentStateGS = jagPropPrefix +
		"component.state.gs";
	public final static String componentStateTC = jagPropPrefix +
		"component.state.tc";
	public final static String componentThreadSafe = jagPropPrefix +
		"component.thread.safe";
	public final static String componentTimeout = jagPropPrefix +
		"component.timeout";
	public final static String componentTxType = jagPropPrefix +
		"component.tx_type";
	public final static String componentTxControl = jagPropPrefix +
		"component.tx_control";
	public final static String componentTxVote = jagPropPrefix +
		"component.tx_vote";
	/**
	 * Singular "component.role". The plural "component.roles" is a distinct key held by
	 * componentRoles, so the two are not interchangeable.
	 */
	public final static String componentRole = jagPropPrefix +
		"component.role";
	public final static String componentSecurityRoleRef = jagPropPrefix +
		"component.security-role-ref";
	/**
	 * Segment order here is "cache.ps.sync". The cache size and timeout keys that follow use
	 * "ps.cache" instead, so the three keys do not share a common parent.
	 */
	public final static String cacheMirrorMechanism = jagPropPrefix +
		"component.cache.ps.sync";
	public final static String cacheSize = 
		jagPropPrefix + "component.ps.cache.size";
	public final static String cacheTimeout = 
		jagPropPrefix + "component.ps.cache.timeout";
	public final static String componentSelect = jagPropPrefix +
		"component.select";
	public final static String componentWSEndpointName = jagPropPrefix +
		"component.wsendpoint.name";
	public final static String componentWSRef = jagPropPrefix +
		"component.ws-ref";
	/**
	 * The component web-service keys repeat under other entities: "webserviceclient" also appears
	 * for webapplication and applicationclient, and "ws-ref" appears for both of those as well.
	 */
	public final static String compWsClient = jagPropPrefix +
		"component.webserviceclient";
	public final static String compWebService = jagPropPrefix +
		"component.webservice";
		
	/**
	 * Declared among the component keys, but the segment after the prefix is "cluster.". It is the
	 * key text, not the surrounding comments, that places a constant under an entity.
	 */
	public final static String clusterMirrorGroups = 
		jagPropPrefix + "cluster.mirrorgroups";
	public final static String clusterIPMirrorGroups = 
		jagPropPrefix + "cluster.ipmirrorgroups";
	public final static String componentNamedClassLoader = 
		jagPropPrefix + "component.named.classloader";

	/**
	 * Bare relationship field names with no prefix. The from and to halves are symmetric: each
	 * "from-" name has a "to-" twin with the same suffix, and three "relationship-" names complete
	 * the set.
	 */
	public final static String	persistFromField = "from-field";
	public final static String	persistFromFieldType = "from-field-type";
	public final static String	persistFromRole = "from-role";
	public final static String	persistFromQuery = "from-query";
	public final static String	persistFromForeign =  "from-foreign-key";
	public final static String	persistFromCascadeDel = 
	"from-cascade-delete";
	public final static String	persistToField = "to-field";
	public final static String	persistToFieldType = "to-field-type";
	public final static String	persistToRole = "to-role";
	public final static String	persistToQuery = "to-query";
	public final static String	persistToForeign =  "to-foreign-key";
	public final static String	persistToCascadeDel = "to-cascade-delete";
	public final static String	persistRelationshipType =  "relationship-type";
	public final static String	persistRelationshipName = "relationship-name";
	public final static String	persistRelationshipFrom = "relationship-from";
	public final static String	persistRelationshipTo = "relationship-to";
	
	/**
	 * Plural role key, distinct from componentRole above.
	 */
	public final static String componentRoles = jagPropPrefix +
		"component.roles";
	/**
	 * Plural "security-role-refs", distinct from componentSecurityRoleRef, which holds the
	 * singular "security-role-ref".
	 */
	public final static String componentSecurityRoleRefs = jagPropPrefix +
		"component.security-role-refs";
	public final static String componentCodeset = jagPropPrefix +
		"component.code.set";
	public final static String componentPBClassName = jagPropPrefix +
		"component.pb.class";
	public final static String componentPBLibList = jagPropPrefix +
		"component.pb.librarylist";
	public final static String componentPBApp = jagPropPrefix +
		"component.pb.appname";	
	/**
	 * Plain and "ejb." variants are separate keys: "component.home" and "component.ejb.home", and
	 * likewise for remote, local and local home.
	 */
	public final static String componentHome = jagPropPrefix +
		"component.home";
	public final static String componentEJBHome = jagPropPrefix +
		"component.ejb.home";
	public final static String componentHomeID = jagPropPrefix +
		"component.home.ids";
	public final static String componentRemote = jagPropPrefix +
		"component.remote";
	public final static String componentEJBRemote = jagPropPrefix +
		"component.ejb.remote";
	public final static String componentBindNaming = jagPropPrefix +
		"component.bind.naming";
	/**
	 * This key ends in "local.bind.name", while componentBindNaming ends in "bind.naming". Neither
	 * can be derived from the other by adding a segment.
	 */
	public final static String componentLocalBindNaming = jagPropPrefix +
		"component.local.bind.name";
	public final static String componentEJBPrimKey = jagPropPrefix +
		"component.ejb.key";
	public final static String componentReentrant = jagPropPrefix +
		"component.reentrant";	
	public final static String componentRunAsMode = jagPropPrefix +
		"component.runasmode";	
	/**
	 * Equals jagPropPrefix + "component." + runAsIdentity, which folds to
	 * "com.sybase.jaguar.component.runasidentity". The method and webapplication variants follow
	 * the same pattern.
	 */
	public final static String componentRunAsIdentity = jagPropPrefix +
		"component.runasidentity";
	/**
	 * Reference-list keys for a component. Entries stored under such keys use the bare names
	 * declared near the end of the class, such as ejbRefName for "ejb-ref-name" and envEntryValue
	 * for "env-entry-value".
	 */
	public final static String  componentEjbRef = jagPropPrefix +
		"component.ejb-ref";
	public final static String componentLocalEjbRef = jagPropPrefix +
		"component.ejb-local-ref";
	public final static String componentEnvEntry = jagPropPrefix +
		"component.env-entry";		
	public final static String componentResourceRef = jagPropPrefix +
		"component.resource-ref";
	public final static String componentResourceEnvRef = jagPropPrefix +
		"component.resource-env-ref";
	public final static String componentModelVersion = jagPropPrefix +
		"component.model.version";
	public final static String componentCmpVersion = jagPropPrefix +
		"component.cmp.version";
	public final static String componentModel = jagPropPrefix +
		"component.model";
	public final static String componentMethod = jagPropPrefix +
		"component.method";
	public final static String componentMethods = jagPropPrefix +
		"component.methods";
    public final static String componentJavaClasses = jagPropPrefix +
        "component.java.classes";
	public final static String componentKey = jagPropPrefix +
		"component.key";
	/**
	 * Child of componentKey, folding to "com.sybase.jaguar.component.key.tc".
	 */
	public final static String componentKeyTc = jagPropPrefix +
		"component.key.tc";
	public final static String componentKeyField = jagPropPrefix +
		"component.key.field";
	public final static String componentKeys = jagPropPrefix +
		"component.keys";
	public final static String componentEJBKeys = jagPropPrefix +
		"component.ejb.keys";
	/**
	 * The segment is camel case, "instancePool". The separate instancePoolMaximum key uses the
	 * lower-case "instancepool.maximum" under its own segment.
	 */
	public final static String componentInstancePool = jagPropPrefix +
		"component.instancePool";
	public final static String componentContext = jagPropPrefix +
		"component.context";
	/**
	 * The listener, queue and topic keys here hold exactly the same Strings as
	 * componentMDBListener, componentMDBQueue and componentMDBTopic. A look-up through either name
	 * reaches the same property.
	 */
	public final static String componentListener = jagPropPrefix +
		"component.listener";
	public final static String componentQueue = jagPropPrefix +
		"component.queue";
	public final static String componentTopic = jagPropPrefix +
		"component.topic";
	public final static String componentSelector = jagPropPrefix +
		"component.selector";
	/**
	 * "component.destination-type" is distinct from componentMDBDestination, which adds an "mdb."
	 * segment.
	 */
	public final static String componentDestination = jagPropPrefix +
		"component.destination-type";
	public final static String componentLocalHome = jagPropPrefix +
		"component.local.home";
	public final static String componentEJBLocalHome = jagPropPrefix +
		"component.ejb.local.home";
	public final static String componentLocal = jagPropPrefix +
		"component.local";
	public final static String componentEJBLocal = jagPropPrefix +
		"component.ejb.local";
	public final static String componentAbstractSchema = jagPropPrefix +
		"component.abstractschema";
	/**
	 * The "monitor.MaxRespTime", "monitor.MinInstance" and "monitor.DegradTimeout" suffixes recur
	 * under "listener.", with the same mixed case.
	 */
	public final static String componentMaxRespTime = jagPropPrefix +
		"component.monitor.MaxRespTime";
	public final static String componentMinInstance = jagPropPrefix +
		"component.monitor.MinInstance";
	public final static String componentDegradTimeout = jagPropPrefix +
		"component.monitor.DegradTimeout";
		
	/**
	 * Listener HTTP connection keys share the "listener.http.conn." stem, although they are
	 * declared among the component keys.
	 */
	public final static String listenerKeepAlive = jagPropPrefix +
		"listener.http.conn.keepalive";
		
	public final static String listenerMaxRequests = jagPropPrefix +
		"listener.http.conn.maxrequests";
	public final static String listenerEnableConnector = jagPropPrefix +
		"listener.http.connector_events";

	public final static String componentSAXFactory = jagPropPrefix +
		"component.SAXFactory";
	
	public final static String componentDOMFactory = jagPropPrefix +
		"component.DOMFactory";
	
	public final static String componentXSLTFactory = jagPropPrefix +
		"component.XSLTFactory";

	//	Method Entity Child properties
	public final static String methodRoles = jagPropPrefix +
		"method.roles";
    public final static String methodName = jagPropPrefix +
        "method.name";
	public final static String methodTxLevel = jagPropPrefix +
		"method.iso_level";
	public final static String methodTxType = jagPropPrefix +
		"method.tx_type";
	public final static String methodRunAsMode = jagPropPrefix +
		"method.runasmode";	
	public final static String methodRunAsIdentity = jagPropPrefix +
		"method.runasidentity";	
	public final static String methodFlag = jagPropPrefix +
		"method.flags";
	/**
	 * The attribute text itself begins with the prefix, so the full value is
	 * "com.sybase.jaguar.method.com.sybase.jaguar.description". That equals jagPropPrefix +
	 * "method." + description.
	 */
	public final static String methodDescription = jagPropPrefix +
		"method.com.sybase.jaguar.description";

	// Server Entity properties
	public final static String serverPackages = jagPropPrefix +
		"server.packages";
	public final static String serverServlets = jagPropPrefix +
		"server.servlets";
	public final static String serverServletLog = jagPropPrefix +
		"server.servlet.logging";
	public final static String serverServletTrace = jagPropPrefix +
		"server.servlet.trace";
	public final static String serverServletExec = jagPropPrefix +
		"server.servlet.exec";
	public final static String serverServletAliases = jagPropPrefix +
		"server.servlet.aliases";
	/**
	 * Unlike its neighbours, this value ends with a dot. A segment such as "jsp" appended directly
	 * yields "com.sybase.jaguar.server.servlet.extension.jsp". The same shape appears in
	 * webappExtension.
	 */
	public final static String serverServletExtension = jagPropPrefix +
		"server.servlet.extension.";
	public final static String serverServletInitTimeout = jagPropPrefix +
		"server.servlet.init-timeout";
	/**
	 * The server-level form uses the hyphenated "destroy-wait-time". The servlet key uses
	 * "destroy.wait-time" with a dot, so the attribute text differs by entity as well as by
	 * segment.
	 */
	public final static String serverServletDestroyTimeout = jagPropPrefix +
		"server.servlet.destroy-wait-time";
	public final static String serverServletContextParam = jagPropPrefix +
		"server.servlet.context-param";
	public final static String serverServletMapping = jagPropPrefix +
		"server.servlet.servlet-mapping";
	public final static String serverServletSessionConfig = jagPropPrefix +
		"server.servlet.session-config";
	public final static String serverServletMimeMapping = jagPropPrefix +
		"server.servlet.mime-mapping";
	public final static String serverServletWelcomeFileList = jagPropPrefix +
		"server.servlet.welcome-file-list";
	public final static String serverServletErrorPage = jagPropPrefix +
		"server.servlet.error-page";
	/**
	 * The error-code and exception-type keys are children of serverServletErrorPage, one dot
	 * deeper. webappErrorCode and webappExceptionType repeat this shape under "webapplication.".
	 */
	public final static String serverServletErrorCode = jagPropPrefix +
		"server.servlet.error-page.error-code";
	public final static String serverServletExceptionType = jagPropPrefix +
		"server.servlet.error-page.exception-type";
	public final static String serverServletClasses = jagPropPrefix +
		"server.servlet.java.classes";
	/**
	 * The key mixes case, "serverCheckPeerIPForHttpSession", and repeats the word "server" inside
	 * the servlet segment. It must be matched exactly as written.
	 */
	public final static String serverCheckPeerIPForHttpSession = jagPropPrefix +
			"server.servlet.serverCheckPeerIPForHttpSession";
	public final static String serverClassLoaderVersion = jagPropPrefix +
		"server.jvm.classloader";
	public final static String serverClassLoaderVersionEnvVariable = jagPropPrefix +
		"server.jvm.cl";
	/**
	 * The "server.jvm.debugging" switch is separate from the jpda host, port and suspend keys
	 * declared further down under "server.jpda.".
	 */
	public final static String javaDebug = jagPropPrefix +
		"server.jvm.debugging";
	/**
	 * The filter parameters sit under "server.filter.init-param", with a dot after "filter". The
	 * mapping uses "server.filter-mapping", with a hyphen, so the two keys share only the
	 * "server." stem.
	 */
	public final static String serverLevelFilterSet = jagPropPrefix +
		"server.filter.init-param";
	public final static String serverLevelFilterMapping = jagPropPrefix +
		"server.filter-mapping";
	/**
	 * The buffer-count keys differ only in "4k" versus "8k" inside the final segment.
	 */
	public final static String serverServletMax4KBuffers = jagPropPrefix +
		"server.servlet.max4kbuffers";
	public final static String serverServletMax8KBuffers = jagPropPrefix +
		"server.servlet.max8kbuffers";

	public final static String serverCodeset = jagPropPrefix +
		"server.code.set";

	
	// listener specific:
	public final static String osevents = 
		jagPropPrefix + "listener.type";

	/**
	 * OTS log keys share "server.ots.". Their last segments use camel case, "logFile" and
	 * "logSetting", while the base key is lower case.
	 */
	public final static String serverOtsLog = jagPropPrefix +
		"server.ots.log";
	public final static String serverOtsLogFile = jagPropPrefix +
		"server.ots.logFile";
	public final static String serverOtsLogSetting = jagPropPrefix +
		"server.ots.logSetting";
	public final static String serverJCMTrace = jagPropPrefix + 
		"server.jcm.trace";
	
	/**
	 * JCM keys share "server.jcm.". The trace-options key is a child of serverJCMTrace, one
	 * segment deeper.
	 */
	public final static String serverJCMCacheAccess = jagPropPrefix + 
		"server.jcm.jndi.getconnflag";
	public final static String serverJCMTraceOptions = jagPropPrefix + 
		"server.jcm.trace.options";
	public final static String serverJCMTimeoutThreadRunInterval = jagPropPrefix + 
		"server.jcm.timeoutthreadruninterval";
	
	public final static String serverJavaLib = jagPropPrefix + 
		"server.java.library";
	
	public final static String dynamoExec = jagPropPrefix + 
		"server.dynamo.exec";
	
	public final static String httpServices = jagPropPrefix + 
		"server.httpservices";

	//	List of applications installed on the server
	public final static String  serverApplications = jagPropPrefix + 
	"server.applications";
	public final static String  serverWebApplications = jagPropPrefix + 
	"server.webapplications";
	/**
	 * Like the other keys in this block, it is stored directly under "server." with no
	 * intermediate group.
	 */
	public final static String  serverDeploymentStrategy = jagPropPrefix +
	"server.deploymentstrategy";
	public final static String  serverJavaClasses = jagPropPrefix +
	"server.java.classes";
	public final static String  serverJaasConfig = jagPropPrefix +
	"server.jaas.config";
	public final static String  serverJ2EEVersion = jagPropPrefix +
	"server.j2ee.version";
	public final static String serverWebServices = jagPropPrefix +
	"server.webservices";
	public final static String serverLanguage = jagPropPrefix +
	"server.language";
	public final static String serverSAXFactory = jagPropPrefix +
	"server.SAXFactory";
	public final static String serverDOMFactory = jagPropPrefix +
	"server.DOMFactory";
	public final static String serverXSLTFactory = jagPropPrefix +
	"server.XSLTFactory";
	/**
	 * "server.authtimeout" is a single lower-case segment. The field is named without the server
	 * prefix used by its neighbours.
	 */
	public final static String authTimeout =
		jagPropPrefix +	"server.authtimeout";
	public final static String serverAgent = jagPropPrefix +
		"server.agent";
		
	// EAServer specific properties
	public final static String httpAcceptLang = jagPropPrefix +
		"server.http.acceptlang";
	/**
	 * HTTP server keys all share "server.http.". The static page cache keys below extend the same
	 * stem with "cache.".
	 */
	public final static String serverHTTPName = jagPropPrefix + 
		"server.http.name";
	public final static String serverHTTPDescription = jagPropPrefix +
		"server.http.description";
	public final static String serverHTTPDomainName = jagPropPrefix + 
		"server.http.domainname";
	/**
	 * Separate keys hold the HTTPS and HTTP ports. The agent and listener port keys live under
	 * their own entity segments.
	 */
	public final static String serverHTTPSPort = jagPropPrefix + 
		"server.http.httpsport";
	public final static String serverHTTPPort = jagPropPrefix + 
		"server.http.httpport";
	public final static String serverHTTPProxyProtocol = jagPropPrefix + 
		"server.http.proxyprotocol";
	public final static String serverHTTPDocRoot = jagPropPrefix + 
		"server.http.docroot";
	public final static String serverHTTPDefaultFile = jagPropPrefix + 
		"server.http.defaultfile";
	public final static String serverHTTPDefaultWebApp = jagPropPrefix + 
		"server.http.defaultwebapp";
	public final static String serverHTTPDefaultWebAppResource = jagPropPrefix + 
		"server.http.defaultwebappresource";
	public final static String serverHTTPNumThreads = jagPropPrefix + 
		"server.http.numthreads";
	public final static String serverHTTPMaxThreads = jagPropPrefix + 
		"server.http.maxthreads";
	/**
	 * "server.http.maxrequests" is distinct from listenerMaxRequests, which sits under
	 * "listener.http.conn.".
	 */
	public final static String serverHTTPMaxRequests = jagPropPrefix + 
		"server.http.maxrequests";
	public final static String serverHTTPServerHeader = jagPropPrefix + 
		"server.http.sendserverheader";
	public final static String serverHTTPLogEnable = jagPropPrefix + 
		"server.http.logenable";
	public final static String serverHTTPLogDir = jagPropPrefix + 
		"server.http.logdir";
	public final static String serverHTTPLogSize = jagPropPrefix + 
		"server.http.logsize";
	/**
	 * The plain log key puts "truncate" first, as "truncatelog". The error and request log keys
	 * put it last, as in "errorlogtruncate", so the names cannot be built from one pattern.
	 */
	public final static String serverHTTPLogTruncate = jagPropPrefix + 
		"server.http.truncatelog";
	public final static String serverHTTPErrorLogEnable = jagPropPrefix + 
		"server.http.errorlogenable";
	public final static String serverHTTPErrorLogName = jagPropPrefix + 
		"server.http.errorlogname";
	public final static String serverHTTPErrorLogSize = jagPropPrefix + 
		"server.http.errorlogsize";
	public final static String serverHTTPErrorLogTruncate = jagPropPrefix + 
		"server.http.errorlogtruncate";
	public final static String serverHTTPRequestLogEnable = jagPropPrefix + 
		"server.http.requestlogenable";
	public final static String serverHTTPRequestLogName = jagPropPrefix + 
		"server.http.requestlogname";
	public final static String serverHTTPRequestLogSize = jagPropPrefix + 
		"server.http.requestlogsize";
	public final static String serverHTTPRequestLogTruncate = jagPropPrefix + 
		"server.http.requestlogtruncate";
	public final static String serverHTTPKeepAliveTime = jagPropPrefix + 
		"server.http.keepalivetime";
	/**
	 * The field says "StatFile", but the key segment is "statlogname", matching the "...logname"
	 * form of the error and request log keys.
	 */
	public final static String serverHTTPStatFile = jagPropPrefix + 
		"server.http.statlogname";
	public final static String serverHTTPStatLogFrequency = jagPropPrefix + 
		"server.http.statlogfrequency";
	public final static String serverHTTPStatEnable = jagPropPrefix + 
		"server.http.statlogenable";
	public final static String serverHTTPELFFEnable = jagPropPrefix + 
		"server.http.elffenable";
	public final static String serverHTTPELFFItems = jagPropPrefix + 
		"server.http.elffitems";
	public final static String serverHTTPDirBrowseEnable = jagPropPrefix + 
		"server.http.dirbrowseenable";
	public final static String serverHTTPDirBrowseInclude = jagPropPrefix + 
		"server.http.dirbrowseinclude";
	public final static String serverHTTPDirBrowseWebAppInclude = jagPropPrefix + 
		"server.http.dirbrowsewebappinclude";
	/**
	 * The same "http.disablechunkedtransfer" suffix appears under "webapplication." in
	 * webappHTTPDisableChunkedTransfer.
	 */
	public final static String serverHTTPDisableChunkedTransfer = jagPropPrefix + 
		"server.http.disablechunkedtransfer";

	/**
	 * Uses the "logprofile." segment shared with logProfileName and logProfileDescription, even
	 * though the field name spells "logprofile" in lower case.
	 */
	public final static String logprofileLoggingSubSystem = jagPropPrefix + 
		"logprofile.subsystem";
	public final static String serverLoggingProfile = jagPropPrefix + 
		"server.logging.profile";
	/**
	 * Built from serverLoggingProfile and therefore declared after it. It folds to
	 * "com.sybase.jaguar.server.logging.profile.debug", and the prod key folds the same way with
	 * ".prod".
	 */
	public final static String serverLoggingProfileDebug = 
	serverLoggingProfile + ".debug";
	public final static String serverLoggingProfileProd = 
	serverLoggingProfile + ".prod";

	/**
	 * Cache keys extend "server.http.cache.". The two exclude-file keys differ by a "webapps."
	 * segment placed before "exclude-files".
	 */
	public final static String staticPageCacheEnable = jagPropPrefix + 
		"server.http.cache.enable";
	public final static String staticPageCacheDebug = jagPropPrefix + 
		"server.http.cache.debug";
	public final static String staticPageCacheSize = jagPropPrefix + 
		"server.http.cache.size";
	public final static String staticPageCacheTimeout = jagPropPrefix + 
		"server.http.cache.timeout";
	public final static String staticPageCacheExcludeWebAppFiles = jagPropPrefix + 
		"server.http.cache.webapps.exclude-files";
	public final static String staticPageCacheExcludeFiles = jagPropPrefix + 
		"server.http.cache.exclude-files";

	// Timeout for idle resource connections
	public final static String serverIdleResourceConnectionTimeout = jagPropPrefix + 
		"server.idleresourceconnectiontimeout";

	/**
	 * The extension list key is one lower-case segment under "server.".
	 */
	public final static String serverLogViewerExtensionList = jagPropPrefix + 
		"server.logviewerextensionlist";

	// JMS Properties
	public final static String messageName = jagPropPrefix +
		"message.name";
	public final static String messageDescription = jagPropPrefix +
		"message.description";
	/**
	 * The two message-service constants carry no prefix, so they are plain names rather than full
	 * property keys.
	 */
	public final static String messageServiceCacheName = "cms.cache";
	public final static String messageServiceIgnore = "kl.ignore";

	// Agent Entity properties
	public final static String agentName = jagPropPrefix +
		"agent.name";
	public final static String agentDescription = jagPropPrefix +
		"agent.description";
	/**
	 * The agent segment is repeated inside the attribute, giving "agent.agent-servers".
	 * agentClusters uses the same form.
	 */
	public final static String agentServers = jagPropPrefix +
		"agent.agent-servers";
	/**
	 * A camel-case segment, "agentsToBackupFor", among otherwise mostly lower-case agent keys. The
	 * port, host, refresh and user keys also mix case.
	 */
	public final static String agentBackupAgents = jagPropPrefix +
	    "agent.agentsToBackupFor";
	public final static String agentClusters = jagPropPrefix +
	    "agent.agent-clusters";
	public final static String agentSNMPPort = jagPropPrefix +
		"agent.snmpPort";
	public final static String agentHTMLPort = jagPropPrefix +
		"agent.htmlPort";
	public final static String agentHTTPSPort = jagPropPrefix +
		"agent.httpsPort";
	public final static String agentHost = jagPropPrefix +
		"agent.host";
	public final static String agentRefreshRate = jagPropPrefix +
		"agent.refreshRate";
	public final static String agentUserName = jagPropPrefix +
		"agent.userName";
	public final static String agentPasswd = jagPropPrefix +
		"agent.passwd";

	//Application Client Entity properties
	public final static String appclientName = jagPropPrefix +
	"applicationclient.name";
	/**
	 * Application client keys use the "applicationclient." segment, which matches
	 * jagEntityApplicationClient. The hyphenated attributes mirror the descriptor element names.
	 */
	public final static String appclientDisplayName = jagPropPrefix +
	"applicationclient.display-name";
	public final static String appclientSmallIcon = jagPropPrefix +
	"applicationclient.small-icon";
	public final static String appclientLargeIcon = jagPropPrefix +
	"applicationclient.large-icon";
	public final static String appclientDescription = jagPropPrefix +
	"applicationclient.description";
	public final static String appclientApplicationName = jagPropPrefix +
	"applicationclient.application";
	public final static String appclientClasses = jagPropPrefix +
	"applicationclient.java.classes";
	public final static String appclientResourceRef = jagPropPrefix +
	"applicationclient.resource-ref";
	public final static String appclientEjbRef = jagPropPrefix +
	"applicationclient.ejb-ref";
	public final static String appclientEnvEntry = jagPropPrefix +
	"applicationclient.env-entry";
	public final static String appclientMainClassName = jagPropPrefix +
	"applicationclient.main-class-name";
	public final static String appclientConnectionCache = jagPropPrefix +
	"applicationclient.connection-cache";
	public final static String appclientFiles = jagPropPrefix +
	"applicationclient.files";
	public final static String appclientResourceEnvRef = jagPropPrefix +
	"applicationclient.resource-env-ref";
	/**
	 * The last segment, "callback-handler", is the same String as the bare jaasCallbackHandler
	 * constant declared later.
	 */
	public final static String appclientJaasCallbackHandler = jagPropPrefix+
	"applicationclient.callback-handler";

	/**
	 * The application client reuses the "jarFileName" suffix of pkgOrgJarFileName. The web
	 * application, application and connector counterparts are spelled "WarFileName", "earFileName"
	 * and "rarFileName".
	 */
	public final static String appclientOrgJarFileName = jagPropPrefix+
	"applicationclient.jarFileName";
	/**
	 * Points from client to web-service client. wsClientAppClient, built on the
	 * "webserviceclient." segment, points the other way.
	 */
	public final static String appClientWsClient = jagPropPrefix +
		"applicationclient.webserviceclient";
	
	public final static String webServiceType = jagPropPrefix +
	"webservice.type";
	
	public final static String webServiceDescriptions = jagPropPrefix +
	"webservice.webservicesdescriptions";

	/**
	 * The web-service description key ends in the short segment "wsd", not "description". The
	 * plural form uses "webservicesdescriptions".
	 */
	public final static String webServiceDescription = jagPropPrefix +
	"webservice.wsd";

	public final static String webServicePkgName = jagPropPrefix +
	"webservice.package";

	public final static String webServiceWebAppName = jagPropPrefix +
	"webservice.webapplication";

	public final static String webServiceApplicationName = jagPropPrefix +
	"webservice.application";
	
	/**
	 * Stored under "application.", not "webservice.", although it sits among the web-service keys.
	 */
	public final static String appWebService = jagPropPrefix +
	"application.webservices";
	
	public final static String webServicesPublish = jagPropPrefix +
	"webservice.jaxr.publish";
	
	public final static String wsClientAppClient = jagPropPrefix + 
	"webserviceclient.applicationclient";
	public final static String wsClientComponents = jagPropPrefix + 
	"webserviceclient.components";
	public final static String wsClientWebApp= jagPropPrefix + 
	"webserviceclient.webapplication";
	/**
	 * The file name has an "s", "webservicesclient", unlike the "webserviceclient" key segments
	 * above. Text built from one cannot be reused for the other.
	 */
	public final static String wsClientXMLName = "webservicesclient.xml";
	/**
	 * A mixed-case entity name, unlike the lower-case jagEntity values at the top of the class.
	 */
	public final static String wsClientJEntityName = "WebServiceClient";
	
	public final static String appclientSAXFactory = jagPropPrefix +
	"applicationclient.SAXFactory";
	
	public final static String appclientDOMFactory = jagPropPrefix +
	"applicationclient.DOMFactory";
	
	public final static String appclientXSLTFactory = jagPropPrefix +
	"applicationclient.XSLTFactory";
	
	/**
	 * The field name is spelled "applclient", but the key uses the full "applicationclient."
	 * segment.
	 */
	public final static String applclientWSRef = jagPropPrefix +
		"applicationclient.ws-ref";
		

	// Webapplication Entity properties
	public final static String webappName = jagPropPrefix +
		"webapplication.name";
	public final static String webappSmallIcon = jagPropPrefix +
		"webapplication.small-icon";
	public final static String webappLargeIcon = jagPropPrefix +
		"webapplication.large-icon";
	public final static String webappDescription = jagPropPrefix +
		"webapplication.description";
	/**
	 * Distributable flag and distribution type are sibling keys. The type key adds a "distribute."
	 * segment rather than extending the flag key.
	 */
	public final static String webappDistributable = jagPropPrefix +
		"webapplication.distributable";
	public final static String webappDistType = jagPropPrefix +
		"webapplication.distribute.type";
	public final static String webappContextParam = jagPropPrefix +
		"webapplication.context-param";
	public final static String webappServletMapping = jagPropPrefix +
		"webapplication.servlet-mapping";
	public final static String webappSessionConfig = jagPropPrefix +
		"webapplication.session-config";
	public final static String webappMimeMapping = jagPropPrefix +
		"webapplication.mime-mapping";
	public final static String webappWelcomeFileList = jagPropPrefix +
		"webapplication.welcome-file-list";
	public final static String webappErrorCode = jagPropPrefix +
		"webapplication.error-page.error-code";
	public final static String webappErrorPage = jagPropPrefix +
		"webapplication.error-page";
	public final static String webappExceptionType = jagPropPrefix +
		"webapplication.error-page.exception-type";
	public final static String webappResourceRef = jagPropPrefix +
		"webapplication.resource-ref";
	public final static String webappResourceEnvRef = jagPropPrefix +
		"webapplication.resource-env-ref";
	/**
	 * The web resource collection and security constraint keys hold entries whose fields use the
	 * bare names declared near the end of the class, such as wrcName, url and tg.
	 */
	public final static String webappWebResourceCollection = jagPropPrefix +
		"webapplication.web-resource-collection";
	public final static String webappSecurityConstraint = jagPropPrefix +
		"webapplication.security-constraint";
	public final static String webappEjbRef = jagPropPrefix +
		"webapplication.ejb-ref";
	public final static String webappLocalEjbRef = jagPropPrefix +
		"webapplication.ejb-local-ref";
	public final static String webappWSRef = jagPropPrefix +
		"webapplication.ws-ref";
	/**
	 * Entries under the login-config key use bare element names such as am, rn, flc, flp and fep,
	 * declared in the XML element block below.
	 */
	public final static String webappLoginConfig = jagPropPrefix +
		"webapplication.login-config";
	/**
	 * As with packages, the field named for a single role holds the plural "security-roles", while
	 * webappSecurityRoleName holds the singular form.
	 */
	public final static String webappSecurityRole = jagPropPrefix +
		"webapplication.security-roles";
	public final static String webappSecurityRoleName = jagPropPrefix +
		"webapplication.security-role";
	public final static String webappEnvEntry = jagPropPrefix +
		"webapplication.env-entry";
	public final static String webappAliases = jagPropPrefix +
		"webapplication.aliases";
	/**
	 * Ends with a dot, like serverServletExtension, so an appended segment forms a child key under
	 * "webapplication.extension.".
	 */
	public final static String webappExtension = jagPropPrefix +
		"webapplication.extension.";
	public final static String webappDestroyTimeout = jagPropPrefix +
		"webapplication.destroy-wait-time";
	public final static String webappInitTimeout = jagPropPrefix +
		"webapplication.init-timeout";
	/**
	 * "context-path" and "context-root" are separate keys that differ only in their last word.
	 */
	public final static String webappContextPath = jagPropPrefix +
		"webapplication.context-path";
	public final static String webappContextRoot = jagPropPrefix +
		"webapplication.context-root";
	public final static String webappSecurityRoleRef = jagPropPrefix +
		"webapplication.security-role-ref";
	public final static String webappClasses = jagPropPrefix +
        "webapplication.java.classes";
	public final static String webappJavaClassLoaderPolicy = jagPropPrefix +
        "webapplication.classloaderpolicy";
	public final static String webappRefresh = jagPropPrefix +
		"webapplication.refresh";
	public final static String webappApplicationName = jagPropPrefix +
		"webapplication.application";
	public final static String webappTagLib = jagPropPrefix +
		"webapplication.taglib";
	public final static String keepGeneratedPage = jagPropPrefix +
		"webapplication.keepgenerated";
	public final static String webappFilters = jagPropPrefix +
		"webapplication.filters";
	public final static String webappFilterMapping = jagPropPrefix +
		"webapplication.filter-mapping";
	public final static String webappListeners = jagPropPrefix +
		"webapplication.listeners";
	public final static String webappJarList = jagPropPrefix +
		"webapplication.jarlist";
	public final static String webappDependencies = jagPropPrefix +
		"webapplication.dependencies";
	public final static String cookiePersists = jagPropPrefix +
		"webapplication.cookie.persistent";
	public final static String httpDomainOverride = jagPropPrefix +
		"webapplication.httpdomain.override";
	/**
	 * The camel-case segment "useCrossContextSessionID" must be matched exactly.
	 */
	public final static String useCrossContextSessionID = jagPropPrefix +
	"webapplication.useCrossContextSessionID";
	public final static String webappJspcInterval = jagPropPrefix +
		"webapplication.jspc-interval";
	public final static String webappFiles = jagPropPrefix +
		"webapplication.files";
		public final static String webappSAXFactory = jagPropPrefix +
		"webapplication.SAXFactory";
	public final static String webappDOMFactory = jagPropPrefix +
		"webapplication.DOMFactory";
		public final static String webappXSLTFactory = jagPropPrefix +
		"webapplication.XSLTFactory";
	/**
	 * Web application cache keys share "webapplication.cache.". The servlet set under
	 * "servlet.cache." has the same suffixes plus an entire-tree key and the base servletCache
	 * key.
	 */
	public final static String webappCacheTimeout = jagPropPrefix +
		"webapplication.cache.timeout";
	public final static String webappCacheUseSessionID = jagPropPrefix +
		"webapplication.cache.use-sessionid";
	public final static String webappCacheRequestParams = jagPropPrefix +
		"webapplication.cache.request-parameters";
	public final static String webappCacheRequestHeaders = jagPropPrefix +
		"webapplication.cache.request-headers";
	public final static String webappCacheSessionAttribs = jagPropPrefix +
		"webapplication.cache.session-attributes";
	public final static String webappCacheMessageTopics = jagPropPrefix +
		"webapplication.cache.message-topics";
	public final static String webappCacheLocaleSensitive = jagPropPrefix +
		"webapplication.cache.locale-sensitive";
	public final static String webappNKeepInvDistSess = jagPropPrefix +
		"webapplication.session.dist.nkeepinvID";
		/**
		 * The three JSP compile keys repeat under "servlet.jsp." with identical suffixes.
		 */
		public final static String webappJspCompileUseEASCp = jagPropPrefix +
	"webapplication.jsp.compile-use-eas-cp";
	public final static String webappJspCompileUseThirdParty = jagPropPrefix +
	"webapplication.jsp.compile-use-third-party";
	public final static String webappJspCompileExtraCp = jagPropPrefix +
	"webapplication.jsp.compile-extra-cp";
	
	/**
	 * Equals jagPropPrefix + "webapplication." + runAsIdentity. The field name's "Mapping" does
	 * not appear in the key.
	 */
	public final static String webAppRunAsIdentityMapping = jagPropPrefix +
	"webapplication.runasidentity";
	
	//	Original war file name
	public final static String webAppOrgWarFileName = jagPropPrefix +
		"webapplication.WarFileName";
	/**
	 * Charset keys share "webapplication.charset.". They differ in the last segment: inputdata,
	 * inputparam and jspcompile.
	 */
	public final static String webappCharsetInputData = jagPropPrefix +
	"webapplication.charset.inputdata";
	public final static String webappCharsetInputParam = jagPropPrefix +
	"webapplication.charset.inputparam";
	public final static String webappCharsetJspCompile = jagPropPrefix +
	"webapplication.charset.jspcompile";
	
	public final static String webappTraceSession = jagPropPrefix +
	"webapplication.trace.session";
	
	public final static String webappSessionId = jagPropPrefix +
		"webapplication.sessionid";
	public final static String webappWebServiceName = jagPropPrefix +
		"webapplication.webservice";

	public final static String webAppWsClient = jagPropPrefix +
		"webapplication.webserviceclient";

	/**
	 * Web application keys continue under the same segment. Mixed case appears only in the lazy
	 * validation key's field name, not in its text.
	 */
	public final static String webappDefProtectedPage = jagPropPrefix +
		"webapplication.default.protectedpage";
	public final static String webappHTTPDisableChunkedTransfer = jagPropPrefix +
		"webapplication.http.disablechunkedtransfer";
	public final static String webappLazyDistributedHTTPSessionValidation = jagPropPrefix +
		"webapplication.lazydistributedhttpsessionvalidation";
	
	/**
	 * "get-serverinfo-from" and "sharecompiledjspclasses" are single segments, so neither has
	 * children among the keys shown.
	 */
	public final static String webappGetServerInfoFrom = jagPropPrefix +
	"webapplication.get-serverinfo-from";
	
	public final static String webappShareCompiledJSPClasses = jagPropPrefix +
	"webapplication.sharecompiledjspclasses";

	// Servlet Entity properties
	public final static String servletClass = jagPropPrefix +
		"servlet.java.class";
	/**
	 * "servlet.init.args" is distinct from servletInitParam's "servlet.init-param". The two differ
	 * in both separator and word.
	 */
	public final static String servletInitargs = jagPropPrefix +
		"servlet.init.args";
	/**
	 * "init.at-startup" and servletLoadOnStartup's "load-on-startup" are separate keys for the
	 * same entity.
	 */
	public final static String servletInitAtStartUp = jagPropPrefix +
		"servlet.init.at-startup";
	public final static String servletSingleThread = jagPropPrefix +
		"servlet.singlethread";
	/**
	 * A child of servletSingleThread, folding to
	 * "com.sybase.jaguar.servlet.singlethread.poolsize".
	 */
	public final static String servletSingleThreadPool = jagPropPrefix +
		"servlet.singlethread.poolsize";
	public final static String servletSessionTimeout = jagPropPrefix +
		"servlet.session.timeout";
	public final static String servletSessionAllowed = jagPropPrefix +
		"servlet.session.allowed";
	public final static String servletName = jagPropPrefix +
		"servlet.name";
	public final static String servletClasses = jagPropPrefix +
		"servlet.java.classes";
	public final static String servletDestroyTimeout = jagPropPrefix +
		"servlet.destroy.wait-time";
	public final static String servletFiles =
		jagPropPrefix + "servlet.files";
	/**
	 * The servlet init-timeout key puts a dot after "init". The web application and server-servlet
	 * versions use the hyphenated "init-timeout".
	 */
	public final static String servletInitTimeout =
		jagPropPrefix + "servlet.init.timeout";
	public final static String servletJspFile =
		jagPropPrefix + "servlet.jsp-file";
	public final static String servletDescription =
		jagPropPrefix + "servlet.description";
	public final static String servletSmallIcon =
		jagPropPrefix + "servlet.small-icon";
	public final static String servletLargeIcon =
		jagPropPrefix + "servlet.large-icon";
	public final static String servletSerFile =
		jagPropPrefix + "servlet.ser-file";
	public final static String servletInitParam =
		jagPropPrefix + "servlet.init-param";
	public final static String servletLoadOnStartup =
		jagPropPrefix +	"servlet.load-on-startup";
	/**
	 * The field name is singular, but the key ends in the plural "security-role-refs".
	 */
	public final static String servletSecurityRoleRef = jagPropPrefix +
		"servlet.security-role-refs";
	public final static String servletType =
		jagPropPrefix + "servlet.servletorjsp";
	/**
	 * Equals jagPropPrefix + "servlet." + securityRunAsIdentity, which folds to
	 * "com.sybase.jaguar.servlet.security.runasidentity".
	 */
	public final static String servletRunAs =
		jagPropPrefix + "servlet.security.runasidentity";
			/**
			 * Base servlet cache key. The keys below extend it with ".timeout", ".use-sessionid"
			 * and so on, one segment deeper.
			 */
			public final static String servletCache = jagPropPrefix + 
	"servlet.cache";
			public final static String servletCacheTimeout = jagPropPrefix + 
	"servlet.cache.timeout";
			public final static String servletCacheUseSessionID = jagPropPrefix +
	"servlet.cache.use-sessionid";
			public final static String servletCacheEntireTree = jagPropPrefix +
	"servlet.cache.entire-tree";
			public final static String servletCacheRequestParams = jagPropPrefix +
	"servlet.cache.request-parameters";
			public final static String servletCacheRequestHeaders = jagPropPrefix +
	"servlet.cache.request-headers";
			public final static String servletCacheSessionAttribs = jagPropPrefix +
	"servlet.cache.session-attributes";
			public final static String servletCacheMessageTopics = jagPropPrefix +
	"servlet.cache.message-topics";
			public final static String servletCacheLocaleSensitive = jagPropPrefix +
	"servlet.cache.locale-sensitive";
			public final static String servletJspCompileUseEASCp = jagPropPrefix +
	"servlet.jsp.compile-use-eas-cp";
		public final static String servletJspCompileUseThirdParty = jagPropPrefix +
	"servlet.jsp.compile-use-third-party";
		public final static String servletJspCompileExtraCp = jagPropPrefix +
	"servlet.jsp.compile-extra-cp";
	
		/**
		 * The "javacache" keys form a separate group from "servlet.cache.", although both
		 * configure caching.
		 */
		public final static String servletSimpleCacheEnabled = jagPropPrefix +
	"servlet.javacache.enabled";
		public final static String servletSimpleCacheTimeout = jagPropPrefix +
	"servlet.javacache.timeout";
		public final static String servletSimpleCacheSession = jagPropPrefix +
	"servlet.javacache.session";
		public final static String servletSimpleCacheMaxSize = jagPropPrefix +
	"servlet.javacache.maxsize";
		

	// Naming Server properties
	public final static String nameServer = jagPropPrefix +
		"server.CosNaming.nameserver";
	/**
	 * Naming keys share "server.CosNaming." with that mixed case. The services, cluster and
	 * clusters keys in this block drop that segment.
	 */
	public final static String nameServerUrl = jagPropPrefix +
		"server.CosNaming.nameserverurl";
	public final static String initialContext = jagPropPrefix +
		"server.CosNaming.initialcontext";
	public final static String nameServerMgrDn = jagPropPrefix +
		"server.CosNaming.mgrdn";
	public final static String nameServerMgrPwd = jagPropPrefix +
		"server.CosNaming.mgrpwd";
	public final static String namingStrategy = jagPropPrefix +
		"server.CosNaming.strategy";
	/**
	 * Stored under "server.CosNaming.". clusterBindpassword holds the same last segment under
	 * "cluster.".
	 */
	public final static String bindPassword = jagPropPrefix +
		"server.CosNaming.bindpassword";
	public final static String services = jagPropPrefix +
		"server.services";
	public final static String ldapUrl = jagPropPrefix +
		"server.CosNaming.ldapurl";
	/**
	 * The plural "server.clusters" and singular "server.cluster" are separate keys.
	 */
	public final static String serverCluster = jagPropPrefix +
		"server.clusters";
	public final static String serverOfCluster = jagPropPrefix +
		"server.cluster";
	/**
	 * The heartbeat frequency key is a sibling, not a child. "heartbeatfrequency" is one segment.
	 */
	public final static String heartbeat = jagPropPrefix +
		"server.CosNaming.heartbeat";
	public final static String heartbeatfrequency = jagPropPrefix +
		"server.CosNaming.heartbeatfrequency";

	// Server properties
	public final static String serverDescription = jagPropPrefix +
		"server.description";
	public final static String serverConnectionCaches = jagPropPrefix +
		"server.connectioncaches";
	public final static String serverRoles = jagPropPrefix +
		"server.roles";
    public final static String serverLibDir = jagPropPrefix +
        "server.libdir";
	/**
	 * Server keys continue directly under "server.". Each of these attributes is a single
	 * lower-case segment.
	 */
	public final static String serverJagAdminPassword = jagPropPrefix +
		"server.jagadminpassword";
	public final static String serverAPICheck = jagPropPrefix +
		"server.apichk";
	public final static String serverDisconnect = jagPropPrefix +
		"server.disconnect";
	public final static String serverMessagePoolSize = jagPropPrefix +
		"server.messagepoolsize";
	public final static String serverMessageQueueSize = jagPropPrefix +
		"server.messagequeuesize";
	public final static String serverNetBufSize = jagPropPrefix +
		"server.netbufsize";
	public final static String serverStackSize = jagPropPrefix +
		"server.stacksize";
	public final static String serverMaxConnections = jagPropPrefix +
		"server.maxconnections";
	public final static String serverMaxThreads = jagPropPrefix +
		"server.maxthreads";
	public final static String serverKeyTabFile = jagPropPrefix +
		"server.keytabfile";
	/**
	 * The key segment is spelled "principlename". Any code that matches it should use this
	 * constant rather than retyping the field name.
	 */
	public final static String serverPrincipalName = jagPropPrefix +
		"server.principlename";
	public final static String serverIntfFileName = jagPropPrefix +
		"server.intffilename";
	public final static String serverTraceAttentions = jagPropPrefix +
		"server.traceattentions";
	public final static String serverTraceNetDriver = jagPropPrefix +
		"server.tracenetdriver";
	public final static String serverTraceNetRequests = jagPropPrefix +
		"server.tracenetrequests";
	public final static String serverTraceTDSData = jagPropPrefix +
		"server.tracetdsdata";
	public final static String serverTraceTDSHeader = jagPropPrefix +
		"server.tracetdshdr";
	public final static String serverNativeMutex  = jagPropPrefix + 
        "server.nativemutex";
    public final static String serverTxModel = jagPropPrefix + 
        "server.txmodel";
    /**
     * Transaction manager keys share "server.TxManager." with mixed case. The recovery flag's last
     * segment is "RecoveryEnabled".
     */
    public final static String serverTxRecovery = jagPropPrefix + 
        "server.TxManager.RecoveryEnabled";
    public final static String serverTxRecoveryFileName = jagPropPrefix + 
        "server.TxManager.logfile";
	public final static String serverTxRecoveryFileSize = jagPropPrefix + 
		"server.TxManager.logsize";
	public final static String serverAuthentication = jagPropPrefix + 
        "server.authentication";
	public final static String serverValidateUsersGroups = jagPropPrefix + 
	"server.validateusersgroups";
	public final static String serverCodeBase = jagPropPrefix + 
		"server.codebase";

	/**
	 * Handler keys follow "server.handler." + event word + "event". The event words are
	 * abbreviated in several keys, such as "connevent", "attnevent" and "crsrevent".
	 */
	public final static String serverHandlerConnect = jagPropPrefix + 
		"server.handler.connevent";
	public final static String serverHandlerDisconnect = jagPropPrefix +
		"server.handler.disconnevent";
	public final static String serverHandlerStart = jagPropPrefix +
		"server.handler.startevent";
	public final static String serverHandlerStop = jagPropPrefix +
		"server.handler.stopevent";
	public final static String serverHandlerError = jagPropPrefix +
		"server.handler.errorevent";
	public final static String serverHandlerCSError = jagPropPrefix +
		"server.handler.cserrorevent";
	public final static String serverHandlerCTError = jagPropPrefix +
		"server.handler.cterrorevent";
	public final static String serverHandlerOpenServerError = jagPropPrefix +
		"server.handler.openservererrorevent";
	public final static String serverHandlerInit = jagPropPrefix +
		"server.handler.initevent";
	public final static String serverHandlerLanguage = jagPropPrefix +
		"server.handler.langevent";
	public final static String serverHandlerRPC = jagPropPrefix +
		"server.handler.rpcevent";
	public final static String serverHandlerAttention = jagPropPrefix +
		"server.handler.attnevent";
	public final static String serverHandlerCursor = jagPropPrefix +
		"server.handler.crsrevent";
	public final static String serverHandlerDynamic = jagPropPrefix +
		"server.handler.dynamicevent";
	public final static String serverHandlerMessage = jagPropPrefix +
		"server.handler.msgevent";
	public final static String serverHandlerServerMessage = jagPropPrefix +
		"server.handler.servermsgevent";
	public final static String serverHandlerOption = jagPropPrefix +
		"server.handler.optionevent";
	public final static String serverHandlerBulk = jagPropPrefix +
		"server.handler.bulkevent";

	// Server properties, hot standby
	public final static String hotStandby = jagPropPrefix +
		"server.hotstandby";
	/**
	 * Master and backup keys are children of hotStandby, one segment deeper.
	 */
	public final static String hotStandbyMasterURL = jagPropPrefix +
		"server.hotstandby.master";
	public final static String hotStandbyBackupURL = jagPropPrefix +
		"server.hotstandby.backup";

	// debug property.
	public final static String jpdaHost = jagPropPrefix +
	"server.jpda.host";
	/**
	 * JPDA keys share "server.jpda.", separate from the "server.jvm.debugging" switch.
	 */
	public final static String jpdaPort = jagPropPrefix +
	"server.jpda.port";
	public final static String jpdaSuspend = jagPropPrefix +
	"server.jpda.suspend";
	public final static String serverJavaServerCall = jagPropPrefix +
	"server.javatoservercall";
	/**
	 * The agent switch sits under "server.debug.", a segment not used by any other constant here.
	 */
	public final static String useAgent = jagPropPrefix +
	"server.debug.useagent";


	//EAServer specific properties
	public final static String listeners = jagPropPrefix +
		"server.listeners";

	/**
	 * The critical-limit field stores "memory.lockLimit". The field and key use different words.
	 */
	public final static String serverAlarmLimit = jagPropPrefix + 
        "server.memory.alarmLimit";
	public final static String serverCriticalLimit  = jagPropPrefix + 
        "server.memory.lockLimit";

	/**
	 * Listener keys use the "listener." segment. The monitor suffixes mirror the component ones.
	 */
	public final static String listenerName = jagPropPrefix +
		 "listener.name";
	public final static String listenerPort = jagPropPrefix +
		 "listener.port";
	public final static String listenerHost = jagPropPrefix +
		 "listener.host";
	public final static String listenerMaxRespTime = jagPropPrefix +
		 "listener.monitor.MaxRespTime";
	public final static String listenerMinInstance = jagPropPrefix +
		 "listener.monitor.MinInstance";
	public final static String listenerDegradTimeout = jagPropPrefix +
		 "listener.monitor.DegradTimeout";
	public final static String listenerSecurity = jagPropPrefix +
		 "listener.security";
	public final static String listenerProtocol = jagPropPrefix +
		 "listener.protocol";
	public final static String listenerServerName = jagPropPrefix +
		 "listener.servername";

	/**
	 * The "logsslerr" suffix is shared with securityLogSSLErr under "security.".
	 */
	public final static String listenerLogSSLErr = jagPropPrefix +
		 "listener.logsslerr";

	//Security properties
	public final static String securityName = jagPropPrefix +
		"security.name";
	/**
	 * The key's last segment is "qoss", not a form of the field name.
	 */
	public final static String securityCharacteristic = jagPropPrefix +
		"security.qoss";
	public final static String securityPassphrase = jagPropPrefix +
		"security.passphrase";
	public final static String securityCertName = jagPropPrefix +
		"security.certname";
	public final static String securityCacheSize = jagPropPrefix +
		"security.sesscachesize";
	public final static String securityShare = jagPropPrefix +
		"security.sessshare";
	public final static String securityCacheTime = jagPropPrefix +
		"security.cachetime";
	public final static String securityLogPeerIP = jagPropPrefix +
		"security.logpeerIP";
	public final static String securityLogSSLErr = jagPropPrefix +
		"security.logsslerr";
	public final static String securityEntrustINIFile = jagPropPrefix +
		"security.entrustinifile";
	public final static String securityEntrustProfile = jagPropPrefix +
		"security.entrustuserprofile";
	public final static String securityEntrustPassword = jagPropPrefix +
		"security.entrustpassword";
	public final static String securityTokenType = jagPropPrefix +
		"security.tokentype";
	public final static String securityType = jagPropPrefix +
		"security.type";
	public final static String securitySpecifiedIdentity = jagPropPrefix +
		"security.specifiedidentity";
		/**
		 * "specifiedidentitypassphrase" is one segment. It is not a dotted child of
		 * securitySpecifiedIdentity.
		 */
		public final static String securitySpecifiedPassphrase = jagPropPrefix +
		"security.specifiedidentitypassphrase";

	//Cluster Entity properties
	
	public final static String clusterServers = jagPropPrefix +
	    "cluster.servers";
    
    /**
     * Cluster keys use the "cluster." segment.
     */
    public final static String clusterNameServers = jagPropPrefix +
	    "cluster.nameservers";
        
    /**
     * Lower case "bindpassword", matching the last segment of the CosNaming bindPassword key.
     */
    public final static String clusterBindpassword = jagPropPrefix +
	    "cluster.bindpassword";
        
    public final static String clusterPrimary = jagPropPrefix +
	    "cluster.primary";
	    
    /**
     * These cluster keys keep the upper-case "DLB" inside their segments, such as
     * "cluster.DLBsampleInterval". Their field names start with upper case.
     */
    public final static String DLBSampleIntv = jagPropPrefix +
	    "cluster.DLBsampleInterval";
	    
    public final static String DLBBroadcastIntv = jagPropPrefix +
	    "cluster.DLBbroadcastInterval";
	    
    public final static String DLBCalculateIntv = jagPropPrefix +
	    "cluster.DLBcalculateInterval";
	    
    public final static String DLBRefreshIntv = jagPropPrefix +
	    "cluster.DLBrefreshInterval";
	    
    public final static String DLBMaxWeight = jagPropPrefix +
	    "cluster.DLBmaxWeight";
	    
    public final static String DLBPolicy = jagPropPrefix +
	    "cluster.DLBpolicy";
	    
    public final static String DLBWeights = jagPropPrefix +
	    "cluster.DLBweights";
	    
    public final static String DLBEnable = jagPropPrefix +
	    "cluster.DLBenable";
	    
    public final static String StartupOption = jagPropPrefix +
	    "cluster.startup";

	/**
	 * "cluster.agent" parallels serverAgent's "server.agent" under another entity segment.
	 */
	public final static String clusterAgent = jagPropPrefix +
		"cluster.agent";

    //Application Entity properties
	public final static String appName = jagPropPrefix +
		"application.name";
	/**
	 * Application keys use the "application." segment, matching jagEntityApplication.
	 */
	public final static String appAltDd = jagPropPrefix +
		"application.alt-dd";
	public final static String appDescription = jagPropPrefix +
		"application.description";
	public final static String appLargeIcon = jagPropPrefix +
		"application.large-icon";
	public final static String appSmallIcon = jagPropPrefix +
		"application.small-icon";
	/**
	 * As with packages and web applications, the plural "security-roles" is held by the field
	 * named for one role.
	 */
	public final static String appSecurityRole = jagPropPrefix +
		"application.security-roles";
	public final static String appSecurityRoleName = jagPropPrefix +
		"application.security-role";
    /**
     * The module and bundle lists use hyphenated names. The next three keys are single words:
     * packages, webapplications and applicationclients.
     */
    public final static String appClientModules = jagPropPrefix +
        "application.client-modules";
    public final static String appEjbBundles = jagPropPrefix +
        "application.ejb-bundles";
    public final static String appWebBundles = jagPropPrefix +
        "application.web-bundles";
	public final static String appPackages = jagPropPrefix +
		"application.packages";
	public final static String appWebApplications = jagPropPrefix +
		"application.webapplications";
	public final static String appApplicationClients = jagPropPrefix +
		"application.applicationclients";
	public final static String appJavaClasses = jagPropPrefix +
		"application.java.classes";
	public final static String appJavaClassLoaderPolicy = jagPropPrefix +
		"application.classloaderpolicy";
	public final static String appConnectors = jagPropPrefix +
		"application.connectors";
	public final static String appFiles = jagPropPrefix +
		"application.files";

	/**
	 * The segment is "earFileName" with a lower-case "e". The web application counterpart
	 * capitalizes "WarFileName".
	 */
	public final static String appOrgEarFileName = jagPropPrefix +
        "application.earFileName";

	public final static String appNamedClassLoader = jagPropPrefix +
		"application.named.classloader";
	
	/**
	 * Filter keys use the "filter." segment. The bare element name filter ("filter-name") is
	 * declared in the XML element block.
	 */
	public final static String filterName = jagPropPrefix +
        "filter.name";
        
	public final static String filterWebApp = jagPropPrefix +
        "filter.webapplication";
        
   public final static String filterDescription = jagPropPrefix +
        "filter.description";
        
    public final static String filterInitParam = jagPropPrefix +
        "filter.init-param";
        
    public final static String filterClass = jagPropPrefix +
        "filter.class";
        
    public final static String filterLargeIcon = jagPropPrefix +
        "filter.large-icon";
        
    public final static String filterSmallIcon = jagPropPrefix +
        "filter.small-icon";
	
	public final static String appSAXFactory = jagPropPrefix +
		"application.SAXFactory";
	
	public final static String appDOMFactory = jagPropPrefix +
		"application.DOMFactory";
	
	public final static String appXSLTFactory = jagPropPrefix +
		"application.XSLTFactory";
		
	//ResourceManager properties
	public final static String rmDescription = jagPropPrefix +
		"resourcemanager.description";
	/**
	 * Base connection-library key. The five platform keys below append ".nt", ".solaris", ".hpux",
	 * ".aix" or ".linux", so each must follow this declaration.
	 */
	public final static String rmConLib = jagPropPrefix +
		"resourcemanager.conlib";
	/**
	 * Folds to "com.sybase.jaguar.resourcemanager.conlib.nt". The XA library keys below follow the
	 * same scheme from rmXALib.
	 */
	public final static String rmConLibNT = rmConLib+".nt";
	public final static String rmConLibSolaris = rmConLib+".solaris";
	public final static String rmConLibHPUX = rmConLib+".hpux";
	public final static String rmConLibAIX = rmConLib+".aix";
    public final static String rmConLibLinux = rmConLib+".linux";
	public final static String rmXALib = jagPropPrefix +
		"resourcemanager.xalib";
	public final static String rmXALibNT = rmXALib+".nt";
	public final static String rmXALibSolaris = rmXALib+".solaris";
	public final static String rmXALibHPUX = rmXALib+".hpux";
	public final static String rmXALibAIX = rmXALib+".aix";
    public final static String rmXALibLinux = rmXALib+".linux";
	/**
	 * Check keys parallel the connection-cache pair "conncache.checkallowed" and
	 * "conncache.check".
	 */
	public final static String rmCheckAllowed = jagPropPrefix +
		"resourcemanager.checkallowed";
	public final static String rmCheck = jagPropPrefix +
		"resourcemanager.check";
	public final static String rmSSA = jagPropPrefix +
		"resourcemanager.SSA";
	public final static String rmType = jagPropPrefix +
		"resourcemanager.type";
	public final static String rmXACompliant = jagPropPrefix +
		"resourcemanager.xacompliant";
	public final static String rmEnabled = jagPropPrefix +
		"resourcemanager.enabled";
	/**
	 * Resource-manager database type, parallel to connCacheDatabaseType with the same "db_type"
	 * suffix.
	 */
	public final static String rmDatabaseType = jagPropPrefix +
		"resourcemanager.db_type";

	// Connection Cache Entity properties
	public final static String connCacheName = jagPropPrefix +
		"conncache.name";
	/**
	 * Connection-cache keys use the "conncache." segment.
	 */
	public final static String connCacheEnabled = jagPropPrefix +
		"conncache.enabled";
	public final static String connCacheHA = jagPropPrefix +
		"conncache.highavailability";
	public final static String connCacheDescription = jagPropPrefix +
		"conncache.description";
	public final static String connCacheDatabaseType = jagPropPrefix +
		"conncache.db_type";
	public final static String connCacheUserName = jagPropPrefix +
		"conncache.username";
	/**
	 * The key ends in a further ".e" segment that the field name does not show. RAPASSWORD has the
	 * same shape.
	 */
	public final static String connCachePassword = jagPropPrefix +
		"conncache.password.e";
	public final static String connCacheRemoteSvrName = jagPropPrefix +
		"conncache.remotesvrname";
	/**
	 * The XA server name adds an "xa." segment before "remotesvrname", so it is not a child of
	 * connCacheRemoteSvrName.
	 */
	public final static String connCacheXARemoteSvrName = jagPropPrefix +
		"conncache.xa.remotesvrname";
	public final static String connCacheCheckAllowed = jagPropPrefix +
		"conncache.checkallowed";
	public final static String connCacheCheckQuery = jagPropPrefix +
		"conncache.check";
	public final static String connCacheConLibName = jagPropPrefix +
		"conncache.conlibname";
	public final static String connCacheConLibDll = jagPropPrefix +
		"conncache.conlibdll";
	/**
	 * Holds exactly the same String as connCachePoolSizeMax,
	 * "com.sybase.jaguar.conncache.poolsize.max", so either name reaches the same property.
	 */
	public final static String connCacheCacheSize = jagPropPrefix +
		 "conncache.poolsize.max";
	/**
	 * A distinct key, "conncache.size", that does not equal connCacheCacheSize.
	 */
	public final static String oldConnCacheCacheSize = jagPropPrefix +
		"conncache.size";
	public final static String connCacheCacheByName = jagPropPrefix +
		 "conncache.cachebyname";
	public final static String connCacheServiceName = jagPropPrefix +
		 "conncache.servicename";
	public final static String connCacheIsXAResource = jagPropPrefix +
		 "conncache.isxaresource";
	public final static String connCacheXADatabaseName = jagPropPrefix +
		 "conncache.xadatabasename";
	public final static String connCacheXADllName = jagPropPrefix +
		 "conncache.xadllname";
	public final static String connCacheXAOpenStringSuffix = jagPropPrefix +
		 "conncache.xaopenstringsuffix";
	public final static String connCacheXACloseString = jagPropPrefix +
		 "conncache.xaclosestring";
	public final static String connCacheDriverLogging = jagPropPrefix +
		 "conncache.driverlogging";
	public final static String connCacheDriverLoggingEnabled = jagPropPrefix +
		 "conncache.driverloggingenabled";
	public final static String connCacheNetworkProtocol = jagPropPrefix +
		 "conncache.networkprotocol";
	public final static String connCacheDatabaseName = jagPropPrefix +
		 "conncache.databasename";
	public final static String connCachePortNumber = jagPropPrefix +
		 "conncache.portnumber";
	public final static String connCacheDataSourceName = jagPropPrefix +
		"conncache.datasourcename";
	/**
	 * The minimum and maximum pool keys are siblings under "conncache.poolsize.".
	 */
	public final static String connCachePoolSizeMin = jagPropPrefix +
		"conncache.poolsize.min";
	public final static String connCachePoolSizeMax = jagPropPrefix +
		"conncache.poolsize.max";
	public final static String connCacheReplaceOrWithColon = jagPropPrefix +
	    "conncache.replaceorwithcolon";
	/**
	 * The "config-property" suffix also appears for connectors and managed connection factories,
	 * each under its own segment.
	 */
	public final static String connCacheJDBCProperties = jagPropPrefix +
		"conncache.config-property";
	public final static String connCacheSQLTraceEnabled = jagPropPrefix + 
		"conncache.sql.trace";
		/**
		 * The log-handler key adds a "log." segment. The per-connection and parent-handler keys
		 * are single segments.
		 */
		public final static String connCacheLogHandler = jagPropPrefix +
	"conncache.log.handler";
public final static String connCacheLogIndividualConn = jagPropPrefix +
	"conncache.logbyconnection";
public final static String connCacheUseParentHandlers = jagPropPrefix +
	"conncache.useparenthandlers";

	public final static String logProfileName = jagPropPrefix +
		"logprofile.name";
	public final static String logProfileDescription = jagPropPrefix +
		"logprofile.description";
		
	/**
	 * "xa.conlibdll" is distinct from connCacheConLibDll, which has no "xa." segment.
	 */
	public final static String  connCacheXAConLibDll = jagPropPrefix +
		"conncache.xa.conlibdll";
	public final static String connCacheIdleTimeOut = jagPropPrefix + 
		"conncache.idletimeout";
	public final static String connCacheRefreshRate = jagPropPrefix + 
		"conncache.refreshrate";
	/**
	 * Nests two segments deep, under "poolmanager.".
	 */
	public final static String connCacheMaxConnection = jagPropPrefix +
		"conncache.poolmanager.maxconnection";
	public final static String connCacheWaitFlag = jagPropPrefix +
		 "conncache.wait";

    
	// Role entity properties
	public final static String roleRoleName = jagPropPrefix +
		"role.name";
	/**
	 * Role keys pair authorized and excluded lists for users, groups and digital IDs.
	 */
	public final static String roleDescription = jagPropPrefix +
		"role.description";
	public final static String roleOwner = jagPropPrefix +
		"role.roleowner";
	public final static String roleAuthorizedUsers = jagPropPrefix +
		"role.authorizedusers";
	public final static String roleAuthorizedGroups = jagPropPrefix +
		"role.authorizedgroups";
	public final static String roleExcludedUsers = jagPropPrefix +
		"role.excludedusers";
	public final static String roleExcludedGroups = jagPropPrefix +
		"role.excludedgroups";
	public final static String roleAuthorizedDigitalIDs = jagPropPrefix +
		"role.authorizeddigitalids";
	public final static String roleExcludedDigitalIDs = jagPropPrefix +
		"role.excludeddigitalids";

	/**
	 * Bare field names for one ejb-ref entry, with no prefix. ejbRefDesc, envEntryDesc,
	 * resRefDesc, resEnvRefDesc and several others all hold "description" and cannot be told apart
	 * by value.
	 */
	public final static String ejbRefName = "ejb-ref-name";
	public final static String ejbRefType = "ejb-ref-type";
	public final static String ejbRefHome = "home";
	public final static String ejbRefRemote = "remote";
	public final static String ejbRefDesc = "description";
	public final static String ejbRefLink = "ejb-link";
	/**
	 * Holds the same "jndi-name" String as resRefJndiName.
	 */
	public final static String ejbRefJndiName = "jndi-name";
	public final static String ejbJaguarLink = "jaguar-link";
	/**
	 * The one bare web-service reference field name here, with the same hyphenated style as the
	 * ejb-ref names.
	 */
	public final static String wsRefName = "ws-ref-name";

	/**
	 * Bare field names for one env-entry item.
	 */
	public final static String envEntryName = "env-entry-name";
	public final static String envEntryType = "env-entry-type";
	public final static String envEntryValue = "env-entry-value";
	public final static String envEntryDesc = "description";

	/**
	 * Bare field names with the "jb-prop-" stem. The set adds a "value-set" name beside the single
	 * value.
	 */
	public final static String jbPropDesc = "jb-prop-desc";
	public final static String jbPropName = "jb-prop-name";
	public final static String jbPropType = "jb-prop-type";
	public final static String jbPropValue = "jb-prop-value";
	public final static String jbPropValueSet = "jb-prop-value-set";

	public final static String resRefName = "res-ref-name";
	/**
	 * The type field is "res-type", not "res-ref-type".
	 */
	public final static String resRefType = "res-type";
	public final static String resRefAuth = "res-auth";
	public final static String resRefDesc = "description";
	public final static String resRefLink = "res-link";
	public final static String resRefJndiName = "jndi-name";
	/**
	 * Its values appear at the end of the class as SHAREABLE ("Shareable") and UNSHAREABLE
	 * ("Unshareable").
	 */
	public final static String resSharingScope = "res-sharing-scope";
	
	public final static String resEnvRefName = "resource-env-ref-name";
	public final static String resEnvRefType = "resource-env-ref-type";
	public final static String resEnvRefDesc = "description";
	/**
	 * The link field for a resource-env-ref entry is "jag-resource", not a "-link" name.
	 */
	public final static String resEnvRefLink = "jag-resource";

	/**
	 * Same String as the last segment of appclientJaasCallbackHandler.
	 */
	public final static String jaasCallbackHandler = "callback-handler";

	public final static String securityPermissionDescription = "security-perm-desc";
	public final static String securityPermissionSpec = "security-perm-permspec";

	/**
	 * authMechTypeBasic, "BasicPassword", is a value for the authMechType field rather than a
	 * field name.
	 */
	public final static String authMechDescription = "auth-mech-desc";
	public final static String authMechCredentialInterface = "auth-mech-cred";
	public final static String authMechType = "auth-mech-type";
	public final static String authMechTypeBasic = "BasicPassword";

	// parameter properties
	public final static String paramName = "name";
	/**
	 * paramName holds "name", the same String as j2eeRoleName, j2eeRoleRefName and roleName.
	 */
	public final static String paramValue = "value";
	public final static String paramDesc = "description";

	// MIME Mapping Entity properties
	public final static String extension = "extension";
	public final static String mimeType = "mime-type";
	public final static String mimeDesc = "description";

	// ErrorPage Entity properties
	public final static String errorCode = "error-code";
	/**
	 * errC, excT and loc in the XML element block hold the same Strings as errorCode,
	 * exceptionType and location.
	 */
	public final static String exceptionType = "exception-type";
	public final static String location = "location";

	// Security Role Entity properties
	public final static String j2eeRoleName = "name";
	public final static String j2eeRoleDesc = "description";

	// Security Role Reference Entity properties
	public final static String j2eeRoleRefName = "name";
	/**
	 * The reference link field is "link", distinct from ejbRefLink's "ejb-link" and resRefLink's
	 * "res-link".
	 */
	public final static String j2eeRoleRefLink = "link";
	public final static String j2eeRoleRefDesc = "description";

	// J2EE Method Entity properties
		public static final String j2eeMethodRoles =
		jagPropPrefix + "method.security-roles";

	// Web Application properties :: XML elements name
	public final static String scName = "sec-constraint-name";
	/**
	 * Equals the last segment of webappWebResourceCollection.
	 */
	public final static String wrcString = "web-resource-collection";
	public final static String wrcList = "web-res-list";
	public final static String wrcName = "web-res-name";
	public final static String udc = "user-data-constraint";
	public final static String ac = "auth-constraint";
	public final static String am = "auth-method";
	public final static String rn = "realm-name";
	public final static String flc = "form-login-config";
	public final static String flp = "form-login-page";
	public final static String fep = "form-error-page";
	public final static String wrcDesc = "description";
	/**
	 * url and pattern both hold "url-pattern". The upper-case URL constant near the end holds
	 * "url", and Java identifiers are case-sensitive, so the two fields are different.
	 */
	public final static String url = "url-pattern";
	public final static String http = "http-method";
	public final static String tg = "transport-guarantee";
	public final static String tgDesc = "description";
	public final static String acDesc = "description";
	public final static String roleName = "name";
	public final static String errC = "error-code";
	public final static String excT = "exception-type";
	public final static String loc = "location";
	public final static String servlet = "servlet-name";
	public final static String pattern = "url-pattern";
	public final static String smDesc = "description";
	/**
	 * Bare element names for welcome files, session timeout and tag libraries, with no prefix.
	 */
	public final static String welcomeFile = "welcome-file";
	public final static String sessionTimeOut = "session-timeout";
	public final static String tagLibURI = "taglib-uri";
	public final static String tagLibLocation = "taglib-location";
	/**
	 * "filter-name" complements the prefixed filter keys above.
	 */
	public final static String filter = "filter-name";


	//	optional package related constants
	public final static String specificationVersion = "specification-version";
	public final static String specificationVendor = "specification-vendor";
	/**
	 * Holds the bare word "prefix". It is unrelated to jagPropPrefix.
	 */
	public final static String prefix = "prefix";
	public final static String extensionName = "extension-name";
	public final static String implementationVersion = "implementation-version";
	public final static String implementationVendorID = "implementation-vendor-id";
	public final static String implementationVendor = "implementation-vendor";
	public final static String implementationURL = "implementation-url";

	// 	transactiontype
	public final static String transactionType =  "tx_type";

	/**
	 * Adding jagPropPrefix and an entity segment gives the role-list keys, for example
	 * "com.sybase.jaguar.package.security-roles".
	 */
	public final static String j2eeRoles = "security-roles"; 

	/* Connector Specific Properties */
	public static final String CONNECTORDISPLAYNAME = jagPropPrefix + "connector.display-name";
	/**
	 * Connector keys use the "connector." segment and upper-case field names.
	 */
	public static final String CONNECTORNAME = jagPropPrefix + "connector.name";
	public static final String CONNECTORDESCRIPTION = jagPropPrefix +	"connector.description";
	/**
	 * Three constants are concatenated and folded at compile time to
	 * "com.sybase.jaguar.connector.icon.small-icon". The large icon key differs only in its last
	 * segment.
	 */
	public static final String CONNECTORICONSMALL = jagPropPrefix + "connector.icon"+".small-icon";
	public static final String CONNECTORICONLARGE = jagPropPrefix + "connector.icon" +".large-icon";
	public static final String CONNECTORVENDORNAME = jagPropPrefix +"connector.vendor-name";
	public static final String CONNECTORSPECVERSION = jagPropPrefix + "connector.spec-version";
	public static final String CONNECTOREISTYPE = jagPropPrefix + "connector.eis-type";
	public static final String CONNECTORVERSION = jagPropPrefix + "connector.version";
	public static final String CONNECTORLICENSEDESCRIPTION = jagPropPrefix + "connector.license.description";
	public static final String CONNECTORLICENSEREQUIRED = jagPropPrefix + "connector.license.required";
	public static final String CONNECTORJAVACLASSES = jagPropPrefix + "connector.java.classes";
	/**
	 * The queue-size suffix repeats under "managedconnectionfactory." in RAQUEUESIZE.
	 */
	public static final String CONNECTORQUEUESIZE = jagPropPrefix + "connector.queuesize";
	public static final String CONNECTORCONFIGPROPERTIES = jagPropPrefix +"connector.config-property";
	public static final String CONNECTORENABLED = jagPropPrefix + "connector.enabled";
	public static final String CONNECTORIDLETIMEOUT = jagPropPrefix + "connector.idletimeout";
	public static final String CONNECTORNATIVEDIRS = jagPropPrefix + "connector.native.dirs";

	public final static String connectorJavaClassLoaderPolicy = jagPropPrefix +
	"connector.classloaderpolicy";

	/* connector.ra Specific Properties */
	public static final String RADISPLAYNAME = jagPropPrefix +"managedconnectionfactory.displayname";
	/**
	 * Managed connection factory keys are split across two segments. Display name, description,
	 * config, queue size, user, password, enabled, debug and idle timeout use
	 * "managedconnectionfactory.", while the class, interface, transaction, auth, security and
	 * application keys use "connector.".
	 */
	public static final String RADESCRIPTION = jagPropPrefix +"managedconnectionfactory.description";
	
	/**
	 * Stored under "connector.", although the field groups it with the managed connection factory
	 * keys.
	 */
	public final static String RAMANAGEDCONNECTIONFACTORYCLASS = jagPropPrefix + "connector.managedconnectionfactory-class";
	public static final String RACONNECTIONFACTORYINTERFACE = jagPropPrefix + "connector.connectionfactory-interface";
	public static final String RACONNECTIONFACTORYIMPLCLASS = jagPropPrefix + "connector.connectionfactory-impl-class";
	public static final String RACONNECTIONINTERFACE = jagPropPrefix + "connector.connection-interface";
	public static final String RACONNECTIONIMPLCLASS = jagPropPrefix + "connector.connection-impl-class";
	public static final String RATRANSACTIONSUPPORT = jagPropPrefix + "connector.transaction-support";
	public static final String RAAUTHMECHANISM = jagPropPrefix + "connector.auth-mechanism";
	public static final String RAREAUTHENTICATIONSUPPORT = jagPropPrefix + "connector.reauthenticationsupport";
	public static final String RASECURITYPERMISSION = jagPropPrefix + "connector.security-permission";
	public static final String RACONFIGPROPERTIES = jagPropPrefix +"managedconnectionfactory.config-property";
	public static final String RAAPPLICATIONNAME = jagPropPrefix + "connector.application";
	public static final String RAQUEUESIZE = jagPropPrefix + "managedconnectionfactory.queuesize";
	public static final String RAUSERNAME = jagPropPrefix + "managedconnectionfactory.username";
	/**
	 * Ends in ".e", like connCachePassword.
	 */
	public static final String RAPASSWORD = jagPropPrefix + "managedconnectionfactory.password.e";
	public static final String RAENABLED = jagPropPrefix + "managedconnectionfactory.enabled";
	public static final String RADEBUG = jagPropPrefix + "managedconnectionfactory.debug";
	public static final String RAIDLETIMEOUT = jagPropPrefix + "managedconnectionfactory.idletimeout";
		
	//	Original rar file name
		public final static String connectorOrgRarFileName = jagPropPrefix +
			"connector.rarFileName";
		/**
		 * The sixth "classloaderpolicy" key, under "managedconnectionfactory.".
		 */
		public final static String RAJavaClassLoaderPolicy = jagPropPrefix +
		"managedconnectionfactory.classloaderpolicy";
		
	/**
	 * Entity collection keys use the "entitycollection." segment followed by a plural entity word.
	 */
	public final static String entityCollectionName = jagPropPrefix +
		"entitycollection.name";
	public final static String entityCollectionClusters = jagPropPrefix +
		"entitycollection.clusters";
	public final static String entityCollectionServers = jagPropPrefix +
		"entitycollection.servers";
	public final static String entityCollectionListeners = jagPropPrefix +
		"entitycollection.listeners";
	public final static String entityCollectionApplications = jagPropPrefix +
		"entitycollection.applications";
	public final static String entityCollectionWebApplications = jagPropPrefix +
		"entitycollection.webapplications";
	public final static String entityCollectionServlets = jagPropPrefix +
		"entitycollection.servlets";
	public final static String entityCollectionPackages = jagPropPrefix +
		"entitycollection.packages";
	public final static String entityCollectionConnectionCaches = jagPropPrefix +
		"entitycollection.connectioncaches";
	public final static String entityCollectionResourceManagers = jagPropPrefix +
	    "entitycollection.resourcemanagers";
	public final static String entityCollectionRoles = jagPropPrefix +
	    "entitycollection.roles";
	public final static String entityCollectionSecurityProfiles = jagPropPrefix +
		"entitycollection.securityprofiles";
	public final static String entityCollectionIdentities = jagPropPrefix +
	    "entitycollection.identities";
	public final static String entityCollectionFiles = jagPropPrefix + 
	"entitycollection.files";
	
	// MDB setup
	public static final String instancePoolMaximum = jagPropPrefix + "instancepool.maximum";
	// MDB component properties
	public static final String componentMDBAcknowledgeMode = jagPropPrefix +"component.mdb.acknowledge-mode";
	/**
	 * "component.mdb.destination-type" is distinct from componentDestination, which has no "mdb."
	 * segment.
	 */
	public static final String componentMDBDestination = jagPropPrefix +	"component.mdb.destination-type";
	public static final String componentMDBSubscriptionDurability = jagPropPrefix +"component.mdb.subscription-durability";
	public static final String componentMDBMessageSelector = jagPropPrefix +"component.mdb.message-selector";
	/**
	 * The same String as componentTopic. componentMDBQueue and componentMDBListener below likewise
	 * equal componentQueue and componentListener.
	 */
	public static final String componentMDBTopic = jagPropPrefix + "component.topic";
	public static final String componentMDBQueue = jagPropPrefix + "component.queue";
	public static final String componentMDBListener = jagPropPrefix + "component.listener";
	/**
	 * "resource-env-entry" is distinct from componentResourceEnvRef's "resource-env-ref".
	 */
	public static final String componentResourceEnvEntry = jagPropPrefix +"component.resource-env-entry";

	/**
	 * The values are the fully qualified JMS interface names javax.jms.Topic and javax.jms.Queue,
	 * written as plain Strings.
	 */
	public final static String MDBDestinationTypeTopic = "javax.jms.Topic";
	public final static String MDBDestinationTypeQueue = "javax.jms.Queue";

	/**
	 * Durability values with mixed case. They must be compared exactly as written.
	 */
	public static final String MDBSubscriptionDurable = "Durable";
	public static final String MDBSubscriptionNonDurable = "NonDurable";

	/**
	 * Values in a double-colon "Module::Name" form rather than dotted keys.
	 */
	public final static String JAGUAR_MESSAGEDRIVEN_BEAN = "JaguarEJB::MessageDrivenBean";
	public final static String MESSAGE_LISTENER_HOME = "SelneLin::MessageListenerHome";
	public final static String MESSAGE_LISTENER_INTERFACE = "SelneLin::MessageListener";
	/**
	 * Acknowledgement values with an underscore and a capital first letter. They must be compared
	 * exactly as written.
	 */
	public final static String AUTO_ACKNOWLEDGE = "Auto_acknowledge";
	public final static String DUP_OK_ACKNOWLEDGE = "Dups_ok_acknowledge";
	/**
	 * One value that names the onMessage method, followed by a parenthesized
	 * "security-roles=ServiceControl" setting.
	 */
	public final static String MDBMethodValue = "onMessage(security-roles=ServiceControl)";
	/**
	 * Bare names, distinct from the prefixed componentMDBDestination and
	 * componentMDBSubscriptionDurability keys.
	 */
	public final static String MDBDestinationType = "destination-type";
	public static final String MDBSubscriptionDurability = "durability";

	public final static String EJB = "ejb";
	/**
	 * Adding jagPropPrefix + "servlet." gives servletRunAs. The bare runAsIdentity below is the
	 * last segment of the component, method and web application run-as keys.
	 */
	public static final String securityRunAsIdentity = "security.runasidentity";
	public static final String runAsIdentity = "runasidentity";

	/**
	 * Values for the res-sharing-scope field named by resSharingScope.
	 */
	public static final String SHAREABLE = "Shareable";
	public static final String UNSHAREABLE = "Unshareable";
	
	/**
	 * Short upper-case values rather than keys.
	 */
	public static final String PUBLISH_URL = "URL";
	public static final String PUBLISH_KEY = "KEY";
	
	/**
	 * Lower-case values. The field URL holds "url", while the lower-case field url holds
	 * "url-pattern".
	 */
	public static final String COOKIE = "cookie";
	public static final String URL = "url";
	/**
	 * A literal name value, not a prefixed key.
	 */
	public static final String DEFAULT_WEBAPP	= "EASDefault";
	/**
	 * A path relative to an archive root, using forward slashes under META-INF as in JAR entry
	 * names.
	 */
	public static final String easConfigFile = "META-INF/sybase-easerver-config.xml";

	public static final String namedClassLoaderName = jagPropPrefix +
		"namedclassloader.name";
	/**
	 * Keys of the named class loader entity use the "namedclassloader." segment. They are separate
	 * from the "named.classloader" attribute keys of packages, components and applications.
	 */
	public static final String namedClassLoaderDesc = jagPropPrefix +
		"namedclassloader.description";
	public static final String namedClassLoaderClasspath = jagPropPrefix +
	    "namedclassloader.classpath";
    public static final String namedClassLoaderParent = jagPropPrefix +
        "namedclassloader.parent";
    /**
     * The camel-case segment "toLoad" must be matched exactly.
     */
    public static final String namedClassLoaderToLoad = jagPropPrefix +
        "namedclassloader.toLoad";
    /**
     * Its parent, classpath and debug siblings are all one segment deep under "namedclassloader.".
     */
    public static final String namedClassLoaderDebug = jagPropPrefix +
        "namedclassloader.debug";
}
