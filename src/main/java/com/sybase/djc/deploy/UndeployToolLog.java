/*
 * Declares the undeploy tool's messages as abstract methods and hands out one implementation
 * through a static Component. Callers get it from getInstance and call one method per event. The
 * two format methods only return text. In UndeployToolLog_DJC every other method also writes to
 * the log and returns the message text, except infoDeleting.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.Component;

public abstract class UndeployToolLog {
  public static final Component component = new Component(UndeployToolLog.class);

  /**
   * Casts whatever object the component returns, so a ClassCastException results if that object is
   * not an UndeployToolLog.
   */
  public static final UndeployToolLog getInstance() {
    return (UndeployToolLog)component.getInstance();
  }

  public abstract String formatModuleNotFoundToUndeploy(String moduleDeployDirName, String moduleName);

  public abstract String formatNoUndeployableModulesFound();

  /**
   * Unlike the other logging methods this returns nothing, so callers cannot reuse the message
   * text.
   */
  public abstract void infoDeleting(String fileName);
  
  public abstract String infoUndeployed(String entityType, String entityName);

  public abstract String errorUnknownEntityType(String entityName);
  public abstract String errorEntityNotExist(String entityType, String entityName);
  public abstract String errorOldNotDir(String filename);

  public abstract String warnConfigFileNotExist(String entityName);
  public abstract String warnDelFileForce(String fileName);

  public abstract String infoDelFileList(String entityType, String entityName);

  public abstract String infoDelEmptyDirList(String entityType, String entityName);

  public abstract String infoDelDirList(String entityType, String entityName);

  public abstract String infoModFileList(String entityType, String entityName);

  public abstract String infoMoveToOldFileList(String entityType, String entityName);

  public abstract String infoProcessResult(String processResult);
}
