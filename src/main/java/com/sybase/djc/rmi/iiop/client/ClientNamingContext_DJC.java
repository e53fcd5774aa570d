/*
 * Final subclass of ClientNamingContext that declares no members of its own.
 */
package com.sybase.djc.rmi.iiop.client;

public final class ClientNamingContext_DJC extends ClientNamingContext {
}
