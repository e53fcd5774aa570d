/*
 * Maps each Current operation's Java signature to its parameter names and to its IDL operation
 * name, as consecutive pairs in two arrays. For example, the entries at index 2 and 3 pair
 * commit(boolean) with report_heuristics in PARAMETER_NAMES and with commit in OPERATION_NAMES. An
 * empty string marks an operation with no parameters.
 */
package com.sybase.djc.org.omg.CosTransactions;

public class Current_IDL {
    public static final String[] PARAMETER_NAMES = {"begin()","","commit(boolean)","report_heuristics","get_control()","","get_status()","","get_transaction_name()","","resume(com.sybase.djc.org.omg.CosTransactions.Control)","which","rollback()","","rollback_only()","","set_timeout(int)","seconds","suspend()",""};
    public static final String[] OPERATION_NAMES = {"begin()","begin","commit(boolean)","commit","get_control()","get_control","get_status()","get_status","get_transaction_name()","get_transaction_name","resume(com.sybase.djc.org.omg.CosTransactions.Control)","resume","rollback()","rollback","rollback_only()","rollback_only","set_timeout(int)","set_timeout","suspend()","suspend"};
}
