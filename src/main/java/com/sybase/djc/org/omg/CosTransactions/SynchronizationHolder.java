/*
 * Holds a single Synchronization reference in a public mutable field so it can be passed as a
 * Streamable, delegating every stream operation and the TypeCode to SynchronizationHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class SynchronizationHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set through the constructor or by _read.
   */
  public com.sybase.djc.org.omg.CosTransactions.Synchronization value = null;

  public SynchronizationHolder ()
  {
  }

  public SynchronizationHolder (com.sybase.djc.org.omg.CosTransactions.Synchronization initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.djc.org.omg.CosTransactions.SynchronizationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.djc.org.omg.CosTransactions.SynchronizationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.djc.org.omg.CosTransactions.SynchronizationHelper.type ();
  }

}
