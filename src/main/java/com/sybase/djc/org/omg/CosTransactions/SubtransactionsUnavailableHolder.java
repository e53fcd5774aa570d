/*
 * Holds one SubtransactionsUnavailable in a public mutable field so it can travel as a Streamable,
 * with reading, writing and the TypeCode delegated to SubtransactionsUnavailableHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class SubtransactionsUnavailableHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable value = null;

  public SubtransactionsUnavailableHolder ()
  {
  }

  public SubtransactionsUnavailableHolder (com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a new instance on every call, since the helper builds one without reading
   * the stream.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailableHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailableHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailableHelper.type ();
  }

}
