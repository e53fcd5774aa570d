package com.sybase.djc.rmi.iiop;

/**
 * Marker interface.
 */
public interface FastIO {}
