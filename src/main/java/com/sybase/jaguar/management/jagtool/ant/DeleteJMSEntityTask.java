/*
 * Wraps a DeleteJMSEntityCommand as an Ant task. init creates the command, so the attribute
 * setters, which pass values straight to it and rethrow its UsageException as BuildException, rely
 * on init having run first. execute needs a connection already stored in the shared context, hands
 * that context to the command and runs it.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.DeleteJMSEntityCommand;

import org.apache.tools.ant.BuildException;

public class DeleteJMSEntityTask
    extends JagTask
{
  /**
   * The command we're wrapping.
   * 
   */
  private DeleteJMSEntityCommand _command;


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    _command = new DeleteJMSEntityCommand();
    _command.setLogger(new JagTaskLogger(this));
  }
  
  
  /**
   * @see DeleteJMSEntityCommand#setRemoveListeners
   */
  public void setRemoveListeners(boolean removeListeners)
          throws Exception
  {
    try {
      _command.setRemoveListeners(removeListeners);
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
    // Fails the build before running if no connection was made earlier; the context passed next
    // comes from that shared state.
    checkConnected();
    _command.setContext(getSharedContext());
    try {
      _command.run();
    } catch (Exception ex) {
      throw new BuildException(ex);
    }
  }

}
