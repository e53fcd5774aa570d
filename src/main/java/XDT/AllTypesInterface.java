/*
 * Remote type for XDT::AllTypesInterface, joining a CORBA Object with its operations.
 */
package XDT;

public interface AllTypesInterface extends org.omg.CORBA.Object, AllTypesInterfaceOperations
{
} // interface AllTypesInterface
