/*
 * Reports the server's version and build number, its status, or both, through the context's
 * management operations. setArgs reads optional "-version" and "-status" flags, each followed by
 * true or false; both fields start true, so no arguments means both are reported. run prints the
 * requested lines and records the outcome in _commandStatus: unchanged when ready, 1 for any other
 * status, 2 if a management call fails.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.ManagementOperations;

/**
 * A command to return the Server Information.
 */
public class GetServerInfoCommand extends BaseCommand {

  /**
   * Option names are matched case-insensitively after a leading "-", so "-VERSION" is accepted
   * too.
   */
  private static final String EAS_VERSION = "version";
  private static final String SERVER_STATUS = "status";

  /**
   * Both default to true, so an empty argument list prints both the version and the status.
   */
  private boolean _version = true;
  private boolean _status = true;

  private static JTResourceManager _resources = new JTResourceManager(GetServerInfoCommand.class);

  /**
   * returns this command's name
   *
   * @return this command's name
   */
  public String getName() { return _resources.getString("getServerInfo"); }

  /**
   * returns this command's description
   *
   * @return this command's description
   */
  public String getDescription() { return _resources.getString("getServerDesc"); }

  /**
   * returns this command's usage
   *
   * @return this command's usage
   */
  public String getUsage() { return _resources.getString("getServerInfoUsage"); }

  /**
   * Sets whether or not to get the version
   */
  public void setVersion(boolean versionOption) { _version = versionOption; }

  /**
   * Sets whether or not to get the status
   */
  public void setStatus(boolean statusOption) { _status = statusOption; }

  /**
   * parses the arguments for this command.
   * 
   * @exception UsageException
   * @param args the arguments passed to this command.
   */
  public void setArgs(String args[]) throws Exception {
    // Each recognised option consumes the following element as its value; any other element,
    // including a stray value, is rejected as an unknown option.
    for (int i=0; i < args.length; i++) {
      String arg = args[i];
      if (arg.equalsIgnoreCase("-" + EAS_VERSION)) {
        try {
          // When the option is the last argument, args[i + 1] throws
          // ArrayIndexOutOfBoundsException, which is turned into a plain UsageException below.
          String param = args[i + 1];
          if (param.equalsIgnoreCase("true")) {
            setVersion(true);
          }
          else if (param.equalsIgnoreCase("false")) {
            setVersion(false);
          }
          else {  // error: invalid version parameter
            // Only "true" or "false", in any case, is accepted; "-version yes" fails here.
            throw new UsageException(Utils.formatInvalidValueMsg(EAS_VERSION, param), this);
          }
          // Skips the value just consumed so the next pass lands on the next option.
          i++;
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
          throw new UsageException(this);
        }
      }
      else if (arg.equalsIgnoreCase("-" + SERVER_STATUS)) {
        try {
          String param = args[i + 1];
          if (param.equalsIgnoreCase("true")) {
            setStatus(true);
          }
          else if (param.equalsIgnoreCase("false")) {
            setStatus(false);
          }
          else {  // error: invalid status parameter
            throw new UsageException(Utils.formatInvalidValueMsg(SERVER_STATUS, param), this);
          }
          i++;
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
          throw new UsageException(this);
        }
      }
      else {
        // error: unknown argument
        throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
      }
    }
  }

  /**
   * Executes this command
   */
  public void run() throws Exception {
  		
    // Called outside the try, so a failure here reaches the caller instead of becoming status 2.
    verifyContext();
    
   try {  
    JTContext context = (JTContext) getBaseJTContext();
    ManagementOperations management = context.getManagementOperations();

    if (_version) {
      String serverVersion = management.getServerVersion();
      String buildNumber = management.getServerBuildNumber();

      println(_resources.getString("EAS_VERSION", new String[]{serverVersion, buildNumber}));
    }

    if (_status) {
      String serverStatus = management.getStatus();
      // "ready" leaves _commandStatus unchanged; "starting services" and any other status both set
      // it to 1 but print different messages.
      if (serverStatus.equals("ready")) {
        println(_resources.getString("SERVER_READY", new String[]{serverStatus}));
      }
      else if (serverStatus.equals("starting services")) {
        println(_resources.getString("SERVER_STATUS", new String[]{serverStatus}));
        _commandStatus = 1;
      }
      else {
        println(_resources.getString("SERVER_NOT_READY", new String[]{serverStatus}));
        _commandStatus = 1;
      }
    }
       
    }
   catch (Exception e)
   {
   // A failed management call, or a null status reaching equals(), is reported by the stack trace
   // and status 2 and is not rethrown.
   _commandStatus = 2;
   e.printStackTrace();
   }
  }
	
  /**
   * Returning false marks this command as unusable in local mode.
   */
  public boolean supportsLocalExecution()
  {
  	return false;
  }
}
