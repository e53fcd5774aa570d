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
 * Adds or removes a listener on a message queue through the remote message service; the listener
 * is either an entity or a raw IOR string.
 */
public class ManageJMSListenersCommand extends BaseCommand
{
  public static final String ADD_PROP = "add";
  public static final String REMOVE_PROP = "remove";
  public static final String ENTITY_PROP = "entity";
  public static final String LISTENER_PROP = "listener";
  public static final String IOR_TYPE = "IOR";
  
  public static final String LISTENER_VALID_ENTITY_TYPES[] = { "Component" };
  public static final String DESTINATION_VALID_ENTITY_TYPES[] = { "MessageQueue" };
                                                                   
  /**
   * Messages come from the AddListenerCommand resource bundle, so the keys used below must exist
   * there.
   */
  private static JTResourceManager _resources = new JTResourceManager(AddListenerCommand.class);
  private String _action;
  private EntityIdentifier _listener;
  private EntityIdentifier _entity;
  private String _ior;


  // -----------------------------------------
  // Implementation of abstract BaseCommand methods
  // -----------------------------------------


  /**
   * Returns a description of this command.
   */
  public String getDescription()
  {
    return _resources.getString("jmsManageListenersDesc");
  }


  /**
   * Returns a name of this command.
   */
  public String getName()
  {
    return _resources.getString("jmsManageListenersName");
  }


  /**
   * Returns a usage string of the command.
   */
  public String getUsage()
  {
    String entityTypes = Utils.formatEntityTypeList(DESTINATION_VALID_ENTITY_TYPES);
    String listenerTypes = Utils.formatEntityTypeList(LISTENER_VALID_ENTITY_TYPES);
    return _resources.getString("jmsManageListenersUsage", new String[]{listenerTypes, entityTypes});
  }


  /**
   * Returns action, either "add" or "remove".
   * @return action.
   */
  public String getAction()
  {
    return _action;
  }


  /**
   * Returns EntityIdentifier object that represents this command's entity property subbmited from command line.
   * @return command's entity member set.
   */
  public EntityIdentifier getEntity()
  {
    return _entity;
  }


  /**
   * Returns EntityIdentifier object that represents this command's listener property subbmited from command line.
   * @return command's listener member set.
   */
  public EntityIdentifier getListener()
  {
    return _listener;
  }


  /**
   * Sets the member according to the specified value : add or remove.
   * @param action command's action.
   */
  public void setAction(String action)
    throws UsageException
  {
    _action = action;
  }

  /**
   * Sets the entity member based on the parameter value.
   * @param entity command's entity.
   */
  public void setEntity(String entity)
    throws UsageException
  {
    try {
      _entity = new JMSEntityIdentifier(entity);
    } catch (EntityIdentifierException ex) {
      // The formatted message from this call is discarded; only the second call's message is
      // thrown.
      Utils.formatInvalidValueMsg(ENTITY_PROP, entity);
      throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entity), this);
    }
  }

  /**
   * Wraps a value that is not a normal entity identifier so it can be tagged with the IOR type.
   */
  private class IORIdentifier extends EntityIdentifier
   {
       public IORIdentifier(String entity, String type)
				throws EntityIdentifierException
       {
	        super(entity, new String[] {type});
       }
   }

  /**
   * Sets the listener member.
   * @param listener command's listener.
   */
  public void setListener(String listener)
    throws UsageException
  {
    try {
        // A normal entity identifier is tried first; only if that fails is the text treated as an
        // IOR, and only then is _ior set.
        _listener = new EntityIdentifier(listener);
    }
    catch (EntityIdentifierException ex) {
        try {
            _listener = new IORIdentifier(listener, IOR_TYPE);
            _ior = listener;
        }
        catch (EntityIdentifierException e) {
            String message = Utils.formatInvalidValueMsg(LISTENER_PROP, listener);
            throw new UsageException(message, this);
        }
    }
  }


  /**
   * Parses command line arguments.
   * @param args array of arguments submitted from cmd_line
   */
  public void setArgs(String[] args)
    throws UsageException
  {
    final int ARGS_LENGTH = 3;
    final int ACTION_INDEX = 0;
    final int LISTENER_INDEX = 1;
    final int ENTITY_INDEX = 2;

    if (args.length != ARGS_LENGTH) {
      throw new UsageException(this);
    }
    // An unrecognised first flag leaves the action null, which the null check below turns into a
    // usage error.
    if (args[ACTION_INDEX].equalsIgnoreCase("-" + ADD_PROP)) {
      setAction(ADD_PROP);
    } else if (args[ACTION_INDEX].equalsIgnoreCase("-" + REMOVE_PROP)) {
      setAction(REMOVE_PROP);
    }
    try {
      setListener(args[LISTENER_INDEX]);
      setEntity(args[ENTITY_INDEX]);
    }
    catch (ArrayIndexOutOfBoundsException aioobe) {
       throw new UsageException(this);
    }

    if (getAction() == null || getListener() == null || getEntity() == null) {
      throw new UsageException(this);
    }
  }

  public boolean supportsLocalExecution()
  {
      return false;
  }

  public void run()
    throws Exception
  {
    verifyContext();
    JTContext context = (JTContext)getBaseJTContext();
    Session sess = context.getSession();
    // The service reference is created before the configuration check, so a missing service can
    // fail here before the friendlier message is shown.
    MessageService _cms = MessageServiceHelper.narrow(sess.create("SelneLin/MessageService"));

    if (!Utils.isMessageServiceConfigured(context)) {
      throw new JTException(_resources.getString("msgServiceNotConf"));
    }

    // An IOR listener is sent as the raw argument text; an entity listener is sent by its name
    // only.
    String listener = _listener.getType().equals(IOR_TYPE)? _ior : _listener.getName();
    if (getAction().equals(ADD_PROP)) {
      _cms.addListener(_entity.getName(), listener);
    } else {
      _cms.removeListener(_entity.getName(), listener);
    }
  }
}
