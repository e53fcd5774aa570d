/*
 * Holds one Vote for out and inout parameters, delegating to VoteHelper. A null value makes _write
 * raise BAD_PARAM, and an ordinal outside 0..2 makes _read raise BAD_PARAM.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class VoteHolder implements Streamable
{

  public Vote value;

  public VoteHolder()
    {
    }
  public VoteHolder(Vote _value)
    {
      value = _value;
    }
  public TypeCode _type()
    {
      return VoteHelper.type ();
    }
  public void _read(InputStream _input)
    {
      value = VoteHelper.read (_input);
    }
  public void _write(OutputStream _output)
    {
      VoteHelper.write (_output, value);
    }
}
