/*
 * Declares no operations; it only marks the type as an IDL entity.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface TransactionalObjectOperations extends org.omg.CORBA.portable.IDLEntity
{
}
