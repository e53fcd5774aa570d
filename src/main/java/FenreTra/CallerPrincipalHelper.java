/*
 * Converts FenreTra::CallerPrincipal object references to and from CORBA streams and Any values.
 * read and extract both end in unchecked_narrow, and write and insert both go through
 * write_Object. type() builds the interface TypeCode once and caches it in the shared static
 * _type.
 */
package FenreTra;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Static marshalling helpers for the FenreTra::CallerPrincipal object reference, used by the
 * holder and by Any insert and extract.
 */
public abstract class CallerPrincipalHelper {

    public CallerPrincipalHelper() {
    }

    public static CallerPrincipal read(InputStream inputstream) {
        return unchecked_narrow(inputstream.read_Object());
    }

    public static void write(OutputStream outputstream, CallerPrincipal callerprincipal) {
        outputstream.write_Object(callerprincipal);
    }

    public static CallerPrincipal narrow(org.omg.CORBA.Object obj) {
        if(obj == null)
            return null;
        else
            return unchecked_narrow(obj);
    }

    /**
     * Null gives null. A reference that already implements CallerPrincipal is returned as is. Any
     * other reference is handed to StubFactory for a CallerPrincipal stub that wraps it.
     */
    public static CallerPrincipal unchecked_narrow(org.omg.CORBA.Object obj) {
        if(obj == null)
            return null;
        if(obj instanceof CallerPrincipal)
            return (CallerPrincipal)obj;
        return (CallerPrincipal)StubFactory.getInstance().getStub(CallerPrincipal.class, obj);
    }

    public static String _idl() {
        return "FenreTra::CallerPrincipal";
    }

    public static TypeCode type() {
        if(_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(), "CallerPrincipal");
        }
        return _type;
    }

    public static void insert(Any any, CallerPrincipal t) {
        OutputStream w = any.create_output_stream();
        write(w, t);
        // The value is written first and then read back under type(), so the Any holds the
        // marshalled reference tagged with the interface TypeCode.
        any.read_value(w.create_input_stream(), type());
    }

    public static CallerPrincipal extract(Any any) {
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/CallerPrincipal:1.0";
    }

    public static TypeCode _type;
}
