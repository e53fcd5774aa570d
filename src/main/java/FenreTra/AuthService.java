package FenreTra;

/**
* Generated from IDL interface "AuthService".
 */

public interface AuthService 
  extends org.omg.CORBA.Object, AuthServiceOperations
{
} // interface AuthService
