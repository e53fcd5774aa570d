package com.sybase.djc.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

public class NamedValueListTest
{
    /**
     * Compound values such as a binding "component=a.B, stub=true" or an attribute
     * 'name="x, y", timeout=5' are split at commas outside quotes; getValue drops the quotes.
     */
    @Test
    void compoundValueIsSplitOutsideQuotes() {
        NamedValueList binding = new NamedValueList("component=ejb.components.shop.Cart, stub=true");
        assertEquals("ejb.components.shop.Cart", binding.getValue("component"));
        assertEquals("true", binding.getValue("stub"));
        assertNull(binding.getValue("partition"));
        // The second argument is returned when the name is absent.
        assertEquals("default", binding.getValue("partition", "default"));

        NamedValueList attribute = new NamedValueList("name=\"x, y\", timeout=5");
        // The comma inside the quotes does not split, so there are two entries, not three.
        assertEquals(2, attribute.size());
        assertEquals("x, y", attribute.getValue("name"));
        // The stored value keeps its quotes; only getValue strips them.
        assertEquals("\"x, y\"", ((NamedValue) attribute.get(0)).value);
    }

    /**
     * Merging keeps the entry order, replaces changed values and adds new names at the end.
     */
    @Test
    void mergeReplacesAndAppends() {
        NamedValueList old = new NamedValueList("name=\"a\", timeout=5");
        old.mergeChangesFrom(new NamedValueList("timeout=10, singleton=true"));
        // timeout keeps its position with the new value, and the new name singleton is appended.
        assertEquals("name=\"a\", timeout=10, singleton=true", old.toString());
    }
}
