/*
 * Declares the thread-manager operations, each keyed by a group name: starting a group with an
 * object reference, stopping, suspending and resuming it, and reading or setting its run interval
 * in seconds and its thread count, where getThreadCount also takes a running flag.
 */
package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

public interface ThreadManagerOperations
	extends IDLEntity
{
	public abstract void start(String group, org.omg.CORBA.Object thread);
	public abstract void stop(String group);
	public abstract void suspend(String group);
	public abstract void resume(String group);
	public abstract int getRunInterval(String group);
	public abstract void setRunInterval(String group, int seconds);
	public abstract int getThreadCount(String group, boolean running);
	public abstract void setThreadCount(String group, int threads);
}
