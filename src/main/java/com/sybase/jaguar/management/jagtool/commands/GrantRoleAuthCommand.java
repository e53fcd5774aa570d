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

public class GrantRoleAuthCommand extends BaseCommand {
  private EntityIdentifier _role;
  private EntityIdentifier _entity;
  private String _serverAction=null;

  public static final String[] VALID_ENTITY_TYPES = {"Application", "Package", "Role", "Server", "Servlet","WebApplication"};
	public static final String[] VALID_SERVER_ACTIONS = { "restart","shutdown","refresh"};

  private static JTResourceManager _resources = new JTResourceManager(GrantRoleAuthCommand.class);

  /**
   * returns the name of this command
   *
   * @return name
   */

  public String getName() {
    return _resources.getString("grantRoleAuthCommandName");
  }

  /**
   * returns the description of this command
   *
   * @return description
   */

  public String getDescription() {
    return _resources.getString("grantRoleAuthCommandDesc");
  }

  /**
   * returns the usage of this command
   *
   * @return usage
   */

  public String getUsage() {
    String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
    return _resources.getString("grantRoleAuthUsage", new String[]{entityTypes});
  }

  /**
   * accessor method for the role
   *
   * @exception Exception
   * @param roleName the name.
   */

  public void setRole(String roleName) throws Exception {
    _role = new EntityIdentifier("Role:" + roleName);
  }

   /**
   * accessor method for the entity the role is granted on
   *
   * @exception Exception
   * @param entityName the entity identifier.
   */

  public void setEntity(String entityName) throws Exception {
    _entity = new EntityIdentifier(entityName,VALID_ENTITY_TYPES);
  }

   /**
   * accessor method for the serverAction
   *
   * @param serverAction the action.
   */

  public void setServerAction(String serverAction) {
    _serverAction = serverAction;
  }

  /**
   * sets the arguments for this command
   *
   * @exception UsageException
   * @param args list of arguments for this command.
   */

  public void setArgs(String[] args) throws Exception {
    // first check arguments length
    if ( (args.length < 2) || (args.length > 3) ) {
      throw new UsageException(this);
    }
    _role = new EntityIdentifier("Role:" + args[0]);
		_entity = new EntityIdentifier(args[1], VALID_ENTITY_TYPES);

		if (_entity.getType().equals("Server")) {
			if (args.length < 3) {
				throw new UsageException(this);
			}
			// Throws UsageException unless the action is one of VALID_SERVER_ACTIONS, matched
			// case-insensitively; the value is then stored as given.
			isServerActionValid(args[2]);
			_serverAction = args[2];
		}
  }

	// returns true when can be used in local mode
  public boolean supportsLocalExecution()
  {
  	return true;
  }

  /**
   * run command
   *
   * @exception Exception always, as the command is not supported
   */

  public void run() throws Exception {
  	// Arguments are still parsed, but running always fails.
  	throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
	}
  
  private void isServerActionValid(String action) throws Exception {
		action = action.toLowerCase();
		boolean found=false;
		int i;
		for ( i = 0 ; i < VALID_SERVER_ACTIONS.length; i++) {
			if ( action.equals(VALID_SERVER_ACTIONS[i]) ) {
				found = true;
				break;
			}
		}
		if (found)
			return;
		else 
			throw new UsageException(this);
  }

	/**
	 * Checks whether roleName is one of the entries in the list that Utils.getPropertyAsList
	 * parses from roleList.
	 */
	private boolean hasRole(String roleList, String roleName) {
  	Enumeration e;
  	String value;
  	e=com.sybase.jaguar.management.jagtool.Utils.getPropertyAsList(roleList).elements();
  	while (e.hasMoreElements())   {
  		value = (String)e.nextElement();
  		if (value.equals(roleName)) {
  			return true;
  		}
  	}
  	return false;
  } 	

	private void addComponentRoleMembership(String compName,
	                                RepositoryOperations rep) throws Exception {
    Property[] jagProps = rep.lookup("Component", compName);
    Properties compProps = com.sybase.jaguar.management.jagtool.Utils.toJavaProps(jagProps);
    String roles = (String)compProps.get("com.sybase.jaguar.component.roles");
    if (!hasRole(roles, _role.getName())) {
    	// Appends with a leading comma, so an empty list gives ",role".
    	roles += "," + _role.getName();
    	compProps.put("com.sybase.jaguar.component.roles", roles);
    	jagProps = com.sybase.jaguar.management.jagtool.Utils.toJaguarProps(compProps);
    	rep.define("Component", compName, jagProps);
    }
  }  		
}
