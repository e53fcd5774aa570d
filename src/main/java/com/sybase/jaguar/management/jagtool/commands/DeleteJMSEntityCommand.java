/*
 * Implements a jagtool command that removes a JMS entity, such as a message queue, topic, thread
 * pool or connection factory, through the message service reached over the server session. setArgs
 * reads an optional -removelisteners true/false flag and the entity argument. setEntity both
 * parses the entity and maps its type to the numeric code that the message service calls take. run
 * checks the context and the entity, creates the service object and confirms the message service
 * is configured. It then optionally strips listeners from a queue, clears the entity's properties
 * and destroys it.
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

import org.omg.CORBA.BAD_OPERATION;

/**
 * Command to delete JMS configuration entities
 * 
 * JMS entity types = QueueConnectionFactory TopicConnectionFactory MessageQueue
 * MessageTopic ThreadPool
 */
public class DeleteJMSEntityCommand extends BaseCommand {
    public static final String ENTITY_PROP = "entity";

    public static final String REMOVELISTENERS_PROP = "removelisteners";

    public static final String[] VALID_ENTITY_TYPES = new String[] {
            "MessageQueue",
            "MessageTopic",
            "ThreadPool",
            "QueueConnectionFactory",
            "TopicConnectionFactory" };

    private static JTResourceManager _resources = new JTResourceManager(
            DeleteJMSEntityCommand.class);

    private EntityIdentifier _entity;

    /**
     * Numeric type code passed to setProperties and destroy; assigned only by setEntity from the
     * entity type.
     */
    private int _jmsEntityType;

    private String _type;

    private boolean _removeListeners = false;

    public DeleteJMSEntityCommand() {
    }

    public String getName() {
        return _resources.getString("deleteJMSEntityName");
    }

    public String getDescription() {
        return _resources.getString("deleteJMSEntityDesc");
    }

    public String getUsage() {
        String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
        return _resources.getString("deleteJMSEntityUsage", new String[] { entityTypes });
    }

    /**
     * The five accepted types map to codes 1, 2, 4, 5 and 6. Any other type raises
     * EntityIdentifierException, so it is reported through the same UsageException as a malformed
     * entity.
     */
    public void setEntity(String entityProp) throws Exception {
        try {
            _entity = new JMSEntityIdentifier(entityProp);
            _type = _entity.getType();
    
            // set JMS entity type
            if (_type.equals("MessageQueue")) {
                _jmsEntityType = 1;
            } else if (_type.equals("MessageTopic")) {
                _jmsEntityType = 2;
            } else if (_type.equals("ThreadPool")) {
                _jmsEntityType = 4;
            } else if (_type
                .equals("QueueConnectionFactory")) {
                _jmsEntityType = 5;
            } else if (_type
                .equals("TopicConnectionFactory")) {
                _jmsEntityType = 6;
            } else {
                throw new EntityIdentifierException();
            }
        } catch (EntityIdentifierException ex) {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
        }
    }

    public void setRemoveListeners(boolean removeListeners) throws Exception {
        _removeListeners = removeListeners;
    }

    /**
     * An empty argument list is a usage error. Options are read left to right, and the first token
     * without a leading dash becomes the entity and ends parsing; -removelisteners needs a
     * following true or false, in any case.
     */
    public void setArgs(String[] args) throws Exception {
        if (args.length == 0) {
            throw new UsageException(this);
        }

        for (int i = 0; i < args.length; i++) {
            String arg = args[i];

            if (arg.equalsIgnoreCase("-" + REMOVELISTENERS_PROP)) {
                try {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true")) {
                        setRemoveListeners(true);
                    } else if (s.equalsIgnoreCase("false")) {
                        setRemoveListeners(false);
                    } else {
                        throw new UsageException(Utils.formatInvalidValueMsg(REMOVELISTENERS_PROP, s),
                                this);
                    }
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    // Reached when -removelisteners is the last token and has no value.
                    throw new UsageException(this);
                }
            } else if (arg.startsWith("-")) {
                throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
            } else {
                setEntity(arg);
                break;
            }
        }
    }

    public void run() throws Exception {
        verifyContext();
        JTContext context = (JTContext) getBaseJTContext();

        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
        Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

        Session sess = context.getSession();
        // The service object is created from the session before the configuration check below, so
        // both steps need a live session.
        MessageService _cms = MessageServiceHelper.narrow(sess
            .create("SelneLin/MessageService"));

        if (!Utils.isMessageServiceConfigured(context)) {
            throw new JTException(_resources.getString(
                    "messageServiceNotConfiguredMsg"));
        }

        // Listener removal applies only to message queues and only with -removelisteners true;
        // each listener returned for the queue name is removed one at a time.
        if (_entity.getType().equals("MessageQueue")) {
            // Remove listeners before removing queues
            if (_removeListeners) {
                String[] listeners = _cms.getListeners(_entity.getName());
                for (int i = 0; i < listeners.length; i++) {
                    _cms.removeListener(_entity.getName(), listeners[i]);
                }
            }
        }

        try {
            // Set empty properties before destroying the entity
            Property[] props = new Property[] {};
            // Both calls use the numeric type code from setEntity together with the entity's name.
            _cms.setProperties(_jmsEntityType, _entity.getName(), props);
            _cms.destroy(_jmsEntityType, _entity.getName());
        } catch (BAD_OPERATION bo) {
            if (_entity.getType().equals("MessageQueue")) {
                throw new JTException(_resources.getString(
                        "nodeleteQueueHasListeners", new String[] { _entity.getName() }));
            }
            
            throw bo;
        }

        println(_resources.getString("deletedEntityMsg", new String[] { _entity.getType(), _entity.getName() }));
    }

    /*
     * Return false since this command cannot execute locally
     */
    public boolean supportsLocalExecution() {
        return false;
    }
}
