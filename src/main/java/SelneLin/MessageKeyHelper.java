/*
 * Marshals MessageKey as a one-member CORBA struct whose only field, value, is encoded by
 * BinaryHelper, so the struct adds no bytes of its own. write and read delegate that member,
 * type() wraps BinaryHelper's TypeCode in a struct TypeCode cached in _type, and insert and
 * extract move keys into and out of an Any.
 */
package SelneLin;

import BCD.BinaryHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class MessageKeyHelper
{
  public static TypeCode _type;
  /**
   * BinaryHelper supplies both the encoding and the TypeCode of the single member.
   */
  public static final Class[] CHILD_HELPERS = {BinaryHelper.class};

  public static void insert (Any any, SelneLin.MessageKey that)
  {
    OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static SelneLin.MessageKey extract (Any any)
  {
    if (!any.type().equal(type())) {
      throw new BAD_OPERATION();
    }
    SelneLin.MessageKey dv = null;
    dv = read (any.create_input_stream ());
    return dv;
  }
  public static TypeCode type ()
  {
    if (_type == null) {
      ORB orb = ORB.init ();
      StructMember[] _members = new StructMember[1];
      _members[0] =
          new StructMember ("value", BinaryHelper.type (), null);
      _type = orb.create_struct_tc (SelneLin.MessageKeyHelper.id (), "MessageKey", _members);
    }
    return _type;
  }
  public static String _idl ()
  {
    return "SelneLin::MessageKey";
  }

  public static String id ()
  {
    return "IDL:SelneLin/MessageKey:1.0";
  }
  public static void write (OutputStream _os, SelneLin.MessageKey value)
  {
    // A null key is written as a freshly constructed MessageKey. This path also covers null keys
    // passed in by MessageHelper and MessageKeysHelper.
    if (value == null) {
      value = new SelneLin.MessageKey ();
    }

    // member: value
    BinaryHelper.write(_os, value.value);
  }
  public static SelneLin.MessageKey read (InputStream _is)
  {
    SelneLin.MessageKey _value = new SelneLin.MessageKey();

    // member: value
    _value.value = BinaryHelper.read(_is);

    return _value;
  }

} // class MessageKeyHelper
