package com.sybase.djc.bootstrap;

/**
 * Marker interface for bootstrap objects.
 */
public interface BootstrapObject {}
