/*
 * Exposes a short constant under the name UNSHARED through its single value field.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface UNSHARED
{
  public static final short value = ((short)2);
}
