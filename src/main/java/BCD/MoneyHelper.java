package BCD;

/**
 * Same layout as DecimalHelper, but with its own repository id, so the two types are not
 * interchangeable inside an Any.
 */
public abstract class MoneyHelper {
    public static org.omg.CORBA.TypeCode _type;
    public static final Class[] CHILD_HELPERS = {
        BCD.BinaryHelper.class
    };

    public static Money read(org.omg.CORBA.portable.InputStream _in) {
        Money _result = new Money();
        _result.value = BCD.BinaryHelper.read(_in);
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            Money _value) {
        // A null Money is written as an empty sequence and reads back as zero.
        if (_value == null) _value = new Money();
        BCD.BinaryHelper.write(_out, _value.value);
    }

    public static String _idl() { return "BCD::Money"; }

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
                "Money", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _a, Money _value) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _value);
        _a.read_value(out.create_input_stream(), type());
    }

    public static Money extract(org.omg.CORBA.Any _a) {
        // Only an Any whose TypeCode equals the Money struct is accepted; a Decimal is rejected.
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() { return "IDL:BCD/Money:1.0"; }
}
