/*
 * JACC policy configuration for one context ID, created by PolicyConfigurationFactory in the state
 * open. The state string moves to inService on commit and to deleted on delete, and inService
 * reports whether it equals inService. getContextID returns the ID given at construction. The
 * role, excluded, unchecked, remove and link methods keep nothing and only write their arguments
 * to the debug log. No call order is enforced: commit and delete may be called from any state.
 */
package com.sybase.djc.security.jacc;

import com.sybase.djc.log.Log;

import java.security.Permission;
import java.security.PermissionCollection;

import javax.security.jacc.PolicyContextException;

/**
 *
 * <b>WARNING:</b>This is a test implementation!
 *
 */
public class PolicyConfiguration implements
        javax.security.jacc.PolicyConfiguration {

    protected static Log _log = Log
            .getInstance(PolicyConfiguration.class.getName());

    /**
     * Set once in the constructor; getContextID and the log lines read it.
     */
    public String _contextID;

    /**
     * Kept from construction and only logged; no method reads it afterwards.
     */
    private boolean _remove;

    /**
     * Holds one of open, inService or deleted, and is compared by string value in inService.
     */
    private String _state;

    /**
     * Package-private, so instances come from code in this package such as
     * PolicyConfigurationFactory.
     */
    PolicyConfiguration(String contextID, boolean remove) {

        _contextID = contextID;
        _remove = remove;
        _state = "open";

        if (_log.debug()) {
            _log.debug(this, "PC", "PC: contextID = " + _contextID);
            _log.debug(this, "PC", "PC: remove = " + _remove);
        }
    }

    // JACC methods

    public boolean inService() throws PolicyContextException {

        // True after commit and until delete; a new configuration starts open and so returns
        // false.
        return _state.equals("inService");

    }

    public String getContextID() throws PolicyContextException {

        return _contextID;
    }

    public void commit() throws PolicyContextException {

        // Sets inService from any state, including deleted, since no prior state is checked.
        _state = "inService";

        if (_log.debug()) {
            _log.debug(this, "commit", "PC: commit = " + _contextID);
        }
    }

    public void delete() throws PolicyContextException {

        _state = "deleted";

        if (_log.debug()) {
            _log.debug(this, "delete", "PC: delete = " + _contextID);
        }
    }

    public void addToRole(String role, Permission p)
            throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "addToRole", "PC: addToRole: role = " + role
                    + ", permission = " + p);
        }
    }

    public void addToRole(String role, PermissionCollection pc)
            throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "addToRole", "PC: addToRole: role = " + role + ", permissionCollection = " + pc);
        }
    }

    public void addToExcludedPolicy(Permission p)
            throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "addToExcludedPolicy", "PC: addToExcludedPolicy: permission = " + p);
        }
    }

    public void addToExcludedPolicy(PermissionCollection pc)
            throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "addToExcludedPolicy", "PC: addToExcludedPolicy: permissionCollection = " + pc);
        }
    }

    public void addToUncheckedPolicy(Permission p)
            throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "addToUncheckedPolicy", "PC: addToUncheckedPolicy: permission = " + p);
        }
    }

    public void addToUncheckedPolicy(PermissionCollection pc)
            throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "addToUncheckedPolicy", "PC: addToUncheckedPolicy: permissionCollection = " + pc);
        }
    }

    public void removeRole(String role) throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "removeRole", "PC: removeRole: role = " + role);
        }
    }

    public void removeExcludedPolicy() throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "removeExcludedPolicy", "PC: removeExcludedPolicy");
        }
    }

    public void removeUncheckedPolicy() throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "removeUncheckedPolicy", "PC: removeUncheckedPolicy");
        }
    }

    /**
     * Nothing is linked; the target's context ID is read only for the debug message.
     */
    public void linkConfiguration(javax.security.jacc.PolicyConfiguration to)
            throws PolicyContextException {

        if (_log.debug()) {
            _log.debug(this, "commit", "PC: " + _contextID + " linkConfiguration: to = " + to.getContextID());
        }
    }
}
