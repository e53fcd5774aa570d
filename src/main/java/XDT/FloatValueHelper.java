/*
 * Marshals a FloatValue struct to and from CORBA streams, always as the float followed by the null
 * flag. read and write do the byte-level work. insert and extract carry a FloatValue through an
 * Any. type builds on first use the matching struct TypeCode and caches it in a shared static
 * field.
 */
package XDT;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class FloatValueHelper
{
    public static FloatValue read(InputStream _input)
    {
        XDT.FloatValue value = new XDT.FloatValue();

        // The read order mirrors write, float then boolean; changing one side alone misaligns the
        // stream.
        value.value = _input.read_float();
        value.isNull = _input.read_boolean();

        return value;
    }

    public static void write(OutputStream _output, XDT.FloatValue value)
    {
        // A null argument is sent as a fresh FloatValue, 0.0f with isNull false, so the receiver
        // sees zero rather than a null marker.
        if(value == null) {
            value = new XDT.FloatValue();
        }

        _output.write_float(value.value);
        _output.write_boolean(value.isNull);
    }

    public static String id()
    {
        return "IDL:XDT/FloatValue:1.0";
    }

    public static String _idl()
    {
        return "XDT::FloatValue";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Built on first call without synchronization; a race builds equal TypeCodes and the last
        // one is kept.
        if(_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = {
                new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_float), null), 
                new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), 
            };
            _type = orb.create_struct_tc(XDT.FloatValueHelper.id(), "FloatValue", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, XDT.FloatValue value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();

        write(output, value);
        // Puts the written bytes into the Any along with the struct TypeCode, which extract
        // compares against.
        any.read_value(output.create_input_stream(), XDT.FloatValueHelper.type());
    }

    public static FloatValue extract(org.omg.CORBA.Any any)
    {
        // Guards against decoding an Any of another type as a float and a flag.
        if(!any.type().equal(XDT.FloatValueHelper.type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return XDT.FloatValueHelper.read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode _type;
}
