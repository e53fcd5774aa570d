/*
 * Session Manager that forwards ping and _wait to a wrapped Manager but opens sessions itself
 * against the server at a stored URL. getInstance takes an instance from the component and calls
 * init, which has to run before any other method can work. createSession builds a naming context
 * with the caller's credentials, points a fresh Manager stub at the server's manager object key
 * and asks that stub for the session.
 */
package com.sybase.CORBA;

import SessionManager.Manager;
import SessionManager.Session;

import com.sybase.djc.Component;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.rmi.iiop.client.UrlInfo;

import java.util.Properties;

public abstract class ManagerProxy implements Manager
  {

  // CONSTANTS

  public static final Component component = new Component (ManagerProxy.class);


  // LOCAL VARIABLES

  protected Manager _manager;
  protected Properties _props;
  protected String _url;
  

  // PUBLIC

  /**
  * Factory method.
  */
  public static ManagerProxy getInstance (Manager manager, Properties props, String url)
    {
    ManagerProxy proxy = (ManagerProxy)component.getInstance ();
    proxy.init (manager, props, url);
    return (proxy);
    }


  public void ping ()
    {
    _manager.ping ();
    }

  public void _wait (int timeout)
    {
    _manager._wait (timeout);
    }

  public Session createSession (String user, String password)
    {
    Properties props = new Properties ();
    // Copying _props first lets the entries below override same-named keys without changing
    // _props; _props must not be null here.
    props.putAll (_props);
    props.put ("com.sybase.CORBA", "true");
    props.put ("java.naming.provider.url", _url);
    props.put ("java.naming.security.principal", user);
    props.put ("java.naming.security.credentials", password);
    ClientNamingContext nc = ClientNamingContext.getInstance (props);
    com.sybase.djc.rmi.iiop.ObjectRef ref = (com.sybase.djc.rmi.iiop.ObjectRef)nc.getServerNamingContext ();
    Manager manager = (Manager)StubFactory.getInstance ().getStub (Manager.class);
    com.sybase.djc.rmi.iiop.ObjectRef session = (com.sybase.djc.rmi.iiop.ObjectRef)manager;
    session.$setIiopStyle (com.sybase.djc.rmi.iiop.ObjectRef.IIOP_STYLE_CTS);
    session.$setNamingContext (nc);
    session.$setIOR (ref.$getIOR ());
    // With the server naming context's IOR and this object key, the stub addresses the manager
    // object rather than the naming context.
    session.$setObjectKey (ORB.MANAGER_OBJECT_KEY);
    return (manager.createSession (user, password)); 
    }

  public Manager getManager ()
    {
    return (_manager);
    }

  // PROTECTED


  protected void init (Manager manager, Properties props, String url)
    {
    _manager = manager;
    _props = props;
    UrlInfo urInfo = UrlInfo.getInstance (url);
    _url = urInfo.toStringNoComponent ();
    }

  }
