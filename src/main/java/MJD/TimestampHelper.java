package MJD;

/**
 * Marshals MJD::Timestamp as two IDL longs, mjd then milliseconds.
 */
public abstract class TimestampHelper {
    public static org.omg.CORBA.TypeCode _type;

    public static Timestamp read(org.omg.CORBA.portable.InputStream _in) {
        Timestamp _result = new Timestamp();
        // The read order must match write and the member order of the type code.
        _result.mjd = _in.read_long();
        _result.milliseconds = _in.read_long();
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            Timestamp _value) {
        // A null value goes out as day 0 at midnight.
        if (_value == null) _value = new Timestamp();
        _out.write_long(_value.mjd);
        _out.write_long(_value.milliseconds);
    }

    public static String _idl() { return "MJD::Timestamp"; }

    public static org.omg.CORBA.TypeCode type() {
        // Built on first use and cached without synchronization. Members 0 and 1 follow the wire
        // order.
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members =
               new org.omg.CORBA.StructMember[2];
            members[0] = new org.omg.CORBA.StructMember();
            members[0].name = "mjd";
            members[0].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            members[0].type_def = null;
            members[1] = new org.omg.CORBA.StructMember();
            members[1].name = "milliseconds";
            members[1].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            members[1].type_def = null;
            _type = orb.create_struct_tc(id(),
                "Timestamp", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _a, Timestamp _value) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _value);
        // The Any takes its value from the marshalled bytes, tagged with this struct's type code.
        _a.read_value(out.create_input_stream(), type());
    }

    public static Timestamp extract(org.omg.CORBA.Any _a) {
        // An Any of any other type raises BAD_OPERATION before any bytes are read.
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() { return "IDL:MJD/Timestamp:1.0"; }
}
