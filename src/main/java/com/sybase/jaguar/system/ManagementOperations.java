package com.sybase.jaguar.system;

/**
 * Operations of the Jaguar server management object: server state and information, services,
 * component models, refresh, restart and shutdown.
 */
public interface ManagementOperations extends org.omg.CORBA.portable.IDLEntity 
{
	public int checkFeatureLicensed(String productName);

	public int control(String reserved, String arg);

	public void flushStaticPageCache(String id);

	public ComponentModel[] getActiveComponentModels();

	public ComponentModelInfo getComponentModelRuntimeInfo(ComponentModel deployCM);

	public int getDeployFailureCount();

	public String getServer();

	public String getServerBuildNumber();

	public String getServerEnvironmentVariables();

	public Property[] getServerJavaVMSystemProperties();

	public String getServerVersion();

	/**
	 * Returns a generic reference; narrow it with the helper of the expected interface before
	 * calling it.
	 */
	public org.omg.CORBA.Object getService(int ndx);

	public int getServiceCount();

	public String getServiceName(int ndx);

	/**
	 * The server's state, e.g. "ready" or "admin".
	 */
	public String getStatus();

	public String getenv(String key);

	public boolean hasPendingDeploy();

	public boolean isEjbProxyServer();

	public int isOEMLicensed();

	public boolean isPbServerPlugin();

	public boolean isServerDebug();

	public void logPerfManagerStats();

	public void memory(String action, String target);

	public void refresh(String action, String target);

	public void restart();

	public void setAdmin(String reserved);

	/**
	 * The StringHolder carries an IDL out or inout string, so the call may replace its value
	 * besides returning the boolean.
	 */
	public boolean setJagadminPassword(String user, String oldPass, String newPass, org.omg.CORBA.StringHolder out);

	public void setReady();

	public void shutdown();

	public void start(String reserved, org.omg.CORBA.Object blocker);

	public boolean verifyJagadminPassword(String user, String pass);
}
