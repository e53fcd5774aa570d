/*
 * Final subclass of ScheduledTaskAdminLog that adds only a no-argument constructor.
 */
package com.sybase.djc.scheduler.admin;

public final class ScheduledTaskAdminLog_DJC extends ScheduledTaskAdminLog {

	public ScheduledTaskAdminLog_DJC() {
	}
}
