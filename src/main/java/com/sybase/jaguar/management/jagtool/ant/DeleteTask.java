package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.DeleteCommand;

import org.apache.tools.ant.BuildException;

public class DeleteTask
    extends JagTask
{
  /**
   * The command we're wrapping.
   * 
   */
  private DeleteCommand _command;


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    // The command is created in init() so that the attribute setters have a target.
    _command = new DeleteCommand();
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
   * Sets the type property.
   * @param typeProp The value of the property.
   */
  public void setType(String typeProp)
      throws Exception
  {
    try {
      // The command validates the type; a UsageException becomes a build failure while attributes
      // are set.
      _command.setType(typeProp);
    } catch (UsageException ues) {
      throw new BuildException(ues.getMessage(), ues);
    }
  }

  /**
   * Perform work.
   */
  public void execute()
      throws BuildException
  {
    // This requires a prior connect task, so that getSharedContext() has a value.
    checkConnected();
    _command.setContext(getSharedContext());
    try {
      _command.run();
    } catch (Exception ex) {
      // Wrapping keeps the original exception as the cause.
      throw new BuildException(ex);
    }
  }

}
