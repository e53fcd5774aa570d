package com.sybase.jaguar.system;

/**
 * Operations of SybHeapMemoryManagement: checking, debugging, tracing and dumps of the heap it manages.
 */
public interface SybHeapMemoryManagementOperations extends org.omg.CORBA.portable.IDLEntity 
{
	/**
	 * Checking, debugging and tracing are each switched by a separate On and Off call.
	 */
	public void checkOff();

	public void checkOn();

	public void debugOff();

	public void debugOn();

	public void dumpDetails();

	public void dumpDetailsWithData();

	public void dumpSummary();

	public void setLogFile(String logFile);

	public void traceOff();

	public void traceOn();
}
