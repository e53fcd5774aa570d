package FenreTra;

/**
* Generated from IDL interface "AuthorizationService".
 */

public interface AuthorizationService 
  extends org.omg.CORBA.Object, AuthorizationServiceOperations
{
} // interface AuthorizationService
