package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.GrantRoleAuthCommand;

import org.apache.tools.ant.BuildException;

/**
 * This class provides a trivial ant task to grant authorizations to roles.
 */
public class GrantRoleAuthTask extends JagTask 
{
    /**
     * The command to grant roles authorizations.
     */
    private GrantRoleAuthCommand _command;   

    /**
     * Sets the role name property.
     */
    public void setRole(String rolename) throws Exception 
    {
        // Any exception from the command, not only usage errors, is turned into a BuildException.
        try
        {
            _command.setRole(rolename);
        }
        catch (Exception ex)
        {
            throw new BuildException(ex.getMessage(), ex);
        }
    }

    /**
     * Sets entity property.
     */
    public void setEntity(String entity) throws Exception 
    {
        try
        {
            _command.setEntity(entity);
        }
        catch (Exception ex)
        {
            throw new BuildException(ex.getMessage(), ex);
        }
    }

    /**
     * Sets the server action property.
     */
    public void setServerAction(String action) throws Exception 
    {
        try 
        {
            // Any exception is rethrown as a BuildException keeping the message and cause.
            _command.setServerAction(action);
        } 
        catch (Exception ex) 
        {
            throw new org.apache.tools.ant.BuildException(ex.getMessage(), ex);
        }
    }

    /**
     * Initializes the command.
     */
    public void init() 
    {
        // The setters above dereference _command, so they only work after Ant has called init().
        _command = new GrantRoleAuthCommand();
        _command.setLogger(new JagTaskLogger(this));
    }

    /**
     * Executes this task's command. 
     */
    public void execute() throws BuildException 
    {
        // The connection is checked before the command receives the shared context and runs.
        checkConnected();
        _command.setContext(getSharedContext());

        try 
        {
            _command.run();
        } 
        catch (Exception ex) 
        {
            throw new BuildException(ex);
        }
    }

}
