package FenreTra;

import org.omg.CORBA.UserException;

/**
 * IDL Exception : UserAbortedException
 */
public final class UserAbortedException extends UserException {
    /**
     * This exception has no fields, so its type alone carries the meaning.
     */
    public UserAbortedException() {
    }

} // class UserAbortedException
