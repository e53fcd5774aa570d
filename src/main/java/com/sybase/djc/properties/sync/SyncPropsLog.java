package com.sybase.djc.properties.sync;

import com.sybase.djc.Component;

/**
 * Log class for SyncPropsTool.
 */
public abstract class SyncPropsLog
{
	public static final Component component = new Component(SyncPropsLog.class);

	/**
	 * Returns the component's instance, cast to this class; the messages of the abstract methods
	 * below are declared in SyncPropsLog$SA.
	 */
	public static final SyncPropsLog getInstance()
	{
		return (SyncPropsLog) component.getInstance();
	}

	public abstract void errorCaughtException(Throwable e);

	public abstract void errorUnknowFormat(String value);

	public abstract void warnMissingPropertyName(String propertyName);

	public abstract void warnMissingTagName(String value);

	public abstract void warnWrongBingFormat(String value);
}
