/*
 * Moves the NotFoundReason enum between CORBA streams and Any values as a single ulong ordinal.
 * write sends the int from value(), or 0 for null, and read maps the ordinal back through
 * NotFoundReason.from_int. type() caches an enum TypeCode with three labels. insert and extract
 * pass through write and read under that TypeCode.
 */
package com.sybase.djc.org.omg.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NotFoundReasonHelper {

    // read, write methods

    public static com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason read(InputStream istream) {
        // Reads one 4-byte ulong and passes it to from_int, so the result depends entirely on that
        // method.
        return com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason.from_int(istream.read_ulong());
    }

    public static void write(OutputStream ostream, com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason value) {
        // Null is sent as 0, the ordinal of the first label, missing_node, so the receiver cannot
        // tell it apart from that label.
        if (value == null) {
            ostream.write_ulong(0);
        } else {
            ostream.write_ulong(value.value());
        }
    }


    // methods to build/extract TCs

    public static java.lang.String _idl() {
        // Returns the scoped IDL name of the enum, separate from the repository id in id().
        return "CosNaming::NamingContext::NotFoundReason";
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Labels go in ordinal order, so a value whose value() is 2 is named not_object by
            // this TypeCode.
            String _members[] = new String[3];
            _members[0] = "missing_node";
            _members[1] = "not_context";
            _members[2] = "not_object";
            _type = orb.create_enum_tc(id(), "NotFoundReason", _members);
        }
        return _type;
    }

    public static void insert(Any any, com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason tvar) {
        OutputStream obj_os = any.create_output_stream();
        write(obj_os, tvar);
        any.read_value(obj_os.create_input_stream(), type());
    }

    public static com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason extract(Any any) {
        // A different TypeCode throws BAD_OPERATION and nothing is read.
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
        return "IDL:omg.org/CosNaming/NamingContext/NotFoundReason:1.0";
    }

}
