/*
 * Holds one Unavailable for out and inout parameters. Because UnavailableHelper moves no bytes,
 * _read always leaves a new empty exception in value and _write writes nothing, even when value is
 * null.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnavailableHolder implements Streamable
{

  public Unavailable value;

  public UnavailableHolder()
    {
    }
  public UnavailableHolder(Unavailable _value)
    {
      value = _value;
    }
  public TypeCode _type()
    {
      return UnavailableHelper.type ();
    }
  public void _read(InputStream _input)
    {
      value = UnavailableHelper.read (_input);
    }
  public void _write(OutputStream _output)
    {
      UnavailableHelper.write (_output, value);
    }
}
