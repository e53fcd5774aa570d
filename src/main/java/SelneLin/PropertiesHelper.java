/*
 * Marshals Property arrays as an unbounded IDL sequence: a ulong count followed by each element
 * through PropertyHelper. PropertyHelper also supplies the element TypeCode, so this helper only
 * adds the length framing. insert and extract move arrays through an Any.
 */
package SelneLin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class PropertiesHelper
{

    public static TypeCode _type = null;
    public static final Class[] CHILD_HELPERS =
    {
        SelneLin.PropertyHelper.class
    };


    public static SelneLin.Property[] read(InputStream _input)
    {
        int length = _input.read_ulong();
        SelneLin.Property[] value = new SelneLin.Property[length];
        // Elements are read one after another in the order write emitted them, so a count of 2
        // reads two complete Property structs.
        for (int i = 0; i < length; i++)
        {
            value[i] = SelneLin.PropertyHelper.read(_input);
        }
        return value;
    }


    public static void write(OutputStream _output, SelneLin.Property[] value)
    {
        if (value == null)
        {
            // A null array is sent as count 0, so readers receive an empty array.
            value = new SelneLin.Property[0];
        }
        int length = value.length;
        _output.write_ulong(length);
        for (int i = 0; i < length; i++)
        {
            SelneLin.PropertyHelper.write(_output, value[i]);
        }
    }


    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // A bound of 0 makes the sequence TypeCode unbounded.
            _type = orb.create_sequence_tc(0, SelneLin.PropertyHelper.type());
        }

        return _type;
    }


    public static void insert(Any any, SelneLin.Property[] value)
    {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }


    public static SelneLin.Property[] extract(Any any)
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
        return "IDL:SelneLin/Properties:1.0";
    }

}
