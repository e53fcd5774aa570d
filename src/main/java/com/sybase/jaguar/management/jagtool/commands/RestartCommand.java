/*
 * Restarts the server that the tool is connected to. The command takes no arguments. It reads the
 * server name, calls restart on the management operations and then prints a restart message naming
 * that server. A CORBA COMM_FAILURE from the restart call is swallowed, so that case also ends
 * with the message. The command is not available for local execution.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.system.ManagementOperations;

import org.omg.CORBA.COMM_FAILURE;

public class RestartCommand extends BaseCommand
{
    private static JTResourceManager _resources
        = new JTResourceManager(RestartCommand.class);

        public String getName()
        {
            return _resources.getString("restartName");
        }

        public String getDescription()
        {
            // The product name is read from the same resources and filled into the description.
            return _resources.getString("restartDesc", new String[] {_resources.getString("PRODUCT_NAME")});
        }

        public String getUsage()
        {
            return _resources.getString("restartUsage");
        }

        public void setArgs(String[] args) throws Exception
        {
            // Any argument at all gives a usage error.
            if (args.length > 0)
            {
                throw new UsageException(this);
            }
        }

        public void run() throws Exception
        {
            verifyContext();
            JTContext context = (JTContext)getBaseJTContext();
            ManagementOperations management = context.getManagementOperations();
            // The name is read before restart, so the message can still name the server when the
            // restart call ends in a communication failure.
            String serverName = management.getServer();
            try
            {
                // Only COMM_FAILURE is caught; any other exception from restart propagates and the
                // message is not printed.
                management.restart();
            }
            catch (COMM_FAILURE cf)
            {
                // Ignored.
            }
            // The entity type in the message is the literal "Server".
            println(_resources.getString("restartMsg",
                                         new String[] {"Server", serverName}));
        }

        public boolean supportsLocalExecution()
        {
            return false;
        }



}
