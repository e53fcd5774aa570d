/*
 * Static name tables for InvocationPolicy. The first two arrays each list signature and entry
 * pairs, such as "copy()" followed by "copy".
 */
package com.sybase.djc.org.omg.CosTransactions;

public class InvocationPolicy_IDL {
    public static final String[] PARAMETER_NAMES = { "copy()", "",
    "destroy()", "",
    "ipv()", "",
    "policy_type()", ""
    };

    public static final String[] OPERATION_NAMES = { "copy()", "copy",
    "destroy()", "destroy",
    "ipv()", "ipv",
    "policy_type()", "policy_type"
    };

    public static final String[] ATTRIBUTE_NAMES = {
    "ipv",
    "policy_type"
    };
}
