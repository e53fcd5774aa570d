/*
 * Final concrete subclass of JettyServer that adds no members.
 */
package com.sybase.djc.server.jetty;

public final class JettyServer_DJC extends JettyServer
{
}
