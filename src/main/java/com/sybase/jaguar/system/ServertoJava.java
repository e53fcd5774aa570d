package com.sybase.jaguar.system;

/**
 * Object reference type for the ServertoJava IDL interface.
 */
public interface ServertoJava extends org.omg.CORBA.Object, ServertoJavaOperations 
{
}
