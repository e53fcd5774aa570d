/*
 * Field-less exception carried as a CORBA user exception.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class SynchronizationUnavailable extends org.omg.CORBA.UserException
{
} // class SynchronizationUnavailable
