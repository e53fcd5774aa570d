package com.sybase.jaguar.management.jagtool.commands;

import SybCert.SybCertInterface;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

/**
 <code>SetFipsModeCommand</code> turns FIPS mode on or off.
 */

public class SetFipsModeCommand
extends BaseCommand
{
	public static final String MODE_PROP = "mode";

	private boolean _mode = false;

	private static JTResourceManager _resources = new JTResourceManager(SetFipsModeCommand.class);

	/**
	 <code>getName</code> returns the command name
	 */
	public String getName()
	{
		return _resources.getString("setfipsmode");
	}

	/**
	 <code>getDescription</code> returns the command description
	 */
	public String getDescription()
	{
		return _resources.getString("setfipsmodeDescription");
	}

	/**
	 <code>getUsage</code> returns a string describing command command usage/syntax
	 */
	public String getUsage()
	{
		return _resources.getString("setfipsmodeUsage");
	}

	/**
	 * Rejects the PIN option outright, so supplying it always fails with a usage error.
	 */
	public void setPkcs11Pin(String pin)
		throws UsageException
	{	// The Pkcs11Pin option is not accepted.
		throw new UsageException(this);
	}

	public void setMode(String mode)
		throws UsageException
	{
		// Only "true" or "false", in any case, are accepted; anything else is a usage error.
		// Without "-mode", FIPS mode is turned off.
		if (mode.equalsIgnoreCase("true")) {
			_mode = true;
		}
		else if (mode.equalsIgnoreCase("false")) {
			_mode = false;
		}
		else {
			throw new UsageException(Utils.formatInvalidValueMsg(MODE_PROP, mode), this);
		}

	}

	/**
	 <code>setArgs</code> sets the arguments for the command

	 @param args the command's arguments
	 @exception UsageException usage exception
	 */
	public void setArgs(String[] args)
		throws Exception
	{
		int i = 0;

		// Any non-empty argument other than "-mode" is a usage error. Empty arguments are skipped
		// silently.
		while (i<args.length) {
			String arg = args[i];
			if (arg.equalsIgnoreCase("-mode")) {
				// A trailing "-mode" with no value throws ArrayIndexOutOfBoundsException here, not
				// a usage error.
				setMode(args[++i]);
			}
			else if (arg.length() > 0) {
				throw new UsageException(this);
			}
			i++;
		}
	}

	public boolean supportsLocalExecution()
	{
		return false;
	}

	/**
	 <code>run</code> executes the command
	 */
	public void run()
		throws Exception
	{
		verifyContext(); // Ensure we have a valid connection

		JTContext context = (JTContext)getBaseJTContext();
		SybCert.SybCertInterface si = context.getSybCert();
		boolean result = false;
		result = si.setFipsMode(_mode);
		// A false result is reported as a failure with status 1 rather than an exception.
		if (result) {
			if (_mode)
				println(_resources.getString("setfipsmodeSuccessTrue")); // FIPS mode is on
			else
				println(_resources.getString("setfipsmodeSuccessFalse")); // FIPS mode is off
		} else {
			println(_resources.getString("sybcertmethodfailed"));
			_commandStatus = 1; 
		}
	}
}
