package com.sybase.djc.rmi.iiop;

import java.lang.reflect.Field;

/**
 * Provides a way to set the value of a final field.
 */
abstract public class FinalFieldSetter {
    
    /**
     * Get the FinalFieldSetter instance for a field. It uses the unsafe
     * package which requires RuntimePermission accessClassInPackage.sun.misc.
     * @param f The field to create a final field setter for
     */
    public static FinalFieldSetter getInstance(Field f){
       // Always builds the Unsafe-based setter, which computes the field offset on every call, so
       // keep one instance per field. Nothing checks types: the setter used must match the field's
       // declared type, and o must be an instance of the field's class.
       return new FinalFieldSetterJdk14(f);
    }
    
    /** 
     * Set the value of the field in the object passed in 
     */
    public abstract void set(Object o, Object value);
    /** Set a boolean value for the object */
    public abstract void setBoolean(Object o, boolean value);
    /** Set a byte value for the object */
    public abstract void setByte(Object o, byte value);
    /** Set a char value for the object */
    public abstract void setChar(Object o, char value);
    /** Set a double value for the object */
    public abstract void setDouble(Object o, double value);
    /** Set a float value for the object */
    public abstract void setFloat(Object o, float value);
    /** Set an int value for the object */
    public abstract void setInt(Object o, int value);
    /** Set a long value for the object */
    public abstract void setLong(Object o, long value);
    /** Set a short value for the object */
    public abstract void setShort(Object o, short value);    
}
