/*
 * Lists the message templates for ApplicationClientLog as Attribute values built with
 * AttributeFactory helpers. Each FormatMethod entry pairs a method signature with text to format,
 * and each LogMethod entry pairs one with a message to log. Every ${name} placeholder refers to a
 * parameter named in its signature. The texts match those returned by ApplicationClientLog_DJC,
 * whose three warn methods look their messages up by key in a LogMessageBundle.
 */
package com.sybase.djc.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ApplicationClientLog$SA extends AttributeFactory
{
  /**
   * Each signature must name the parameters its placeholders use; e.g. formatJarNotFound binds
   * ${clientName} and ${earfile}. The three LogMethod entries use message instead of format, and
   * in ApplicationClientLog_DJC these are the methods that also write to the warning log.
   */
  public static final Attribute[] attributes = {
    FormatMethod("formatDualAppClient(java.lang.String clientArg, java.lang.String jarFile, java.lang.String dirName)").format("Warning: The application client ${clientArg} exists in two places: the client archive ${jarFile} and the directory ${dirName}. Using the directory version."),
    FormatMethod("formatAppClientNotExist(java.lang.String clientArg)").format("Error: The application client ${clientArg} does not exist"),
    FormatMethod("formatFileNotExist(java.lang.String clientArg)").format("Error: The file ${clientArg} does not exist"),
    FormatMethod("formatJarNotFound(java.lang.String clientName, java.lang.String earfile)").format("Error: Could not find client jar file: ${clientName}.jar in Ear File: ${earfile}"),
    FormatMethod("formatBindInfoNotFound()").format("Error: Couldn't find binding Info for AppClient"),
    FormatMethod("formatUsage1()").format("Usage: -client <appclient_name | appclient_jar | appclient_ear> [ -name <appclient_name> -login <TRUE/FALSE> -systemProperties propsFile]"),
    FormatMethod("formatUsage2()").format("There are 3 ways to specify the appclient to be run:"),
    FormatMethod("formatUsage3()").format("\t1. Provide just the appclient name: e.g. -client myapp.myappclient"),
    FormatMethod("formatUsage4()").format("\t2. Provide just the appclient jar name: e.g. -client C:/appclients/myapp.myappclient.jar"),
    FormatMethod("formatUsage5()").format("\t3. Provide the application ear file containing the appclient AND the name of the appclient"),
    FormatMethod("formatUsage6()").format("\t(e.g. -client C:/apps/myapp.ear -name myappclient)"),
    LogMethod("warnBindFailed(java.lang.String name, java.lang.String value, java.lang.Exception ex)").message("BIND FAILED: bind:${name}=${value} - exception: ${ex}"),
    LogMethod("warnBindFailedNoEx(java.lang.String name, java.lang.String value)").message("BIND FAILED: bind:${name}=${value}"),
    LogMethod("warnIllegalBindValue(java.lang.Class type, java.lang.String name, java.lang.String value)").message("BIND FAILED: Illegal Value '${value}' in bind:${name}=${type}:${value}"),
    FormatMethod("formatBadSystemPropsFile(java.lang.String filename)").format("Error: The file: ${filename} does not exist or is a directory."),
    FormatMethod("formatExLoadingSystemProps(java.lang.String filename, java.lang.String ex)").format("Error: Caught exception trying to load System Properties from file: ${filename} : ${ex}.")
  };
}
