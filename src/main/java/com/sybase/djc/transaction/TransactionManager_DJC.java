/*
 * Final subclass of TransactionManager that declares no members of its own.
 */
package com.sybase.djc.transaction;

public final class TransactionManager_DJC extends TransactionManager {

}
