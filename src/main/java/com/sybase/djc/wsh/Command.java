package com.sybase.djc.wsh;

/**
 * Handle a command
 */
public interface Command {
    /**
     * Run a command
     * @return the result of a command
     */
    public Object run();

}
