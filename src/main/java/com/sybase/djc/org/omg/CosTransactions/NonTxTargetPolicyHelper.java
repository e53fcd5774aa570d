/*
 * Handles NonTxTargetPolicy references on CORBA streams and in Any values. read takes an untyped
 * reference off the stream and narrows it, and write puts the reference on the stream unchanged.
 * narrow and unchecked_narrow both pass null through and cast references that already implement
 * NonTxTargetPolicy. Any other reference gets a stub from StubFactory.getInstance(). An interface
 * TypeCode cached in _type tags and checks Any contents.
 */
package com.sybase.djc.org.omg.CosTransactions;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NonTxTargetPolicyHelper {
    public static TypeCode _type;

    public static NonTxTargetPolicy read(InputStream _input) {
        return unchecked_narrow(_input.read_Object());
    }

    public static void write(OutputStream _output, NonTxTargetPolicy _object) {
        _output.write_Object(_object);
    }

    public static NonTxTargetPolicy narrow(org.omg.CORBA.Object _object) {
        if (_object == null) {
            return null;
        }
        return unchecked_narrow(_object);
    }

    public static NonTxTargetPolicy unchecked_narrow(org.omg.CORBA.Object _object) {
        if (_object == null) {
            return null;
        }
        if (_object instanceof NonTxTargetPolicy) {
            return (NonTxTargetPolicy)_object;
        }
        // Any other reference, such as a plain object read from a stream, is wrapped by a stub
        // from the factory.
        return (NonTxTargetPolicy)StubFactory.getInstance().getStub(NonTxTargetPolicy.class, _object);
    }

    /**
     * Returns the scoped IDL name, not the repository id.
     */
    public static String _idl() {
        return "CosTransactions::NonTxTargetPolicy";
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(), "NonTxTargetPolicy");
        }
        return _type;
    }

    public static void insert(Any any, NonTxTargetPolicy value) {
        OutputStream output = any.create_output_stream();
        write(output, value);
        any.read_value(output.create_input_stream(), type());
    }

    public static NonTxTargetPolicy extract(Any any) {
        // Any other TypeCode raises BAD_OPERATION.
        if (!any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/NonTxTargetPolicy:1.0";
    }

}
