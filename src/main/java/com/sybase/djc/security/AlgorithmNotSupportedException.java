package com.sybase.djc.security;

/**
 * Thrown when a property hash algorithm name is not known; the message is the algorithm name.
 */
public class AlgorithmNotSupportedException extends Exception
{
    /**
     * The name is passed as the message, so getMessage() returns it alone.
     */
    public AlgorithmNotSupportedException(String algorithm)
    {
        super(algorithm);
    }
}
