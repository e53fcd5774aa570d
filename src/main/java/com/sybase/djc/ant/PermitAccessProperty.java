/*
 * Builds a @PermitAccess compiler property. An optional method name goes into the property name,
 * and the audit, ports and roles settings make up the value, each included only when it holds a
 * non-null value.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class PermitAccessProperty implements PropertyInfo {

    private String  _method;
    private Boolean _audit;
    private String  _ports;
    private String  _roles;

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
        // With method "foo" the name becomes @PermitAccess("foo"); without a method the bare
        // @PermitAccess is returned.
        if (_method != null) {
            return "@PermitAccess(\"" + _method + "\")";
        }
        return "@PermitAccess";
    }

    public String getPropertyValue() throws BuildException {
        NamedValueList list = new NamedValueList();

        // Audit is added as the Boolean itself, while ports and roles pass through
        // CodeWriter.stringWithNoWrap; if nothing is set, the list stays empty.
        if (_audit != null) {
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
