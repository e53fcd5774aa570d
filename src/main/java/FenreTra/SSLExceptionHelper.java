/*
 * Marshals SSLException as a message string followed by four CORBA longs. read and write handle
 * the same five fields in the same order, and type() describes them again in that order as an
 * exception TypeCode, so a change to one of the three means changing all three. insert and extract
 * move values through an Any using write, read and the cached TypeCode.
 */
package FenreTra;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class SSLExceptionHelper {

    public static TypeCode _type;

    public static SSLException read(org.omg.CORBA.portable.InputStream _input) {
        // Starts from the no-argument constructor and fills each field from the stream. For
        // example, a stream holding "m", 1, 2, 3, 4 yields message "m", sclerr 1, proterr 2,
        // drverr 3 and oserr 4.
        SSLException _result = new SSLException();

        _result.message = _input.read_string();
        _result.sclerr = _input.read_long();
        _result.proterr = _input.read_long();
        _result.drverr = _input.read_long();
        _result.oserr = _input.read_long();
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, SSLException _value) {
        _output.write_string(_value.message);
        _output.write_long((_value.sclerr));
        _output.write_long((_value.proterr));
        _output.write_long((_value.drverr));
        _output.write_long((_value.oserr));
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // Five members, one per field, whose indexes 0 to 4 follow the read and write order.
            StructMember[] _members = new StructMember[5];
            _members[0] = new StructMember("message", _orb.get_primitive_tc(TCKind.tk_string), null);
            _members[1] = new StructMember("sclerr", _orb.get_primitive_tc(TCKind.tk_long), null);
            _members[2] = new StructMember("proterr", _orb.get_primitive_tc(TCKind.tk_long), null);
            _members[3] = new StructMember("drverr", _orb.get_primitive_tc(TCKind.tk_long), null);
            _members[4] = new StructMember("oserr", _orb.get_primitive_tc(TCKind.tk_long), null);
            _type = _orb.create_exception_tc(
                    id(),
                    "SSLException",
                    (StructMember[]) _members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _any, SSLException _value) {
        org.omg.CORBA.portable.OutputStream _output =
                _any.create_output_stream();
        write(
                _output,
                _value);
        _any.read_value(
                _output.create_input_stream(),
                type());
    }

    public static SSLException extract(org.omg.CORBA.Any _any) {
        // A mismatched TypeCode throws BAD_OPERATION before any bytes are read.
        if (!_any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(_any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/SSLException:1.0";
    }
}
