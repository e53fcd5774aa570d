/*
 * Implements a jagtool command that deletes one repository entity, optionally together with its
 * deployed files. setArgs accepts either a lone entity argument or the three-token form of a -type
 * option, a value and the entity. It stores the parsed EntityIdentifier and the deletion mode. run
 * then requires a verified context, checks that the entity is set and its type is in
 * VALID_ENTITY_TYPES, confirms it exists in the repository, and removes it. A missing entity only
 * prints a message and sets the command status to 1.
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
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.RepositoryOperations;
import com.sybase.jaguar.system.UpdateError;

public class DeleteCommand extends BaseCommand {

    public static final String ENTITY_PROP = "entity";

    public static final String TYPE_PROP = "type";

    /**
     * Entity types this command may delete; run rejects others through Utils.checkEntityType, and
     * getUsage lists them.
     */
    public static final String[] VALID_ENTITY_TYPES = new String[] {
            "Application",
            "ConnCache",
            "LogProfile",
            "Cluster",
            "Component",
            "Package",
            "Role",
            "Server",
            "Servlet",
            "WebApplication",
            "Listener",
            "Agent",
            "Security",
            "DatabaseType",
            "EntityCollection",
            "InstancePool",
            "Connector",
            "ManagedConnectionFactory",
            "Filter",
            "Security"
    };

    private static JTResourceManager _resources = new JTResourceManager(
            DeleteCommand.class);

    private EntityIdentifier _entity;
    
    /**
     * True only when the type value was full; otherwise only the repository entry is removed.
     */
    private boolean _isFullDeletion = false;
    
    public DeleteCommand() {
    }

    public String getName() {
        return _resources.getString("deleteName");
    }

    public String getDescription() {
        return _resources.getString("deleteDesc");
    }

    public String getUsage() {
        String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
        return _resources.getString("deleteUsage", new String[] { entityTypes });
    }

    public void setEntity(String entityProp) throws Exception {
        try {
            _entity = new EntityIdentifier(entityProp);
        } catch (EntityIdentifierException ex) {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP,
                    entityProp), this);
        }
    }

    /**
     * The type of deletion: full, or else simple.
     */
    public void setType(String typeProp) throws Exception {
        // Any value other than full, in any case, selects the simple deletion.
        _isFullDeletion = typeProp.equalsIgnoreCase("full");
    }

    /**
     * Exactly one or three tokens are accepted. A single token must not start with a dash and is
     * the entity. With three tokens, the first must begin with -type and is followed by its value
     * and the entity. Two, or more than three, tokens are rejected, with the first token reported
     * as the unknown option.
     */
    public void setArgs(String[] args) throws Exception {
        if (args.length == 0)
            throw new UsageException(this);

        String arg = args[0];
        if (args.length == 1) {
            if (arg.startsWith("-"))
                throw new UsageException(Utils.formatUnknownOptionMsg(arg),
                        this);

            setEntity(arg);
        } else if (args.length == 3) {
            if (!arg.startsWith("-" + TYPE_PROP))
                throw new UsageException(Utils.formatUnknownOptionMsg(arg),
                        this);

            setType(args[1]);
            setEntity(args[2]);
        } else {
            throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
        }
    }

    public void run() throws Exception {
        verifyContext();
        BaseJTContext context = getBaseJTContext();
        RepositoryOperations rep = context.getRepositoryOperations();

        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
        Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);

        // Existence is checked by type and repository name before removal, so a missing entity
        // yields a message and status 1 instead of an exception.
        boolean exists = rep.exists(_entity.getType(), _entity
                .getRepositoryName());
        if (!exists) {
            println(_resources.getString("entityNotExistMsg", new String[] {
                    _entity.getType(), _entity.getName() }));

            _commandStatus = 1;
            return;
        }

        try {
            rep.remove(_entity.getType(), _entity.getRepositoryName());
            
            // If this is a full deletion (entity and its deployed files are removed)
            // then remove the deployed files as well.
            if (_isFullDeletion) {
                // Deployed files are addressed as type/repository-name; any warnings placed in the
                // holder are printed one per line.
                String entityTypeAndName = _entity.getType() + "/" + _entity.getRepositoryName();
                ListHolder warnings = new ListHolder();
                rep.removeDeployedFiles(entityTypeAndName, true, warnings);
                if (warnings.value.length > 0)
                {
                    String warningStr = "";
                    for (int i=0; i < warnings.value.length; i++) {
                        warningStr += warnings.value[i] + "\n";
                    }
                    println(_resources.getString("WarningMsg", new String[] {warningStr}));                    
                }
            }
        } catch (UpdateError ue) {
            // An UpdateError from either the removal or the deployed-file cleanup is reported as a
            // delete failure; the success message below is printed only when neither threw.
            throw new JTException(_resources.getString("deleteFailedMsg",
                    new String[] { _entity.getType(), _entity.getName() }),
                    this, ue);
        }

        println(_resources.getString("deletedEntityMsg", new String[] {
                _entity.getType(), _entity.getName() }));
    }

    /*
     * Return true since this command can execute locally
     */
    public boolean supportsLocalExecution() {
        return true;
    }
}
