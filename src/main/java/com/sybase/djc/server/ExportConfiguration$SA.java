/*
 * Declares message templates through AttributeFactory: each FormatMethod entry pairs a method
 * signature with the text to show, and the LogMethod entry pairs a logging signature with its
 * message. The signatures match, one for one, the abstract format and log methods at the end of
 * ExportConfiguration, whose build, synchronize and restart code prints or logs the results.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ExportConfiguration$SA extends AttributeFactory { 
    /**
     * In each template, ${name} refers to the parameter of that name in the signature string, so
     * formatBuildingClasses with the argument prod reads "Building classes for export config
     * prod."; renaming a parameter means renaming its placeholder too. Entries with no parameters
     * carry fixed text, and the log entry's message is just the stack trace passed in.
     */
    public static final Attribute[] attributes = new Attribute[] { 

        FormatMethod("formatNothingToSynchronize()")
            .format("Nothing to synchronize.  You must build your configuration first."),

        FormatMethod("formatWarningFileNotExist(java.lang.String file)")
            .format("Warning, the file ${file} does not exist."),

        FormatMethod("formatBuildingClasses(java.lang.String name)")
            .format("Building classes for export config ${name}."),

        FormatMethod("formatBuildingEntities(java.lang.String name)")
            .format("Building entities for export config ${name}."),

        FormatMethod("formatBuildingFiles(java.lang.String name)")
            .format("Building files for export config ${name}."),

        FormatMethod("formatUnzippingFile(java.lang.String name)")
            .format("Unzipping the file ${name}."),

        FormatMethod("formatCreatingArchive(java.lang.String name)")
            .format("Creating the archive ${name}."),

        FormatMethod("formatNotCreatingArchive(java.lang.String name)")
            .format("Warning: No class files selected, not creating the archive ${name}."),

        FormatMethod("formatNoServersToSyncTo()")
            .format("Warning: No servers to synchronize to."),

        FormatMethod("pingOfServerFailed(java.lang.String server)")
            .format("Ping of server '${server}' failed."),

        FormatMethod("serverRestarted(java.lang.String server)")
            .format("Server '${server}' restarted."),

        FormatMethod("couldNotRestartServer(java.lang.String server)")
            .format("Could not restart server '${server}'."),

        FormatMethod("notPrimaryServer(java.lang.String cluster)")
            .format("Cannot synchronize because we are not the primary server in cluster '${cluster}'. )"),

        FormatMethod("noServersUpdated()")
            .format("No servers were updated."),

        FormatMethod("failureDuringSychronize()")
            .format("Failure during synchronize. See log for details."),

        FormatMethod("restartingServer(java.lang.String server)")
            .format("Restarting  server '${server}'."),

        FormatMethod("formatFinishedBuilding()")
            .format("Finished building export configuration."),

        FormatMethod("formatFinishedSynchronizing()")
            .format("Finished synchronizing export configuration."),

        FormatMethod("formatProcessingDependency(java.lang.String dependency)")
            .format("Processing dependency ${dependency}."),

        FormatMethod("formatSynchronizingToServer(java.lang.String server)")
            .format("Synchronizing to server: ${server}."),

        LogMethod("errorExceptionCaught(java.lang.String stackTrace)")
            .message("${stackTrace}"), 
    };
}
