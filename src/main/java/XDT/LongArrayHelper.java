/*
 * Marshals long arrays as an unbounded CORBA sequence of longlong. read and write share one
 * layout: a ulong element count followed by the elements. type caches the matching sequence
 * TypeCode in _type, and insert and extract move arrays through an Any using these methods.
 */
package XDT;

public abstract class LongArrayHelper
{
    public static long[] read (org.omg.CORBA.portable.InputStream _input)
    {
        // The count comes first, so for {5, 7} the stream holds 2, 5, 7 and read allocates exactly
        // two slots.
        int _arraySize = _input.read_ulong();
        long value[] = new long[_arraySize];
        for (int i=0; i<_arraySize; i++)
        {
            value[i] = _input.read_longlong();
        }
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream _output, long[] value)
    {
        // A null array is written as a count of 0 with no elements, so it reads back as a
        // zero-length array, not null.
        if (value == null) value = new long[0];
        int _arraySize = value.length;
        _output.write_ulong(_arraySize);
        for (int i=0; i<_arraySize; i++)
        {
            _output.write_longlong(value[i]);
        }
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // A bound of 0 gives the sequence no maximum length.
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong));
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any any, long[] value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static long[] extract (org.omg.CORBA.Any any)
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
    private static final String _id = "IDL:XDT/LongArray:1.0";
}
