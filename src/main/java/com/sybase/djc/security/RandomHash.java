package com.sybase.djc.security;

import com.sybase.djc.util.UTF8;

/**
 * Reversible scrambling of a string, used for the user name and password service contexts and
 * for locally protected values. Layout: 'E', a 4-byte random seed (big-endian), the pad count
 * k, then the UTF-8 bytes of the string followed by k pad bytes, so that the scrambled part
 * fills whole groups of 4. Every byte after the seed is offset by the next value of a FastRandom
 * seeded with the stored seed (the same format as SetPassword.encode before its Base16 step).
 */
public abstract class RandomHash
{
    public static byte[] encode(String s)
    {
        if (s == null)
            return null;

        FastRandom random = new FastRandom();

        byte[] u = UTF8.fromString(s);
        int n = u.length;
        int k = 0;

        // k is 0 to 3; for a 5-byte string 1 + 5 = 6, so k = 2 and 8 bytes follow the seed.
        while (((1 + n + k) % 4) != 0)
            ++k;

        // The draws must stay in this order (seed, pad count, one per byte) because decode
        // consumes the same sequence.
        int r = random.nextInt();
        byte[] v = new byte[1 + 4 + 1 + n + k];

        v[0] = (byte) 'E';
        v[1] = (byte) ((r >>> 24) & 0xFF);
        v[2] = (byte) ((r >>> 16) & 0xFF);
        v[3] = (byte) ((r >>> 8) & 0xFF);
        v[4] = (byte) (r & 0xFF);
        // The cast keeps only the low 8 bits; decode recovers k by subtracting the same value
        // modulo 256.
        v[5] = (byte) (k + random.nextInt());

        for (int i = 0; i < n + k; ++i)
        {
            if (i < n)
                v[6 + i] = (byte) (u[i] + random.nextInt());
            else
                v[6 + i] = (byte) random.nextInt();
        }

        return v;
    }

    public static String decode(byte[] v)
    {
        if (v == null)
            return null;

        // A valid encoding has at least the marker, the 4 seed bytes and the pad count byte.
        if (v.length < 6 || v[0] != (byte) 'E')
            throw new IllegalArgumentException("RandomHash: bad encoding");

        int r = ((v[1] & 0xFF) << 24) | ((v[2] & 0xFF) << 16) | ((v[3] & 0xFF) << 8) | (v[4] & 0xFF);

        // the generator's next values follow from its last output, so the stored seed restarts it
        FastRandom random = new FastRandom(r);

        // The mask gives k from 0 to 255; a damaged byte can give a k larger than the data, which
        // the check below rejects.
        int k = (v[5] - random.nextInt()) & 0xFF;
        int n = v.length - 6 - k;

        if (n < 0)
            throw new IllegalArgumentException("RandomHash: bad encoding");

        byte[] u = new byte[n];
        // Pad bytes are never read, so only n values are drawn after the pad count.
        for (int i = 0; i < n; ++i)
            u[i] = (byte) (v[6 + i] - random.nextInt());

        return UTF8.toString(u);
    }
}
