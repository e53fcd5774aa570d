/*
 * Prints the text of messages in one message queue, up to a maximum count and filtered by a
 * selector. setArgs reads the -maximum and -selector options, each of which takes the next
 * argument, until the first argument that is not an option, which setEntity takes as the queue.
 * run checks the queue, gets the message service from the session, checks that it is configured,
 * and lists messages starting from an empty key.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SelneLin.Message;
import SelneLin.MessageKey;
import SelneLin.MessageService;
import SelneLin.MessageServiceHelper;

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

/**
 * <p>Implements the <i>jms-list-messages</i> command</p>
 */
public class JMSListMessagesCommand extends BaseCommand
{

  public static final String ENTITY_PROP = "entity";

  public static final String MAXIMUM_PROP = "maximum";

  public static final String SELECTOR_PROP = "selector";

  public static final String[] VALID_ENTITY_TYPES =
    {
       "MessageQueue"
    };

  private static JTResourceManager _resources =
    new JTResourceManager(JMSListMessagesCommand.class);

  private EntityIdentifier _entity;

  private String _type;

  private int _jmsEntityType;

  /**
   * Default limit used when -maximum is not given.
   */
  private int _maximum = 100;

  /**
   * Default selector string passed to the service when -selector is not given.
   */
  private String _selector = "TRUE";

  public String getName()
  {
    return _resources.getString("jmsListMessagesName");
  }

  public String getDescription()
  {
    return _resources.getString("jmsListMessagesDesc");
  }

  public String getUsage()
  {
    String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
    return _resources.getString("jmsListMessagesUsage",
                                new String[] { entityTypes });
  }

  /**
   * Any string that Integer parses is taken, including zero or negative values; non-numeric text
   * becomes a UsageException showing the bad value.
   */
  public void setMaximum(String maximumProp)
    throws Exception
  {
    Integer maximum;
    try
    {
      maximum = new Integer(maximumProp);
    }
    catch(NumberFormatException nfe)
    {
      throw new UsageException(_resources.getString("invalidIntArg",
                                                    new String[] { maximumProp }),
                               this);
    }
    _maximum = maximum.intValue();
  }

  /**
   * Stored as given; the selector is not checked here and is only passed to the service in run.
   */
  public void setSelector(String selectorProp)
    throws Exception
  {
    _selector = selectorProp;
  }

  public void setEntity(String entityProp)
    throws Exception
  {
    try
    {
      _entity = new JMSEntityIdentifier(entityProp);
      _type = _entity.getType();
      if ( ! _type.equals("MessageQueue") )
      {
        throw new EntityIdentifierException();
      }
      _jmsEntityType = 1;
    }
    catch(EntityIdentifierException ex)
    {
      throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP,
                                                           entityProp),
                               this);
    }
  }

  public void setArgs(String[] args)
    throws Exception
  {
    if (args.length == 0)
    {
      throw new UsageException(this);
    }
    else
    {
      for ( int i = 0; i < args.length; i++ )
      {
        String arg = args[i];
        // Option names match without regard to case, e.g. -MAXIMUM works like -maximum.
        if ( arg.equalsIgnoreCase("-maximum") )
        {
          try
          {
            // The pre-increment consumes the value argument; when the option is the last argument,
            // the index runs past the end and is turned into a usage error.
            setMaximum(args[++i]);
          }
          catch(ArrayIndexOutOfBoundsException aioobe)
          {
            throw new UsageException(this);
          }
        }
        else if ( arg.equalsIgnoreCase("-selector") )
        {
          try
          {
            setSelector(args[++i]);
          }
          catch(ArrayIndexOutOfBoundsException aioobe)
          {
            throw new UsageException(this);
          }
        }
        else if ( arg.startsWith("-") )
        {
          throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
        }
        else
        {
          // The first plain argument ends parsing, so anything after the queue name, options
          // included, is ignored; options must come first, e.g. -maximum 10 q1.
          setEntity(arg);
          return;
        }
      }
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

    // The empty MessageKey is the starting key, and at most _maximum messages come back; only each
    // message's text field is printed.
    Message[] msgs = _cms.list(_entity.getName(),
                               _selector,
                               new MessageKey(new byte[0]),
                               _maximum);
    for ( int i = 0; i < msgs.length; i++ )
    {
      println(msgs[i].text);
    }
  }

  public boolean supportsLocalExecution()
  {
    return false;
  }

}
