/*
 * Moves the member-less NotEmpty exception between CORBA streams and Any values. There are no
 * fields, so write emits nothing and read only creates a new instance. type() caches an exception
 * TypeCode with zero members, and insert and extract run write and read under it.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NotEmptyHelper {

    // read, write methods

    public static NotEmpty read(InputStream istream) {
        NotEmpty tvar;
        tvar = new NotEmpty();
        return tvar;
    }

    public static void write(OutputStream ostream, NotEmpty value) {
    }


    // methods to build/extract TCs

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
            // An empty member list matches the empty wire form that write produces.
            _type = orb.create_exception_tc(id(), "NotEmpty", _members);
        }
        return _type;
    }

    public static void insert(Any any, NotEmpty tvar) {
        OutputStream obj_os = any.create_output_stream();
        write(obj_os, tvar);
        any.read_value(obj_os.create_input_stream(), type());
    }

    public static NotEmpty extract(Any any) {
        // A mismatched TypeCode throws BAD_OPERATION.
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
        return "IDL:omg.org/CosNaming/NamingContext/NotEmpty:1.0";
    }

}
