/*
 * Joins the CORBA object reference type with the two global property calls.
 */
package FenreTra;

public interface SSLServiceProvider
        extends org.omg.CORBA.Object,
        FenreTra.SSLServiceProviderOperations {

}
