/*
 * Converts NamingContextExt references to and from CORBA streams and Any values, and narrows plain
 * object references to that interface. read takes an object reference off the stream and passes it
 * to unchecked_narrow. That method returns the object itself when it already implements the
 * interface, and otherwise gets a client stub from the shared StubFactory. insert and extract go
 * through write and read and tag the Any with the interface TypeCode that type() builds on first
 * use.
 */
package com.sybase.djc.org.omg.CosNaming;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

@SuppressWarnings("all")
public abstract class NamingContextExtHelper {

    /**
     * Cached interface TypeCode, null until type() first runs.
     */
    public static TypeCode _type = null;

    public NamingContextExtHelper() {
    }

    public static NamingContextExt read(InputStream _input) {
        return unchecked_narrow(_input.read_Object());
    }

    public static void write(OutputStream _output, NamingContextExt _object) {
        _output.write_Object(_object);
    }

    public static NamingContextExt narrow(org.omg.CORBA.Object _object) {
        if (_object == null) {
            // narrow adds no remote type check beyond this null test, so it gives the same result
            // as unchecked_narrow.
            return null;
        }
        return unchecked_narrow(_object);
    }

    public static NamingContextExt unchecked_narrow(org.omg.CORBA.Object _object) {
        if (_object == null) {
            return null;
        }
        if (_object instanceof NamingContextExt) {
            return (NamingContextExt) _object;
        }
        // The stub returned for this class must implement NamingContextExt, or the cast throws
        // ClassCastException.
        return (NamingContextExt) StubFactory.getInstance().getStub(
                NamingContextExt.class, _object);
    }

    public static String _idl() {
        return "CosNaming::" + "NamingContextExt";
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            _type = _orb.create_interface_tc(id(), "NamingContextExt");
        }
        return _type;
    }

    public static void insert(Any any, NamingContextExt _value) {
        OutputStream _output = any.create_output_stream();
        write(_output, _value);
        any.read_value(_output.create_input_stream(), type());
    }

    public static NamingContextExt extract(Any any) {
        // An Any holding another TypeCode is rejected before any bytes are read.
        if (!any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/NamingContextExt:1.0";
    }

}
