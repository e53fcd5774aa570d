/*
 * Reads a password through a platform-specific delegate that is chosen when init runs. init picks
 * a reader class and creates it reflectively. If the matching native library file exists under the
 * home lib directory and loads, it picks the native-backed class; otherwise it picks the default
 * class. readPassword then forwards each call to that delegate's read. init must run before
 * readPassword, because _reader stays null until then.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.SystemUtil;
import com.sybase.djc.util.ThreadContext;

import java.io.File;

public abstract class PasswordReader
{
    // component factory methods

    public final static Component component = new Component(PasswordReader.class);

    public static PasswordReader getInstance() {
        return (PasswordReader)component.getInstance();
    }

//----------------------------------------------------------------------

    public String readPassword()
    {
        // Throws NullPointerException if init has not yet set _reader.
        return _reader.read();
    }
    
    protected abstract String read();
    
//----------------------------------------------------------------------

    protected void init()
    {
        // Set before getReaderClass runs, because the loadLibrary calls pass its negation to
        // decide whether load messages are suppressed.
        _showLoadLibraryMessages = showLoadLibraryMessagesProperty.getBoolean();
        _reader = getInstance(getReaderClass());
    }

//----------------------------------------------------------------------

    protected PasswordReader getInstance(Class readerClass)
    {
        try {
            // The chosen class needs an accessible no-argument constructor; any reflective failure
            // is wrapped in SystemException.
            return (PasswordReader)readerClass.newInstance();
        }
        catch (Exception ex) {
            throw new SystemException(ex);
        }
    }
    
//----------------------------------------------------------------------

    protected Class getReaderClass()
    {
        if (SystemUtil.isWindows()) {
            String home = SystemProperties.getHome();
            String name = home + "/lib/libjwpr.dll";
            String path = FileUtil.pretty(name);
            // The library is loaded only when its file is present. If the file is missing or
            // loadLibrary returns false, control falls through to the default reader at the end.
            if (new File(path).exists()) {
                if (com.sybase.jni.SystemUtil.loadLibrary("libjwpr", !_showLoadLibraryMessages)) {
                    return ThreadContext.loadClass("com.sybase.djc.security.WindowsPasswordReader");
                }
            }
        }
        else {
            String home = SystemProperties.getHome();
            String name = home + "/lib/libjspr.so";
            String path = FileUtil.pretty(name);
            if (new File(path).exists()) {
                // Same check as the Windows branch, but with the shared-object file name and the
                // Unix reader class.
                if (com.sybase.jni.SystemUtil.loadLibrary("libjspr", !_showLoadLibraryMessages)) {
                    return ThreadContext.loadClass("com.sybase.djc.security.UnixPasswordReader");
                }
            }
        }
        // The fallback when no native reader could be set up, on either platform.
        return ThreadContext.loadClass("com.sybase.djc.security.DefaultPasswordReader");
    }

//----------------------------------------------------------------------

    private PasswordReader _reader;

    private boolean _showLoadLibraryMessages = false;
        
//----------------------------------------------------------------------

    private static int propNum = 0;

    /**
     * propNum++ yields the value before the increment, so this property gets sort order 0.
     */
    private final static BooleanProperty showLoadLibraryMessagesProperty = 
        new BooleanProperty(PasswordReader.class, "showLoadLibraryMessages")
            .displayName("Show Load Library Messages")
            .defaultValue(false)
            .sortOrder(propNum++);

//----------------------------------------------------------------------
}
