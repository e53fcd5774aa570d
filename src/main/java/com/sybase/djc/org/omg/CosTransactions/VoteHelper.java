/*
 * Marshals Vote as an unsigned long holding its ordinal and builds the enum TypeCode. Reading goes
 * through Vote.from_int, so only the three known ordinals are accepted. insert and extract pass
 * the value through an Any tagged with the cached TypeCode.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VoteHelper
{
  public static TypeCode _type;
  public static Vote read(InputStream _input)
    {
      // A value outside 0..2 on the wire raises BAD_PARAM while reading; for example 1 yields
      // VoteRollback.
      return Vote.from_int (_input.read_ulong ());
    }
  public static void write(OutputStream _output, Vote _value)
    {
      // A null vote cannot be marshalled and raises BAD_PARAM.
      if (_value == null)
        {
          throw new BAD_PARAM ("null Vote");
        }
      _output.write_ulong (_value.value ());
    }
  public static String _idl()
    {
      return "CosTransactions::Vote";
    }
  public static TypeCode type()
    {
      if (_type == null)
        {
          ORB orb = ORB.init ();
          // Names are in ordinal order; each position must match Vote's constant 0, 1 or 2, or the
          // TypeCode and the wire values disagree.
          String[] members = new String[] {
              "VoteCommit", "VoteRollback", "VoteReadOnly",
          };
          _type = orb.create_enum_tc (id (), "Vote", members);
        }
      return _type;
    }
  public static void insert(Any any, Vote value)
    {
      OutputStream output;
      output = any.create_output_stream ();
      // A null value fails here with BAD_PARAM before the Any is changed.
      write (output, value);
      any.read_value (output.create_input_stream (), type ());
    }
  public static Vote extract(Any any)
    {
      // Only an Any carrying exactly this enum TypeCode is read; otherwise BAD_OPERATION.
      if (!any.type ().equal (type ()))
        {
        throw new BAD_OPERATION();
        }
      return read (any.create_input_stream ());
    }
  public static String id()
    {
      return "IDL:omg.org/CosTransactions/Vote:1.0";
    }
}
