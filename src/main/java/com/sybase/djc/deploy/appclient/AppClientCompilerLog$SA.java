/*
 * Supplies AttributeFactory with seven log-message attributes, one per abstract method of
 * AppClientCompilerLog. Each entry names a method signature with its parameter names and attaches
 * a message template whose ${...} placeholders use those same parameter names.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class AppClientCompilerLog$SA
        extends AttributeFactory
{

    /**
     * The signature strings must match the abstract methods in AppClientCompilerLog, and each
     * ${name} must match a parameter named in the same signature. If a method or parameter is
     * renamed on one side only, that entry no longer lines up with its method.
     */
    public static final Attribute attributes[] = {
        LogMethod("errorFileNotFound(java.lang.String fileName)")
            .message("File '${fileName}' was not found"), 
        LogMethod("errorBadConfigFileName(java.lang.String configFile)")
            .message("Found bad AppClient Config File in Jar file: ${configFile}"), 
        LogMethod("infoChangingPackageName(java.lang.String newName, java.lang.String oldName)")
            .message("Using new package name: ${newName} instead of: ${oldName}"), 
        LogMethod("errorMultipleConfigFiles(java.lang.String file)")
            .message("Found multiple AppClient Config Files in META-INF Dir for file: ${file}"), 
        LogMethod("errorMultipleSybClientConfigFiles(java.lang.String file)")
            .message("Found multiple 'sybase-appclient-config.xml' config files for file: ${file}"), 
        LogMethod("errorMultipleSybEAServerConfigFiles(java.lang.String file)")
            .message("Found multiple 'sybase-easerver-config.xml' config files for file: ${file}"), 
        LogMethod("errorSybEAServerConfigNotImplementedYet()")
            .message("Automatic configuration for 'sybase-easerver-config.xml' is not implemented yet.")
    };
}
