package CTS;

import org.omg.CORBA.UserException;

/**
 * CORBA user exception carrying one string member; message stays null when the no-arg constructor
 * is used.
 */
public final class PBUserException extends UserException
{
    public String message;

    public PBUserException() {
        super();
    }

    public PBUserException(String _message) {
        super();
        message = _message;
    }
}
