/*
 * Declares help metadata for access-control settings as public static final property objects, each
 * built by chaining calls on a StringProperty or BooleanProperty registered under this class with
 * a string key. The type property defaults to "default", and each of the three boolean flags below
 * carries a displayOnlyIf condition on that property with the value "default".
 */
package com.sybase.djc.ant.help;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;

public class AccessControlPropertyHelp
{
    /**
     * Must stay above the flags, because their initializers pass this field to displayOnlyIf;
     * static fields initialize in textual order, and a forward reference by simple name would not
     * compile.
     */
    public static final StringProperty typeProperty            = new StringProperty(AccessControlPropertyHelp.class,"type")
                                                                        .displayName("Access Control Type")
                                                                        .defaultValue("default");

    /**
     * Shown only when type equals "default", the same condition that auditPermit and remoteOnly
     * use.
     */
    public static final BooleanProperty auditDenyProperty      = new BooleanProperty(AccessControlPropertyHelp.class,"auditDeny")
                                                                        .displayName("Audit Access Denied")
                                                                        .displayOnlyIf(typeProperty,"default");

    public static final BooleanProperty auditPermitProperty    = new BooleanProperty(AccessControlPropertyHelp.class,"auditPermit")
                                                                        .displayName("Audit Access Permitted")
                                                                        .displayOnlyIf(typeProperty,"default");

    public static final BooleanProperty remoteOnlyProperty     = new BooleanProperty(AccessControlPropertyHelp.class,"remoteOnly")
                                                                        .displayName("Remote Only")
                                                                        .displayOnlyIf(typeProperty,"default");


}
