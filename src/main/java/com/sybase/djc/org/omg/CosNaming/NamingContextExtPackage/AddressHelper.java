/*
 * Moves the IDL Address alias, a plain string on the wire, between CORBA streams and Any values.
 * read and write handle the bare string. type() builds an alias TypeCode over tk_string once and
 * caches it. insert and extract go through write and read while attaching or checking that
 * TypeCode.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class AddressHelper {

    // read, write methods

    public static java.lang.String read(InputStream istream) {
        java.lang.String tvar = istream.read_string();
        return tvar;
    }

    public static void write(OutputStream ostream, java.lang.String value) {
        ostream.write_string(value);
    }


    // methods to build/extract TCs

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Built from the argument-less singleton ORB on the first call and kept in _type, so
            // later calls return the same object.
            _type = orb.create_alias_tc(id(), "Address", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        }
        return _type;
    }

    public static void insert(Any any, java.lang.String tvar) {
        OutputStream obj_os = any.create_output_stream();
        write(obj_os, tvar);
        // Reading the just-written bytes back under type() makes the Any report the Address alias
        // rather than a bare string.
        any.read_value(obj_os.create_input_stream(), type());
    }

    public static java.lang.String extract(Any any) {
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
        return "IDL:omg.org/CosNaming/NamingContextExt/Address:1.0";
    }

}
