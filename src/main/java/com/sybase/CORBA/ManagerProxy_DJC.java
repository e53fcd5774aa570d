/*
 * Final concrete subclass of ManagerProxy that supplies the org.omg.CORBA.Object methods by
 * forwarding each call to the wrapped _manager and returning its result unchanged, matching the
 * delegation to "_manager" declared in ManagerProxy$SA. Because every method here goes to
 * _manager, init must have set it, or the call throws NullPointerException.
 */
package com.sybase.CORBA;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.DomainManager;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Policy;
import org.omg.CORBA.Request;
import org.omg.CORBA.SetOverrideType;

public final class ManagerProxy_DJC extends ManagerProxy
  {

  public Request _create_request (Context context, String operation, NVList parameters, NamedValue returnValue)
    {
    Request result = _manager._create_request (context, operation, parameters, returnValue);
    return result;
    }

  public Request _create_request (Context context, String operation, NVList parameters, NamedValue returnValue, ExceptionList exceptions, ContextList contexts)
    {
    Request result = _manager._create_request (context, operation, parameters, returnValue, exceptions, contexts);
    return result;
    }

  /**
   * The duplicate comes from the wrapped manager, so it refers to that manager and not to this
   * proxy.
   */
  public org.omg.CORBA.Object _duplicate ()
    {
    org.omg.CORBA.Object result = _manager._duplicate ();
    return result;
    }

  public DomainManager[] _get_domain_managers ()
    {
    DomainManager[] result = _manager._get_domain_managers ();
    return result;
    }

  public org.omg.CORBA.Object _get_interface_def ()
    {
    org.omg.CORBA.Object result = _manager._get_interface_def ();
    return result;
    }

  public Policy _get_policy (int policyType)
    {
    Policy result = _manager._get_policy (policyType);
    return result;
    }

  public int _hash (int maximum)
    {
    int result = _manager._hash (maximum);
    return result;
    }

  /**
   * The answer is the wrapped manager's, so it describes that object rather than this proxy.
   */
  public boolean _is_a (String repositoryId)
    {
    boolean result = _manager._is_a (repositoryId);
    return result;
    }

  public boolean _is_equivalent (org.omg.CORBA.Object other)
    {
    boolean result = _manager._is_equivalent (other);
    return result;
    }

  public boolean _non_existent ()
    {
    boolean result = _manager._non_existent ();
    return result;
    }

  public void _release ()
    {
    // _manager is not cleared, so later calls still forward to the released reference.
    _manager._release ();
    }

  public Request _request (String operation)
    {
    // Requests created here target the wrapped manager.
    Request result = _manager._request (operation);
    return result;
    }

  public org.omg.CORBA.Object _set_policy_override (Policy[] policies, SetOverrideType setOverrideType)
    {
    org.omg.CORBA.Object result = _manager._set_policy_override (policies, setOverrideType);
    return result;
    }

  }
