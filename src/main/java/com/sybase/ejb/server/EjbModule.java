package com.sybase.ejb.server;

/**
 * Repository type of an EJB module. Its instances are the packages
 * "ejb.components.<name>" (see Repository.getProperties and getInstanceNames).
 */
public abstract class EjbModule
{
}
