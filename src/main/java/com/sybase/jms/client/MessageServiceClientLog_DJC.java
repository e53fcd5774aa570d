/*
 * Implements each abstract message method in two steps. A format_ method builds the text from the
 * shared log message bundle, using a key made of the class name and the method name. The public
 * method then logs that text and returns it. The error methods log at error level and
 * warnTransactedFalse logs at warn level, each after checking that its level is on. The text is
 * built before the check, so callers get a message even when logging is off.
 */
package com.sybase.jms.client;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class MessageServiceClientLog_DJC extends MessageServiceClientLog
{  
  /**
   * Obtained once at class load and shared by every instance; it is keyed by the abstract
   * MessageServiceClientLog class, not this subclass, so entries appear under that class.
   */
  static Log $djc_log =
    LogManager.getInstance().getLog(MessageServiceClientLog.class);
  

  public String errorCannotDeleteInUseTempQueue()
  {
    String message_1 = format_errorCannotDeleteInUseTempQueue();

    // Skips the error call when error logging is off; the formatted message is still returned to
    // the caller.
    if ($djc_log.error())
    {
      // Passes this instance and the method name along with the text, so the entry shows which
      // message method produced it.
      $djc_log.error(this, "errorCannotDeleteInUseTempQueue", message_1);
    }

    String $djc_result = message_1; 
    return $djc_result;
  }

  
  /**
   * Looks up the bundle on every call, then resolves the fully qualified key with an empty
   * parameter array; the key must match the bundle's entry for this method.
   */
  public String format_errorCannotDeleteInUseTempQueue()
  {
    Object[] $params_1 = {};
    
    LogMessageBundle $mb_2 =
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");

    String $fm_3 =
      $mb_2.getLogMessage("com.sybase.jms.client.MessageServiceClientLog.errorCannotDeleteInUseTempQueue", $params_1);

    String $djc_result = $fm_3; 
    return $djc_result;
  }

  
  public String errorCannotDeleteInUseTempTopic()
  {
    String message_1 = format_errorCannotDeleteInUseTempTopic();

    if ($djc_log.error())
    {
      $djc_log.error(this, "errorCannotDeleteInUseTempTopic", message_1);
    }

    String $djc_result = message_1; 
    return $djc_result;
  }

  
  public String format_errorCannotDeleteInUseTempTopic()
  {
    Object[] $params_1 = {};
    
    LogMessageBundle $mb_2 =
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");

    String $fm_3 =
      $mb_2.getLogMessage("com.sybase.jms.client.MessageServiceClientLog.errorCannotDeleteInUseTempTopic", $params_1);

    String $djc_result = $fm_3; 
    return $djc_result;
  }

  
  public String errorCannotUseDeletedQueue(String operation)
  {
    String message_1 = format_errorCannotUseDeletedQueue(operation);

    if ($djc_log.error())
    {
      $djc_log.error(this, "errorCannotUseDeletedQueue", message_1);
    }

    String $djc_result = message_1; 
    return $djc_result;
  }

  
  /**
   * The operation argument is the only parameter and sits at position 0, where the bundle can
   * place it into the message text.
   */
  public String format_errorCannotUseDeletedQueue(String operation)
  {
    Object[] $params_1 = {operation};
    
    LogMessageBundle $mb_2 =
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");

    String $fm_3 =
      $mb_2.getLogMessage("com.sybase.jms.client.MessageServiceClientLog.errorCannotUseDeletedQueue", $params_1);

    String $djc_result = $fm_3; 
    return $djc_result;
  }

  
  public String errorCannotUseDeletedTopic(String operation)
  {
    String message_1 = format_errorCannotUseDeletedTopic(operation);

    if ($djc_log.error())
    {
      $djc_log.error(this, "errorCannotUseDeletedTopic", message_1);
    }

    String $djc_result = message_1; 
    return $djc_result;
  }

  
  public String format_errorCannotUseDeletedTopic(String operation)
  {
    Object[] $params_1 = {operation};
    
    LogMessageBundle $mb_2 =
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");

    String $fm_3 =
      $mb_2.getLogMessage("com.sybase.jms.client.MessageServiceClientLog.errorCannotUseDeletedTopic", $params_1);

    String $djc_result = $fm_3; 
    return $djc_result;
  }

  
  public String errorNoSessionForAcknowledge()
  {
    String message_1 = format_errorNoSessionForAcknowledge();

    if ($djc_log.error())
    {
      $djc_log.error(this, "errorNoSessionForAcknowledge", message_1);
    }

    String $djc_result = message_1; 
    return $djc_result;
  }

  
  public String format_errorNoSessionForAcknowledge()
  {
    Object[] $params_1 = {};
    
    LogMessageBundle $mb_2 =
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");

    String $fm_3 =
      $mb_2.getLogMessage("com.sybase.jms.client.MessageServiceClientLog.errorNoSessionForAcknowledge", $params_1);

    String $djc_result = $fm_3; 
    return $djc_result;
  }

  
  /**
   * Uses the same pattern as the error methods but is gated by the warn level, so turning warnings
   * off silences only this method.
   */
  public String warnTransactedFalse(Exception e)
  {
    String message_1 = format_warnTransactedFalse(e);

    if ($djc_log.warn())
    {
      $djc_log.warn(this, "warnTransactedFalse", message_1);
    }

    String $djc_result = message_1; 
    return $djc_result;
  }

  
  /**
   * Passes the exception object itself as parameter 0; how it is turned into text is left to the
   * bundle.
   */
  public String format_warnTransactedFalse(Exception e)
  {
    Object[] $params_1 = {e};
    
    LogMessageBundle $mb_2 =
      LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");

    String $fm_3 =
      $mb_2.getLogMessage("com.sybase.jms.client.MessageServiceClientLog.warnTransactedFalse", $params_1);

    String $djc_result = $fm_3; 
    return $djc_result;
  }

  
}
