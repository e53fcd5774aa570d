package com.sybase.jaguar.system;

/**
 * Object reference type for the PbHeapMemoryManagement IDL interface.
 */
public interface PbHeapMemoryManagement extends org.omg.CORBA.Object, PbHeapMemoryManagementOperations 
{
}
