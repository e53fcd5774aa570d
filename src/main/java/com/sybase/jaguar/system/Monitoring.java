package com.sybase.jaguar.system;

/**
 * Object reference type for the Monitoring IDL interface.
 */
public interface Monitoring extends org.omg.CORBA.Object, MonitoringOperations 
{
}
