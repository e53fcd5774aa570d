package com.sybase.djc.util;

import com.sybase.djc.bootstrap.StartApplication;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.rmi.iiop.client.UrlInfo;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 *  <code>ProviderUtil</code> provides utility routines used by the
 *  <code>com.sybase.djc</code> implementation. 
 */
public abstract class ProviderUtil
{
    /** 
     *  Starts the ApplicationServer <code>serverName</code> unless it is
     *  already running, and returns an <code>InitialContext</code> connected to it.
     *
     *  @param serverName the name of the server to start
     *  @param environment JNDI's environment
     *  @param  inProcess if true, the server thread is started in this process.
     *          otherwise, an external process is started.
     *  @param  factoryClassName the value of INITIAL_CONTEXT_FACTORY
     *          used for the returned context
     *  @return the connected {@link javax.naming.Context}
     *  @exception javax.naming.NamingException if the server could not be started
     *          or no URL is available
     */
    public
    static
    Context
    startServer(
        String        serverName,
        Hashtable     environment,
        boolean       inProcess,
        String        factoryClassName) throws NamingException
    {
        // Normalize the server name
        if (serverName.equals("default"))
        {
            serverName = ProcessInfo.getHostName();
        }

        // The map entry is claimed under the lock, so only the first caller for a server name
        // launches it; later callers skip straight to connecting until notifyStopped clears the
        // entry.
        boolean alreadyStarted = false;
        synchronized (_startMap)
        {
            if (_startMap.get(serverName) == null)
            {
                _startMap.put(serverName, Boolean.TRUE);
            }
            else
            {
                alreadyStarted = true;
            }
        }

        // Get the listener URLs of the server; they are used to check whether
        // the server is already running
        Object[] serverNameArgs = new Object[] {serverName};
        // Resolved by name through reflection, so this class has no compile-time dependency on the
        // server classes.
        List listeners = (List) JavaMethod.invokeStatic("com.sybase.djc.server.ApplicationServer.getIiopListeners(java.lang.String)", serverNameArgs);
        String url = null;
        String host = null;
        int port = 0;
        boolean alreadyRunning = false;

        // With no listener the url stays null, so a launch may still happen but the method ends
        // with "Missing URL".
        if (listeners.size() == 0)
        {
            // No listener is configured for the server
        }
        else
        {
            url = listeners.get(0).toString(); // we only use the first URL
            UrlInfo urlInfo = UrlInfo.getInstance(url);
            host = urlInfo.getHost();
            port = urlInfo.getPort();

            // The probe runs only for a name this process has not yet claimed.
            if (!alreadyStarted)
            {
                // If we have already started the server, the server thread is likely still starting up - so we cannot connect.
                alreadyRunning = SocketUtil.canConnect(host, port);
            }
        }

        // A server that already answers on its port, or that this process has already started, is
        // not launched again.
        if (!alreadyRunning && !alreadyStarted)
        {
            // Maximum time in seconds to wait for the server to start
            String maxWaitString = (String) environment.get("eas.server.maxStartupWait");
            long maxWait = 120; // 2 minute default
            if (maxWaitString != null && maxWaitString.length() > 0)
            {
                // A value that is not a number throws NumberFormatException here, before any
                // server is started.
                maxWait = Long.parseLong(maxWaitString);
            }
            // Zero or negative waits fall back to the 120 second default.
            if (maxWait <= 0)
            {
                maxWait = 120;
            }

            // Option to echo the ApplicationServer log to the local process stdout
            String echoLogStr = (String) environment.get("eas.server.echoLog");
            boolean echoLog = false;
            if (echoLogStr != null && echoLogStr.equalsIgnoreCase("true"))
            {
                echoLog = true;
            }
                        
            if (inProcess)
            {
                final String[] args;
                if (echoLog)
                {
                    args = new String[] {"com.sybase.djc.server.ApplicationServer", serverName, "-echoLog"};
                }
                else
                {
                    args = new String[] {"com.sybase.djc.server.ApplicationServer", serverName};
                }
                // A daemon thread so the server thread does not keep the JVM alive on its own.
                Thread serverThread =
                        new Thread()
                        {
                            {
                                setDaemon(true);
                            }

                            public void run()
                            {
                                StartApplication.main(args);
                            }
                        };
                serverThread.start();

                // Wait until the server has started
                boolean serverReady = false;
                // Polls about once per second, so maxWait counts seconds; 120 gives up to 120
                // checks.
                for (long i = 0; i < maxWait; i++)
                {
                    Boolean ready = (Boolean) JavaMethod.invokeStatic("com.sybase.djc.server.ApplicationServer.isReady(java.lang.String)", serverNameArgs);
                    if (ready.booleanValue())
                    {
                        serverReady = true;
                        break;
                    }
                    ThreadUtil.sleep(1000);
                }
                // The server entry is removed from _startMap after this failure, so a later call for the
                // same name will retry the launch.
                if (!serverReady)
                {
                    notifyStopped(serverName);
                    System.out.println("Error: Unable to start server: " + serverName);
                    throw new NamingException("Error: Unable to start server: " + serverName);
                }
            }
            else
            {
                // External process
                if (url != null)
                {
                    String command = FileUtil.platformPath(
                                         FileUtil.pretty(SystemProperties.getHome() + "/bin/run-server" + SystemUtil.getShellScriptSuffix())
                                     ) +
                                     " -x1 " +
                                     serverName +
                                     (echoLog ? " -echoLog" : "");
                    final ProcessUtil process = ProcessUtil.getInstance();
                    process.setEcho(echoLog);

                    // Runs the command on its own thread so this method can poll the port while
                    // the process runs; the output is printed only on a non-zero exit.
                    Thread serverThread =
                            new Thread()
                            {
                                {
                                    setDaemon(true);
                                }

                                public void run()
                                {
                                    process.run(command);
                                    int exitValue = process.exitValue();
                                    if (exitValue != 0)
                                    {
                                        System.out.println("Command: " + command);
                                        System.out.println("Status: " + exitValue);
                                        System.out.println("Output: " + process.getResult());
                                    }
                                }
                            };
                    serverThread.start();

                    // Print out the stack trace and output only after the first failed attempt
                    boolean printResult = true;

                    // Each attempt waits one minute
                    long numberStartAttempts = maxWait / 60;
                    if (numberStartAttempts == 0)
                    {
                        numberStartAttempts = 1;
                    }
                    boolean started = false;
                    for (long i = 0; i < numberStartAttempts; i++)
                    {
                        if (SocketUtil.waitUntilCanConnect(host, port, 60000))
                        {
                            started = true;
                            break;
                        }
                        // Only the first failed attempt prints diagnostics, so a slow start logs
                        // once rather than every minute.
                        if (printResult)
                        {
                            new Exception("Waiting for server to start...").printStackTrace();
                            System.out.println("Command: " + command);
                            System.out.println("Output: " + process.getResult());
                            printResult = false;
                        }
                    }
                    if (!started)
                    {
                        notifyStopped(serverName);
                        throw new NamingException("Error: Unable to start external server.");
                    }
                }
            }
        }

        // Connect using the first listener URL of the server
        if (url != null)
        {
            // Missing credentials default to empty strings
            Object principal = environment.get(Context.SECURITY_PRINCIPAL);
            Object credentials = environment.get(Context.SECURITY_CREDENTIALS);
            // Missing credentials become empty strings, since Properties rejects null values.
            String username = principal == null ?  "" : principal.toString();
            String password = credentials == null ? "" : credentials.toString();
            Properties props = new Properties();
            props.put(Context.INITIAL_CONTEXT_FACTORY, factoryClassName);
            props.put(Context.PROVIDER_URL, url);
            props.put(Context.SECURITY_PRINCIPAL, username);
            props.put(Context.SECURITY_CREDENTIALS, password);
            return new InitialContext(props);
        }
        else
        {
            throw new NamingException("Missing URL");
        }
    }

    /*
     *  Notifies the stoppage of a server.
     */
    public
    static
    void
    notifyStopped(String serverName)
    {
        // Called when a server stops so a later startServer call may launch it again.
        synchronized (_startMap)
        {
            _startMap.remove(serverName);
        }
    }

    /**
     * Maps server name to Boolean.TRUE; guarded by synchronizing on the map itself.
     */
    private static HashMap _startMap = new HashMap();
}
