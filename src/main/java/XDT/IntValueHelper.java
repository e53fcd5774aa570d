/*
 * Marshals an IntValue struct to and from CORBA streams, always as a 32-bit IDL long followed by
 * the null flag. read and write do the byte work. insert and extract move an IntValue through an
 * Any. type builds on first use the struct TypeCode whose members follow the same order, and
 * caches it.
 */
package XDT;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class IntValueHelper
{
    public static IntValue read(InputStream _input)
    {
        XDT.IntValue value = new XDT.IntValue();

        // This order must mirror write, long then boolean, or later fields are misread.
        value.value = _input.read_long();
        value.isNull = _input.read_boolean();

        return value;
    }

    public static void write(OutputStream _output, XDT.IntValue value)
    {
        // A null argument is sent as a fresh IntValue, 0 with isNull false, so the receiver sees
        // zero rather than a null marker.
        if(value == null) {
            value = new XDT.IntValue();
        }

        _output.write_long(value.value);
        _output.write_boolean(value.isNull);
    }

    public static String id()
    {
        return "IDL:XDT/IntValue:1.0";
    }

    public static String _idl()
    {
        return "XDT::IntValue";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Built on first call; the check is unsynchronized, but concurrent builds produce equal
        // TypeCodes.
        if(_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = {
                new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null), 
                new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), 
            };
            _type = orb.create_struct_tc(XDT.IntValueHelper.id(), "IntValue", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, XDT.IntValue value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();

        write(output, value);
        // Loads the written bytes into the Any with the struct TypeCode for later checking by
        // extract.
        any.read_value(output.create_input_stream(), XDT.IntValueHelper.type());
    }

    public static IntValue extract(org.omg.CORBA.Any any)
    {
        // Prevents an Any of another type from being decoded as an int and a flag.
        if(!any.type().equal(XDT.IntValueHelper.type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return XDT.IntValueHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode _type;
}
