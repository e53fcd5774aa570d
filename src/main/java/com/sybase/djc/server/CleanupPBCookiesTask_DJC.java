/*
 * Supplies the three log hooks that CleanupPBCookiesTask.run calls. The error hook fires when the
 * oldCookiesLevel property does not parse as a number. The two info hooks fire after a cookie
 * directory is deleted, or when deleting it throws. Each hook checks its level on the shared
 * static log before formatting, and each format_ method passes its single argument to a keyed
 * bundle message.
 */
package com.sybase.djc.server;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class CleanupPBCookiesTask_DJC
extends com.sybase.djc.server.CleanupPBCookiesTask
{
  /**
   * Assigned once in the static block, with the log obtained for CleanupPBCookiesTask, so all
   * three hooks write under that class.
   */
  static Log $djc_log;
  public void errorOldCookieLevelNotANumber(String value){
    // 'error' message of 'com.sybase.djc.server.CleanupPBCookiesTask.errorOldCookieLevelNotANumber': "Cannot turn oldCookieLevel property value: \'${value}\' into a number."
    if($djc_log.error()){
      String msg = format_errorOldCookieLevelNotANumber(value);
      $djc_log.error(this,"errorOldCookieLevelNotANumber",msg);
    }
  }
  
  /**
   * The key is the parent class name plus the method name, and value fills slot 0 of the bundle
   * message.
   */
  public String format_errorOldCookieLevelNotANumber(String value){
    String $djc_result;
    Object [] $djc_vA = new Object[1];
    $djc_vA[0] = value;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.CleanupPBCookiesTask.errorOldCookieLevelNotANumber",$djc_vA);
    return $djc_result;
  }
  
  /**
   * Called from run's catch block when deleting a directory throws, so the failure is reported at
   * info level.
   */
  public void infoCannotDeleteOldCookieDir(String dir){
    // 'info' message of 'com.sybase.djc.server.CleanupPBCookiesTask.infoCannotDeleteOldCookieDir': "Cannot delete old cookie directory (one or more files are in use): ${dir}"
    if($djc_log.info()){
      String msg = format_infoCannotDeleteOldCookieDir(dir);
      $djc_log.info(this,"infoCannotDeleteOldCookieDir",msg);
    }
  }
  
  public String format_infoCannotDeleteOldCookieDir(String dir){
    String $djc_result;
    Object [] $djc_vA = new Object[1];
    $djc_vA[0] = dir;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.CleanupPBCookiesTask.infoCannotDeleteOldCookieDir",$djc_vA);
    return $djc_result;
  }
  
  /**
   * Called right after deleteDir returns, so it is logged only when deletion finished without an
   * exception.
   */
  public void infoDeletingOldCookieDir(String dir){
    // 'info' message of 'com.sybase.djc.server.CleanupPBCookiesTask.infoDeletingOldCookieDir': "Deleting old cookie directory: ${dir}"
    if($djc_log.info()){
      String msg = format_infoDeletingOldCookieDir(dir);
      $djc_log.info(this,"infoDeletingOldCookieDir",msg);
    }
  }
  
  public String format_infoDeletingOldCookieDir(String dir){
    String $djc_result;
    Object [] $djc_vA = new Object[1];
    $djc_vA[0] = dir;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.CleanupPBCookiesTask.infoDeletingOldCookieDir",$djc_vA);
    return $djc_result;
  }
  
  static{
    $djc_log = LogManager.getInstance().getLog(com.sybase.djc.server.CleanupPBCookiesTask.class);
  }
}
