package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.CopyCommand;

import org.apache.tools.ant.BuildException;

public class CopyTask
    extends JagTask
{
  
  /**
   * The command we're wrapping.
   * 
   */
  private CopyCommand _command;


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    // The command is created in init() so that the attribute setters have a target.
    _command = new CopyCommand();
    _command.setLogger(new JagTaskLogger(this));
  }


  /**
   * Sets the source property.
   * 
   * @param sourceProp
   *          The value of the property.
   */
  public void setSource(String sourceProp)
      throws Exception
  {
    try {
      // A UsageException from the command becomes a BuildException, which fails the build while
      // attributes are being set.
      _command.setSource(sourceProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }


  /**
   * Sets the target property.
   * 
   * @param targetProp
   *          The value of the property.
   */
  public void setTarget(String targetProp)
      throws Exception
  {
    try {
      _command.setTarget(targetProp);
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
    // This fails the build if no connect task has stored a shared context yet.
    checkConnected();
    _command.setContext(getSharedContext());
    try {
      _command.run();
    } catch (Exception ex) {
      // All failures are wrapped with their cause kept.
      throw new BuildException(ex);
    }
  }

}
