/*
 * Marshals a DecimalValue struct, which pairs a string with a null flag, to and from CORBA
 * streams. The field order is fixed: the string first, then the boolean. read and write do the
 * byte-level work. insert and extract wrap them to move a DecimalValue into or out of an Any. type
 * builds the struct TypeCode on first use; insert tags the Any with it and extract checks against
 * it.
 */
package XDT;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DecimalValueHelper
{
    public static DecimalValue read(InputStream _input)
    {
        XDT.DecimalValue value = new XDT.DecimalValue();

        // This order must match write exactly, string then boolean, or every field that follows in
        // the stream is misaligned.
        value.value = _input.read_string();
        value.isNull = _input.read_boolean();

        return value;
    }

    public static void write(OutputStream _output, XDT.DecimalValue value)
    {
        // A null argument is marshalled as a default-constructed struct, so the reader receives a
        // DecimalValue object rather than null.
        if(value == null) {
            value = new XDT.DecimalValue();
        }

        _output.write_string(value.value);
        _output.write_boolean(value.isNull);
    }

    public static String id()
    {
        return "IDL:XDT/DecimalValue:1.0";
    }

    public static String _idl()
    {
        return "XDT::DecimalValue";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is built once and then reused. The check and the assignment are not
        // synchronized, so two concurrent first calls may each build an equal TypeCode, and the
        // last assignment wins.
        if(_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members = {
                new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null), 
                new org.omg.CORBA.StructMember("isNull", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null), 
            };
            _type = orb.create_struct_tc(XDT.DecimalValueHelper.id(), "DecimalValue", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, XDT.DecimalValue value)
    {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();

        write(output, value);
        // Reads the bytes just written back into the Any together with the TypeCode, so a later
        // extract can verify the type.
        any.read_value(output.create_input_stream(), XDT.DecimalValueHelper.type());
    }

    public static DecimalValue extract(org.omg.CORBA.Any any)
    {
        // The TypeCode comparison keeps the Any's bytes from being decoded with the wrong layout.
        if(!any.type().equal(XDT.DecimalValueHelper.type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return XDT.DecimalValueHelper.read(any.create_input_stream());
    }

    /**
     * Shared cache for type(). It is null until type() first runs.
     */
    public static org.omg.CORBA.TypeCode _type;
}
