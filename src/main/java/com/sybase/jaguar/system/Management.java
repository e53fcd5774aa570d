package com.sybase.jaguar.system;

/**
 * Object reference type for the Management IDL interface.
 */
public interface Management extends org.omg.CORBA.Object, ManagementOperations 
{
}
