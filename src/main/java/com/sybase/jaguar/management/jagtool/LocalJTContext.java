/*
 * Supplies the repository, deployment, management, monitoring, ping and certificate interfaces in
 * local mode by looking up in-process components by class name. On first use, each getter runs
 * initialize, which clears every cached reference. The getter then fetches its component and
 * caches the instance in an inherited field. A lookup that yields null is not cached, so the
 * getter returns null and retries on its next call. init is a separate step that records the
 * server name and loads the repository class.
 */
package com.sybase.jaguar.management.jagtool;

import SybCert.SybCertInterface;

import com.sybase.djc.Component;
import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.JCMPingOperations;
import com.sybase.jaguar.system.ManagementOperations;
import com.sybase.jaguar.system.MonitoringOperations;
import com.sybase.jaguar.system.RepositoryOperations;

/**
 * This class implements JT context for the local mode.
 */

public class LocalJTContext extends BaseJTContext {

  /**
   * Stays false until the first getter or an explicit initialize call; after that, getters skip
   * the reset, so cached interfaces survive between calls.
   */
  private boolean _initialized = false;

  public LocalJTContext() {
  }

  /**
   * The property is set before Class.forName initializes the class, so any static initialization
   * already sees the server name; a missing class reaches the caller as ClassNotFoundException.
   */
  public void init(String serverName) throws ClassNotFoundException {
    System.setProperty("djc.local.servername", serverName);
    Class.forName("com.sybase.CORBA.idl.RepositoryImpl");
  }

  public boolean serverExists() {
    // Any value for this property, even an empty one, means the server is missing; only its
    // absence counts as existing.
    return System.getProperty("com.sybase.jaguar.local.NoSuchServer") == null;

  }

  public boolean isInitialized() {
    return _initialized;
  }

  /**
   * Calling this again discards every cached interface, so the next getter call looks each one up
   * anew.
   */
  public void initialize() {
    _initialized = false;
    _orb = null;
    _repositoryOperations = null;
    _deploymentOperations = null;
    _managementOperations = null;
    _monitoringOperations = null;
    _jcmpingOperations = null;
    _sybcert = null;
    _initialized = true;
  }

  public RepositoryOperations getRepositoryOperations() {
    if (!isInitialized()) {
      initialize();
    }
    if (_repositoryOperations == null) {
      // If the instance returned here does not implement RepositoryOperations, the cast below
      // throws ClassCastException; the other getters follow the same pattern.
      Component repComp = Component.forName("com.sybase.jaguar.server.RepositoryImpl");
      if (repComp != null) {
        Object repObj = repComp.getInstance();
        if (repObj != null) {
          _repositoryOperations = (RepositoryOperations) repObj;
        }
      }
    }
    // Null when the component or its instance could not be obtained, so callers must check.
    return _repositoryOperations;
  }

  public DeploymentOperations getDeploymentOperations() {
    if (!_initialized) {
      initialize();
    }
    if (_deploymentOperations == null) {
      Component deplComp = Component.forName("com.sybase.jaguar.server.DeploymentImpl");
      if (deplComp != null) {
        Object deplObj = deplComp.getInstance();
        if (deplObj != null) {
          _deploymentOperations = (DeploymentOperations) deplObj;
        }
      }
    }

    return _deploymentOperations;
  }

  public ManagementOperations getManagementOperations() {
    if (!isInitialized()) {
      initialize();
    }
    if (_managementOperations == null) {
      Component mgmtComp = Component.forName("com.sybase.jaguar.server.ManagementImpl");
      if (mgmtComp != null) {
        Object mgmtObj = mgmtComp.getInstance();
        if (mgmtObj != null) {
          _managementOperations = (ManagementOperations) mgmtObj;
        }
      }
    }
    return _managementOperations;
  }

  public MonitoringOperations getMonitoringOperations() {
    if (!isInitialized()) {
      initialize();
    }
    if (_monitoringOperations == null) {
      Component monComp = Component.forName("com.sybase.jaguar.server.MonitoringImpl");
      if (monComp != null) {
        Object monObj = monComp.getInstance();
        if (monObj != null) {
          _monitoringOperations = (MonitoringOperations) monObj;
        }
      }
    }
    return _monitoringOperations;
  }

  public JCMPingOperations getJCMPingOperations() {
    if (!isInitialized()) {
      initialize();
    }
    if (_jcmpingOperations == null) {
      Component jcmComp = Component.forName("com.sybase.jaguar.server.v5api.JCMPingImpl");
      if (jcmComp != null) {
        Object jcmObj = jcmComp.getInstance();
        if (jcmObj != null) {
          _jcmpingOperations = (JCMPingOperations) jcmObj;
        }
      }
    }
    return _jcmpingOperations;
  }

  public SybCertInterface getSybCert() {
    if (!_initialized) {
      initialize();
    }
    if (_sybcert == null) {
      Component secComp = Component.forName("com.sybase.djc.security.sybcert.SybCertImpl");
      if (secComp != null) {
        Object secObj = secComp.getInstance();
        if (secObj != null) {
          _sybcert = (SybCertInterface) secObj;
        }
      }
    }
    return _sybcert;
  }

}
