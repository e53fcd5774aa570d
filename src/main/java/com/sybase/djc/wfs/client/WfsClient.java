package com.sybase.djc.wfs.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.DataProtection;
import com.sybase.djc.util.Base64Binary;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StreamUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.UTF8;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Client for the wfs file service, run as a command or called from code. Subclasses supply the
 * message methods, and the component supplies the instance.
 */
public abstract
class WfsClient
{
    public static final Component component =
        new Component(WfsClient.class);

    public static WfsClient getInstance()
    {
        // The cast assumes the component yields a WfsClient subclass, such as WfsClient_DJC.
        return (WfsClient) component.getInstance();
    }

    /**
     * Constructs a <code>WfsClient</code> instance.
     */
    public
    WfsClient()
    {
    }


    private String _currentServerURL = null;
    /**
     * Base URLs set by init; get uses only index 0, while put and delete walk every entry.
     */
    private ArrayList _urls;        // URLs of all servers in cluster
    /**
     * Basic auth credential, Base64 of UTF-8 "username:password", sent on every request.
     */
    private String _auth;


    //
    // Main routine to serve as general-purpose command line interface
    // for wfs.
    //
    public static void
    main(String[] args)
    {
        boolean ret = true;

        // Three or four arguments: target, command, file, and a second file that get and put
        // require.
        if (args.length < 3 || args.length > 4) {
            usage();
            return;
        }

        String name = null;
        boolean isCluster = false;
        String command = null;
        String file1 = null;
        String file2 = null;

        if (args[0].startsWith("cluster:")) {
            // Eight is the length of "cluster:", so "cluster:c1" yields the name "c1".
            name = args[0].substring(8);
            isCluster = true;
        }
        else {
            name = args[0];
        }

        command = args[1];
        file1 = args[2];
        if (args.length == 4)
            file2 = args[3];

        WfsClient client = WfsClient.getInstance();
        StringBuffer msg = new StringBuffer();

        try {
            // On failure, init leaves its reason in msg, which the finally block prints.
            ret = client.init(name, isCluster, msg);
            if (!ret)
                return;

            if (command.equals("get")) {
                if (file2 == null) {
                    usage();
                    return;
                }

                ret = client.get(file1, FileUtil.expandHomeRelativePath(file2),
                                 msg);
            }
            else if (command.equals("put")) {
                if (file2 == null) {
                    usage();
                    return;
                }

                ret = client.put(FileUtil.expandHomeRelativePath(file1),
                                 file2, false, msg);
            }
            else if (command.equals("delete")) {
                ret = client.delete(file1, false, msg);
            }
        }
        catch (Exception ex) {
            // An Exception counts as failure, so the exit code is 1.
            ret = false;
            ex.printStackTrace();
        }
        catch (Throwable t) {
            ret = false;
            t.printStackTrace();
        }
        finally {
            // The finally block runs even after an early return, so every path prints msg and
            // exits.
            if (msg.length() != 0) {
                System.out.println(msg.toString());
            }
            if (ret)
                System.exit(0);
            else
                System.exit(1);
        }
    }

    /**
     * Initialize a standalone server client.
     **/
    public boolean
    init(String server, StringBuffer msg)
    {
        return init(server, false, msg);
    }

    /**
     * Initialize as a standalone server or cluster client.
     **/
    public boolean
    init(String name, boolean isCluster, StringBuffer msg)
    {
        String server = null;
        String cluster = null;

        if (isCluster) {
            cluster = name;
            // The primary server is used only to look up stored credentials and build the login
            // message.
            server = getPrimaryServer(cluster);
        }
        else {
            server = name;
        }

        //
        // Get username and password associated with this server
        //
        String username = System.getProperty("djc.username", "");
        // An empty djc.username or djc.password property falls back to the credentials stored for
        // the server.
        if (username.length() == 0)
            username = DataProtection.getUsername(server);

        String password = System.getProperty("djc.password", "");
        if (password.length() == 0)
            password = DataProtection.getPassword(server, username);

        return init(cluster, server, username, password, msg);
    }

    /**
     * Download a file from designated server. Username and password are
     * required.
     */
    public boolean
    get(String name, String username, String password, String remoteFile,
        String localFile, StringBuffer msg)
    {
        return get(name, username, password, remoteFile, localFile,
                   false, msg);
    }

    /**
     * Download file from designated server or cluster. Username and password
     * are required.
     */
    public boolean
    get(String name, String username, String password, String remoteFile,
        String localFile, boolean isCluster, StringBuffer msg)
    {
        String cluster = null;
        String server = null;

        if (isCluster) {
            cluster = name;
            server = getPrimaryServer(cluster);
        }
        else {
            server = name;
        }

        boolean ret = init(cluster, server, username, password, msg);
        if (!ret)
            return ret;

        return get(remoteFile, localFile, msg);
    }


    /**
     * Download a file from designated remote server. Files are
     * downloaded from the first server only.
     */
    public boolean
    get(String remoteFile, String localFile, StringBuffer msg)
    {
        boolean ret = true;
        HttpURLConnection conn = null;

        try {
            // The file name is URL-encoded as a UTF-8 query parameter.
            URL url = new URL(_urls.get(0) + "/get?file=" +
                              URLEncoder.encode(remoteFile, "UTF-8"));

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Authorization", _auth);

            InputStream input;
            try {
                input = new BufferedInputStream(conn.getInputStream());
            }
            catch (FileNotFoundException ex) {
                // the server has no such file
                msg.append(errorFileDoesNotExist(remoteFile));
                msg.append("\n");
                return false;
            }

            localFile = FileUtil.expandHomeRelativePath(localFile);
            // Creates the directories for the local path before the file is opened.
            FileUtil.mkdirs(localFile);
            OutputStream output =
                new BufferedOutputStream(new FileOutputStream(localFile));

            StreamUtil.copy(input, output);

            input.close();
            output.close();

            // The status is checked only after the body has been copied, so a failed transfer can
            // leave a written local file.
            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK)
                throw new Exception("HTTP Response Code " + responseCode);
        }
        catch (Exception ex) {
            // A connect failure here counts as failure, because a single URL is treated as
            // non-cluster.
            ret = handleException((String) _urls.get(0), ex, false, msg);
        }

        return ret;
    }


    /**
     * Upload a file to designated server. Username and password are
     * required.
     */
    public boolean
    put(String name, String username, String password, String localFile,
        String remoteFile, StringBuffer msg)
    {
        return put(name, username, password, localFile, remoteFile, false,
                   false, msg);
    }

    /**
     * Upload file to designated server or cluster. Username and password
     * are required.
     */
    public boolean put(String name, String username, String password,
                       String localFile, String remoteFile,
                       boolean isCluster, boolean sync, StringBuffer msg)
    {
        String cluster = null;
        String server = null;

        if (isCluster) {
            cluster = name;
            server = getPrimaryServer(cluster);
        }
        else {
            server = name;
        }

        boolean ret = init(cluster, server, username, password, msg);
        if (!ret)
            return ret;

        return put(localFile, remoteFile, sync, msg);
    }


    /**
     * Upload a file to remote server(s).
     */
    public boolean put(String localFile, String remoteFile, StringBuffer msg)
    {
        return put(localFile, remoteFile, false, msg);
    }

    /**
     * Upload a file to remote server(s).
     *
     * @param sync   skip the server this process is running in.
     */
    public boolean put(String localFile, String remoteFile, boolean sync,
                       StringBuffer msg)
    {
        boolean ret = true;
        InputStream input = null;
        OutputStream output = null;

        // In case the calling program didn't remove single quotes
        if (localFile.startsWith("'") && localFile.endsWith("'")) {
            // Strips a surrounding pair of quotes, so "'a*.txt'" becomes "a*.txt".
            localFile = localFile.substring(1, localFile.length() - 1);
        }

        try {
            // Resolve wildcards
            if (localFile.indexOf("*") != -1) {

                // Everything before the first "*" is the base directory, and the rest, with "*"
                // put back, is the search pattern.
                String baseDir =
                    FileUtil.pretty(StringUtil.beforeFirst("*", localFile));
                baseDir = FileUtil.pretty(baseDir);

                String pattern =
                    "*" + StringUtil.afterFirst("*", localFile);

                List files =  FileUtil.findFiles(baseDir, pattern, true, false);

                Iterator i = files.iterator();
                while (i.hasNext()) {

                    String file = (String)i.next();
                    file = FileUtil.pretty(file);

                    // When the path has no separator, index 0 keeps the whole name.
                    int index = file.lastIndexOf(File.separator);
                    if (index == -1) {
                        index = 0;
                    }

                    // The kept part starts with the separator, so "d/x.txt" sent to "r" becomes
                    // "r//x.txt" on a "/" system.
                    String newRemoteFile = remoteFile + "/" +
                        file.substring(index, file.length());
                    // The first file that fails stops the rest; if no file matches, the result is
                    // still true.
                    if (!put(file, newRemoteFile, sync, msg))
                        return false;
                }

                return true;
            }

            File fileToPut = new File(localFile);
            if (!fileToPut.exists()) {
                msg.append(errorFileDoesNotExist(localFile));
                return false;
            }

            input = new BufferedInputStream(new FileInputStream(fileToPut));

            int i = 0;
            // Uploads to each server in order; in a cluster a connect failure moves on to the
            // next server, and any other failure leaves the loop.
            for (i = 0; i < _urls.size(); i++) {
                try {

                    HttpURLConnection conn = null;
                    URL url = new URL((String) _urls.get(i) + "/put?file=" +
                                      URLEncoder.encode(remoteFile, "UTF-8"));


                    // Skip uploading to the server this process runs in
                    if (sync && _currentServerURL != null &&
                        _urls.get(i).equals(_currentServerURL))
                        continue;

                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Authorization", _auth);
                    conn.setDoOutput(true);

                    try {
                        // Enable Chunked Transfer-Encoding if supported
                        Class clazz = conn.getClass();
                        // Chunked streaming is set through reflection, so it is used only where
                        // the connection supports it; any failure is ignored.
                        Method method =
                            clazz.getMethod("setChunkedStreamingMode",
                                            new Class[] { Integer.TYPE });
                        method.invoke(conn, new Integer(CHUNK_LENGTH));
                    }
                    catch (Exception ignore) {}

                    // Each server gets the file content from the start
                    if (input == null)
                        input = new BufferedInputStream(new FileInputStream(fileToPut));

                    output = new BufferedOutputStream(conn.getOutputStream());
                    StreamUtil.copy(input, output);
                    output.close();
                    output = null;
                    input.close();
                    input = null;

                    int responseCode = conn.getResponseCode();
                    if (responseCode != HttpURLConnection.HTTP_OK)
                        throw new Exception("HTTP Response Code " +
                                            responseCode);
                }
                catch (Exception ex) {
                    // i names the server that failed; for a cluster, a connect failure still
                    // returns true and the next server is tried.
                    ret = handleException((String) _urls.get(i), ex,
                                          _urls.size() > 1, msg);
                    if (!ret)
                        break;
                }
                finally {
                    if (input != null) {
                        input.close();
                        input = null;
                    }

                    if (output != null) {
                        output.close();
                        output = null;
                    }
                }
            }
        }
        catch (Exception ex) {
            // Failures outside the per-server loop, such as opening the file, are reported against
            // the local path.
            ret = handleException(localFile, ex, _urls.size() > 1, msg);
        }

        return ret;
    }

    /**
     * Delete a file from designated server or cluster. Username and password
     * are required.
     */
    public boolean delete(String name, String username, String password,
                          String remoteFile, boolean isCluster, boolean sync,
                          StringBuffer msg)
    {
        String cluster = null;
        String server = null;

        if (isCluster) {
            cluster = name;
            server = getPrimaryServer(cluster);
        }
        else {
            server = name;
        }

        boolean ret = init(cluster, server, username, password, msg);
        if (!ret)
            return ret;

        return delete(remoteFile, sync, msg);
    }


    /**
     * Delete file from remote server(s).
     */
    public boolean delete(String remoteFile, StringBuffer msg)
    {
        return delete(remoteFile, false, msg);
    }

    /**
     * Delete file from remote server(s).
     *
     * @param sync  skip the server this process is running in
     */
    public boolean delete(String remoteFile, boolean sync, StringBuffer msg)
    {
        boolean ret = true;

        try {
            int i = 0;
            for (i = 0; i < _urls.size(); i++) {
                try {
                    HttpURLConnection conn = null;
                    URL url = new URL((String) _urls.get(i) + "/delete?file=" +
                                      URLEncoder.encode(remoteFile, "UTF-8"));


                    // Skip deleting from the server this process runs in
                    if (sync && _currentServerURL != null &&
                        _urls.get(i).equals(_currentServerURL))
                        continue;


                    conn = (HttpURLConnection) url.openConnection();
                    // Delete uses GET on the /delete path, with the file name URL-encoded.
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Authorization", _auth);

                    int responseCode = conn.getResponseCode();
                    if (responseCode != HttpURLConnection.HTTP_OK)
                        throw new Exception("HTTP Response Code " +
                                            responseCode);
                }
                catch (Exception ex) {
                    // As in put, a cluster connect failure moves on to the next server, and any
                    // other failure ends the loop.
                    ret = handleException((String) _urls.get(i), ex,
                                          _urls.size() > 1, msg);
                    if (!ret)
                        break;
                }
            }
        }
        catch (Exception ex) {
            ret = handleException(remoteFile, ex, _urls.size() > 1, msg);
        }

        return ret;
    }


    /**
     * Initialize a standalone server client or cluster.
     */
    protected boolean
    init(String cluster, String server, String username, String password,
         StringBuffer msg)
    {
        //
        // Disallow unauthenticated access
        //
        if (username == null || password == null) {
            msg.append(formatLoginRequired(server));
            msg.append("\n");
            return false;
        }

        _auth = Base64Binary.toString(
            UTF8.fromString(username + ":" + password));

        if (cluster != null) {

            // If the cluster has no stored properties, _urls is left as it was, which may be null.
            PropertyMap props =
                Repository.getInstance().getProperties(
                    "com.sybase.djc.server.Cluster", cluster);

            if (props != null) {

                _urls = new ArrayList();

                String serversStr = props.getProperty("servers", "");

                List servers = null;

                // "none" or empty means no servers, and "all" takes every application server
                // instance.
                if (serversStr.equals("none") || serversStr.equals("")) {
                    msg.append(noServersInCluster());
                    msg.append("\n");
                    return false;
                }
                else if (serversStr.equals("all")) {
                    new StringBuffer();

                    servers = Repository.getInstance().
                        getInstanceNames("com.sybase.djc.server.ApplicationServer");
                }
                else {
                    servers = ListUtil.getCommaSeparatedList(serversStr);
                }

                Iterator i = servers.iterator();
                while (i.hasNext()) {
                    String name = (String) i.next();

                    _urls.add(getURL(name));
                }
            }
        }
        else {
            _urls = new ArrayList();
            _urls.add(getURL(server));
        }

        //
        // If this process is running in a server then the current server name
        // will be set. This allows us to skip uploading to "ourself" when
        // we upload to the cluster from the server.
        //
        String currentServer = ProcessInfo.getServerName();
        // Only set when running inside a server, so sync skips nothing when the client runs
        // outside one.
        if (currentServer != null)
            _currentServerURL = getURL(currentServer);

        return true;
    }

    /**
     * Returns the primary server of the given cluster.
     */
    protected String getPrimaryServer(String cluster)
    {
        PropertyMap props =
            Repository.getInstance().getProperties("com.sybase.djc.server.Cluster",
                                                   cluster);
        // Throws if the cluster has no properties; returns an empty string if no primary is set.
        return props.getProperty("clusterPrimary", "");
    }

    /**
     * Appends an error message for the exception and returns whether
     * the operation may be considered successful.
     */
    protected boolean
    handleException(String url, Exception ex, boolean isCluster,
                    StringBuffer msg)
    {
        // Returns whether the operation may still count as a success. Status codes are found by
        // text, with a leading space before " 401", " 403" and " 500".
        boolean ret = true;
        String message = ex.toString();

        //
        // Handle authorization errors specially
        //
        if (message.indexOf(" 401") != -1) {
            msg.append(errorLoginFailed());
            msg.append("\n");
            ret = false;
        }
        else if (message.indexOf(" 403") != -1) {
            msg.append(errorAccessDenied());
            msg.append("\n");
            ret = false;
        }
        else if (message.indexOf(" 500") != -1) {
            msg.append(errorServerInternal(url));
            msg.append("\n");
            ret = false;
        }
        else if (ex instanceof FileNotFoundException) {
            ret = false;
        }
        else {
            // Connect errors print their stack only in verbose mode; any other error always prints
            // it.
            if (SystemProperties.verbose() ||
                message.indexOf(ConnectException.class.getName()) == -1)
                ex.printStackTrace();

            msg.append(errorConnectFailed(url));
            msg.append("\n");

            // For a cluster, an unreachable server is reported but does not fail the operation.
            if (!isCluster)
                ret = false;
        }

        return ret;
    }



    protected static void usage()
    {
        System.out.println("Usage: wfs [ -svr <server> -cluster <cluster> ] get <remote-file> <local-file>");
        System.out.println("   or: wfs [ -svr <server> -cluster <cluster> ] put <local-file> <remote-file>");
        System.out.println("   or: wfs [ -svr <server> -cluster <cluster> ] delete <remote-file>");
    }

    private String
    getURL(String server)
    {
        //
        // This method tries to resolve the base URL of a server (DJC server
        // or wfs file service)
        //
        // The various forms:
        //
        //     <instance>
        //     <host>:<port>
        //     http[s]://<host>:<port>/<web-app>
        //

        if (server.indexOf(':') != -1 || server.indexOf('/') != -1) {
            // "host:port" with no slash gets an http scheme; a value with a slash is left as
            // given.
            if (server.indexOf(":") != -1 && server.indexOf("/") == -1)
                server = "http://" + server;
        }
        else {
            PropertyMap serverProps =
                Repository.getInstance().getOptionalProperties(
                    "com.sybase.djc.server.ApplicationServer", server);

            // A missing or empty host.name falls back to the instance name itself.
            String serverHost = serverProps.getProperty("host.name", server);
            if (serverHost == null || serverHost.length() == 0) {
                serverHost = server;
            }

            List httpListeners =
                ListUtil.getCommaSeparatedList(
                    serverProps.getProperty("httpListeners", ""));

            // Only the first HTTP listener is used, and its ${host.name} is replaced by the
            // server's host.
            if (httpListeners.size() > 0) {
                String listener = (String) httpListeners.get(0);
                PropertyMap listenerProps =
                    Repository.getInstance().getOptionalProperties(
                        "com.sybase.djc.server.SocketListener", listener);

                String protocol = listenerProps.getProperty("protocol",
                                                            "http");
                String host = listenerProps.getProperty("host", serverHost);
                String port = listenerProps.getProperty("port", "8000");

                host = StringUtil.replace(host, "${host.name}", serverHost);
                server = protocol + "://" + host + ":" + port;
            }
            else {
                // With no listener, the instance name is used as the host, on port 8000.
                server = "http://" + server + ":8000";
            }
        }

        // A trailing slash makes getFile return "/" for a bare host, which then becomes /wfs.
        if (!server.endsWith("/"))
            server += "/";

        try {
            URL url = new URL(server);
            String protocol = url.getProtocol();
            String host = url.getHost();
            int port = url.getPort();
            String webApp = url.getFile();

            if (port == -1)
                port = 8000;

            if (webApp == null || webApp.equals("") || webApp.equals("/"))
                webApp = "/wfs";

            return protocol + "://" + host + ":" + port + webApp;
        }
        catch (Exception ex) {
            throw new SystemException("\nURL: " + server, ex);
        }
    }

    //------------------------------------------------------------------
    //  Log Messages
    //------------------------------------------------------------------

    /**
     * Login is required. Please login first using the following command:
     *
     *     wlogin ${server}
     *
     * Then re-issue your command.
     * @djc.log.format server
     */
    protected abstract String formatLoginRequired(String server);

    /**
     * Connect Failed. Please check if the server at URL ${url} is running.
     * @djc.log.message url
     */
    protected abstract String errorConnectFailed(String url);

    /**
     * Server Internal Error. Please check the log for server at URL ${url}.
     * @djc.log.message url
     */
    protected abstract String errorServerInternal(String url);

    /**
     * Login Failed. Please check if you used the correct username and password.
     * @djc.log.message
     */
    protected abstract String errorLoginFailed();

    /**
     * Access Denied. You do not have permission to execute the requested
     * operation.
     * @djc.log.message
     */
    protected abstract String errorAccessDenied();


    /**
     * No servers in cluster.
     */
    protected abstract String noServersInCluster();

    /**
     * The file '${fileName}' does not exist.
     */
    protected abstract String errorFileDoesNotExist(String fileName);

    /**
     * 2097152 bytes, which is 2 MB, per chunk.
     */
    private static int CHUNK_LENGTH = 2097152;
}
