/*
 * Writes the statistics for the previous whole hour to a file under the home directory's
 * logs/statistics folder, named after the server and that hour. The concrete subclass supplies
 * infoWriting, which run calls after the file is opened and before the statistics are written.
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

public abstract class Dump60MinuteStatisticsTask {

    public static final Component component = new Component (Dump60MinuteStatisticsTask.class);

    public void run() {

        long now = System.currentTimeMillis();
        // Rounds down to the hour and steps back one hour, so a run at 10:25 reports for 09:00.
        now -= (now % (60L * 60L * 1000L));
        now -= (60L * 60L * 1000L);

        // Keeps the first 13 characters of the formatted time as the prefix; spaces and colons
        // become hyphens in the file name.
        String timePrefix = FormatUtil.formatDateTime(now).substring(0, 13);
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
                    null, null, 3, timePrefix);
            log.close();
        } catch (IOException ex) {
            // I/O failures while creating the folder or writing the file reach the caller as
            // SystemException.
            throw new SystemException(ex);
        }
    }

    protected abstract void infoWriting (String file);
}
