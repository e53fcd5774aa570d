/*
 * Adds a named listener to a message destination on a server, as a jagtool command. setArgs parses
 * option/value pairs into fields, and run then uses the context's session to create the message
 * service and passes it the destination and listener names. Options must be set before run,
 * because run rejects a missing destination or listener name.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SelneLin.MessageService;
import SelneLin.MessageServiceHelper;

import SessionManager.Session;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;

public class AddListenerCommand extends BaseCommand {

	public static final String LISTENERNAME_PROP = "listenername";

	public static final String DESTINATION_PROP = "destination";

	public static final String DESTINATIONTYPE_PROP = "desttype";

	/**
	 * Supplies the localized name, description, usage and error strings, looked up by key.
	 */
	private static JTResourceManager _resources = new JTResourceManager(
			AddListenerCommand.class);

	private EntityIdentifier _entity;

	private String _listName;

	private String _destName;

	/**
	 * Used when no -desttype option is given.
	 */
	private String _destType = "queue";

	/**
	 * @see com.sybase.jaguar.management.jagtool.ITCommand#getName()
	 */
	public String getName() {
		return _resources.getString("addlistenername");
	}

	/**
	 * @see com.sybase.jaguar.management.jagtool.ITCommand#getDescription()
	 */
	public String getDescription() {
		return _resources.getString("addlistenerdesc");
	}

	/**
	 * @see com.sybase.jaguar.management.jagtool.ITCommand#getUsage()
	 */
	public String getUsage() {
		return _resources.getString("addlistenerusage");
	}

	/**
	 * @jaguartool.optionelement
	 * @jaguartool.optiondesc desc = addlistenerDestNameListenerNameNotSpecified
	 */
	public void setListName(String name) throws Exception {
		_listName = name;
	}

	public boolean isHidden() {
		// Reports the command as hidden.
		return true;
	}

	/**
	 * @jaguartool.optionelement
	 * @jaguartool.optiondesc desc = addlistenerDestNameListenerNameNotSpecified
	 */
	public void setDestName(String destName) throws Exception {
		_destName = destName;
	}

	/**
	 * @jaguartool.optionelement
	 * @jaguartool.optiondesc desc = addlistenerDestNameListenerNameNotSpecified
	 */
	public void setDestType(String destType) throws Exception {
		_destType = destType;
	}

	/**
	 * @see com.sybase.jaguar.management.jagtool.ITCommand#setArgs(java.lang.String[])
	 */
	public void setArgs(String[] args) throws Exception {
		// Flags match case-insensitively, and each flag takes the next element as its value. For
		// example, {"-destination","Q1","-ListenerName","L1"} sets _destName to Q1 and _listName
		// to L1. A flag in the last position has no value, so args[i + 1] throws and becomes a
		// UsageException. Any other token, including a bare value, is a usage error.
		for (int i = 0; i < args.length; ++i) {
			String arg = args[i];
			if (arg.equalsIgnoreCase("-" + LISTENERNAME_PROP)) {
				try {
					setListName(args[i + 1]);
					// Skips the consumed value so it is not read again as a flag; this runs only
					// after the setter succeeds.
					i++;
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw new UsageException(this);
				}
			} else if (arg.equalsIgnoreCase("-" + DESTINATION_PROP)) {
				try {
					setDestName(args[i + 1]);
					i++;
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw new UsageException(this);
				}
			} else if (arg.equalsIgnoreCase("-" + DESTINATIONTYPE_PROP)) {
				try {
					setDestType(args[i + 1]);
					i++;
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw new UsageException(this);
				}
			} else {
				throw new UsageException(this);
			}
		}

	}

	/**
	 * @see com.sybase.jaguar.management.jagtool.ITCommand#run()
	 */
	public void run() throws Exception {
		verifyContext();
		JTContext context = (JTContext) getBaseJTContext();
		Session sess = context.getSession();
		MessageService _cms = MessageServiceHelper.narrow(sess
				.create("SelneLin/MessageService"));
		// Both names are required. The check runs after the service has been created, so a missing
		// name still needs a working session before it is reported.
		if ((_destName == null) || (_listName == null)) {
			throw new Exception(_resources
					.getString("addlistenerDestNameListenerNameNotSpecified"));
		}

		_cms.addListener(_destName , _listName);
	}

	/**
	 * @see com.sybase.jaguar.management.jagtool.ITCommand#supportsLocalExecution()
	 */
	public boolean supportsLocalExecution() {
		// Needs a server session from the context, so the command cannot run locally.
		return false;
	}

}
