/*
 * Exception with no fields, carried as a CORBA user exception.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class SubtransactionsUnavailable extends org.omg.CORBA.UserException
{
} // class SubtransactionsUnavailable
