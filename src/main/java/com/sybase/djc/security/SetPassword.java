/*
 * Command-line tool that changes a user's password. run takes the username and passwords first
 * from arguments, then from the djc.username and djc.password system properties, and finally from
 * prompts. It checks the old password only when the domain's properties hold a password: entry for
 * the user, then vets the new one through SecurityDomain and calls user.setPassword. For
 * admin@system it first writes an encode() form of username:password into repository properties,
 * and a failure there leaves the password unchanged.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.UTF8;

public abstract class SetPassword
{
	public static final Component component = new Component(SetPassword.class);

	public static SetPassword getInstance()
	{
		return (SetPassword) component.getInstance();
	}
    /**
     * Lays out 'E', four bytes of a FastRandom value high byte first, a byte of k plus another
     * such value, then n data bytes and k filler bytes each offset by FastRandom values, and
     * returns the result as Base16Binary text; null in gives null out.
     */
    private static String encode(String s)
    {
        if (s == null)
            return null;

        FastRandom random = new FastRandom();

        byte[] u = UTF8.fromString(s);
        int n = u.length;
        int k = 0;

        // k pads the length so that 1+n+k is a multiple of 4: for n=5, k=2, giving 8 and an array
        // of 6+5+2=13 bytes.
        while (((1 + n + k) % 4) != 0)
            ++k;

        int r = random.nextInt();
        byte[] v = new byte[1 + 4 + 1 + n + k];

        v[0] = (byte) 'E';
        v[1] = (byte) ((r >>> 24) & 0xFF);
        v[2] = (byte) ((r >>> 16) & 0xFF);
        v[3] = (byte) ((r >>> 8) & 0xFF);
        v[4] = (byte) (r & 0xFF);
        v[5] = (byte) (k + random.nextInt());

        for (int i = 0; i < n + k; ++i)
        {
            if (i < n)
                v[6 + i] = (byte) (u[i] + random.nextInt());
            else
                v[6 + i] = (byte) random.nextInt();
        }

        return Base16Binary.toString(v);

    }
	public static void main(String[] args)
	{
		SetPassword.getInstance().run(args);
	}

	/*
	 * Attributes.
	 */

	protected abstract String promptUsername();

	protected abstract String promptNewPassword();

	protected abstract String promptOldPassword();

	protected abstract String promptVerifyNewPassword();

	protected abstract String errorVerifyNewPassword();

	protected abstract String errorIncorrectOldPassword();

	protected abstract String infoPasswordChanged(String username);

	protected abstract String infoPasswordNotChanged(String username);

    protected abstract String getUsage();
    
    // -----------------------------------------------------------------------

	public void run(String[] args)
	{
		// create password reader
		PasswordReader pr = PasswordReader.getInstance();

		// process options

		String username = null;
		String newPassword = null;
		String verifyNewPassword = null;
		String oldPassword = null;

        // display usage message when requested
        String help = System.getProperty("djc.help");

        if (help != null && help.equals("true"))
            usage();
		
		int n = args.length;

		// The positional form is username, new password, old password. A leading '-' on the first
		// argument leads to usage(), and arguments past the third are ignored.
		if (n >= 1)
		{
			username = args[0];

			if (username.startsWith("-"))
				usage();
		}

		if (n >= 2)
		{
			newPassword = args[1];
			// A new password given on the command line serves as its own verification, so the
			// later mismatch check always passes for it.
			verifyNewPassword = newPassword;

			if (n == 2) // change own password, old password required for verification
				oldPassword = null;
			else
				oldPassword = args[2];
		}

		// get the username/password from the system properties
		if (username == null)
			username = System.getProperty("djc.username");

		// djc.password fills the new password only when none was given positionally, again serving
		// as its own verification.
		if (newPassword == null)
		{
			newPassword = System.getProperty("djc.password");
			verifyNewPassword = newPassword;
		}

		if (username == null)
		{
			System.out.print(promptUsername() + ": ");
			System.out.flush();

			username = User.readName(System.in);
		}

		// An empty or missing name ends the run with no message.
		if (username == null || username.length() == 0)
			return;

		User user = User.getInstance(username);
		
        String passwordHash = null;
        
        SecurityDomain domain = user.getDomain();

		// u, taken from username by StringUtil.beforeLast, keys the password: property and the
		// domain checks, while the messages use the full username.
		String u = StringUtil.beforeLast("@", username);     

		// verify old password
		try
		{
			// A password: entry under the domain's instance name means an old password exists and
			// must be checked.
			PropertyMap properties = Repository.getInstance().getProperties(SecurityDomain.class, domain.getInstanceName());
			passwordHash = properties.getProperty("password:"+u);
		}
		catch (PropertiesNotFoundException re)
		{
			// no stored properties for the domain: treated as no password set
		}

		if (passwordHash != null)
		{
			if (oldPassword == null)
			{
				System.out.print(promptOldPassword() + ": ");
				System.out.flush();
			}

			// When the old password came from the third argument no prompt is shown; a null read
			// counts as incorrect.
			if (oldPassword == null)
				oldPassword = pr.readPassword();

			if (oldPassword == null || ! domain.checkPassword(u, oldPassword, true))
			{
				System.out.println(errorIncorrectOldPassword());
				System.out.println(infoPasswordNotChanged(username));
				return;
			}
		}

		// verify new password
		if (newPassword == null)
		{
			System.out.print(promptNewPassword() + ": ");
			System.out.flush();

			if ((newPassword = pr.readPassword()) == null)
				return;

			System.out.print(promptVerifyNewPassword() + ": ");
			System.out.flush();

			if ((verifyNewPassword = pr.readPassword()) == null)
				return;
		}

		if (!newPassword.equals(verifyNewPassword))
		{
			System.out.println(errorVerifyNewPassword());
			System.out.println(infoPasswordNotChanged(username));
			return;
		}

		// change password
		try
		{
			// A rejected password arrives as a SecurityException, whose message is printed before
			// the not-changed line.
			domain.checkNewPassword(u, newPassword);
		}
		catch (SecurityException se)
		{
			System.out.println(se.getMessage());
			System.out.println(infoPasswordNotChanged(username));
			return;
		}

		// Exact match only. This repository write happens before user.setPassword, so if it
		// throws, the stored password stays as it was.
		if (username.equals("admin@system"))
		{
			try
			{
				PropertyMap ssp = new PropertyMap();
				ssp = Repository.getInstance().getOptionalProperties("com.sybase.sup.server.SUPServer", "sup");
				// The encode() result for username:newPassword goes under key sup.imo.upa, and the
				// whole map is written back.
				ssp.put("sup.imo.upa",encode(username+":"+newPassword));
				Repository.getInstance().setProperties("com.sybase.sup.server.SUPServer", "sup", ssp);
			}
			catch (Exception e)
			{
	            System.out.println(e.getMessage());
	            System.out.println(infoPasswordNotChanged(username));
	            return;
			}
		}

		user.setPassword(newPassword);

		System.out.println(infoPasswordChanged(username));
	}

	// -----------------------------------------------------------------------

	public void usage()
	{
	    // Exits with status 1, so run never continues past a call to this method.
	    System.out.println(getUsage());
		System.exit(1);
	}
}
