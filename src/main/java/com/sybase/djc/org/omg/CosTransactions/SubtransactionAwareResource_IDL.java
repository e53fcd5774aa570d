/*
 * Maps each method signature of SubtransactionAwareResource to its IDL parameter names and to its
 * operation name, stored as flat arrays of signature-and-value pairs.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class SubtransactionAwareResource_IDL
{

    /**
     * Even slots hold a signature and the following odd slot holds its parameter name, which is
     * empty when the method takes none; entries are in alphabetical order of signature.
     */
    public static final String[] PARAMETER_NAMES = new String[] {
        "commit()", "",
        "commit_one_phase()", "",
        "commit_subtransaction(com.sybase.djc.org.omg.CosTransactions.Coordinator)", "parent",
        "forget()", "",
        "prepare()", "",
        "rollback()", "",
        "rollback_subtransaction()", ""
     };
     
     public static final String[] OPERATION_NAMES = new String[] {
        "commit()", "commit",
        "commit_one_phase()", "commit_one_phase",
        "commit_subtransaction(com.sybase.djc.org.omg.CosTransactions.Coordinator)", "commit_subtransaction",
        "forget()", "forget",
        "prepare()", "prepare",
        "rollback()", "rollback",
        "rollback_subtransaction()", "rollback_subtransaction"
     };

}
