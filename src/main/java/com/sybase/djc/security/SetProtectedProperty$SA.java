/*
 * Lists a message template for each abstract text method of SetProtectedProperty. Each template
 * pairs the method signature with a format string whose ${name} placeholders name that method's
 * parameters. The same wording appears in the SetProtectedProperty_DJC overrides, which build each
 * string piece by piece, so changing one without the other makes them disagree.
 */
package com.sybase.djc.security;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

@SuppressWarnings("unused")
public class SetProtectedProperty$SA extends AttributeFactory {
  /**
   * Each ${ext} is filled from SystemUtil.getShellScriptSuffix() by usage().
   * formatRepositoryInstanceDoesNotExist gets level, level name and instance name in that order,
   * so typeName holds a level word such as Instance.
   */
  public static final Attribute[] attributes = new Attribute[]{
    FormatMethod("getUsage(java.lang.String ext)").format("Usage: set-protected-property${ext} <property>@<level>:<levelname>:<instancename>[@<branchname>] [ <prompt> ]\n   Note: instancename is only required for Instance level properties, and branchname is optional for all levels."),
    FormatMethod("getUsageExample1(java.lang.String ext)").format("e.g. set-protected-property${ext} password@Instance:com.sybase.djc.sql.DataSource:default"),
    FormatMethod("getUsageExample2(java.lang.String ext)").format("e.g. set-protected-property${ext} password@Instance:com.sybase.djc.sql.DataSource:default@Server/MyServer"),
    FormatMethod("getUsageExample3(java.lang.String ext)").format("e.g. set-protected-property${ext} password@Component:com.sybase.djc.sql.DataSource"),
    FormatMethod("getUsageExample4(java.lang.String ext)").format("e.g. set-protected-property${ext} password@Package:com.sybase.djc.sql"),
    FormatMethod("getUsageExample5(java.lang.String ext)").format("e.g. set-protected-property${ext} password@Interface:javax.sql.DataSource"),
    FormatMethod("formatPromptWithDefault(java.lang.String prompt, java.lang.String defaultValue)").format("${prompt} (${defaultValue})"),
    FormatMethod("formatPromptWithSeparator(java.lang.String prompt)").format("${prompt}: "),
    FormatMethod("formatUsername()").format("Username"),
    FormatMethod("formatPassword()").format("Password"),
    FormatMethod("formatRepositoryInstanceDoesNotExist(java.lang.String typeName, java.lang.String componentName, java.lang.String instanceName)").format("Repository properties for ${typeName}:${componentName}:${instanceName} was not found.\nUnable to set protected property.")
  };
}
