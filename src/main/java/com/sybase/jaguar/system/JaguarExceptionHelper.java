/*
 * Marshals a JaguarException as a long errorCode followed by a string reason, so read and write
 * must keep that order. type() builds and caches an exception TypeCode listing the same two
 * members in the same order. insert moves an exception into an Any through a stream, and extract
 * rejects an Any of any other type.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class JaguarExceptionHelper
{
    public static TypeCode _type = null;

    public static JaguarException read(InputStream in)
    {
        JaguarException out = new JaguarException();
        // errorCode is read first to match write; swapping the two calls would misread the stream.
        out.errorCode = in.read_long();
        out.reason = in.read_string();
        return out;
    }

    public static void write(OutputStream out, JaguarException s)
    {
        out.write_long(s.errorCode);
        out.write_string(s.reason);
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // Member order here mirrors the wire order: errorCode, then reason.
            StructMember[] members = new StructMember[2];
            members[0] = new StructMember();
            members[1] = new StructMember();

            members[0].name = "errorCode";
            members[0].type = orb.get_primitive_tc(TCKind.tk_long);
            members[1].name = "reason";
            members[1].type = orb.get_primitive_tc(TCKind.tk_string);

            _type = orb.create_exception_tc(id(),
                                    "JaguarException",
                                     members);
        }
        return _type;
    }
    
    public static void insert(Any any, JaguarException s)
    {
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static JaguarException extract(Any any)
    {
        if ( ! any.type().equal(type()))
        {
            // Thrown before any read when the TypeCode of the Any differs.
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Jaguar/JaguarException:1.0";
    }
    
}
