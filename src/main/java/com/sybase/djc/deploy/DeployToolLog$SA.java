/*
 * Declares the text behind each DeployToolLog method as an attribute table on an AttributeFactory
 * subclass. Every entry names a method by its full signature string, with parameter types and
 * names. It attaches either a format template through FormatMethod, for the DeployToolLog methods
 * that return String, or a log message through LogMethod, for the void ones. Templates refer to
 * arguments as ${name}, where name is the parameter name in the signature string here. That need
 * not match DeployToolLog: errorAltDdNotFound declares type and name here, while DeployToolLog
 * calls them moduleType and moduleName.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * DeployToolLog.SA
 */
public class DeployToolLog$SA extends AttributeFactory {
  /**
   * Each abstract DeployToolLog method has one entry here, so adding, renaming or retyping a
   * method there means keeping this list in step. Every placeholder in a template matches a
   * parameter name in its own signature string, so renaming a parameter in the string means
   * editing the message as well. Some pairs differ only in their error or warning prefix and carry
   * identical text: errorArchiveFileNotFound and warningArchiveFileNotFound, and the two
   * ModuleFailedToDeployException methods. errorThrowable is the one entry whose argument is a
   * Throwable rather than a String, and it is inserted through ${ex}.
   */
  public static final Attribute[] attributes = {
    FormatMethod("formatNoDeployableModulesFound()")
      .format("No deployable modules specified."),
    LogMethod("errorUnknownArchiveType(java.lang.String file)")
      .message("Unknown archive type for file: ${file}"),
    FormatMethod("formatZipFileNotExportConfiguration(java.lang.String file)")
      .format("File: ${file} is not an EAServer ExportConfiguration File"),
    LogMethod("errorAltDdNotFound(java.lang.String file, java.lang.String type, java.lang.String name)")
      .message("Could not find Alternate Deployment Descriptor: ${file} for ${type} ${name}"),
    LogMethod("infoCompilingGeneratedClasses(java.lang.String packageName)")
      .message("Compiling generated classes: ${packageName}.*"),
    LogMethod("infoExtractingFilesFromArchive(java.lang.String jarFile)")
      .message("Extracting files from archive: ${jarFile}"),
    LogMethod("infoReading(java.lang.String fileName)")
      .message("Reading ${fileName}"),
    LogMethod("infoReadingDeploymentDescriptor(java.lang.String fileName)")
      .message("Reading deployment descriptor: ${fileName}"),
    LogMethod("infoRunningConfigurationScript(java.lang.String fileName)")
      .message("Running configuration script: ${fileName}"),
    LogMethod("infoWriting(java.lang.String fileName)")
      .message("Writing ${fileName}"),
    LogMethod("infoWritingConfigurationScript(java.lang.String fileName)")
      .message("Writing configuration script: ${fileName}"),
    LogMethod("infoWritingDeployedArchive(java.lang.String fileName)")
      .message("Writing deployed archive: ${fileName}"),

    FormatMethod("formatPleaseSetJaccFactory()")
    .format( "Please set the jacc.factory property in jacc-provider-info.xml"),    
      
    FormatMethod("formatPleaseSetJaccPolicy()")
    .format( "Please set the jacc.policy property in jacc-provider-info.xml"),        
        
    LogMethod("errorNoDdFound(java.lang.String file)")
    .message( "Could not find an appropriate deployment descriptor in file: ${file}."),    

    LogMethod("errorCouldNotOpenFile(java.lang.String file)")
    .message( "Could not open file: ${file}."),    
        
    LogMethod("errorArchiveFileNotFound(java.lang.String file)")
    .message( "The file '${file}' does not exist."),   
    
    
    LogMethod("warningArchiveFileNotFound(java.lang.String file)")
    .message( "The file '${file}' does not exist."),    


    LogMethod("warningEntityExists(java.lang.String entity, java.lang.String name, java.lang.String archive)")
    .message( "The ${entity} ${name} in archive ${archive} is already deployed."),    

    LogMethod("warningModuleFailedToDeployException(java.lang.String exString)")
    .message( "Deploy module failed due to exception: ${exString}"),    

    LogMethod("errorModuleFailedToDeployException(java.lang.String exString)")
    .message( "Deploy module failed due to exception: ${exString}"),    
        
    LogMethod("errorThrowable(java.lang.Throwable ex)")
    .message( "Deploy module failed due to exception: ${ex}"),    
        
        
    LogMethod("infoModuleDeployedOK(java.lang.String name)")
    .message( "Module Deployed: ${name}"),    
        
    LogMethod("errorModuleDeployedFailed(java.lang.String name)")
    .message( "Failed to deploy module: ${name}"),    
        
    LogMethod("warningNSEAS5Prop(java.lang.String type, java.lang.String name, java.lang.String propName)")
    .message( "Not supported EAServer 5.x property for ${type} ${name} ${propName}."),    

    LogMethod("warningNSDBType(java.lang.String name, java.lang.String dbtype)")
    .message( "DataSource ${name} not configured - not supported database type ${dbtype}."),    
        
    LogMethod("warningSkipFileNoEnv(java.lang.String envName, java.lang.String fileName)")
    .message( "Environment variable ${envName} is not defined - skip file ${fileName}."),    

    LogMethod("warningSkipFileNoOverwrite(java.lang.String fileName)")
    .message( "Skip extracting file ${fileName} - file exists but overwrite flag is false."),
    
    LogMethod("infoSkipFileSameContents(java.lang.String fileName)")
    .message( "Skip extracting file ${fileName} - same contents."),

    LogMethod("warningOverwriteFile(java.lang.String fileName)")
    .message( "Overwriting file ${fileName}.")
  };
}
