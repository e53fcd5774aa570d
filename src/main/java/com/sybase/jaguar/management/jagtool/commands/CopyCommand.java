/*
 * Parses a source and a target entity identifier and builds usage text listing the copyable entity
 * types, while its run step always throws without copying anything. setArgs hands exactly two
 * arguments to setSource and setTarget. If an identifier fails to parse, they raise a usage error
 * naming the offending property.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

public class CopyCommand extends BaseCommand {
	public static final String SOURCE_PROP = "source";
	public static final String TARGET_PROP = "target";
	public static final String[] VALID_ENTITY_TYPES = new String[] {
			"ConnCache", "LogProfile", "Cluster", "Component", "Package",
			"Role", "Server", "Servlet", "Listener", "Agent", "Security",
			"DatabaseType", "EntityCollection", "InstancePool" };
	/**
	 * Holds the same entries as VALID_ENTITY_TYPES plus Connector, ManagedConnectionFactory and
	 * Filter, giving 17 names against 14.
	 */
	public static final String[] VALID_13_ENTITY_TYPES = new String[] {
			"ConnCache", "LogProfile", "Cluster", "Component", "Package",
			"Role", "Server", "Servlet", "Connector",
			"ManagedConnectionFactory", "Listener", "Agent", "Filter",
			"Security", "DatabaseType", "EntityCollection", "InstancePool" };

	private static JTResourceManager _resources = new JTResourceManager(
			CopyCommand.class);

	private EntityIdentifier _sourceEntity;
	private EntityIdentifier _targetEntity;

	public String getName() {
		return _resources.getString("copyName");
	}

	public String getDescription() {
		return _resources.getString("copyDesc");
	}

	public String getUsage() {
		// Usage is the formatted longer type list, a blank line, then a note naming the three
		// types found only in that list.
		String entityTypes = Utils.formatEntityTypeList(VALID_13_ENTITY_TYPES);
		String entityTypes13 = "Connector, Filter, ManagedConnectionFactory";
		return _resources.getString("copyUsage", new String[] { entityTypes })
				+ "\n\n"
				+ _resources.getString("onlyAvailbleInJ2EE13",
						new String[] { entityTypes13 });
	}

	public void setSource(String sourceProp) throws Exception {
		try {
			_sourceEntity = new EntityIdentifier(sourceProp);
		} catch (EntityIdentifierException ex) {
			throw new UsageException(Utils.formatInvalidValueMsg(SOURCE_PROP,
					sourceProp), this);
		}
	}

	public void setTarget(String targetProp) throws Exception {
		try {
			_targetEntity = new EntityIdentifier(targetProp);
		} catch (EntityIdentifierException ex) {
			throw new UsageException(Utils.formatInvalidValueMsg(TARGET_PROP,
					targetProp), this);
		}
	}

	/**
	 * Any count other than two, including zero, fails before parsing. The source is parsed first,
	 * so a bad source is reported even when the target is also bad.
	 */
	public void setArgs(String[] args) throws Exception {
		if (args.length != 2) {
			throw new UsageException(this);
		}
		setSource(args[0]);
		setTarget(args[1]);
	}

	public void run() throws Exception {
		throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
	}

	public boolean supportsLocalExecution() {
		return true;
	}
}
