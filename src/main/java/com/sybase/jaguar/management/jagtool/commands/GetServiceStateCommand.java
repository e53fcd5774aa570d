package com.sybase.jaguar.management.jagtool.commands;

import TalsaTra.ExtendedService;
import TalsaTra.ExtendedServiceHelper;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.system.ManagementOperations;

/**
 * A command for getting the state of the specified services on this server.
 * See the getServiceState msgs file for the possible state values and
 * their meanings.
 */
public class GetServiceStateCommand extends BaseCommand {
  private String _serviceName = null;

  private static JTResourceManager _resources = new JTResourceManager(GetServiceStateCommand.class);

  /**
   * returns this command's name
   *
   * @return this command's name
   */
  public String getName() { return _resources.getString("getServiceStateName"); }

  /**
   * returns this command's description
   *
   * @return this command's description
   */
  public String getDescription() {
    return _resources.getString("getServiceStateDesc", new String[]{_resources.getString("PRODUCT_NAME")});
  }

  /**
   * returns this command's usage
   *
   * @return this command's usage
   */

  public String getUsage() { return _resources.getString("getServiceStateUsage"); }

  public void setServiceName(String serviceName) { _serviceName = serviceName; }

  public void setArgs(String[] args) throws Exception {
    // Exactly one argument: a service name, or "all".
    if (args.length != 1) {
      throw new UsageException(this);
    }
    setServiceName(args[0]);
  }

  /**
   * run GetServiceState command
   */
  public void run() throws Exception {
    verifyContext();
    JTContext context = (JTContext) getBaseJTContext();
    // The returned object is not used here.
    context.getRepositoryOperations();
    ManagementOperations management = context.getManagementOperations();

    int numServices = management.getServiceCount();

    // Loop through all the runtime service names, looking for the one specified
    // by _serviceName (which was set in the command line arguments).
    int i = 0;
    // i is declared outside the loop so that afterwards it tells whether a break (a match)
    // happened.
    for (; i < numServices; ++i) {
      org.omg.CORBA.Object obj = management.getService(i);
      String serviceName = management.getServiceName(i);

      // if we are processing this the "all" service command, do this processing
      // or this is  a match for the service name.
      if (_serviceName.equals("all") || _serviceName.equals(serviceName)) {

        // Make sure the retrieved object is an ExtendedService.
        try {

          ExtendedService exService = ExtendedServiceHelper.narrow(obj);
          if (exService == null) {

            // With "all", services that are not ExtendedService are skipped without a message.
            if (!_serviceName.equals("all")) {
              println(_resources.getString("getServiceStateNotExtendedService",
                                           new String[] {serviceName}));
              // For a single name, stop at the first match so that i < numServices marks it as
              // found.
              break;
            }
          }
          else {
            int state = exService.getServiceState();
            String stateMsg;

            switch (state) {
              case 0:
                stateMsg = _resources.getString("getServiceStateUNKNOWN");
                break;
              case 1:
                stateMsg = _resources.getString("getServiceStateSTARTING");
                break;
              case 2:
                stateMsg = _resources.getString("getServiceStateSTARTED");
                break;
              case 3:
                stateMsg = _resources.getString("getServiceStateRUNNING");
                break;
              case 4:
                stateMsg = _resources.getString("getServiceStateFINISHED");
                break;
              case 5:
                stateMsg = _resources.getString("getServiceStateSTOPPING");
                break;
              case 6:
                stateMsg = _resources.getString("getServiceStateSTOPPED");
                break;
              default:
                // Unknown state codes are printed as the raw number.
                stateMsg = "" + state;
                break;
            }
            if (!_serviceName.equals("all")) {
              println(stateMsg);
              break;
            }
            else {
              println(_resources.getString("getServiceStateMsgAll",
                                           new String[] {serviceName, stateMsg}));
            }
          }
        }
        catch (Throwable t) {
          if (!_serviceName.equals("all")) {
            println(_resources.getString("getServiceStateNotExtendedService",
                                         new String[]{serviceName}));
          }
          t.printStackTrace();
        }
      }
    }

    // couldn't find the service name specified by _serviceName
    if (i == numServices && !_serviceName.equals("all")) {
      println(_resources.getString("getServiceStateNoService",
                                   new String[]{_serviceName} ));
      _commandStatus = 1;
    }
  }
	
  public boolean supportsLocalExecution()
  {
  	return false;
  }
}
