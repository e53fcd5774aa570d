/*
 * Rebinds a single cluster through the server's repository operations. setArgs takes one
 * positional argument and passes it to setEntity, which parses it into an EntityIdentifier. run
 * checks that the entity is set, has an allowed type and exists, then calls rebindCluster and
 * reads back any errors it reports. Reported errors are printed one per line and set the command
 * status to 1. An empty or null error list prints a success message and sets the status to 0.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.ListHolder;

/**
 * Command for rebinding a cluster.
 */
public class RebindCommand extends BaseCommand
{
    /**
     * Options for command.
     */
    public static final String ENTITY_PROP = "entity";

    /**
     * Cluster is the only type accepted; run passes this list to Utils.checkEntityType.
     */
    public static final String[] VALID_ENTITY_TYPES = new String[]
    {
        "Cluster"
    };

    private static JTResourceManager _resources
        = new JTResourceManager(RebindCommand.class);

    /**
     * Stays null until setEntity succeeds, and run checks it through checkEntityIsSet before using
     * it.
     */
    private EntityIdentifier _entity;

    public String getName()
    {
        return _resources.getString("rebindName");
    }

    public String getDescription()
    {
        return _resources.getString("rebindDesc");
    }

    public String getUsage()
    {
        return _resources.getString("rebindUsage");
    }

    /**
     * A parse failure becomes a UsageException naming the entity option and the raw value, so the
     * caller gets a usage error rather than the parser's exception.
     */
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
        // A leading dash marks an option, and this command accepts none, so an argument like "-x"
        // is reported as an unknown option instead of being parsed as an entity; only args[0] is
        // read and any later arguments are ignored.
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
        // The cast assumes the context is a JTContext; any other context type throws
        // ClassCastException here.
        JTContext context = (JTContext)getBaseJTContext();

        // Make sure necessary options have been set.
        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);

        // Make sure the entity type is valid and the entity exists.
        Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);
        Utils.checkEntityExists(this, context, _entity);

        println(_resources.getString("rebindBeginMsg",
                                     new String[] {_entity.getName()}));
        // No rebind options are passed; rebindCluster receives null.
        String[] options = null;
        // rebindCluster fills the holder's value array with error strings; the holder is only read
        // after the call returns.
        ListHolder errors = new ListHolder();

        context.getRepositoryOperations().rebindCluster(_entity.getName(),
                                                        options,
                                                        errors);
        // A null array and a zero-length array both count as success.
        if (errors.value != null && errors.value.length > 0)
        {
            println(_resources.getString("rebindErrorMsg"));
            for (int i=0; i < errors.value.length; i++)
            {
                println(errors.value[i]);
            }
            // _commandStatus is inherited from BaseCommand: 1 marks failure here and 0 success
            // below.
            _commandStatus = 1;
        }
        else
        {
            println(_resources.getString("rebindSuccessMsg",
                                         new String[] {_entity.getName()}));
            _commandStatus = 0;
        }
    }

    /**
     * Returning false marks the command as not runnable locally.
     */
    public boolean supportsLocalExecution()
    {
        return false;
    }
}
