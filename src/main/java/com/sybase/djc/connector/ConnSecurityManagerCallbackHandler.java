package com.sybase.djc.connector;

import com.sybase.djc.security.SimpleSubject;

import java.io.IOException;

import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Answers the JAAS login modules of a resource adapter with the user name and password of the
 * connection factory; if the factory has no user name, both come from the current caller's
 * SimpleSubject, as for the Subject built without JAAS.
 */
public class ConnSecurityManagerCallbackHandler implements CallbackHandler {

    private String _username;

    private String _password;

    /**
     * The managed connection factory is not needed to answer the callbacks.
     */
    public ConnSecurityManagerCallbackHandler(final ConnectionFactory cf, final ManagedConnectionFactory mcf) {

        // Read once, here, so later changes to the factory or the caller do not reach this
        // handler's callbacks.
        _username = cf.getUsername();
        _password = cf.getPassword();

        // An empty user name counts as none: both user name and password then come from the
        // caller, even when the factory has a password.
        if (_username == null || _username.length() == 0) {
            SimpleSubject ss = SimpleSubject.getCurrent();
            _username = ss.getUsername();
            _password = ss.getPassword();
        }

        // Never null afterwards, so handle can call toCharArray; the user name may still be null.
        if (_password == null) {
            _password = "";
        }
    }

    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {

        for (int i = 0; i < callbacks.length; i++) {
            // Only name and password callbacks are answered; any other kind throws, leaving the
            // callbacks after it unanswered.
            if (callbacks[i] instanceof NameCallback) {
                ((NameCallback) callbacks[i]).setName(_username);
            }
            else if (callbacks[i] instanceof PasswordCallback) {
                ((PasswordCallback) callbacks[i]).setPassword(_password.toCharArray());
            }
            else {
                throw new UnsupportedCallbackException(callbacks[i]);
            }
        }
    }

}
