/*
 * Holds one SubtransactionAwareResource reference in a public mutable field so it can travel as a
 * Streamable, delegating reading, writing and the TypeCode to SubtransactionAwareResourceHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class SubtransactionAwareResourceHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until given through the constructor or filled by _read, which replaces any earlier
   * reference.
   */
  public com.sybase.djc.org.omg.CosTransactions.SubtransactionAwareResource value = null;

  public SubtransactionAwareResourceHolder ()
  {
  }

  public SubtransactionAwareResourceHolder (com.sybase.djc.org.omg.CosTransactions.SubtransactionAwareResource initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.djc.org.omg.CosTransactions.SubtransactionAwareResourceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.djc.org.omg.CosTransactions.SubtransactionAwareResourceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.djc.org.omg.CosTransactions.SubtransactionAwareResourceHelper.type ();
  }

}
