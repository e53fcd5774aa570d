package FenreTra;

/**
* Generated from IDL interface "CallerPrincipal".
 */

public interface CallerPrincipal 
  extends org.omg.CORBA.Object, CallerPrincipalOperations
{
} // interface CallerPrincipal
