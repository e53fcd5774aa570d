/*
 * Lists the five operations of a UserCredentials object, which return a byte array, an array of
 * byte arrays, an int or a String, together with the user exceptions each may raise.
 */
package FenreTra;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL Interface Operations Declaration : FenreTra::UserCredentials
 * @see FenreTra
 */
public interface UserCredentialsOperations extends IDLEntity {
    byte[] getCert() throws FenreTra.SSLNotEnabledError, FenreTra.UserNotSSLAuthenticatedError, FenreTra.UnableToAccessUserCredentialsError;
    byte[][] getCertChain() throws FenreTra.SSLNotEnabledError, FenreTra.UserNotSSLAuthenticatedError, FenreTra.UnableToAccessUserCredentialsError;
    byte[] getCertMD5() throws FenreTra.SSLNotEnabledError, FenreTra.UserNotSSLAuthenticatedError, FenreTra.UnableToAccessUserCredentialsError;
    /**
     * Unlike the other four operations, this one does not declare UserNotSSLAuthenticatedError.
     */
    int getCipherSuite() throws FenreTra.SSLNotEnabledError, FenreTra.UnableToAccessUserCredentialsError;
    String getName() throws FenreTra.SSLNotEnabledError, FenreTra.UserNotSSLAuthenticatedError, FenreTra.UnableToAccessUserCredentialsError;
};
