/*
 * Joins a CORBA object reference with the create operation that yields ThreadManager references.
 */
package SelneLin;

public interface ThreadManagerHome
	extends org.omg.CORBA.Object, ThreadManagerHomeOperations
{
}
