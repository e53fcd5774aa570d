/*
 * Marshals Property arrays as an unbounded sequence: a ulong count, then each element in
 * PropertyHelper's layout. type wraps PropertyHelper's TypeCode in a sequence TypeCode that is
 * cached on first use. insert and extract carry arrays through an Any using these methods.
 */
package XDT;

public abstract class PropertyMapHelper
{
    public static final Class[] CHILD_HELPERS = new Class[]
    {
        PropertyHelper.class
    };

    public static Property[] read(org.omg.CORBA.portable.InputStream _input)
    {
        // For two properties the stream holds 2, then the name and value of the first, then the
        // name and value of the second.
        int _arraySize = _input.read_ulong();
        Property value[] = new Property[_arraySize];
        for (int i = 0; i < _arraySize; i ++)
        {
            value[i] = PropertyHelper.read(_input);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, Property[] value)
    {
        // A null array goes out as a count of 0, and a null element goes out as PropertyHelper's
        // substitute Property, so neither reads back as null.
        if (value == null) value = new Property[0];
        int _arraySize = value.length;
        _output.write_ulong(_arraySize);
        for (int i = 0; i < _arraySize; i ++)
        {
            PropertyHelper.write(_output, value[i]);
        }
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The element TypeCode comes from PropertyHelper, which in turn pulls in
            // DataValueHelper's.
            _type = orb.create_sequence_tc(0, PropertyHelper.type());
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, Property[] value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static Property[] extract(org.omg.CORBA.Any any)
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
    private static final String _id = "IDL:XDT/PropertyMap:1.0";
}
