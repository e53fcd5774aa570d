/*
 * Marshals a DoubleValue struct to and from CORBA streams, always as the double followed by the
 * null flag. read and write do the byte-level work. insert and extract pass a DoubleValue through
 * an Any. type builds on first use the struct TypeCode whose member order mirrors that wire order,
 * and keeps it in a shared static field.
 */
package XDT;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DoubleValueHelper
{
    public static DoubleValue read(InputStream _input)
    {
        XDT.DoubleValue value = new XDT.DoubleValue();

        // This must mirror the order in write, double then boolean; a mismatch corrupts every
        // later field in the stream.
        value.value = _input.read_double();
        value.isNull = _input.read_boolean();

        return value;
    }

    public static void write(OutputStream _output, XDT.DoubleValue value)
    {
        // A null argument is sent as a fresh DoubleValue, 0.0 with isNull false, so the receiver
        // sees an ordinary zero rather than a null marker.
        if(value == null) {
            value = new XDT.DoubleValue();
        }

        _output.write_double(value.value);
        _output.write_boolean(value.isNull);
    }

    public static String id()
    {
        return "IDL:XDT/DoubleValue:1.0";
    }

    public static String _idl()
    {
        return "XDT::DoubleValue";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Lazily created and unsynchronized; two threads racing here each build an equal TypeCode,
        // so the race only costs duplicate work.
        if(_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = {
                new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double), null), 
                new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), 
            };
            _type = orb.create_struct_tc(XDT.DoubleValueHelper.id(), "DoubleValue", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, XDT.DoubleValue value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();

        write(output, value);
        // Copies the written bytes back into the Any with the struct TypeCode, which extract later
        // compares against.
        any.read_value(output.create_input_stream(), XDT.DoubleValueHelper.type());
    }

    public static DoubleValue extract(org.omg.CORBA.Any any)
    {
        // Stops an Any holding a different type from being decoded as a double and a flag.
        if(!any.type().equal(XDT.DoubleValueHelper.type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return XDT.DoubleValueHelper.read(any.create_input_stream());
    }

    /**
     * Cache for type(); null until the first call fills it.
     */
    public static org.omg.CORBA.TypeCode _type;
}
