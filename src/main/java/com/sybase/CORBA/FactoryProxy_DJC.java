/*
 * Final concrete subclass of FactoryProxy; its four methods, create, create__1, create__2 and
 * _ids, each throw MethodNotImplementedException, while the working create overloads come from
 * FactoryProxy.
 */
package com.sybase.CORBA;

import SessionManager.Session;

import com.sybase.djc.MethodNotImplementedException;

public final class FactoryProxy_DJC extends FactoryProxy
  {

  public org.omg.CORBA.Object create ()
    {
    throw new MethodNotImplementedException ();
    }

  public org.omg.CORBA.Object create__1 (Session session)
    {
    throw new MethodNotImplementedException ();
    }

  public org.omg.CORBA.Object create__2 (String user, String password)
    {
    throw new MethodNotImplementedException ();
    }

  public String[] _ids ()
    {
    throw new MethodNotImplementedException ();
    }

  }
