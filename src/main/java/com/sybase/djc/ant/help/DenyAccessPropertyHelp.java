/*
 * Configures help metadata for denying access: a method string, an audit boolean, and excluded
 * ports and roles as strings, all keyed under this class with display names only and no defaults.
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

public class DenyAccessPropertyHelp
{
    public static final StringProperty methodProperty           = new StringProperty(DenyAccessPropertyHelp.class, "method")
                                                                        .displayName("Method");

    /**
     * PermitAccessPropertyHelp uses the same "audit" key under its own class, with a display name
     * for permitted access instead of denied access.
     */
    public static final BooleanProperty auditProperty           = new BooleanProperty(DenyAccessPropertyHelp.class,"audit")
                                                                        .displayName("Audit Access Denied");

    public static final StringProperty portsProperty            = new StringProperty(DenyAccessPropertyHelp.class, "ports")
                                                                        .displayName("Excluded Ports");

    public static final StringProperty rolesProperty            = new StringProperty(DenyAccessPropertyHelp.class, "roles")
                                                                        .displayName("Excluded Roles");
}
