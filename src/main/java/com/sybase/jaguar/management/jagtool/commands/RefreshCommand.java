/*
 * Refreshes one entity on the running server. setArgs takes a single positional argument and
 * passes it to setEntity, which parses it into an EntityIdentifier. run checks the type against
 * the extended type list and looks the entity up through the repository operations. Only if the
 * entity exists does run call refresh on the management operations. A missing entity prints a
 * message and returns normally, without refreshing and without setting _commandStatus. The usage
 * text lists every accepted type, then adds a second paragraph naming the two types that are
 * limited to J2EE 1.3.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.ManagementOperations;
import com.sybase.jaguar.system.RepositoryOperations;

/**
 * Command for refreshing an entity at runtime.
 */
public class RefreshCommand extends BaseCommand
{
    /**
     * Options for command.
     */
    public static final String ENTITY_PROP = "entity";

    public static final String[] VALID_ENTITY_TYPES = new String[]
    {
        "Application",
        "Component",
        "Package",
        "Server",
        "WebApplication",
        "ConnCache",
        "InstancePool"
    };
    /**
     * run and getUsage both use this list: the seven types above plus Connector and
     * ManagedConnectionFactory, nine in all.
     */
    public static final String[] VALID_13_ENTITY_TYPES = new String[]
    {
        "Application",
        "Component",
        "Package",
        "Server",
        "WebApplication",
        "Connector",
        "ManagedConnectionFactory",
        "ConnCache",
        "InstancePool"
    };
    private static JTResourceManager _resources
        = new JTResourceManager(RefreshCommand.class);

    /**
     * Stays null until setEntity succeeds; run rejects a null value through checkEntityIsSet.
     */
    private EntityIdentifier _entity;

    public String getName()
    {
        return _resources.getString("refreshName");
    }

    public String getDescription()
    {
        return _resources.getString("refreshDesc");
    }

    public String getUsage()
    {
        String entityTypes = Utils.formatEntityTypeList(VALID_13_ENTITY_TYPES);
        // The same two type names are written out here as a literal, so they must be kept in step
        // with the extra entries in VALID_13_ENTITY_TYPES.
        String entityTypes13 = "Connector, ManagedConnectionFactory";
        // The result is the type-filled usage text, a blank line, and then the J2EE 1.3 note.
        return _resources.getString("refreshUsage", 
                                        new String[] {entityTypes})
            + "\n\n" + _resources.getString("onlyAvailbleInJ2EE13", new String[] {entityTypes13});
    }

    public void setEntity(String entityProp) throws Exception
    {
        try
        {
            _entity = new EntityIdentifier(entityProp);
        }
        catch (EntityIdentifierException ex)
        {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
        }
    }

    public void setArgs(String[] args) throws Exception
    {
        if (args.length == 0)
        {
            throw new UsageException(this);
        }
        String arg = args[0];
        // A leading dash is reported as an unknown option because the command takes no options;
        // only args[0] is read.
        if (arg.startsWith("-"))
        {
            throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
        }
        else
        {
            setEntity(arg);
        }
    }

    public void run() throws Exception
    {
        verifyContext();
        // The cast assumes a JTContext, which provides both the repository and the management
        // operations used below.
        JTContext context = (JTContext)getBaseJTContext();

        // Make sure necessary options have been set.
        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);

        // Make sure the entity type is valid.
        Utils.checkEntityType(this, _entity, VALID_13_ENTITY_TYPES);

        RepositoryOperations rep = context.getRepositoryOperations();
        ManagementOperations management = context.getManagementOperations();

        // Existence is tested directly with rep.exists instead of Utils.checkEntityExists, so a
        // missing entity is reported by printing entityNotExistMsg and returning normally.
        boolean exists = rep.exists(_entity.getType(), _entity.getName());
        if (!exists)
        {
            println(_resources.getString("entityNotExistMsg",
                                         new String[] {_entity.getType(),
                                                       _entity.getName()}));
            return;
        }
        // Reached only after the existence check passes; the type and name are passed to refresh
        // separately.
        management.refresh(_entity.getType(), _entity.getName());
        println(_resources.getString("refreshedEntityMsg",
                                     new String[] {_entity.getType(),
                                                   _entity.getName()}));
    }

    /**
     * Returning false marks the command as not runnable locally.
     */
    public boolean supportsLocalExecution()
    {
        return false;
    }
}
