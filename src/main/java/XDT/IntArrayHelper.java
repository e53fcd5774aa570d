/*
 * Marshals an int array as an unbounded CORBA sequence of IDL long, the 32-bit type that matches
 * Java int, with an unsigned length prefix. insert and extract move arrays through an Any, tagged
 * with the sequence TypeCode that type builds on first use and caches.
 */
package XDT;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class IntArrayHelper
{
    public static int[] read(InputStream _input)
    {
        // The prefix sizes the array. For example, a prefix of 4 yields four ints, read one
        // read_long call at a time.
        int length = _input.read_ulong();
        int[] value = new int[length];

        for(int i = 0; i < length; i++) {
            value[i] = _input.read_long();
        }
        return value;
    }

    public static void write(OutputStream _output, int[] value)
    {
        // Null is sent as an empty sequence, a single zero length, so readers never get null.
        if(value == null) {
            value = new int[0];
        }

        int length = value.length;
        _output.write_ulong(length);
        for(int i = 0; i < length; i++) {
            _output.write_long(value[i]);
        }
    }

    public static String id()
    {
        return "IDL:XDT/IntArray:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // tk_long must match the read_long and write_long calls; bound 0 makes the sequence
            // unbounded.
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, int[] value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();

        write(output, value);
        any.read_value(output.create_input_stream(), XDT.IntArrayHelper.type());
    }

    public static int[] extract(org.omg.CORBA.Any any)
    {
        // Rejects an Any with a different TypeCode before reading its bytes as ints.
        if(!any.type().equal(XDT.IntArrayHelper.type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return XDT.IntArrayHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode _type;
}
