/*
 * Declares the method attributes for the XID and TxRecord helpers in Transaction. Each entry is
 * keyed by a method signature string and pairs a Transaction attribute with a LogExceptions
 * attribute for the same method.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class Transaction$SA
extends AttributeFactory
{
  /**
   * removeXidBatch gets the Mandatory type and no retry. The other four methods get RequiresNew.
   * createXidBatch, txExists and txRemove also get retry enabled with a count of 3 and a delay
   * value of 1000. createTxRecordIfNotExists gets no retry settings.
   */
  public static final Attribute[] attributes =
  {
    // createTxRecordIfNotExists
    AttributeFactory.Transaction("createTxRecordIfNotExists(com.sybase.djc.transaction.DjcXid xid)").
      type(Transaction$SA.RequiresNew),
    AttributeFactory.LogExceptions("createTxRecordIfNotExists(com.sybase.djc.transaction.DjcXid xid)"),

    // createXidBatch
    AttributeFactory.Transaction("createXidBatch()").
      type(Transaction$SA.RequiresNew).
      retry(true).
      retryCount(3).
      retryDelay(1000),
    AttributeFactory.LogExceptions("createXidBatch()"),
    
    // removeXidBatch
    AttributeFactory.Transaction("removeXidBatch()").
      type(Transaction$SA.Mandatory),
    AttributeFactory.LogExceptions("removeXidBatch()"),

    // txExists
    AttributeFactory.Transaction("txExists(com.sybase.djc.transaction.TxRecord txRecord)").
      type(Transaction$SA.RequiresNew).
      retry(true).
      retryCount(3).
      retryDelay(1000),
    AttributeFactory.LogExceptions("txExists(com.sybase.djc.transaction.TxRecord txRecord)"),

    // txRemove
    AttributeFactory.Transaction("txRemove(com.sybase.djc.transaction.DjcXid xid)").
      type(Transaction$SA.RequiresNew).
      retry(true).
      retryCount(3).
      retryDelay(1000),
    AttributeFactory.LogExceptions("txRemove(com.sybase.djc.transaction.DjcXid xid)")

  };
}
