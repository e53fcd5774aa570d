package FenreTra;

/**
* Generated from IDL interface "AuthService".
 */

public interface AuthServiceOperations 
  extends org.omg.CORBA.portable.IDLEntity
{
  /** IDL operation: "int checkSession(FenreTra.SessionInfo)" */
  public int checkSession(FenreTra.SessionInfo sessInfo);
} // interface AuthServiceOperations
