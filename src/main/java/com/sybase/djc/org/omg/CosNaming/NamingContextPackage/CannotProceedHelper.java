/*
 * Moves the CannotProceed exception between CORBA streams and Any values. read and write handle
 * the two fields in a fixed order: cxt through NamingContextHelper, then rest_of_name through
 * NameHelper. type() caches an exception TypeCode whose two members reuse those helpers'
 * TypeCodes. insert and extract wrap write and read under that TypeCode.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CannotProceedHelper {

    // read, write methods

    public static CannotProceed read(InputStream istream) {
        CannotProceed tvar;
        tvar = new CannotProceed();
        // Order must match write: cxt first, then rest_of_name, or the name bytes would be read as
        // the context reference.
        tvar.cxt = com.sybase.djc.org.omg.CosNaming.NamingContextHelper.read(istream);
        tvar.rest_of_name = com.sybase.djc.org.omg.CosNaming.NameHelper.read(istream);
        return tvar;
    }

    public static void write(OutputStream ostream, CannotProceed value) {
        // A null value throws NullPointerException when value.cxt is read.
        com.sybase.djc.org.omg.CosNaming.NamingContextHelper.write(ostream, value.cxt);
        com.sybase.djc.org.omg.CosNaming.NameHelper.write(ostream, value.rest_of_name);
    }


    // methods to build/extract TCs

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Member order, cxt at 0 and rest_of_name at 1, mirrors the stream order used by read
            // and write.
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[2];
            _members[0] = new org.omg.CORBA.StructMember("cxt", com.sybase.djc.org.omg.CosNaming.NamingContextHelper.type(), null);
            _members[1] = new org.omg.CORBA.StructMember("rest_of_name", com.sybase.djc.org.omg.CosNaming.NameHelper.type(), null);
            _type = orb.create_exception_tc(id(), "CannotProceed", _members);
        }
        return _type;
    }

    public static void insert(Any any, CannotProceed tvar) {
        OutputStream obj_os = any.create_output_stream();
        write(obj_os, tvar);
        any.read_value(obj_os.create_input_stream(), type());
    }

    public static CannotProceed extract(Any any) {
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
        return "IDL:omg.org/CosNaming/NamingContext/CannotProceed:1.0";
    }

}
