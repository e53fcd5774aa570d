package com.sybase.djc.rmi.iiop.client;

/**
 * This exception is thrown when connect has failed.<p>
 *
 * Note that this class extends RuntimeException.
 */

public class ConnectFailedException extends RuntimeException {

// Constructors..................................................................

    /**
     * Constructor.
     * @param url The URL used to make the connection.
     */
    public ConnectFailedException(String url) {
        // The message carries only the endpoint URL, with no cause attached.
        super(url);
    }
}
