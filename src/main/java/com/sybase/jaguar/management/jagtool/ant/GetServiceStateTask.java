package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.GetServiceStateCommand;

/**
 * This class provides an ant task to display the state of a service.
 */
public class GetServiceStateTask extends JagTask 
{

    /**
     * Ant task to display state of a service.
     */
    private GetServiceStateCommand _command;

    /**
     * Initializes the command.
     */
    public void init() 
    {
        _command = new GetServiceStateCommand();
        _command.setLogger(new JagTaskLogger(this));
    }
	
    /**
     * Sets servicename property.
     */
    public void setServiceName(String servicename) 
    {
        // The name is passed straight to the command with no conversion of errors here.
        _command.setServiceName(servicename);
    }
	
    /**
     * Executes this task's command. 
     */
    public void execute() throws org.apache.tools.ant.BuildException 
    {
        // The state can only be read with a connection, and the context must be set before run().
        checkConnected();
        _command.setContext(getSharedContext());

        try 
        {
            _command.run();
        } 
        catch (Exception ex) 
        {
            throw new org.apache.tools.ant.BuildException(ex);
        }
    }

}
