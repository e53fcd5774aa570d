package com.sybase.jaguar.management.jagtool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Knows the jagtool sub-commands by name and creates them.  The commands
 * shipped with the tool are always known; a commands file (name=class lines)
 * can add further ones or map a name to another class.
 */
public class CommandFactory {

    // The resources for this class
    private static JTResourceManager _resources = new JTResourceManager(CommandFactory.class);

    // The package of the shipped commands
    private static final String COMMANDS_PACKAGE = "com.sybase.jaguar.management.jagtool.commands.";

    // The shipped commands: name, class in the commands package
    private static final String[][] COMMANDS = {
        { "addlistener", "AddListenerCommand" },
        { "compilejsp", "CompileJspCommand" },
        { "create", "CreateCommand" },
        { "jmscreate", "CreateJMSEntityCommand" },
        { "delete", "DeleteCommand" },
        { "jmsdelete", "DeleteJMSEntityCommand" },
        { "deploy", "DeployCommand" },
        { "ejbref", "EjbRefCommand" },
        { "enventry", "EnvEntryCommand" },
        { "exists", "ExistsCommand" },
        { "jmsflush", "FlushJMSEntityCommand" },
        { "gen_stubs", "GenerateStubsCommand" },
        { "getfipsmode", "GetFipsModeCommand" },
        { "getmonitorstats", "GetMonitorStatsCommand" },
        { "getserverinfo", "GetServerInfoCommand" },
        { "getservicestate", "GetServiceStateCommand" },
        { "help", "HelpCommand" },
        { "install", "InstallCommand" },
        { "jmslist", "JMSListCommand" },
        { "jmslist_listeners", "JMSListListenersCommand" },
        { "jmslist_messages", "JMSListMessagesCommand" },
        { "jmsprops", "JMSPropsCommand" },
        { "list", "ListCommand" },
        { "jmsmanage_listeners", "ManageJMSListenersCommand" },
        { "jmsmanage_selectors", "ManageJMSSelectorsCommand" },
        { "ping", "PingCommand" },
        { "pingserver", "PingServerCommand" },
        { "props", "PropsCommand" },
        { "rebind", "RebindCommand" },
        { "refresh", "RefreshCommand" },
        { "remove", "RemoveCommand" },
        { "resref", "ResourceRefCommand" },
        { "restart", "RestartCommand" },
        { "set_admin", "SetAdminCommand" },
        { "setfipsmode", "SetFipsModeCommand" },
        { "setjmsconf", "SetJMSConfigurationCommand" },
        { "jmsset_props", "SetJMSPropsCommand" },
        { "set_props", "SetPropsCommand" },
        { "set_ready", "SetReadyCommand" },
        { "shutdown", "ShutdownCommand" }
    };

    // The singleton
    private static CommandFactory _instance;

    // Command name (lower case) to command class
    private Hashtable _commands = new Hashtable();

    /**
     * Get the singleton; it knows the shipped commands from the start.
     */
    public static synchronized CommandFactory instance() {
        // Synchronized so that two threads cannot each build a factory.
        if (_instance == null) {
            _instance = new CommandFactory();
        }
        return _instance;
    }

    private CommandFactory() {
        // There is no logger yet, so a shipped command whose class cannot be loaded is left out
        // silently. initialize registers the shipped commands again and reports such failures.
        registerShippedCommands(null);
    }

    /**
     * Set up the known commands: the shipped ones and those of the commands
     * file, if one is named.  Problems are reported to the logger as
     * warnings; the commands that could be registered stay usable.
     *
     * @param logger the logger for warnings
     * @param commandFile a file of name=class lines, or null
     */
    public synchronized void initialize(Logger logger, String commandFile) {
        // Clearing first makes initialize repeatable. Names from an earlier commands file do not
        // survive, and a remapped name goes back to its shipped class.
        _commands.clear();
        // The shipped commands go in before the file's, so a file line with a shipped name
        // replaces that command's class.
        registerShippedCommands(logger);

        if (commandFile == null) {
            return;
        }
        File file = new File(commandFile);
        // A missing path, or one naming a directory, is only warned about. The shipped commands
        // stay registered.
        if (!file.isFile()) {
            warn(logger, _resources.getString("cannotFindCommandsFileMsg",
                new String[] { commandFile }));
            return;
        }
        Properties props = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Properties reads key=value lines. When a name appears twice, the last line wins.
            props.load(in);
        } catch (IOException ex) {
            warn(logger, _resources.getString("cannotLoadCommandsFileMsg",
                new String[] { commandFile }));
            // On a read error nothing from the file is registered, not even the lines read before
            // the failure.
            return;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        Enumeration names = props.propertyNames();
        while (names.hasMoreElements()) {
            String name = (String)names.nextElement();
            // A value of only spaces counts as no class.
            String className = props.getProperty(name).trim();
            if (className.length() == 0) {
                warn(logger, _resources.getString("noClassSpecifiedForCommandMsg",
                    new String[] { name }));
                continue;
            }
            register(logger, name.trim(), className);
        }
    }

    /**
     * Is there a command of this name?
     */
    public synchronized boolean hasCommand(String name) {
        // The lookup ignores case because register stores names in lower case. The name must not
        // be null.
        return _commands.containsKey(name.toLowerCase());
    }

    /**
     * Create a new instance of the named command.
     *
     * @exception JTException if there is no such command or it cannot be
     *            created
     */
    public synchronized Command createCommand(String name) throws JTException {
        Class commandClass = (Class)_commands.get(name.toLowerCase());
        if (commandClass == null) {
            // The message is the bare name that was asked for.
            throw new JTException(name);
        }
        try {
            // Every call makes a new instance, so no state carries over between runs. The class
            // needs an accessible no-argument constructor.
            return (Command)commandClass.newInstance();
        } catch (Exception ex) {
            // An abstract class, a missing constructor or a constructor that throws is wrapped
            // here, together with the class and command names.
            throw new JTException(_resources.getString("cannotRegisterCommandClassMsg",
                new String[] { commandClass.getName(), name }), ex);
        }
    }

    /**
     * Get the names of all known commands.
     *
     * @return a new vector, which the caller may change
     */
    public synchronized Vector getCommandNames() {
        // The copy is in no particular order; sort it if the order matters.
        return new Vector(_commands.keySet());
    }

    private void registerShippedCommands(Logger logger) {
        for (int i = 0; i < COMMANDS.length; i++) {
            register(logger, COMMANDS[i][0], COMMANDS_PACKAGE + COMMANDS[i][1]);
        }
    }

    private void register(Logger logger, String name, String className) {
        Class commandClass;
        try {
            // Not initialized here: a command's class is set up when it is first created.
            commandClass = Class.forName(className, false, CommandFactory.class.getClassLoader());
        } catch (Throwable ex) {
            // Throwable is caught because a class whose dependencies are missing fails with an
            // Error. One bad entry must not stop the rest from registering.
            warn(logger, _resources.getString("cannotLoadCommandClassMsg",
                new String[] { className, name }));
            return;
        }
        // This check means the cast to Command in createCommand cannot fail.
        if (!Command.class.isAssignableFrom(commandClass)) {
            warn(logger, _resources.getString("cannotRegisterCommandClassMsg",
                new String[] { className, name }));
            return;
        }
        // A later registration of the same name replaces the earlier one.
        _commands.put(name.toLowerCase(), commandClass);
    }

    private static void warn(Logger logger, String msg) {
        // With no logger, as during construction, warnings are dropped.
        if (logger != null) {
            logger.println(msg);
        }
    }
}
