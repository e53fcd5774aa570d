package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamClass;

/**
 * Java serialization of objects to and from byte arrays.
 */
public abstract class JavaObject
{
    public static byte[] toByteArray(Object object)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return bytes.toByteArray();
        }
        catch (IOException ex)
        {
            throw new SystemException(ex);
        }
    }

    /**
     * Classes are resolved through the thread's context class loader.
     */
    public static Object fromByteArray(byte[] bytes)
    {
        try
        {
            java.io.ObjectInputStream in = new ContextObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = in.readObject();
            in.close();
            return object;
        }
        catch (IOException ex)
        {
            throw new SystemException(ex);
        }
        catch (ClassNotFoundException ex)
        {
            throw new SystemException(ex);
        }
    }

    private static class ContextObjectInputStream extends java.io.ObjectInputStream
    {
        ContextObjectInputStream(InputStream in) throws IOException
        {
            super(in);
        }

        protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
        {
            Class c = ThreadContext.loadClassOrReturnNullIfNotFound(desc.getName());
            if (c == null)
            {
                return super.resolveClass(desc);
            }
            return c;
        }
    }
}
