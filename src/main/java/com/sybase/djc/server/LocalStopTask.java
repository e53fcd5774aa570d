/*
 * Stops the application server when a command file for this instance exists. The run method checks
 * for the file and calls stop; deleteFile removes it.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;

import java.io.File;

public abstract class LocalStopTask
{
    public static final Component component = new Component(LocalStopTask.class);

    public static LocalStopTask getInstance()
    {
        return (LocalStopTask) component.getInstance();
    }

    /**
     * The path is fixed at class load as home + /temp/stop-server-<instance name>.cmd.
     */
    private static final String STOP_FILE = SystemProperties.getHome() + "/temp/stop-server-"
            + ApplicationServer.getInstance().getInstanceName() + ".cmd";

    public void run()
    {
        if (new File(STOP_FILE).exists())
        {
            ApplicationServer.getInstance().stop();
        }
    }

    public static void deleteFile()
    {
        FileUtil.deleteFile(STOP_FILE);
    }
}
