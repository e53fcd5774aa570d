/*
 * Converts NamingContext references to and from CORBA streams and Any values, and narrows plain
 * object references to NamingContext. read takes an object reference off the stream and hands it
 * to unchecked_narrow. That method returns the object itself when it already implements
 * NamingContext, and otherwise builds a client stub through the StubFactory singleton. insert and
 * extract reuse write and read and tag the Any with the interface TypeCode that type() creates on
 * first use.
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
public abstract class NamingContextHelper {

    /**
     * Cached interface TypeCode, null until type() runs.
     */
    public static TypeCode _type = null;

    public NamingContextHelper() {
    }

    public static NamingContext read(InputStream _input) {
        return unchecked_narrow(_input.read_Object());
    }

    public static void write(OutputStream _output, NamingContext _object) {
        _output.write_Object(_object);
    }

    public static NamingContext narrow(org.omg.CORBA.Object _object) {
        // narrow does no remote type check beyond this null test, so it matches unchecked_narrow.
        if (_object == null) {
            return null;
        }
        return unchecked_narrow(_object);
    }

    public static NamingContext unchecked_narrow(org.omg.CORBA.Object _object) {
        if (_object == null) {
            return null;
        }
        if (_object instanceof NamingContext) {
            return (NamingContext) _object;
        }
        // The stub must implement NamingContext, otherwise this cast throws ClassCastException.
        return (NamingContext) StubFactory.getInstance().getStub(
                NamingContext.class, _object);
    }

    public static String _idl() {
        return "CosNaming::" + "NamingContext";
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            _type = _orb.create_interface_tc(id(), "NamingContext");
        }
        return _type;
    }

    public static void insert(Any any, NamingContext _value) {
        OutputStream _output = any.create_output_stream();
        write(_output, _value);
        any.read_value(_output.create_input_stream(), type());
    }

    public static NamingContext extract(Any any) {
        // Rejects an Any whose TypeCode differs, throwing BAD_OPERATION before anything is read.
        if (!any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/NamingContext:1.0";
    }

}
