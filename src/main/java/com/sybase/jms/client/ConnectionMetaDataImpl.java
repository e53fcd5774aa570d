/*
 * Answers connection metadata from constants: JMS version 1.1, the provider name and version 6.0,
 * and the JMSX properties the provider lists.
 */
package com.sybase.jms.client;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.ConnectionMetaData;
import javax.jms.JMSException;

public class ConnectionMetaDataImpl implements ConnectionMetaData {
  /**
   * The major and minor numbers must agree with the matching version strings: 1 and 1 with "1.1",
   * and 6 and 0 with "6.0".
   */
  private static final int JMS_MAJOR_VERSION       = 1;
  private static final int JMS_MINOR_VERSION       = 1;
  private static final String JMS_VERSION          = "1.1";
  private static final String JMS_PROVIDER_NAME    = "Sybase JMS";
  private static final int PROVIDER_MAJOR_VERSION  = 6;
  private static final int PROVIDER_MINOR_VERSION  = 0;
  private static final String PROVIDER_VERSION     = "6.0";

  /**
   * Only the keys are used: getJMSXPropertyNames enumerates JMSXGroupID, JMSXGroupSeq and
   * JMSXUserID in the Hashtable's own key order, and the Boolean values are never read.
   */
  private static Hashtable JMSX_PROPERTIES = new Hashtable();

  static {
    JMSX_PROPERTIES.put("JMSXGroupID", Boolean.TRUE);
    JMSX_PROPERTIES.put("JMSXGroupSeq", Boolean.TRUE);
    JMSX_PROPERTIES.put("JMSXUserID", Boolean.TRUE);
  }

  public String getJMSVersion() throws JMSException {
    return JMS_VERSION;
  }

  public int getJMSMajorVersion() throws JMSException {
    return JMS_MAJOR_VERSION;
  }

  public int getJMSMinorVersion() throws JMSException {
    return JMS_MINOR_VERSION;
  }

  public String getJMSProviderName() throws JMSException {
    return JMS_PROVIDER_NAME;
  }

  public String getProviderVersion() throws JMSException {
    return PROVIDER_VERSION;
  }

  public int getProviderMajorVersion() throws JMSException {
    return PROVIDER_MAJOR_VERSION;
  }

  public int getProviderMinorVersion() throws JMSException {
    return PROVIDER_MINOR_VERSION;
  }

  public Enumeration getJMSXPropertyNames() throws JMSException {
    return JMSX_PROPERTIES.keys();
  }
}
