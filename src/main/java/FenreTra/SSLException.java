/*
 * A CORBA user exception that carries a message string and four int error codes as public fields;
 * the five-argument constructor sets them all at once.
 */
package FenreTra;

final public class SSLException
        extends org.omg.CORBA.UserException {
    /**
     * Kept apart from the Throwable detail message, because neither constructor passes it to the
     * superclass constructor.
     */
    public java.lang.String message;
    public int sclerr;
    public int proterr;
    public int drverr;
    public int oserr;

    public SSLException() {
    }

    public SSLException(java.lang.String message,
                        int sclerr,
                        int proterr,
                        int drverr,
                        int oserr) {
        this.message = message;
        this.sclerr = sclerr;
        this.proterr = proterr;
        this.drverr = drverr;
        this.oserr = oserr;
    }
}
