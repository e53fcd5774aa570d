package com.sybase.djc.server.jetty;

/**
 * Concrete subclass of the abstract UserRealm.
 */
public final class UserRealm_DJC extends UserRealm
{
}
