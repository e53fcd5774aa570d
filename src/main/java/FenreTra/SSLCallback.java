/*
 * Joins the CORBA object reference type with the four SSLCallbackOperations calls.
 */
package FenreTra;

public interface SSLCallback
        extends org.omg.CORBA.Object,
        FenreTra.SSLCallbackOperations {

}
