package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

/**
 * The class is the "setjagadminpassword" class for the setting the password for
 * jagadmin.
 */
public class SetJagadminPasswordCommand extends BaseCommand
{
    /**
     * The command option to set the name of the server.
     */
    public static final String SERVERNAME_PROP = "server";

    /**
     * Never assigned by this class; setArgs only fills the server name and the two passwords.
     */
    private EntityIdentifier _entity;
    private String _oldPassword = "";
    private String _newPassword = "";
    /**
     * Used unless a -server option is given; a later -server overrides an earlier one.
     */
    private String _serverName = "Jaguar";


    // Utilities
    private static JTResourceManager _resources =
            new JTResourceManager(SetJagadminPasswordCommand.class);

    /**
     * Returns the name of the command.
     */
    public String getName()
    {
        return _resources.getString("setjagadminpasswordName");
    }

    /**
     * Returns a short description of the command.
     */
    public String getDescription()
    {
        return _resources.getString("setjagadminpasswordDesc");
    }

    /**
     * Returns the usage string for the command.
     */
    public String getUsage()
    {
        return _resources.getString("setjagadminpasswordUsage");
    }

    public void setServerName(String serverName) throws Exception { _serverName = serverName; }
    public void setOldPassword(String oldPassword) throws Exception { _oldPassword = oldPassword; }
    public void setNewPassword(String newPassword) throws Exception { _newPassword = newPassword; }

    /**
     * The arguments to this function are expected to conform to the usage
     * string returned from <code>getUsage</code>.
     */
    public void setArgs(String[] args) throws Exception
    {
        // Positional arguments are taken in order: the first non-option argument is the old
        // password, the second the new one, and a third is rejected.
        boolean OldPasswordSet = false;
        boolean NewPasswordSet = false;

        // The command line arguments.
        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];
            // The option match ignores case, so "-SERVER" and "-Server" are accepted too.
            if (arg.equalsIgnoreCase("-" + SERVERNAME_PROP))
            {
                try
                {
                    // A trailing "-server" with no value fails here on args[i + 1], and that
                    // failure is reported as a usage error.
                    setServerName(args[i + 1]);
                    // Skips the value just consumed so it is not also taken as a password.
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (!OldPasswordSet)
            {
                setOldPassword(arg);
                OldPasswordSet = true;
            }
            else if (!NewPasswordSet)
            {
                setNewPassword(arg);
                NewPasswordSet = true;
            }
            else
            {
                // Usage error.
                throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
            }
        }

        // Both passwords are required even though run always throws; an empty argument list fails
        // here first.
        if (!OldPasswordSet)
        {
            throw new UsageException(_resources.getString("missingOldPasswordMsg"), this);
        }
        if (!NewPasswordSet)
        {
            throw new UsageException(_resources.getString("missingNewPasswordMsg"), this);
        }
    }

    /**
     * This command is no longer supported; always throws.
     */
    public void run() throws Exception
    {
        // Argument parsing still validates input, but execution never reaches the server.
        throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
    }

    /**
     * Switch specifying whether the <code>Command</code> supports local
     * execution
     */
    public boolean supportsLocalExecution()
    {
        // Reported as not local, so this command is never offered for local execution.
        return false;
    }
}
