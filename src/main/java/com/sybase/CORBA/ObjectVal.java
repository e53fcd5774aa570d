/*
 * Turns objects into byte arrays and back with the IIOP object streams, raising MARSHAL on any
 * failure; clone deep-copies by writing an object and reading it back.
 */
package com.sybase.CORBA;

import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.io.Serializable;

import org.omg.CORBA.MARSHAL;

public abstract class ObjectVal
{
    public static byte[] writeObject(Serializable object)
    {
        try
        {
            ObjectOutputStream os = ObjectOutputStream.getInstance();
            os.writeObject(object);
            os.flush();
            // The bytes are taken after flush, so buffered output is included, and before close.
            byte[] buffer = os._cdrOutput.getBytes();
            os.close();
            return buffer;
        }
        catch (Throwable ex)
        {
            // Every failure, including Errors, is printed and then rethrown as MARSHAL carrying
            // the exception text.
            System.out.println(ex.toString() + ": " + ex.getMessage());
            ex.printStackTrace();
            throw new MARSHAL(ex.toString());
        }
    }

    public static Object readObject(byte[] buffer)
    {
        try
        {
            ObjectInputStream is = ObjectInputStream.getInstance(buffer);

            Object object = is.readObject();
            is.close();
            return object;
        }
        catch (Throwable ex)
        {
            System.out.println(ex.toString() + ": " + ex.getMessage());
            ex.printStackTrace();
            throw new MARSHAL(ex.toString());
        }
    }

    /**
     * This overload is chosen whenever the argument's static type is not Serializable, and it
     * appends a '.' byte after the object.
     */
    public static byte[] writeObject(Object object)
    {
        try
        {
            ObjectOutputStream os = ObjectOutputStream.getInstance();
            os.writeObject(object);
            // append a trailing '.' byte after the object
            os.writeByte('.');
            os.flush();
            byte[] buffer = os._cdrOutput.getBytes();
            os.close();
            return buffer;
        }
        catch (Throwable ex)
        {
            System.out.println(ex.toString() + ": " + ex.getMessage());
            ex.printStackTrace();
            throw new MARSHAL(ex.toString());
        }
    }

    public static Object clone(Object x)
    {
        if(x == null)
            return null;
        // x has static type Object, so this overload writes the trailing '.'; readObject reads one
        // object and closes, leaving that byte unread.
        byte[] bytes = writeObject(x);
        return readObject(bytes);
    }

}
