/*
 * Moves the member-less InvalidName exception between CORBA streams and Any values. There are no
 * fields, so write emits nothing and read only builds a new instance. type() caches an exception
 * TypeCode with zero members. insert and extract go through write and read under that TypeCode.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class InvalidNameHelper {

    // read, write methods

    public static InvalidName read(InputStream istream) {
        InvalidName tvar;
        // Nothing is read from istream, so its position is unchanged.
        tvar = new InvalidName();
        return tvar;
    }

    public static void write(OutputStream ostream, InvalidName value) {
    }


    // methods to build/extract TCs

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
            _type = orb.create_exception_tc(id(), "InvalidName", _members);
        }
        return _type;
    }

    public static void insert(Any any, InvalidName tvar) {
        OutputStream obj_os = any.create_output_stream();
        write(obj_os, tvar);
        any.read_value(obj_os.create_input_stream(), type());
    }

    public static InvalidName extract(Any any) {
        // Any other TypeCode throws BAD_OPERATION rather than returning null.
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
        return "IDL:omg.org/CosNaming/NamingContext/InvalidName:1.0";
    }

}
