package com.sybase.djc.sql;

/**
 * Lets a connection report whether its server is still reachable.
 */
public interface ConnectionPing
{
    /**
     * Ping the server to check if this connection is alive.
     *
     * @return true, if the connection is considered to be alive, false if not.
     */
    public boolean ping();
}
