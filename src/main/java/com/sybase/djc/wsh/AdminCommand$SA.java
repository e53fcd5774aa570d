package com.sybase.djc.wsh;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Texts of AdminCommand's format methods.
 */
public class AdminCommand$SA extends AttributeFactory
{
    /**
     * Each entry pairs a format method's signature with its text. A signature spells parameter
     * types fully qualified and names each parameter. A ${name} placeholder in the text uses that
     * parameter name: ${file} goes with formatFileNotFound(java.lang.String file), so a renamed
     * parameter needs its text changed too. Help texts start with the command as it is typed.
     * Quotes and line breaks are escaped Java string characters, as in formatHelpCommands.
     */
    public static final Attribute[] attributes = new Attribute[] {
        FormatMethod("formatLoginOK()").
            format("login OK"),

        FormatMethod("formatLogoutOK()").
            format("logout OK"),

        FormatMethod("formatNotActive(java.lang.String parameters)").
            format("not active: ${parameters}"),

        FormatMethod("formatFileNotFound(java.lang.String file)").
            format("file not found: ${file}"),

        FormatMethod("formatHelpCommands(java.lang.String validCommands)").
            format("Commands: ${validCommands}\nUse \"help all\" for a description of each."),

        FormatMethod("formatHelpHelp()").
            format("help [all]: lists the commands; with a parameter, describes each one."),

        FormatMethod("formatHelpLogin()").
            format("login: checks the username and password."),

        FormatMethod("formatHelpLogout()").
            format("logout: ends the login."),

        FormatMethod("formatHelpCat()").
            format("cat <file>: prints a file; ~ stands for the server's home."),

        FormatMethod("formatHelpLs()").
            format("ls [-d] [<dir>]: lists the files (with -d the directories) of a directory, by default the server's home."),

        FormatMethod("formatHelpMkdir()").
            format("mkdir <dir>: makes a directory."),

        FormatMethod("formatHelpRm()").
            format("rm <file>: removes a file."),

        FormatMethod("formatHelpRmdir()").
            format("rmdir <dir>: removes a directory with everything in it."),

        FormatMethod("formatHelpExtract()").
            format("extract <jar>: extracts a jar archive into the server's home."),

        FormatMethod("formatHelpGetStats()").
            format("get-statistics: prints the server's statistics (also get-60-second-statistics, get-60-minute-statistics)."),

        FormatMethod("formatHelpPingServer()").
            format("ping-server: prints the server's name and boot cycle."),

        FormatMethod("formatHelpServerStatus()").
            format("server-status: prints the web server's status."),

        FormatMethod("formatHelpRefresh()").
            format("refresh <type>:<name> | ejbjar-<name> | webapp-<name> | classloader-<name> | application-<name>: refreshes a server component or module."),

        FormatMethod("formatHelpRefreshServer()").
            format("refresh-server: refreshes the server's settings."),

        FormatMethod("formatHelpRestartServer()").
            format("restart-server: restarts the server."),

        FormatMethod("formatHelpStopServer()").
            format("stop-server: stops the server."),

        FormatMethod("formatHelpStartModule()").
            format("start-module <module>: starts a module configured in config/<module>.xml."),

        FormatMethod("formatHelpStopModule()").
            format("stop-module <module>: stops a module configured in config/<module>.xml."),

        FormatMethod("formatHelpBinCommand()").
            format("<command> [<parameters>]: runs a program, bin/<command> of the server's home if there is one."),

        FormatMethod("formatNoPermission(java.lang.String parameter)").
            format("no permission: ${parameter}")
    };
}
