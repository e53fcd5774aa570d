package com.sybase.djc.util;

/**
 * Prime numbers for hash table sizes.
 */
public abstract class PrimeUtil
{
    public static boolean isPrime(int n)
    {
        if (n < 2)
        {
            return false;
        }
        if (n % 2 == 0)
        {
            return n == 2;
        }
        // The long product keeps d * d from overflowing for n near Integer.MAX_VALUE. An overflow
        // would turn it negative and keep the loop running.
        for (int d = 3; (long) d * d <= n; d += 2)
        {
            if (n % d == 0)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the smallest prime not less than n (2 for n below 2).
     */
    public static int nextPrime(int n)
    {
        if (n <= 2)
        {
            return 2;
        }
        while (!isPrime(n))
        {
            n++;
        }
        return n;
    }
}
