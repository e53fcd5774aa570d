/*
 * Builds the user-facing text for the clear-protected-property command. It covers two error
 * messages, one for a missing protected-property key and one for a missing repository instance,
 * plus a usage line and five example invocations. Every method follows the same pattern: create a
 * FormatBuffer, add fixed text with append and each caller value with format, then return the
 * buffer's string. No state is kept between calls, so the methods can be called in any order.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

/**
 * Constructs formatted log messages.
 */
public final class ClearProtectedProperty_DJC extends ClearProtectedProperty
{
   /**
    * The key goes at the end of the message, after the colon and space.
    */
   public String formatProtectedPropertyDoesNotExist(String key)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("Unable to remove protected property, key does not exist: ");
      buf.format(key);
      String value = buf.toString();
      return value;
   }

   /**
    * The three names are joined with colons in type, component, instance order; for example
    * Instance, MyComponent and default appear as Instance:MyComponent:default.
    */
   public String formatRepositoryInstanceDoesNotExist(String typeName, String componentName, String instanceName)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("Repository properties for ");
      buf.format(typeName);
      buf.append(":");
      buf.format(componentName);
      buf.append(":");
      buf.format(instanceName);
      buf.append(" was not found.\nUnable to clear protected property.");
      String value = buf.toString();
      return value;
   }

   /**
    * ext is inserted directly after the command name with no separator, so any space or suffix
    * must be part of ext itself.
    */
   public String getUsage(String ext)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("Usage: clear-protected-property");
      buf.format(ext);
      buf.append(" <property>@<level>:<levelname>:<instancename>[@<branchname>]\n   Note: instancename is only required for Instance level properties, and branchname is optional for all levels");
      String value = buf.toString();
      return value;
   }

   /**
    * The five examples differ only in the key they show: an Instance-level key, the same key with
    * a branch, then Component, Package and Interface levels, which omit the instance name.
    */
   public String getUsageExample1(String ext)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("e.g. clear-protected-property");
      buf.format(ext);
      buf.append(" password@Instance:com.sybase.djc.sql.DataSource:default");
      String value = buf.toString();
      return value;
   }

   /**
    * The text after the second @ is the branch name, Server/MyServer, which follows the instance
    * name default.
    */
   public String getUsageExample2(String ext)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("e.g. clear-protected-property");
      buf.format(ext);
      buf.append(" password@Instance:com.sybase.djc.sql.DataSource:default@Server/MyServer");
      String value = buf.toString();
      return value;
   }

   public String getUsageExample3(String ext)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("e.g. clear-protected-property");
      buf.format(ext);
      buf.append(" password@Component:com.sybase.djc.sql.DataSource");
      String value = buf.toString();
      return value;
   }

   public String getUsageExample4(String ext)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("e.g. clear-protected-property");
      buf.format(ext);
      buf.append(" password@Package:com.sybase.djc.sql");
      String value = buf.toString();
      return value;
   }

   public String getUsageExample5(String ext)
   {
      FormatBuffer buf = new FormatBuffer();
      buf.append("e.g. clear-protected-property");
      buf.format(ext);
      buf.append(" password@Interface:javax.sql.DataSource");
      String value = buf.toString();
      return value;
   }
}
