/*
 * Declares the single run operation, with no arguments and no result, that ThreadBase references
 * expose.
 */
package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

public interface ThreadBaseOperations
	extends IDLEntity
{
	public abstract void run();
}
