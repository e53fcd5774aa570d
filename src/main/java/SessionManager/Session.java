/*
 * Remote Session type: a CORBA object reference joined with the create and lookup operations.
 */
package SessionManager;

public interface Session extends org.omg.CORBA.Object, SessionOperations 
{
} // interface Session
