package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.util.StringUtil;

/**
 * Abstract class to access an instance (possibly enhanced) of the clear password history component.
 */
public abstract class ClearPasswordHistory
{
    public static final Component component = new Component(ClearPasswordHistory.class);

    // Constructors.
    
    /**
     * Default constructor.
     */
    public ClearPasswordHistory()
    {
    }

    // Static methods.
    
    public static ClearPasswordHistory getInstance()
    {
        return (ClearPasswordHistory)component.getInstance();
    }

    // public and external methods
    
    /**
     * Main method provided to allow calls to the clear password history component to be made from the
     * command line.
     * 
     * @param args command-line arguments - see usage.
     */
    public static void main(String[] args)
    {
        getInstance().run(args);
    }

    /**
     * Runs the clear password history process (not necessarily using command-line arguments).
     * 
     * @param args command-line arguments - see usage.
     */
    public void run(String[] args)
    {
        // If djc.help is "true", usage is printed and the process exits.
        String help = System.getProperty("djc.help");
        if (help != null && help.equals("true"))
        {
            usage();
        }
        String username = null;
        int argCount = args.length;

        if (argCount >= 1)
        {
            // Only the first argument is used, and a leading "-" is treated as a request for
            // usage.
            username = args[0];

            if (username.startsWith("-"))
            {
                usage();
            }
        }

        // Require admin password for requests to clear password history.
        User adminUser = User.getInstance("admin@system");
        // The admin password for admin@system must pass before the target user is prompted for or
        // changed.
        SecurityDomain adminDomain = adminUser.getDomain();
        PasswordReader passwordReader = PasswordReader.getInstance();

        System.out.print(promptAdminPassword() + ": ");
        System.out.flush();

        String adminPassword = null;

        // A password that cannot be read counts as an incorrect one.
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

        // An empty username ends the run with no change.
        if (username.length() == 0)
        {
            return;
        }

        User user = User.getInstance(username);
        SecurityDomain domain = user.getDomain();
        // History entries are held per domain under the bare name. The text after the last "@" is
        // dropped, so "bob@D" becomes "bob".
        String userWithoutDomain = StringUtil.beforeLast("@", username);

        domain.removeFromHistory(userWithoutDomain);
        // The confirmation is printed whenever removeFromHistory returns normally.
        System.out.println(formatPasswordHistoryClearedForUser(username));
    }

    /**
     * Displays the usage of this command and exits.
     */
    public void usage()
    {
        System.out.println(getUsage());
        System.exit(1);
    }

    protected abstract String promptAdminPassword();

    protected abstract String errorIncorrectAdminPassword();

    protected abstract String promptUsername();

    public abstract String formatPasswordHistoryClearedForUser(String username);

    public abstract String getUsage();
}
