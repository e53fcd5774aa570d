/*
 * Declares the calls of a password credential: get and set pairs for a user name and for a
 * password held as bytes, on top of the generic credential calls it redeclares.
 */
package FenreTra;

public interface PasswordCredentialsOperations
        extends org.omg.CORBA.portable.IDLEntity,
        FenreTra.GenericCredentialsOperations {

    public byte[] getPassword();

    public void setPassword(byte[] password);

    public java.lang.String getUserName();

    public void setUserName(java.lang.String username);

    @Override
    public byte[] getCredentialData();

    @Override
    public void setCredentialData(byte[] credData);

    @Override
    public java.lang.String getMechType();

    @Override
    public void setMechType(java.lang.String mechtype);

    @Override
    public java.lang.String getName();

    @Override
    public void setName(java.lang.String name);

    /**
     * PasswordCredentials_IDL pairs this signature with the plain name hashCode.
     */
    @Override
    public int _hashCode();

}
