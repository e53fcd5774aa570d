/*
 * Sends JVM info messages to the log of JVMInfoTask: infoPrintln checks the info level first, so
 * no formatting happens when it is off, and format_infoPrintln fills the bundle message keyed to
 * JVMInfoTask.infoPrintln with the text as its only parameter.
 */
package com.sybase.djc.util;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class JVMInfoTask_DJC extends JVMInfoTask {

    static Log log = LogManager.getInstance().getLog(JVMInfoTask.class);

    public void infoPrintln(String msg) {
        if (log.info()) {
            String message = format_infoPrintln(msg);
            log.info(this, "infoPrintln", message);

        }

    }

    /**
     * Formats the message using the log message bundle.
     */
    public String format_infoPrintln(String msg) {

        Object[] params = { msg };
        LogMessageBundle messageBundle = LogMessageBundle
                .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String format = messageBundle.getLogMessage(
                "com.sybase.djc.util.JVMInfoTask.infoPrintln", params);
        String result = format;
        return result;
    }
}
