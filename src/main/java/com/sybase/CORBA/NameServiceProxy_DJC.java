/*
 * Final concrete subclass of NameServiceProxy that supplies each remaining org.omg.CORBA.Object
 * and NamingContextExt method with a body throwing MethodNotImplementedException. Only resolve and
 * resolve_str, inherited from NameServiceProxy, do any work on this proxy, so the naming context
 * can be read through lookups but not modified, listed or converted between name forms.
 */
package com.sybase.CORBA;

import com.sybase.djc.MethodNotImplementedException;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.DomainManager;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Policy;
import org.omg.CORBA.Request;
import org.omg.CORBA.SetOverrideType;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExtPackage.InvalidAddress;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;

public final class NameServiceProxy_DJC extends NameServiceProxy
  {

  /**
   * Dynamic invocation is unavailable: both _create_request overloads and _request throw before
   * any request object exists.
   */
  public Request _create_request (Context context, String operation, NVList parameters, NamedValue returnValue)
    {
    throw new MethodNotImplementedException ();
    }

  public Request _create_request (Context context, String operation, NVList parameters, NamedValue returnValue, ExceptionList exceptions, ContextList contexts)
    {
    throw new MethodNotImplementedException ();
    }

  /**
   * _duplicate and _release also throw; neither copies nor frees anything.
   */
  public org.omg.CORBA.Object _duplicate ()
    {
    throw new MethodNotImplementedException ();
    }

  public DomainManager[] _get_domain_managers ()
    {
    throw new MethodNotImplementedException ();
    }

  public org.omg.CORBA.Object _get_interface_def ()
    {
    throw new MethodNotImplementedException ();
    }

  /**
   * Policy and domain queries throw instead of returning defaults, so code that probes them before
   * use fails at this call.
   */
  public Policy _get_policy (int policyType)
    {
    throw new MethodNotImplementedException ();
    }

  public int _hash (int maximum)
    {
    throw new MethodNotImplementedException ();
    }

  /**
   * _is_a throws rather than answering false, unlike FactoryProxy._is_a, which accepts every id.
   */
  public boolean _is_a (String repositoryId)
    {
    throw new MethodNotImplementedException ();
    }

  public boolean _is_equivalent (org.omg.CORBA.Object other)
    {
    throw new MethodNotImplementedException ();
    }

  public boolean _non_existent ()
    {
    throw new MethodNotImplementedException ();
    }

  public void _release ()
    {
    throw new MethodNotImplementedException ();
    }

  public Request _request (String operation)
    {
    throw new MethodNotImplementedException ();
    }

  public org.omg.CORBA.Object _set_policy_override (Policy[] policies, SetOverrideType setOverrideType)
    {
    throw new MethodNotImplementedException ();
    }

  /**
   * Every binding change, bind, bind_context, bind_new_context, rebind, rebind_context and unbind,
   * throws MethodNotImplementedException before any declared naming exception can arise, so the
   * service cannot be changed through this proxy.
   */
  public void bind (NameComponent[] name, org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName, AlreadyBound
    {
    throw new MethodNotImplementedException ();
    }

  public void bind_context (NameComponent[] name, NamingContext nc) throws NotFound, CannotProceed, InvalidName, AlreadyBound
    {
    throw new MethodNotImplementedException ();
    }

  public NamingContext bind_new_context (NameComponent[] name) throws NotFound, AlreadyBound, CannotProceed, InvalidName
    {
    throw new MethodNotImplementedException ();
    }

  /**
   * destroy never reports NotEmpty; it throws MethodNotImplementedException whatever the state.
   */
  public void destroy () throws NotEmpty
    {
    throw new MethodNotImplementedException ();
    }

  /**
   * Nothing is written to the holders; they are left untouched and the call throws.
   */
  public void list (int how_many, BindingListHolder bl, BindingIteratorHolder bi)
    {
    throw new MethodNotImplementedException ();
    }

  public NamingContext new_context ()
    {
    throw new MethodNotImplementedException ();
    }

  public void rebind (NameComponent[] name, org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName
    {
    throw new MethodNotImplementedException ();
    }

  public void rebind_context (NameComponent[] name, NamingContext nc) throws NotFound, CannotProceed, InvalidName
    {
    throw new MethodNotImplementedException ();
    }

  /**
   * Name conversion is unavailable here even though NameServiceProxy has its own protected
   * toString for flattening components; to_name, to_string and to_url all throw.
   */
  public NameComponent[] to_name(java.lang.String sn) throws InvalidName
    {
    throw new MethodNotImplementedException ();
    }

  public String to_string (NameComponent[] n) throws InvalidName
    {
    throw new MethodNotImplementedException ();
    }

  public String to_url (String addr, String sn) throws InvalidAddress, InvalidName
    {
    throw new MethodNotImplementedException ();
    }

  public void unbind (NameComponent[] name) throws NotFound, CannotProceed, InvalidName
    {
    throw new MethodNotImplementedException ();
    }

  }
