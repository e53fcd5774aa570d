/*
 * Declares the messages OSLoginModule reports: two methods return exception text and six write log
 * entries. getInstance returns the implementation held by the static Component object.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;

/**
 * Log class for OSLoginModule.
 */
public abstract class OSLoginModuleLog
{
	public static final Component component = new Component(OSLoginModuleLog.class);

	public static final OSLoginModuleLog getInstance()
	{
		// The component's instance is cast, so it must be a subclass of this class, such as
		// OSLoginModuleLog_DJC.
		return (OSLoginModuleLog) component.getInstance();
	}

	public abstract String formatIncorrectLoginInformation();

	public abstract String formatNotRunningAsAdministrator();

	public abstract void errorInvalidUser(String username);

	public abstract void errorPasswordMismatch(String username);

	public abstract void errorCouldNotLoginUser(String username);

	public abstract void errorProcessDoesNotHavePrivilege(String privName);

	public abstract void errorEAServerNotRunningAsAdministrator();

	public abstract void infoProcessHasPrivilege(String privName, String privDispName);
}
