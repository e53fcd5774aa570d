/*
 * Returns fixed product facts: name, dotted version, its four numeric parts, build number, vendor,
 * vendor URL, legal text and a runtime version string. Each version-related getter asks
 * ProcessInfo which kind of process is running. If isPbServerPlugin, isEjbProxyServer or
 * isEjbProxyClient is true, it returns the plugin/proxy constants; otherwise it returns the server
 * constants. getProductName splits the plugin/proxy case into three names. No state is cached, so
 * each call reflects what ProcessInfo reports at that moment.
 */
package com.sybase.djc.server;

import com.sybase.djc.util.ProcessInfo;

/**
 * This class contains product information.
 */
public class ProductInfo {
  private static final String EAS_PRODUCT_NAME = "Examplesoft Enterprise Application Server";
  private static final String EAS_PRODUCT_VERSION = "6.2.0.12";
  private static final String EAS_PRODUCT_BUILD_NUMBER = "62012";

  private static final int EAS_PRODUCT_VERSION_MAJOR = Integer.parseInt("6");
  private static final int EAS_PRODUCT_VERSION_MINOR = Integer.parseInt("2");
  private static final int EAS_PRODUCT_VERSION_REVISION = Integer.parseInt("0");
  private static final int EAS_PRODUCT_VERSION_BUILD = Integer.parseInt("12");

  private static final String PBASP_PRODUCT_PLUGIN_NAME = "PowerBuilder Application Server Plugin";
  private static final String PBASP_PRODUCT_PROXY_SERVER_NAME = "PowerBuilder Application Server Proxy";
  /**
   * This equals the proxy server name plus two trailing spaces, so trimming it makes the two names
   * indistinguishable.
   */
  private static final String PBASP_PRODUCT_PROXY_CLIENT_NAME = "PowerBuilder Application Server Proxy  ";
  private static final String PBASP_PRODUCT_VERSION = "1.2.0.12";
  private static final String PBASP_PRODUCT_BUILD_NUMBER = "12012";
  
  private static final int PBASP_PRODUCT_VERSION_MAJOR = Integer.parseInt("1");
  private static final int PBASP_PRODUCT_VERSION_MINOR = Integer.parseInt("2");
  private static final int PBASP_PRODUCT_VERSION_REVISION = Integer.parseInt("0");
  private static final int PBASP_PRODUCT_VERSION_BUILD = Integer.parseInt("12");
  
  private static final String PRODUCT_VENDOR = "Examplesoft, Inc.";
  private static final String PRODUCT_VENDOR_URL = "http://www.examplesoft.example";
  private static final String PRODUCT_LEGAL_INFO = "Confidential property of Examplesoft, Inc. \n(c) Copyright Examplesoft Inc. 1987, 2008 \nAll rights reserved. \n\nUse, duplication, or disclosure by the United States Government \nis subject to restrictions as set forth in FAR subparagraphs \n52.227-19 (a)-(d) for civilian agency contracts and DFARS 252.227-7013 \n(c)(1)(ii) for Department of Defense contracts. Examplesoft reserves all  \nunpublished rights under the copyright laws of the United States. \nExamplesoft, Inc. 100 Example Road, Exampletown, 00000.";
  private static final String PRODUCT_RTVER_INFO = "16";

  public static String getProductName() {
    // Checked in the order plugin, proxy server, proxy client; if more than one flag is true, the
    // first match decides the name.
    if (ProcessInfo.isPbServerPlugin()) {
      return PBASP_PRODUCT_PLUGIN_NAME;
    } else if (ProcessInfo.isEjbProxyServer()) {
      return PBASP_PRODUCT_PROXY_SERVER_NAME;
    } else if (ProcessInfo.isEjbProxyClient()) {
      return PBASP_PRODUCT_PROXY_CLIENT_NAME;
    } else {
      // Reached only when all three process checks are false.
      return EAS_PRODUCT_NAME;
    }
  }

  public static String getProductVersion() {
    // The server value applies only when all three flags are false; any single true flag selects
    // the plugin/proxy value, whichever flag it is.
    if (!ProcessInfo.isPbServerPlugin() && !ProcessInfo.isEjbProxyServer() && !ProcessInfo.isEjbProxyClient()) {
      return EAS_PRODUCT_VERSION;
    } else {
      return PBASP_PRODUCT_VERSION;
    }
  }
  
  public static int getProductVersionMajor() {
    if (!ProcessInfo.isPbServerPlugin() && !ProcessInfo.isEjbProxyServer() && !ProcessInfo.isEjbProxyClient()) {
      return EAS_PRODUCT_VERSION_MAJOR;
    } else {
      return PBASP_PRODUCT_VERSION_MAJOR;
    }
  }

  public static int getProductVersionMinor() {
    if (!ProcessInfo.isPbServerPlugin() && !ProcessInfo.isEjbProxyServer() && !ProcessInfo.isEjbProxyClient()) {
      return EAS_PRODUCT_VERSION_MINOR;
    } else {
      return PBASP_PRODUCT_VERSION_MINOR;
    }
  }

  public static int getProductVersionRevision() {
    if (!ProcessInfo.isPbServerPlugin() && !ProcessInfo.isEjbProxyServer() && !ProcessInfo.isEjbProxyClient()) {
      return EAS_PRODUCT_VERSION_REVISION;
    } else {
      return PBASP_PRODUCT_VERSION_REVISION;
    }
  }
  
  public static int getProductVersionBuild() {
    if (!ProcessInfo.isPbServerPlugin() && !ProcessInfo.isEjbProxyServer() && !ProcessInfo.isEjbProxyClient()) {
      return EAS_PRODUCT_VERSION_BUILD;
    } else {
      return PBASP_PRODUCT_VERSION_BUILD;
    }
  }

  /**
   * The build number string is separate from the numeric build part: the server returns "62012"
   * here but 12 from getProductVersionBuild.
   */
  public static String getProductBuildNumber() {
    if (!ProcessInfo.isPbServerPlugin() && !ProcessInfo.isEjbProxyServer() && !ProcessInfo.isEjbProxyClient()) {
      return EAS_PRODUCT_BUILD_NUMBER;
    } else {
      return PBASP_PRODUCT_BUILD_NUMBER;
    }
  }

  /**
   * This getter and the ones below return the same value in every process kind.
   */
  public static String getProductVendor() {
    return PRODUCT_VENDOR;
  }

  public static String getProductVendorUrl() {
    return PRODUCT_VENDOR_URL;
  }
  
  public static String getLegalInfo() {
    return PRODUCT_LEGAL_INFO;
  }

  public static String getRtVerInfo() {
    return PRODUCT_RTVER_INFO;
  }
}
