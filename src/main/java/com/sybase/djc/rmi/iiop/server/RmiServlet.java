/*
 * Class with a no-argument constructor and an init method, both with empty bodies.
 */
package com.sybase.djc.rmi.iiop.server;

public class RmiServlet{
    public RmiServlet(){
    }
    public void init(){
    }
}
