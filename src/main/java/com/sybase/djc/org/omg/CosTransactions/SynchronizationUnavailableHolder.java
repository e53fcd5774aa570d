/*
 * Holds one SynchronizationUnavailable in a public mutable field so it can be passed as a
 * Streamable, with the stream work and TypeCode delegated to SynchronizationUnavailableHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class SynchronizationUnavailableHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailable value = null;

  public SynchronizationUnavailableHolder ()
  {
  }

  public SynchronizationUnavailableHolder (com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailable initialValue)
  {
    value = initialValue;
  }

  /**
   * Each call stores a newly built instance, because the helper reads nothing from the stream.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailableHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailableHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.djc.org.omg.CosTransactions.SynchronizationUnavailableHelper.type ();
  }

}
