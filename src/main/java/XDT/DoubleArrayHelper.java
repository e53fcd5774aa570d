/*
 * Marshals a double array as an unbounded CORBA sequence: an unsigned length prefix followed by
 * that many doubles. insert and extract move arrays through an Any, tagged with the sequence
 * TypeCode that type builds on first use and caches.
 */
package XDT;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DoubleArrayHelper
{
    public static double[] read(InputStream _input)
    {
        // The prefix sizes the array exactly. For example, a prefix of 3 allocates three slots,
        // which the loop fills with three read_double calls.
        int length = _input.read_ulong();
        double[] value = new double[length];

        for(int i = 0; i < length; i++) {
            value[i] = _input.read_double();
        }
        return value;
    }

    public static void write(OutputStream _output, double[] value)
    {
        // Null is sent as a lone zero length, so the reader gets a zero-length array, never null.
        if(value == null) {
            value = new double[0];
        }

        int length = value.length;
        _output.write_ulong(length);
        for(int i = 0; i < length; i++) {
            _output.write_double(value[i]);
        }
    }

    public static String id()
    {
        return "IDL:XDT/DoubleArray:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // A bound of 0 declares the sequence unbounded, so arrays of any length share this one
            // TypeCode.
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, double[] value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();

        write(output, value);
        any.read_value(output.create_input_stream(), XDT.DoubleArrayHelper.type());
    }

    public static double[] extract(org.omg.CORBA.Any any)
    {
        // Rejects an Any whose TypeCode differs, for example a float sequence, before its bytes
        // are read as doubles.
        if(!any.type().equal(XDT.DoubleArrayHelper.type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return XDT.DoubleArrayHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode _type;
}
