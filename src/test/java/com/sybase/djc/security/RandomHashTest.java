package com.sybase.djc.security;

import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

public class RandomHashTest
{
    /**
     * The user name and password service contexts: what the client encodes the server decodes,
     * non-ASCII characters included, and the plain text is not on the wire.
     */
    @Test
    void credentialsSurviveTheServiceContext() {
        String password = "p\u00e4ssw\u00f6rd\u20ac";
        byte[] wire = RandomHash.encode(password);
        assertFalse(new String(wire, StandardCharsets.ISO_8859_1).contains("ssw"));
        assertEquals(password, RandomHash.decode(wire));
        assertEquals("admin@system", RandomHash.decode(RandomHash.encode("admin@system")));
    }

    /**
     * A value in the layout SetPassword writes ('E', seed, pad count, text, padding, each byte
     * after the seed offset by the generator) decodes to its text.
     */
    @Test
    void storedValueInSetPasswordLayoutDecodes() {
        FastRandom random = new FastRandom(4711);
        byte[] u = "admin@system:secret".getBytes(StandardCharsets.UTF_8);
        int n = u.length;
        int k = 0;
        while (((1 + n + k) % 4) != 0)
            ++k;
        int r = random.nextInt();
        byte[] v = new byte[6 + n + k];
        v[0] = (byte) 'E';
        v[1] = (byte) (r >>> 24);
        v[2] = (byte) (r >>> 16);
        v[3] = (byte) (r >>> 8);
        v[4] = (byte) r;
        v[5] = (byte) (k + random.nextInt());
        for (int i = 0; i < n + k; ++i)
            v[6 + i] = (byte) ((i < n ? u[i] : 0) + random.nextInt());
        assertEquals("admin@system:secret", RandomHash.decode(v));
    }
}
