/*
 * Wraps one Binding behind the Streamable interface; _read, _write and _type delegate to
 * BindingHelper.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingHolder.java
 */

public final class BindingHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * No initializer, so it starts null.
     */
    public com.sybase.djc.org.omg.CosNaming.Binding value;

    public BindingHolder() {
    }

    public BindingHolder(com.sybase.djc.org.omg.CosNaming.Binding _value) {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.djc.org.omg.CosNaming.BindingHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Replaces the reference with a newly read Binding.
        value = com.sybase.djc.org.omg.CosNaming.BindingHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        com.sybase.djc.org.omg.CosNaming.BindingHelper.write(_output, value);
    }
}
