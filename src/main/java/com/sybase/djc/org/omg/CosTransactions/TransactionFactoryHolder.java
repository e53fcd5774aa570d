/*
 * Holds one TransactionFactory reference for out and inout parameters. _read and _write delegate
 * to TransactionFactoryHelper, so the reference is narrowed on the way in through
 * unchecked_narrow, and the TypeCode reported is the helper's cached interface TypeCode.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransactionFactoryHolder implements Streamable
{

  public TransactionFactory value;

  public TransactionFactoryHolder()
    {
    }
  public TransactionFactoryHolder(TransactionFactory _value)
    {
      value = _value;
    }
  public TypeCode _type()
    {
      return TransactionFactoryHelper.type ();
    }
  public void _read(InputStream _input)
    {
      value = TransactionFactoryHelper.read (_input);
    }
  public void _write(OutputStream _output)
    {
      TransactionFactoryHelper.write (_output, value);
    }
}
