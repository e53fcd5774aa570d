/*
 * Command-line tool that reads a certificate and stores it for a user, a security domain, or both.
 * run takes the targets from the arguments or prompts for a username. readCert(String[]) then
 * reads the certificate from the -file argument or from standard input and normalizes it through
 * readCert(InputStream). User and SecurityDomain then receive that text. All user-facing text
 * comes from abstract methods a subclass supplies, and usage() prints and exits, so any call to it
 * ends the run.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class SetCertificate
{
    /**
     * Shared handle that getInstance uses; the cast requires it to return a SetCertificate
     * subclass, since this class is abstract.
     */
    public static final Component component = new Component(SetCertificate.class);

    public static SetCertificate getInstance()
    {
        return (SetCertificate) component.getInstance();
    }

    public static void main(String args[])
    {
        SetCertificate.getInstance().run(args);
    }

    /*
     * Attributes.
     */
    
    protected abstract String promptUsername();

    protected abstract String promptCertificate();

    protected abstract String infoCertificateChangedForCert(String username);

    protected abstract String infoCertificateNotChangedForCert(String username);

    protected abstract String infoCertificateChangedForDomain(String domain);

    protected abstract String infoCertificateNotChangedForDomain(String domain);
    
    protected abstract String getUsage();
    
    // -----------------------------------------------------------------------

    public void run(String args[])
    {
        int n = args.length;
        int i;

        // display usage message when requested
        String help = System.getProperty("djc.help");

        // Either help switch ends the program here, because usage() exits with status 1.
        if (help != null && help.equals("true"))
            usage();

        if (n > 0 && args[0].equals("-help"))
            usage();

        // parse options
        String username = null;
        String domain = null;

        // With arguments, the first must be a username or '-domain name': [bob, -domain, d] gives
        // username bob and domain d, while [-file c.pem] leaves both null and reaches usage().
        if (n >= 1)
        {
            i = 0;

            if (!args[i].startsWith("-"))
                username = args[i++];

            // -domain is recognized only right after the optional username, and only when a value
            // follows it.
            if (i + 1 < n && args[i].equals("-domain"))
                domain = args[++i];

            if ((username == null) && (domain == null))
                usage();
        }

        // Prompting happens only when there are no arguments, so domain is still null on this
        // path.
        if ((username == null) && (domain == null))
        {
            System.out.print(promptUsername() + ": ");
            System.out.flush();

            username = User.readName(System.in);
        }

        // An empty typed name with no domain ends quietly, before any certificate is read.
        if ((username != null) && (username.length() == 0) && (domain == null || domain.length() == 0))
            return;

        // read certificate
        String cert = readCert(args);

        // Runs after the certificate is read and before any User or SecurityDomain lookup, with
        // the full argument array.
        TrustStoreUtil.setSystemProperties(args);

        // update certificate for username
        try
        {
            // A failure on the user update returns before the domain step, so when both are named
            // the domain keeps its old certificate.
            if ((username != null) && (username.length() > 0))
            {
                User user = User.getInstance(username);
                user.setCertificate(cert);

                System.out.println(infoCertificateChangedForCert(username));
            }
        }
        catch (SystemException e)
        {
            System.out.println(e.getMessage());
            System.out.println(infoCertificateNotChangedForCert(username));
            return;
        }
        // update certificate for domain
        try
        {
            // Runs after the user update, with the same certificate text, when -domain named a
            // domain.
            if ((domain != null) && (domain.length() > 0))
            {
                SecurityDomain.getInstance(domain).setCertificateForDomain(cert);

                System.out.println(infoCertificateChangedForDomain(domain));
            }
        }
        catch (SystemException e)
        {
            System.out.println(e.getMessage());
            System.out.println(infoCertificateNotChangedForDomain(domain));
            return;
        }
    }

    // -----------------------------------------------------------------------

    public void usage()
    {
        // Exits with status 1 even for an explicit -help request.
        System.out.println(getUsage());
        System.exit(1);
    }

    // -----------------------------------------------------------------------

    protected String readCert(String args[])
    {
        try
        {
            int n = args.length;
            int i;

            // The first -file followed by a value wins, and any failure opening or reading that
            // file surfaces as a SystemException.
            for (i = 0; i < n; ++i)
                if (args[i].equals("-file") && i + 1 < n)
                {
                    try
                    {
                        FileInputStream in = new FileInputStream(args[i + 1]);
                        String cert = readCert(in);
                        in.close();
                        return cert;
                    }
                    catch (Exception e)
                    {
                        throw new SystemException(e);
                    }
                }

            System.out.println(promptCertificate() + ":");
            System.out.flush();

            // read certificate from standard input
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int c;

            // Bytes are read one at a time and decoded with the platform default charset. The loop
            // stops after the newline that ends a line containing the END CERTIFICATE marker, or
            // at end of stream, so standard input need not be closed.
            while ((c = System.in.read()) != -1)
            {
                baos.write(c);

                if (c == '\n')
                {
                    byte[] b = baos.toByteArray();
                    String s = new String(b);
                    int e = s.indexOf("-----END CERTIFICATE-----");

                    if (e != -1)
                        break;
                }
            }

            // The buffered bytes go through readCert(InputStream) so that typed and file input get
            // the same trimming.
            return readCert(new ByteArrayInputStream(baos.toByteArray()));
        }
        catch (IOException e)
        {
            throw new SystemException(e);
        }
    }

    // -----------------------------------------------------------------------

    protected String readCert(InputStream in) throws IOException
    {
        // Each line is trimmed and ended with '\n'. Lines before the BEGIN marker are kept,
        // reading stops after the first line starting with the END marker, and empty input gives
        // an empty string.
        StringBuffer cert = new StringBuffer();
        BufferedReader input = new BufferedReader(new InputStreamReader(in));
        String line;

        while ((line = input.readLine()) != null)
        {
            line = line.trim();
            cert.append(line);
            cert.append('\n');

            if (line.startsWith("-----END CERTIFICATE-----"))
                break;
        }

        return cert.toString();
    }
}
