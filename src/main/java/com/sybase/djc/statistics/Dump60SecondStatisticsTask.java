/*
 * Writes the statistics for the previous whole minute to a file under the home directory's
 * logs/statistics folder, named after the server and that minute. The concrete subclass supplies
 * infoWriting, which run calls after the file is opened and before writing.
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

public abstract class Dump60SecondStatisticsTask {

    public static final Component component = new Component (Dump60SecondStatisticsTask.class);

    public void run() {

        long now = System.currentTimeMillis();
        // Rounds down to the minute and steps back one minute, so a run at 10:25:40 reports for
        // 10:24.
        now -= (now % (60L * 1000L));
        now -= (60L * 1000L);

        // Keeps the first 16 characters of the formatted time, three more than the hourly task
        // keeps.
        String timePrefix = FormatUtil.formatDateTime(now).substring(0, 16);
        String logFile = SystemProperties.getHome()
                + "/logs/statistics"
                + "/" + ProcessInfo.getServerName()
                + "-" + timePrefix.replace(' ', '-').replace(':', '-')
                + ".statistics";
        logFile = FileUtil.pretty(logFile);
        try {
            FileUtil.mkdirs(logFile);
            BufferedWriter log = new BufferedWriter(new FileWriter(logFile));
            infoWriting(logFile);
            StatisticLog.getInstance().writeStatistics(log, false,
                    null, null, 2, timePrefix);
            log.close();
        } catch (IOException ex) {
            // I/O failures reach the caller as SystemException.
            throw new SystemException(ex);
        }
    }

    protected abstract void infoWriting (String file);
}
