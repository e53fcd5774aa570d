/*
 * Restarts the application server when a command file for this instance exists. The run method
 * checks for the file and calls restart; deleteFile removes it.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;

import java.io.File;

public abstract class LocalRestartTask
{
    public static final Component component = new Component(LocalRestartTask.class);

    public static LocalRestartTask getInstance()
    {
        return (LocalRestartTask) component.getInstance();
    }

    /**
     * The path is built once, at class load, as home + /temp/restart-server-<instance name>.cmd.
     * ApplicationServer must therefore be available before this class is first used.
     */
    private static final String RESTART_FILE = SystemProperties.getHome()
            + "/temp/restart-server-" + ApplicationServer.getInstance().getInstanceName()
            + ".cmd";

    public void run()
    {
        if (new File(RESTART_FILE).exists())
        {
            ApplicationServer.getInstance().restart();
        }
    }

    public static void deleteFile()
    {
        FileUtil.deleteFile(RESTART_FILE);
    }

}
