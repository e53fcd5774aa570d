package com.sybase.jaguar.server;

import SessionManager.Factory;
import SessionManager.Session;

import com.sybase.djc.Component;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.security.User;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * The SessionManager::Factory of a component named by a CosNaming path such as "Package/Component".
 * A client reaches it through the reference from $getObjectRef, whose object key is a
 * SessionManager key of the JaguarServer handler, {'M', 2} followed by an encapsulation of the
 * user name and password of the current subject, scrambled as in a session's key, and the
 * component name; the server's create logs that user in.
 */
public class FactoryImpl extends LocalObject implements Factory
{
    private static final String ID = "IDL:SessionManager/Factory:1.0";

    private String _name;

    public static FactoryImpl getInstance(String name)
    {
        return new FactoryImpl(name);
    }

    protected FactoryImpl(String name)
    {
        _name = name;
    }

    public boolean _is_a(String repositoryId)
    {
        return ID.equals(repositoryId);
    }

    /**
     * A reference to this factory for a client, as the current subject.
     */
    public ObjectRef $getObjectRef()
    {
        SimpleSubject subject = SimpleSubject.getCurrent();
        CdrOutputStream key = JaguarServer.writeLogin(subject.getUsername(), subject.getPassword());
        key.write_string(_name);
        return JaguarServer.getRef(Factory.class, ID, JaguarServer.FACTORY_KEY, key.getEncapsulation());
    }

    /**
     * An instance of the component, as a CORBA object reference.
     */
    public org.omg.CORBA.Object create()
    {
        Object instance = Component.getInstance(_name, true);
        if (instance instanceof RemoteInterface)
        {
            return ((RemoteInterface)instance).$getObjectRef();
        }
        if (instance instanceof org.omg.CORBA.Object)
        {
            return (org.omg.CORBA.Object)instance;
        }
        throw new OBJECT_NOT_EXIST(_name);
    }

    public org.omg.CORBA.Object create(Session withSession)
    {
        return create();
    }

    /**
     * Logs the user in (User.login makes it the current subject, or throws SecurityException)
     * and creates the instance as that user; the caller's subject is put back afterwards.
     */
    public org.omg.CORBA.Object create(String user, String password)
    {
        SimpleSubject restore = SimpleSubject.getCurrentOrNull();
        try
        {
            User.getInstance(user).login(password);
            return create();
        }
        finally
        {
            SimpleSubject.setCurrent(restore);
        }
    }
}
