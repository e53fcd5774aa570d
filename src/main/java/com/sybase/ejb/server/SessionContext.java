package com.sybase.ejb.server;

import com.sybase.djc.SystemException;
import com.sybase.djc.security.SecurityManager;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.UserTransaction;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.TimerService;
import javax.xml.rpc.handler.MessageContext;

/**
 * Context of a session bean, made by its generated home or object: the bean's homes and EJB
 * objects, and the caller security and transaction state of the current thread.
 */
public class SessionContext implements javax.ejb.SessionContext
{
    private Object _home;

    private Object _ejbObject;

    private Object _localHome;

    private Object _localObject;

    private boolean _beanManaged;

    /**
     * This starts true, so calls made from setSessionContext are refused until $endSetContext.
     */
    protected boolean _inSetContext = true;

    /**
     * The homes and objects are null where the bean has no such interface.
     *
     * @param beanManaged Whether the bean demarcates its own transactions.
     */
    public SessionContext(Object home, Object ejbObject, Object localHome, Object localObject, boolean beanManaged)
    {
        // Null homes or objects make the matching getters throw IllegalStateException.
        _home = home;
        _ejbObject = ejbObject;
        _localHome = localHome;
        _localObject = localObject;
        _beanManaged = beanManaged;
    }

    /**
     * Called once the bean's setSessionContext returned.
     */
    public void $endSetContext()
    {
        _inSetContext = false;
    }

    public EJBHome getEJBHome()
    {
        if (_home == null)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatBeanHasNoRemoteHomeInterface());
        }
        return (EJBHome)_home;
    }

    public EJBLocalHome getEJBLocalHome()
    {
        if (_localHome == null)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatBeanHasNoLocalHomeInterface());
        }
        return (EJBLocalHome)_localHome;
    }

    public EJBObject getEJBObject() throws IllegalStateException
    {
        // The set-context check comes first, so it wins even for a bean without a remote
        // interface.
        if (_inSetContext)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatNoGetEJBObjectInSetContext());
        }
        if (_ejbObject == null)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatBeanHasNoRemoteInterface());
        }
        return (EJBObject)_ejbObject;
    }

    public EJBLocalObject getEJBLocalObject() throws IllegalStateException
    {
        if (_inSetContext)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatNoGetEJBLocalObjectInSetContext());
        }
        if (_localObject == null)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatBeanHasNoLocalInterface());
        }
        return (EJBLocalObject)_localObject;
    }

    public MessageContext getMessageContext() throws IllegalStateException
    {
        // A session context never gives a message context.
        throw new IllegalStateException("getMessageContext");
    }

    /**
     * @deprecated use JNDI (java:comp/env) instead.
     */
    public Properties getEnvironment()
    {
        // The deprecated methods throw, naming the method that replaces them.
        throw new UnsupportedOperationException(EjbServerLog.getInstance().formatDeprecatedMethod("java:comp/env"));
    }

    /**
     * @deprecated use getCallerPrincipal.
     */
    public Identity getCallerIdentity()
    {
        throw new UnsupportedOperationException(EjbServerLog.getInstance().formatDeprecatedMethod("getCallerPrincipal()"));
    }

    public Principal getCallerPrincipal()
    {
        // This refuses when the thread has no current subject, rather than returning a principal.
        if (SimpleSubject.getCurrentOrNull() == null)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatNoSecurityContextForCall());
        }
        return SecurityManager.getInstance().getCallerPrincipal();
    }

    /**
     * @deprecated use isCallerInRole(String).
     */
    public boolean isCallerInRole(Identity role)
    {
        throw new UnsupportedOperationException(EjbServerLog.getInstance().formatDeprecatedMethod("isCallerInRole(String)"));
    }

    public boolean isCallerInRole(String roleName)
    {
        return SecurityManager.getInstance().isCallerInRole(roleName);
    }

    public javax.transaction.UserTransaction getUserTransaction() throws IllegalStateException
    {
        // Only beans that demarcate their own transactions get one. This check comes before the
        // set-context check.
        if (!_beanManaged)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatUserTransactionAccessNotPermitted());
        }
        if (_inSetContext)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatUserTransactionAccessNotPermittedInSetContext());
        }
        return UserTransaction.getInstance();
    }

    public void setRollbackOnly() throws IllegalStateException
    {
        try
        {
            // This acts on the thread's transaction, with no bean-managed check.
            TransactionManager.getInstance().setRollbackOnly();
        }
        catch (javax.transaction.SystemException ex)
        {
            throw new SystemException(ex);
        }
    }

    public boolean getRollbackOnly() throws IllegalStateException
    {
        try
        {
            return TransactionManager.getInstance().getRollbackOnly();
        }
        catch (javax.transaction.SystemException ex)
        {
            throw new SystemException(ex);
        }
    }

    public TimerService getTimerService() throws IllegalStateException
    {
        // A session context never gives a timer service.
        throw new IllegalStateException("getTimerService");
    }
}
