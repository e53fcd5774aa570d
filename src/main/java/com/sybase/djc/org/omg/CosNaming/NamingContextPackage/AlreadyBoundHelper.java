/*
 * Moves the member-less AlreadyBound exception between CORBA streams and Any values. write emits
 * nothing and read just builds a new instance, since there are no fields. type() caches an
 * exception TypeCode with zero members. insert and extract pass through write and read under that
 * TypeCode.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class AlreadyBoundHelper {

    // read, write methods

    public static AlreadyBound read(InputStream istream) {
        AlreadyBound tvar;
        // Consumes no bytes; the returned object always starts out empty.
        tvar = new AlreadyBound();
        return tvar;
    }

    public static void write(OutputStream ostream, AlreadyBound value) {
    }


    // methods to build/extract TCs

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // A zero-length member array gives a field-less exception TypeCode, matching write
            // emitting nothing.
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
            _type = orb.create_exception_tc(id(), "AlreadyBound", _members);
        }
        return _type;
    }

    public static void insert(Any any, AlreadyBound tvar) {
        OutputStream obj_os = any.create_output_stream();
        write(obj_os, tvar);
        any.read_value(obj_os.create_input_stream(), type());
    }

    public static AlreadyBound extract(Any any) {
        // A different TypeCode throws BAD_OPERATION instead of returning null.
        if (any.type().equal(type())) {
            InputStream ni_is = any.create_input_stream();
            return read(ni_is);
        } else {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }


    // TypeCode cached by type() on first use

    public static org.omg.CORBA.TypeCode _type = null;

    // member methods

    public static java.lang.String id() {
        return "IDL:omg.org/CosNaming/NamingContext/AlreadyBound:1.0";
    }

}
