package com.sybase.ejb.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;

import javax.ejb.EJBObject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * What a session bean's context refuses, as the container's messages give it.
 */
public class SessionContextTest
{
    @BeforeAll
    static void home() throws IOException
    {
        // A home already given to the JVM is kept; otherwise each run gets a fresh temporary
        // directory.
        if (System.getProperty("djc.home") == null)
        {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    @Test
    void ejbObjectOnlyAfterSetSessionContext()
    {
        // The proxy's handler answers null to every call; only its identity is checked, by
        // assertSame below.
        EJBObject ejbObject = (EJBObject)java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { EJBObject.class }, (proxy, method, args) -> null);
        // A new context is still in its setSessionContext phase, so getEJBObject is refused until
        // $endSetContext ends that phase.
        SessionContext context = new SessionContext(null, ejbObject, null, null, false);

        IllegalStateException inSet = assertThrows(IllegalStateException.class, context::getEJBObject);
        assertEquals("getEJBObject cannot be called from a setEjbContext method", inSet.getMessage());
        context.$endSetContext();
        assertSame(ejbObject, context.getEJBObject());
        // This context was built with no local object, so the local call is refused even after the
        // set phase.
        IllegalStateException noLocal = assertThrows(IllegalStateException.class, context::getEJBLocalObject);
        assertEquals("enterprise bean does not have a local interface", noLocal.getMessage());
    }

    @Test
    void userTransactionOnlyForBeanManagedTransactions()
    {
        SessionContext container = new SessionContext(null, null, null, null, false);
        container.$endSetContext();
        IllegalStateException ex = assertThrows(IllegalStateException.class, container::getUserTransaction);
        assertEquals("The UserTransaction object is only accessible to instances using bean-managed transaction demarcation",
            ex.getMessage());

        // Never ended with $endSetContext, so this context is still in its set phase and throws
        // even with true as its last argument; only the exception type is checked.
        SessionContext bean = new SessionContext(null, null, null, null, true);
        assertThrows(IllegalStateException.class, bean::getUserTransaction);
    }
}
