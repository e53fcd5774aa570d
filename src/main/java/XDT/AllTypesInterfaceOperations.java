/*
 * Operations of XDT::AllTypesInterface, with no CORBA plumbing.
 */
package XDT;

public interface AllTypesInterfaceOperations  extends org.omg.CORBA.portable.IDLEntity
{
  XDT.AllTypesStructure getAllTypes ();
} // interface AllTypesInterfaceOperations
