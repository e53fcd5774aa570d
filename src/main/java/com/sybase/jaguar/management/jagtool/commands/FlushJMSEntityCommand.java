/*
 * Empties a named JMS message queue on a connected server. setArgs passes its first argument to
 * setEntity, which parses it as a JMSEntityIdentifier and accepts only the MessageQueue type. run
 * then checks the context and the entity, gets the message service through the session, and
 * flushes the queue repeatedly until a flush returns nothing. Finally it prints a success message.
 * Because supportsLocalExecution returns false, run relies on a server session from
 * getBaseJTContext.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SelneLin.Message;
import SelneLin.MessageQueue;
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

public class FlushJMSEntityCommand extends BaseCommand {

  public static final String ENTITY_PROP          = "entity";

  public static final String[] VALID_ENTITY_TYPES = new String[] { "MessageQueue" };

  private static JTResourceManager _resources     = new JTResourceManager(FlushJMSEntityCommand.class);

  private EntityIdentifier _entity;
  private String           _type;					//entity type
  private int              _jmsEntityType;				//JMSTYPE

  public String getName() {
    return _resources.getString("jmsflushName");
  }

  public String getDescription() {
    return _resources.getString("jmsflushDesc");
  }

  public String getUsage() {
    String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
    return _resources.getString("jmsflushUsage", new String[] { entityTypes });
  }

  public void setEntity(String entityProp) throws Exception {
    // A parse failure and a wrong type both end in the same UsageException, which names the entity
    // option and the raw value the user gave.
    try {					//set entity: valid name and type
      _entity = new JMSEntityIdentifier(entityProp);
      _type = _entity.getType();
      if (_type.equals("MessageQueue")) {
        // MessageQueue records type code 1; any other type is thrown as EntityIdentifierException
        // so the catch below reports it as an invalid entity value.
        _jmsEntityType = 1;
      } else
        throw new EntityIdentifierException();
    } catch (EntityIdentifierException eide) {
      throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
    }
  }

  public void setArgs(String[] args) throws Exception {
    // An empty argument list gives a plain usage error; only args[0] is used, and any further
    // arguments are ignored.
    if (args.length == 0)
      throw new UsageException(this);

    if (args.length > 0) {
      setEntity(args[0]);
    }
  }

  public void run() throws Exception {
    verifyContext();
    JTContext context = (JTContext) getBaseJTContext();
    // Verify entity field is set.
    Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);

    // Verify entity type is of the expected type
    Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);
    Session sess = context.getSession();     
    MessageService _cms = MessageServiceHelper.narrow(sess.create("SelneLin/MessageService"));

    if (!Utils.isMessageServiceConfigured(context))
      throw new JTException(_resources.getString("messageServiceNotConfiguredMsg"));

    MessageQueue queue = _cms.getMessageQueue(_entity.getName(), "", 0);     		
    Message msgs[];
    while (true) {
      // Each flush returns a batch of messages. Looping until an empty array comes back drains the
      // queue fully even when it holds more than one call removes.
      msgs = queue.flush(0, 0);
      if (msgs.length == 0)	//until msgs == [] ...
        break;
    }

    println(_resources.getString("jmsFlushSuccessMessage", new String[] { _entity.getType(), _entity.getName() }));

  }

  public boolean supportsLocalExecution() {
    return false;
  }
}
