/*
 * Declares four remote calls, each taking SSLSessionInfo first. trustVerify maps an int to an int
 * and getPin returns a byte array. The other two return a String and also take a String array.
 * Each call declares its own user exceptions.
 */
package FenreTra;

public interface SSLCallbackOperations
        extends org.omg.CORBA.portable.IDLEntity {

    public int trustVerify(FenreTra.SSLSessionInfo si,
                           int error);

    public java.lang.String getCertificateLabel(FenreTra.SSLSessionInfo si,
                                                java.lang.String list[])
            throws FenreTra.NoCertificateException, FenreTra.UserAbortedException;

    public byte[] getPin(FenreTra.SSLSessionInfo si,
                         boolean incorrect)
            throws FenreTra.UserAbortedException;

    public java.lang.String getCredentialAttribute(FenreTra.SSLSessionInfo si,
                                                   int pinLocation,
                                                   java.lang.String list[])
            throws FenreTra.NoValueException, FenreTra.UserAbortedException;

}
