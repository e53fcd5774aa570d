/*
 * Server-side naming context in which only resolve does any work; every other NamingContext
 * operation throws NO_IMPLEMENT. resolve joins the name components into a slash-separated path,
 * looks up a FactoryImpl under that path, and returns the factory's object reference. It makes
 * that call under a temporary subject and puts the previous subject back afterwards. $getObjectRef
 * builds a NamingContext stub with a fixed repository ID and object key. Instances are obtained
 * through a shared Component.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.Component;
import com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder;
import com.sybase.djc.org.omg.CosNaming.BindingListHolder;
import com.sybase.djc.org.omg.CosNaming.NameComponent;
import com.sybase.djc.org.omg.CosNaming.NamingContext;
import com.sybase.djc.org.omg.CosNaming.NamingContextOperations;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.security.User;
import com.sybase.jaguar.server.FactoryImpl;

import org.omg.CORBA.NO_IMPLEMENT;

public abstract class CosNamingContextImpl implements NamingContextOperations
{
    /**
     * getInstance casts whatever this shared component hands back, so that instance must be a
     * CosNamingContextImpl.
     */
    public static final Component component = new Component (
            CosNamingContextImpl.class);

    public CosNamingContextImpl()
    {
    }

    public static CosNamingContextImpl getInstance()
    {
        return (CosNamingContextImpl) component.getInstance();
    }

    public void bind(NameComponent[] n, org.omg.CORBA.Object obj)
            throws NotFound, CannotProceed, InvalidName, AlreadyBound
    {
        throw new NO_IMPLEMENT();
    }

    public void bind_context(NameComponent[] n, NamingContext nc)
            throws NotFound, CannotProceed, InvalidName, AlreadyBound
    {
        throw new NO_IMPLEMENT();
    }

    public void rebind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound,
            CannotProceed, InvalidName
    {
        throw new NO_IMPLEMENT();
    }

    public void rebind_context(NameComponent[] n, NamingContext nc)
            throws NotFound, CannotProceed, InvalidName
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Object resolve(NameComponent[] n) throws NotFound, CannotProceed,
            InvalidName
    {
        // The lookup name comes from to_string. For example, components ("a", "") and ("b", "c")
        // give "a/b.c".
        FactoryImpl factory = FactoryImpl.getInstance(to_string(n));
        // The new subject is built from User.getInstance("") with an empty second argument. The
        // caller's subject is saved first so it can be put back.
        SimpleSubject newcurrent = new SimpleSubject(User.getInstance(""), "");
        SimpleSubject oldcurrent = SimpleSubject.getCurrent();
        SimpleSubject.setCurrent(newcurrent);
        // The old subject is restored even if this call throws.
        try
        {
            return factory.$getObjectRef();
        }
        finally
        {
            SimpleSubject.setCurrent(oldcurrent);
        }
    }

    private String to_string(NameComponent[] n)
    {
        StringBuffer buffer = new StringBuffer();
        // Components are separated by '/'. A kind is added after a '.' only when it is neither
        // null nor empty. An empty array gives an empty string.
        for (int i = 0; i < n.length; i++)
        {
            if (i > 0)
                buffer.append('/');
            buffer.append(n[i].id);
            if ((n[i].kind) != null && (!n[i].kind.equals("")))
            {
                buffer.append(".").append(n[i].kind);
            }
        }
        return buffer.toString();
    }

    public void unbind(NameComponent[] n) throws NotFound, CannotProceed,
            InvalidName
    {
        throw new NO_IMPLEMENT();
    }

    public void list(int how_many, BindingListHolder bl,
            BindingIteratorHolder bi)
    {
        throw new NO_IMPLEMENT();
    }

    public NamingContext new_context()
    {
        throw new NO_IMPLEMENT();
    }

    public NamingContext bind_new_context(NameComponent[] n) throws NotFound,
            AlreadyBound, CannotProceed, InvalidName
    {
        throw new NO_IMPLEMENT();
    }

    // ---------------------------------------------------------------------
    // internal stub methods
    // ---------------------------------------------------------------------

    public synchronized ObjectRef $getObjectRef()
    {
        // Each call builds a fresh stub and sets its repository ID and object key. synchronized
        // keeps concurrent callers from overlapping.
        ObjectRef objectRef = StubFactory.getInstance().getStub(
                NamingContext.class);
        objectRef.$setID("IDL:omg.org/CosNaming/NamingContext:1.0");
        // The object key is made from the class name and the bytes of a fixed string. getBytes
        // uses the platform's default charset.
        objectRef.$setObjectKey(
                "com.sybase.djc.rmi.iiop.server.CosNamingContextImpl",
                "CosNmaingContextImpl".getBytes());
        return objectRef;
    }

    public synchronized void $setObjectRef(byte[] key)
    {
    }

}
