/*
 * Pings a server from Ant without needing an existing connection. It makes sure a shared context
 * exists and writes host and port into it, defaulting to localhost and 2000. It then runs the ping
 * command on that context.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.commands.PingServerCommand;

import org.apache.tools.ant.BuildException;

public class PingServerTask extends JagTask
{
    private PingServerCommand _command;
    private String _host;
    private String _port;
    
    public PingServerTask()
    {
	// Creates the shared context only on first use. A context already set by an earlier task is
	// reused, and because execute overwrites its host and port, that change carries over to later
	// tasks.
	if (getSharedContext() == null)
	    setSharedContext(new JTContext());
    }
    
    public void setHost(String host)
    {
	_host= host;
    }
    
    public void setPort(String port)
    {
	_port = port;
    }
    
    public void setTimeout(String timeout) throws Exception
    {
	_command.setArgs(new String[] { "-timeout", timeout});
    }
    
    public void init()
    {
	_command = new PingServerCommand();
	_command.setLogger(new JagTaskLogger(this));
    }
    
    public void execute() throws BuildException
    {
	BaseJTContext bjtc = getSharedContext();
	
	if (_host != null)
	    bjtc.setHostName(_host);
	else
	    bjtc.setHostName("localhost");
	if (_port != null)
	    bjtc.setPort(_port);
	else
	    bjtc.setPort("2000");
	_command.setContext(getSharedContext());	
	
	try {
	    _command.run();
	} catch (Exception ex) {
	    throw new BuildException(ex);
	}
    }
} // PingServerTask
