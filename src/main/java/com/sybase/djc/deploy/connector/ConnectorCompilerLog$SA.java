/*
 * Declares one LogMethod attribute for each abstract message method of ConnectorCompilerLog,
 * pairing the method signature with its message template.
 */
package com.sybase.djc.deploy.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ConnectorCompilerLog$SA extends AttributeFactory {
    /**
     * Each entry pairs a signature string with a template whose ${name} placeholders use the
     * parameter names in that string. Those names differ in places from ConnectorCompilerLog's own
     * parameters: configFile against configFileName, and newName and oldName against newPackage
     * and oldPackage.
     */
    public static final Attribute[] attributes = {
        LogMethod("errorNotConnector(java.lang.Class theClass)")
            .message("Class ${theClass} does not contain a Connector attribute"),
        LogMethod("errorBadConfigFileName(java.lang.String configFile)")
            .message("Found bad Connector Config File in Rar file: ${configFile}"),
        LogMethod("infoChangingPackageName(java.lang.String newName, java.lang.String oldName)")
            .message("Using new package name: ${newName} instead of: ${oldName}"),
        LogMethod("errorMultipleConfigFiles(java.lang.String file)")
            .message("Found multiple Connector Config Files in META-INF Dir for file: ${file}"),
        LogMethod("errorMultipleSybJcaConfigFiles(java.lang.String file)")
            .message("Found multiple 'sybase-connector-config.xml' config files for file: ${file}"),
        LogMethod("errorMultipleSybEAServerConfigFiles(java.lang.String file)")
            .message("Found multiple 'sybase-easerver-config.xml' config files for file: ${file}"),
        LogMethod("errorSybEAServerConfigNotImplementedYet()")
            .message("Automatic configuration for 'sybase-easerver-config.xml' is not implemented yet."),
        LogMethod("errorNoEISType()")
            .message("EIS Type not defined"),
        LogMethod("errorRANotDefined()")
            .message("Resource Adapter Class not defined"),
    };
}
