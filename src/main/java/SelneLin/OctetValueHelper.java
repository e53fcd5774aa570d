/*
 * Converts OctetValue to and from CORBA streams and Any values. read and write move the two
 * fields, type() builds the matching struct TypeCode once, and insert and extract combine them to
 * store a value in an Any or take it back out.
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

public abstract class OctetValueHelper
{

    public static TypeCode _type = null;


    public static SelneLin.OctetValue read(InputStream _input)
    {
        SelneLin.OctetValue value = new SelneLin.OctetValue();
        value.value = _input.read_octet();
        value.isNull = _input.read_boolean();
        return value;
    }


    public static void write(OutputStream _output, SelneLin.OctetValue value)
    {
        if (value == null)
        {
            // A null argument is written as a default-constructed OctetValue, so the stream still
            // gets one octet and one boolean.
            value = new SelneLin.OctetValue();
        }
        _output.write_octet(value.value);
        _output.write_boolean(value.isNull);
    }


    public static String _idl()
    {
        return "SelneLin::OctetValue";
    }


    public static TypeCode type()
    {
        // The TypeCode is built on first use and kept in the public static _type. Its member
        // order, value then isNull, must match read and write.
        if (_type == null)
        {
            ORB orb = ORB.init();

            StructMember[] members = new StructMember[2];
            members[0] = new StructMember("value", orb.get_primitive_tc(TCKind.tk_octet), null);
            members[1] = new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null);

            _type = orb.create_struct_tc(id(), "OctetValue", members);
        }

        return _type;
    }


    public static void insert(Any any, SelneLin.OctetValue value)
    {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }


    public static SelneLin.OctetValue extract(Any any)
    {
        // A TypeCode mismatch throws BAD_OPERATION before any bytes are read.
        if (!any.type().equal(type()))
        {
            throw new BAD_OPERATION();
        }
        InputStream input = any.create_input_stream();
        return read(input);
    }


    public static String id()
    {
        return "IDL:SelneLin/OctetValue:1.0";
    }

}
