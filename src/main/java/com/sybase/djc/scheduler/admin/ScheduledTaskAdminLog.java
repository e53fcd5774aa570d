/*
 * Abstract type whose single shared Component supplies the instance that getInstance returns after
 * casting it to this class; it declares no other behaviour.
 */
package com.sybase.djc.scheduler.admin;

import com.sybase.djc.Component;

public abstract class ScheduledTaskAdminLog {
	public static final Component component = new Component(ScheduledTaskAdminLog.class);
	
	public static final ScheduledTaskAdminLog getInstance() {
		return (ScheduledTaskAdminLog)component.getInstance();
	}

	public ScheduledTaskAdminLog() {
	}
}
