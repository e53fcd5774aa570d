/*
 * Holds one otid_t for out and inout parameters, delegating to otid_tHelper. A null value is
 * written as a default struct rather than failing, and _read always installs a newly built
 * instance.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class otid_tHolder implements Streamable
{

  public otid_t value;

  public otid_tHolder()
    {
    }
  public otid_tHolder(otid_t _value)
    {
      value = _value;
    }
  public TypeCode _type()
    {
      return otid_tHelper.type ();
    }
  public void _read(InputStream _input)
    {
      value = otid_tHelper.read (_input);
    }
  public void _write(OutputStream _output)
    {
      otid_tHelper.write (_output, value);
    }
}
