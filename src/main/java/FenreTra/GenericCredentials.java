package FenreTra;

/**
* Generated from IDL interface "GenericCredentials"
*/

public interface GenericCredentials
    extends org.omg.CORBA.Object, GenericCredentialsOperations
{
}
