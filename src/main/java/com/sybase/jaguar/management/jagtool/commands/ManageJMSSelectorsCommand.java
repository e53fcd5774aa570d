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
 * Adds or removes a message selector on a message queue through the remote message service.
 */
public class ManageJMSSelectorsCommand extends BaseCommand {
	public static final String ADD_PROP = "add";
	public static final String REMOVE_PROP = "remove";
	public static final String ENTITY_PROP = "entity";
	public static final String SELECTOR_PROP = "selector";

	public static final String[] VALID_ENTITY_TYPES = { "MessageQueue" };
	

	/**
	 * Messages come from the AddListenerCommand resource bundle, so the keys used below must exist
	 * there.
	 */
	private static JTResourceManager _resources = new JTResourceManager(
			AddListenerCommand.class);
	private String _action;
	private EntityIdentifier _entity;
	private String _selector;

	// -----------------------------------------
	// Implementation of abstract BaseCommand methods
	// -----------------------------------------

	/**
	 * Returns a description of this command.
	 */
	public String getDescription() {
		return _resources.getString("jmsManageSelectorsDesc");
	}

	/**
	 * Returns a name of this command.
	 */
	public String getName() {
		return _resources.getString("jmsManageSelectorsName");
	}

	/**
	 * Returns a usage string of the command.
	 */
	public String getUsage() {
		String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
		return _resources.getString("jmsManageSelectorsUsage",
				new String[] { entityTypes });
	}

	/**
	 * Returns action, either "add" or "remove".
	 * 
	 * @return action.
	 */
	public String getAction() {
		return _action;
	}

	/**
	 * Returns EntityIdentifier object that represents this command's entity
	 * property subbmited from command line.
	 * 
	 * @return command's entity member set.
	 */
	public EntityIdentifier getEntity() {
		return _entity;
	}

	/**
	 * Returns this command's selector submitted from command line.
	 * 
	 * @return command's selector member set.
	 */
	public String getSelector() {
		return _selector;
	}

	/**
	 * Sets the member according to the specified value : add or remove.
	 * 
	 * @param action
	 *            command's action.
	 */
	public void setAction(String action) throws UsageException {
		this._action = action;
	}

	/**
	 * Sets the entity member based on the parameter value.
	 * 
	 * @param entity
	 *            command's entity.
	 */
	public void setEntity(String entity) throws UsageException {
		try {
			this._entity = new JMSEntityIdentifier(entity);
		} catch (EntityIdentifierException ex) {
			String message = Utils.formatInvalidValueMsg(ENTITY_PROP, entity);
			throw new UsageException(message, this);
		}
	}

	/**
	 * Sets the selector member.
	 * 
	 * @param selector
	 *            command's selector.
	 */
	public void setSelector(String selector) throws UsageException {
		// The selector is stored as given, without parsing or validation; the message service
		// receives it unchanged.
		this._selector = selector;
	}

	/**
	 * Parses command line arguments.
	 * 
	 * @param args
	 *            array of arguments submitted from cmd_line
	 */
	public void setArgs(String[] args) throws Exception {
		final int ARGS_LENGTH = 3;
		final int ACTION_INDEX = 0;
		final int SELECTOR_INDEX = 1;
		final int ENTITY_INDEX = 2;

		if (args.length != ARGS_LENGTH) {
			throw new UsageException(this);
		}
		// Flag matching is case-insensitive; an unrecognised flag leaves the action null and is
		// rejected below.
		if (args[ACTION_INDEX].equalsIgnoreCase("-" + ADD_PROP)) {
			setAction(ADD_PROP);
		} else if (args[ACTION_INDEX].equalsIgnoreCase("-" + REMOVE_PROP)) {
			setAction(REMOVE_PROP);
		}
		try {
			setSelector(args[SELECTOR_INDEX]);
			setEntity(args[ENTITY_INDEX]);
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			throw new UsageException(this);
		}

		// The selector cannot be null after parsing, so in practice this check catches a missing
		// action.
		if (getAction() == null || getSelector() == null
				|| getEntity() == null) {
			throw new UsageException(this);
		}
	}

	public boolean supportsLocalExecution() {
		return false;
	}

	public void run() throws Exception {
		verifyContext();
		JTContext context = (JTContext) getBaseJTContext();
		Session sess = context.getSession();
		MessageService _cms = MessageServiceHelper.narrow(sess
				.create("SelneLin/MessageService"));

		// The service reference is created before the configuration check, so creation can fail
		// before this message is shown.
		if (!Utils.isMessageServiceConfigured(context)) {
			throw new JTException(_resources.getString("msgServiceNotConf"));
		}
		if (getAction().equals(ADD_PROP)) {
			_cms.addSelector(_entity.getName(), _selector);
		} else {
			_cms.removeSelector(_entity.getName(), _selector);
		}
	}
}
