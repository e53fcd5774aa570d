/*
 * Marshals byte arrays as an unbounded CORBA octet sequence. write and read use a ulong length
 * prefix followed by the raw octets, type() caches the sequence TypeCode, and insert and extract
 * route arrays through an Any.
 */
package SelneLin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class OctetSeqHelper
{

    public static TypeCode _type = null;


    public static byte[] read(InputStream _input)
    {
        // The length prefix is read first and sizes the array, so a stream holding 3 followed by
        // three octets yields a 3-element array.
        int length = _input.read_ulong();
        byte[] value = new byte[length];
        _input.read_octet_array(value, 0, length);
        return value;
    }


    public static void write(OutputStream _output, byte[] value)
    {
        if (value == null)
        {
            // A null array is sent as length 0 with no octets, so the reader gets an empty array,
            // not null.
            value = new byte[0];
        }
        int length = value.length;
        _output.write_ulong(length);
        _output.write_octet_array(value, 0, length);
    }


    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet));
        }

        return _type;
    }


    public static void insert(Any any, byte[] value)
    {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }


    public static byte[] extract(Any any)
    {
        if (!any.type().equal(type()))
        {
            throw new BAD_OPERATION();
        }
        InputStream input = any.create_input_stream();
        return read(input);
    }


    public static String id()
    {
        return "IDL:SelneLin/OctetSeq:1.0";
    }

}
