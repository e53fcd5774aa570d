/*
 * Marshals an exception that has no fields. write puts nothing on the stream, and read consumes
 * nothing and returns a new instance. type() caches an exception TypeCode with zero members, which
 * insert attaches and extract checks.
 */
package FenreTra;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public abstract class SSLNotEnabledErrorHelper {

    public static TypeCode _type;

    public static SSLNotEnabledError read(org.omg.CORBA.portable.InputStream _input) {
        // Each call returns a fresh object, so the instance passed to write or insert is never the
        // one read back.
        SSLNotEnabledError _result = new SSLNotEnabledError();

        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, SSLNotEnabledError _value) {
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // The empty member array matches the empty bodies of write and read.
            StructMember[] _members = new StructMember[0];
            _type = _orb.create_exception_tc(
                    id(),
                    "SSLNotEnabledError",
                    (StructMember[]) _members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _any, SSLNotEnabledError _value) {
        org.omg.CORBA.portable.OutputStream _output =
                _any.create_output_stream();
        write(
                _output,
                _value);
        _any.read_value(
                _output.create_input_stream(),
                type());
    }

    public static SSLNotEnabledError extract(org.omg.CORBA.Any _any) {
        if (!_any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(_any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/SSLNotEnabledError:1.0";
    }
}
