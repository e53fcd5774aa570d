/*
 * Extends ServiceComponent so that its four lifecycle calls, init, runService, startService and
 * stopService, log any Throwable together with a method signature and then rethrow it. It also
 * supplies helpers that build a cycle message and log info-level lifecycle messages. Each info
 * method checks the level on the shared static log and only then calls its format_ counterpart.
 * That counterpart packs the arguments into an array and looks up text in the LogMessageBundle
 * under a key made from the parent class name and the method name.
 */
package com.sybase.djc.server;

import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;

import java.util.List;

public final class ServiceComponent_DJC extends ServiceComponent {

    /**
     * Builds the text from literal pieces via append and from the two values via format. For
     * service "A" the result starts with "Service A depends on " and ends with the list as
     * FormatBuffer renders it.
     */
    public String formatCycleDetected (String service, List dependsOn) {
        FormatBuffer buffer_1 = new FormatBuffer();
        buffer_1.append("Service ");
        buffer_1.format(service);
        buffer_1.append(" depends on ");
        buffer_1.format(dependsOn);
        String retVal_1 = buffer_1.toString();
        return retVal_1;
    }

    // Logging section begins
    static Log log = LogManager.getInstance().getLog(com.sybase.djc.server.ServiceComponent.class);

    public void infoComponent (String name) {
        // Testing the level first means the bundle lookup and formatting in format_infoComponent
        // run only when info logging is on.
        if (log.info()) {
            String msg_1 = format_infoComponent(name);
            log.info(this, "infoComponent", msg_1);// NOI18N
        }
    }

    /**
     * The single element of the array fills the first placeholder of the bundle message whose key
     * ends in ".infoComponent", and the key must match an entry in the bundle for a message to be
     * found.
     */
    public String format_infoComponent (String name) {
        Object[] objects_1 = {
            name
        };
        LogMessageBundle bundle_1 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String retVal_2 = bundle_1.getLogMessage("com.sybase.djc.server.ServiceComponent.infoComponent", objects_1);//NOI18N
        return retVal_2;
    }

    public void infoRunning () {
        if (log.info()) {
            String msg_2 = format_infoRunning();
            log.info(this, "infoRunning", msg_2);// NOI18N
        }
    }

    /**
     * Passes an empty argument array because this message takes no parameters, a pattern shared by
     * the other no-argument format_ methods.
     */
    public String format_infoRunning () {
        Object[] objects_2 = {
        };
        LogMessageBundle bundle_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String retVal_4 = bundle_2.getLogMessage("com.sybase.djc.server.ServiceComponent.infoRunning", objects_2);//NOI18N
        return retVal_4;
    }

    public void infoStartFailed () {
        if (log.info()) {
            String msg_3 = format_infoStartFailed();
            log.info(this, "infoStartFailed", msg_3);// NOI18N
        }
    }

    public String format_infoStartFailed () {
        Object[] objects_3 = {
        };
        LogMessageBundle bundle_3 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String retVal_6 = bundle_3.getLogMessage("com.sybase.djc.server.ServiceComponent.infoStartFailed", objects_3);//NOI18N
        return retVal_6;
    }

    public void infoStarted () {
        if (log.info()) {
            String msg_4 = format_infoStarted();
            log.info(this, "infoStarted", msg_4);// NOI18N
        }
    }

    public String format_infoStarted () {
        Object[] objects_4 = {
        };
        LogMessageBundle bundle_4 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String retVal_8 = bundle_4.getLogMessage("com.sybase.djc.server.ServiceComponent.infoStarted", objects_4);//NOI18N
        return retVal_8;
    }

    public void infoStarting () {
        if (log.info()) {
            String msg_5 = format_infoStarting();
            log.info(this, "infoStarting", msg_5);// NOI18N
        }
    }

    public String format_infoStarting () {
        Object[] objects_5 = {
        };
        LogMessageBundle bundle_5 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String retVal_10 = bundle_5.getLogMessage("com.sybase.djc.server.ServiceComponent.infoStarting", objects_5);//NOI18N
        return retVal_10;
    }

    /**
     * Same level-gated pattern as infoComponent, here carrying the stop timeout into the message.
     */
    public void infoStopFailed (long timeout) {
        if (log.info()) {
            String msg_6 = format_infoStopFailed(timeout);
            log.info(this, "infoStopFailed", msg_6);// NOI18N
        }
    }

    public String format_infoStopFailed (long timeout) {
        // The long timeout is autoboxed to a Long so it can sit in the Object array, for example
        // 5000 becomes Long 5000 as the first message argument.
        Object[] objects_6 = {
            timeout
        };
        LogMessageBundle bundle_6 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String retVal_12 = bundle_6.getLogMessage("com.sybase.djc.server.ServiceComponent.infoStopFailed", objects_6);//NOI18N
        return retVal_12;
    }

    public void infoStopped () {
        if (log.info()) {
            String msg_7 = format_infoStopped();
            log.info(this, "infoStopped", msg_7);// NOI18N
        }
    }

    public String format_infoStopped () {
        Object[] objects_7 = {
        };
        LogMessageBundle bundle_7 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String retVal_14 = bundle_7.getLogMessage("com.sybase.djc.server.ServiceComponent.infoStopped", objects_7);//NOI18N
        return retVal_14;
    }

    public void infoStopping () {
        if (log.info()) {
            String msg_8 = format_infoStopping();
            log.info(this, "infoStopping", msg_8);// NOI18N
        }
    }

    public String format_infoStopping () {
        Object[] objects_8 = {
        };
        LogMessageBundle bundle_8 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String retVal_16 = bundle_8.getLogMessage("com.sybase.djc.server.ServiceComponent.infoStopping", objects_8);//NOI18N
        return retVal_16;
    }
    // Logging section ends

    public void init (String name) {
        // On success the method returns directly, so the catch block runs only when super.init
        // throws.
        try {
            super.init(name);
            return ;
        }
        catch (Throwable rethrow_1) {
            // The flag starts false and nothing changes it, so every caught Throwable reaches
            // ExceptionLog.log before it is rethrown.
            boolean handled_1 = false;
            if (!handled_1) {
                // The signature string tells the exception log which wrapped method failed, and
                // each lifecycle wrapper passes its own.
                ExceptionLog.log(rethrow_1, "com.sybase.djc.server.ServiceComponent.init(java.lang.String)");// NOI18N
            }
            // Throwing what ExceptionUtil.rethrow returns makes the catch block end abruptly in
            // Java's eyes, so the void method needs no further return.
            throw ExceptionUtil.rethrow(rethrow_1);
        }
    }

    public void runService () {
        try {
            // Same log-then-rethrow wrapping as init, applied to the parent's running phase.
            super.runService();
            return ;
        }
        catch (Throwable rethrow_2) {
            boolean handled_2 = false;
            if (!handled_2) {
                ExceptionLog.log(rethrow_2, "com.sybase.djc.server.ServiceComponent.runService()");// NOI18N
            }
            throw ExceptionUtil.rethrow(rethrow_2);
        }
    }

    public void startService () {
        try {
            // Same wrapping around the parent's start, so a start failure is logged here before
            // the caller sees it.
            super.startService();
            return ;
        }
        catch (Throwable rethrow_3) {
            boolean handled_3 = false;
            if (!handled_3) {
                ExceptionLog.log(rethrow_3, "com.sybase.djc.server.ServiceComponent.startService()");// NOI18N
            }
            throw ExceptionUtil.rethrow(rethrow_3);
        }
    }

    public void stopService () {
        try {
            // Same wrapping around the parent's stop, logged under the stopService signature.
            super.stopService();
            return ;
        }
        catch (Throwable rethrow_4) {
            boolean handled_4 = false;
            if (!handled_4) {
                ExceptionLog.log(rethrow_4, "com.sybase.djc.server.ServiceComponent.stopService()");// NOI18N
            }
            throw ExceptionUtil.rethrow(rethrow_4);
        }
    }

}
