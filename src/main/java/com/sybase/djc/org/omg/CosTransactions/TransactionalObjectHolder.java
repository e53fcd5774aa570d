/*
 * Holds one TransactionalObject reference for out and inout parameters. _read, _write and _type
 * all defer to TransactionalObjectHelper, so a reference read here is narrowed through
 * unchecked_narrow and written back with write_Object.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransactionalObjectHolder implements Streamable
{

  public TransactionalObject value;

  public TransactionalObjectHolder()
    {
    }
  public TransactionalObjectHolder(TransactionalObject _value)
    {
      value = _value;
    }
  public TypeCode _type()
    {
      return TransactionalObjectHelper.type ();
    }
  public void _read(InputStream _input)
    {
      value = TransactionalObjectHelper.read (_input);
    }
  public void _write(OutputStream _output)
    {
      TransactionalObjectHelper.write (_output, value);
    }
}
