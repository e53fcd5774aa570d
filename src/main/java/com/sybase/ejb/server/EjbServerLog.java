package com.sybase.ejb.server;

import com.sybase.djc.Component;

public abstract class EjbServerLog
{
  /**
   * Component handle through which the shared log instance is obtained; the concrete class is not
   * named here.
   */
  public static final Component component = new Component(EjbServerLog.class);
  /**
   * Returns the shared instance held by the component, cast to this type; every caller gets the
   * message texts and log methods declared below.
   */
  public static final EjbServerLog getInstance() { return (EjbServerLog)component.getInstance(); }

  /** enterprise bean does not have a local interface. */
  public abstract String formatBeanHasNoLocalInterface();

  /** enterprise bean does not have a local home interface. */
  public abstract String formatBeanHasNoLocalHomeInterface();

  /** enterprise bean does not have a remote interface. */
  public abstract String formatBeanHasNoRemoteInterface();

  /** enterprise bean does not have a remote home interface. */
  public abstract String formatBeanHasNoRemoteHomeInterface();

  /** bean instance has no current identity. */
  public abstract String formatBeanInstanceHasNoCurrentIdentity();

  /** bean instance was discarded due to explicit removal or previous system exception. */
  public abstract String formatBeanInstanceWasDiscarded();

  /** deprecated method; please use ${alternative}. */
  public abstract String formatDeprecatedMethod(String alternative);

  /** no security context is available for this call. */
  public abstract String formatNoSecurityContextForCall();

  /** getEJBObject cannot be called from a finder method. */
  public abstract String formatNoGetEJBObjectInFinder();

  /** getEJBLocalObject cannot be called from a finder method. */
  public abstract String formatNoGetEJBLocalObjectInFinder();

  /** getEJBObject cannot be called from a setEjbContext method. */
  public abstract String formatNoGetEJBObjectInSetContext();

  /** getEJBLocalObject cannot be called from a setEjbContext method. */
  public abstract String formatNoGetEJBLocalObjectInSetContext();

  /** getPrimaryKey cannot be called from a finder method. */
  public abstract String formatNoGetPrimaryKeyInFinder();

  /** session bean has no primary key. */
  public abstract String formatSessionBeanHasNoPrimaryKey();

  /** session bean has no primary key class. */
  public abstract String formatSessionBeanHasNoPrimaryKeyClass();

  /** The UserTransaction object is only accessible to instances using
      bean-managed transaction demarcation. */
  public abstract String formatUserTransactionAccessNotPermitted();

  /** The UserTransaction object not accessible inside setEJBContext methods. */
  public abstract String formatUserTransactionAccessNotPermittedInSetContext();

  /** The 'ejbCreate' method is missing from EJB class '${ejbClass}'. */
  public abstract String errorEjbCreateIsMissing(Class ejbClass);

  /** Starting Message Listener: ${component}. */
  public abstract void infoStartingMessageListener(String component);

}
