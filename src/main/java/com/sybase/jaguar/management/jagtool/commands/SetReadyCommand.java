package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.system.ManagementOperations;

/**
 * The SetReadyCommand is used to put the server into ready mode.
 * (jagtool setready)
 */
public class SetReadyCommand extends BaseCommand
{
    /**
     * Status string for a ready server.
     */
    public static final String READY_STATUS = "ready";

    // Utilities
    private static JTResourceManager _resources =
            new JTResourceManager(SetReadyCommand.class);

    /**
     * Returns the name of the command.
     */
    public String getName()
    {
        return _resources.getString("setReadyName");
    }

    /**
     * Returns a short description of the command.
     */
    public String getDescription()
    {
        return _resources.getString("setReadyDesc");
    }

    /**
     * Returns the usage string for the command.
     */
    public String getUsage()
    {
        return _resources.getString("setReadyUsage");
    }

    /**
     * The arguments to this function are expected to conform to the usage
     * string returned from <code>getUsage</code>.
     */
    public void setArgs(String[] args) throws Exception
    {
        // Parse the command line arguments.
        // There are no options for this command.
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
        // Checked before the cast below, which expects a JTContext.
        verifyContext();

        JTContext context = (JTContext) getBaseJTContext();
        ManagementOperations management = context.getManagementOperations();

        // Read before the status check so that every message can name the server.
        String serverName = management.getServer();
        String status = management.getStatus();
        // The status text must equal "ready" exactly, with case taken into account.
        if (status.equals(READY_STATUS))
        {
            println(_resources.getString("setReadyAlreadyInReadyMode", new String[]
            { "Server", serverName }));
            // Already ready is not treated as an error. It is marked by status 1, and setReady is
            // not called again.
            _commandStatus = 1;
            return;

        }
        try
        {
            management.setReady();
        }
        catch (Exception ex)
        {
            // Any failure from setReady is wrapped with a message naming the server, and the cause
            // is kept.
            throw new JTException(_resources.getString("setReadyFailMsg", new String[]
            { "Server", serverName }), this, ex);
        }

        // Printed only when setReady returns normally.
        println(_resources.getString("setReadySuccessMsg", new String[]
        { "Server", serverName }));
    }

    /**
     * Switch specifying whether the <code>Command</code> supports local
     * execution
     */
    public boolean supportsLocalExecution()
    {
        // Needs a running server through the management interface, so it is not offered locally.
        return false;
    }
}
