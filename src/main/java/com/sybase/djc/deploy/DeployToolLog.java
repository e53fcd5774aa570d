/*
 * Defines the deploy tool's logging and message-formatting operations as abstract methods, and
 * obtains an instance from a Component built on this class. Methods returning String give back
 * formatted text, and the void error, warning and info methods log. Their text comes from the
 * DeployToolLog$SA entries, whose signature strings name these methods.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.Component;

/**
 * The logging interface for the deploy tool.
 */
public abstract class DeployToolLog {
  /**
   * $getInstance casts whatever getInstance returns to DeployToolLog, so that object must be a
   * DeployToolLog subclass or the cast throws ClassCastException.
   */
  public static final Component component = new Component(DeployToolLog.class);

  public static final DeployToolLog $getInstance() {
    return (DeployToolLog) component.getInstance();
  }

  /**
   * Returns the text instead of logging it, as every format-prefixed method here does.
   */
  public abstract String formatNoDeployableModulesFound();

  public abstract void errorUnknownArchiveType(String file);

  public abstract String formatZipFileNotExportConfiguration(String file);

  /**
   * Parameter names here differ from the $SA signature, whose template uses ${type} and ${name}.
   */
  public abstract void errorAltDdNotFound(String file, String moduleType, String moduleName);

  public abstract void infoCompilingGeneratedClasses(String packageName);

  public abstract void infoExtractingFilesFromArchive(String file);

  public abstract void infoReading(String file);

  public abstract void infoReadingDeploymentDescriptor(String file);

  public abstract void infoRunningConfigurationScript(String file);

  public abstract void infoWriting(String file);

  public abstract void infoWritingConfigurationScript(String file);

  public abstract void infoWritingDeployedArchive(String file);
  
  public abstract String formatPleaseSetJaccFactory();
  public abstract String formatPleaseSetJaccPolicy();
  
  public abstract void errorNoDdFound(String file);
  public abstract void errorCouldNotOpenFile(String file);

  public abstract void errorArchiveFileNotFound(String file);
  /**
   * Shares its text with errorArchiveFileNotFound; only the severity prefix differs.
   */
  public abstract void warningArchiveFileNotFound(String file);

  public abstract void warningEntityExists(String entityName, String deployedEntityName, String deploymentName);
  public abstract void warningModuleFailedToDeployException(String exceptionMessage);
  
  public abstract void errorModuleFailedToDeployException(String exceptionMessage);
  /**
   * Takes the Throwable itself rather than a message string, unlike the two methods above.
   */
  public abstract void errorThrowable(Throwable t);
  
  public abstract void infoModuleDeployedOK(String deploymentName);
  public abstract void errorModuleDeployedFailed(String deploymentName);

  public abstract void warningNSEAS5Prop(String resourceType, String resourceName, String propertyName);
  public abstract void warningNSDBType(String resourceName, String databaseType);
  
  public abstract void warningSkipFileNoEnv(String envVar, String filePath);
  public abstract void warningSkipFileNoOverwrite(String filePath);
  public abstract void infoSkipFileSameContents(String filePath);
  public abstract void warningOverwriteFile(String filePath);
}
