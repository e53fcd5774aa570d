/*
 * Java security policy whose implies grants every permission except one whose name equals a fixed
 * resource path. That permission is granted only to a domain holding a User principal whose name
 * with domain equals one fixed value. refresh only logs, and getPermissions logs the code source
 * and returns null. Each decision is written to the debug log when debug is on.
 */
package com.sybase.djc.security.jacc;

import com.sybase.djc.log.Log;
import com.sybase.djc.security.User;

import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Principal;
import java.security.ProtectionDomain;

/**
 *
 * <b>WARNING:</b>This is a test implementation!
 *
 */
public class Policy extends java.security.Policy {

    protected static Log _log = Log.getInstance(Policy.class.getName());

    public boolean implies(ProtectionDomain domain, Permission permission) {

        if (_log.debug()) {
            _log.debug(this, "implies", "P: implies: domain = " + domain);
            _log.debug(this, "implies", "P: implies: permission = "
                    + permission);
        }

        // Only this exact name is checked; every other permission falls through to the
        // unconditional true at the end.
        if (permission.getName().equals("/secured.jsp")) {

            Principal p[] = domain.getPrincipals();
            // A domain with no principals, or with none that match, ends in false for this
            // resource.
            if ((p != null) && (p.length > 0)) {
                for (int i = 0; i < p.length; i++) {
                    // Principals of other types are skipped, and the first matching User returns
                    // true at once.
                    if (p[i] instanceof User) {
                        User u = (User) p[i];
                        if (u.getNameWithDomain().equals("javajoe")) {
                            if (_log.debug()) {
                                _log.debug(this, "implies", "P: implies: rc = true");
                            }
                            return true;
                        }
                    }
                }
            }
            
            if (_log.debug()) {
                _log.debug(this, "implies", "P: implies: rc = false");
            }
            return false;
        }
        
        if (_log.debug()) {
            _log.debug(this, "implies", "P: implies: rc = true");
        }
        return true;
    }

    public void refresh() {

        if (_log.debug()) {
            _log.debug(this, "refresh", "P: refresh");
        }
    }

    public PermissionCollection getPermissions(CodeSource codesource) {

        if (_log.debug()) {
            _log.debug(this, "getPermissions", "P: codesource = " + codesource);
        }
        return null;
    }
}
