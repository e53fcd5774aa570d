package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.commands.GetMonitorStatsCommand;

/**
 * This class provides an ant task to get statistics for an entity.
 */
public class GetMonitorStatsTask extends JagTask 
{
	/**
	 * This command's type.
	 */
	private String _type;
	
	/**
	 * This command's name.
	 */
	private String _name;

	/**
	 * The command that does the actual work.
	 */
	private GetMonitorStatsCommand _command;

	/**
	 * Sets the type property.
	 */
	public void setType(String type) throws org.apache.tools.ant.BuildException 
	{
		_type = type;
	}

	/**
	 * Sets the name property.
	 */
	public void setName(String name) throws org.apache.tools.ant.BuildException 
	{
		_name = name;
	}

	/**
	 * Initializes the command.
	 */
	public void init() throws org.apache.tools.ant.BuildException 
	{
		_command = new GetMonitorStatsCommand();
        _command.setLogger(new JagTaskLogger(this));
	}
	
	/**
	 * Executes this task's command. 
	 */
	public void execute() throws org.apache.tools.ant.BuildException 
	{
		checkConnected();
		_command.setContext(getSharedContext());

		try 
		{
			// A missing or empty name is replaced by "-" before setEntity, so the command always
			// gets a non-empty name.
			if (_name == null || _name.equals(""))
			{
				_name = "-";
			}
			// The entity is set only here, inside execute, so setType and setName just store
			// values and can be given in any order.
			_command.setEntity(_type, _name);
			_command.run();
		} 
		catch (Exception ex) 
		{
			// Errors from setEntity and from run() both end up here as build failures.
			throw new org.apache.tools.ant.BuildException(ex);
		}
	}

}
