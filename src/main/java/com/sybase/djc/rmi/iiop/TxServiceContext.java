/*
 * Declares access to a service context, with an option to transfer its ownership, and rebuilds a
 * transaction from a received context.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.org.omg.IOP.ServiceContext;

/**
   Gives access to transaction-related service contexts.
*/

public interface TxServiceContext
{
     com.sybase.djc.org.omg.IOP.ServiceContext getServiceContext();
     com.sybase.djc.org.omg.IOP.ServiceContext getServiceContext(boolean transferOwnership);
     void recreateTransaction(ServiceContext ctx);
                              
}
