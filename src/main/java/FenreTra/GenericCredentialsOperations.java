/*
 * Declares the seven operations of GenericCredentials: three getter and setter pairs for name,
 * mechanism type and credential bytes, plus _hashCode.
 */
package FenreTra;

import org.omg.CORBA.portable.IDLEntity;

/**
* Generated from IDL interface "GenericCredentials"
*/
public interface GenericCredentialsOperations extends IDLEntity {
    void setName(java.lang.String name);

    java.lang.String getName();

    void setMechType(java.lang.String mechtype);

    java.lang.String getMechType();

    void setCredentialData(byte[] credData);

    byte[] getCredentialData();

    int _hashCode();
}
