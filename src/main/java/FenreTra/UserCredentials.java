package FenreTra;

/**
 * IDL Interface Declaration : FenreTra::UserCredentials
 * @see FenreTra
 */
public interface UserCredentials extends org.omg.CORBA.Object, UserCredentialsOperations {};
