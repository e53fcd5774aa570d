/*
 * Holds one TransactionPolicy reference for out and inout parameters. All marshalling and the
 * TypeCode come from TransactionPolicyHelper, so _read stores a reference already narrowed by
 * unchecked_narrow and _write sends value through write_Object.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransactionPolicyHolder implements Streamable
{

  public TransactionPolicy value;

  public TransactionPolicyHolder()
    {
    }
  public TransactionPolicyHolder(TransactionPolicy _value)
    {
      value = _value;
    }
  public TypeCode _type()
    {
      return TransactionPolicyHelper.type ();
    }
  public void _read(InputStream _input)
    {
      value = TransactionPolicyHelper.read (_input);
    }
  public void _write(OutputStream _output)
    {
      TransactionPolicyHelper.write (_output, value);
    }
}
