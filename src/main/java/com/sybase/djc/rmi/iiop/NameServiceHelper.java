/*
 * Converts between CORBA object references and the NameService interface. read and write move
 * references through streams. narrow and unchecked_narrow wrap a foreign reference's delegate in a
 * new _NameServiceStub. type caches an interface TypeCode, which insert applies to Any values.
 */
package com.sybase.djc.rmi.iiop;

//--------------------------------------------------------------------
// NameServiceHelper
//--------------------------------------------------------------------

abstract public class NameServiceHelper
{
    private static String  _id = "IDL:com/sybase/djc/rmi/iiop/NameService:1.0";

    public static void insert (
        org.omg.CORBA.Any a, NameService that
    )
    {
        // Encodes into a scratch stream, then has the Any read it back under the interface
        // TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static NameService extract (
        org.omg.CORBA.Any a
    )
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (NameServiceHelper.id (), "NameService");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static NameService read (
        org.omg.CORBA.portable.InputStream istream
    )
    {
        // read_Object is given the stub class to build, and narrow then returns that stub as is
        // because it already implements NameService.
        return NameServiceHelper.narrow (
            istream.read_Object (_NameServiceStub.class));
    }

    public static void write (
        org.omg.CORBA.portable.OutputStream ostream, NameService value
    )
    {
        ostream.write_Object ( value);
    }

    public static NameService narrow (
        org.omg.CORBA.Object obj
    )
    {
        // Null maps to null, and an object already of this type is returned unchanged. Otherwise
        // _is_a must accept the repository id or BAD_PARAM is thrown; only then is the delegate
        // shared with a new stub.
        if (obj == null)
            return null;
        else if (obj instanceof NameService)
            return (NameService)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
    {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _NameServiceStub stub = new _NameServiceStub ();
        stub._set_delegate(delegate);
        return stub;
    }
    }

    public static NameService unchecked_narrow (
        org.omg.CORBA.Object obj
    )
    {
        // Same as narrow but without the _is_a test, so any non-null reference that is not already
        // a NameService gets wrapped.
        if (obj == null)
            return null;
        else if (obj instanceof NameService)
            return (NameService)obj;
        else
    {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _NameServiceStub stub = new _NameServiceStub ();
        stub._set_delegate(delegate);
        return stub;
    }
    }

} // NameServiceHelper
