/*
 * Marshals Property structs, which are a string name followed by a nested DataValue. The nested
 * part is delegated to DataValueHelper for reading, writing and its TypeCode. read and write must
 * keep the name-then-value order that type declares. insert and extract move Property values in
 * and out of an Any through those methods, and extract refuses any other TypeCode.
 */
package XDT;

public abstract class PropertyHelper
{
    /**
     * Names the helper this struct depends on for its nested value member.
     */
    public static final Class[] CHILD_HELPERS = new Class[]
    {
        DataValueHelper.class
    };

    public static Property read(org.omg.CORBA.portable.InputStream _input)
    {
        Property value = new Property();
        value.name = _input.read_string();
        // The name must be consumed first, because the nested value's bytes follow it directly in
        // the stream.
        value.value = DataValueHelper.read(_input);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, Property value)
    {
        // A null Property is written as a newly constructed one.
        if (value == null) value = new Property();
        _output.write_string(value.name);
        DataValueHelper.write(_output, value.value);
    }

    public static String _idl()
    {
        return "XDT::Property";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members =
            {
                new org.omg.CORBA.StructMember("name", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null),
                new org.omg.CORBA.StructMember("value", DataValueHelper.type(), null)
            };
            _type = orb.create_struct_tc(id(), "Property", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, Property value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static Property extract(org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return _id;
    }

    public static org.omg.CORBA.TypeCode _type;
    private static final String _id = "IDL:XDT/Property:1.0";
}
