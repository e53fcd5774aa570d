package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;

/**
 * Java serialization of objects to and from byte arrays.
 */
public abstract class JavaObject
{
    /**
     * Gives the object to write in place of one being written, or to return in place of one
     * read; most objects are given back as they are.
     */
    public interface Replacer
    {
        public Object replace(Object object);
    }

    public static byte[] toByteArray(Object object)
    {
        return toByteArray(object, null);
    }

    public static byte[] toByteArray(Object object, Replacer replacer)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            java.io.ObjectOutputStream out = new ReplacingObjectOutputStream(bytes, replacer);
            out.writeObject(object);
            // close flushes data the object stream still buffers, so reading the bytes before it
            // could miss the end.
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
        return fromByteArray(bytes, null);
    }

    public static Object fromByteArray(byte[] bytes, Replacer resolver)
    {
        try
        {
            java.io.ObjectInputStream in = new ContextObjectInputStream(new ByteArrayInputStream(bytes), resolver);
            // Only the first object is read; any bytes after it are ignored.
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

    private static class ReplacingObjectOutputStream extends java.io.ObjectOutputStream
    {
        private Replacer _replacer;

        ReplacingObjectOutputStream(OutputStream out, Replacer replacer) throws IOException
        {
            super(out);
            _replacer = replacer;
            // With no replacer, replaceObject is never called, so the null _replacer is never
            // used. The same holds for resolveObject when reading.
            enableReplaceObject(replacer != null);
        }

        protected Object replaceObject(Object object)
        {
            // Called for each object written, the root included. The returned object is written
            // instead, so return the argument to keep it.
            return _replacer.replace(object);
        }
    }

    private static class ContextObjectInputStream extends java.io.ObjectInputStream
    {
        private Replacer _resolver;

        ContextObjectInputStream(InputStream in, Replacer resolver) throws IOException
        {
            super(in);
            _resolver = resolver;
            enableResolveObject(resolver != null);
        }

        protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
        {
            // The context class loader is tried first. Default resolution is used only when that
            // does not find the class.
            Class c = ThreadContext.loadClassOrReturnNullIfNotFound(desc.getName());
            if (c == null)
            {
                return super.resolveClass(desc);
            }
            return c;
        }

        protected Object resolveObject(Object object)
        {
            return _resolver.replace(object);
        }
    }
}
