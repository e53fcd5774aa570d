/*
 * Maps each Terminator method signature to its IDL parameter name and its operation name, stored
 * as flat signature-and-value pairs.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class Terminator_IDL
{

    public static final String[] PARAMETER_NAMES = new String[] {
        "commit(boolean)", "report_heuristics",
        "rollback()", ""
     };
     
     public static final String[] OPERATION_NAMES = new String[] {
        "commit(boolean)", "commit",
        "rollback()", "rollback"
     };

}
