/*
 * Declares the operations a Deployment reference offers: compiling files, configuring and
 * exporting with XML, generating stubs, skeletons and type-library registrations, and moving
 * temporary files. Most methods return a boolean and send extra results back through StringHolder
 * or ListHolder parameters. Many take a Property array and may throw JaguarException.
 */
package com.sybase.jaguar.system;

public interface DeploymentOperations extends org.omg.CORBA.portable.IDLEntity 
{
	/**
	 * logMsg is a holder parameter that the callee fills to pass text back to the caller.
	 */
	public boolean compile(
		String[] fileNames,
		String[] compileOptions, 
		org.omg.CORBA.StringHolder logMsg) ;

	/**
	 * processId and listFileInfo are holders that carry results back, as a string and as a
	 * ListHolder value.
	 */
	public boolean compileGeneratedFiles(
		String serverType,
		String releaseVer,
		String[] fileName,
		org.omg.CORBA.StringHolder processId,
		ListHolder listFileInfo);

	public boolean configureWithXML(
		String xmlFileName,
		Property[] props,
		org.omg.CORBA.StringHolder componentName) throws com.sybase.jaguar.system.JaguarException;

	/**
	 * Two holders, xmlData and componentName, return text to the caller alongside the boolean
	 * result.
	 */
	public boolean createXMLConfigFile(
		String xmlFileName,
		String fileName,
		Property[] props,
		org.omg.CORBA.StringHolder xmlData,
		org.omg.CORBA.StringHolder componentName) throws com.sybase.jaguar.system.JaguarException;

	public boolean deleteTemporaryFile(String fileName) throws com.sybase.jaguar.system.JaguarException;

	public boolean deployEntity(
		String fileName,
		Property[] props,
		org.omg.CORBA.StringHolder componentName) throws com.sybase.jaguar.system.JaguarException;

	public boolean exportEntity(
		String xmlFileName,
		String fileName,
		Property[] props,
		org.omg.CORBA.StringHolder xmlData,
		org.omg.CORBA.StringHolder componentName) throws com.sybase.jaguar.system.JaguarException;

	public boolean generateSkeletons(
		String xmlConfigFileName,
		String language,
		Property[] props,
		org.omg.CORBA.StringHolder entityList) throws com.sybase.jaguar.system.JaguarException;

	public boolean generateStubs(String xmlConfigFileName,
		String language,
		Property[] props,
		org.omg.CORBA.StringHolder entityList) throws com.sybase.jaguar.system.JaguarException;

	public boolean generateStubsAndSkeletons(
		String xmlConfigFileName,
		String language,
		Property[] props,
		org.omg.CORBA.StringHolder entityList) throws com.sybase.jaguar.system.JaguarException;

	/**
	 * Returns three ListHolder results and a processId holder in a single call.
	 */
	public boolean generateTlbReg(
		String xmlConfigFileName,
		String fileName,
		Property[] props,
		ListHolder dcomServer,
		ListHolder tlbDefFiles,
		ListHolder clsids,
		org.omg.CORBA.StringHolder processId) throws com.sybase.jaguar.system.JaguarException;

	/**
	 * Takes a file name, an offset and a count, and returns the bytes as an array.
	 */
	public byte[] getTemporaryFile(String fileName, int offset, int count) throws com.sybase.jaguar.system.JaguarException;

	/**
	 * Takes both a string and a byte array for the content, plus a total and a deleteFile flag,
	 * and returns a string.
	 */
	public String putTemporaryFile(String fileName, String data, int total, byte[] file, boolean deleteFile) throws com.sybase.jaguar.system.JaguarException;

	/**
	 * The names come back through the ListHolder, not as the return value.
	 */
	public boolean getJavaExtensionNames(ListHolder names);
}
