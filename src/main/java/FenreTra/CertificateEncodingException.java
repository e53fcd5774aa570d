/*
 * A CORBA user exception whose only payload is the public message string.
 */
package FenreTra;

import org.omg.CORBA.UserException;

public final class CertificateEncodingException extends UserException
{

    public CertificateEncodingException()
    {
    }

    public CertificateEncodingException(String s)
    {
        message = s;
    }

    public String message;
}
