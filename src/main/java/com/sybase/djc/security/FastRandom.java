package com.sybase.djc.security;

/*
 *  Returns quasi-random integer values using a fast linear congruential generator.
 *  Suitable for cases that require some randomness but do not require real randomness.
 */
class FastRandom
{
    private int _seed; // seed for random number generator
    private static int _seedFactory = (int)System.currentTimeMillis();

    public FastRandom()
    {
        // Each instance takes the next value from a shared counter, so two generators built in the
        // same millisecond still start from different seeds.
        int seed = ++_seedFactory;
        setSeed(seed);
    }

    public FastRandom(int seed)
    {
        setSeed(seed);
    }

    public void setSeed(int seed)
    {
        // The seed must lie in 1..2^31-2 for the generator to cycle; zero would stay zero forever,
        // so it is lifted to 1.
        _seed = Math.max(1, Math.abs(seed));
    }

    public final int nextInt()
    {
        // Multiplicative congruential step: seed = 16807 * seed mod (2^31 - 1).
        return (_seed = (int)(16807L * _seed % 2147483647L));
    }

    public final int nextInt(int min, int max)
    {
        // Result lies in min..max when max >= min, since nextInt() is always positive; for example
        // min 5, max 9 gives 5 + (r % 5).
        return min + (nextInt() % (max-min+1));
    }
}
