package com.sybase.ejb.server;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

// Implementation class for log aspect EjbServerLog.
public final class EjbServerLog_DJC
extends EjbServerLog
{
  /**
   * One log shared by all instances, keyed by the abstract class so level settings apply under the
   * EjbServerLog name.
   */
  static Log log = LogManager.getInstance().getLog(EjbServerLog.class);

  public EjbServerLog_DJC()
  {
    super();
  }

  /**
   * Builds the message even when error logging is off, because callers also use the returned text.
   */
  public String errorEjbCreateIsMissing(java.lang.Class ejbClass)
  {
    String result0;
    // Formatting runs before the level check, so a failing bundle lookup throws whether or not
    // error logging is enabled.
    result0 = format_errorEjbCreateIsMissing(ejbClass);
    if (log.error())
    log.error(this, "errorEjbCreateIsMissing", result0);
    return result0;
  }

  /**
   * The text comes from the message bundle under the fully qualified method key, so editing the
   * pattern in EjbServerLog$SA alone does not change the output.
   */
  public String format_errorEjbCreateIsMissing(final java.lang.Class ejbClass)
  {

    Object args[] = {ejbClass};
    // The bundle is looked up on every call; nothing here caches it.
    LogMessageBundle metaBundle = 
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String msg = metaBundle.getLogMessage(
        "com.sybase.ejb.server.EjbServerLog.errorEjbCreateIsMissing", args);
    return msg;
  }


  /** Pattern: formatBeanHasNoLocalInterface()
   PatternElement: Text(enterprise bean does not have a local interface). 
   */
  public String formatBeanHasNoLocalInterface()
  {
    return "enterprise bean does not have a local interface";
  }

  /** Pattern: formatBeanHasNoLocalHomeInterface()
   PatternElement: Text(enterprise bean does not have a local home interface). 
   */
  public String formatBeanHasNoLocalHomeInterface()
  {
    return "enterprise bean does not have a local home interface";
  }

  /** Pattern: formatBeanHasNoRemoteInterface()
   PatternElement: Text(enterprise bean does not have a remote interface). 
   */
  public String formatBeanHasNoRemoteInterface()
  {
    return "enterprise bean does not have a remote interface";
  }

  /** Pattern: formatBeanHasNoRemoteHomeInterface()
   PatternElement: Text(enterprise bean does not have a remote home interface). 
   */
  public String formatBeanHasNoRemoteHomeInterface()
  {
    return "enterprise bean does not have a remote home interface";
  }

  /** Pattern: formatBeanInstanceHasNoCurrentIdentity()
   PatternElement: Text(bean instance has no current identity). 
   */
  public String formatBeanInstanceHasNoCurrentIdentity()
  {
    return "bean instance has no current identity";
  }

  /** Pattern: formatBeanInstanceWasDiscarded()
   PatternElement: Text(bean instance was discarded due to explicit removal or previous system exception). 
   */
  public String formatBeanInstanceWasDiscarded()
  {
    return "bean instance was discarded due to explicit removal or previous system exception";
  }

  /** Pattern: formatDeprecatedMethod(java.lang.String alternative).
      PatternElement: TextReplacement(Argument(alternative)). 
   */
  public String formatDeprecatedMethod(final java.lang.String alternative)
  {
    // With alternative "foo", the result is "deprecated method; please use foo"; how a null
    // alternative is rendered depends on FormatBuffer.format.
    FormatBuffer fm = new FormatBuffer();
    fm.append("deprecated method; please use "); fm.format(alternative);
    return fm.toString();
  }

  /** Pattern: formatNoGetEJBLocalObjectInFinder()
   PatternElement: Text(getEJBLocalObject cannot be called from a finder method). 
   */
  public String formatNoGetEJBLocalObjectInFinder()
  {
    return "getEJBLocalObject cannot be called from a finder method";
  }

  /** Pattern: formatNoGetEJBLocalObjectInSetContext()
   PatternElement: Text(getEJBLocalObject cannot be called from a setEjbContext method). 
   */
  public String formatNoGetEJBLocalObjectInSetContext()
  {
    return "getEJBLocalObject cannot be called from a setEjbContext method";
  }

  /** Pattern: formatNoGetEJBObjectInFinder()
   PatternElement: Text(getEJBObject cannot be called from a finder method). 
   */
  public String formatNoGetEJBObjectInFinder()
  {
    return "getEJBObject cannot be called from a finder method";
  }

  /** Pattern: formatNoGetEJBObjectInSetContext()
   PatternElement: Text(getEJBObject cannot be called from a setEjbContext method). 
   */
  public String formatNoGetEJBObjectInSetContext()
  {
    return "getEJBObject cannot be called from a setEjbContext method";
  }

  /** Pattern: formatNoGetPrimaryKeyInFinder()
   PatternElement: Text(getPrimaryKey cannot be called from a finder method). 
   */
  public String formatNoGetPrimaryKeyInFinder()
  {
    return "getPrimaryKey cannot be called from a finder method";
  }

  /** Pattern: formatNoSecurityContextForCall()
   PatternElement: Text(no security context is available for this call). 
   */
  public String formatNoSecurityContextForCall()
  {
    return "no security context is available for this call";
  }

  /** Pattern: formatSessionBeanHasNoPrimaryKey()
   PatternElement: Text(session bean has no primary key). 
   */
  public String formatSessionBeanHasNoPrimaryKey()
  {
    return "session bean has no primary key";
  }

  /** Pattern: formatSessionBeanHasNoPrimaryKeyClass()
   PatternElement: Text(session bean has no primary key class). 
   */
  public String formatSessionBeanHasNoPrimaryKeyClass()
  {
    return "session bean has no primary key class";
  }

  /** Pattern: formatUserTransactionAccessNotPermitted()
   PatternElement: Text(The UserTransaction object is only accessible to instances using
      bean-managed transaction demarcation). 
   */
  public String formatUserTransactionAccessNotPermitted()
  {
    return "The UserTransaction object is only accessible to instances using bean-managed transaction demarcation";
  }

  /** Pattern: formatUserTransactionAccessNotPermittedInSetContext()
   PatternElement: Text(The UserTransaction object not accessible inside setEJBContext methods). 
   */
  public String formatUserTransactionAccessNotPermittedInSetContext()
  {
    return "The UserTransaction object not accessible inside setEJBContext methods";
  }

  public void infoStartingMessageListener(java.lang.String component)
  {
    // Unlike the error method, nothing is formatted or returned when info logging is off, so the
    // bundle lookup is skipped.
    if (log.info()) {
      String result0;
      result0 = format_infoStartingMessageListener(component);
      log.info(this, "infoStartingMessageListener", result0);
      return;
    }
  }

  /**
   * Uses the same bundle lookup as the error message, keyed by this method's fully qualified name;
   * the component string is the only argument passed.
   */
  public String format_infoStartingMessageListener(final java.lang.String component)
  {

    Object args[] = {component};
    LogMessageBundle metaBundle = 
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String msg = metaBundle.getLogMessage(
        "com.sybase.ejb.server.EjbServerLog.infoStartingMessageListener", args);
    return msg;
  }

}
