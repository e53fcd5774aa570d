/*
 * Prints the properties of one message-service entity as sorted name=value lines. setArgs hands
 * the first argument to setEntity, which parses it and maps its type to the numeric code that run
 * passes to the service. run checks the entity, gets the message service from the session, checks
 * that it is configured, fetches the properties and converts them to the server's Property form.
 * When no properties come back, it looks for the entity's name in getNames to tell an entity with
 * no properties from one that does not exist.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SelneLin.MessageService;
import SelneLin.MessageServiceHelper;
import SelneLin.Property;

import SessionManager.Session;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.EntityProperty;
import com.sybase.jaguar.management.jagtool.JMSEntityIdentifier;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

import java.util.Collections;
import java.util.Vector;

/**
 * <p>Implements the <i>jms-props</i> command</p>
 */
public class JMSPropsCommand extends BaseCommand
{

  public static final String ENTITY_PROP = "entity";

  /**
   * Also checked again in run with Utils.checkEntityType.
   */
  public static final String[] VALID_ENTITY_TYPES =
    {
       "MessageQueue",
       "MessageTopic",
       "ThreadPool",
       "QueueConnectionFactory",
       "TopicConnectionFactory",
    };

  private static JTResourceManager _resources =
    new JTResourceManager(JMSPropsCommand.class);

  private EntityIdentifier _entity;

  private String _type;

  private int _jmsEntityType;

  public String getName()
  {
    return _resources.getString("jmsPropsName");
  }

  public String getDescription()
  {
    return _resources.getString("jmsPropsDesc");
  }

  public String getUsage()
  {
    String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
    return _resources.getString("jmsPropsUsage",
                                new String[] { entityTypes });
  }

  public void setEntity(String entityProp)
    throws Exception
  {
    try
    {
      // Allow "MessageService" arg
      if ( entityProp.equalsIgnoreCase("MessageService") )
      {
        entityProp = "MessageService:MessageService";
      }

      _entity = new JMSEntityIdentifier(entityProp);
      _type = _entity.getType();
      // Case-sensitive type match; the code stored here selects which kind of entity getProperties
      // and getNames search in run.
      if ( _type.equals("MessageQueue") )
      {
        _jmsEntityType = 1;
      }
      else if ( _type.equals("MessageTopic") )
      {
        _jmsEntityType = 2;
      }
      else if ( _type.equals("ThreadPool") )
      {
        _jmsEntityType = 4;
      }
      else if ( _type.equals("QueueConnectionFactory") )
      {
        _jmsEntityType = 5;
      }
      else if ( _type.equals("TopicConnectionFactory") )
      {
        _jmsEntityType = 6;
      }
      else
      {
        throw new EntityIdentifierException();
      }
    }
    catch(EntityIdentifierException ex)
    {
      // The message shows entityProp after any rewrite above, so it is not always the raw
      // argument.
      throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP,
                                                           entityProp),
                               this);
    }
  }

  public void setArgs(String[] args)
    throws Exception
  {
    // Only the first argument is used; any further arguments are ignored.
    if (args.length == 0)
    {
      throw new UsageException(this);
    }
    else if (args.length > 0)
    {
      setEntity(args[0]);
    }
  }

  public void run()
    throws Exception
  {
    verifyContext();
    JTContext context = (JTContext)getBaseJTContext();

    Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
    Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

    Session sess = context.getSession();
    MessageService _cms =
      MessageServiceHelper.narrow(sess.create("SelneLin/MessageService"));

    if ( ! Utils.isMessageServiceConfigured(context) )
    {
      throw new JTException(_resources.getString("messageServiceNotConfiguredMsg"));
    }

    // Properties are looked up by type code and the entity's plain name.
    Property[] msgProps = _cms.getProperties(_jmsEntityType,
                                             _entity.getName());
    com.sybase.jaguar.system.Property[] jagProps = Utils.toJaguarProps(msgProps);
    // An empty property list is ambiguous, so the name is searched among all entities of the same
    // type; only a missing name is an error, and an existing entity with no properties prints
    // nothing.
    if (jagProps.length == 0)
    {
      // Fail if JMS entity doesn't exist
      boolean found = false;
      String[] entityList = _cms.getNames(_jmsEntityType);
      for ( int i = 0; i < entityList.length; i++ )
      {
        if (entityList[i].equals(_entity.getName()))
        {
          found = true;
          break;
        }
      }
      if ( found == false )
      {
        throw new JTException(_resources.getString(
          "entityNotExistMsg",
          new String[]
          {
            _entity.getType(),
            _entity.getName()
          }));
      }
    }
    // Copied into EntityProperty objects so that Collections.sort can order them, which relies on
    // EntityProperty being comparable.
    Vector props = new Vector();
    for ( int i = 0; i < jagProps.length; i++ )
    {
      EntityProperty prop = new EntityProperty(jagProps[i].name, jagProps[i].value);
      props.addElement(prop);
    }
    Collections.sort(props);
    for ( int i = 0; i < props.size(); i++ )
    {
      EntityProperty prop = (EntityProperty)props.elementAt(i);
      // E.g. a property named a with value 1 prints as "a=1".
      println(prop.getName() + "=" + prop.getValue());
    }
  }

  public boolean supportsLocalExecution()
  {
    return false;
  }

}
