package com.sybase.djc.security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PropertyHasherTest
{
    /** A value hashed with RandomHash for storage reads back unchanged, whatever bytes the hash holds. */
    @Test
    void randomHashedValuesReadBack() throws Exception
    {
        for (int i = 0; i < 50; i++)
        {
            String value = "s3cret-" + i + "-\u00e9";
            String stored = PropertyHasher.hash(value, PropertyHasher.RANDOM_HASH);
            assertEquals(value, PropertyHasher.unhash(stored, PropertyHasher.RANDOM_HASH));
        }
    }
}
