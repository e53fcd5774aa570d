/*
 * Credentials for obtaining a resource, as a user name and password or as a Subject with request
 * info; implementations define their own equality.
 */
package com.sybase.djc.connector.resource;

import javax.resource.spi.ConnectionRequestInfo;
import javax.security.auth.Subject;

public interface ResourceCred
{
    public abstract String getUserName();

    public abstract String getPasswd();

    public abstract Subject getSubject();

    public abstract ConnectionRequestInfo getConnReqInfo();

    public abstract boolean equals(Object paramObject);

    public abstract int hashCode();
}
