/*
 * Runs an administrative command string on one server or on every server of a cluster. The call
 * goes over HTTP or, when the target is this machine and an AdminCommand class can be loaded,
 * through reflection in this process. main turns command-line arguments into a target name, an
 * optional wait time and a command, then calls init and run; callers can also use the public init
 * and run overloads. init resolves server and cluster names into base URLs in _urls from
 * repository properties and builds _auth from the credentials, so it must succeed before
 * run(command, ...) is used. run walks _urls in order, sends output to System.out or to the buffer
 * set up by captureOutput, and hands each failure to handleException, which appends a message to
 * the caller's StringBuffer and decides whether to go on. The message texts come from abstract
 * methods that a subclass such as WshClient_DJC supplies.
 */
package com.sybase.djc.wsh.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.DataProtection;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.Base64Binary;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StreamUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.UTF8;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class WshClient
{
    //--------------------------------------------------------------------------
    // component
    //--------------------------------------------------------------------------
    static public final Component component = new Component(WshClient.class);

    /**
     * Returns the object held by the static component, cast to WshClient; since WshClient is
     * abstract, a successful cast means that object is a subclass instance.
     */
    static public WshClient getInstance()
    { return (WshClient)component.getInstance(); }

    //--------------------------------------------------------------------------
    // static methods
    //--------------------------------------------------------------------------
    static public void main(
        String args[])
    {
        // ret decides the exit status in the finally block: 0 when true, 1 when false.
        boolean ret = true;
        // With fewer than two arguments the usage line is printed and main returns without calling
        // System.exit.
        if (args.length < 2)
        {
            usage();
            return;
        }

        // parse arguments
        String name = null;
        boolean isCluster = false;
        int startArg = 1;
        int waitTime = 0;
        // The prefix cluster: is eight characters long, so cluster:c1 yields the cluster name c1.
        if (args[0].startsWith("cluster:"))
        {
            name = args[0].substring(8);
            isCluster = true;
            // Scans the options after a cluster name until the first argument that does not start
            // with '-'. Each -t or -T takes the next argument as a wait time in seconds and moves
            // startArg past both, so cluster:c1 -t 5 deploy x gives waitTime 5, startArg 3 and the
            // command deploy x. A dash argument other than -t or -T leaves startArg alone, so it
            // stays part of the command.
            for (int i = 1; i < args.length; ++i)
            {
                String arg = args[i];
                if (arg.equals("-t") || arg.equals("-T"))
                {
                    // wait time
                    if (++i >= args.length)
                    {
                        usage();
                        return;
                    }

                    // A non-integer value such as -t x also ends in usage, and main returns
                    // without setting an exit status.
                    try
                    {
                        waitTime = Integer.parseInt(args[i]);
                        startArg += 2;
                    }
                    catch (NumberFormatException nfe)
                    {
                        usage();
                        return;
                    }
                }
                if (!arg.startsWith("-"))
                    break;
            }
        }
        else
            name = args[0];

        // get command
        StringBuffer command = new StringBuffer();
        // Rejoins the remaining arguments with single spaces; an empty argument is written as two
        // quote characters so it still holds its place, e.g. set, an empty string and x give set
        // "" x.
        for (int i = startArg, n = args.length; i < n; ++i)
        {
            String arg = args[i];
            if (command.length() != 0)
                command.append(' ');
            if (arg.length() == 0)
                command.append("\"\"");
            else
                command.append(arg);
        }

        // run
        WshClient client = WshClient.getInstance();
        StringBuffer msg = new StringBuffer();
        try
        {
            // When init fails, msg already holds the reason; the return still passes through
            // finally, which prints it and exits with status 1.
            ret = client.init(name, isCluster, waitTime, msg);
            if (!ret)
                return;
            ret = client.run(command.toString(), msg);
        }
        catch (Exception ex)
        { ex.printStackTrace(); }
        finally
        {
            // The finally block prints any collected message and ends the JVM with System.exit,
            // also after an exception was printed, in which case ret keeps its last value.
            if (msg.length() != 0)
                System.out.println(msg.toString());
            if (ret)
                System.exit(0);
            else
                System.exit(1);
        }
    }

    //--------------------------------------------------------------------------
    // constructors
    //--------------------------------------------------------------------------
    public WshClient()
    { _captureOutput = null;
      // _urls and _auth stay null here; only the protected init assigns them, so run needs a
      // successful init first.
      _currentServerURL = null;
      _isCluster = false;
      _waitTime = 0; }

    //--------------------------------------------------------------------------
    // methods
    //--------------------------------------------------------------------------
    public boolean init(
        String server,
        StringBuffer    msg)
    { return init(server, false, msg); }

    /**
     * Stores the wait time that run pauses between servers, then resolves the target as the
     * three-argument overload does.
     */
    public boolean init(
        String    name,
        boolean      isCluster,
        int              waitTime,
        StringBuffer    msg)
    { _waitTime = waitTime;
      return init(name, isCluster, msg); }

    /**
     * For a cluster, the cluster's primary server stands in as the server whose stored credentials
     * are looked up.
     */
    public boolean init(
        String    name,
        boolean      isCluster,
        StringBuffer    msg)
    {
        String server   = null;
        String cluster  = null;
        if (isCluster)
        {
            cluster = name;
            server  = getPrimaryServer(cluster);
        }
        else
            server = name;

        // Credentials come from the system properties djc.username and djc.password first; an
        // empty or missing property falls back to DataProtection for that server, and the password
        // lookup uses whichever username was found. A null result from either makes the protected
        // init report that login is required.
        String username = System.getProperty("djc.username", "");
        if (username.length() == 0)
            username = DataProtection.getUsername(server);
        String password = System.getProperty("djc.password", "");
        if (password.length() == 0)
            password = DataProtection.getPassword(server, username);

        return init(cluster, server, username, password, msg);
    }

    /**
     * Single-server form with sync off: resolves the name, initializes with the given credentials
     * and runs the command.
     */
    public boolean run(
        String    name,
        String    username,
        String    password,
        String    command,
        StringBuffer    msg)
    { return run(name, username, password, command, false, false, msg); }

    /**
     * Same as the overload below, but first records the wait time in seconds between servers.
     */
    public boolean run(
        String    name,
        String    username,
        String    password,
        String    command,
        boolean      isCluster,
        int              waitTime,
        boolean          sync,
        StringBuffer    msg)
    { _waitTime = waitTime;
      return run(name, username, password, command, isCluster, sync, msg); }

    /**
     * Unlike the public init, the credentials are passed in rather than read from system
     * properties or DataProtection; a false init result is returned at once, with the reason in
     * msg.
     */
    public boolean run(
        String    name,
        String    username,
        String    password,
        String    command,
        boolean      isCluster,
        boolean          sync,
        StringBuffer    msg)
    {
        String cluster  = null;
        String server   = null;
        if (isCluster)
        {
            cluster = name;
            server  = getPrimaryServer(cluster);
        }
        else
            server = name;

        boolean ret = init(cluster, server, username, password, msg);
        if (!ret)
            return ret;

        return run(command, sync, msg);
    }

    /**
     * Replaces any earlier capture buffer with an empty one; from then on run copies command
     * output there instead of writing it to System.out.
     */
    public void captureOutput()
    { _captureOutput = new ByteArrayOutputStream(); }

    public void printOutput()
    {
        // Needs captureOutput to have been called, because getOutputLines reads _captureOutput.
        List lines = getOutputLines();
        Iterator i = lines.iterator();
        while (i.hasNext())
        {
            String line = (String)i.next();
            System.out.println(line);
        }
    }

    /**
     * Decodes the captured bytes with the platform default charset and splits them into lines
     * without terminators. The buffer is not cleared, so a later call also returns lines from
     * earlier runs. If captureOutput was never called, _captureOutput is null and this throws
     * NullPointerException.
     */
    public List getOutputLines()
    {
        try
        {
            List lines = new LinkedList();
            ByteArrayInputStream bytes = new ByteArrayInputStream(_captureOutput.toByteArray());
            BufferedReader input = new BufferedReader(new InputStreamReader(bytes));
            String line;
            while ((line = input.readLine()) != null)
                lines.add(line);
            return lines;
        }
        catch (IOException ex)
        { throw new SystemException(ex); }
    }

    //--------------------------------------------------------------------------
    // protected methods
    //--------------------------------------------------------------------------
    protected boolean init(
        String cluster,
        String server,
        String username,
        String password,
        StringBuffer    msg)
    {
        if (username == null || password == null)
        {
        	String scriptSuffix = "";
        	if (!SystemUtil.isWindows())
        		scriptSuffix = ".sh";
        	String serverUrl = server;
        	if (cluster == null)
        		serverUrl = getURL(server, true);
            msg.append(formatLoginRequired(scriptSuffix, serverUrl));
            msg.append("\n");
            return false;
        }

        // _auth holds the Base64 form of the UTF-8 bytes of username:password and is sent
        // unchanged as the Authorization header of every HTTP request in run.
        _auth = Base64Binary.toString(UTF8.fromString(username + ":" + password));
        if (cluster != null)
        {
            PropertyMap props = Repository.getInstance()
                                          .getProperties("com.sybase.djc.server.Cluster", cluster);
            if (props != null)
            {
                _urls = new ArrayList();
                String      serversStr = props.getProperty("servers", "");
                List servers    = null;
                // none or an empty value means there is nothing to run on, which fails init with
                // the no-servers text.
                if (serversStr.equals("none") || serversStr.equals(""))
                {
                    msg.append(noServersInCluster());
                    msg.append("\n");
                    return false;
                }
                // all targets every ApplicationServer instance in the repository; any other value
                // is a comma-separated list, so s1,s2 yields two entries in _urls, each made into
                // a base URL by getURL.
                if (serversStr.equals("all"))
                {
                    servers = Repository.getInstance().getInstanceNames("com.sybase.djc.server.ApplicationServer");
                }
                else
                    servers = ListUtil.getCommaSeparatedList(serversStr);
                Iterator i = servers.iterator();
                while (i.hasNext())
                {
                    String name = (String)i.next();
                    _urls.add(getURL(name));
                }
            }
            _isCluster = true;
        }
        else
        {
            _urls = new ArrayList();
            _urls.add(getURL(server));
        }

        // A non-null server name means this code runs inside a server; its own URL is kept so that
        // a sync run can skip it.
        String currentServer = ProcessInfo.getServerName();
        if (currentServer != null)
            _currentServerURL = getURL(currentServer);

        return true;
    }

    public boolean run(
        String command,
        StringBuffer    msg)
    { return run(command, false,msg); }

    /**
     * Sends the command to each URL in _urls in order and returns false as soon as handleException
     * says to stop, true otherwise. With sync set, the URL of the server this process runs in is
     * skipped. Each iteration first tries a local call through AdminCommand and falls back to
     * HTTP.
     */
    public boolean run(
        String command,
        boolean sync,
        StringBuffer    msg)
    {
        boolean ret = true;
        // conn and i live outside the loop body so the catch block can pass the connection and the
        // failing URL to handleException.
        HttpURLConnection conn = null;
        int i = 0;
        for (; i < _urls.size(); ++i)
        {
            // Each server gets its own try, so a server that cannot be reached, where that is
            // not fatal, does not keep the command from the servers after it.
            try
            {
                URL url = new URL((String)_urls.get(i) + "/run");
                if (sync && _currentServerURL != null
                    && _urls.get(i).equals(_currentServerURL))
                {
                    continue;
                }

                String hostname = url.getHost();
                InputStream input = null;
                boolean localCall = false;
                // Look up AdminCommand through the classloader, if present
                Class admCmd = null;
                Method instance = null;
                Method run = null;
                Method builtIn = null;

                boolean admCmdFound = false;
                // AdminCommand is looked up by name through this class's loader on every
                // iteration. getInstance(), run(PrintWriter, String, String) and
                // isBuiltinCommand(String) must all be found, or admCmdFound stays false and the
                // command goes over HTTP.
                try
                {
                    admCmd = getClass().getClassLoader().loadClass("com.sybase.djc.wsh.AdminCommand");
                    Class[] parameters = new Class[0];
                    instance = admCmd.getMethod("getInstance", parameters);
                    parameters = new Class[3];
                    parameters[0] = PrintWriter.class;
                    parameters[1] = String.class;
                    parameters[2] = String.class;
                    run = admCmd.getMethod("run", parameters);
                    parameters = new Class[1];
                    parameters[0] = String.class;
                    builtIn = admCmd.getMethod("isBuiltinCommand", parameters);
                    admCmdFound = true;
                }
                catch (ClassNotFoundException cnfe)
                {
                }
                catch (NoSuchMethodException nsme)
                {
                }
                catch (SecurityException se)
                {
                }
                // In a client process, a host of localhost or this machine's host name counts as
                // local whatever the port. In any other process the host must equal this machine's
                // name and one of the application server's HTTP listeners must have the URL's host
                // and port.
                if (admCmdFound && ProcessInfo.isClient())
                {
                    if (hostname.equals("localhost")
                        || hostname.equalsIgnoreCase(ProcessInfo.getHostName()))
                    {
                        localCall = true;
                    }
                }
                else if (admCmdFound && hostname.equalsIgnoreCase(ProcessInfo.getHostName()))
                {
                    ApplicationServer server = ApplicationServer.getInstance();
                    List httpList = server.getHttpListeners();
                    for (int j = 0; j < httpList.size(); j++)
                    {
                        SocketListener sl = (SocketListener) httpList.get(j);
                        String host = sl.getHost();
                        int port = sl.getPort();
                        if (hostname.equalsIgnoreCase(host) && port == url.getPort())
                        {
                            localCall = true;
                        }
                    }
                }
                if (localCall)
                {
                    String origCommand = command;
                    ByteArrayOutputStream ba = new ByteArrayOutputStream();
                    PrintWriter pw = new PrintWriter(ba);
                    // Split the command from its parameters
                    int spacePos = command.indexOf(' ');
                    String parameters = "";
                    if (spacePos != -1)
                    {
                        parameters = command.substring(spacePos).trim();
                        parameters = StringUtil.processTildeNotation(parameters);
                        command = command.substring(0, spacePos);
                    }
                    // Check for built-in functions
                    Object[] paramArray = new Object[1];
                    paramArray[0] = command;
                    Boolean isBuiltIn = (Boolean) builtIn.invoke(null, paramArray);
                    // Built-in commands and any command starting with undeploy, in any letter
                    // case, are not run locally; the full original command is restored for the
                    // HTTP request.
                    if (isBuiltIn || command.toLowerCase().startsWith("undeploy"))
                    {
                        // Built-in functions and undeploy are sent over http.
                        localCall = false;
                        command = origCommand;
                    }
                    else
                    {
                        // getInstance is invoked without a target object, and the command runs
                        // with its output written to pw; the flushed bytes become the input
                        // handled below, just like an HTTP response body. command is restored
                        // afterwards because it was cut to its first word, and the next server and
                        // the server-ping check in the catch need the full text.
                        Object o = instance.invoke(null, null);
                        paramArray = new Object[3];
                        paramArray[0] = pw;
                        paramArray[1] = command;
                        paramArray[2] = parameters;
                        run.invoke(o, paramArray);
                        pw.flush();
                        input = new ByteArrayInputStream(ba.toByteArray());
                        ba.close();
                        pw.close();
                        localCall = true;
                        command = origCommand;
                    }
                }
                if (!localCall)
                {
                    // setDoOutput makes HttpURLConnection send a POST; the body is command=
                    // followed by the URL-encoded command plus CRLF, so server-ping is sent as
                    // command=server-ping%0D%0A.
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Authorization", _auth);
                    OutputStream output = conn.getOutputStream();
                    output.write(UTF8.fromString("command=" + URLEncoder.encode(command + "\r\n","UTF-8")));
                    output.close();
                    input = conn.getInputStream();
                }
                // Output from either path goes into the capture buffer when captureOutput was
                // called, otherwise to StreamUtil.echo with System.out.
                if (_captureOutput != null)
                    StreamUtil.copy(input, _captureOutput);
                else
                    StreamUtil.echo(input, System.out);
                input.close();
                if (!localCall)
                {
                    // The status is checked only after the body was read; a code other than 200
                    // becomes an exception whose text, e.g. HTTP Response Code 500,
                    // handleException matches by its number.
                    int responseCode = conn.getResponseCode();
                    if (responseCode != HttpURLConnection.HTTP_OK)
                        throw new Exception("HTTP Response Code " + responseCode);
                    // Pauses _waitTime seconds between HTTP servers but not after the last URL;
                    // with a wait of 5 and three URLs reached over HTTP that makes two 5-second
                    // pauses. A local call does not pause.
                    if (_waitTime > 0 && i + 1 < _urls.size())
                    {
                        try
                        { Thread.sleep(_waitTime * 1000); }
                        catch (Exception ex) { }
                    }
                }
            }
            catch (Exception ex)
            {
                // A failed server stops the loop only when handleException returns false: always
                // for 401, 403 and 500, and for connect failures only when there is at most one
                // URL or the command is server-ping.
                ex.printStackTrace();
                ret = handleException((String)_urls.get(i), conn, ex,
                                      // fail on connect errors for a single server or for "server-ping"
                                      _urls.size() <= 1 || command.equals("server-ping"), msg);
                if (!ret)
                    break;
            }
        }
        return ret;
    }

    /**
     * Returns the clusterPrimary property of the named cluster from the repository, or an empty
     * string when that property is not set.
     */
    protected String getPrimaryServer(String cluster)
    {
        PropertyMap props =
            Repository.getInstance().getProperties("com.sybase.djc.server.Cluster",
                                                   cluster);
        return props.getProperty("clusterPrimary", "");
    }

    /**
     * Classifies the failure by searching the exception's text for " 401", " 403" and " 500", in
     * that order, appends the matching message to msg and returns false so run stops. Any other
     * text counts as a connect failure, which returns false only when failOnConnect is set. For
     * that case the stack trace is printed again only in verbose mode, and only when the text does
     * not name ConnectException.
     */
    protected boolean handleException(
        String url,
        HttpURLConnection conn,
        Exception           ex,
        boolean             failOnConnect,
        StringBuffer    msg)
    {
        boolean ret = true;
        String message = ex.toString();
        if (message.indexOf(" 401") != -1)
        {
            msg.append(errorLoginFailed());
            msg.append("\n");
            ret = false;
        }
        else if (message.indexOf(" 403") != -1)
        {
            msg.append(errorAccessDenied());
            msg.append("\n");
            ret = false;
        }
        else if (message.indexOf(" 500") != -1)
        {
            msg.append(errorServerInternal(url));
            msg.append("\n");
            ret = false;
        }
        else
        {
            if (SystemProperties.verbose()
                && (message.indexOf(ConnectException.class.getName()) == -1))
                ex.printStackTrace();
            msg.append(errorConnectFailed(url));
            msg.append("\n");
            ret = !failOnConnect;
        }
        return ret;
    }

    protected static void usage()
    {
        System.out.println(
            "Usage: wsh [ -svr <server> | -cluster <cluster> ] <command>");
    }

    //--------------------------------------------------------------------------
    // private data
    //--------------------------------------------------------------------------
    private String                   _auth;
    /**
     * Base URLs of the target servers in run order, each built by getURL; run appends /run to
     * each.
     */
    private ArrayList                _urls;
    /**
     * Receives command output when not null; null sends output to System.out.
     */
    private ByteArrayOutputStream    _captureOutput;
    /**
     * URL of the server this process runs in, or null otherwise; compared with the _urls entries
     * when run is called with sync.
     */
    private String                   _currentServerURL;
    private boolean                  _isCluster;
    /**
     * Seconds that run waits between consecutive HTTP servers; 0 means no pause.
     */
    private int                      _waitTime;

    //--------------------------------------------------------------------------
    private String getURL(String server)
    {
        // Returns the full form, including the web-app path.
        return getURL(server, false);
    }

    /**
     * Turns a server name, a host:port pair or a full URL into a base URL. A bare name with no ':'
     * or '/' is looked up in the repository. Its host.name defaults to the name itself, and its
     * first HTTP listener supplies protocol, host and port, defaulting to http, that host and
     * 8000, with ${host.name} in the listener host replaced by that host.
     */
    private String getURL(String server, boolean local)
    {
        if ((server.indexOf(':') == -1) && (server.indexOf('/') == -1))
        {
            PropertyMap serverProps = Repository.getInstance()
                    .getOptionalProperties("com.sybase.djc.server.ApplicationServer", server);
            String serverHost = serverProps.getProperty("host.name", server);
            if (serverHost == null || serverHost.length() == 0)
                serverHost = server;
            List httpListeners = ListUtil
                    .getCommaSeparatedList(serverProps.getProperty(
                        "httpListeners", ""));
            if (httpListeners.size() > 0)
            {
                String listener = (String) httpListeners.get(0);
                PropertyMap listenerProps = Repository.getInstance()
                        .getOptionalProperties("com.sybase.djc.server.SocketListener", listener);
                String protocol = listenerProps.getProperty("protocol", "http");
                String host = listenerProps.getProperty("host", serverHost);
                String port = listenerProps.getProperty("port", "8000");
                host = StringUtil.replace(host, "${host.name}", serverHost);
                server = protocol + "://" + host + ":" + port;
            }
            else
            {
                server = "http://" + server + ":8000";
            }
        }
        else if ((server.indexOf(":") != -1) && (server.indexOf("/") == -1))
        {
            server = "http://" + server;
        }

        if (local)
            return server;
        if (!server.endsWith("/"))
            server += "/";

        try
        {
            URL url = new URL(server);
            String protocol = url.getProtocol();
            String host = url.getHost();
            int port = url.getPort();
            String webApp = url.getFile();
            if (port == -1)
                port = 8000;
            if (webApp == null || webApp.equals("") || webApp.equals("/"))
                webApp = "/wsh";
            return protocol + "://" + host + ":" + port + webApp;
        }
        catch (Exception ex)
        { throw new SystemException("\nURL: " + server, ex); }
    }

    //--------------------------------------------------------------------------
    // abstract methods
    //--------------------------------------------------------------------------
    protected abstract String formatLoginRequired(
        String scriptSuffix,
        String server);

    /**
     * errorConnectFailed and errorServerInternal receive the base URL of the server that failed,
     * as handleException passes it.
     */
    protected abstract String errorConnectFailed(
        String url);

    protected abstract String errorServerInternal(
        String url);

    protected abstract String errorLoginFailed();

    protected abstract String errorAccessDenied();

    protected abstract String noServersInCluster();
}
