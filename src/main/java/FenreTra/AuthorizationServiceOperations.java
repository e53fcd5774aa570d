package FenreTra;

/**
* Generated from IDL interface "AuthorizationService".
 */

public interface AuthorizationServiceOperations 
  extends org.omg.CORBA.portable.IDLEntity
{
  /** IDL operation: "boolean isAuthorized(FenreTra.SessionInfo, String[], String[], boolean, int)" */
  public boolean isAuthorized(FenreTra.SessionInfo si, String[] resource, String[] roles, boolean isMember, int lastUsedTime);
} // interface AuthorizationServiceOperations
