package com.sybase.djc.util;

import com.sybase.djc.Component;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A FormatBuffer is a special purpose StringBuffer wrapper used to
 * assemble a formatted string value for an output stream.
 */
public class FormatBuffer
{
    
    /**
     * The buffer for storing formatted data...
     */
    private StringBuffer _buffer;

    /**
     * Thread local performance cache.
     */
    private static FastThreadLocal _numberFormat = new FastThreadLocal();    
    
    /**
     * Create a new FormatBuffer with the default StringBuffer length.
     */
    public FormatBuffer()
    {
        _buffer = new StringBuffer();
    }

    /**
     * Create a new FormatBuffer with the given StringBuffer length.
     * The FormatBuffer auto-expands as necessary.  The capacity is specified here
     * to minimize automatic expansions exclusively resulting from initial load.
     */
    public FormatBuffer(int length)
    {
        _buffer = new StringBuffer(length);
    }

    /**
     * Return the result string for output via normal stream interfaces.
     */
    public String toString()
    {
        return _buffer.toString();
    }

    /**
     * Append literal data such as an intermediate constant or entity.
     */
    public void append(String str)
    {
        _buffer.append(str);
    }

    /**
     * Format an object value.
     */
    public void format(boolean value)
    {
        _buffer.append(value ? "true" : "false");
    }

    /**
     * Format an object value.
     */
    public void format(char value)
    {
        _buffer.append(value);
    }

    /**
     * Format an object value.
     */
    public void format(byte value)
    {
        // The text comes from StringCache rather than a new conversion each time.
        _buffer.append(StringCache.valueOf(value));
    }

    /**
     * Format an object value.
     */
    public void format(short value)
    {
        _buffer.append(StringCache.valueOf(value));
    }

    /**
     * Format an object value.
     */
    public void format(int value)
    {
        _buffer.append(StringCache.valueOf(value));
    }

    /**
     * Format an object value.
     */
    public void format(long value)
    {
        _buffer.append(StringCache.valueOf(value));
    }

    /**
     * Format an object value.
     */
    public void format(float value)
    {
        _buffer.append(String.valueOf(value));
    }

    /**
     * Format an object value.
     */
    public void format(double value)
    {
        _buffer.append(String.valueOf(value));
    }

    /**
     * Format an object value.  Array types are written as the element
     * type followed by "[]".
     */
    public void format(Class theClass)
    {
        // Recurses for each array level, so int[][] is written as "int[][]".
        if (theClass.isArray())
        {
            Class elementClass = theClass.getComponentType();
            format(elementClass);
            _buffer.append("[]");
        }
        else
        {
            _buffer.append(theClass.getName());
        }
    }

    /**
     * Format an object value.
     */
    public void format(Field theField)
    {
        if (theField == null)
        {
            formatNull();
        }
        else
        {
            _buffer.append( theField.getName() );
        }
    }

    /**
     * Format an object value.
     */
    public void format(Method theMethod)
    {
        if (theMethod == null)
        {
            formatNull();
        }
        else
        {
            _buffer.append
            (
                JavaMethod.getShortSignature(theMethod)
            );
        }
    }

    /**
     * Format an object value.
     */
    public void format(Throwable ex)
    {
        if (ex == null)
        {
            formatNull();
        }
        else
        {
            _buffer.append(ExceptionUtil.getStackTrace(ex));
        }
    }
    
    /**
     * Format an object value.
     */
    public void format(Object object)
    {
        if (object == null)
        {
            formatNull();
        }
        else if (object instanceof Component.InstanceName)
        {
            Component.InstanceName instance = 
                (Component.InstanceName)object;
            _buffer.append(instance.getInstanceName());
        }
        else
        {
            //
            //  Default to the toString() method.
            //
            _buffer.append(object.toString());
        }
    }

    /**
     * Format a null.
     */
    private void formatNull()
    {
        _buffer.append("null");
    }

}
