/*
 * Runs a Jetty-based web server for the application server. start first turns the configured
 * socket listeners into connectors and registers web security realms, then starts Jetty. After
 * that it builds a ContextHandlerCollection holding an optional request-log handler, one or more
 * web-app contexts per web package, and any named HTTP contexts, and installs it as Jetty's
 * handler. _usedContextPaths records which web app or HTTP context owns each context path, so
 * later claimants are warned and skipped. _contextMap maps each web package to its contexts so
 * that refresh, remove and stop can tear them down. init (or setListeners) and the SOAP service
 * load must happen before start.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.security.SecurityProfile;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.HttpContext;
import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.djc.web.distributed.DistributedSessionManager;
import com.sybase.djc.web.util.SessionManager;
import com.sybase.djc.ws.server.SoapService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.mortbay.jetty.AbstractConnector;
import org.mortbay.jetty.Connector;
import org.mortbay.jetty.Handler;
import org.mortbay.jetty.NCSARequestLog;
import org.mortbay.jetty.RequestLog;
import org.mortbay.jetty.handler.ContextHandler;
import org.mortbay.jetty.handler.ContextHandlerCollection;
import org.mortbay.jetty.handler.HandlerCollection;
import org.mortbay.jetty.handler.RequestLogHandler;
import org.mortbay.jetty.handler.ResourceHandler;
import org.mortbay.jetty.servlet.SessionHandler;

public abstract class WebServer extends com.sybase.djc.server.WebServer {

	public static final Component component = new Component(WebServer.class);

	/**
	 * Resolved once, when the class loads, from a system property naming the concrete WebServer
	 * class.
	 */
	private static final String wsClassName = SystemProperties.jettyWebServerClassProperty.getString();
	private static final Component wsComponent = Component.forName(wsClassName);

	/**
	 * The configured class must extend this Jetty WebServer, or the cast throws
	 * ClassCastException.
	 */
	public static com.sybase.djc.server.WebServer getInstance() {
		// Allow any WebServer implementation class as long as it's Jetty based.
		return (WebServer) wsComponent.getInstance();
	}

    /**
     * Set to "Ready" only when start finishes without throwing; stop never resets it.
     */
    private String _status = "NotReady";
    /**
     * Maps a web package name to the List of SybWebAppContext built for it. It also serves as the
     * lock for adding, stopping and removing contexts.
     */
    private HashMap _contextMap = new HashMap();

	/**
	 * Assigned in start; every method that uses it requires start to have run first.
	 */
	private JettyServer _jettyServer = null;
	/**
	 * Loaded by init; addWebAppContext calls buildWebService on it for every context, so it must
	 * be loaded before any web package is added.
	 */
	private SoapService _soapService = null;
	/**
	 * Overwritten for every name in addHttpContexts, so it ends up holding the handler for the
	 * last configured HTTP context, even if that context was skipped. refresh re-registers it
	 * after a package is re-added.
	 */
	private ContextHandler defaultContextHandler = null;
	/**
	 * SocketListener objects that initListeners turns into connectors; init replaces the list with
	 * an empty LinkedList.
	 */
	private List _listeners;
	/**
	 * Maps a claimed context path to the name of the web app or HTTP context that owns it; paths
	 * are released again in stopWebAppContexts.
	 */
	private Hashtable _usedContextPaths = new Hashtable();

	public void setListeners (List listeners) {
		_listeners = listeners;
	}

	/**
	 * Does nothing unless HTTP request logging or statistics are on. StatRequestLog always wraps
	 * the NCSA log, which is null when only statistics are on, so statistics are still collected
	 * without writing a file. A start failure is logged rather than thrown, and the handler
	 * remains in the collection.
	 */
	private void addRequestLogContext (ContextHandlerCollection contexts, ApplicationServer server) {
		if (!server.enableHttpRequestLog() && !Util.isStatsOn()) {
			return;
		}

		String logName = null;
		RequestLog log = null, requestLog = null;
		RequestLogHandler reqHandler = null;

		// The HTTP log sits beside the main log, e.g. "server.log" becomes "server-http.log".
		logName = StringUtil.removeSuffix(SystemProperties.logFile(), ".log") + "-http.log";
		requestLog = null;

		if (server.enableHttpRequestLog()) {
			requestLog = new NCSARequestLogEx(logName);
			// Jetty's NCSARequestLog then logs the address from the forwarded-for header in place
			// of the socket peer.
			if (server.enableProxiedForAddress()) {
				((NCSARequestLog)requestLog).setPreferProxiedForAddress(true);
			}
			((NCSARequestLog)requestLog).setLogDateFormat("yyyy-MM-dd HH:mm:ss ZZZ");
		}

		log = new StatRequestLog(requestLog,_jettyServer);

		reqHandler = new RequestLogHandler();
		reqHandler.setRequestLog(log);
		contexts.addHandler(reqHandler);

		try {
			reqHandler.start();
		}
		catch (Exception e) {
			errorCouldNotStartRequestLogContext(e);
		}
	}

	/**
	 * Builds a ContextHandler from the named HttpContext configuration: its context path, a
	 * HandlerCollection of the configured handler classes, and ResourceHandler settings.
	 */
	private ContextHandler newHttpContext (String name) {
		ContextHandler ch = new ContextHandler();
		HttpContext serverHttpContext = HttpContext.getInstance(name);
			String contextPath = serverHttpContext.getContextPath();
			// Strips every trailing slash but keeps a lone root, e.g. "/docs//" becomes "/docs"
			// while "/" stays "/".
			while (contextPath != null && contextPath.length() > 1 && contextPath.endsWith("/")) {
				contextPath = contextPath.substring(0,contextPath.length() - 1);
			}
			ch.setContextPath(contextPath);

		ArrayList handlerList = ListUtil.getCommaSeparatedList(serverHttpContext.getHandlers());

		int numHandlers = 0;
		HandlerCollection handlers = new HandlerCollection();

		Iterator i = handlerList.iterator();
		while (i != null && i.hasNext()) {
			String hClassName = (String)(i.next());

			// A bare name is expanded to a Jetty handler class, e.g. "Resource" becomes
			// org.mortbay.jetty.handler.ResourceHandler.
			if (hClassName.indexOf(".") == -1) {
				hClassName = "org.mortbay.jetty.handler." + hClassName + "Handler";
			}

			Class c = ThreadContext.loadClass(hClassName);
			// A class that does not load is skipped without any report.
			if (c == null) {
				continue;
			}

			Handler handler = null;
			try {
				Object o = c.newInstance();
				// Welcome files and the resource base apply to any ResourceHandler, but the
				// allowed methods apply only to SybResourceHandler.
				if (o instanceof ResourceHandler) {
					ResourceHandler rh = (ResourceHandler)o;

					ArrayList allowedMethodsList = ListUtil.getCommaSeparatedList(serverHttpContext.getAllowedMethods());
					String[] allowedMethods = ListUtil.getStringArray(allowedMethodsList);

					if (o instanceof SybResourceHandler) {
						((SybResourceHandler)o).setAllowedMethods(allowedMethods);
					}

					ArrayList welcomeFileList = ListUtil.getCommaSeparatedList(serverHttpContext.getWelcomeFiles());
					String[] welcomeFiles = ListUtil.getStringArray(welcomeFileList);
					rh.setWelcomeFiles(welcomeFiles);

					// Expand ${djc.home} in the configured resource base.
					rh.setResourceBase(StringUtil.replace(serverHttpContext.getResourceBase(), "${djc.home}", SystemProperties.getHome()));
				}

				if (o instanceof Handler) {
					handler = (Handler)o;
				}
				else {
					// Objects that are not Jetty Handlers are reported and left out of the
					// collection.
					serverHttpContext.errorHandlerIsNotAnInstanceOfHttpHandler(name,hClassName);
				}

				if (handler != null) {
					handlers.addHandler(handler);
					numHandlers++;
				}
			}
			catch (InstantiationException e) {
				// Instantiation and access failures are reported, and the loop moves on to the
				// next handler name.
				serverHttpContext.errorUnableToLoadHandlerDueToException(name,hClassName);
			}
			catch (IllegalAccessException e) {
				serverHttpContext.errorUnableToLoadHandlerDueToException(name,hClassName);
			}
		}

		// When no handler was created, the context is returned with no handler attached.
		if (numHandlers > 0) {
			ch.addHandler(handlers);
		}

		return ch;
	}

	/**
	 * Called by start after all web packages are added, so a web app that already holds a path
	 * wins over an HTTP context configured with the same path.
	 */
	private void addHttpContexts (ContextHandlerCollection contexts, ApplicationServer server) throws Exception {
		if (server.httpContexts() == null || server.httpContexts().size() <= 0) {
			return;
		}

		ArrayList httpContextList = new ArrayList(server.httpContexts());

		Iterator i = httpContextList.iterator();
		while (i != null && i.hasNext()) {
			String httpContextName = (String)(i.next());

			// Replaced on every pass; see the field comment.
			defaultContextHandler = newHttpContext(httpContextName);

			String contextPath = defaultContextHandler.getContextPath();

			String webAppName = (String) _usedContextPaths.get(contextPath);

			if (webAppName != null) {
				warnHttpContextNotAvailable(contextPath, webAppName, httpContextName);
			} else {			
				contexts.addHandler(defaultContextHandler);
				try {
					defaultContextHandler.start();
					// The path is claimed only after the handler starts successfully.
					_usedContextPaths.put(contextPath, httpContextName);
				} catch (Exception e) {
					ExceptionLog.getInstance().log(e, "com.sybase.djc.server.jetty.WebServer.addHttpContexts:" + httpContextName);
					warnHttpContextNotAvailable(contextPath, webAppName, httpContextName);
					_usedContextPaths.remove(contextPath);					
				}
			}
		}
	}

	/**
	 * Creates one connector per host per listener; a multi-host listener with hosts [a, b] on port
	 * 8080 yields two connectors, both on port 8080. Requires _listeners to be set and
	 * _jettyServer to be created, which start does beforehand.
	 */
	private void initListeners (ApplicationServer server) {
		List l;

		Iterator i = _listeners.iterator();
		while (i.hasNext()) {
			SocketListener listener = (SocketListener) i.next();

			if (listener.getMultiHost()) {
				l = listener.getHosts();
			}
			else {
				l = new ArrayList(1);
				l.add(listener.getHost());
			}

			Iterator ii = l.iterator();
			while (ii.hasNext()) {

				AbstractConnector conn = null;

				String host = (String)ii.next();
				int port = listener.getPort();

				// https
				if (listener.getProtocol().equals("https")) {
					conn = new SybSslSocketConnector(listener, port, host, server, _jettyServer, SecurityProfile.getInstance(listener.getSecurityProfile()));
				}
				// http
				else {
					if (listener.useSocketChannel()) {
						if (listener.useThreadPerConnection()) {
							conn = new SybBlockingChannelConnector(listener, port, host, server, _jettyServer);
						}
						else {
							conn = new SybSelectChannelConnector(listener, port, host, server, _jettyServer);
						}

						// These tuning settings apply only to the channel connectors. The SSL and
						// plain socket connectors receive none of them here.
						conn.setAcceptors(listener.getNumberOfAcceptor());
						conn.setAcceptQueueSize(listener.getListenBacklog());
						conn.setHeaderBufferSize(listener.getHeaderBufferSize());
						conn.setRequestBufferSize(listener.getRequestBufferSize());
						conn.setResponseBufferSize(listener.getResponseBufferSize());
						conn.setMaxIdleTime(listener.getMaxIdleTime());
						conn.setSoLingerTime(listener.getSoLingerTime());
					}
					else {
						conn = new SybSocketConnector(listener, port, host, server, _jettyServer);
					}
				}

				_jettyServer.addConnector(conn);
			}
		}
	}

	/**
	 * Adds one UserRealm for each active web realm, paired with the security domain that serves
	 * that realm.
	 */
	private void initSecurityRealms () {
		List realms = SecurityDomain.getActiveWebRealmNames();
		Iterator i = realms.iterator();
		while(i.hasNext()) {
			String realm = (String)i.next();
			SecurityDomain domain = SecurityDomain.getDomainForWebRealm(realm);
			_jettyServer.addUserRealm(UserRealm.getInstance(realm, domain));
		}
	}

	/**
	 * Builds the server in a fixed order. Connectors and realms are added, then Jetty starts
	 * between switchBackUserGroup and switchOSUserGroup. Request logging, web packages and HTTP
	 * contexts are then added to a collection, which is installed last. A failure in Jetty's own
	 * start is only logged, so the contexts are still built. Any other failure surfaces as a
	 * SystemException and leaves the status "NotReady".
	 */
	public void start (List webPackages) {
		ApplicationServer server = ApplicationServer.getInstance();

		try {
			_jettyServer = JettyServer.getInstance(server.getInstanceName());
			initListeners(server);
			initSecurityRealms();
			server.switchBackUserGroup();

			try {

				_jettyServer.start();
			} catch (Throwable th) {
			    // Logged at two levels and not rethrown.
			    warnFailedToStartWebServer(th);
			    debugFailedToStartWebServer(th);
			}

			server.switchOSUserGroup();

			ContextHandlerCollection contexts = new ContextHandlerCollection();
			// The collection is bound to the server before any handler is added, even though
			// setHandler comes only after every context is in place.
			contexts.setServer(_jettyServer);

			addRequestLogContext(contexts,server);

			Iterator i = webPackages.iterator();
			while(i.hasNext()) {

				String webPackage = (String)i.next();

				// Runs once per package unless a failure policy asks for a retry.
				while (true) {
					try {
						addWebAppContext(webPackage,true,contexts);
						// The statistics URL is printed once the "web.components.wsh" package has
						// started.
						if (webPackage.equals("web.components.wsh")) {
							showStatisticsURL();
						}
						break;
					}
					catch (Throwable ex) {
						ExceptionLog.getInstance().log(ex, "com.sybase.djc.server.jetty.WebServer.start:" + webPackage);
						PropertyMap packageProps = Repository.getInstance().getPackageProperties(webPackage);
						// Reads the package's failure policy: "stop" aborts start, "continue" (the
						// default) skips the package, and any other value waits 10 seconds and
						// retries the same package with no limit.
						String onStartFailure = packageProps.getProperty("onStartFailure", "continue");

						if (onStartFailure.equals("stop")) {
							// The outer catch wraps this exception in a SystemException, so start
							// fails and the status stays "NotReady".
							throw ExceptionUtil.rethrow(ex);
						}
						else if (onStartFailure.equals("continue")) {
							ExceptionLog.getInstance().log(ex, "com.sybase.djc.server.jetty.WebServer.start:" + webPackage);
							break;
						}

						// FIXME: hardcoded
						ThreadUtil.sleep(10 * 1000);
					}
				}
			}

			// Added after the web apps; see addHttpContexts for the precedence this gives.
			addHttpContexts(contexts, server);

			_jettyServer.setHandler(contexts);

			// Prints a line for each started connector. A connector with no host shows the local
			// host name, or "localhost" if that lookup fails; SSL connectors are labelled https
			// and all others http.
			if (!SystemProperties.quiet()) {
			    Connector[] connectors = _jettyServer.getConnectors();
			    String localhost = null;
			    try {
				localhost = InetAddress.getLocalHost().getHostName();
			    }
			    catch (Exception e){
				localhost = "localhost";
			    }
			    for(int i1 = 0; connectors != null && i1 < connectors.length; i1++){
				if (connectors[i1].isStarted()){
				    if (connectors[i1] instanceof SybSslSocketConnector) {
					System.out.println(formatAcceptingConnections("https", connectors[i1].getHost() == null ? localhost : connectors[i1].getHost(),
										      ""+connectors[i1].getPort()));
				    }
				    else {
					System.out.println(formatAcceptingConnections("http", connectors[i1].getHost() == null ? localhost : connectors[i1].getHost(),
									      ""+connectors[i1].getPort()));
				    }
				}
			    }
			}

		} catch (Throwable th) {
			throw new SystemException(th);
		}

   		_status = "Ready";
	}


	/**
	 * The keys are copied first because remove deletes entries from _contextMap, which would break
	 * a live iteration over its key set. Each remove calls stopWebAppContexts without the refresh
	 * flag, so distributed session managers are notified.
	 */
	public void stop() {
		Set keySet = _contextMap.keySet();

		if (keySet != null) {
			ArrayList temp = new ArrayList();
			Iterator keyIt = keySet.iterator();

			while( keyIt != null && keyIt.hasNext() ) {
				temp.add((String)(keyIt.next()));
			}

			for (int i=0; i < temp.size(); i++) {
				String webAppName = (String)temp.get(i);
				remove(webAppName,true);
			}
		}

		// Jetty is stopped on its own thread. This method waits two seconds and then returns
		// whether or not the stop has finished; an interrupt during the wait is ignored.
		Thread t = new JettyShutdownThread();
        t.start();
		try {
			Thread.sleep(2000); //2 secs
		}catch (InterruptedException ie){}

	}

	/**
	 * Stop failures are reported through errorShutdownException; exceptions other than
	 * InterruptedException also print a stack trace.
	 */
	private class JettyShutdownThread extends Thread{
		public void run() {
		    try{
				_jettyServer.stop();
		    }catch(InterruptedException e){
		    	errorShutdownException(e.toString());
		    }catch(Exception e){
		    	e.printStackTrace();
		    	errorShutdownException(e.toString());
		    }
		}
	}

	public String getStatus(){
		return _status;
	}

	/**
	 * Passes checkForDuplicate as false. The package's paths, which stopWebAppContexts has
	 * released, are therefore neither checked against nor recorded again in _usedContextPaths.
	 */
	public void refresh(String webPackage) {
        refresh(webPackage, false);
	}

	// Returns the name of the web application or HttpContext using the context path, or null.
	private String getWebAppForContextPath(String contextPath) {
		return (String) _usedContextPaths.get(contextPath);
	}

	/**
	 * Builds one context for one path. It gets its own SessionManager, uses the SSO security
	 * handler when the app server enables HTTP SSO, and sets virtual hosts, JACC settings, a JSP
	 * compile directory and the class-loader order from package properties.
	 */
	private SybWebAppContext newWebAppContext (String webAppName, String webPackage, String webAppDir, String contextPath, PropertyMap props) {
		SessionManager sessionManager = new SessionManager();

		String cookie = props.getProperty("useCookie", "true");
		// Only "true", ignoring case, enables cookies; for example "yes" turns cookie sessions
		// off.
		boolean useCookie = new Boolean(cookie).booleanValue();

		sessionManager.setUsingCookies(useCookie);

		SybSessionHandler sessionHandler = SybSessionHandler.getInstance();
		sessionHandler.setSessionManager(sessionManager);
		sessionHandler.setServer(_jettyServer);

		sessionManager.setSessionHandler(sessionHandler);

		SybWebAppContext context = null;
		ApplicationServer appserver = ApplicationServer.getInstance(ProcessInfo.getServerName(), false);
		boolean ssoEnabled = appserver.getHttpSSOEnabled();
		if (ssoEnabled) {
			context = new SybWebAppContext(webAppDir, contextPath, _jettyServer, sessionHandler, SybSSOSecHandler.getInstance());
		} else {
			context = new SybWebAppContext(webAppDir, contextPath, _jettyServer, sessionHandler);
		}

		String virtualHost[] = getVirtualHost(props);
		context.setVirtualHosts(virtualHost);

		String jaccContextId = null;
		String jaccMode = props.getProperty("jacc.mode", "");

		// Only "generate", ignoring case, sets a JACC context id and package; any other mode
		// clears the id.
		if(jaccMode.equalsIgnoreCase("generate")) {

			jaccContextId = getJaccContextId(props, webAppName);
			context.setJaccContextId(jaccContextId);
			context.setJaccPackageName(webPackage);
		} else {	
			context.setJaccContextId(null);
		}

		// If the web app directory exists, WEB-INF/compiled_jsps is created when missing and used
		// as the temp directory; a missing web app directory leaves the temp directory unset here.
		if (new java.io.File(webAppDir).exists()) {
			String compileJspDir = webAppDir + "/WEB-INF/compiled_jsps";

			if (!new java.io.File(compileJspDir).exists()) {
				FileUtil.mkdir(compileJspDir);
			}
			context.setTempDirectory(new java.io.File(compileJspDir));
		}

		String j2clProperty=props.getProperty("useJava2CompliantClassLoader", "");

		// "true", ignoring case, makes the context consult the parent class loader first.
		if (j2clProperty.equalsIgnoreCase("true")){
			context.setParentLoaderPriority(true);
		}


		return context;
	}

	/**
	 * Returns one context per usable context path of the package. Alternate paths come first and
	 * the main contextPath is appended last. With checkForDuplicate, each free path is claimed in
	 * _usedContextPaths before any context is built or started.
	 */
	private ArrayList getWebAppContexts(String webPackage, boolean checkForDuplicate)   {

		ArrayList contextList = new ArrayList();
		String contextPath = null;

		String webAppsDir = FileUtil.pretty(SystemProperties.getHome() + "/deploy/webapps");
		// For example "web.components.shop.war" gives the web app name "shop".
		String webAppName = StringUtil.removePrefix(webPackage,"web.components.");

		webAppName = StringUtil.removeSuffix(webAppName,".war");
		PropertyMap props = Repository.getInstance().getPackageProperties(webPackage);

		contextPath = getContextPath(props, webAppName);
		List contextPathList = getAlternateContextPath(props, webAppName);
		contextPathList.add(contextPath);

		if (checkForDuplicate){

			//If there are only contextPath there will be 1 item.
			//If there are alternateContextPath there will be 1 + m items
			for(int i=0; i < contextPathList.size(); i++) {

			    String path = (String)contextPathList.get(i);

			    String name = getWebAppForContextPath(path);

			    if (name != null) {

				    warnContextPathAlreadyUsed(path, name, webAppName);
				    // Removing shifts later entries left, so i-- re-examines the index. An
				    // alternate path equal to the main path is caught here too, because the
				    // alternate claims it first and the main path is then warned about and
				    // dropped.
				    contextPathList.remove(i);

				    i--;
			    }
			    else {
				    _usedContextPaths.put(path,webAppName);
				}
			}

			if (contextPathList.size() == 0) { //all paths are already used
				// An empty list makes addWebAppContext store an empty entry for the package and
				// start nothing.
				return contextList;
			}

		}

		// For example home/deploy/webapps/shop for the app "shop".
		String dirName = FileUtil.pretty(webAppsDir + "/" + webAppName);

		// Starting from this code we can create 1+ WebAppContext for each package


		for(int i = 0; i < contextPathList.size(); i++) {

				String path = (String)contextPathList.get(i);

				SybWebAppContext context = newWebAppContext(webAppName, webPackage, dirName, path, props);
				// Call the naming method of the web context
				if (i == 0){
				    // The package is bound in naming once, with the first context, which is the
				    // first alternate path when any exist.
				    NamingContext.getInstance(NamingContext.class).bindPackage(webPackage);
				}

				String clsName = props.getProperty("@DjcClassLoader");
				if (clsName == null || clsName.length() == 0) {
					clsName = "default";
				}

				// A value of the form name="X" selects loader X, e.g. name="shared" gives
				// "shared". It falls back to "default" when no property file exists for X; any
				// other value is used as it stands.
				if (clsName.startsWith("name=\"")) {

					clsName = clsName.substring(6, clsName.length() - 1);

					// Try to load configured DjcClassLoader properties, fall back to default
					// if not available

					PropertyMap loaderProps = Repository.getInstance().getOptionalProperties(DjcClassLoader.class, clsName);
					if (!loaderProps.fileExists()) {
						clsName = "default";
					}
				}

				DjcClassLoader cls = DjcClassLoader.getInstance(clsName);

				context.setClassLoader(cls);
				contextList.add(context);


		}

		return contextList;
	}

	/**
	 * Stops every context stored for the package, then removes each one from the Jetty server,
	 * unbinds the package from naming and releases its path. The _contextMap entry itself is left
	 * for the caller to remove or replace. Outside a refresh, distributed session managers are
	 * notified before their context stops.
	 */
	private void stopWebAppContexts(String webPackage, boolean partOfRefresh) throws Exception {

		synchronized(_contextMap) {

		    List contextList = (List)_contextMap.get(webPackage);

		    if (contextList != null) {

			for (int i = 0; i<contextList.size(); i++) {

			    SybWebAppContext context = (SybWebAppContext)contextList.get(i);			
			    String contextPath = context.getContextPath();

			    // An InterruptedException from stop leads to another attempt while the context
			    // still reports started; any other exception propagates to the caller.
			    while (context.isStarted()) {

				if (!partOfRefresh) {
				    SessionHandler handler = context.getSessionHandler();
				    org.mortbay.jetty.SessionManager manager = handler.getSessionManager();
				    if (manager instanceof DistributedSessionManager) {
					DistributedSessionManager distManager = (DistributedSessionManager) manager;
					distManager.notifyShutdown();
				    }
				}

				try {
				    context.stop();
				}
				catch (InterruptedException e) {
				    continue;
				}

				break;
			    }

			    _jettyServer.removeHandler(context);
			    NamingContext.getInstance(NamingContext.class).removeBind(webPackage);

			    _usedContextPaths.remove(contextPath);

			}
		    }
		}
	}

	/**
	 * Adds each context to the given collection during start, when Jetty's handler is not yet
	 * installed, or directly to the Jetty server when contexts is null, as in refresh. Each
	 * context gets its web services built and is then started. The package is recorded in
	 * _contextMap only after every context has started.
	 */
	private void addWebAppContext(String webPackage, boolean checkForDuplicate, ContextHandlerCollection contexts) throws Exception{

		String currentContextPath = null;

		synchronized(_contextMap) {
		    try {
			ArrayList contextList = getWebAppContexts(webPackage, checkForDuplicate);

			for (int i = 0; i<contextList.size(); i++) {
					SybWebAppContext context = (SybWebAppContext)contextList.get(i);
					currentContextPath = context.getContextPath();
					if(contexts != null){
						contexts.addHandler(context);
					}else{
						_jettyServer.addHandler(context);
					}
					_soapService.buildWebService(webPackage, context);

					context.start();
			}

			_contextMap.put(webPackage, contextList);
		    }catch(Exception e){
			if(currentContextPath!=null){
			    // Releases only the path of the context being processed when the failure happened.
			    _usedContextPaths.remove(currentContextPath);
			}

			throw e;
		    }
		}
	}

	/**
	 * Synchronized on this object, so refreshes do not overlap. It stops the package's contexts as
	 * a refresh, which skips distributed-session notification, then re-adds them under the same
	 * onStartFailure policy as start: "stop" rethrows, "continue" gives up, and any other value
	 * retries every 10 seconds.
	 */
	synchronized private void refresh(String webPackage, boolean checkForDuplicate) {
	    boolean addSuccessfull = false;
	    try {
		stopWebAppContexts(webPackage, true);
	    }
	    catch (Exception e) {
		throw new SystemException(e);
	    }
            while (!addSuccessfull) {
		try {
		    addWebAppContext(webPackage, checkForDuplicate, null);
		    addSuccessfull = true;
		} catch (Throwable t) {

		    ExceptionLog.getInstance().log(t, "com.sybase.djc.server.jetty.WebServer.refresh:" + webPackage);
		    PropertyMap packageProps = Repository.getInstance().getPackageProperties(webPackage);
		    String onStartFailure = packageProps.getProperty("onStartFailure", "continue");

		    if (onStartFailure.equals("stop")) {
			throw ExceptionUtil.rethrow(t);
		    }
		    else if (onStartFailure.equals("continue")) {
                	ExceptionLog.getInstance().log(t, "com.sybase.djc.server.jetty.WebServer.refresh:" + webPackage);
			break;
		    }

		    // FIXME: hardcoded
		    ThreadUtil.sleep(10 * 1000);
		}
	    }

	    try {
		// defaultContextHandler is re-registered only after a successful add; with "continue"
		// after a failure it is left as it was.
		if( addSuccessfull )
			refreshDefaultContextHandler();
	    } catch (Exception e) {
		throw new SystemException(e);
	    }
	}

	/**
	 * Removes the last HTTP context handler from the Jetty server, adds it back and starts it
	 * again; a start failure becomes a SystemException.
	 */
	private void refreshDefaultContextHandler() {
		if (defaultContextHandler != null){
			_jettyServer.removeHandler(defaultContextHandler);

			_jettyServer.addHandler(defaultContextHandler);

			try {
				defaultContextHandler.start();
			} catch (Exception e) {
				throw new SystemException(e);
			}
		}
	}

	/**
	 * Parses the comma-separated "alternateContextPath" property and adds a leading slash where
	 * missing, e.g. "shop2,/shop3" gives ["/shop2", "/shop3"]. The list is always mutable because
	 * getWebAppContexts appends the main path to it.
	 */
	private List getAlternateContextPath(PropertyMap props, String webAppName) {

		String contextPath = props.getProperty("alternateContextPath", "");

		if (contextPath.length() == 0) {
			return new ArrayList();
		}


		ArrayList list = ListUtil.getCommaSeparatedList(contextPath);

		for (int i = 0; i < list.size(); i++) {
			String path = (String)(list.get(i));

			if (!path.startsWith("/") ) {
				path = "/" + path;
			}

			list.set(i, path);
		}

		return list;
	}

	public void remove(String webPackage) {
		remove(webPackage,false);
	}

	/**
	 * ignoreError only swallows Throwables that are not Exceptions; exceptions are still rethrown
	 * as SystemException.
	 */
	public void removeContext(String webPackage) {
		remove(webPackage,false,true);
	}

	private void remove(String webPackage, boolean stopping) {
		remove(webPackage,stopping,false);
	}

	/**
	 * The _contextMap entry is dropped only after all of the package's contexts have stopped
	 * successfully.
	 */
	private void remove(String webPackage, boolean stopping, boolean ignoreError) {

		synchronized(_contextMap) {
			try {
				this.stopWebAppContexts(webPackage, false);
				_contextMap.remove(webPackage);
			}catch(Exception e) {
					throw new SystemException(e);
			} catch (Throwable t) {
				if( !ignoreError ) 
				{
			        throw new SystemException(t);
				}
			}
		}
	}




	/**
	 * Must run before start, which iterates _listeners and builds web services through
	 * _soapService; a later setListeners call replaces the empty list.
	 */
	protected void init() {
		_listeners =  new LinkedList();
		loadSoapService();
	}


	/**
	 * Loads the implementation once. Any failure, including a class that does not load, surfaces
	 * as a SystemException.
	 */
	protected synchronized void loadSoapService() {
		if( _soapService == null ) {
			Class c = ThreadContext.loadClass("com.sybase.djc.ws.server.SoapServiceImpl");
			try {
				_soapService = (SoapService)c.newInstance();
			} catch (Exception e) {
				throw new SystemException("Unable to load SoapServiceImpl: ",e);
			}
		}
	}

	protected String getContextPath(PropertyMap props, String webAppName) {

		String contextPath = props.getProperty("contextPath","");

		if (contextPath.length() == 0) {
			contextPath = webAppName.replace('.','/');
		}

		if (!contextPath.startsWith("/") ) {
			contextPath = "/" + contextPath;
		}

		if (!contextPath.equals("/")) {
			contextPath = StringUtil.removeSuffix(contextPath,"*");
			contextPath = StringUtil.removeSuffix(contextPath,"/");
		}

		return contextPath;
	}

	protected String getJaccContextId(PropertyMap props, String webAppName) {

		// Returns the "jacc.contextID" property, or an empty string when it is unset; webAppName
		// is not used here.
		return props.getProperty("jacc.contextID", "");
	}

	protected String[] getVirtualHost(PropertyMap props){

		// Splits the comma-separated "virtualHost" property into an array; an empty property is
		// passed on as null.
		String virtualHost = props.getProperty("virtualHost", "");
		if (virtualHost.length()==0){
			virtualHost = null;
		}
		return ListUtil.getStringArray(ListUtil.getCommaSeparatedList(virtualHost));
	}

	protected boolean isAdminWebApp(String webApp){
		// Case-sensitive exact match against three names.
		return webApp.equals("wfs") || webApp.equals("wsh") || webApp.equals("wmc");
	}

	/**
	 * Message and format methods; each signature matches a FormatMethod or LogMethod entry in the
	 * companion attribute table, which supplies its text.
	 */
	protected abstract String formatAcceptingConnections(String protocol, String host, String port);

	protected abstract String infoUsingDirectory(String webAppName, String warFile, String dirName);

	public abstract void infoExceptionWithStackTrace(String exceptionClassName, String stackTrace);

	public abstract void warnDefaultingHttpContextPathTo(String httpContextPath);

	public abstract void warnInvalidSecurityProfile(String profile);

	public abstract void errorShutdownException(String except);

	public abstract void errorCouldNotStartRequestLogContext(Throwable th);

	public abstract void warnContextPathAlreadyUsed(String contextPath, String webapp, String unavailableWebapp);

	public abstract void warnHttpContextNotAvailable(String contextPath, String webapp, String unavailableHttpContext);

	public abstract void warnFailedToStartWebServer(Throwable th);
	
	public abstract void debugFailedToStartWebServer(Throwable th);
	
	/**
	 * Uses the first listener whose protocol is exactly "http", appending the statistics command
	 * path to the listener's string form. It prints nothing when no such listener exists.
	 */
	private void showStatisticsURL() {
        // Print the statistics URL of the first http listener
        List httpList = ApplicationServer.getHttpListeners(ProcessInfo.getServerName());
        String httpStatisticsURL = "";
        for (int idx = 0; idx < httpList.size(); idx++) {
            SocketListener listener = (SocketListener) httpList.get(idx);
            if (listener.getProtocol().equals("http")) {
                httpStatisticsURL = listener.toString() + "/wsh/run?command=get-statistics";
                System.out.println("The Statistics URL is " + httpStatisticsURL);
                break;
            }
        }
	}
}
