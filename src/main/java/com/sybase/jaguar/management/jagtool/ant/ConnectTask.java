package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.LocalJTContext;

import org.apache.tools.ant.BuildException;

/**
 * Ant task for connecting to the jagtool server.
 */
public class ConnectTask
extends JagTask
{

  /**
   * These constants name the Ant attributes that map onto the setters below.
   */
  public static final String HOST_PROP = "host";

  public static final String PORT_PROP = "port";

  public static final String USER_PROP = "user";

  public static final String PASSWORD_PROP = "password";

  
  /**
   * This is a shared, per-class bundle of localized messages used for error and status text.
   */
  private static JTResourceManager _resources = new JTResourceManager(ConnectTask.class);

  private String _hostProp;

  private String _portProp;

  private String _userProp;

  private String _passwordProp;

  private String _serverName;

  
  

  /**
   * Set the local server for the context.
   * 
   * @param serverName
   *          the name of the local server.
   * @throws Exception
   */
  public void setLocalServer(
      String serverName)
      throws Exception
  {
    // When this is set, execute() builds a local context for the named server instead of a remote
    // connection.
    _serverName = serverName;
  }


  /**
   * Sets the host property.
   * 
   * @param hostProp
   *          The value of the property.
   */
  public void setHost(
      String hostProp)
      throws Exception
  {
    _hostProp = hostProp;
  }


  /**
   * Sets the port property.
   * 
   * @param portProp
   *          The value of the property.
   */
  public void setPort(
      String portProp)
      throws Exception
  {
    _portProp = portProp;
  }


  /**
   * Sets the user property.
   * 
   * @param userProp
   *          The value of the property.
   */
  public void setUser(
      String userProp)
      throws Exception
  {
    _userProp = userProp;
  }


  /**
   * Sets the password property.
   * 
   * @param passwordProp
   *          The value of the property.
   */
  public void setPassword(
      String passwordProp)
      throws Exception
  {
    _passwordProp = passwordProp;
  }


  /**
   * Perform work.
   */
  public void execute()
      throws BuildException
  {
    BaseJTContext context = null;
    
    // With no local server named, a plain JTContext is used, and host, port, user and password
    // apply to it.
    if (_serverName == null) {
      context = new JTContext();
      
    } else {
      try {
        context = new LocalJTContext();
        ((LocalJTContext) context).init(_serverName);
      } catch (ClassNotFoundException ex) {
        // A ClassNotFoundException from init() is reported as a missing repository implementation;
        // the original exception is not attached.
        throw new BuildException(_resources.getString("noRepositoryImpl"));
      }
      // A named server that does not exist fails the build before any connection settings are
      // applied.
      if(!((LocalJTContext) context).serverExists())
          throw new BuildException(_resources.getString("noSuchServerMsg", new String[] { _serverName }));

    }
    
    // Each value is applied only when its attribute was given, so the context keeps its own
    // default for anything left unset.
    if (_hostProp != null) {
      context.setHostName(_hostProp);
    }

    if (_portProp != null) {
      context.setPort(_portProp);
    }

    if (_userProp != null) {
      context.setUserName(_userProp);
    }

    if (_passwordProp != null) {
      context.setPassword(_passwordProp);
    }

    try {
      // initialize() runs only after every override is applied; reordering these steps would
      // connect with the defaults.
      context.initialize();
    } catch (Exception ex) {
      // The message reports the host and port in effect, including defaults, which helps when the
      // attributes were left out.
      throw new BuildException(_resources.getString("connectFailMsg", new String[] { context.getHostName(), context.getPort() }), ex);
    }

    // The shared context is stored only after a successful initialize, so the later tasks'
    // checkConnected() sees no half-built context.
    setSharedContext(context);
    if (_serverName == null) {
      // The success message for a remote context names host, port and user; a local context is
      // reported by its server name instead.
      log(_resources.getString("connectSuccessMsg", new String[] { context.getHostName(), context.getPort(), context.getUserName() }));
    } else {
      log(_resources.getString("usingSuccessMsg", new String[] { _serverName }));
    }
  }

}
