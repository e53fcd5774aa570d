/*
 * Marshals otid_t as a struct of two longs followed by the tid byte sequence, and builds the
 * matching struct TypeCode. read, write and type() all use the same member order. insert and
 * extract carry the struct through an Any tagged with the TypeCode cached in _type.
 */
package com.sybase.djc.org.omg.CosTransactions;

import com.sybase.djc.org.omg.CosTransactions.otid_tPackage._otid_t_tid_seqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class otid_tHelper
{
  /**
   * Names the helper for the nested tid sequence type that this struct depends on.
   */
  public static final Class[] CHILD_HELPERS = new Class[] {
    _otid_t_tid_seqHelper.class,
  };
  public static TypeCode _type;
  /**
   * Fields are read in the order formatID, bqual_length, tid, matching write and the struct
   * TypeCode; reordering any one breaks the other two.
   */
  public static otid_t read(InputStream _input)
    {
      otid_t value = new otid_t ();
      value.formatID = _input.read_long ();
      value.bqual_length = _input.read_long ();
      value.tid = _otid_t_tid_seqHelper.read (_input);
      return value;
    }
  public static void write(OutputStream _output, otid_t value)
    {
      // A null struct is written as a default otid_t: two zero longs, then whatever the sequence
      // helper writes for a null tid.
      if (value == null)
        value = new otid_t ();
      _output.write_long (value.formatID);
      _output.write_long (value.bqual_length);
      _otid_t_tid_seqHelper.write (_output, value.tid);
    }
  public static String _idl()
    {
      return "CosTransactions::otid_t";
    }
  public static TypeCode type()
    {
      if (_type == null)
        {
          ORB orb = ORB.init ();
          // Member order and types here mirror read and write; the tid member takes its TypeCode
          // from the sequence helper.
          StructMember[] members = new StructMember[] {
            new StructMember ("formatID", orb.get_primitive_tc (TCKind.tk_long), null),
            new StructMember ("bqual_length", orb.get_primitive_tc (TCKind.tk_long), null),
            new StructMember ("tid", _otid_t_tid_seqHelper.type (), null),
          };
          _type = orb.create_struct_tc (id (), "otid_t", members);
        }
      return _type;
    }
  public static void insert(Any any, otid_t value)
    {
      OutputStream output;
      output = any.create_output_stream ();
      write (output, value);
      any.read_value (output.create_input_stream (), type ());
    }
  public static otid_t extract(Any any)
    {
      // An Any whose TypeCode is not exactly this struct TypeCode raises BAD_OPERATION.
      if (!any.type ().equal (type ()))
        {
        throw new BAD_OPERATION();
        }
      return read (any.create_input_stream ());
    }
  public static String id()
    {
      return "IDL:omg.org/CosTransactions/otid_t:1.0";
    }
}
