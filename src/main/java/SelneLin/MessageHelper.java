/*
 * Converts Message structs to and from CORBA streams and Any values. write emits the five members
 * in a fixed order: key through MessageKeyHelper, props through PropertiesHelper, then options,
 * replyTo and text as primitives. read consumes them in that same order, so read, write and the
 * member list in type() must change together. type() builds the struct TypeCode once from the
 * child helpers' TypeCodes and caches it in _type.
 */
package SelneLin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class MessageHelper
{
  public static TypeCode _type;
  /**
   * Names the helpers that encode members: MessageKeyHelper for key and PropertiesHelper for
   * props.
   */
  public static final Class[] CHILD_HELPERS = {SelneLin.MessageKeyHelper.class, SelneLin.PropertiesHelper.class};

  public static void insert (Any any, SelneLin.Message that)
  {
    OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static SelneLin.Message extract (Any any)
  {
    // The whole TypeCode, members included, must equal this struct's, so an Any holding any other
    // type raises BAD_OPERATION instead of being decoded.
    if (!any.type().equal(type())) {
      throw new BAD_OPERATION();
    }
    SelneLin.Message dv = null;
    dv = read (any.create_input_stream ());
    return dv;
  }
  public static TypeCode type ()
  {
    if (_type == null) {
      ORB orb = ORB.init ();
      // The member order here has to match write and read.
      StructMember[] _members = new StructMember[5];
      _members[0] =
          new StructMember ("key", SelneLin.MessageKeyHelper.type (), null);
      _members[1] =
          new StructMember ("props", SelneLin.PropertiesHelper.type (), null);
      _members[2] =
          new StructMember ("options", orb.get_primitive_tc (TCKind.tk_long), null);
      _members[3] =
          new StructMember ("replyTo", orb.get_primitive_tc (TCKind.tk_string), null);
      _members[4] =
          new StructMember ("text", orb.get_primitive_tc (TCKind.tk_string), null);
      _type = orb.create_struct_tc (SelneLin.MessageHelper.id (), "Message", _members);
    }
    return _type;
  }
  public static String _idl ()
  {
    return "SelneLin::Message";
  }

  public static String id ()
  {
    return "IDL:SelneLin/Message:1.0";
  }
  public static void write (OutputStream _os, SelneLin.Message value)
  {
    // A null Message is sent as a default one. Its null key and props are handed on to the child
    // helpers, and options goes out as 0.
    if (value == null) {
      value = new SelneLin.Message ();
    }

    // member: key
    SelneLin.MessageKeyHelper.write(_os, value.key);

    // member: props
    SelneLin.PropertiesHelper.write(_os, value.props);

    // member: options
    _os.write_long (value.options);

    // member: replyTo
    _os.write_string (value.replyTo);

    // member: text
    _os.write_string (value.text);
  }
  public static SelneLin.Message read (InputStream _is)
  {
    SelneLin.Message _value = new SelneLin.Message();

    // member: key
    _value.key = SelneLin.MessageKeyHelper.read(_is);

    // member: props
    _value.props = SelneLin.PropertiesHelper.read(_is);

    // member: options
    _value.options = _is.read_long ();

    // member: replyTo
    _value.replyTo = _is.read_string ();

    // member: text
    _value.text = _is.read_string ();

    return _value;
  }

} // class MessageHelper
