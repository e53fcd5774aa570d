/*
 * Defines the application client's message API: abstract methods that return the text of errors,
 * warnings and usage lines, with one shared instance reached through getInstance.
 */
package com.sybase.djc.client;

import com.sybase.djc.Component;

public abstract class ApplicationClientLog
{
	/**
	 * Component keyed by this class; its getInstance supplies the concrete implementation that
	 * getInstance below casts back to this type.
	 */
	public static final Component component = new Component(ApplicationClientLog.class);

	/**
	 * Main calls this again for every message rather than keeping the instance.
	 */
	public static ApplicationClientLog getInstance()
	{
		return (ApplicationClientLog) component.getInstance();
	}

	protected abstract String formatDualAppClient(String _clientArg, String _jarFile, String _dirName);

	protected abstract String formatAppClientNotExist(String _clientArg);

	protected abstract String formatFileNotExist(String _clientArg);

	protected abstract String formatJarNotFound(String _clientName, String _earfile);

	protected abstract String formatBindInfoNotFound();
	
	/**
	 * In ApplicationClientLog_DJC these warn methods log the message before returning it, while
	 * the format methods only build text.
	 */
	public abstract String warnBindFailed(String name, String value, Exception ex);
    public abstract String warnBindFailedNoEx(String name, String value);
    public abstract String warnIllegalBindValue(Class type, String name, String value);
    
    protected abstract String formatUsage1();
    protected abstract String formatUsage2();
    protected abstract String formatUsage3();
    protected abstract String formatUsage4();
    protected abstract String formatUsage5();
    protected abstract String formatUsage6();
    public abstract String formatBadSystemPropsFile(String propsFile);
    public abstract String formatExLoadingSystemProps(String propsFile, String exception);
    

}
