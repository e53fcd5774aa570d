package CTS;

public abstract class NullValuesHelper {
    public static org.omg.CORBA.TypeCode _type;

    public static boolean[] read(org.omg.CORBA.portable.InputStream _in) {
        final int _len0 = _in.read_ulong();
        if (_len0 < 0) {
            throw new org.omg.CORBA.MARSHAL();
        }
        // Capacity is capped at 8192 at first and grows only as elements are read, so a bogus
        // length cannot force a huge allocation.
        boolean[] _result0 = new boolean[Math.min(_len0, 8192)];
        for (int _ix0=0; _ix0<_len0; ++_ix0) {
            if (_ix0 == _result0.length) {
                // Doubles the array, or jumps to the exact length once doubling would pass it;
                // e.g. 10000 grows 8192, 10000.
                int _newLen0 = (_result0.length > _len0 - _result0.length)
                        ? _len0 : _result0.length * 2;
                _result0 = java.util.Arrays.copyOf(_result0, _newLen0);
            }
            _result0[_ix0] = _in.read_boolean();
        }
        return _result0;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            boolean[] _value) {
        // A null array is written as an empty sequence, so readers never see null.
        if (_value == null) _value = new boolean[0];
        final int _len0 = _value.length;
        _out.write_ulong(_len0);
        for (int _ix0=0; _ix0<_len0; ++_ix0) {
            _out.write_boolean(_value[_ix0]);
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Unbounded boolean sequence; the TypeCode is cached in a public static field.
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_boolean));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _a, boolean[] _value) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _value);
        _a.read_value(out.create_input_stream(), type());
    }

    public static boolean[] extract(org.omg.CORBA.Any _a) {
        // The Any must hold this exact boolean-sequence TypeCode, or BAD_OPERATION is thrown.
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:CTS/NullValues:1.0";
    }
}
