package com.sybase.djc.rmi.iiop;

import com.sybase.djc.SystemException;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * One serializable field of a value type.
 */
public class ValueTypeField
{
    /**
     * The ValueType code of a primitive field (ValueType.BOOLEAN ... ValueType.DOUBLE), 0 for a
     * field of reference type.
     */
    public int primitive;

    public Field javaField;

    /** The value type of a reference field; null for a primitive field. */
    public ValueType type;

    public String name;

    /** Set when javaField could not be made accessible (fields of JDK classes). */
    private long _unsafeOffset = -1;

    private static final Unsafe _unsafe;

    static {
        Unsafe unsafe = null;
        try {
            // Unsafe is reached through its private singleton field. Any failure leaves _unsafe
            // null, so every field then goes through reflection.
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            unsafe = (Unsafe) f.get(null);
        } catch (Throwable ignore) {
            // field access then needs reflection
        }
        _unsafe = unsafe;
    }

    ValueTypeField(Field field, boolean accessible)
    {
        javaField = field;
        name = field.getName();
        primitive = ValueType.getPrimitiveCode(field.getType());
        // An offset is taken only for a field that could not be made accessible. Without Unsafe it
        // stays -1, and get/set fall back to reflection, whose IllegalAccessException is rethrown
        // as SystemException.
        if (!accessible && _unsafe != null) {
            _unsafeOffset = _unsafe.objectFieldOffset(field);
        }
    }

    /**
     * Try to make a field accessible; false for fields of modules that are not open to us.
     */
    static boolean makeAccessible(Field field)
    {
        try {
            // A denied module shows up as a RuntimeException, so it becomes false rather than
            // propagating.
            field.setAccessible(true);
            return true;
        } catch (RuntimeException ex) {
            return false;
        }
    }

    public Object get(Object object)
    {
        try {
            // -1 means no offset was taken for this field.
            if (_unsafeOffset != -1) {
                return _unsafe.getObject(object, _unsafeOffset);
            }
            return javaField.get(object);
        } catch (IllegalAccessException ex) {
            throw new SystemException(ex);
        }
    }

    public void set(Object object, Object value)
    {
        try {
            if (_unsafeOffset != -1) {
                _unsafe.putObject(object, _unsafeOffset, value);
            } else {
                javaField.set(object, value);
            }
        } catch (IllegalAccessException ex) {
            throw new SystemException(ex);
        }
    }
}
