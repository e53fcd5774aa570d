/*
 * Lists the listeners registered on one message queue. setArgs passes the first argument to
 * setEntity, which accepts only entities of type MessageQueue. run checks again that the entity is
 * set and correctly typed, gets the message service from the session, checks that it is
 * configured, and prints each listener name returned for the queue.
 */
package com.sybase.jaguar.management.jagtool.commands;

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
 * <p>Implements the <i>jms-list-listeners</i> command</p>
 */
public class JMSListListenersCommand extends BaseCommand
{

  public static final String ENTITY_PROP = "entity";

  public static final String[] VALID_ENTITY_TYPES =
    {
       "MessageQueue"
    };

  private static JTResourceManager _resources =
    new JTResourceManager(JMSListListenersCommand.class);

  private EntityIdentifier _entity;

  private String _type;

  private int _jmsEntityType;

  public String getName()
  {
    return _resources.getString("jmsListListenersName");
  }

  public String getDescription()
  {
    return _resources.getString("jmsListListenersDesc");
  }

  public String getUsage()
  {
    String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
    return _resources.getString("jmsListListenersUsage",
                                new String[] { entityTypes });
  }

  public void setEntity(String entityProp)
    throws Exception
  {
    try
    {
      // Parsed with the JMS-specific identifier; a parse failure and any type other than
      // MessageQueue both end in the same UsageException carrying the raw argument.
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
    // Only the first argument is read; later arguments are not examined.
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

    // These checks cover a run without setArgs, where _entity is still null, and they run before
    // any session work.
    Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
    Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

    Session sess = context.getSession();
    MessageService _cms =
      MessageServiceHelper.narrow(sess.create("SelneLin/MessageService"));

    if ( ! Utils.isMessageServiceConfigured(context) )
    {
      throw new JTException(_resources.getString("messageServiceNotConfiguredMsg"));
    }

    // Listeners are looked up by the queue's plain name, and each result is printed with a fixed
    // "Listener " prefix.
    String[] listeners = _cms.getListeners(_entity.getName());

    for ( int i = 0; i < listeners.length; i++ )
    {
      println("Listener " + listeners[i]);
    }
  }

  public boolean supportsLocalExecution()
  {
    return false;
  }

}
