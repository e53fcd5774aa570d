/*
 * Converts a Property, a string name plus a PropertyValue, to and from CORBA streams and Any
 * values. read and write handle the name directly and pass the value to PropertyValueHelper.
 * type() builds the struct TypeCode from the same two members, and insert and extract use these to
 * fill or unpack an Any.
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

public abstract class PropertyHelper
{

    public static TypeCode _type = null;
    public static final Class[] CHILD_HELPERS =
    {
        SelneLin.PropertyValueHelper.class
    };


    public static SelneLin.Property read(InputStream _input)
    {
        SelneLin.Property value = new SelneLin.Property();
        value.name = _input.read_string();
        // The name must be read before the value because write emits it first; the value's own
        // layout is left to PropertyValueHelper.
        value.value = SelneLin.PropertyValueHelper.read(_input);
        return value;
    }


    public static void write(OutputStream _output, SelneLin.Property value)
    {
        if (value == null)
        {
            // A null Property is replaced by a default-constructed one, so both members are still
            // written.
            value = new SelneLin.Property();
        }
        _output.write_string(value.name);
        SelneLin.PropertyValueHelper.write(_output, value.value);
    }


    public static String _idl()
    {
        return "SelneLin::Property";
    }


    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();

            StructMember[] members = new StructMember[2];
            members[0] = new StructMember("name", orb.get_primitive_tc(TCKind.tk_string), null);
            members[1] = new StructMember("value", SelneLin.PropertyValueHelper.type(), null);

            _type = orb.create_struct_tc(id(), "Property", members);
        }

        return _type;
    }


    public static void insert(Any any, SelneLin.Property value)
    {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }


    public static SelneLin.Property extract(Any any)
    {
        // TypeCodes are compared first, so an Any holding another type throws BAD_OPERATION and
        // never reaches read.
        if (!any.type().equal(type()))
        {
            throw new BAD_OPERATION();
        }
        InputStream input = any.create_input_stream();
        return read(input);
    }


    public static String id()
    {
        return "IDL:SelneLin/Property:1.0";
    }

}
