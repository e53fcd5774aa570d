/*
 * Produces and checks password digests of the form algorithm:hex. hash digests the UTF-8 bytes of
 * username:password with the named MessageDigest algorithm. getAlgorithm recovers the prefix
 * before the first colon. matchHash rehashes with that prefix and compares the two full strings
 * with MessageDigest.isEqual.
 */
package com.sybase.djc.security;

import com.sybase.djc.SystemException;
import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.UTF8;

import java.security.MessageDigest;

public abstract class PasswordUtil
{
//----------------------------------------------------------------------

    public static String hash(String hashAlgorithm, String username, String password)
    {
        try {
            MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
            String hashInput = username + ":" + password;
            md.update(UTF8.fromString(hashInput));
            return hashAlgorithm + ":" + Base16Binary.toString(md.digest());
        }
        catch (Exception ex) {
            // An unknown algorithm name arrives here as NoSuchAlgorithmException and leaves
            // wrapped in SystemException.
            throw new SystemException(ex);
        }
    }

//----------------------------------------------------------------------

    public static String getAlgorithm(String hash)
    {
        try {
            int colonPos = hash.indexOf(':');
            // colonPos > 0 rejects both a missing colon (-1) and an empty prefix (0). A null hash
            // throws NullPointerException, which is caught, so it too ends in
            // IllegalArgumentException. For example, "SHA-1:ab12" yields "SHA-1".
            if (colonPos > 0) return hash.substring(0, colonPos);
        }
        catch (Exception ignore) {
            // NOP
        }

        throw new IllegalArgumentException("hash = " + hash);
    }

//----------------------------------------------------------------------

    public static boolean matchHash(String hash, String username, String password)
    {
        // The username must match the one used when storing, because it is part of the digest
        // input.
        String hash2 = hash(getAlgorithm(hash), username, password);
        return MessageDigest.isEqual(UTF8.fromString(hash), UTF8.fromString(hash2));
    }
    
//----------------------------------------------------------------------
}
