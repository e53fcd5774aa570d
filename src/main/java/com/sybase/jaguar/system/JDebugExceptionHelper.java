/*
 * Marshals a JDebugException as its reason string alone, and read and write handle that one
 * member. type() builds an exception TypeCode with one string member named reason on the first
 * call and caches it. insert writes the exception through a stream into an Any under that
 * TypeCode, and extract checks the type before reading.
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

public abstract class JDebugExceptionHelper
{
    public static TypeCode _type = null;

    public static JDebugException read(InputStream in)
    {
        // Only reason is read into a fresh exception, so the stream must already be positioned at
        // that member.
        JDebugException out = new JDebugException();
        out.reason = in.read_string();
        return out;
    }

    public static void write(OutputStream out, JDebugException s)
    {
        out.write_string(s.reason);
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember();

            members[0].name = "reason";
            members[0].type = orb.get_primitive_tc(TCKind.tk_string);

            _type = orb.create_exception_tc(id(),
                                    "JDebugException",
                                     members);
        }
        return _type;
    }
    
    public static void insert(Any any, JDebugException s)
    {
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static JDebugException extract(Any any)
    {
        // Any other type held in the Any raises BAD_OPERATION.
        if ( ! any.type().equal(type()))
        {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Jaguar/JDebugException:1.0";
    }
    
}
