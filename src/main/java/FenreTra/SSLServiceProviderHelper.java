/*
 * Converts SSLServiceProvider references to and from CORBA streams and Any values. read takes a
 * generic object reference and passes it to unchecked_narrow. If the reference already implements
 * SSLServiceProvider, unchecked_narrow returns it as is; otherwise it gets a typed stub from the
 * StubFactory singleton. type() builds an interface TypeCode on first use, which insert attaches
 * and extract checks.
 */
package FenreTra;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public abstract class SSLServiceProviderHelper {

    public static TypeCode _type;

    public static SSLServiceProvider read(org.omg.CORBA.portable.InputStream _input) {
        SSLServiceProvider _result;

        _result = (SSLServiceProvider) SSLServiceProviderHelper.unchecked_narrow(_input.read_Object());
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, SSLServiceProvider _object) {
        _output.write_Object(_object);
    }

    /**
     * Performs no check beyond what unchecked_narrow does, and a null reference gives null rather
     * than an exception.
     */
    public static SSLServiceProvider narrow(org.omg.CORBA.Object _obj) {
        if (_obj == null) {
            return null;
        }
        return SSLServiceProviderHelper.unchecked_narrow(_obj);
    }

    public static SSLServiceProvider unchecked_narrow(org.omg.CORBA.Object _obj) {
        if (_obj == null) {
            return null;
        } else if (_obj instanceof FenreTra.SSLServiceProvider) {
            return (FenreTra.SSLServiceProvider) _obj;
        } else {
            // A reference that does not implement SSLServiceProvider, such as a plain reference
            // read from a stream, is wrapped in a stub for the SSLServiceProvider interface.
            return (FenreTra.SSLServiceProvider) StubFactory.getInstance().getStub(FenreTra.SSLServiceProvider.class, _obj);
        }
    }

    public static String _idl() {
        return "FenreTra::SSLServiceProvider";
    }

    public static org.omg.CORBA.TypeCode type() {
        // The null check means the TypeCode is created on the first call only, and later calls
        // return that same object.
        if (_type == null) {
            ORB _orb = ORB.init();
            _type = _orb.create_interface_tc(
                    id(),
                    "SSLServiceProvider");
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any _any, SSLServiceProvider _value) {
        org.omg.CORBA.portable.OutputStream _output =
                _any.create_output_stream();
        write(
                _output,
                _value);
        _any.read_value(
                _output.create_input_stream(),
                type());
    }

    public static SSLServiceProvider extract(org.omg.CORBA.Any _any) {
        // A mismatched TypeCode throws BAD_OPERATION before the stream is read.
        if (!_any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(_any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/SSLServiceProvider:1.0";
    }

}
