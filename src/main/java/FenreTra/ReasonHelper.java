/*
 * Moves a Reason value, a plain int, between Java and CORBA streams and Any containers, marshalled
 * as a 32-bit CORBA long. type() builds its alias TypeCode once and caches it in _type, and insert
 * and extract both go through write, read and that TypeCode.
 */
package FenreTra;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class ReasonHelper {

    public static TypeCode _type;

    public static int read(org.omg.CORBA.portable.InputStream _input) {
        int _result;

        _result = (int) _input.read_long();
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, int _value) {
        _output.write_long((_value));
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // Wraps tk_long in an alias with this repository id, so an Any carries the name Reason
            // rather than a bare long.
            _type = _orb.create_alias_tc(
                    id(),
                    "Reason",
                    _orb.get_primitive_tc(TCKind.tk_long));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _any, int _value) {
        org.omg.CORBA.portable.OutputStream _output =
                _any.create_output_stream();
        write(
                _output,
                _value);
        _any.read_value(
                _output.create_input_stream(),
                type());
    }

    public static int extract(org.omg.CORBA.Any _any) {
        // equal compares TypeCodes strictly, so an Any holding a bare long instead of this alias
        // fails the check and throws BAD_OPERATION.
        if (!_any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(_any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/Reason:1.0";
    }
}
