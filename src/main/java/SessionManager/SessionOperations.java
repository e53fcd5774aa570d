package SessionManager;

public interface SessionOperations extends org.omg.CORBA.portable.IDLEntity
{

  // Pass the name of the factory that will create the new object
  org.omg.CORBA.Object create (String factoryName);
  /**
   * Returns a plain CORBA object for the name, so callers must narrow it.
   */
  org.omg.CORBA.Object lookup (String name);
} // interface SessionOperations
