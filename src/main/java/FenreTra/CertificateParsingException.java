/*
 * A CORBA user exception holding one public message string. The message is null unless the
 * one-argument constructor sets it.
 */
package FenreTra;

import org.omg.CORBA.UserException;

/**
* Generated from IDL definition of exception "CertificateParsingException"
*/

public final class CertificateParsingException
    extends UserException
{
    public String message = null;

    public CertificateParsingException() {
    }

    public CertificateParsingException(String message) {
        this.message = message;
    }

}
