/*
 * Mirrors DenyAccessPropertyHelp with the same four keys, method, audit, ports and roles, but
 * registers them under this class and displays them as required ports, required roles and auditing
 * of permitted access.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

/**
 * Properties are used to configure per-method runtime permissions.
 */
public class PermitAccessPropertyHelp
{
    public static final StringProperty methodProperty           = new StringProperty(PermitAccessPropertyHelp.class, "method")
                                                                        .displayName("Method");

    /**
     * audit has no default; the access-control type metadata holds a separate auditPermit key
     * under its own class.
     */
    public static final BooleanProperty auditProperty           = new BooleanProperty(PermitAccessPropertyHelp.class,"audit")
                                                                        .displayName("Audit Access Permitted");

    public static final StringProperty portsProperty            = new StringProperty(PermitAccessPropertyHelp.class, "ports")
                                                                        .displayName("Required Ports");

    /**
     * Only the display names here and in the deny counterpart tell required roles apart from
     * excluded roles, because the key is "roles" in both.
     */
    public static final StringProperty rolesProperty            = new StringProperty(PermitAccessPropertyHelp.class, "roles")
                                                                        .displayName("Required Roles");
}
