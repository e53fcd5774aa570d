package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

/**
 * Class for a DenyAccess annotation property.
 */
public class DenyAccessProperty implements PropertyInfo {
    // The method to which the annotation is associated with.  It is an
    // optional attribute so it may be null.  If it is null, the associated
    // annotation is the top level DenyAccess.
    private String _method;

    /**
     * A Boolean, not a boolean, so an unset audit can be told apart and left out of the value.
     */
    private Boolean _audit;

    private String _ports;

    private String _roles;

    public void setMethod(String method) {
        _method = method;
    }

    public void setAudit(Boolean audit) {
        _audit = audit;
    }

    public void setPorts(String ports) {
        _ports = ports;
    }

    public void setRoles(String roles) {
        _roles = roles;
    }

    public String getPropertyName() throws BuildException {
        if (_method != null) {
            return "@DenyAccess(\"" + _method + "\")";
        }
        else {
            return "@DenyAccess";
        }
    }

    public String getPropertyValue() throws BuildException {
        NamedValueList list = new NamedValueList();

        if (_audit != null) {
            // Audit is passed as a Boolean and is not quoted, unlike the string attributes.
            list.add(new NamedValue("audit", _audit));
        }
        if (_ports != null) {
            list.add(new NamedValue("ports", CodeWriter.stringWithNoWrap(_ports)));
        }
        if (_roles != null) {
            list.add(new NamedValue("roles", CodeWriter.stringWithNoWrap(_roles)));
        }

        return list.toString();
    }
}
