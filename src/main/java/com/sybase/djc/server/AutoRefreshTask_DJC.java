/*
 * Subclass of AutoRefreshTask that supplies its logging methods. Each public log method checks
 * whether its level (info or warn) is enabled on the shared static log, and only then calls the
 * matching format_ method. That method packs the arguments into an Object array and looks up a
 * keyed message in the log message bundle. The text is then written with the instance and the
 * method name as context. The static log is set by the class initializer, so it is in place before
 * any of these methods can run.
 */
package com.sybase.djc.server;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class AutoRefreshTask_DJC
extends com.sybase.djc.server.AutoRefreshTask
{
  /**
   * Shared by every instance and assigned once in the static block. It is obtained for the parent
   * AutoRefreshTask class, so entries are written under that class's log.
   */
  static Log $djc_log;
  public void infoRefreshingJACCConfigurationForModule(String moduleName){
    // Checking the level first skips the bundle lookup and string formatting entirely when info
    // logging is off.
    if($djc_log.info()){
      String msg = format_infoRefreshingJACCConfigurationForModule(moduleName);
      $djc_log.info(this,"infoRefreshingJACCConfigurationForModule",msg);
    }
  }
  
  /**
   * Builds the text without checking the log level, so it can be called directly to get the
   * message. Arguments are placed by position, so moduleName fills slot 0 of the bundle message.
   */
  public String format_infoRefreshingJACCConfigurationForModule(String moduleName){
    String $djc_result;
    Object [] $djc_vA = new Object[1];
    $djc_vA[0] = moduleName;
    // The bundle is fetched by name on every call; this class caches nothing.
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    // The key is the parent class's full name, a dot, and the method name; the other format_
    // methods follow the same pattern.
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.infoRefreshingJACCConfigurationForModule",$djc_vA);
    return $djc_result;
  }
  
  public void infoRefreshingJACCDeleteForModule(String moduleName){
    if($djc_log.info()){
      String msg = format_infoRefreshingJACCDeleteForModule(moduleName);
      $djc_log.info(this,"infoRefreshingJACCDeleteForModule",msg);
    }
  }
  
  public String format_infoRefreshingJACCDeleteForModule(String moduleName){
    String $djc_result;
    Object [] $djc_vA = new Object[1];
    $djc_vA[0] = moduleName;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.infoRefreshingJACCDeleteForModule",$djc_vA);
    return $djc_result;
  }
  
  public void infoRefreshingModule(String moduleName){
    if($djc_log.info()){
      String msg = format_infoRefreshingModule(moduleName);
      $djc_log.info(this,"infoRefreshingModule",msg);
    }
  }
  
  public String format_infoRefreshingModule(String moduleName){
    String $djc_result;
    Object [] $djc_vA = new Object[1];
    $djc_vA[0] = moduleName;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.infoRefreshingModule",$djc_vA);
    return $djc_result;
  }
  
  public void infoUnloadingModule(String moduleName){
    if($djc_log.info()){
      String msg = format_infoUnloadingModule(moduleName);
      $djc_log.info(this,"infoUnloadingModule",msg);
    }
  }
  
  public String format_infoUnloadingModule(String moduleName){
    String $djc_result;
    Object [] $djc_vA = new Object[1];
    $djc_vA[0] = moduleName;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.infoUnloadingModule",$djc_vA);
    return $djc_result;
  }
  
  /**
   * The exception is passed as a message argument inside the array, not to the log as a separate
   * throwable.
   */
  public void warnRefreshFailed(String moduleName, Throwable exception){
    if($djc_log.warn()){
      String msg = format_warnRefreshFailed(moduleName,exception);
      $djc_log.warn(this,"warnRefreshFailed",msg);
    }
  }
  
  public String format_warnRefreshFailed(String moduleName, Throwable exception){
    String $djc_result;
    Object [] $djc_vA = new Object[2];
    $djc_vA[0] = moduleName;
    // The Throwable goes in slot 1, so how it appears in the text depends on how the bundle
    // formats that argument.
    $djc_vA[1] = exception;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.warnRefreshFailed",$djc_vA);
    return $djc_result;
  }
  
  public void warnRefreshJaccNoAction(String moduleName){
    if($djc_log.warn()){
      String msg = format_warnRefreshJaccNoAction(moduleName);
      $djc_log.warn(this,"warnRefreshJaccNoAction",msg);
    }
  }
  
  public String format_warnRefreshJaccNoAction(String moduleName){
    String $djc_result;
    Object [] $djc_vA = new Object[2];
    $djc_vA[0] = moduleName;
    // Slot 1 is always this fixed literal rather than a caller value; only slot 0 varies between
    // calls.
    $djc_vA[1] = "[moduleName???]";
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.warnRefreshJaccNoAction",$djc_vA);
    return $djc_result;
  }
  
  public void warnRefreshJaccUnsupportedAction(String moduleName){
    if($djc_log.warn()){
      String msg = format_warnRefreshJaccUnsupportedAction(moduleName);
      $djc_log.warn(this,"warnRefreshJaccUnsupportedAction",msg);
    }
  }
  
  public String format_warnRefreshJaccUnsupportedAction(String moduleName){
    String $djc_result;
    Object [] $djc_vA = new Object[2];
    $djc_vA[0] = moduleName;
    $djc_vA[1] = "[moduleName???]";
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.warnRefreshJaccUnsupportedAction",$djc_vA);
    return $djc_result;
  }
  
  public void warnRefreshModuleTypeNotSupported(String moduleName){
    if($djc_log.warn()){
      String msg = format_warnRefreshModuleTypeNotSupported(moduleName);
      $djc_log.warn(this,"warnRefreshModuleTypeNotSupported",msg);
    }
  }
  
  public String format_warnRefreshModuleTypeNotSupported(String moduleName){
    String $djc_result;
    Object [] $djc_vA = new Object[1];
    $djc_vA[0] = moduleName;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.warnRefreshModuleTypeNotSupported",$djc_vA);
    return $djc_result;
  }
  
  /**
   * Unlike the other warn methods, this one takes a task name and a free-form message, which fill
   * slots 0 and 1.
   */
  public void warningRefreshScheduledTaskFailed(String taskName, String message){
    if($djc_log.warn()){
      String msg = format_warningRefreshScheduledTaskFailed(taskName,message);
      $djc_log.warn(this,"warningRefreshScheduledTaskFailed",msg);
    }
  }
  
  public String format_warningRefreshScheduledTaskFailed(String taskName, String message){
    String $djc_result;
    Object [] $djc_vA = new Object[2];
    $djc_vA[0] = taskName;
    $djc_vA[1] = message;
    LogMessageBundle $djc_lmb =LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    $djc_result = $djc_lmb.getLogMessage("com.sybase.djc.server.AutoRefreshTask.warningRefreshScheduledTaskFailed",$djc_vA);
    return $djc_result;
  }
  
  static{
    // Runs once at class load, before any method can use the log.
    $djc_log = LogManager.getInstance().getLog(com.sybase.djc.server.AutoRefreshTask.class);
  }
}
