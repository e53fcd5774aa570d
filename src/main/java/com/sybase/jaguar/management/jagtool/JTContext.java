package com.sybase.jaguar.management.jagtool;

import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;

import SybCert.SybCertInterface;
import SybCert.SybCertInterfaceHelper;

import com.sybase.jaguar.system.DeploymentHelper;
import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.JCMPingHelper;
import com.sybase.jaguar.system.JCMPingOperations;
import com.sybase.jaguar.system.ManagementHelper;
import com.sybase.jaguar.system.ManagementOperations;
import com.sybase.jaguar.system.MonitoringHelper;
import com.sybase.jaguar.system.MonitoringOperations;
import com.sybase.jaguar.system.RepositoryHelper;
import com.sybase.jaguar.system.RepositoryOperations;

import java.util.Properties;

import org.omg.CORBA.ORB;

/**
 * The context of a remote server: initialize() opens a session on the
 * server at iiop://host:port as the user, and the server objects are created
 * through that session when first asked for.
 */
public class JTContext extends BaseJTContext {

    // The session on the server; null until initialize()
    private Session _session;

    public JTContext() {
    }

    /**
     * Open a session on the server.  Any server object looked up through an
     * earlier session is dropped.
     */
    public void initialize() throws Exception {
        // Everything is cleared before connecting. If the connection fails, the context reports
        // itself uninitialized and hands out no object of the old session.
        _session = null;
        _repositoryOperations = null;
        _deploymentOperations = null;
        _managementOperations = null;
        _monitoringOperations = null;
        _jcmpingOperations = null;
        _sybcert = null;

        Properties props = new Properties();
        // The ORB implementation is chosen by class name. That class must be on the class path, or
        // ORB.init fails.
        props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        _orb = ORB.init(new String[] {}, props);

        String url = "iiop://" + getHostName() + ":" + getPort();
        Manager manager = ManagerHelper.narrow(_orb.string_to_object(url));
        // If createSession throws, the session stays null and isInitialized stays false.
        _session = manager.createSession(getUserName(), getPassword());
    }

    public boolean isInitialized() {
        return _session != null;
    }

    /**
     * Get the session on the server.
     */
    public Session getSession() {
        return _session;
    }

    public RepositoryOperations getRepositoryOperations() {
        // Each server object is created once per session and cached. There is no session before
        // initialize, so calling this first throws NullPointerException.
        if (_repositoryOperations == null) {
            _repositoryOperations = RepositoryHelper.narrow(_session.create("Jaguar/Repository"));
        }
        return _repositoryOperations;
    }

    public DeploymentOperations getDeploymentOperations() {
        if (_deploymentOperations == null) {
            _deploymentOperations = DeploymentHelper.narrow(_session.create("Jaguar/Deployment"));
        }
        return _deploymentOperations;
    }

    public ManagementOperations getManagementOperations() {
        if (_managementOperations == null) {
            _managementOperations = ManagementHelper.narrow(_session.create("Jaguar/Management"));
        }
        return _managementOperations;
    }

    public MonitoringOperations getMonitoringOperations() {
        if (_monitoringOperations == null) {
            _monitoringOperations = MonitoringHelper.narrow(_session.create("Jaguar/Monitoring"));
        }
        return _monitoringOperations;
    }

    public JCMPingOperations getJCMPingOperations() {
        if (_jcmpingOperations == null) {
            _jcmpingOperations = JCMPingHelper.narrow(_session.create("Jaguar/JCMPing"));
        }
        return _jcmpingOperations;
    }

    public SybCertInterface getSybCert() {
        if (_sybcert == null) {
            _sybcert = SybCertInterfaceHelper.narrow(_session.create("FenreTra/SybCert"));
        }
        return _sybcert;
    }
}
