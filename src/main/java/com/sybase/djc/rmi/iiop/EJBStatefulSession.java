package com.sybase.djc.rmi.iiop;

/**
 * Marker interface indicating that a session bean is stateful.
 */
public interface EJBStatefulSession {
}
