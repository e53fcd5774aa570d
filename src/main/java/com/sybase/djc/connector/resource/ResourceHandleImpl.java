/*
 * Abstract base for resource handles that holds a handle's key, credentials, spec,
 * two-phase-commit flag and pool manager, together with a usage counter, last-access time, drop
 * mark and open/closed flag. Callers bracket each use with incUsage and decUsage and stamp access
 * times through setLastAccessedTime. The open/closed flag is tracked apart from the usage count,
 * through connectionOpened and connectionClosed. Subclasses supply the connection, physical
 * connection, XA resource and XA connection, and the way a connection is closed.
 */
package com.sybase.djc.connector.resource;

import com.sybase.djc.connector.pool.PoolManager;

import javax.transaction.xa.XAResource;

/**
 * ResourceHandleImpl is the base class handle for all resources that are loaded
 */
abstract public class ResourceHandleImpl
                        implements ResourceHandle
{
  String _className = "ResourceHandleImpl";
  String _key = null;
  /**
   * Kept non-negative by decUsage; only resetUsageCount forces it back to zero regardless of
   * outstanding uses.
   */
  int _usageCount = 0;
  PoolManager _poolManager = null;
  ResourceCred _cred = null;
  long _lastAccessedTime = 0;
  ResourceSpec _spec = null;
  boolean _is2PC = false;
  boolean _markedForDrop = false;
  /**
   * Starts true, so a new handle reports its connection as closed until connectionOpened is
   * called.
   */
  private boolean _isConnClosed = true;

  public ResourceHandleImpl()
  {
  }
  
  /**
   * Only stores the arguments; the pool manager, access time and drop mark keep their defaults
   * until set.
   */
  public ResourceHandleImpl(
            String key,
            ResourceCred cred,
            ResourceSpec spec,
            boolean is2PC)
            throws Exception
  {
    _key = key;
    _cred = cred;
    _spec = spec;
    _is2PC = is2PC;
  }
  
  public void incUsage()
  {
    _usageCount++;
  }
  public void decUsage()
  {
    // Clamped at zero: a count of 0 stays 0 instead of going to -1, so extra releases cannot make
    // inUse misreport.
    if (_usageCount > 0) _usageCount--;
  }
  public boolean inUse()
  {
    return _usageCount > 0;
  }
  public int getInUseCount()
  {
    return(_usageCount);
  }
  /**
   * Function which resets the usage count to zero
   *
   */
  public void resetUsageCount(){
    _usageCount = 0; 
  }
  /**
   * Two handles are equal when they are mapped to the same key.
   */
  public boolean equals(Object obj)
  {
    boolean result = false;

    if (obj instanceof ResourceHandleImpl)
    {
      ResourceHandleImpl rh = (ResourceHandleImpl)obj;
      // Compares keys only, so two handles with the same key are equal even if their credentials
      // or specs differ.
      result = (_key.equals(rh._key));
    }
    return result;
  }
  /**
   * @return Whether the given spec equals this handle's spec
   */
  public boolean equals(ResourceSpec spec)
  {
    // Delegates to the given spec's equals, so a null spec argument fails here rather than
    // returning false.
    return spec.equals(_spec);
  }
  /**
   * @return The hash code of this handle's spec
   */
  public int hashCode()
  {
    return _spec.hashCode();
  }
  
  public void setPoolManager(PoolManager pm)
  {
    _poolManager = pm;
  }
  public PoolManager getPoolManager()
  {
    return _poolManager;
  }
  public long getLastAccessedTime()
  {
    return _lastAccessedTime;
  }
  public void setLastAccessedTime(long accessedTime)
  {
    _lastAccessedTime = accessedTime;
  }
  public void setCredentials(ResourceCred cred)
  {
    _cred = cred;    
  }
  public ResourceCred getCredentials()
  {
    return _cred; 
  }
  public boolean is2PC()
  {
    return _is2PC;
  }
  public void setMarkedForDrop(boolean  markedForDrop)
  {
    _markedForDrop = markedForDrop; 
  }
  public boolean isMarkedForDrop()
  {
    return _markedForDrop;
  }
  public String toFullString()
  {
    return toFullString("\t");
  }
  public String toFullString(String padding)
  {
    // Writes one line per field, each prefixed with padding; the nested spec is printed with one
    // extra tab so it indents under its parent.
    StringBuffer sb = new StringBuffer(1024);
    String myString = toString();
    sb.append(myString);
    sb.append(" = ");
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_key = " + _key);
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_usageCount = " + _usageCount);
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_poolManager = " + _poolManager);
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_cred = " + _cred);
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_lastAccessedTime = " + _lastAccessedTime);
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_spec = " + ((_spec == null) ?
                                      "null" :
                                      _spec.toFullString(padding + "\t")));
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_is2PC = " + _is2PC);
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_markedForDrop = " + _markedForDrop);
    return sb.toString();
  }
  public void connectionClosed()
  {
    _isConnClosed = true;
  }
  public boolean isConnectionClosed()
  {
    return(_isConnClosed);
  }
  public void connectionOpened()
  {
    _isConnClosed = false;
  }
  
  public abstract Object getConnection()
                             throws Exception;
  public abstract Object getPhysicalConnection();
  public abstract XAResource getXAResource()
                              throws Exception;
  public abstract Object getXAConnection();
  public Object getResourceSpec()
  {
    return (Object) _spec;
  }
  public abstract void closeConnection()
                    throws Exception;
}
