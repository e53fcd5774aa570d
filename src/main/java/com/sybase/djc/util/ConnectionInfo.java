/*
 * Holds one connection's id, protocol, host address, host name and user name. All fields are
 * public and mutable, and only the user name has a setter.
 */
package com.sybase.djc.util;

public class ConnectionInfo
  {
    public String _hostname;
    public String _hostaddr;
    public String _id;
    public String _protocol;
    public String _username;
    
    /**
     * The host address comes before the host name in the parameters, unlike the field order, so
     * callers must pass them in this order.
     */
    public ConnectionInfo(String id,
                          String protocol,
                          String hostaddr,
                          String hostname,
                          String username)
      {
        _id = id;
        _protocol = protocol; 
        _hostname = hostname;
        _hostaddr = hostaddr;
        _username = username;
      }
    
    public void setUserName(String username)
      {
        _username = username;
      }
    
    public String getHostName()
      {
        return _hostname;
      }
    
    public String getHostAddress()
      {
        return _hostaddr;
      }
    
    public String getId()
      {
        return _id;
      }
    
    public String getProtocol()
      {
        return _protocol;
      }
    
    public String getUserName()
      {
        return _username;
      }
  }
