package com.sybase.djc.util;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class FastThreadPoolTest
{
    public static class Work
    {
        public String echo(String s) { return s; }

        public String fail(String s) { throw new IllegalStateException(s); }
    }

    @BeforeAll
    static void home() throws Exception {
        if (System.getProperty("djc.home") == null) {
            System.setProperty("djc.home", Files.createTempDirectory("djc-home").toString());
        }
    }

    /**
     * The waiter of a call that returned gets its value marked valid; of a call that threw, names
     * no such method or passes an argument of another type, the failure and no valid mark.
     */
    @Test
    void failedCallIsHandedBackNotMarkedValid() throws Exception {
        FastThreadPool.ResultHolder rh = call("echo", "hi");
        assertTrue(rh.validValues);
        assertEquals("hi", rh.value);
        assertNull(rh.exception);

        rh = call("fail", "boom");
        assertFalse(rh.validValues);
        assertTrue(rh.exception instanceof IllegalStateException, String.valueOf(rh.exception));
        assertEquals("boom", rh.exception.getMessage());

        rh = call("missing", "x");
        assertFalse(rh.validValues);
        assertTrue(rh.exception instanceof NoSuchMethodException, String.valueOf(rh.exception));

        rh = call("echo", Integer.valueOf(1));
        assertFalse(rh.validValues);
        assertTrue(rh.exception instanceof IllegalArgumentException, String.valueOf(rh.exception));
    }

    private static FastThreadPool.ResultHolder call(String method, Object arg) throws Exception {
        FastThreadPool pool = FastThreadPool.getInstance("FastThreadPoolTest");
        FastThreadPool.ResultHolder rh = pool.getResultHolder();
        synchronized (rh.resultAvailable) {
            pool.submitWork(new Work(), method, new Class[] { String.class }, new Object[] { arg }, rh);
            rh.resultAvailable.wait(30000);
        }
        return rh;
    }
}
