package FenreTra;

import org.omg.CORBA.UserException;

/**
* Generated from IDL definition of exception "InvalidKeyException"
*/

public final class InvalidKeyException
    extends UserException
{
    /**
     * Null by default; only the second constructor sets it.
     */
    public String message = null;

    public InvalidKeyException() {
    }

    public InvalidKeyException(String message) {
        this.message = message;
    }

}
