/*
 * Converts IntegerValue structs to and from CORBA streams and Any values. read and write fix the
 * wire layout as a string followed by a boolean. type builds a matching struct TypeCode on first
 * call and caches it in _type. insert and extract go through write, read and type, so an Any
 * filled by insert carries that TypeCode.
 */
package XDT;

public abstract class IntegerValueHelper
{
    public static IntegerValue read (org.omg.CORBA.portable.InputStream _input)
    {
        IntegerValue value = new IntegerValue();
        // Fields are read in the same order write emits them; for value "42" with isNull false,
        // the stream holds the string "42" and then false.
        value.value  = _input.read_string();
        value.isNull = _input.read_boolean();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _output, IntegerValue value)
    {
        // A null argument is replaced by a newly constructed IntegerValue before writing.
        if (value == null) value = new IntegerValue();
        _output.write_string(value.value);
        _output.write_boolean(value.isNull);
    }

    public static String _idl()
    {
        return "XDT::IntegerValue";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members =
            {
                new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null),
                new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null)
            };
            // The member list above must stay in the same order that read and write use.
            _type = orb.create_struct_tc(id(), "IntegerValue", members);
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any any, IntegerValue value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static IntegerValue extract (org.omg.CORBA.Any any)
    {
        // An Any holding any other TypeCode is rejected with BAD_OPERATION before anything is
        // read.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return _id;
    }

    public static org.omg.CORBA.TypeCode _type;
    private static final String _id = "IDL:XDT/IntegerValue:1.0";
}
