/*
 * Represents the ten transaction states as a fixed set of shared instances, each wrapping an int
 * code from 0 to 9. Callers convert in both directions: value() gives the code of an instance, and
 * from_int maps a code back to its shared constant. A code received as a plain int therefore
 * becomes the same object as the matching constant. The constructor is private, so code outside
 * the class gets instances only through these constants or from_int.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class Status implements IDLEntity
{
  /**
   * Code of this instance, set once by the constructor and read back by value().
   */
  private        int _enum;
  /**
   * Each int constant is paired with the object built from it on the next line, and the codes run
   * from 0 up to 9 with no gaps.
   */
  public   static final int _StatusActive = 0;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusActive = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusActive);
  public   static final int _StatusMarkedRollback = 1;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusMarkedRollback = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusMarkedRollback);
  public   static final int _StatusPrepared = 2;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusPrepared = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusPrepared);
  public   static final int _StatusCommitted = 3;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusCommitted = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusCommitted);
  public   static final int _StatusRolledBack = 4;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusRolledBack = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusRolledBack);
  public   static final int _StatusUnknown = 5;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusUnknown = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusUnknown);
  public   static final int _StatusNoTransaction = 6;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusNoTransaction = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusNoTransaction);
  public   static final int _StatusPreparing = 7;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusPreparing = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusPreparing);
  public   static final int _StatusCommitting = 8;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusCommitting = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusCommitting);
  public   static final int _StatusRollingBack = 9;
  public final static com.sybase.djc.org.omg.CosTransactions.Status StatusRollingBack = new com.sybase.djc.org.omg.CosTransactions.Status(_StatusRollingBack);


  public int value ()
  {
    return _enum;
  }

  /**
   * Looks up the shared constant for a code. For example, from_int(3) returns StatusCommitted,
   * while a code outside 0 to 9, such as 10 or -1, matches no case and throws BAD_PARAM.
   */
  public static com.sybase.djc.org.omg.CosTransactions.Status from_int (int _value)
  {
    switch (_value) {
      case _StatusActive:
        return StatusActive;
      case _StatusMarkedRollback:
        return StatusMarkedRollback;
      case _StatusPrepared:
        return StatusPrepared;
      case _StatusCommitted:
        return StatusCommitted;
      case _StatusRolledBack:
        return StatusRolledBack;
      case _StatusUnknown:
        return StatusUnknown;
      case _StatusNoTransaction:
        return StatusNoTransaction;
      case _StatusPreparing:
        return StatusPreparing;
      case _StatusCommitting:
        return StatusCommitting;
      case _StatusRollingBack:
        return StatusRollingBack;
      default:
        throw new BAD_PARAM();
    }
  }

  private Status (int _value)
  {
    _enum = _value;
  }
}
