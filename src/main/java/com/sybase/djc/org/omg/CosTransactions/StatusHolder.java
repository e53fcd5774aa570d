/*
 * Wraps a Status in a mutable Streamable box so it can be read, written and typed as a unit, with
 * the work delegated to StatusHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class StatusHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null until set through the constructor or _read.
   */
  public com.sybase.djc.org.omg.CosTransactions.Status value = null;

  public StatusHolder ()
  {
  }

  public StatusHolder (com.sybase.djc.org.omg.CosTransactions.Status initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.djc.org.omg.CosTransactions.StatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.djc.org.omg.CosTransactions.StatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.djc.org.omg.CosTransactions.StatusHelper.type ();
  }

}
