/*
 * Implements PropertyMapLog against a Log for the PropertyMapLog class.
 * formatNoInitNoProtectedProps returns a constant string, which PropertyMap places in a
 * SystemException when no DataProtection key can be formed. The info method builds its text from
 * the LogMessageBundle only when info logging is enabled.
 */
package com.sybase.djc.properties;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class PropertyMapLog_DJC extends PropertyMapLog
{
  static Log $djc_log = LogManager.getInstance().getLog(PropertyMapLog.class);

  public String formatNoInitNoProtectedProps()
  {
    String $djc_result = "Error: PropertyMap was not initialized with Level, LevelName, InstanceName, so Protected Properties are not supported.";
    return $djc_result;
  }

  public void infoPropertyMissingFromDataProtection(String key)
  {
    // Skips the bundle lookup entirely when info output is off.
    if ($djc_log.info()) {
      String $message_1 = format_infoPropertyMissingFromDataProtection(key);
      $djc_log.info(this, "infoPropertyMissingFromDataProtection", $message_1);
    }
  }

  public String format_infoPropertyMissingFromDataProtection(String key)
  {
    // The key, as built by PropertyMap.getDPKey, is the single positional argument to the bundle
    // message.
    Object $params_1[] = new Object[]{key};
    LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.properties.PropertyMapLog.infoPropertyMissingFromDataProtection", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }
}
