/*
 * Declares a user exception with no fields, so its only content is its type.
 */
package FenreTra;

import org.omg.CORBA.UserException;

/**
 * IDL Exception : UnableToAccessUserCredentialsError
 */
public final class UnableToAccessUserCredentialsError extends UserException {
    public UnableToAccessUserCredentialsError() {
    }

} // class UnableToAccessUserCredentialsError
