/*
 * Describes each message method of the undeploy tool log as attribute data. FormatMethod entries
 * name methods that only build text, and LogMethod entries name methods that also write it to the
 * log. Each entry gives a full parameter signature and a template whose ${name} placeholders refer
 * to the parameter names in that signature.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class UndeployToolLog$SA extends AttributeFactory
{
  /**
   * The two FormatMethod templates reappear in UndeployToolLog_DJC as literal text plus formatted
   * arguments. The LogMethod texts are not repeated there: those methods fetch their text from a
   * message bundle under the key com.sybase.djc.deploy.UndeployToolLog followed by the method
   * name.
   */
  public static final Attribute[] attributes =
  {
    FormatMethod("formatModuleNotFoundToUndeploy(java.lang.String moduleDeployDirName, java.lang.String moduleName)").format("Specified module to deploy does not exist: ${moduleDeployDirName}/${moduleName}"),
    FormatMethod("formatNoUndeployableModulesFound()").format("No undeployable module names specified."),
    LogMethod("infoDeleting(java.lang.String fileName)").message("Deleting: ${fileName}"),
    LogMethod("infoUndeployed(java.lang.String entityType, java.lang.String entityName)").message("Undeployed: ${entityType} ${entityName}"),
    LogMethod("errorUnknownEntityType(java.lang.String entityName)").message("Error: Unknown Entity Type for Entity: ${entityName}"),
    LogMethod("errorEntityNotExist(java.lang.String entityType, java.lang.String entityName)").message("Error: ${entityType} ${entityName} does not exist"),
    LogMethod("errorOldNotDir(java.lang.String filename)").message("Error: The path ${filename} is not a directory"),
    LogMethod("warnConfigFileNotExist(java.lang.String entityName)").message("Warning: No config file found for ${entityName}"),
    LogMethod("warnDelFileForce(java.lang.String fileName)").message("Warning: Delete ${fileName} failed, to be deleted on VM exit"),
    LogMethod("infoDelFileList(java.lang.String entityType, java.lang.String entityName)").message("The list of files to be deleted for ${entityType} ${entityName} is:"),
    LogMethod("infoDelEmptyDirList(java.lang.String entityType, java.lang.String entityName)").message("The list of directories to be deleted if empty for ${entityType} ${entityName} is:"),
    LogMethod("infoDelDirList(java.lang.String entityType, java.lang.String entityName)").message("The list of directories to be deleted for ${entityType} ${entityName} is:"),
    LogMethod("infoModFileList(java.lang.String entityType, java.lang.String entityName)").message("The list of files to be modified for ${entityType} ${entityName} is:"),
    LogMethod("infoMoveToOldFileList(java.lang.String entityType, java.lang.String entityName)").message("The list of files to be backed up for ${entityType} ${entityName} is:"),
    LogMethod("infoProcessResult(java.lang.String result)").message("${result}"),
  };
}
