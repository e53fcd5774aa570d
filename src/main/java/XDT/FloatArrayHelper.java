/*
 * Marshals a float array as an unbounded CORBA sequence: an unsigned length prefix, then that many
 * floats. insert and extract pass arrays through an Any, tagged with the sequence TypeCode that
 * type builds on first use and caches in a shared static field.
 */
package XDT;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class FloatArrayHelper
{
    public static float[] read(InputStream _input)
    {
        // The prefix fixes the array size. For example, a prefix of 2 allocates two floats, which
        // the loop fills with two read_float calls.
        int length = _input.read_ulong();
        float[] value = new float[length];

        for(int i = 0; i < length; i++) {
            value[i] = _input.read_float();
        }
        return value;
    }

    public static void write(OutputStream _output, float[] value)
    {
        // Null becomes a zero-length sequence on the wire, so readers always get an array.
        if(value == null) {
            value = new float[0];
        }

        int length = value.length;
        _output.write_ulong(length);
        for(int i = 0; i < length; i++) {
            _output.write_float(value[i]);
        }
    }

    public static String id()
    {
        return "IDL:XDT/FloatArray:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // A bound of 0 means unbounded, and the element kind tk_float must match the
            // read_float and write_float calls.
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_float));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, float[] value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();

        write(output, value);
        any.read_value(output.create_input_stream(), XDT.FloatArrayHelper.type());
    }

    public static float[] extract(org.omg.CORBA.Any any)
    {
        // Refuses an Any with any other TypeCode, such as a double sequence, before its bytes are
        // decoded as floats.
        if(!any.type().equal(XDT.FloatArrayHelper.type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return XDT.FloatArrayHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode _type;
}
