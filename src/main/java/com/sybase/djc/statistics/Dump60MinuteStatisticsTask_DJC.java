/*
 * Implements infoWriting by formatting a message with the file name and logging it at info level.
 * The message comes from the shared log message bundle under this task's key. Formatting is
 * skipped when info logging is off.
 */
package com.sybase.djc.statistics;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

// -- This is generated code. Do not modify manually.  --

public final class Dump60MinuteStatisticsTask_DJC extends Dump60MinuteStatisticsTask {

// --- Log Message Methods --------------------------------------------------

    // --- infoWriting Method Logging ------------------------------------------

    static Log log = LogManager.getInstance().getLog(Dump60MinuteStatisticsTask.class);

    public void infoWriting(String file) {
        // Returns before formatting so no bundle lookup is done when info logging is disabled.
        if (log.info() == false) return;
        String infoWriting_message = format_infoWriting(file);
        log.info( this, "infoWriting", infoWriting_message);
    }

    /**
     * Wraps the file name as the single message parameter and looks up the text for this task's
     * infoWriting key.
     */
    public String format_infoWriting(String file) {
        Object[] infoWriting_parameters = new Object[] {file};
        LogMessageBundle infoWriting_bundle = LogMessageBundle
                      .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String infoWriting_message = infoWriting_bundle
                      .getLogMessage("com.sybase.djc.statistics.Dump60MinuteStatisticsTask.infoWriting", 
                      infoWriting_parameters);
        return infoWriting_message;
    }
}
