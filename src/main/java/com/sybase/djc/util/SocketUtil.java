package com.sybase.djc.util;

import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * @method=canConnect@type=boolean@super=static
 * @param=host@type=String
 * @param=port@type=int
 * @comment=Test a socket to see if we can get a connection to it
 */
public abstract class SocketUtil
{
    //@method=canConnect@super=static
    public static boolean canConnect(String host, int port)
    {
        try
        {
            // Any failure, including an unknown host or a refused connection, counts as "cannot
            // connect".
            new Socket(host, port).close();
            return true;
        }
        catch (Exception ex)
        {
            return false;
        }
    }
    
    //@method=waitUntilCanConnect@super=static
    public static boolean waitUntilCanConnect(String host, int port, long maxTime)
    {
        long t1 = SystemClock.now();
        while (!canConnect(host, port))
        {
            long t2 = SystemClock.now();
            // The elapsed time is checked only after each failed attempt, and attempts are spaced
            // one second apart, so the total wait can exceed maxTime by up to one connect attempt
            // plus a second.
            if (t2 - t1 > maxTime)
            {
                return false;
            }
            ThreadUtil.sleep(1000);
        }
        return true;
    }
    //@method=isHostname@type=boolean@super=static
    //@param=ip@type=String
    //@comment=boolean return true if passed IP is a Hostname (not an IP address) 
    public static boolean isHostname(String ip) {
    	// A literal IP address resolves to itself, so only a name that resolves to a different
    	// address text counts as a hostname; an unresolvable name returns false.
    	try { return ((!InetAddress.getByName(ip).getHostAddress().equals(ip))); }
    	  catch( UnknownHostException e) { return false; } 
   	  }
}
