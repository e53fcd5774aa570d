// Stand-in for the licence API's exception (SyLAPIException).
package com.sybase.sylapi;

public class SyLAPIException extends Exception
{
    public SyLAPIException(String message)
    {
        super(message);
    }
}
