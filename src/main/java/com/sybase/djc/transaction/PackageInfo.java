/*
 * Holds one public static array naming nine classes of this package, among them NonTransaction,
 * Transaction and TransactionManager.
 */
package com.sybase.djc.transaction;

abstract public class PackageInfo {
  public static final Class[] components = new Class[] { DjcXidExitHandler.class, NonTransaction.class,
      Transaction.class, TransactionBatch.class, TransactionManager.class, TransactionManagerLog.class,
      TxRecord.class, TxRef.class, UserTransaction.class, };

}
