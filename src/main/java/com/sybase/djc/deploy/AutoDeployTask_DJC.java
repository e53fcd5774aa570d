/*
 * Implements the four logging methods of AutoDeployTask. Each checks whether its log level is
 * enabled, then builds the text through a matching format_ method and hands it to the shared Log
 * together with its own method name. Each format_ method puts its arguments in an array and looks
 * up a message in the LogMessageBundle, so text is formatted only when it will be written. The
 * constructor runs init, which sets the deploy directories.
 */
package com.sybase.djc.deploy;

public final class AutoDeployTask_DJC extends AutoDeployTask
{
  /**
   * One Log shared by all instances, obtained for the AutoDeployTask class rather than for this
   * subclass.
   */
  static com.sybase.djc.log.Log $djc_log = com.sybase.djc.log.LogManager.getInstance().getLog(AutoDeployTask.class);

  public AutoDeployTask_DJC()
  {
    init();
  }

  public void infoDeploying(String file)
  {
    if ($djc_log.info())
    {
      String $message_1 = format_infoDeploying(file);
      $djc_log.info(this, "infoDeploying", $message_1);
    }
  }

  public String format_infoDeploying(String file)
  {
    Object $params_1[] = new Object[] {file};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    // The key joins the AutoDeployTask class name and the method name, and the arguments fill the
    // message in array order.
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.AutoDeployTask.infoDeploying", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  public void infoScanning(String dir)
  {
    if ($djc_log.info())
    {
      String $message_1 = format_infoScanning(dir);
      $djc_log.info(this, "infoScanning", $message_1);
    }
  }

  public String format_infoScanning(String dir)
  {
    Object $params_1[] = new Object[] {dir};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.AutoDeployTask.infoScanning", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  public void infoSkippingLocked(String file)
  {
    if ($djc_log.info())
    {
      String $message_1 = format_infoSkippingLocked(file);
      $djc_log.info(this, "infoSkippingLocked", $message_1);
    }
  }

  public String format_infoSkippingLocked(String file)
  {
    Object $params_1[] = new Object[] {file};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.AutoDeployTask.infoSkippingLocked", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  public void warnException(String file, Exception ex, String tempFile)
  {
    // Logs at warn level, unlike the other three methods, which log at info.
    if ($djc_log.warn())
    {
      String $message_1 = format_warnException(file, ex, tempFile);
      $djc_log.warn(this, "warnException", $message_1);
    }
  }

  public String format_warnException(String file, Exception ex, String tempFile)
  {
    Object $params_1[] = new Object[] {file, ex, tempFile};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.AutoDeployTask.warnException", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }
}
