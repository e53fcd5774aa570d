/*
 * Operations a Manager offers: create a Session from user and password, ping, and _wait.
 */
package SessionManager;

public interface ManagerOperations extends org.omg.CORBA.portable.IDLEntity
{
  SessionManager.Session createSession (String user, String password);

  void ping ();
  void _wait (int time);
} // interface ManagerOperations
