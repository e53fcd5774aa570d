/*
 * Checks that the server answers over IIOP. It builds a CORBA ORB, narrows an object reference
 * made from the context's host and port to a SessionManager Manager, and calls ping either once or
 * repeatedly until a timeout in seconds runs out. A failed ping or an expired timeout sets
 * _commandStatus to 1.
 */
package com.sybase.jaguar.management.jagtool.commands;

import SessionManager.Manager;
import SessionManager.ManagerHelper;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

import java.util.Properties;

import org.omg.CORBA.ORB;

public class PingServerCommand extends BaseCommand
{
  public static final String ENTITY_PROP = "entity";
  public static final String VALID_ENTITY_TYPES[] = { "ConnCache" };

  private static JTResourceManager _resources = new JTResourceManager(PingServerCommand.class);
  private String _entity;
  private int _timeOut = 0;
  private String _iiopPort;
  private String _host;

  // begin BaseCommand methods

  public String getName()
  {
    return _resources.getString("pingserverName");
  }

  public String getDescription()
  {
    return _resources.getString("pingserverDesc");
  }

  public String getUsage()
  {
    return _resources.getString("pingserverUsage");
  }

  public void setEntity(String entityProp)
    throws Exception
  {
	  _entity = entityProp;
  }

  /**
   * With no arguments, run makes a single ping. Otherwise the first argument must be -timeout (in
   * any case) and the second an integer number of seconds, so "-timeout 30" sets _timeOut to 30.
   * One argument alone, a bad number or any other option is a usage error, and arguments past the
   * second are ignored.
   */
  public void setArgs(String[] args)
    throws Exception
  {
	if (args.length == 0) {
    	_timeOut = 0;
	} else {
		if (args.length == 1) {
			throw new UsageException(this);
		}
		String arg = args[0];
  		if (!arg.startsWith("-")) {
  			throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
  		}
  		setEntity(arg);
  		
  		if (!arg.equalsIgnoreCase("-timeout")) {
  			throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
      	}   	
  		try {
  			_timeOut = Integer.parseInt(args[1]);
  		} catch (Exception e) {
  			throw new UsageException(this);
  		}
	}
  }

  public boolean supportsLocalExecution()
  {
    return false;
  }
  
  public void run()
    throws Exception
  {
    verifyContext();
	Properties props = new Properties();
	props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
	ORB orb = ORB.init(new String[] {}, props);
	
	JTContext context = (JTContext)getBaseJTContext();
	_iiopPort = context.getPort();
	_host = context.getHostName();
	String ior = null;
	ior = "iiop://" + _host + ":" + _iiopPort;
	Manager manager = ManagerHelper.narrow(orb.string_to_object(ior));
    
	// The timeout is converted to milliseconds: with 30 seconds the deadline is 30000 ms from now.
	// A negative value puts the deadline in the past, so the loop below reports a timeout without
	// pinging.
	long endtime = System.currentTimeMillis() + _timeOut*1000;
    
	if (_timeOut == 0) {
		try {
			manager.ping();
			println(_resources.getString("pingserverSuccessMsg", new String[]{ior}));
		} catch (Exception e) {
			_commandStatus = 1;
			println(_resources.getString("pingserverFailMsg", new String[]{ior, e.getMessage()}));
		}
	} else {
		// keep pinging until the server answers or the timeout expires
		while (true) {
			// Each pass rereads the clock, so attempts repeat back to back until a ping succeeds
			// or the deadline is reached.
			long now = System.currentTimeMillis();
			if (now >= endtime) {
				_commandStatus = 1;
				println(_resources.getString("pingserverTimeOut", new String[]{ior}));
				break;
			} else {
				try {
					manager.ping();
					println(_resources.getString("pingserverSuccessMsg", new String[]{ior}));
					break;
				} catch (Exception e) {
					now += 1000;
				}
			}
		}
	}
  }
}
