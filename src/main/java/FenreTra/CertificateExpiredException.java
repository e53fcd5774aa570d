/*
 * A CORBA user exception with a single public message field, which stays null when the no-argument
 * constructor is used.
 */
package FenreTra;

import org.omg.CORBA.UserException;

/**
* Generated from IDL definition of exception "CertificateExpiredException"
*/

public final class CertificateExpiredException
    extends UserException
{
    public String message = null;

    public CertificateExpiredException() {
    }

    public CertificateExpiredException(String message) {
        this.message = message;
    }

}
