/*
 * Supplies the log message table for ApplicationCompilerLog, where each entry binds one of its
 * method signatures to a message template.
 */
package com.sybase.djc.deploy.application;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ApplicationCompilerLog$SA extends AttributeFactory {
   /**
    * Each LogMethod string must match an abstract method of ApplicationCompilerLog by name and
    * parameter list, and each ${...} placeholder names one of those parameters. For example,
    * infoChangingPackageName declares newName and oldName, and its template uses ${newName} before
    * ${oldName}. Adding or renaming a log method means changing both classes together.
    */
   public static final Attribute[] attributes = new Attribute[]{AttributeFactory.LogMethod("errorBadConfigFileName(java.lang.String configFile)").message("Found bad Application Config File in Ear file: ${configFile}"), AttributeFactory.LogMethod("errorBadAltDd(java.lang.String altDd)").message("Could not find Alternate Deployment Descriptor: ${altDd} in Ear file"), AttributeFactory.LogMethod("infoChangingPackageName(java.lang.String newName, java.lang.String oldName)").message("Using new package name: ${newName} instead of: ${oldName}"), AttributeFactory.LogMethod("errorMultipleConfigFiles(java.lang.String file)").message("Found multiple Application Config Files in META-INF Dir for file: ${file}"), AttributeFactory.LogMethod("errorMultipleSybAppConfigFiles(java.lang.String file)").message("Found multiple 'sybase-application-config.xml' config files for file: ${file}"), AttributeFactory.LogMethod("errorMultipleSybEAServerConfigFiles(java.lang.String file)").message("Found multiple 'sybase-easerver-config.xml' config files for file: ${file}"), AttributeFactory.LogMethod("errorSybEAServerConfigNotImplementedYet()").message("Automatic configuration for 'sybase-easerver-config.xml' is not implemented yet."), AttributeFactory.LogMethod("warningIgnoredArchiveDoesNotExist(java.lang.String archive)").message("Archive: ${archive} was specified in the ignore options, but does not already exist on disk, it will not be ignored.")};
}
