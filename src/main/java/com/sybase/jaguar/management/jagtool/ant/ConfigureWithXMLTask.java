package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.ConfigureWithXMLCommand;

import org.apache.tools.ant.BuildException;

public class ConfigureWithXMLTask
    extends JagTask
{
  /**
   * The command we're wrapping.
   * 
   */
  private ConfigureWithXMLCommand _command;


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    // The command is created here so that the setters, which Ant calls after init(), have a
    // target.
    _command = new ConfigureWithXMLCommand();
    _command.setLogger(new JagTaskLogger(this));
  }
  
  
  /**
   * Sets the file property.
   * @param fileProp The value of the property.
   */
  public void setFile(String fileProp)
      throws Exception
  {
    try {
      _command.setFile(fileProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }
  
  /**
   * Sets the verbose property.
   * @param verbose The value of the property.
   */
  public void setVerbose(boolean verbose)
    throws Exception
  {
    try {
      _command.setVerbose(verbose);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Perform work.
   */
  public void execute()
      throws BuildException
  {
    // This must come before getSharedContext(), so that a missing connect step fails clearly
    // instead of handing the command an unset context.
    checkConnected();
    _command.setContext(getSharedContext());
    try {
      _command.run();
    } catch (Exception ex) {
      // Wrapping keeps the original exception as the cause of the build failure.
      throw new BuildException(ex);
    }
  }
  
}
