/*
 * Declares this package's component list, holding only the ScheduledTaskAdminLog class.
 */
package com.sybase.djc.scheduler.admin;

public abstract class PackageInfo
{

    public static final Class[] components =
            {
                    ScheduledTaskAdminLog.class
            };
}
