package com.sybase.djc.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class StringUtilTest
{
    /**
     * Splitting "user@domain": without the marker the part before it is the whole string and the
     * part after it is empty, so "admin" is the user "admin" of the default domain.
     */
    @Test
    void missingMarkerLeavesWholeStringBeforeAndNothingAfter() {
        assertEquals("admin", StringUtil.beforeFirst("@", "admin@sys"));
        assertEquals("sys", StringUtil.afterLast("@", "admin@sys"));

        assertEquals("admin", StringUtil.beforeFirst("@", "admin"));
        // Unlike beforeFirst, afterLast gives an empty string, not the whole input, when the
        // marker is absent.
        assertEquals("", StringUtil.afterLast("@", "admin"));
        // With no ';' the whole address comes back, its colons included.
        assertEquals("iiop://127.0.0.1:2000", StringUtil.beforeFirst(";", "iiop://127.0.0.1:2000"));
    }
}
