package com.sybase.djc.deploy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores information on a module that has been deployed.
 */
public class DeployModuleInfo {
  /**
   * These are status codes for the status field. The values are not consecutive: 9 follows 2.
   */
  public static final int DEPLOY_NOT_EXECUTED = -1;
  public static final int DEPLOY_OK = 0;
  public static final int DEPLOY_FAILED = 1;
  public static final int DEPLOY_ERROR_NO_OVERWRITE = 2;
  public static final int DEPLOY_ERROR_WITH_WARNINGS = 9;

  /**
   * These are type codes for the moduleType field. MODULE_TYPE_UNKNOWN (0) is the default until
   * the module is classified.
   */
  public static final int MODULE_TYPE_UNKNOWN = 0;
  public static final int MODULE_TYPE_EJB = 1;
  public static final int MODULE_TYPE_WEBAPP = 2;
  public static final int MODULE_TYPE_APPLICATION = 3;
  public static final int MODULE_TYPE_CONNECTOR = 4;
  public static final int MODULE_TYPE_APPCLIENT = 5;
  public static final int MODULE_TYPE_EXPORTCONFIG = 6;
  public static final int MODULE_TYPE_IDL = 7;
  public static final int MODULE_TYPE_JAGUARJAR = 8;

  /**
   * The file that specifies the module information.
   * This is the jar, war or ear file.
   */
  public File archiveFile = null;

  /**
   * The deployment descriptor file.
   */
  public String configFileName = null;

  /**
   * A list of deployment descriptors.
   */
  public List configFileList = null;
  
  /**
   * The list of servlet names for java web service.
   */
  public List wsServletList = new ArrayList();
  
  /**
   * The list of port WSDL locations for java web service.
   */
  public List wsPortWsdlLocationList = new ArrayList();
  
  /**
   * The name of the entity that was deployed.
   */
  public String entityName = null;

  /**
   * The original application name.
   */
  public String originalAppName = null;

  /**
   * A flag to indicate if the code that was generated for this module should
   * be compiled with debug information.
   */
  public boolean compileDebug = true;

  /**
   * The module type, see: MODULE_TYPE_xxx
   */
  public int moduleType = MODULE_TYPE_UNKNOWN;

  /**
   * The status of the deployment, see: DEPLOY_xxx
   */
  public int status = DEPLOY_NOT_EXECUTED;

  /**
   * Indicates if the module has already been deployed (true) or
   * this is a new deployment (false).
   */
  public boolean alreadyDeployed = false;

  /**
   * If set to true, then this module is skipped.
   */
  public boolean skip = false;

  //
  // Public constructor
  //
  public DeployModuleInfo() {
  }
}
