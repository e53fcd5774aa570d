package com.sybase.ejb.client;

import com.sybase.djc.util.ThreadContext;
import com.sybase.ejb.server.EjbServerLog;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

/**
 * Metadata of a session or entity bean, as its remote home gives it to a client: the interfaces
 * and an entity bean's primary key class are kept by name and loaded where they are asked for.
 */
public class EjbMetaData implements javax.ejb.EJBMetaData, java.io.Serializable
{
    private HomeHandle _home;

    private String _homeInterface;

    private String _remoteInterface;

    private boolean _stateless;

    /** Null for a session bean. */
    private String _primaryKeyClass;

    /**
     * Interfaces are kept as names, so the metadata serializes without the classes, which are
     * loaded through ThreadContext when asked for.
     */
    public EjbMetaData(HomeHandle home, Class homeInterface, Class remoteInterface, boolean stateless)
    {
        _home = home;
        _homeInterface = homeInterface.getName();
        _remoteInterface = remoteInterface.getName();
        _stateless = stateless;
    }

    /**
     * Entity bean form: stateless is false, and the non-null primary key class is what makes
     * isSession return false.
     */
    public EjbMetaData(HomeHandle home, Class homeInterface, Class remoteInterface, Class primaryKeyClass)
    {
        this(home, homeInterface, remoteInterface, false);
        _primaryKeyClass = primaryKeyClass.getName();
    }

    public EJBHome getEJBHome()
    {
        try
        {
            return _home.getEJBHome();
        }
        catch (java.rmi.RemoteException ex)
        {
            // Wrapped unchecked because EJBMetaData.getEJBHome declares no RemoteException.
            throw new EJBException(ex);
        }
    }

    public Class getHomeInterfaceClass()
    {
        return ThreadContext.loadClass(_homeInterface);
    }

    public Class getRemoteInterfaceClass()
    {
        return ThreadContext.loadClass(_remoteInterface);
    }

    public Class getPrimaryKeyClass()
    {
        // Only entity beans have a primary key class; for a session bean this throws EJBException.
        if (_primaryKeyClass == null)
        {
            throw new EJBException(EjbServerLog.getInstance().formatSessionBeanHasNoPrimaryKeyClass());
        }
        return ThreadContext.loadClass(_primaryKeyClass);
    }

    public boolean isSession()
    {
        return _primaryKeyClass == null;
    }

    public boolean isStatelessSession()
    {
        return _stateless;
    }
}
