/*
 * Concrete final subclass of the abstract TaskScheduler, adding no members of its own.
 */
package com.sybase.djc.scheduler;

public final class TaskScheduler_DJC
        extends TaskScheduler
{
}
