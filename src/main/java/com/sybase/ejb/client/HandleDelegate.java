package com.sybase.ejb.client;

import com.sybase.djc.rmi.iiop.ObjectRef;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

/**
 * Handle delegate bound at "java:comp/HandleDelegate": an EJB object or home reached through
 * IIOP is written as its stringified IOR and read back as a stub for the same object; any other
 * (serializable) reference is written as it is.
 */
public class HandleDelegate implements javax.ejb.spi.HandleDelegate
{
    public HandleDelegate()
    {
    }

    public void writeEJBObject(EJBObject ejbObject, ObjectOutputStream ostream) throws IOException
    {
        writeReference(ejbObject, ostream);
    }

    public EJBObject readEJBObject(ObjectInputStream istream) throws ClassNotFoundException, IOException
    {
        return (EJBObject)readReference(istream);
    }

    public void writeEJBHome(EJBHome ejbHome, ObjectOutputStream ostream) throws IOException
    {
        writeReference(ejbHome, ostream);
    }

    public EJBHome readEJBHome(ObjectInputStream istream) throws ClassNotFoundException, IOException
    {
        return (EJBHome)readReference(istream);
    }

    /**
     * Pairs with readReference: the written form of an IIOP reference is a String, and
     * readReference treats a String as an IOR.
     */
    private void writeReference(Object reference, ObjectOutputStream ostream) throws IOException
    {
        if (reference instanceof ObjectRef)
        {
            ostream.writeObject(((ObjectRef)reference).$getIORString());
        }
        else
        {
            ostream.writeObject(reference);
        }
    }

    private Object readReference(ObjectInputStream istream) throws ClassNotFoundException, IOException
    {
        Object reference = istream.readObject();
        // A String here is an IOR that writeReference wrote, and it becomes a stub for that
        // object. Anything else was written as the object itself.
        if (reference instanceof String)
        {
            return ObjectRef.$getObjectFromIOR((String)reference);
        }
        return reference;
    }
}
