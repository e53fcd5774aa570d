package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.CompileJspCommand;

import org.apache.tools.ant.BuildException;

/**
 * Ant task for compiling JSPs.
 */
public class CompileJspTask
extends JagTask
{

  /**
   * The command we're wrapping.
   * 
   */
  private CompileJspCommand _command;


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    // Ant calls init() once, before any attribute setter, so every setter below relies on _command
    // already existing.
    _command = new CompileJspCommand();
    // The logger routes the command's output through this task, so messages appear in the Ant
    // build log.
    _command.setLogger(new JagTaskLogger(this));
  }


  /**
   * Set the webapp option.
   * 
   * @param webappProp
   *          a <code>String</code> containing the property value.
   * @throws Exception
   */
  public void setWebapp(
      String webappProp)
      throws Exception
  {
    try {
      _command.setWebapp(webappProp);
    } catch (UsageException uex) {
      // A bad attribute value becomes a BuildException, which fails the build at configuration
      // time rather than at execute().
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Set the jspdir option.
   * 
   * @param jspdirProp
   *          a <code>String</code> containing the property value.
   * @throws Exception
   */
  public void setJspdir(
      String jspdirProp)
      throws Exception
  {
    try {
      _command.setJspdir(jspdirProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Set the uriroot option.
   * 
   * @param urirootProp
   *          a <code>String</code> containing the property value.
   * @throws Exception
   */
  public void setUriroot(
      String urirootProp)
      throws Exception
  {
    try {
      _command.setUriroot(urirootProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Set the outputdir option.
   * 
   * @param outputdirProp
   *          a <code>String</code> containing the property value.
   * @throws Exception
   */
  public void setOutputdir(
      String outputdirProp)
      throws Exception
  {
    try {
      _command.setOutputdir(outputdirProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Set the jspfile option.
   * 
   * @param jspfileProp
   *          a <code>String</code> containing the property value.
   * @throws Exception
   */
  public void setJspfile(
      String jspfileProp)
      throws Exception
  {
    try {
      // This adds rather than replaces, so the command keeps a collection of JSP files; a second
      // call appends to it.
      _command.addJspfile(jspfileProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Sets the verbose property.
   * 
   * @param verboseProp
   *          a <code>String</code> containing the value of the
   *          property.
   */
  public void setVerbose(
      String verboseProp)
      throws Exception
  {
    try {
      // The flag arrives as a String and is handed on unparsed, so the command decides which
      // spellings it accepts.
      _command.setVerbose(verboseProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Sets the debug property.
   * 
   * @param debugProp
   *          a <code>String</code> containing the value of the
   *          property.
   */
  public void setDebug(
      String debugProp)
      throws Exception
  {
    try {
      _command.setDebug(debugProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Sets the keep property.
   * 
   * @param keepProp
   *          a <code>String</code> containing the value of the
   *          property.
   */
  public void setKeep(
      String keepProp)
      throws Exception
  {
    try {
      _command.setKeep(keepProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Sets the force property.
   * 
   * @param forceProp
   *          a <code>String</code> containing the value of the
   *          property.
   */
  public void setForce(
      String forceProp)
      throws Exception
  {
    try {
      _command.setForce(forceProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Sets the classPrefix property.
   * 
   * @param classPrefixProp
   *          a <code>String</code> containing the value of the
   *          property.
   */
  public void setClassPrefix(
      String classPrefixProp)
      throws Exception
  {
    try {
      _command.setClassPrefix(classPrefixProp);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Sets the serverName property.
   * 
   * @param serverName
   *          a <code>String</code> containing the value of the
   *          property.
   */
  public void setServerName(String serverName)
      throws Exception
  {
    try {
      // The server name goes straight to the command; nothing here checks it against a connection.
      _command.setServerName(serverName);
    } catch (UsageException uex) {
      throw new org.apache.tools.ant.BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Perform work.
   */
  public void execute()
      throws org.apache.tools.ant.BuildException
  {
    // Unlike the other tasks, this one never calls checkConnected() or sets a shared context, so
    // it can run without a prior connect task.
    try {
      _command.run();
    } catch (Exception ex) {
      // Any failure, checked or unchecked, is wrapped so that Ant reports it as a build failure
      // with the original as cause.
      throw new org.apache.tools.ant.BuildException(ex);
    }
  }

}
