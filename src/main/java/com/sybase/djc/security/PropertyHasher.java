/*
 * Converts property values to and from stored text using a named, reversible scheme. hash and
 * unhash dispatch on the exact algorithm name, Base64 or RandomHash, and throw
 * AlgorithmNotSupportedException for any other name. Base64 encodes the string's bytes. RandomHash
 * applies RandomHash.encode and then Base64 over the result. Unhashing removes the Base64 layer
 * first, then applies RandomHash.decode, so a value must be unhashed with the same name it was
 * hashed with.
 */
package com.sybase.djc.security;

import com.sybase.djc.SystemException;
import com.sybase.djc.util.Base64Binary;
import com.sybase.djc.util.Base64DecodingException;

public class PropertyHasher
{
    // Algorithms supported by PropertyHasher.
    public final static String BASE64       = "Base64";
    public final static String RANDOM_HASH  = "RandomHash";

//----------------------------------------------------------------------

    /**
     * Generate a hash according to the algorithm given.
     */
    public static String hash(String value, String alg) throws AlgorithmNotSupportedException
    {
        // Names are case-sensitive; a null alg throws NullPointerException.
        if (alg.equals(BASE64)) {
            return hash_Base64(value);
        }
        else if (alg.equals(RANDOM_HASH)) {
            return hash_RandomHash(value);
        }
        else {
            throw new AlgorithmNotSupportedException(alg);
        }
    }

//----------------------------------------------------------------------

    /**
     * Unhash a hash using the algorithm given.
     */
    public static String unhash(String value, String alg) throws AlgorithmNotSupportedException
    {
        if (alg.equals(BASE64)) {
            return unhash_Base64(value);
        }
        else if (alg.equals(RANDOM_HASH)) {
            return unhash_RandomHash(value);
        }
        else {
            throw new AlgorithmNotSupportedException(alg);
        }
    }

//----------------------------------------------------------------------

    public static String hash_Base64(String value)
    {
        // getBytes and new String in unhash_Base64 both use the platform default charset, so a
        // round trip of non-ASCII text needs the same default on both sides.
        return Base64Binary.toString(value.getBytes());
    }

//----------------------------------------------------------------------

    public static String unhash_Base64(String value)
    {
        String retvalue = null;
        try {
            retvalue = new String(Base64Binary.decode(value));
        }
        catch (Base64DecodingException b64de) {
            // Malformed Base64 input surfaces as the unchecked SystemException instead of the
            // checked decoding exception.
            throw new SystemException(b64de);
        }
        return retvalue;
    }

//----------------------------------------------------------------------

    public static String hash_RandomHash(String value)
    {
        // RandomHash output is wrapped in Base64 so the stored value is text; its bytes map one to
        // one onto ISO-8859-1 characters.
        String retvalue = new String(RandomHash.encode(value), java.nio.charset.StandardCharsets.ISO_8859_1);
        return hash_Base64(retvalue);
    }

//----------------------------------------------------------------------

    public static String unhash_RandomHash(String value)
    {
        // Reverses hash_RandomHash: the Base64 layer comes off first, then ISO-8859-1 turns the
        // characters back into bytes for RandomHash.decode.
        String retvalue = unhash_Base64(value);
        return RandomHash.decode(retvalue.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

//----------------------------------------------------------------------
}
