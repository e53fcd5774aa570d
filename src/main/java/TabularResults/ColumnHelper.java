package TabularResults;

public abstract class ColumnHelper {
    public static org.omg.CORBA.TypeCode _type;
    public static final Class[] CHILD_HELPERS = {
        TabularResults.DataHelper.class
    };

    public static Column read(org.omg.CORBA.portable.InputStream _in) {
        Column _result = new Column();
        // Fields are read in the order write sends them and type() lists them. Changing one of the
        // three orders alone breaks the wire format.
        _result.name = _in.read_string();
        _result.label = _in.read_string();
        _result.flags = _in.read_long();
        _result.width = _in.read_long();
        _result.scale = _in.read_long();
        _result.values = TabularResults.DataHelper.read(_in);
        // The length comes first as an unsigned long and sizes the array before its elements are
        // read. A length above Integer.MAX_VALUE becomes a negative int, and the array allocation
        // throws NegativeArraySizeException.
        _result.nulls = new boolean[_in.read_ulong()];
        _in.read_boolean_array(_result.nulls, 0, _result.nulls.length);
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            Column _value) {
        // A null column goes out as a freshly constructed Column, with all fields at their
        // defaults.
        if (_value == null) _value = new Column();
        _out.write_string(_value.name);
        _out.write_string(_value.label);
        _out.write_long(_value.flags);
        _out.write_long(_value.width);
        _out.write_long(_value.scale);
        TabularResults.DataHelper.write(_out, _value.values);
        // A null nulls array is sent with length 0, which read turns back into an empty array.
        boolean[] nulls = (_value.nulls == null) ? new boolean[0] : _value.nulls;
        _out.write_ulong(nulls.length);
        _out.write_boolean_array(nulls, 0, nulls.length);
    }

    public static String _idl() { return "TabularResults::Column"; }

    public static org.omg.CORBA.TypeCode type() {
        // The TypeCode is built on first use and cached. The check is unsynchronized, so
        // concurrent first calls may each build an equal one.
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.TypeCode tcString = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
            org.omg.CORBA.TypeCode tcLong = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            org.omg.CORBA.StructMember[] members = {
                new org.omg.CORBA.StructMember("name", tcString, null),
                new org.omg.CORBA.StructMember("label", tcString, null),
                new org.omg.CORBA.StructMember("flags", tcLong, null),
                new org.omg.CORBA.StructMember("width", tcLong, null),
                new org.omg.CORBA.StructMember("scale", tcLong, null),
                new org.omg.CORBA.StructMember("values", TabularResults.DataHelper.type(), null),
                new org.omg.CORBA.StructMember("nulls", orb.create_sequence_tc(0,
                    orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean)), null)
            };
            _type = orb.create_struct_tc(id(),
                "Column", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _a, Column _value) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _value);
        // The value is marshalled and then read back, so the Any holds the encoded form tagged
        // with this type.
        _a.read_value(out.create_input_stream(), type());
    }

    public static Column extract(org.omg.CORBA.Any _a) {
        // Any content whose TypeCode differs from this struct's is rejected before any bytes are
        // read.
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() { return "IDL:TabularResults/Column:1.0"; }
}
