/*
 * Declares attributes for ScheduledTask methods, each one picked out by a signature string.
 * execute() is given the transaction type NotSupported with retry off, and exceptions from
 * execute() and init are logged. Each warn and info hook is paired with the message template it
 * logs, and a ${...} placeholder in a template names one of that hook's parameters.
 */
package com.sybase.djc.scheduler;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ScheduledTask$SA extends AttributeFactory
{
    /**
     * Each string repeats the method name and parameter list as ScheduledTask declares them.
     * Placeholders such as ${count}, ${date} or ${dateTime} use the parameter names written in the
     * matching signature.
     */
    public static final Attribute attributes[] =  {
        Transaction("execute()")
            .type(NotSupported)
            .retry(false),
        LogExceptions("execute()"),
        LogExceptions("init(java.lang.String name)"),  
        LogMethod("warnException(java.lang.Throwable ex)")
            .message("Exception: ${ex}"),
        LogMethod("warnExecutionFailed()")
            .message("Execution Failed"),
        LogMethod("warnInitializationFailed()")
            .message("Initialization Failed"),
        LogMethod("infoCountDeltaMatch(int count, int delta, boolean match)")
            .message("count = ${count}, delta = ${delta}, match = ${match}"),
        LogMethod("infoExcludedDayOfWeek()")
            .message("Excluded day of week"),
        LogMethod("infoExcludedDayOfMonth()")
            .message("Excluded day of month"),
        LogMethod("infoExcludedMonthOfYear()")
            .message("Excluded month of year"),
        LogMethod("infoExcludedDate(java.lang.String date)")
            .message("Excluded date: ${date}"),
        LogMethod("infoIncludedDate(java.lang.String date)")
            .message("Included date: ${date}"),
        LogMethod("infoInactiveAfter(java.lang.String time)")
            .message("Inactive after: ${time}"),
        LogMethod("infoInactiveBefore(java.lang.String time)")
            .message("Inactive before: ${time}"),
        LogMethod("infoInactiveNotInPartition(java.lang.String partition)")
            .message("Inactive task: this server does not belong to partition ${partition}"),
        LogMethod("infoRunning()")
            .message("Running"),
        LogMethod("infoSleepingUntil(java.lang.String dateTime)")
            .message("Sleeping until: ${dateTime}"),
        LogMethod("infoStarting()")
            .message("Starting"),
        LogMethod("infoStopping()")
            .message("Stopped"),
        LogMethod("infoWaitingAfterMatchUntil(java.lang.String dateTime)")
            .message("Waiting after match until: ${dateTime}"),
        LogMethod("infoWaitingAfterFailureUntil(java.lang.String dateTime)")
            .message("Waiting after failure until: ${dateTime}"),
        LogMethod("infoWaitingAfterSuccessUntil(java.lang.String dateTime)")
            .message("Waiting after success until: ${dateTime}")
    };

}
