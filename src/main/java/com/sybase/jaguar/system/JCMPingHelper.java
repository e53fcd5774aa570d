/*
 * Converts CORBA object references to JCMPing and back. read takes a reference off the stream and
 * narrows it, and write puts the reference on the stream unchanged. insert and extract carry the
 * reference through an Any typed with the interface TypeCode cached by type().
 */
package com.sybase.jaguar.system;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class JCMPingHelper
{
    public static TypeCode _type = null;
    public static JCMPing read(InputStream in)
    {
        return unchecked_narrow(in.read_Object());
    }
    public static void write(OutputStream out, JCMPing s)
    {
        out.write_Object(s);
    }
    public static JCMPing narrow(org.omg.CORBA.Object obj)
    {
        return (obj == null) ? null : unchecked_narrow(obj);
    }
    public static JCMPing unchecked_narrow(org.omg.CORBA.Object obj)
    {
        // An object that already implements JCMPing is returned as is. Any other reference is
        // wrapped in a stub that StubFactory builds for the JCMPing interface.
        if (obj == null) return null;
        else if (obj instanceof JCMPing) return (JCMPing)obj;
        JCMPing result = (JCMPing) StubFactory.getInstance().getStub(JCMPing.class, obj);
        return result;
    }
    public static String _idl()
    {
        return "Jaguar::JCMPing";
    }
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB _orb = ORB.init();
            _type = _orb.create_interface_tc(id(), "JCMPing");
        }
        return _type;
    }
    public static void insert(Any any, JCMPing s)
    {
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }
    public static JCMPing extract(Any any)
    {
        // A mismatched Any type fails with BAD_OPERATION before anything is read.
        if (!any.type().equal(type()))
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }
    public static String id()
    {
        return "IDL:Jaguar/JCMPing:1.0";
    }
}
