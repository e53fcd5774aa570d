/*
 * Describes a resource by the instance name of its ConnectionFactory, read once at construction,
 * plus credentials that can be set later. Identity rests on the name alone: equals and hashCode
 * both use it, so specs whose factories share an instance name are equal even when their
 * credentials differ.
 */
package com.sybase.djc.connector.resource;

import com.sybase.djc.connector.ConnectionFactory;
import com.sybase.djc.connector.pool.PoolManager;

/**
 ****************************** ResourceSpecImpl Class Description **************************
 *----------------------------------------------------------------------------------------- 
 * Concrete implementation class for ResourceSpec
 */
public class ResourceSpecImpl implements ResourceSpec
{
	///@cond _private
  private String      _name       = null;
  private ConnectionFactory _cf   = null;
  private ResourceCred _cred = null;
  private PoolManager _poolManager = null;
  ///@endcond
  
  
  public ResourceSpecImpl( ConnectionFactory cf )
  {
    _cf   = cf;
    // The factory must be non-null; its name is copied here and not read again.
    _name = cf.getInstanceName();
    _cred = null;
  }
  
  public void setCredentials(ResourceCred cred)
  {
    _cred = cred;
  }
  public ResourceCred getCredentials()
  {
    return _cred;
  }
  public String getName()
  {
    return _name;
  }
  public ConnectionFactory getConnectionFactory()
  {
    return _cf;
  }
  
  public int hashCode()
  {
    int code = 0;
    if(this.getName() != null){
      code = this.getName().hashCode();
    }
    
    return(code);
  }

  public boolean equals(Object o)
  {
    boolean retval = false;
    if(!(o instanceof ResourceSpecImpl)) {
        return retval;
    }
    ResourceSpecImpl spec = (ResourceSpecImpl)o;
    // A spec whose name is null compares unequal to every spec, itself included, while its hash
    // code is 0.
    if(spec.getName() != null){
      retval = (spec.getName().equals(this.getName()));
    }
    return retval;
  }
  public String toFullString()
  {
    return toFullString("\t");
  }
  public String toFullString(String padding)
  {
    StringBuffer sb = new StringBuffer(1024);
    String superString = toString();
    sb.append(superString);
    sb.append(" = ");
    sb.append(System.getProperty("line.separator"));
    sb.append(padding + "_name = " + _name);
    sb.append(System.getProperty("line.separator"));
    return sb.toString();
  }
  
  public String toString()
  {
    // Appends Object.toString, that is the class name and identity hash, so two equal specs with
    // the same name still print differently.
    return("[" + _name + "]:" + super.toString());
  }

}
