/*
 * Pairs logging method signatures with message templates in an AttributeFactory subclass, through
 * its static attributes array. Each signature matches one of the abstract logging methods declared
 * in DatabaseType, and each ${name} placeholder names a parameter of that signature.
 */
package com.sybase.djc.sql;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class DatabaseType$SA
    extends AttributeFactory
{
    /**
     * Templates refer to parameters by name, so renaming a parameter in a signature also means
     * changing the matching ${...} placeholder in its message.
     */
    public static final Attribute[] attributes = 
    {
         LogMethod
            ("infoUsingDefaultProperties(com.sybase.djc.properties.PropertyMap props)")
                .message("The database type has not been configured. Using internal default properties: ${props}.")
        ,LogMethod
            ("errorDriverClassNotFound(java.lang.String driverClass, java.lang.Exception ex)")
                .message("JDBC driver class ${driverClass} not found: ${ex}")
        ,LogMethod
            ("errorDataSourceClassNotFound(java.lang.String dsClass, java.lang.Exception ex)")
                .message("JDBC data source class ${dsClass} not found: ${ex}")
        ,LogMethod
            ("warnMissingJavaTypeMapping(java.lang.String property)")
                .message("Missing Java to SQL type mapping property: ${property}")
        ,LogMethod
            ("warnMissingJdbcTypeMapping(java.lang.String property)")
                .message("Missing JDBC to SQL type mapping property: ${property}")

    };
}
