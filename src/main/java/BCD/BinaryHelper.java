package BCD;

public abstract class BinaryHelper {
    public static org.omg.CORBA.TypeCode _type;

    public static byte[] read(org.omg.CORBA.portable.InputStream _in) {
        final int _len0 = _in.read_ulong();
        if (_len0 < 0) {
            throw new org.omg.CORBA.MARSHAL();
        }
        // Start with at most 8192 bytes and grow by doubling as data actually arrives, so a huge
        // declared length cannot force one huge allocation up front.
        byte[] _result0 = new byte[Math.min(_len0, 8192)];
        int _pos0 = 0;
        while (_pos0 < _len0) {
            if (_pos0 == _result0.length) {
                // Double the buffer, or jump straight to the declared length once doubling would
                // pass it; e.g. 20000 grows 8192, 16384, 20000.
                int _newLen0 = (_result0.length > _len0 - _result0.length)
                        ? _len0 : _result0.length * 2;
                _result0 = java.util.Arrays.copyOf(_result0, _newLen0);
            }
            int _n0 = _result0.length - _pos0;
            // Fills the whole free part of the buffer, so each pass reads up to the current
            // capacity and the loop ends exactly at the declared length.
            _in.read_octet_array(_result0, _pos0, _n0);
            _pos0 += _n0;
        }
        return _result0;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
                            byte[] _value) {
        // A null array is sent as an empty sequence: only a zero length goes on the wire.
        if (_value == null) _value = new byte[0];
        final int _len0 = _value.length;
        _out.write_ulong(_len0);
        _out.write_octet_array(_value, 0, _len0);
    }

    public static org.omg.CORBA.TypeCode type() {
        // The TypeCode is built lazily and cached in a public static field; it is an unbounded
        // octet sequence (bound 0).
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_octet));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _a, byte[] _value) {
        org.omg.CORBA.portable.OutputStream out = _a.create_output_stream();
        write(out, _value);
        _a.read_value(out.create_input_stream(), type());
    }

    public static byte[] extract(org.omg.CORBA.Any _a) {
        if (!_a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:BCD/Binary:1.0";
    }
}
