/*
 * Concrete PasswordReader whose constructor runs init to choose the delegate; its own read always
 * throws MethodNotImplementedException.
 */
package com.sybase.djc.security;

import com.sybase.djc.MethodNotImplementedException;

public final class PasswordReader_DJC extends PasswordReader
{
        public PasswordReader_DJC() {
                init();
        }

        public String read() {
                throw new MethodNotImplementedException();
        }
}
