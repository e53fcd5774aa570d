/*
 * Wraps a BindingIterator reference behind the Streamable interface, delegating stream reading,
 * writing and the type code to BindingIteratorHelper.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingIteratorHolder.java
 */

public final class BindingIteratorHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null and is written as given; a null reference goes to write_Object unchanged.
     */
    public com.sybase.djc.org.omg.CosNaming.BindingIterator value;

    public BindingIteratorHolder() {
    }

    public BindingIteratorHolder(com.sybase.djc.org.omg.CosNaming.BindingIterator _value) {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.djc.org.omg.CosNaming.BindingIteratorHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Replaces the held reference with one narrowed by the helper, which may be a stub.
        value = com.sybase.djc.org.omg.CosNaming.BindingIteratorHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        com.sybase.djc.org.omg.CosNaming.BindingIteratorHelper.write(_output, value);
    }
}
