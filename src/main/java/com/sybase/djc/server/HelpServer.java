package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.SystemUtil;

import java.io.File;

/**
 * The help server provides online documentation capabilities for the
 * application server.
 * <p>
 * This class starts the help server and registers a shutdown hook,
 * so that the help server is shut down as part of that hook.
 */
public abstract class HelpServer
{
    public static final Component component = new Component(HelpServer.class);

    public static HelpServer getInstance()
    {
        return (HelpServer) component.getInstance();
    }

    /** Djc home directory. */
    private static String djc_home = FileUtil.pretty(SystemProperties.getHome());
    /**
     * Created once per instance, because a given Thread can be registered as a shutdown hook only
     * once.
     */
    private StopThread stopThread = new StopThread();

    private class StopThread extends Thread
    {
        public void run()
        {
            HelpServer.this.stop();
        }
    }

    /**
     * Start the HelpServer and register the shutdown hook that stops it.
     */
    public void start()
    {
        // The script path is built from the home directory plus the platform shell suffix.
        final String start_help_script =
            FileUtil.pretty(djc_home + "/bin/start-help" +
            SystemUtil.getShellScriptSuffix());

        (new Thread(
            new Runnable()
            {
                public void run()
                {
                    invoke(start_help_script);
                }
            })
        ).start();

        // Registered as a shutdown hook so that the stop script runs when the JVM exits; a second
        // call to start would register the same thread again and throw IllegalArgumentException.
        Runtime.getRuntime().addShutdownHook( stopThread );
    }

    /**
     * Stop the HelpServer.
     */
    private void stop()
    {
        final String stop_help_script =
            FileUtil.pretty(djc_home + "/bin/stop-help" +
            SystemUtil.getShellScriptSuffix());

        invoke(stop_help_script);
    }

    public void invoke(String command)
    {
        // A missing script is silently skipped, so start and stop do nothing where the help
        // scripts are absent.
        if (!new File(command).exists())
        {
            return;
        }

        // On Windows the path is quoted so spaces in the home directory survive; an already quoted
        // path is left unchanged.
        if ( FileUtil.isWindows() && ( command.charAt(0) != '\"' ) )
        {
            command = '\"' + command + '\"';
        }

        command += " -xl";

        ProcessUtil process = ProcessUtil.getInstance();
        // The launched process is not destroyed when this JVM exits.
        process.setDestroyOnExit( false );
        process.setEcho( false );
        process.run( command );
    }
}
