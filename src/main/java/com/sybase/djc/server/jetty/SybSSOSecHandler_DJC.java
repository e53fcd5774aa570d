/*
 * Concrete, final form of SybSSOSecHandler; it adds no members.
 */
package com.sybase.djc.server.jetty;

public final class SybSSOSecHandler_DJC extends SybSSOSecHandler {
}
