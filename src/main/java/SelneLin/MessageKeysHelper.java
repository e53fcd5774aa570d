/*
 * Marshals arrays of MessageKey as an unbounded CORBA sequence: a ulong count followed by each key
 * encoded by MessageKeyHelper. read and write mirror that layout, and insert and extract use them
 * to move arrays through an Any. type() builds a sequence TypeCode over MessageKeyHelper's struct
 * TypeCode once and caches it in _type.
 */
package SelneLin;

import org.omg.CORBA.Any;
import java.util.Arrays;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class MessageKeysHelper
{
  public static TypeCode _type;
  public static final Class[] CHILD_HELPERS = {SelneLin.MessageKeyHelper.class};

  public static SelneLin.MessageKey[] read (InputStream _is)
  {
    SelneLin.MessageKey _value[] = null;
    // Counts of 2^31 or more come back negative from read_ulong and end in MARSHAL.
    int _length = _is.read_ulong ();
    if (_length < 0) {
      throw new MARSHAL ();
    }
    // Capacity starts at min(count, 1024) and doubles, capped at the count, as keys arrive. A
    // count of 1500 goes from 1024 to 1500, so the array ends exactly count long.
    _value = new SelneLin.MessageKey[Math.min (_length, 1024)];
    for (int _i = 0;_i < _length; ++_i) {
      if (_i == _value.length) {
        _value = Arrays.copyOf (_value, (int)Math.min ((long)_length, 2L * _value.length));
      }
      _value[_i] = SelneLin.MessageKeyHelper.read (_is);
    }
    return _value;
  }
  public static void write (OutputStream _os, SelneLin.MessageKey[] _value)
  {
    // A null array is sent as an empty sequence with count 0.
    if (_value == null) {
      _value = new SelneLin.MessageKey[0];
    }

    int _length = _value.length;
    _os.write_ulong (_length);
    for (int _i = 0;_i < _length; ++_i) {
      // Null elements are passed to MessageKeyHelper.write, which sends each one as a default key.
      SelneLin.MessageKeyHelper.write(_os, _value[_i]);
    }
  }
  public static void insert (Any any, SelneLin.MessageKey[] that)
  {
    OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static SelneLin.MessageKey[] extract (Any any)
  {
    if (!any.type().equal(type())) {
      throw new BAD_OPERATION();
    }
    SelneLin.MessageKey dv[] = null;
    dv = read (any.create_input_stream ());
    return dv;
  }
  public static TypeCode type ()
  {
    if (_type == null) {
      ORB orb = ORB.init ();
      // Bound 0 marks the sequence as unbounded.
      _type = orb.create_sequence_tc (0, SelneLin.MessageKeyHelper.type ());
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:SelneLin/MessageKeys:1.0";
  }
} // class MessageKeysHelper
