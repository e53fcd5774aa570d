/*
 * Moves the member-less InvalidAddress exception between CORBA streams and Any values. With no
 * fields, write puts nothing on the stream and read only builds a new instance. type() caches an
 * exception TypeCode with an empty member list, and insert and extract pass through write and read
 * under that TypeCode.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class InvalidAddressHelper {

    // read, write methods

    public static InvalidAddress read(InputStream istream) {
        InvalidAddress tvar;
        // No bytes are consumed, so the stream position is the same after the call.
        tvar = new InvalidAddress();
        return tvar;
    }

    public static void write(OutputStream ostream, InvalidAddress value) {
    }


    // methods to build/extract TCs

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
            _type = orb.create_exception_tc(id(), "InvalidAddress", _members);
        }
        return _type;
    }

    public static void insert(Any any, InvalidAddress tvar) {
        OutputStream obj_os = any.create_output_stream();
        write(obj_os, tvar);
        any.read_value(obj_os.create_input_stream(), type());
    }

    public static InvalidAddress extract(Any any) {
        // Any other TypeCode, an empty Any included, throws BAD_OPERATION rather than returning
        // null.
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
        return "IDL:omg.org/CosNaming/NamingContextExt/InvalidAddress:1.0";
    }

}
