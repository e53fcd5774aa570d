package com.sybase.jaguar.system;

/**
 * Object reference type for the Repository IDL interface.
 */
public interface Repository extends org.omg.CORBA.Object, RepositoryOperations 
{
}
