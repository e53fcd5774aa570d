/*
 * Declares the attributes for RepositoryLog: a SharedObject entry and one LogMethod entry for each
 * logging method, pairing its signature with a message template. Each ${name} placeholder in a
 * template matches a parameter name in that entry's signature string, for example ${type} and
 * ${file} in the two info methods.
 */
package com.sybase.djc.repository;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class RepositoryLog$SA extends AttributeFactory
{
    /**
     * The signature strings repeat RepositoryLog's abstract declarations with fully qualified
     * types and the same parameter names, so a renamed method or parameter no longer lines up with
     * its entry here.
     */
    public static final Attribute[] attributes = 
    {
        SharedObject(),
        LogMethod("infoReadingPropertiesFile(java.lang.String type, java.lang.String file)")
            .message("Reading properties file for ${type}, file ${file}"),
        LogMethod("infoWritingPropertiesFile(java.lang.String type, java.lang.String file)")
            .message("Writing properties file for ${type}, file ${file}"),
        LogMethod("errorPropertiesFileNotFound(java.lang.String type, java.lang.String file, java.lang.Exception ex)")
            .message("Properties file not found for ${type}, file ${file}, exception ${ex}"),
        LogMethod("errorPropertiesFileReadFailed(java.lang.String type, java.lang.String file, java.lang.Exception ex)")
            .message("Properties file read failed for ${type}, file ${file}, exception ${ex}"),
        LogMethod("errorPropertiesFileWriteFailed(java.lang.String type, java.lang.String file, java.lang.Exception ex)")
            .message("Properties file write failed for ${type}, file ${file}, exception ${ex}"),
        LogMethod("errorPropertyFieldNotAccessible(java.lang.String className, java.lang.String fieldName, java.lang.Exception ex)")
            .message("Property field not accessible, class ${className}, field ${fieldName}, exception ${ex}"),
        LogMethod("errorPropertySetNotAccessible(java.lang.String className, java.lang.Exception ex)")
            .message("Property set not accessible, class ${className}, exception ${ex}"),
        LogMethod("warnInvalidPropertySet(java.lang.String className)")
            .message("Property set ${className} does not extend com.sybase.djc.PropertySet"),
        LogMethod("warnPropertyFieldNotInitialized(java.lang.String className, java.lang.String fieldName)")
            .message("Property field ${fieldName} was not initialized in property set ${className}"),
        LogMethod("warnPropertySetNotFound(java.lang.String className)")
            .message("Property set ${className} was not found"),
        LogMethod("errorInstanceNameReserved(java.lang.String instanceName)")
            .message("Instance name '${instanceName}' is reserved for internal use")
    };
}
