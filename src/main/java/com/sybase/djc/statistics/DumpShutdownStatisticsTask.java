/*
 * Writes the statistics at the moment of the call to a file named after the server and the current
 * time, ending in "-shutdown.statistics". The concrete subclass supplies infoWriting, which run
 * calls after the file is opened and before writing.
 */
package com.sybase.djc.statistics;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.ProcessInfo;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public abstract class DumpShutdownStatisticsTask {

    public static final Component component = new Component (DumpShutdownStatisticsTask.class);

    public void run() {

        // No rounding here, unlike the periodic tasks: the current time is used as is.
        long now = System.currentTimeMillis();

        // Keeps the first 19 characters of the formatted time, more than either periodic task
        // keeps.
        String timePrefix = FormatUtil.formatDateTime(now).substring(0, 19);
        String logFile = SystemProperties.getHome()
                + "/logs/statistics"
                + "/" + ProcessInfo.getServerName()
                + "-" + timePrefix.replace(' ', '-').replace(':', '-')
                + "-shutdown.statistics";
        logFile = FileUtil.pretty(logFile);
        try {
            FileUtil.mkdirs(logFile);
            BufferedWriter log = new BufferedWriter(new FileWriter(logFile));
            infoWriting(logFile);
            StatisticLog.getInstance().writeStatistics(log, false,
                    null, null, 1, timePrefix);
            log.close();
        } catch (IOException ex) {
            // I/O failures reach the caller as SystemException.
            throw new SystemException(ex);
        }
    }

    protected abstract void infoWriting (String file);
}
