package com.sybase.djc.util;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class ListUtilTest
{
    /**
     * A property list such as "iiop1, iiop2,," is read as its trimmed, non-empty items, can be
     * edited, and is written back comma-separated, as the repository does with role lists.
     */
    @Test
    void commaListIsReadEditedAndWrittenBack() {
        // Whitespace is trimmed and the empty item from ",," is dropped.
        List list = ListUtil.getCommaSeparatedList(" iiop1, iiop2,,iiop3 ");
        assertEquals(Arrays.asList("iiop1", "iiop2", "iiop3"), list);

        list.remove("iiop2");
        assertEquals("iiop1,iiop3", ListUtil.formatCommaSeparatedList(list));

        // An empty string gives an empty list that can still be added to.
        List empty = ListUtil.getCommaSeparatedList("");
        empty.add("jtds");
        assertEquals("jtds", ListUtil.formatCommaSeparatedList(empty));
    }
}
