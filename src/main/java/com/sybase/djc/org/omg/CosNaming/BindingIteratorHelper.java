/*
 * Converts between generic CORBA object references and the BindingIterator interface. read takes
 * an object reference from the stream and narrows it without a check, while write emits the
 * reference as given. Both narrow methods return null for null and the object itself when it
 * already implements BindingIterator. Otherwise they return a client stub obtained from
 * StubFactory. type() lazily builds and caches an interface TypeCode.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingIteratorHelper.java
 */

abstract public class BindingIteratorHelper {
    /**
     * Cached interface TypeCode; null until type() first runs.
     */
    public static org.omg.CORBA.TypeCode _type = null;

    public static com.sybase.djc.org.omg.CosNaming.BindingIterator read(org.omg.CORBA.portable.InputStream i) {
        // Goes through unchecked_narrow, so a plain reference from the stream comes back wrapped
        // in a stub.
        return unchecked_narrow(i.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream o, com.sybase.djc.org.omg.CosNaming.BindingIterator value) {
        o.write_Object(value);
    }

    /**
     * Gives the same result as unchecked_narrow in every case; its own null test returns the null
     * the other method would return.
     */
    public static com.sybase.djc.org.omg.CosNaming.BindingIterator narrow(org.omg.CORBA.Object obj) {
        com.sybase.djc.org.omg.CosNaming.BindingIterator narrowed = null;
        if (obj == null) {
            narrowed = null;
        } else {
            narrowed = unchecked_narrow(obj);
        }
        return narrowed;
    }

    public static com.sybase.djc.org.omg.CosNaming.BindingIterator unchecked_narrow(org.omg.CORBA.Object obj) {
        com.sybase.djc.org.omg.CosNaming.BindingIterator narrowed = null;
        if (obj == null) {
            narrowed = null;
        } else if (obj instanceof com.sybase.djc.org.omg.CosNaming.BindingIterator) {
            narrowed = (com.sybase.djc.org.omg.CosNaming.BindingIterator) obj;
        } else {
            // Any other reference gets a client stub built by StubFactory around obj, typed as
            // BindingIterator.
            narrowed = (com.sybase.djc.org.omg.CosNaming.BindingIterator)
                com.sybase.djc.rmi.iiop.client.StubFactory.getInstance().getStub(
                    com.sybase.djc.org.omg.CosNaming.BindingIterator.class, obj);
        }
        return narrowed;
    }

    public static String _idl() { return "CosNaming::BindingIterator"; }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Built on first use and kept in _type for later calls.
            _type = orb.create_interface_tc(id(), "BindingIterator");
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, com.sybase.djc.org.omg.CosNaming.BindingIterator value) {
        org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
        write(output, value);
        // Stream data written above is loaded into the Any tagged with the interface type code.
        any.read_value(output.create_input_stream(), type());
    }

    public static com.sybase.djc.org.omg.CosNaming.BindingIterator extract(org.omg.CORBA.Any any) {
        // Only an Any whose type code equals this interface code is read; otherwise BAD_OPERATION
        // is thrown.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/BindingIterator:1.0";
    }


}
