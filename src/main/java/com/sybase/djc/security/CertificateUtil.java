package com.sybase.djc.security;

import com.sybase.djc.SystemException;
import com.sybase.djc.util.Base16Binary;

import java.security.MessageDigest;

/**
* Certificate utilities.
* <ul>
* <li>{@link com.sybase.djc.security.CertificateUtil.hash(java.lang.String, byte[]) {table} public static String hash(String algorithm, byte[] certData)} - returns the hex representation of the hash of the certificate data
* </ul>
*/
public abstract class CertificateUtil {
    /**
    * Returns the hex representation of the hash of the certificate data. Digest algorithm must be supported by the current
    * JDK environment.
    *
    * @param algorithm the digest algorithm.
    * @param certData the certificate data bytes.
    * @return the hex representation of the hash of the certificate data
    */
    public static String hash(final String algorithm, final byte[] certData) {

        // Any failure, such as an algorithm the JDK does not support, is rethrown as
        // SystemException instead of a checked exception.
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);

            md.update(certData);

            byte[] thmd = md.digest();

            // The hex string has two characters per digest byte; a 20-byte SHA-1 digest, for
            // example, gives 40 characters.
            return Base16Binary.toString(thmd);
        }
        catch (Exception ex) {
            throw new SystemException(ex);
        }
    }
}
