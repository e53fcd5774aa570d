/*
 * A CORBA user exception with no fields, so only its type is conveyed.
 */
package FenreTra;

final public class SSLNotEnabledError
        extends org.omg.CORBA.UserException {

    public SSLNotEnabledError() {
    }
}
