/*
 * Marshals TransactionPolicyValue, an alias of unsigned short carried in a Java short, and builds
 * its alias TypeCode. insert and extract move the value through an Any tagged with that alias
 * TypeCode.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TransactionPolicyValueHelper
{
  public static TypeCode _type;
  public static short read(InputStream _input)
    {
      // The unsigned wire value lands in a signed short, so 65535 reads back as -1. write sends
      // the same bits, so a round trip keeps the value intact.
      short value = _input.read_ushort ();
      return value;
    }
  public static void write(OutputStream _output, short value)
    {
      _output.write_ushort (value);
    }
  public static TypeCode type()
    {
      if (_type == null)
        {
          ORB orb = ORB.init ();
          // The alias wraps the primitive ushort TypeCode. Because equal is strict, an Any tagged
          // with plain ushort fails extract's check.
          _type = orb.create_alias_tc (id (), "TransactionPolicyValue", orb.get_primitive_tc (TCKind.tk_ushort));
        }
      return _type;
    }
  public static void insert(Any any, short value)
    {
      OutputStream output;
      output = any.create_output_stream ();
      write (output, value);
      any.read_value (output.create_input_stream (), type ());
    }
  public static short extract(Any any)
    {
      // A mismatched TypeCode raises BAD_OPERATION before any bytes are read.
      if (!any.type ().equal (type ()))
        {
        throw new BAD_OPERATION();
        }
      return read (any.create_input_stream ());
    }
  public static String id()
    {
      return "IDL:omg.org/CosTransactions/TransactionPolicyValue:1.0";
    }
}
