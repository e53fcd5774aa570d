package com.sybase.jaguar.system;

/**
 * Operations of the Jaguar repository. Entities are named by a type (Package, Component, Server...)
 * and a name; a child entity's name is its parent's name, "/" and its own name.
 */
public interface RepositoryOperations extends org.omg.CORBA.portable.IDLEntity 
{
	public void addDeployedFiles(String[] files, String entityType, String entityName) throws UpdateError;

	/**
	 * Warnings come back through the ListHolder as a string array, apart from the boolean result
	 * and from UpdateError.
	 */
	public boolean clean(String entityType, String entityName, boolean removeFiles, String[] files, ListHolder warnings) throws UpdateError;

	public void copy(String gridHandle, String name, String version) throws UpdateError;

	public void copyFile(String localFile, String gridHandle) throws LookupError, UpdateError;

	public void copyFiles(String[] sourceFiles, String[] targetFiles) throws LookupError, UpdateError;

	/**
	 * Creates the entity, or replaces all of its properties when it exists.
	 */
	public void define(String entityType, String entityName, Property[] props) throws UpdateError;

	public void defineIDL(String moduleName, String idl) throws UpdateError;

	/**
	 * The versioning calls throw JaguarException rather than LookupError or UpdateError.
	 */
	public boolean deleteAllVersions(String entityType, String entityName) throws JaguarException;

	public boolean deleteVersion(String entityType, String entityName, int major, int minor) throws JaguarException;

	public void erase(String fileName) throws UpdateError;

	public String[] exceptions(String interfaceName) throws LookupError;

	/**
	 * Declares no user exception, so an unknown entity can only be reported as false, never as
	 * LookupError.
	 */
	public boolean exists(String entityType, String entityName);

	/**
	 * Warnings come back through the ListHolder, not as LookupError.
	 */
	public String[] files(String entityType, String entityName, String[] fileTypes, ListHolder warnings) throws LookupError;

	/**
	 * Reads count bytes of a repository file from offset.
	 */
	public byte[] get(String fileName, int offset, int count) throws LookupError;

	public String getCurrentVersion(String entityType, String entityName) throws JaguarException;

	public String getID();

	/**
	 * Installs the source entity into the target; false when it was installed already.
	 */
	public boolean install(String sourceType, String sourceName, String targetType, String targetName) throws UpdateError;

	public String[] interfaces(String componentName) throws LookupError;

	public boolean isEntityNameAdmissible(String entityName);

	public boolean isInternalEntity(String entityType, String entityName) throws LookupError;

	/**
	 * Lists entities: with no name, the top-level entities of the type; with a name, the children of
	 * that entity. Each row is { type, short name, full name, description }.
	 */
	public String[][] items(String entityType, String entityName) throws LookupError;

	public String[] listVersionedEntities(String entityType, String entityName) throws JaguarException;

	public String[][] listVersions(String entityType, String entityName) throws JaguarException;

	/**
	 * define replaces the whole property list, so this returns what the last define stored, not a
	 * merge of earlier calls.
	 */
	public Property[] lookup(String entityType, String entityName) throws LookupError;

	public String lookupIDL(String moduleName) throws LookupError;

	public void move(String gridHandle, String name, String version) throws UpdateError;

	public String[] operations(String interfaceName) throws LookupError;

	public String[][] parameters(String operationName) throws LookupError;

	/**
	 * Writes data to a repository file at offset; the last call of a file passes done = true.
	 */
	public void put(String fileName, int offset, byte[] data, boolean done) throws UpdateError;

	/**
	 * rebindCluster and sync declare no user exceptions; problems come back only as warnings or as
	 * system exceptions.
	 */
	public void rebindCluster(String clusterName, String[] servers, ListHolder warnings);

	public void remove(String entityType, String entityName) throws UpdateError;

	/**
	 * Unlike its neighbours, this takes entity type and name joined in one string.
	 */
	public void removeDeployedFiles(String entityTypeAndName, boolean removeFiles, ListHolder warnings) throws LookupError;

	public void removeIDL(String moduleName) throws UpdateError;

	public boolean restoreLatestVersion(String entityType, String entityName) throws JaguarException;

	public boolean restoreVersion(String entityType, String entityName, int major, int minor) throws JaguarException;

	/**
	 * Warnings come back through the ListHolder alongside the returned roles.
	 */
	public String[] roles(String entityType, String entityName, String[] actions, ListHolder warnings) throws LookupError;

	public void saveIDL(boolean force) throws UpdateError;

	public String saveMajorVersion(String entityType, String entityName, String comment) throws JaguarException;

	public String saveMinorVersion(String entityType, String entityName, String comment) throws JaguarException;

	public void sync(String clusterName, String serverName, String[] entities, ListHolder warnings);

	/**
	 * Takes only a name and declares no user exception.
	 */
	public String type(String entityName);

	/**
	 * Removes the source entity from the target; false when it was not installed there.
	 */
	public boolean uninstall(String sourceType, String sourceName, String targetType, String targetName, boolean removeAll) throws UpdateError;
}
