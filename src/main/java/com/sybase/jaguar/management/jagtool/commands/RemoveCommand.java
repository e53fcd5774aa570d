/*
 * Uninstalls one entity from a server through the repository operations. setArgs needs exactly two
 * positional arguments: a source entity and then a target entity, each parsed into an
 * EntityIdentifier. run checks that both are set and calls checkEntityTypes, which accepts only a
 * Server target and one of five source types. It then checks that both entities exist; a Service
 * source is checked as the Component of the same name. Next it calls uninstall with the repository
 * names. An UpdateError from that call is wrapped in a JTException. A false result prints a
 * not-installed message and sets the status to 1. After removing a Service, run also prints a
 * notice to restart the target server.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.UpdateError;

/**
 * Command for removing an entity from a server.  
 */
public class RemoveCommand extends BaseCommand
{
    /**
     * Options for command.
     */
    public static final String SOURCE_PROP = "source";
    /**
     * Option name used in the message when the target value cannot be parsed.
     */
    public static final String TARGET_PROP = "target";

    /**
     * Source types accepted when the target is a Server; checkEntityTypes compares against them by
     * exact, case-sensitive match.
     */
    public static final String[] VALID_SERVER_SOURCE_ENTITY_TYPES = new String[]
    {
        "Application",
        "Package",
        "WebApplication",
        "Listener",
        "Service"
    };
    /**
     * Appears only in the invalid-target message; the check itself compares the target type
     * against the literal "Server".
     */
    public static final String[] VALID_TARGET_ENTITY_TYPES = new String[]
    {
       "Server"
    };
    private static JTResourceManager _resources
        = new JTResourceManager(RemoveCommand.class);

    /**
     * Both fields stay null until setSource and setTarget succeed, and run rejects a null value
     * through checkEntityIsSet.
     */
    private EntityIdentifier _sourceEntity;
    private EntityIdentifier _targetEntity;

    public String getName()
    {
        return _resources.getString("removeName");
    }

    public String getDescription()
    {
        return _resources.getString("removeDesc");
    }

    public String getUsage()
    {
        return _resources.getString("removeUsage");
    }

    /**
     * A parse failure becomes a UsageException naming the source option and the raw value.
     */
    public void setSource(String sourceProp) throws Exception
    {
        try
        {
            _sourceEntity = new EntityIdentifier(sourceProp);
        }
        catch (EntityIdentifierException ex)
        {
            throw new UsageException(Utils.formatInvalidValueMsg(SOURCE_PROP,
                                                                 sourceProp),
                                                                 this);
        }
    }

    public void setTarget(String targetProp) throws Exception
    {
        try
        {
            _targetEntity = new EntityIdentifier(targetProp);
        }
        catch (EntityIdentifierException ex)
        {
            throw new UsageException(Utils.formatInvalidValueMsg(TARGET_PROP,
                                                                 targetProp),
                                                                 this);
        }
    }

    public void setArgs(String[] args) throws Exception
    {
        // Any count other than two, such as one argument or three, gives a plain usage error;
        // dash-prefixed options are not recognised.
        if (args.length != 2)
        {
            throw new UsageException(this);
        }
        // Position decides the role: the first argument is always the source and the second the
        // target.
        setSource(args[0]);
        setTarget(args[1]);
    }

    public void run() throws Exception
    {
        verifyContext();
        BaseJTContext context = getBaseJTContext();

        // Make sure necessary options have been set.
        Utils.checkEntityIsSet(this, SOURCE_PROP, _sourceEntity);
        Utils.checkEntityIsSet(this, TARGET_PROP, _targetEntity);

        // Make sure the entities exist and that the types are valid.
        checkEntityTypes(_sourceEntity, _targetEntity);
        Utils.checkEntityExists(this, context, _targetEntity);
        // A Service is looked up as a Component with the same name: source "Service:Foo" is
        // checked as "Component:Foo". The source entity itself is not changed, so uninstall still
        // receives the Service type.
        if (_sourceEntity.getType().equals("Service"))
        {
            String tempSourceProp = "Component:" + _sourceEntity.getName();
            Utils.checkEntityExists(this, context, new EntityIdentifier(tempSourceProp));
        }
        else
        {
            Utils.checkEntityExists(this, context, _sourceEntity);
        }
        boolean didRemove = false;
        try
        {
            // uninstall receives repository names, not display names; the names from getName
            // appear only in messages. Its boolean result decides between the two outcomes below.
            didRemove =
                context.getRepositoryOperations().uninstall(
                     _sourceEntity.getType(), _sourceEntity.getRepositoryName(),
                     _targetEntity.getType(), _targetEntity.getRepositoryName(),
                     false);
        }
        catch (UpdateError ue)
        {
            // Messages and the original UpdateError are kept as the cause; the message names both
            // types and both names.
            throw new JTException(_resources.getString(
                "removeFailedMsg", new String[] {_sourceEntity.getType(), _sourceEntity.getName(),
                    _targetEntity.getType(), _targetEntity.getName()}), this, ue);
        }
        if (didRemove)
        {
            println(_resources.getString("removedEntityMsg",
                                         new String[] {_sourceEntity.getType(),
                                                       _sourceEntity.getName(),
                                                       _targetEntity.getType(),
                                                       _targetEntity.getName()}));
            // Removing a Service also prints a notice to restart the target server, naming it.
            if (_sourceEntity.getType().equals("Service"))        
            {
                println(_resources.getString("removeRestartAfterRemovingService", 
                    new String[] {_targetEntity.getName()}));
            }
        }
        else
        {
            println(_resources.getString("removeNotInstalledMsg",
                                         new String[] {_sourceEntity.getType(),
                                                       _sourceEntity.getName(),
                                                       _targetEntity.getType(),
                                                       _targetEntity.getName()}));
            // Only this branch sets _commandStatus; the success path leaves it unchanged.
            _commandStatus = 1;
        }
    }

    /**
     * Only a target of type "Server" is accepted. The source type is then searched for in
     * VALID_SERVER_SOURCE_ENTITY_TYPES by exact, case-sensitive match, so "server" or "package"
     * would fail. Any mismatch throws a UsageException that names the valid types.
     */
    protected void checkEntityTypes(EntityIdentifier sourceEntity,
                                    EntityIdentifier targetEntity)
        throws UsageException
    {
        // Check the target type first.
        String[] validSourceTypes = null;

        if (targetEntity.getType().equals("Server"))
        {
            validSourceTypes = VALID_SERVER_SOURCE_ENTITY_TYPES;
            // The flag becomes true on the first match; the loop breaks there and leaves the flag
            // false if nothing matches.
            boolean validSourceType = false;
            String sourceType = sourceEntity.getType();
            for (int i=0; i < validSourceTypes.length; i++)
            {
                if (sourceType.equals(validSourceTypes[i]))
                {
                    validSourceType = true;
                    break;
                }
            }
            if (!validSourceType)
            {
                // The message includes the rejected source type, the target type and the accepted
                // source types as text from Utils.arrayToString.
                throw new UsageException(
                        _resources.getString("invalidSourceEntityMsg",
                                             new String[] 
                                             {sourceEntity.getType(),
                                                 targetEntity.getType(),
                                                 Utils.arrayToString(validSourceTypes) }),
                        this);
            }
        }
        else
        {
            // Invalid target type.
            throw new UsageException(
                _resources.getString("invalidTargetEntityMsg",
                                     new String[]
                                     { targetEntity.getType(),
                                             Utils.arrayToString(VALID_TARGET_ENTITY_TYPES) }),
                this);
        }
    }

    /**
     * Returning true marks the command as runnable locally as well as remotely.
     */
    public boolean supportsLocalExecution()
    {
        return true;
    }

}
