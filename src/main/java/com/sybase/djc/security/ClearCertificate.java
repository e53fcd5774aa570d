package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;

/**
 * Abstract class to access an instance (possibly enhanced) of the clear certificate component.
 */
public abstract class ClearCertificate
{
    /**
     * Component handle that getInstance uses to obtain the instance. It is keyed on this abstract
     * class.
     */
    public static final Component component = new Component(ClearCertificate.class);

    // Constructors.
    
    /**
     * Default constructor.
     */
    public ClearCertificate()
    {
    }

    // Static methods.
    
    public static ClearCertificate getInstance()
    {
        // The cast requires the component to yield a subclass of this class, such as
        // ClearCertificate_DJC.
        return (ClearCertificate)component.getInstance();
    }

    // public and external methods
    
    /**
     * Main method provided to allow calls to the clear certificate component to be made from the
     * command line.
     * 
     * @param args command-line arguments - see usage in the <code>usage()</code> method.
     */
    public static void main(String[] args)
    {
        getInstance().run(args);
    }

    /**
     * Runs the clear certificate process (not necessarily using command-line arguments).
     * 
     * @param args command-line arguments - see usage in the <code>usage()</code> method.
     */
    public void run(String[] args)
    {
        // If the system property djc.help is "true", usage is printed and the process ends before
        // any argument is read.
        String help = System.getProperty("djc.help");
        if (help != null && help.equals("true"))
        {
            usage();
        }
        
        String username = null;
        String domain = null;
        int argCount = args.length;

        if (argCount >= 1)
        {
            int index = 0;

            // A first argument without a leading "-" is taken as the username, and "-domain
            // <name>" may follow it. For example, "bob -domain D" sets both.
            if (!(args[index].startsWith("-")))
            {
                username = args[index++];
            }
            if (index < argCount && args[index].equals("-domain"))
            {
                if (index + 1 >= argCount)
                {
                    usage();
                }
                else
                {
                    domain = args[++index];
                }
            }
            // Arguments were given but named neither a user nor a domain, as with only "-store x".
            if (username == null && domain == null)
            {
                usage();
            }
        }

        // With no usable arguments the username is read from standard input. A domain cannot be
        // supplied this way.
        if (username == null && domain == null)
        {
            System.out.print(promptUsername() + ": ");
            System.out.flush();

            username = User.readName(System.in);
        }

        // An empty username with no domain ends the run quietly, without contacting any store.
        if (username != null && username.length() == 0 && (domain == null || domain.length() == 0))
        {
            return;
        }

        // Trust store settings are taken from the full argument list, so options such as -store
        // are handled there rather than above.
        TrustStoreUtil.setSystemProperties(args);

        try
        {
            if (username != null && username.length() > 0)
            {
                User user = User.getInstance(username);
                user.clearCertificate();
                
                System.out.println(infoCertificateClearedForUser(username));
            }
        }
        catch (SystemException ex)
        // Failed to clear certificate from the user.
        {
            System.out.println(ex.getMessage());
            System.out.println(infoCertificateNotClearedForUser(username));
            // On a user failure the run returns here, so the domain step only runs after the user
            // step succeeded or was skipped.
            return;
        }

        try
        {
            if (domain != null && domain.length() > 0)
            {
                SecurityDomain.getInstance(domain).clearCertificateForDomain();
                System.out.println(infoCertificateClearedForDomain(domain));
            }       
        }
        catch (SystemException ex)
        // Failed to clear certificate from the domain.
        {
            System.out.println(ex.getMessage());
            System.out.println(infoCertificateNotClearedForDomain(domain));
            return;
        }        

    }

    /**
     * Displays the usage of this command and exits.
     */
    public void usage()
    {
        // Exits with status 1, so no code after a usage() call in run is ever reached.
        System.out.println(getUsage());
        System.exit(1);
    }

    protected abstract String promptUsername();

    protected abstract String infoCertificateClearedForUser(String username);

    protected abstract String infoCertificateNotClearedForUser(String username);

    protected abstract String infoCertificateClearedForDomain(String domain);

    protected abstract String infoCertificateNotClearedForDomain(String domain);

    protected abstract String getUsage();
}
