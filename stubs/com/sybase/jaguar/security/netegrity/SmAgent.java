// Stand-in for the single-sign-on agent (SmAgent): no single-sign-on server is here, so it accepts no token and authenticates no one.
package com.sybase.jaguar.security.netegrity;

public class SmAgent
{
    private static final SmAgent _agent = new SmAgent();

    public static SmAgent getSmAgent()
    {
        return _agent;
    }

    public boolean decodeSSOToken(String token)
    {
        return false;
    }

    public String getUserName()
    {
        return null;
    }
}
