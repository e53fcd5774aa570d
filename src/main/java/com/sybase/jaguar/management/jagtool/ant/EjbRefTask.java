package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.EjbRefCommand;

import org.apache.tools.ant.BuildException;

public class EjbRefTask
    extends JagTask
{
  /**
   * The command we're wrapping.
   * 
   */
  private EjbRefCommand _command;


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    // The command exists before Ant calls any setter.
    _command = new EjbRefCommand();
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
   * Sets the refName property.
   * @param refNameProp The value of the property.
   */
  public void setRefName(String refNameProp)
      throws Exception
  {
    try {
      _command.setRefName(refNameProp);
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
      _command.setValue(valueProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }
  

  /**
   * Sets the localRef property.
   * @param localRefProp The value of the property.
   */
  public void setLocalRef(boolean localRefProp) throws Exception {
    try {
      // Ant converts the attribute text to a boolean; the command may still reject the value with
      // a UsageException.
      _command.setLocalRef(localRefProp);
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
    // This requires an earlier connect task, because the shared context comes from it.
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
