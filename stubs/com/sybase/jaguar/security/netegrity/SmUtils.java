// Stand-in for the single-sign-on agent's helper (SmUtils): its debug trace goes nowhere.
package com.sybase.jaguar.security.netegrity;

public class SmUtils
{
    public static void debug(String message)
    {
    }
}
