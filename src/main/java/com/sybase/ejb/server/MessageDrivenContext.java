package com.sybase.ejb.server;

import com.sybase.djc.SystemException;
import com.sybase.djc.security.Role;
import com.sybase.djc.security.SecurityManager;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.UserTransaction;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.TimerService;

/**
 * Context of a message-driven bean: caller security and transaction state are those of the
 * current thread. A message-driven bean has no home and no timer service.
 */
public class MessageDrivenContext implements javax.ejb.MessageDrivenContext
{
    public MessageDrivenContext()
    {
    }

    public EJBHome getEJBHome()
    {
        // A message-driven bean has no home interface, so both home getters refuse.
        throw new IllegalStateException("message-driven bean has no home");
    }

    public EJBLocalHome getEJBLocalHome()
    {
        throw new IllegalStateException("message-driven bean has no local home");
    }

    /**
     * @deprecated use JNDI (java:comp/env) instead.
     */
    public Properties getEnvironment()
    {
        // A new, empty Properties is made on each call, so changes to it are not kept.
        return new Properties();
    }

    /**
     * @deprecated use getCallerPrincipal.
     */
    public Identity getCallerIdentity()
    {
        // The forms that take java.security.Identity are not supported.
        throw new UnsupportedOperationException("getCallerIdentity");
    }

    public Principal getCallerPrincipal()
    {
        // Unlike SessionContext, there is no check here for a security context on the thread.
        return SecurityManager.getInstance().getCallerPrincipal();
    }

    /**
     * @deprecated use isCallerInRole(String).
     */
    public boolean isCallerInRole(Identity role)
    {
        throw new UnsupportedOperationException("isCallerInRole(java.security.Identity)");
    }

    public boolean isCallerInRole(String roleName)
    {
        // The role is looked up by name through Role.getInstance.
        return SecurityManager.getInstance().inRole(Role.getInstance(roleName));
    }

    public javax.transaction.UserTransaction getUserTransaction() throws IllegalStateException
    {
        // It is given without any check of how the bean demarcates its transactions.
        return UserTransaction.getInstance();
    }

    public void setRollbackOnly() throws IllegalStateException
    {
        try
        {
            TransactionManager.getInstance().setRollbackOnly();
        }
        catch (javax.transaction.SystemException ex)
        {
            // The checked transaction exception is rethrown as the runtime's unchecked
            // SystemException.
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
        // A message-driven context never gives a timer service.
        throw new IllegalStateException("message-driven bean has no timer service");
    }
}
