/*
 * Concrete SocketListener whose getInstanceName, getInstanceProperties and toString forward to the
 * newest instance once this one has been refreshed. Each of the three retries when an
 * InstanceWasRemovedException is thrown, giving up on the third. The class also keeps a list of
 * instances for cascading refresh and logs the unlimited-threads warning using a message taken
 * from a log message bundle.
 */
package com.sybase.djc.server;

import com.sybase.djc.InstanceWasRemovedException;
import com.sybase.djc.log.LogMessageBundle;

import java.util.List;

final public class SocketListener_DJC extends com.sybase.djc.server.SocketListener
{

	public void addCascadeRefresh(com.sybase.djc.Component.InstanceRefresh instance)
	{
		cascadeRefreshTo.add(instance);
	}

	public List cascadeRefreshTo()
	{
		List result;

		// Returns the list object itself, so the caller sees later additions and removals.
		result = cascadeRefreshTo;
		return result;
	}

	public String getInstanceName()
	{
		// The first two InstanceWasRemovedException failures loop again and the third is rethrown.
		// While _removed is true each attempt asks newInstance, which can hand back a different
		// listener on the next pass.
		int pass = 1;
		while (true)
		{
			try
			{
				if (_removed)
				{
					SocketListener other = newInstance();
					return other.getInstanceName();
				}
				else
				{
					String result;

					result = super.getInstanceName();
					return result;
				}
			}
			catch (InstanceWasRemovedException ex)
			{
				if (pass == 3)
					throw ex;
				pass++;
			}
		}
	}

	public com.sybase.djc.properties.PropertyMap getInstanceProperties()
	{
		int pass = 1;
		while (true)
		{
			try
			{
				if (_removed)
				{
					SocketListener other = newInstance();
					return other.getInstanceProperties();
				}
				else
				{
					com.sybase.djc.properties.PropertyMap result;

					result = super.getInstanceProperties();
					return result;
				}
			}
			catch (InstanceWasRemovedException ex)
			{
				if (pass == 3)
					throw ex;
				pass++;
			}
		}
	}

	public void removeCascadeRefresh(com.sybase.djc.Component.InstanceRefresh instance)
	{
		cascadeRefreshTo.remove(instance);
	}

	public String toString()
	{
		int pass = 1;
		while (true)
		{
			try
			{
				if (_removed)
				{
					SocketListener other = newInstance();
					return other.toString();
				}
				else
				{
					String result;

					result = super.toString();
					return result;
				}
			}
			catch (InstanceWasRemovedException ex)
			{
				if (pass == 3)
					throw ex;
				pass++;
			}
		}
	}

	public void warningUnlimitedThreadsNotSupported(String name, int max)
	{
		// The message is formatted only when warn logging is enabled.
		if (log.warn())
		{
			String message = format_warningUnlimitedThreadsNotSupported(name, max);
			log.warn(this, "warningUnlimitedThreadsNotSupported", message);
		}
	}

	private final java.util.List cascadeRefreshTo = new java.util.ArrayList();

	public String format_warningUnlimitedThreadsNotSupported(String name, int max)
	{
		// max is boxed because the bundle takes its parameters as an Object array.
		Object[] params =
		{
			name,
			new Integer(max) };

		LogMessageBundle messageBundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String format = messageBundle.getLogMessage("com.sybase.djc.server.SocketListener.warningUnlimitedThreadsNotSupported", params);
		String result;

		result = format;
		return result;
	}

	/**
	 * Static, so all instances share one log.
	 */
	static com.sybase.djc.log.Log log = com.sybase.djc.log.LogManager.getInstance().getLog(com.sybase.djc.server.SocketListener.class);

}
