package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.EnvEntryCommand;

import org.apache.tools.ant.BuildException;

public class EnvEntryTask
    extends JagTask
{
  /**
   * The command we're wrapping.
   * 
   */
  private EnvEntryCommand _command;


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    // The command must be built before Ant invokes the setters.
    _command = new EnvEntryCommand();
    _command.setLogger(new JagTaskLogger(this));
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
   * Sets the entryName property.
   * @param entryNameProp The value of the property.
   */
  public void setEntryName(String entryNameProp)
      throws Exception
  {
    try {
      _command.setEntryName(entryNameProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }
  

  /**
   * Sets the value property.
   * @param valueProp The value of the property.
   */
  public void setValue(String valueProp)
      throws Exception
  {
    try {
      // The value is passed on unchanged, and the command decides what is valid.
      _command.setValue(valueProp);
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
    // This fails unless a connect task has already stored a shared context.
    checkConnected();
    _command.setContext(getSharedContext());
    try {
      _command.run();
    } catch (Exception ex) {
      // Any failure becomes a build failure with its cause kept.
      throw new BuildException(ex);
    }
  }

}
