/*
 * Holds one Terminator reference in a public mutable field so it can be passed as a Streamable,
 * delegating reading, writing and the TypeCode to TerminatorHelper.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class TerminatorHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by the constructor or by _read.
   */
  public com.sybase.djc.org.omg.CosTransactions.Terminator value = null;

  public TerminatorHolder ()
  {
  }

  public TerminatorHolder (com.sybase.djc.org.omg.CosTransactions.Terminator initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.djc.org.omg.CosTransactions.TerminatorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.djc.org.omg.CosTransactions.TerminatorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.djc.org.omg.CosTransactions.TerminatorHelper.type ();
  }

}
