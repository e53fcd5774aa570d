/*
 * Naming context that builds objects for a name instead of looking bindings up. resolve flattens
 * the name components into a string; resolve_str starts an ORB of class com.sybase.CORBA.ORB from
 * the stored properties, turns the stored URL into a Manager, and returns that Manager for
 * "AuthenticationService" or wraps it in a FactoryProxy for any other name. getInstance sets URL
 * and properties through init.
 */
package com.sybase.CORBA;

import SessionManager.Manager;

import com.sybase.djc.Component;

import java.util.Properties;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;

public abstract class NameServiceProxy implements NamingContextExt
  {

  // CONSTANTS

  public static final Component component = new Component (NameServiceProxy.class);


  // LOCAL VARIABLES

  protected String _url;
  protected Properties _props;


  // STATIC PUBLIC

  /**
  * Factory method.
  */
  public static NameServiceProxy getInstance (String url, Properties props)
    {
    NameServiceProxy proxy = (NameServiceProxy)component.getInstance ();
    proxy.init (url, props);
    return (proxy);
    }


  public org.omg.CORBA.Object resolve (NameComponent[] name) throws NotFound, CannotProceed, InvalidName
    {
    String name_str = toString (name);
    return (resolve_str (name_str));
    }

  public org.omg.CORBA.Object resolve_str(java.lang.String n) throws NotFound, CannotProceed, InvalidName
    {
    // resolve lookup to return bean instance
    if (_props == null)
      {
      _props = new Properties ();
      }
    // This writes into the Properties given to init, so the caller's object gains the ORBClass
    // entry; each call also initialises a new ORB.
    _props.put ("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, _props);
    Manager manager = (Manager)orb.string_to_object (_url);
    if ((n != null) && n.equals ("AuthenticationService"))
      {
      return (manager);
      }
    // A null name also ends up here, giving a FactoryProxy with a null name.
    return (FactoryProxy.getInstance (manager, n));
    }


  // PROTECTED

  protected void init (String url, Properties props)
    {
    _url = url;
    _props = props;
    }

  /**
  * Joins the name components with '/', appending ",kind=" for non-empty kinds.
  */
  protected String toString (NameComponent[] n)
    {
    StringBuffer s = new StringBuffer ();
    for (int i=0, last=n.length; i < last; i++)
      {
      if (i > 0)
        {
        s.append ('/');
        }
      s.append (n[i].id);
      // For example, ids a and b with kinds empty and k give "a/b,kind=k"; an empty array gives an
      // empty string, and a null kind throws NullPointerException.
      if (n[i].kind.length () > 0)
        {
        s.append (",kind=");
        s.append (n[i].kind);
        }
      }
  
    return (s.toString ());
    }



  }
