package com.sybase.djc.rmi.iiop;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Static marshalling helpers for ClusterService references. Nothing here holds state except the
 * cached TypeCode.
 */
public abstract class ClusterServiceHelper {

    /**
     * Return the object's repository id
     */
    private static String _id = "IDL:com/sybase/djc/rmi/iiop/ClusterService:1.0";
    public static String id() {
        return _id;
    }

    /**
     * Insert this object into the Any passed in.
     */
    public static void insert(org.omg.CORBA.Any any, ClusterService that) {

        // The Any's type is set before the value is written. read_value then loads the marshalled
        // reference into the Any under that same type.
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
	    any.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract the object from the Any passed in
     */
    public static ClusterService extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }
    
    /**
     * Define the TypeCode 
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls build only one TypeCode from the singleton ORB.
     */
    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            
            __typeCode =
                ORB.init().create_interface_tc(id(), "ClusterService");
        }
        return __typeCode;
    }

    /**
     * Read this object from the given stream
     */
    public static ClusterService read(InputStream istream) {
        // Passing the stub class lets the stream create a _ClusterServiceStub, which narrow then
        // returns unchanged.
        return narrow(istream.read_Object(_ClusterServiceStub.class));
    }

    /**
     * Write this object to the given stream
     */
    public static void write(OutputStream ostream, ClusterService value) {
        ostream.write_Object((org.omg.CORBA.Object) value);
    }

    /**
     * Narrow reference to a ClusterService
     */
    public static ClusterService narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        if (obj instanceof ClusterService)
            return (ClusterService) obj;
        // _is_a may consult the remote object. A reference of another type is rejected with
        // BAD_PARAM.
        if (!(obj._is_a(id())))
            throw new BAD_PARAM();
        // The cast requires obj to extend ObjectImpl. The new stub shares the delegate, so it
        // talks to the same remote object.
        Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        _ClusterServiceStub stub = new _ClusterServiceStub();
        stub._set_delegate(delegate);
        return stub;
    }

    /**
     * Unchecked narrow of reference to a ClusterService
     */
    public static ClusterService unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        if (obj instanceof ClusterService)
            return (ClusterService) obj;
        // No type check is made, so a reference of the wrong type only shows up when an operation
        // is invoked.
        Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        _ClusterServiceStub stub = new _ClusterServiceStub();
        stub._set_delegate(delegate);
        return stub;
    }

}
