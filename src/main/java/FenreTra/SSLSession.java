/*
 * Joins the CORBA object reference type with the SSLSessionOperations calls.
 */
package FenreTra;

public interface SSLSession
        extends org.omg.CORBA.Object,
        FenreTra.SSLSessionOperations {

}
