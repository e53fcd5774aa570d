/*
 * Ant task that sets JMS properties on an entity. Values can come from the entity, name, value and
 * file attributes, all forwarded as they are set. They can also come from nested property
 * elements, which are collected here. At execute() time the nested elements are merged into one
 * Properties object and passed to a SetJMSPropsCommand before it runs on the shared context.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.EntityProperty;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.SetJMSPropsCommand;

import java.util.Properties;
import java.util.Vector;

import org.apache.tools.ant.BuildException;

/**
 * Sets the JMS properties for the specified entity
 */

public class SetJMSPropsTask extends JagTask {

   private SetJMSPropsCommand _command;
   /**
    * Holds the nested property elements in document order. It is created with the object, so
    * createProperty works independently of init().
    */
   private Vector _entityProps = new Vector();

   public void init() {
      _command = new SetJMSPropsCommand();
      _command.setLogger(new JagTaskLogger(this));
   }

   public void setEntity(String entityProp)
      throws Exception {

      try {
         _command.setEntity(entityProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }

   public void setName(String nameProp)
      throws Exception {

      try {
         _command.setName(nameProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }

   public void setValue(String valueProp)
      throws Exception {

      try {
         _command.setValue(valueProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }

   public void setFile(String fileProp)
      throws Exception {

      try {
         _command.setFile(fileProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }

   /**
    * Ant calls this once per nested property element and then sets that element's attributes on
    * the returned object. The object is stored before its name and value are known, and is read
    * only in execute().
    */
   public EntityProperty createProperty() {
      EntityProperty prop = new EntityProperty();
      _entityProps.addElement(prop);
      return prop;
   }

   public void execute() throws BuildException {
      checkConnected();
      _command.setContext(getSharedContext());
      // With no nested elements setProperties is never called, so the command keeps only what the
      // attributes gave it.
      if (_entityProps.size() > 0) {
         Properties props = toJavaProps(_entityProps);
         _command.setProperties(props);
      }
      try {
         _command.run();
      }
      catch (Exception ex) {
         throw new BuildException(ex);
      }
   }


   private Properties toJavaProps(Vector entityProps) {
      Properties props = new Properties();
      for (int i=0; i < entityProps.size(); i++) {
         EntityProperty entityProp = (EntityProperty)entityProps.elementAt(i);
         String name = entityProp.getName();
         String value = entityProp.getValue();
         // A repeated name keeps the last value. For example, nested a=1 then a=2 leave a=2. A
         // null name or value makes setProperty throw NullPointerException, and because this runs
         // before the try, that exception is not wrapped in a BuildException.
         props.setProperty(name, value);
      }
      return props;
   }


}
