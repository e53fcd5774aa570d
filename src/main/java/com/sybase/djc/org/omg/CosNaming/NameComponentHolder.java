/*
 * Wraps one NameComponent behind the Streamable interface, delegating stream reading, writing and
 * the type code to NameComponentHelper.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/NameComponentHolder.java
 */

public final class NameComponentHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * No initializer, so it starts null; writing null sends an empty component.
     */
    public com.sybase.djc.org.omg.CosNaming.NameComponent value;

    public NameComponentHolder() {
    }

    public NameComponentHolder(com.sybase.djc.org.omg.CosNaming.NameComponent _value) {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.djc.org.omg.CosNaming.NameComponentHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Replaces the held reference with a new component read from the stream.
        value = com.sybase.djc.org.omg.CosNaming.NameComponentHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        com.sybase.djc.org.omg.CosNaming.NameComponentHelper.write(_output, value);
    }
}
