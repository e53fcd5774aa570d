/*
 * Wraps a Binding array behind the Streamable interface, with every operation delegated to
 * BindingListHelper.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingListHolder.java
 */

public final class BindingListHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null; writing null sends an empty sequence, which reads back as an empty array.
     */
    public com.sybase.djc.org.omg.CosNaming.Binding[] value;

    public BindingListHolder() {
    }

    public BindingListHolder(com.sybase.djc.org.omg.CosNaming.Binding[] _value) {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.djc.org.omg.CosNaming.BindingListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Replaces the array with a new one sized by the count in the stream.
        value = com.sybase.djc.org.omg.CosNaming.BindingListHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        com.sybase.djc.org.omg.CosNaming.BindingListHelper.write(_output, value);
    }
}
