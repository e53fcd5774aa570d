/*
 * Contract for a named resource description tied to a connection factory and credentials, with
 * equals and hashCode redeclared so that each implementation defines its identity.
 */
package com.sybase.djc.connector.resource;

import com.sybase.djc.connector.ConnectionFactory;

/**
 * ResourceSpec provides the implementation contract for implementing classes
 */
public interface ResourceSpec
{
  public String getName();
  public int hashCode();
  public boolean equals(Object o);
  public void setCredentials(ResourceCred cred);
  public ResourceCred getCredentials();
  public ConnectionFactory getConnectionFactory();
  public String toFullString();
  public String toFullString(String padding);
}
