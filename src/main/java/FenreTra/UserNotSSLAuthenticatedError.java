package FenreTra;

import org.omg.CORBA.UserException;

/**
 * IDL Exception : UserNotSSLAuthenticatedError
 */
public final class UserNotSSLAuthenticatedError extends UserException {
    /**
     * This exception has no fields, so only its type is sent.
     */
    public UserNotSSLAuthenticatedError() {
    }

} // class UserNotSSLAuthenticatedError
