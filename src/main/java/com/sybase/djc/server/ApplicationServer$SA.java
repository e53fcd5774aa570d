/*
 * Declares the console and log wording for the application server as data. Each entry binds a
 * method signature string to a text template, either through
 * AttributeFactory.FormatMethod(...).format(...) or through
 * AttributeFactory.LogMethod(...).message(...). Templates name their values with ${...}
 * placeholders that match the parameter names in the signature, so a signature and its template
 * have to be edited together. The public static attributes array is the only member.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Every FormatMethod name starts with "format". Every LogMethod name starts with error, warn, info
 * or debug. Some wording appears under both kinds, and each copy stands alone, so editing one
 * leaves the other unchanged. For example, formatProductEdition and infoProductEdition both give
 * "${name} Edition", and formatStoppingServer and infoStoppingServer both give "Stopping
 * server...".
 */
public class ApplicationServer$SA extends AttributeFactory
{
      /**
       * Placeholders need not follow the parameter order. infoOperatingSystem("amd64", "Linux",
       * "6.1") renders as "Operating System: Linux 6.1 (amd64)", and infoJavaVirtualMachine puts
       * jvmName and jvmVersion before jvmInfo. formatServerAdminPasswordNotSet uses \n escapes, so
       * its command argument sits on its own indented line between blank lines.
       * formatPbServerIsNotConfigured takes no parameter, so its angle-bracket text is fixed
       * wording. infoPrintLine and infoLegalInfo consist of the placeholder alone, so they pass
       * their argument through as the whole message.
       */
      public static final Attribute[] attributes =
      {
            AttributeFactory.FormatMethod("formatAlreadyRunning(java.lang.String server)")
            	.format("Server '${server}' is already running."),
            AttributeFactory.FormatMethod("formatProductEdition(java.lang.String name)")
            	.format("${name} Edition"),
            AttributeFactory.FormatMethod("formatLicenseExpireDate(java.lang.String date)")
            	.format("Current license will expire on: ${date}."),
            AttributeFactory.FormatMethod("formatLicenseNotice(java.lang.String notice)")
            	.format("${notice}."),
            AttributeFactory.FormatMethod("formatServerAdminPasswordNotSet(java.lang.String command)")
            	.format("\nThe system 'admin' password has not yet been set.\nPlease set it using the following command:\n\n    ${command}\n\nThen start the server again."),
            AttributeFactory.FormatMethod("formatServerLogFile(java.lang.String logFile)")
            	.format("Server Log File: ${logFile}"),
            AttributeFactory.FormatMethod("formatHttpListeners(java.lang.String listeners)")
            	.format("HTTP Listeners: ${listeners}"),
            AttributeFactory.FormatMethod("formatIiopListeners(java.lang.String listeners)")
            	.format("IIOP Listeners: ${listeners}"),
            AttributeFactory.FormatMethod("formatServerStarted()")
            	.format("Server Started"),
            AttributeFactory.FormatMethod("formatDebugServerStarted()")
            	.format("Debug Server Started"),
            AttributeFactory.FormatMethod("formatStartingServices()")
            	.format("Starting services..."),
            AttributeFactory.FormatMethod("formatStoppingServer()")
            	.format("Stopping server..."),
            AttributeFactory.FormatMethod("formatRestartingServer()")
            	.format("Restarting server..."),
            AttributeFactory.FormatMethod("formatAdvancedEdition()")
            	.format("Advanced Edition"),
            AttributeFactory.FormatMethod("formatExpressEdition()")
            	.format("Express Edition"),
            AttributeFactory.FormatMethod("formatMobileEdition()")
            	.format("Mobile Edition"),
            AttributeFactory.FormatMethod("formatPbServerConfigurationException()")
            	.format("Configuration Error"),
            AttributeFactory.FormatMethod("formatPbServerIsNotConfigured()")
            	.format("Please run 'configure pb-server-<targetservername>'"),
            AttributeFactory.LogMethod("errorCreatingServerSocket(java.lang.String url, java.lang.Exception ex)")
            	.message("Failed to create server socket (${url}): ${ex}."),
            AttributeFactory.LogMethod("errorMultipleClusters(java.util.List clusters)")
            	.message("The server has been defined as a member of multiple clusters: ${clusters}."),
            AttributeFactory.LogMethod("errorServerAlreadyRunning(java.lang.String url)")
            	.message("A server is already running at address ${url}."),
            AttributeFactory.LogMethod("errorSwitchingUserGroupIds(java.lang.String unixUserName, java.lang.String unixGroupName)")
            	.message("Could not switch effective 'UserID'/'GroupID' to '${unixUserName}'/'${unixGroupName}'. Check Server Log for more details."),
            AttributeFactory.LogMethod("errorSwitchingBackUserGroupIds()")
            	.message("Could not switch back effective UserID/GroupID.Check Server Log for more details."),
            AttributeFactory.LogMethod("errorSwitchingUserGroupIdsNoLib()")
            	.message("Could not switch effective UserID/GroupID due to inability to load Native Library."),
            AttributeFactory.LogMethod("infoPrintLine(java.lang.String line)")
            	.message("${line}"),
            AttributeFactory.LogMethod("infoSwitchedUserGroupIds(java.lang.String unixUserName, java.lang.String unixGroupName)")
            	.message("Successfully switched effective 'UserID'/'GroupID' to '${unixUserName}'/'${unixGroupName}'."),
            AttributeFactory.LogMethod("infoJavaClassPath(java.lang.String classPath)")
            	.message("Java Class Path: ${classPath}"),
            AttributeFactory.LogMethod("infoJavaStartupOptions(java.lang.String options)")
            	.message("Java Startup Options: ${options}"),
            AttributeFactory.LogMethod("infoJavaVirtualMachine(java.lang.String jvmInfo, java.lang.String jvmName, java.lang.String jvmVendor, java.lang.String jvmVersion)")
            	.message("Java Virtual Machine: ${jvmName} ${jvmVersion}, ${jvmInfo} (${jvmVendor})"),
            AttributeFactory.LogMethod("infoOperatingSystem(java.lang.String osArch, java.lang.String osName, java.lang.String osVersion)")
            	.message("Operating System: ${osName} ${osVersion} (${osArch})"),
            AttributeFactory.LogMethod("infoRestarting()")
            	.message("Restarting..."),
            AttributeFactory.LogMethod("infoProductVersionEdition(java.lang.String product, java.lang.String version, java.lang.String edition)")
            	.message("${product} ${version} ${edition}"),
            AttributeFactory.LogMethod("infoLicenseEditionType(java.lang.String edition, java.lang.String type)")
            	.message("Server license edition: ${edition}, type: ${type}"),
            AttributeFactory.LogMethod("infoLicenseNotice(java.lang.String notice)")
            	.message("Server license notice: ${notice}"),
            AttributeFactory.LogMethod("infoBuildDate()")
            	.message("Build Date: ${dateCompiled}"),
            AttributeFactory.LogMethod("infoClusterID(java.lang.String clusterID)")
            	.message("Cluster ID: ${clusterID}"),
            AttributeFactory.LogMethod("infoProcessID(java.lang.String processID)")
            	.message("Process ID: ${processID}"),
            AttributeFactory.LogMethod("infoStartingHttpListeners(java.lang.String listeners)")
            	.message("Starting HTTP Listeners: ${listeners}"),
            AttributeFactory.LogMethod("infoStartingIiopListeners(java.lang.String listeners)")
            	.message("Starting IIOP Listeners: ${listeners}"),
            AttributeFactory.LogMethod("infoStartingModule(java.lang.String module)")
            	.message("Starting Module: ${module}"),
            AttributeFactory.LogMethod("infoStartingResource(java.lang.String resource)")
            	.message("Starting Resource: ${resource}"),
            AttributeFactory.LogMethod("infoStoppingServer()")
            	.message("Stopping server..."),
            AttributeFactory.LogMethod("infoRestartingServer()")
            	.message("Restarting server..."),
            AttributeFactory.LogMethod("infoLegalInfo(java.lang.String legalInfo)")
            	.message("${legalInfo}"),
            AttributeFactory.LogMethod("infoProductEdition(java.lang.String name)")
            	.message("${name} Edition"),
            AttributeFactory.LogMethod("infoLicenseExpireDate(java.lang.String date)")
            	.message("Current license will expire on: ${date}."),
            AttributeFactory.LogMethod("warnStartResourceFailed(java.lang.String resource, java.lang.Exception exception)")
            	.message("Starting of resource ${resource} failed due to an exception: ${exception}"),
            AttributeFactory.LogMethod("warnUnknownResourceType(java.lang.String resource)")
            	.message("The startResources property included '${resource}', but I don't know how to start that type of resource."),
            AttributeFactory.LogMethod("warnFailedToStartResource(java.lang.String type, java.lang.String name)")
            	.message("Failed to Start Resource : ${type}:${name} "),
            AttributeFactory.LogMethod("debugFailedToStartResource(java.lang.String type, java.lang.String name, java.lang.Throwable th)")
                .message("Failed to Start Resource : ${type}:${name} : ${th} "),
            AttributeFactory.LogMethod("warnPropertyAlreadySet(java.lang.String propertyName, java.lang.String serverName)")
            	.message("The property '${propertyName}' was already defined.  Ignoring the value in ${serverName} properties file."),
            AttributeFactory.LogMethod("errorFailedToStartWebServer(java.lang.Throwable th)")
            	.message("Failed to Start WebServer: HTTP Listners will be unavailable: ${th} "),
      };
}
