package com.sybase.jaguar.management.jagtool;

import SybCert.SybCertInterface;

import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.JCMPingOperations;
import com.sybase.jaguar.system.ManagementOperations;
import com.sybase.jaguar.system.MonitoringOperations;
import com.sybase.jaguar.system.RepositoryOperations;

/**
 * The context a command runs in: where the server is and who the user is,
 * and the server objects (repository, deployment, management, monitoring,
 * ping, certificates) the commands call.  JTContext reaches a running server
 * over IIOP; LocalJTContext works on the local repository without a server.
 */
public abstract class BaseJTContext {

    // The resources for this class
    private static JTResourceManager _resources = new JTResourceManager(BaseJTContext.class);

    // The system property that can name a commands file
    private static final String COMMAND_FILE_PROP = "jagtool.commands";

    // The server objects, looked up when first used
    protected org.omg.CORBA.ORB _orb;
    /**
     * The subclasses' getters cache these on first use. JTContext clears them all in initialize,
     * so none outlives its session.
     */
    protected RepositoryOperations _repositoryOperations;
    protected DeploymentOperations _deploymentOperations;
    protected ManagementOperations _managementOperations;
    protected MonitoringOperations _monitoringOperations;
    protected JCMPingOperations _jcmpingOperations;
    protected SybCertInterface _sybcert;

    // Where the server is and who the user is
    protected String _hostName;
    /**
     * These are the defaults until a setter changes them. JTContext only puts the port into the
     * server URL, so it is never parsed as a number here.
     */
    protected String _port = "9000";
    protected String _userName = "jagadmin";
    protected String _password = "";

    protected BaseJTContext() {
        // An unset property and an empty one both fall back to localhost. A value of spaces is
        // kept as it is.
        _hostName = System.getProperty("JAGUAR_HOST_NAME", "");
        if (_hostName.length() == 0) {
            _hostName = "localhost";
        }
    }

    /**
     * The name of the tool, as the user types it.
     */
    public static String getToolName() {
        return _resources.getString("jagtoolName");
    }

    /**
     * The file that lists further commands as name=class lines, named by the
     * system property jagtool.commands; null when none is named.
     */
    public static String getCommandFile() {
        // The property is read on each call, so a value set after startup is seen.
        // CommandFactory.initialize takes the file name as a parameter and does not read the
        // property itself.
        return System.getProperty(COMMAND_FILE_PROP);
    }

    public String getHostName() {
        return _hostName;
    }

    public void setHostName(String hostName) {
        _hostName = hostName;
    }

    public String getPort() {
        return _port;
    }

    public void setPort(String port) {
        _port = port;
    }

    public String getUserName() {
        return _userName;
    }

    public void setUserName(String userName) {
        _userName = userName;
    }

    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    /**
     * Make the context ready for use; the server objects are looked up
     * afresh afterwards.
     */
    public abstract void initialize() throws Exception;

    /**
     * This becomes true once initialize has succeeded. BaseCommand.verifyContext calls initialize
     * only while this is false.
     */
    public abstract boolean isInitialized();

    /**
     * In JTContext these getters go through the session, so initialize must have run before any of
     * them is called.
     */
    public abstract RepositoryOperations getRepositoryOperations();

    public abstract DeploymentOperations getDeploymentOperations();

    public abstract ManagementOperations getManagementOperations();

    public abstract MonitoringOperations getMonitoringOperations();

    public abstract JCMPingOperations getJCMPingOperations();

    public abstract SybCertInterface getSybCert();
}
