/*
 * Wraps one BindingType behind the Streamable interface, delegating marshalling and the type code
 * to BindingTypeHelper.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingTypeHolder.java
 */

public final class BindingTypeHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null; writing it sends ordinal 0, so reading it back yields nobject.
     */
    public com.sybase.djc.org.omg.CosNaming.BindingType value;

    public BindingTypeHolder() {
    }

    public BindingTypeHolder(com.sybase.djc.org.omg.CosNaming.BindingType _value) {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.djc.org.omg.CosNaming.BindingTypeHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Assigns one of BindingType's two shared instances, or throws BAD_PARAM for an unknown
        // ordinal.
        value = com.sybase.djc.org.omg.CosNaming.BindingTypeHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        com.sybase.djc.org.omg.CosNaming.BindingTypeHelper.write(_output, value);
    }
}
