/*
 * Prints the name of every message-service entity of one type, one per line, prefixed by the type
 * as the user typed it. setArgs takes exactly one argument, and setType maps it to the numeric
 * type code that run later passes to the message service. run gets the service from the session,
 * checks that the service is configured, and prints the names that getNames returns.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SelneLin.MessageService;
import SelneLin.MessageServiceHelper;

import SessionManager.Session;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

/**
 * Implements the jms-list command. This command lists all
 * entities of a certain type.
 */

public class JMSListCommand extends BaseCommand
{
  public static final String TYPE_PROP = "type";

  private static JTResourceManager _resources =
    new JTResourceManager(JMSListCommand.class);

  /**
   * Shown in the usage text; the aliases MessageQueue and MessageTopic that setType also accepts
   * are not listed here.
   */
  public static final String[] VALID_ENTITY_TYPES =
    {
       "ActiveMessageQueue",
       "ActiveMessageTopic",
       "ConfMessageQueue",
       "ConfMessageTopic",
       "ThreadPool",
       "QueueConnectionFactory",
       "TopicConnectionFactory",
    };

  /**
   * Kept as typed, so the output uses the alias when one was given, e.g. "MessageQueue q1".
   */
  private String _typeProp;

  /**
   * Numeric code chosen by setType and passed unchanged to getNames in run.
   */
  private int _jmsEntityType;

  public String getName()
  {
    return _resources.getString("jmsListName");
  }

  public String getDescription()
  {
    return _resources.getString("jmsListDesc");
  }

  public String getUsage()
  {
    String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
    return _resources.getString("jmsListUsage",
                                new String[] { entityTypes });
  }

  /**
   * Exact, case-sensitive match; any name not listed raises EntityIdentifierException, which is
   * caught just below and turned into a UsageException carrying the property name and value.
   */
  public void setType(String typeProp)
    throws Exception
  {
    // "MessageQueue" and "MessageTopic" are accepted as aliases
    // for the active queue and topic types.
    try
    {
      _typeProp = typeProp;
      if ( _typeProp.equals("ActiveMessageQueue") ||
           _typeProp.equals("MessageQueue") )
      {
        _jmsEntityType = 1;
      }
      else if ( _typeProp.equals("ActiveMessageTopic") ||
                _typeProp.equals("MessageTopic") )
      {
        _jmsEntityType = 2;
      }
      else if ( _typeProp.equals("ConfMessageQueue") )
      {
        _jmsEntityType = 8;
      }
      else if ( _typeProp.equals("ConfMessageTopic") )
      {
        _jmsEntityType = 16;
      }
      else if ( _typeProp.equals("ThreadPool") )
      {
        _jmsEntityType = 4;
      }
      else if ( _typeProp.equals("QueueConnectionFactory") )
      {
        _jmsEntityType = 5;
      }
      else if ( _typeProp.equals("TopicConnectionFactory") )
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
      throw new UsageException(Utils.formatInvalidValueMsg(TYPE_PROP,
                                                           typeProp),
                               this);
    }
  }

  public void setArgs(String[] args)
    throws Exception
  {
    // Zero arguments and more than one argument fail the same way, so each call lists exactly one
    // type.
    if (args.length == 0)
    {
      throw new UsageException(this);
    }
    else if (args.length == 1)
    {
      setType(args[0]);
    }
    else
    {
      throw new UsageException(this);
    }
  }

  public void run()
    throws Exception
  {
    verifyContext();
    JTContext context = (JTContext)getBaseJTContext();

    Session sess = context.getSession();
    // The service object is created from the session before the configured check, so that check
    // runs only after the session lookup has succeeded.
    MessageService _cms =
      MessageServiceHelper.narrow(sess.create("SelneLin/MessageService"));

    if ( ! Utils.isMessageServiceConfigured(context) )
    {
      throw new JTException(_resources.getString("messageServiceNotConfiguredMsg"));
    }

    // An empty array prints nothing and is not treated as an error.
    String[] entityList = _cms.getNames(_jmsEntityType);

    for ( int i = 0; i < entityList.length; i++ )
    {
      println(_typeProp + " " + entityList[i]);
    }
  }

  public boolean supportsLocalExecution()
  {
    return false;
  }
}
