/*
 * Wraps ScheduledTask with transaction, exception-logging and message-logging layers. execute
 * hands super.execute to the transaction manager's invokeNotSupported through a MethodCall, and
 * both execute and init log any throwable under the method's qualified signature before rethrowing
 * it. Each info or warn method first asks the shared class log whether its level is enabled, and
 * only then calls its format_ companion. That companion fetches the message bundle and resolves
 * the key "com.sybase.djc.scheduler.ScheduledTask." plus the method name, with the arguments as
 * parameters. A format_ method can also be called on its own to get the text without logging it.
 */
package com.sybase.djc.scheduler;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.MethodCall;

public final class ScheduledTask_DJC extends ScheduledTask {

    private static final TransactionManager 
        $djc_TransactionManager = TransactionManager.getInstance();
    /**
     * One static context, keyed by ScheduledTask and the signature "execute()", is shared by every
     * instance and passed on each execute call.
     */
    private static final TransactionContext 
        $djc_TransactionContext = TransactionContext
            .getInstance(ScheduledTask.class 
                        , "execute()");

    /**
     * One log per class serves all instances, and every info and warn method checks its level
     * before building any message.
     */
    static Log $djc_log = LogManager.getInstance().getLog(
            ScheduledTask.class);
    
    public String execute() {
        // The superclass call is wrapped in a MethodCall so the transaction manager decides when
        // it runs.
        MethodCall $mc = new MethodCall() {
            public Object invoke() {
                try {
                    // The qualified super is needed inside the anonymous class to reach
                    // ScheduledTask.execute rather than calling this override again and recursing.
                    String $djc_inner_result = 
                        ScheduledTask_DJC.super.execute();
                    return $djc_inner_result;
                } catch (java.lang.Throwable $ex) {
                    boolean $ignore = false;
                    if (!$ignore) {
                        // The throwable is logged under the full method name before it leaves the
                        // method, so it is recorded even if a caller swallows it.
                        ExceptionLog.log($ex,
                                "com.sybase.djc.scheduler.ScheduledTask.execute()");
                    }
                    // rethrow's result is thrown so the compiler sees that this branch ends
                    // without a return value.
                    throw ExceptionUtil.rethrow($ex);
                }
            }
        };
        // The call runs under the not-supported policy, and its Object result is passed back
        // unchanged.
        Object $result = $djc_TransactionManager.invokeNotSupported($mc,
                $djc_TransactionContext);
        // A null result passes this cast, so execute may return null.
        String $djc_result = (java.lang.String) ($result);
        return $djc_result;
    }

    public void infoCountDeltaMatch(int count,
            int delta,
            boolean mustExecute) {
        // Formatting happens only when info is enabled, which avoids a bundle lookup on every
        // call.
        if ($djc_log.info()) {
            String $message = format_infoCountDeltaMatch(count,
                    delta,
                    mustExecute);
            // The log receives this instance and the method name as a string alongside the
            // resolved text.
            $djc_log.info(this, "infoCountDeltaMatch", $message);
        }
    }

    public String format_infoCountDeltaMatch(int count,
            int delta,
            boolean mustExecute) {
        // The int and boolean arguments are boxed, and the array order count, delta, mustExecute
        // is the parameter order the bundle message receives.
        Object[] $params = new Object[] { 
                count,
                delta,
                mustExecute };
        // The bundle is looked up on every call rather than kept in a field.
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key is the ScheduledTask class name plus this method's name, without the format_
        // prefix.
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoCountDeltaMatch",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    public void infoExcludedDate(String logicalName) {
        // logicalName is the only value passed to the excluded-date message.
        if ($djc_log.info()) {
            String $message = format_infoExcludedDate(logicalName);
            $djc_log.info(this, "infoExcludedDate", $message);
        }
    }

    public String format_infoExcludedDate(String logicalName) {
        // A one-element array carries logicalName as the message's only parameter.
        Object[] $params = new Object[] { logicalName };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoExcludedDate",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Triggered not scheduled since day of month is excluded by property.
     */
    public void infoExcludedDayOfMonth() {
        // No arguments are taken, so the message text depends only on the bundle entry.
        if ($djc_log.info()) {
            String $message = format_infoExcludedDayOfMonth();
            $djc_log.info(this, "infoExcludedDayOfMonth", $message);
        }
    }

    /**
     * Info: Triggered not scheduled since day of month is excluded by property.
     */
    public String format_infoExcludedDayOfMonth() {
        // An empty parameter array is still passed, so the bundle entry needs no placeholders.
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoExcludedDayOfMonth",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Triggered not scheduled since the current day of week is excluded.
     */
    public void infoExcludedDayOfWeek() {
        // Gated on the info level like the other info methods, with an argument-free message.
        if ($djc_log.info()) {
            String $message = format_infoExcludedDayOfWeek();
            $djc_log.info(this, "infoExcludedDayOfWeek", $message);
        }
    }

    /**
     * Info: Triggered not scheduled since the current day of week is excluded.
     */
    public String format_infoExcludedDayOfWeek() {
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key differs from the day-of-month message only in its final segment.
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoExcludedDayOfWeek",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Triggered not scheduled since month of year is excluded by
     * property.
     */
    public void infoExcludedMonthOfYear() {
        // Same pattern as the day and week exclusions, keyed on month of year.
        if ($djc_log.info()) {
            String $message = format_infoExcludedMonthOfYear();
            $djc_log.info(this, "infoExcludedMonthOfYear", $message);
        }
    }

    /**
     * Info: Triggered not scheduled since month of year is excluded by
     * property.
     */
    public String format_infoExcludedMonthOfYear() {
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoExcludedMonthOfYear",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Trigger has expired. After date is older then current date.
     */
    public void infoInactiveAfter(String afterFormatted) {
        if ($djc_log.info()) {
            // The caller supplies the date already formatted, and this method passes it through as
            // given.
            String $message = format_infoInactiveAfter(afterFormatted);
            $djc_log.info(this, "infoInactiveAfter", $message);
        }
    }

    /**
     * Info: Trigger has expired. After date is older then current date.
     */
    public String format_infoInactiveAfter(String afterFormatted) {
        // afterFormatted is the sole parameter, placed first in the array.
        Object[] $params = new Object[] { afterFormatted };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoInactiveAfter",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Trigger not yet active due to before date.
     */
    public void infoInactiveBefore(String beforeFormatted) {
        if ($djc_log.info()) {
            // beforeFormatted arrives as a string, so date formatting stays with the caller.
            String $message = format_infoInactiveBefore(beforeFormatted);
            $djc_log.info(this, "infoInactiveBefore", $message);
        }
    }

    /**
     * Info: Trigger not yet active due to before date.
     */
    public String format_infoInactiveBefore(String beforeFormatted) {
        Object[] $params = new Object[] { beforeFormatted };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoInactiveBefore",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Trigger not yet active due to partition not yet present.
     */
    public void infoInactiveNotInPartition(String partition) {
        if ($djc_log.info()) {
            // The partition name is forwarded unchanged as the message's single parameter.
            String $message = format_infoInactiveNotInPartition(partition);
            $djc_log.info(this, "infoInactiveNotInPartition", $message);
        }
    }

    /**
     * Info: Trigger not yet active due to partition not yet present.
     */
    public String format_infoInactiveNotInPartition(String partition) {
        Object[] $params = new Object[] { partition };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoInactiveNotInPartition",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    public void infoIncludedDate(String logicalName) {
        // Mirrors infoExcludedDate, using the included-date key with the same single logicalName
        // parameter.
        if ($djc_log.info()) {
            String $message = format_infoIncludedDate(logicalName);
            $djc_log.info(this, "infoIncludedDate", $message);
        }
    }

    public String format_infoIncludedDate(String logicalName) {
        // logicalName fills the only parameter slot of the included-date message.
        Object[] $params = new Object[] { logicalName };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoIncludedDate",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: The scheduled job is being executed.
     */
    public void infoRunning() {
        if ($djc_log.info()) {
            // Logged at info level only; no arguments are involved.
            String $message = format_infoRunning();
            $djc_log.info(this, "infoRunning", $message);
        }
    }

    /**
     * Info: The scheduled job is being executed.
     */
    public String format_infoRunning() {
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoRunning",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Suspended until time ....
     */
    public void infoSleepingUntil(String formattedStartTime) {
        if ($djc_log.info()) {
            // The start time comes in preformatted, so the log shows whatever text the caller
            // built.
            String $message = format_infoSleepingUntil(formattedStartTime);
            $djc_log.info(this, "infoSleepingUntil", $message);
        }
    }

    /**
     * Info: Suspended until time ....
     */
    public String format_infoSleepingUntil(String formattedStartTime) {
        Object[] $params = new Object[] { formattedStartTime };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoSleepingUntil",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Starting .....
     */
    public void infoStarting() {
        if ($djc_log.info()) {
            // Gated on info, like the other lifecycle messages.
            String $message = format_infoStarting();
            $djc_log.info(this, "infoStarting", $message);
        }
    }

    /**
     * Info: Starting .....
     */
    public String format_infoStarting() {
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoStarting",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: stopping ...
     */
    public void infoStopping() {
        if ($djc_log.info()) {
            // The key ends in infoStopping and the message takes no parameters.
            String $message = format_infoStopping();
            $djc_log.info(this, "infoStopping", $message);
        }
    }

    /**
     * Info: stopping ...
     */
    public String format_infoStopping() {
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoStopping",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    public void infoWaitingAfterFailureUntil(String formattedStartTime) {
        // Same single-time pattern as infoSleepingUntil, but resolved against the
        // waiting-after-failure key.
        if ($djc_log.info()) {
            String $message = format_infoWaitingAfterFailureUntil(formattedStartTime);
            $djc_log.info(this, "infoWaitingAfterFailureUntil", $message);
        }
    }

    public String format_infoWaitingAfterFailureUntil(String formattedStartTime) {
        // formattedStartTime is the sole message parameter.
        Object[] $params = new Object[] { formattedStartTime };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoWaitingAfterFailureUntil",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    public void infoWaitingAfterMatchUntil(String formattedStartTime) {
        if ($djc_log.info()) {
            // Uses the waiting-after-match key; the argument is forwarded unchanged.
            String $message = format_infoWaitingAfterMatchUntil(formattedStartTime);
            $djc_log.info(this, "infoWaitingAfterMatchUntil", $message);
        }
    }

    public String format_infoWaitingAfterMatchUntil(String formattedStartTime) {
        // One parameter, the already-formatted start time.
        Object[] $params = new Object[] { formattedStartTime };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoWaitingAfterMatchUntil",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Info: Last execution of runnable was successful.
     */
    public void infoWaitingAfterSuccessUntil(String formattedStartTime) {
        if ($djc_log.info()) {
            // Gated on info; the message is built only when that level is enabled.
            String $message = format_infoWaitingAfterSuccessUntil(formattedStartTime);
            $djc_log.info(this, "infoWaitingAfterSuccessUntil", $message);
        }
    }

    /**
     * Info: Last execution of runnable was successful.
     */
    public String format_infoWaitingAfterSuccessUntil(String formattedStartTime) {
        // formattedStartTime is passed as the single parameter of the waiting-after-success
        // message.
        Object[] $params = new Object[] { formattedStartTime };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.infoWaitingAfterSuccessUntil",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    public void init(String name) {
        try {
            // Unlike execute, init runs directly with no transaction manager call; only the
            // log-and-rethrow wrapper is added.
            super.init(name);
        } catch (java.lang.Throwable $ex) {
            boolean $ignore = false;
            if (!$ignore) {
                // The logged name includes the parameter type so it matches the full init
                // signature.
                ExceptionLog.log($ex,
                        "com.sybase.djc.scheduler.ScheduledTask.init(java.lang.String)");
            }
            throw ExceptionUtil.rethrow($ex);
        }
    }

    /**
     * Warn: Detected exception while running.
     */
    public void warnException(Throwable t) {
        // Checked against the warn level rather than info, so this message follows a separate
        // switch.
        if ($djc_log.warn()) {
            String $message = format_warnException(t);
            $djc_log.warn(this, "warnException", $message);
        }
    }

    /**
     * Warn: Detected exception while running.
     */
    public String format_warnException(Throwable t) {
        // The throwable object itself is the parameter, so its rendering is left to the bundle
        // message.
        Object[] $params = new Object[] { t };
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.warnException",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Warn: Runnable execution failed.
     */
    public void warnExecutionFailed() {
        // Warn-level message without parameters.
        if ($djc_log.warn()) {
            String $message = format_warnExecutionFailed();
            $djc_log.warn(this, "warnExecutionFailed", $message);
        }
    }

    /**
     * Warn: Runnable execution failed.
     */
    public String format_warnExecutionFailed() {
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key ends in warnExecutionFailed, and an empty parameter array is passed.
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.warnExecutionFailed",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

    /**
     * Warn: Failed to initialized Runnable of ...
     */
    public void warnInitializationFailed() {
        // Gated on warn, like the other warn methods.
        if ($djc_log.warn()) {
            String $message = format_warnInitializationFailed();
            $djc_log.warn(this, "warnInitializationFailed", $message);
        }
    }

    /**
     * Warn: Failed to initialized Runnable of ...
     */
    public String format_warnInitializationFailed() {
        Object[] $params = new Object[] {};
        LogMessageBundle $mb = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key ends in warnInitializationFailed, with no message parameters.
        String $fm = $mb.getLogMessage("com.sybase.djc.scheduler.ScheduledTask.warnInitializationFailed",
                $params);
        String $djc_result = $fm;
        return $djc_result;
    }

}
