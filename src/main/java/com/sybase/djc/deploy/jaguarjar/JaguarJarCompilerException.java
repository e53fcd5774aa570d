/*
 * Reports failures in this package, carrying a message, a wrapped cause, or both, through the
 * matching SystemException constructors.
 */
package com.sybase.djc.deploy.jaguarjar;

import com.sybase.djc.SystemException;

public class JaguarJarCompilerException extends SystemException {
    public JaguarJarCompilerException(String message) {
        super(message);
    }

    public JaguarJarCompilerException(Exception ex) {
        super(ex);
    }

    public JaguarJarCompilerException(String message, Exception ex) {
        super(message, ex);
    }
}
