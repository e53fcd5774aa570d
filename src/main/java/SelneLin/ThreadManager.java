/*
 * Joins a CORBA object reference with the group-based thread operations; ThreadManagerHelper
 * narrows references to this type.
 */
package SelneLin;

public interface ThreadManager
	extends org.omg.CORBA.Object, ThreadManagerOperations
{
}
