/*
 * Maps each Synchronization method signature to its IDL parameter name and to its operation name,
 * stored as flat signature-and-value pairs.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class Synchronization_IDL
{

    public static final String[] PARAMETER_NAMES = new String[] {
        "after_completion(com.sybase.djc.org.omg.CosTransactions.Status)", "status",
        "before_completion()", ""
     };

     public static final String[] OPERATION_NAMES = new String[] {
        "after_completion(com.sybase.djc.org.omg.CosTransactions.Status)", "after_completion",
        "before_completion()", "before_completion"
     };
     
}
