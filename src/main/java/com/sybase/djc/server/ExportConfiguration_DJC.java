/*
 * Supplies the message text for ExportConfiguration. Most methods return a fixed English string,
 * or one argument wrapped in fixed text, covering build, archive and synchronize progress,
 * warnings, and server ping and restart results. errorExceptionCaught is the exception: it writes
 * a bundle-formatted error to the log kept for ExportConfiguration, and only when error logging is
 * enabled.
 */
package com.sybase.djc.server;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

final public class ExportConfiguration_DJC extends ExportConfiguration
{
    /**
     * Fetched once when the class loads, under ExportConfiguration.class, so that class's log
     * settings govern errorExceptionCaught.
     */
    static Log $djc_log = LogManager.getInstance().getLog(ExportConfiguration.class);

    /**
     * Example: server "alpha" yields Could not restart server 'alpha'.
     */
    public String couldNotRestartServer(String server)
    {
        // Each call builds its own buffer, so callers on different threads never share one.
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Could not restart server '");
        $fb_1.format(server);
        $fb_1.append("'.");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public void errorExceptionCaught(String stackTrace)
    {
        // The stack trace is formatted into a message only when error logging is on.
        if ($djc_log.error())
        {
            String $message_1 = format_errorExceptionCaught(stackTrace);
            $djc_log.error(this, "errorExceptionCaught", $message_1);
        }
    }

    public String format_errorExceptionCaught(String stackTrace)
    {
        Object[] $params_1 = new Object[] { stackTrace };
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle(
            "com.sybase.djc.log.LogMessageBundle");
        // The key is the fully qualified ExportConfiguration method name, and the stack trace is
        // its only parameter.
        String $fm_3 = $mb_2.getLogMessage(
            "com.sybase.djc.server.ExportConfiguration.errorExceptionCaught",
            $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * Refers the user to the log for details, which errorExceptionCaught is one way of filling.
     */
    public String failureDuringSychronize()
    {
        String $djc_result = "Failure during synchronize. See log for details.";
        return $djc_result;
    }

    /**
     * The formatBuilding methods differ only in the word naming what is built: classes, entities
     * or files.
     */
    public String formatBuildingClasses(String name)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Building classes for export config ");
        $fb_1.format(name);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public String formatBuildingEntities(String name)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Building entities for export config ");
        $fb_1.format(name);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public String formatBuildingFiles(String name)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Building files for export config ");
        $fb_1.format(name);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public String formatCreatingArchive(String name)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Creating the archive ");
        $fb_1.format(name);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public String formatFinishedBuilding()
    {
        String $djc_result = "Finished building export configuration.";
        return $djc_result;
    }

    public String formatFinishedSynchronizing()
    {
        String $djc_result = "Finished synchronizing export configuration.";
        return $djc_result;
    }

    public String formatNoServersToSyncTo()
    {
        String $djc_result = "Warning: No servers to synchronize to.";
        return $djc_result;
    }

    /**
     * Example: name "app.jar" yields Warning: No class files selected, not creating the archive
     * app.jar.
     */
    public String formatNotCreatingArchive(String name)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Warning: No class files selected, not creating the archive ");
        $fb_1.format(name);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * Tells the user that a build must come before synchronizing.
     */
    public String formatNothingToSynchronize()
    {
        String $djc_result = "Nothing to synchronize.  You must build your configuration first.";
        return $djc_result;
    }

    public String formatProcessingDependency(String dependency)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Processing dependency ");
        $fb_1.format(dependency);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * Example: server "s1" yields Synchronizing to server: s1.
     */
    public String formatSynchronizingToServer(String server)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Synchronizing to server: ");
        $fb_1.format(server);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public String formatUnzippingFile(String name)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Unzipping the file ");
        $fb_1.format(name);
        $fb_1.append(".");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * The file name goes in the middle of the sentence, followed by " does not exist.".
     */
    public String formatWarningFileNotExist(String file)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Warning, the file ");
        $fb_1.format(file);
        $fb_1.append(" does not exist.");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public String noServersUpdated()
    {
        String $djc_result = "No servers were updated.";
        return $djc_result;
    }

    /**
     * Embeds the cluster name in quotes within the sentence.
     */
    public String notPrimaryServer(String cluster)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Cannot synchronize because we are not the primary server in cluster '");
        $fb_1.format(cluster);
        $fb_1.append("'. )");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * Example: server "s1" yields Ping of server 's1' failed.
     */
    public String pingOfServerFailed(String server)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Ping of server '");
        $fb_1.format(server);
        $fb_1.append("' failed.");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    /**
     * restartingServer and serverRestarted report the two sides of a restart, each quoting the
     * server name.
     */
    public String restartingServer(String server)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Restarting  server '");
        $fb_1.format(server);
        $fb_1.append("'.");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }

    public String serverRestarted(String server)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("Server '");
        $fb_1.format(server);
        $fb_1.append("' restarted.");
        String $djc_result = $fb_1.toString();
        return $djc_result;
    }
}
