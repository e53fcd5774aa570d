package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.RepositoryOperations;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * This command is used to remove a role's permission (authorization) to an
 * entity. It is no longer supported and fails when run.
 */
public class RemoveRoleAuthCommand extends BaseCommand
{
    // Fields
    private EntityIdentifier _role;
    private EntityIdentifier _entity;
    private String _serverAction = null;

    // Constants
    public static final String[] VALID_ENTITY_TYPES = new String[]
    {
        "Application",
        "Package",
        "Role",        
        "Server",
        "Servlet",
        "WebApplication"
    };
    public static final String[] VALID_SERVER_ACTIONS = new String[]
    {
        "restart", "shutdown", "refresh"
    };

    private static JTResourceManager _resources
        = new JTResourceManager(RemoveRoleAuthCommand.class);

    // Methods

    public String getName()
    {
        return _resources.getString("removeRoleAuthCommandName");
    }

    public String getDescription()
    {
    	return _resources.getString("removeRoleAuthCommandDesc");
    }

    public String getUsage()
    {
        String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
        return _resources.getString("removeRoleAuthUsage", 
                                        new String[] {entityTypes});
    }

    public void setRole(String roleName) throws Exception
    {
        // The role name is prefixed with "Role:" so the identifier always has the Role type.
        _role = new EntityIdentifier("Role:" + roleName);
    }

    public void setEntity(String entityName) throws Exception
    {
        // Passing the valid type list makes the identifier constructor check the entity type as
        // well.
        _entity = new EntityIdentifier(entityName, VALID_ENTITY_TYPES);
    }

    public void setServerAction(String serverAction)
    {
        _serverAction = serverAction;
    }

    public void setArgs(String[] args) throws Exception
    {
        // Two or three arguments: role, entity, and an action that is required only when the
        // entity is a Server. A third argument for a non-Server entity is ignored.
        if( (args.length >= 2) && (args.length <= 3) )
        { // Role name, entity and an optional server action

            // First argument is always role name
            _role = new EntityIdentifier("Role:" +args[0]);
            // Next argument is the entity.
            _entity = new EntityIdentifier(args[1], VALID_ENTITY_TYPES);

            // Next argument is server action if applicable
            if (_entity.getType().equals("Server"))
            {
                if (args.length < 3)
                {
                    throw new UsageException(this);
                }
                // Throws a usage error for an unknown action. The stored action keeps the case the
                // user typed, even though the check ignores case.
                isServerActionValid(args[2]);
                _serverAction = args[2];
            }
        }
        else
        {
            throw new UsageException(this);
        }
    }

    public void run() throws Exception
    {
        // Arguments are still parsed and validated, but running always fails.
        throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
    }

    // Throws a usage exception if the action is not a valid server action
    private void isServerActionValid(String action) throws Exception
    {
        // Compare case-insensitively
        action = action.toLowerCase();
        boolean found = false;

        for (int i=0; i < VALID_SERVER_ACTIONS.length; i++)
        {
            if (action.equals(VALID_SERVER_ACTIONS[i]))
            {
                found = true;
                break;
            }
        }

        if (!found)
        {
            throw new UsageException(this);
        }
    }

    // Returns true if roleName is an entry of the given role list.
    private boolean hasRole(String roleList, String roleName)
    {
        Vector vList = Utils.getPropertyAsList(roleList);
        Enumeration e = vList.elements();
        String value = null;

        while (e.hasMoreElements())
        {
            value = (String)e.nextElement();
            if (value.equals(roleName))
            {
                return true;
            }
        }

        return false;
    }

    // Removes the role from the component's role list and saves the component.
    private void removeComponentRoleMembership(String compName,
        RepositoryOperations rep) throws Exception
    {
        // Find the component
        Property[] jagProps = rep.lookup("Component", compName);
        Properties compProps = Utils.toJavaProps(jagProps);
        // Get component's roles prop
        String roleList = (String)compProps.get("com.sybase.jaguar.component.roles");
        Vector roles = Utils.getPropertyAsList(roleList);

        // Remove ref role from list (if it is there!)
        for (int i = 0; i < roles.size(); i++)
        {
            if ( ((String)roles.get(i)).equals(_role.getName()) )
            {
                roles.remove(i);
            }
        }

        // Re-form the properties now with role removed.
        roleList = Utils.formPropertyList(roles);

        compProps.put("com.sybase.jaguar.component.roles", roleList);

        // Update Component Roles Membership
        jagProps = Utils.toJaguarProps(compProps);
        // define writes back the whole property set, including unchanged properties.
        rep.define("Component", compName, jagProps);
    }

    public boolean supportsLocalExecution()
    {
        return true;
    }
}
