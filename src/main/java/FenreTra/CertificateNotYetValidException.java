/*
 * A CORBA user exception that carries one public message string. The no-argument constructor
 * leaves message null, and the other constructor sets it.
 */
package FenreTra;

import org.omg.CORBA.UserException;

/**
* Generated from IDL definition of exception "CertificateNotYetValidException"
*/

public final class CertificateNotYetValidException
    extends UserException
{
    public String message = null;

    public CertificateNotYetValidException() {
    }

    public CertificateNotYetValidException(String message) {
        this.message = message;
    }

}
