/*
 * Provides the default jagtool texts as a table of key and string pairs. Lookups use it when no
 * locale-specific bundle matches, and as the parent for any key a locale bundle lacks. Each string
 * is a pattern whose numbered placeholders, such as {0} and {1}, are positional arguments supplied
 * at formatting time. The usage text describes its own {1} as the current default host. Its
 * closing lines list the exit codes 0, 1 and 2 for success, false result and exception.
 */
package com.sybase.jaguar.management.jagtool;

import java.util.ListResourceBundle;

/**
 * This class is used to localize jagtool into multiple languages.
 */
public class ResourceBundle extends ListResourceBundle {

    /**
     * Returns the static table itself rather than a copy, so any change to its entries is shared
     * by every instance of this bundle.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Callers find strings by key, so renaming a key breaks every lookup of it, and a locale
     * bundle overrides an entry only by using the same key. Placeholders keep their meaning across
     * bundles: in cannotLoadCommandClassMsg, {0} is the class and {1} the command.
     * missingParentValueMsg uses {1} twice, so with {0}=Package and {1}=Component it ends "(i.e.
     * Component:PackageName/ComponentName)". entityTypeIndent is six spaces used for layout rather
     * than a message.
     */
    static final Object[][] contents = {
        { "jagtoolName", "jagtool" },
        { "jagtoolDesc", "Tool for managing {0} servers" },
        { "jagtoolUsage", "[-local [-server servername]] [-host hostname] [-port port] [-user username] [-password password] [-logfile filename] command\n" +
                          "-local\n" +
                          "   Specifies that jagtool should run in local mode\n" +
                          "   NOTE 1: Do not use this option if EA Server is already running on a local machine\n" +
                          "           or if this is a client installation of EAServer\n" +
                          "   NOTE 2: Not all commands support execution in local mode. See help for a specific\n" +
                          "           command to see whether it can be executed in local mode\n" +
                          "-server (or -s)\n" +
                          "   Name of Jaguar server to use when running in local mode (default: Jaguar)\n" +
                          "-host (or -h)\n" +
                          "   Name of {0} host (default: The default is the value of the Environment Variable\n" +
                          "   JAGUAR_HOST_NAME or localhost if JAGUAR_HOST_NAME is undefined.  The current default\n" +
                          "   is: {1}.)\n" +
                          "-port (or -n)\n" +
                          "   Port number for {0} host (default: 9000)\n" +
                          "-user (or -u)\n" +
                          "   {0} user name (default: jagadmin)\n" +
                          "-password (or -p)\n" +
                          "   {0} password (default: none)\n" +
                          "-logfile (or -l)\n" +
                          "   Log File name (default: log to System.out)\n" +
                          "command\n" +
                          "   Command to execute\n\n" +
                          "NOTE: jagtool returns the following error codes:\n" +
                          "   0 is returned if the command was run successfully, and the result was true/success\n" +
                          "   1 is returned if the command was run successfully, and the result was false/failure\n" +
                          "   2 is returned if an Exception was thrown during the running of the command\n" },
        { "jagtoolHelpHint", "For a list of commands use: {0} help" },
        { "jagtoolCommandDesc", "{0} - {1}" },
        { "jagtoolCommandUsage", "usage: {0} {1}" },
        { "jagtoolCommandMsg", "{0}: {1}" },
        { "cannotFindCommandsFileMsg", "Cannot find {0}" },
        { "cannotLoadCommandsFileMsg", "Cannot load {0}" },
        { "noClassSpecifiedForCommandMsg", "Warning: No class specified for command {0}" },
        { "cannotLoadCommandClassMsg", "Warning: Cannot load class {0} for command {1}" },
        { "cannotRegisterCommandClassMsg", "Warning: Cannot register class {0} for command {1}" },
        { "missingValueMsg", "No {0} value specified" },
        { "invalidValueMsg", "Invalid {0} value: {1}"},
        { "unknownOptionMsg", "Unknown option: {0}" },
        { "invalidEntityTypeMsg", "Invalid entity type: {0}\nValid entity types are: {1}" },
        { "entityNotExistMsg", "{0} {1} does not exist" },
        { "invalidLogFileName", "Error: Invalid Logfile Name specified" },
        { "logfileNameIsDirectory", "Error: Logfile {0} is a Directory" },
        { "logfileReadOnly", "Error: Could not open Logfile {0} for writing" },
        { "serverUnreachableMsg", "Error: The server is not running or is unreachable due to a problem with listener or network configuration" },
        { "incorrectUserOrPasswordMsg", "Error: The user name or password is invalid" },
        { "noPermissionMsg", "Error: The user {0} is not authorized for this operation" },
        { "missingParentValueMsg", "Error: The parent {0} must be specified for the {1}. (i.e. {1}:{0}Name/{1}Name)" },
        { "incorrectEntityNameMsg", "Error: The entity name must be of the form ParentName/ChildName" },
        { "entityTypeIndent", "      " },
        { "unknownJMSPropertyMsg", "Error: Unknown JMS Property {0}" },
        { "parseExceptionMsg", "Error: Could not parse value {0} for property {1}" },
        { "unknownJMSTypeMsg", "Error: Uknown JMS property type {0}" },
        { "noServerPropsMsg", "Error: Could not retrieve Server Properties" },
        { "cannotGetLocalFileMsg", "Error: Could not retrieve Temporary File {0}" },
        { "nolocal", "Error: Command {0} cannot be executed in local mode" },
        { "nosuchserver", "Error: Server {0} does not exist" },
        { "noRepositoryImpl", "Error: Class com.sybase.jaguar.CORBA.idl.RepositoryImpl was not found.\n" +
                              "The likely cause of this error is executing jagtool in local mode on a machine with only client installation of EAServer" },

        { "PRODUCT_NAME", "Jaguar" }
    };
}
