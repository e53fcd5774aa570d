/*
 * Declares the single create operation, which takes no arguments and returns a ThreadManager
 * reference.
 */
package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

public interface ThreadManagerHomeOperations
	extends IDLEntity
{
	public abstract ThreadManager create();
}
