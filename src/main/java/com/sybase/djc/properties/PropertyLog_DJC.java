/*
 * Implements PropertyLog's messages against a Log obtained from LogManager. Each message method is
 * paired with a public format_ method that builds its text. The debug messages are assembled
 * literally in a FormatBuffer. The error and info messages are fetched from a LogMessageBundle
 * under a key made of the package, class and method name, with arguments passed positionally.
 * Debug and info text is built only when that level is enabled, while error text is always built
 * because it is returned.
 */
package com.sybase.djc.properties;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

public final class PropertyLog_DJC extends PropertyLog
{
  /**
   * Shared by all instances and keyed by PropertyLog.class rather than this subclass.
   */
  static Log $djc_log = LogManager.getInstance().getLog(PropertyLog.class);

  public void debugUsingDefaultValue(String defaultValue)
  {
    // Checking the level first skips formatting entirely when debug output is off.
    if ($djc_log.debug()) {
      String $message_1 = format_debugUsingDefaultValue(defaultValue);
      $djc_log.debug(this, "debugUsingDefaultValue", $message_1);
    }
  }

  /**
   * Example: defaultValue "8080" yields Using default value '8080'.
   */
  public String format_debugUsingDefaultValue(String defaultValue)
  {
    FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("Using default value '");
    $fb_1.format(defaultValue);
    $fb_1.append("'.");
    String $djc_result = $fb_1.toString();
    return $djc_result;
  }

  public void debugUsingValue(String value)
  {
    if ($djc_log.debug()) {
      String $message_1 = format_debugUsingValue(value);
      $djc_log.debug(this, "debugUsingValue", $message_1);
    }
  }

  public String format_debugUsingValue(String value)
  {
    FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("Using value '");
    $fb_1.format(value);
    $fb_1.append("'.");
    String $djc_result = $fb_1.toString();
    return $djc_result;
  }

  /**
   * The message is built before the level check because it is returned to the caller even when
   * error logging is disabled.
   */
  public String errorMissingValueForRequiredProperty(String property, String context)
  {
    String $message_1 = format_errorMissingValueForRequiredProperty(property, context);
    if ($djc_log.error()) {
      $djc_log.error(this, "errorMissingValueForRequiredProperty", $message_1);
    }
    {
      String $djc_result = $message_1;
      return $djc_result;
    }
  }

  public String format_errorMissingValueForRequiredProperty(String property, String context)
  {
    // The bundle message receives property first and context second, by position.
    Object $params_1[] = new Object[]{property, context};
    // The bundle is looked up again on every call.
    LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.properties.PropertyLog.errorMissingValueForRequiredProperty", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  public String errorMissingValueForRequiredSystemProperty(String property, String refProperty, String context)
  {
    // Same pattern as the two-argument error method, with refProperty passed as the second
    // parameter.
    String $message_1 = format_errorMissingValueForRequiredSystemProperty(property, refProperty, context);
    if ($djc_log.error()) {
      $djc_log.error(this, "errorMissingValueForRequiredSystemProperty", $message_1);
    }
    {
      String $djc_result = $message_1;
      return $djc_result;
    }
  }

  public String format_errorMissingValueForRequiredSystemProperty(String property, String refProperty, String context)
  {
    Object $params_1[] = new Object[]{property, refProperty, context};
    LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.properties.PropertyLog.errorMissingValueForRequiredSystemProperty", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /**
   * Logged at info level and, unlike the error methods, nothing is returned.
   */
  public void infoPropertyMissingFromDataProtection(String key)
  {
    if ($djc_log.info()) {
      String $message_1 = format_infoPropertyMissingFromDataProtection(key);
      $djc_log.info(this, "infoPropertyMissingFromDataProtection", $message_1);
    }
  }

  public String format_infoPropertyMissingFromDataProtection(String key)
  {
    Object $params_1[] = new Object[]{key};
    LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.properties.PropertyLog.infoPropertyMissingFromDataProtection", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }
}
