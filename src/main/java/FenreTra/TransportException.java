/*
 * Defines a user exception that carries a text message and an integer error code; the helper sets
 * both fields directly when decoding.
 */
package FenreTra;

import org.omg.CORBA.UserException;

/**
 * IDL Exception : TransportException
 */
public final class TransportException extends UserException {
    public String message = null;
    public int error=0;
    
    public TransportException() {
    }
    
    public TransportException( String message, int error ) {
        this.message = message;
        this.error = error;
    }

} // class TransportException
