/*
 * Sets a user's password in a SecurityDomain. The user attribute may be "user" or "user@domain".
 * execute checks that user and password are present, splits off the domain, and passes the bare
 * user name and password to that domain.
 */
package com.sybase.djc.ant;

import com.sybase.djc.security.SecurityDomain;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/** ant task for setting a user's password in a security domain */
public class SetPasswordTask extends Task {

    private String _user;       // of form user or user@domain
    private String _password;
    private String _domain;

    public SetPasswordTask() {
    }

    /** user property takes user and domain */
    public void setUser(String user) throws BuildException{
        // Null and empty names are rejected when Ant sets the attribute.
        if (user != null && user.length() != 0) {
            _user = user;
        } else {
            throw new BuildException("setPassword: Valid User Name required");
        }
    }

    public void setPassword(String password) {
        _password = password;
    }

    public void execute() throws BuildException {
        String user = null;

        // Checked again because setUser is never called when the attribute is left off.
        if (_user != null) {
            if (_password == null) {
                throw new BuildException("setPassword: Valid Password required");
            }
        } else {
            throw new BuildException("setPassword: Valid User Name required");
        }

        // separate username from domain

        int atPos = _user.lastIndexOf('@');

        // lastIndexOf splits at the last '@', so "a@b@corp" gives user "a@b" and domain "corp". A
        // name with no '@' uses the "default" domain. A trailing '@', as in "alice@", gives an
        // empty domain name.
        if (atPos == -1) {
            _domain = "default";
            user = _user;
        } else {
            _domain = _user.substring(atPos + 1);
            user = _user.substring(0, atPos);
        }

        SecurityDomain domain = SecurityDomain.getInstance(_domain);
        domain.setPassword(user, _password);
    }
}
