/*
 * Three create overloads (no argument, a Session, or user and password), each returning a plain
 * CORBA object reference.
 */
package SessionManager;

public interface FactoryOperations extends org.omg.CORBA.portable.IDLEntity
{
  org.omg.CORBA.Object create ();

  org.omg.CORBA.Object create (SessionManager.Session withSession);

  org.omg.CORBA.Object create (String user, String password);
} // interface FactoryOperations
