package com.sybase.jaguar.system;

public abstract class LookupErrorHelper
{
    /**
     * Repository ID of the LookupError user exception.
     */
    public static String id()
    {
        return "IDL:Jaguar/LookupError:1.0";
    }
}
