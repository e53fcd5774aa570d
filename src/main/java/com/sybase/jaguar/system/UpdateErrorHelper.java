package com.sybase.jaguar.system;

public abstract class UpdateErrorHelper
{
    /**
     * Repository ID of the UpdateError user exception.
     */
    public static String id()
    {
        return "IDL:Jaguar/UpdateError:1.0";
    }
}
