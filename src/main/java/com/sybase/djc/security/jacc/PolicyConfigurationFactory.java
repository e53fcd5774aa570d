/*
 * JACC factory that keeps one PolicyConfiguration per context ID in a Hashtable.
 * getPolicyConfiguration returns the stored configuration, or creates and stores a new one.
 * inService(String) logs and then throws MethodNotImplementedException.
 */
package com.sybase.djc.security.jacc;

import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.log.Log;

import java.util.Hashtable;

import javax.security.jacc.PolicyContextException;

/**
 *
 * <b>WARNING:</b>This is a test implementation!
 *
 */
public class PolicyConfigurationFactory
        extends javax.security.jacc.PolicyConfigurationFactory {

    protected static Log _log = Log
            .getInstance(PolicyConfigurationFactory.class.getName());

    /**
     * Maps each context ID to its configuration; this class adds entries and never removes them.
     */
    protected Hashtable _contextMap = new Hashtable();

    // JACC methods
    public boolean inService(String contextID) throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "implies", "PCF: inService: contextID: " + contextID);
        }

        throw new MethodNotImplementedException();
    }

    public javax.security.jacc.PolicyConfiguration getPolicyConfiguration(
            String contextID, boolean remove) throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "implies", "PCF: getPolicyConfiguration: contextID = "
                     + contextID + ", remove = " + remove);
        }

        javax.security.jacc.PolicyConfiguration pc =
            (javax.security.jacc.PolicyConfiguration) _contextMap.get(contextID);

        // The unlocked get serves the common case of an existing entry. The lock plus a second get
        // keeps two threads from creating two configurations for the same ID.
        if (pc == null) {

            synchronized (_contextMap) {

                pc =
                    (javax.security.jacc.PolicyConfiguration) _contextMap.get(contextID);
                if (pc == null) {
                    // The remove flag reaches only a newly created configuration; a later call
                    // with remove true returns the existing one unchanged.
                    pc = new PolicyConfiguration(contextID, remove);
                    _contextMap.put(contextID, pc);
                }
            }
        }

        if (_log.debug()) {
            _log.debug(this, "implies", "PCF: getPolicyConfiguration: "
                     + "contextID = " + contextID + ", pc = " + pc);
        }

        return pc;
    }
}
