/*
 * Deploys one DJC web application as a Jetty WebAppContext. Both constructors hand the session and
 * optional security handlers to Jetty, and then initialize sets the WAR and paths, the session
 * cookie domain, the configuration classes, the security manager and an optional custom event
 * listener. Each request passes through handle, which may override the scheme from a redirector
 * header and sets the JACC context ID and the current request on the security manager before Jetty
 * processes it. setDistributable swaps in a distributed session manager, and the nested servlet
 * context reports a minor version of 4.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.SystemException;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.WebApplicationContext;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.web.distributed.DistributedSessionManager;

import java.io.IOException;
import java.util.EventListener;
import java.util.Map;

import javax.security.jacc.PolicyContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.mortbay.jetty.Request;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.security.SecurityHandler;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.servlet.SessionHandler;
import org.mortbay.jetty.webapp.WebAppContext;
import org.mortbay.resource.Resource;

public class SybWebAppContext extends WebAppContext {
  public static final String REDIRECTOR_HEADER = "sybaseredirectorclient";

  private WebApplicationContext _webAppContext = null;

  private String _jaccContextId = null;

  private String _jaccPackageName = null;

  private com.sybase.djc.security.SecurityManager securityManager;

  private EventListener _customListener = null;

  public SybWebAppContext(final String webApp, final String contextPath,
      final Server server, final SessionHandler SessionHandler,
      final SecurityHandler secHandler) {

    // Passing null for the security handler leaves the context without container security.
    super(secHandler, SessionHandler, null, null);

    this.initialize(webApp, contextPath, server);

  }

  public SybWebAppContext(final String webApp, final String contextPath,
      final Server server, final SessionHandler SessionHandler) {

    super(null, SessionHandler, null, null);

    this.initialize(webApp, contextPath, server);

  }

  private void initialize(final String webApp, final String contextPath,
      final Server server) {

    // The servlet context is replaced first, so everything configured after it sees the subclass
    // that reports the 2.4 minor version.
    _scontext = new SybSContext();

    setWar(webApp);
    setExtractWAR(true);

    setResourceBase(webApp);

    setContextPath(contextPath);
    setDisplayName(contextPath);
    setServer(server);

    // Set the session domain from the server's domain name
    String domain = ApplicationServer.getDomainName();
    // Only a non-empty domain is stored, under the init parameter Jetty's session manager reads
    // for the cookie domain; otherwise the default cookie domain is used.
    if (null != domain && domain.length() > 0) {
      Map params = getInitParams();
      params.put("org.mortbay.jetty.servlet.SessionDomain", domain);
    }

    try {
      setBaseResource(Resource.newResource(webApp));
    } catch (IOException e) {
      // The IOException is rethrown unchecked, so a bad WAR path makes the constructor fail.
      throw new SystemException(e);
    }

    _webAppContext = WebApplicationContext.getInstance(webApp);

    // Jetty applies these in list order: WEB-INF setup runs first, then descriptor parsing, then
    // jetty-web.xml, then tag libraries.
    final String[] classesList = {
        "org.mortbay.jetty.webapp.WebInfConfiguration",

        // sybase configuration uses our own xml parser to avoid using
        // a SAX parser that could cause a recursive load
        "com.sybase.djc.server.jetty.SybXmlConfiguration",

        "org.mortbay.jetty.webapp.JettyWebXmlConfiguration",
        "org.mortbay.jetty.webapp.TagLibConfiguration" };

    setConfigurationClasses(classesList);

    securityManager = com.sybase.djc.security.SecurityManager.getInstance();

    // custom HttpWebAppEventListener
    ApplicationServer appserver = ApplicationServer.getInstance(ProcessInfo
        .getServerName(), false);
    String eventListener = appserver.getHttpWebAppEventListener();
    if (null != eventListener && eventListener.length() > 0) {
      try {
        // Any failure to load or instantiate the class, including a class that is not an
        // EventListener, is swallowed, and the application starts without the listener.
        Class listenerClass = loadClass(eventListener);
        _customListener = (EventListener) listenerClass.newInstance();
        if (_customListener instanceof EventListener) {
          addEventListener(_customListener);
        }
      } catch (Exception e) {
        // a listener that cannot be loaded is ignored
      }
    }
  }

  public void handle(final String target, HttpServletRequest request,
      HttpServletResponse response, int dispatch) throws IOException,
      ServletException {

    try {

      String redirector_header = request.getHeader(REDIRECTOR_HEADER);

      if (redirector_header != null) {

        // A non-empty scheme from the header replaces the request's scheme, so the request reports
        // the scheme that the redirector client used.
        String scheme = StringUtil.afterFirst(",", redirector_header);

        if ((null != scheme) && (scheme.length() != 0)) {

          // The cast assumes Jetty's own Request implementation is handed to this context.
          Request jettyRequest = (Request) request;

          jettyRequest.setScheme(scheme);
        }
      }

      if (_jaccContextId != null) {
        // The JACC context ID is bound to the current thread before any security check runs for
        // this request.
        PolicyContext.setContextID(_jaccContextId);
      }

      // The request is registered before delegation so that security checks made during handling
      // can reach it.
      securityManager.setCurrentHttpRequest(request);

      super.handle(target, request, response, dispatch);
    } finally {
      if (_jaccContextId != null) {
        securityManager.setCurrentHttpRequest(null);
      }
    }
  }

  public void setJaccContextId(final String jaccContextId) {
    _jaccContextId = jaccContextId;
  }

  public String getJaccContextId() {
    return _jaccContextId;
  }

  public void setJaccPackageName(final String jaccPackageName) {
    _jaccPackageName = jaccPackageName;
  }

  public String getJaccPackageName() {
    return _jaccPackageName;
  }

  /* override super to set DJC session manager */
  /*
   * (non-Javadoc)
   * 
   * @see org.mortbay.jetty.servlet.Context#setDistributable(boolean)
   */
  @Override
  public void setDistributable(boolean distributable) {

    super.setDistributable(distributable);

    // Passing false keeps the current session manager; passing true requires the session handler
    // given to the constructor, whose manager is then replaced.
    if (distributable) {

      DistributedSessionManager manager = new DistributedSessionManager();

      _sessionHandler.setSessionManager(manager);
    }
  }

  /*
   * Servlet context of this web application.
   */
  public class SybSContext extends Context.SContext {

    public SybSContext() {
      super();
    }

    /*
     * HttpServlet2.4 API support. return Servlet2.4 API
     * 
     * @see javax.servlet.ServletContext#getMinorVersion()
     */
    public int getMinorVersion() {
      // Servlets see minor version 4, so together with the inherited major version the context
      // reports Servlet 2.4.
      return 4;
    }
  }
}
