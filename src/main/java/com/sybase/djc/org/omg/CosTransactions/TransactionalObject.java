/*
 * Marker reference type: a CORBA Object whose operations interface declares nothing.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface TransactionalObject extends org.omg.CORBA.Object, TransactionalObjectOperations
{
}
