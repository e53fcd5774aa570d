/*
 * Encodes boolean[] as an unbounded CORBA sequence: an unsigned long count followed by one boolean
 * per element, so {true, false} goes out as 2, true, false. read and write mirror that layout,
 * type() caches the matching sequence TypeCode, and insert and extract move arrays in and out of
 * Any values through those same methods.
 */
package FenreTra;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Generated from IDL definition of alias "BooleanSeq".
 */

public abstract class BooleanSeqHelper 
{
  public static TypeCode _type;
  
  public static boolean[] read(org.omg.CORBA.portable.InputStream _input)
  {
    // read_ulong returns a Java int, so a count above Integer.MAX_VALUE arrives negative and the
    // array allocation throws.
    int i1 = _input.read_ulong();
    boolean[] value = new boolean[i1];
    for (int i2 = 0; i2 < i1; i2++)
    {
      value[i2] = _input.read_boolean();
    }
    return value;
  } // read
  
  public static void write(org.omg.CORBA.portable.OutputStream _output, boolean[] _os_value)
  {
    boolean[] value = (boolean[])_os_value;
    int i1;
    // A null array is sent as an empty sequence with count 0, so the receiving read yields a
    // zero-length array rather than null.
    if (value == null)
    {
      value = new boolean[0];
    }
    i1 = value.length;
    _output.write_ulong(i1);
    for (int i2 = 0; i2 < i1; i2++)
    {
      _output.write_boolean(value[i2]);
    }
  } // write
  
  public static TypeCode type()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // Bound 0 marks the sequence as unbounded.
      _type = orb.create_sequence_tc(0,orb.get_primitive_tc(TCKind.tk_boolean));
    }
    return _type;
  } // type
  
  public static void insert(org.omg.CORBA.Any any, boolean[] value)
  {
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  } // insert
  
  public static boolean[] extract(org.omg.CORBA.Any any)
  {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  } // extract
  
  public static String id()
  {
    return "IDL:FenreTra/BooleanSeq:1.0";
  }
} // class BooleanSeqHelper
