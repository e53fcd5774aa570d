/*
 * Converts Current references to and from CORBA streams and Any values, and supplies the
 * interface's repository id and type code. read takes a generic object reference off the stream
 * and narrows it, while write puts the reference on the stream unchanged. Narrowing returns the
 * object itself when it already implements Current and otherwise asks the shared StubFactory for a
 * Current stub. insert writes the value into the Any's own output stream and reloads the Any from
 * it with this type code. extract first compares type codes and throws BAD_OPERATION when they
 * differ.
 */
package com.sybase.djc.org.omg.CosTransactions;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CurrentHelper {
    /**
     * Filled by type() on its first call and reused on every later call.
     */
    public static TypeCode _type;

    public static Current read(InputStream _input) {
        return CurrentHelper.unchecked_narrow(_input.read_Object());
    }

    public static void write(OutputStream _output, Current _object) {
        _output.write_Object(_object);
    } 

    public static Current narrow(org.omg.CORBA.Object _object) {
        if(_object == null) { return null; }
        return CurrentHelper.unchecked_narrow(_object);
    }

    public static Current unchecked_narrow(org.omg.CORBA.Object _object) {
        if(_object == null) { return null; }
        if(_object instanceof Current) { return (Current)_object; }
        // The cast relies on StubFactory returning an object that implements Current for
        // Current.class.
        return (Current)StubFactory.getInstance().getStub(Current.class, _object);
    }
 
    public static String _idl() {
        return "CosTransactions::Current";
    }

    public static TypeCode type() {
        if (_type == null) { 
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(), "Current");
        }
        return _type;
    }

    public static void insert(Any any, Current value) {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static Current extract(Any any) {
        if(!any.type().equal(type())) {
            throw new BAD_OPERATION();
        } else {
            return read(any.create_input_stream());
        }
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/Current:1.0";
    }
}
