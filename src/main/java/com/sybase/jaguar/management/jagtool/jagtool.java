package com.sybase.jaguar.management.jagtool;

import java.util.Vector;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;

/**
 * jagtool is the main jagtool sub-command for jagtool.  Using jagtool is
 * like using any other jagtool sub-command except that it can accept server
 * connection options.  Here's an example of a typical jagtool command that
 * talks to a remote server:
 *
 * <code>
 * jagtool -host myhost.example -port 2222 -user foo -password bar &lt;sub-command&gt;
 * </code>
 *
 * In the above command the server specifications (-host, -port, -user, and
 * -password) are NOT sub-commands but are just optional arguments.  A
 * sub-command can also be run locally without a server connection:
 *
 * <code>
 * jagtool -local [-server serverName] &lt;sub-command&gt;
 * </code>
 */
public class jagtool extends BaseCommand {
    
    // The optional ARGS property
    public static final String ARGS_PROP = "args";
    
    // The resources for this command
    private static JTResourceManager _resources =
        new JTResourceManager(jagtool.class);
    
    // The singleton
    private static jagtool _instance;
    
    // The arguments passed to this command
    private String[] _args;
    
    /**
     * This class is the jagtool driver to the Jaguar tool.
     *
     * @param args The args to the tool
     */
    public static void main(String[] args) {
        
        int exitStatus = 0;
        // The instance is published before run, so instance() returns null until main has started.
        _instance = new jagtool();
        
        try {
            _instance.setArgs(args);
            _instance.run();
            exitStatus = _instance.getCommandStatus();
            
        } catch (UsageException uex) {
            // Any failure ends with exit status 2; only a normal run takes its status from the
            // sub-command.
            exitStatus = 2;
            Command command = uex.getCommand();
            
            if (uex.getMessage() != null) {
                _instance.getLogger().println(Utils.formatCommandMsg(command.getName(),
                    uex.getMessage()));
                _instance.getLogger().println();
            }
            
            String usage = Utils.formatUsage(command.getName(), command.getUsage());
            _instance.getLogger().println(usage);
            
            // The help hint is printed only when the usage error belongs to the top-level tool,
            // not to a sub-command.
            if (command == _instance) {
                _instance.getLogger().println();
                _instance.getLogger().println(
                    _resources.getString("jagtoolHelpHint",
                    new String[] { BaseJTContext.getToolName() }));
            }
        }
        catch (JTException jtex) {
            
            exitStatus = 2;
            Command command = jtex.getCommand();
            String msg = jtex.getMessage();
            
            if ((command != null) && (msg != null)) {
                _instance.getLogger().println(Utils.formatCommandMsg(command.getName(),
                    msg));
            } else if (msg != null) {
                _instance.getLogger().println(msg);
            }
            
            Exception ex = jtex.getNestedException();
            if (ex != null) {
                // The nested cause is printed to the same logger, which may be a FileLogger set by
                // -logfile.
                ex.printStackTrace(_instance.getLogger().getOutputPrintStream());
            }
        } catch (COMM_FAILURE ex) {
            _instance.getLogger().println(
                _resources.getString("serverUnreachableMsg"));
            exitStatus = 2;
            ex.printStackTrace(_instance.getLogger().getOutputPrintStream());
        } catch (NO_PERMISSION ex) {
            // A session is open once the login passed, so the refusal is the user's authorization.
            BaseJTContext context = _instance.getBaseJTContext();
            _instance.getLogger().println(context.isInitialized()
                ? _resources.getString("noPermissionMsg", new String[] { context.getUserName() })
                : _resources.getString("incorrectUserOrPasswordMsg"));
            exitStatus = 2;
            ex.printStackTrace(_instance.getLogger().getOutputPrintStream());
        } catch (Exception ex) {
            exitStatus = 2;
            ex.printStackTrace(_instance.getLogger().getOutputPrintStream());
        }
        
        // System.exit runs on every path, so main never returns to its caller normally.
        System.exit(exitStatus);
    }
    
    /**
     * Get the singleton
     */
    public static jagtool instance() {
        return _instance;
    }
    
    /**
     * The constructor for jagtool
     */
    public jagtool() {
        DefaultLogger logger = new DefaultLogger();
        this.setLogger(logger);
    }
    
    /**
     * Get the name of jagtool
     *
     * @returns jagtool for command line and jaguartool for GUI
     */
    public String getName() {
        return BaseJTContext.getToolName();
    }
    
    /**
     * Get description of jagtool or jaguartool
     *
     * @returns the command description
     */
    public String getDescription() {
        return _resources.getString("jagtoolDesc",
            new String[] { _resources.getString("PRODUCT_NAME") });
    }
    
    /**
     * Get the usage string of jagtool
     *
     * @returns the command usage
     */
    public String getUsage() {
        String jaghostnamevar =  System.getProperty("JAGUAR_HOST_NAME","");
        if (jaghostnamevar.length() == 0)
          jaghostnamevar = "localhost";
        return _resources.getString("jagtoolUsage",
            new String[] { _resources.getString("PRODUCT_NAME"),jaghostnamevar });
    }
    
    /**
     * jagtool should not show up as a sub-command during command execution
     *
     * @returns true always
     */
    public boolean isHidden() {
        return true;
    }
    
    /**
     * jagtool supports local execution
     */
    public boolean supportsLocalExecution() {
        return true;
    }
    
    /**
     * Set the arguments to be used to run this command
     *
     * @param args the arguments to be used in running this command
     */
    public void setArgs(String[] args) throws Exception {
        _args = args;
    }
    
    /**
     * Run this comand
     */
    public void run() throws Exception {
        
        Vector argv = Utils.arrayToVector(_args);
        
        if (argv.size() == 0) {
            throw new UsageException(this);
        }
        
        boolean done = false;
        String localServerName = null;
        
        // check whether the command is to be executed locally
        if (((String)argv.elementAt(0)).equalsIgnoreCase("-local")) {
            
            argv.removeElementAt(0);
            
            // make sure that caller has specfied a server
            if (argv.size() == 0) {
                throw new UsageException(this);
            }
            
            if (((String)argv.elementAt(0)).equalsIgnoreCase("-server") ||
                    ((String)argv.elementAt(0)).equalsIgnoreCase("-s")) {
                
                argv.removeElementAt(0);
                
                // make sure that caller has specfied a server
                if (argv.size() == 0) {
                    throw new UsageException(this);
                }
                
                localServerName = (String)argv.elementAt(0);
                argv.removeElementAt(0);
            }
            else {
                // Without -server a placeholder name is kept. Any non-null value here later means
                // "local mode".
                localServerName = "<host-name>";
            }
            
            // The context must be set before the option loop below, because the loop writes host,
            // port and other values into it.
            setContext(new LocalJTContext());
        }
        
        else {
            setContext(new JTContext());
        }
        
        // loop through the leading command args to find server options
        while (!done && argv.size() > 0) {
            
            String arg = (String)argv.elementAt(0);
            
            if (arg.equalsIgnoreCase("-host") ||
                    arg.equalsIgnoreCase("-h")) {
                if (argv.size() > 1) {
                    getBaseJTContext().setHostName((String)argv.elementAt(1));
                    argv.removeElementAt(0);
                    argv.removeElementAt(0);
                }
                else {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-port") ||
                    arg.equalsIgnoreCase("-n")) {
                if (argv.size() > 1) {
                    getBaseJTContext().setPort((String)argv.elementAt(1));
                    argv.removeElementAt(0);
                    argv.removeElementAt(0);
                }
                else {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-user") ||
                    arg.equalsIgnoreCase("-u")) {
                if (argv.size() > 1) {
                    getBaseJTContext().setUserName((String)argv.elementAt(1));
                    argv.removeElementAt(0);
                    argv.removeElementAt(0);
                }
                else {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-password") ||
                    arg.equalsIgnoreCase("-p")) {
                if (argv.size() > 1) {
                    getBaseJTContext().setPassword((String)argv.elementAt(1));
                    argv.removeElementAt(0);
                    argv.removeElementAt(0);
                }
                else {
                    throw new UsageException(this);
                }
            } else if (arg.equalsIgnoreCase("-logfile") ||
                    arg.equalsIgnoreCase("-l")) {
                
                if (argv.size() > 1) {
                    // A later -logfile replaces the logger again; only the last one stays in use.
                    FileLogger flogger = new FileLogger((String)argv.elementAt(1));
                    setLogger(flogger);
                    argv.removeElementAt(0);
                    argv.removeElementAt(0);
                }
                else {
                    throw new UsageException(this);
                }
            }
            else {
                done = true;
            }
        }
        
        // OK - all of the command-processing options are gone.  Now, we can
        // look for the sub-command.  The command factory knows which
        // sub-commands are supported.  If a match is found we create the
        // command and call its run() method with the remaining arguments.
        CommandFactory factory = CommandFactory.instance();
        
        // The factory is initialised with the logger as it stands after -logfile has been
        // processed.
        factory.initialize(this.getLogger(), BaseJTContext.getCommandFile());
        
        if (argv.size() == 0) {
            throw new UsageException(this);
        }
        
        String name = (String)argv.elementAt(0);
        argv.removeElementAt(0);
        // Command names are matched in lower case, so "Deploy" and "deploy" select the same
        // sub-command.
        name = name.toLowerCase();
        
        if (!factory.hasCommand(name)) {
            throw new UsageException(this);
        }
        
        // Create the sub-command
        Command command = factory.createCommand(name);
        
        if (command instanceof BaseCommand) {
            BaseCommand bc = (BaseCommand)command;
            
            // The local-mode check needs a BaseCommand; other Command types skip it and do not
            // receive this context or logger.
            if (localServerName != null && !bc.supportsLocalExecution()) {
                getLogger().println(_resources.getString("nolocal",
                    new String[] { name }));
                throw new UsageException(this);
            }
            
            if (localServerName != null) {
                // Standard output and error are redirected to the logger before the local context
                // starts, so output produced during init goes to the log.
                System.setOut(getLogger().getOutputPrintStream());
                System.setErr(getLogger().getOutputPrintStream());
                try {
                    ((LocalJTContext)getBaseJTContext()).init(localServerName);
                } catch (ClassNotFoundException ex) {
                    throw new JTException(_resources.getString("noRepositoryImpl"));
                }
                if (!((LocalJTContext)getBaseJTContext()).serverExists()) {
                    throw new JTException(_resources.getString("nosuchserver",
                        new String[] { localServerName }));
                }
            }
            
            // The sub-command shares this tool's context and logger, including host, user and
            // password settings.
            bc.setContext(getBaseJTContext());
            bc.setLogger(getLogger());
        }
        
        String[] commandArgs = new String[argv.size()];
        argv.copyInto(commandArgs);
        command.setArgs(commandArgs);
        
        command.run();
        // The sub-command's status becomes the tool's status, which main uses as the exit code.
        _commandStatus = command.getCommandStatus();
    }
}
