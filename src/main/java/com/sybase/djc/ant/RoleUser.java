/*
 * Holds the role and user attributes of one nested element used when adding roles. Each getter
 * fails the build when its attribute was not set, so a missing attribute is found when it is read,
 * not when the element is parsed.
 */
package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;

/** support class for adding roles */
public class RoleUser {
    private String _role;
    private String _user;

    public void setRole(String role){
      _role = role;
    }

    public void setUser(String user){
      _user = user;
    }

    /**
     * Throws instead of returning null, so callers can use the result without their own null
     * check.
     */
    public String getRole() throws BuildException {
      if (_role == null) {
        throw new BuildException("missing role attribute");
      }
      return _role;
    }

    public String getUser() throws BuildException {
      if (_user == null) {
        throw new BuildException("missing user attribute");
      }
      return _user;
    }
}
