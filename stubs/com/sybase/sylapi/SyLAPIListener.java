// Stand-in for the licence API's callback interface (SyLAPIListener).
package com.sybase.sylapi;

public interface SyLAPIListener
{
    public void displayMsg(int severity, int id, String message);

    public void expiryHandler(String feature, String version, String filter, String dupGroup, int reason);
}
