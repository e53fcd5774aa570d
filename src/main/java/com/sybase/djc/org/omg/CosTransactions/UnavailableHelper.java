/*
 * Marshals the memberless Unavailable exception and builds its exception TypeCode. read and write
 * move no bytes, so only the TypeCode distinguishes the exception inside an Any.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class UnavailableHelper
{
  public static TypeCode _type;
  /**
   * With no members, nothing is consumed from the stream; each call returns a new empty exception.
   */
  public static Unavailable read(InputStream _input)
    {
      Unavailable value = new Unavailable ();
      return value;
    }
  /**
   * Writes nothing, so a null value is accepted and the stream is left unchanged.
   */
  public static void write(OutputStream _output, Unavailable value)
    {
    }
  public static TypeCode type()
    {
      if (_type == null)
        {
          ORB orb = ORB.init ();
          // An empty member array gives an exception TypeCode with zero fields, matching the empty
          // read and write.
          StructMember[] members = new StructMember[0];
          _type = orb.create_exception_tc (id (), "Unavailable", members);
        }
      return _type;
    }
  public static void insert(Any any, Unavailable value)
    {
      OutputStream output;
      output = any.create_output_stream ();
      write (output, value);
      any.read_value (output.create_input_stream (), type ());
    }
  public static Unavailable extract(Any any)
    {
      // A wrong TypeCode raises BAD_OPERATION; a matching one just yields a new Unavailable.
      if (!any.type ().equal (type ()))
        {
        throw new BAD_OPERATION();
        }
      return read (any.create_input_stream ());
    }
  public static String id()
    {
      return "IDL:omg.org/CosTransactions/Unavailable:1.0";
    }
}
