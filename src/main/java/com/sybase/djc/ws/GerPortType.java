/*
 * Holds one port's address and names as plain fields: port, URI, host and protocol are public and
 * have only getters, while port name and credentials name have setters.
 */
package com.sybase.djc.ws;

public class GerPortType
{
    public int _port;
    
    public String _uri;
    
    public String _host;
    
    public String _protocol;
    
    String _credentialsName;
    
    String _portName;
    
    /**
     * Only setCredentialsName sets this to true, even when the name passed is null, and nothing
     * resets it.
     */
    boolean _isSetCredentialsName = false;
    

    public int getPort()
    {
        return _port;
    }
    
    public String getUri()
    {
        return _uri;
    }
    
    public String getPortName()
    {
        return _portName;
    }
    
    public void setPortName(String in)
    {
        _portName = in;
    }
    
    public String getHost()
    {
        return _host;
    }
    
    public String getProtocol()
    {
        return _protocol;
    }
    
    public void setCredentialsName(String in)
    {
        _credentialsName = in;
        _isSetCredentialsName = true;
    }
    
    public String getCredentialsName()
    {
        return _credentialsName;
    }
    
    public boolean isSetCredentialsName()
    {
        return _isSetCredentialsName;
    }

}
