/*
 * Name tables for NonTxTargetPolicy. Two arrays pair each signature, such as "tpv()", with an
 * entry, and ATTRIBUTE_NAMES lists the two attributes.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class NonTxTargetPolicy_IDL {
    public static final String[] PARAMETER_NAMES = { "copy()", "",
    "destroy()", "",
    "policy_type()", "",
    "tpv()", ""
    };

    public static final String[] OPERATION_NAMES = { "copy()", "copy",
    "destroy()", "destroy",
    "policy_type()", "policy_type",
    "tpv()", "tpv"
    };

    public static final String[] ATTRIBUTE_NAMES = {
    "policy_type",
    "tpv"
    };
}
