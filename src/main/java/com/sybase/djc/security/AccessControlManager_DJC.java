/*
 * Implements the two logging hooks that AccessControlManager.load calls just before it loads a
 * JACC policy class or a policy configuration factory class. Each hook builds its text only when
 * INFO logging is enabled. It does so through a public format_ method that looks up a bundle
 * message keyed by the abstract method's qualified name. The hook then logs that text with this
 * manager as the source.
 */
package com.sybase.djc.security;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
* AccessControlManager Implementation - this is a generated implementation
* class.
*/
public final class AccessControlManager_DJC extends AccessControlManager {
    /**
     * Static, so every instance shares one log, fetched under AccessControlManager rather than
     * this subclass.
     */
    static Log log = LogManager.getInstance().getLog(AccessControlManager.class);

    @Override
    public void infoUsingJaccPolicyClass(final String policyClass) {
        if (log.info()) {
            String message = format_infoUsingJaccPolicyClass(policyClass);

            log.info(this, "infoUsingJaccPolicyClass", message);
        }
    }

    public String format_infoUsingJaccPolicyClass(final String policyClass) {
        Object[] params = new Object[] {
            policyClass
        };
        LogMessageBundle messageBundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");

        // The one-element params array supplies the class name for the message's placeholder.
        String format = messageBundle.getLogMessage("com.sybase.djc.security.AccessControlManager.infoUsingJaccPolicyClass", params);
        String result = format;

        return result;
    }

    @Override
    public void infoUsingJaccPolicyConfigurationFactoryClass(final String policyConfigClass) {
        if (log.info()) {
            String message = format_infoUsingJaccPolicyConfigurationFactoryClass(policyConfigClass);

            log.info(this, "infoUsingJaccPolicyConfigurationFactoryClass", message);
        }
    }

    public String format_infoUsingJaccPolicyConfigurationFactoryClass(final String policyConfigClass) {
        Object[] params = new Object[] {
            policyConfigClass
        };
        LogMessageBundle messageBundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");

        String format = messageBundle.getLogMessage(
            "com.sybase.djc.security.AccessControlManager.infoUsingJaccPolicyConfigurationFactoryClass", params);
        String result = format;

        return result;
    }
}
