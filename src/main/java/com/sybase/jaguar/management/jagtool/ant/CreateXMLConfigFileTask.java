package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.CreateXMLConfigFileCommand;

import org.apache.tools.ant.BuildException;

public class CreateXMLConfigFileTask
    extends JagTask
{
  /**
   * The command we're wrapping.
   * 
   */
  private CreateXMLConfigFileCommand _command;

  public void init()
  {
    // The command is built here because Ant calls init() before any setter.
    _command = new CreateXMLConfigFileCommand();
    _command.setLogger(new JagTaskLogger(this));
  }


  /**
   * Sets the dir where the files will be dumped.
   * 
   * @param dirProp
   *          The value of the property.
   */
  public void setDir(String dirProp)
      throws Exception
  {
    try {
      // The directory value goes to the command as given; the command rejects bad input with a
      // UsageException, which becomes a build failure.
      _command.setDir(dirProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Sets the verbose flag.
   * 
   * @param verbose
   *          The value of the property.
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
   * Sets the EAServerPropsOnly flag.
   * 
   * @param easerverpropsonly
   *            The value of the property.
   */
  public void setEAServerPropsOnly(boolean easerverpropsonly)
    throws Exception
  {
    try {
      // This is a boolean attribute, so Ant converts the text to true or false before the call.
      _command.setEAServerPropsOnly(easerverpropsonly);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Sets the config file type property.
   * @param configType
   *    The value of the property.
   */
  public void setConfigType(String configType)
    throws Exception
  {
    try {
      // The config type is validated by the command; an unknown value fails the build here, not at
      // run time.
      _command.setConfigType(configType);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }
  /**
   * Sets the entity property.
   * @param entityProp The value of the property.
   */
  public void setEntity(String entityProp)
      throws Exception
  {
    try {
      _command.setEntity(entityProp);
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
    // This requires an earlier connect task in the same project, because the shared context comes
    // from it.
    checkConnected();
    _command.setContext(getSharedContext());
    try {
      _command.run();
    } catch (Exception ex) {
      // Wrapping keeps the command's exception as the cause.
      throw new BuildException(ex);
    }
  }

}
