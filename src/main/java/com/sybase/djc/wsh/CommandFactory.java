package com.sybase.djc.wsh;

/**
 * The CommandFactory is a factory to instantiate the command to be invoked
 */
public interface CommandFactory {
    /**
     * Builds the command whose run() result AdminCommand prints.
     */
    Command create();
}
