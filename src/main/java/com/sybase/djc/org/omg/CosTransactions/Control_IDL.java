/*
 * Holds flat pairs of Control signatures: the first array pairs them with parameter names, all
 * empty here, and the second with operation names.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class Control_IDL {
    public static final String[] PARAMETER_NAMES = {"get_coordinator()","","get_terminator()",""};
    public static final String[] OPERATION_NAMES = {"get_coordinator()","get_coordinator","get_terminator()","get_terminator"};
}
