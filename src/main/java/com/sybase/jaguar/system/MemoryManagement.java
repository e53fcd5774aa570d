package com.sybase.jaguar.system;

/**
 * Object reference type for the MemoryManagement IDL interface.
 */
public interface MemoryManagement extends org.omg.CORBA.Object, MemoryManagementOperations 
{
}
