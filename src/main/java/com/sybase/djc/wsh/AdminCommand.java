package com.sybase.djc.wsh;

import com.sybase.djc.Application;
import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.naming.NameBinding;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.AutoRefreshTask;
import com.sybase.djc.server.EjbRefreshUtil;
import com.sybase.djc.server.WebRefreshUtil;
import com.sybase.djc.server.WebServer;
import com.sybase.djc.statistics.StatisticLog;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.ThreadMonitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/** Command class that contains common logic for DJC Administration commands.
 *
 *  DJC Administration commands are issued either through the
 *  Web Service Handler as a DJC Administration Web Service or
 *  through the AdminTerm utility.
 *
 *  This is only the common parts of the command that is used by both entry
 *  points. Subclasses will handle the appropriate presentation. This base class
 *  only formats the state, and that is done as text strings.
 *
 *  To use, do:
 *
 *    AdminCommand.getInstance().run(writer,command,parameters);
 *
 */
public abstract class AdminCommand
{
    /**
     *  Start of AdminCommand instance management logic.
     */
    public static final Component component = new Component(AdminCommand.class);

    /** Get the AdminCommand instance.
     */
    public static AdminCommand getInstance()
    {
	// This class is abstract, so the component must supply an AdminCommand subclass for this cast
	// to succeed.
	return (AdminCommand)component.getInstance();
    }
    
    /*
     * End of AdminCommand instance management logic.
     */

    public void run(PrintWriter out,String command,String parameters)
    {
        // Dispatch order is builtins first, then the two server lifecycle names, then everything
        // else as a system command. The lifecycle commands run after the chain through a factory
        // loaded by name.
        boolean isSUPCmd = false;
        String cmdStr = "";
	// runBuiltin only acts on names accepted here, so the two lists must stay in step.
	if (isBuiltinCommand(command)) {
	    runBuiltin(out,command,parameters);
	} else if ("stop-unwired-server".equals(command)) {
	    isSUPCmd = true;
	    cmdStr =  "stop";
	} else if ("restart-unwired-server".equals(command)) {
	    isSUPCmd = true;
	    cmdStr = "restart";
	} else {
	    runSystem(out,command,parameters);
	}

        if (isSUPCmd) {
            try{
                CommandFactory cmdFactory = AbstractCommandFactory.getFactory(cmdStr);
                Command cmd = cmdFactory.create();
                Object result = cmd.run();
                out.println(result);
            } catch (Exception e) {
                out.println(ExceptionUtil.getStackTrace(e));
            }
        }
    }

    /**
     * Unknown names, and builtins given parameters they do not accept, write nothing at all.
     */
    public void runBuiltin(PrintWriter out,String command,String parameters)
    {
	if (command.equals("help") || command.equals("-help")) {
	    // An empty parameter prints the compact command list; any other value prints the full help
	    // for every command, and the value itself is not used.
	    if (parameters.length() == 0) {
		help(out,null);
	    } else if (parameters.length() > 0) {
		help(out,parameters);
	    }
	} else if (command.equals("login") && parameters.length() == 0) {
            out.println(formatLoginOK());
        } else if (command.equals("logout") && parameters.length() == 0) {
            out.println(formatLogoutOK());
        } else if (command.equals("get-statistics") && parameters.length() == 0) {
	    // Only the final argument differs between the three statistics commands: 1, 2 and 3 for
	    // the overall, 60-second and 60-minute views.
	    StatisticLog.getInstance().writeStatistics(out,true,null,null,1);
        } else if (command.equals("get-60-second-statistics") && parameters.length() == 0) {
	    StatisticLog.getInstance().writeStatistics(out,true,null,null,2);
        } else if (command.equals("get-60-minute-statistics") && parameters.length() == 0) {
	    StatisticLog.getInstance().writeStatistics(out,true,null,null,3);
	} else if (command.equals("list-active-threads") && parameters.length() == 0) {
	    out.println("<table>");
	    ThreadMonitor.writeActiveThreads(out,true);
	    out.println("</table>");
	} else if (command.equals("list-waiting-threads") && parameters.length() == 0) {
	    out.println("<table>");
	    ThreadMonitor.writeWaitingThreads(out,true);
	    out.println("</table>");
	} else if (command.equals("list-name-bindings") && parameters.length() == 0) {
	    out.println("<table>");
	    TreeMap map = NameBinding.getMap();
	    out.println("<tr class=\"grid\">"+
			"<th class=\"grid\">Name"+
			"<th class=\"grid\">Binding"+
			"<th class=\"grid\">Scope"+
			"<th class=\"grid\">Status");
	    // TreeMap values come back in key order, so rows are sorted by binding key.
	    for (Iterator i = map.values().iterator(); i.hasNext(); ) {
		NameBinding nb = (NameBinding)i.next();
		// Spaces become &nbsp; so each value stays on one line in the grid; an empty binding gets
		// a single &nbsp; so its cell still has content.
		String niceName = StringUtil.replace(nb.getName()," ","&nbsp;");
		String niceBinding = StringUtil.replace(nb.getBinding()," ","&nbsp;");
		if (niceBinding.length() == 0) {
		    niceBinding = "&nbsp;";
		}
		String niceScope = StringUtil.replace(nb.getScope()," ","&nbsp;");
		String niceStatus = StringUtil.replace((nb.getActive())?"Active":"Inactive",
						" ","&nbsp;");
		out.println("<tr class=\"grid\">"+
			    "<td class=\"grid\">"+niceName+ "<td class=\"grid\">"+niceBinding+
			    "<td class=\"grid\">"+niceScope+"<td class=\"grid\">"+niceStatus);
	    }
	    out.println("</table>");
        } else if (command.equals("ping-server") && parameters.length() == 0) {
            String server = ProcessInfo.getServerName();
            int bootCycle = ProcessInfo.getBootCycle();
            out.println(server+" OK cycle="+bootCycle);
        } else if (command.equals("server-status")) {
            String server = ProcessInfo.getServerName();
            String status = WebServer.getInstance().getStatus();
            out.println(server+"Status="+status);
	} else if (command.equals("refresh")) {
	    refresh(out,parameters);
        } else if (command.equals("refresh-server") && parameters.length() == 0) {
	    Component.refreshInstance(
		ApplicationServer.getInstance());
            out.println(command+" OK");
        } else if (command.equals("restart-server") && parameters.length() == 0 ) {
	    ApplicationServer.getInstance().restart();
            out.println("restart-server OK");
        } else if (command.equals("stop-server") && parameters.length() == 0) {
	    ApplicationServer.getInstance().stop();
            out.println("stop-server OK");
        } else if (command.equals("start-module")) {
            startModule(out,parameters);
        } else if (command.equals("stop-module")) { 
            stopModule(out,parameters);
	} 
    }

    /**
     * File commands are handled in-process; any other name runs as an external command, preferring
     * a ${djc.home}/bin script of that name.
     */
    public void runSystem(PrintWriter out,String command,String parameters)
    {
        // A leading "-" sends these names to the external command path below, so "ls -d x" runs
        // the external ls while "x -d" reaches ls() here.
        if (command.equals("cat") && !parameters.startsWith("-")) {
	    cat(out,parameters);
        } else if (command.equals("ls") && !parameters.startsWith("-")) {
	    ls(out,parameters);
        } else if (command.equals("mkdir") && !parameters.startsWith("-")) {
	    mkdir(out,parameters);
        } else if (command.equals("rm") && !parameters.startsWith("-")) {
	    rm(out,parameters);
        } else if (command.equals("rmdir") && !parameters.startsWith("-")) {
	    rmdir(out,parameters);
        } else if (command.equals("extract")) { 
	    extract(out,parameters);
        } else {
            // "undeploy" is also passed on to the bin command afterwards
            if (command.equals("undeploy")) {
                undeploy(out,parameters);
            }
            // Order matters: the bin script lookup needs the bare name, then ${djc.home} is
            // expanded, then separators are made native.
            command = addBinScriptSuffix(command);
            command = FileUtil.expandHomeRelativePath(command);
            command = FileUtil.platformPath(command);
            ProcessUtil process = ProcessUtil.getInstance();
            try {
                // Parameters are appended after a single space exactly as given, with no quoting.
                String commandWithParameters = command;
                if (parameters.length() > 0) {
                    commandWithParameters = commandWithParameters + " " + parameters;
                }
                process.run(commandWithParameters);
                String result = process.getResult();
                result = StringUtil.replace(result,"\r\n","\n"); // on unix there is only \n
                result = result.trim();
                out.println(result);
            } catch (Exception ex) {
                out.println(ExceptionUtil.getStackTrace(ex));
            }
        }
    }
    
    /** non-destructive check to see if a command name is a builtin command */
    public static boolean isBuiltinCommand(String command)
    {
        // Every name here needs a matching branch in runBuiltin; otherwise the command is
        // swallowed silently.
        if (command.equals("help") || command.equals("-help") ||
            command.equals("login") ||
            command.equals("logout") ||
            command.equals("get-statistics") ||
	    command.equals("get-60-second-statistics") ||
	    command.equals("get-60-minute-statistics") ||
	    command.equals("list-active-threads") ||
	    command.equals("list-waiting-threads") ||
	    command.equals("list-name-bindings") ||
            command.equals("ping-server") ||
            command.equals("server-status") ||
	    command.equals("refresh") ||
            command.equals("refresh-server") ||
            command.equals("restart-server") ||
            command.equals("stop-server") ||
            command.equals("start-module") ||
            command.equals("stop-module")) {
            return true;
        } else {
            return false;
        }
    }

    /** How does "djc/bin" translate to a file name? Detect this case and add an appropriate suffix. */
    protected String addBinScriptSuffix(String command)
    {
        // Quick check: Commands that contain a "/" or "\" in the command are NOT converted.
        if (command.indexOf('/') != -1 || command.indexOf('\\') != -1) {
            // don't bother doing anything, if it looks like the user wants a path include
            return command;
            
        } else {
            // For example "deploy" becomes the home directory plus "/bin/deploy" plus the shell
            // script suffix, but only if that file exists; otherwise the name is returned
            // unchanged.
            File scriptFile =
                new File(SystemProperties.getHome()+"/bin/"+command+SystemUtil.getShellScriptSuffix());
            
            if (scriptFile.exists()) {
                command = FileUtil.pretty(scriptFile.getPath());
            }
        }
        return command;
    }

    /** Print contents of a file to the admin page.
     *
     * @param file
     *	The file path without ${djc.home} expansion.
     */
    protected void cat(PrintWriter out,String file)
    {
        file = FileUtil.expandHomeRelativePath(file);
        try {
            // Any I/O failure, including a missing file, is thrown as SystemException instead of
            // being written to out.
            BufferedReader input = new BufferedReader(new FileReader(file));
            String line;
            while (((line = input.readLine()) != null)) {
                out.println(line);
            }
            input.close();
        } catch (Exception ex) {
            throw new SystemException(ex);
        }
    }

    /** Print a list of files and directories.
     *
     * @param dir
     *	The directory name without ${djc.home} expansion.
     */
    protected void ls(PrintWriter out,String dir)
    {
	boolean listDirectories = false;
	// An empty argument lists the home directory; "-d" anywhere in the argument is removed and
	// switches the listing to directories.
	if (dir.length() == 0) {

	    // "ls" -> list home directory (which is kind of ugly!?).
	    dir = SystemProperties.getHome();
	} else if (dir.indexOf("-d") != -1) {
	    dir = StringUtil.replace(dir,"-d","");
	    listDirectories = true;
	}

        dir = FileUtil.expandHomeRelativePath(dir);

        // Trimming removes the space left behind by "-d", e.g. "logs -d" becomes "logs ", then
        // "logs".
        dir = dir.trim();
	List files = null;
        if (listDirectories) {
	    files = FileUtil.findDirs(dir,"",false);
        } else {
	    files = FileUtil.findFiles(dir,"",false,false);
        }
	for (Iterator i = files.iterator(); i.hasNext(); ) {
	    String file = (String)i.next();
	    out.println(file);
        }
    }

    /**
     *  Make a dir.
     *
     * @param dir
     *	The directory name without ${djc.home} expansion.
     */
    protected void mkdir(PrintWriter out,String dir)
    {
        dir = FileUtil.expandHomeRelativePath(dir);
        FileUtil.mkdir(dir);
    }

    /** Remove a file.
     *
     * @param file
     *	The file path without ${djc.home} expansion.
     */
    protected void rm(PrintWriter out,String file)
    {
        file = FileUtil.expandHomeRelativePath(file);
        FileUtil.deleteFile(file);
    }

    /** Remove a directory.
     *
     * @param dir
     *	The directory path without ${djc.home} expansion.
     */
    protected void rmdir(PrintWriter out,String dir)
    {
        dir = FileUtil.expandHomeRelativePath(dir);
	FileUtil.deleteDir(dir);
    }
    
    /**
     *  Extract files from a jar archive.
     *
     * @param jarFile
     *	The file path without ${djc.home} expansion.
     */
    protected void extract(PrintWriter out,String jarFile) 
    {
        jarFile = FileUtil.expandHomeRelativePath(jarFile);
        File testJarFile = new File(jarFile);
        if (testJarFile.exists()) {
            FileUtil.jarExtract(jarFile,FileUtil.getAbsolutePath("/"));
        } else {
            out.println(formatFileNotFound(jarFile));
        }
    }

    /**
     *  Undeploy a module/application from server and leave it in a 
     *  not loaded state until the module/application is refreshed.
     */
    protected void undeploy(PrintWriter out,String parameters)
    {
        // Parameters must have the form type-name, split at the first "-"; "webapp-foo-bar" gives
        // type "webapp" and name "foo-bar". The entity is added to the unload list before any type
        // check, and an unrecognised type still reports OK.
        if (parameters.indexOf("-") != -1) {
	    AutoRefreshTask.addUnLoadEntity(parameters);
            String type = StringUtil.beforeFirst("-",parameters);
            String name = StringUtil.afterFirst("-",parameters);
            // The ejbjar and webapp names get the same prefixes that refresh uses, so both
            // commands address the same bindings.
            if (type.equalsIgnoreCase("ejbjar")) {
                name = "ejb.components." + name;
                NamingContext.getInstance(NameService.class).removeBind(name);
            } else if (type.equalsIgnoreCase("webapp")) {
                name = "web.components." + name;
		WebServer ws = WebServer.getInstance();
		ws.remove(name);
            } else if (type.equalsIgnoreCase("classloader")) {
                // class loaders are left loaded
            } else if (type.equalsIgnoreCase("application")) { 
                Application app = Application.getInstance(name);
                app.remove();
            }
	    out.println("undeploy OK");
        } else {
            out.println(formatNotActive(parameters));
        }
    }

    /**
     * Refresh the specified server or module
     */
    protected void refresh(PrintWriter out,String parameters)
    {
        boolean ok = true;
        // ':' is checked before '-', so "DataSource:my-ds" is treated as a server component even
        // though it contains a '-'. Short type names are expanded to class names; any other type
        // is passed on unchanged.
        if (parameters.indexOf(':') != -1) {
	    // Server Component.
	    String type = StringUtil.beforeFirst(":",parameters);
	    String name = StringUtil.afterFirst(":",parameters);
            if (type.equalsIgnoreCase("DataSource")) {
                type = "com.sybase.djc.sql.DataSource";
            } else if (type.equalsIgnoreCase("MessageQueue")) {
                type = "com.sybase.jms.server.MessageQueue";
            } else if (type.equalsIgnoreCase("MessageTopic")) {
                type = "com.sybase.jms.server.MessageTopic";
            } else if (type.equalsIgnoreCase("SecurityDomain")) {
                type = "com.sybase.djc.security.SecurityDomain";
            } else if (type.equalsIgnoreCase("ThreadMonitor")) {
                type = "com.sybase.djc.util.ThreadMonitor";
            } 
            // A false result means nothing was refreshed, which is reported as not active.
            if (!Component.refreshInstance(type,name)) {
                ok = false;
            }
        } else if (parameters.indexOf('-') != -1) {
            // Application Component.
            String type = StringUtil.beforeFirst("-",parameters);
            String name = StringUtil.afterFirst("-",parameters);
            if (type.equalsIgnoreCase("ejbjar")) {
                name = "ejb.components." + name;
                EjbRefreshUtil.refresh(name);
            } else if (type.equalsIgnoreCase("webapp")) {
                name = "web.components." + name;
                WebRefreshUtil.refresh(name);
            } else if (type.equalsIgnoreCase("classloader")) {
                DjcClassLoader dcl = DjcClassLoader.getInstance(name);
                dcl.refresh();
            } else if (type.equalsIgnoreCase("application")) {
                Application app = Application.getInstance(name);
                app.refresh();
            } else {
                ok = false;
            }
        }
        if (ok) {
            out.println("refresh OK");
        } else {
            // An unknown application component type ends here too.
            out.println(formatNotActive(parameters));
        }
    }

    /** Start a module.
     */
    protected void startModule(PrintWriter out,String module) 
    {
        // Progress goes to the server console as well as to out.
        System.out.println("Module to Start : " + module);

	// The config file name is the same as any module name exposed by the tools!
	String configFile = FileUtil.pretty(SystemProperties.getHome()+"/config/"+module+".xml");

	// A module can be started only if ${djc.home}/config/<module>.xml exists; the module name is
	// also the config file name.
	if (new File(configFile).exists()) {
	    ApplicationServer server = ApplicationServer.getInstance();
	    String serverName = server.getInstanceName();
            DeployTool.startModule(serverName, module);
            // The module name is handed to refresh, which parses it as type-name, so
            // "application-x" refreshes application "x".
            refresh(out, module);
	    out.println("start-module OK");
	    System.out.println("Module: " + module +" started");
	} else {
            out.println("start-module failed: " + formatFileNotFound(configFile));
	}
    }

    /** Stop a module.
     */
    protected void stopModule(PrintWriter out,String module) 
    {
	// The config file name is the same as any module name exposed by the tools!
	String configFile = FileUtil.pretty(SystemProperties.getHome()+"/config/"+module+".xml");

	if (new File(configFile).exists()) {
	    ApplicationServer server = ApplicationServer.getInstance();
	    String serverName = server.getInstanceName();
            DeployTool.stopModule(serverName, module);
	    // Only application modules are also removed in-process after DeployTool stops them;
	    // "application-orders" removes application "orders".
	    if (module.startsWith("application-")) {
		// End of life for an application.
		Application.getInstance(module.substring("application-".length())).remove();
	    }
	    out.println("stop-module OK");

	} else {
	    out.println("stop-module failed: " + formatFileNotFound(configFile));
	}
    }

    /**
     *  Command Help.
     *
     * @param parameter
     *   Null for all commands listed in a compact format.
     *   Or non-null for a specific command.
     */
    protected void help(PrintWriter out,String parameter) 
    {
        if (parameter == null) { //shows all of command information for user viewing
            // This compact list is kept by hand and does not follow isBuiltinCommand; the
            // statistics and thread listing commands are not in it.
            String validCommands = "help, login, logout, cat, ls, mkdir, rm, rmdir, extract, get-statistics, ping-server , server-status, "+
                                   "refresh, refresh-server, restart-server, stop-server, start-module, stop-module, "+
                                   "${djc.home}/bin/<command>"; // least used, so last
            out.println(formatHelpCommands(validCommands));
        } else {
	    // The full help always covers every command, whatever parameter was given.
	    out.println(formatHelpHelp());
	    out.println(formatHelpLogin());
	    out.println(formatHelpLogout());
	    out.println(formatHelpCat());
	    out.println(formatHelpLs());
	    out.println(formatHelpMkdir());
	    out.println(formatHelpRm());
	    out.println(formatHelpRmdir());
	    out.println(formatHelpExtract());
	    out.println(formatHelpGetStats());
	    out.println(formatHelpPingServer());
	    out.println(formatHelpServerStatus());
	    out.println(formatHelpRefresh());
	    out.println(formatHelpRefreshServer());
	    out.println(formatHelpRestartServer());
	    out.println(formatHelpStopServer());
	    out.println(formatHelpStartModule());
	    out.println(formatHelpStopModule());
	    out.println(formatHelpBinCommand());
        }
    }

    /* Abstract formatting methods follow. */

    /** Format for a successful login. */
    protected abstract String formatLoginOK();

    /** Format for a successful logout. */
    protected abstract String formatLogoutOK();

    /** Format for a command target that is not active. */
    protected abstract String formatNotActive(String parameters) ;

    /** Format for a file not found.
     *
     * @param file
     *	The file path.
     */
    protected abstract String formatFileNotFound(String file);

    /** List all the commands.
     * @param validCommands
     *	A comma-separated list of commands.
     */
    protected abstract String formatHelpCommands(String validCommands);

    /** Format help for the "help" command. */
    protected abstract String formatHelpHelp();

    /** Format help for the "login" command. */
    protected abstract String formatHelpLogin();

    /** Format help for the "logout" command. */
    protected abstract String formatHelpLogout();

    /** Format help for the "cat" command. */
    protected abstract String formatHelpCat();

    /** Format help for the "ls" command. */
    protected abstract String formatHelpLs();

    /** Format help for the "mkdir" command. */
    protected abstract String formatHelpMkdir();

    /** Format help for the "rm" command. */
    protected abstract String formatHelpRm();

    /** Format help for the "rmdir" command. */
    protected abstract String formatHelpRmdir();
    
    /** Format help for the "extract" command. */
    protected abstract String formatHelpExtract();

    /** Format help for the "get-statistics" command. */
    protected abstract String formatHelpGetStats();

    /** Format help for the "ping-server" command. */
    protected abstract String formatHelpPingServer();

    /** Format help for the "server-status" command. */
    protected abstract String formatHelpServerStatus();

    /** Format help for the "refresh" command(s). */
    protected abstract String formatHelpRefresh();

    /** Format help for the "refresh-server" command. */
    protected abstract String formatHelpRefreshServer();

    /** Format help for the "restart-server" command. */
    protected abstract String formatHelpRestartServer();

    /** Format help for the "stop-server" command. */
    protected abstract String formatHelpStopServer();

    /** Format help for the "start-module" command. */
    protected abstract String formatHelpStartModule();

    /** Format help for the "stop-module" command. */
    protected abstract String formatHelpStopModule();

    /** Format for running not directly supported command bin/<command>. */
    protected abstract String formatHelpBinCommand();

    /**
     *  Format a no permission to execute a command on the server.
     */
    protected abstract String formatNoPermission(String parameter);

}
