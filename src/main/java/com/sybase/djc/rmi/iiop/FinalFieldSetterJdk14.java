/*
 * Writes field values, final fields included, directly into object memory through sun.misc.Unsafe.
 * A static initializer fetches the shared Unsafe instance once by reflection, and each setter
 * writes at the offset the constructor computed, so an instance serves only the field it was built
 * for.
 */
package com.sybase.djc.rmi.iiop;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Sets field values through sun.misc.Unsafe.
 */
public class FinalFieldSetterJdk14 extends FinalFieldSetter {    
    
    /**
     * Offset of the field within instances of its declaring class, or -1 when Unsafe could not be
     * obtained.
     */
    private final long fieldOffset;
    private static final Unsafe unsafe;
    
    static {        
        Unsafe val = null;
        try {
            // The singleton is read from the private static field theUnsafe, so setAccessible must
            // precede get; any throwable leaves val null.
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            val = (Unsafe)unsafeField.get(null);
        }
        catch(Throwable ignored){
            // Unsafe unavailable; unsafe stays null
        }
        unsafe = val;
    }
    
    /**
     * The offset is computed once here so every later set call reuses it without further
     * reflection.
     */
    public FinalFieldSetterJdk14(Field field)
    {
        if(unsafe != null){
            fieldOffset = unsafe.objectFieldOffset(field);
        }
        else {
            fieldOffset = -1L;
        }        
    }
    
    public void setBoolean(Object o, boolean value) {
        unsafe.putBoolean(o, fieldOffset, value);
    }


    public void setByte(Object o, byte value) {
        unsafe.putByte(o, fieldOffset, value);
    }


    public void setChar(Object o, char value) {
        unsafe.putChar(o, fieldOffset, value);        
    }


    public void setDouble(Object o, double value) {
        unsafe.putDouble(o, fieldOffset, value);
    }


    public void setFloat(Object o, float value) {
        unsafe.putFloat(o, fieldOffset, value);        
    }


    public void setInt(Object o, int value) {
        unsafe.putInt(o, fieldOffset, value);
    }


    public void setLong(Object o, long value) {
        unsafe.putLong(o, fieldOffset, value);
    }


    public void setShort(Object o, short value) {
        unsafe.putShort(o, fieldOffset, value);        
    }

    /**
     * putObject stores the reference at the offset without checking it against the field's
     * declared type.
     */
    public void set(Object o, Object value) {
        unsafe.putObject(o, fieldOffset, value);
    }
}
