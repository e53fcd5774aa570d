/*
 * Declares a LogMethod attribute for each log method of WebCompilerLog, pairing the method's
 * signature string with a message template. The array lists the same fifteen methods that
 * WebCompilerLog declares, with matching parameter names and types, each type written fully
 * qualified. In each template, a ${name} placeholder names a parameter from the signature in the
 * same entry.
 */
package com.sybase.djc.deploy.webapp;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class WebCompilerLog$SA extends AttributeFactory
{
  /**
   * For example, the infoCheckingTldFileInJar entry refers to tldName and jarName, the two
   * parameters of its signature. errorSybEAServerConfigNotImplementedYet has no parameters, so its
   * message has no placeholders. Renaming a parameter in WebCompilerLog means updating both the
   * signature string and every placeholder that uses that name here.
   */
  public static final Attribute [] attributes =
  {
    AttributeFactory.LogMethod(
      "errorNotWebApplication(java.lang.Class theClass)")
      .message("Class ${theClass} does not contain a WebApplication attribute"),

    AttributeFactory.LogMethod(
      "errorBadConfigFileName(java.lang.String configFile)")
      .message("Found bad WebApp Config File in War file: ${configFile}"),

    AttributeFactory.LogMethod(
      "infoChangingPackageName(java.lang.String newName, java.lang.String oldName)")
      .message("Using new package name: ${newName} instead of: ${oldName}"),

    AttributeFactory.LogMethod(
      "errorMultipleConfigFiles(java.lang.String file)")
      .message("Found multiple WebApp Config Files in WEB-INF Dir for file: ${file}"),

    AttributeFactory.LogMethod(
      "errorMultipleSybWebConfigFiles(java.lang.String file)")
      .message("Found multiple 'sybase-webapp-config.xml' config files for file: ${file}"),

    AttributeFactory.LogMethod(
      "errorMultipleSybEAServerConfigFiles(java.lang.String file)")
      .message("Found multiple 'sybase-easerver-config.xml' config files for file: ${file}"),

    AttributeFactory.LogMethod(
      "errorSybEAServerConfigNotImplementedYet()")
      .message("Automatic configuration for 'sybase-easerver-config.xml' is not implemented yet."),

    AttributeFactory.LogMethod(
      "infoCheckingTldFileInJar(java.lang.String tldName, java.lang.String jarName)")
      .message("Checking TLD file: ${tldName} in jar file: ${jarName}"),

    AttributeFactory.LogMethod(
      "infoCheckingTldFileInDir(java.lang.String tldName, java.lang.String dirName)")
      .message("Checking TLD file: ${tldName} in directory: ${dirName}"),

    AttributeFactory.LogMethod(
      "infoFoundListenerClass(java.lang.String className)")
      .message("Found listener class: ${className}"),

    AttributeFactory.LogMethod(
      "errorMultipleConfigEntries(java.lang.String config)")
      .message("Multiple ${config} entries are not allowed in web.xml."),

    AttributeFactory.LogMethod(
      "errorListenerClassNotFound(java.lang.String className)")
      .message("Listener implementation class ${className} not found."),

    AttributeFactory.LogMethod(
      "errorListenerHasNoInterfaces(java.lang.String className)")
      .message("Listener class ${className} does not implement any interfaces."),

    AttributeFactory.LogMethod(
      "errorUnknownListenerInterface(java.lang.String interfaceName)")
      .message("Unknown listener interface name: ${interfaceName}"),

    AttributeFactory.LogMethod(
      "errorServletClassNotFound(java.lang.String className)")
      .message("Servlet implementation class ${className} not found.")

  };


}
