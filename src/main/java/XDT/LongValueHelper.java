/*
 * Converts LongValue structs to and from CORBA streams and Any values. read and write fix the
 * layout as a longlong followed by a boolean. type builds a struct TypeCode with those two members
 * on first call and caches it. insert writes through write and tags the Any with type(), and
 * extract checks that TypeCode before calling read.
 */
package XDT;

public abstract class LongValueHelper
{
    public static LongValue read (org.omg.CORBA.portable.InputStream _input)
    {
        LongValue value = new LongValue();
        // Fields are read in the same order write emits them; value 7 with isNull false travels as
        // the longlong 7 and then false.
        value.value  = _input.read_longlong();
        value.isNull = _input.read_boolean();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _output, LongValue value)
    {
        // A null argument is written as a new LongValue, which holds 0 and false.
        if (value == null) value = new LongValue();
        _output.write_longlong(value.value);
        _output.write_boolean(value.isNull);
    }

    public static String _idl()
    {
        return "XDT::LongValue";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members =
            {
                new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong), null),
                new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null)
            };
            _type = orb.create_struct_tc(id(), "LongValue", members);
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any any, LongValue value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static LongValue extract (org.omg.CORBA.Any any)
    {
        // An Any holding any other TypeCode is rejected with BAD_OPERATION.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return _id;
    }

    public static org.omg.CORBA.TypeCode _type;
    private static final String _id = "IDL:XDT/LongValue:1.0";
}
