/*
 * Enum-style class with exactly two shared instances, nobject (0) and ncontext (1). The private
 * constructor stops new instances, so identity comparison works. from_int maps an ordinal back to
 * one of the two instances.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingType.java
 */

public final class BindingType implements org.omg.CORBA.portable.IDLEntity {
    private BindingType(int _value) {
        this._enum = _value;
    }

    public int value() {
        return _enum;
    }

    /**
     * Ordinal carried on the wire; fixed at construction.
     */
    private int _enum;

    public final static int _nobject = 0;
    public final static BindingType nobject = new BindingType(_nobject);

    public final static int _ncontext = 1;
    public final static BindingType ncontext = new BindingType(_ncontext);

    public static BindingType from_int(int value) {
        switch (value) {
            case 0: return nobject;
            case 1: return ncontext;
            // Any other int, for example 2 read from a stream, raises BAD_PARAM.
            default: throw new org.omg.CORBA.BAD_PARAM();
        }
    }


}
