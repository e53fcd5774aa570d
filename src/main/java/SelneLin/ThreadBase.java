/*
 * Joins a CORBA object reference with the run operation; ThreadBaseHelper narrows references to
 * this type.
 */
package SelneLin;

public interface ThreadBase
	extends org.omg.CORBA.Object, ThreadBaseOperations
{
}
