/*
 * Supplies the English text for the abstract message methods of SetProtectedProperty. Most methods
 * fill a fresh FormatBuffer by appending fixed text and passing each parameter through format,
 * then return its string. The two label methods return constants. The wording matches the
 * templates in SetProtectedProperty$SA.
 */
package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

@SuppressWarnings("unused")
public final class SetProtectedProperty_DJC extends SetProtectedProperty
{
  /**
   * run uses this text when the prompt argument is the literal Password.
   */
  @Override
  public String formatPassword()
  {
    final String $djc_result = "Password";
    return $djc_result;
  }

  @Override
  public String formatPromptWithDefault(final String prompt,
                                        final String defaultValue)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("");
    $fb_1.format(prompt);
    $fb_1.append(" (");
    $fb_1.format(defaultValue);
    $fb_1.append(")");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }

  @Override
  public String formatPromptWithSeparator(final String prompt)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("");
    $fb_1.format(prompt);
    $fb_1.append(": ");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }

  @Override
  public String formatRepositoryInstanceDoesNotExist(final String typeName,
                                                     final String componentName,
                                                     final String instanceName)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("Repository properties for ");
    $fb_1.format(typeName);
    $fb_1.append(":");
    $fb_1.format(componentName);
    $fb_1.append(":");
    $fb_1.format(instanceName);
    $fb_1.append(" was not found.\nUnable to set protected property.");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }

  @Override
  public String formatUsername()
  {
    final String $djc_result = "Username";
    return $djc_result;
  }

  @Override
  public String getUsage(final String ext)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("Usage: set-protected-property");
    $fb_1.format(ext);
    $fb_1.append(" <property>@<level>:<levelname>:<instancename>[@<branchname>] [ <prompt> ]\n   Note: instancename is only required for Instance level properties, and branchname is optional for all levels.");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }

  @Override
  public String getUsageExample1(final String ext)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("e.g. set-protected-property");
    $fb_1.format(ext);
    $fb_1.append(" password@Instance:com.sybase.djc.sql.DataSource:default");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }

  @Override
  public String getUsageExample2(final String ext)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("e.g. set-protected-property");
    $fb_1.format(ext);
    $fb_1.append(
        " password@Instance:com.sybase.djc.sql.DataSource:default@Server/MyServer");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }

  @Override
  public String getUsageExample3(final String ext)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("e.g. set-protected-property");
    $fb_1.format(ext);
    $fb_1.append(" password@Component:com.sybase.djc.sql.DataSource");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }

  @Override
  public String getUsageExample4(final String ext)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("e.g. set-protected-property");
    $fb_1.format(ext);
    $fb_1.append(" password@Package:com.sybase.djc.sql");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }

  @Override
  public String getUsageExample5(final String ext)
  {
    final FormatBuffer $fb_1 = new FormatBuffer();
    $fb_1.append("e.g. set-protected-property");
    $fb_1.format(ext);
    $fb_1.append(" password@Interface:javax.sql.DataSource");
    final String $djc_result = $fb_1.toString();

    return $djc_result;
  }
}
