package com.sybase.jaguar.system;

/**
 * Object reference type for the SybHeapMemoryManagement IDL interface.
 */
public interface SybHeapMemoryManagement extends org.omg.CORBA.Object, SybHeapMemoryManagementOperations 
{
}
