package com.sybase.djc.util;

/**
 * FastRandom is a simple "good enough" random number generator
 * that never locks while generating numbers.  Only the creation of an
 * instance with the default constructor synchronizes (see the constructor
 * as to why).
 */
public final class FastRandom
{

    private static int    _seedFactory = (int)System.currentTimeMillis();
    private static Object _seedFactoryLock = new Object();

    private static FastRandom _sharedInstance = new FastRandom();

    public static FastRandom getSharedInstance()
    {
        return _sharedInstance;
    }  

    private int _seed;

    /**
     * To ensure there is no collisions in the case of multiple FastRandom
     * objects being created within the same system millisecond, a global
     * counter is synchronized upon to generate each instance's unique seed.
     */
    public FastRandom()
    {
        int seed;
        synchronized (_seedFactoryLock)
        {
            // The shared counter gives each instance made in the same millisecond a different
            // seed.
            seed = ++_seedFactory;
        }
        setSeed(seed);
    }

    public FastRandom(int seed)
    {
        setSeed(seed);
    }
    
    public void setSeed(int seed)
    {
        // The seed is kept at 1 or more because a zero seed would stay zero forever.
        _seed = Math.max(1, Math.abs(seed));        
    }

    public final int nextInt()
    {
        // Multiply by 16807 modulo 2^31 - 1, in long arithmetic to avoid overflow. A seed of 1
        // gives 16807.
        return _seed = (int)(16807L * _seed % 2147483647L);
    }

    /**
     * Generates a random number in the range [min, max]
     */
    public final int nextInt(int min, int max)
    {
        // nextInt is positive, so min 1 and max 6 give a remainder of 0 to 5 and a result of 1 to
        // 6.
        return (min + (nextInt() % (1 + max - min)));
    }

}
