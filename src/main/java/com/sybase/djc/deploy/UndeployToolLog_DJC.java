/*
 * Implements UndeployToolLog by turning each message method into text and, for the logging
 * methods, writing it to one shared log. Each logging method has a public format_ helper that
 * packs the arguments into an Object array. The helper then asks the message bundle for the entry
 * keyed by com.sybase.djc.deploy.UndeployToolLog plus the method name. The logging method checks
 * the matching level (error, info or warn) before writing. The two format methods build their text
 * directly and use neither the log nor the bundle.
 */
package com.sybase.djc.deploy;

public final class UndeployToolLog_DJC extends UndeployToolLog
{
  /**
   * One log for all instances, fetched once when the class initializes and keyed by
   * UndeployToolLog.class rather than by this class.
   */
  static com.sybase.djc.log.Log $djc_log = com.sybase.djc.log.LogManager.getInstance().getLog(UndeployToolLog.class);

  /*
   * LogMethod
   */
  public String errorEntityNotExist(String entityType, String entityName)
  {
    // The text is formatted before the level check, so the bundle lookup happens even when error
    // logging is off; the text is needed anyway because it is returned to the caller in every
    // case.
    String $message_1 = format_errorEntityNotExist(entityType, entityName);
    // When error() returns false nothing is written, but the same text is still returned.
    if ($djc_log.error())
      $djc_log.error(this, "errorEntityNotExist", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_errorEntityNotExist(String entityType, String entityName)
  {
    // The array follows the method's parameter order, entityType first and entityName second, and
    // getLogMessage receives it in that order.
    Object[] $params_1 = {entityType, entityName};
    // The bundle is requested by name on every call; this class keeps no reference to it between
    // calls.
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    // The key is the abstract class's fully qualified name plus the method name, so renaming the
    // method without changing this string leaves the lookup on the old key.
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.errorEntityNotExist", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String errorOldNotDir(String filename)
  {
    // Same format, check, log, return sequence as errorEntityNotExist, with a single argument.
    String $message_1 = format_errorOldNotDir(filename);
    if ($djc_log.error())
      $djc_log.error(this, "errorOldNotDir", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_errorOldNotDir(String filename)
  {
    Object[] $params_1 = {filename};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.errorOldNotDir", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String errorUnknownEntityType(String entityName)
  {
    // Only the entity name is passed, so the message text has no type to report.
    String $message_1 = format_errorUnknownEntityType(entityName);
    if ($djc_log.error())
      $djc_log.error(this, "errorUnknownEntityType", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_errorUnknownEntityType(String entityName)
  {
    Object[] $params_1 = {entityName};
    // Each helper repeats this lookup with its own key; none shares a bundle reference with
    // another.
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.errorUnknownEntityType", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * FormatMethod
   */
  public String formatModuleNotFoundToUndeploy(String moduleDeployDirName, String moduleName)
  {
    // Builds the text in place instead of using the bundle. Literal segments are appended
    // unchanged, and each argument goes through FormatBuffer.format. Nothing is logged, so the
    // caller decides where the string goes.
    com.sybase.djc.util.FormatBuffer $fb_1 = new com.sybase.djc.util.FormatBuffer();
    $fb_1.append("Specified module to deploy does not exist: ");
    $fb_1.format(moduleDeployDirName);
    $fb_1.append("/");
    $fb_1.format(moduleName);
    String $djc_result = $fb_1.toString();
    return $djc_result;
  }

  /*
   * FormatMethod
   */
  public String formatNoUndeployableModulesFound()
  {
    // There are no arguments, so the text is a constant returned without a buffer.
    String $djc_result = "No undeployable module names specified.";
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String infoDelDirList(String entityType, String entityName)
  {
    // Info level: the message is built even when info is disabled, because it is returned.
    String $message_1 = format_infoDelDirList(entityType, entityName);
    if ($djc_log.info())
      $djc_log.info(this, "infoDelDirList", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_infoDelDirList(String entityType, String entityName)
  {
    Object[] $params_1 = {entityType, entityName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.infoDelDirList", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String infoDelEmptyDirList(String entityType, String entityName)
  {
    // Same info-level sequence as infoDelDirList, differing only in method name and bundle key.
    String $message_1 = format_infoDelEmptyDirList(entityType, entityName);
    if ($djc_log.info())
      $djc_log.info(this, "infoDelEmptyDirList", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_infoDelEmptyDirList(String entityType, String entityName)
  {
    Object[] $params_1 = {entityType, entityName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.infoDelEmptyDirList", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String infoDelFileList(String entityType, String entityName)
  {
    // Same sequence as the other two-argument info methods, with entityType before entityName.
    String $message_1 = format_infoDelFileList(entityType, entityName);
    if ($djc_log.info())
      $djc_log.info(this, "infoDelFileList", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_infoDelFileList(String entityType, String entityName)
  {
    Object[] $params_1 = {entityType, entityName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.infoDelFileList", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public void infoDeleting(String fileName)
  {
    // Here the level check comes first, so with info off no bundle lookup happens at all. This
    // order is possible because the method returns void and has no text to hand back.
    if ($djc_log.info())
    {
      String $message_1 = format_infoDeleting(fileName);
      $djc_log.info(this, "infoDeleting", $message_1);
    }
  }

  /**
   * This helper is public and can be called directly, which is the only way to get this message's
   * text, since infoDeleting returns nothing.
   */
  public String format_infoDeleting(String fileName)
  {
    Object[] $params_1 = {fileName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.infoDeleting", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String infoModFileList(String entityType, String entityName)
  {
    // Info level; the returned value is the bundle text, whether or not it was written.
    String $message_1 = format_infoModFileList(entityType, entityName);
    if ($djc_log.info())
      $djc_log.info(this, "infoModFileList", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_infoModFileList(String entityType, String entityName)
  {
    Object[] $params_1 = {entityType, entityName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.infoModFileList", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String infoMoveToOldFileList(String entityType, String entityName)
  {
    // Same info-level flow, keyed by infoMoveToOldFileList.
    String $message_1 = format_infoMoveToOldFileList(entityType, entityName);
    if ($djc_log.info())
      $djc_log.info(this, "infoMoveToOldFileList", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_infoMoveToOldFileList(String entityType, String entityName)
  {
    Object[] $params_1 = {entityType, entityName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.infoMoveToOldFileList", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String infoProcessResult(String result)
  {
    // The result string is the only parameter, and the returned value is the bundle's formatted
    // text rather than the raw argument.
    String $message_1 = format_infoProcessResult(result);
    if ($djc_log.info())
      $djc_log.info(this, "infoProcessResult", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_infoProcessResult(String result)
  {
    // A one-element array, so the bundle entry has just one value to insert.
    Object[] $params_1 = {result};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.infoProcessResult", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String infoUndeployed(String entityType, String entityName)
  {
    // Info level, with the same argument order as the other entity messages.
    String $message_1 = format_infoUndeployed(entityType, entityName);
    if ($djc_log.info())
      $djc_log.info(this, "infoUndeployed", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_infoUndeployed(String entityType, String entityName)
  {
    Object[] $params_1 = {entityType, entityName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.infoUndeployed", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String warnConfigFileNotExist(String entityName)
  {
    // Warn level: the text is formatted first, written only if warn() returns true, and then
    // returned.
    String $message_1 = format_warnConfigFileNotExist(entityName);
    if ($djc_log.warn())
      $djc_log.warn(this, "warnConfigFileNotExist", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_warnConfigFileNotExist(String entityName)
  {
    Object[] $params_1 = {entityName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.warnConfigFileNotExist", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }

  /*
   * LogMethod
   */
  public String warnDelFileForce(String fileName)
  {
    // Same warn-level sequence, with the file name as the only argument.
    String $message_1 = format_warnDelFileForce(fileName);
    if ($djc_log.warn())
      $djc_log.warn(this, "warnDelFileForce", $message_1);
    String $djc_result = $message_1;
    return $djc_result;
  }

  public String format_warnDelFileForce(String fileName)
  {
    // A one-element array holding the file name for the bundle entry.
    Object[] $params_1 = {fileName};
    com.sybase.djc.log.LogMessageBundle $mb_2 = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.UndeployToolLog.warnDelFileForce", $params_1);
    String $djc_result = $fm_3;
    return $djc_result;
  }
}
