/*
 * Remote Manager type: a CORBA object reference plus the createSession, ping and _wait operations.
 */
package SessionManager;

public interface Manager extends org.omg.CORBA.Object, ManagerOperations 
{
} // interface Manager
