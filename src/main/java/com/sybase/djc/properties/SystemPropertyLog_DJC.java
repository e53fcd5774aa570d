package com.sybase.djc.properties;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class SystemPropertyLog_DJC extends SystemPropertyLog
{
  static Log $djc_log = LogManager.getInstance().getLog(SystemPropertyLog.class);

  public void debugSystemPropertyNotSet(String systemProperty, String refProperty)
  {
    // The level is checked first, so the message bundle is looked up and the text formatted only
    // when debug output is on.
    if ($djc_log.debug()) {
      String $message_1 = format_debugSystemPropertyNotSet(systemProperty, refProperty);
      $djc_log.debug(this, "debugSystemPropertyNotSet", $message_1);
    }
  }

  public String format_debugSystemPropertyNotSet(String systemProperty, String refProperty)
  {
    Object $params_1[] = new Object[]{systemProperty, refProperty};
    LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    // The key is SystemPropertyLog's class name plus the method name; the parameters are passed in
    // declaration order.
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.properties.SystemPropertyLog.debugSystemPropertyNotSet", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }
}
