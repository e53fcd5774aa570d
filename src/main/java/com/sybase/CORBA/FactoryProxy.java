/*
 * CORBA object that stands for one named bean. getInstance takes an instance from the component
 * and binds it to a session Manager and a name. Each create call gets a session, either a new one
 * opened by the manager with the given credentials or the one passed in, and asks that session to
 * create the bean by the stored name.
 */
package com.sybase.CORBA;

import SessionManager.Factory;
import SessionManager.Manager;
import SessionManager.Session;

import com.sybase.djc.Component;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class FactoryProxy extends ObjectImpl implements Factory
  {

  // CONSTANTS

  public static final Component component = new Component (FactoryProxy.class);


  // LOCAL VARIABLES

  protected Manager _manager; // Session Manager Object
  protected String _name; // bean's name


  // PUBLIC

  /**
  * Factory method.
  */
  public static FactoryProxy getInstance (Manager manager, String name)
    {
    FactoryProxy proxy = (FactoryProxy)component.getInstance ();
    proxy.init (manager, name);
    return (proxy);
    }

  /**
  * Creating session implicitly.
  */
  public org.omg.CORBA.Object create (String user, String password)
    {
    Session session = _manager.createSession (user, password);
    return (session.create (_name));
    }
  
  public org.omg.CORBA.Object create (Session session)
    {
    return (session.create (_name));
    }


  // PROTECTED METHODS

  protected void init (Manager manager, String name)
    {
    _manager = manager;
    _name = name;
    }

  public boolean _is_a (String repositoryId)
    {
    // Any repository id is accepted, so type checks on this proxy always succeed.
    return (true);
    }
  }
