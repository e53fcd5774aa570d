/*
 * Lists the message templates for the abstract text methods of ClearProtectedProperty, keyed by
 * signature string. The usage line and the five examples take ${ext}, and the two error messages
 * take the key or the level, level name and instance name.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClearProtectedProperty$SA extends AttributeFactory
{
    public static final Attribute[] attributes = new Attribute[] {
        AttributeFactory.FormatMethod("getUsage(java.lang.String ext)").format("Usage: clear-protected-property${ext} <property>@<level>:<levelname>:<instancename>[@<branchname>]\n   Note: instancename is only required for Instance level properties, and branchname is optional for all levels"), 
        AttributeFactory.FormatMethod("getUsageExample1(java.lang.String ext)").format("e.g. clear-protected-property${ext} password@Instance:com.sybase.djc.sql.DataSource:default"), 
        AttributeFactory.FormatMethod("getUsageExample2(java.lang.String ext)").format("e.g. clear-protected-property${ext} password@Instance:com.sybase.djc.sql.DataSource:default@Server/MyServer"), 
        AttributeFactory.FormatMethod("getUsageExample3(java.lang.String ext)").format("e.g. clear-protected-property${ext} password@Component:com.sybase.djc.sql.DataSource"), 
        AttributeFactory.FormatMethod("getUsageExample4(java.lang.String ext)").format("e.g. clear-protected-property${ext} password@Package:com.sybase.djc.sql"), 
        AttributeFactory.FormatMethod("getUsageExample5(java.lang.String ext)").format("e.g. clear-protected-property${ext} password@Interface:javax.sql.DataSource"), 
        AttributeFactory.FormatMethod("formatProtectedPropertyDoesNotExist(java.lang.String key)").format("Unable to remove protected property, key does not exist: ${key}"), 
        AttributeFactory.FormatMethod("formatRepositoryInstanceDoesNotExist(java.lang.String typeName, java.lang.String componentName, java.lang.String instanceName)").format("Repository properties for ${typeName}:${componentName}:${instanceName} was not found.\nUnable to clear protected property.")
        };
}
