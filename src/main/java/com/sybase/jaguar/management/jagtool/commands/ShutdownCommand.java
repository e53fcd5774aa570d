package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.system.ManagementOperations;

import org.omg.CORBA.COMM_FAILURE;

/**
 * The ShutdownCommand is used to shutdown a Jaguar server.
 */
public class ShutdownCommand extends BaseCommand
{
    // Utilities
    private static JTResourceManager _resources =
            new JTResourceManager(ShutdownCommand.class);

    public ShutdownCommand()
    {
    }

    /**
     * Returns the name of the command.
     */
    public String getName()
    {
        return _resources.getString("shutdownName");
    }

    /**
     * Returns a short description of the command.
     */
    public String getDescription()
    {
        return _resources.getString("shutdownDesc", new String[]
        { _resources.getString("PRODUCT_NAME") });
    }

    /**
     * Returns the usage string for the command.
     */
    public String getUsage()
    {
        return _resources.getString("shutdownUsage");
    }

    /**
     * The arguments to this function are expected to conform to the usage
     * string returned from <code>getUsage</code>.
     */
    public void setArgs(String[] args) throws Exception
    {
        // There are no arguments to this command.
        if (args.length > 0)
        {
            throw new UsageException(this);
        }
    }

    /**
     * Executes the command.
     */
    public void run() throws Exception
    {
        verifyContext();

        JTContext context = (JTContext) getBaseJTContext();
        // The returned value is discarded; only the call itself is made here.
        context.getRepositoryOperations();
        ManagementOperations management = context.getManagementOperations();

        // Read before shutdown, because after it the server may no longer answer.
        String serverName = management.getServer();
        try
        {
            // Only COMM_FAILURE is swallowed. Any other exception leaves run without printing the
            // shutdown message.
            management.shutdown();
        }
        catch (COMM_FAILURE ex)
        {
            // The connection may drop while the server shuts down.
        }
        // Also printed when the connection dropped, so it reports that shutdown was requested, not
        // that it was confirmed.
        println(_resources.getString("shutdownMsg", new String[]
        { "Server", serverName }));
    }

    /**
     * Switch specifying whether the <code>Command</code> supports local
     * execution
     */
    public boolean supportsLocalExecution()
    {
        // Shutdown goes through the running server's management interface, so it is not offered
        // locally.
        return false;
    }
}
