/*
 * Sets several properties on one message-service entity, such as a queue, topic, thread pool or
 * connection factory. setArgs takes the entity plus either a properties file or one name and
 * value. setEntity parses the entity and maps its type to the integer code the message service
 * uses. run merges the file's properties, those handed in through setProperties and the single
 * name/value pair into one Properties object. It then converts them, checks that the message
 * service is configured and calls setProperties.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SelneLin.MessageService;
import SelneLin.MessageServiceHelper;
import SelneLin.Property;

import SessionManager.Session;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JMSEntityIdentifier;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * <P>
 * The SetJMSPropsCommand sets the values of multiple properties
 * for the specified JMS message service entity.
 * </P>
 */
public class SetJMSPropsCommand extends BaseCommand
{
   public static final String ENTITY_PROP = "entity";
   public static final String FILE_PROP = "file";
   public static final String NAME_PROP = "name";
   public static final String VALUE_PROP = "value";

   public static final String[] VALID_ENTITY_TYPES =
   { 
      "MessageQueue", 
      "MessageTopic", 
      "ThreadPool", 
      "QueueConnectionFactory",
      "TopicConnectionFactory",
      "MessageService"
   };

   private static JTResourceManager _resources = 
      new JTResourceManager(SetJMSPropsCommand.class);

   // Fields specified on the command line
   private EntityIdentifier _entity;
   private String _fileProp;
   private String _nameProp;
   private String _valueProp;

   // Entity type as message service code and as string
   private int _jmsEntityType;
   private String _type;

   // Properties set with "setProperties".
   private Properties _props;

   public String getName()
   {
      return _resources.getString("setJMSPropsName");
   }

   public String getDescription()
   {
      return _resources.getString("setJMSPropsDesc");
   }

   public String getUsage()
   {
      String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
      return _resources.getString("setJMSPropsUsage", new String[] {entityTypes});
   }

   public void setEntity(String entityProp) throws Exception
   {
      try
      {
		 // A bare MessageService argument, in any case, is rewritten to
		 // MessageService:MessageService before parsing; the type checks below then match type
		 // names case-sensitively.
		 if (entityProp.equalsIgnoreCase("MessageService"))
			entityProp = "MessageService:MessageService";

         _entity = new JMSEntityIdentifier(entityProp);

		 _type=_entity.getType();

		 // Each accepted type maps to a fixed integer code for setProperties; any other type
		 // throws EntityIdentifierException, which the catch turns into the same usage error as a
		 // parse failure.
		 if (_type.equals("MessageQueue"))
			_jmsEntityType=1;

		 else if (_type.equals("MessageTopic"))
			_jmsEntityType=2;

		 else if (_type.equals("ThreadPool"))
			_jmsEntityType=4;

		 else if (_type.equals("QueueConnectionFactory"))
			_jmsEntityType=5;

		 else if (_type.equals("TopicConnectionFactory"))
			_jmsEntityType=6;

		 else if (_type.equals("MessageService"))
			_jmsEntityType=0;

         else
            throw new EntityIdentifierException();
      }
      catch (EntityIdentifierException ex)
      {
         throw new UsageException(
            Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
      }
   }

   public void setFile(String fileProp) throws Exception
   {
      _fileProp = fileProp;
   }

   public void setName(String nameProp) throws Exception
   {
      _nameProp = nameProp;
   }

   public void setValue(String valueProp) throws Exception
   {
      _valueProp = valueProp;
   }

   public void setArgs(String[] args) throws Exception
   {
      // The argument count picks the form: one gives only the entity, two add a properties file,
      // three add one property name and value.
      if (args.length == 1)
      {
         setEntity(args[0]);
      }
      else if (args.length == 2)
      {
         setEntity(args[0]);
         setFile(args[1]);
      }
      else if (args.length == 3)
      {
         setEntity(args[0]);
         setName(args[1]);
         setValue(args[2]);
      }
      else
      {
         throw new UsageException(this);
      }
   }

   public void setProperties(Properties props)
   {
      // The argument is cloned, so properties later added to or removed from the caller's object
      // do not change what this command sends.
      _props = (Properties)props.clone();
   }

   public void run() throws Exception
   {
      verifyContext();
      JTContext context = (JTContext)getBaseJTContext();
      Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
      Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

      // Later sources override earlier ones for the same name: file values are loaded first, then
      // setProperties values, then the command-line name and value.
      Properties props = new Properties();
      if (_fileProp != null)
      {
         // Read properties from specified input file.
         FileInputStream fis = null;
         try
         {
            // A missing file and a denied read each get their own message naming the file, with
            // the original exception kept as the cause.
            fis = new FileInputStream(_fileProp);
         }
         catch (FileNotFoundException fnfex)
         {
            String fnfMsg = _resources.getString(
               "fileNotFoundMsg", new String[]{_fileProp});
            throw new JTException(fnfMsg, this, fnfex);
         }
         catch (SecurityException ex)
         {
            String fnaMsg = _resources.getString(
               "cannotReadFileMsg", new String[]{_fileProp});
            throw new JTException(fnaMsg, this, ex);
         }

         try
         {
            props.load(fis);
         }
         catch (IOException ioex)
         {
            String cnlMsg = _resources.getString(
               "cannotLoadPropsMsg", new String[]{_fileProp});
            throw new JTException(cnlMsg, this, ioex);
         }
         finally
         {
            // The stream is closed whether or not loading succeeded, and an error while closing is
            // ignored.
            try
            {
               fis.close();
            }
            catch (IOException closeEx)
            {
            }
         }
      }

      if (_props != null)
      {
         Enumeration names = _props.propertyNames();
         while (names.hasMoreElements())
         {
            String name = (String)names.nextElement();
            // getProperty returns null when an entry's value is not a String, so such entries are
            // reported and skipped rather than copied.
            String value = _props.getProperty(name);
            if (value == null)
            {
               String msg = _resources.getString(
                  "ignoringNullPropertyMsg", new String[]{name});
               println(msg);
            }
            else
            {
               props.put(name, value);
            }
         }
      }

      if (_nameProp != null)
      {
         props.put(_nameProp, _valueProp);
      }

      // Conversion happens once, after all merging, so the call sends the final combined set.
      Property[] msgProps = Utils.toSelneLinProps(props);

		Session sess = context.getSession();
      MessageService _cms = MessageServiceHelper.narrow(sess.create("SelneLin/MessageService"));

	    // The configuration check comes after the service object is created but before
	    // setProperties, so nothing is sent when the service is not configured.
	    if( !Utils.isMessageServiceConfigured(context) )
			throw new JTException(_resources.getString("messageServiceNotConfiguredMsg"));

		_cms.setProperties(_jmsEntityType, _entity.getName(), msgProps);

      println(_resources.getString("setPropsSuccessMsg"));
   }

   public boolean supportsLocalExecution()
   {
      return false;
   }
}
