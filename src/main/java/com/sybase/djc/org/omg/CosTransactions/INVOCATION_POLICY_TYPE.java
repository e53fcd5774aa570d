/*
 * Publishes the integer constant 55 as an interface field.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface INVOCATION_POLICY_TYPE {
    public static final int value = 55;
}
