package com.sybase.djc.security;

import com.sybase.djc.Component;

/**
 * The WindowsDataProtectionLog component holds the log messages of the
 * Windows data protection library.
 */
abstract public class WindowsDataProtectionLog {

    /**
     * The concrete log class is picked through this component, so callers use getInstance rather
     * than a constructor.
     */
    public static final Component component = new Component(
                         WindowsDataProtectionLog.class);

    public static final WindowsDataProtectionLog getInstance() {
        // Looked up on each call, so callers get whatever instance the component currently
        // provides.
        return (WindowsDataProtectionLog) component.getInstance();
    }

    /**
     * Failed to init Data Protection Library.
     */
    abstract public void errorFailedToInitLibrary(String libName);
    
    /**
     * Failed to load Data Protection Library.
     */
    abstract public void errorFailedToLoadLibrary(String libName);
    
    /**
     * A trace from the Native procedure.
     */
    abstract public void traceNative(String msg);

    /**
     * An error from the Native procedure.
     */
    abstract public void errorShowWindowsLastError(String msg);
}
