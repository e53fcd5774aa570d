package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;

/**
 * Abstract class to access an instance (possibly enhanced) of the clear password component.
 */
public abstract class ClearPassword
{
    public static final Component component = new Component(ClearPassword.class);

    // Constructors.
    
    /**
     * Default constructor.
     */
    public ClearPassword()
    {
    }

    // Static methods.
    
    public static ClearPassword getInstance()
    {
        return (ClearPassword)component.getInstance();
    }

    // public and external methods
    
    /**
     * Main method provided to allow calls to the clear password component to be made from the
     * command line.
     * 
     * @param args command-line arguments - see usage in the <code>usage()</code> method.
     */
    public static void main(String[] args)
    {
        getInstance().run(args);
    }

    /**
     * Runs the clear password process (not necessarily using command-line arguments).
     * 
     * @param args command-line arguments - see usage in the <code>usage()</code> method.
     */
    public void run(String[] args)
    {
        // If djc.help is "true", usage is printed and the process exits before any other work.
        String help = System.getProperty("djc.help");
        if (help != null && help.equals("true"))
        {
            usage();
        }
        String username = null;
        int argCount = args.length;

        if (argCount >= 1)
        {
            // Only the first argument is used. Any argument starting with "-" is rejected, since
            // this command takes no options.
            username = args[0];

            if (username.startsWith("-"))
            {
                usage();
            }
        }

        // Require admin password for requests to clear passwords.
        User adminUser = User.getInstance("admin@system");
        // The admin password for admin@system is checked before the target username is even asked
        // for. Until that check passes, nothing is cleared.
        SecurityDomain adminDomain = adminUser.getDomain();

        PasswordReader passwordReader = PasswordReader.getInstance();

        System.out.print(promptAdminPassword() + ": ");
        System.out.flush();

        String adminPassword = null;

        // If no password can be read, the result is reported the same way as a wrong password.
        if ((adminPassword = passwordReader.readPassword()) == null)
        {
            System.out.println(errorIncorrectAdminPassword());
            return;
        }

        if (!(adminDomain.checkPassword("admin", adminPassword, true)))
        {
            System.out.println(errorIncorrectAdminPassword());
            return;
        }

        if (username == null)
        {
            System.out.print(promptUsername() + ": ");
            System.out.flush();

            username = User.readName(System.in);
        }

        // An empty username ends the run without clearing anything.
        if (username.length() == 0)
        {
            return;
        }

        // The user lookup sits outside the try block, so only a failure in clearPassword is
        // reported through infoPasswordNotCleared.
        User user = User.getInstance(username);

        try
        {
            user.clearPassword();
        }
        catch (SystemException ex)
        {
            System.out.println(ex.getMessage());
            System.out.println(infoPasswordNotCleared(username));
            return;
        }

        System.out.println(infoPasswordCleared(username));
    }

    /**
     * Displays the usage of this command and exits.
     */
    public void usage()
    {
        System.out.println(getUsage());
        // Exits with status 1, so run never continues past a usage() call.
        System.exit(1);
    }

    protected abstract String promptUsername();

    protected abstract String promptAdminPassword();

    protected abstract String errorIncorrectAdminPassword();

    protected abstract String infoPasswordCleared(String username);

    protected abstract String infoPasswordNotCleared(String username);

    protected abstract String getUsage();
}
