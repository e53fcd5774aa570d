/*
 * Holds one TransIdentity so it can be passed as a CORBA out or inout argument. Reading, writing
 * and the TypeCode all go through TransIdentityHelper, so the wire form is whatever that helper
 * defines, and _read replaces value with a newly unmarshalled instance.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransIdentityHolder implements Streamable
{

  public TransIdentity value;

  public TransIdentityHolder()
    {
    }
  public TransIdentityHolder(TransIdentity _value)
    {
      value = _value;
    }
  public TypeCode _type()
    {
      return TransIdentityHelper.type ();
    }
  public void _read(InputStream _input)
    {
      value = TransIdentityHelper.read (_input);
    }
  public void _write(OutputStream _output)
    {
      TransIdentityHelper.write (_output, value);
    }
}
