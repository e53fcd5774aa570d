package BCD;

/**
 * Marshals Decimal as a struct whose single member is the BCD octet sequence, written exactly as a
 * bare sequence.
 */
public abstract class DecimalHelper {
    public static org.omg.CORBA.TypeCode _type;
    public static final Class[] CHILD_HELPERS = {
        BCD.BinaryHelper.class
    };

    public static Decimal read(org.omg.CORBA.portable.InputStream _in) {
        Decimal _result = new Decimal();
        _result.value = BCD.BinaryHelper.read(_in);
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            Decimal _value) {
        // A null Decimal is sent as an empty sequence, which getString reads back as "0".
        if (_value == null) _value = new Decimal();
        BCD.BinaryHelper.write(_out, _value.value);
    }

    public static String _idl() { return "BCD::Decimal"; }

    /**
     * Lazily built struct TypeCode with one member named "value"; extract compares Any types
     * against it.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members =
               new org.omg.CORBA.StructMember[1];
            members[0] = new org.omg.CORBA.StructMember();
            members[0].name = "value";
            members[0].type = BCD.BinaryHelper.type();
            members[0].type_def = null;
            _type = orb.create_struct_tc(id(),
                "Decimal", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _a, Decimal _value) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _value);
        _a.read_value(out.create_input_stream(), type());
    }

    public static Decimal extract(org.omg.CORBA.Any _a) {
        // The Any must carry exactly this struct TypeCode, not a bare octet sequence.
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() { return "IDL:BCD/Decimal:1.0"; }
}
