package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.EntityProperty;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.CreateCommand;

import java.util.Properties;
import java.util.Vector;

import org.apache.tools.ant.BuildException;

public class CreateTask
    extends JagTask
{

  /**
   * The command we're wrapping.
   * 
   */
  private CreateCommand _command;

  /**
   * Holds the properties defined by nested "property" elements.
   */
  private Vector _entityProps = new Vector();


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    _command = new CreateCommand();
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
   * Creates an empty instance of EntityProperty to be used with the
   * definition of "property" elements.
   * @return An empty instance of EntityProperty.
   */
  public EntityProperty createProperty()
  {
    // Ant sets the name and value on the returned object later, so it is kept here and converted
    // only in execute().
    EntityProperty prop = new EntityProperty();
    _entityProps.addElement(prop);
    return prop;
  }


  /**
   * Perform work.
   */
  public void execute()
      throws BuildException
  {
    // The connection is checked first, so a missing connect step fails before the command is
    // touched.
    checkConnected();
    _command.setContext(getSharedContext());
    // An empty list leaves the command's properties untouched rather than passing an empty set.
    if (_entityProps.size() > 0) {
      Properties props =  toJavaProps(_entityProps);
         _command.setProperties(props);
    }
    try {
      _command.run();
    } catch (Exception ex) {
      throw new BuildException(ex);
    }
  }

  /**
   * Convert a Vector of references to EntityProperty objects to Java Properties object.
   * @param entityProps
   *    The Vector containing property elements.
   * @return
   *    A Java Properties object.
   */
  private Properties toJavaProps(Vector entityProps)
  {
    Properties props = new Properties();

    for (int i = 0; i < entityProps.size(); i++) {
      EntityProperty entityProp = (EntityProperty) entityProps.elementAt(i);
      String name = entityProp.getName();
      String value = entityProp.getValue();
      // Duplicate names keep the last value. A null name or value throws a NullPointerException,
      // because Properties extends Hashtable.
      props.setProperty(name, value);
    }
    return props;
  }

}
