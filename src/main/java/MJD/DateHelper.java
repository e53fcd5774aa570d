package MJD;

/**
 * Marshals MJD::Date as a struct with one IDL long member, the day number.
 */
public abstract class DateHelper {
    public static org.omg.CORBA.TypeCode _type;

    public static Date read(org.omg.CORBA.portable.InputStream _in) {
        Date _result = new Date();
        // An IDL long is 32 bits, the width of the int field.
        _result.mjd = _in.read_long();
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            Date _value) {
        // A null value goes out as day 0 and reads back as 17 November 1858.
        if (_value == null) _value = new Date();
        _out.write_long(_value.mjd);
    }

    public static String _idl() { return "MJD::Date"; }

    public static org.omg.CORBA.TypeCode type() {
        // Built on first use and cached without synchronization.
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members =
               new org.omg.CORBA.StructMember[1];
            members[0] = new org.omg.CORBA.StructMember();
            members[0].name = "mjd";
            members[0].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            members[0].type_def = null;
            _type = orb.create_struct_tc(id(),
                "Date", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _a, Date _value) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _value);
        // The Any takes its value from the marshalled bytes, tagged with this struct's type code.
        _a.read_value(out.create_input_stream(), type());
    }

    public static Date extract(org.omg.CORBA.Any _a) {
        // An Any of any other type raises BAD_OPERATION before any bytes are read.
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() { return "IDL:MJD/Date:1.0"; }
}
