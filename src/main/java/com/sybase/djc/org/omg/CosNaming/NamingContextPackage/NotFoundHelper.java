/*
 * Moves the NotFound exception between CORBA streams and Any values. read and write handle why
 * through NotFoundReasonHelper, then rest_of_name through NameHelper, in that fixed order. type()
 * caches an exception TypeCode whose two members reuse those helpers' TypeCodes. insert and
 * extract wrap write and read under that TypeCode.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NotFoundHelper {

    // read, write methods

    public static NotFound read(InputStream istream) {
        NotFound tvar;
        tvar = new NotFound();
        // Order must match write. The reason comes first as a ulong, then the name sequence.
        tvar.why = com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReasonHelper.read(istream);
        tvar.rest_of_name = com.sybase.djc.org.omg.CosNaming.NameHelper.read(istream);
        return tvar;
    }

    public static void write(OutputStream ostream, NotFound value) {
        // For example, a reason whose value() is 1 writes ulong 1, then the name. A null why is
        // written as 0, but a null value itself throws NullPointerException here.
        com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReasonHelper.write(ostream, value.why);
        com.sybase.djc.org.omg.CosNaming.NameHelper.write(ostream, value.rest_of_name);
    }


    // methods to build/extract TCs

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[2];
            // Member order, why at 0 and rest_of_name at 1, mirrors the stream order used by read
            // and write.
            _members[0] = new org.omg.CORBA.StructMember("why", com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReasonHelper.type(), null);
            _members[1] = new org.omg.CORBA.StructMember("rest_of_name", com.sybase.djc.org.omg.CosNaming.NameHelper.type(), null);
            _type = orb.create_exception_tc(id(), "NotFound", _members);
        }
        return _type;
    }

    public static void insert(Any any, NotFound tvar) {
        OutputStream obj_os = any.create_output_stream();
        write(obj_os, tvar);
        any.read_value(obj_os.create_input_stream(), type());
    }

    public static NotFound extract(Any any) {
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
        return "IDL:omg.org/CosNaming/NamingContext/NotFound:1.0";
    }

}
