package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 *
 * Utility methods related to HTML
 */
public class HtmlUtil {
  /** Escape the XML-special characters of a string.
    */
  public static String entityEscape(String text) {
    return StringUtil.getXMLCompliantString(text);
  }

  /** Escape all 'unsafe' characters in a URL.
    */
  public static String escape(String text) {
    try {
      // URLEncoder.encode(String) uses the platform default charset, so the encoded bytes depend
      // on the JVM's locale settings.
      return URLEncoder.encode(text);
    }
    catch (Exception ex) {
      throw new SystemException(ex);
    }
  }

  /** Unescape all encoded characters in a URL.
    */
  public static String unescape(String text) {
    try {
      // Decoding uses the platform default charset and turns '+' into a space; malformed escapes
      // are rethrown wrapped in SystemException.
      return URLDecoder.decode(text);
    }
    catch (Exception ex) {
      throw new SystemException(ex);
    }
  }
}
