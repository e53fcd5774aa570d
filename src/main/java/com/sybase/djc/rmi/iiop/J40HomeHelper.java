/*
 * Converts between generic CORBA references, streams, Any values and typed J40Home references.
 * read and extract both end in narrow, which returns an existing J40Home as is and otherwise wraps
 * the reference's delegate in a new _J40HomeStub; the TypeCode is built once and cached.
 */
package com.sybase.djc.rmi.iiop;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * IDL helper for J40Home references.
 */
abstract public class J40HomeHelper {
    
    public static void insert(org.omg.CORBA.Any any, J40Home that) {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
	    // The Any takes its value by reading back what write just marshalled, under the J40Home
	    // TypeCode.
	    any.read_value(out.create_input_stream(), type());
    }

    public static J40Home extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so concurrent first calls build and store the TypeCode once; the argumentless
     * ORB.init() serves only as a TypeCode factory.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = ORB.init().create_interface_tc(id(), "J40Home");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    private static String _id = "IDL:com/sybase/djc/rmi/iiop/J40Home:1.0";

    public static J40Home read(InputStream istream) {
        return narrow(istream.read_Object(_J40HomeStub.class));
    }

    public static void write(OutputStream ostream, J40Home value) {
        ostream.write_Object(value);
    }

    /**
     * Null maps to null; a reference whose _is_a check fails for this repository id raises
     * BAD_PARAM.
     */
    public static J40Home narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof J40Home)
            return (J40Home)obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else
        {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _J40HomeStub stub = new _J40HomeStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Like narrow but skips the _is_a check before wrapping.
     */
    public static J40Home unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof J40Home)
            return (J40Home)obj;
        else {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _J40HomeStub stub = new _J40HomeStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
