/*
 * Declares the factory calls: create takes a time_out, recreate takes a PropagationContext, and
 * both return a Control.
 */
package com.sybase.djc.org.omg.CosTransactions;

public interface TransactionFactoryOperations extends org.omg.CORBA.portable.IDLEntity
{
  Control create(int time_out);
  Control recreate(PropagationContext ctx);
}
